/*
 * Resolves queries and callback subscriptions against a backend job queue, reached over socket
 * sessions. query() turns a select statement into a job list or a single job summary through a
 * QmJobQuery. Each browse method for activity log, job log, job detail, job list and job status
 * first looks up a callback controller in a static map shared by all instances, keyed by a header
 * plus the server and, where needed, a job number. The first caller builds and registers the
 * controller; later callers attach their listener and get the cached table at once as a
 * "DATA_REFRESH" event. submitJob and modifyJob open a named XDR session, build an ASQQueue, set
 * the user, send the script, and close the session in a finally block.
 */
package com.ca.brightstor.arcserve.provider.queue.socketImpl;

import cai.arcserve.backend.queue.ASQQueue;
import cai.comm.CallBack;
import cai.comm.ClientComm;
import cai.comm.SessionComm;
import cai.lang.ByteString;
import cai.lang.PByteString;
import cai.lang.PInteger;
import cai.lang.SString;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.BrightStor.SQL.Parser.SelectStatement;
import com.ca.brightstor.arcserve.management.ICallBack;
import com.ca.brightstor.arcserve.management.UserInfo;
import com.ca.brightstor.arcserve.management.exception.ManagementException;
import com.ca.brightstor.arcserve.management.xml.XMLProviderMetaData;
import com.ca.brightstor.arcserve.provider.common.CommonString;
import com.ca.brightstor.arcserve.provider.common.CommonUtil;
import com.ca.brightstor.arcserve.provider.common.ProviderMessage;
import com.ca.brightstor.arcserve.provider.common.ProviderMessageKey;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.provider.exception.ProviderException;
import com.ca.brightstor.arcserve.provider.queue.data.Job;
import com.ca.brightstor.arcserve.provider.queue.data.JobSummary;
import com.ca.brightstor.arcserve.xmlmanagementprovider.CallBackController;
import com.ca.brightstor.arcserve.xmlmanagementprovider.socket.SocketAbstractQueryResolver;
import com.ca.brightstor.arcserve.xmlmanagementprovider.socket.SocketCallBackController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Category;

/**
 * A socket-based query resolver for queue entities, whose browse methods publish live data through
 * the shared controllers and the listener from getCallBack().
 */
public class QueueSocketProvider extends SocketAbstractQueryResolver {
    /**
     * Filled lazily by the no-argument getJobQuery(). browseJobSum reads this field directly, so
     * getJobQuery() must run before it is used.
     */
    QmJobQuery jobQuery;

  	
  	/**
  	 * Session name that submitJob and modifyJob pass to both openSessionXDR and closeSessionXDR,
  	 * so the close finds the session that was opened.
  	 */
  	public final static String ASQD_SESSION     = "pxy_queue";
  	private static final int   JOBSTATUS_SLEEP_INTERVAL = 4000;
  	
  	/**
  	 * These headers prefix the keys of callBackControllerMap, so each kind of subscription gets
  	 * its own controller. For server "srv1" and job 7, the job log key is "Job Log
  	 * CallBack:srv1:JobID:7", and the job list key is "JobList CallBack:srv1".
  	 */
  	public static final String HEADER_JOBLIST="JobList CallBack:";
  	public static final String HEADER_ACTIVITY_LOG="ActivityLog CallBack:";
  	public static final String HEADER_JOB_LOG="Job Log CallBack:";
  	public static final String HEADER_JOB_DETAIL="Job Detail CallBack:";
  	
  	/**
  	 * Unlike the other headers, this one is combined with the domain-stripped host and ":JobNO:",
  	 * not with getServHost().
  	 */
  	private static final String HEADER_JOB_STATUS = "Job Status CallBack:";
  	
  	  	
    /**
     * Per-instance log4j category, created in the constructor from the runtime class.
     */
    Category log;
    
    /**
     * Static, so all provider instances share one controller per key. Each get and put in this
     * class synchronizes on the map itself.
     */
    private static Map callBackControllerMap = new HashMap();

