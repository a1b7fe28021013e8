/*
 * Restore grammar syntax-tree node; jjtAccept passes itself to the visitor's ASTcount overload and
 * returns its value.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTcount extends SimpleNode {

    public ASTcount(int i) {
        super(i);
    }

    public ASTcount(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
