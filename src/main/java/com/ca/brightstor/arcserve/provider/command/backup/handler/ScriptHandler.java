/*
 * Builds the job script for a prepared backup job and then either writes it to a file under the
 * ARCserve home or submits it to the queue provider. The caller chooses the path through
 * BackupOptions: a save-script name means save, otherwise the job is submitted. Before submission
 * the job's user domain is set to the primary server of the ARCserve host. On success the job
 * number is stored back into the options. Failures are raised as ProcessException.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.NLS;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.common.CommonUtil;
import com.ca.brightstor.arcserve.provider.common.EncUtil;
import com.ca.brightstor.arcserve.util.jobscript.JSException;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import org.apache.log4j.Logger;

public class ScriptHandler extends CLIHandler {
	private static Logger logger = Logger.getLogger( ScriptHandler.class );
	private static final String SLASH_UNIX = "/";
	
	/**
	 * Casts the element and value object to BackupJob and BackupOptions, so any other types fail
	 * here with ClassCastException. When a save-script name is set and the context reports the
	 * ARCserve OS as "win" (in any case), neither save nor submit runs, and the forward returns
	 * with only its action set.
	 */
	public ProcessForward execute(JSObject jsElement, Object vo) {
		ProcessForward forward = new ProcessForward();
		forward.setAction( 1 );

		BackupJob job = (BackupJob)jsElement;
		BackupOptions options = (BackupOptions)vo;
		
		if( options.getSavescript() != null )
		{
			String hostType =  this.getHandlerContext().getARCserveOS();
			if(!"win".equalsIgnoreCase(hostType))
			{
				saveJob(forward,job, options);
			}			
		}
		else 
		{
			submitJob(forward,job, options);
		}
		
		return forward;
	}
	
	private void saveJob(ProcessForward forward,BackupJob job, BackupOptions options)
	{
		String savescript = options.getSavescript();

		FileWriter writer = null;
		
		// get the arcserve folder path
		String babHome = System.getProperty("com.ca.brightstor.arcserve.dir");
		
		// linux/unix only supports relative file name
		int lastIndex = savescript.lastIndexOf(ScriptHandler.SLASH_UNIX);
		
		// Only forward slashes are stripped, so "/tmp/x/job1" becomes "job1" and then
		// babHome/jobscripts/job1. A name with no slash is used as it is.
		if (lastIndex != -1) {
			savescript = savescript.substring(lastIndex+1, savescript.length());
		}
		
		savescript = babHome+ScriptHandler.SLASH_UNIX+"jobscripts"+ScriptHandler.SLASH_UNIX+savescript;
		
		try {
			// The false argument opens the file to overwrite, so any existing script of that name
			// is replaced. The finally block closes the writer even when packaging fails after the
			// file was opened.
			writer = new FileWriter(savescript, false);
			String jobscript = ( String ) getHandlerContext( ).getJSBuilder( ).packaging( job );			

	        logger.debug( "Script:" + CommonUtil.filterLogPassword(jobscript));
	        writer.write( jobscript );
	        writer.flush();
		} catch (IOException e) {
			e.printStackTrace();
			throw new ProcessException( e );
		}
		catch( JSException ex )
		{
			ex.printStackTrace();
			throw new ProcessException( ex );
		}
		finally {
			if (writer != null)
			try {
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private String getPrimaryServer( String host )
	{
		String primaryServer = "";
		IXMLManagementProvider provider = ( IXMLManagementProvider ) getHandlerContext( ).findProvider( HandlerContext.OBJECT_NAME_XMLHOSTPROVIDERBEAN );
		// The host name is placed inside quotes in the command text sent to the host provider.
		String sql = "execute \"GetPrimaryServer\" MemberServer=\"" + host + "\" ";
		try
		{
			SQLResult result = provider.queryDT( sql );

			// A query error is rethrown here so the catch below wraps it. Any failure, including a
			// value that is not a String, becomes a ProcessException.
			if( result.getError( ) != null )
			{
				throw result.getError( );
			}

			primaryServer = ( String ) result.getValue( );
		}
		catch( Throwable ex )
		{
			throw new ProcessException( ex );
		}
		
		return primaryServer;
	}

	/**
	 * Works in this order: look up the primary server of the ARCserve host and store it as the
	 * job's user domain, package the script, log it with passwords filtered, encode it with
	 * EncUtil.getJobBuffer, then send SubmitJob to the queue provider.
	 */
	private void submitJob(ProcessForward forward, BackupJob job, BackupOptions options) {
		try
		{
			
			String primaryServer = getPrimaryServer(options.getArcHost()); 
			job.setUserDomain(primaryServer);
			
			
			String jobScript = ( String ) getHandlerContext( ).getJSBuilder( ).packaging( job );			
			
			logger.debug( "Script:" + CommonUtil.filterLogPassword(jobScript));

		    jobScript = EncUtil.getJobBuffer(jobScript, false);
			
			String arcServer = options.getArcHost( );
			IXMLManagementProvider provider = ( IXMLManagementProvider ) this.getHandlerContext( ).findProvider( HandlerContext.OBJECT_NAME_XMLQUEUEPROVIDERBEAN );
			SQLResult result = provider.queryDT( "execute \"SubmitJob\" arcServer=\"" + arcServer + "\", " + " JobScript=\"" + jobScript  + "\""  );
			
			Integer ret = (Integer)result.getValue( );
			// A positive Integer result is taken as the job number, shown on the console and
			// stored in the options. Zero, a negative value or null only prints the failure
			// message and throws nothing.
			if( ret != null && ret.intValue() > 0 )
				{
					logger.debug( "Job [" + ret + "] submit successfully"  );
					getHandlerContext( ).writeToClientConsole( ( NLS.format( getHandlerContext( ).getBackupMessages( ).SCRIPTHANDLER_JOB, ret ) ) );
					options.setJobNO( ret );
				}
			else
				{
					logger.debug( "Job submit failed");
					getHandlerContext( ).writeToClientConsole( getHandlerContext( ).getBackupMessages( ).SCRIPTHANDLER_JOB_SUBMIT_FAILED );
				}
		}
		catch( JSException ex )
		{
			// The script builder's error list is joined one entry per line, for example two errors
			// give "e1\ne2\n", and that text becomes the exception message.
			List errors = ex.getErrors( );
			StringBuffer sb = new StringBuffer( );
			for( int i = 0; i < errors.size( ); i++ )
			{
				sb.append( errors.get( i ).toString( ) + "\n" );
			}

			logger.error( sb.toString( ), ex );
			
			throw new ProcessException( sb.toString( ) );
		}
		catch( Throwable ex )
		{
			throw new ProcessException( ex );
		}

	}
}
