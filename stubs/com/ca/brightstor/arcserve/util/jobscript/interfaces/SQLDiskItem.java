// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.SQLBackupOption;

public interface SQLDiskItem extends DiskItem {
    void addSQLFile(String group, String file);
    void addSQLGroup(String value);
    void setOptionON(SQLBackupOption value);
}
