// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.UnixInformixRestoreOption;

public interface UnixInformixRestoreNode extends DBRestoreNode {
    void setDatabaseOptionOFF(UnixInformixRestoreOption value);
    void setDatabaseOptionON(UnixInformixRestoreOption value);
}
