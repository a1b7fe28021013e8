/*
 * Syntax-tree node of the restore grammar; jjtAccept calls the visitor's ASTdelimoption overload
 * and returns its value.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTdelimoption extends SimpleNode {

    public ASTdelimoption(int i) {
        super(i);
    }

    public ASTdelimoption(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
