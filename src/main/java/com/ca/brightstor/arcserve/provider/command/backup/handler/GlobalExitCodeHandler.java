/*
 * Applies pre/post command settings from the backup options to a backup job: the exit code to
 * react to and three skip flags, each flag turned on only when it is true.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.util.jobscript.constants.PrePostOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;

public class GlobalExitCodeHandler extends CLIHandler {

	public ProcessForward execute(JSObject element, Object vo) {
		ProcessForward forward = new ProcessForward();
		forward.setAction(1);

		BackupJob jsparent = (BackupJob) element;
		BackupOptions options = (BackupOptions) vo;

		// The same exit code is passed twice: as given to setPrePostExitCodes, and boxed as an
		// Integer for setOnExitCode. A null code sets neither.
		if (options.getPreExitCode() != null) {
			jsparent.setPrePostExitCodes(options.getPreExitCode());
			java.lang.Integer integerNumber = new java.lang.Integer(options.getPreExitCode());
			jsparent.setOnExitCode(integerNumber);
		}

		if (options.getSkipDelay() != null && options.getSkipDelay().booleanValue()) {
			jsparent.setPrePostOptionON(PrePostOption.SKIP_DELAY);
		}

		if (options.getSkipJob() != null && options.getSkipJob().booleanValue()) {
			jsparent.setPrePostOptionON(PrePostOption.SKIP_JOB);
		}

		if (options.getSkipPost() != null && options.getSkipPost().booleanValue()) {
			jsparent.setPrePostOptionON(PrePostOption.SKIP_POST);
		}

		return forward;
	}
}
