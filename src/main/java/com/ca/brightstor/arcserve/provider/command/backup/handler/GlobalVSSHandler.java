/*
 * Copies the VSS choices from BackupOptions onto the BackupJob's extended options and returns a
 * forward with action 1.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.util.jobscript.constants.BackupJobExtendedOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;

public class GlobalVSSHandler extends CLIHandler {

    @Override
    public ProcessForward execute(JSObject jsElement, Object vo) {
        ProcessForward forward = new ProcessForward();
        forward.setAction(1);
        BackupOptions options = (BackupOptions) vo;
        BackupJob job = (BackupJob) jsElement;

        // Each Boolean option acts only when it is explicitly true; null or false leaves the
        // matching job flag untouched rather than forcing it either way.
        if (options.getVss_useVss() != null && options.getVss_useVss()) {
            job.setExtendedOptionON(BackupJobExtendedOption.VSS_USE);

            // The revert flag is cleared only when VSS use is also requested; on its own, the
            // revert-off choice has no effect.
            if (options.getVss_revertoff() != null && options.getVss_revertoff()) {
                job.setExtendedOptionOFF(BackupJobExtendedOption.VSS_REVERT);
            }
        }

        // The two exclude choices and the on-fail choice are applied whether or not VSS use was
        // requested.
        if (options.getVss_exclinclsoff() != null && options.getVss_exclinclsoff()) {
            job.setExtendedOptionOFF(BackupJobExtendedOption.VSS_EXCLUDE_INCLUDES);
        }

        if (options.getVss_exclexclsoff() != null && options.getVss_exclexclsoff())
        {
            job.setExtendedOptionOFF(BackupJobExtendedOption.VSS_EXCLUDE_EXCLUDES);
        }

        if (options.getVss_onfail() != null && options.getVss_onfail())
        {
            job.setExtendedOptionON(BackupJobExtendedOption.VSS_ON_FAIL);
        }
        return forward;
    }
}
