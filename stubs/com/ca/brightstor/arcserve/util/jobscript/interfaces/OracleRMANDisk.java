// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.ArchivedLogSelection;
import com.ca.brightstor.arcserve.util.jobscript.constants.OracleRMANBackupOption;
import java.util.Date;

public interface OracleRMANDisk extends Disk {
    OracleRMANDiskItem createDiskItem();
    Date getAlFromTime();
    Date getAlUntilTime();
    boolean isWinRMAN();
    void setAlFromLogSeq(Integer value);
    void setAlFromSCN(Integer value);
    void setAlFromTime(Date value);
    void setAlPattern(String value);
    void setAlThread(Integer value);
    void setAlUntilLogSeq(Integer value);
    void setAlUntilSCN(Integer value);
    void setAlUntilTime(Date value);
    void setArchLogSel(ArchivedLogSelection value);
    void setBakPiecePrefix(String value);
    void setBakPieceSize(Integer value);
    void setBakPieceSuffix(String value);
    void setBakSetSize(Integer value);
    void setBlockSize(Integer value);
    void setContinueEvenLessDevice(Boolean value);
    void setIncrementalLevel(Integer value);
    void setMaxOpenFile(Integer value);
    void setNumCopies(Integer value);
    void setNumFilesPerBakSet(Integer value);
    void setNumberOfChannels(Integer value);
    void setOptionOFF(OracleRMANBackupOption value);
    void setOptionON(OracleRMANBackupOption value);
    void setRManBakTag(String value);
    void setRManCatDBName(String value);
    void setRManCatPassword(String value);
    void setRManCatUser(String value);
    void setRManScript(String value);
    void setReadRate(Integer value);
    void setWaitForDriveTime(Integer value);
    void setWinRMAN(boolean value);
}
