/*
 * Holds the host name, IP address and platform for a new host, and renders them as an AddHost
 * execute statement.
 */
package com.ca.brightstor.arcserve.provider.command.command;

import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.provider.host.data.HostPlatform;

public class AddHostCommand
{
    private String hostName = null;
    private String ipAddress = null;
    private HostPlatform osType = null;

    
    public AddHostCommand()
    {   
    }


    public String getHostName()
    {
        return hostName;
    }


    public void setHostName(String hostName)
    {
        this.hostName = hostName;
    }


    public String getIpAddress()
    {
        return ipAddress;
    }


    public void setIpAddress(String ipAddress)
    {
        this.ipAddress = ipAddress;
    }


    public HostPlatform getOsType()
    {
        return osType;
    }


    public void setOsType(HostPlatform osType)
    {
        this.osType = osType;
    }


    /**
     * Produces execute "AddHost" HostName=…, IpAddress=…, OsType=…, with each value passed through
     * ProviderUtil.appendQuotation. osType must be set first, because its toString is called
     * directly and a null would throw NullPointerException.
     */
    public String buildSQL()
    {
        StringBuffer buff = new StringBuffer();
        
        buff.append("execute \"AddHost\" ");
        
        buff.append("HostName=");
        buff.append(ProviderUtil.appendQuotation(getHostName()));
                
        buff.append(", IpAddress=");
        buff.append(ProviderUtil.appendQuotation(getIpAddress()));
            
        buff.append(", OsType=");
        buff.append(ProviderUtil.appendQuotation(getOsType().toString()));
            
        return buff.toString(); 
    }
}
