package com.ca.brightstor.arcserve.provider.command.common;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.BrightStor.DataModel.DataRowCollection;
import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.IEnumerator;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.command.GetMSSQLFileRestoreInfoByTapeSessionCommand;
import com.ca.brightstor.arcserve.provider.command.command.GetVersionHistoryExCommand;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Destination;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.SQLServer;
import com.ca.brightstor.arcserve.provider.db.data.MSSQLFileRestoreInfo;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTapeNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.SQLPullTape;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.SQLTape;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.Tape;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Utility class for automatically packaging the dependent tapes of SQL Agent sessions
 * Description: this class will find out the dependency
 * 		keys of mapping:
 * 			session number+tapename
 * 		mapping of backup:
 * 			database backup
 * 				full: mapDbFull(all full backups)
 * 				diff mapDbDiff
 * 				log mapLog
 * 			file/filegroup backup
 * 				full mapFgFull
 * 				diff mapFgDiff
 */
public class SQLAgentAutoPackHelper {
	private static Logger logger = Logger
			.getLogger(SQLAgentAutoPackHelper.class);
	
	/**
	 * 
	 * @param ctx
	 * @param tapeName
	 * @param sesNum
	 * @return
	 * Query file groups from database
	 */
    private static List queryFileGroup(HandlerContext ctx,String tapeName,String sesNum){
        IXMLManagementProvider provider = (IXMLManagementProvider) ctx
               .findProvider(HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN);
        GetMSSQLFileRestoreInfoByTapeSessionCommand cmd = new GetMSSQLFileRestoreInfoByTapeSessionCommand(tapeName,sesNum);
        List sqlRestoreInfoList = cmd.getMSSQLFileRestoreInfo(provider,ctx);
        return sqlRestoreInfoList;
    }

    /**
     * Put variables to a new dataTape
     * @param row
     * @param tape
     * @param path
     * @param sessPwd
     * @param mpoolName
     */
	private static void fillDbTape(DataRow row, SQLTape tape, String path, 
			String sessPwd, String mpoolName, String dbusername, String dbpassword) {
		// just use this for auto pack
		tape.setTapeName((String) row.getItem("TapeName"));
		
		// TODO: can use short SesNum through new version
		tape.setShortSessionNumber(((Integer) row.getItem("SesNum_old")));
		
		// TODO: can use long SesNum
		tape.setLongSessionNumber(((Long) row.getItem("SesNum")));
		
		tape.setTapeID((Integer) row.getItem("RandomID"));
		tape.setSessionPassword(sessPwd);
        tape.setSessionEndTime(new Integer(((Long) row.getItem("StartTime")).intValue()));
        tape.setTapeSequence((Integer) row.getItem("SeqNum"));
        tape.setMediaPoolName(mpoolName);
		tape.setPath(path);
        tape.setDeviceGroup("*");
        tape.setMediaPoolName("DEFAULT");

		tape.setSessionID((Integer)row.getItem("SessionID"));
		
		tape.setDatabaseUser(dbusername);
		tape.setDatabasePassword(dbpassword);
	}
	
	/**
     * 
     * @param mapSession
     * @param startTime : lower bound of the start time (exclusive)
     * @param endTime : upper bound of the start time (inclusive)
     * Get the session with latest starttime between startTime and endTime
	 * @return 
    **/
	private static DataRow findLatestSession(HashMap mapSession,
			long startTime, long endTime) {
        Iterator sessions = mapSession.values().iterator();
        long latestTime = 0;
        String latestSesNum = "";
        String latestTapeName = "";
        while (sessions.hasNext()) {
            DataRow row = (DataRow) sessions.next();
            long time = ((Long)row.getItem("StartTime")).longValue();
            // get selected session row from mapping
            Long lsessno = ((Long)row.getItem("SesNum"));
            Integer ssessno = ((Integer)row.getItem("SesNum_old"));
            String sesNum = "";
            if (lsessno.longValue() != 0){
            	sesNum = lsessno.toString();
            }else {
            	sesNum = ssessno.toString();
            }
            String tapeName = (String)row.getItem("TapeName");
            if ((time > startTime) && (time <= endTime) && (time > latestTime)) {
                latestTime = time;
                latestSesNum = sesNum;
                latestTapeName = tapeName;
            }
        }
        return (DataRow)mapSession.get(calcKey(latestSesNum, latestTapeName));
	}

