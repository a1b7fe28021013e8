// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.UnixDB2BackupOption;

public interface UnixDB2Disk extends Disk {
    UnixDB2DiskItem createDiskItem();
    void setMultiplexing(Integer value);
    void setOptionON(UnixDB2BackupOption value);
    void setPruneDays(Integer value);
}
