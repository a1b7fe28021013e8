// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum OracleRMANRestoreOption {
    USE_RMAN_CATALOG, PUT_ONLINE, CONTROL_FILE, LIST_BACKUP_SET
}
