// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum OracleRMANBackupOption {
    PURGE_LOG, OFF_LINE, USE_RMAN_CATALOG, INCREMENTAL_BACKUP, CUMULATIVE, BACKUP_RECOVERY_AREA
}
