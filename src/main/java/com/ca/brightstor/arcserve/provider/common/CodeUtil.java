package com.ca.brightstor.arcserve.provider.common;

import com.ca.brightstor.arcserve.provider.common.code.GC_JobPhase;
import com.ca.brightstor.arcserve.provider.common.code.GC_JobResult;
import com.ca.brightstor.arcserve.provider.common.code.GC_JobStatus;
import com.ca.brightstor.arcserve.provider.common.code.GC_JobType;

import java.util.HashMap;
import java.util.Map;

/**
 * Converts the codes of a backup server into the general codes (GC_*), through
 * the code tables of CodeTrans.
 */
public class CodeUtil {
    /** GC_* class -> its table in CodeTrans */
    private static final Map codeTypes = new HashMap();

    static {
        codeTypes.put(GC_JobStatus.class, CodeTrans.GC_JOB_STATUS);
        codeTypes.put(GC_JobType.class, CodeTrans.GC_JOB_TYPE);
        codeTypes.put(GC_JobResult.class, CodeTrans.GC_JOB_RESULT);
        codeTypes.put(GC_JobPhase.class, CodeTrans.GC_JOB_PHASE);
    }

    /**
     * Gives the value of a general code class that stands for a code of the
     * Unix backup server.
     * 
     * @param codeClass
     *            the GC_* class (GC_JobStatus, GC_JobType, GC_JobResult or
     *            GC_JobPhase)
     * @param unixCode
     *            the code as the Unix backup server gives it
     * @return the value of codeClass, or null when the Unix code is not in the
     *         table (e.g. the phase -1 of a job that has not reported one yet)
     */
    public static ICode convertFromUnixCode(Class codeClass, int unixCode) {
        CodeTrans.CodeType type = (CodeTrans.CodeType) codeTypes.get(codeClass);
        Integer general = (Integer) CodeTrans.getJobCodeMap(type, false, true).get(new Integer(unixCode));
        if (general == null) {
            return null;
        }
        ICode[] codes = (ICode[]) codeClass.getEnumConstants();
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].getCode() == general.intValue()) {
                return codes[i];
            }
        }
        return null;
    }
}
