// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

public interface DSPolicies extends JSObject {
    DSPolicy getCopyPolicy();
    DSPolicy getPurgePolicy();
    void setDoNotCopyData(Boolean value);
    void setEnableSnapLock(Boolean value);
}
