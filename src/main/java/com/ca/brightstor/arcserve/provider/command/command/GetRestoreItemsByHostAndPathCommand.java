package com.ca.brightstor.arcserve.provider.command.command;

import com.ca.brightstor.arcserve.provider.common.ProviderUtil;

/**
 *<p> this class is used to create the SQL statement for 
 * "GetRestoreItemsByHostAndPath" function call.
 * 
 */
public class GetRestoreItemsByHostAndPathCommand {
	
	String hostName = null;
	String path = null;
	/**
	 * Both values go through ProviderUtil.appendQuotation. Both fields start null, so set host and
	 * path before building.
	 */
	public String buildSQL() {
		StringBuffer buff = new StringBuffer();
		buff.append("execute \"GetRestoreItemsByHostAndPath\" ");
		buff.append("HostName=");
		buff.append(ProviderUtil.appendQuotation(getHostName()));
		buff.append(", Path=");
		buff.append(ProviderUtil.appendQuotation(getPath()));
		return buff.toString();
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
	 * @param path The path to set.
	 */
	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * @return Returns the path.
	 */
	public String getPath() {
		return path;
	}
}
