/*
 * Restore grammar syntax-tree node; jjtAccept dispatches to the visitor's ASTHostUser overload and
 * returns whatever it yields.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTHostUser extends SimpleNode {

    public ASTHostUser(int i) {
        super(i);
    }

    public ASTHostUser(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
