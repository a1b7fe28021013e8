// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum PrePostOption {
    SKIP_DELAY, SKIP_JOB, SKIP_POST, SKIP_POST_CMP, SKIP_POST_FAIL, SKIP_POST_INCMP
}
