/*
 * Serves a backup server's job queue to management clients through the native QueueJNI layer. It
 * answers a one-shot JobSummary query, submits and notifies jobs, returns a synchronous job list,
 * and offers five Browse methods. Each Browse method builds an AbstractRpcThread that polls
 * QueueJNI and pushes DATA_REFRESH, DATA_ADD, DATA_UPDATE or DATA_REMOVE tables through its
 * controller. Each thread is registered under a key made from a HEADER_ constant plus the server
 * (and a job ID or number), in one static map shared by all instances. Every thread keeps its last
 * result behind its own mutex and can replay it to a newly attached callback.
 */
package com.ca.brightstor.arcserve.provider.queue.rpcImpl;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.BrightStor.SQL.Parser.SelectStatement;
import com.ca.brightstor.arcserve.management.ICallBack;
import com.ca.brightstor.arcserve.management.exception.ManagementException;
import com.ca.brightstor.arcserve.management.provider.resolver.IQueryResolver;
import com.ca.brightstor.arcserve.management.xml.XMLProviderMetaData;
import com.ca.brightstor.arcserve.provider.common.CommonUtil;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.provider.exception.ProviderException;
import com.ca.brightstor.arcserve.provider.queue.data.Job;
import com.ca.brightstor.arcserve.provider.queue.data.JobDetail;
import com.ca.brightstor.arcserve.provider.queue.data.Log;
import com.ca.brightstor.arcserve.xmlmanagementprovider.CallBackController;
import com.ca.brightstor.arcserve.xmlmanagementprovider.rpc.AbstractRpcThread;
import com.ca.brightstor.arcserve.xmlmanagementprovider.rpc.RpcAbstractQueryResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

public class QueueRpcProvider extends RpcAbstractQueryResolver {
    
    private final static int JOBLIST_SLEEP_INTERVAL = 4000;  // 4 seconds
    private final static int JOBDETAIL_SLEEP_INTERVAL = 1 * 1000; // 1 seconds
    private final static int JOBLOG_SLEEP_INTERVAL = 10 * 1000; // 10 seconds
    private final static int ACTIVITYLOG_SLEEP_INTERVAL = 4 * 1000; // 4 seconds
    private final static int JOBSTATUS_SLEEP_INTERVAL = 4 * 1000; // 4 seconds
    
    /**
     * Shared by every instance because it is static; its keys are the controllerkey strings built
     * in the Browse methods, and getCallBackControllerMap hands this same map to callers.
     */
    private static Map callBackControllerMap = new HashMap();
    
    /**
     * Key prefixes; the trailing comments give the full key layout, so two Browse calls for the
     * same server (and job) produce identical keys.
     */
    private final static String HEADER_JOBLIST = "JobList CallBack:"; // JobList CallBack:{serverName}
    private final static String HEADER_ACTIVITY_LOG = "ActivityLog CallBack:"; //ActivityLog CallBack:{serverName}
    private final static String HEADER_JOB_LOG = "Job Log CallBack:"; // Job Log CallBack:{serverName}:JobID:{jobID}
    private final static String HEADER_JOB_DETAIL = "Job Detail CallBack:"; // Job Detail CallBack:{serverName}:JobID:{jobID}
    private final static String HEADER_JOB_STATUS = "Job Status CallBack:"; // Job Status CallBack:{serverName}:JobNO:{jobNO}

    private static final Logger logger = Logger.getLogger("QueueRpcProvider");

    /**
     * argString is never read; the constructor's only work is giving QueueJNI the current client
     * locale before any native call on this instance.
     */
    public QueueRpcProvider(String argString) throws ManagementException {
        QueueJNI.setClinetLocale(getClientLocale());
    }

