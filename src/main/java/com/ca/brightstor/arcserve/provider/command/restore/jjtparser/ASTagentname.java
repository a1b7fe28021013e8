/*
 * Parse-tree node of the restore grammar; jjtAccept dispatches to the visitor's ASTagentname
 * overload and returns that result.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTagentname extends SimpleNode {

    public ASTagentname(int i) {
        super(i);
    }

    public ASTagentname(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
