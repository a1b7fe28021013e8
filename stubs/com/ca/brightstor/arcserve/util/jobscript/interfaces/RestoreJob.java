// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.ExtendedRestoreOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.JobExtendedOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.OnConflictMethod;
import com.ca.brightstor.arcserve.util.jobscript.constants.RestoreJobOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.RestoreView;
import java.util.List;

public interface RestoreJob extends Job, Filterable {
    ExchangeDBPullRestoreNode createExchangeDBPullRestoreNode();
    ExchangeDocRestoreNode createExchangeDocRestoreNode();
    FSRestoreNode createFSRestoreNode();
    OracleRMANRestoreNode createOracleRMANRestoreNode();
    RegularSchedule createRegularSchedule();
    SQLPullRestoreNode createSQLPullRestoreNode();
    SQLRestoreNode createSQLRestoreNode();
    SystemStateRestoreNode createSystemStateRestoreNode();
    RestoreTapeNode createTapeNode();
    UnixDB2RestoreNode createUnixDB2RestoreNode();
    UnixInformixRestoreNode createUnixInformixRestoreNode();
    UnixIngresRestoreNode createUnixIngresRestoreNode();
    UnixNotesRestoreNodeForAgentCLI createUnixNotesRestoreNodeForAgentCLI();
    UnixOracleRestoreNode createUnixOracleRestoreNode();
    UnixSAPRestoreNode createUnixSAPRestoreNode();
    UnixSybaseRestoreNode createUnixSybaseRestoreNode();
    WinInformixRestoreNode createWinInformixRestoreNode();
    WinIngresRestoreNode createWinIngresRestoreNode();
    WinNotesRestoreNode createWinNotesRestoreNode();
    WinOracleRestoreNode createWinOracleRestoreNode();
    WinSAPRestoreNode createWinSAPRestoreNode();
    WinSybaseRestoreNode createWinSybaseRestoreNode();
    String getMediaPoolName();
    RestoreView getRestoreView();
    String getSessionPassword();
    RestoreTapeNode getSourceNode(int value);
    boolean hasSetSchedule();
    List<RestoreNode> listDestNodes();
    List<RestoreTapeNode> listSourceNodes();
    void setExtendedOptionON(JobExtendedOption value);
    void setExtendedRestoreOptionON(ExtendedRestoreOption value);
    void setOnConflictMethod(OnConflictMethod value);
    void setOptimizeRestore(Boolean value);
    void setOptionOFF(RestoreJobOption value);
    void setOptionON(RestoreJobOption value);
    void setRestoreView(RestoreView value);
    void setWANSyncContinue(Boolean value);
    int sizeSourceNodes();
}
