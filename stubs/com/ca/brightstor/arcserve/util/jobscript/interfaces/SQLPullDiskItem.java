// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.SQLPullBackupOption;

public interface SQLPullDiskItem extends DiskItem {
    void addSQLPullDataFile(String group, String file, int size, String path);
    void addSQLPullGroup(String value);
    void setOptionOFF(SQLPullBackupOption value);
    void setOptionON(SQLPullBackupOption value);
}
