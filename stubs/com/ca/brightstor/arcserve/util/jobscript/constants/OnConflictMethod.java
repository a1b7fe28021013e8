// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum OnConflictMethod {
    REPLACE, RENAME, SKIP, REPLACE_IF_NEWER
}
