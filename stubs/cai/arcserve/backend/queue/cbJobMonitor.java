// Stand-in for the Unix backup server's client library (cai.arcserve.backend.queue): a job's progress call-back
// source: starting to monitor a job sends the call-back registered under its handle the job's progress as (code,
// value) pairs: 5 node, 39 its address, 43 phase, 16 percent done, 1 file, 17 files, 41 KB read, 26 tape name,
// 27 tape ID, 31 sequence, 28 session, 23 start time.
package cai.arcserve.backend.queue;

import cai.comm.SessionComm;
import cai.lang.Time;
import cai.model.Backend;
import cai.model.Node;

import com.objectspace.jgl.Pair;

import java.util.Vector;

public class cbJobMonitor
{
    private Integer handle;
    private String service;

    public cbJobMonitor(SessionComm sessionComm)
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

    public void startMonitor(Integer jobID, Integer stripeID) throws Exception
    {
        Backend backend = Backend.get();
        Vector progress = new Vector();
        synchronized (backend)
        {
            Node job = backend.root.find("job", "id", jobID.toString());
            if (job == null || !job.has("phase"))
            {
                return;
            }
            Node host = backend.host(job.get("node"));
            Node tape = backend.root.find("tape", "name", job.get("tape"));
            add(progress, 5, job.get("node"));
            add(progress, 39, host == null ? "" : host.get("address"));
            add(progress, 43, Integer.valueOf(job.getInt("phase")));
            add(progress, 16, Integer.valueOf(job.getInt("percent")));
            add(progress, 1, job.get("file"));
            add(progress, 17, Integer.valueOf(job.getInt("files")));
            add(progress, 41, Integer.valueOf(job.getInt("kb")));
            if (tape != null)
            {
                add(progress, 26, tape.get("name"));
                add(progress, 27, Integer.valueOf(tape.getInt("id")));
                add(progress, 31, Integer.valueOf(tape.getInt("seq")));
                add(progress, 28, Integer.valueOf(job.getInt("session")));
            }
            add(progress, 23, new Time(job.getTime("execute") * 1000L));
        }
        backend.notify(handle, service, progress);
    }

    private static void add(Vector progress, int code, Object value)
    {
        progress.addElement(new Pair(Integer.valueOf(code), value));
    }

    public void stopMonitor() throws Exception
    {
    }
}
