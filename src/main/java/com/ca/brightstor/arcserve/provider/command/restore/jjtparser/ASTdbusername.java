/*
 * Restore grammar parse-tree node; jjtAccept hands itself to the visitor's ASTdbusername overload,
 * returning that result.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTdbusername extends SimpleNode {

    public ASTdbusername(int i) {
        super(i);
    }

    public ASTdbusername(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
