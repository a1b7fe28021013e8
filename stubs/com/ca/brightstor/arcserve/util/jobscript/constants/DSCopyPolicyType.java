// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum DSCopyPolicyType {
    JOB_END_TIME, JOB_START_TIME, SESSION_END_TIME, ABSOLUTE_TIME_OR_JOB_FINISH, ABSOLUTE_TIME
}
