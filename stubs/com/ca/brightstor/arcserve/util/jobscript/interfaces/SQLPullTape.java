// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.SQLPullRestoreOption;
import com.ca.brightstor.arcserve.util.jobscript.data.SQLPullFile;
import java.util.List;

public interface SQLPullTape extends RestoreTape {
    void addSQLPullDataFile(String group, String file, int size, String path, String target);
    void addSQLPullFile(SQLPullFile value);
    void addSQLPullGroup(String value);
    void addSQLPullLogFile(String file, int size, String path, String target);
    List<SQLPullFile> listSQLPullFiles();
    void removeAllSQLPullFiles();
    void removeAllSQLPullGroups();
    void setMarkname(String value);
    void setOptionON(SQLPullRestoreOption value);
}
