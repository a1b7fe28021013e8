package com.ca.brightstor.arcserve.provider.common.code;

import com.ca.brightstor.arcserve.provider.common.ICode;

/**
 * Status of a job in the queue, by its general code (CodeTrans.GC_JOB_STATUS:
 * QJS_READY, QJS_HOLD, QJS_ACTIVE and QJS_DONE of both backup servers, and the
 * Unix server's QJS_UNKNOWN).
 */
public enum GC_JobStatus implements ICode {
    UNKNOWN(0),
    READY(1),
    HOLD(2),
    ACTIVE(3),
    DONE(4);

    private final int code;

    private GC_JobStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