    /**
     * 
     * @param mapSession
     * @param startTime : lower bound of the start time (exclusive)
     * @param endTime : upper bound of the start time (inclusive)
     * Get all the sessions with starttime between startTime and endTime
	 * @return 
    **/
	private static List findSessions(HashMap mapSession,
			long startTime, long endTime) {
		
		ArrayList list = new ArrayList();
        Iterator sessions = mapSession.values().iterator();
        while (sessions.hasNext()) {
            DataRow row = (DataRow) sessions.next();
            long time = ((Long)row.getItem("StartTime")).longValue();
            if ((time > startTime) && (time <= endTime)) {
            	list.add(row);
            }
        }
        return list;
	}

	/**
     * 
     * @param fgFullSessions
     * @param bottomline : the time of last full/diff session
     * @param headline : the time of current session
     * Get the full/diff session with latest starttime between bottomline and headline
	 * @return 
    **/
	private static DataRow findLatestFGSessionForFile(HashMap fgFullSessions,
			long bottomline, long headline) {
        Iterator sessions = fgFullSessions.values().iterator();
        long latestTime = 0;
        String latestSesNum = "";
        String latestTapeName = "";
        while (sessions.hasNext()) {
            DataRow row = (DataRow) sessions.next();
            long time = ((Long)row.getItem("StartTime")).longValue();
            // get selected session row from mapping
            Long lsessno = ((Long)row.getItem("SesNum"));
            Integer ssessno = ((Integer)row.getItem("SesNum_old"));
            String sesNum = "";
            if (lsessno.longValue() != 0){
            	sesNum = lsessno.toString();
            }else {
            	sesNum = ssessno.toString();
            }
            String tapeName = (String)row.getItem("TapeName");
            if ((time > bottomline) && (time <= headline) && (time > latestTime)) {
                latestTime = time;
                latestSesNum = sesNum;
                latestTapeName = tapeName;
            }
        }
        return (DataRow)fgFullSessions.get(calcKey(latestSesNum, latestTapeName));
	}

	/**
	 * Find out all the matched file groups 
	 * @param ctx
	 * @param fgSessions : full or diff session list
	 * @param sqlinfoList : active selected file group list
	 * @return the hashMap of matched session rows, keyed by session number+tapename
	 */
	private static HashMap findMatchedFgs(HandlerContext ctx, HashMap fgSessions,
			List sqlinfoList) {
		HashMap fgMatchers = new HashMap();
		Iterator fgs = fgSessions.values().iterator();
        while (fgs.hasNext()) {
            DataRow rowFgFull = (DataRow) fgs.next();
            String tapename = (String)rowFgFull.getItem("TapeName");
            Long lsessno = ((Long)rowFgFull.getItem("SesNum"));
            Integer ssessno = ((Integer)rowFgFull.getItem("SesNum_old"));
            String sessno = "";
            
            // TODO: get the tape failed session number and match
            if (lsessno.longValue() != 0){
            	sessno = lsessno.toString();
            }else {
            	sessno = ssessno.toString();
            }
            
            GetMSSQLFileRestoreInfoByTapeSessionCommand cmd = new GetMSSQLFileRestoreInfoByTapeSessionCommand(tapename,sessno);
            IXMLManagementProvider provider = (IXMLManagementProvider) ctx.findProvider(HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN);
            Iterator sqlfiles = cmd.getMSSQLFileRestoreInfo(provider,ctx).iterator();
            ArrayList fgFullList = new ArrayList();
            while (sqlfiles.hasNext()){
            	MSSQLFileRestoreInfo sqlfile = (MSSQLFileRestoreInfo) sqlfiles.next();
            	fgFullList.add(sqlfile);
            }

            if (fgFullList.containsAll(sqlinfoList) || fgFullList.equals(sqlinfoList)){
            	fgMatchers.put(calcKey(sessno.toString(), tapename), rowFgFull);
            }
        }    
        return fgMatchers;
	}

	/**
	 * Full backup needs full only
	 * 	all the database with "Full Backup" setting in backup job,
	 *  and all the active history sessions go to this item
	 * @param tapeNode
	 * @param dest
	 * @param job
	 * @param path
	 * @param mapDbFull
	 * @param mapLog
	 * @param keySel
	 */
	private static void packageFullDbTape(RestoreTapeNode tapeNode,Destination dest, RestoreJob job,
			String path, HashMap mapDbFull, HashMap mapLog, String keySel){
        tapeNode.removeAllTapes();	
		//full
		DataRow rowFull = (DataRow) mapDbFull.get(keySel);
		long currentSessionTime = ((Long) rowFull.getItem("StartTime")).longValue();
	   	SQLTape tapeFull = (SQLTape) tapeNode.createSQLTape();
	   	fillDbTape(rowFull, tapeFull, path, job.getSessionPassword(), job.getMediaPoolName(), dest.getDbusername(),dest.getDbpassword());
        return;
	}
	
