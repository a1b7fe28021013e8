/*
 * ASTvss is a SimpleNode subclass built from an id, optionally with a RestoreGrammar, and
 * jjtAccept forwards itself to the visitor's matching overload.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTvss extends SimpleNode {

    public ASTvss(int id)
    {
        super(id);
    }

    public ASTvss(RestoreGrammar p, int id)
    {
        super(p, id);
    }

    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
