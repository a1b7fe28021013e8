// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum ExchangeDBRestoreOption {
    DISMOUNT_DB, ALLOW_DB_OVERWRITTEN, CREATE_RSG, APPLYLOGS, MOUNTDB, WAIT_COMMITMENT, LASTSET
}
