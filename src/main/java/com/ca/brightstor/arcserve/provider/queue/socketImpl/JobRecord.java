package com.ca.brightstor.arcserve.provider.queue.socketImpl;

import cai.arcserve.backend.database.ASDB_LWJob;
import cai.arcserve.backend.queue.ASQLWJob;
import cai.util.Debug;

import com.ca.brightstor.arcserve.provider.common.StringManager;

import java.util.Date;
import java.util.Locale;
import java.util.Observable;
import java.util.StringTokenizer;

public final class JobRecord extends Observable {
	
	/**
	 * Run states step by 0x10 and are separate from the JobStatus status codes. statusToRunState
	 * maps between them, and getRunStateMsg shows any unlisted value as ready.
	 */
	public static final int ASQ_RUNSTATE_READY			    = 0x00;		
	public static final int ASQ_RUNSTATE_WAIT			    = 0x10;		
	public static final int ASQ_RUNSTATE_SKIP_SCHEDULE	    = 0x20;		
	public static final int ASQ_RUNSTATE_EXCEPTION_DATE	    = 0x30;
	public static final int ASQ_RUNSTATE_SKIP_SCHEDULE_WAIT	= 0x40;
	public static final int ASQ_RUNSTATE_EXCEPTION_DATE_WAIT= 0x50;	
	public static final int ASQ_RUNSTATE_GROUP_UNAVAILABLE	= 0x60;
	public static final int ASQ_RUNSTATE_PRE				= 0x70;
	public static final int ASQ_RUNSTATE_APROCESS			= 0x80;
	public static final int ASQ_RUNSTATE_DONEJOB			= 0x90;	
	/* resource fields */
	String hostID;
	int jobID;
	int jobNum;
	int stripeID; // always 0
	int jobTypeID;
    String jobType;
    String ownerID;
    String comments;
    int runState;
    boolean isParent = false;
    boolean isExpand = false;
	public void setisParent(boolean isPrnt) {
		 this.isParent = isPrnt;
	}
	
	public boolean getisParent() {
		return isParent;
	}

	public void setIsExpand(boolean value) {
		this.isExpand = value ;
	}
	
	public boolean getIsExpand(){
		return this.isExpand;
	}
		
    /** job status instance */
	JobStatus status;

	/**
	 * The default locale is read once, when the class loads.
	 */
	static StringManager stringManager = new StringManager(Locale.getDefault(), "com.ca.brightstor.arcserve.provider.common.MessageBundle");
	
	/**
	 * Default no arguments constructor
	 */
	public JobRecord() {
		status = new JobStatus();
	}
	
	/**
	 * Constructor for a finished job read from the database
	 * @param newhostID host ID
	 * @param _dbJob database job entry
	 */
	public JobRecord(String newhostID, ASDB_LWJob _dbJob) {
		hostID = newhostID;
		jobID = _dbJob._jobID;
		jobType = _dbJob._jobType;
		jobTypeID = _dbJob._jobTypeID;
		ownerID = _dbJob._ownerName;
		status = new JobStatus();
		status.statusID = JobStatus.QJS_DONE;
		status.lastResult = _dbJob._status;
		status.executionTime = _dbJob._jobStartTime;
		comments = _dbJob._comments;
		runState = ASQ_RUNSTATE_DONEJOB;
	}
	
