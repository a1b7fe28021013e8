// Stand-in for the job script library (util.jobscript): an Oracle RMAN restore tape, a class since callers test for it.
package com.ca.brightstor.arcserve.util.jobscript.impl;

import com.ca.brightstor.arcserve.util.jobscript.interfaces.OracleRMANTape;

public class OracleRMANTapeImpl extends RestoreTapeBase implements OracleRMANTape {
    public OracleRMANTapeImpl(JSObjectHandler handler) {
        super(handler);
    }

    /** createOracleRMANTape(path) gives the tape its path. */
    void created(Object[] args) {
        setPath((String) args[0]);
    }
}
