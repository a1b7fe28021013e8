/*
 * Holds one job's queue status, phase, result, timing, data volumes and tape details, and turns
 * them into localized text and derived figures. Its fields are package-private, so code in this
 * package such as JobRecord writes them directly. Switches map status, phase and result codes to
 * message-bundle strings. Progress figures build on each other: getPercentDone and
 * getFilePercentDone clamp ratios to 0..100, MBPerMinute divides tape megabytes by calcActiveTime,
 * and getsRemainingTime divides the remaining estimate by that speed. clearMonitorStat resets the
 * per-run counters, and destroy drops object references.
 */
package com.ca.brightstor.arcserve.provider.queue.socketImpl;

import cai.util.Debug;

import com.ca.brightstor.arcserve.provider.common.StringManager;

import java.util.Date;
import java.util.Locale;

public final class JobStatus {

	/**
	 * Static fields initialize in textual order, so this must stay above the string constants
	 * below that call getString while the class loads; moving it after them would make those
	 * initializers fail.
	 */
	static StringManager stringManager = new StringManager(Locale.getDefault(), "com.ca.brightstor.arcserve.provider.common.MessageBundle");
	
	/* job status */	
	public static final int QJS_UNKNOWN		= -1; 	
	/**
	 * QJS_UNKNOWN is the constructor default; toStatusString has no case for it and returns an
	 * empty string.
	 */
	public static final int QJS_READY		= 0x0;	
	public static final int QJS_HOLD		= 0x1;
	public static final int QJS_ACTIVE		= 0x2;	
	public static final int QJS_DONE		= 0x3;

	/* job phase */	
	public static final int PHASE_ESTIMATE			= 0x01;	/* estimate source size */
	public static final int PHASE_ARCHIVING			= 0x02;	/* archiving phase */
	public static final int PHASE_BACKUP			= 0x03;	/* backup data */
	public static final int PHASE_RESTORE			= 0x04;	/* restore data */
	public static final int PHASE_COMPARE			= 0x05;	/* compare data */
	public static final int PHASE_VERIFY			= 0x06;	/* verify data */
	public static final int PHASE_CONNECT_TO_TAPE	= 0x07;	/* connect to tape device */
	public static final int PHASE_REWIND_TAPE		= 0x08; /* rewind tape */
	public static final int PHASE_FORMAT_TAPE		= 0x09; /* format tape */
	public static final int PHASE_LOCATE_SESSION	= 0x0A; /* locate to file mark */
	public static final int PHASE_CALC_SESSION_NUM	= 0x0B; /* calculate session number */
	public static final int PHASE_DISCONNECT_FROM_TAPE	= 0x0C; /* disconnect from tape device */
	public static final int PHASE_MERGE				= 0x0D; /* tape merge */
	public static final int PHASE_SKIPPING			= 0x0E; /* skip backup files */
	public static final int PHASE_COUNT				= 0x0F; /* count */
	public static final int PHASE_PURGE				= 0x10; /* purge */
	public static final int PHASE_SCAN_TAPE			= 0x11; 
	public static final int PHASE_UPDATE_DATABASE	= 0x12; /* update database */	
	public static final int PHASE_PRE				= 0x13; /* pre-job */
	public static final int PHASE_POST				= 0x14; /* post-job */
	public static final int PHASE_MIGRATION			= 0x17; // phase for migration
	
	/* string value of job status */
	public static final String jsActive		= stringManager.getString("Active");
	public static final String jsReady		= stringManager.getString("Ready");	
	public static final String jsHold		= stringManager.getString("Hold");
	public static final String jsDone		= stringManager.getString("Done");			
	
	/* string value of UNKNOWN */
	public static final String jsUnknown	= stringManager.getString("Unknown");				
	
	/* job result */		
	public static final int SS_UNKNOWN    = 0;  	/*Status is not valid*/
	public static final int SS_FINISHED   = 1;   	/*Completed successfully*/
	public static final int SS_CANCELLED  = 2; 	/*Terminated by user*/
	public static final int SS_FAILED     = 3;    	/*Completed in error*/
	public static final int SS_INCOMPLETE = 4;	/*Terminated by system*/
	public static final int SS_INPROGRESS = 5;	/*In progress*/	
	
	/**
	 * These localized words are not what intValueOfLastResult matches against; it compares against
	 * fixed lowercase English words.
	 */
	public static final String lastCompleted       = stringManager.getString("Completed");       
	public static final String lastFailed          = stringManager.getString("Failed");   
	public static final String lastCancelled       = stringManager.getString("Cancelled");          
	public static final String lastIncompleted     = stringManager.getString("Incompleted");      

