// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.BackupJobExtendedOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.BackupJobOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.BackupMethod;
import com.ca.brightstor.arcserve.util.jobscript.constants.ExtendedBackupOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.NewTapeMethod;
import com.ca.brightstor.arcserve.util.jobscript.constants.SpanTapeMethod;
import java.util.List;

public interface BackupJob extends Job, Filterable {
    DiskNode createAS400Node();
    AutoPilotSchedule createAutoPilotSchedule();
    CustomSchedule createCustomSchedule();
    DedupePurgePolicy createDedupePurgePolicy();
    DiskStaging createDiskStaging();
    MacNode createMacNode();
    DiskNode createNASNode();
    NDSNode createNDSNode();
    NetwareNode createNetwareNode();
    OpenFileInfo createOpenFileInfo();
    RotationSchedule createRotationSchedule();
    TapeCopy createTapeCopy();
    BackupTapeNode createTapeNode();
    UnixNode createUnixNode();
    AbstractWinNode createWin95Node();
    WinNTNode createWinNTNode();
    NewTapeMethod getNewTapeMethod();
    OpenFileInfo getOpenFileInfo();
    SpanTapeMethod getSpanTapeMethod();
    boolean hasSetOpenFileInfo();
    boolean isExtendedBackupOptionON(ExtendedBackupOption value);
    Boolean isMultiplexing();
    List<BackupTapeNode> listDestNodes();
    List<DiskNode> listSourceNodes();
    void setBackupMethod(BackupMethod value);
    void setChunkSize(Integer value);
    void setDistinguishMediaByNameOnly(Boolean value);
    void setExtendedBackupOptionOFF(ExtendedBackupOption value);
    void setExtendedBackupOptionON(ExtendedBackupOption value);
    void setExtendedOptionOFF(BackupJobExtendedOption value);
    void setExtendedOptionON(BackupJobExtendedOption value);
    void setFullJobID(Integer value);
    void setMaxStreams(Integer value);
    void setMultiplexing(Boolean value);
    void setNewTapeMethod(NewTapeMethod value);
    void setOptionOFF(BackupJobOption value);
    void setOptionON(BackupJobOption value);
    void setPasswordExpirePeriod(Integer value);
    void setSpanTapeMethod(SpanTapeMethod value);
    void setStreamsPerDrive(Integer value);
}
