// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum WinInformixRestoreOption {
    BOTH_PHY_LOG, LOGICAL, PHYSICAL, LAST_LOGICAL, POINT_IN_TIME
}
