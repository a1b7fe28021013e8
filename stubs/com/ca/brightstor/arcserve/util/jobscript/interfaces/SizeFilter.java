// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.SizeFilterMultipleType;
import com.ca.brightstor.arcserve.util.jobscript.constants.SizeFilterType;

public interface SizeFilter extends Filter {
    void setMultipleType(SizeFilterMultipleType value);
    void setMultipleType2(SizeFilterMultipleType value);
    void setSize(Long value);
    void setSize2(Long value);
    void setSizeFilterType(SizeFilterType value);
}
