/*
 * Parse-tree node class whose jjtAccept hands itself to the visitor's ASTvolcompare overload and
 * returns its result; constructors forward the id, optionally with the parser.
 */
package com.ca.brightstor.arcserve.provider.command.backup.filelist.jjtparser;

public class ASTvolcompare extends SimpleNode {

    public ASTvolcompare(int id) {
        super(id);
    }

    public ASTvolcompare(BackupFileListGrammar p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(BackupFileListGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
