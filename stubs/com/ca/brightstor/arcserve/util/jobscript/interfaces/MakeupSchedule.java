// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import java.util.Date;

public interface MakeupSchedule extends Schedule {
    void setAfterJobFinishTime(Integer value);
    void setDoMakeup(Boolean value);
    void setPreferMakeupTime(Date value);
    void setPreferMakeupTimes(Integer value);
}
