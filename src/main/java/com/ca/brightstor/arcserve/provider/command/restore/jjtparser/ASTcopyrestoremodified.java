/*
 * Restore grammar parse-tree node whose jjtAccept calls the visitor's ASTcopyrestoremodified
 * overload and returns whatever it yields.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTcopyrestoremodified extends SimpleNode {

    public ASTcopyrestoremodified(int i) {
        super(i);
    }

    public ASTcopyrestoremodified(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
