/*
 * ASTversion is a SimpleNode subclass constructed from an id, optionally with a RestoreGrammar,
 * and jjtAccept returns the visitor's result for this node type.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTversion extends SimpleNode {

    public ASTversion(int id)
    {
        super(id);
    }

    public ASTversion(RestoreGrammar p, int id)
    {
        super(p, id);
    }

    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
