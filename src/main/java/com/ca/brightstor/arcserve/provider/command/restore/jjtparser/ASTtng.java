/*
 * ASTtng is a SimpleNode subclass built from an id, optionally with a RestoreGrammar, and
 * jjtAccept calls the visitor's matching visit overload.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTtng extends SimpleNode {

    public ASTtng(int id)
    {
        super(id);
    }

    public ASTtng(RestoreGrammar p, int id)
    {
        super(p, id);
    }

    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
