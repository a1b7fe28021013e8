// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.ExchangeDocRestoreOption;

public interface ExchangeDocTape extends RestoreTape {
    void setDefaultPassword(String value);
    void setOptionON(ExchangeDocRestoreOption value);
}