    long idleTimeInMin = 0L;
    
	/** Job status */
    int statusID;
    
    public final String status(){
    	return toStatusString(this.statusID);
    }
    
   	/**
   	 * Starts at -1, which result() reports with the in-progress text, so a status that never
   	 * received a result reads as in progress rather than unknown.
   	 */
   	int resultID = -1;
	public final String result(){
		
		// Any code other than 0..5 and -1 falls to the SS_UNKNOWN text.
		switch (resultID) {
			case SS_FINISHED   : 
				return stringManager.getString("SS_FINISHED"); 	
			case SS_CANCELLED  : 
				return stringManager.getString("SS_CANCELLED");
			case SS_FAILED     : 
				return stringManager.getString("SS_FAILED");   
			case SS_INCOMPLETE : 
				return stringManager.getString("SS_INCOMPLETE");
			case SS_INPROGRESS : 
				return stringManager.getString("SS_INPROGRESS");
			case SS_UNKNOWN : 
				return stringManager.getString("SS_UNKNOWN");
			case -1:
				return stringManager.getString("SS_INPROGRESS");
			default:
				return stringManager.getString("SS_UNKNOWN");
	}
	}	
	
	public final String phase(){
		
		// The default phaseID of -1, and any code without a named constant, produce the "NA" text.
		switch (phaseID) {
			case PHASE_ESTIMATE   : 
				return stringManager.getString("PHASE_ESTIMATE"); 	
			case PHASE_ARCHIVING  : 
				return stringManager.getString("PHASE_ARCHIVING");
			case PHASE_BACKUP     : 
				return stringManager.getString("PHASE_BACKUP");   
			case PHASE_RESTORE : 
				return stringManager.getString("PHASE_RESTORE");
			case PHASE_COMPARE : 
				return stringManager.getString("PHASE_COMPARE");
			case PHASE_VERIFY : 
				return stringManager.getString("PHASE_VERIFY");
			case PHASE_CONNECT_TO_TAPE : 
				return stringManager.getString("PHASE_CONNECT_TO_TAPE");
			case PHASE_REWIND_TAPE : 
				return stringManager.getString("PHASE_REWIND_TAPE");
			case PHASE_FORMAT_TAPE : 
				return stringManager.getString("PHASE_FORMAT_TAPE");
			case PHASE_LOCATE_SESSION : 
				return stringManager.getString("PHASE_LOCATE_SESSION");
			case PHASE_CALC_SESSION_NUM : 
				return stringManager.getString("PHASE_CALC_SESSION_NUM");
			case PHASE_DISCONNECT_FROM_TAPE : 
				return stringManager.getString("PHASE_DISCONNECT_FROM_TAPE");
			case PHASE_MERGE : 
				return stringManager.getString("PHASE_MERGE");
			case PHASE_SKIPPING : 
				return stringManager.getString("PHASE_SKIPPING");				
			case PHASE_COUNT : 
				return stringManager.getString("PHASE_COUNT");		
			case PHASE_PURGE : 
				return stringManager.getString("PHASE_PURGE");	
			case PHASE_SCAN_TAPE : 
				return stringManager.getString("PHASE_SCAN_TAPE");		
			case PHASE_UPDATE_DATABASE : 
				return stringManager.getString("PHASE_UPDATE_DATABASE");	
			case PHASE_PRE : 
				return stringManager.getString("PHASE_PRE");
			case PHASE_POST : 
				return stringManager.getString("PHASE_POST");
			case PHASE_MIGRATION :	
				return stringManager.getString("PHASE_MIGRATION");
			default:
				return stringManager.getString("NA");
		}
	}	
	
	/**
	 * Job phase
	 */
    int phaseID = -1; 		
	
	/** Host name for this job */
	String node;
	
	/** Source Information */
	String nodeAddress;
	long sourceSize;
	int session;
	String sourceFilePath;
	String sourceFileName;
	
	/** Destination */
	String destination;

	/** Time */
	Date startTime;
	/**
	 * -1 means no active time was recorded; calcActiveTime then falls back to wall-clock time
	 * elapsed since startTime.
	 */
	long activeTime = -1L;	// active time in msec
	Date submitTime;
	Date executionTime;
	int jobPosition = -1;
	Date endTime;
	
	/** Result */
    String lastResult;
    /**
     * JobRecord fills this from getPercentDone() when it builds a record from a queue entry.
     */
    int percentDone;
    long estFiles;			// estimated number of files
    long totalFiles;
    int xferSize;
    
    /** Data */
    double MBToTarget;
    double MBFromTarget;
    double MBToTape;
    double MBFromTape;
    /**
     * JobRecord.updateMBProcessed sets this to MBToTarget during the compare phase or for
     * non-backup job types, and otherwise to MBFromTarget.
     */
    double MBProcessed;
    double MBEstimated;
    
