/*
 * ASTtapesessionpw is a SimpleNode subclass built from an id, optionally with a RestoreGrammar,
 * whose jjtAccept hands itself to the visitor's matching visit overload.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTtapesessionpw extends SimpleNode {

    public ASTtapesessionpw(int id)
    {
        super(id);
    }

    public ASTtapesessionpw(RestoreGrammar p, int id)
    {
        super(p, id);
    }

    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
