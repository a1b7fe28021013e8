/*
 * Restore grammar syntax-tree node; jjtAccept passes itself to the visitor's ASTat overload and
 * returns its value.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTat extends SimpleNode {

    public ASTat(int i) {
        super(i);
    }

    public ASTat(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
