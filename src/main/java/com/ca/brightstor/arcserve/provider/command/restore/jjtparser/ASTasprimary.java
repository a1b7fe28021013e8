/*
 * Restore grammar parse-tree node; jjtAccept dispatches to the visitor's ASTasprimary overload and
 * returns that result.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTasprimary extends SimpleNode {

    public ASTasprimary(int i) {
        super(i);
    }

    public ASTasprimary(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
