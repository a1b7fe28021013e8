// Stand-in for the job script library (util.jobscript): a copy or purge policy of disk staging.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.DSCopyPolicyType;
import com.ca.brightstor.arcserve.util.jobscript.constants.DSPurgePolicyType;

public interface DSPolicy extends JSObject {
    void setPolicy(DSCopyPolicyType value);
    void setPolicy(DSPurgePolicyType value);
    void setTimeInterval(Integer value);
}
