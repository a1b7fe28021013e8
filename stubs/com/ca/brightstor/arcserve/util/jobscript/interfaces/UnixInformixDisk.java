// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.UnixInformixBackupOption;

public interface UnixInformixDisk extends Disk {
    UnixInformixDiskItem createDiskItem();
    void setOptionOFF(UnixInformixBackupOption value);
    void setOptionON(UnixInformixBackupOption value);
}
