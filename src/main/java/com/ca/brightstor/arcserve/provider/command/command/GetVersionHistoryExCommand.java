/*
 * Builds a GetVersionHistoryEx execute statement from a host name, a path and a case flag set
 * through setters, and can run it through an IXMLManagementProvider. execute returns nothing to
 * the caller, and a RemoteException is printed rather than thrown.
 */
package com.ca.brightstor.arcserve.provider.command.command;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.rmi.RemoteException;

import org.apache.log4j.Logger;

public class GetVersionHistoryExCommand {
	
	private static final Logger log =
		Logger.getLogger(GetVersionHistoryExCommand.class);
	
	String hostName = null;
	String path = null;
	/**
	 * Appended as the literal true or false; it stays false until setIgnorecase is called.
	 */
	boolean isIgnorecase = false;
	
	/**
	 * @param isIgnorecase The isIgnorecase to set.
	 */
	public void setIgnorecase(boolean isIgnorecase) {
		this.isIgnorecase = isIgnorecase;
	}

	/**
	 * @return Returns the hostName.
	 */
	public String getHostName() {
		return hostName;
	}
	
	/**
	 * @param hostName The hostName to set.
	 */
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}
	
	/**
	 * @return Returns the path.
	 */
	public String getPath() {
		return path;
	}
	
	/**
	 * @param path The path to set.
	 */
	public void setPath(String path) {
		this.path = path;
	}
	
	public void execute(IXMLManagementProvider provider) {
		String sql = buildSQL();
		SQLResult result = null;
		try {
			result = provider.queryDT(sql);
			if(result.getError() == null) {
				Integer ret = (Integer) result.getValue();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public String buildSQL() {
		StringBuffer buff = new StringBuffer();
		buff.append("execute \"GetVersionHistoryEx\" ");
		buff.append("HostName=");
		buff.append(ProviderUtil.appendQuotation(getHostName()));
		buff.append(", Path=");
		buff.append(ProviderUtil.appendQuotation(getPath()));
		buff.append(", isIgnoreCase=");
		buff.append(isIgnorecase);
		buff.append(", NumberOfVersions=");
		// NumberOfVersions is always -1; no setter changes it.
		buff.append(-1);

		// The full statement is logged at debug level before it is returned.
		log.debug("sql = " + buff.toString());
		return buff.toString();
	}	
}
