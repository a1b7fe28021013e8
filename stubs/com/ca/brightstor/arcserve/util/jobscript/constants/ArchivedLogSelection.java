// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum ArchivedLogSelection {
    ALL, PATTERN_BASED, TIME_BASED, SCN_BASED, LOG_SEQ_BASED, NONE
}
