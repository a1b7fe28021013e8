/*
 * Keeps a cached job-status table for one job current as backend queue notifications arrive, and
 * passes each change on to a management callback. runImpl takes a Vector of (field id, value)
 * pairs, splits it into per-job groups at job-ID markers, and acts on the add, delete, modify and
 * status fields in each group. Each change goes through addJob, modifyJob, deleteJob or
 * modifyJobAs, which edit the shared DataTable and commit it with AcceptChanges. createDataTable
 * or modifyJobAs then builds a one-row table, and notifyClients hands it to the CallBackController
 * as DATA_ADD, DATA_UPDATE or DATA_REMOVE. Adds and deletes read the database through a QmJobQuery
 * that is created on first use.
 */
package com.ca.brightstor.arcserve.provider.queue.socketImpl;

import cai.arcserve.backend.database.ASDB_Database;
import cai.arcserve.backend.queue.ASQLWJob;
import cai.comm.ClientComm;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.UserInfo;
import com.ca.brightstor.arcserve.management.xml.XMLProviderMetaData;
import com.ca.brightstor.arcserve.provider.common.CodeTrans;
import com.ca.brightstor.arcserve.provider.common.CodeUtil;
import com.ca.brightstor.arcserve.provider.common.code.GC_JobResult;
import com.ca.brightstor.arcserve.provider.common.code.GC_JobStatus;
import com.ca.brightstor.arcserve.provider.common.code.GC_JobType;
import com.ca.brightstor.arcserve.provider.queue.data.Job;
import com.ca.brightstor.arcserve.xmlmanagementprovider.AbstractQueryResolver;
import com.ca.brightstor.arcserve.xmlmanagementprovider.AttributeGetterList;
import com.ca.brightstor.arcserve.xmlmanagementprovider.AttributeResolver;
import com.ca.brightstor.arcserve.xmlmanagementprovider.CallBackController;
import com.ca.brightstor.arcserve.xmlmanagementprovider.socket.AbstractBackendCallBack;
import com.objectspace.jgl.Pair;

import java.util.Enumeration;
import java.util.Vector;

import org.apache.log4j.Category;

public class JobStatusCallBack extends AbstractBackendCallBack
{
    Category log;

    /**
     * Field ids that arrive as the first element of each Pair in a notification; runImpl switches
     * on them. Ids with no case there are skipped by its default branch.
     */
    public static final int ASP_FILENAME = 1;
    public static final int ASP_FILESIZE = 2;
    public static final int ASP_BYTESWRITTEN = 3;
    public static final int ASP_PHASE = 4;
    public static final int ASP_NODENAME = 5;
    public static final int ASP_SESSION = 6;

    public static final int ASP_TAPEBYTES = 7;
    public static final int ASP_STATUS = 8;
    public static final int ASP_STATUSLINE = 9;
    public static final int ASP_SOURCEMEDIA = 10;
    public static final int ASP_SOURCEPATH = 11;
    public static final int ASP_SOURCESIZE = 12;
    public static final int ASP_DESTPATH = 13;
    public static final int ASP_EXECTIME = 14;
    public static final int ASP_LASTRESULT = 15;
    public static final int ASP_PERCENTDONE = 16;
    public static final int ASP_TOTALFILES = 17;
    public static final int ASP_KBFROMTAPE = 18;
    public static final int ASP_ESTKBYTES = 19;
    public static final int ASP_BACKUPTIME = 20;
    public static final int ASP_REMAININGTIME = 21;
    public static final int ASP_JOBTYPE = 22;
    public static final int ASP_STARTTIME = 23;
    public static final int ASP_ENDTIME = 24;
    public static final int ASP_NODECOUNT = 25;
    public static final int ASP_TAPENAME = 26;
    public static final int ASP_TAPEID = 27;
    public static final int ASP_TAPESESSION = 28;
    public static final int ASP_TAPESERIAL = 29;
    public static final int ASP_VOLUMES_MISSED = 30;
    public static final int ASP_TAPESEQ = 31;
    public static final int ASP_FILES_MISSED = 32;
    public static final int ASP_NODES_MISSED = 33;
    public static final int ASP_STRIPE_STATUS = 34;
    public static final int ASP_STRIPEID = 35;
    public static final int ASP_ESTFILES = 36;
    public static final int ASP_KBTOTARGET = 37;
    public static final int ASP_KBTOTAPE = 38;
    public static final int ASP_NODEADDRESS = 39;
    public static final int ASP_COMMAND = 40;
    public static final int ASP_KBFROMTARGET = 41;
    public static final int ASP_XFERSIZE = 42;
    public static final int ASP_JOBPHASE = 43;



