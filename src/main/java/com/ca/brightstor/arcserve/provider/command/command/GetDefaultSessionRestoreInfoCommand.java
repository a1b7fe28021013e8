package com.ca.brightstor.arcserve.provider.command.command;

import com.ca.brightstor.arcserve.provider.common.ProviderUtil;

/**
 * Builds the statement of "GetDefaultSessionRestoreInfo": the latest session
 * that holds a path of a host, to restore it from.
 */
public class GetDefaultSessionRestoreInfoCommand {

	String host = null;
	
	String path = null;
	
	/**
	 * whether the path is a database agent's (set by the restore handlers; the
	 * DB providers find the session from the host and path alone)
	 */
	boolean dbAgent = false;
	
	public String buildSQL(){
		
		StringBuffer buff = new StringBuffer();
        
        buff.append("execute \"GetDefaultSessionRestoreInfo\" ");
        
        buff.append("HostName=");
        
        buff.append(ProviderUtil.appendQuotation(getHost()));
        
        buff.append(", Path=");
        
        buff.append(ProviderUtil.appendQuotation(getPath()));
                		
		return buff.toString();
		
	}
	
	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setDBAgent(boolean dbAgent) {
		this.dbAgent = dbAgent;
	}
	
}
