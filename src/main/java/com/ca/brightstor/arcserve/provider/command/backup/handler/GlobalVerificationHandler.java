/*
 * Maps the verification choice in BackupOptions onto the BackupJob's VERIFY and COMPARE options
 * and returns a forward with action 1.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.util.jobscript.constants.BackupJobOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;

/**
 * <code>GlobalVerificationHandler</code>
 * Backup job Verification Options CLI Handler implementation
 * refer to Backup job script global option section for details.
 *
 */
public class GlobalVerificationHandler extends CLIHandler {
    /**
     * Both values are matched case-sensitively against the verification value, so "-SCAN" selects
     * neither mode.
     */
    private static final String GLOBAL_SCAN = "-scan";
    private static final String GLOBAL_COMPARE = "-compare";

    /**
     * @see CLIHandler#execute(com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject, Object)
     */
    @Override
    public ProcessForward execute(JSObject jsElement, Object vo) {
        ProcessForward forward = new ProcessForward();
        forward.setAction(1);

        BackupOptions backupOptions = (BackupOptions) vo;
        BackupJob job = (BackupJob) jsElement;

        // Both flags are always written, so at most one ends up on, and a null or unrecognised
        // value turns both off. For example, "-compare" sets VERIFY off and COMPARE on.
        if (GLOBAL_SCAN.equals(backupOptions.getVerification())) {
            job.setOptionON(BackupJobOption.VERIFY);
        } else {
            job.setOptionOFF(BackupJobOption.VERIFY);
        }

        // Calling equals on the constant accepts a null verification value without throwing.
        if (GLOBAL_COMPARE.equals(backupOptions.getVerification())) {
            job.setOptionON(BackupJobOption.COMPARE);
        } else {
            job.setOptionOFF(BackupJobOption.COMPARE);
        }

        return forward;
    }
}
