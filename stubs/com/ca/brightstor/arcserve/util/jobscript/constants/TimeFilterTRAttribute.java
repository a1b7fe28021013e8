// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum TimeFilterTRAttribute {
    CREATE_TIME, LAST_ACCESS_TIME, MODIFY_TIME
}
