/*
 * Reads the application version of a backup session by sending a GetSessionApplicationVersion
 * execute statement built from the source host and path. It takes only a HandlerContext and looks
 * up the XML database provider there itself. It returns the integer value, or -1 when the call,
 * the result or the value fails, logging the cause.
 */
package com.ca.brightstor.arcserve.provider.command.command;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.rmi.RemoteException;

import org.apache.log4j.Logger;

public class GetSessionApplicationVersionCommand {
	private static Logger logger = Logger.getLogger(GetSQLServerPushAgentDiskNameCommand.class);
     
	private String srcHost;
	private String path;
	
	public GetSessionApplicationVersionCommand(String srcHost,String path){
	   this.srcHost = srcHost;
	   this.path = path;
	}
	/**
	 * <p> 功能描述：生成sql语句</p>
	 */
	private String buildSQL(){
	   StringBuffer buff = new StringBuffer();
	   buff.append("execute \"GetSessionApplicationVersion\" ");
	   buff.append("srcHost=");
	   buff.append(ProviderUtil.appendQuotation(srcHost));
	   buff.append(", Path=");
	   buff.append(ProviderUtil.appendQuotation(path));
	   return buff.toString();
	
	}
	/**
	 * <p> 功能描述：调用bt，得到application application_version </p>
	 */
	public int getSessionApplicationVersion(HandlerContext ctx){
	    int version = -1;
		SQLResult result = null;
		String sqlStatement = buildSQL();
		logger.debug("sqlStatement = " + sqlStatement);
		try {
			// A RemoteException from the query is logged and -1 is returned.
			IXMLManagementProvider provider = ctx.findProvider(HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN);				
			result = provider.queryDT(sqlStatement);
		} catch (RemoteException e) {			
			logger.error("",e);
			return version;
		}
		if (result.getError() == null) {
			// 成功
			try{
			   // A null or non-Integer value is caught by this inner handler and logged, leaving
			   // version at -1.
			   version = ((Integer)result.getValue()).intValue();
			}catch(Exception ex){
				logger.error("",ex);
			}
			logger.debug("getSessionApplicationVersion = " + version);
		}else {
			logger.debug("getSessionApplicationVersion = " + result);
			//记录具体错误
			Throwable error = result.getError();
			logger.error("",error);
		}		
		
		return version;
	}
}
