/*
 * ASTtid is a SimpleNode subclass constructed from an id, optionally with a RestoreGrammar, that
 * dispatches to the visitor's overload through jjtAccept.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTtid extends SimpleNode {

    public ASTtid(int id)
    {
        super(id);
    }

    public ASTtid(RestoreGrammar p, int id)
    {
        super(p, id);
    }

    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
