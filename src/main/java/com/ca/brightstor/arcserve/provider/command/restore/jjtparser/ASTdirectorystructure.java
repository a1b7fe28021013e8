/*
 * Parse-tree node of the restore grammar whose jjtAccept passes itself to the visitor's
 * ASTdirectorystructure overload and returns its value.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTdirectorystructure extends SimpleNode {

    public ASTdirectorystructure(int i) {
        super(i);
    }

    public ASTdirectorystructure(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
