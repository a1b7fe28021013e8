// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.SystemStateRestoreOption;

public interface SystemStateRestoreNode extends RestoreNode {
    void setDatabaseOptionOFF(SystemStateRestoreOption value);
    void setDatabaseOptionON(SystemStateRestoreOption value);
}
