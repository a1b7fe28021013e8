// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum RMANRecoveryType {
    NO_RECOVERY, UNTIL_END_OF_LOGS, UNTIL_SCN, UNTIL_LOG_SEQUENCE, UNTIL_TIME
}