	/**
	 * Diff backup needs full+diff
	 * 	databases involved:
	 * 		all the database with "Differential Backup" setting
	 * 		all the databases with "Create a disk-only partial..." setting
	 * @param ctx
	 * @param tapeNode
	 * @param dest
	 * @param job
	 * @param path
	 * @param mapDbFull
	 * @param mapDbDiff
	 * @param mapPartialFull
	 * @param mapPartialDiff
	 * @param mapLog
	 * @param keySel
	 */
	private static void packageDiffDbTape(HandlerContext ctx, RestoreTapeNode tapeNode, Destination dest,
			RestoreJob job, String path,
			HashMap mapDbFull, HashMap mapDbDiff, HashMap mapPartialFull, HashMap mapPartialDiff, HashMap mapLog,
			String keySel) {
		
		tapeNode.removeAllTapes();		
		
		DataRow rowDiff = (DataRow) mapDbDiff.get(keySel);
		long diffTime = ((Long) rowDiff.getItem("StartTime")).longValue();
		long fullBottomline = 0;
		// 	get full for db and file(if exists)
		DataRow rowFull = findLatestSession(mapDbFull, 0, diffTime);
		if (rowFull == null){
			ctx.writeToClientConsole(ctx.getRestoreMessages().WARNING_SQL_NOFULLBACK);
		}else{
			SQLTape tapeFull = tapeNode.createSQLTape();
	    	fillDbTape(rowFull, tapeFull, path, job.getSessionPassword(), job.getMediaPoolName(), dest.getDbusername(),dest.getDbpassword());
	    	fullBottomline = ((Long) rowFull.getItem("StartTime")).longValue();
		}

		// add partial full sessions between the full and the diff
		List partialFullSessions = findSessions(mapPartialFull, fullBottomline, diffTime);
	    for (int i=0; i < partialFullSessions.size(); i++){
	    	DataRow rowPartialFull = (DataRow)partialFullSessions.get(i);
	    	SQLTape tapePartialFull = tapeNode.createSQLTape();
	    	fillDbTape(rowPartialFull, tapePartialFull, path, job.getSessionPassword(), job.getMediaPoolName(), dest.getDbusername(),dest.getDbpassword());
	    }
	    
	    // diff for db and file(if exists)
	    SQLTape tapeDiff = tapeNode.createSQLTape();
	    fillDbTape(rowDiff, tapeDiff, path, job.getSessionPassword(), job.getMediaPoolName(), dest.getDbusername(),dest.getDbpassword());

	}

	/**
	 * 	This method will get: 
	 * 		full for databases (unless a partial or filegroup restore is requested)
	 *		the selected partial full session
	 * @param ctx
	 * @param tapeNode
	 * @param dest
	 * @param job
	 * @param path
	 * @param mapDbFull
	 * @param mapPartialDbFull
	 * @param keySel
	 */
	private static void packagePartialDbTape(
			HandlerContext ctx, RestoreTapeNode tapeNode,
			Destination dest, RestoreJob job, String path,
			HashMap mapDbFull, HashMap mapPartialDbFull,
			String keySel) {
		tapeNode.removeAllTapes();
		
		DataRow rowPartialFull = (DataRow) mapPartialDbFull.get(keySel);
		long headtime = ((Long) rowPartialFull.getItem("StartTime")).longValue();
		SQLServer sql = dest.getSql();
		if ((!sql.isPartial_restore()) && 
			((sql.getGroupSet() == null) || (sql.getGroupSet().size() == 0))
		){
			DataRow rowFull = findLatestSession(mapDbFull, 0, headtime);
			{
				if (rowFull == null){
					ctx.writeToClientConsole(ctx.getRestoreMessages().WARNING_SQL_NOFULLBACK);
				}else{
			    	SQLTape tapeFull = tapeNode.createSQLTape();
			    	fillDbTape(rowFull, tapeFull, path, job.getSessionPassword(), job.getMediaPoolName(), dest.getDbusername(),dest.getDbpassword());
				}
			}
		}

		// add current partial full session 
    	SQLTape tapePartialFull = tapeNode.createSQLTape();
    	fillDbTape(rowPartialFull, tapePartialFull, path, job.getSessionPassword(), job.getMediaPoolName(), dest.getDbusername(),dest.getDbpassword());				
	}

