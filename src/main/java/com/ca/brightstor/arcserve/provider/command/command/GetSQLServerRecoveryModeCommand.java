/*
 * Reads a SQL Server recovery mode as an int by sending a GetSQLServerRecoveryMode execute
 * statement with the host, credentials, path and agent mode supplied to the constructor.
 * getSQLServerRecoveryMode returns the integer value of a successful result. It returns 0 when the
 * remote call fails, the result carries an error or the value is null, and it logs failures rather
 * than throwing.
 */
package com.ca.brightstor.arcserve.provider.command.command;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.rmi.RemoteException;

import org.apache.log4j.Logger;

public class GetSQLServerRecoveryModeCommand {
	private static Logger logger = Logger.getLogger(GetSQLServerRecoveryModeCommand.class);
	private String hostName;
	private String username;
	private String password;
	private String path;
	/**
	 * Appended unquoted as a plain number, unlike the string parameters.
	 */
	private int agentMode;
	
	
	public GetSQLServerRecoveryModeCommand(String hostname,String username,String password,String path,int agentMode){
	    this.hostName = hostname;
	    this.username = username;
	    this.password = password;
	    this.path = path;
	    this.agentMode = agentMode;
	}
	/**
	 * <p> 功能描述：生成sql语句 </p>
	 */
	private String buildSQL(){
	    StringBuffer buff = new StringBuffer();
	    buff.append("execute \"GetSQLServerRecoveryMode\" ");
	    buff.append("HostName=");
	    buff.append(ProviderUtil.appendQuotation(hostName));
	    buff.append(", UserName=");
	    buff.append(ProviderUtil.appendQuotation(username));
	    buff.append(", Password=");
	    buff.append(ProviderUtil.appendQuotation(password));
	    buff.append(", Path=");
	    buff.append(ProviderUtil.appendQuotation(path));
	    buff.append(", AgentMode=");
	    buff.append(agentMode);
	    return buff.toString();
	}
	
	/**
	 * <p> 功能描述：调用bt </p>
	 */
	
	public int getSQLServerRecoveryMode(IXMLManagementProvider provider,HandlerContext ctx){
	    // 0 is the fallback on every failure path, so a caller cannot tell a failed lookup from a
	    // returned mode of 0.
	    int mode = 0;
		SQLResult result = null;
		String sqlStatement = buildSQL();
		try {
			result = provider.queryDT(sqlStatement);
		} catch (RemoteException e) {			
			logger.error("",e);
			return mode;
		}
		if (result.getError() == null) {
			// 成功
			Integer modeInteger = (Integer)result.getValue();	
			// A null value keeps the default 0 instead of throwing on unboxing.
			if(modeInteger!=null){
			   mode = modeInteger.intValue();
			   
			}
			
		}else {
			logger.debug("Get SQLServer recovery mode error:result = " + result);
			//记录具体错误
			Throwable error = result.getError();
			logger.error("",error);
		}		
		return mode;
		
	  
	}
}
