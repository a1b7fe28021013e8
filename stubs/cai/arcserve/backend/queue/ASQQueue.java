// Stand-in for the Unix backup server's client library (cai.arcserve.backend.queue): the job queue of the backup
// server: its jobs, read in batches, and adding, changing and viewing a job's script. A script's kind (its first
// word, as the job script library writes it: BackupJob, RestoreJob) gives the job type; its Comments line the
// job's comments; its JobStatus (HOLD) and its schedule's ExecuteTime the job's status and execute time. Return
// codes: 0 done, 1 failed, 2 not logged on as a user of the server.
package cai.arcserve.backend.queue;

import cai.comm.SessionComm;
import cai.lang.ByteString;
import cai.lang.PByteString;
import cai.lang.PInteger;
import cai.lang.PTime;
import cai.lang.SString;
import cai.lang.Time;
import cai.model.Backend;
import cai.model.Node;

import com.objectspace.jgl.Pair;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ASQQueue
{
    private static final int TAPE_BACKUP = 1;
    private static final int TAPE_RESTORE = 7;
    private static final int GENERIC_JOB = 46;
    private static final Pattern COMMENTS = Pattern.compile("(?m)^\\s{4}Comments = \"(.*)\"$");
    private static final Pattern HOLD = Pattern.compile("(?m)^\\s{4}JobStatus = JobStatus\\.HOLD$");
    private static final Pattern EXECUTE = Pattern.compile("(?m)^\\s+ExecuteTime = @(\\S+)$");

    private boolean good;
    private String user;
    private int place;

    public ASQQueue(SessionComm sessionComm)
    {
    }

    public void constructor(String host) throws Exception
    {
        good = true;
    }

    public Integer good()
    {
        return Integer.valueOf(good ? 1 : 0);
    }

    public void destructor() throws Exception
    {
        good = false;
    }

    public Integer setUser(String name, SString password) throws Exception
    {
        user = Backend.get().login(name, String.valueOf(password)) ? name : null;
        return Integer.valueOf(user == null ? 2 : 0);
    }

    public Integer serverTime(PTime time) throws Exception
    {
        time.value = new Time(System.currentTimeMillis());
        return Integer.valueOf(0);
    }

    public Integer jobEntries() throws Exception
    {
        Backend backend = Backend.get();
        synchronized (backend)
        {
            return Integer.valueOf(backend.root.list("job").size());
        }
    }

    /** The next batch of jobs. */
    public Integer enumLWJobs(PASQLWJobCol jobs, Integer batch) throws Exception
    {
        Backend backend = Backend.get();
        synchronized (backend)
        {
            List<Node> all = backend.root.list("job");
            int to = Math.min(all.size(), place + batch.intValue());
            jobs.value = new Vector();
            for (Node job : all.subList(Math.min(place, to), to))
            {
                jobs.value.addElement(new ASQLWJob(job));
            }
            place = to;
        }
        return Integer.valueOf(0);
    }

    /** Adds a job, owned by the user, ready or held as the script says, to run at its time; its new job ID is set. */
    public Integer addJobFromBuffer2(PInteger jobID, ByteString script) throws Exception
    {
        if (user == null)
        {
            return Integer.valueOf(2);
        }
        Backend backend = Backend.get();
        Node job;
        synchronized (backend)
        {
            int now = (int) (System.currentTimeMillis() / 1000L);
            int position = backend.root.list("job").size() + 1;
            job = backend.root.add("job");
            job.set("id", Integer.valueOf(backend.nextJobId()));
            job.set("number", Integer.valueOf(0));
            job.set("owner", user);
            job.set("position", Integer.valueOf(position));
            job.set("submitted", Integer.valueOf(now));
            setScript(job, script.data());
            jobID.value = Integer.valueOf(job.getInt("id"));
        }
        changed(job, 54);
        return Integer.valueOf(0);
    }

    /** Replaces a job's script; its status and execute time are read from the new script as when it was added. */
    public Integer modifyJobFromBuffer(Integer jobID, ByteString script) throws Exception
    {
        if (user == null)
        {
            return Integer.valueOf(2);
        }
        Backend backend = Backend.get();
        Node job;
        synchronized (backend)
        {
            job = backend.root.find("job", "id", jobID.toString());
            if (job == null)
            {
                return Integer.valueOf(1);
            }
            setScript(job, script.data());
        }
        changed(job, 55);
        return Integer.valueOf(0);
    }

    public Integer viewJob(Integer jobID, PByteString script) throws Exception
    {
        Backend backend = Backend.get();
        synchronized (backend)
        {
            Node job = backend.root.find("job", "id", jobID.toString());
            if (job == null)
            {
                return Integer.valueOf(1);
            }
            script.value = new ByteString(job.text);
        }
        return Integer.valueOf(0);
    }

    private static void setScript(Node job, String script) throws ParseException
    {
        job.set("status", Integer.valueOf(HOLD.matcher(script).find() ? 1 : 0));
        Matcher execute = EXECUTE.matcher(script);
        job.set("execute", Integer.valueOf(!execute.find() ? (int) (System.currentTimeMillis() / 1000L)
                : (int) (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").parse(execute.group(1)).getTime() / 1000L)));
        String kind = script.replaceAll("(?m)^#.*$", "").trim().split("\\s", 2)[0];
        job.set("type", Integer.valueOf(kind.equals("BackupJob") ? TAPE_BACKUP
                : kind.equals("RestoreJob") ? TAPE_RESTORE : GENERIC_JOB));
        Matcher comments = COMMENTS.matcher(script);
        job.set("comments", comments.find() ? comments.group(1).replaceAll("\\\\(.)", "$1") : "");
        job.text = script;
    }

    private static void changed(Node job, int change)
    {
        Vector data = new Vector();
        synchronized (Backend.get())
        {
            data.addElement(new Pair(Integer.valueOf(56), Integer.valueOf(job.getInt("id"))));
            data.addElement(new Pair(Integer.valueOf(change), new ASQLWJob(job)));
        }
        Backend.get().broadcast("queue", data);
    }
}