	/**
	 * Constructor for generic job; setting up the essential information
	 * @param newhostID host ID
	 * @param newJobID job ID 
	 * @param newJobType job type 
	 * @param newOwnerID owner ID
	 * @param _status last result or active status string
	 * @param _jobStartTime job start time in seconds
	 * @param comments job comments
	 */
	public JobRecord(String newhostID, int newJobID, String newJobType, String newOwnerID, String _status, long _jobStartTime, String comments) {
		hostID = newhostID;
		jobID = newJobID;
		jobType = newJobType;
		ownerID = newOwnerID;
		status = new JobStatus();
		status.statusID = JobStatus.QJS_DONE;
		// The text is compared with the localized "Active" label loaded when JobStatus is
		// initialized, so callers must pass that same localized text. A null status string throws
		// here. Any other value is kept as the last result, and the job stays QJS_DONE.
		if(_status.equals(JobStatus.jsActive)){
			status.statusID = JobStatus.QJS_ACTIVE;
		}else{
			status.lastResult = _status;
		}		
		
		this.comments = comments;
		
		// Both sides are trimmed before comparing with the localized type names. Only these five
		// names set jobTypeID; for any other name it keeps its default of 0.
		newJobType = newJobType.trim();
        
        if(newJobType.equals(stringManager.getString("QJT_MULTIPLEXBACKUP").trim())){
        	jobTypeID = 51;
        }else if(newJobType.equals(stringManager.getString("QJT_MULTISTREAMBACKUP").trim())){
        	jobTypeID = 50;
        }else if(newJobType.equals(stringManager.getString("QJT_MULTISTREAMRESTORE").trim())){
        	jobTypeID = 52;
        }else if(newJobType.equals(stringManager.getString("QJT_DATA_MIGRATION").trim())) {
        	jobTypeID = 54;
        } else if (newJobType.equals(stringManager.getString("QJT_DATA_STAGING").trim())) {
        	jobTypeID = 55;
        } else{
        	newJobType = stringManager.getString("Unknown"); 
        }
		
		try{
			// The start time arrives in seconds and Date takes milliseconds, so 1000 s becomes
			// 1,000,000 ms.
			status.executionTime = new Date(_jobStartTime * 1000L);
		}catch (Exception e) {
			e.printStackTrace();
			status.executionTime = null;
		}
		
		runState = ASQ_RUNSTATE_DONEJOB;
	}
	
	/**
	 * Constructor for a job read from the queue
	 * @param newHostID host ID
	 * @param asqJob queue job entry
	*/
	public JobRecord(String newHostID, ASQLWJob asqJob) {
		// Any exception here is only logged, so the record keeps whatever fields were set before
		// it. The status stays null if the failure comes before it is assigned below, which is why
		// updateMBProcessed and destroy check for null.
		try {
			hostID = newHostID;
			jobID = asqJob._jobID;
			jobNum = asqJob._jobNumber;
			stripeID = 0;
			jobTypeID = asqJob._jobType;
			jobType = getJobTypeString(asqJob._jobType);
			ownerID = asqJob._owner;
			comments = asqJob._comments;
			JobStatus jrStatus = new JobStatus();
			jrStatus.statusID = asqJob._jobStatus;
			jrStatus.submitTime = asqJob._dtSubmit;
			jrStatus.executionTime = asqJob._dtExecute;
			jrStatus.jobPosition = asqJob._jobPosition;
			// A fresh JobStatus has MBEstimated 0, so this always yields 0 here.
			jrStatus.percentDone = jrStatus.getPercentDone();
			status = jrStatus;
			// Only HOLD, DONE and ACTIVE have their own run state; READY, QJS_UNKNOWN and any
			// other code become ASQ_RUNSTATE_READY.
			runState = statusToRunState(jrStatus.statusID);
		} catch (Exception ex) {
			Debug.out(1048576, ex.getMessage());
		}
	}
		
    /**
     * convert simple status to run state
     * @param status
     * @return new run state
     */
    public int statusToRunState(int status) {
    	switch(status) {
    	case JobStatus.QJS_HOLD:
    		return ASQ_RUNSTATE_WAIT;
    	case JobStatus.QJS_DONE:
    		return ASQ_RUNSTATE_DONEJOB;
    	case JobStatus.QJS_ACTIVE:
    		return ASQ_RUNSTATE_APROCESS;
    	default:
    		return ASQ_RUNSTATE_READY;
    	}
    }
    
