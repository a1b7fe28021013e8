/*
 * Restore grammar parse-tree node; jjtAccept hands itself and data to the visitor and returns its
 * result.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTStart extends SimpleNode {

    public ASTStart(int i) {
        super(i);
    }

    public ASTStart(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
