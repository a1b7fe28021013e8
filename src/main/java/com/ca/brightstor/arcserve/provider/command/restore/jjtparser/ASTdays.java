/*
 * Syntax-tree node of the restore grammar; jjtAccept calls the visitor's ASTdays overload and
 * returns its value.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTdays extends SimpleNode {

    public ASTdays(int i) {
        super(i);
    }

    public ASTdays(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
