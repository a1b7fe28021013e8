// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.UnixIngresBackupOption;

public interface UnixIngresDisk extends Disk {
    UnixIngresDiskItem createDiskItem();
    void setOptionON(UnixIngresBackupOption value);
}
