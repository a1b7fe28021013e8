// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.ArchivedLogSelection;
import com.ca.brightstor.arcserve.util.jobscript.constants.OracleRMANRestoreOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.RMANRecoveryType;
import com.ca.brightstor.arcserve.util.jobscript.constants.RMANRestoreMethod;
import java.util.Date;

public interface OracleRMANRestoreNode extends DBRestoreNode {
    Date getAlFromTime();
    Date getAlUntilTime();
    void setAlFromLogSeq(Integer value);
    void setAlFromSCN(Integer value);
    void setAlFromTime(Date value);
    void setAlPattern(String value);
    void setAlThread(Integer value);
    void setAlUntilLogSeq(Integer value);
    void setAlUntilSCN(Integer value);
    void setAlUntilTime(Date value);
    void setArchLogSel(ArchivedLogSelection value);
    void setBlockSize(Integer value);
    void setDatabaseOptionOFF(OracleRMANRestoreOption value);
    void setDatabaseOptionON(OracleRMANRestoreOption value);
    void setNumberOfChannels(Integer value);
    void setOraclePwd(String value);
    void setOracleUserName(String value);
    void setRManBakTag(String value);
    void setRManCatDBName(String value);
    void setRManCatPassword(String value);
    void setRManCatUser(String value);
    void setRManScript(String value);
    void setRecThread(Integer value);
    void setRecUntilLogSeq(Integer value);
    void setRecUntilSCN(Integer value);
    void setRecUntilTime(Date value);
    void setRecoveryType(RMANRecoveryType value);
    void setRestoreMethod(RMANRestoreMethod value);
    void setRestoreTime(Date value);
    void setValBakSetNumber(Integer value);
}