    /**
     * Builds the logger and loads the common strings for the JVM default locale. The resolver name
     * argument is not used here.
     */
    public QueueSocketProvider(String queryResolverName) throws ManagementException {    	     
        log = Category.getInstance(this.getClass());   
        CommonString.initCommonString(Locale.getDefault());
    }

    
    /**
     * Lazily creates the job query shared by this provider
     */
    private QmJobQuery getJobQuery()
    {
       // Built only on the first call. Later calls return the same object, so the server host,
       // comm session and user are taken from that first call.
       if (jobQuery ==null) 
       {
            ClientComm  theClientComm = getCommSession ();
            String      theServerHost = getServHost ();
            UserInfo    theUserInfo   = getUser ();
            jobQuery    = new QmJobQuery(theServerHost, theClientComm ,
                                          theUserInfo.getName () , theUserInfo.getPassword ());
         }
         return jobQuery;
       
    }
    
    /**
     * Unlike the no-argument overload, this builds a new QmJobQuery on every call around the given
     * ClientComm and never touches the jobQuery field. The callback methods use it so the query
     * runs on the same session as their controller.
     */
    private QmJobQuery getJobQuery(ClientComm clientComm)
    {
            String      theServerHost = getServHost ();
            UserInfo    theUserInfo   = getUser ();
            QmJobQuery jobQuery    = new QmJobQuery(theServerHost, clientComm ,
                                          theUserInfo.getName () , theUserInfo.getPassword ());
        return jobQuery;
       
    }
    
    public String mapSourceToEntity(String source) {
        // After replaceQM the name is matched without regard to case, so "JOBS" maps to "Jobs".
        // Any other source returns null, and callers must handle that.
        source = ProviderUtil.replaceQM(source);
        if (source.equalsIgnoreCase("jobs"))
            return "Jobs";
        if (source.equalsIgnoreCase("jobSummary")) {
            return "JobSummary";
        }
        return null;
    }

    public SQLResult query(SelectStatement stm) throws ProviderException {
        // Drops the first and last character of the source, so a delimited "(jobs)" becomes
        // "jobs". A source shorter than two characters makes substring throw
        // StringIndexOutOfBoundsException.
        String source = stm.getSource().substring(1, stm.getSource().length() - 1);
        if (source.equalsIgnoreCase("jobs")) {
            // The where clause is parsed into a map with lowercase keys, and only the "host" entry
            // is read for this source.
            Map filter = ProviderUtil.parseWhere(stm);
            String host = (String) filter.get("host");
            return browseJobs(host);
        }
        if (source.equalsIgnoreCase("jobSummary")) {
            Map filter = ProviderUtil.parseWhere(stm);
            // If the where clause has no jobid entry, jobId is null. The Integer conversion in
            // browseJobSum then throws, and that surfaces as a ProviderException.
            String jobId = (String) filter.get("jobid");
            return browseJobSum(jobId);
        }
        // An unsupported source is logged and rejected, with the stripped source name as the
        // message argument.
        log.info("Invalid source: " + source);
        throw new ProviderException(new ProviderMessage(ProviderMessageKey.deviceProvidernotSupportQuery), 
                new Object[]{source}, null);
    }
    

    /**
     * Reads one job's script through viewJob and returns it as a single JobSummary row. Any
     * failure, including a non-numeric jobID, is rethrown as ProviderException.
     */
    private SQLResult browseJobSum(String jobID) throws ProviderException {
       String    theServerHost = getServHost ();
       String    theOutput = "Error: Job Summary not available.";
  	   SQLResult sresult   = new SQLResult();
      
   	   log.debug("Retrieve summary information for job: " + jobID);
       try {
       	
       	// This call makes sure the jobQuery field is built; the next line reads the field directly
       	// and would hit a null without it.
       	getJobQuery().getJobQueue(theServerHost);
       	PByteString ps;
       	// viewJob writes its output into the PByteString passed as the second argument.
       	jobQuery.getJobQueue(theServerHost).viewJob(new Integer(jobID), ps = new PByteString());
       	// The returned bytes become the script text stored in the summary.
       	theOutput = ps.value.data();
       	
       } catch (Exception e) {
       		// The error is logged and recorded on sresult, but the thrown exception means no
       		// partial result reaches the caller.
       		log.error ("Failt to browse job sum for job: " + jobID, e);
              
           sresult.setError( e);
           throw new ProviderException(e);
       }
       // The result holds exactly one JobSummary, handed over as an iterator, as setValue expects
       // here.
       ArrayList list = new ArrayList();
       JobSummary jobs=  new JobSummary();
       jobs.setJobID(Integer.parseInt(jobID));
       jobs.setScript(theOutput);
       list.add(jobs);
       sresult.setValue(list.iterator());
       	
       return sresult;
    }

