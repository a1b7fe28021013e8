// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.UnixOracleRestoreOption;

public interface UnixOracleRestoreNode extends DBRestoreNode {
    void setDatabaseOptionOFF(UnixOracleRestoreOption value);
    void setDatabaseOptionON(UnixOracleRestoreOption value);
}
