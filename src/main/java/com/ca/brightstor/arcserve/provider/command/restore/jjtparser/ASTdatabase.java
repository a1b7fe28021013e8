/*
 * Parse-tree node of the restore grammar; jjtAccept passes itself to the visitor's ASTdatabase
 * overload, returning its result.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTdatabase extends SimpleNode {

    public ASTdatabase(int i) {
        super(i);
    }

    public ASTdatabase(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
