/*
 * ASTversion_hostname is a SimpleNode subclass created from an id, optionally with a
 * RestoreGrammar, and jjtAccept forwards this node and data to the visitor's visit.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTversion_hostname extends SimpleNode {

    public ASTversion_hostname(int id)
    {
        super(id);
    }

    public ASTversion_hostname(RestoreGrammar p, int id)
    {
        super(p, id);
    }

    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
