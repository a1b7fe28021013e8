/*
 * Restore grammar parse-tree node; jjtAccept dispatches to the visitor's ASTdescription overload
 * and returns its result.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTdescription extends SimpleNode {

    public ASTdescription(int i) {
        super(i);
    }

    public ASTdescription(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
