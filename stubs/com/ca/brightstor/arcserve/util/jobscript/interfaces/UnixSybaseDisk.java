// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.UnixSybaseBackupOption;

public interface UnixSybaseDisk extends Disk {
    UnixSybaseDiskItem createDiskItem();
    void setOptionON(UnixSybaseBackupOption value);
}
