/*
 * Turns the SQL part of a restore destination into pull-agent restore settings on the job script,
 * or passes it to a separate push-agent processor. For a pull agent, each source tape node gets a
 * new pull restore node with credentials and the instance name. Its session details are then
 * loaded (dependent sessions when auto-selection is on, history sessions otherwise) and validated
 * before its tapes are rewritten. A lone tape is set up straight from the user's options. Several
 * auto-selected tapes are sorted by id, and each tape's options come from the backup method of the
 * user-selected session and of its own session, which decides which tape forces replacement, keeps
 * file lists or ends recovery. File lists come from the selected session's file restore info,
 * filtered by the chosen file groups, files and move rules, and each failure while handling a pull
 * tape node is logged and raised as a ProcessException.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.command.GetMSSQLFileRestoreInfoByTapeSessionCommand;
import com.ca.brightstor.arcserve.provider.command.common.SQLAgentAutoPackHelper;
import com.ca.brightstor.arcserve.provider.command.common.SQLPullAgentAutoPackHelper;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Destination;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.SQLServer;
import com.ca.brightstor.arcserve.provider.db.data.MSSQLFileRestoreInfo;
import com.ca.brightstor.arcserve.provider.db.rpcImpl.DBRpcProvider;
import com.ca.brightstor.arcserve.util.jobscript.constants.SQLPullRestoreOption;
import com.ca.brightstor.arcserve.util.jobscript.data.SQLPullFile;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTapeNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.SQLPullRestoreNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.SQLPullTape;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class SQLServerHandler extends CLIHandler 
{

	/**
	 * Shared by all instances; each pull tape node failure is logged here before it is rethrown.
	 */
	private static Logger logger = Logger.getLogger(SQLServerHandler.class);
	
	/**
	 * Casts its arguments to RestoreJob and Destination, so callers must pass those types. It
	 * always returns a new, empty ProcessForward, and the real work is done by mutating the job
	 * script.
	 */
	public ProcessForward execute(JSObject jsElement, Object vo)
	{
		ProcessForward forward = new ProcessForward();

		RestoreJob job = (RestoreJob)jsElement;
		Destination dest = (Destination)vo;
		
		SQLServer sql = dest.getSql();
		// Pull takes precedence; if the destination is neither pull nor push, nothing is changed
		// and the empty forward is still returned.
		if (sql.isPullAgent())
		{
			processPullAgent(job, dest, sql);
		}
		else if (sql.isPushAgent())
		{
			// The push processor gets this handler as well as the shared handler context, so both
			// paths read the same context.
			SQLServerHandlerForPushAgent pushProcessor = new SQLServerHandlerForPushAgent(getHandlerContext());
			pushProcessor.process(job, dest, sql, this);
		}
		// No forwarding state is set on any path, so callers see the same result for pull, push or
		// neither.
		return forward;
	}
	
	/**
	 * Handles each source tape node on its own, in list order. Creating the pull node, loading
	 * sessions, validating and rewriting tapes must happen in this order, because validation and
	 * the rewrite both read the session map built here.
	 */
	private void processPullAgent (RestoreJob job, Destination dest, SQLServer sql)
	{
		// The source nodes are expected to be RestoreTapeNode instances; any other element fails
		// the cast inside the try and is wrapped as an illegal SQL option error.
		List tapeNodes = job.listSourceNodes();
		
		for (int i=0; i< tapeNodes.size(); i++)
		{
			RestoreTapeNode tapeNode = (RestoreTapeNode) tapeNodes.get(i);
			try
			{
				// 1. create a pull restore node
				SQLPullRestoreNode node = job.createSQLPullRestoreNode();
				
				// The tape node's unicode flag is used for every string converted with
				// get1252String for this node, except in the single-tape path, which asks the host
				// again.
				Integer unicodeSupport = tapeNode.getUnicodeSupport();
				node.setUnicodeSupport(unicodeSupport);
				String hostName = tapeNode.getNodeName();
				node.setNodeName(hostName);
				// The pull node holds two credential pairs: database login from the destination's
				// db fields, and the host login from its user fields.
				node.setDatabaseUser(dest.getDbusername());
				node.setDatabasePassword(dest.getDbpassword());

				node.setUserName(dest.getUserName());
				node.setUserPassword(dest.getPassword());

				String path = sql.getInstance();
				// The instance name from the SQL options becomes the pull node's disk name,
				// converted to match the node's unicode setting.
				node.setDiskName(Util.get1252String(path,unicodeSupport));
				
				// The tape list is captured before any sorting or path rewriting so that session
				// passwords can later be matched from the old tapes to the rewritten ones.
				List oldTapes = tapeNode.listTapes();
				
				// The tape node takes the same host login as the pull node and also reads its
				// address from the pull node created above.
				tapeNode.setUserName(dest.getUserName());
				tapeNode.setUserPassword(dest.getPassword());
				tapeNode.setNodeAddress(node.getNodeAddress());
				
				
				// 2. According to the auto session selection set session to each tape
				//    the session selected by user will be set on the root node
				//    others are got from SQL server
				
				boolean isAutoSelect = sql.isAutoSelecton();
				// Maps a key built by calcKey from session number and tape name to a DataRow whose
				// SesMethod and SesFlags items are read later.
				HashMap hmSessionDetail = new HashMap();
				SQLPullTape sqlTapeSelected = null;
				
				// First one is the one which selected by user
				sqlTapeSelected = (SQLPullTape)tapeNode.getTape(0);
				
				// Populate session list
				if (isAutoSelect)
				{
					// With auto-selection, the helper works out the sessions the user's choice
					// depends on and returns their details keyed the same way.
					hmSessionDetail = SQLPullAgentAutoPackHelper.processSelectDependentSessions(getHandlerContext(), tapeNode, dest, job);
				}
				else
				{
					// Without auto-selection only the history of the tape node is queried; a null
					// result leaves this method at once, without raising an error.
					List sessions = SQLPullAgentAutoPackHelper.queryHistorySessions(getHandlerContext(), tapeNode);
					if (sessions == null)
					{
						return;
					}
					// The first element of the history list is used as the session map.
					hmSessionDetail = (HashMap)sessions.get(0);
				}

				// Validation runs before any tape is rewritten, so a rejected combination of
				// options leaves the tapes as they were.
				SQLServerHandlerValidator.validateCommand(getHandlerContext(), hmSessionDetail, tapeNode, sqlTapeSelected, sql, dest);
				
				
				// Now re-format restore datas
				int tapeSize = tapeNode.sizeTapes();
				// Auto-selection with two or more tapes goes through the sorted multi-tape path;
				// exactly one tape goes through the single-tape path whether or not auto-selection
				// is on; other counts leave the tapes unchanged.
				if (tapeSize != 0)
				{
					// Sorting happens after the selected tape was read from index 0, so
					// sqlTapeSelected stays the user's choice even if the sort moves it.
					if (isAutoSelect && tapeSize!=1)
					{
						// sort the tapes by id
						tapeNode.sortTapes(new TapeComparatorForSQLByIdImpl());
						// Receives the tape node's unicode flag, unlike the single-tape path,
						// which queries the host for its own.
						processTapesWithAutoSelect (tapeNode, sql, hostName, hmSessionDetail, sqlTapeSelected,unicodeSupport);
					}
					else if ( tapeSize == 1 )
					{
						// Only one tape: get the last tape and session
						SQLPullTape sqlTape = (SQLPullTape) tapeNode.getTape(tapeSize - 1);
						// With one tape, index tapeSize - 1 is the same as index 0, the
						// user-selected tape.
						processSingleTapeWithoutAutoSelect(dest, sqlTape, sql, hostName, hmSessionDetail);
					}
				}
				
				// Apply session pwd
				List newTapes = tapeNode.listTapes();
				// Passwords are copied from old to new tapes only when auto-selection may have
				// added or reordered tapes.
				if (isAutoSelect)
				{
					SQLAgentAutoPackHelper.applyTapeSessionPwd(oldTapes, newTapes, true);
				}
			}
			catch(ProcessException pe)
			{
				// A ProcessException from lower levels is logged with its message only and
				// rethrown unchanged, keeping its original error text.
				logger.error(pe.getMessage());
				// pass up the exception which from lower level
				throw pe;
			}
			catch(Exception e)
			{
				// Any other exception, such as a missing session row or a non-numeric file size,
				// is logged with its stack trace and reported as an illegal SQL option.
				logger.error("", e);
				throw new ProcessException(getHandlerContext().getRestoreMessages().ILLEAGAL_SQL_OPTION, e);
			}
		}
	}
	
	/**
	 * Setup the selected sessions into command job script
	 * @param dest
	 * @param sqlTape
	 * @param sql
	 * @param hostName
	 * @param hmSessionDetails
	 */
	private void processSingleTapeWithoutAutoSelect(Destination dest,
													SQLPullTape sqlTape,
													SQLServer sql,
													String hostName,
													HashMap hmSessionDetails)
	{
        // The unicode flag is asked of the host again, using the destination login and the path
        // "/", instead of reusing the tape node's value.
        Integer unicodeSupport = Util.GetUnicodeSupport(hostName,dest.getUserName(),dest.getPassword(),"/",getHandlerContext());
		
		sqlTape.setUnicodeSupport(unicodeSupport);

		// An empty file-group selection means a whole-database restore, so the user's completion
		// state applies; with groups chosen the tape is always left not recovered.
		Collection groupList = sql.getGroupSet().values();
		if (groupList == null || groupList.size() == 0)
		{
			// The completion state maps "db_op" to recovery, "db_noop" to no recovery and
			// "db_readonly" to read-only with an undo file; any other value sets none of the
			// three, and a null state throws and is wrapped by the caller.
			if (sql.getCompleteState().equals("db_op"))
			{
				sqlTape.setOptionON(SQLPullRestoreOption.RCS_RECOVERY);
			}
			else if (sql.getCompleteState().equals("db_noop"))
			{
				sqlTape.setOptionON(SQLPullRestoreOption.RCS_NO_RECOVERY);
			}
			else if (sql.getCompleteState().equals("db_readonly"))
			{
				sqlTape.setOptionON(SQLPullRestoreOption.RCS_READONLY);
				String undoFile = sql.getUndoFile();
				
				if (undoFile == null || undoFile.trim().length() == 0)
				{
					// A blank or missing undo file falls back to this fixed path.
					undoFile = "C:\\MSSQL7\\BACKUP\\UNDO.DAT";
				}
				sqlTape.setUndoFile(Util.get1252String(undoFile,unicodeSupport));
			}
		}
		else
		{
			// A file-group restore is left in no-recovery state whatever completion state the user
			// picked.
			sqlTape.setOptionON(SQLPullRestoreOption.RCS_NO_RECOVERY);
		}
		
		// These user flags are independent of each other and of the recovery choice; each one true
		// sets one more option on the tape.
		if (sql.isForce_replace())
		{
			sqlTape.setOptionON(SQLPullRestoreOption.FORCE_REPLACE_EXIST);
		}

		if (sql.isPartial_restore())
		{
			sqlTape.setOptionON(SQLPullRestoreOption.PARTIAL_RESTORE);
		}
		
		if (sql.isKeep_replication())
		{
			sqlTape.setOptionON(SQLPullRestoreOption.KEEP_REPLICATION);
		}
		
		if (sql.isRestrict_access())
		{
			sqlTape.setOptionON(SQLPullRestoreOption.DBO_ONLY);
		}

		//dsa_dbcc_after_res
		if (sql.isDbcc_after_res())
		{
			sqlTape.setOptionON(SQLPullRestoreOption.DBCC_AFTER_RESTORE);
		}
		
		if (sql.isNo_indexes())
		{
			sqlTape.setOptionON(SQLPullRestoreOption.DBCC_RESTORE_DO_NOT_CHECK_INDEXES);
		}
		
		if (sql.isPhysical_only())
		{
			sqlTape.setOptionON(SQLPullRestoreOption.DBCC_RESTORE_PHYSICAL);
		}
		
		// The point-in-time method sets one of three options. Time and mark are copied whenever
		// they are present, even when the method string matches none of the three.
		String methodLogPoint = sql.getMethodOfLogPointInTimeRestore();
		if (methodLogPoint != null)
		{
			if (methodLogPoint.equals("AT_TIME"))
			{
				sqlTape.setOptionON(SQLPullRestoreOption.TIME_FILTER);
			}
			if (methodLogPoint.equals("AT_MARK"))
			{
				sqlTape.setOptionON(SQLPullRestoreOption.AT_MARK);
			}
			if (methodLogPoint.equals("BEFORE_MARK"))
			{
				sqlTape.setOptionON(SQLPullRestoreOption.BEFORE_MARK);
			}
			// The time and mark are copied only while a point-in-time method is set, so values
			// without a method are ignored here.
			if (sql.getAtDatetime() != null)
			{
				Date datetimeStr = sql.getAtDatetime();
				
				sqlTape.setTime(datetimeStr);
			}
			
			if (sql.getMarkName() != null)
			{
				sqlTape.setMarkname(sql.getMarkName());
			}
		}
		
		// A path that starts with a backslash is cut at its last backslash unless an '@' comes
		// after it. A relative path becomes a UNC path on the host: "INST\DB" on host "H" becomes
		// "\\H\INST". A path with no backslash is kept as is.
		String pathTemp = sqlTape.getPath();
		int index = pathTemp.indexOf("\\");
		if (index != -1)
		{
			if (index == 0)
			{
				int n1 = pathTemp.lastIndexOf('\\');
				int n2 = pathTemp.indexOf('@');
				if (n1 > n2)
				{
					String path = pathTemp.substring(0,n1);
					sqlTape.setPath(Util.get1252String(path,unicodeSupport));
				}
			}
			else
			{
				String path = "\\\\" + hostName + "\\" + pathTemp.substring(0, index);
				sqlTape.setPath(Util.get1252String(path,unicodeSupport));
			}
		}
		
		// A long session number of zero means the short number is the real one; for example long 0
		// and short 5 give the key for session 5.
		Long sessionNumberSelected = sqlTape.getLongSessionNumber();
		if (sessionNumberSelected.longValue() == 0)
		{
			sessionNumberSelected = new Long(sqlTape.getShortSessionNumber().intValue());
		}
		String selectedTapename = sqlTape.getTapeName();
		// The key must match how the session map was built, or the lookup below returns null.
		String selectedKey = SQLPullAgentAutoPackHelper.calcKey(String.valueOf(sessionNumberSelected), selectedTapename);
		DataRow versionDataExSelected = (DataRow)hmSessionDetails.get(selectedKey);
		// A missing row or item throws here, and the exception is wrapped by processPullAgent as
		// an illegal SQL option error.
		Integer sessionMethod = (Integer)versionDataExSelected.getItem("SesMethod");
		Integer sessionFlag = (Integer)versionDataExSelected.getItem("SesFlags");
		
		// Remote named-pipe sessions are flagged so the agent restores them over named pipes.
		if (isRemoteNPSession(sessionFlag.longValue()))
		{
			sqlTape.setOptionON(SQLPullRestoreOption.DSA_OPTION_RESTORE_NP);
		}

		// The tape gets the whole-database options only when no groups are chosen and the session
		// is not a file or file-group backup; otherwise it is a file restore.
		if ((groupList == null || groupList.size() == 0)
				&& (!SQLServer.isFileFileGroup(sessionMethod)) )
		{
			sqlTape.setOptionON(SQLPullRestoreOption.DATABASE);
			sqlTape.setOptionON(SQLPullRestoreOption.FORMAL_DATABASE);
		}
		else
		{
			sqlTape.setOptionON(SQLPullRestoreOption.FILE);
		}
		
		// Same long-or-short choice as above, but as a string for the file info query.
		String sessionNumber = "";
		if (sqlTape.getLongSessionNumber().longValue() != 0)
		{
			sessionNumber = sqlTape.getLongSessionNumber().toString();
		}
		else
		{
			sessionNumber = sqlTape.getShortSessionNumber().toString();
		}
		// Asks the XML database provider for every file recorded in this tape session; the list
		// drives the file and move entries below.
		GetMSSQLFileRestoreInfoByTapeSessionCommand command = 
									new GetMSSQLFileRestoreInfoByTapeSessionCommand(sqlTape.getTapeName(), sessionNumber);
		IXMLManagementProvider provider = getHandlerContext().findProvider( HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN );
		List listAllFile =  command.getMSSQLFileRestoreInfo(provider, getHandlerContext());
		
		List moveRuleList = sql.getMoveRuleList();
		
		// Any move rule marks the tape as a restore with move, even if no file path ends up
		// changed.
		if (moveRuleList != null && moveRuleList.size() > 0)
		{
			sqlTape.setOptionON(SQLPullRestoreOption.RESTORE_WITH_MOVE);
		}
		// The same session method is passed as both the selected and the current method, because
		// here the selected session is the only one.
		setFGOrFilesOrMove(sqlTape, sql, hostName, sessionMethod,sessionMethod,listAllFile,unicodeSupport);
		
	}
	
	/**
	 * Adds the selected files of each file group to the tape, applying the move rules;
	 * a group with nothing added is added as a whole group.
	 * @param groupList
	 * @param sqlTape
	 * @param allFileList
	 * @param moveRuleList
	 * @param unicodeSupport
	 */
	private void setFileGroupAndFiles(Collection groupList,SQLPullTape sqlTape, List allFileList, List moveRuleList,Integer unicodeSupport)
	{
		// Each chosen group is handled separately. A group gets file entries when files match, or
		// a whole-group entry when nothing was added for it.
		Iterator ite = groupList.iterator();
		while (ite.hasNext())
		{
			SQLServer.FileGroup fileGroup = (SQLServer.FileGroup)ite.next();
			String groupName = fileGroup.getFileGroupName();
			boolean isNeedAddGroup = true;
			
			// If no file is set, the whole file group goes to the pull agent
			List files = fileGroup.getFileSet();
			// No files chosen: without move rules nothing is added here, so the group is added
			// whole below; with move rules every session file of the group is listed so that it
			// can carry a move target.
			if (files == null || files.size() <= 0)
			{
				// With move rules, every file of the group is restored and moved
				if (moveRuleList != null && moveRuleList.size() > 0)
				{
					// Files with a blank group name are skipped in this branch, so log files are
					// never added for a whole group.
					for (int j=0; j< allFileList.size(); j++)
					{
						MSSQLFileRestoreInfo fileInfo = (MSSQLFileRestoreInfo)allFileList.get(j);
						String tempGpName = fileInfo.getGroup();
						String tempFile = fileInfo.getName();
						
						String sizeStr = fileInfo.getSize();
						// A blank size counts as 0; a non-numeric size throws, and the caller
						// wraps the exception.
						int size = (sizeStr==null ||  sizeStr.trim().length()==0) ? 0 : (new Integer(sizeStr).intValue());
						String path = fileInfo.getPath();
						if (tempGpName != null	&& tempGpName.trim().length() != 0 )
						{
							if (tempGpName.equalsIgnoreCase(groupName) )
							{
								//Move files
								String dest = "";
								
								dest = path;
								// Rules are applied in list order, each taking the previous
								// result; for example a rule changing D: to E: followed by one
								// changing E:\data to F:\db turns D:\data\a.mdf into F:\db\a.mdf.
								for (int k=0; k< moveRuleList.size(); k++ )
								{
									SQLServer.MoveRuleInfo moveInfo = (SQLServer.MoveRuleInfo) moveRuleList.get(k);
									dest = moveInfo.transferToMovedPath(groupName, tempFile, dest);
								}
								
								// An empty result, or one equal to the original path, means no
								// move, so a null target is passed.
								if ((dest != null && dest.equals("")) || (dest != null && dest.equals(path)))
								{
									dest = null;
								}
									
								sqlTape.addSQLPullDataFile(Util.get1252String(groupName,unicodeSupport),
										                   Util.get1252String(tempFile,unicodeSupport),
										                   size,
										                   Util.get1252String(path,unicodeSupport),
										                   Util.get1252String(dest,unicodeSupport));
								// Adding any file means the group must not also be added whole.
								isNeedAddGroup = false;
							}
						}
					}
				}
			}
			else
			{
				// Each chosen file name is matched case-insensitively against the session files,
				// and only the first match in list order is used.
				for (int i=0; i<files.size(); i++)
				{
					String file = (String)files.get(i);
				    for (int j=0; j< allFileList.size(); j++)
				    {
				    	MSSQLFileRestoreInfo fileInfo = (MSSQLFileRestoreInfo)allFileList.get(j);
					    String tempGpName = fileInfo.getGroup();
					    String tempFile = fileInfo.getName();
					    String sizeStr = fileInfo.getSize();
					    int size = (sizeStr==null ||  sizeStr.trim().length()==0) ? 0 : (new Integer(sizeStr).intValue());
					    String path = fileInfo.getPath();
					    
					    
					    if (tempGpName != null
					    	&& tempGpName.trim().length() != 0 )
					    {
						    // A file with a group name must match both the group and the file name
						    // to become a data file of that group.
						    if (tempGpName.equalsIgnoreCase(groupName) && file.equalsIgnoreCase(tempFile))
						    {
						    	String dest = "";
								if (moveRuleList != null && moveRuleList.size() > 0)
								{
									//add check result for destpath == filepath
									dest = path;
									for (int k=0; k< moveRuleList.size(); k++ )
									{
										SQLServer.MoveRuleInfo moveInfo = (SQLServer.MoveRuleInfo) moveRuleList.get(k);
										dest = moveInfo.transferToMovedPath(groupName, file, dest);
									}
								}
								
								if ((dest != null && dest.equals("")) || (dest != null && dest.equals(path)))
								{
									dest = null;
								}
						    	sqlTape.addSQLPullDataFile(Util.get1252String(groupName,unicodeSupport),
									                   Util.get1252String(file,unicodeSupport),
									                   size,
									                   Util.get1252String(path,unicodeSupport),
									                   Util.get1252String(dest,unicodeSupport));
						    	isNeedAddGroup = false;
						    	// After the first match the scan moves on to the next chosen file,
						    	// so duplicate names in the session list are added once.
						    	break;
						    }
					    }
					    else if ( file.equalsIgnoreCase(tempFile))
					    {
					    	String dest = "";
							if (moveRuleList != null && moveRuleList.size() > 0)
							{
								//add check result for destpath == filepath
								dest = path;
								
								for (int k=0; k< moveRuleList.size(); k++ )
								{
									SQLServer.MoveRuleInfo moveInfo = (SQLServer.MoveRuleInfo) moveRuleList.get(k);
									dest = moveInfo.transferToMovedPath(groupName, file, dest);
								}
							}
							
							if ((dest != null && dest.equals("")) || (dest != null && dest.equals(path)))
							{
								dest = null;
							}
					    	// Log files take the same move-target rule as data files: an unchanged
					    	// or empty target becomes null.
					    	sqlTape.addSQLPullLogFile(Util.get1252String(file,unicodeSupport),
								                   size,
								                   Util.get1252String(path,unicodeSupport),
								                   Util.get1252String(dest,unicodeSupport));
					    	isNeedAddGroup = false;
					    	break;
					    }
				    }
				}
			}
			
			// Reached when the group had no chosen files and no move rules, or when none of its
			// chosen files matched a session file.
			if (isNeedAddGroup)
			{
				sqlTape.addSQLPullGroup(groupName);
			}
		}
		
	}
	
	/**
	 * Three cases, tried in order. Chosen groups use setFileGroupAndFiles. Move rules with no
	 * groups list every session file with a target. A file or file-group selected session, when
	 * the current session is not a log, lists every file without a target. Otherwise nothing is
	 * added.
	 */
	private void setFGOrFilesOrMove(SQLPullTape sqlTape, SQLServer sql, String hostName,int selectedSessionMethod,
			                         int currentSessionMethod, List allFileOfSelectedSession, Integer unicodeSupport)
	{
		Collection groupList = sql.getGroupSet().values();
		List moveRule = sql.getMoveRuleList();
		
		// With groups chosen but an empty or null file list, nothing is added at all, not even
		// whole groups.
		if ( groupList != null && groupList.size() != 0)
	    {
			if (allFileOfSelectedSession != null && allFileOfSelectedSession.size() > 0)
        	{
			    setFileGroupAndFiles(groupList,sqlTape,allFileOfSelectedSession,moveRule,unicodeSupport);
        	}
	    }
	    else if (moveRule != null && moveRule.size() > 0)
	    {
	    	// Without groups, the move rules decide the target of every file of the selected
	    	// session.
	    	if (allFileOfSelectedSession != null && allFileOfSelectedSession.size() > 0)
	    	{
	    		for (int j=0; j< allFileOfSelectedSession.size(); j++)
	        	{
	        		MSSQLFileRestoreInfo fileInfo = (MSSQLFileRestoreInfo)allFileOfSelectedSession.get(j);
	        		String tempGpName = fileInfo.getGroup();
	        		String tempFile = fileInfo.getName();
	        		String sizeStr = fileInfo.getSize();
	        		int size = (sizeStr==null ||  sizeStr.trim().length()==0) ? 0 : (new Integer(sizeStr).intValue());
	        		String pathTemp = fileInfo.getPath();
	        		String destLoc = pathTemp;
	        		
	        		// Here the file's own group name is passed to the rules, which may be blank
	        		// for log files.
	        		for (int k=0; k< moveRule.size(); k++ )
					{
						SQLServer.MoveRuleInfo moveInfo = (SQLServer.MoveRuleInfo) moveRule.get(k);
						destLoc = moveInfo.transferToMovedPath(tempGpName, tempFile, destLoc);
					}
	        		
					// An unchanged or empty target is dropped to null, so only moved files carry a
					// target.
					if ((destLoc != null && destLoc.equals("")) || (destLoc != null && destLoc.equals(pathTemp)))
					{
						destLoc = null;
					}
	        		
	        		// A blank or null group name marks a log file; anything else is added as a
	        		// data file under its group.
	        		if (tempGpName != null	&& tempGpName.trim().length() != 0 )
	        		{
	        			sqlTape.addSQLPullDataFile(Util.get1252String(tempGpName,unicodeSupport),
		                                           Util.get1252String(tempFile,unicodeSupport),
		                                           size,
		                                           Util.get1252String(pathTemp,unicodeSupport),
		                                           Util.get1252String(destLoc,unicodeSupport));
	        		}
	        		else
	        		{
	        			sqlTape.addSQLPullLogFile(
	        					Util.get1252String(tempFile,unicodeSupport),
	        					size,
	        					Util.get1252String(pathTemp,unicodeSupport),
	        					Util.get1252String(destLoc,unicodeSupport));
	        		}
	        	}
	    	}
	    }
	    else if (SQLServer.isFileFileGroup(selectedSessionMethod) &&
	    		!SQLServer.isTransctionLog(currentSessionMethod))
	    {
	    	// Files are added with their recorded path and no move target; entries with a blank
	    	// name are skipped.
	    	if (allFileOfSelectedSession != null && allFileOfSelectedSession.size() > 0)
	    	{
	    		for (int j=0; j< allFileOfSelectedSession.size(); j++)
	        	{
	        		MSSQLFileRestoreInfo fileInfo = (MSSQLFileRestoreInfo)allFileOfSelectedSession.get(j);
	        		String tempGpName = fileInfo.getGroup();
	        		String tempFile = fileInfo.getName();
	        		String tempPath = fileInfo.getPath();
	        		String tempSize = fileInfo.getSize();
	        		int size = (tempSize==null ||  tempSize.trim().length()==0) ? 0 : (new Integer(tempSize).intValue());
	        		// The group name is not checked here, so a file without a group is still added
	        		// as a data file.
	        		if (tempFile != null && tempFile.trim().length() > 0)
	        			sqlTape.addSQLPullDataFile(Util.get1252String(tempGpName,unicodeSupport),
		        			                      Util.get1252String(tempFile,unicodeSupport),
		        			                      size,
		        			                      Util.get1252String(tempPath,unicodeSupport),
		        			                      null);
	        	}
	    	}
        	
	    }
	}
	
	/**
	 * Setup the selected sessions and automatically selected sessions into command job script
	 * @param tapeNode
	 * @param sql
	 * @param hostName
	 * @param htSessionDetail
	 * @param sqlTapeSelected
	 * @param unicodeSupport
	 */
	private void processTapesWithAutoSelect(RestoreTapeNode tapeNode, 
			                                SQLServer sql, 
			                                String hostName,
			                                HashMap htSessionDetail,
			                                SQLPullTape sqlTapeSelected,
			                                Integer unicodeSupport)
	{
		// Tracks whether the first database full backup in the sorted list is still to come; the
		// first one keeps its files and may force replacement, and later ones have their files
		// removed.
		boolean isTheFirstDatabaseFull = true;

		int tapeSize = tapeNode.sizeTapes();
		
		
		String sessionNumber = "";
		// The selected tape's session number is resolved once, with the same long-or-short rule,
		// to find its method and file list.
		if (sqlTapeSelected.getLongSessionNumber().longValue() != 0)
		{
			sessionNumber = sqlTapeSelected.getLongSessionNumber().toString();
		}
		else
		{
			sessionNumber = sqlTapeSelected.getShortSessionNumber().toString();
		}
		String selectedTapename = sqlTapeSelected.getTapeName();
		String selectedKey = SQLPullAgentAutoPackHelper.calcKey(sessionNumber, selectedTapename);
		DataRow versionDataExSelected = (DataRow)htSessionDetail.get(selectedKey);
		// The selected session's method decides which branch every tape in the loop takes; a
		// missing row throws and is wrapped by the caller.
		Integer theSelectedSessionMethodInt = (Integer) versionDataExSelected.getItem("SesMethod");
		
		
		
		GetMSSQLFileRestoreInfoByTapeSessionCommand command = 
									new GetMSSQLFileRestoreInfoByTapeSessionCommand(sqlTapeSelected.getTapeName(), sessionNumber);
		IXMLManagementProvider provider = getHandlerContext().findProvider( HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN );
		// The selected session's files are fetched once and offered to every tape, which later
		// branches then keep, strip of targets or remove.
		List listAllFileSelectedSession =  command.getMSSQLFileRestoreInfo(provider, getHandlerContext());

		// Tapes are in sorted id order, so index 0 is the earliest session and the last index is
		// the final one, which ends recovery.
		for (int i = 0; i < tapeSize; i++)
		{
			SQLPullTape sqlTape = (SQLPullTape) tapeNode.getTape(i);

			// use UNC file path
			String pathTemp = sqlTape.getPath();
			// Same path rewrite as for a single tape: "INST\DB" on host "H" becomes "\\H\INST".
			int index1 = pathTemp.indexOf("\\");
			if (index1 != -1)
			{
				if (index1 == 0)
				{
					int n1 = pathTemp.lastIndexOf('\\');
					int n2 = pathTemp.indexOf('@');
					if (n1 > n2)
					{
						String path = pathTemp.substring(0,n1);
						sqlTape.setPath(Util.get1252String(path,unicodeSupport));
					}
				}
				else
				{
					String path = "\\\\" + hostName + "\\" + pathTemp.substring(0, index1);
					sqlTape.setPath(Util.get1252String(path,unicodeSupport));
				}
			}
			
			String mssqlVersion = "";
			// A rewritten path containing "dbasql70" marks the tape for the version 7 rule, which
			// removes its file and group entries in the full-backup file branch.
			if (sqlTape.getPath().indexOf("dbasql70") != -1)
			{
				mssqlVersion = "MSSQL_VERSION_7";
			}
			
			// The flag is reset at the first tape, so the first database full backup found in this
			// pass is the one kept.
			if (i == 0)
			{
				// First tape is the selected tape
				// others are all automatic sessions
				isTheFirstDatabaseFull = true;
			}
			
			
			// Get current session information
			sessionNumber = "";
			// Each tape's own session key is built the same way as the selected one's; a missing
			// row makes the method read below throw.
			if (sqlTape.getLongSessionNumber().longValue() != 0)
			{
				sessionNumber = sqlTape.getLongSessionNumber().toString();
			}
			else
			{
				sessionNumber = sqlTape.getShortSessionNumber().toString();
			}
			String currentTapename = sqlTape.getTapeName();
			String currentKey = SQLPullAgentAutoPackHelper.calcKey(sessionNumber, currentTapename);
			DataRow versionDataExCurrent = (DataRow)htSessionDetail.get(currentKey);
			
			
			Collection groupList = sql.getGroupSet().values();
			
			// Because && binds tighter than ||, this is true when groups are chosen or when the
			// selected session is a file or file-group backup.
			boolean isFileGroupOrFile = groupList != null && groupList.size() != 0 
			|| SQLServer.isFileFileGroup(theSelectedSessionMethodInt) ;
			
			List moveRuleList = sql.getMoveRuleList();
			// Every tape in the chain gets the move option when any rule exists.
			if (moveRuleList != null && moveRuleList.size() > 0)
			{
				sqlTape.setOptionON(SQLPullRestoreOption.RESTORE_WITH_MOVE);
			}
			
			Integer sessionMethodIntCurrent = (Integer) versionDataExCurrent.getItem("SesMethod");
			Integer sessionFlag = (Integer) versionDataExCurrent.getItem("SesFlags");
			
			// The named-pipe flag comes from each tape's own session, not from the selected one.
			if (isRemoteNPSession(sessionFlag.longValue()))
			{
				sqlTape.setOptionON(SQLPullRestoreOption.DSA_OPTION_RESTORE_NP);
			}
			
			// A null current method leaves this false, but later calls that take the current
			// method may still be reached with null.
			boolean isLogMethod = false;
			if (sessionMethodIntCurrent != null)
			{
				isLogMethod = SQLServer.isTransctionLog(sessionMethodIntCurrent);
			}
			
			// Files are added before the branches below, so those branches can remove them or drop
			// their targets on tapes that must not carry them.
			setFGOrFilesOrMove(sqlTape,sql,hostName,theSelectedSessionMethodInt,sessionMethodIntCurrent,
							   listAllFileSelectedSession,unicodeSupport);

			boolean isFinalSession = false;
			// Only the last sorted tape takes the user's final completion state in the non-log
			// branches; earlier ones are left not recovered.
			if (i == tapeSize-1)
			{
				isFinalSession = true;
			}
			
			// Time and mark go on every tape first; branches that reach a non-log tape with a
			// point-in-time method clear them again.
			if (sql.getAtDatetime() != null)
			{
				Date datetimeStr = sql.getAtDatetime();
				sqlTape.setTime(datetimeStr);
			}
			if (sql.getMarkName() != null)
			{
				sqlTape.setMarkname(sql.getMarkName());
			}
			
			// File or file-group restore: the options depend on whether the selected session is a
			// full or a differential backup.
			if (isFileGroupOrFile)
			{
				if (isFileGroupOrFile)
				{
					sqlTape.setOptionON(SQLPullRestoreOption.FILE);
				}
				
				//Initalize option about Full backup
				if (SQLServer.isFullBackup(theSelectedSessionMethodInt))
				{
					// Only the first tape, when it is a full backup, may force replacement; every
					// other tape has its file and group entries removed.
					if (SQLServer.isFullBackup(sessionMethodIntCurrent) && i == 0)
					{
						if (sql.isForce_replace())
						{
							sqlTape.setOptionON(SQLPullRestoreOption.FORCE_REPLACE_EXIST);
						}
					}
					else
					{
						// Tapes after the first full backup restore without their own file lists.
						sqlTape.removeAllSQLPullFiles();
						sqlTape.removeAllSQLPullGroups();
					}
					
					// Version 7 tapes always lose their file and group entries in this branch,
					// even the first full backup.
					if (mssqlVersion != null && mssqlVersion.equals("MSSQL_VERSION_7"))
					{
						sqlTape.removeAllSQLPullFiles();
						sqlTape.removeAllSQLPullGroups();
					}
					
					// With a point-in-time method, log tapes carry the stop options and completion
					// state; other tapes are left not recovered with time and mark cleared.
					if (sql.getMethodOfLogPointInTimeRestore() != null)
					{
						// Each log tape, not only the last one, gets the completion state, DBCC
						// options, access and replication flags.
						if (SQLServer.isTransctionLog(sessionMethodIntCurrent))
						{
							if (sql.isDbcc_after_res() )
							{
								sqlTape.setOptionON(SQLPullRestoreOption.DBCC_AFTER_RESTORE);
								if (sql.getSubsetOption() == 2)
								{
								}
							}
							
							if (sql.isDbcc_after_res() && sql.isNo_indexes() )
							{
								sqlTape.setOptionON(SQLPullRestoreOption.DBCC_RESTORE_DO_NOT_CHECK_INDEXES);
							}
							if (sql.isDbcc_after_res() && sql.isPhysical_only() )
							{
								sqlTape.setOptionON(SQLPullRestoreOption.DBCC_RESTORE_PHYSICAL);
							}
							
							
							String methodOfLogPointInTimeRestore = sql.getMethodOfLogPointInTimeRestore();
							if (methodOfLogPointInTimeRestore != null)
							{
								if (methodOfLogPointInTimeRestore.equals("BEFORE_MARK"))
								{
									sqlTape.setOptionON(SQLPullRestoreOption.BEFORE_MARK);
								}
								else if (methodOfLogPointInTimeRestore.equals("AT_MARK"))
								{
									sqlTape.setOptionON(SQLPullRestoreOption.AT_MARK);
								}
								else if (methodOfLogPointInTimeRestore.equals("AT_TIME"))
								{
									sqlTape.setOptionON(SQLPullRestoreOption.TIME_FILTER);
								}
							}
							
							if (sql.getCompleteState().equals("db_op"))
							{
								sqlTape.setOptionON(SQLPullRestoreOption.RCS_RECOVERY);
							}
							else if (sql.getCompleteState().equals("db_noop"))
							{
								sqlTape.setOptionON(SQLPullRestoreOption.RCS_NO_RECOVERY);
							}
							else if (sql.getCompleteState().equals("db_readonly"))
							{
								sqlTape.setOptionON(SQLPullRestoreOption.RCS_READONLY);
								String undoFile = sql.getUndoFile();
								
								if (undoFile == null || undoFile.trim().length() == 0)
								{
									undoFile = "C:\\MSSQL7\\BACKUP\\UNDO.DAT";
								}
								sqlTape.setUndoFile(Util.get1252String(undoFile,unicodeSupport));
							}
							
							if (sql.isRestrict_access())
							{
								sqlTape.setOptionON(SQLPullRestoreOption.DBO_ONLY);
							}
							
							if (sql.isKeep_replication())
							{
								sqlTape.setOptionON(SQLPullRestoreOption.KEEP_REPLICATION);
							}
						}
						else
						{
							// Data tapes before the logs must not stop at the point in time, so
							// their time and mark are cleared.
							sqlTape.setTime(null);
							sqlTape.setMarkname(null);  
							sqlTape.setOptionON(SQLPullRestoreOption.RCS_NO_RECOVERY);
						}
					}
					else if (isFinalSession)
					{
						//dsa_dbcc_after_res
						if (sql.isDbcc_after_res())
						{
							// Without a point-in-time method only the final tape runs DBCC, ends
							// recovery and applies access and replication flags; partial restore
							// is set only together with DBCC.
							sqlTape.setOptionON(SQLPullRestoreOption.DBCC_AFTER_RESTORE);
							if (sql.isPartial_restore())
							{
								sqlTape.setOptionON(SQLPullRestoreOption.PARTIAL_RESTORE);
							}
						}
						
						if (sql.isDbcc_after_res() && sql.isNo_indexes() )
						{
							sqlTape.setOptionON(SQLPullRestoreOption.DBCC_RESTORE_DO_NOT_CHECK_INDEXES);
						}
						if (sql.isDbcc_after_res() && sql.isPhysical_only() )
						{
							sqlTape.setOptionON(SQLPullRestoreOption.DBCC_RESTORE_PHYSICAL);
						}
						
						if (sql.getCompleteState().equals("db_op"))
						{
							sqlTape.setOptionON(SQLPullRestoreOption.RCS_RECOVERY);
						}
						else if (sql.getCompleteState().equals("db_noop"))
						{
							sqlTape.setOptionON(SQLPullRestoreOption.RCS_NO_RECOVERY);
						}
						else if (sql.getCompleteState().equals("db_readonly"))
						{
							sqlTape.setOptionON(SQLPullRestoreOption.RCS_READONLY);
							sqlTape.setUndoFile(Util.get1252String(sql.getUndoFile(),unicodeSupport));
						}
						
						if (sql.isRestrict_access())
						{
							sqlTape.setOptionON(SQLPullRestoreOption.DBO_ONLY);
						}
						
						if (sql.isKeep_replication())
						{
							sqlTape.setOptionON(SQLPullRestoreOption.KEEP_REPLICATION);
						}
					}
					else
					{
						// Non-final tapes stay in no-recovery state so later sessions can still be
						// applied.
						sqlTape.setOptionON(SQLPullRestoreOption.RCS_NO_RECOVERY);
					}
				}
				else if (SQLServer.isDifferentialBackup(theSelectedSessionMethodInt))
				{
					// For a selected differential, only full and differential tapes keep their
					// file and group entries; log tapes lose them.
					if (!SQLServer.isDifferentialBackup(sessionMethodIntCurrent) &&
						!SQLServer.isFullBackup(sessionMethodIntCurrent))
					{
						sqlTape.removeAllSQLPullGroups();
						sqlTape.removeAllSQLPullFiles();
					}
				}
				
				// Applies to every file-branch tape: only a first-position full backup keeps its
				// move targets and may force replacement.
				if (SQLServer.isFullBackup(sessionMethodIntCurrent) && i == 0)
				{
					if (sql.isForce_replace())
					{
						sqlTape.setOptionON(SQLPullRestoreOption.FORCE_REPLACE_EXIST);
					}
				}
				else
				{
					// Keep the files but drop their move targets
					List pullFiles = sqlTape.listSQLPullFiles();
					// The files are read, removed and added back with a null target, so later
					// tapes keep their file entries but no move.
					sqlTape.removeAllSQLPullFiles();
					if (pullFiles != null)
					{
						for (int index=0; index<pullFiles.size(); index++)
						{
							SQLPullFile tempFile = (SQLPullFile) pullFiles.get(index);
							tempFile.setTarget(null);
							sqlTape.addSQLPullFile(tempFile);
						}
					}
				}
				
				// Repeats the point-in-time and final-session option rules for every file-branch
				// tape, whatever the selected method was.
				if (sql.getMethodOfLogPointInTimeRestore() != null)
				{
					if (SQLServer.isTransctionLog(sessionMethodIntCurrent))
					{
						//dsa_dbcc_after_res
						if (sql.isDbcc_after_res())
						{
							sqlTape.setOptionON(SQLPullRestoreOption.DBCC_AFTER_RESTORE);
							if (sql.isPartial_restore())
							{
								sqlTape.setOptionON(SQLPullRestoreOption.PARTIAL_RESTORE);
							}
						}
						
						if (sql.isDbcc_after_res() && sql.isNo_indexes() )
						{
							sqlTape.setOptionON(SQLPullRestoreOption.DBCC_RESTORE_DO_NOT_CHECK_INDEXES);
						}
						if (sql.isDbcc_after_res() && sql.isPhysical_only() )
						{
							sqlTape.setOptionON(SQLPullRestoreOption.DBCC_RESTORE_PHYSICAL);
						}
						
						String methodOfLogPointInTimeRestore = sql.getMethodOfLogPointInTimeRestore();
						if (methodOfLogPointInTimeRestore != null)
						{
							if (methodOfLogPointInTimeRestore.equals("BEFORE_MARK"))
							{
								sqlTape.setOptionON(SQLPullRestoreOption.BEFORE_MARK);
							}
							else if (methodOfLogPointInTimeRestore.equals("AT_MARK"))
							{
								sqlTape.setOptionON(SQLPullRestoreOption.AT_MARK);
							}
							else if (methodOfLogPointInTimeRestore.equals("AT_TIME"))
							{
								sqlTape.setOptionON(SQLPullRestoreOption.TIME_FILTER);
							}
						}

						if (sql.getCompleteState().equals("db_op"))
						{
							sqlTape.setOptionON(SQLPullRestoreOption.RCS_RECOVERY);
						}
						else if (sql.getCompleteState().equals("db_noop"))
						{
							sqlTape.setOptionON(SQLPullRestoreOption.RCS_NO_RECOVERY);
						}
						else if (sql.getCompleteState().equals("db_readonly"))
						{
							sqlTape.setOptionON(SQLPullRestoreOption.RCS_READONLY);
							sqlTape.setUndoFile(sql.getUndoFile());
						}
						
						if (sql.isRestrict_access())
						{
							sqlTape.setOptionON(SQLPullRestoreOption.DBO_ONLY);
						}
						
						if (sql.isKeep_replication())
						{
							sqlTape.setOptionON(SQLPullRestoreOption.KEEP_REPLICATION);
						}
					}
					else
					{
						// Non-log tapes do not stop at the point in time, so time and mark are
						// cleared and recovery stays open.
						sqlTape.setTime(null);
						sqlTape.setMarkname(null);
						sqlTape.setOptionON(SQLPullRestoreOption.RCS_NO_RECOVERY);
					}
				}
				else 
				{
					// Without a point-in-time method, every tape gets the access and replication
					// flags, while only the final tape ends recovery.
					if (sql.isRestrict_access())
					{
						sqlTape.setOptionON(SQLPullRestoreOption.DBO_ONLY);
					}
					
					if (sql.isKeep_replication())
					{
						sqlTape.setOptionON(SQLPullRestoreOption.KEEP_REPLICATION);
					}
					
					if (isFinalSession)
					{
						//dsa_dbcc_after_res
						if (sql.isDbcc_after_res())
						{
							sqlTape.setOptionON(SQLPullRestoreOption.DBCC_AFTER_RESTORE);
							if (sql.isPartial_restore())
							{
								sqlTape.setOptionON(SQLPullRestoreOption.PARTIAL_RESTORE);
							}
						}
						
						if (sql.isDbcc_after_res() && sql.isNo_indexes() )
						{
							sqlTape.setOptionON(SQLPullRestoreOption.DBCC_RESTORE_DO_NOT_CHECK_INDEXES);
						}
						if (sql.isDbcc_after_res() && sql.isPhysical_only() )
						{
							sqlTape.setOptionON(SQLPullRestoreOption.DBCC_RESTORE_PHYSICAL);
						}
						
						if (sql.getCompleteState().equals("db_op"))
						{
							sqlTape.setOptionON(SQLPullRestoreOption.RCS_RECOVERY);
						}
						else if (sql.getCompleteState().equals("db_noop"))
						{
							sqlTape.setOptionON(SQLPullRestoreOption.RCS_NO_RECOVERY);
						}
						else if (sql.getCompleteState().equals("db_readonly"))
						{
							sqlTape.setOptionON(SQLPullRestoreOption.RCS_READONLY);
							sqlTape.setUndoFile(sql.getUndoFile());
						}
					}
					else
					{
						// All but the last tape stay in no-recovery state.
						sqlTape.setOptionON(SQLPullRestoreOption.RCS_NO_RECOVERY);
					}
				}
				
				// Any tape whose own session is a transaction log is marked as a log restore,
				// whichever branch set its other options.
				if (isLogMethod)
				{
					sqlTape.setOptionON(SQLPullRestoreOption.RESTORE_LOG);
				}
			}
			else if (!isFileGroupOrFile && SQLServer.isDatabaseDifferential(theSelectedSessionMethodInt))
			{
				// Database differential selection: whole-database restore where each tape's kind
				// sets log, partial or database options, and the first database full tape keeps
				// its files.
				if (sql.isRestrict_access())
				{
					sqlTape.setOptionON(SQLPullRestoreOption.DBO_ONLY);
				}
				if (sql.isKeep_replication())
				{
					sqlTape.setOptionON(SQLPullRestoreOption.KEEP_REPLICATION);
				}
				
				// A log session is restored as a log; otherwise partial restore replaces the
				// whole-database options when it is chosen.
				if (isLogMethod)
				{
					sqlTape.setOptionON(SQLPullRestoreOption.RESTORE_LOG);
				}
				else if (sql.isPartial_restore())
				{
					sqlTape.setOptionON(SQLPullRestoreOption.PARTIAL_RESTORE);
				}
				else if (!isFileGroupOrFile)
				{
					sqlTape.setOptionON(SQLPullRestoreOption.DATABASE);
					sqlTape.setOptionON(SQLPullRestoreOption.FORMAL_DATABASE);
				}
				
				// The first database full backup may force replacement and keeps its files; later
				// tapes of any kind have their files removed.
				if (SQLServer.isDatabaseFullBackup(sessionMethodIntCurrent) && isTheFirstDatabaseFull)
				{
					if (sql.isForce_replace())
					{
						sqlTape.setOptionON(SQLPullRestoreOption.FORCE_REPLACE_EXIST);
					}
					isTheFirstDatabaseFull = false;
				}
				else
				{
					sqlTape.removeAllSQLPullFiles();
				}
				
				// The final tape runs DBCC and takes the user's completion state; earlier tapes
				// stay not recovered.
				if (isFinalSession)
				{
					//dsa_dbcc_after_res
					if (sql.isDbcc_after_res())
					{
						sqlTape.setOptionON(SQLPullRestoreOption.DBCC_AFTER_RESTORE);
						if (sql.isPartial_restore())
						{
							sqlTape.setOptionON(SQLPullRestoreOption.PARTIAL_RESTORE);
						}
					}
					
					if (sql.isDbcc_after_res() && sql.isNo_indexes() )
					{
						sqlTape.setOptionON(SQLPullRestoreOption.DBCC_RESTORE_DO_NOT_CHECK_INDEXES);
					}
					if (sql.isDbcc_after_res() && sql.isPhysical_only() )
					{
						sqlTape.setOptionON(SQLPullRestoreOption.DBCC_RESTORE_PHYSICAL);
					}
					if (sql.getCompleteState().equals("db_op"))
					{
						sqlTape.setOptionON(SQLPullRestoreOption.RCS_RECOVERY);
					}
					else if (sql.getCompleteState().equals("db_noop"))
					{
						sqlTape.setOptionON(SQLPullRestoreOption.RCS_NO_RECOVERY);
					}
					else if (sql.getCompleteState().equals("db_readonly"))
					{
						sqlTape.setOptionON(SQLPullRestoreOption.RCS_READONLY);
						sqlTape.setUndoFile(Util.get1252String(sql.getUndoFile(),unicodeSupport));
					}
				}
				else
				{
					// Keeps every earlier tape open for the sessions that follow.
					sqlTape.setOptionON(SQLPullRestoreOption.RCS_NO_RECOVERY);
				}
			}
			else if (!isFileGroupOrFile	&& SQLServer.isTransctionLog(theSelectedSessionMethodInt))
			{
				// Transaction log selection: a full backup at the first position may force
				// replacement.
				if (SQLServer.isFullBackup(sessionMethodIntCurrent) && i == 0)
				{
					if (sql.isForce_replace())
					{
						sqlTape.setOptionON(SQLPullRestoreOption.FORCE_REPLACE_EXIST);
					}
				}
				
				// Log tapes are restored as logs and every other tape as a whole database.
				if (isLogMethod)
				{
					sqlTape.setOptionON(SQLPullRestoreOption.RESTORE_LOG);
				}
				else
				{
					sqlTape.setOptionON(SQLPullRestoreOption.DATABASE);
					sqlTape.setOptionON(SQLPullRestoreOption.FORMAL_DATABASE);
				}
					
				// Same rule as the differential branch: only the first database full backup keeps
				// its file entries.
				if (SQLServer.isDatabaseFullBackup(sessionMethodIntCurrent) && isTheFirstDatabaseFull)
				{
					isTheFirstDatabaseFull = false;
				}
				else
				{
					sqlTape.removeAllSQLPullFiles();
				}

					// With a point-in-time method, each log tape gets the stop option and the
					// final-state options; other tapes are cleared of time and mark and stay not
					// recovered.
					String methodOfLogPointInTimeRestore = sql
							.getMethodOfLogPointInTimeRestore();
					if (methodOfLogPointInTimeRestore != null)
					{
						if (SQLServer.isTransctionLog(sessionMethodIntCurrent))
						{
							if (methodOfLogPointInTimeRestore
									.equals("BEFORE_MARK"))
							{
								sqlTape
										.setOptionON(SQLPullRestoreOption.BEFORE_MARK);
							}
							else if (methodOfLogPointInTimeRestore
									.equals("AT_MARK"))
							{
								sqlTape
										.setOptionON(SQLPullRestoreOption.AT_MARK);
							}
							else if (methodOfLogPointInTimeRestore
									.equals("AT_TIME"))
							{
								sqlTape
										.setOptionON(SQLPullRestoreOption.TIME_FILTER);
							}

							//dsa_dbcc_after_res
							if (sql.isDbcc_after_res())
							{
								sqlTape
										.setOptionON(SQLPullRestoreOption.DBCC_AFTER_RESTORE);
							}
							
							if (sql.isDbcc_after_res() && sql.isNo_indexes() )
							{
								sqlTape.setOptionON(SQLPullRestoreOption.DBCC_RESTORE_DO_NOT_CHECK_INDEXES);
							}
							if (sql.isDbcc_after_res() && sql.isPhysical_only() )
							{
								sqlTape.setOptionON(SQLPullRestoreOption.DBCC_RESTORE_PHYSICAL);
							}

							if (sql.getCompleteState().equals(
									"db_op"))
							{
								sqlTape
										.setOptionON(SQLPullRestoreOption.RCS_RECOVERY);
							}
							else if (sql.getCompleteState().equals(
									"db_noop"))
							{
								sqlTape
										.setOptionON(SQLPullRestoreOption.RCS_NO_RECOVERY);
							}
							else if (sql.getCompleteState().equals(
									"db_readonly"))
							{
								sqlTape
										.setOptionON(SQLPullRestoreOption.RCS_READONLY);
								sqlTape.setUndoFile(Util.get1252String(sql
										.getUndoFile(),unicodeSupport));
							}


							if (sql.isRestrict_access())
							{
								sqlTape.setOptionON(SQLPullRestoreOption.DBO_ONLY);
							}

							if (sql.isKeep_replication())
							{
								sqlTape
										.setOptionON(SQLPullRestoreOption.KEEP_REPLICATION);
							}
						}
						else
						{
							// A full or differential tape before the logs must restore completely,
							// so the point-in-time values are removed.
							sqlTape.setTime(null);
							sqlTape.setMarkname(null);
							sqlTape
									.setOptionON(SQLPullRestoreOption.RCS_NO_RECOVERY);
						}
					}
					else if (isFinalSession)
					{
						// Without a point-in-time method the final tape ends recovery and takes
						// DBCC, access and replication options; partial restore is not set in this
						// branch.
						if (sql.isDbcc_after_res())
						{
							sqlTape
									.setOptionON(SQLPullRestoreOption.DBCC_AFTER_RESTORE);
						}
						
						if (sql.isDbcc_after_res() && sql.isNo_indexes() )
						{
							sqlTape.setOptionON(SQLPullRestoreOption.DBCC_RESTORE_DO_NOT_CHECK_INDEXES);
						}
						if (sql.isDbcc_after_res() && sql.isPhysical_only() )
						{
							sqlTape.setOptionON(SQLPullRestoreOption.DBCC_RESTORE_PHYSICAL);
						}

						if (sql.getCompleteState().equals("db_op"))
						{
							sqlTape
									.setOptionON(SQLPullRestoreOption.RCS_RECOVERY);
						}
						else if (sql.getCompleteState().equals(
								"db_noop"))
						{
							sqlTape
									.setOptionON(SQLPullRestoreOption.RCS_NO_RECOVERY);
						}
						else if (sql.getCompleteState().equals(
								"db_readonly"))
						{
							sqlTape
									.setOptionON(SQLPullRestoreOption.RCS_READONLY);
							sqlTape.setUndoFile(Util.get1252String(sql
									.getUndoFile(),unicodeSupport));
						}

						if (sql.isRestrict_access())
						{
							sqlTape.setOptionON(SQLPullRestoreOption.DBO_ONLY);
						}

						if (sql.isKeep_replication())
						{
							sqlTape
									.setOptionON(SQLPullRestoreOption.KEEP_REPLICATION);
						}
					}
					else
					{
						// Earlier tapes without a point-in-time method stay in no-recovery state.
						sqlTape.setOptionON(SQLPullRestoreOption.RCS_NO_RECOVERY);
					}
			}
		}
	}
	
	/**
	 * Tests one bit of the session flags; the flags come from the SesFlags item of the session
	 * row.
	 */
	private boolean isRemoteNPSession (long sessionFlag)
	{
		boolean isRemoteNPSession = false;
		
		// A non-zero AND means the remote named-pipe bit is set in the flags.
		if ((sessionFlag & DBRpcProvider.BSF_REMOTE_NP) > 0)
		{
			isRemoteNPSession = true;
		}
		
		return isRemoteNPSession;
	}
}
