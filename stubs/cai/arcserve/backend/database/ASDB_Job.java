// Stand-in for the Unix backup server's client library (cai.arcserve.backend.database): a job run of the job
// history, found by its job ID and stripe, or by its job number.
package cai.arcserve.backend.database;

import cai.comm.SessionComm;
import cai.lang.PInteger;
import cai.lang.PString;
import cai.model.Backend;
import cai.model.Node;

public class ASDB_Job
{
    private Node run;

    public ASDB_Job(SessionComm sessionComm)
    {
    }

    public void constructor(Integer objectHandler, Integer jobID, Integer stripe) throws Exception
    {
        find(objectHandler, "id", jobID);
    }

    public void constructor(Integer objectHandler, Integer jobNumber, String host) throws Exception
    {
        find(objectHandler, "number", jobNumber);
    }

    private void find(Integer objectHandler, String attribute, Integer value) throws Exception
    {
        ASDB_Database.check(objectHandler);
        Backend backend = Backend.get();
        synchronized (backend)
        {
            run = backend.root.find("run", attribute, value.toString());
        }
    }

    public Integer exists()
    {
        return Integer.valueOf(run == null ? 0 : 1);
    }

    /** Times in seconds. */
    public Integer get(PInteger jobID, PInteger startTime, PInteger endTime, PInteger missedNodes,
            PInteger missedVolumes, PInteger missedFiles, PString comments, PString setName, PString ownerName,
            PString status, PString jobType) throws Exception
    {
        jobID.value = Integer.valueOf(run.getInt("id"));
        startTime.value = Integer.valueOf(run.getTime("start"));
        endTime.value = Integer.valueOf(run.getTime("end"));
        missedNodes.value = Integer.valueOf(run.getInt("missednodes"));
        missedVolumes.value = Integer.valueOf(run.getInt("missedvolumes"));
        missedFiles.value = Integer.valueOf(run.getInt("missedfiles"));
        comments.value = run.get("comments");
        setName.value = run.get("set");
        ownerName.value = run.get("owner");
        status.value = run.get("status");
        jobType.value = run.get("typename");
        return Integer.valueOf(0);
    }

    public void destructor() throws Exception
    {
        run = null;
    }
}
