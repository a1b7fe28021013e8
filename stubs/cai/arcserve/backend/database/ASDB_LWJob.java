// Stand-in for the Unix backup server's client library (cai.arcserve.backend.database): a job run recorded in the
// database's job history.
package cai.arcserve.backend.database;

import java.util.Date;

public class ASDB_LWJob
{
    public Integer _jobID;
    public String _jobType;
    public Integer _jobTypeID;
    public String _ownerName;
    public String _status;
    public Date _jobStartTime;
    public String _comments;
}
