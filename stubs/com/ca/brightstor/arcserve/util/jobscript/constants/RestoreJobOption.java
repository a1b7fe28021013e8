// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum RestoreJobOption {
    ORGINAL_LOCATION, CREATE_TOP_DIRS, CREATE_WHOLE_PATH, CREATE_EMPTY_DIR, SYSTEM_FILES, NO_FILE_ATTRIBUTE, USER_SPACE_RESERVE, DIR_SPACE_RESERVE, NO_ASDB_RECORD, FULL_DETAIL_REPORT_FILE, NO_REPORT_FILE, PRINT_REPORT_FILE, VIRUS_SCAN_SKIP, VIRUS_SCAN_DELETE, VIRUS_SCAN_RENAME, VIRUS_SCAN_CURE
}
