// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.DailyBackupMethod;

public interface RotationSchedule extends MakeupSchedule {
    ExceptionDay createExceptionDay();
    JobMask getJobMask();
    void setDailyBackupMethod(DailyBackupMethod value);
    void setSchemeName(String value);
    void setSetName(String value);
}
