// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.JobUnitJobType;
import com.ca.brightstor.arcserve.util.jobscript.constants.JobUnitOption;
import java.util.Date;

public interface ExceptionDay extends JSObject {
    void setExceptionTime(Date value);
    void setJobType(JobUnitJobType value);
    void setOptions(JobUnitOption value);
}
