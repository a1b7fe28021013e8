/*
 * Restore grammar parse-tree node; jjtAccept hands itself to the visitor's ASTdesthosttype
 * overload, returning its result.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTdesthosttype extends SimpleNode {

    public ASTdesthosttype(int i) {
        super(i);
    }

    public ASTdesthosttype(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
