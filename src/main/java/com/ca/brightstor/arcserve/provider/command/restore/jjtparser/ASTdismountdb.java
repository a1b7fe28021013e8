/*
 * Restore grammar syntax-tree node; jjtAccept dispatches to the visitor's ASTdismountdb overload
 * and returns that result.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTdismountdb extends SimpleNode {

    public ASTdismountdb(int i) {
        super(i);
    }

    public ASTdismountdb(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
