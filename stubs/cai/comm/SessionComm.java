// Stand-in for the Unix backup server's client library (cai.comm): a session with one service of the backup
// server, through which requests are sent by name and call-backs are registered under the server's handles.
package cai.comm;

import cai.arcserve.backend.device.ASMS_Manager_Job;
import cai.arcserve.backend.device.PASMS_LW_Group_List;
import cai.model.Backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class SessionComm
{
    private final List<Integer> registered = new ArrayList<Integer>();
    private long requestWait;

    SessionComm()
    {
    }

    /** Sends a request with its arguments; the answer is a Vector of the out-values and the return code. */
    public Object requestXDR(String request, Vector arguments) throws Exception
    {
        if (request.equals("ASMS_Manager_Job_enumerate__6"))
        {
            ASMS_Manager_Job job = new ASMS_Manager_Job(this);
            job.objectHandler = (Integer) arguments.elementAt(0);
            PASMS_LW_Group_List groups = new PASMS_LW_Group_List();
            Integer rc = job.enumerate(groups);
            Vector answer = new Vector();
            answer.addElement(groups.value);
            answer.addElement(rc);
            return answer;
        }
        throw new IllegalArgumentException("unknown request " + request);
    }

    public void registerObject(Integer handle, CallBack callBack)
    {
        synchronized (this)
        {
            registered.add(handle);
        }
        Backend.get().register(handle, callBack);
    }

    public void unregisterObject(Integer handle)
    {
        synchronized (this)
        {
            registered.remove(handle);
        }
        Backend.get().unregister(handle);
    }

    /** How long, in milliseconds, a request may wait for its answer. */
    public synchronized void setRequestWait(long milliseconds)
    {
        requestWait = milliseconds;
    }

    synchronized void close()
    {
        for (Integer handle : registered)
        {
            Backend.get().unregister(handle);
        }
        registered.clear();
    }
}
