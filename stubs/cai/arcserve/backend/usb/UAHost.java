// Stand-in for the Unix backup server's client library (cai.arcserve.backend.usb): a host's universal agent: logon
// with the host's user, logon to a database agent on it, and browsing its file systems and agents. A path names a
// top entry (a volume such as "/" or "C:", or an agent) and the entries below it, '/' (or '\') between; "" is the
// top. Return codes: 0 done, 1 refused or not found.
package cai.arcserve.backend.usb;

import cai.lang.SString;
import cai.model.Backend;
import cai.model.Node;

import java.util.ArrayList;
import java.util.List;

public class UAHost
{
    public String hostName;

    private final Node host;
    private boolean loggedOn;
    private Node dir;

    UAHost(Node host)
    {
        this.host = host;
        hostName = host.get("name");
    }

    public Integer sessionLogin(String user, SString password) throws Exception
    {
        synchronized (Backend.get())
        {
            loggedOn = host.get("user").equals(user) && host.get("password").equals(String.valueOf(password));
        }
        return Integer.valueOf(loggedOn ? 0 : 1);
    }

    public Integer OpenSecuredObj(String name, Integer mode, Integer type, String user, SString password)
            throws Exception
    {
        synchronized (Backend.get())
        {
            Node agent = host.find("agent", "name", name);
            boolean open = loggedOn && agent != null && agent.get("user").equals(user)
                    && agent.get("password").equals(String.valueOf(password));
            return Integer.valueOf(open ? 0 : 1);
        }
    }

    public Integer openDir(String path, Integer mode, Integer objType) throws Exception
    {
        return openDir(path, mode, objType, Integer.valueOf(0));
    }

    public Integer openDir(String path, Integer mode, Integer objType, Integer devNo) throws Exception
    {
        dir = null;
        if (!loggedOn)
        {
            return Integer.valueOf(1);
        }
        synchronized (Backend.get())
        {
            dir = path.length() == 0 ? host : find(host, "", path.replace('\\', '/'));
        }
        return Integer.valueOf(dir == null ? 1 : 0);
    }

    private static Node find(Node parent, String parentPath, String path)
    {
        for (Node child : entries(parent))
        {
            String childPath = Backend.join(parentPath, child.get("name"));
            if (childPath.equals(path))
            {
                return child;
            }
            if (path.startsWith(childPath))
            {
                Node found = find(child, childPath, path);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<Node> entries(Node parent)
    {
        List<Node> entries = new ArrayList<Node>();
        for (Node child : parent.children)
        {
            if (child.has("name") && (child.tag.equals("dir") || child.tag.equals("file") || agent(child) != null))
            {
                entries.add(child);
            }
        }
        return entries;
    }

    /** The entries of the open directory. */
    public Integer enumerate(PUADirColl entries, Integer batch) throws Exception
    {
        if (dir == null)
        {
            return Integer.valueOf(1);
        }
        synchronized (Backend.get())
        {
            for (Node child : entries(dir))
            {
                UADir entry = new UADir();
                entry.name = child.get("name");
                entry.obj_type = Integer.valueOf(agent(child) == null ? 0 : agent(child).getInt("type"));
                entry.dev = Integer.valueOf(child.getInt("dev"));
                entries.value.addElement(entry);
            }
        }
        return Integer.valueOf(0);
    }

    /** The agent an entry is or is below, or null. */
    private static Node agent(Node node)
    {
        for (Node n = node; n != null; n = n.parent)
        {
            if (n.tag.equals("agent"))
            {
                return n;
            }
        }
        return null;
    }

    public Integer closeDir() throws Exception
    {
        dir = null;
        return Integer.valueOf(0);
    }
}
