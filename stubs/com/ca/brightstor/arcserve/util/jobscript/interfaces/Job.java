// Stand-in for the job script library (util.jobscript): what backup and restore jobs share.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.JobStatus;
import com.ca.brightstor.arcserve.util.jobscript.constants.PrePostOption;

public interface Job extends JSObject {
    InternetEmail createInternetEmail();
    PrintQueue createPrintQueue();
    String getARCHost();
    Schedule getSchedule();
    void setARCHost(String value);
    void setAfterJob(String value);
    void setAlertConfigName(String value);
    void setBeforeJob(String value);
    void setBeforeJobWait(Integer value);
    void setComments(String value);
    void setJobStatus(JobStatus value);
    void setMachineAddress(String value);
    void setMachineName(String value);
    void setMachinePassword(String value);
    void setMachineUser(String value);
    void setMediaPoolName(String value);
    void setNewTapeTimeout(Integer value);
    void setOnExitCode(Integer value);
    void setOwner(String value);
    void setOwnerPassword(String value);
    void setPrePostExitCodes(String value);
    void setPrePostOptionOFF(PrePostOption value);
    void setPrePostOptionON(PrePostOption value);
    void setReportFile(String value);
    void setSessionPassword(String value);
    void setSnmpOn(Boolean value);
    void setSpanTapeTimeout(Integer value);
    void setTngOn(Boolean value);
    void setUserDomain(String value);
}
