// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.ExchangeDBBackupOption;

public interface ExchangeDBDiskItem extends DiskItem {
    void setOptionON(ExchangeDBBackupOption value);
}
