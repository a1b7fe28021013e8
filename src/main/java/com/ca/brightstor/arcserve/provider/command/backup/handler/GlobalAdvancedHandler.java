/*
 * Copies five optional boolean backup settings onto a backup job as extended flags. Each flag is
 * turned on only when its value is true, and a null or false value leaves the job unchanged.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.util.jobscript.constants.BackupJobExtendedOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.ExtendedBackupOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;

public class GlobalAdvancedHandler extends CLIHandler {

	public ProcessForward execute(JSObject element, Object vo) {
		ProcessForward forward = new ProcessForward();
		forward.setAction(1);

		BackupJob jsparent = (BackupJob) element;
		BackupOptions options = (BackupOptions) vo;

		Boolean preserveHardlink = options.getPreservehardlink();
		if (preserveHardlink != null && preserveHardlink.booleanValue()) {
			// The first three settings go through setExtendedOptionON with BackupJobExtendedOption
			// constants.
			jsparent.setExtendedOptionON(BackupJobExtendedOption.TRAVERSE_HARD_LINKS);
		}

		Boolean drpartialnodeinfo = options.getDrpartialnodeinfo();
		if (drpartialnodeinfo != null && drpartialnodeinfo.booleanValue()) {
			jsparent.setExtendedOptionON(BackupJobExtendedOption.DR_PARTIAL_NODE);
		}

		Boolean drincludefiltered = options.getDrincludefiltered();
		if (drincludefiltered != null && drincludefiltered.booleanValue()) {
			// The request setting drincludefiltered turns on DR_IGNORE_FILTER.
			jsparent.setExtendedOptionON(BackupJobExtendedOption.DR_IGNORE_FILTER);
		}

		Boolean sqlnorotation = options.getSqlnorotation();
		if (sqlnorotation != null && sqlnorotation.booleanValue()) {
			// The two SQL settings use a separate setter that takes ExtendedBackupOption
			// constants, so the two constant sets are not interchangeable.
			jsparent.setExtendedBackupOptionON(ExtendedBackupOption.SQL_NO_ROTATION);
		}

		Boolean sqlnopartialupdate = options.getSqlnopartialupdate();
		if (sqlnopartialupdate != null && sqlnopartialupdate.booleanValue()) {
			jsparent.setExtendedBackupOptionON(ExtendedBackupOption.SQL_NOT_UPGRADE_PARTIAL);
		}

		return forward;
	}
}
