// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.UnixOracleBackupOption;

public interface UnixOracleDisk extends Disk {
    UnixOracleDiskItem createDiskItem();
    void setOptionOFF(UnixOracleBackupOption value);
    void setOptionON(UnixOracleBackupOption value);
}
