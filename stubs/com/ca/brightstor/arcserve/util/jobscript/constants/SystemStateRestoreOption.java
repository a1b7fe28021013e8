// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum SystemStateRestoreOption {
    AUTHORITATIVE, AS_PRIMARY, MAY_STOP_CLUSTER, NOT_STOP_WWW, QUORUM_DRIVER
}
