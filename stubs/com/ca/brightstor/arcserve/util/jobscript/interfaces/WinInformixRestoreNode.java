// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.WinInformixRestoreOption;
import java.util.Date;

public interface WinInformixRestoreNode extends DBRestoreNode {
    void setDatabaseOptionON(WinInformixRestoreOption value);
    void setPointInTime(Date value);
}
