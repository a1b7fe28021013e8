package com.ca.brightstor.arcserve.provider.common;

/**
 * Carries a job script, or any other value, inside a statement: the value
 * becomes a quoted argument of an <code>execute</code> statement (such as
 * <code>JobScript="..."</code> of <code>execute "SubmitJob"</code>), so its
 * quotation marks are masked as <code>\"</code> (the mask that RestoreHandler
 * and BackupHandler undo on a command line).
 */
public class EncUtil {
    private static final String QUOTATION = "\"";
    private static final String QUOTATION_MASK = "\\\"";

    /**
     * @param script
     *            a job script or other value, or a masked one
     * @param unmask
     *            false to mask the script for a statement, true to restore a
     *            masked script
     * @return the masked (or restored) value
     */
    public static String getJobBuffer(String script, boolean unmask) {
        if (script == null) {
            return null;
        }
        if (unmask) {
            return script.replace(QUOTATION_MASK, QUOTATION);
        }
        return script.replace(QUOTATION, QUOTATION_MASK);
    }
}