    /**
     * Returns the job list from the lazily built shared job query; the host argument is not passed
     * on.
     */
    private SQLResult browseJobs(String host) { 
    	return getJobQuery().getJobList();   	
    }
    
    /**
     * This overload returns null for every statement and source.
     */
    public SQLResult query(SelectStatement stm, String source) {
        return null;
    }

    /**
     * Subscribes the current listener to the server's activity log. It returns false on any
     * exception, or when a cached controller holds a backend callback of the wrong type.
     */
    public boolean browseActivityLog(String host) {
    	log.debug("Retrieve activity log for host: " + host);
        CallBackController jobLogCallBackController =  null;
        
        try {
            ICallBack  logListener = this.getCallBack();
            String     servHost    = this.getServHost();
           
            String sharedCallBackControllerKey = 
                HEADER_ACTIVITY_LOG + servHost;
            
            synchronized(callBackControllerMap){
                jobLogCallBackController = (CallBackController)callBackControllerMap.get(sharedCallBackControllerKey);
            }            
            // A cached controller is reused only when it exists, still has listeners and is a
            // SocketCallBackController. An empty controller is treated as absent and replaced in
            // the map.
            if (jobLogCallBackController != null && !jobLogCallBackController.isEmpty() && jobLogCallBackController instanceof SocketCallBackController){
	        	// The listener is added to the controller and also recorded with the base resolver
	        	// through addCallBack.
	        	jobLogCallBackController.addCallback(logListener);
	            addCallBack( jobLogCallBackController, logListener);
	            
	            CallBack backendCallBack = 
	                ((SocketCallBackController)jobLogCallBackController).getBackendCallBack();
	            // The cached backend must be an ActivityLogCallBack to supply its last table; any
	            // other type ends the call with false.
	            if ( backendCallBack instanceof ActivityLogCallBack){
	
	                DataTable ret = (DataTable)((ActivityLogCallBack)backendCallBack).getMessage().getValue();
	               
	                SQLResult r= new SQLResult();
	                r.setValue(ret);	               
	                // Pushing the cached table at once gives the new listener current data without
	                // waiting for the next server event.
	                logListener.invoke("DATA_REFRESH", r);
	                return true;
	            }             
	            else {
	                
	              log.error("Fail to get jobDetail callback for host: " + servHost);
	              return false;
	            }
            } else {
                synchronized(callBackControllerMap) {
                    // Each new controller gets its own comm session to the server host and port.
                    // The same session is handed to the backend callback.
                    ClientComm theClientComm = this.getCommSession(getServHost(), this.getServPort());
                    jobLogCallBackController = 
                        new SocketCallBackController(sharedCallBackControllerKey, 
                                logListener, 
                                theClientComm);

                    ActivityLogCallBack logCB = 
                        new ActivityLogCallBack(jobLogCallBackController,
                                                this.getServHost(),
                                                this.getUser().getName(),
                                                this.getUser().getPassword(),
                                                theClientComm,
                                                this);
                    // The handle from register() is kept on the controller through
                    // setCallBackHandler, next to the backend callback.
                    Integer callbackHandler = logCB.register();
                    // An initial result from getMessage(0, 100) is pushed at once, so the first
                    // listener starts with data.
                    SQLResult result=logCB.getMessage(0, 100);
                    logListener.invoke("DATA_REFRESH", result);
                    ((SocketCallBackController)jobLogCallBackController).setBackendCallBack(logCB);
                    ((SocketCallBackController)jobLogCallBackController).setCallBackHandler(callbackHandler);   
                    // Storing the controller under the shared key lets later callers for this
                    // server take the reuse branch. Adding this provider as a controller listener
                    // links the controller's events back to it.
                    callBackControllerMap.put(sharedCallBackControllerKey, jobLogCallBackController);
                    jobLogCallBackController.addCallBackControllerListener(this);
                    addCallBack( (SocketCallBackController)jobLogCallBackController, logListener);
                }             
            }
        } catch (Exception e) {        	      
        	// Any failure, including session or registration errors, is logged and reported only
        	// as false.
        	log.error("Fail to browse activity log for host:" + host, e);	
            return false;
        }
        
        return true;
    }

