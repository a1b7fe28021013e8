// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.TapeItemOption;

public interface TapeItem extends JSObject {
    String getFileOrDir();
    void setFileOrDir(String value);
    void setOptionON(TapeItemOption value);
    void setQFAChunkNumber(Integer value);
    void setQFAChunkOffset(Integer value);
}
