/*
 * Asks the management provider for a disk name by sending a GetDiskName execute statement built
 * from the host, user name, password and path given to the constructor. getDiskName returns the
 * result's value as a String. It returns an empty string when the remote call fails or the result
 * carries an error, and logs the cause in both cases.
 */
package com.ca.brightstor.arcserve.provider.command.command;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.rmi.RemoteException;

import org.apache.log4j.Logger;

public class GetSQLServerPushAgentDiskNameCommand {
	private static Logger logger = Logger.getLogger(GetSQLServerPushAgentDiskNameCommand.class);	
	private String hostName;
	private String userName;
	private String password;
	private String path;
	
	public GetSQLServerPushAgentDiskNameCommand(String hostname,String username,String password,String path) {
		this.hostName = hostname;
		this.userName = username;
		this.password = password;
		this.path = path;
	}	
	/**
	 * <p> 功能描述：生成执行的sql语句 </p>
	 */
	private String buildSQL() {
		StringBuffer buff = new StringBuffer();
		buff.append("execute \"GetDiskName\" ");
		buff.append("HostName=");
		// Each value passes through ProviderUtil.appendQuotation, so the statement takes whatever
		// quoting that helper applies.
		buff.append(ProviderUtil.appendQuotation(hostName));
		buff.append(", UserName=");
		buff.append(ProviderUtil.appendQuotation(userName));
		buff.append(", Password=");
		buff.append(ProviderUtil.appendQuotation(password));
		buff.append(", Path=");
		buff.append(ProviderUtil.appendQuotation(path));
		return buff.toString();
	}	
	/**
	 * <p> 功能描述：调用bt查询 </p>
	 */
	public String getDiskName(IXMLManagementProvider provider,HandlerContext ctx){
		String diskName = "";
		SQLResult result = null;
		String sqlStatement = buildSQL();
		try {
			result = provider.queryDT(sqlStatement);
		} catch (RemoteException e) {			
			logger.error("",e);
			return diskName;
		}
		if (result.getError() == null) {
			// 成功
			diskName = (String)result.getValue();
			logger.debug("return table rows count = " + diskName);
		}else {
			logger.debug("Get SQLServer disk name error:result = " + result);
			//记录具体错误
			Throwable error = result.getError();
			logger.error("",error);
		}		
		return diskName;
	
	}
}