	/**
	 * get partial full and partial diff
	 * @param ctx
	 * @param tapeNode
	 * @param dest
	 * @param job
	 * @param path
	 * @param mapPartialDbFull
	 * @param mapPartialDbDiff
	 * @param keySel
	 */
	private static void packagePartialDiffDbTape(HandlerContext ctx,
			RestoreTapeNode tapeNode,
			Destination dest, RestoreJob job, String path,
			HashMap mapPartialDbFull, HashMap mapPartialDbDiff,
			String keySel) {

        tapeNode.removeAllTapes();	
        	
		//partial full for db (headtime is fixed, get it first)
		DataRow rowPartialDiff = (DataRow) mapPartialDbDiff.get(keySel);
		long headtime = ((Long) rowPartialDiff.getItem("StartTime")).longValue();
		DataRow rowPartialFull = findLatestSession(mapPartialDbFull, 0, headtime);
    	SQLTape tapePartialFull = tapeNode.createSQLTape();
		long bottomtime = 0;
		if (rowPartialFull == null){
			ctx.writeToClientConsole(ctx.getRestoreMessages().WARNING_SQL_NOFULLBACK);
		}else{
			bottomtime = ((Long) rowPartialFull.getItem("StartTime")).longValue();
	    	fillDbTape(rowPartialFull, tapePartialFull, path, job.getSessionPassword(), job.getMediaPoolName(), dest.getDbusername(),dest.getDbpassword());
		}		

		//partial diff for db
		rowPartialDiff = findLatestSession(mapPartialDbDiff, bottomtime,headtime);
    	SQLTape tapePartialDiff = tapeNode.createSQLTape();
    	fillDbTape(rowPartialDiff, tapePartialDiff, path, job.getSessionPassword(), job.getMediaPoolName(), dest.getDbusername(),dest.getDbpassword());		
	}
	
	/**
	 * transation log needs:
	 * 		case 1: full + all log chain
	 * 		case 2: full + diff + all log chain
	 * 		Condition: headtime is the backupTime, bottomtime is the full or diff backup time
	 * 		Warning: if full backup can't be found, log backup will be restored directly.
	 * @param ctx
	 * @param tapeNode
	 * @param dest
	 * @param job
	 * @param path
	 * @param mapDbFull
	 * @param mapDbDiff
	 * @param mapPartialFull
	 * @param mapPartialDiff
	 * @param mapLog
	 * @param keySel
	 */
	private static void packageLogTape(HandlerContext ctx,
			RestoreTapeNode tapeNode,
			Destination dest, RestoreJob job, String path,
			HashMap mapDbFull, HashMap mapDbDiff, HashMap mapPartialFull, HashMap mapPartialDiff, HashMap mapLog,
			String keySel) {

        tapeNode.removeAllTapes();	

		DataRow rowLog = (DataRow) mapLog.get(keySel);
		long currentSessionTime = ((Long) rowLog.getItem("StartTime")).longValue();
		// full for db + file
        DataRow rowFull = findLatestSession(mapDbFull, 0, currentSessionTime);
        long dbFullTime = 0;
        long dbDiffTime = 0;
        if (rowFull == null){
			ctx.writeToClientConsole(ctx.getRestoreMessages().WARNING_SQL_NOFULLBACK);
		}else{
			// calc db full time
			dbFullTime = ((Long) rowFull.getItem("StartTime")).longValue();
		    SQLTape tapeFull = tapeNode.createSQLTape();
		    fillDbTape(rowFull, tapeFull, path, job.getSessionPassword(), job.getMediaPoolName(), dest.getDbusername(),dest.getDbpassword());
		}
        
        // diff for db+file
        DataRow rowDiff = findLatestSession(mapDbDiff, dbFullTime, currentSessionTime);
        if (rowDiff != null){
        	dbDiffTime = ((Long) rowDiff.getItem("StartTime")).longValue();
        	// add partial full db 
    		List partialFullSessions = findSessions(mapPartialFull, dbFullTime, dbDiffTime);
    	    for (int i=0; i < partialFullSessions.size(); i++){
    	    	DataRow rowPartialFull = (DataRow)partialFullSessions.get(i);
    	    	SQLTape tapePartialFull = tapeNode.createSQLTape();
    	    	fillDbTape(rowPartialFull, tapePartialFull, path, job.getSessionPassword(), job.getMediaPoolName(), dest.getDbusername(),dest.getDbpassword());
    	    }
    	    
    	    // add diff db
    	    SQLTape tapeDiff = tapeNode.createSQLTape();
    	    fillDbTape(rowDiff, tapeDiff, path, job.getSessionPassword(), job.getMediaPoolName(), dest.getDbusername(),dest.getDbpassword());        	
        }

    	// baseline
    	// now, get time
        long logStartTime = (dbDiffTime >= dbFullTime) ? dbDiffTime : dbFullTime;
	    // get log
        Iterator logs = mapLog.values().iterator();
        while (logs.hasNext()) {
            DataRow row = (DataRow) logs.next();
            long time = ((Long)row.getItem("StartTime")).longValue();
            // get selected session row from mapping
            Long lsessno = ((Long)row.getItem("SesNum"));
            Integer ssessno = ((Integer)row.getItem("SesNum_old"));
            String sesNumCurrent = "";
            if (lsessno.longValue() != 0){
            	sesNumCurrent = lsessno.toString();
            }else {
            	sesNumCurrent = ssessno.toString();
            }
            int sesMethodCurrent = (Integer)row.getItem("SesMethod");
            String tapeNameCurrent = (String)row.getItem("TapeName");
            

            lsessno = ((Long)rowLog.getItem("SesNum"));
            ssessno = ((Integer)rowLog.getItem("SesNum_old"));
            String sesNumSelected = "";
            if (lsessno.longValue() != 0){
            	sesNumSelected = lsessno.toString();
            }else {
            	sesNumSelected = ssessno.toString();
            }
            String tapeNameSelected = (String)rowLog.getItem("TapeName");
            
            if ((time >= logStartTime) && (time <= currentSessionTime)) { 
	            // a log session of method 46 is only taken when it is the selected one
	            if ((sesMethodCurrent != 46) ||
	            	(sesNumCurrent.equals(sesNumSelected) && tapeNameCurrent.equals(tapeNameSelected))) {
	            	SQLTape tapeLog = (SQLTape) tapeNode.createSQLTape();
	                fillDbTape(row, tapeLog, path, job.getSessionPassword(), job.getMediaPoolName(), dest.getDbusername(),dest.getDbpassword());
                }
	        }
    	}	
	}

