// Stand-in for the Unix backup server's client library (cai.arcserve.backend.queue): the job queue's call-back
// source: while monitoring, a call-back registered under its handle is sent every job added (pairs 56 job ID, 54
// job), modified (56, 55 job) or run and gone to the job history (56, 53).
package cai.arcserve.backend.queue;

import cai.comm.SessionComm;
import cai.model.Backend;

public class cbJobQueue
{
    private Integer handle;
    private String service;

    public cbJobQueue(SessionComm sessionComm)
    {
    }

    public void constructor(String service, String host) throws Exception
    {
        this.service = service;
        handle = Backend.get().newHandle();
    }

    public Integer Exists()
    {
        return Integer.valueOf(handle == null ? 0 : 1);
    }

    public Integer getCBHandle()
    {
        return handle;
    }

    public void startMonitor() throws Exception
    {
        Backend.get().listen(handle, "queue", service);
    }

    public void stopMonitor() throws Exception
    {
        Backend.get().stopListening(handle);
    }

    public void destructor() throws Exception
    {
        stopMonitor();
        handle = null;
    }
}
