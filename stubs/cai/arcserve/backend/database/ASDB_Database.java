// Stand-in for the Unix backup server's client library (cai.arcserve.backend.database): a logged-on connection to
// the backup server's database, listing its tapes, hosts, files, job history and registered hosts. Lists read in
// batches keep their place in this connection until their last batch (return code 2; 0: more to come).
package cai.arcserve.backend.database;

import cai.comm.SessionComm;
import cai.lang.PInteger;
import cai.lang.PTime;
import cai.lang.SString;
import cai.lang.Time;
import cai.model.Backend;
import cai.model.Node;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ASDB_Database
{
    /** The job history's results, by their code. */
    private static final List<String> RESULTS = Arrays.asList("Unknown", "Finished", "Cancelled", "Failed",
            "Incompleted", "Active");

    public Integer objectHandler;
    private SessionComm sessionComm;
    private final Map<String, Integer> places = new HashMap<String, Integer>();

    public ASDB_Database()
    {
    }

    public ASDB_Database(SessionComm sessionComm)
    {
        this.sessionComm = sessionComm;
    }

    static void check(Integer objectHandler) throws Exception
    {
        if (objectHandler == null)
        {
            throw new Exception("not connected to the database");
        }
    }

    public void constructor(String host, String user, SString password) throws Exception
    {
        if (Backend.get().login(user, String.valueOf(password)))
        {
            objectHandler = Backend.get().newHandle();
        }
    }

    public Integer connected()
    {
        return Integer.valueOf(objectHandler == null ? 0 : 1);
    }

    public void destructor() throws Exception
    {
        objectHandler = null;
        places.clear();
    }

    public SessionComm getSessionComm()
    {
        return sessionComm;
    }

    public Integer serverTime(PTime time) throws Exception
    {
        check(objectHandler);
        time.value = new Time(System.currentTimeMillis());
        return Integer.valueOf(0);
    }

    /** Hours from UTC. */
    public Integer getServerTimeZone() throws Exception
    {
        check(objectHandler);
        return Integer.valueOf(Backend.get().root.getInt("timezone"));
    }

    /** The tapes not destroyed. */
    public Integer enumerate(PASDB_LWTapeValidColl collection, Integer perBatch, PInteger count) throws Exception
    {
        check(objectHandler);
        collection.value = new Vector();
        Backend backend = Backend.get();
        synchronized (backend)
        {
            for (Node tape : backend.root.list("tape"))
            {
                if (tape.getTime("destroyed") == 0)
                {
                    collection.value.addElement(new ASDB_LWTape(tape));
                }
            }
        }
        count.value = Integer.valueOf(collection.value.size());
        return Integer.valueOf(0);
    }

    /** The hosts of an agent type that have backups. */
    public Integer enumerate(PASDB_LWHostColl collection, Integer agentType, Integer flags) throws Exception
    {
        check(objectHandler);
        collection.value = new Vector();
        Backend backend = Backend.get();
        synchronized (backend)
        {
            for (Node host : backend.root.list("host"))
            {
                if (host.getInt("type") == agentType.intValue() && !backend.sessions(host.get("name")).isEmpty())
                {
                    ASDB_LWHost lwHost = new ASDB_LWHost();
                    lwHost._handle = backend.handle(host);
                    lwHost._hostName = host.get("name");
                    collection.value.addElement(lwHost);
                }
            }
        }
        return Integer.valueOf(0);
    }

    /**
     * Finds backed-up objects by name (* and ?) on a host ("" any) in a directory ("" any) or, with includeSubDir
     * 1, below it, of the backups started by a date (seconds); newest first.
     */
    public Integer enumerate(PASDB_LWDetailColl collection, Integer perBatch, String host, String path,
            String fileName, Integer date, Integer within, Integer ignoreCase, Integer includeSubDir)
            throws Exception
    {
        check(objectHandler);
        List<Backend.Entry> found = Backend.get().find(host, path, fileName, ignoreCase.intValue() != 0,
                includeSubDir.intValue() != 0);
        List<Object> records = new ArrayList<Object>();
        for (Backend.Entry entry : found)
        {
            if (entry.session.getTime("start") <= date.intValue())
            {
                records.add(new ASDB_LWFindDetail().found(entry));
            }
        }
        return batch(collection.value = new Vector(), records, perBatch,
                Arrays.asList("find", host, path, fileName, ignoreCase, includeSubDir).toString());
    }

    /** The job history with a result code (-1 any; 1 Finished, 2 Cancelled, 3 Failed, 4 Incompleted, ...). */
    public Integer enumerate(PASDB_LWJobColl collection, Integer result, Integer withinDays, Integer perBatch,
            PInteger count) throws Exception
    {
        check(objectHandler);
        List<Object> records = new ArrayList<Object>();
        Backend backend = Backend.get();
        synchronized (backend)
        {
            for (Node run : backend.root.list("run"))
            {
                if (result.intValue() == -1 || RESULTS.indexOf(run.get("status")) == result.intValue())
                {
                    ASDB_LWJob job = new ASDB_LWJob();
                    job._jobID = Integer.valueOf(run.getInt("id"));
                    job._jobType = run.get("typename");
                    job._jobTypeID = Integer.valueOf(run.getInt("type"));
                    job._ownerName = run.get("owner");
                    job._status = run.get("status");
                    job._jobStartTime = new Date(run.getTime("start") * 1000L);
                    job._comments = run.get("comments");
                    records.add(job);
                }
            }
        }
        Integer rc = batch(collection.value = new Vector(), records, perBatch, "jobs " + result);
        count.value = Integer.valueOf(collection.value.size());
        return rc;
    }

    /** The hosts registered with the server. */
    public Integer enumerate(PASDB_LWRemoteHostColl collection, Integer perBatch) throws Exception
    {
        check(objectHandler);
        List<Object> records = new ArrayList<Object>();
        Backend backend = Backend.get();
        synchronized (backend)
        {
            for (Node host : backend.root.list("host"))
            {
                ASDB_LWRemoteHost remote = new ASDB_LWRemoteHost();
                remote._hostName = host.get("name");
                remote._hostAddr = host.get("address");
                remote._osType = Integer.valueOf(host.getInt("type"));
                records.add(remote);
            }
        }
        return batch(collection.value = new Vector(), records, perBatch, "remote hosts");
    }

    /** The next batch (all for 0) of a list from the place kept for it: 0 if more are left, else 2. */
    private Integer batch(Vector into, List<Object> records, Integer perBatch, String list)
    {
        Integer kept = places.get(list);
        int from = kept == null ? 0 : kept.intValue();
        int to = perBatch.intValue() <= 0 ? records.size() : Math.min(records.size(), from + perBatch.intValue());
        into.addAll(records.subList(Math.min(from, to), to));
        if (to >= records.size())
        {
            places.remove(list);
            return Integer.valueOf(2);
        }
        places.put(list, Integer.valueOf(to));
        return Integer.valueOf(0);
    }
}
