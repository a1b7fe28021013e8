/*
 * Integer ids for parse-tree node kinds, with jjtNodeName holding each kind's name at the index
 * equal to its id; for example JJTFILELIST = 7 maps to "filelist". Ids run from 0 to 15 without
 * gaps.
 */
package com.ca.brightstor.arcserve.provider.command.backup.filelist.jjtparser;

public interface BackupFileListGrammarTreeConstants
{
    public int JJTSTART = 0;
    public int JJTFILESYSTEM = 1;
    public int JJTVOLUMEOPTIONS = 2;
    public int JJTFILESYSTEMVOL = 3;
    public int JJTFILESYSTEMPATH = 4;
    public int JJTFILESYSTEMFULLPATH = 5;
    public int JJTFSFILE = 6;
    public int JJTFILELIST = 7;
    public int JJTINPUTFILE = 8;
    public int JJTVOLSCAN = 9;
    public int JJTVOLCOMPARE = 10;
    public int JJTVOLGROOMDISABLE = 11;
    public int JJTVOLSESSIONPW = 12;
    public int JJTVOLENCRYPTION = 13;
    public int JJTVOLCOMPRESSION = 14;
    public int JJTPRIORITY = 15;


    /**
     * Indexed by the JJT ids above, so a new node kind needs its constant and its name added at
     * the same position.
     */
    public String[] jjtNodeName = {
        "Start",
        "filesystem",
        "volumeoptions",
        "filesystemvol",
        "filesystempath",
        "filesystemfullpath",
        "fsfile",
        "filelist",
        "inputfile",
        "volscan",
        "volcompare",
        "volgroomdisable",
        "volsessionpw",
        "volencryption",
        "volcompression",
        "priority",
    };

}
