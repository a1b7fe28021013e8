// Stand-in for the job script library (util.jobscript): a file system restore tape, a class since callers test for it.
package com.ca.brightstor.arcserve.util.jobscript.impl;

import com.ca.brightstor.arcserve.util.jobscript.constants.TapeXtensionOptionEx;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.FSTape;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.TapeItem;

public class FSTapeImpl extends RestoreTapeBase implements FSTape {
    public FSTapeImpl(JSObjectHandler handler) {
        super(handler);
    }

    public TapeItem getTapeItem(int value) {
        return (TapeItem) call("getTapeItem", value);
    }

    public void setOptionON(TapeXtensionOptionEx value) {
        call("setOptionON", value);
    }
}
