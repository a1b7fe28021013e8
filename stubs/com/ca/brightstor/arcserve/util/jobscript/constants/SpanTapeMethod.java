// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum SpanTapeMethod {
    OVERWRITE_SAME_BLANK, OVERWRITE_SAME_BLANK_ANY, OVERWRITE_SAME_ANY_BLANK
}
