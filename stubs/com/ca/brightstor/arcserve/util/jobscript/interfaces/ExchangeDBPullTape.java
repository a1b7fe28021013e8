// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.ExchangeDBPullRestoreOption;

public interface ExchangeDBPullTape extends RestoreTape {
    void addExchangeItem(String value);
    void setOptionON(ExchangeDBPullRestoreOption value);
    void setTempDir(String value);
}
