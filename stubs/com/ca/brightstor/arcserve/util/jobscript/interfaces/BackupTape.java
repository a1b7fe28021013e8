// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.NewTapeMethod;
import com.ca.brightstor.arcserve.util.jobscript.constants.SpanTapeMethod;

public interface BackupTape extends Tape {
    boolean IsDedupeDevice();
    String getDeviceGroup();
    String getMediaPoolName();
    NewTapeMethod getNewTapeMethod();
    Integer getNewTapeTimeout();
    SpanTapeMethod getSpanTapeMethod();
    Integer getSpanTapeTimeout();
    void setNewTapeMethod(NewTapeMethod value);
    void setNewTapeTimeout(Integer value);
    void setSpanTapeMethod(SpanTapeMethod value);
    void setSpanTapeTimeout(Integer value);
}