    /**
     * Matched case-insensitively after ProviderUtil.replaceQM, so "JOBS" maps to "Jobs" and
     * "jobsummary" maps to "JobSummary"; any other source yields null.
     */
    public String mapSourceToEntity(String source) {
        String src = ProviderUtil.replaceQM(source);
        if (src.equalsIgnoreCase("jobSummary"))
            return "JobSummary";
        else if (src.equalsIgnoreCase("jobs"))
            return "Jobs";
        else
            return null;
    }

    /**
     * A null statement gives null before getSource is touched; otherwise the cleaned source is
     * passed to the two-argument overload.
     */
    public SQLResult query(SelectStatement stm) throws ProviderException {
        if (stm == null)
            return null;
        String source = ProviderUtil.replaceQM(stm.getSource());
        return query(stm, source);
    }

    /**
     * Only the "jobsummary" source produces data; every other source, and every empty input, ends
     * in a null result.
     */
    public SQLResult query(SelectStatement stm, String source) throws ProviderException {
        
        logger.debug("Source = " + source);
        
        if (stm == null)
            return null;
        if (source == null || source.trim().equalsIgnoreCase(""))
            return null;
        
        // The domain is resolved from this provider's service host; an empty or null primary
        // server stops the query with null rather than an error.
        String domain = ProviderUtil.getPrimaryServer(getServHost());   
        if (domain == null || domain.trim().equalsIgnoreCase(""))
            return null;
        domain = ProviderUtil.stripDomainName(domain);
        
        logger.debug("Domain = " + domain);
        
        SQLResult res = new SQLResult();
        if (source.equalsIgnoreCase("jobsummary")) {             
            // Both filters must be present as "=" conditions holding integers, because
            // Integer.parseInt throws NumberFormatException on null or non-numeric text. For
            // example, jobnum = 12 and jobid = 340 lead to getJobSummary(domain, 12, 340).
            String jobNum = ProviderUtil.getSQLFilterValue(stm, "jobnum", "=", false);
            String jobID = ProviderUtil.getSQLFilterValue(stm, "jobid", "=", false);
            logger.debug("JobNO = " + jobNum);
            logger.debug("JobID = " + jobID);
            res.setValue((JobSummaryGenerator.getJobSummary(domain,
                                 Integer.parseInt(jobNum), Integer.parseInt(jobID))).iterator());
            logger.debug("Query Job Summary succeeded  JobNum = " + jobNum + " JobID = " + jobID);
            return res;
        }
        return null;
    }

