// Stand-in for the data service agent library (com.ca.brightstor.arcserve.dsa): the database agents of a Windows host
// in the backend model (each <sqlserver> as "dbasql@<instance>", each <agent>), logon to one, and the databases,
// options and files it lists. Error codes: 0 done, > 0 see getErrorMessage.
package com.ca.brightstor.arcserve.dsa;

import cai.model.Backend;
import cai.model.Node;

import com.ca.brightstor.arcserve.common.AgentHost;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DsaWrapper
{
    public static final int TYPE_DB_NAME = 1;
    public static final int TYPE_DB_OPTION = 2;
    public static final int TYPE_SQL70_FILES = 3;

    private static final int HOST_UNREACHABLE = 1;
    private static final int NO_AGENT = 2;
    private static final int LOGON_REFUSED = 3;
    private static final int NOT_CONNECTED = 4;
    private static final int NO_DATABASE = 5;
    private static final int BAD_TYPE = 6;
    private static final String[] MESSAGES = {"", "Cannot reach the host", "No such agent on the host",
            "Logon refused", "Not connected to the agent", "No such database", "Unknown object type"};

    /** Agent ID -> the agent's node. */
    private final Map agents = new HashMap();
    private long lastID;

    /** The names of the host's agents; null when no data service agent runs there (not in the model, not Windows). */
    public String[] enumAgents(String host)
    {
        Node node = AgentHost.find(host);
        if (node == null || !AgentHost.isWindows(node))
        {
            return null;
        }
        synchronized (Backend.get())
        {
            List sqlServers = node.list("sqlserver");
            List others = node.list("agent");
            String[] names = new String[sqlServers.size() + others.size()];
            for (int i = 0; i < names.length; i++)
            {
                Node agent = (Node) (i < sqlServers.size() ? sqlServers.get(i) : others.get(i - sqlServers.size()));
                names[i] = AgentHost.dbAgentName(agent);
            }
            return names;
        }
    }

    /** The instance name of a SQL Server agent, the name of another. */
    public String getAgentDisplayName(String host, String agent)
    {
        return agent.startsWith(AgentHost.SQL_SERVER_PREFIX) ? agent.substring(AgentHost.SQL_SERVER_PREFIX.length())
                : agent;
    }

    /** Logs on to an agent with its own user and password or with the host's. */
    public DSAConnectResult connectAgent(String host, String agentName, String user, String password)
    {
        Node node = AgentHost.find(host);
        if (node == null || !AgentHost.isWindows(node))
        {
            return new DSAConnectResult(0, HOST_UNREACHABLE);
        }
        synchronized (Backend.get())
        {
            Node agent = AgentHost.dbAgent(node, agentName);
            if (agent == null)
            {
                return new DSAConnectResult(0, NO_AGENT);
            }
            if (!AgentHost.logon(agent, user, password) && !AgentHost.logon(node, user, password))
            {
                return new DSAConnectResult(0, LOGON_REFUSED);
            }
            synchronized (agents)
            {
                agents.put(Long.valueOf(++lastID), agent);
                return new DSAConnectResult(lastID, 0);
            }
        }
    }

    public int disconnectAgent(long agentID)
    {
        synchronized (agents)
        {
            return agents.remove(Long.valueOf(agentID)) == null ? NOT_CONNECTED : 0;
        }
    }

    public String getErrorMessage(long agentID, int errorCode)
    {
        return errorCode > 0 && errorCode < MESSAGES.length ? MESSAGES[errorCode] : "Error " + errorCode;
    }

    /** TYPE_DB_NAME: the agent's databases (DBObject); TYPE_SQL70_FILES: the files (SQLFileList) of database db. */
    public int enumAgentObjects(long agentID, String db, int type, List objects)
    {
        Node agent = agent(agentID);
        if (agent == null)
        {
            return NOT_CONNECTED;
        }
        synchronized (Backend.get())
        {
            if (type == TYPE_DB_NAME)
            {
                for (Node database : agent.list("database"))
                {
                    objects.add(new DBObject(database.get("name")));
                }
                return 0;
            }
            if (type != TYPE_SQL70_FILES)
            {
                return BAD_TYPE;
            }
            Node database = agent.find("database", "name", db);
            if (database == null)
            {
                return NO_DATABASE;
            }
            for (Node file : database.list("file"))
            {
                boolean log = file.get("group").length() == 0;
                SQLFileList item = new SQLFileList();
                item.setIsChosen(Integer.valueOf(0));
                item.setName(file.get("name"));
                item.setGroupName(file.get("group"));
                item.setPath(file.get("path"));
                item.setSize(file.getInt("size") + (log ? " L" : " D"));
                item.setUndo(file.get("undo"));
                item.setType(Integer.valueOf(log ? 1 : 0));
                objects.add(item);
            }
            return 0;
        }
    }

    /**
     * TYPE_DB_OPTION: the options of database db as lines ending in '\0': its name, its agent, its host,
     * "Path\t<agent>\<db>", then a heading "<p><b> Files</b>\t" and one "<file>\t<path>" line per file.
     */
    public int enumAgentObjects(long agentID, String db, int type, StringBuffer text)
    {
        Node agent = agent(agentID);
        if (agent == null)
        {
            return NOT_CONNECTED;
        }
        if (type != TYPE_DB_OPTION)
        {
            return BAD_TYPE;
        }
        synchronized (Backend.get())
        {
            Node database = agent.find("database", "name", db);
            if (database == null)
            {
                return NO_DATABASE;
            }
            String name = AgentHost.dbAgentName(agent);
            text.append(db).append('\0').append(name).append('\0').append(agent.parent.get("name")).append('\0');
            text.append("Path\t").append(name).append('\\').append(db).append('\0');
            text.append("<p><b> Files</b>\t").append('\0');
            for (Node file : database.list("file"))
            {
                text.append(file.get("name")).append('\t').append(file.get("path")).append('\0');
            }
            return 0;
        }
    }

    private Node agent(long agentID)
    {
        synchronized (agents)
        {
            return (Node) agents.get(Long.valueOf(agentID));
        }
    }
}
