/*
 * Renders a GetDefaultSessionRestoreInfoA execute statement carrying a single path argument.
 */
package com.ca.brightstor.arcserve.provider.command.command;

public class GetDefaultSessionRestoreInfoACommand {

	String path = null;
	
	public GetDefaultSessionRestoreInfoACommand(){
		
	}
	
	/**
	 * The path is appended as-is between literal double quotes; a null path becomes Path="null".
	 */
	public String buildSQL(){
		
		StringBuffer buff = new StringBuffer();
        
        buff.append("execute \"GetDefaultSessionRestoreInfoA\" ");
        
        buff.append("Path=");
        
        buff.append("\"").append(getPath()).append("\"");
                		
		return buff.toString();
		
	}
	
	public void setPath(String path){
		
		this.path = path;
				
	}
	
	public String getPath(){
		
		return path;
		
	}	
	
}