    /**
     * Maps an entity name, case-insensitively, to the data class whose attributes describe its
     * rows, e.g. "JOBLOGS" to JobLog. Unknown names return null, and a class that cannot be loaded
     * is printed and also returns null.
     */
    @Override
    public Class getAttributeResolverClass(String entity) {
        try {
            if (entity.equalsIgnoreCase("jobs")) {
                return Class.forName("com.ca.brightstor.arcserve.provider.queue.data.Job");
            } else if (entity.equalsIgnoreCase("jobdetail")) {
                return Class.forName("com.ca.brightstor.arcserve.provider.queue.data.JobDetail");
            } else if (entity.equalsIgnoreCase("log")) {
                return Class.forName("com.ca.brightstor.arcserve.provider.queue.data.Log");
            } else if (entity.equalsIgnoreCase("joblogs")) {
                return Class.forName("com.ca.brightstor.arcserve.provider.queue.data.JobLog");
            } else if (entity.equalsIgnoreCase("jobsummary")) {
                return Class.forName("com.ca.brightstor.arcserve.provider.queue.data.JobSummary");
            }
            else
                return null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the JNI result as the job number. It returns -1 both when the primary server cannot
     * be resolved and when the native call throws, and it throws IllegalArgumentException for an
     * empty server or script.
     */
    public Integer submitJob(String arcServer,String jobScript) {
        
        arcServer = arcServer.toUpperCase();       
        // The script can carry credentials, so only the filtered copy reaches the log.
        logger.debug("calling submitJob: JobScript = " + CommonUtil.filterLogPassword(jobScript));
        
        if (ProviderUtil.isEmptyString(arcServer)) {
            logger.error("server name isn't available");
            throw new IllegalArgumentException("Backup Server="+arcServer);
        }
        
        if (ProviderUtil.isEmptyString(jobScript)) {
            logger.error("job script isn't available");
            throw new IllegalArgumentException("jobScript is null string");
        }

        String primaryServer = null;
        try {
            primaryServer = ProviderUtil.getPrimaryServer(arcServer);
        } catch (ProviderException e) {
            logger.error(e.getMessage());
            return new Integer(-1);
        }
        logger.debug("Primary Server = " + primaryServer);
                
        // The native submit authenticates with the user bound to this provider, read at call time.
        String username = getUser().getName();
        String password = getUser().getPassword();

        int res = -1;
        try {
            logger.debug("Calling JNI method <submitJobScript>");
            // The first argument is passed as an empty string; the job goes to the primary server
            // resolved above, not to the name the caller gave.
            res = QueueJNI.submitJobScript("",primaryServer,username,password,jobScript);
            logger.debug("Returned from JNI method <submitJobScript>");
            logger.debug("Returned jobID from JNI method <submitJobScript> : " + res);
        } catch (Exception e) {           
            logger.error("Fail when calling JNI method <submitJobScript>");
            return new Integer(-1);
        }
        logger.debug("Job [No="+res+"] submitted successfully");
        return new Integer(res);
    }
       
    /**
     * Sets up a poller that streams the job list of one server; it returns true as soon as the
     * thread is registered, before any data arrives.
     */
    public boolean BrowseJobList(String host) throws ProviderException {
        logger.debug("Calling BrowseJobList: host="+host);
        if (host == null || host.trim().equalsIgnoreCase("")) {    
            logger.error("serverName isn't available");
            throw new IllegalArgumentException("server name="+host);
        }
        // Uppercasing makes the key and the JNI host name independent of case, so "srv" and "SRV"
        // share one controller key.
        final String hostname = ProviderUtil.stripDomainName(host).toUpperCase();
        final XMLProviderMetaData metadata = getMetaData();
        final IQueryResolver provider = this;
        final String controllerkey = HEADER_JOBLIST + hostname;
        AbstractRpcThread r = new AbstractRpcThread() {
            // cache holds the list from the previous successful poll and stays null until the
            // first non-null result; mutex guards it against sendBackCacheData.
            List cache = null;
            Object mutex = new Object();
            public void monitor() throws Exception {
                logger.debug(toString() + "Waked up");
                logger.debug("Calling JNI method <listJobs>");
                // The native call runs outside the lock, so a slow server does not block a
                // concurrent cache replay.
                List jobs = QueueJNI.listJobs(hostname);
                logger.debug("Returned from JNI method <listJobs>");
                synchronized (mutex) { 
                    // A null list from listJobs is ignored and leaves cache as it was, so the next
                    // poll diffs against the last good list.
                    if(jobs != null){
                        logger.debug(toString() + "Invoking Callback");
                        SQLResult res = new SQLResult();
                        SQLResult dt = null;
                        // On the first good poll the whole list goes out as DATA_REFRESH.
                        if(cache == null) {
                            res.setValue(jobs.iterator());
                            dt = CreateResultTable("Jobs", metadata, XMLProviderMetaData.WINDOWS, provider, res);                     
                            getController().invoke("DATA_REFRESH", dt);
                        } else {
                            // send only the differences against the previous poll
                            Iterator it = null;
                            // Each of the three lists from ProviderUtil compares cache with the
                            // new poll. An empty list sends nothing, so an unchanged queue
                            // produces no callback at all. res is reused because setValue replaces
                            // the iterator before each table is built.
                            it = ProviderUtil.getAppendList(cache, jobs).iterator();
                            if(it.hasNext()) {
                                res.setValue(it);
                                dt = CreateResultTable("Jobs", metadata, XMLProviderMetaData.WINDOWS, provider, res);
                                getController().invoke("DATA_ADD", dt);
                            }
                            it = ProviderUtil.getRemoveList(cache, jobs).iterator();
                            if(it.hasNext()) {
                                res.setValue(it);
                                dt = CreateResultTable("Jobs", metadata, XMLProviderMetaData.WINDOWS, provider, res);
                                getController().invoke("DATA_REMOVE", dt);
                            }
                            it = ProviderUtil.getModifyList(cache, jobs).iterator();
                            if(it.hasNext()) {
                                res.setValue(it);
                                dt = CreateResultTable("Jobs", metadata, XMLProviderMetaData.WINDOWS, provider, res);
                                getController().invoke("DATA_UPDATE", dt);
                            }
                        }
                        // Replaced only after all three diffs are sent, so every diff is taken
                        // against the same previous list.
                        cache = jobs;
                        logger.debug(toString() + "Invoked Callback");
                    }
                }
            }
            public boolean needSleep() {
                return true;
            }
            public int getInterval() {
                return JOBLIST_SLEEP_INTERVAL;
            }
            // Replays the last list as a full DATA_REFRESH to one callback. It does nothing before
            // the first poll, and the mutex keeps it from seeing a cache that monitor is
            // replacing.
            public void sendBackCacheData(ICallBack callback) throws Exception {
                synchronized (mutex) {
                    if(cache == null) return;
                    logger.debug(toString() + "Invoking Callback to send cache data");
                    SQLResult res = new SQLResult();
                    res.setValue(cache.iterator());
                    SQLResult dt = CreateResultTable("Jobs", metadata, XMLProviderMetaData.WINDOWS, provider, res);
                    callback.invoke("DATA_REFRESH", dt);
                    logger.debug(toString() + "Invoked Callback to send cache data");
                }
            }
        };
    
        // The thread is handed over with its key and the shared static map; what happens for an
        // already-used key is decided by registerRpcCallBack.
        registerRpcCallBack(controllerkey, callBackControllerMap, r);
  
        return true;
    }
 
    public boolean BrowseJobDetail(String host, int jobID, int taskID) throws ProviderException {
        logger.debug("Calling BrowseJobDetail: host="+host+" jobID="+jobID+" taskID="+taskID);
        if (host == null || host.trim().equalsIgnoreCase("")) {    
            logger.error("serverName isn't available");
            throw new IllegalArgumentException("server name="+host);
        }
      
       
        // The detail key and JNI host use the stripped, uppercased name, as in BrowseJobList.
        final String hostname = ProviderUtil.stripDomainName(host).toUpperCase();
        logger.debug("hostname = " + hostname);

       
            
        final int job = jobID;
        logger.debug("jobID = " + job);
        final XMLProviderMetaData metadata = getMetaData();
        final IQueryResolver provider = this;
        // Keyed per server and job ID, so each job watched on a server gets its own controller.
        final String controllerkey = HEADER_JOB_DETAIL + hostname + ":JobID:"+jobID;
        AbstractRpcThread r = new AbstractRpcThread() {
            JobDetail cache = null;
            Object mutex = new Object();
            public void monitor() throws Exception {
                logger.debug(toString() + "Waked up");
                logger.debug("Calling JNI method <getJobMonitorInfo>");
                // Polled without holding the mutex; only the comparison and the callback are
                // locked.
                JobDetail detail = QueueJNI.getJobMonitorInfo(hostname, job);
                logger.debug("Returned from JNI method <getJobMonitorInfo>");
                synchronized (mutex) {
                    // A single-row table is sent only when the detail differs from the cached one
                    // according to JobDetail.equals. The first send is DATA_REFRESH and later ones
                    // are DATA_UPDATE.
                    if(cache == null || !cache.equals(detail)) {
                        logger.debug(toString() + "Invoking Callback");
                        SQLResult res = new SQLResult();
                        List l = new ArrayList();
                        l.add(detail);
                        res.setValue(l.iterator());
                        SQLResult dt = CreateResultTable("JobDetail", metadata, XMLProviderMetaData.WINDOWS, provider, res);
                        if(cache == null) getController().invoke("DATA_REFRESH", dt);
                        else getController().invoke("DATA_UPDATE", dt);
                        cache = detail;
                        logger.debug(toString() + "Invoked Callback");
                    }
                }
            }
            public boolean needSleep() {
                return true;
            }
            public int getInterval() {
                return JOBDETAIL_SLEEP_INTERVAL;
            }
            // Replays the cached detail as one DATA_REFRESH row; nothing is sent before the first
            // poll.
            public void sendBackCacheData(ICallBack callback) throws Exception {
                synchronized (mutex) {
                    if(cache == null) return;
                    logger.debug(toString() + "Invoking Callback to send cache data");
                    SQLResult res = new SQLResult();
                    List l = new ArrayList();
                    l.add(cache);
                    res.setValue(l.iterator());
                    SQLResult dt = CreateResultTable("JobDetail", metadata, XMLProviderMetaData.WINDOWS, provider, res);
                    callback.invoke("DATA_REFRESH", dt);
                    logger.debug(toString() + "Invoked Callback to send cache data");
                }
            }
        };

        registerRpcCallBack(controllerkey, callBackControllerMap, r);

        return true;
    }

    public boolean BrowseJobLog(String host, int jobID) throws ProviderException {
        logger.debug("Calling BrowseJobLog: host="+host+" jobID="+jobID);
        if (host == null || host.trim().equalsIgnoreCase("")) {
            logger.error("serverName isn't available");
            throw new IllegalArgumentException("server name="+host);
        }
        // Host is normalised the same way as the other Browse methods, so the key matches for any
        // case of the name.
        final String hostname = ProviderUtil.stripDomainName(host).toUpperCase();
        logger.debug("domain name = " + hostname);
        
        final int id = jobID;
        logger.debug("JobID = " + id);
      
        // Job ID 0 is refused with false before any thread is created or registered.
        if (id == 0){
            return false;
        }
        
        final XMLProviderMetaData metadata = getMetaData();
        final IQueryResolver provider = this;
        // Credentials are captured once here and reused by every poll and replay of this thread.
        final String username = getUser().getName();
        final String password = getUser().getPassword();
        final String controllerkey = HEADER_JOB_LOG + hostname + ":JobID:"+jobID;
        AbstractRpcThread r = new AbstractRpcThread() {
            String cache = null;
            Object mutex = new Object();
            public void monitor() throws Exception {
                logger.debug(toString() + "Waked up");
                logger.debug("Calling JNI method <getJobLog>");
                // The whole log text is fetched on each poll, not only new lines.
                String message = QueueJNI.getJobLog(hostname,username,password,id);
                logger.debug("Returned from JNI method <getJobLog>");
                synchronized (mutex) {
                    // The complete message is compared with the previous one; any change resends
                    // the whole log as one Log row tagged with the job ID, first as DATA_REFRESH
                    // and then as DATA_UPDATE.
                    if(cache == null || !cache.equals(message)){
                        logger.debug(toString() + "Invoking Callback");
                        SQLResult res = new SQLResult();
                        List l = new ArrayList();
                        Log log = new Log();
                        log.setJobID(id);
                        log.setMessage(message);
                        l.add(log);
                        res.setValue(l.iterator());
                        SQLResult dt = CreateResultTable("Log", metadata, XMLProviderMetaData.WINDOWS, provider, res);
                        if(cache == null) getController().invoke("DATA_REFRESH", dt);
                        else getController().invoke("DATA_UPDATE", dt);
                        cache = message;
                        logger.debug(toString() + "Invoked Callback");
                    }
                }
            }
            public boolean needSleep() {
                return true;
            }
            public int getInterval() {
                return JOBLOG_SLEEP_INTERVAL;
            }
            // Rebuilds the Log row from the cached text and job ID and sends it as DATA_REFRESH;
            // nothing is sent before the first poll.
            public void sendBackCacheData(ICallBack callback) throws Exception {
                synchronized (mutex) {
                    if(cache == null) return;
                    logger.debug(toString() + "Invoking Callback to send cache data");
                    SQLResult res = new SQLResult();
                    List l = new ArrayList();
                    Log log = new Log();
                    log.setJobID(id);
                    log.setMessage(cache);
                    l.add(log);
                    res.setValue(l.iterator());
                    SQLResult dt = CreateResultTable("Log", metadata, XMLProviderMetaData.WINDOWS, provider, res);
                    callback.invoke("DATA_REFRESH", dt);
                   logger.debug(toString() + "Invoked Callback to send cache data");
                }
            }
        };
       
        registerRpcCallBack(controllerkey, callBackControllerMap, r);
       
        return true;
    }

    public boolean BrowseActivityLog(String host) throws ProviderException {
        logger.debug("Calling BrowseActivityLog: host="+host);
        if (host == null || host.trim().equalsIgnoreCase("")) {    
            logger.error("serverName isn't available");
            throw new IllegalArgumentException("server name="+host);
        }
        final String hostname = ProviderUtil.stripDomainName(host).toUpperCase();
        logger.debug("domain name = " + hostname);
        final XMLProviderMetaData metadata = getMetaData();          
        final IQueryResolver provider = this;
        final String username = getUser().getName();
        final String password = getUser().getPassword();
        final String controllerkey = HEADER_ACTIVITY_LOG + hostname;
        AbstractRpcThread r = new AbstractRpcThread() {
            // total_num is the server's line count from the last poll, sent_num is how many lines
            // have gone out, and delta caps one batch at 100 lines.
            int total_num = 0;
            int sent_num = 0;
            int delta = 100;
            Object mutex = new Object();
            public void monitor() throws Exception {
                logger.debug(toString() + "Waked up");
                logger.debug("Calling JNI method <getActivityLogLineCount>");
                // The count request passes sent_num, so the server knows how far this thread has
                // already read.
                total_num = QueueJNI.getActivityLogLineCount(hostname, username, password, sent_num);
                logger.debug("Returned from JNI method <getActivityLogLineCount>");
                synchronized (mutex) {
                    if(sent_num < total_num) {
                        // send at most delta lines per round
                        int amount = (total_num - sent_num) > delta ? delta : (total_num - sent_num);
                        logger.debug("ActivityLog sent = " + sent_num);
                        logger.debug("ActivityLog to be callbacked = " + amount);
                        logger.debug("Calling JNI method <getActivityLog>");
                        // Lines are fetched by offset sent_num and count amount, and only new
                        // lines are sent, as DATA_ADD.
                        List all = QueueJNI.getActivityLog(hostname, username, password, sent_num, amount);
                        logger.debug("Returned from JNI method <getActivityLog>");
                        // A null batch leaves sent_num unchanged, so the same range is requested
                        // again on the next round.
                        if(all != null) {
                            logger.debug(toString() + "Invoking Callback");
                            SQLResult res = new SQLResult();
                            res.setValue(all.iterator());
                            SQLResult dt = CreateResultTable("JobLogs", metadata, XMLProviderMetaData.WINDOWS, provider, res);
                            getController().invoke("DATA_ADD", dt);
                            sent_num += amount;
                            logger.debug(toString() + "Invoked Callback");
                        }
                    }
                }
            }
            // Reports true only once every counted line has been sent; while a backlog remains it
            // returns false.
            public boolean needSleep() {
                return sent_num >= total_num;
            }
            public int getInterval() {
                return ACTIVITYLOG_SLEEP_INTERVAL;
            }
            public void sendBackCacheData(ICallBack callback) throws Exception {
                synchronized (mutex) {
                    if(sent_num == 0) return;
                    List all = QueueJNI.getActivityLog(hostname, username, password, 0, sent_num);
                    if(all != null) {
                        logger.debug(toString() + "Invoking Callback to send cache data");
                        SQLResult res = new SQLResult();
                        res.setValue(all.iterator());
                        SQLResult dt = CreateResultTable("JobLogs", metadata, XMLProviderMetaData.WINDOWS, provider, res);
                        callback.invoke("DATA_ADD", dt);
                        logger.debug(toString() + "Invoked Callback to send cache data");
                    }
                }
            }
        };

        registerRpcCallBack(controllerkey, callBackControllerMap, r);
        
        return true;
    }
    
    protected Map getCallBackControllerMap() {
        return callBackControllerMap;
    }
    
    /**
     * Unlike the other Browse methods, the key and the JNI call use the resolved primary server,
     * not the stripped host name. A resolution failure returns false without registering anything.
     */
    public boolean BrowseJobStatus(String host, int jobNo) throws ProviderException {
        logger.debug("Calling BrowseJobStatus: host="+host+" jobNo="+jobNo);
        if (host == null || host.trim().equalsIgnoreCase("")) {    
            logger.error("serverName isn't available");
            throw new IllegalArgumentException("server name="+host);
        }
        
        String primaryServer;
        try {
            primaryServer = ProviderUtil.getPrimaryServer(host);
        } catch (ProviderException e) {
            logger.error(e.getMessage());
            return false;
        }
        logger.debug("Primary Server = " + primaryServer);
                
        final int jobno = jobNo;
        final XMLProviderMetaData metadata = getMetaData();
        final IQueryResolver provider = this;
        final String controllerkey = HEADER_JOB_STATUS  + primaryServer + ":JobNO:"+jobno;
        AbstractRpcThread r = new AbstractRpcThread() {
            Job cache = null;
            Object mutex = new Object();
            // first is tracked apart from cache because cache may legitimately be null when the
            // job is not in the queue.
            boolean first = true;
            public void monitor() throws Exception {   //listJobs
                logger.debug(toString() + "Waked up");
                logger.debug("Calling JNI method <listJobs>");
                // The number passed here is the jobNo given to BrowseJobStatus.
                List jobs = QueueJNI.listJobs(primaryServer, jobno); //use jobNo to list one job
                logger.debug("Returned from JNI method <listJobs>");
                // the job number is taken from the controller name
                CallBackController controller =getController();
                String ctrlName = controller.getName();
                // The number used for matching is parsed back from the controller name after
                // ":JobNO:" (7 characters). For example, "Job Status CallBack:SRV:JobNO:42" yields
                // 42, so a name without a numeric tail makes Integer throw.
                String jobnoStr = ctrlName.substring(ctrlName.indexOf(":JobNO:")+7);
                int jobNo = new Integer(jobnoStr).intValue();
                synchronized (mutex) {                    
                    Job job = null;
                    if(jobs != null) {
                        Iterator it = jobs.iterator();
                        // Picks the first job in the result whose number matches; job stays null
                        // when none does.
                        while(it.hasNext()) {
                            Job j = (Job) it.next();
                            if(j.getJobNum() == jobNo) {
                                job = j;
                                break;
                            }
                        }
                        // Sends on the first round, when the job appears or changes, or when a
                        // cached job disappears. A vanished job is reported as an empty
                        // DATA_UPDATE table, and a null result from listJobs sends nothing.
                        if(first || (job != null && !job.equals(cache)) || (cache != null && !cache.equals(job))){
                            logger.debug(toString() + "Invoking Callback");
                            SQLResult res = new SQLResult();
                            List l = new ArrayList();
                            if(job != null) l.add(job);
                            res.setValue(l.iterator());
                            SQLResult dt = CreateResultTable("Jobs", metadata, XMLProviderMetaData.WINDOWS, provider, res);
                            if(first){
                                getController().invoke("DATA_REFRESH", dt);
                                first = false;
                            }
                            else getController().invoke("DATA_UPDATE", dt);
                            cache = job;
                            logger.debug(toString() + "Invoked Callback");
                            logger.debug(l.size() + " item(s) is returned");
                        }
                    }
                }
            }
            public boolean needSleep() {
                return true;
            }
            public int getInterval() {
                return JOBSTATUS_SLEEP_INTERVAL;
            }
            // Always sends a DATA_REFRESH, with an empty table when no job is cached, so a new
            // callback learns that the job is absent.
            public void sendBackCacheData(ICallBack callback) throws Exception {
                synchronized (mutex) {
                    logger.debug(toString() + "Invoking Callback to send cache data");
                    SQLResult res = new SQLResult();
                    List l = new ArrayList();
                    if(cache != null) l.add(cache);
                    res.setValue(l.iterator());
                    SQLResult dt = CreateResultTable("Jobs", metadata, XMLProviderMetaData.WINDOWS, provider, res);
                    callback.invoke("DATA_REFRESH", dt);
                    logger.debug(toString() + "Invoked Callback to send cache data");
                }
            }
        };
        
        registerRpcCallBack(controllerkey, callBackControllerMap, r);
        
        return true;
    }

    /**
     * Returns null for an empty host, -1 when the native notify throws, and otherwise the native
     * result.
     */
    public Integer notifyQueue(String host, int masterJobID, int dummyJobID,
                               String opaqueData, int retryCount) {
        logger.debug("Calling notify: host="+host+" masterJobID="+masterJobID+" dummyJobID="+dummyJobID+" opaqueData="+opaqueData+ " retryCount="+retryCount);
        // Uppercasing runs before the emptiness check, so the host passed to notify is always
        // uppercase.
        host = host.toUpperCase();
        if (ProviderUtil.isEmptyString(host)) {
            return null;
        }

        logger.debug("Host = " + host);
        int res = -1;
        try {
            logger.debug("Calling JNI method <submitJobScript>");
            res = QueueJNI.notify(host, masterJobID, dummyJobID, opaqueData, retryCount);
            logger.debug("Returned from JNI method <notify>");
        } catch (Exception e) {          
            logger.error("Fail when calling JNI method <submitJobScript>");
            return new Integer(-1);
        }
        logger.debug("Returned from JNI method <notify> result:" + res);
        return new Integer(res);
    }
    
    /**
     * Fetches the job list once, synchronously, with no polling or caching. A null list from
     * QueueJNI gives null, and any failure while building the table is rethrown wrapped in a
     * ProviderException.
     */
    public DataTable getJobList(String host) throws ProviderException {
        logger.debug("Calling getJobList: host="+host);
        if (host == null || host.trim().equalsIgnoreCase("")) {    
            logger.error("serverName isn't available");
            throw new IllegalArgumentException("server name="+host);
        }

        String hostname = ProviderUtil.stripDomainName(host).toUpperCase();
        List jobs = QueueJNI.listJobs(hostname);
        logger.debug(" line 741 jobs = "+(jobs == null?"null" : jobs.size()+""));
        if(jobs != null){
            SQLResult res = new SQLResult();     
            try{
                // This overload of CreateResultTable takes no provider or metadata arguments,
                // unlike the calls inside the polling threads.
                res  = CreateResultTable("Jobs", XMLProviderMetaData.WINDOWS, jobs.iterator());
            }catch (Exception e){
                logger.debug("failed to GetDeviceSourceFileSystem" + e.getMessage(),e);
                throw new ProviderException(e) ;
            }
            // The table built by CreateResultTable is read back from the SQLResult and cast to
            // DataTable.
            return (DataTable) (res.getValue());
        }
        else return null;
    }

    @Override
    public void setClientLocale(Locale locale) {
        // The superclass stores the locale first, so QueueJNI receives the value as
        // getClientLocale now reports it.
        super.setClientLocale(locale);
        QueueJNI.setClinetLocale(getClientLocale());
    }
}
