/*
 * ASTversion_caseoption is a SimpleNode subclass made from an id, optionally with a
 * RestoreGrammar, that hands itself to the visitor's matching visit overload in jjtAccept.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTversion_caseoption extends SimpleNode {

    public ASTversion_caseoption(int id)
    {
        super(id);
    }

    public ASTversion_caseoption(RestoreGrammar p, int id)
    {
        super(p, id);
    }

    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
