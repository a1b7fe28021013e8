/*
 * ASTvss_auth is a SimpleNode subclass constructed from an id, optionally with a RestoreGrammar,
 * that hands itself and data to the visitor through jjtAccept.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTvss_auth extends SimpleNode {

    public ASTvss_auth(int id)
    {
        super(id);
    }

    public ASTvss_auth(RestoreGrammar p, int id)
    {
        super(p, id);
    }

    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
