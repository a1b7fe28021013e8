/*
 * Restore grammar parse-tree node; jjtAccept calls visitor.visit with itself and the data and
 * returns the result.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTProxy extends SimpleNode {

    public ASTProxy(int i) {
        super(i);
    }

    public ASTProxy(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
