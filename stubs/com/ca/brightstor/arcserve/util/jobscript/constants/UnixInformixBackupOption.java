// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum UnixInformixBackupOption {
    LEVEL_1, LEVEL_2, CURRENT_LOG, SALVAGE_LOG
}