    /**
     * Works like browseActivityLog, but the key and the backend callback are tied to one job, so
     * each job of a server gets its own controller.
     */
    public boolean browseJobLog(String host, int jobID) {
        log.debug("Retrieve job log  for job: " + jobID);   
        CallBackController jobLogCallBackController = null;
        
        try {
        
            ICallBack  logListener = this.getCallBack();
            String     servHost = this.getServHost();
            
            String sharedCallBackControllerKey = 
                HEADER_JOB_LOG + servHost + ":JobID:" + jobID;
            
            synchronized(callBackControllerMap){
                jobLogCallBackController = (CallBackController)callBackControllerMap.get(sharedCallBackControllerKey);
            }
            if (jobLogCallBackController != null && !jobLogCallBackController.isEmpty() && jobLogCallBackController instanceof SocketCallBackController ){
	            
	            jobLogCallBackController.addCallback(logListener);
	            addCallBack( jobLogCallBackController, logListener);
	            
	            CallBack backendCallBack = 
	                ((SocketCallBackController)jobLogCallBackController).getBackendCallBack();
	            if ( backendCallBack instanceof ActivityLogCallBack){	                
	                DataTable ret = (DataTable)((ActivityLogCallBack)backendCallBack).getMessage().getValue();
	               
	                // The cached rows are written to the log before they are pushed to the new
	                // listener.
	                ProviderUtil.printRows(log, ret);
	                SQLResult r= new SQLResult();
	                r.setValue(ret);	               
	                logListener.invoke("DATA_REFRESH", r);
	                return true;
	           } else {	               
	              log.error("Fail to get jobDetail callback for host: " + servHost);
	              return false;
	           }
	             
            } else {
                synchronized(callBackControllerMap) {
                    ClientComm theClientComm = this.getCommSession(getServHost(), this.getServPort());
		            jobLogCallBackController = 
		                new SocketCallBackController(sharedCallBackControllerKey, 
		                                            logListener, 
		                                            theClientComm);
		
		            ActivityLogCallBack logCB = 
		                new ActivityLogCallBack(jobLogCallBackController,
		                                        this.getServHost(),
		                                        this.getUser().getName(),
		                                        this.getUser().getPassword(),
		                                        theClientComm,
		                                        this);
		                // The job id must be set before register() so that the registration covers
		                // this job's log. This branch pushes no initial table, so the first
		                // listener gets data only from the backend callback.
		                logCB.setJobID(jobID);
		            Integer callbackHandler = logCB.register();
		            ((SocketCallBackController)jobLogCallBackController).setBackendCallBack(logCB);
		            ((SocketCallBackController)jobLogCallBackController).setCallBackHandler(callbackHandler);   
		            callBackControllerMap.put(sharedCallBackControllerKey, jobLogCallBackController);
		            jobLogCallBackController.addCallBackControllerListener(this);
		            addCallBack( (SocketCallBackController)jobLogCallBackController, logListener);
            }
            }
        } catch(Exception e){        
        	// Errors are logged with the job id and reported only as false.
        	log.error("Fail to browse " + jobID + " job log ", e);
            return false;
        } 
        
        return true;
    }
    
    
    @Override
    public Class getAttributeResolverClass(String entity) {

        try {
        	   if( entity.equalsIgnoreCase("jobs") )
        	        return  Class.forName("com.ca.brightstor.arcserve.provider.queue.data.Job");
        	   else if(entity.equalsIgnoreCase("jobsummary") )
       	            return  Class.forName("com.ca.brightstor.arcserve.provider.queue.data.JobSummary");
        	   else if(entity.equalsIgnoreCase("joblogs") )
          	        return  Class.forName("com.ca.brightstor.arcserve.provider.queue.data.JobLog");
        	    
        	   else if(entity.equalsIgnoreCase("JobDetail") )
       	            return  Class.forName("com.ca.brightstor.arcserve.provider.queue.data.JobDetail");
        	   else if(entity.equalsIgnoreCase("Log") )
      	            return  Class.forName("com.ca.brightstor.arcserve.provider.queue.data.Log");
           else
                return  null;
       
             }
        catch(ClassNotFoundException e)
        {
          e.printStackTrace();
        }
        
        return null;

    }
    
