// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.DiskItemOption;
import java.util.List;

public interface FSDiskItem extends DiskItem {
    String getPath();
    boolean hasFiles();
    List listFiles();
    void setOptionOFF(DiskItemOption value);
}
