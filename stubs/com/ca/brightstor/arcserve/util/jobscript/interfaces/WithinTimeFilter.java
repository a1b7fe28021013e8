// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.WithinTimeFilterUnit;

public interface WithinTimeFilter extends TimeFilter {
    void setMultiple(Integer value);
    void setTimeUnit(WithinTimeFilterUnit value);
}
