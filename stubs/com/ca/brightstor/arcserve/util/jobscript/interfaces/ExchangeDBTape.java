// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.ExchangeDBRestoreOption;

public interface ExchangeDBTape extends RestoreTape {
    void setOptionON(ExchangeDBRestoreOption value);
}
