// Stand-in for the job script library (util.jobscript): what the restore tape classes share.
package com.ca.brightstor.arcserve.util.jobscript.impl;

import com.ca.brightstor.arcserve.util.jobscript.constants.FileSystem;
import com.ca.brightstor.arcserve.util.jobscript.constants.TapeOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTape;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.TapeItem;
import java.util.Date;
import java.util.List;

/** Hands each call of RestoreTape to the same handler that serves the proxies. */
abstract class RestoreTapeBase extends JSObjectBase implements RestoreTape {
    RestoreTapeBase(JSObjectHandler handler) {
        super(handler);
    }

    public TapeItem createTapeItem() {
        return (TapeItem) call("createTapeItem");
    }

    public JSObject getJob() {
        return (JSObject) call("getJob");
    }

    public Long getLongSessionNumber() {
        return (Long) call("getLongSessionNumber");
    }

    public String getPath() {
        return (String) call("getPath");
    }

    public Integer getSessionID() {
        return (Integer) call("getSessionID");
    }

    public String getSessionPassword() {
        return (String) call("getSessionPassword");
    }

    public Integer getShortSessionNumber() {
        return (Integer) call("getShortSessionNumber");
    }

    public Integer getTapeID() {
        return (Integer) call("getTapeID");
    }

    public String getTapeName() {
        return (String) call("getTapeName");
    }

    public Integer getTapeSequence() {
        return (Integer) call("getTapeSequence");
    }

    @SuppressWarnings("unchecked")
    public List<TapeItem> listTapeItems() {
        return (List<TapeItem>) call("listTapeItems");
    }

    public void removeAllTapeItems() {
        call("removeAllTapeItems");
    }

    public void setDatabasePassword(String value) {
        call("setDatabasePassword", value);
    }

    public void setDatabaseUser(String value) {
        call("setDatabaseUser", value);
    }

    public void setDedupeDevice(boolean value) {
        call("setDedupeDevice", value);
    }

    public void setDeviceGroup(String value) {
        call("setDeviceGroup", value);
    }

    public void setFileSystem(FileSystem value) {
        call("setFileSystem", value);
    }

    public void setLongSessionNumber(Long value) {
        call("setLongSessionNumber", value);
    }

    public void setMediaPoolName(String value) {
        call("setMediaPoolName", value);
    }

    public void setOptionON(TapeOption value) {
        call("setOptionON", value);
    }

    public void setPath(String value) {
        call("setPath", value);
    }

    public void setSessionEndTime(Integer value) {
        call("setSessionEndTime", value);
    }

    public void setSessionID(Integer value) {
        call("setSessionID", value);
    }

    public void setSessionPassword(String value) {
        call("setSessionPassword", value);
    }

    public void setShortSessionNumber(Integer value) {
        call("setShortSessionNumber", value);
    }

    public void setStreamNumber(Long value) {
        call("setStreamNumber", value);
    }

    public void setTapeID(Integer value) {
        call("setTapeID", value);
    }

    public void setTapeName(String value) {
        call("setTapeName", value);
    }

    public void setTapeSequence(Integer value) {
        call("setTapeSequence", value);
    }

    public void setTime(Date value) {
        call("setTime", value);
    }

    public void setUndoFile(String value) {
        call("setUndoFile", value);
    }

    public void setUnicodeSupport(Integer value) {
        call("setUnicodeSupport", value);
    }
}
