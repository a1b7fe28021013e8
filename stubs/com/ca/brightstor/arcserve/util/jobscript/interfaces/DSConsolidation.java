// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.DSCopyMethod;

public interface DSConsolidation extends JSObject {
    void setCopyMethod(DSCopyMethod value);
    void setMediaPoolPrefix(String value);
    void setMediaPrefix(String value);
}
