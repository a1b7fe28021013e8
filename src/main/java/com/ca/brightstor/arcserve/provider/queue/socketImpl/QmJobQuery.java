/*
 * Gathers job records from a remote job queue and a job database reached through XDR sessions of a
 * shared client connection, and manages callback objects that push queue or per-job monitor events
 * to a caller. getJobList enumerates queue jobs in batches and opens the database. It then drops
 * repeat jobs whose matching database record is no longer active, and adds database records
 * filtered by status and age, skipping any job ID already taken from the queue. Sessions are
 * cached per host and session name in scTable, and callback objects per host and service in
 * cbTable, so repeated registrations reuse them. openDB must run before updateLastResult, because
 * the latter reads the session that openDB stores in scDB.
 */
package com.ca.brightstor.arcserve.provider.queue.socketImpl;

import cai.arcserve.backend.database.ASDB_Database;
import cai.arcserve.backend.database.ASDB_Job;
import cai.arcserve.backend.database.ASDB_LWJob;
import cai.arcserve.backend.database.PASDB_LWJobColl;
import cai.arcserve.backend.logger.ASLOG;
import cai.arcserve.backend.logger.CBQuery;
import cai.arcserve.backend.queue.ASQLWJob;
import cai.arcserve.backend.queue.ASQQueue;
import cai.arcserve.backend.queue.PASQLWJobCol;
import cai.arcserve.backend.queue.cbJobMonitor;
import cai.arcserve.backend.queue.cbJobQueue;
import cai.comm.CallBack;
import cai.comm.ClientComm;
import cai.comm.SessionComm;
import cai.lang.PInteger;
import cai.lang.PString;
import cai.lang.PTime;
import cai.lang.SString;
import cai.util.Debug;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.provider.common.CodeUtil;
import com.ca.brightstor.arcserve.provider.common.code.GC_JobResult;
import com.ca.brightstor.arcserve.provider.common.code.GC_JobStatus;
import com.ca.brightstor.arcserve.provider.common.code.GC_JobType;
import com.ca.brightstor.arcserve.provider.queue.data.Job;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Only getJobQueue is synchronized; the Hashtable fields are synchronized collections, while scDB
 * and the last-queue fields are plain fields overwritten by each call that sets them.
 */
public final class QmJobQuery
{
    /**
     * max jobs to return in a single enum call.
     * 
     */
    public static final int MAX_BATCH_SIZE = 50;

    /**
     * These are session names passed to openSessionXDR; getSessionComm keys its cache by host plus
     * one of these names, as in "hostA.pxy_queue".
     */
    public static final String LOGGER_SESSION = "logclnt";

    public static final String QUEUE_SESSION = "pxy_queue";

    public static final String DATABASE_SESSION = "asdb_unix";

    /** realtime RPC callback */
    public static final String QUEUE_CALLBACK_SESSION = "CBQueue";

    /**
     * Service strings form the second half of cbTable keys, as in "hostA.queue".
     */
    public static final String QUEUE_CALLBACK_SERVICE = "queue";

    public static final String MONITOR_CALLBACK_SERVICE = "job_monitor";

    /**
     * SS_ values equal the literal status numbers getJobList passes to enumerate: 1 for completed,
     * 4 for incompleted, 2 for cancelled, 3 for failed, and both 0 and 5 for unknown.
     */
    public static final int SS_UNKNOWN = 0;
    public static final int SS_FINISHED = 1;
    public static final int SS_CANCELLED = 2;
    public static final int SS_FAILED = 3;
    public static final int SS_INCOMPLETE = 4;
    public static final int SS_INPROGRESS = 5;

    public static final int ASQ_SUCCESS = 0;
    public static final int ASQ_FAILURE = 1;
    public static final int ASQ_NOT_OWNER = 2;

    public static final int LOG_QUERY_SUSPEND = 0;
    public static final int LOG_QUERY_RESUME = 1;
    public static final int LOG_QUERY_VIEW = 2;
    public static final int LOG_QUERY_CLOSE = 3;
    public static final int LOG_QUERY_MESSAGE = 4;

