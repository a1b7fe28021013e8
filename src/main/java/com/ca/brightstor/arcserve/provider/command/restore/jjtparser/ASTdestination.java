/*
 * Syntax-tree node of the restore grammar; jjtAccept calls the visitor's ASTdestination overload
 * and returns that value.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTdestination extends SimpleNode {

    public ASTdestination(int i) {
        super(i);
    }

    public ASTdestination(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
