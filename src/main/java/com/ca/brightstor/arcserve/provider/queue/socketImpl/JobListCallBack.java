/*
 * Keeps a cached job-list DataTable in step with job events pushed from the backend, and forwards
 * each change to a management callback. runImpl walks a Vector of field-id/value Pairs and groups
 * them into per-job records, starting a new record at each later ASP_JOB_ID. For add, modify,
 * delete and status events it calls addJob, modifyJob, deleteJob or modifyJobAs to edit the cache.
 * Each edit yields a one-row DataTable, which notifyClients wraps in an SQLResult and passes to
 * the controller tagged DATA_ADD, DATA_UPDATE or DATA_REMOVE. runImpl and getJobList are
 * synchronized on the same instance, so cache reads and event processing do not interleave.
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

public class JobListCallBack extends AbstractBackendCallBack {
    Category log = Category.getInstance(this.getClass());
    /**
     * Field identifiers carried in the first element of each Pair that runImpl receives; its
     * switch acts only on the job-level IDs from ASP_QUEUE_STATUS to ASP_JOB_RUN_STATE except
     * ASP_HOST_ID, and any other ID passes through with no effect.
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
     * Sentinel meaning "no value seen yet" for job IDs and status codes while a record is being
     * parsed.
     */
    public static final int RESET = -1;
    /**
     * Shared cache of job rows; every edit path ends with AcceptChanges so the table holds no
     * pending row changes between events.
     */
    ClientComm theClientComm;
    DataTable jobListInCache;
    CallBackController managementCallback;
    String entityName;
    AbstractQueryResolver resolver;
    XMLProviderMetaData metadata;
    Class queryResolverEntityClass;
    String hostID;
    UserInfo user;
    /**
     * Created lazily by getJobQuery on first use and then reused for later events.
     */
    QmJobQuery jobQuery;
    
    /**
     * Metadata, the attribute resolver class, host ID and user are read from the resolver once
     * here, and every later row build and database query reuses them.
     */
    JobListCallBack(DataTable jobListInCache, CallBackController jobListCallBackController, String entityName, AbstractQueryResolver resolver, ClientComm theClientComm)
        throws Exception
    {
        this.theClientComm = theClientComm;
        this.jobListInCache = jobListInCache;
        managementCallback = jobListCallBackController;
        this.entityName = entityName;
        this.resolver = resolver;
        metadata = resolver.getMetaData();
        queryResolverEntityClass = resolver.getAttributeResolverClass(entityName);
        hostID = resolver.getServHost();
        user = resolver.getUser();
    }

    public ClientComm getClientSession()
    {
        return theClientComm;
    }

    public synchronized DataTable getJobList()
    {
        return jobListInCache;
    }

    /**
     * Parses one backend event; a Vector payload may describe several jobs in sequence, and any
     * other payload type is ignored without touching the cache.
     */
    public synchronized void runImpl(String header, Object data)
    {
        log.debug((new StringBuilder()).append("JobListCallBack header=").append(header).toString());
        // The local copy has the same value as the class constant, so the comparisons below behave
        // the same with either.
        int RESET = -1;
        int nextJobID = RESET;
        int stripeID = 0;
        int jobStatus = RESET;
        int runState = RESET;
        int queueStatus = RESET;
        String jobListUpdateType = null;
        // Example: pairs (56,7),(52,s),(56,9),(52,t) give a first pass with jobID 7 and status s;
        // reading (56,9) stores 9 in nextJobID and ends that pass, and the next pass starts with
        // jobID 9 and status t.
        if(data instanceof Vector)
        {
            Enumeration elements = ((Vector)data).elements();
            while(elements.hasMoreElements()) 
            {
                // The ID read ahead by the previous pass becomes this record's ID; the per-record
                // values are reset so nothing carries over from the previous job.
                int jobID = nextJobID;
                nextJobID = RESET;
                stripeID = 0;
                jobStatus = RESET;
                ASQLWJob lwjob = null;
                // Consume field pairs until the next job ID begins a new record
                do
                {
                    Pair pair = (Pair)elements.nextElement();
                    // The first element of each Pair is an Integer field ID; the second holds an
                    // Integer or, for add and modify events, an ASQLWJob.
                    int field_id = ((Integer)pair.first).intValue();
                    JobRecord jr;
                    switch(field_id)
                    {
                    case ASP_JOB_ID:
                        // The first job ID in a record names the current job; a second one marks
                        // the start of the next record and ends the do-while below.
                        if(jobID == RESET)
                            jobID = ((Integer)pair.second).intValue();
                        else
                            nextJobID = ((Integer)pair.second).intValue();
                        break;

                    case ASP_STRIPE_ID:
                        stripeID = ((Integer)pair.second).intValue();
                        break;

                    case ASP_JOB_STATUS:
                        jobStatus = ((Integer)pair.second).intValue();
                        // The raw status is translated to the general job code before it is kept,
                        // so modifyJobAs writes the translated code into the Status column.
                        jobStatus = CodeTrans.getGeneralJobCode(CodeTrans.GC_JOB_STATUS, jobStatus, false);
                        break;

                    case ASP_QUEUE_STATUS:
                        queueStatus = ((Integer)pair.second).intValue();
                        break;

                    case ASP_JOB_RUN_STATE:
                        runState = ((Integer)pair.second).intValue();
                        break;

                    case ASP_JOB_ADD:
                        lwjob = (ASQLWJob)pair.second;
                        // JobRecord builds the job's fields from the lightweight backend job,
                        // tagged with this callback's host.
                        jr = new JobRecord(hostID, lwjob);
                        QmJobQuery qmJobQuery = getJobQuery();
                        ASDB_Database db = qmJobQuery.openDB(hostID);
                        // The job is cached and announced as DATA_ADD only when no database could
                        // be opened or updateLastResult returns false.
                        if(db == null || !qmJobQuery.updateLastResult(db, jr))
                        {
                            Job jobitem = new Job();
                            jobitem.setExecTime(jr.status.executionTime.getTime());
                            jobitem.setJobID(jr.jobID);
                            jobitem.setJobType((GC_JobType)CodeUtil.convertFromUnixCode(GC_JobType.class, jr.jobTypeID));
                            jobitem.setJobNum(jr.jobNum);
                            jobitem.setOwner(jr.ownerID);
                            jobitem.setStatus((GC_JobStatus)CodeUtil.convertFromUnixCode(GC_JobStatus.class, jr.status.statusID));
                            jobitem.setDescription(jr.comments);
                            jobitem.setLastResult((GC_JobResult)CodeUtil.convertFromUnixCode(GC_JobResult.class, jr.status.intValueOfLastResult()));
                            jobitem.setHost(jr.hostID);
                            addJob(jobitem);
                            jobListUpdateType = "DATA_ADD";
                            notifyClients(jobListUpdateType, createDataTable(jobitem));
                        }
                        // The database handle opened above is released on every path through this
                        // case; a failure while releasing is printed and then ignored.
                        try
                        {
                            if(db != null)
                                db.destructor();
                        }
                        catch(Exception ex)
                        {
                            ex.printStackTrace();
                        }
                        break;

                    case ASP_JOB_DELETE:
                        // A job that still has a database record is kept in the list and marked
                        // DONE; only a job with no record is removed from the cache.
                        JobRecord dbJr = getJobQuery().getDB2JobRecord(hostID, jobID);
                        if(dbJr != null)
                        {
                            Job jobitem = new Job();
                            jobitem.setExecTime(dbJr.status.executionTime.getTime());
                            jobitem.setJobID(dbJr.jobID);
                            jobitem.setJobType((GC_JobType)CodeUtil.convertFromUnixCode(GC_JobType.class, dbJr.jobTypeID));
                            jobitem.setJobNum(dbJr.jobNum);
                            jobitem.setOwner(dbJr.ownerID);
                            // Both status values are only printed; the status written below is
                            // fixed at DONE whatever the record holds.
                            System.out.println((new StringBuilder()).append("dbJr.status.statusID=").append(dbJr.status.statusID).toString());
                            System.out.println((new StringBuilder()).append("statusID=").append(CodeTrans.getGeneralJobCode(CodeTrans.GC_JOB_STATUS, dbJr.status.statusID, false)).toString());
                            jobitem.setStatus(GC_JobStatus.DONE);
                            jobitem.setHost(dbJr.hostID);
                            jobitem.setDescription(dbJr.comments);
                            jobitem.setLastResult((GC_JobResult)CodeUtil.convertFromUnixCode(GC_JobResult.class, dbJr.status.intValueOfLastResult()));
                            modifyJob(jobitem);
                            jobListUpdateType = "DATA_UPDATE";
                            notifyClients(jobListUpdateType, createDataTable(jobitem));
                        } else
                        {
                            // deleteJob returns null when the job is not cached, and then
                            // notifyClients logs a warning and sends nothing.
                            Job jobitem = deleteJob(jobID, stripeID);
                            jobListUpdateType = "DATA_REMOVE";
                            notifyClients(jobListUpdateType, createDataTable(jobitem));
                        }
                        // Clearing the ID lets a following ASP_JOB_ID pair in the same record
                        // become the current job again instead of ending the record.
                        jobID = RESET;
                        break;

                    case ASP_JOB_MODIFY:
                        // Same field mapping as the add case, but the job replaces an existing
                        // cached row and is announced as DATA_UPDATE.
                        jr = new JobRecord(hostID, (ASQLWJob)pair.second);
                        Job jobitem = new Job();
                        jobitem.setExecTime(jr.status.executionTime.getTime());
                        jobitem.setJobID(jr.jobID);
                        jobitem.setJobType((GC_JobType)CodeUtil.convertFromUnixCode(GC_JobType.class, jr.jobTypeID));
                        jobitem.setJobNum(jr.jobNum);
                        jobitem.setOwner(jr.ownerID);
                        jobitem.setStatus((GC_JobStatus)CodeUtil.convertFromUnixCode(GC_JobStatus.class, jr.status.statusID));
                        jobitem.setHost(jr.hostID);
                        jobitem.setDescription(jr.comments);
                        jobitem.setLastResult((GC_JobResult)CodeUtil.convertFromUnixCode(GC_JobResult.class, jr.status.intValueOfLastResult()));
                        modifyJob(jobitem);
                        jobListUpdateType = "DATA_UPDATE";
                        notifyClients(jobListUpdateType, createDataTable(jobitem));
                        break;
                    }
                } while(nextJobID == RESET && elements.hasMoreElements());
                // A status-only change is applied after the whole record is read, so it uses the
                // final jobID and stripeID of that record.
                if(jobStatus != RESET)
                {
                    DataTable table = modifyJobAs(jobID, stripeID, jobStatus);
                    jobListUpdateType = "DATA_UPDATE";
                    notifyClients(jobListUpdateType, table);
                }
            }
            // Commits any row changes still pending after the whole payload has been handled.
            jobListInCache.AcceptChanges();
        }
    }

    /**
     * Builds a one-row "Jobs" result table from a Job through the resolver's UNIX-format table
     * builder; a null job, or any exception along the way, including a builder failure that leaves
     * retDataTable null, gives null.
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
            java.util.Vector vJobs = new Vector();
            vJobs.add(job);
            SQLResult sqlresult = new SQLResult();
            sqlresult.setValue(vJobs.iterator());
            SQLResult retDataTable = null;
            try
            {
                retDataTable = resolver.CreateResultTable("Jobs", resolver.getMetaData(), XMLProviderMetaData.UNIX, resolver, sqlresult);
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
     * A null table is logged and skipped; otherwise an exception raised by the controller is
     * logged and not rethrown, so one failed notification does not stop processing of the event.
     */
    private void notifyClients(String type, DataTable table)
    {
        if(table == null)
        {
            log.warn("Null job object is generated!");
            return;
        }
        try
        {
            SQLResult ret = new SQLResult();
            ret.setValue(table);
            log.debug((new StringBuilder()).append("start to notify clients with JobList change:").append(type).toString());
            printRows(table);
            // The type string is the update tag chosen in runImpl: DATA_ADD, DATA_UPDATE or
            // DATA_REMOVE.
            managementCallback.invoke(type, ret);
        }
        catch(Exception ex)
        {
            log.error("fail to invoke job list listener ", ex);
            ex.printStackTrace();
        }
    }

    /**
     * Writes each cell to the debug log, then prints the row count to standard output whatever the
     * log level.
     */
    private void printRows(DataTable table)
    {
        for(int i = 0; i < table.getRows().getCount(); i++)
        {
            for(int j = 0; j < table.getColumns().getCount(); j++)
                log.debug((new StringBuilder()).append(table.getRows().getItem(i).getItem(j)).append("\t").toString());

            log.debug("\r\n");
        }

        System.out.println();
        System.out.println((new StringBuilder()).append(table.getRows().getCount()).append(" file(s) selected").toString());
    }

    /**
     * Inserts the job into the cache, first removing any row with the same JobID so that adding an
     * already cached job replaces its row.
     */
    void addJob(Job jobitem)
    {
        try
        {
            String entityCondition = (new StringBuilder()).append("JobID=").append(jobitem.getJobID()).toString();
            DataRow resRow = null;
            try
            {
                // If the lookup finds no row or throws, the empty catch leaves resRow null and no
                // row is removed.
                resRow = jobListInCache.Select(entityCondition)[0];
            }
            catch(Exception ex) { }
            if(resRow != null)
                jobListInCache.getRows().Remove(resRow);
            resRow = jobListInCache.NewRow();
            // Every field of the entity's full field list is filled by reading the matching
            // attribute from the Job through an AttributeResolver built from the metadata.
            String tblFields[] = resolver.CreateFullFieldsList(entityName, metadata);
            AttributeGetterList list = AttributeGetterList.Create(entityName, metadata.getAttributes(), queryResolverEntityClass);
            AttributeResolver attResolver = new AttributeResolver(list, jobitem);
            for(int j = 0; j < tblFields.length; j++)
                resRow.setItem(tblFields[j], attResolver.getValue(tblFields[j]));

            jobListInCache.getRows().Add(resRow);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            return;
        }
        finally
        {
            // Runs on success and after a failure, so a partial edit is committed as well.
            jobListInCache.AcceptChanges();
        }
    }

    /**
     * Removes the cached row for jobID and returns a minimal Job holding only the ID and JobNum,
     * enough to build the removal notice; stripeID plays no part in the lookup.
     */
    Job deleteJob(int jobID, int stripeID)
    {
        try
        {
            String entityCondition = (new StringBuilder()).append("JobID=").append(jobID).toString();
            // If no row matches, the failed lookup is caught below and the method returns null.
            DataRow resRow = jobListInCache.Select(entityCondition)[0];
            if(resRow == null)
                return null;
            // JobNum is read before the row is removed, because the row's values are needed for
            // the returned Job.
            int jobNum = ((Integer)resRow.getItem("JobNum")).intValue();
            jobListInCache.getRows().Remove(resRow);
            Job ret = new Job();
            ret.setJobID(jobID);
            ret.setJobNum(jobNum);
            return ret;
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            jobListInCache.AcceptChanges();
        }
        return null;
    }

    /**
     * Replaces a cached row with the job's current values; a job that is not already cached is
     * neither added nor changed.
     */
    void modifyJob(Job job)
    {
        try
        {
            String entityCondition = (new StringBuilder()).append("JobID=").append(job.getJobID()).toString();
            DataRow resRow = jobListInCache.Select(entityCondition)[0];
            if(resRow != null)
            {
                jobListInCache.getRows().Remove(resRow);
                // Committing the removal first means that addJob's own lookup finds no row for
                // this JobID and goes straight to adding the new one.
                jobListInCache.AcceptChanges();
                addJob(job);
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            jobListInCache.AcceptChanges();
        }
    }

    /**
     * Sets only the Status column of the cached row and returns a single-row table with the full
     * field schema holding that row; it returns null when the job is not cached or an error
     * occurs.
     */
    DataTable modifyJobAs(int jobID, int stripeID, int statusID)
    {
        try
        {
            String entityCondition = (new StringBuilder()).append("JobID=").append(jobID).toString();
            DataRow resRow = null;
            try
            {
                resRow = jobListInCache.Select(entityCondition)[0];
            }
            catch(Exception ex)
            {
                log.error((new StringBuilder()).append("Could not find the according job with ID:").append(jobID).toString());
            }
            if(resRow == null)
                return null;
            resRow.BeginEdit();
            // statusID arrives already translated by CodeTrans in runImpl.
            resRow.setItem("Status", Integer.valueOf(statusID));
            resRow.EndEdit();
            String tblFields[] = resolver.CreateFullFieldsList(entityName, metadata);
            // The schema comes from the same full field list used by addJob, so the notice has the
            // same columns as the cached rows.
            DataTable table = resolver.CreateResultTableSchema(entityName, tblFields, metadata, XMLProviderMetaData.UNIX);
            table.getRows().Add(resRow);
            table.AcceptChanges();
            return table;
        }
        catch(Exception ex)
        {
            log.error("fail to modify job ", ex);
            ex.printStackTrace();
        }
        finally
        {
            jobListInCache.AcceptChanges();
        }
        return null;
    }

    /**
     * Not synchronized itself; in this class it is only called from runImpl, which holds the
     * instance lock, so only one QmJobQuery is created and then reused.
     */
    private QmJobQuery getJobQuery()
    {
        if(jobQuery == null)
            jobQuery = new QmJobQuery(hostID, theClientComm, user.getName(), user.getPassword());
        return jobQuery;
    }
}
