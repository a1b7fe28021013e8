package com.ca.brightstor.arcserve.provider.command.command;

import com.ca.brightstor.arcserve.provider.common.ProviderUtil;

/**
 * Builds the statement of "GetHostOSFromDB": the host (name, address and OS)
 * that the backup server's database knows by this name or address.
 */
public class GetHostOSFromDBCommand {
	
	String hostname = null;
	
	public String getHostname() {
		return hostname;
	}

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}
	
	public String buildSQL(){
		
		StringBuffer buff = new StringBuffer();
        
        buff.append("execute \"GetHostOSFromDB\" ");
        
        buff.append("HostName=");
        
        buff.append(ProviderUtil.appendQuotation(getHostname()));
                		
		return buff.toString();
		
	}
	
}