    /**
      * Submits a job script to the queue
      * 
      * @param jobScript the job script to submit
      * @return the id of the new job, or -1 when the queue rejects the script
      * @throws ManagementException
      *             Throws ManagementException Exception when submit failed
      */
     public Integer submitJob(String jobScript)
     throws ManagementException {
         // get store job procedure parameters
         ClientComm  theClientComm = getCommSession ();
        	
         String      theServerHost = getServHost ();
         UserInfo    theUserInfo   = getUser ();    
         // Output parameter that addJobFromBuffer2 fills with the new job's id. Its value is
         // returned on success.
         PInteger    theJobId = new PInteger();
         
         // Passwords are filtered out of the script before it is logged.
         log.debug("Job script: \n" + CommonUtil.filterLogPassword(jobScript));        

         try {
         	SessionComm                                  theQueueSC;
         	ASQQueue                                theQueue;
         	// The session opened here is closed in the finally block on every exit, including the
         	// early return of -1.
         	theQueueSC =  theClientComm.openSessionXDR ( ASQD_SESSION,   theServerHost);
         	theQueue = new ASQQueue(theQueueSC);
         	// constructor() binds the queue object to the server; good() then reports whether it
         	// is usable.
         	theQueue.constructor (theServerHost);
         	
         	// A zero from good() means the queue is not usable. The object is destroyed and the
         	// session closed here, and the failure is only logged.
         	if (theQueue.good().intValue() == 0) {
	 				theQueue.destructor ();	
					  theClientComm.closeSessionXDR(ASQD_SESSION);
	 				theQueue = null;
           theQueueSC = null;
	 				String theMessage = "Failed.to.connect.to.Queue.Scheduler.";
           			
	 			log.error (theMessage);
         	} else {
	 				// The user's credentials are set on the queue before the script is added.
	 				theQueue.setUser (theUserInfo.getName (), 
	   				new SString (theUserInfo.getPassword ()));
	  		}

            int ret = theQueue.addJobFromBuffer2(theJobId, new ByteString(jobScript));
            // Any nonzero status from addJobFromBuffer2 is returned as -1 in place of a job id.
            if (ret != 0)            	
            	return Integer.valueOf("-1");	    
         	theQueue.destructor ();	
         } 
         catch (ManagementException e)
         {
           // A ManagementException is rethrown unchanged. Any other exception below is wrapped in
           // one.
           log.error("Fail to submit job", e);
           throw e;
         }         
         catch (Exception e)
        {
        	log.error("Fail to submit job", e);
        	throw new ManagementException( "Submit Job Exception", e );
        }
      
        finally {
       	  // Runs on every path, so the named session does not stay open after success, a -1 return
       	  // or an exception.
       	  theClientComm.closeSessionXDR(ASQD_SESSION);
        }
        
        return theJobId.value;
     }

     /** Submits a job script as the command handlers send it: the Unix queue is the one of this server. */
     public Integer submitJob(String arcServer, String jobScript)
     throws ManagementException {
         return submitJob(jobScript);
     }

     /**
      * Replaces the script of an existing job
      * 
      * @param jobID the job to modify
      * @param script the new job script
      * @return 0 on success, or -1 when the queue rejects the script
      * @throws ManagementException
      *             Throws ManagementException Exception when submit failed
      */
     public Integer modifyJob(int jobID, String script )
             throws ManagementException {
           // get store job procedure parameters
         ClientComm  theClientComm = getCommSession ();        	
         // Uses the same open, construct, good() and setUser sequence as submitJob, but against an
         // existing job number.
         String      theServerHost = getServHost ();
         UserInfo    theUserInfo   = getUser ();
         
        try {
            SessionComm theQueueSC;
            ASQQueue    theQueue;
                
            
            theQueueSC =  theClientComm.openSessionXDR ( ASQD_SESSION,   theServerHost);
            theQueue = new ASQQueue(theQueueSC);
            theQueue.constructor (theServerHost);

            // Unlike submitJob, a queue that is not usable here raises a ManagementException. The
            // catch below rethrows it unchanged.
            if (theQueue.good().intValue () == 0) {
                theQueue.destructor ();    
                theClientComm.closeSessionXDR(ASQD_SESSION);
                theQueue = null;
                theQueueSC = null;
                
                String theMessage = "Failed.to.connect.to.Queue.Scheduler.";          
                throw new ManagementException(theMessage);
            } else {
                theQueue.setUser(theUserInfo.getName(), new SString( theUserInfo.getPassword() ));
            }   
            
            
            // A nonzero status from modifyJobFromBuffer is returned as -1. The finally block still
            // closes the session.
            int ret = theQueue.modifyJobFromBuffer(new Integer( jobID), new ByteString(script));
            if (ret != 0)
            return Integer.valueOf("-1");
         theQueue.destructor ();   
        } 
     catch (ManagementException e)
     {
          // Errors in this method are printed to standard error, not to the log category, before
          // they are rethrown.
          e.printStackTrace();
          throw e;   
     } 
    catch (Exception e) {
        e.printStackTrace();
        throw new ManagementException( "Submit Job Exception", e );
    }
    
    finally {
	   	  theClientComm.closeSessionXDR(ASQD_SESSION);
	   	  }
       // Reached only when the modification returned status 0.
       return Integer.valueOf("0");
     }

