// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.WeekDay;
import java.util.Date;

public interface Schedule extends JSObject {
    Boolean isRunJobNow();
    void setExecuteTime(Date value);
    void setRepeatDays(Integer value);
    void setRepeatHours(Integer value);
    void setRepeatMinutes(Integer value);
    void setRepeatMonths(Integer value);
    void setRunJobNow(Boolean value);
    void setSubmitTime(Date value);
    void setUseWormMedia(Boolean value);
    void skip(WeekDay value);
}
