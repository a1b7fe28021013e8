/*
 * Copies the logging and notification options of a restore command onto the RestoreJob. It sets
 * the report file name, which happens only on a unix ARCserve host, and the report-detail flags.
 * It also sets the TNG and SNMP switches, an email address, a print queue and an alert
 * configuration name. Options that are null are skipped, except TNG and SNMP, which are always
 * written.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.NLS;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.RestoreOptions;
import com.ca.brightstor.arcserve.util.jobscript.constants.RestoreJobOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;

import org.apache.log4j.Logger;

/**
 * Handler of LOG
 */
public class GlobalLogHandler extends CLIHandler {
	// following constants are for the log filter option of cli

    public static final String LOG_SUMMARY = "summary";

    public static final String LOG_ERRORS_ONLY = "errorsonly";

    public static final String LOG_ALL_ACTIVITY = "allactivity";
	private static Logger log = Logger.getLogger(GlobalLogHandler.class);

	/**
	 * Constructor
	 */
	public GlobalLogHandler() {
		super();
	}

	/**
	 * Handler of LOGFILE
	 */
	public ProcessForward execute(JSObject jsElement, Object vo) {
		ProcessForward forward = new ProcessForward();
		forward.setAction(1);
		RestoreJob job = (RestoreJob) jsElement;

		RestoreOptions options = (RestoreOptions) vo;
		// set logfile
		if (options.getLogFile() != null
				&& getHandlerContext().getARCserveOS()
						.equals("unix")) {
			// Example: "logs/restore.log" becomes "logs-restore.log", so every slash is replaced
			// and the value is kept as one flat name.
			String reportFile = options.getLogFile();
			reportFile = reportFile.replaceAll("/","-");
			job.setReportFile(reportFile);
		}
		// set log filter
		if (options.getLogFilter() != null) {
            // Matching ignores case: "allactivity" turns on full detail, "errorsonly" and
            // "summary" clear both flags, and any other value turns on NO_REPORT_FILE.
            if (LOG_ALL_ACTIVITY.equalsIgnoreCase(options.getLogFilter())) {
                job.setOptionON(RestoreJobOption.FULL_DETAIL_REPORT_FILE);
                job.setOptionOFF(RestoreJobOption.NO_REPORT_FILE);
            } else if (LOG_ERRORS_ONLY.equalsIgnoreCase(options.getLogFilter()) ||
                    LOG_SUMMARY.equalsIgnoreCase(options.getLogFilter())){
                job.setOptionOFF(RestoreJobOption.FULL_DETAIL_REPORT_FILE);
                job.setOptionOFF(RestoreJobOption.NO_REPORT_FILE);
            } else {
            	job.setOptionOFF(RestoreJobOption.FULL_DETAIL_REPORT_FILE);
                job.setOptionON(RestoreJobOption.NO_REPORT_FILE);
            }
		}
		
		// following code is for the "--tng" option of cli
        if (options.isTng()) {
            // Both switches are set on every call, so a missing flag actively turns the feature
            // off rather than leaving the job's earlier value.
            job.setTngOn(Boolean.TRUE);
        } else {
            job.setTngOn(Boolean.FALSE);
        }

        // following code is for the "--snmp" option of cli
        if (options.isSnmp()) {
            job.setSnmpOn(Boolean.TRUE);
        } else {
            job.setSnmpOn(Boolean.FALSE);
        }
        
		// set email
		try {
			if (options.getEmail() != null) {
				// setAddress may reject a malformed address with IllegalArgumentException, which
				// is rethrown below as a ProcessException.
				job.createInternetEmail().setAddress(options.getEmail());
			}
		} catch (IllegalArgumentException e) {
			// The error text comes from the backup message bundle and has the rejected address
			// formatted into it.
			throw new ProcessException(NLS.format(this.getHandlerContext()
					.getBackupMessages().INVALID_EMAIL, new Object[] { options
					.getEmail() }));
		}

		// set printer
		if (options.getPrinter() != null) {
			// Printing needs both the report-print option and a named queue, so the two steps go
			// together.
			job.setOptionON(RestoreJobOption.PRINT_REPORT_FILE);
			job.createPrintQueue().setQueueName(options.getPrinter());
		}

		// set Alert Config Name
		if (options.getAlertConfigName() != null) {
			job.setAlertConfigName(options.getAlertConfigName());
		}

		return forward;
	}
}