	/**
	 * file/files Full backup: full for db+filegroup
	 * @param ctx
	 * @param tapeNode
	 * @param dest
	 * @param job
	 * @param orgPath
	 * @param tapePath
	 * @param mapDbFull
	 * @param mapFgFull
	 * @param mapFgDiff
	 * @param mapLog
	 * @param keySel
	 */
	private static void packageFgFullTape(HandlerContext ctx, RestoreTapeNode tapeNode,
	        Destination dest, RestoreJob job, String orgPath, String tapePath, 
	        HashMap mapDbFull, HashMap mapFgFull, HashMap mapFgDiff, HashMap mapLog, String keySel) {
		
	    // select full for file/filegroup, will be the start point
		// TODO: don't select file/filegroup, select this full item
		tapeNode.removeAllTapes();
		// timestamp baseline
		DataRow rowFgFull = (DataRow) mapFgFull.get(keySel);
		long logTime = ((Long) rowFgFull.getItem("StartTime")).longValue();

		// add current full
		SQLTape tapeFull =  tapeNode.createSQLTape();
		tapeFull.setUnicodeSupport(tapeNode.getUnicodeSupport());
		fillDbTape(rowFgFull, tapeFull, tapePath, job.getSessionPassword(), job.getMediaPoolName(), dest.getDbusername(),dest.getDbpassword());

        // log backup: with timestamp after full, for file or filegroup, no chain
        Iterator logs = mapLog.values().iterator();
        while (logs.hasNext()) {
	        DataRow row = (DataRow) logs.next();
            long time = ((Long)row.getItem("StartTime")).longValue();
            if (time > logTime) { 
            		SQLTape tape = tapeNode.createSQLTape();
            		fillDbTape(row, tape, tapePath, job.getSessionPassword(), job.getMediaPoolName(), dest.getDbusername(),dest.getDbpassword());
            }
        }
	}
	
