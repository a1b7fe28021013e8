/*
 * Restore grammar parse-tree node; jjtAccept dispatches to the visitor's ASTcreateuser overload
 * and returns whatever it yields.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTcreateuser extends SimpleNode {

    public ASTcreateuser(int i) {
        super(i);
    }

    public ASTcreateuser(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
