/*
 * Holds one agent machine's host name, IP address and platform, with two levels of equality.
 * equals_key matches on the IP address alone, and equals also requires the host names to match.
 * osType plays no part in either comparison.
 */
package com.ca.brightstor.arcserve.provider.db.data;

import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.provider.host.data.HostPlatform;

public class AgentHost{	
	private String hostName;
	private String ipAddress;
	private HostPlatform osType;

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
	
    /**
     * Returns 0 when equals holds and 1 otherwise, and never a negative value, so it only reports
     * equal or not equal and gives no ordering.
     */
    public int compareTo(Object o) 
    {
        if(this.equals(o))
            return 0;
        else
            return 1;
    }
	
    public boolean equals_key(Object o) 
    {
    	if(o == null)
    		return false;
    	
    	
        if(!(o instanceof AgentHost))
            return false;

        if(!ProviderUtil.ObjectEquals(ipAddress,((AgentHost)o).ipAddress))
            return false;

        return true;
    }
	
    @Override
    public boolean equals(Object o) 
    {
        if(!equals_key(o))
            return false;

        // This line is reached only after equals_key has accepted o as an AgentHost, so this cast
        // cannot fail.
        if(!ProviderUtil.ObjectEquals(hostName,((AgentHost)o).hostName))
            return false;

        return true;
    }
    
	public HostPlatform getOsType() {
		return osType;
	}

	public void setOsType(HostPlatform osType) {
		this.osType = osType;
	}	
	
}