	/**
	 * file/files Diff backup: full+diff(file/filegroup)+log backup
	 * @param ctx
	 * @param tapeNode
	 * @param dest
	 * @param job
	 * @param orgPath
	 * @param tapePath
	 * @param mapDbFull
	 * @param mapFgFull
	 * @param mapFgDiff
	 * @param mapLog
	 * @param keySel
	 */
 	private static void packageFgDiffTape(HandlerContext ctx, RestoreTapeNode tapeNode,
        Destination dest, RestoreJob job, String orgPath, String tapePath, 
        HashMap mapDbFull, HashMap mapFgFull, HashMap mapFgDiff, HashMap mapLog, String keySel) {

        tapeNode.removeAllTapes();
        long startTime;
        long bottomtime;
        List  sqlRestoreInfoList;
        
        DataRow rowFgCurrent = (DataRow)mapFgDiff.get(keySel);
        String tapeName = (String)rowFgCurrent.getItem("TapeName");
        startTime = ((Long)rowFgCurrent.getItem("StartTime")).longValue();
        bottomtime = 0;
        Long lsessno = ((Long)rowFgCurrent.getItem("SesNum"));
        Integer ssessno = ((Integer)rowFgCurrent.getItem("SesNum_old"));
        String sessno = "";
        
        // TODO: get the tape failed session number and match
        if (lsessno.longValue() != 0){
        	sessno = lsessno.toString();
        }else {
        	sessno = ssessno.toString();
        }
        sqlRestoreInfoList = queryFileGroup(ctx,tapeName,sessno);
        
        //get corresponding full for active file/filegroup
		HashMap mapFgFullMatchers = findMatchedFgs(ctx,mapFgFull,sqlRestoreInfoList);
        if (mapFgFullMatchers.size() > 0 ){
	        DataRow rowFgFull = findLatestFGSessionForFile(mapFgFullMatchers, 0, startTime);
		    SQLTape tapeFull = tapeNode.createSQLTape();
		    fillDbTape(rowFgFull, tapeFull, tapePath, job.getSessionPassword(), job.getMediaPoolName(), dest.getDbusername(),dest.getDbpassword());
		    bottomtime =((Long)rowFgFull.getItem("StartTime")).intValue();		
        }else {
        	logger.debug("Warning, no full file/filegroup backup session has been found out, this job will fail");
        }

        // add diff for file: diff for file/filegroup
        HashMap mapFgDiffMatchers= findMatchedFgs(ctx,mapFgDiff,sqlRestoreInfoList);
        
        if (mapFgDiffMatchers.size() > 0 ){
	        DataRow rowFgDiff = findLatestFGSessionForFile(mapFgDiffMatchers, bottomtime, startTime);
		    SQLTape tapeDiff = tapeNode.createSQLTape();
		    fillDbTape(rowFgDiff, tapeDiff, tapePath, job.getSessionPassword(), job.getMediaPoolName(), dest.getDbusername(),dest.getDbpassword());			
		    bottomtime = ((Long)rowFgDiff.getItem("StartTime")).intValue();
        }else{
        	logger.debug("Warning, no diff file/filegroup backup session has been found out, this job will success but it is abnormal.");
        }

        long headtime = Long.MAX_VALUE;
        
        //log backup: db log
        Iterator logs = mapLog.values().iterator();
        while (logs.hasNext()) {
	        DataRow row = (DataRow) logs.next();
            long time = ((Long)row.getItem("StartTime")).longValue();
            if ((time > bottomtime) && (time <= headtime)) { 
	            	SQLTape tapeLog = tapeNode.createSQLTape();
	            	fillDbTape(row, tapeLog, tapePath, job.getSessionPassword(), job.getMediaPoolName(), dest.getDbusername(),dest.getDbpassword());            	
            }
        }
	}
        
    private static MSSQLFileRestoreInfo queryMSSQLFileRestoreInfo(HandlerContext ctx, String tapeName,
    		String sessionId, String groupName, String fileName) {
        IXMLManagementProvider provider = (IXMLManagementProvider) ctx.findProvider(HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN);
        GetMSSQLFileRestoreInfoByTapeSessionCommand queryRequiredCmd = new GetMSSQLFileRestoreInfoByTapeSessionCommand(tapeName,sessionId);
        List fileRestoreInfoList = queryRequiredCmd.getMSSQLFileRestoreInfo(provider,ctx);

        // Get valid file restore info from the fileRestoreInfo list
        for (int j = 0; j < fileRestoreInfoList.size(); j++) {
            MSSQLFileRestoreInfo restoreInfo = (MSSQLFileRestoreInfo) fileRestoreInfoList.get(j);
            if (restoreInfo.getGroup().equals(groupName) && restoreInfo.getName().equals(fileName)){
                return restoreInfo;
            }
        }
        return null;
    }    

	
    public static String calcKey(String sesNum, String tapeName) {
        String key = sesNum + "\"" + tapeName;
        return key;
   }


