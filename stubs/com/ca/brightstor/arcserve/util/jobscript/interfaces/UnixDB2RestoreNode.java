// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.UnixDB2RestoreOption;

public interface UnixDB2RestoreNode extends DBRestoreNode {
    void setDatabaseOptionOFF(UnixDB2RestoreOption value);
    void setDatabaseOptionON(UnixDB2RestoreOption value);
}
