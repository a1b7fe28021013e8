// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.SQLRestoreOption;

public interface SQLTape extends RestoreTape {
    void addSQLFile(String group, String file);
    void addSQLFileMoveRule(String group, String file, String target);
    void addSQLGroup(String value);
    void removeAllSQLFileMoveRules();
    void removeAllSQLFiles();
    void removeAllSQLGroups();
    void setAgentOptionON(SQLRestoreOption value);
    void setMarkName(String value);
    void setOptionOFF(SQLRestoreOption value);
    void setOptionON(SQLRestoreOption value);
    int sizeSQLFileMoveRules();
}
