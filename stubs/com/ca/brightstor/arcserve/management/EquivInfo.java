// Stand-in for the management server SDK: the client machine and user (equivalence) a request comes from.
package com.ca.brightstor.arcserve.management;

public class EquivInfo
{
    private final String hostName;
    private final String ipAddr;
    private final String userName;

    public EquivInfo(String hostName, String ipAddr, String userName)
    {
        this.hostName = hostName;
        this.ipAddr = ipAddr;
        this.userName = userName;
    }

    public String getHostName()
    {
        return hostName;
    }

    public String getIPAddr()
    {
        return ipAddr;
    }

    public String getUserName()
    {
        return userName;
    }
}
