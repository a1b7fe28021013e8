/*
 * Translates a set of independent backup switches into job options: file migration, archive-bit
 * clearing, connection clearing, estimation, mount point traversal, deduplication archive-bit
 * reset, ARCserve database pieces, CRC and access time. Most switches are three-state Boolean or
 * presence values, and a null leaves the job unchanged. Order matters where two switches write the
 * same extended options.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.util.jobscript.constants.BackupJobExtendedOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.BackupJobOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.BackupMethod;
import com.ca.brightstor.arcserve.util.jobscript.constants.ExtendedBackupOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;

public class GlobalMiscellaneousHandler extends CLIHandler
{

	@Override
	public ProcessForward execute(JSObject jsElement, Object vo)
	{
		ProcessForward forward = new ProcessForward();
		forward.setAction(1);
		BackupJob job = (BackupJob) jsElement;
		BackupOptions options = (BackupOptions) vo;
		// Delete Files settings
		if (options.getDeletefiles() != null)
		{
			job.setOptionON(BackupJobOption.MIGRATE);
		}
		if (options.getCleararcbit() != null)
		{
			job.setBackupMethod(BackupMethod.FULL_CLEAR_ARCHBIT);
		}
		// Turn on "Clear all Connection"
		String hostType = getHandlerContext().getARCserveOS();
		// Connection clearing is refused on unix hosts, matched case-insensitively, by throwing.
		// This aborts the rest of this handler.
		if (options.getClearconn() != null)
		{
			if ("unix".equalsIgnoreCase(hostType))
			{
				throw new ProcessException("Not support this option on linux platform");
			}
			else
			{
				job.setOptionON(BackupJobOption.CLEAR_ALL_CONN);
			}
		}
		// No estimation
		if (options.getNoestimation() != null)
		{
			job.setOptionON(BackupJobOption.NO_ESTIMATE);
		}
		// Backup directory mount point and junction as data
		if (options.getSkipdirandvol() != null)
		{
			if (options.getSkipdirandvol().booleanValue())
			{
				job.setExtendedOptionOFF(BackupJobExtendedOption.TRAVERSE_DIR_AND_VOLUME);
				job.setExtendedOptionOFF(BackupJobExtendedOption.BKMOUNTPT);
			}
			else
			{
				job.setExtendedOptionON(BackupJobExtendedOption.TRAVERSE_DIR_AND_VOLUME);
			}
		}
		
		// Runs after the skip switch, so giving both skipdirandvol true and bkmountpt true ends
		// with both traversal options on.
		if (options.getBkmountpt() != null 
				&& options.getBkmountpt().booleanValue()) {
			job.setExtendedOptionON(BackupJobExtendedOption.TRAVERSE_DIR_AND_VOLUME);
			job.setExtendedOptionON(BackupJobExtendedOption.BKMOUNTPT);
		}
		
		// Reset the archive bit for deduplication unless explicitly disabled
		if (options.getDisableResetArchiveBitforDedupe() != null 
				&& options.getDisableResetArchiveBitforDedupe().booleanValue()) {
			job.setExtendedOptionOFF(BackupJobExtendedOption.DEDUPEFORCE2RESETARCHBIT);
		} else {
			job.setExtendedOptionON(BackupJobExtendedOption.DEDUPEFORCE2RESETARCHBIT);
		}
		
		// Any of these three switches, true or false, turns on NO_ARCSERVE_DB; the value only
		// chooses whether the matching extended backup option is on or off. For example, a false
		// ASDB switch still sets NO_ARCSERVE_DB but clears BACKUP_ASDB.
		if (options.getBackupASDB() != null)
		{
			job.setOptionON(BackupJobOption.NO_ARCSERVE_DB);
			if (options.getBackupASDB().booleanValue())
			{
				job.setExtendedBackupOptionON(ExtendedBackupOption.BACKUP_ASDB);
			}
			else
			{
				job.setExtendedBackupOptionOFF(ExtendedBackupOption.BACKUP_ASDB);
			}
		}
		if (options.getBackupCataLog() != null)
		{
			job.setOptionON(BackupJobOption.NO_ARCSERVE_DB);
			if (options.getBackupCataLog().booleanValue())
			{
				job.setExtendedBackupOptionON(ExtendedBackupOption.BACKUP_CATA_LOG);
			}
			else
			{
				job.setExtendedBackupOptionOFF(ExtendedBackupOption.BACKUP_CATA_LOG);
			}
		}
		if (options.getBackupJobQueue() != null)
		{
			job.setOptionON(BackupJobOption.NO_ARCSERVE_DB);
			if (options.getBackupJobQueue().booleanValue())
			{
				job.setExtendedBackupOptionON(ExtendedBackupOption.BACKUP_JOB_QUEUE);
			}
			else
			{
				job.setExtendedBackupOptionOFF(ExtendedBackupOption.BACKUP_JOB_QUEUE);
			}
		}
		// Null leaves the job's CRC setting as it already is.
		if (options.getCreateCRC() != null)
		{
			if (options.getCreateCRC().booleanValue())
			{
				job.setOptionON(BackupJobOption.CREATE_CRC);
			}
			else
			{
				job.setOptionOFF(BackupJobOption.CREATE_CRC);
			}
		}
		if (options.getPreserveAccessTime() != null) {
			if (options.getPreserveAccessTime().booleanValue()) {
				job.setExtendedOptionON(BackupJobExtendedOption.PRESERVE_ACCESS_TIME);
			} else {
				job.setExtendedOptionOFF(BackupJobExtendedOption.PRESERVE_ACCESS_TIME);
			}
		}
		return forward;
	}
}
