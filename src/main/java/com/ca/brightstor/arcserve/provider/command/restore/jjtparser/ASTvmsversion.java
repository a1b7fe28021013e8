/*
 * ASTvmsversion is a SimpleNode subclass created from an id, optionally with a RestoreGrammar,
 * whose jjtAccept returns the visitor's result for this node type.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTvmsversion extends SimpleNode {

    public ASTvmsversion(int id)
    {
        super(id);
    }

    public ASTvmsversion(RestoreGrammar p, int id)
    {
        super(p, id);
    }

    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
