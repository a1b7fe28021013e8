/*
 * ASTtname is a SimpleNode subclass created from an id, optionally with a RestoreGrammar, whose
 * jjtAccept forwards itself and data to the visitor.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTtname extends SimpleNode {

    public ASTtname(int id)
    {
        super(id);
    }

    public ASTtname(RestoreGrammar p, int id)
    {
        super(p, id);
    }

    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