    /**
     * Subscribes the listener to one job's detail. The backend JobDetailCallBack is registered
     * through a fresh QmJobQuery on the controller's own session, and no table is pushed when the
     * controller is first created. The taskId argument is not used.
     */
    public boolean browseJobDetail(String host, int jobID, int taskId)  {     
    	CallBackController jobDetailCallBackController = null;

        try {
            ICallBack  jobListener = this.getCallBack();
            String     servHost = this.getServHost();
            
            String sharedCallBackControllerKey = 
                HEADER_JOB_DETAIL + servHost + ":JobID:" + jobID;
            
            synchronized(callBackControllerMap){
                jobDetailCallBackController = (CallBackController)callBackControllerMap.get(sharedCallBackControllerKey);
            }            
            // As with the other subscriptions, only a non-empty cached SocketCallBackController is
            // reused.
            if (jobDetailCallBackController != null && !jobDetailCallBackController.isEmpty() && jobDetailCallBackController instanceof SocketCallBackController){
            	jobDetailCallBackController.addCallback(jobListener);
            addCallBack( jobDetailCallBackController, jobListener);            
            CallBack backendCallBack = 
                ((SocketCallBackController)jobDetailCallBackController).getBackendCallBack();
            if ( backendCallBack instanceof JobDetailCallBack){
               	// On reuse, the detail table held by the JobDetailCallBack is logged and pushed to
               	// the new listener.
               	DataTable ret = ((JobDetailCallBack)backendCallBack).getJobDetail();
               	ProviderUtil.printRows(log, ret);                		            	               
               	
               	SQLResult r= new SQLResult();
               	r.setValue(ret);	               
               	jobListener.invoke("DATA_REFRESH", r);               
                return true;
            } 
            else {
		        log.error("Fail to get jobDetail callback for host: " + servHost);
		      return false;
            }
            } else{
                synchronized(callBackControllerMap) {
                    ClientComm theClientComm = this.getCommSession(servHost, this.getServPort());
                    jobDetailCallBackController = 
                        new SocketCallBackController(sharedCallBackControllerKey, 
                                                 jobListener, 
                                                 theClientComm);
	            
	                JobDetailCallBack logCB = 
	                    new JobDetailCallBack(jobDetailCallBackController,
	                                          theClientComm,
	                                          this);
	                // The registration uses the job number, 0 and the name "queueCB". The returned
	                // handle is stored on the controller.
	                Integer handle  =  getJobQuery(theClientComm).registerCallBack(this.getServHost(),
	                                                                  jobID,0,"queueCB", logCB);
	                ((SocketCallBackController)jobDetailCallBackController).setBackendCallBack(logCB);
	                ((SocketCallBackController)jobDetailCallBackController).setCallBackHandler(handle);
	            
	                callBackControllerMap.put(sharedCallBackControllerKey, jobDetailCallBackController); 
	            
	                jobDetailCallBackController.addCallBackControllerListener(this);
	                addCallBack( (SocketCallBackController)jobDetailCallBackController, jobListener);
	            }
            }
        } catch (Exception e) {
        	// Any failure is logged with the job id and reported as false.
        	log.error("Fail to get job detail for job: " + jobID, e);
            return false;
        }        

       return true;
    }
    
