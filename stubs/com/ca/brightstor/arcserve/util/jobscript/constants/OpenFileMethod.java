// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum OpenFileMethod {
    DENY_NONE_IF_DENY_WRITE_FAIL, LOCK_MODE_IF_DENY_WRITE_FAIL, DENY_NONE_ONLY, DENY_WRITE_ONLY
}
