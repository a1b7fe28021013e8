/*
 * Node of the restore grammar's syntax tree whose jjtAccept hands itself to the matching visitor
 * overload and returns its result.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTExitCodeOption extends SimpleNode {

    public ASTExitCodeOption(int i) {
        super(i);
    }

    public ASTExitCodeOption(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
