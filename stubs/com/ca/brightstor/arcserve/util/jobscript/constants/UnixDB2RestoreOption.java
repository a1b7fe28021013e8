// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum UnixDB2RestoreOption {
    OFFLINE, END_OF_LOGS
}