    public static final int ASP_LONGFILESIZE = 46;
    public static final int ASP_QUEUE_STATUS = 51;
    public static final int ASP_JOB_STATUS = 52;
    public static final int ASP_JOB_DELETE = 53;
    public static final int ASP_JOB_ADD = 54;
    public static final int ASP_JOB_MODIFY = 55;
    public static final int ASP_JOB_ID = 56;
    public static final int ASP_STRIPE_ID = 57;
    public static final int ASP_HOST_ID = 58;
    public static final int ASP_JOB_RUN_STATE = 59;
    /**
     * Sentinel for "not yet set", used for job IDs, status, run state and queue status inside
     * runImpl.
     */
    public static final int RESET = -1;

    ClientComm theClientComm;
    /**
     * Shared cache of job rows, keyed by the JobID column; every edit path ends with AcceptChanges
     * on it.
     */
    DataTable jobStatusInCache;
    CallBackController managementCallback;
    String entityName;
    AbstractQueryResolver resolver;
    XMLProviderMetaData metadata;
    Class queryResolverEntityClass;
    String hostID;
    UserInfo user;
    QmJobQuery jobQuery;
    /**
     * The only job whose add, modify and status notifications this callback acts on; delete
     * notifications are handled for any job ID.
     */
    int currentJobID;

    /**
     * Captures metadata, the attribute-resolver class for entityName, the server host and the user
     * from the resolver once, so later row building and database access do not ask the resolver
     * again.
     */
    JobStatusCallBack(
            DataTable jobStatusInCache
            , CallBackController jobListCallBackController
            , String entityName
            , AbstractQueryResolver resolver
            , ClientComm theClientComm
            , int jobID
            ) throws Exception
    {
        log  = Category.getInstance(this.getClass());
        this.currentJobID = -1;
        this.theClientComm = theClientComm;
        this.jobStatusInCache = jobStatusInCache;
        this.managementCallback = jobListCallBackController;
        this.entityName = entityName;
        this.resolver = resolver;
        this.metadata = resolver.getMetaData();
        this.queryResolverEntityClass = resolver.getAttributeResolverClass(entityName);
        this.hostID = resolver.getServHost();
        this.user = resolver.getUser();
        this.currentJobID = jobID;

    }

    public ClientComm getClientSession()
    {
        return theClientComm;
    }

    /**
     * Returns the live cache object itself rather than a copy.
     */
    public synchronized DataTable getJobStatus()
    {
        return jobStatusInCache;
    }



