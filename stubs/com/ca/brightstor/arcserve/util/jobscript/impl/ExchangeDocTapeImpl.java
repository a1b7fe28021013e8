// Stand-in for the job script library (util.jobscript): an Exchange document level restore tape, a class since callers test for it.
package com.ca.brightstor.arcserve.util.jobscript.impl;

import com.ca.brightstor.arcserve.util.jobscript.constants.ExchangeDocRestoreOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.ExchangeDocTape;

public class ExchangeDocTapeImpl extends RestoreTapeBase implements ExchangeDocTape {
    public ExchangeDocTapeImpl(JSObjectHandler handler) {
        super(handler);
    }

    public void setDefaultPassword(String value) {
        call("setDefaultPassword", value);
    }

    public void setOptionON(ExchangeDocRestoreOption value) {
        call("setOptionON", value);
    }
}
