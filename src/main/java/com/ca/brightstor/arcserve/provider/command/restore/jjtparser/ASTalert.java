/*
 * Restore grammar syntax-tree node; jjtAccept passes itself to the visitor's ASTalert overload and
 * returns its value.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTalert extends SimpleNode {

    public ASTalert(int i) {
        super(i);
    }

    public ASTalert(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
