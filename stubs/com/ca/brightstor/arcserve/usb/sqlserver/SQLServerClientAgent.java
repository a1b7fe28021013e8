// Stand-in for the client agent library (com.ca.brightstor.arcserve.usb.sqlserver): the SQL Server agent of a host,
// answering from the host's <sqlserver> entries in the backend model.
package com.ca.brightstor.arcserve.usb.sqlserver;

import cai.model.Backend;
import cai.model.Node;

import com.ca.brightstor.arcserve.common.AgentHost;
import com.ca.brightstor.arcserve.common.ClientAgent;
import com.ca.brightstor.arcserve.common.IClientAgentInfo;
import com.ca.brightstor.arcserve.common.ProtocolException;

public class SQLServerClientAgent extends ClientAgent
{
    public SQLServerClientAgent(IClientAgentInfo info)
    {
        super(info);
    }

    /** The disk name of an instance ("" the default instance): "dbasql@<instance>". */
    public String getDiskName(String instance)
    {
        checkConnected();
        String name = AgentHost.SQL_SERVER_PREFIX
                + (instance == null || instance.length() == 0 ? "MSSQLSERVER" : instance);
        synchronized (Backend.get())
        {
            if (AgentHost.dbAgent(host, name) == null)
            {
                throw new ProtocolException(NOT_FOUND, "No SQL Server instance " + instance);
            }
        }
        return name;
    }

    /**
     * The recovery model of the database of a path "dbasql@<instance>\<database>": its recovery attribute in the
     * model (1 full, 2 simple), 0 when the model gives none.
     */
    public int getSQLServerRecoveryMode(String path, int agentMode)
    {
        checkConnected();
        String[] parts = path.split("[\\\\/]", 2);
        synchronized (Backend.get())
        {
            Node instance = AgentHost.dbAgent(host, parts[0]);
            Node database = instance == null || parts.length < 2 ? null
                    : instance.find("database", "name", parts[1]);
            if (database == null)
            {
                throw new ProtocolException(NOT_FOUND, "No SQL Server database " + path);
            }
            return database.getInt("recovery");
        }
    }
}