    /**
     * Retrieving job list for Jobs Page
     * 
     * @param host host
     * @return true when the job list callback is registered
     * @throws Exception socket exception
     */
    public boolean BrowseJobList(String host) throws Exception {    	
	    	// Unlike the other browse methods, this one has no outer catch, so session, query or
	    	// registration failures reach the caller.
	    	CallBackController          jobListCallBackController = null;     
	    	ICallBack  callback = this.getCallBack();
	    	 String     servHost = this.getServHost();
	         
	         String sharedCallBackControllerKey = 
	             HEADER_JOBLIST + servHost ;
	         
	         synchronized(callBackControllerMap){
	        	 jobListCallBackController = (CallBackController)callBackControllerMap.get(sharedCallBackControllerKey);
	         }            
	         // The reuse branch pushes the table held by the cached JobListCallBack to the new
	         // listener.
	         if (jobListCallBackController != null && !jobListCallBackController.isEmpty() && jobListCallBackController instanceof SocketCallBackController){
	         jobListCallBackController.addCallback(callback);
	         addCallBack( jobListCallBackController, callback);            
	         CallBack backendCallBack = 
	             ((SocketCallBackController)jobListCallBackController).getBackendCallBack();
	         if ( backendCallBack instanceof JobListCallBack){
	            	DataTable ret = ((JobListCallBack)backendCallBack).getJobList();
	            	ProviderUtil.printRows(log, ret);	            	               
	            	
	            	SQLResult r= new SQLResult();
	            	r.setValue(ret);	               
	            	callback.invoke("DATA_REFRESH", r);               
	             return true;
	         } 
	         else {
	 	        log.error("Fail to get joblist callback for host: " + servHost);
	 	      return false;
	         }
	         } else{
	             synchronized(callBackControllerMap) {
	                 ClientComm theClientComm = this.getCommSession(servHost, this.getServPort());
	                 // The new controller's comm session is used both to read the job list and to
	                 // register the queue callback.
	                 QmJobQuery jobQuery = getJobQuery(theClientComm);
	                 SQLResult    ret= jobQuery.getJobList();      
	                 SQLResult retDataTable = null;
	                try {
	                	// Converts the raw job list into a "Jobs" result table using the provider
	                	// metadata. Conversion errors are only printed, not rethrown.
	                	retDataTable =CreateResultTable("Jobs", getMetaData(), XMLProviderMetaData.UNIX,this, ret);
	                } catch (Exception ex)
			          {
			            ex.printStackTrace();
			          }
		            
	                 
	                 jobListCallBackController = 
	                     new SocketCallBackController(sharedCallBackControllerKey, 
	                    		 callback, 
	                                              theClientComm);
	                 // The first table is pushed before the backend callback is registered, so the
	                 // listener sees data at once.
	                 callback.invoke("DATA_REFRESH", retDataTable);
	                 // The JobListCallBack is seeded with the same table that was just pushed, so
	                 // later queue events start from that snapshot.
	                 CallBack backendCallBack = 
	            		 new JobListCallBack((DataTable)retDataTable.getValue(),jobListCallBackController, "Jobs",this, theClientComm);
	            		 // Registers for "queue" events on the server and keeps the handle on the
	            		 // controller.
	            		 Integer callbackHandler =jobQuery.registerCallBack(servHost, "queue",  backendCallBack);
	                 
	                 ((SocketCallBackController)jobListCallBackController).setBackendCallBack(backendCallBack);
	                 ((SocketCallBackController)jobListCallBackController).setCallBackHandler(callbackHandler);            
	                 callBackControllerMap.put(sharedCallBackControllerKey, jobListCallBackController); 
	                 
	                 jobListCallBackController.addCallBackControllerListener(this);
	                 addCallBack( (SocketCallBackController)jobListCallBackController, callback);	                 
	                 
	                 // The initial table is also written to the log.
	                 ProviderUtil.printRows(log, (DataTable)retDataTable.getValue());
	             }
	        
	         }       
	        return true;
    	}
 
