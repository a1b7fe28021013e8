// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum JobExtendedOption {
    AV_SCAN_ARCHIVE, ORACLERMAN_MASTER_JOB, ALERT_PARENT_ONLY
}
