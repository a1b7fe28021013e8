// Stand-in for the Unix backup server's client library (cai.arcserve.backend.usb): the backup server's list of
// hosts with a universal agent, by platform code.
package cai.arcserve.backend.usb;

import cai.comm.SessionComm;
import cai.model.Backend;
import cai.model.Node;

public class UAHostList
{
    public UAHostList(SessionComm sessionComm)
    {
    }

    public void constructor() throws Exception
    {
    }

    public Integer openHostList(Integer platform) throws Exception
    {
        return Integer.valueOf(0);
    }

    /** The hosts of a platform. */
    public Integer enumerate(Integer platform, PUAHostColl hosts, Integer total) throws Exception
    {
        Backend backend = Backend.get();
        synchronized (backend)
        {
            for (Node host : backend.root.list("host"))
            {
                if (host.getInt("type") == platform.intValue())
                {
                    hosts.value.addElement(new UAHost(host));
                }
            }
        }
        return Integer.valueOf(0);
    }
}
