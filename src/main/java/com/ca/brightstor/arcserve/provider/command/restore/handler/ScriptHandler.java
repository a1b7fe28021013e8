/*
 * Packages a restore job into a job script, then either saves it to a file or submits it to the
 * job queue. With a save-script option, execute refuses hosts reported as "nt" or "win" and writes
 * the script under a jobscripts folder below the installation directory. Otherwise it looks up the
 * primary server of the target host and stores it as the job's user domain. It then encodes the
 * script and submits it through the queue provider. Failures are logged and rethrown as
 * ProcessException.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.NLS;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.RestoreOptions;
import com.ca.brightstor.arcserve.provider.common.CommonUtil;
import com.ca.brightstor.arcserve.provider.common.EncUtil;
import com.ca.brightstor.arcserve.util.jobscript.JSException;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import org.apache.log4j.Logger;

public class ScriptHandler extends CLIHandler {
	
	private Logger logger = Logger.getLogger(ScriptHandler.class);
	
	private static final String SLASH_UNIX = "/";
	
	public ScriptHandler() {
	}
	
	@Override
	public ProcessForward execute(JSObject jsElement, Object vo) {
		ProcessForward forward = new ProcessForward();
		forward.setAction(1);
		
		RestoreJob job = (RestoreJob) jsElement;
		
		RestoreOptions options=(RestoreOptions)vo;
		
		if(options.getSavescript() != null){
			String hostType = getHandlerContext().getARCserveOS();
			// Saving a script is refused on hosts whose OS name is "nt" or "win", compared
			// case-insensitively.
			if ("nt".equalsIgnoreCase(hostType) || "win".equalsIgnoreCase(hostType)) {
				throw new ProcessException(getHandlerContext().getRestoreMessages().PLATFORM_UNSUPPORT_WIN);
			}
			saveJob(job,options);
		} else {
			submitJob(job,options);
		}
		return forward;
	}
	
	private void saveJob(RestoreJob job,RestoreOptions options)
	{
		String savescript = options.getSavescript();
		FileWriter writer = null;
        // The target folder comes from a JVM system property, not from the path the user gave.
        String bab_home = System.getProperty("com.ca.brightstor.arcserve.dir");
        int lastIndex = savescript.lastIndexOf(SLASH_UNIX);
		
		// Only the text after the last "/" is kept, so "tmp/my.js" is written as
		// <home>/jobscripts/my.js; a backslash is not treated as a separator.
		if (lastIndex != -1) {
			savescript = savescript.substring(lastIndex + 1, savescript.length());
        }
		savescript = bab_home + SLASH_UNIX + "jobscripts" + SLASH_UNIX + savescript;
		try {
			// Append mode is off, so an existing file with the same name is replaced.
			writer = new FileWriter(savescript, false);
			
			String jobscript = (String) getHandlerContext().getJSBuilder().packaging(job);
			// Passwords are filtered out before the script reaches the debug log.
			logger.debug("Script:" + CommonUtil.filterLogPassword(jobscript));
			
			writer.write(jobscript);
			writer.flush();
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
			throw new ProcessException(e.getMessage(), e);
		} catch (JSException e) {
			logger.error(e.getMessage(), e);
			throw new ProcessException(e.getMessage(), e);
		} finally {
			// A failure while closing is printed, not rethrown, so it cannot replace an exception
			// already on its way out.
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Runs the GetPrimaryServer call on the host provider for the given member server and returns
	 * the value as a string.
	 */
	private String getPrimaryServer(String host) {

		String primaryServer = "";
		IXMLManagementProvider provider = (IXMLManagementProvider) getHandlerContext().findProvider(
				HandlerContext.OBJECT_NAME_XMLHOSTPROVIDERBEAN);
		String sql = "execute \"GetPrimaryServer\" MemberServer=\"" + host + "\" ";
		try {
			SQLResult result = provider.queryDT(sql);
			if (result.getError() != null) {
				// An error carried inside the result is thrown here so that it is wrapped in
				// ProcessException like any other failure.
				throw result.getError();
			}
			primaryServer = (String) result.getValue();
		} catch (Throwable e) {
			throw new ProcessException(e);
		}

		return primaryServer;
	}
	
	private void submitJob(RestoreJob job ,RestoreOptions options) {
		try {
			// The primary server is set as the user domain before packaging, so it is part of the
			// submitted script.
			job.setUserDomain(getPrimaryServer(((RestoreOptions)options).getArcHost()));
			String jobScript = (String) getHandlerContext().getJSBuilder().packaging(job);
			logger.debug("Script: "+ CommonUtil.filterLogPassword(jobScript));
			// The script is encoded by EncUtil before it is placed between the quotes of the
			// SubmitJob call.
			jobScript = EncUtil.getJobBuffer(jobScript, false);
			IXMLManagementProvider provider = (IXMLManagementProvider) getHandlerContext().findProvider(
					HandlerContext.OBJECT_NAME_XMLQUEUEPROVIDERBEAN);
			String sql = "execute \"SubmitJob\" " 
					+ "arcServer=\"" + ((RestoreOptions)options).getArcHost() + "\", " 
					+ " JobScript=\"" + jobScript + "\"";
			SQLResult result = provider.queryDT(sql);
			Integer ret = (Integer)result.getValue();
			// A positive result is the job number, which is printed and stored in the options;
			// null, zero or a negative value only reports a submit failure and does not throw.
			if (ret != null && ret > 0) {
				logger.debug("Job [" + ret + "] submit successfully");				
				getHandlerContext().writeToClientConsole(
						NLS.format(getHandlerContext().getRestoreMessages().JOB_NO, ret));
				((RestoreOptions)options).setJobNO(ret);
			} else {
				logger.debug(getHandlerContext().getRestoreMessages().JOB_SUBMIT_FAILED);
				getHandlerContext().writeToClientConsole(getHandlerContext().getRestoreMessages().JOB_SUBMIT_FAILED);
			}
		} catch (JSException ex) {
			// Script build errors are joined, one per line, into the ProcessException message.
			List errors = ex.getErrors();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < errors.size(); i++)
			{
				sb.append(errors.get(i).toString() + "\n");
			}
			logger.error(sb.toString(), ex);
			throw new ProcessException(sb.toString());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new ProcessException(e.getMessage(), e);
		}
	}
	
}
