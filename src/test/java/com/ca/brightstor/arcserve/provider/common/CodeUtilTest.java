package com.ca.brightstor.arcserve.provider.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ca.brightstor.arcserve.provider.common.code.GC_JobResult;
import com.ca.brightstor.arcserve.provider.common.code.GC_JobStatus;

import org.junit.Test;

public class CodeUtilTest {

    @Test
    public void unixJobCodesMapToGeneralCodesAndUnknownCodesToNull() {
        assertEquals(GC_JobStatus.UNKNOWN, CodeUtil.convertFromUnixCode(GC_JobStatus.class, -1));
        assertEquals(GC_JobStatus.DONE, CodeUtil.convertFromUnixCode(GC_JobStatus.class, 3));
        assertEquals(GC_JobResult.UNKNOWN, CodeUtil.convertFromUnixCode(GC_JobResult.class, 0));
        assertEquals(GC_JobResult.ACTIVE, CodeUtil.convertFromUnixCode(GC_JobResult.class, 5));
        assertNull(CodeUtil.convertFromUnixCode(GC_JobStatus.class, 999));
    }
}
