// Stand-in for the Unix backup server's client library (cai.arcserve.backend.queue): a job of the job queue
// (status 0 ready, 1 hold, 2 active, 3 done).
package cai.arcserve.backend.queue;

import cai.model.Node;

import java.util.Date;

public class ASQLWJob
{
    public int _jobID;
    public int _jobNumber;
    public int _jobType;
    public String _owner;
    public String _comments;
    public int _jobStatus;
    public Date _dtSubmit;
    public Date _dtExecute;
    public int _jobPosition;

    ASQLWJob(Node job)
    {
        _jobID = job.getInt("id");
        _jobNumber = job.getInt("number");
        _jobType = job.getInt("type");
        _owner = job.get("owner");
        _comments = job.get("comments");
        _jobStatus = job.getInt("status");
        _dtSubmit = new Date(job.getTime("submitted") * 1000L);
        _dtExecute = new Date(job.getTime("execute") * 1000L);
        _jobPosition = job.getInt("position");
    }
}