    /**
     * convert run state to string
     * @return new run state
     */
    public String getRunStateMsg() {
    	switch(runState) {
    	case ASQ_RUNSTATE_READY:
    		return stringManager.getString("msgReady");
    	case ASQ_RUNSTATE_WAIT:
    		return stringManager.getString("ASQ_RUNSTATE_WAIT");
    	case ASQ_RUNSTATE_SKIP_SCHEDULE:
    		return stringManager.getString("ASQ_RUNSTATE_SKIP_SCHEDULE");
    	case ASQ_RUNSTATE_EXCEPTION_DATE:
    		return stringManager.getString("ASQ_RUNSTATE_EXCEPTION_DATE");
    	case ASQ_RUNSTATE_SKIP_SCHEDULE_WAIT:
    		return stringManager.getString("ASQ_RUNSTATE_SKIP_SCHEDULE_WAIT");
    	case ASQ_RUNSTATE_EXCEPTION_DATE_WAIT:
    		return stringManager.getString("ASQ_RUNSTATE_EXCEPTION_DATE_WAIT");  	
    	case ASQ_RUNSTATE_GROUP_UNAVAILABLE:
    		return stringManager.getString("ASQ_RUNSTATE_GROUP_UNAVAILABLE");   	
    	case ASQ_RUNSTATE_PRE:
    		return stringManager.getString("ASQ_RUNSTATE_PRE");  
    	case ASQ_RUNSTATE_APROCESS:
    		return stringManager.getString("ASQ_RUNSTATE_APROCESS"); 
    	case ASQ_RUNSTATE_DONEJOB:
    		return stringManager.getString("ASQ_RUNSTATE_DONEJOB");
    	default:
    		return stringManager.getString("msgReady"); 
    	}
     }
	
	
	/**
	 * Set changed flag so that observers are notified by the call to notifyObservers 
	 */
	@Override
	public void setChanged() {
		// Observable.setChanged is protected. Making it public lets code holding a JobRecord mark
		// it changed; without that flag, notifyObservers notifies no one.
		super.setChanged();
	}

	/**
	 * The chosen amount is stored in status.MBProcessed as well as returned, so getPercentDone and
	 * getsRemainingTime see it. A null status, possible after destroy or a failed queue
	 * constructor, gives 0 and stores nothing.
	 */
	public final double updateMBProcessed() {
		
		if (status == null) {
			return 0.0d;
		}
		
		double _MBToTarget = status.MBToTarget;
		double _MBFromTarget = status.MBFromTarget;
		
		// compare phase or non-backup job: data sent to target
		if (status.phaseID == JobStatus.PHASE_COMPARE || !isBackupJob(jobTypeID))
			return status.MBProcessed = status.MBToTarget;
		else
			return status.MBProcessed = status.MBFromTarget;
		
	}
    
    /**
     * Return flag indicating whether the job can be modified
     * (job type codes as in getJobTypeString)
     * @return the isModifiable
     */
    public boolean isModifiable() {
    	// Codes match the names in getJobTypeString; for example 8 is a tape merge and 46 a
    	// generic job. Disk backups (0, 2, 4) are reschedulable but not modifiable.
    	return (jobTypeID == 1 ||
    			jobTypeID == 3 ||
    			jobTypeID == 20 ||
    			jobTypeID == 8  ||
    			jobTypeID == 14  ||
    			jobTypeID == 34  ||
    			jobTypeID == 35  ||
    			jobTypeID == 37  ||
    			jobTypeID == 46
    			);
    }

    /**
     * Return flag indicating whether the job can be rescheduled
     * (job type codes as in getJobTypeString)
     * @return the isReschedulable
     */
    public boolean isReschedulable() {
    	return (jobTypeID ==  1  ||
    			jobTypeID ==  34  ||
    			jobTypeID ==  3  ||
    			jobTypeID ==  35  ||
    			jobTypeID ==  5  ||
    			jobTypeID ==  20  ||
    			jobTypeID ==  37  ||
    			jobTypeID ==  21  ||
    			jobTypeID ==  0  ||
    			jobTypeID ==  2  ||
    			jobTypeID ==  4  
    			);
    }

    /**
     * Return flag indicating whether the job is a restore job
     * @param jobType type of job
     * @return <code>true</code> if is a restore job, otherwise <code>false</code>
     */
    public static final boolean isRestoreJob(int jobType) {
    	return jobType == 7 ||
    		   jobType == 6 ||
    		   jobType == 39 ||
    		   jobType == 10 ||
    		   jobType == 52; 
    }
    
