/*
 * Builds a CreateMediaPool execute statement from a pool name, a minimum save set count and a
 * retention value, and sends it through the management provider. The count and retention start at
 * 4 and 7 and can be replaced through the setters before execute is called.
 */
package com.ca.brightstor.arcserve.provider.command.command;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.rmi.RemoteException;

import org.apache.log4j.Logger;

public class CreateMediaPoolCommand {

	private static final Logger log = 
		Logger.getLogger(CreateMediaPoolCommand.class);

	String poolName = null;
	
	Integer minsaveset = new Integer(4);
	
	Integer retention = new Integer(7);
	
	public void execute(IXMLManagementProvider provider) {
		
		String sql = buildSQL();		
		
		SQLResult result = null;

		try {

			// Remote failures are printed and swallowed, so execute returns normally either way
			// and reports nothing to the caller.
			result = (SQLResult)provider.queryDT(sql);
			
			if(result.getError() == null){
							
				Integer ret = (Integer)result.getValue();
								
			} 			

		} catch (RemoteException e) {
			
			e.printStackTrace();			
			
		}
			
						
	}

	/**
	 * Unlike the other commands here, this wraps the name in literal double quotes and joins the
	 * parts with bare commas. Pool P1 with the defaults gives execute "CreateMediaPool"
	 * PoolName="P1",Minsaveset=4,Retention=7, and a null name becomes "null".
	 */
	private String buildSQL() {
		StringBuffer buff = new StringBuffer();
        
        buff.append("execute \"CreateMediaPool\" ");
        
        buff.append("PoolName=");
        
        buff.append("\"").append(getPoolName()).append("\"");
        buff.append(",");
        
        buff.append("Minsaveset=");
        
        buff.append(getMinsaveset());
        buff.append(",");
        
        buff.append("Retention=");
        
        buff.append(getRetention());
        
        return buff.toString();
	}
	
	public void setPoolName(String poolName){
		
		this.poolName = poolName;		
		
	}
	
	public String getPoolName(){
		
		return this.poolName;
	}
	
	public void setMinsaveset(Integer minsaveset){
		
		this.minsaveset = minsaveset;
		
	}
	
	public Integer getMinsaveset(){
		
		return this.minsaveset;
	}
	
	public void setRetention(Integer retention){
		
		this.retention = retention;
		
	}
	
	public Integer getRetention(){
		
		return this.retention;
	}
}
