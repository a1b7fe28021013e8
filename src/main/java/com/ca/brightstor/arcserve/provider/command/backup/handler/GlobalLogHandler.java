/*
 * Copies logging and notification choices from the parsed backup options onto the backup job:
 * report file name, report detail level, two notification flags, an e-mail address, a print queue
 * and an alert configuration name. Each step reads one option and either sets job fields or writes
 * a console message. A rejected e-mail address stops processing with a ProcessException.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.NLS;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.util.jobscript.constants.BackupJobOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;

import org.apache.log4j.Logger;

public class GlobalLogHandler extends CLIHandler
{
	public static final String LOG_SUMMARY = "summary";
	public static final String LOG_CONSOLIDATE = "consolidate";
	public static final String LOG_ERRORS_ONLY = "errorsonly";
	public static final String LOG_ALL_ACTIVITY = "allactivity";
	private static Logger log = Logger.getLogger(GlobalLogHandler.class);

	@Override
	public ProcessForward execute(JSObject jsElement, Object vo)
	{
		ProcessForward forward = new ProcessForward();
		forward.setAction(1);
		BackupJob job = (BackupJob) jsElement;
		BackupOptions options = (BackupOptions) vo;
		// Log file setting
		if (options.getLogfile() != null) {
			// The report file is only set when the server OS string is exactly "unix". The
			// comparison is case-sensitive, so any other value, including a differently cased one,
			// gets the unsupported-on-Windows message. Slashes become dashes, so /tmp/job.log
			// becomes -tmp-job.log.
			if (getHandlerContext().getARCserveOS().equals("unix")) {
				String reportFile = options.getLogfile().replaceAll("/", "-");
				job.setReportFile(reportFile);
			} else {
				getHandlerContext().writeToClientConsole(getHandlerContext().getBackupMessages().DONOT_SUPPORT_LOGFILE_ON_WINDOWS_SERVER);
			}
		}
		// Filter settings
		job.setOptionOFF(BackupJobOption.FULL_DETAIL_REPORT);
		job.setOptionOFF(BackupJobOption.NO_REPORT);
		if (options.getLogfilter() != null)
		{
			if (LOG_ALL_ACTIVITY.equalsIgnoreCase(options.getLogfilter()))
			{
				job.setOptionON(BackupJobOption.FULL_DETAIL_REPORT);
				job.setOptionOFF(BackupJobOption.NO_REPORT);
			}
			else if (LOG_SUMMARY.equalsIgnoreCase(options.getLogfilter())
					|| LOG_ERRORS_ONLY.equalsIgnoreCase(options.getLogfilter()))
			{
				job.setOptionOFF(BackupJobOption.FULL_DETAIL_REPORT);
				job.setOptionOFF(BackupJobOption.NO_REPORT);
			}
			else
			{
				job.setOptionOFF(BackupJobOption.FULL_DETAIL_REPORT);
				job.setOptionON(BackupJobOption.NO_REPORT);
			}
		}
		// BEGIN Tng
		if (options.isTng())
		{
			job.setTngOn(Boolean.TRUE);
		}
		else
		{
			job.setTngOn(Boolean.FALSE);
		}
		// END Tng
		// BEGIN Snmp
		if (options.isSnmp())
		{
			job.setSnmpOn(Boolean.TRUE);
		}
		else
		{
			job.setSnmpOn(Boolean.FALSE);
		}
		// END Snmp
		// BEGIN Logemail
		try
		{
			if (options.getLogemail() != null)
			{
				job.createInternetEmail().setAddress(options.getLogemail());
			}
		}
		catch (IllegalArgumentException e)
		{
			throw new ProcessException(NLS.format(getHandlerContext().getBackupMessages().INVALID_EMAIL,
					new Object[] { options.getLogemail() }));
		}
		// END Logemail
		// BEGIN Logprinter
		if (options.getLogprinter() != null)
		{
			job.setOptionON(BackupJobOption.PRINT_REPORT_FILE);
			job.createPrintQueue().setQueueName(options.getLogprinter());
		}
		// END Logprinter
		if (options.getAlertConfigName() != null)
		{
			job.setAlertConfigName(options.getAlertConfigName());
		}

		return forward;
	}
}