	/**
	 * query the history sessions and group them by session method
	 * 
	 * @param ctx
	 * @param tapeNode
	 * @return
	 */
	public static List queryHistorySessions(HandlerContext ctx,
			RestoreTapeNode tapeNode) {
		List sessionList = new ArrayList();

		HashMap mapAll = new HashMap();
		HashMap mapDbFull = new HashMap();
		HashMap mapDbDiff = new HashMap();
		HashMap mapFgFull = new HashMap();
		HashMap mapFgDiff = new HashMap();
		HashMap mapLog = new HashMap();
		HashMap mapPartialDb = new HashMap();
		HashMap mapPartialDiffDb = new HashMap();

		String hostName = tapeNode.getNodeName();
		IXMLManagementProvider provider = (IXMLManagementProvider) ctx
				.findProvider(HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN);

		SQLTape sqlTape = (SQLTape) tapeNode.listTapes().iterator().next();
		String path = sqlTape.getPath();
		GetVersionHistoryExCommand cmd = new GetVersionHistoryExCommand();
		cmd.setHostName(hostName);
		cmd.setPath(path);
		// SQL special case
		cmd.setIgnorecase(true);

		try {
			SQLResult result = provider.queryDT(cmd.buildSQL());
			if (result.getError() != null) {
				logger.debug(result.getError().getMessage(), result.getError());
				return null;
			}
			DataTable table = (DataTable) result.getValue();

			if (logger.isDebugEnabled()) {
				Util.printRows(table);
			}

			DataRowCollection rows = table.getRows();
			IEnumerator enumerator = rows.getEnumerator();
			if (enumerator.MoveNext()) {
				do {
					DataRow row = (DataRow) enumerator.getCurrent();
					// active sql back session combination: sesno+tapename
					// deactive sql back session combinaion: sesno_o+tapename
					Long lsessno = ((Long) row.getItem("SesNum"));
					Integer ssessno = ((Integer) row
							.getItem("SesNum_old"));
					String sesNum = "";
					if (lsessno.longValue() != 0) {
						sesNum = lsessno.toString();
					} else {
						sesNum = ssessno.toString();
					}
					int sesMethod = ((Integer) row
							.getItem("SesMethod")).intValue();
					String tapeName = (String) row
							.getItem("TapeName");
					String key = calcKey(sesNum, tapeName);
					mapAll.put(key, row);
					if (sesMethod == 31) {
						mapDbFull.put(key, row);
					} else if (sesMethod == 13) {
						mapDbDiff.put(key, row);
					} else if (sesMethod == 43) {
						mapFgFull.put(key, row);
					} else if (sesMethod == 45) {
						mapFgDiff.put(key, row);
					} else if (sesMethod == 46
							|| sesMethod == 47
							|| sesMethod == 33
							|| sesMethod == 34) {
						// log sessions
						mapLog.put(key, row);
					} else if (sesMethod == 68) {
						mapPartialDb.put(key, row);
					} else if (sesMethod == 69) {
						mapPartialDiffDb.put(key, row);
					}
				} while (enumerator.MoveNext());
			} else {
				return null;
			}
		} catch (RemoteException e) {
			logger.debug(e.getMessage(), e);
			return null;
		}

		sessionList.add(mapAll);
		sessionList.add(mapDbFull);
		sessionList.add(mapDbDiff);
		sessionList.add(mapFgFull);
		sessionList.add(mapFgDiff);
		sessionList.add(mapLog);
		sessionList.add(mapPartialDb);
		sessionList.add(mapPartialDiffDb);
		return sessionList;
	}

