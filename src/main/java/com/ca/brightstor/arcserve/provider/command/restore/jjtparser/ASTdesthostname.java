/*
 * Restore grammar syntax-tree node; jjtAccept dispatches to the visitor's ASTdesthostname overload
 * and returns whatever it yields.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTdesthostname extends SimpleNode {

    public ASTdesthostname(int i) {
        super(i);
    }

    public ASTdesthostname(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
