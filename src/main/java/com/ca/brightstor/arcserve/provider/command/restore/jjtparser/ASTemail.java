/*
 * Restore grammar parse-tree node; jjtAccept hands itself to the visitor's ASTemail overload and
 * returns its value.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

public class ASTemail extends SimpleNode {

    public ASTemail(int i) {
        super(i);
    }

    public ASTemail(RestoreGrammar p, int i) {
        super(p, i);
    }

    @Override
    public Object jjtAccept(RestoreGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
