/*
 * Restore grammar parse-tree node; jjtAccept hands itself to the visitor's ASTdateoption overload
 * and returns its result.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTdateoption extends SimpleNode {

    public ASTdateoption(int i) {
        super(i);
    }

    public ASTdateoption(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
