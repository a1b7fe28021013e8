// Stand-in for the Unix backup server's client library (cai.arcserve.backend.database): a host to register with
// the backup server.
package cai.arcserve.backend.database;

import cai.comm.SessionComm;
import cai.model.Backend;
import cai.model.Node;

public class ASDB_RemoteHost
{
    private Node host;

    public ASDB_RemoteHost(SessionComm sessionComm)
    {
    }

    public void constructor(Integer objectHandler) throws Exception
    {
        ASDB_Database.check(objectHandler);
    }

    public Integer set(String name, String address, Integer flags, Integer status, Integer platform,
            String osDescription, String osVersion, String hardware, Integer options) throws Exception
    {
        host = new Node("host");
        host.set("name", name);
        host.set("address", address);
        host.set("type", platform);
        host.set("os", osDescription + " " + osVersion);
        host.set("hardware", hardware);
        return Integer.valueOf(0);
    }

    /** 0 when added, 1 when a host of that name is registered already. */
    public Integer add() throws Exception
    {
        Backend backend = Backend.get();
        synchronized (backend)
        {
            if (backend.host(host.get("name")) != null)
            {
                return Integer.valueOf(1);
            }
            host.parent = backend.root;
            backend.root.children.add(host);
        }
        return Integer.valueOf(0);
    }

    public void destructor() throws Exception
    {
        host = null;
    }
}
