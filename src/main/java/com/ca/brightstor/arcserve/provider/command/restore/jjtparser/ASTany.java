/*
 * Node of the restore grammar's tree; jjtAccept calls the visitor's ASTany overload and returns
 * whatever it yields.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTany extends SimpleNode {

    public ASTany(int i) {
        super(i);
    }

    public ASTany(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
