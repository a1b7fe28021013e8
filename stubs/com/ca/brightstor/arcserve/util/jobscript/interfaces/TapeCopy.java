// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

public interface TapeCopy extends JSObject {
    TapeCopyConsolidation createConsolidation();
    String getFinalGroupName();
    void setCompress(Boolean value);
    void setCopyTimeForFullBackup(Integer value);
    void setCopyTimeForIncDiffBackup(Integer value);
    void setCreateDMJMakeupJobOnHold(Boolean value);
    void setEnableFullBackupTapeCopy(Boolean value);
    void setEnableIncDiffBackupTapeCopy(Boolean value);
    void setEnableMonthlyBackupOnly(Boolean value);
    void setEncryptKey(String value);
    void setFinalGroupName(String value);
    void setFinalHost(String value);
    void setFinalMediaName(String value);
    void setFinalMediaPool(String value);
    void setMakeupAfterJobEndTime(Integer value);
}
