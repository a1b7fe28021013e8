// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum WinNotesRestoreOption {
    POINT_IN_TIME, NO_RECOVERY
}
