// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.FileSystem;
import com.ca.brightstor.arcserve.util.jobscript.constants.TapeOption;
import java.util.Date;
import java.util.List;

public interface RestoreTape extends Tape {
    TapeItem createTapeItem();
    Long getLongSessionNumber();
    String getPath();
    Integer getShortSessionNumber();
    Integer getTapeSequence();
    List<TapeItem> listTapeItems();
    void removeAllTapeItems();
    void setDatabasePassword(String value);
    void setDatabaseUser(String value);
    void setFileSystem(FileSystem value);
    void setLongSessionNumber(Long value);
    void setOptionON(TapeOption value);
    void setPath(String value);
    void setSessionEndTime(Integer value);
    void setSessionID(Integer value);
    void setShortSessionNumber(Integer value);
    void setStreamNumber(Long value);
    void setTapeID(Integer value);
    void setTapeSequence(Integer value);
    void setTime(Date value);
    void setUndoFile(String value);
    void setUnicodeSupport(Integer value);
}