    /** Tape */
    String tapeName;
    /**
     * Null means the tape value was never set; the Integer type allows this, unlike tapeSerial.
     */
    Integer tapeID = null;
    Integer tapeSession = null;
    Integer tapeSeq = null;
    int tapeSerial;

    public JobStatus(){
		// Explicitly -1 rather than the int default 0, because 0 is QJS_READY and an unset status
		// would otherwise read as ready.
		statusID = QJS_UNKNOWN;
	}
    
    public int intValueOfLastResult(){
    	
    	int r = SS_UNKNOWN;
    	if (lastResult == null) {
			return r;			
		}
    	
		// Matching ignores case; text that matches none of the four words, including localized
		// result strings, yields SS_UNKNOWN.
		if(lastResult.toLowerCase().equals("failed")){			
			r = SS_FAILED;
		}else if(lastResult.toLowerCase().equals("cancelled")){
			r = SS_CANCELLED;
		}else if(lastResult.toLowerCase().equals("incompleted")){
			r = SS_INCOMPLETE;
		}else if(lastResult.toLowerCase().equals("finished")){
			r = SS_FINISHED;
		}
		 
		return r;
    }
    
    public boolean isDone(){
    	return statusID == QJS_DONE;
    }
    
    public boolean isViewable(){
    	return statusID != QJS_DONE;
    }
    
    public boolean isMonitorable(){
    	return statusID == QJS_ACTIVE;
    }
    
    public boolean isLoggable(){
    	// Also true for QJS_UNKNOWN, since only the ready and hold states are excluded.
    	return statusID != QJS_READY && statusID != QJS_HOLD;
    }
    
	/**
	 * Resets the counters that feed the progress and speed calculations. activeTime goes back to
	 * -1 so speed falls back to elapsed time. Status, phase, dates and tape fields are kept.
	 */
	public void clearMonitorStat() {
		sourceSize = 0;
		sourceFilePath = null;
		sourceFileName = null;
		destination = null;
		percentDone = 0;
		estFiles = 0;
	    totalFiles = 0;
	    xferSize = 0;
	    MBToTarget = 0.0;
	    MBFromTarget = 0.0;
	    MBToTape = 0.0;
	    MBFromTape = 0.0;
	    MBProcessed = 0.0;
	    MBEstimated = 0.0;
	    activeTime = -1L;
	}    

	/**
	 * Convert job status ID to string
	 * @param stat status ID of job
	 * @return string name of job status
	 */
	public static String toStatusString(int stat){
		switch (stat){
			case QJS_READY    : 
				return jsReady;
			case QJS_ACTIVE   : 
				return jsActive;
			case QJS_DONE  : 
				return jsDone;  
			case QJS_HOLD   : 
				return jsHold;		
			default           : 
				return "";	
		}
	}
	
	/**
	 * Percentage of the current file transferred
	 * @return percent done, clamped to 0..100
	 */
	public int getFilePercentDone() {
		// Avoids division by zero when the file size is unknown.
		if (sourceSize == 0) {
			return 0;
		}
		
		// Example: 512 of 2048 transferred gives 0.25, which rounds to 25.
		int percentDone = (int)Math.round(((double)xferSize/sourceSize) * 100d);
		
		if (percentDone < 0) {
			return 0;
		} else if (percentDone > 100) {
			return 100;
		} else {
			return percentDone;
		}
	}
	
	/**
	 * Percentage of the estimated data processed
	 * @return percent done, clamped to 0..100
	 */
	public int getPercentDone() {
		// Without an estimate there is no ratio, so 0 is returned.
		if (MBEstimated == 0) {
			return 0;
		}
		
		// Example: 30 of 40 MB gives 75. An overrun such as 50 of 40 gives 125, which the next
		// check clamps to 100.
		int percentDone = (int)Math.round((MBProcessed/MBEstimated) * 100.0d);
		
		if (percentDone < 0) {
			return 0;
		} else if (percentDone > 100) {
			return 100;
		} else {
			return percentDone;
		}
	}
	
	/**
	 * Calculate how quickly the job is transferring
	 * @return transferring speed (MB/minute)
	 */
	public final double MBPerMinute() {
		
		long activeTime1 = calcActiveTime();
		
		// No measurable time yet, such as a null startTime with activeTime -1, means no speed can
		// be computed.
		if (activeTime1 <= 0) {
			return 0.0;
		}
		
		double ticks = (double)activeTime1/60000.0; 
		
		// Prefers megabytes written to tape; MBFromTape is used only when nothing was written.
		// Example: 120000 ms is 2.0 minutes, and 300 MB written gives 150 MB per minute.
		double xferSize1 = MBToTape > 0.0 ? MBToTape : MBFromTape;  
		
		return xferSize1/ticks;
	}
	
