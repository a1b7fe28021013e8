// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum NodeOption {
    NOT_ACROSS_FS, RESET_ACCESS_TIME, FULL_W_AGENT, TRAVERSE_SYM_LINK, TRAVERSE_NFS, NO_ESTIMATE
}
