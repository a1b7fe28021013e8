/*
 * ASTversion_path is a SimpleNode subclass built from an id, optionally with a RestoreGrammar,
 * whose jjtAccept returns what the visitor's matching overload returns.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTversion_path extends SimpleNode {

    public ASTversion_path(int id)
    {
        super(id);
    }

    public ASTversion_path(RestoreGrammar p, int id)
    {
        super(p, id);
    }

    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
