// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum DiskItemOption {
    DBA_USE_EXTENDED, WITH_TRUNCATE, TRAVERSE_DIR, DATABASE
}
