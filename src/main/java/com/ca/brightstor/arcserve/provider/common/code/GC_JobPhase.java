package com.ca.brightstor.arcserve.provider.common.code;

import com.ca.brightstor.arcserve.provider.common.ICode;

/**
 * Phase of a running job, by its general code (CodeTrans.GC_JOB_PHASE: the
 * Windows server's _JMP_* and the Unix server's PHASE_* phases).
 */
public enum GC_JobPhase implements ICode {
    ESTIMATE(196609),
    COPY(196610),
    BACKUP(196611),
    RESTORE(196612),
    COMPARE(196613),
    VERIFY(196614),
    TAPE_CONNECT(196615),
    TAPE_REWIND(196616),
    TAPE_FORMAT(196617),
    TAPE_LOCATE_SESSION(196618),
    TAPE_CALC_SESSION(196619),
    TAPE_DISCONNECT(196620),
    MERGE(196621),
    SKIPPING(196622),
    COUNT(196623),
    PURGE(196624),
    SCAN_TAPE(196625),
    UPDATE_DATABASE(196626),
    PRE(196627),
    POST(196628),
    MIGRATE(196629);

    private final int code;

    private GC_JobPhase(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
