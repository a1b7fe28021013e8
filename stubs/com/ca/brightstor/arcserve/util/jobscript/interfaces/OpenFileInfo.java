// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.OpenFileAction;
import com.ca.brightstor.arcserve.util.jobscript.constants.OpenFileMethod;

public interface OpenFileInfo extends JSObject {
    void addAction(OpenFileAction value);
    void removeAllActions();
    void setMethod(OpenFileMethod value);
    void setRetryCount(Integer value);
    void setRetryInterval(Integer value);
}
