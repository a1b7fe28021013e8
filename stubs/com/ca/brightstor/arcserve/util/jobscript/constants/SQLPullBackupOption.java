// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum SQLPullBackupOption {
    DBCC_AFTER_BACKUP, DBCC_BEFORE_BACKUP, DBCC_CONTINUE_BACKUP_IF_FAILS, DBCC_NOT_CHECK_INDEX, DBCC_CHECK_PHYSICAL, FILE, FILE_DIFF, DATABASE_DIFF, DATABASE, LOG, LOG_STANDBY, LOG_UNRECOVERED
}
