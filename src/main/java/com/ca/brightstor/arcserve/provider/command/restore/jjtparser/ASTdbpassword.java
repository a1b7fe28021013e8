/*
 * Restore grammar syntax-tree node; jjtAccept dispatches to the visitor's ASTdbpassword overload
 * and returns whatever it yields.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTdbpassword extends SimpleNode {

    public ASTdbpassword(int i) {
        super(i);
    }

    public ASTdbpassword(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
