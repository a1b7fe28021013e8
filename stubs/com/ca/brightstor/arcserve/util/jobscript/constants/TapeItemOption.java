// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum TapeItemOption {
    TRAVERSE_DIR, FILE_ENTRY, VSS_COMPONENT_SELECTABLE
}
