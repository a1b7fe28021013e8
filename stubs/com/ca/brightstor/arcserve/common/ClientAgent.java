// Stand-in internal (client agents): the universal agent of a host, answering from the host's entry in the backend
// model: the logon with the host's user and password, its OS code, the agents installed, its file systems.
package com.ca.brightstor.arcserve.common;

import cai.model.Backend;
import cai.model.Node;

import com.ca.brightstor.arcserve.usb.filesystem.FileInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class ClientAgent implements IClientAgent
{
    protected static final int HOST_UNREACHABLE = 1;
    protected static final int LOGON_REFUSED = 2;
    protected static final int NOT_CONNECTED = 3;
    protected static final int NOT_FOUND = 4;

    protected final Node host;
    private final String hostName;
    private final String[] credentials;
    private boolean connected;

    protected ClientAgent(IClientAgentInfo info)
    {
        ClientAgentInfoFactory.Info agentInfo = (ClientAgentInfoFactory.Info) info;
        hostName = agentInfo.hostName;
        host = AgentHost.find(hostName);
        credentials = host == null ? null : (String[]) agentInfo.credentials.get(host.get("address"));
    }

    public int connect()
    {
        reachable();
        synchronized (Backend.get())
        {
            if (credentials == null || !AgentHost.logon(host, credentials[0], credentials[1]))
            {
                throw new ProtocolException(LOGON_REFUSED, "Logon to the agent on host " + hostName + " refused");
            }
            connected = true;
            return AgentHost.osCode(host);
        }
    }

    public void disconnect()
    {
        connected = false;
    }

    /** The volumes ("", or "/" on Windows) or the folders and files of a folder; region and volume not used. */
    public List browse(String folder, String region, String volume)
    {
        checkConnected();
        List result = new ArrayList();
        synchronized (Backend.get())
        {
            if (folder.length() == 0 || (folder.equals("/") && AgentHost.isWindows(host)))
            {
                for (Node top : host.list("dir"))
                {
                    result.add(new FileInfo(folder, top.get("name"), FileInfo.VOLUME, 0, 0));
                }
                return result;
            }
            Node dir = AgentHost.dir(host, folder);
            if (dir == null)
            {
                throw new ProtocolException(NOT_FOUND, "No folder " + folder + " on host " + hostName);
            }
            for (Node child : dir.children)
            {
                if (child.tag.equals("dir") || child.tag.equals("file"))
                {
                    result.add(new FileInfo(folder, child.get("name"),
                            child.tag.equals("dir") ? FileInfo.DIR : FileInfo.FILE, child.getInt("size"),
                            child.getTime("modified") * 1000L));
                }
            }
        }
        return result;
    }

    /** The host's client agent (its OS code), the SQL Server agent, and the types of its other agents. */
    public List getAgentList()
    {
        reachable();
        List codes = new ArrayList();
        synchronized (Backend.get())
        {
            codes.add(Short.valueOf((short) AgentHost.osCode(host)));
            if (!host.list("sqlserver").isEmpty())
            {
                codes.add(Short.valueOf((short) AgentHost.SQL_SERVER_AGENT));
            }
            for (Node agent : host.list("agent"))
            {
                codes.add(Short.valueOf((short) agent.getInt("type")));
            }
        }
        return codes;
    }

    protected void checkConnected()
    {
        if (!connected)
        {
            throw new ProtocolException(NOT_CONNECTED, "Not connected to the agent on host " + hostName);
        }
    }

    private void reachable()
    {
        if (host == null)
        {
            throw new ProtocolException(HOST_UNREACHABLE, "Cannot reach host " + hostName);
        }
    }
}
