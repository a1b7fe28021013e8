/*
 * Syntax-tree node of the restore grammar; jjtAccept dispatches to the visitor's ASTcopyrestore
 * overload and returns that result.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTcopyrestore extends SimpleNode {

    public ASTcopyrestore(int i) {
        super(i);
    }

    public ASTcopyrestore(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
