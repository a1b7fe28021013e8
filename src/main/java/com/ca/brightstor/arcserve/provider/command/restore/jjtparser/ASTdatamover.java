/*
 * Restore grammar syntax-tree node; jjtAccept dispatches to the visitor's ASTdatamover overload
 * and returns that value.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTdatamover extends SimpleNode {

    public ASTdatamover(int i) {
        super(i);
    }

    public ASTdatamover(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
