// Stand-in for the Unix backup server's client library (cai.arcserve.backend.device): a logged-on job of the tape
// server, through which its device groups are reached.
package cai.arcserve.backend.device;

import cai.comm.SessionComm;
import cai.lang.SString;
import cai.model.Backend;
import cai.model.Node;

public class ASMS_Manager_Job
{
    public Integer objectHandler;

    public ASMS_Manager_Job(SessionComm sessionComm)
    {
    }

    static void check(Integer jobHandler) throws Exception
    {
        if (jobHandler == null)
        {
            throw new Exception("not logged on to the tape server");
        }
    }

    public void constructor(String host, String user, SString password) throws Exception
    {
        if (!Backend.get().login(user, String.valueOf(password)))
        {
            throw new Exception("the tape server refuses user " + user);
        }
        objectHandler = Backend.get().newHandle();
    }

    public void destructor() throws Exception
    {
        objectHandler = null;
    }

    public Integer enumerate(PASMS_LW_Group_List groups) throws Exception
    {
        groups.value.clear();
        check(objectHandler);
        Backend backend = Backend.get();
        synchronized (backend)
        {
            for (Node group : backend.root.list("group"))
            {
                ASMS_JLW_Group_Info info = new ASMS_JLW_Group_Info();
                info._handle = backend.handle(group);
                info.groupname_ = group.get("name");
                info.flags_ = Integer.valueOf(group.getInt("flags"));
                info._localJob = Integer.valueOf(group.getInt("localjob"));
                groups.value.addElement(info);
            }
        }
        return Integer.valueOf(0);
    }
}
