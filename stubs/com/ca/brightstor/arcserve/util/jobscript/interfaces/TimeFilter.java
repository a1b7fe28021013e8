// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.TimeFilterTRAttribute;
import java.util.Date;

public interface TimeFilter extends Filter {
    void setDays(Integer value);
    void setEndTime(Date value);
    void setStartTime(Date value);
    void setTRAttribute(TimeFilterTRAttribute value);
}
