// Stand-in for the Unix backup server's client library (cai.arcserve.backend.device): the tape server's call-back
// source: a call-back registered under its handle is sent every change of a device or medium.
package cai.arcserve.backend.device;

import cai.comm.SessionComm;
import cai.model.Backend;

public class cbasms
{
    private Integer handle;

    public cbasms(SessionComm sessionComm)
    {
    }

    public void constructor(String service, String host) throws Exception
    {
        handle = Backend.get().newHandle();
        Backend.get().listen(handle, "device", service);
    }

    public Integer getCBHandle()
    {
        return handle;
    }
}
