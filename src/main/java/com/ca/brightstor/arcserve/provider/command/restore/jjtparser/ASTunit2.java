/*
 * ASTunit2 is a SimpleNode subclass built from an id, optionally with a RestoreGrammar, and
 * jjtAccept forwards it to the visitor's matching overload.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTunit2 extends SimpleNode {

    public ASTunit2(int id)
    {
        super(id);
    }

    public ASTunit2(RestoreGrammar p, int id)
    {
        super(p, id);
    }

    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
