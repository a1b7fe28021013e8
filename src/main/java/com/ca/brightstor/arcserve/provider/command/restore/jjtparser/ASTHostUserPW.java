/*
 * Parse-tree node for the restore grammar; jjtAccept dispatches to the visitor's ASTHostUserPW
 * overload and returns its result.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTHostUserPW extends SimpleNode {

    public ASTHostUserPW(int i) {
        super(i);
    }

    public ASTHostUserPW(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
