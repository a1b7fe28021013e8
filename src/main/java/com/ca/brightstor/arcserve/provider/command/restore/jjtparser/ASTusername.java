/*
 * ASTusername is a SimpleNode subclass built from an id, optionally with a RestoreGrammar, whose
 * jjtAccept passes this node and data on to the visitor.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTusername extends SimpleNode {

    public ASTusername(int id)
    {
        super(id);
    }

    public ASTusername(RestoreGrammar p, int id)
    {
        super(p, id);
    }

    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
