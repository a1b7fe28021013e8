/*
 * ASTtoday is a SimpleNode subclass constructed from an id, optionally with a RestoreGrammar, that
 * hands itself to the visitor through jjtAccept.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTtoday extends SimpleNode {

    public ASTtoday(int id)
    {
        super(id);
    }

    public ASTtoday(RestoreGrammar p, int id)
    {
        super(p, id);
    }

    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
