/*
 * Parse-tree node of the restore grammar whose jjtAccept dispatches to the visitor's
 * ASTcreateemptydiroff overload and returns its result.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTcreateemptydiroff extends SimpleNode {

    public ASTcreateemptydiroff(int i) {
        super(i);
    }

    public ASTcreateemptydiroff(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
