// Stand-in for the job script library (util.jobscript): a print queue to alert.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

public interface PrintQueue extends JSObject {
    void setQueueName(String value);
}
