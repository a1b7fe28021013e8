// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum VSSBackupOption {
    VSS_USE, USE_TRANSPORTABLE_VSS, LEAVE_SNAPSHOT, VSS_EXCLUDE_INCLUDES, VSS_EXCLUDE_EXCLUDES, VSS_ON_FAIL, VSS_FULL, VSS_INCREMENTAL, VSS_DIFFERENTIAL, VSS_COPY, VSS_LOG
}