    /**
     * The Enumeration is shared by the outer and inner loops. Each pass of the outer loop reads
     * one job's fields until the next ASP_JOB_ID. Example: pairs (56,7),(52,s),(56,8),(52,t). In
     * the first pass, 56 sets jobID=7, 52 stores s, and the second 56 sets nextJobID=8, which ends
     * the inner loop. The second pass starts with jobID=8. Data that is not a Vector is ignored.
     */
    public void runImpl(String callbackHeader, Object data)
    {
            log.debug("JobListCallBack header=" + callbackHeader);
            int jobID = RESET;
            int nextJobID = RESET;
            int stripeID = 0;
            int jobStatus = RESET;
            int runState = RESET;
            int queueStatus = RESET;
            String jobListUpdateType = null;
            if (data instanceof Vector) {
                for (Enumeration e = ((Vector) data).elements(); e.hasMoreElements(); ) {
                    // Carries forward the ID that ended the previous group; on the first pass it
                    // is RESET, so the group's first ASP_JOB_ID becomes jobID.
                    jobID = nextJobID;
                    nextJobID = RESET;
                    stripeID = 0;
                    jobStatus = RESET;
                    ASQLWJob lwjob =  null;
                    // fields up to the next job ID belong to the current job
                    do
                    {
                        JobRecord jr;
                        Pair p = (Pair) e.nextElement();
                        int field_id = (Integer) p.first;
                        switch (field_id) {
                            case ASP_QUEUE_STATUS:
                                queueStatus = (Integer) p.second;
                                break;
                            case ASP_JOB_STATUS:
                                jobStatus = (Integer) p.second;
                                // The raw status is translated through CodeTrans before it is
                                // kept; it is later written into the row's Status column.
                                jobStatus = CodeTrans.getGeneralJobCode(CodeTrans.GC_JOB_STATUS, jobStatus,false);
                                break;
                            case ASP_JOB_ID:
                                // The first ID in a group names the group's job; any later one is
                                // the next job's ID, and setting it makes the loop condition
                                // false.
                                if (jobID == RESET) {
                                    jobID = (Integer) p.second;
                                    continue;
                                }
                                else {
                                    nextJobID = (Integer) p.second;
                                    continue;}

                            case ASP_STRIPE_ID:
                                stripeID = (Integer) p.second;
                                continue;

                            case ASP_JOB_ADD:
                                lwjob = (ASQLWJob) p.second;

                                // The add is acted on only for the tracked job. If
                                // updateLastResult succeeds, nothing more is done here. If there
                                // is no database, or the update returns false, a Job built from
                                // the record is put into the cache and sent as DATA_ADD.
                                jr = new JobRecord(hostID,lwjob);
                                if(jr.jobID == currentJobID)
                                {
                                    QmJobQuery qmJobQuery = getJobQuery();
                                    ASDB_Database db =  qmJobQuery.openDB(hostID);
                                    if(db == null || !qmJobQuery.updateLastResult(db, jr))
                                    {
                                        Job jobitem = new Job();

                                        // Type, status and last result are converted from their
                                        // raw codes with CodeUtil before being stored in the Job.
                                        jobitem.setExecTime(jr.status.executionTime.getTime());
                                        jobitem.setJobID(jr.jobID);
                                        jobitem.setJobType(CodeUtil.convertFromUnixCode(GC_JobType.class , jr.jobTypeID));
                                        jobitem.setJobNum(jr.jobNum);
                                        jobitem.setOwner(jr.ownerID);
                                        jobitem.setStatus(CodeUtil.convertFromUnixCode(GC_JobStatus.class , jr.status.statusID));
                                        jobitem.setDescription(jr.comments);
                                        jobitem.setLastResult(CodeUtil.convertFromUnixCode(GC_JobResult.class, jr.status.intValueOfLastResult()));
                                        jobitem.setHost(jr.hostID);

                                        addJob(jobitem);
                                        jobListUpdateType = "DATA_ADD";

                                        notifyClients(jobListUpdateType,
                                                createDataTable(jobitem));
                                    }

                                    // The database handle opened above is released whether or not
                                    // the add path ran; failures while releasing are only printed.
                                    try
                                    {
                                        if(db != null)
                                            db.destructor();
                                    }
                                    catch(Exception ex)
                                    {
                                        ex.printStackTrace();
                                    }

                                }
                                continue;
                            case ASP_JOB_DELETE:
                            {
                                // A record still found in the database for this job is kept in the
                                // cache with its status forced to DONE and sent as DATA_UPDATE.
                                // Otherwise the cached row is removed and sent as DATA_REMOVE;
                                // that Job carries only ID and number, or is null when no row
                                // existed, in which case notifyClients sends nothing.
                                JobRecord dbJr = getJobQuery().getDB2JobRecord(hostID, jobID);
                                if (dbJr != null)
                                {
                                    Job jobitem = new Job();

                                    jobitem.setExecTime(dbJr.status.executionTime.getTime());
                                    jobitem.setJobID(dbJr.jobID);
                                    jobitem.setJobType(CodeUtil.convertFromUnixCode(GC_JobType.class, dbJr.jobTypeID));
                                    jobitem.setJobNum(dbJr.jobNum);
                                    jobitem.setOwner(dbJr.ownerID);
                                    System.out.println("dbJr.status.statusID=" + dbJr.status.statusID );
                                    System.out.println("statusID=" + CodeTrans.getGeneralJobCode(CodeTrans.GC_JOB_STATUS, dbJr.status.statusID, false));
                                    jobitem.setStatus(GC_JobStatus.DONE);
                                    jobitem.setHost(dbJr.hostID);
                                    jobitem.setDescription(dbJr.comments);
                                    jobitem.setLastResult(CodeUtil.convertFromUnixCode(GC_JobResult.class,
                                                       dbJr.status.intValueOfLastResult()));

                                    modifyJob(jobitem);
                                    jobListUpdateType = "DATA_UPDATE";

                                    notifyClients(jobListUpdateType,
                                            createDataTable(jobitem));

                                }
                                else
                                {
                                    Job jobitem = deleteJob(jobID, stripeID);
                                    jobListUpdateType = "DATA_REMOVE";

                                    notifyClients(jobListUpdateType,
                                            createDataTable(jobitem));
                                }


                                // Clearing jobID means a later ASP_JOB_ID in the same group
                                // becomes this group's jobID again instead of ending the group.
                                jobID = RESET;
                            }
                            continue;
                            case ASP_JOB_MODIFY:
                                // Unlike the add case, a modify for the tracked job always
                                // rebuilds the row from the incoming record, without touching the
                                // database.
                                jr = new JobRecord(hostID, (ASQLWJob) p.second);
                                if(jr.jobID == currentJobID)
                                {

                                    Job jobitem = new Job();

                                    jobitem.setExecTime(jr.status.executionTime.getTime());
                                    jobitem.setJobID(jr.jobID);
                                    jobitem.setJobType(CodeUtil.convertFromUnixCode(GC_JobType.class , jr.jobTypeID));
                                    jobitem.setJobNum(jr.jobNum);
                                    jobitem.setOwner(jr.ownerID);
                                    jobitem.setStatus(CodeUtil.convertFromUnixCode(GC_JobStatus.class , jr.status.statusID));
                                    jobitem.setHost(jr.hostID);
                                    jobitem.setDescription(jr.comments);
                                    jobitem.setLastResult(CodeUtil.convertFromUnixCode(GC_JobResult.class, jr.status.intValueOfLastResult()));

                                    modifyJob(jobitem);
                                    jobListUpdateType = "DATA_UPDATE";

                                    notifyClients(jobListUpdateType,
                                            createDataTable(jobitem));
                                }

                                continue;
                            case ASP_JOB_RUN_STATE:
                                // After the run state is stored, control falls through into
                                // default, which continues with the next pair.
                                runState = (Integer) p.second;
                             default:
                                continue;
                        }
                    }
                    while (nextJobID == RESET && e.hasMoreElements());
                    // A status change is applied only when the group contained ASP_JOB_STATUS and
                    // belongs to the tracked job; modifyJobAs returns null when no cached row
                    // matches, and notifyClients then sends nothing.
                    if (jobStatus != RESET)
                    {
                        if( currentJobID == jobID)
                        {
                            DataTable o = modifyJobAs(jobID, stripeID, jobStatus);
                            jobListUpdateType = "DATA_UPDATE";
                            notifyClients(jobListUpdateType, o);
                        }

                    }
                }
                // Commits once more after all groups are handled, even when the Vector was empty.
                jobStatusInCache.AcceptChanges();
            }
            
    }

