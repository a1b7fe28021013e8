// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

public interface DedupePurgePolicy extends JSObject {
    Integer getDiffIncrBackupPurgeTimeAfterJobEnds();
    Integer getFullBackupPurgeTimeAfterJobEnds();
    void setDiffIncrBackupPurgeTimeAfterJobEnds(Integer value);
    void setFullBackupPurgeTimeAfterJobEnds(Integer value);
}
