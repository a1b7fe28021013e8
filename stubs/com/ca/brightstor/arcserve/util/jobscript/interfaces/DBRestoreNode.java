// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import java.util.Date;

public interface DBRestoreNode extends RestoreNode {
    void setBID(String value);
    void setDatabasePassword(String value);
    void setDatabaseUser(String value);
    void setLastLogicalLog(Integer value);
    void setPointOfTime(Date value);
    void setShmemkey(String value);
}
