// Stand-in for the job script library (util.jobscript): what the disks of a node share.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.DatabaseProperty;
import com.ca.brightstor.arcserve.util.jobscript.constants.DiskOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.FileSystem;
import com.ca.brightstor.arcserve.util.jobscript.constants.SQLServerTransferProtocol;

public interface Disk extends JSObject {
    AfterTimeFilter createAfterTimeFilter();
    BeforeTimeFilter createBeforeTimeFilter();
    void setDBInstanceName(String value);
    void setDatabasePassword(String value);
    void setDatabasePropertyON(DatabaseProperty value);
    void setDatabaseUser(String value);
    void setDiskName(String value);
    void setFileSystem(FileSystem value);
    void setOptionON(DiskOption value);
    void setPriority(Integer value);
    void setSessionPassword(String value);
    void setTransferProtocol(SQLServerTransferProtocol value);
    void setUnicodeSupport(Integer value);
}
