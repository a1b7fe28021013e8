// Stand-in for the client agent library (com.ca.brightstor.arcserve.common): makes the client agent of a protocol
// ("usb.filesystem", "usb.sqlserver") for a host.
package com.ca.brightstor.arcserve.common;

import com.ca.brightstor.arcserve.usb.filesystem.FileSystemClientAgent;
import com.ca.brightstor.arcserve.usb.sqlserver.SQLServerClientAgent;

public class ClientAgentFactory
{
    private static final ClientAgentFactory instance = new ClientAgentFactory();

    public static ClientAgentFactory getInstance()
    {
        return instance;
    }

    /** The client agent of the protocol, null for a protocol it does not know. */
    public IClientAgent getClientAgent(String protocol, IClientAgentInfo info)
    {
        if (protocol.equals("usb.filesystem"))
        {
            return new FileSystemClientAgent(info);
        }
        if (protocol.equals("usb.sqlserver"))
        {
            return new SQLServerClientAgent(info);
        }
        return null;
    }
}
