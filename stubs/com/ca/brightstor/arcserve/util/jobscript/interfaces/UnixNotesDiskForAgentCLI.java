// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

public interface UnixNotesDiskForAgentCLI extends Disk {
    void setBID(String value);
    void setPort(Integer value);
    void setShmemkey(String value);
}
