// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum UnixSybaseBackupOption {
    LOGICAL
}
