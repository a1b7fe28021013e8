/*
 * ASTtimebefore is a SimpleNode subclass made from an id, optionally with a RestoreGrammar, that
 * returns the result of the visitor's visit for it.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTtimebefore extends SimpleNode {

    public ASTtimebefore(int id)
    {
        super(id);
    }

    public ASTtimebefore(RestoreGrammar p, int id)
    {
        super(p, id);
    }

    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
