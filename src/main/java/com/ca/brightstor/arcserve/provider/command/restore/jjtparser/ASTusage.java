/*
 * ASTusage is a SimpleNode subclass made from an id, optionally with a RestoreGrammar, that
 * dispatches itself and data to the visitor's visit.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTusage extends SimpleNode {

    public ASTusage(int id)
    {
        super(id);
    }

    public ASTusage(RestoreGrammar p, int id)
    {
        super(p, id);
    }

    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
