// Stand-in internal (client agents): a host's entry in the backend model (cai.model, -Dbackend_data) as the agents on
// that host see it: found by name or address, its OS code, its logon, its folders and its database agents.
package com.ca.brightstor.arcserve.common;

import cai.model.Backend;
import cai.model.Node;

public final class AgentHost
{
    /** The agent code of the SQL Server agent, installed where the model has a <sqlserver>. */
    public static final int SQL_SERVER_AGENT = 1400;

    /** The name a database agent has for a SQL Server instance: "dbasql@<instance>". */
    public static final String SQL_SERVER_PREFIX = "dbasql@";

    /** Host type (platform code) -> OS code of its client agent, for the types that have one OS. */
    private static final int[][] OS_CODES = {{0, 510}, {3, 1000}, {4, 1010}, {5, 900}, {6, 700}, {7, 1020},
            {9, 1200}, {12, 1300}};

    /** A Unix host's OS text (its first word) -> OS code of its client agent. */
    private static final String[][] UNIX_OS_CODES = {{"Linux", "91"}, {"SunOS", "30"}, {"AIX", "60"},
            {"HP-UX", "70"}};

    private static final int OTHER_OS = 1100;

    private AgentHost()
    {
    }

    /** The host of a name or an address, null if the model has none. */
    public static Node find(String nameOrAddress)
    {
        if (nameOrAddress == null)
        {
            return null;
        }
        Backend backend = Backend.get();
        synchronized (backend)
        {
            Node host = backend.host(nameOrAddress);
            return host != null ? host : backend.root.find("host", "address", nameOrAddress);
        }
    }

    /** The address of the host of a name or an address, null if the model has none. */
    public static String address(String nameOrAddress)
    {
        Node host = find(nameOrAddress);
        return host == null ? null : host.get("address");
    }

    public static boolean isWindows(Node host)
    {
        return host.getInt("type") == 3 || host.getInt("type") == 4;
    }

    /** The OS code that the host's client agent answers a connection with. */
    public static int osCode(Node host)
    {
        int type = host.getInt("type");
        for (int i = 0; i < OS_CODES.length; i++)
        {
            if (OS_CODES[i][0] == type)
            {
                return OS_CODES[i][1];
            }
        }
        String os = host.get("os").trim().split("\\s+")[0];
        for (int i = 0; i < UNIX_OS_CODES.length; i++)
        {
            if (type == 2 && UNIX_OS_CODES[i][0].equalsIgnoreCase(os))
            {
                return Integer.parseInt(UNIX_OS_CODES[i][1]);
            }
        }
        return OTHER_OS;
    }

    /** Whether a host, SQL Server instance or agent takes this user and password. */
    public static boolean logon(Node node, String user, String password)
    {
        return node.get("user").equals(user) && node.get("password").equals(password);
    }

    /** The folder of a path ("/home/user1", "C:\Data"): below the volume (top <dir>) with the longest match. */
    public static Node dir(Node host, String path)
    {
        String p = path.replace('\\', '/');
        Node volume = null;
        String rest = null;
        for (Node top : host.list("dir"))
        {
            String name = top.get("name").replace('\\', '/');
            boolean match = p.equals(name) || p.startsWith(name.endsWith("/") ? name : name + "/");
            if (match && (volume == null || name.length() > volume.get("name").length()))
            {
                volume = top;
                rest = p.substring(name.length());
            }
        }
        if (volume == null)
        {
            return null;
        }
        Node dir = volume;
        for (String part : rest.split("/"))
        {
            if (part.length() > 0)
            {
                dir = dir.find("dir", "name", part);
                if (dir == null)
                {
                    return null;
                }
            }
        }
        return dir;
    }

    /** A database agent of a host by its name: "dbasql@<instance>" a SQL Server instance, else an <agent>. */
    public static Node dbAgent(Node host, String name)
    {
        if (name.startsWith(SQL_SERVER_PREFIX))
        {
            return host.find("sqlserver", "instance", name.substring(SQL_SERVER_PREFIX.length()));
        }
        return host.find("agent", "name", name);
    }

    /** The name of a database agent: "dbasql@<instance>" for a SQL Server instance. */
    public static String dbAgentName(Node agent)
    {
        return agent.tag.equals("sqlserver") ? SQL_SERVER_PREFIX + agent.get("instance") : agent.get("name");
    }
}
