/*
 * Builds and runs two provider "execute" statements: one asks whether a group is available for an
 * immediate run, the other reserves a group. Callers fill the public fields and supply a context,
 * through the constructor or setContext, before calling queryIsGroupAvailable or
 * queryReserveGroup. Each query builds its statement, looks up the provider by name in the
 * context, runs queryDT and unboxes the Boolean value. Any error the provider reports, and any
 * other throwable, reaches the caller as a ProcessException.
 */
package com.ca.brightstor.arcserve.provider.command.command;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import org.apache.log4j.Logger;

public class GroupAvailCommand {
	
	private static Logger logger = Logger.getLogger(GroupAvailCommand.class);

	public String svrName = "";
	public String groupName = "";
	public String tapeName = "";
	public int tapeId = 0;
	public int tapeSeq = 0;
	
	public boolean isMultiplexJob = false;
	public int maxStreams = 0;
	public int chunkSize = 0;
	public int jobType = 0;
	
	/**
	 * Every build and query method needs this; when it is null they throw AssertionError instead
	 * of returning a value.
	 */
	private HandlerContext ctx = null;
	
	public GroupAvailCommand(HandlerContext ctx){
		this.ctx = ctx;
	}

	public GroupAvailCommand(){
		
	}
	public void setContext(HandlerContext ctx){
		this.ctx = ctx;
	}
	
	public String buildIsGroupAvailSQL(){
		
		if (ctx == null) {
			logger.debug("There is not context to execute the query");
			throw new AssertionError("There is not context to execute the query");
		}
		
		// A null or empty tape name is replaced by "*" in the field itself, so later calls on the
		// same object also send "*".
		if ((tapeName==null) || (tapeName.equals(""))){
			tapeName = "*";
		}
		
		// Example: svrName "S1", jobType 3, groupName "G", tapeId 0, empty tapeName, tapeSeq 1,
		// isMultiplexJob false, maxStreams 4 and chunkSize 0 give execute "IsGroupAvailforRunNow"
		// ServerName="S1", JobType=3, GroupName="G", TapeId=0, TapeName="*", TapeSeq=1,
		// IsMultiplexJob=false, MaxStreams=4, ChunkSize=0.
		String sql = "execute \"IsGroupAvailforRunNow\" ServerName=\""+svrName+"\", JobType="+jobType+""; 
			   sql += ", "+"GroupName=\""+groupName+"\"";
			   sql += ", "+"TapeId="+tapeId+"";
			   sql += ", "+"TapeName=\""+tapeName+"\"";
			   sql += ", "+"TapeSeq="+tapeSeq+"";
			   sql += ", "+"IsMultiplexJob="+isMultiplexJob+"";
			   sql += ", "+"MaxStreams="+maxStreams+"";
			   sql += ", "+"ChunkSize="+chunkSize+"";

		return sql;
	}
	
	public String buildReserveGroupSQL(){

		if (ctx == null) {
			logger.debug("There is not context to execute the query");
			throw new AssertionError("There is not context to execute the query");
		}
		
		if ((tapeName==null) || (tapeName.equals(""))){
			tapeName = "*";
		}

		// The reserve statement carries the same server, job, group and tape values but no
		// multiplex, stream or chunk settings.
		String sql = "execute \"ReserveGroup\" ServerName=\""+svrName+"\", JobType="+jobType+"";
			   sql += ", "+"GroupName=\""+groupName+"\"";
			   sql += ", "+"TapeId="+tapeId+"";
			   sql += ", "+"TapeName=\""+tapeName+"\"";
			   sql += ", "+"TapeSeq="+tapeSeq+"";

		return sql;
	}
	
	public boolean queryReserveGroup(){
		// Only a default: each path below either assigns the provider's answer or throws.
		boolean isAvail = true;
		String sql = buildReserveGroupSQL();
		if (ctx == null) {
			logger.debug("There is not context to execute the query");
			throw new AssertionError("There is not context to execute the query");
		}

		IXMLManagementProvider provider = ctx.findProvider(HandlerContext.OBJECT_NAME_XMLDEVICEPROVIDERBEAN);
		try {
			SQLResult result = provider.queryDT(sql);
			// An error reported inside the result is rethrown so the catch below wraps it the same
			// way as any other failure.
			if ( result.getError() != null){
				throw result.getError();
			}else{
				// The value must be a Boolean; a null value or a different type fails here and is
				// also wrapped as a ProcessException.
				Boolean dt = (Boolean)result.getValue();
				isAvail = dt.booleanValue();
			}
		} catch (Throwable e) {
			logger.debug(e.getMessage());
			// The new exception takes the caught throwable's message and its cause, not the
			// throwable itself.
			throw new ProcessException(e.getMessage(), e.getCause());
		}
				
		return isAvail;
	}
	
	public boolean queryIsGroupAvailable(){
		boolean isAvail = true;
		String sql = buildIsGroupAvailSQL();
		if (ctx == null) {
			logger.debug("There is not context to execute the query");
			throw new AssertionError("There is not context to execute the query");
		}

		IXMLManagementProvider provider = ctx.findProvider(HandlerContext.OBJECT_NAME_XMLDEVICEPROVIDERBEAN);
		try {
			SQLResult result = provider.queryDT(sql);
			if ( result.getError() != null){
				throw result.getError();
			}else{
				Boolean dt = (Boolean)result.getValue();
				isAvail = dt.booleanValue();
			}
		} catch (Throwable e) {
			logger.debug(e.getMessage());
			throw new ProcessException(e.getMessage(), e.getCause());
		}
		return isAvail;
	}
}
