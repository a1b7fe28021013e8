/*
 * Syntax-tree node of the restore grammar whose jjtAccept calls the visitor's ASTcreatenewversion
 * overload and returns its value.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTcreatenewversion extends SimpleNode {

    public ASTcreatenewversion(int i) {
        super(i);
    }

    public ASTcreatenewversion(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