    public static final int LOG_QPAIR_FILENAME = 0;
    public static final int LOG_QPAIR_FROM_JOBID = 1;
    public static final int LOG_QPAIR_TO_JOBID = 2;
    public static final int LOG_QPAIR_SESSION_ID = 3;
    public static final int LOG_QPAIR_STRIPING_ID = 4;
    public static final int LOG_QPAIR_ISMONITORED = 7;
    public static final int LOG_QPAIR_NUMBER_OF_QUERY = 8;
    public static final int LOG_QPAIR_REFERENCE = 9;
    public static final int LOG_QPAIR_STARTLINE = 10;

    public static final int LOG_NO_CONNECTION = -1;
    public static final int LOG_INVALID_ARGUMENT = -2;
    public static final int LOG_NOT_SUPPORTED = -3;
    public static final int LOG_NO_PERMISSION = -4;
    public static final int LOG_SYSTEM_ERROR = -5;
    public static final int LOG_BUSY = -6;
    public static final int LOG_END_OF_DATA = -7;
    public static final int LOG_PROBLEM = -8;
    public static final int LOG_EOD = 5;

    public static final int EL_OK = 0;
    public static final int EL_NO_CONNECTION = 1;
    public static final int EL_NO_PERMISSION = 4;

    SessionComm sc;
    ClientComm cc;
    String user;
    String pass;
    String host;

    /**
     * scTable maps "host.session" to an open SessionComm; cbTable maps "host.service" to a
     * cbJobMonitor or cbJobQueue, the type depending on which registerCallBack overload stored it.
     */
    Hashtable scTable = new Hashtable();
    Hashtable cbTable = new Hashtable();
    /**
     * Maps hostID to a Long offset from calcServerTimeDelta, refreshed on each successful openDB;
     * destroy() clears it and then sets it to null.
     */
    Hashtable serverTimeDeltaTable;

    ASLOG aslog;

    CBQuery query;

    Integer queryHandle;

    Integer conn;

    /**
     * Set by a successful getJobQueue and cleared when it fails or on destroy().
     */
    String lastQueueHost;

    ASQQueue lastQueue;

    /**
     * Session opened by the latest openDB call; updateLastResult builds its ASDB_Job on this
     * session rather than on one taken from its db argument.
     */
    SessionComm scDB;

    /**
     * Only stores connection details; no session is opened until a query or registration method
     * runs, and pass is wrapped in a new SString each time a queue or database object is
     * constructed.
     */
    public QmJobQuery(String host, ClientComm cc, String user, String pass)
    {
        this.cc = cc;
        this.user = user;
        this.pass = pass;
        this.host = host;
        this.serverTimeDeltaTable = new Hashtable();
    }

