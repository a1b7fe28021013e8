// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

public interface Tape extends JSObject {
    Integer getSessionID();
    String getSessionPassword();
    Integer getTapeID();
    String getTapeName();
    void setDedupeDevice(boolean value);
    void setDeviceGroup(String value);
    void setMediaPoolName(String value);
    void setSessionPassword(String value);
    void setTapeName(String value);
}