    /**
     * Return flag indicating whether the job is backup job
     * @param jobType type of job
     * @return <code>true</code> if is a backup job, otherwise <code>false</code>
     */
    public static final boolean isBackupJob(int jobType) {
    	return  jobType == 0           		|| 
    			jobType == 34		    		|| 
    			jobType == 1		    		||
    			jobType == 3	    		|| 
    			jobType == 35		    		|| 
    			jobType == 2		    		||
    			jobType == 4		    		|| 
    			jobType == 5			    		|| 
    			jobType == 9   		|| 
    			jobType == 20 		|| 
    			jobType == 37	 		||
    			jobType == 21					||
    			jobType == 30						||
    			jobType == 31	|| 
    			jobType == 50 				||    			
    			jobType == 53  ||
    			jobType == 51 ||
    			jobType == 54 ||
    			jobType == 55;
    }

    /**
     * Return flag indicating whether the job is repeatable job
     * @return <code>true</code> if is repeatable, otherwise <code>false</code>
     */
    public boolean isRepeatable() {
    	// Repeatable is exactly the backup set, including the multistream, multiplex, migration
    	// and staging codes 50, 51, 54 and 55.
    	return isBackupJob(this.jobTypeID);
    }

    /**
     * get job type string
     * @param jobType job type
     * @return the jobType
     */
    public static final String getJobTypeString(int jobType) {
    	// Unlisted codes give an empty string, never null.
    	switch(jobType) {
    	case 0: 
			return stringManager.getString("QJT_DISKBACKUP");
    	case 34: 
    		return stringManager.getString("QJT_NDMPBACKUP"); 
    	case 1:
    		return stringManager.getString("QJT_TAPEBACKUP"); 
    	case 2: 
    		return stringManager.getString("QJT_APDISKBACKUP");
    	case 3: 
    		return stringManager.getString("QJT_APTAPEBACKUP");
    	case 35: 
    		return stringManager.getString("QJT_NDMPAPTAPEBACKUP");
    	case 4: 
    		return stringManager.getString("QJT_APDISKMAKEUP");
    	case 5: 
    		return stringManager.getString("QJT_APTAPEMAKEUP");
    	case 6: 
    		return stringManager.getString("QJT_DISKRESTORE");
    	case 7: 
    		return stringManager.getString("QJT_TAPERESTORE");
    	case 39: 
    		return stringManager.getString("QJT_NDMPTAPERESTORE");
    	case 8: 
    		return stringManager.getString("QJT_MERGETAPE");
    	case 43: 
    		return stringManager.getString("QJT_NDMPMERGETAPE");
    	case 14: 
    		return stringManager.getString("QJT_SCANTAPE");
    	case 44: 
    		return stringManager.getString("QJT_NDMPSCANTAPE");
    	case 11: 
    		return stringManager.getString("QJT_COMPARE");
    	case 13: 
    		return stringManager.getString("QJT_PURGE");
    	case 12: 
    		return stringManager.getString("QJT_COUNT");
    	case 9: 
    		return stringManager.getString("QJT_DBBACKUP");
    	case 10: 
    		return stringManager.getString("QJT_DBRESTORE");
    	case 17: 
    		return stringManager.getString("QJT_DBRECOVER");
    	case 18: 
    		return stringManager.getString("QJT_DBPRUNE");    	    	
    	case 22: 
    		return stringManager.getString("QJT_CONVERSIONJOB");
    	case 19: 
    		return stringManager.getString("QJT_VIRUSSCAN");
    	case 15: 
    		return stringManager.getString("QJT_DISKGROOM");
    	case 20: 
    		return stringManager.getString("QJT_ROTATIONTAPEBACKUP");
    	case 37: 
    		return stringManager.getString("QJT_NDMPROTATIONTAPEBACKUP");
    	case 21: 
    		return stringManager.getString("QJT_ROTATIONTAPEMAKEUP");
    	case 46: 
    		return stringManager.getString("QJT_GENERICJOB"); 
    	case 50: 
    		return stringManager.getString("QJT_MULTISTREAMBACKUP"); 
    	case 30: 
    		return stringManager.getString("QJT_DBA_BACKUP"); 
    	case 31: 
    		return stringManager.getString("QJT_DBA_SAP"); 
    	case 53: 
    		return stringManager.getString("QJT_CUSTOMMAKEUP"); 
    	case 52: 
    		return stringManager.getString("QJT_MULTISTREAMRESTORE"); 
 		case 51:
 			return stringManager.getString("QJT_MULTIPLEXBACKUP"); 
    	case 56:
   			return stringManager.getString("QJT_DMMAKEUP");
    	case 16:
   			return stringManager.getString("QJT_TAPECOPY"); 
    	case 54:
    		return stringManager.getString("QJT_DATA_MIGRATION"); 
    	case 55:
    		return stringManager.getString("QJT_DATA_STAGING"); 
     	default:
    		return "";
    	}	
    }

