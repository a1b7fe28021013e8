// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

public interface DiskStaging extends JSObject {
    DSConsolidation createConsolidation();
    DSPolicies getFullPolicies();
    DSPolicies getIncDiffPolicies();
    void setCompress(Boolean value);
    void setCreateDMJMakeupJobOnHold(Boolean value);
    void setDSChunkSize(Integer value);
    void setDSMakeupJobToTape(Boolean value);
    void setEncryptKey(String value);
    void setLeaveCatalogsOnDisk(Boolean value);
    void setMaxDSStreams(Integer value);
    void setPurgeCancelledSessions(Boolean value);
    void setPurgeFailedSessions(Boolean value);
}
