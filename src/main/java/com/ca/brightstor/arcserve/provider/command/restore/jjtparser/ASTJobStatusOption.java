/*
 * Node in the restore grammar's parse tree whose jjtAccept calls the visitor's overload for this
 * type and returns that value.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTJobStatusOption extends SimpleNode {

    public ASTJobStatusOption(int i) {
        super(i);
    }

    public ASTJobStatusOption(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
