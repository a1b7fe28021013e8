/*
 * Parse-tree node class whose jjtAccept hands itself to the visitor's ASTfilelist overload and
 * returns its result; constructors forward the id, optionally with the parser.
 */
package com.ca.brightstor.arcserve.provider.command.backup.filelist.jjtparser;

public class ASTfilelist extends SimpleNode {

    public ASTfilelist(int id) {
        super(id);
    }

    public ASTfilelist(BackupFileListGrammar p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(BackupFileListGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