	/**
	 * get estimated remaining time
	 */
	public final long getsRemainingTime(){
		
		double MBRemaining = MBEstimated - MBProcessed;
		// Nothing left, or more processed than estimated, reports zero remaining.
		if ( MBRemaining <= 0.0){
			return 0;
		}
		
		double MBEveryMin = MBPerMinute();
		if(MBEveryMin != 0){
			// Example: 300 MB left at 150 MB per minute is 2 minutes, or 120000 ms. A zero speed
			// also returns 0, so callers cannot tell "finished" from "unknown" by this value
			// alone.
			long vEstimatedTime = (long)((MBRemaining / MBEveryMin) * 60 * 1000);
			
			return vEstimatedTime;
		}else{
			return 0;
		}
	}
	
	/**
	 * Calculate elapsed time
	 */
	public final long calcElapsedTime() {
		long eTime = 0;
		if (startTime != null) {
			Date current = new Date();
			eTime = current.getTime() - startTime.getTime();
			// A startTime later than the local clock would give a negative span, so it is clamped
			// to zero.
			if (eTime < 0) eTime = 0;
		}
		return eTime;
	}
	
	/**
	 * Calculate active time
	 */
	public final long calcActiveTime() {
		// The -1 sentinel set by the field initializer and clearMonitorStat selects live elapsed
		// time. Any recorded value is used as is.
		return activeTime == -1 ? calcElapsedTime() : activeTime;
	}
	
	/**
	 * Get elapsed time
	 */
	public final long getsElapsedTime() {
		long ct = calcElapsedTime();
		return ct;
	}

	/**
	 * 
	 * @param msec time to be converted (unit: msec)
	 * @return time string
	 */
	public String timeString(long msec) {
		return timeString(msec, "s");
	}
	
	/**
	 * 
	 * @param msec time to be converted (unit: msec)
	 * @param resolution calculated resolution(hour, minute, second) 
	 * @return time string
	 */
	public String timeString(long msec, String resolution) {
		
		// Units are peeled off largest first and zero units are omitted. Example: 3723456 ms gives
		// hours 1; the remainder 123456 gives minutes 2; the remainder 3456 gives seconds 3. With
		// resolution "s" the result is "1", "2", "3" joined with the bundle's h, m and s suffixes.
		// Input of 0 gives an empty string. A resolution other than h, m or s also appends
		// milliseconds.
		String t = new String("");
		
		// hour
		long numHours = msec/1000/60/60;
		if (numHours != 0) t = t + numHours + stringManager.getString("h");
		
		if (resolution.equalsIgnoreCase("h")) return t; // till hour
		msec %= 3600000;
		
		long numMin = msec/1000/60;
		if (numMin != 0) t = t + numMin + stringManager.getString("m");
		
		if (resolution.equalsIgnoreCase("m")) return t; // till minute
		msec %= 60000;
		
		long numSec = msec/1000;
		if (numSec != 0) t = t + numSec + stringManager.getString("s");
		
		if (resolution.equalsIgnoreCase("s")) return t; // till second
		msec %= 1000;
		
		if (msec != 0) t = t + msec + stringManager.getString("ms");
		return t;
	}
	
	/**
	 * Release references held by this status
	 */
	public void destroy() {
		// Only object references are cleared; numeric fields, statusID and phaseID keep their
		// values. JobRecord.destroy calls this before dropping its own reference to the status.
		Debug.out(1073741824, getClass().getName()+"destory(): Called");
		if (node != null) {
        	node = null;
        }	
        
        if (nodeAddress != null) {
        	nodeAddress = null;
        }	

        if (sourceFilePath != null) {
        	sourceFilePath = null;
        }

        if (sourceFileName != null) {
        	sourceFileName = null;
        }

        if (destination != null) {
        	destination = null;
        }
		
        if (startTime != null) {
        	startTime = null;
        }

		if (submitTime != null) {
			submitTime = null;
		}
		
        if (executionTime != null) {
        	executionTime = null;
        }

        if (endTime != null) {
        	endTime = null;
        }
        
        if (lastResult != null) {
        	lastResult = null;
        }

        if (tapeName != null) {
        	tapeName = null;
        }
        
        if (tapeID != null) {
        	tapeID = null;
        }

        if (tapeSession != null) {
        	tapeSession = null;
        }
        
        if (tapeSeq != null) {
        	tapeSeq = null;
        }
	}
}