    /**
     * Looks up one job in the database of hostID and builds a JobRecord from it. Returns null when
     * the database cannot be opened, when getSessionComm yields no session, when the job does not
     * exist or when any call throws; exceptions are printed, not rethrown. The database object
     * comes from openDB on a fresh session, while ASDB_Job uses the cached session from
     * getSessionComm with a 6000 wait, which only applies if this call is the first to open that
     * session.
     */
    public JobRecord getDB2JobRecord(String hostID, int jobID)
    {
        JobRecord jr = null;
        ASDB_Database db = openDB(hostID);
        if (db != null)
        {
            try
            {
                SessionComm sc = getSessionComm(hostID, QmJobQuery.DATABASE_SESSION, this.cc, 6000);
                if (sc == null)
                {
                    return null;
                }
                ASDB_Job job = new ASDB_Job(sc);
                job.constructor(db.objectHandler, new Integer(jobID), new Integer(0));
                // exists() of 0 means no such job, so jr stays null and null is returned after the
                // database is released.
                Integer exts = job.exists();
                if (exts.intValue() != 0)
                {
                    PInteger id = new PInteger();
                    PInteger nJobStartTime = new PInteger();
                    PInteger nJobEndTime = new PInteger();
                    PInteger missedNodes = new PInteger();
                    PInteger missedVolumes = new PInteger();
                    PInteger missedFiles = new PInteger();
                    PString comments = new PString();
                    PString setName = new PString();
                    PString ownerName = new PString();
                    PString status = new PString();
                    PString jobType = new PString();

                    // Output holders are filled in place; only id, jobType, ownerName, status,
                    // start time and comments reach the record.
                    job.get(id, nJobStartTime, nJobEndTime, missedNodes, missedVolumes, missedFiles, comments,
                            setName, ownerName, status, jobType);

                    jr = new JobRecord(hostID, id.value.intValue(), jobType.value, ownerName.value, status.value,
                            nJobStartTime.value.longValue(), comments.value);

                    int serverOffsetMS = 0;
                    try
                    {
                        Integer servrTimeZone = db.getServerTimeZone();
                        // The server value is multiplied by 3,600,000, so it is treated as a count
                        // of hours; if the call throws the offset stays 0.
                        serverOffsetMS = servrTimeZone.intValue() * 60 * 60 * 1000;
                    }
                    catch (Exception ex)
                    {
                        // server time zone unavailable, assume no offset
                    }
                    TimeZone tz = TimeZone.getDefault();
                    int clientOffsetMS = tz.getRawOffset();

                    // Example: a client raw offset of 3,600,000 ms and a server value of 2 give
                    // (3,600,000 + 7,200,000) * -1 = -10,800,000 ms, which is handed to adjustTime
                    // with the raw start time.
                    Integer serverTimeDelta = new Integer((clientOffsetMS + serverOffsetMS) * -1);

                    jr.adjustTime(nJobStartTime.value.longValue(), serverTimeDelta);

                    // Runs only when the job exists and every earlier step succeeded; an exception
                    // before it goes straight to the catch below.
                    job.destructor();

                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // The database is released in its own try, so a failure in the lookup above still
            // reaches db.destructor().
            try
            {
                db.destructor();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return jr;
    }

    /**
     * Opens a new queue session on this.host on every call, binds it to the queue of hostID and
     * sets the stored credentials. Synchronized on this object, so concurrent callers update
     * lastQueue and lastQueueHost one at a time. Returns null on any failure after clearing both
     * fields.
     */
    public synchronized ASQQueue getJobQueue(String hostID)
    {
        SessionComm sc = this.cc.openSessionXDR(QmJobQuery.QUEUE_SESSION, this.host);
        ASQQueue jobQueue = null;
        jobQueue = new ASQQueue(sc);
        try
        {
            jobQueue.constructor(hostID);

            // A good() of 0 is turned into an exception, so the single catch below handles it like
            // any other construction failure.
            if (jobQueue.good().intValue() == 0)
            {
                throw new Exception("Construction: Bad Queue");
            }
            jobQueue.setUser(this.user, new SString(this.pass));
            this.lastQueue = jobQueue;
            this.lastQueueHost = hostID;
            // try serverTime method
            try
            {
                PTime ptime = new PTime();
                long start = System.currentTimeMillis();
                jobQueue.serverTime(ptime);
                long end = System.currentTimeMillis();
            }
            catch (Exception te)
            {
                // server time is optional
            }
            return jobQueue;
        }
        catch (Exception e)
        {
            Debug.out(1048576, e.getMessage());
            this.lastQueue = null;
            this.lastQueueHost = null;
            return null;
        }
    }

    /**
     * Copies tail's elements onto the end of head in order, null elements included; does nothing
     * if either vector is null and never changes tail.
     */
    public static void appendVector(Vector head, Vector tail)
    {
        if (tail == null || head == null)
        {
            return;
        }
        for (int i = 0; i < tail.size(); i++)
        {
            head.addElement(tail.elementAt(i));
        }
    }

    /**
     * Opens a fresh database session on this.host and stores it in scDB even when the connection
     * then fails, then connects to the database of hostID with the stored credentials. Returns
     * null if connected() reports 0 or construction throws. On success it also measures the server
     * clock and caches the offset per hostID; that step is optional and its failure does not fail
     * the open.
     */
    public ASDB_Database openDB(String hostID)
    {
        this.scDB = this.cc.openSessionXDR(QmJobQuery.DATABASE_SESSION, this.host);
        ASDB_Database db = new ASDB_Database(scDB);
        try
        {
            db.constructor(hostID, this.user, new SString(this.pass));
            if (db.connected().intValue() == 0)
            {
                System.out.println("Construction: DB not exists");
                return null;
            }
            // try serverTime method
            try
            {
                PTime ptime = new PTime();
                long start = System.currentTimeMillis();
                db.serverTime(ptime);
                long end = System.currentTimeMillis();
                // A null time leaves any earlier cached delta for hostID in place.
                if (ptime.value != null)
                {
                    // After destroy() the table is null, so the put below throws into the catch
                    // and nothing is cached.
                    long delta = calcServerTimeDelta(ptime.value.getTime(), start, end);
                    this.serverTimeDeltaTable.remove(hostID);
                    this.serverTimeDeltaTable.put(hostID, new Long(delta));
                }
            }
            catch (Exception te)
            {
                // server time is optional
            }
        }
        catch (Exception e)
        {
            Debug.out(1048576, e.getMessage());
            db = null;
        }
        return db;
    }

    /**
     * Check ASDB_Job for execution and final result data. Modify jobinfo if repeat job.
     * 
     * @param db
     *            open database session returned from <code>openDB()</code>
     * @param job
     *            JobRecord with hostID, jobID and jobStatus fields set
     * @return true if the database record matches the job and is not active
     */
    public boolean updateLastResult(ASDB_Database db, JobRecord job)
    {
        return updateLastResult(db, job, false);
    }

    /**
     * Check ASDB_Job for execution and final result data. Modify jobinfo if repeat job.
     * 
     * @param db
     *            open database session returned from <code>openDB()</code>
     * @param job
     *            JobRecord with hostID, jobID and jobStatus fields set
     * @return true if the database record matches the job and is not active
     */
    public boolean updateLastResult(ASDB_Database db, JobRecord job, boolean background)
    {
        // Non-repeatable jobs return false at once, so getJobList always keeps them in its queue
        // list.
        if (!job.isRepeatable())
        {
            return false;
        }
        // check db for job data
        if (job.isReschedulable() && job.jobNum != 0 && this.scDB != null)
        {
            // The lookup needs a reschedulable job, a nonzero jobNum and a session from an earlier
            // openDB call; otherwise the result is false. The row is fetched by jobNum and then
            // compared with jobID, so true means the stored record under that number is this same
            // job and is no longer active.
            PInteger jobID = new PInteger();
            PInteger nJobStartTime = new PInteger();
            PInteger nJobEndTime = new PInteger();
            PInteger missedNodes = new PInteger();
            PInteger missedVolumes = new PInteger();
            PInteger missedFiles = new PInteger();
            PString comments = new PString();
            PString setName = new PString();
            PString ownerName = new PString();
            PString status = new PString();
            PString jobType = new PString();
            try
            {
                ASDB_Job jobDB = new ASDB_Job(this.scDB);
                // If db is null, reading objectHandler throws inside the try, which prints the
                // trace and yields false.
                jobDB.constructor(db.objectHandler, new Integer(job.jobNum), "");
                Integer exts = jobDB.exists();
                if (exts.intValue() == 0)
                {
                    return false;
                }
                jobDB.get(jobID, nJobStartTime, nJobEndTime, missedNodes, missedVolumes, missedFiles, comments,
                        setName, ownerName, status, jobType);
                try
                {
                    // A destructor failure is ignored because the values are already copied into
                    // the output holders.
                    jobDB.destructor();
                }
                catch (Exception e)
                {
                    // ignore destructor failure
                }
                // lastResult is set before the ID check, so even a record with a different job ID
                // updates the job's last result.
                job.status.lastResult = status.value;
                if (jobID != null && jobID.value.intValue() == job.jobID)
                {
                    // A null status is treated like jsActive and returns false, so the caller
                    // keeps the queue entry.
                    if (status.value == null || status.value.equals(JobStatus.jsActive))
                    {
                        return false;
                    }
                    return true;
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Get the JobList from local host only.
     * 
     * @return list of job records for <i>hostID</i>
     */
    public SQLResult getJobList()
    {
        // Uses this.host, every status filter and includes database jobs; MAX_BATCH_SIZE, 50, is
        // passed as the days argument.
        Vector result = getJobList(this.host, true, true, true, true, true, true, QmJobQuery.MAX_BATCH_SIZE);
        List ret = new ArrayList();
        for (Iterator iterator = result.iterator(); iterator.hasNext();)
        {
            // Each JobRecord becomes a Job, with type, status and last result converted by
            // CodeUtil from their raw numbers into the GC_ code classes.
            JobRecord job = ((JobRecord) iterator.next());
            Job jobitem = new Job();
            jobitem.setExecTime(job.status.executionTime.getTime());
            jobitem.setJobID(job.jobID);
            jobitem.setJobType(CodeUtil.convertFromUnixCode(GC_JobType.class, job.jobTypeID));
            jobitem.setJobNum(job.jobNum);
            jobitem.setOwner(job.ownerID);
            jobitem.setStatus(CodeUtil.convertFromUnixCode(GC_JobStatus.class, job.status.statusID));
            jobitem.setHost(job.hostID);
            jobitem.setDescription(job.comments);
            jobitem.setLastResult(CodeUtil.convertFromUnixCode(GC_JobResult.class, job.status.intValueOfLastResult()));
            ret.add(jobitem);

        }
        // getJobList always returns a Vector, so the SQLResult holds a list even when no jobs were
        // found.
        SQLResult sqlresult = new SQLResult();
        sqlresult.setValue(ret);
        return sqlresult;
    }

    /**
     * Get the JobList from <i>hostID</i>
     * 
     * @param hostID
     *            host
     * @param doneJobs
     *            get completed jobs from database
     * @param completed
     *            get completed jobs
     * @param incompleted
     *            get partialy complete jobs
     * @param cancelled
     *            get cancelled jobs
     * @param failed
     *            get failed jobs
     * @param unknown
     *            get unknown status jobs
     * @param days
     *            return jobs completed within this number of days
     * @return list of job records for <i>hostID</i>
     */
    public Vector getJobList(String hostID, boolean doneJobs, boolean completed, boolean incompleted, boolean cancelled,
            boolean failed, boolean unknown, int days)
    {
        // jv is returned on every path, so failures yield a partial or empty list rather than
        // null.
        Vector jv = new Vector();
        ASQQueue jobQueue = getJobQueue(this.host);
        if (jobQueue == null)
        {
            return jv;
        }
        try
        {
            int batchSize, b, jobLeft;
            int numQueueJob = 0;
            try
            {
                // If jobEntries throws, the count stays 0 and no queue jobs are read, but the
                // database part below still runs.
                numQueueJob = jobQueue.jobEntries();
            }
            catch (Exception ex)
            {
                // job count unavailable, no queue jobs are enumerated
            }

            Vector jobCol = new Vector();
            // batchSize is assigned at the top of each pass before the b += batchSize step uses
            // it. Example: 120 queue jobs give three enumLWJobs calls asking for 50, 50 and 20.
            for (b = 0; b < numQueueJob; b += batchSize)
            {
                jobLeft = (numQueueJob - b);
                batchSize = Math.min(jobLeft, MAX_BATCH_SIZE);

                PASQLWJobCol pjobs = new PASQLWJobCol();
                jobQueue.enumLWJobs(pjobs, new Integer(batchSize));
                QmJobQuery.appendVector(jobCol, pjobs.value);
            }

            // Opened once and shared by updateLastResult for every queue job and by all database
            // enumerations below; when it is null the database part is skipped.
            ASDB_Database db = openDB(this.host);
            for (int i = 0; i < jobCol.size(); i++)
            {
                ASQLWJob asqjob = (ASQLWJob) jobCol.elementAt(i);
                if (asqjob == null)
                {
                    continue;
                }
                JobRecord job = new JobRecord(this.host, asqjob);
                // try update jobrecord last result if rjob
                if (!updateLastResult(db, job))
                {
                    // Jobs for which updateLastResult returns true are left out here; if the
                    // database enumeration returns that job ID, the job is listed from the
                    // database instead.
                    jv.addElement(job);
                }
            }
            if (doneJobs)
            {
                if (db != null)
                {
                    Vector dbRecords = new Vector();
                    Integer dbStatus;
                    // days is passed as withinDays to every enumerate call.
                    Integer withinDays = new Integer(days);
                    /* check job in database */
                    if (completed && incompleted && cancelled && failed && unknown)
                    {
                        // With all five filters set, a single pass with status -1 replaces the
                        // separate passes. Each do-while keeps requesting up to MAX_BATCH_SIZE
                        // records until enumerate returns nonzero, appending every batch,
                        // including the one returned with the nonzero status.
                        do
                        {
                            PASDB_LWJobColl dbJobCol = new PASDB_LWJobColl();
                            dbStatus = db.enumerate(dbJobCol, new Integer(-1), // all
                                    withinDays, new Integer(MAX_BATCH_SIZE), new PInteger());
                            QmJobQuery.appendVector(dbRecords, dbJobCol.value);
                        }
                        while (dbStatus.intValue() == 0);
                    }
                    else
                    {
                        // Otherwise each selected status is enumerated separately; the unknown
                        // filter runs two passes, for status 0 and status 5.
                        if (completed)
                        {
                            do
                            {
                                PASDB_LWJobColl dbJobCol = new PASDB_LWJobColl();
                                dbStatus = db.enumerate(dbJobCol, new Integer(1), withinDays,
                                        new Integer(MAX_BATCH_SIZE), new PInteger());
                                QmJobQuery.appendVector(dbRecords, dbJobCol.value);
                            }
                            while (dbStatus.intValue() == 0);
                        }
                        if (incompleted)
                        {
                            do
                            {
                                PASDB_LWJobColl dbJobCol = new PASDB_LWJobColl();
                                dbStatus = db.enumerate(dbJobCol, new Integer(4), withinDays,
                                        new Integer(MAX_BATCH_SIZE), new PInteger());
                                QmJobQuery.appendVector(dbRecords, dbJobCol.value);
                            }
                            while (dbStatus.intValue() == 0);
                        }
                        if (cancelled)
                        {
                            do
                            {
                                PASDB_LWJobColl dbJobCol = new PASDB_LWJobColl();
                                dbStatus = db.enumerate(dbJobCol, new Integer(2), withinDays,
                                        new Integer(MAX_BATCH_SIZE), new PInteger());
                                QmJobQuery.appendVector(dbRecords, dbJobCol.value);
                            }
                            while (dbStatus.intValue() == 0);
                        }
                        if (failed)
                        {
                            do
                            {
                                PASDB_LWJobColl dbJobCol = new PASDB_LWJobColl();
                                dbStatus = db.enumerate(dbJobCol, new Integer(3), withinDays,
                                        new Integer(MAX_BATCH_SIZE), new PInteger());
                                QmJobQuery.appendVector(dbRecords, dbJobCol.value);
                            }
                            while (dbStatus.intValue() == 0);
                        }
                        if (unknown)
                        {
                            do
                            {
                                PASDB_LWJobColl dbJobCol = new PASDB_LWJobColl();
                                dbStatus = db.enumerate(dbJobCol, new Integer(0), withinDays,
                                        new Integer(MAX_BATCH_SIZE), new PInteger());
                                QmJobQuery.appendVector(dbRecords, dbJobCol.value);
                            }
                            while (dbStatus.intValue() == 0);

                            do
                            {
                                PASDB_LWJobColl dbJobCol = new PASDB_LWJobColl();
                                dbStatus = db.enumerate(dbJobCol, new Integer(5), withinDays,
                                        new Integer(MAX_BATCH_SIZE), new PInteger());
                                QmJobQuery.appendVector(dbRecords, dbJobCol.value);
                            }
                            while (dbStatus.intValue() == 0);
                        }
                    }

                    /* drop database records already listed from the job queue */
                    int c;
                    // Each database record whose job ID matches a record already in jv is replaced
                    // by null; with n database records and m listed jobs this compares up to n
                    // times m pairs. Setting null instead of removing keeps indices stable, so the
                    // loop continues without shifting.
                    for (c = 0; c < dbRecords.size(); c++)
                    {
                        ASDB_LWJob dbJob = (ASDB_LWJob) dbRecords.elementAt(c);
                        if (dbJob == null)
                        {
                            continue;
                        }
                        for (int i = 0; i < jv.size(); i++)
                        {
                            JobRecord jr = (JobRecord) jv.elementAt(i);
                            if ((jr != null) && dbJob._jobID.intValue() == jr.jobID)
                            {
                                dbRecords.setElementAt(null, c);
                                break;
                            }
                        }
                    }

                    /* add the remaining database records to the list */
                    for (c = 0; c < dbRecords.size(); c++)
                    {
                        ASDB_LWJob dbJob = (ASDB_LWJob) dbRecords.elementAt(c);
                        if (dbJob == null)
                        {
                            continue;
                        }
                        // Database-only jobs are appended after all queue jobs, in enumeration
                        // order.
                        JobRecord job = new JobRecord(this.host, dbJob);
                        jv.addElement(job);
                    }
                }
            }
            if (db != null)
            {
                db.destructor();
            }
            return jv;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return jv;
    }

    /**
     * Releases cached references.
     */
    public void destroy()
    {
        // Drops the references in aslog, query, queryHandle, conn, lastQueueHost and lastQueue;
        // scTable, cbTable, sc and scDB are left as they are, so open sessions and registered
        // callbacks remain.
        Debug.out(1073741824, getClass().getName() + "destory(): Called");
        if (this.serverTimeDeltaTable != null)
        {
            this.serverTimeDeltaTable.clear();
            this.serverTimeDeltaTable = null;
        }
        if (this.aslog != null)
        {
            this.aslog = null;
        }
        if (this.query != null)
        {
            this.query = null;
        }
        if (this.queryHandle != null)
        {
            this.queryHandle = null;
        }
        if (this.conn != null)
        {
            this.conn = null;
        }
        if (this.lastQueueHost != null)
        {
            this.lastQueueHost = null;
        }
        if (this.lastQueue != null)
        {
            this.lastQueue = null;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // CALLBACK REGISTRY
    ///////////////////////////////////////////////////////////////////////////

    /**
     * register a callback from queue and push to realtime display
     * 
     * @param cbHost
     *            registration for call back
     * @param jobID
     *            monitor jobID
     * @param stripeID
     *            stripe ID
     * @param service
     *            <code>QmJobQuery.QUEUE_CALLBACK_SERVICE
     *           <code>
     *            or stripe
     */
    public Integer registerCallBack(String cbHost, int jobID, int stripeID, String service, CallBack f)
    {
        // Shares the queue session of cbHost with the other callback methods through
        // getSessionComm's cache, opened with its default wait of 1000.
        SessionComm sc;
        if ((sc = getSessionComm(cbHost, QmJobQuery.QUEUE_SESSION)) == null)
        {
            return null;
        }
        cbJobMonitor cb;
        // A cached object for "cbHost.service" is reused: f is registered under its existing
        // handle and monitoring restarts for the new jobID and stripeID. A failure here returns
        // null and keeps the cached object.
        if ((cb = (cbJobMonitor) this.cbTable.get(cbHost + "." + service)) != null)
        {
            try
            {
                Integer cbHandle = cb.getCBHandle();
                sc.registerObject(cbHandle, f);
                cb.startMonitor(new Integer(jobID), new Integer(stripeID));
                return cbHandle;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }

        try
        {
            cb = new cbJobMonitor(sc);
            cb.constructor("QUEUESVR", cbHost);
            // Exists() of 0 returns null before anything is registered or cached.
            if (cb.Exists().intValue() == 0)
            {
                return null;
            }
            Integer cbHandle = cb.getCBHandle();
            // f is registered before the object is cached and before startMonitor, so the handle
            // already maps to f when monitoring begins; a throw from startMonitor leaves the
            // object cached and returns null.
            sc.registerObject(cbHandle, f);
            this.cbTable.put(cbHost + "." + service, cb);
            cb.startMonitor(new Integer(jobID), new Integer(stripeID));
            return cbHandle;

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * register a callback from queue and push to realtime display
     * 
     * @param cbHost
     *            registration for call back
     * @param service
     *            <code>QmJobQuery.QUEUE_CALLBACK_SERVICE
     *           <code>
     *            or stripe
     */
    public Integer registerCallBack(String cbHost, String service, CallBack f)
    {
        // Same flow as the monitor overload, but with a cbJobQueue whose startMonitor takes no job
        // or stripe. Both overloads read cbTable with a cast to their own type, so a given cbHost
        // and service pair should be used with one overload only.
        SessionComm sc;
        if ((sc = getSessionComm(cbHost, QmJobQuery.QUEUE_SESSION)) == null)
        {
            return null;
        }
        cbJobQueue cb;
        if ((cb = (cbJobQueue) this.cbTable.get(cbHost + "." + service)) != null)
        {
            try
            {
                Integer cbHandle = cb.getCBHandle();
                sc.registerObject(cbHandle, f);
                cb.startMonitor();
                return cbHandle;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }

        try
        {
            cb = new cbJobQueue(sc);
            cb.constructor("QUEUESVR", cbHost);
            if (cb.Exists().intValue() == 0)
            {
                return null;
            }
            Integer cbHandle = cb.getCBHandle();
            sc.registerObject(cbHandle, f);
            this.cbTable.put(cbHost + "." + service, cb);
            cb.startMonitor();
            return cbHandle;

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * unregister a job monitor callback
     * 
     * @param cbHost
     *            registration for call back
     * @param jobID
     *            monitor jobID
     * @param stripeID
     *            stripe ID
     * @param service
     *            <code>QmJobQuery.QUEUE_CALLBACK_SERVICE
     *           <code>
     *            or stripe
     */
    public boolean unregisterCallBack(String cbHost, int jobID, int stripeID, String service)
    {
        // Stops the monitor and unregisters its handle but keeps the object in cbTable, so a later
        // registerCallBack with the same key reuses it. Returns false if there is no session or no
        // cached object.
        SessionComm sc;
        if ((sc = getSessionComm(cbHost, QmJobQuery.QUEUE_SESSION)) == null)
        {
            return false;
        }
        cbJobMonitor cb;
        if ((cb = (cbJobMonitor) this.cbTable.get(cbHost + "." + service)) != null)
        {
            try
            {
                cb.stopMonitor();
                Integer cbHandle = cb.getCBHandle();
                sc.unregisterObject(cbHandle);
                return true;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return false;
            }
        }

        return false;
    }

    /**
     * unregister service callback to queue
     * 
     * @param cbHost
     *            target hostname
     * @param service
     *            <code>QmJobQuery.QUEUE_CALLBACK_SERVICE
     *           <code>
     *            or stripe
     * @return true if callback was unregistered
     */
    public boolean unregisterCallBack(String cbHost, String service)
    {
        return unregisterCallBack(cbHost, service, false);
    }

    /**
     * unregister service callback to queue
     * 
     * @param cbHost
     *            target hostname
     * @param service
     *            <code>QmJobQuery.QUEUE_CALLBACK_SERVICE
     *           <code>
     *            or stripe
     * @param destroy
     *            dereference cb if true
     * @return true if callback was unregistered
     */
    public boolean unregisterCallBack(String cbHost, String service, boolean destroy)
    {
        // Same steps for a queue callback; with destroy true the entry is also removed from
        // cbTable and its destructor called, and a destructor failure still returns true. Without
        // destroy the cached object stays for reuse.
        SessionComm sc;
        if ((sc = getSessionComm(cbHost, QmJobQuery.QUEUE_SESSION)) == null)
        {
            return false;
        }
        cbJobQueue cb;
        if ((cb = (cbJobQueue) this.cbTable.get(cbHost + "." + service)) != null)
        {
            try
            {
                cb.stopMonitor();
                Integer cbHandle = cb.getCBHandle();
                sc.unregisterObject(cbHandle);
                if (destroy)
                {
                    this.cbTable.remove(cbHost + "." + service);
                    try
                    {
                        cb.destructor();
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
                return true;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return false;
            }
        }

        return false;
    }

    /**
     * Uses the default request wait of 1000.
     */
    public SessionComm getSessionComm(String scHost, String session)
    {
        return getSessionComm(scHost, session, this.cc, 1000);
    }

    /**
     * Returns the cached session for "scHost.session" when present, otherwise opens one and caches
     * it. requestWait is applied only to a newly opened session, so a cached session keeps the
     * wait it got first. Returns null without caching when cc is not connected or openSessionXDR
     * returns null.
     */
    public SessionComm getSessionComm(String scHost, String session, ClientComm cc, long requestWait)
    {
        if (cc.isConnected())
        {
            String key = scHost + "." + session;
            Object o = this.scTable.get(key);
            if (o != null)
            {
                return (SessionComm) o;
            }
            SessionComm sc;
            if ((sc = cc.openSessionXDR(session, scHost)) != null)
            {
                this.scTable.put(key, sc);
                sc.setRequestWait(requestWait);
            }
            return sc;
        }
        return null;
    }

    /** Offset of the local clock against the server clock, corrected by half the round trip. */
    public static long calcServerTimeDelta(long serverTime, long roundTripStart, long roundTripEnd)
    {
        // Example: start 1,000, end 1,200 and server 5,000 give 1,200 - (5,000 + 100) = -3,900.
        // Integer division truncates an odd round trip, so 201 ms counts as 100.
        return roundTripEnd - (serverTime + ((roundTripEnd - roundTripStart) / 2));
    }

}
