/*
 * ASTtapetimeout is a SimpleNode subclass created from an id, optionally with its RestoreGrammar,
 * and jjtAccept returns whatever the visitor's visit overload returns for it.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTtapetimeout extends SimpleNode {

    public ASTtapetimeout(int id)
    {
        super(id);
    }

    public ASTtapetimeout(RestoreGrammar p, int id)
    {
        super(p, id);
    }

    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
