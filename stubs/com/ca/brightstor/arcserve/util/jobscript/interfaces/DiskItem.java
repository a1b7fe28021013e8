// Stand-in for the job script library (util.jobscript): what the items of a disk share.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.DiskItemOption;

public interface DiskItem extends JSObject {
    void addFile(String value);
    void setOptionON(DiskItemOption value);
    void setPath(String value);
    void setUnicodeSupport(Integer value);
}
