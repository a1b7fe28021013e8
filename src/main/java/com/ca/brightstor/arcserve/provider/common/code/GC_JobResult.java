package com.ca.brightstor.arcserve.provider.common.code;

import com.ca.brightstor.arcserve.provider.common.ICode;

/**
 * Last result of a job, by its general code (CodeTrans.GC_JOB_RESULT: the
 * Windows server's _JMS_* and the Unix server's SS_* results).
 */
public enum GC_JobResult implements ICode {
    UNKNOWN(131072),
    FINISHED(131073),
    CANCELLED(131074),
    FAILED(131075),
    INCOMPLETE(131076),
    ACTIVE(131077);

    private final int code;

    private GC_JobResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
