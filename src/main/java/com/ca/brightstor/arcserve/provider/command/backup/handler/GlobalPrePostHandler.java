/*
 * Copies pre- and post-job command settings from the options onto the backup job: the command run
 * before the job, how long to wait for it, the command run after, the account used to run them,
 * and three switches that skip the post command depending on how the job ended. Each setting is
 * applied only when its option is non-null, so unset options keep whatever the job already holds.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.util.jobscript.constants.PrePostOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;

public class GlobalPrePostHandler extends CLIHandler {

    @Override
    public ProcessForward execute(JSObject jsElement, Object vo) {
        ProcessForward forward = new ProcessForward();
        forward.setAction(1);
        BackupJob job = (BackupJob) jsElement;
        BackupOptions options = (BackupOptions) vo;
        // Pre- Post- Settings
        if (options.getPreexec() != null) {
            job.setBeforeJob(options.getPreexec());
        }
        // The timeout, user and password are set independently of whether any command was given.
        if (options.getPreexectimeout() != null) {
            job.setBeforeJobWait(options.getPreexectimeout());
        }
        if (options.getPostexec() != null) {
            job.setAfterJob(options.getPostexec());
        }
        if (options.getPrepostuser() != null) {
            job.setMachineUser(options.getPrepostuser());
        }
        if (options.getPrepostpassword() != null) {
            job.setMachinePassword(options.getPrepostpassword());
        }
        // These Booleans are three-state: null skips, true sets the skip flag and false clears it.
        // The value is unboxed only after the null check.
        if (options.getSkipPostIfComplete() != null) {
            if (options.getSkipPostIfComplete()) {
                job.setPrePostOptionON(PrePostOption.SKIP_POST_CMP);
            } else {
                job.setPrePostOptionOFF(PrePostOption.SKIP_POST_CMP);
            }
        }
        if (options.getSkipPostIfFail() != null) {
            if (options.getSkipPostIfFail()) {
                job.setPrePostOptionON(PrePostOption.SKIP_POST_FAIL);
            } else {
                job.setPrePostOptionOFF(PrePostOption.SKIP_POST_FAIL);
            }
        }
        if (options.getSkipPostIfIncomplete() != null) {
            if (options.getSkipPostIfIncomplete()) {
                job.setPrePostOptionON(PrePostOption.SKIP_POST_INCMP);
            } else {
                job.setPrePostOptionOFF(PrePostOption.SKIP_POST_INCMP);
            }
        }
        return forward;
    }

}
