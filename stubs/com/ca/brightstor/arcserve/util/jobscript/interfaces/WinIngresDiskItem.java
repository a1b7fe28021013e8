// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.WinIngresBackupOption;

public interface WinIngresDiskItem extends DiskItem {
    void setOptionON(WinIngresBackupOption value);
}
