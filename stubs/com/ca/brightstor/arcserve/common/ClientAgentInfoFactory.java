// Stand-in for the client agent library (com.ca.brightstor.arcserve.common): makes the descriptions of client agents;
// a host is found by name or address in the backend model (-Dbackend_data).
package com.ca.brightstor.arcserve.common;

import java.util.HashMap;
import java.util.Map;

public class ClientAgentInfoFactory
{
    public static IClientAgentInfo newClientAgentInfo()
    {
        return new Info();
    }

    static class Info implements IClientAgentInfo
    {
        String hostName;
        final Map credentials = new HashMap();

        public void setHostName(String hostName)
        {
            this.hostName = hostName;
        }

        public String getHost()
        {
            return hostName;
        }

        public String getIP()
        {
            return AgentHost.address(hostName);
        }

        public void addCredentials(String ip, String user, String password)
        {
            credentials.put(ip, new String[] {user, password});
        }
    }
}
