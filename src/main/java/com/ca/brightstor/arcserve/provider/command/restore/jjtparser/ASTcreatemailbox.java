/*
 * Restore grammar parse-tree node; jjtAccept hands itself to the visitor's ASTcreatemailbox
 * overload and returns that result.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTcreatemailbox extends SimpleNode {

    public ASTcreatemailbox(int i) {
        super(i);
    }

    public ASTcreatemailbox(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
