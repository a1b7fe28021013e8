/*
 * Restore grammar parse-tree node; jjtAccept dispatches to the visitor's ASTdays_repeat overload
 * and returns that result.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTdays_repeat extends SimpleNode {

    public ASTdays_repeat(int i) {
        super(i);
    }

    public ASTdays_repeat(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
