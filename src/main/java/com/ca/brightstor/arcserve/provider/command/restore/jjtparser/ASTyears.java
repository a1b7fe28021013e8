/*
 * ASTyears is a SimpleNode subclass created from an id, optionally with a RestoreGrammar, whose
 * jjtAccept dispatches this node and data to the visitor.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTyears extends SimpleNode {

    public ASTyears(int id)
    {
        super(id);
    }

    public ASTyears(RestoreGrammar p, int id)
    {
        super(p, id);
    }

    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
