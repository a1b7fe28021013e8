/*
 * Builds the set of tape sessions a restore needs from one selected backup session.
 * queryHistorySessions runs a version-history query for the tape node's host and path and sorts
 * each returned row by its SesMethod code into keyed maps. processSelectDependentSessions looks up
 * the selected session in those maps and hands it to one package method, chosen by the same codes.
 * Each package method clears the tape node and refills it with SQLPullTape entries. It picks the
 * earlier sessions by comparing StartTime values, and for code 45 it also matches each candidate's
 * file list against the selected session's files.
 */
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
import com.ca.brightstor.arcserve.provider.db.data.MSSQLFileRestoreInfo;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTapeNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.SQLPullTape;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class SQLPullAgentAutoPackHelper {

	private static Logger logger = Logger.getLogger(SQLPullAgentAutoPackHelper.class);

	/**
	 * Runs the per-session file query for one tape and session number and returns whatever list
	 * that command yields; packageFgDiffTape uses the result as the reference file set for
	 * matching.
	 */
	private static List queryFileGroup(HandlerContext ctx, String tapeName, String sesNum) 
	{
		IXMLManagementProvider provider = (IXMLManagementProvider)ctx.findProvider(HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN);
		GetMSSQLFileRestoreInfoByTapeSessionCommand cmd = new GetMSSQLFileRestoreInfoByTapeSessionCommand(tapeName,sesNum);
		List sqlRestoreInfoList = cmd.getMSSQLFileRestoreInfo(provider, ctx) ;
		return sqlRestoreInfoList;
	}

	/**
	 * Copies identity, sequence and timing columns from a history row onto a freshly created tape
	 * entry, and adds the job's session password and the destination's database credentials. The
	 * row must carry the columns read here with the boxed types cast below, or a
	 * ClassCastException or NullPointerException follows.
	 */
	private static void fillDbTape(DataRow row,SQLPullTape tape,String path, String sessPwd, String mpoolName, String dbusername, String dbpwd)
	{
		tape.setTapeName((String) row.getItem("TapeName"));            
		tape.setShortSessionNumber((Integer)row.getItem("SesNum_old"));
		tape.setLongSessionNumber((Long) row.getItem("SesNum"));
		tape.setTapeID((Integer)row.getItem("RandomID"));

		tape.setSessionPassword(sessPwd);
		// StartTime is read as a Long and narrowed to int for the session end time.
		tape.setSessionEndTime(new Integer(((Long) row.getItem("StartTime")).intValue()));
		tape.setTapeSequence((Integer) row.getItem("SeqNum"));
		tape.setMediaPoolName(mpoolName);

		tape.setPath(path);
		tape.setDeviceGroup("*");
		tape.setMediaPoolName("DEFAULT");
		tape.setSessionID((Integer)row.getItem("SessionID"));
		tape.setDatabaseUser(dbusername);
		tape.setDatabasePassword(dbpwd);
	}


	/**
	 * Returns the row with the greatest StartTime inside the half-open window (bottomline,
	 * headline]. Because latestTime starts at 0, a row with StartTime 0 or less is never picked.
	 * On equal times the first row met in HashMap iteration order wins. When no row qualifies, the
	 * key is built from empty strings, and callers treat a null result as no match.
	 */
	private static DataRow findLatestFGSessionForFile(HashMap fgFullSessions,long bottomline, long headline)
	{
		Iterator sessions = fgFullSessions.values().iterator();
		long time, latestTime = 0L;
		String sesNum, latestSesNum = "", tapeName, latestTapeName = "";
		while (sessions.hasNext()) {

			DataRow row = (DataRow) sessions.next();
			time = (Long) row.getItem("StartTime");
			Long lsessno = (Long)row.getItem("SesNum")  ;
			Integer ssessno = (Integer) row.getItem("SesNum_old") ;
			sesNum = "";
			// A nonzero long session number takes precedence; otherwise the short one is used. For
			// example, SesNum 0 and SesNum_old 12 give "12". This is the same rule calcKey keys
			// were built with, so the lookup below hits.
			if(lsessno.longValue() != 0)
				sesNum = lsessno.toString();
			else
				sesNum = ssessno.toString();

			tapeName = (String) row.getItem("TapeName");	

			if ((time > bottomline) && (time <= headline) && (time > latestTime)) {
				latestTime = time;
				latestSesNum = sesNum;
				latestTapeName = tapeName;
			}
		}

		return (DataRow) fgFullSessions.get(calcKey(latestSesNum, latestTapeName));		
	}

	//Filter out the sessions which don't contain the files of the fg session
	private static HashMap findMatchedFgs(HandlerContext ctx,HashMap fgSessions,List sqlinfoList)
	{
		String tapename;
		HashMap fgMatchers = new HashMap();

		Iterator fgs = fgSessions.values().iterator();
		while(fgs.hasNext()){
			DataRow rowFgFull = (DataRow) fgs.next();
			tapename =(String) rowFgFull.getItem("TapeName");
			Long lsessno = (Long)rowFgFull.getItem("SesNum")  ;
			Integer ssessno = (Integer) rowFgFull.getItem("SesNum_old") ;
			String sessno = "";
			if(lsessno.longValue() != 0)
				sessno = lsessno.toString();
			else
				sessno = ssessno.toString();			

			GetMSSQLFileRestoreInfoByTapeSessionCommand cmd = new GetMSSQLFileRestoreInfoByTapeSessionCommand(tapename,sessno);
			IXMLManagementProvider provider = (IXMLManagementProvider)ctx.findProvider(HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN);
			Iterator sqlfiles = cmd.getMSSQLFileRestoreInfo(provider, ctx).iterator();

			ArrayList fgFullList = new ArrayList();
			while(sqlfiles.hasNext()){
				MSSQLFileRestoreInfo sqlfile = (MSSQLFileRestoreInfo) sqlfiles.next();
				fgFullList.add(sqlfile);
			}

			// The result is keyed the same way as the input maps, so findLatestFGSessionForFile
			// can look rows back up by calcKey.
			if(fgFullList.containsAll(sqlinfoList) || fgFullList.equals(sqlinfoList)){
				fgMatchers.put(calcKey(sessno.toString(), tapename), rowFgFull);
			}
		}

		return fgMatchers;

	}

	/**
	 * Picks the latest row in (bottomline, headline] in the same way as
	 * findLatestFGSessionForFile. For example, full sessions at 100 and 300 with window (0, 250]
	 * give the row at 100.
	 */
	private static DataRow findLatestSession(HashMap mapSession,long bottomline, long headline)
	{
		Iterator sessions = mapSession.values().iterator();
		long time, latestTime = 0L;
		String sesNum, latestSesNum = "", tapeName, latestTapeName = "";
		while (sessions.hasNext()) {

			DataRow row = (DataRow) sessions.next();
			time = (Long) row.getItem("StartTime");
			Long lsessno = (Long)row.getItem("SesNum")  ;
			Integer ssessno = (Integer) row.getItem("SesNum_old") ;
			sesNum = "";
			if(lsessno.longValue() != 0)
				sesNum = lsessno.toString();
			else
				sesNum = ssessno.toString();

			tapeName = (String) row.getItem("TapeName");	

			if ((time > bottomline) && (time <= headline) && (time > latestTime)) {
				latestTime = time;
				latestSesNum = sesNum;
				latestTapeName = tapeName;
			}
		}

		return (DataRow) mapSession.get(calcKey(latestSesNum, latestTapeName));		
	}


	/**
	 * The fileGroup and fileName arguments do not take part in the selection; the choice rests
	 * only on the StartTime window.
	 */
	private static DataRow findLatestFGSessionForFile(HashMap fgFullSessions,long bottomline,
			long headline,String fileGroup,String fileName)
	{
		Iterator sessions = fgFullSessions.values().iterator();
		long time, latestTime = 0L;
		String sesNum, latestSesNum = "", tapeName, latestTapeName = "";
		while (sessions.hasNext()) {

			DataRow row = (DataRow) sessions.next();
			time = (Long) row.getItem("StartTime");
			Long lsessno = (Long)row.getItem("SesNum")  ;
			Integer ssessno = (Integer) row.getItem("SesNum_old") ;
			sesNum = "";
			if(lsessno.longValue() != 0)
				sesNum = lsessno.toString();
			else
				sesNum = ssessno.toString();

			tapeName = (String) row.getItem("TapeName");
			if ((time > bottomline) && (time <= headline) && (time > latestTime)) {
				latestTime = time;
				latestSesNum = sesNum;
				latestTapeName = tapeName;
			}
		}

		return (DataRow) fgFullSessions.get(calcKey(latestSesNum, latestTapeName));		
	}

	//logic of packaging a backup datbase full session
	//pull-in no others
	private static void packageFullDbTape(RestoreTapeNode tapeNode,Destination dest,
			RestoreJob job, String path,HashMap mapDbFull,HashMap mapLog,String keySel)
	{
		// Each package method starts by clearing the node, so the tapes it already listed,
		// including the selected one, are rebuilt from history rows.
		tapeNode.removeAllTapes();
		DataRow rowFull = (DataRow) mapDbFull.get(keySel);
		long headtime = (Long) rowFull.getItem("StartTime");
		SQLPullTape tapeFull = (SQLPullTape) tapeNode.createSQLPullTape();
		fillDbTape(rowFull,tapeFull,path,job.getSessionPassword(),
				job.getMediaPoolName(),dest.getDbusername(), 
				dest.getDbpassword());

	}//end of packageFullDbTape	

	//logic of packaging a backup database diff session
	//includes the dependent db full session
	private static void packageDiffDbTape(HandlerContext ctx,RestoreTapeNode tapeNode, Destination dest,
			RestoreJob job, String path,HashMap mapDbFull,HashMap mapDbDiff,HashMap mapLog,String keySel)
	{
		// Lists at most two tapes. The first is the latest session from mapDbFull at or before the
		// selected session's time, if one exists; the second is the selected session itself.
		tapeNode.removeAllTapes();
		DataRow rowDiff = (DataRow) mapDbDiff.get(keySel);
		long diffTime = (Long) rowDiff.getItem("StartTime");

		DataRow rowFull = findLatestSession(mapDbFull, 0, diffTime);
		if( rowFull == null ){
			// With no earlier full session, a warning goes to the client console and only the
			// selected session is listed.
			ctx.writeToClientConsole(ctx.getRestoreMessages().WARNING_SQL_NOFULLBACK);
		}
		else{
			SQLPullTape tapeFull = (SQLPullTape) tapeNode.createSQLPullTape();
			fillDbTape(rowFull, tapeFull, path,job.getSessionPassword(), 
					job.getMediaPoolName(),dest.getDbusername(), dest.getDbpassword());
		}

		SQLPullTape tapeDiff = (SQLPullTape) tapeNode.createSQLPullTape();
		fillDbTape(rowDiff, tapeDiff, path,job.getSessionPassword(), 
				job.getMediaPoolName(),dest.getDbusername(), dest.getDbpassword());

	}//end of packageDiffDbTape


	//logic of packaging a log session
	//pull-in dependent sessions(fulldb,diffdb,logs)
	private static void packageLogTape(HandlerContext ctx,RestoreTapeNode tapeNode,Destination dest,
			RestoreJob job,String path,HashMap mapDbFull,HashMap mapDbDiff,HashMap mapLog,String keySel)
	{

		tapeNode.removeAllTapes();
		DataRow rowLog = (DataRow) mapLog.get(keySel);
		long headtime = (Long) rowLog.getItem("StartTime");
		long tempDate, bottomtime;

		// Tape order here is full, then diff, then logs, each chosen relative to the previous one.
		// Example: full at 100, diff at 200, logs at 150, 250 and 300, selected log 300. The full
		// at 100 is chosen, then the diff in (100, 300] at 200, then logs in (200, 300], which are
		// 250 and 300.
		DataRow rowFull = findLatestSession(mapDbFull, 0, headtime);
		bottomtime = 0;
		if (rowFull == null) {
			ctx.writeToClientConsole(ctx.getRestoreMessages().WARNING_SQL_NOFULLBACK);
		} else {
			bottomtime = (Long) rowFull.getItem("StartTime");
			SQLPullTape tapeFull = (SQLPullTape) tapeNode.createSQLPullTape();
			fillDbTape(rowFull, tapeFull, path,job.getSessionPassword(), 
					job.getMediaPoolName(),dest.getDbusername(), dest.getDbpassword());
		}

		// If no full was found, bottomtime is still 0, so the diff search spans everything up to
		// the selected log's time.
		DataRow rowDiff = findLatestSession(mapDbDiff, bottomtime, headtime);
		// bottomtime is reset and then recomputed as the diff's time, or the full's time when
		// there is no diff. The log window therefore starts just after the newest base session.
		bottomtime = 0;
		if (rowDiff != null) {
			SQLPullTape tapeDiff = (SQLPullTape) tapeNode.createSQLPullTape();
			fillDbTape(rowDiff, tapeDiff, path,job.getSessionPassword(), 
					job.getMediaPoolName(),dest.getDbusername(), dest.getDbpassword());
			bottomtime = (Long) rowDiff.getItem("StartTime");
		}
		if (rowDiff == null) {
			if (rowFull != null) {
				bottomtime = (Long) rowFull.getItem("StartTime");
			}
		}

		String sesNumSelected, sesNumCurrent, tapeNameSelected, tapeNameCurrent;
		int sesMethodCurrent;

		Iterator logs = mapLog.values().iterator();
		while (logs.hasNext()) {

			DataRow row = (DataRow) logs.next();
			tempDate = (Long) row.getItem("StartTime");
			Long lsessno = (Long)row.getItem("SesNum")  ;
			Integer ssessno = (Integer) row.getItem("SesNum_old") ;
			sesNumCurrent = "";
			if(lsessno.longValue() != 0)
				sesNumCurrent = lsessno.toString();
			else
				sesNumCurrent = ssessno.toString();

			sesMethodCurrent = (Integer) row.getItem("SesMethod");
			tapeNameCurrent = (String) row.getItem("TapeName");

			lsessno = (Long)rowLog.getItem("SesNum")  ;
			ssessno = (Integer) rowLog.getItem("SesNum_old") ;
			sesNumSelected = "";
			if(lsessno.longValue() != 0)
				sesNumSelected = lsessno.toString();
			else
				sesNumSelected = ssessno.toString();
			tapeNameSelected = (String) rowLog.getItem("TapeName");			

			// Logs enter in HashMap iteration order, not sorted by time.
			if ((tempDate > bottomtime) && (tempDate <= headtime)) {
				// A log with code 46 is taken only when it is the selected session itself,
				// compared by session number and tape name. Logs with the other log codes are
				// taken whenever they fall in the window.
				if ((sesMethodCurrent != 46)
						|| (sesNumCurrent.equals(sesNumSelected) && tapeNameCurrent
								.equals(tapeNameSelected))) {
					SQLPullTape tapeLog = (SQLPullTape) tapeNode
					.createSQLPullTape();
					fillDbTape(row, tapeLog, path, job.getSessionPassword(), 
							job.getMediaPoolName(),dest.getDbusername(), dest.getDbpassword());
				}
			}
		}
	}//end of packageLogTape

	//logic of packaging a filegroup full session
	private static void packageFgFullTape(HandlerContext ctx, RestoreTapeNode tapeNode,Destination dest,
			RestoreJob job,String orgPath,String tapePath,HashMap mapDbFull,HashMap mapFgFull,
			HashMap mapFgDiff,HashMap mapLog,String keySel)
	{
		// Lists the selected session from mapFgFull, then every log whose StartTime is strictly
		// later, with no upper bound on time.
		tapeNode.removeAllTapes();

		DataRow rowFgFull = (DataRow) mapFgFull.get(keySel);
		long tempDate, logTime;
		logTime = (Long) rowFgFull.getItem("StartTime");
		SQLPullTape tapeFull = (SQLPullTape) tapeNode.createSQLPullTape();
		fillDbTape(rowFgFull, tapeFull, tapePath,job.getSessionPassword(), 
				job.getMediaPoolName(),dest.getDbusername(), dest.getDbpassword());

		Iterator logs = mapLog.values().iterator();

		while (logs.hasNext()) {
			DataRow row = (DataRow) logs.next();
			tempDate = (Long) row.getItem("StartTime");

			if (tempDate > logTime) {
				SQLPullTape tape = (SQLPullTape) tapeNode.createSQLPullTape();
				fillDbTape(row, tape, tapePath,job.getSessionPassword(), 
						job.getMediaPoolName(),dest.getDbusername(), dest.getDbpassword());
			}
		}
	}//end of packageFgFullTape

	//logic of packaging a filegroup diff session
	private static void packageFgDiffTape(HandlerContext ctx,RestoreTapeNode tapeNode, Destination dest,
			RestoreJob job, String orgPath, String tapePath,HashMap mapDbFull,
			HashMap mapFgFull,HashMap mapFgDiff,HashMap mapLog,String keySel)
	{
		// Builds the dependency chain by file content as well as time. It fetches the selected
		// session's file list, keeps the code-43 and code-45 sessions whose files include all of
		// those files, and takes the latest of each at or before the selected session's time. It
		// then adds every log after the newest base session.
		tapeNode.removeAllTapes();
		DataRow rowFgCurrent = (DataRow) mapFgDiff.get(keySel);
		Long lsessno = (Long)rowFgCurrent.getItem("SesNum")  ;
		Integer ssessno = (Integer) rowFgCurrent.getItem("SesNum_old") ;
		String sesNum = "";
		if(lsessno.longValue() != 0)
			sesNum = lsessno.toString();
		else
			sesNum = ssessno.toString();

		String tapeName = (String) rowFgCurrent.getItem("TapeName");
		long startTime = (Long) rowFgCurrent.getItem("StartTime");
		long bottomtime = 0L;
		// headtime is Long.MAX_VALUE, so no log is excluded for being too late.
		long headtime = Long.MAX_VALUE;

		List sqlRestoreInfoList = queryFileGroup(ctx,tapeName,sesNum);
		HashMap mapFgFullMatchers = findMatchedFgs(ctx,mapFgFull,sqlRestoreInfoList);
		DataRow rowFgFull = findLatestFGSessionForFile(mapFgFullMatchers,0,startTime);
		if(rowFgFull != null ){
			SQLPullTape tapeFull = (SQLPullTape) tapeNode.createSQLPullTape();
			fillDbTape(rowFgFull, tapeFull, tapePath,job.getSessionPassword(), 
					job.getMediaPoolName(),dest.getDbusername(), dest.getDbpassword());
			bottomtime = (Long) rowFgFull.getItem("StartTime");
		} else {
			// A missing full base session is only logged at debug level; packaging continues with
			// the diff and logs.
			logger.debug("Warning, no full file/filegroup backup session has been found out, this job will fail");
		}

		// The selected session comes from mapFgDiff and covers its own files. With time <=
		// headline, it can be picked here as the latest match.
		HashMap mapFgDiffMatchers = findMatchedFgs(ctx,mapFgDiff,sqlRestoreInfoList);
		if(mapFgDiffMatchers.size() > 0){
			DataRow rowFgDiff = findLatestFGSessionForFile(mapFgDiffMatchers,0,startTime);
			SQLPullTape tapeDiff = (SQLPullTape) tapeNode.createSQLPullTape();
			fillDbTape(rowFgDiff, tapeDiff, tapePath,job.getSessionPassword(), 
					job.getMediaPoolName(),dest.getDbusername(), dest.getDbpassword());
			// The chosen diff's StartTime becomes the log window's lower bound, replacing the
			// full's time set above.
			bottomtime = ((Long)rowFgDiff.getItem("StartTime")).intValue();
		} else {
			logger.debug("Warning, no full file/filegroup backup session has been found out, this job will fail");
		}		

		long tempDate;
		Iterator logs = mapLog.values().iterator();
		while (logs.hasNext()) {

			DataRow row = (DataRow) logs.next();
			tempDate = (Long) row.getItem("StartTime");

			if ((tempDate > bottomtime) && (tempDate <= headtime)) {
				SQLPullTape tapeLog = (SQLPullTape) tapeNode
				.createSQLPullTape();
				fillDbTape(row, tapeLog, tapePath, job.getSessionPassword(), 
						job.getMediaPoolName(),dest.getDbusername(), dest.getDbpassword());
			}
		}
	}//end of packageFgDiffTape

	//utilities: query required MSSQLFileRestoreInfo for a file
	private static MSSQLFileRestoreInfo queryMSSQLFileRestoreInfo(HandlerContext ctx,
			String tapeName,String sessionId,String groupName,String fileName)
	{	
		// Returns the first restore info whose group and name both equal the arguments, or null
		// when none does.
		IXMLManagementProvider provider = (IXMLManagementProvider)ctx.findProvider(HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN);
		GetMSSQLFileRestoreInfoByTapeSessionCommand queryRequiredCmd = new GetMSSQLFileRestoreInfoByTapeSessionCommand(tapeName,sessionId);
		List fileRestoreInfoList = queryRequiredCmd.getMSSQLFileRestoreInfo(provider,ctx);

		for(int j = 0; j < fileRestoreInfoList.size();j++){
			MSSQLFileRestoreInfo restoreInfo = (MSSQLFileRestoreInfo)fileRestoreInfoList.get(j);
			//find the restore required restoreinfo for current sql file
			if(restoreInfo.getGroup().equals(groupName)&&restoreInfo.getName().equals(fileName)){
				return restoreInfo;
			}
		}

		return null;
	}//end of queryMSSQLFileRestoreInfo
	//////////////////////////////////////////////////////////////////////////
	//
	//The following are public utilities for all sql agents
	//
	//////////////////////////////////////////////////////////////////////////
	public static String calcKey(String sesNum, String tapeName) {
		// The key joins the session number and tape name with a double-quote character. For
		// example, "5" and "TAPE1" give 5"TAPE1. All maps in this class use this key form.
		String key = sesNum + "\"" + tapeName;
		return key;
	}	
	/**
	 * Returns six maps in a fixed order: all rows, then codes 31, 13, 43, 45, and finally the log
	 * codes 46, 47, 33 and 34. processSelectDependentSessions reads them back by index 0 to 5, so
	 * this order must stay in step. A query error, a RemoteException or an empty result gives null
	 * instead.
	 */
	public static List queryHistorySessions( HandlerContext ctx, RestoreTapeNode tapeNode )
	{
		List sessionList = new ArrayList();
		String sesNum, tapeName, key;
		Long longsesnum;
		Integer shortsesnum;
		HashMap mapAll = new HashMap();
		HashMap mapDbFull = new HashMap();
		HashMap mapDbDiff = new HashMap();
		HashMap mapFgFull = new HashMap();
		HashMap mapFgDiff = new HashMap();
		HashMap mapLog = new HashMap();		

		//get HostName & tapenames from main node( mtf/sqlpull )
		String hostName = tapeNode.getNodeName();
		IXMLManagementProvider provider = (IXMLManagementProvider) ctx
		.findProvider(HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN);
		// The node must already hold at least one tape; its path together with the node name
		// drives the history query.
		SQLPullTape sqlTape = (SQLPullTape) tapeNode.listTapes().iterator()
		.next();
		String path = sqlTape.getPath();
		GetVersionHistoryExCommand cmd = new GetVersionHistoryExCommand();
		cmd.setHostName(hostName);
		cmd.setPath(path);
		cmd.setIgnorecase(true);
		SQLResult result;
		try {
			result = provider.queryDT(cmd.buildSQL());
			// An error inside the SQLResult is logged and ends the call with null rather than an
			// exception.
			if (result.getError() != null) {
				logger.debug(result.getError().getMessage(), result.getError());
				return null;
			} else {
				DataTable table = (DataTable) result.getValue();

				if( logger.isDebugEnabled() )
					Util.printRows(table);

				DataRowCollection rows = (DataRowCollection) table.getRows();

				IEnumerator enumerator = (IEnumerator) rows.getEnumerator();

				// No rows means nothing to package, reported as null, the same as an error.
				if (!enumerator.MoveNext())
					return null;
				do {

					DataRow row = (DataRow) enumerator.getCurrent();
					longsesnum = (Long)row.getItem("SesNum");
					shortsesnum = (Integer) row.getItem("SesNum_old");
					sesNum = "";
					if(longsesnum != 0){
						sesNum = longsesnum.toString();
					}else
					{
						sesNum = shortsesnum.toString();
					}		
					int sesMethod = (Integer) row.getItem("SesMethod");
					tapeName = (String) row.getItem("TapeName");
					key = calcKey(sesNum, tapeName);
					// Rows that share a key replace earlier ones. Rows with a code not listed
					// below appear only in mapAll.
					mapAll.put(key, row);

					if (sesMethod == 31) {
						mapDbFull.put(key, row);
					} else if (sesMethod == 13) {
						mapDbDiff.put(key, row);
					} else if (sesMethod == 43) {
						mapFgFull.put(key, row);
					} else if (sesMethod == 45) {
						mapFgDiff.put(key, row);
					} else if (sesMethod == 46 || sesMethod == 47
							|| sesMethod == 33 || sesMethod == 34) {
						mapLog.put(key, row);
					}

				} while (enumerator.MoveNext());
			}//end of else 
		} catch (RemoteException e) {
			logger.debug(e.getMessage(), e);
			return null;
		}	//end of try catch

		sessionList.add(mapAll);
		sessionList.add(mapDbFull);
		sessionList.add(mapDbDiff);
		sessionList.add(mapFgFull);
		sessionList.add(mapFgDiff);
		sessionList.add(mapLog);
		return sessionList;
	}	//end of queryHistorySessions

	/**
	 * Requires the node's first tape to identify a session present in the history result. Its row
	 * is dereferenced without a null check, so an unknown session raises a NullPointerException.
	 * Returns mapAll after the node has been repacked, or null when the history query failed.
	 */
	public static HashMap processSelectDependentSessions( HandlerContext ctx, RestoreTapeNode tapeNode,
			Destination dest, RestoreJob job )
	{
		//session number kept as string
		String sessionNumber;
		Object dbtype = dest.getSql();

		//Query out all the info:
		List sessions = queryHistorySessions(ctx, tapeNode);
		if (sessions == null)
			return null;

		HashMap mapAll = (HashMap) sessions.get(0);
		HashMap mapDbFull = (HashMap) sessions.get(1);
		HashMap mapDbDiff = (HashMap) sessions.get(2);
		HashMap mapFgFull = (HashMap) sessions.get(3);
		HashMap mapFgDiff = (HashMap) sessions.get(4);
		HashMap mapLog = (HashMap) sessions.get(5);

		//start processing
		SQLPullTape sqlTape = (SQLPullTape) tapeNode.listTapes().iterator().next();
		
		// The selected tape's key is built with the same long-then-short session number rule used
		// for the history rows, so the mapAll lookup matches.
		if(sqlTape.getLongSessionNumber() != 0){
			sessionNumber = sqlTape.getLongSessionNumber().toString();
		}else
		{
			sessionNumber = sqlTape.getShortSessionNumber().toString();
		}		

		String keySel = calcKey(sessionNumber, sqlTape.getTapeName());
		String orgPath = sqlTape.getPath();

		String tapePath = orgPath;

		DataRow rowSel = (DataRow) mapAll.get(keySel);
		int sesMethodSel = ((Integer) rowSel.getItem("SesMethod")).intValue();

		// Each code goes to one package method. A code outside these branches leaves the tape node
		// unchanged, but mapAll is still returned.
		if( sesMethodSel == 31 )
		{
			packageFullDbTape( tapeNode, dest, job, tapePath, mapDbFull, mapLog, keySel );
		}
		else if( sesMethodSel == 13 )
		{
			packageDiffDbTape(ctx, tapeNode, dest, job, tapePath, mapDbFull, mapDbDiff, mapLog, keySel);
		}
		else if( sesMethodSel == 46 || sesMethodSel == 47 || sesMethodSel == 33 || sesMethodSel == 34 )
		{
			packageLogTape(ctx, tapeNode, dest, job, tapePath, mapDbFull, mapDbDiff, mapLog, keySel);
		}
		else if( sesMethodSel == 43 )
		{
			packageFgFullTape(ctx, tapeNode, dest, job, orgPath, tapePath, mapDbFull, mapFgFull,
					mapFgDiff, mapLog,keySel );
		}
		else if( sesMethodSel == 45 )
		{		

			packageFgDiffTape(ctx,tapeNode,dest,job,orgPath,tapePath,mapDbFull,
					mapFgFull,mapFgDiff,mapLog,keySel);
		}
		return mapAll;
	}//end of auto pack

}
