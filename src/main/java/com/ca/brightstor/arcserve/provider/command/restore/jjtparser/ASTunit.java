/*
 * ASTunit is a SimpleNode subclass created from an id, optionally with a RestoreGrammar, whose
 * jjtAccept returns the visitor's result for this node.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTunit extends SimpleNode {

    public ASTunit(int id)
    {
        super(id);
    }

    public ASTunit(RestoreGrammar p, int id)
    {
        super(p, id);
    }

    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
