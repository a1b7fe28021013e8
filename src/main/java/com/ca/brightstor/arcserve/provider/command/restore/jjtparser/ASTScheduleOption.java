/*
 * Syntax-tree node built from RestoreGrammar whose jjtAccept double-dispatches to the visitor's
 * ASTScheduleOption overload, returning its value.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTScheduleOption extends SimpleNode {

    public ASTScheduleOption(int i) {
        super(i);
    }

    public ASTScheduleOption(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
