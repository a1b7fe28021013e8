/*
 * Restore grammar parse-tree node; jjtAccept passes itself to the visitor's ASTARCDBOption
 * overload and returns that result.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTARCDBOption extends SimpleNode {

    public ASTARCDBOption(int i) {
        super(i);
    }

    public ASTARCDBOption(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
