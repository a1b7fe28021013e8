// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum DailyBackupMethod {
    ARCHIVE_BIT_DIFFERENTIAL, ARCHIVE_BIT_INCREMENTAL, GRAND_FATHER, ROTATION
}
