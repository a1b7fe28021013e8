// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum ExchangeDBPullRestoreOption {
    IS2000, DISMOUNT_DB, ALLOW_DB_OVERWRITTEN, RESTORE_TO_RSG, CREATE_RSG, WAIT_COMMITMENT, REST_LOGSONLY, LASTSET, MOUNTDB, APPLYLOGS
}
