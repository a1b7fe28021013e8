/*
 * Parse-tree node class whose jjtAccept dispatches to the visitor's ASTfilesystem overload and
 * returns its result; constructors forward the id, optionally with the parser.
 */
package com.ca.brightstor.arcserve.provider.command.backup.filelist.jjtparser;

public class ASTfilesystem extends SimpleNode {

    public ASTfilesystem(int id) {
        super(id);
    }

    public ASTfilesystem(BackupFileListGrammar p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(BackupFileListGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
