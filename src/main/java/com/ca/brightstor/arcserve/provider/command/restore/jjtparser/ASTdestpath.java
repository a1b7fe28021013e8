/*
 * Restore grammar parse-tree node; jjtAccept dispatches to the visitor's ASTdestpath overload and
 * returns its result.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTdestpath extends SimpleNode {

    public ASTdestpath(int i) {
        super(i);
    }

    public ASTdestpath(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