    /**
     * Retrieving job status for Job Status panel
     * 
     * @param host host
     * @param jobNo job number
     * @return true when the job status callback is registered
     * @throws ProviderException when no server name can be derived from host
     */
    public boolean BrowseJobStatus(String host, int jobNo) throws ProviderException {
		// The domain part is stripped first. A null or blank result raises ProviderException
		// before any lookup, and that is the only exception this method throws.
		host = ProviderUtil.stripDomainName(host);
                                     
        if ((host == null) || (host.trim().equalsIgnoreCase(""))) {
            throw new ProviderException(new RuntimeException("Can not get BAB server name."));
        }

        log.debug("Host = " + host);

        int jobno = jobNo;
        log.debug("jobNo = " + jobno);
        SQLResult   retDataTable =null;
        try{        
            ICallBack  jobListener = this.getCallBack();
            String     servHost = this.getServHost();
            
            
            String sharedCallBackControllerKey = 
            	HEADER_JOB_STATUS + host + ":JobNO:" + jobno;
            CallBackController jobStatusCallBackController =null;
            synchronized(callBackControllerMap){
            	jobStatusCallBackController = (CallBackController)callBackControllerMap.get(sharedCallBackControllerKey);
            }            
            // The reuse branch pushes the status table held by the cached JobStatusCallBack.
            if (jobStatusCallBackController != null && !jobStatusCallBackController.isEmpty() && jobStatusCallBackController instanceof SocketCallBackController){
            	jobStatusCallBackController.addCallback(jobListener);
            	addCallBack( jobStatusCallBackController, jobListener);            
            	CallBack backendCallBack = ((SocketCallBackController)jobStatusCallBackController).getBackendCallBack();
	            if ( backendCallBack instanceof JobStatusCallBack){
	               	DataTable ret = ((JobStatusCallBack)backendCallBack).getJobStatus();
	               	ProviderUtil.printRows(log, ret);                		            	               
	               	
	               	SQLResult r= new SQLResult();
	               	r.setValue(ret);	               
	               	jobListener.invoke("DATA_REFRESH", r);               
	                return true;
	            }else {
		        log.error("Fail to get jobDetail callback for host: " + servHost);
		      return false;
	            }
	            
            } else{
                synchronized(callBackControllerMap) {
                    ClientComm theClientComm = this.getCommSession(servHost, this.getServPort());
                    QmJobQuery jobQuery = getJobQuery(theClientComm);
                    // Reads the whole job list and then narrows it to the requested job.
                    SQLResult    ret= jobQuery.getJobList();
                    // keep only the requested job in the result
                    List jobList = (List)ret.getValue();
                    // The loop stops at the first job whose id matches and replaces the result
                    // with a one-item iterator. For jobno 12 and jobs 5, 12 and 20, only job 12 is
                    // left. If no id matches, the full list is kept.
                    for (int i=0; i <jobList.size() ; i++){
                        Job job = (Job)jobList.get(i);
                        if (job.getJobID() == jobno){
                            List l = new ArrayList();
                            l.add(job);
                            ret.setValue(l.iterator());
                            break;
                        }
                    }
                    try {
                    	// Conversion errors are only printed, as in BrowseJobList.
                    	retDataTable =CreateResultTable("Jobs", getMetaData(), XMLProviderMetaData.UNIX,this, ret);
                    } catch (Exception ex)
			          {
			            ex.printStackTrace();
			          }
                    jobStatusCallBackController = 
                        new SocketCallBackController(sharedCallBackControllerKey, 
                        		jobListener, 
			                  theClientComm);
	                jobListener.invoke("DATA_REFRESH", retDataTable);
	                CallBack backendCallBack = 
	                    		 new JobStatusCallBack((DataTable)retDataTable.getValue(),jobStatusCallBackController, "Jobs", this, theClientComm,jobno);
	                // Registration is for all "queue" events on the server; the handle is stored
	                // on the controller.
	                Integer callbackHandler =jobQuery.registerCallBack(servHost, "queue",  backendCallBack);
	                
	                ((SocketCallBackController)jobStatusCallBackController).setBackendCallBack(backendCallBack);
	                ((SocketCallBackController)jobStatusCallBackController).setCallBackHandler(callbackHandler);            
	                callBackControllerMap.put(sharedCallBackControllerKey, jobStatusCallBackController); 
	                jobStatusCallBackController.addCallBackControllerListener(this);
	                addCallBack( (SocketCallBackController)jobStatusCallBackController, jobListener);
	            
	                ProviderUtil.printRows(log, (DataTable)retDataTable.getValue());
	                return true;
	            }
            }
            } catch(Exception e){        
        	// Any failure after the host check is logged with the job number and reported as
        	// false.
        	log.error("Fail to get job status for job: " + jobno, e);
            return false;
            }
                    }

/**
 * Exposes the static map shared by all instances. Code that reads or writes it should synchronize
 * on the map, as this class does.
 */
protected Map getCallBackControllerMap() {
	return callBackControllerMap;
}
}
