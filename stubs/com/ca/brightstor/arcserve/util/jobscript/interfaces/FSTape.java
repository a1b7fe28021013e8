// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.TapeXtensionOptionEx;

public interface FSTape extends RestoreTape {
    TapeItem getTapeItem(int value);
    void setOptionON(TapeXtensionOptionEx value);
}
