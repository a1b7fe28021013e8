/*
 * Configures how the backup treats files that other programs hold open: when to retry them, how
 * many times and how often, and which sharing mode to open them with. All settings go into one
 * open-file element on the job, reused if the job already has one, so earlier values stay unless
 * overwritten here. Retry count and interval are stored even when no retry action is requested,
 * with a console note that they will have no effect.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.util.jobscript.constants.OpenFileAction;
import com.ca.brightstor.arcserve.util.jobscript.constants.OpenFileMethod;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.OpenFileInfo;

import java.util.List;

public class GlobalRetrySharingHandler extends CLIHandler {
    public static final String RETRY_NOW = "now";
    public static final String RETRY_LATER = "later";
    public static final String RETRY_OFF = "off";
    public static final String ACCESS_METHOD_DENYNONEIFDENYWRITEFAILS = "denynoneifdenywritefails";
    public static final String ACCESS_METHOD_LOCKIFDENYWRITEFAILS = "lockifdenywritefails";
    public static final String ACCESS_METHOD_DENYWRITE = "denywrite";
    public static final String ACCESS_METHOD_DENYNONE = "denynone";

    @Override
    public ProcessForward execute(JSObject jsElement, Object vo) {
        BackupJob job = (BackupJob) jsElement;
        BackupOptions options = (BackupOptions) vo;
        // Reusing the existing element keeps open-file settings already placed on the job instead
        // of starting from a fresh one.
        OpenFileInfo ofi = null;
        if (job.hasSetOpenFileInfo()) {
            ofi = job.getOpenFileInfo();
        } else {
            ofi = job.createOpenFileInfo();
        }
        List retry = options.getRetry();
        if (retry != null) {
            // An entry of off wins over everything: a list such as now, off clears all actions and
            // adds none. Otherwise now and later can both be added.
            if (retry.contains(RETRY_OFF)) {
                ofi.removeAllActions();
            } else {
                if (retry.contains(RETRY_NOW)) {
                    ofi.addAction(OpenFileAction.RETRY_NOW);
                }
                if (retry.contains(RETRY_LATER)) {
                    ofi.addAction(OpenFileAction.RETRY_END_OF_SESSION);
                }
            }
        }

        Integer retrycount = options.getRetrycount();
        if (retrycount != null) {
            ofi.setRetryCount(retrycount);
            // The note is printed when the retry list is absent or names neither now nor later.
            if (retry == null || !(retry.contains(RETRY_NOW) || retry.contains(RETRY_LATER))) {
                getHandlerContext().writeToClientConsole(
                        "-retrycount will not take effect unless -retry now|later is used.\n");
            }
        }

        Integer retryinterval = options.getRetryinterval();
        if (retryinterval != null) {
            ofi.setRetryInterval(retryinterval);
            if (retry == null || !(retry.contains(RETRY_NOW) || retry.contains(RETRY_LATER))) {
                getHandlerContext().writeToClientConsole(
                        "-retryinterval will not take effect unless -retry now|later is used.\n");
            }
        }

        // Matching is exact and case-sensitive. An unrecognized method name leaves the current
        // method unchanged and prints no message.
        String accessmethod = options.getAccessmethod();
        if (accessmethod != null) {
            if (ACCESS_METHOD_DENYNONEIFDENYWRITEFAILS.equals(accessmethod)) {
                ofi.setMethod(OpenFileMethod.DENY_NONE_IF_DENY_WRITE_FAIL);
            } else if (ACCESS_METHOD_LOCKIFDENYWRITEFAILS.equals(accessmethod)) {
                ofi.setMethod(OpenFileMethod.LOCK_MODE_IF_DENY_WRITE_FAIL);
            } else if (ACCESS_METHOD_DENYNONE.equals(accessmethod)) {
                ofi.setMethod(OpenFileMethod.DENY_NONE_ONLY);
            } else if (ACCESS_METHOD_DENYWRITE.equals(accessmethod)) {
                ofi.setMethod(OpenFileMethod.DENY_WRITE_ONLY);
            }
        }

        return null;
    }

}
