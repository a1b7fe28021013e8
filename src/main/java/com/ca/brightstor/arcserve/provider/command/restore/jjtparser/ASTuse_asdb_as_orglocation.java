/*
 * ASTuse_asdb_as_orglocation is a SimpleNode subclass created from an id, optionally with a
 * RestoreGrammar, and its jjtAccept returns whatever the visitor's matching visit overload
 * returns.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTuse_asdb_as_orglocation extends SimpleNode {

    public ASTuse_asdb_as_orglocation(int id)
    {
        super(id);
    }

    public ASTuse_asdb_as_orglocation(RestoreGrammar p, int id)
    {
        super(p, id);
    }

    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
