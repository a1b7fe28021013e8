/*
 * ASTvirus is a SimpleNode subclass constructed from an id, optionally with a RestoreGrammar, that
 * dispatches to the visitor's overload through jjtAccept.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTvirus extends SimpleNode {

    public ASTvirus(int id)
    {
        super(id);
    }

    public ASTvirus(RestoreGrammar p, int id)
    {
        super(p, id);
    }

    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
