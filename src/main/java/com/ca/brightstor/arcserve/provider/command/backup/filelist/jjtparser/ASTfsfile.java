/*
 * Parse-tree node class whose jjtAccept hands itself to the visitor's ASTfsfile overload and
 * returns its result; constructors forward the id, optionally with the parser.
 */
package com.ca.brightstor.arcserve.provider.command.backup.filelist.jjtparser;

public class ASTfsfile extends SimpleNode {
    public ASTfsfile(int id) {
        super(id);
    }

    public ASTfsfile(BackupFileListGrammar p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(BackupFileListGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
