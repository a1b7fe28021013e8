/*
 * ASTtimeafter is a SimpleNode subclass built from an id, optionally with a RestoreGrammar, and
 * jjtAccept passes this node and data to the visitor's visit.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTtimeafter extends SimpleNode {

    public ASTtimeafter(int id)
    {
        super(id);
    }

    public ASTtimeafter(RestoreGrammar p, int id)
    {
        super(p, id);
    }

    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
