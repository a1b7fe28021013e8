/*
 * Ends the client with an exit code after a backup job is handled. When waiting is requested, it
 * runs WaitJobStatusCommand against the XML queue provider for the job's host and number, then
 * maps the returned GC_JobResult to one of the JOB_STATUS codes. Otherwise the job number itself
 * becomes the exit code. A failure to terminate the client is only logged, and execute then
 * returns its forward normally.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.command.WaitJobStatusCommand;
import com.ca.brightstor.arcserve.provider.common.CommonUtil;
import com.ca.brightstor.arcserve.provider.common.code.GC_JobResult;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.rmi.RemoteException;

import org.apache.log4j.Logger;

public class GlobalJobStatusHandler extends CLIHandler {

	/**
	 * Exit codes sent to the client for each final job state in the waiting path.
	 */
	public static final int JOB_STATUS_COMPLETE_SUCCESSFULLY = 0;

	public static final int JOB_STATUS_FAILED = 1;

	public static final int JOB_STATUS_INCOMPLETE = 2;

	public static final int JOB_STATUS_CANCELLED = 3;

	public static final int JOB_STATUS_UNKNOWN = 4;

	public static final int  JOB_STATUS_ACTIVE = 5;

	private static Logger logger = Logger.getLogger(GlobalJobStatusHandler.class);

	public ProcessForward execute(JSObject element, Object vo) {

		ProcessForward forward = new ProcessForward();
		forward.setAction(1);
		BackupOptions options = (BackupOptions) vo;
		Boolean waitForJobStatus = options.getWaitForJobStatus();

		// The queue provider is looked up before the branch, but only the waiting path hands it to
		// the command.
		IXMLManagementProvider provider = getHandlerContext().findProvider(
				HandlerContext.OBJECT_NAME_XMLQUEUEPROVIDERBEAN);

		// wait for the job to end and exit with a code matching its result
		if (waitForJobStatus != null && waitForJobStatus.booleanValue()) {
			WaitJobStatusCommand command = new WaitJobStatusCommand();
			command.setHost(CommonUtil.getHostName(options.getArcHost()));
			command.setJobNO(options.getJobNO());

			command.execute(provider);

			// The result is read after execute returns; a null result sends no exit code.
			GC_JobResult result = command.getJobResult();
			if(result!=null){
				try{
					// an active job is reported as unknown
					if (result.equals(GC_JobResult.FINISHED))
						getHandlerContext().terminateClientWithExitCode(JOB_STATUS_COMPLETE_SUCCESSFULLY);
					else if (result.equals(GC_JobResult.CANCELLED))
						getHandlerContext().terminateClientWithExitCode(JOB_STATUS_CANCELLED);
					else if (result.equals(GC_JobResult.FAILED))
						getHandlerContext().terminateClientWithExitCode(JOB_STATUS_FAILED);
					else if (result.equals(GC_JobResult.INCOMPLETE))
						getHandlerContext().terminateClientWithExitCode(JOB_STATUS_INCOMPLETE);
					else if (result.equals(GC_JobResult.ACTIVE))
						getHandlerContext().terminateClientWithExitCode(JOB_STATUS_UNKNOWN);
					else
						getHandlerContext().terminateClientWithExitCode(JOB_STATUS_UNKNOWN);
				}catch (RemoteException e){
					// A failed termination is logged at debug level and not rethrown.
					logger.debug("failed to terminate client with exit code", e);
				}catch (Exception e){
					logger.debug("failed to terminate client with exit code", e);
				}

			}
		} else {// not waiting: the job number becomes the exit code
			// For example, job number 42 ends the client with exit code 42; a null number sends no
			// exit code.
			Integer jobNo = options.getJobNO();
			if (jobNo != null) {
				try{
					getHandlerContext().terminateClientWithExitCode(jobNo);
				}catch (RemoteException e){
					logger.debug("failed to terminate client with exit code", e);
				}catch (Exception e){
					logger.debug("failed to terminate client with exit code", e);
				}
			}

		}

		return forward;
	}
}
