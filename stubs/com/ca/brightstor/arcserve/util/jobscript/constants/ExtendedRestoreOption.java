// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum ExtendedRestoreOption {
    STOP_DB_ENGINE, RESTART_DB_ENGINE, RESTART_UNIX_MEDIA_SERVER
}
