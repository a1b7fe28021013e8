/*
 * ASTvirus_scanarchive is a SimpleNode subclass made from an id, optionally with a RestoreGrammar,
 * and jjtAccept passes this node and data to the visitor's visit.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTvirus_scanarchive extends SimpleNode {

    public ASTvirus_scanarchive(int id)
    {
        super(id);
    }

    public ASTvirus_scanarchive(RestoreGrammar p, int id)
    {
        super(p, id);
    }

    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
