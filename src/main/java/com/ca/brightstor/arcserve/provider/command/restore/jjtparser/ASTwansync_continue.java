/*
 * ASTwansync_continue is a SimpleNode subclass made from an id, optionally with a RestoreGrammar,
 * and its jjtAccept returns whatever the visitor's matching visit overload returns.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTwansync_continue extends SimpleNode {

    public ASTwansync_continue(int id)
    {
        super(id);
    }

    public ASTwansync_continue(RestoreGrammar p, int id)
    {
        super(p, id);
    }

    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
