/*
 * Parse-tree node of the restore grammar; jjtAccept passes itself to the visitor's ASTdboptions
 * overload and returns its value.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTdboptions extends SimpleNode {

    public ASTdboptions(int i) {
        super(i);
    }

    public ASTdboptions(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
