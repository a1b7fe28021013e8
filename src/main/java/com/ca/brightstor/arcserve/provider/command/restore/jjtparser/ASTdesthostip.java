/*
 * Parse-tree node of the restore grammar; jjtAccept passes itself to the visitor's ASTdesthostip
 * overload and returns that value.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTdesthostip extends SimpleNode {

    public ASTdesthostip(int i) {
        super(i);
    }

    public ASTdesthostip(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