	/**
	 * Set the execution time from a start time (in seconds) plus an offset (in msec)
	 * @param sTime start time in seconds
	 * @param timelimt offset in msec
	 */
	public void adjustTime(long sTime, int timelimt ) {
		
		// The millisecond offset is cut to whole seconds before adding. A start of 1000 s with an
		// offset of 2500 ms gives 1002 s, stored as 1,002,000 ms. The status must not be null
		// here.
		Integer ti = new Integer((int)(sTime + timelimt/1000));
  	    status.executionTime = new Date(ti.longValue() * 1000L);		
		return ;
	}
	
	public int getOracleJobID(){
		if(comments != null){
			// Two comment layouts carry the id. If the comment begins with the marker, the digits
			// between the first ':' and the first ']' are used, so "RMANORA[JOB_ID:42]" gives 42.
			// If the marker appears later, the text before the first '_' is used, so
			// "20_1_RMANORA[JOB_ID:7]" gives 20. Without the marker, or when the digits don't
			// parse, the result is -1.
			if(comments.indexOf("RMANORA[JOB_ID:") != -1){
				if(comments.startsWith("RMANORA[JOB_ID:")){
					int start = comments.indexOf(":");
					int end = comments.indexOf("]");
					if(start == -1 || end == -1){
						return -1;
					}
					String strID = comments.substring(start + 1, end);
					int id = -1;
					
					try{
						id = Integer.parseInt(strID);
					}catch(Throwable t){
						id = -1;
					}
					return id;
				}else{
					StringTokenizer sToken = new StringTokenizer(comments.trim(), "_");
					String strID = sToken.nextElement().toString();
					int id = -1;
					
					try{
						id = Integer.parseInt(strID);
					}catch(Throwable t){
						t.printStackTrace();
					}
					
					return id;
				}
			}else{
				return -1;
			}
			
		}else{
			return -1;
		}	
	}
	
	
	/**
	 * Checks whether a job comment belongs to an independent job.
	 * <p>
	 * Comments of database backup jobs split from an RMAN job have the form
	 * JobID_BackupTypeCode_...
	 * For example: 20_1_xxxxxxxxxx...
	 * or contain the RMANORA[JOB_ID: marker.
	 * </p>
	 * @return <code>false</code> if the comment marks a dependent job, otherwise <code>true</code>
	 */
	public static boolean isIndependent(String comment) {
		if(comment == null){
			return true;
		}
		
		// Matches comments such as "20_1_x": digits, underscore, digits, underscore, then at least
		// one character. Leading and trailing blanks are ignored.
		if(comment.trim().matches("^\\d+_\\d+_.+$")){
			return false;
		}
		
		if(comment.trim().indexOf("RMANORA[JOB_ID:") > -1){
			return false;
		}
		
		return true;
	}
	
	/**
	 * Afterwards the record has no status and no observers. updateMBProcessed then returns 0,
	 * while calls that reach into status, such as adjustTime, throw.
	 */
	public void destroy() {
		Debug.out(1073741824, getClass().getName()+"destory(): Called");
		if (hostID != null) {
        	hostID = null;
        }		
		
        if (jobType != null) {
        	jobType = null;
        }
		
        if (ownerID != null) {
        	ownerID = null;
        }
		
        if (comments != null) {
        	comments = null;
        }	
        
        if (status != null) {
        	status.destroy();
        	status = null;
        }
        
        deleteObservers();
	}
}
