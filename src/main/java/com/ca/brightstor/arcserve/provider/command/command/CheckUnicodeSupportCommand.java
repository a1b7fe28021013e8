/*
 * Asks the management provider whether the agent at a host and path supports Unicode, by sending
 * an IsUnicodeSupport execute statement built from the credentials given at construction.
 * IsUnicodeSupport sends the statement and reads a Boolean from the result. It falls back to true
 * when the call or the query fails.
 */
package com.ca.brightstor.arcserve.provider.command.command;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.rmi.RemoteException;

import org.apache.log4j.Logger;

public class CheckUnicodeSupportCommand
{
    private static Logger logger = Logger.getLogger(CheckUnicodeSupportCommand.class);

    private String hostName;
    private String userName;
    private String password;
    private String path;
    
    public CheckUnicodeSupportCommand(String hostname, String username, String password, String path)
    {
        this.hostName = hostname;
        this.userName = username;
        this.password = password;
        this.path = path;
    }
    
    /**
     * Values appear in the order HostName, UserName, Password, Path, each quoted by
     * ProviderUtil.appendQuotation and separated by a comma and a space.
     */
    private String buildSQL()
    {
        StringBuffer buff = new StringBuffer();
        
        buff.append("execute \"IsUnicodeSupport\" ");
        
        buff.append("HostName=");        
        buff.append(ProviderUtil.appendQuotation(hostName));
        
        buff.append(", UserName=");
        buff.append(ProviderUtil.appendQuotation(userName));
                
        buff.append(", Password="); 
        buff.append(ProviderUtil.appendQuotation(password));
                
        buff.append(", Path=");
        buff.append(ProviderUtil.appendQuotation(path));
                
        return buff.toString();
    }
    
    public boolean IsUnicodeSupport(IXMLManagementProvider provider, HandlerContext ctx)
    {
        // Defaults to true, so a remote failure or an error result is reported as Unicode-capable
        // rather than raising an exception.
        boolean bUnicodeAgent = true;
        SQLResult result = null;
    
        String sqlStatement = buildSQL();
        
        try
        {
            result = (SQLResult)provider.queryDT(sqlStatement);
        }
        catch(RemoteException e)
        {        
            logger.error("", e);  
            return bUnicodeAgent;
        }
        
        if(result.getError() == null)
        {
            // A successful result must carry a Boolean value; any other type would throw
            // ClassCastException here.
            bUnicodeAgent = ((Boolean)result.getValue()).booleanValue();
            logger.debug("return bUnicodeAgent = " + bUnicodeAgent);
        }
        else   
        {
            logger.debug("Check Unicode agent error:result = " + result);
            Throwable error = result.getError();
            logger.error("", error);              
        }
        
        return bUnicodeAgent;
    }
    
}
