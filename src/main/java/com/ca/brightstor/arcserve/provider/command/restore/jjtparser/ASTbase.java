/*
 * Restore grammar parse-tree node; jjtAccept hands itself to the visitor's ASTbase overload and
 * returns its value.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTbase extends SimpleNode {

    public ASTbase(int i) {
        super(i);
    }

    public ASTbase(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
