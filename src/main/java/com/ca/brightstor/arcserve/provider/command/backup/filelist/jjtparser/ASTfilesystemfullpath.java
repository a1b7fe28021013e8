/*
 * Parse-tree node class whose jjtAccept dispatches to the visitor's ASTfilesystemfullpath overload
 * and returns its result; constructors forward the id, optionally with the parser.
 */
package com.ca.brightstor.arcserve.provider.command.backup.filelist.jjtparser;

public class ASTfilesystemfullpath extends SimpleNode {

    public ASTfilesystemfullpath(int id) {
        super(id);
    }

    public ASTfilesystemfullpath(BackupFileListGrammar p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(BackupFileListGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
