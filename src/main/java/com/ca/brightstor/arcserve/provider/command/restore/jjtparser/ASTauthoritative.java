/*
 * Parse-tree node of the restore grammar; jjtAccept dispatches to the visitor's ASTauthoritative
 * overload, returning its result.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTauthoritative extends SimpleNode {

    public ASTauthoritative(int i) {
        super(i);
    }

    public ASTauthoritative(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
