// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.TapeCopyMethod;

public interface TapeCopyConsolidation extends JSObject {
    void setCopyMethod(TapeCopyMethod value);
    void setMediaPoolPrefix(String value);
    void setMediaPrefix(String value);
}