    /**
     * Wraps the single Job in an iterator inside an SQLResult so the resolver can build a "Jobs"
     * result table from it. If CreateResultTable throws, retDataTable stays null, the getValue
     * call fails, and the outer catch returns null.
     */
    private DataTable createDataTable(Job job)
    {
        if(job == null)
        {
            log.warn("Null job object is generated!");
            return null;
        }
        try
        {
            Vector vJobs = new Vector();
            vJobs.add(job);
            SQLResult sqlresult = new SQLResult();
            sqlresult.setValue(vJobs.iterator());

            SQLResult retDataTable = null;
            try
            {
                retDataTable = resolver.CreateResultTable("Jobs",
                	resolver.getMetaData(),XMLProviderMetaData.UNIX , resolver,  sqlresult);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
            return (DataTable)retDataTable.getValue();
        }
        catch(Exception ex)
        {
            log.error("fail to invoke job list listener ", ex);
            ex.printStackTrace();
        }
        return null;
    }


     /**
      * Null tables are dropped with a warning, so callers can pass the results of createDataTable
      * or modifyJobAs without checking them. Exceptions from the listener are logged and do not
      * propagate back into runImpl.
      */
     private void notifyClients(String type,  DataTable  o)
     {
        if(o == null)
        {
            log.warn("Null job object is generated!");
            return;
        }
        try
        {
            SQLResult ret = new SQLResult();
            ret.setValue(o);
            log.debug("start to notify clients with JobList change:" + type);
            printRows(o);

            managementCallback.invoke(type, ret);
        }
        catch(Exception ex)
        {
            log.error("fail to invoke job list listener ", ex);
            ex.printStackTrace();
        }

     }

    /**
     * Logs every cell row by row at debug level, then prints the row count to standard output.
     */
    private void printRows(DataTable table)
    {
         for( int i = 0; i < table.getRows().getCount(); i++)
         {
             for(int j = 0; j < table.getColumns().getCount(); j++)
             {
                 log.debug(table.getRows().getItem(i).getItem(j) + "\t");
             }
             log.debug("\r\n");
         }

        System.out.println();
        System.out.println(table.getRows().getCount() + " file(s) selected");
    }

    /**
     * Inserts or replaces the job's row. Any existing row with the same JobID is removed first,
     * and a new row is filled by resolving every full field name for entityName from the Job. This
     * keeps at most one row per JobID for the rows added here.
     */
    void addJob(Job jobitem)
    {
        DataRow resRow = null;
        try
        {
            String entityCondition = "JobID=" + jobitem.getJobID();
            try
            {
                // Indexing an empty Select result throws; the empty catch treats that as "no
                // existing row".
                resRow = jobStatusInCache.Select(entityCondition)[0];
            }
            catch(Exception ex)
            {
            }
            if(resRow != null)
            {
                jobStatusInCache.getRows().Remove(resRow);
            }
            {
                resRow = jobStatusInCache.NewRow();
                String []  tblFields = resolver.CreateFullFieldsList(entityName , metadata);
                AttributeGetterList list = AttributeGetterList.Create(entityName, metadata.getAttributes() ,
                     queryResolverEntityClass);
                AttributeResolver attResolver = new AttributeResolver(list, jobitem);
                for(int j = 0; j < tblFields.length; j++)
                {
                    resRow.setItem(tblFields[j] , attResolver.getValue(tblFields[j]));
                }
                jobStatusInCache.getRows().Add(resRow);
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            // Commits even when building the row failed part way.
            jobStatusInCache.AcceptChanges();
        }
    }

    /**
     * Removes the cached row for jobID and returns a Job holding only its ID and JobNum. If no row
     * matches, the [0] index throws, and the catch returns null. The stripeID argument is not
     * used.
     */
    Job deleteJob(int jobID, int stripeID)
    {

        DataRow resRow = null;
        int jobNum = 0;
        Job ret = null;
        try
        {
            String entityCondition = "JobID=" + jobID;
            resRow = jobStatusInCache.Select(entityCondition)[0];

            if(resRow == null)
            {
                ret = null;
            }
            else
            {
                jobNum = ((Integer)resRow.getItem("JobNum")).intValue();
                jobStatusInCache.getRows().Remove(resRow);
                ret = new Job();
                ret.setJobID(jobID);
                ret.setJobNum(jobNum);
            }

        }
        catch(Exception ex)
        {
            ret = null;
            ex.printStackTrace();
        }
        finally
        {
            jobStatusInCache.AcceptChanges();
        }
        return ret;
    }

    /**
     * Replaces an existing row with one rebuilt from the Job. A job that has no row yet is not
     * added, because the failing Select jumps to the catch before addJob.
     */
    void modifyJob(Job job)
    {
        DataRow resRow = null;
        try
        {
            String entityCondition = "JobID=" + job.getJobID();

                resRow = jobStatusInCache.Select(entityCondition)[0];

            if(resRow != null)
            {
                jobStatusInCache.getRows().Remove(resRow);
                // The row is removed and committed before addJob, so addJob's own lookup finds
                // nothing left to remove.
                jobStatusInCache.AcceptChanges();
                addJob(job);
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        finally 
        {
            jobStatusInCache.AcceptChanges();
        }

    }

    /**
     * Writes statusID into the cached row's Status column. It then returns a fresh table with the
     * entity's full schema and that row added to it, for notifying clients. It returns null when
     * no row matches or building the table fails. The stripeID argument is not used.
     */
    DataTable modifyJobAs(int jobID, int stripeID, int statusID)
    {
        DataRow resRow = null;
        try
        {
            String entityCondition = "JobID=" + jobID;
            resRow = null;
            try
            {
                resRow = jobStatusInCache.Select(entityCondition)[0];
            }
            catch(Exception ex1)
            {
                log.error("Could not find the according job with ID:"+ jobID);
            }
            if(resRow == null)
            {
                return null;
            }
            else
            {
                resRow.BeginEdit();
                resRow.setItem("Status" , statusID);
                resRow.EndEdit();
                
                String []  tblFields = resolver.CreateFullFieldsList(entityName , metadata);
                DataTable o = resolver.CreateResultTableSchema(entityName, tblFields, metadata, XMLProviderMetaData.UNIX);

                o.getRows().Add(resRow);
                o.AcceptChanges();
                return o;
            }
        }
        catch(Exception ex)
        {
            log.error("fail to modify job ", ex);
            ex.printStackTrace();
        }
        finally
        {
            jobStatusInCache.AcceptChanges();
        }
        return null;
    }

	/**
	 * Builds the QmJobQuery on the first call from the host, client session and the user's name
	 * and password, then reuses it for all later database lookups.
	 */
	private QmJobQuery getJobQuery() 
	{
		if(jobQuery == null)
		{
			jobQuery = new QmJobQuery(hostID , theClientComm, user.getName(), user.getPassword());
		}
		return jobQuery;
	}

}
