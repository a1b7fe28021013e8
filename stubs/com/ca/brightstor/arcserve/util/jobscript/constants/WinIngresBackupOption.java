// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum WinIngresBackupOption {
    PURGE_CHECK_POINT, VERBOSE_MODE, PURGE_LOG
}