	/**
	 * for GUI's list-tape command append the dependent sessions of the
	 * selected session, using all the history sessions from xmldb
	 * 
	 * @param ctx
	 * @param tapeNode
	 * @param dest
	 * @param job
	 * @return
	 */
	public static HashMap processSelectDependentSessions(HandlerContext ctx,
			RestoreTapeNode tapeNode, Destination dest, RestoreJob job) {

		SQLServer sql = dest.getSql();
		List sessions = queryHistorySessions(ctx, tapeNode);
		if (sessions == null) {
			return null;
		}

		HashMap mapAll = (HashMap) sessions.get(0);
		HashMap mapDbFull = (HashMap) sessions.get(1);
		HashMap mapDbDiff = (HashMap) sessions.get(2);
		HashMap mapFgFull = (HashMap) sessions.get(3);
		HashMap mapFgDiff = (HashMap) sessions.get(4);
		HashMap mapLog = (HashMap) sessions.get(5);
		HashMap mapPartialDb = (HashMap) sessions.get(6);
		HashMap mapPartialDiffDb = (HashMap) sessions.get(7);

		SQLTape sqlTape = (SQLTape) tapeNode.listTapes().iterator().next();
		String sessionNumber = "";
		if (sqlTape.getLongSessionNumber().longValue() != 0) {
			sessionNumber = sqlTape.getLongSessionNumber().toString();
		} else {
			sessionNumber = sqlTape.getShortSessionNumber().toString();
		}

		String keySel = calcKey(sessionNumber, sqlTape.getTapeName());
		String orgPath = sqlTape.getPath();
		String tapePath = orgPath;

		int sesMethodSel = ((Integer) ((DataRow) mapAll.get(keySel))
				.getItem("SesMethod")).intValue();
		if (sesMethodSel == 31) {
			packageFullDbTape(tapeNode, dest, job, tapePath, mapDbFull, mapLog, keySel);
		} else if (sesMethodSel == 13) {
			packageDiffDbTape(ctx, tapeNode, dest, job, tapePath, mapDbFull, mapDbDiff, mapPartialDb, mapPartialDiffDb, mapLog, keySel);
		} else if (sesMethodSel == 46
				|| sesMethodSel == 47
				|| sesMethodSel == 33
				|| sesMethodSel == 34) {
			packageLogTape(ctx, tapeNode, dest, job, tapePath, mapDbFull, mapDbDiff, mapPartialDb, mapPartialDiffDb, mapLog, keySel);
		} else if (sesMethodSel == 43) {
			packageFgFullTape(ctx, tapeNode, dest, job, orgPath, tapePath, mapDbFull, mapFgFull, mapFgDiff, mapLog, keySel);
		} else if (sesMethodSel == 45) {
			packageFgDiffTape(ctx, tapeNode, dest, job, orgPath, tapePath, mapDbFull, mapFgFull, mapFgDiff, mapLog, keySel);
		} else if (sesMethodSel == 68) {
			packagePartialDbTape(ctx, tapeNode, dest, job, tapePath, mapDbFull, mapPartialDb, keySel);
		} else if (sesMethodSel == 69) {
			// if partial+diff, add partial full
			packagePartialDiffDbTape(ctx, tapeNode, dest, job, tapePath, mapPartialDb, mapPartialDiffDb, keySel);
		}

		return mapAll;
	}

	
	/**
	 * Copies the session password of a matching old SQL tape to all the new tapes
	 * 
	 * @param oldTapes
	 * @param newTapes
	 * @param isPull
	 */
	public static void applyTapeSessionPwd(List oldTapes, List newTapes,
			boolean isPull) {
		if ((oldTapes == null) || (oldTapes == null)) {
			return;
		}

		// find out the real session password if any sessions is selected by
		// user
		String strSsesspwd = null;
		if ((oldTapes != null) && (newTapes != null)) {
			Iterator oldIt = oldTapes.iterator();
			while (oldIt.hasNext()) {
				Tape oldOne = (Tape) oldIt.next();
				Iterator newIt = newTapes.iterator();
				if (isPull) {
					if (!(oldOne instanceof SQLPullTape)) {
						continue;
					}
				} else {
					if (!(oldOne instanceof SQLTape)) {
						continue;
					}
				}

				while (newIt.hasNext()) {
					Tape newOne = (Tape) newIt.next();
					if (isPull) {
						if (!(newOne instanceof SQLPullTape)) {
							continue;
						}
					} else {
						if (!(newOne instanceof SQLTape)) {
							continue;
						}
					}
					if (((oldOne.getTapeID() == null) || oldOne.getTapeID()
							.equals(newOne.getTapeID()))
							&& ((oldOne.getTapeName() == null) || oldOne
									.getTapeName()
									.equals(newOne.getTapeName()))) {
						String sesspwd = oldOne.getSessionPassword();
						if (sesspwd != null) {
							strSsesspwd = sesspwd;
							break;
						}
					}
				}
			}
		}

		// apply real session password back if available
		if (strSsesspwd != null) {
			Iterator newIt = newTapes.iterator();
			while (newIt.hasNext()) {
				Tape newOne = (Tape) newIt.next();
				newOne.setSessionPassword(strSsesspwd);
			}
		}
	}
	
}
