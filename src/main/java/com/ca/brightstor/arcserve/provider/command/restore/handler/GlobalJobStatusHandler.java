/*
 * Turns a finished restore submission into the client's exit code. When the options ask to wait
 * for the job, a WaitJobStatusCommand is run against the queue provider for the job's host and
 * number, and its GC_JobResult picks one of the status constants below. Otherwise the submitted
 * job number itself becomes the exit code. Any failure while ending the client is logged at debug
 * level and swallowed, so the method still returns its forward.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.command.WaitJobStatusCommand;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.RestoreOptions;
import com.ca.brightstor.arcserve.provider.common.CommonUtil;
import com.ca.brightstor.arcserve.provider.common.code.GC_JobResult;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.rmi.RemoteException;
import java.rmi.UnmarshalException;

import org.apache.log4j.Logger;

public class GlobalJobStatusHandler extends CLIHandler
{
    /**
     * Exit codes used only when waiting for the result: 0 finished, 3 cancelled, 1 failed, 2
     * incomplete, 4 unknown; the mapping below sends GC_JobResult.ACTIVE to 4, not to
     * JOB_STATUS_ACTIVE (5).
     */
    public static final int JOB_STATUS_COMPLETE_SUCCESSFULLY = 0;
    public static final int JOB_STATUS_FAILED = 1;
    public static final int JOB_STATUS_INCOMPLETE = 2;
    public static final int JOB_STATUS_CANCELLED = 3;
    public static final int JOB_STATUS_UNKNOWN = 4;
    public static final int JOB_STATUS_ACTIVE = 5;
    
    private static Logger logger = Logger.getLogger(GlobalJobStatusHandler.class);
    
    public ProcessForward execute(JSObject jsElement, Object vo)
    {
        ProcessForward forward = new ProcessForward();
        forward.setAction(1);
        RestoreOptions options = (RestoreOptions)vo;
        Boolean waitForJobStatus = options.getWaitForJobStatus();
        // The provider is looked up on every call, but only the wait branch passes it on.
        IXMLManagementProvider provider = this
                .getHandlerContext().findProvider(
                        HandlerContext.OBJECT_NAME_XMLQUEUEPROVIDERBEAN);
        // A null flag counts as false, so the client then exits with the job number instead of a
        // status code.
        if (null != waitForJobStatus && waitForJobStatus)
        {
            WaitJobStatusCommand command = new WaitJobStatusCommand();
            command.setHost(CommonUtil.getHostName(options.getArcHost()));
            command.setJobNO(options.getJobNO());
            // After execute the command holds the job result; a null result means no branch ends
            // the client, and the handler simply returns.
            command.execute(provider);
            GC_JobResult result = command.getJobResult();
            if (null != result)
            {
                try
                {
                    if (result.equals(GC_JobResult.FINISHED))
                    {
                        this.getHandlerContext().terminateClientWithExitCode(
                        JOB_STATUS_COMPLETE_SUCCESSFULLY);
                    }
                    else if (result.equals(GC_JobResult.CANCELLED))
                    {
                        this.getHandlerContext().terminateClientWithExitCode(
                        JOB_STATUS_CANCELLED);
                    }
                    else if (result.equals(GC_JobResult.FAILED))
                    {
                        this.getHandlerContext().terminateClientWithExitCode(
                        JOB_STATUS_FAILED);
                    }
                    else if (result.equals(GC_JobResult.INCOMPLETE))
                    {
                        this.getHandlerContext().terminateClientWithExitCode(
                        JOB_STATUS_INCOMPLETE);
                    }
                    else if (result.equals(GC_JobResult.ACTIVE))
                    {
                        // An active job gets exit code 4, the same as any result not matched
                        // above.
                        this.getHandlerContext().terminateClientWithExitCode(
                        JOB_STATUS_UNKNOWN);
                    }
                    else
                    {
                        this.getHandlerContext().terminateClientWithExitCode(
                        JOB_STATUS_UNKNOWN);                    
                    }
                }
                catch (UnmarshalException e)
                {
                    // UnmarshalException extends RemoteException, so it has to be caught first for
                    // the two handlers to compile; all three only log.
                    logger.debug("failed to terminate client with exit code", e);
                }
                catch (RemoteException e)
                {
                    logger.debug("failed to terminate client with exit code", e);
                }
                catch (Exception e)
                {
                    logger.debug("failed to terminate client with exit code", e);
                }
            }
        }
        else
        {
            //terminate client with the submitted job number as exit code
            Integer jobNo = options.getJobNO();
            // With no job number the client is not ended by this handler.
            if (jobNo != null)
            {
                try
                {
                    // Example: job number 42 makes the client exit with code 42, so the code names
                    // the submitted job rather than its outcome.
                    this.getHandlerContext().terminateClientWithExitCode(jobNo);
                }
                catch (UnmarshalException e)
                {
                    logger.debug("failed to terminate client with exit code", e);
                }
                catch (RemoteException e)
                {
                    logger.debug("failed to terminate client with exit code", e);
                }
                catch (Exception e)
                {
                    logger.debug("failed to terminate client with exit code", e);
                }
            }
        }
        return forward;
    }

}
