package com.ca.brightstor.arcserve.provider.common;

/**
 * Carries a job script inside a statement: the script becomes the quoted value
 * of <code>JobScript="..."</code> of an <code>execute "SubmitJob"</code>
 * statement, so its quotation marks are masked as <code>\"</code> (the mask
 * that RestoreHandler and BackupHandler undo on a command line).
 */
public class EncUtil {
    private static final String QUOTATION = "\"";
    private static final String QUOTATION_MASK = "\\\"";

    /**
     * @param script
     *            a job script, or a masked one
     * @param unmask
     *            false to mask the script for a statement, true to restore a
     *            masked script
     * @return the masked (or restored) script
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
