// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum UnixInformixRestoreOption {
    PHYSICAL_OR_LOGICAL, PHYSICAL, POINT_IN_TIME_OR_LOGICAL, POINT_IN_TIME
}
