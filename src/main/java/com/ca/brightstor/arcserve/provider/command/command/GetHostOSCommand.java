/*
 * Holds host and credential values and renders them as a GetHostOS execute statement. The host
 * name is normalized so that a display form with an address in parentheses sends only the address.
 */
package com.ca.brightstor.arcserve.provider.command.command;

import com.ca.brightstor.arcserve.provider.common.ProviderUtil;

public class GetHostOSCommand {
	
	String hostname = null;
	
	String username = null;
	
	String password = null;
	
	public String getHostname() {
		return hostname;
	}

	public void setHostname(String hostname) {
		// Null or empty input is stored as an empty string, so getHostname does not return null
		// once this setter has run.
		if(hostname != null && hostname.length() > 0){
			
			// it's possible that hostname looks like somehost(203.0.113.10)
			int index1 = hostname.indexOf("(");
			
			int index2 = hostname.indexOf(")");
			
			if(index1 > 0 && index1 < index2){
			
				this.hostname = hostname.substring(index1 + 1, index2).trim();
			    
			
			}else{
				
				this.hostname = hostname;
			}
			
		}else{
			
			this.hostname = "";
		}
		
	}
	
	public String getPassword() {
		return password;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}
	
	public String getUsername() {
		return username;
	}
	
	public void setUsername(String username) {
		this.username = username;
	}
	
	
	public String buildSQL(){
		
		StringBuffer buff = new StringBuffer();
        
        buff.append("execute \"GetHostOS\" ");
        
        buff.append("HostName=");
        
        buff.append(ProviderUtil.appendQuotation(getHostname()));
        
        buff.append(", UserName=");
        
        buff.append(ProviderUtil.appendQuotation(getUsername()));
        
        buff.append(", Password=");
        
        buff.append(ProviderUtil.appendQuotation(getPassword()));
                		
		return buff.toString();
		
	}
	
}
