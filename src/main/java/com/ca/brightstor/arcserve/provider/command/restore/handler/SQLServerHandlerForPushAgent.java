/*
 * Turns the tape sessions of a SQL Server restore job into per-session restore options for a
 * push-agent restore. process walks each source tape node of the job, builds a matching SQL
 * restore node with the destination credentials and instance name, and gathers a map of session
 * detail rows, either from dependent-session auto selection or from a history query. After
 * validation, the node's tapes go to processTapesWithAutoSelect for a sorted chain of two or more
 * sessions, or to processSingleTapeWithoutAutoSelect for one session. Both paths find each tape's
 * row by a key built from session number and tape name, and read its "SesMethod" value to choose
 * options. File, file group and file-move entries come from the restore table's file records
 * through setFGOrFilesOrMove, and any failure leaves process as a ProcessException.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.command.GetMSSQLFileRestoreInfoByTapeSessionCommand;
import com.ca.brightstor.arcserve.provider.command.common.SQLAgentAutoPackHelper;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Destination;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.SQLServer;
import com.ca.brightstor.arcserve.provider.db.data.MSSQLFileRestoreInfo;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeType;
import com.ca.brightstor.arcserve.util.jobscript.constants.SQLRestoreOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTapeNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.SQLRestoreNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.SQLTape;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * SQLServer handler for push agent
 */
public class SQLServerHandlerForPushAgent
{
    /**
     * Context given at construction and never reassigned; it is passed to the helper, the
     * validator and the file-info command, and supplies the XML DB provider and the restore
     * messages.
     */
    private HandlerContext ctx;
    /**
     * Used only by process, to log a failure before it is rethrown.
     */
    private static Logger logger = Logger.getLogger(SQLServerHandlerForPushAgent.class);
    private HandlerContext getHandlerContext() {
        return ctx;
    }

    /**
     * Stores the context as given, with no null check, so every later lookup through
     * getHandlerContext uses this exact object.
     */
    public SQLServerHandlerForPushAgent(HandlerContext handlerContext){
        ctx = handlerContext;
    }

    /**
     * Configures every source tape node of the job in list order; sqlserverHandler is not read in
     * this body, and the first failure stops the loop by throwing, so later nodes stay
     * unconfigured.
     */
    public void process(RestoreJob job,
            Destination dest,
            SQLServer sql,
            SQLServerHandler sqlserverHandler)
    {
        // Each element is cast to RestoreTapeNode; an element of another type throws
        // ClassCastException, which the generic catch below wraps into a ProcessException.
        List tapeNodes = job.listSourceNodes();
        for (int i = 0; i < tapeNodes.size(); i++) {
            RestoreTapeNode tapeNode = (RestoreTapeNode) tapeNodes.get(i);
            // The node is marked as MSSQL before any SQL-specific setup, so the helpers called
            // below already see it with that type.
            tapeNode.setNodeType(NodeType.MSSQL);
            try {
                SQLRestoreNode node = job.createSQLRestoreNode();
                // The same unicodeSupport value is threaded into every Util.get1252String call in
                // this class, so names, paths and undo files on this node are all converted the
                // same way.
                Integer unicodeSupport = tapeNode.getUnicodeSupport();
                node.setUnicodeSupport(unicodeSupport);
                String hostName = tapeNode.getNodeName();
                node.setNodeName(hostName);
                // Database credentials and the OS user credentials are both taken from the
                // destination; the user pair is also copied onto the tape node below.
                node.setDatabaseUser(dest.getDbusername());
                node.setDatabasePassword(dest.getDbpassword());
                node.setUserName(dest.getUserName());
                node.setUserPassword(dest.getPassword());
                // The SQL instance name, converted by the node's unicode setting, becomes the
                // restore node's disk name.
                node.setDiskName(Util.get1252String(sql.getInstance(), unicodeSupport));

                // The tape node receives the same user credentials and the address of the restore
                // node just created, so both nodes point at the same target.
                tapeNode.setUserName(dest.getUserName());
                tapeNode.setUserPassword(dest.getPassword());
                tapeNode.setNodeAddress(node.getNodeAddress());

                //store the old tape list before basic info validation
                List oldTapes = tapeNode.listTapes();
                
                
                // Auto selection decides both where the session details come from and which
                // tape-processing path can run below.
                boolean isAutoSelect = sql.isAutoSelecton();
                HashMap hmSessionDetail = new HashMap();
                SQLTape sqlTapeSelected = null;
                // The first tape is read before the session lookup and validation; it is then
                // treated as the selected session whose method and file list drive the whole
                // chain.
                sqlTapeSelected = (SQLTape)tapeNode.getTape(0);
                if(isAutoSelect){
                	// In auto-select mode the helper supplies the session detail map directly.
                	hmSessionDetail = SQLAgentAutoPackHelper.processSelectDependentSessions(getHandlerContext(), tapeNode, dest, job);
                }else{
                	// Without auto selection the history query returns a list whose first element
                	// is used as the detail map.
                	List sessions = SQLAgentAutoPackHelper.queryHistorySessions(getHandlerContext(), tapeNode);
                	// A null result returns from process at once with no error, so this node and
                	// every later node in the job get no further options; an empty list instead
                	// fails at get(0) and is wrapped as a ProcessException.
                	if (sessions == null) {
                        return;
                	}
                	hmSessionDetail = (HashMap)sessions.get(0);
                }
                
               
              
                // A ProcessException thrown by validation is logged and rethrown unchanged by the
                // first catch.
                SQLServerPushHandlerValidator.validateCommand(getHandlerContext(), hmSessionDetail,tapeNode,sqlTapeSelected,sql,dest,unicodeSupport);
                // The tape count is read only after validation and is the count the branch below
                // is based on.
                int tapeSize = tapeNode.sizeTapes();               

                // With no tapes nothing is configured, but the session password step below still
                // runs in auto-select mode.
                if(tapeSize!=0) 
                {
                	// Auto selection with two or more tapes sorts them and runs the chain path;
                	// exactly one tape, in either mode, runs the single path; without auto
                	// selection and with more than one tape, neither branch runs. Example: auto
                	// select off and three tapes leaves all three tapes without options.
                	if((isAutoSelect)&&(tapeSize!=1)){
                		//sort the tapes
                		tapeNode.sortTapes(new TapeComparatorForSQLByIdImpl());
                		processTapesWithAutoSelect(tapeNode,sql,hostName,hmSessionDetail,sqlTapeSelected,unicodeSupport);
                	} else 
                	if(tapeSize==1) 
                	{
                		// tapeSize is 1 here, so this reads the tape at index 0.
                		SQLTape sqlTape = (SQLTape) tapeNode.getTape(tapeSize-1);
                		processSingleTapeWithoutAutoSelect(sqlTape,sql,hostName,hmSessionDetail,unicodeSupport);
                	}
                }
                // The tape list is read again after processing so it can be paired with the list
                // captured before validation.
                List newTapes = tapeNode.listTapes(); 
                
                
                // Only auto-select mode carries session passwords from the earlier tape list to
                // the current one.
                if (isAutoSelect){                    
                	SQLAgentAutoPackHelper.applyTapeSessionPwd(oldTapes,newTapes, false);
                }
            } catch (ProcessException pe) {
                // A ProcessException keeps its own message; it is only logged here.
                logger.error("", pe);
                throw pe;
            } catch (Exception e) {
                // Any other exception, including a NullPointerException from a missing session
                // row, becomes a ProcessException with the ILLEAGAL_SQL_OPTION message, so callers
                // only ever see ProcessException.
                logger.error("", e);
                throw new ProcessException(getHandlerContext().getRestoreMessages().ILLEAGAL_SQL_OPTION, e);
            }
            
        }
    }

    /**
     * Sets every option for a lone session in a fixed order: recovery completion, independent
     * flags, DBCC options, point-in-time stop, path rewrite, data subset, then file entries from
     * the restore table and FILES_AS when move rules were added.
     */
    private void processSingleTapeWithoutAutoSelect(SQLTape sqlTape,SQLServer sql,String hostName,HashMap hmSessionDetails,Integer unicodeSupport)
    {
        // The selected file groups; an empty collection changes both the recovery-completion
        // choice and the data-subset choice below.
        Collection groupList = sql.getGroupSet().values();
       
        // Recovery completion: online auto repair sets READONLY only for state "db_readonly";
        // offline auto repair always sets LOADING; otherwise, with no groups, "db_noop" gives
        // LOADING, "db_readonly" gives READONLY and "db_op" gives none, while any selected group
        // forces LOADING.
        if (sql.isAutoRepairOnline()) {
            if (!sql.getCompleteState().equals("db_op")
                    && sql.getCompleteState().equals("db_readonly")) {
                sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_READONLY);
                String undoFile = sql.getUndoFile();
                // A null or blank undo file falls back to the fixed default path before
                // conversion. Example: state "db_readonly" with undo file "  " gives READONLY plus
                // the default path.
                if (undoFile == null || undoFile.trim().length() == 0) {
                    undoFile = "C:\\MSSQL7\\BACKUP\\UNDO.DAT";
                }
                sqlTape.setUndoFile(Util.get1252String(undoFile, unicodeSupport));
            }
        } else if (sql.isAutoRepairOffline()) {
            sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
        } else {
            if (groupList == null || groupList.size() == 0) {
                if (!sql.getCompleteState().equals("db_op")) {

                    if (sql.getCompleteState().equals("db_noop")) {
                        sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
                    } else if (sql.getCompleteState().equals("db_readonly")) {
                        sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_READONLY);
                        String undoFile = sql.getUndoFile();
                        if (undoFile == null || undoFile.trim().length() == 0) {
                            undoFile = "C:\\MSSQL7\\BACKUP\\UNDO.DAT";
                        }
                        sqlTape.setUndoFile(Util.get1252String(undoFile, unicodeSupport));
                    }
                }
            } else {
                // With file groups selected, LOADING is set whatever the complete state is.
                sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
            }
        }
        // Each of these user flags maps one-to-one to a tape option and is applied whatever
        // recovery mode was chosen above.
        if (sql.isForce_replace())
            sqlTape.setOptionON(SQLRestoreOption.FILES_REPLACE);
        if (sql.isKeep_replication())
            sqlTape.setOptionON(SQLRestoreOption.POSTRECOVERY_KEEPREPLICATION);
        if (sql.isRestrict_access())
            sqlTape.setOptionON(SQLRestoreOption.POSTRECOVERY_RESTRICTED);
        if (sql.isForceRestoreNP())
            sqlTape.setOptionON(SQLRestoreOption.PROTOCOL_NP);
        // The checksum setting is a Boolean that may be null; null counts as off.
        if(sql.getContinueAfterCheckSumFailed() != null && sql.getContinueAfterCheckSumFailed())
            sqlTape.setOptionON(SQLRestoreOption.SPECIAL_CRCFAIL_CONTINUE);
        if (sql.isDbcc_after_res()) {
            sqlTape.setOptionON(SQLRestoreOption.DBCC_AFTER);
        }
        if (sql.isNo_indexes())
            sqlTape.setOptionON(SQLRestoreOption.DBCC_NOINDEXES);
        if (sql.isPhysical_only())
            sqlTape.setOptionON(SQLRestoreOption.DBCC_PHYSONLY);
        if (sql.isDbccBefore()) {
            sqlTape.setOptionON(SQLRestoreOption.DBCC_BEFORE);
        }
        // Point-in-time settings apply only when a method is set; "AT_TIME", "AT_MARK" and
        // "BEFORE_MARK" each map to one stop-at option, any other value sets none, and time and
        // mark name are copied whenever non-null.
        String methodLogPoint = sql.getMethodOfLogPointInTimeRestore();
        if (methodLogPoint != null) {
            if(methodLogPoint.equals("AT_TIME"))
                sqlTape.setOptionON(SQLRestoreOption.LOGSTOPAT_ATTIME);
            if(methodLogPoint.equals("AT_MARK"))
                sqlTape.setOptionON(SQLRestoreOption.LOGSTOPAT_ATMARK);
            if(methodLogPoint.equals("BEFORE_MARK"))
                sqlTape.setOptionON(SQLRestoreOption.LOGSTOPAT_BEFOREMARK);

            if (sql.getAtDatetime() != null) {
                Date datetimeStr = sql.getAtDatetime();
                sqlTape.setTime(datetimeStr);
            }
            if (sql.getMarkName() != null) {
                sqlTape.setMarkName(sql.getMarkName());
            }
        }

        // Path rewrite: a path starting with a backslash is cut at its last backslash when that
        // lies after the first '@' or there is no '@'; a path with a later backslash becomes a UNC
        // prefix on the host. Example: "MSSQL\DB1" on host H becomes "\\H\MSSQL"; "\X@Y" stays as
        // is.
        String pathTemp = sqlTape.getPath();
        int index = pathTemp.indexOf("\\");

        if (index != -1) {
            if (index == 0) {
                int n1 = pathTemp.lastIndexOf('\\');
                int n2 = pathTemp.indexOf('@');
                if (n1 > n2) {
                    String path = pathTemp.substring(0, n1);
                    sqlTape.setPath(Util.get1252String(path, unicodeSupport));
                }
            } else {
                String path = "\\\\" + hostName + "\\" + pathTemp.substring(0, index);
                sqlTape.setPath(Util.get1252String(path, unicodeSupport));
            }
        }

        // for get other detail.
        String sessionNumber = "";
        // The long session number is used when non-zero, otherwise the short one; this string plus
        // the tape name forms the lookup key.
        if (sqlTape.getLongSessionNumber().longValue() != 0) {
            sessionNumber = sqlTape.getLongSessionNumber().toString();
        } else {
            sessionNumber = sqlTape.getShortSessionNumber().toString();
        }

        String selectedTapename = sqlTape.getTapeName();
        String selectedKey = SQLAgentAutoPackHelper.calcKey(sessionNumber, selectedTapename);
        // A key with no entry in the map yields null and the getItem call below throws, which
        // process wraps into a ProcessException.
        DataRow versionDataExSelected = (DataRow) hmSessionDetails.get(selectedKey);
        Integer sessionMethod = (Integer) versionDataExSelected.getItem("SesMethod");
        // A transaction log session always gets DATASUBSET_LOG, independently of the subset chosen
        // next, so a log session may carry both LOG and another subset.
        if(SQLServer.isTransctionLog(sessionMethod)){
			sqlTape.setOptionON(SQLRestoreOption.DATASUBSET_LOG);
		}
        // First match wins: either auto repair mode gives PAGES_AUTOREPAIR, then partial restore
        // gives PARTIAL, then selected groups or a file/filegroup session give FILES; otherwise no
        // subset is added here.
        if (sql.isAutoRepairOnline()) {
            sqlTape.setOptionON(SQLRestoreOption.DATASUBSET_PAGES_AUTOREPAIR);
        } else if (sql.isAutoRepairOffline()) {
            sqlTape.setOptionON(SQLRestoreOption.DATASUBSET_PAGES_AUTOREPAIR);
        } else if (sql.isPartial_restore()) {
            sqlTape.setOptionON(SQLRestoreOption.DATASUBSET_PARTIAL);
        } else if ((groupList != null && groupList.size() != 0)||SQLServer.isFileFileGroup(sessionMethod)) {
            sqlTape.setOptionON(SQLRestoreOption.DATASUBSET_FILES);
        }

        //get all file infos from restore table
        GetMSSQLFileRestoreInfoByTapeSessionCommand command = new GetMSSQLFileRestoreInfoByTapeSessionCommand(sqlTape.getTapeName(), sessionNumber);
        IXMLManagementProvider provider =
                getHandlerContext().findProvider(HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN);
        List listAllFile = command.getMSSQLFileRestoreInfo(provider, getHandlerContext());

        // The single session is both the selected and the current session, so its method is passed
        // for both roles.
        setFGOrFilesOrMove(sqlTape,sql,hostName,sessionMethod,sessionMethod,listAllFile,unicodeSupport);        

        // FILES_AS is turned on only if at least one move rule was added to the tape.
        if (sqlTape.sizeSQLFileMoveRules() > 0)
            sqlTape.setOptionON(SQLRestoreOption.FILES_AS);
    }

    
    /**
     * For each selected group, adds files, whole groups and move rules to the tape by matching the
     * user's choices against the restore table records; names are compared after conversion and
     * ignoring case, and a group with no match falls back to adding the whole group or all of its
     * recorded files.
     */
    private void setFileGroupAndFiles(Collection groupList,SQLTape sqlTape,List allFileList,List moveRuleList,SQLServer sql,Integer unicodeSupport) {
    	Iterator ite = groupList.iterator();
        while (ite.hasNext()) {
            SQLServer.FileGroup fileGroup = (SQLServer.FileGroup) ite.next();
            String groupName = fileGroup.getFileGroupName();
            // Stays true until at least one entry has been added for this group; it decides
            // whether the fallback at the end of the loop body runs.
            boolean isNeedAddGroup = true;

            List files = fileGroup.getFileSet();
            if (files != null && files.size() > 0) {
                // Each listed file is matched against the records in order, and the break after
                // the first match means only that first record is used for the file.
                for (int i = 0; i < files.size(); i++) {
                    String file = (String) files.get(i);
                    for (int j = 0; j < allFileList.size(); j++) {
                        MSSQLFileRestoreInfo fileInfo = (MSSQLFileRestoreInfo) allFileList.get(j);
                        String tempGpName = fileInfo.getGroup();
                        String tempFile = fileInfo.getName();
                        String path = fileInfo.getPath();
                        // A record with no group name is matched by file name alone, and it is
                        // still added under the user's selected group name.
                        if (tempGpName == null || tempGpName.trim().length() == 0) {
                            if (tempFile.equalsIgnoreCase(Util.get1252String(file, unicodeSupport))) {
                                String dest = "";
                                // With no move rules dest stays empty, so the file is added
                                // without a rule.
                                if (moveRuleList != null && moveRuleList.size() > 0) {
                                    dest = path;

                                    // Rules are applied in list order, each taking the previous
                                    // result as its input path. Example: rules A then B give
                                    // B(A(path)).
                                    for (int k = 0; k < moveRuleList.size(); k++) {
                                        SQLServer.MoveRuleInfo moveInfo = (SQLServer.MoveRuleInfo) moveRuleList.get(k);
                                        dest = moveInfo.transferToMovedPath(groupName, file, dest);
                                    }									
                                }

                                // A move rule is recorded only when the resulting destination is
                                // non-blank and differs exactly (case-sensitive) from the stored
                                // path; otherwise the file is added plain.
                                if (dest != null && dest.trim().length() != 0 && !path.equals(dest)) {
                                    sqlTape.addSQLFile(Util.get1252String(groupName, unicodeSupport), Util.get1252String(file, unicodeSupport));
                                    sqlTape.addSQLFileMoveRule(Util.get1252String(groupName, unicodeSupport),
                                            Util.get1252String(file, unicodeSupport),
                                            Util.get1252String(dest, unicodeSupport));
                                } else {
                                    sqlTape.addSQLFile(Util.get1252String(groupName, unicodeSupport), Util.get1252String(file, unicodeSupport));
                                }

                                isNeedAddGroup = false;
                                break;
                            }
                        } else {
                            // Records with a group must match both the converted group name and
                            // the converted file name, ignoring case.
                            if (tempGpName.equalsIgnoreCase(Util.get1252String(groupName, unicodeSupport))
                                    && tempFile.equalsIgnoreCase(Util.get1252String(file, unicodeSupport))) {
                                String dest = "";
                                if (moveRuleList != null && moveRuleList.size() > 0) {
                                    dest = path;									   

                                    for (int k = 0; k < moveRuleList.size(); k++) {
                                        SQLServer.MoveRuleInfo moveInfo = (SQLServer.MoveRuleInfo) moveRuleList.get(k);
                                        dest = moveInfo.transferToMovedPath(groupName, file, dest);
                                    }									
                                }

                                if (dest != null && dest.trim().length() != 0 && !dest.equals(path)) {
                                    sqlTape.addSQLFile(Util.get1252String(groupName, unicodeSupport),
                                            Util.get1252String(file, unicodeSupport));
                                    sqlTape.addSQLFileMoveRule(Util.get1252String(groupName, unicodeSupport),
                                            Util.get1252String(file, unicodeSupport),
                                            Util.get1252String(dest, unicodeSupport));
                                } else {
                                    sqlTape.addSQLFile(Util.get1252String(groupName, unicodeSupport),
                                            Util.get1252String(file, unicodeSupport));
                                }
                                isNeedAddGroup = false;
                                break;
                            }
                        }
                    }
                }

            } else {
                // A group with no listed files is expanded here only when move rules exist;
                // without rules it is left to the fallback at the end.
                if (moveRuleList != null && moveRuleList.size() > 0) {
                    for (int j = 0; j < allFileList.size(); j++) {
                        MSSQLFileRestoreInfo fileInfo = (MSSQLFileRestoreInfo) allFileList.get(j);
                        String tempGpName = fileInfo.getGroup();
                        String tempFile = fileInfo.getName();
                        String path = fileInfo.getPath();
                        // Unlike the listed-file loop there is no break, so every record of this
                        // group is processed, and with partial restore addSQLGroup is called once
                        // per matching record.
                        if (tempGpName != null
                                && tempGpName.trim().length() != 0
                                && tempGpName.equalsIgnoreCase(Util.get1252String(groupName,
                                        unicodeSupport))) {
                            String dest = "";
                            dest = path;							  													

                            for (int k = 0; k < moveRuleList.size(); k++) {
                                SQLServer.MoveRuleInfo moveInfo = (SQLServer.MoveRuleInfo) moveRuleList.get(k);
                                // Here the rules receive the record's own file name, since the
                                // user named no files for this group.
                                dest = moveInfo.transferToMovedPath(groupName, tempFile, dest);
                            }

                            if (dest != null && dest.trim().length() != 0 && !path.equals(dest)) {
                                if (sql.isPartial_restore())
                                    sqlTape.addSQLGroup(Util.get1252String(groupName, unicodeSupport));
                                else
                                    sqlTape.addSQLFile(Util.get1252String(groupName, unicodeSupport), Util.get1252String(tempFile, unicodeSupport));

                                sqlTape.addSQLFileMoveRule(Util.get1252String(groupName, unicodeSupport),
                                        Util.get1252String(tempFile,
                                                unicodeSupport),
                                        Util.get1252String(dest, unicodeSupport));
                            } else {
                                if (sql.isPartial_restore())
                                    sqlTape.addSQLGroup(Util.get1252String(groupName, unicodeSupport));
                                else
                                    sqlTape.addSQLFile(Util.get1252String(groupName,
                                            unicodeSupport),
                                            Util.get1252String(tempFile, unicodeSupport));
                            }
                            // One matching record is enough to mark the group as handled and skip
                            // the fallback.
                            isNeedAddGroup = false;
                        }
                    }
                }
            }

            // Fallback when nothing was added: partial restore adds the group name alone;
            // otherwise every record whose group matches is added as a file, without move rules,
            // and a group with no matching record adds nothing.
            if (isNeedAddGroup) {
                if (sql.isPartial_restore())
                    sqlTape.addSQLGroup(Util.get1252String(groupName, unicodeSupport));
                else {
                    for (int j = 0; j < allFileList.size(); j++) {
                        MSSQLFileRestoreInfo fileInfo = (MSSQLFileRestoreInfo) allFileList.get(j);
                        String tempGpName = fileInfo.getGroup();
                        String tempFile = fileInfo.getName();
                        if (tempGpName != null
                                && tempGpName.equalsIgnoreCase(Util.get1252String(groupName,
                                        unicodeSupport)))
                            sqlTape.addSQLFile(Util.get1252String(groupName, unicodeSupport), Util.get1252String(tempFile, unicodeSupport));
                    }
                }
            }
        }    
    }
    
   /**
    * Chooses the file-level entries for one tape from the selected session's file records:
    * selectedSessionMethod is the session the user picked and currentSessionMethod is the session
    * this tape holds; both are int, so callers' Integer values are unboxed on the call.
    */
   private void setFGOrFilesOrMove(SQLTape sqlTape,SQLServer sql,String hostName,int selectedSessionMethod,int currentSessionMethod,List allFileOfSelectedSession,Integer unicodeSupport)
   {
       Collection groupList = sql.getGroupSet().values();
       List moveRule = sql.getMoveRuleList();       
       
       if (groupList == null || groupList.size() == 0) {
				   
		   // With no groups but with move rules, only move rules are added, one per record whose
		   // moved path differs; no file entries are added in this case.
		   if(moveRule!=null&&moveRule.size()>0){
		   	if(allFileOfSelectedSession!=null&&allFileOfSelectedSession.size()>0){
		   		for (int j = 0; j < allFileOfSelectedSession.size(); j++) {
					MSSQLFileRestoreInfo fileInfo = (MSSQLFileRestoreInfo) allFileOfSelectedSession.get(j);
					String tempGpName = fileInfo.getGroup();
					String tempFile = fileInfo.getName();
					String pathTemp = fileInfo.getPath();
					// Each record starts from its stored path and passes through every rule in
					// order; only a non-null result that differs from the stored path produces a
					// rule.
					String destLoc = pathTemp;
					for (int k = 0; k < moveRule.size(); k++) {
                               SQLServer.MoveRuleInfo moveInfo = (SQLServer.MoveRuleInfo) moveRule.get(k);
                               destLoc = moveInfo.transferToMovedPath(tempGpName, tempFile, destLoc);
                           }
					if(destLoc!=null&&(!destLoc.equals(pathTemp))){
						sqlTape.addSQLFileMoveRule(Util.get1252String(tempGpName, unicodeSupport),Util.get1252String(tempFile, unicodeSupport),Util.get1252String(destLoc, unicodeSupport));
					}
		   		}
		   		
		   	}
		   }else{
		   	// Without groups or move rules, file entries are added only when the selected session
		   	// is a file/filegroup backup and this tape's session is not a transaction log.
		   	if (SQLServer.isFileFileGroup(selectedSessionMethod)&&!SQLServer.isTransctionLog(currentSessionMethod)) {		
			   	   	if(allFileOfSelectedSession!=null&&allFileOfSelectedSession.size()>0){
				   		for (int j = 0; j < allFileOfSelectedSession.size(); j++) {
							MSSQLFileRestoreInfo fileInfo = (MSSQLFileRestoreInfo) allFileOfSelectedSession.get(j);
							String tempGpName = fileInfo.getGroup();
							String tempFile = fileInfo.getName();

							// Records with a null or blank group or file name are skipped.
							if (tempGpName != null
								&& tempGpName.trim().length() > 0
								&& tempFile != null
								&& tempFile.trim().length() > 0) {
								sqlTape.addSQLFile(Util.get1252String(tempGpName, unicodeSupport),Util.get1252String(tempFile, unicodeSupport));
							}
				   		}				   		
				   	}
			   }
		   }
		
       } else {
	    // When groups are selected, an empty or null record list adds nothing at all.
	    if(allFileOfSelectedSession!=null&&allFileOfSelectedSession.size()>0){
	   		setFileGroupAndFiles(groupList,sqlTape,allFileOfSelectedSession,moveRule,sql,unicodeSupport);
	    }
       }
   }

    /**
     * Configures a sorted chain of two or more sessions in one pass. The selected session's method
     * and file records are read once; then each tape gets its path rewritten, file entries added,
     * common options set, and one of three option sets: file-level restore, a non-differential
     * selected session, or a database/partial differential selected session.
     */
    private void processTapesWithAutoSelect(RestoreTapeNode tapeNode,SQLServer sql,String hostName,HashMap htSessionDetail,SQLTape sqlTapeSelected, Integer unicodeSupport)
    {
        //only for record the first database full
        boolean isTheFirstDatabaseFull = true;
        int tapeSize = tapeNode.sizeTapes();
        //get the selected session's method
        String sessionNumber = "";
        // Same long-else-short rule as the single path; the variable is reused for each tape's own
        // key in the loop.
        if (sqlTapeSelected.getLongSessionNumber().longValue() != 0) {
            sessionNumber = sqlTapeSelected.getLongSessionNumber().toString();
        } else {
            sessionNumber = sqlTapeSelected.getShortSessionNumber().toString();
        }

        String selectedTapename = sqlTapeSelected.getTapeName();
        String selectedKey = SQLAgentAutoPackHelper.calcKey(sessionNumber, selectedTapename);
        // The selected session's row must be present in the map, or getItem below throws and
        // process wraps the error.
        DataRow versionDataExSelected = (DataRow) htSessionDetail.get(selectedKey);
        Integer theSelectedSessionMethodInt = (Integer) versionDataExSelected.getItem("SesMethod");
        //get all file info of the selected session from restore table
        GetMSSQLFileRestoreInfoByTapeSessionCommand command =
                new GetMSSQLFileRestoreInfoByTapeSessionCommand(sqlTapeSelected.getTapeName(), sessionNumber);
        IXMLManagementProvider provider =
                getHandlerContext().findProvider(HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN);
        // The file records of the selected session are fetched once and applied to every tape in
        // the chain, including tapes that hold other sessions.
        List listAllFileOfSelectedSession = command.getMSSQLFileRestoreInfo(provider, getHandlerContext());
        
        for (int i = 0; i < tapeSize; i++) {
            SQLTape sqlTape = (SQLTape) tapeNode.getTape(i);
            String mssqlVersion = "";
            // A path containing "dbasql70" switches this tape into the SQL 7 handling below; the
            // check runs before the path is rewritten. The value is either empty or the marker,
            // never null.
            if (sqlTape.getPath().indexOf("dbasql70") != -1) {
                mssqlVersion = "MSSQL_VERSION_7";
            }
            // The flag already starts true and is only reset here for the first tape, so its state
            // carries across the rest of the loop.
            if (i == 0) {
                isTheFirstDatabaseFull = true;
            }
            
            sessionNumber = "";
            if (sqlTape.getLongSessionNumber().longValue() != 0) {
                sessionNumber = sqlTape.getLongSessionNumber().toString();
            } else {
                sessionNumber = sqlTape.getShortSessionNumber().toString();
            }

            String currentTapename = sqlTape.getTapeName();
            String currentKey = SQLAgentAutoPackHelper.calcKey(sessionNumber, currentTapename);

            // Each tape's own detail row; a missing row throws when its SesMethod is read.
            DataRow versionDataExCurrent = (DataRow) htSessionDetail.get(currentKey);
            
            Collection groupList = sql.getGroupSet().values();            

            boolean isFileGroupOrFile =false;
            // Restore is file-level when any group was selected or when the selected session is a
            // file/filegroup backup; the three-way branch below depends on this.
            if ((groupList == null || groupList.size() == 0)
                    && !SQLServer.isFileFileGroup(theSelectedSessionMethodInt)) {
                //don not restore file/fileGroup
            } else {
                isFileGroupOrFile =true;
            }
            
            Integer sessionMethodIntCurrent = (Integer) versionDataExCurrent.getItem("SesMethod");
			boolean isLogMethod = false;
			// A null SesMethod leaves isLogMethod false, which only the differential branch reads.
			if(sessionMethodIntCurrent!=null){
			    isLogMethod = SQLServer.isTransctionLog(sessionMethodIntCurrent);
			}  
				
			//correct the sessions' file path			
			String pathTemp = sqlTape.getPath();
			int index = pathTemp.indexOf("\\");
			if (index != -1) {
				if (index == 0) {
					int n1 = pathTemp.lastIndexOf('\\');
					int n2 = pathTemp.indexOf('@');
					if (n1 > n2) {
						String path = pathTemp.substring(0, n1);
						sqlTape.setPath(Util.get1252String(path, unicodeSupport));
					}
				} else {
					String path = "\\\\" + hostName + "\\" + pathTemp.substring(0, index);
					sqlTape.setPath(Util.get1252String(path, unicodeSupport));
				}
			}
			
			// if file group and file method, then set it
			setFGOrFilesOrMove(sqlTape,sql,hostName,theSelectedSessionMethodInt,sessionMethodIntCurrent,listAllFileOfSelectedSession,unicodeSupport);			
			 
			// FILES_AS is set whenever rules exist; several branches switch it off again together
			// with the rules.
			if (sqlTape.sizeSQLFileMoveRules() > 0)
			    sqlTape.setOptionON(SQLRestoreOption.FILES_AS);

            // The final session is the last tape in the sorted order; several branches put
            // recovery and DBCC options only on it.
            boolean isFinalSession = i == tapeSize - 1;
            
            // Time and mark are copied to every tape; some branches clear them again on tapes that
            // are not transaction logs.
            if (sql.getAtDatetime() != null) {
                Date datetimeStr = sql.getAtDatetime();
                sqlTape.setTime(datetimeStr);
            }
            if (sql.getMarkName() != null) {
                sqlTape.setMarkName(sql.getMarkName());
            }
            if(sql.isForceRestoreNP())
                sqlTape.setOptionON(SQLRestoreOption.PROTOCOL_NP);
            if(sql.getContinueAfterCheckSumFailed() != null && sql.getContinueAfterCheckSumFailed())
                sqlTape.setOptionON(SQLRestoreOption.SPECIAL_CRCFAIL_CONTINUE);

            // File-level branch. Data subset, first match wins: partial restore gives LOG for log
            // sessions and PARTIAL otherwise; then a log session gives LOG; then either auto
            // repair gives PAGES_AUTOREPAIR; then SQL 7 with a full selected session gives LOG;
            // otherwise FILES.
            if (isFileGroupOrFile) {
                if (!isFileGroupOrFile
						|| sql.isPartial_restore()) {
					if (SQLServer
						.isTransctionLog(sessionMethodIntCurrent)) {
						sqlTape.setOptionON(
							SQLRestoreOption.DATASUBSET_LOG);
					} else {
						sqlTape.setOptionON(
							SQLRestoreOption.DATASUBSET_PARTIAL);
					}
				} else if (SQLServer.isTransctionLog(sessionMethodIntCurrent)) {
                    sqlTape.setOptionON(SQLRestoreOption.DATASUBSET_LOG);
                } else if (sql.isAutoRepairOnline()) {
                    sqlTape.setOptionON(SQLRestoreOption.DATASUBSET_PAGES_AUTOREPAIR);
                } else if (sql.isAutoRepairOffline()) {
                    sqlTape.setOptionON(SQLRestoreOption.DATASUBSET_PAGES_AUTOREPAIR);
                } else {
                    if(mssqlVersion!=null&&mssqlVersion.equals("MSSQL_VERSION_7")&&SQLServer.isFullBackup(theSelectedSessionMethodInt)){
                        sqlTape.setOptionON(SQLRestoreOption.DATASUBSET_LOG);
                    }
                    else{
                        sqlTape.setOptionON(SQLRestoreOption.DATASUBSET_FILES);                    
                    }                                            
                }

                // Selected full backup: only a full session at index 0 keeps its files and may get
                // FILES_REPLACE; any other tape loses files, groups, move rules and FILES_AS, and
                // a SQL 7 tape loses them even at index 0.
                if (SQLServer.isFullBackup(theSelectedSessionMethodInt)) {
                   
                    if (SQLServer.isFullBackup(sessionMethodIntCurrent)
                            && i == 0) {
                        if (sql.isForce_replace())
                            sqlTape.setOptionON(SQLRestoreOption.FILES_REPLACE);
                    } else {
                        sqlTape.removeAllSQLFiles();
                        sqlTape.removeAllSQLGroups();
                        sqlTape.removeAllSQLFileMoveRules();
                        sqlTape.setOptionOFF(SQLRestoreOption.FILES_AS);
                    }
                    if(mssqlVersion!=null&&mssqlVersion.equals("MSSQL_VERSION_7")){                        
						sqlTape.removeAllSQLFiles();
						sqlTape.removeAllSQLGroups();
						sqlTape.removeAllSQLFileMoveRules();
						sqlTape.setOptionOFF(SQLRestoreOption.FILES_AS);
                    }

                    // With a point-in-time method, log tapes get DBCC, stop-at, recovery
                    // completion and post-recovery options; other tapes get time and mark cleared
                    // and LOADING, and the final tape is marked as the last session of the
                    // database.
                    if (sql.getMethodOfLogPointInTimeRestore() != null) {
                        if (SQLServer
                                .isTransctionLog(sessionMethodIntCurrent)) {
                            if (sql.isDbcc_after_res()) {
                                sqlTape.setOptionON(SQLRestoreOption.DBCC_AFTER);
                                if(sql.isPartial_restore()){
                                }
                            }
                            if (sql.isDbcc_after_res() && sql.isNo_indexes()){
                                sqlTape.setOptionON(SQLRestoreOption.DBCC_NOINDEXES);
                            }
                            if (sql.isDbcc_after_res() && sql.isPhysical_only())
                                sqlTape.setOptionON(SQLRestoreOption.DBCC_PHYSONLY);
                            
                            String methodOfLogPointInTimeRestore = sql.getMethodOfLogPointInTimeRestore();
                            if (methodOfLogPointInTimeRestore != null){
                                if (methodOfLogPointInTimeRestore.equals("BEFORE_MARK")) {
                                    sqlTape.setOptionON(SQLRestoreOption.LOGSTOPAT_BEFOREMARK);
                                } else if (methodOfLogPointInTimeRestore.equals("AT_MARK")) {
                                    sqlTape.setOptionON(SQLRestoreOption.LOGSTOPAT_ATMARK);
                                } else if (methodOfLogPointInTimeRestore.equals("AT_TIME")) {
                                    sqlTape.setOptionON(SQLRestoreOption.LOGSTOPAT_ATTIME);
                                }
                            }
                            // Same recovery-completion rule as the single path. Example: no auto
                            // repair and state "db_noop" gives LOADING; state "db_op" adds
                            // nothing.
                            if (sql.isAutoRepairOnline()) {
                                if (!sql.getCompleteState().equals("db_op")
                                        && sql.getCompleteState().equals("db_readonly")) {
                                    sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_READONLY);
                                    String undoFile = sql.getUndoFile();
                                    if (undoFile == null || undoFile.trim().length() == 0) {
                                        undoFile = "C:\\MSSQL7\\BACKUP\\UNDO.DAT";
                                    }
                                    sqlTape.setUndoFile(Util.get1252String(undoFile, unicodeSupport));
                                }
                            } else if (sql.isAutoRepairOffline()) {
                                sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
                            } else {
                                if (!sql.getCompleteState().equals("db_op")) {

                                    if (sql.getCompleteState().equals("db_noop")) {
                                        sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
                                    } else if (sql.getCompleteState().equals("db_readonly")) {
                                        sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_READONLY);
                                        String undoFile = sql.getUndoFile();
                                        if (undoFile == null || undoFile.trim().length() == 0) {
                                            undoFile = "C:\\MSSQL7\\BACKUP\\UNDO.DAT";
                                        }
                                        sqlTape.setUndoFile(Util.get1252String(undoFile, unicodeSupport));
                                    }
                                }
                            }
                            if (sql.isRestrict_access())
                                sqlTape.setOptionON(SQLRestoreOption.POSTRECOVERY_RESTRICTED);
                            if (sql.isKeep_replication())
                                sqlTape.setOptionON(SQLRestoreOption.POSTRECOVERY_KEEPREPLICATION);

                        } else {
                            sqlTape.setTime(null);
                            sqlTape.setMarkName(null);
                            sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
                        }

                        if (isFinalSession) {
                            // if the session is last one in the selected session
                            // set laset session to the session
                            sqlTape.setOptionON(SQLRestoreOption.LAST_SESSION_THIS_DATABASE);
                        }

                    } else {
                        // Without a point-in-time method only the final tape gets DBCC, recovery
                        // completion and post-recovery options; every earlier tape is set to
                        // LOADING.
                        if (isFinalSession) {
                            if (sql.isDbcc_after_res()) {
                                sqlTape.setOptionON(SQLRestoreOption.DBCC_AFTER);
                                if(sql.isPartial_restore()){
                                }
                            }
                            if (sql.isDbcc_after_res() && sql.isNo_indexes())
                                sqlTape.setOptionON(SQLRestoreOption.DBCC_NOINDEXES);
                            if (sql.isDbcc_after_res() && sql.isPhysical_only())
                                sqlTape.setOptionON(SQLRestoreOption.DBCC_PHYSONLY);
                            if (sql.isAutoRepairOnline()) {
                                if (!sql.getCompleteState().equals("db_op")
                                        && sql.getCompleteState().equals("db_readonly")) {
                                    sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_READONLY);
                                    String undoFile = sql.getUndoFile();
                                    if (undoFile == null || undoFile.trim().length() == 0) {
                                        undoFile = "C:\\MSSQL7\\BACKUP\\UNDO.DAT";
                                    }
                                    sqlTape.setUndoFile(Util.get1252String(undoFile, unicodeSupport));
                                }
                            } else if (sql.isAutoRepairOffline()) {
                                sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
                            } else {
                                if (!sql.getCompleteState().equals("db_op")) {

                                    if (sql.getCompleteState().equals("db_noop")) {
                                        sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
                                    } else if (sql.getCompleteState().equals("db_readonly")) {
                                        sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_READONLY);
                                        sqlTape.setUndoFile(Util.get1252String(sql.getUndoFile(), unicodeSupport));
                                    }
                                }
                            }
                            if (sql.isRestrict_access())
                                sqlTape.setOptionON(SQLRestoreOption.POSTRECOVERY_RESTRICTED);
                            if (sql.isKeep_replication())
                                sqlTape.setOptionON(SQLRestoreOption.POSTRECOVERY_KEEPREPLICATION);

                        } else {
                            sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
                        }
                    }

                } else if (SQLServer.isDifferentialBackup(theSelectedSessionMethodInt)) {
                    // Selected differential: tapes holding neither a differential nor a full
                    // session lose their files and groups; move rules are handled by the next
                    // step.
                    if (!SQLServer.isDifferentialBackup(sessionMethodIntCurrent)
                            && !SQLServer.isFullBackup(sessionMethodIntCurrent)) {
                        sqlTape.removeAllSQLFiles();
                        sqlTape.removeAllSQLGroups();
                    }
                }

                // For every file-level tape, whatever the selected method: a full session at index
                // 0 may get FILES_REPLACE and keeps its move rules, while every other tape loses
                // move rules and FILES_AS.
                if (SQLServer.isFullBackup(sessionMethodIntCurrent)
                        && i == 0) {
                    if (sql.isForce_replace())
                        sqlTape.setOptionON(SQLRestoreOption.FILES_REPLACE);
                } else {
                    sqlTape.removeAllSQLFileMoveRules();
                    sqlTape.setOptionOFF(SQLRestoreOption.FILES_AS);
                }

                // Point-in-time handling for every file-level tape: log tapes get DBCC, stop-at,
                // recovery and post-recovery options; other tapes get time and mark cleared and
                // LOADING; the final tape is marked as the last session.
                if (sql.getMethodOfLogPointInTimeRestore() != null) {
                    if (SQLServer.isTransctionLog(sessionMethodIntCurrent)) {
                        if (sql.isDbcc_after_res()) {
                            sqlTape.setOptionON(SQLRestoreOption.DBCC_AFTER);
                            if(sql.isPartial_restore()){
                            }
                        }
                        if (sql.isDbcc_after_res() && sql.isNo_indexes())
                            sqlTape.setOptionON(SQLRestoreOption.DBCC_NOINDEXES);
                        if (sql.isDbcc_after_res() && sql.isPhysical_only())
                            sqlTape.setOptionON(SQLRestoreOption.DBCC_PHYSONLY);
                        
                        String methodOfLogPointInTimeRestore = sql.getMethodOfLogPointInTimeRestore();
                        if (methodOfLogPointInTimeRestore != null){
                            if (methodOfLogPointInTimeRestore.equals("BEFORE_MARK")) {
                                sqlTape.setOptionON(SQLRestoreOption.LOGSTOPAT_BEFOREMARK);
                            } else if (methodOfLogPointInTimeRestore.equals("AT_MARK")) {
                                sqlTape.setOptionON(SQLRestoreOption.LOGSTOPAT_ATMARK);
                            } else if (methodOfLogPointInTimeRestore.equals("AT_TIME")) {
                                sqlTape.setOptionON(SQLRestoreOption.LOGSTOPAT_ATTIME);
                            }
                        }
                        if (sql.isAutoRepairOnline()) {
                            if (!sql.getCompleteState().equals("db_op")
                                    && sql.getCompleteState().equals("db_readonly")) {
                                sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_READONLY);
                                String undoFile = sql.getUndoFile();
                                if (undoFile == null || undoFile.trim().length() == 0) {
                                    undoFile = "C:\\MSSQL7\\BACKUP\\UNDO.DAT";
                                }
                                sqlTape.setUndoFile(Util.get1252String(undoFile, unicodeSupport));
                            }
                        } else if (sql.isAutoRepairOffline()) {
                            sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
                        } else {
                            if (!sql.getCompleteState().equals("db_op")) {

                                if (sql.getCompleteState().equals("db_noop")) {
                                    sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
                                } else if (sql.getCompleteState().equals("db_readonly")) {
                                    sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_READONLY);
                                    sqlTape.setUndoFile(Util.get1252String(sql.getUndoFile(), unicodeSupport));
                                }
                            }
                        }
                        if (sql.isRestrict_access())
                            sqlTape.setOptionON(SQLRestoreOption.POSTRECOVERY_RESTRICTED);
                        if (sql.isKeep_replication())
                            sqlTape.setOptionON(SQLRestoreOption.POSTRECOVERY_KEEPREPLICATION);

                    } else {
                        sqlTape.setTime(null);
                        sqlTape.setMarkName(null);
                        sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
                    }

                    if (isFinalSession) {
                        // if the session is last one in the selected session
                        // set laset session to the session
                        sqlTape.setOptionON(SQLRestoreOption.LAST_SESSION_THIS_DATABASE);
                    }

                } else {
					// Without a point-in-time method, restricted access and replication are set on
					// every tape, and only the final tape gets DBCC and recovery completion;
					// earlier tapes get LOADING.
					if (sql.isRestrict_access())
						sqlTape.setOptionON(SQLRestoreOption.POSTRECOVERY_RESTRICTED);
					if (sql.isKeep_replication())
						sqlTape.setOptionON( SQLRestoreOption.POSTRECOVERY_KEEPREPLICATION);					
                   
                    if (isFinalSession) {
                        if (sql.isDbcc_after_res()) {
                            sqlTape.setOptionON(SQLRestoreOption.DBCC_AFTER);
                            if(sql.isPartial_restore()){
                            }
                        }
                        if (sql.isDbcc_after_res() && sql.isNo_indexes())
                            sqlTape.setOptionON(SQLRestoreOption.DBCC_NOINDEXES);
                        if (sql.isDbcc_after_res() && sql.isPhysical_only())
                            sqlTape.setOptionON(SQLRestoreOption.DBCC_PHYSONLY);
                        if (sql.isAutoRepairOnline()) {
                            if (!sql.getCompleteState().equals("db_op")
                                    && sql.getCompleteState().equals("db_readonly")) {
                                sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_READONLY);
                                String undoFile = sql.getUndoFile();
                                if (undoFile == null || undoFile.trim().length() == 0) {
                                    undoFile = "C:\\MSSQL7\\BACKUP\\UNDO.DAT";
                                }
                                sqlTape.setUndoFile(Util.get1252String(undoFile, unicodeSupport));
                            }
                        } else if (sql.isAutoRepairOffline()) {
                            sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
                        } else {
                            if (!sql.getCompleteState().equals("db_op")) {

                                if (sql.getCompleteState().equals("db_noop")) {
                                    sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
                                } else if (sql.getCompleteState().equals("db_readonly")) {
                                    sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_READONLY);
                                    sqlTape.setUndoFile(Util.get1252String(sql.getUndoFile(), unicodeSupport));
                                }
                            }
                        }

                    } else {
                        sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
                    }
                }
            } else if ((isFileGroupOrFile && !sql.isPartial_restore())
                    || (!SQLServer.isDatabaseDifferential(theSelectedSessionMethodInt)
                    && !SQLServer.isPartialDifferential(theSelectedSessionMethodInt))) {
            	// Selected transaction log: a full session at index 0 may get FILES_REPLACE, log
            	// tapes get DATASUBSET_LOG, only the first database full keeps its move rules, and
            	// point-in-time handling follows.
            	if (!isFileGroupOrFile&&SQLServer.isTransctionLog(theSelectedSessionMethodInt)) {

					if (SQLServer
						.isFullBackup(sessionMethodIntCurrent)
						&& i == 0) {
						if (sql.isForce_replace())
							sqlTape.setOptionON(
								SQLRestoreOption.FILES_REPLACE);
					}
                    if(isLogMethod)
						sqlTape.setOptionON(
							SQLRestoreOption.DATASUBSET_LOG);
			                

                    // The first database full flips the flag and keeps its move rules and
                    // FILES_AS; later database fulls and all non-full tapes lose them.
                    if (SQLServer
                            .isDatabaseFullBackup(sessionMethodIntCurrent)) {
                		if(isTheFirstDatabaseFull){
							isTheFirstDatabaseFull = false;
						}
						else {
							sqlTape.removeAllSQLFileMoveRules();
							sqlTape.setOptionOFF(SQLRestoreOption.FILES_AS);
						}
					} else {
						sqlTape.removeAllSQLFileMoveRules();
						sqlTape.setOptionOFF(SQLRestoreOption.FILES_AS);
					}                
                
					String methodOfLogPointInTimeRestore = sql.getMethodOfLogPointInTimeRestore();
					// With a point-in-time method, log tapes get stop-at, DBCC, recovery and
					// post-recovery options, other tapes get time and mark cleared and LOADING,
					// and the final tape is marked as the last session.
					if (methodOfLogPointInTimeRestore != null) {
						if (SQLServer.isTransctionLog(sessionMethodIntCurrent)) {

								if (methodOfLogPointInTimeRestore.equals("BEFORE_MARK")) {
									sqlTape.setOptionON(SQLRestoreOption.LOGSTOPAT_BEFOREMARK);
								} else if (methodOfLogPointInTimeRestore.equals("AT_MARK")) {
									sqlTape.setOptionON(SQLRestoreOption.LOGSTOPAT_ATMARK);
								} else if (methodOfLogPointInTimeRestore.equals("AT_TIME")) {
									sqlTape.setOptionON(SQLRestoreOption.LOGSTOPAT_ATTIME);
								}
								if (sql.isDbcc_after_res()) {
									sqlTape.setOptionON(SQLRestoreOption.DBCC_AFTER);
								}
								if (sql.isDbcc_after_res() && sql.isNo_indexes())
									sqlTape.setOptionON(SQLRestoreOption.DBCC_NOINDEXES);
								if (sql.isDbcc_after_res() && sql.isPhysical_only())
									sqlTape.setOptionON(SQLRestoreOption.DBCC_PHYSONLY);
								if (sql.isAutoRepairOnline()) {
									if (!sql.getCompleteState().equals("db_op")
										&& sql.getCompleteState().equals("db_readonly")) {
										sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_READONLY);
										String undoFile = sql.getUndoFile();
										if (undoFile == null || undoFile.trim().length() == 0) {
											undoFile = "C:\\MSSQL7\\BACKUP\\UNDO.DAT";
										}
										sqlTape.setUndoFile(Util.get1252String(undoFile, unicodeSupport));
									}
								} else if (sql.isAutoRepairOffline()) {
									sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
								} else {
									if (!sql.getCompleteState().equals("db_op")) {

										if (sql.getCompleteState().equals("db_noop")) {
											sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
										} else if (sql.getCompleteState().equals("db_readonly")) {
											sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_READONLY);
											sqlTape.setUndoFile(Util.get1252String(sql.getUndoFile(), unicodeSupport));
										}
									}
								}

								if (sql.isRestrict_access())
									sqlTape.setOptionON(SQLRestoreOption.POSTRECOVERY_RESTRICTED);
								if (sql.isKeep_replication())
									sqlTape.setOptionON(SQLRestoreOption.POSTRECOVERY_KEEPREPLICATION);

							} else {
								sqlTape.setTime(null);
								sqlTape.setMarkName(null);
								sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
							}

							if (isFinalSession) {
								// if the session is last one in the selected session
								// set laset session to the session
								sqlTape.setOptionON(SQLRestoreOption.LAST_SESSION_THIS_DATABASE);
							}
						
					} else {
						// Without a point-in-time method only the final tape gets DBCC, recovery
						// completion and post-recovery options; every earlier tape gets LOADING.
						if (isFinalSession) {
							if (sql.isDbcc_after_res()) {
								sqlTape.setOptionON(SQLRestoreOption.DBCC_AFTER);
							}
							if (sql.isDbcc_after_res() && sql.isNo_indexes())
								sqlTape.setOptionON(SQLRestoreOption.DBCC_NOINDEXES);
							if (sql.isDbcc_after_res() && sql.isPhysical_only())
								sqlTape.setOptionON(SQLRestoreOption.DBCC_PHYSONLY);
							if (sql.isAutoRepairOnline()) {
								if (!sql.getCompleteState().equals("db_op")
									&& sql.getCompleteState().equals("db_readonly")) {
									sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_READONLY);
									String undoFile = sql.getUndoFile();
									if (undoFile == null || undoFile.trim().length() == 0) {
										undoFile = "C:\\MSSQL7\\BACKUP\\UNDO.DAT";
									}
									sqlTape.setUndoFile(Util.get1252String(undoFile, unicodeSupport));
								}
							} else if (sql.isAutoRepairOffline()) {
								sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
							} else {
								if (!sql.getCompleteState().equals("db_op")) {

									if (sql.getCompleteState().equals("db_noop")) {
										sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
									} else if (sql.getCompleteState().equals("db_readonly")) {
										sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_READONLY);
										sqlTape.setUndoFile(Util.get1252String(sql.getUndoFile(), unicodeSupport));
									}
								}
							}
							if (sql.isRestrict_access())
								sqlTape.setOptionON(SQLRestoreOption.POSTRECOVERY_RESTRICTED);
							if (sql.isKeep_replication())
								sqlTape.setOptionON(SQLRestoreOption.POSTRECOVERY_KEEPREPLICATION);

						} else {
							sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
						}
					}
                
                } else if (!sql.isPartial_restore() && SQLServer
                        .isFullBackup(theSelectedSessionMethodInt)) {

                    // Selected full without partial restore: the first full tape flips the flag
                    // and gets LOADING plus FILES_REPLACE if requested; every other tape gets the
                    // DBCC, replace, replication and restricted-access flags directly. When
                    // neither this nor the log case applies, a tape keeps only the common options
                    // set before the branch.
                    if(isTheFirstDatabaseFull && SQLServer.isFullBackup(sessionMethodIntCurrent)) {
                        isTheFirstDatabaseFull = false;
                        if (sql.isForce_replace())
                            sqlTape.setOptionON(SQLRestoreOption.FILES_REPLACE);
                        sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
                    } else {
                        if (sql.isDbcc_after_res()) {
                            sqlTape.setOptionON(SQLRestoreOption.DBCC_AFTER);
                        }
                        if (sql.isNo_indexes())
                            sqlTape.setOptionON(SQLRestoreOption.DBCC_NOINDEXES);
                        if (sql.isPhysical_only())
                            sqlTape.setOptionON(SQLRestoreOption.DBCC_PHYSONLY);
                        if (sql.isDbccBefore()) {
                            sqlTape.setOptionON(SQLRestoreOption.DBCC_BEFORE);
                        }

                        if (sql.isForce_replace())
                            sqlTape.setOptionON(SQLRestoreOption.FILES_REPLACE);
                        if (sql.isKeep_replication())
                            sqlTape.setOptionON(SQLRestoreOption.POSTRECOVERY_KEEPREPLICATION);
                        if (sql.isRestrict_access())
                            sqlTape.setOptionON(SQLRestoreOption.POSTRECOVERY_RESTRICTED);
                    }
                }
            }
			    else{                    
                     // Differential branch: every tape gets restricted access and replication when
                     // requested, and a data subset chosen in order: log session gives LOG,
                     // partial gives PARTIAL, either auto repair gives PAGES_AUTOREPAIR, otherwise
                     // none.
                     if (sql.isRestrict_access())
                     sqlTape.setOptionON(SQLRestoreOption.POSTRECOVERY_RESTRICTED);
                     if (sql.isKeep_replication())
                     sqlTape.setOptionON(SQLRestoreOption.POSTRECOVERY_KEEPREPLICATION);
                                
                 if(isLogMethod)
				 		sqlTape.setOptionON(SQLRestoreOption.DATASUBSET_LOG);
				 else if (sql.isPartial_restore()){
						sqlTape.setOptionON(SQLRestoreOption.DATASUBSET_PARTIAL);
				}else if (sql.isAutoRepairOnline()) {
					sqlTape.setOptionON(SQLRestoreOption.DATASUBSET_PAGES_AUTOREPAIR);
				} else if (sql.isAutoRepairOffline()) {
					sqlTape.setOptionON(SQLRestoreOption.DATASUBSET_PAGES_AUTOREPAIR);
				}

				// The first full tape in the chain flips the flag and may get FILES_REPLACE while
				// keeping its move rules; every other tape loses move rules and FILES_AS.
				if (SQLServer
					.isFullBackup(
						sessionMethodIntCurrent)
					&& isTheFirstDatabaseFull) {
					if (sql.isForce_replace())
						sqlTape.setOptionON(
							SQLRestoreOption.FILES_REPLACE);
					isTheFirstDatabaseFull = false;
				} else {
					sqlTape.removeAllSQLFileMoveRules();
					sqlTape.setOptionOFF(SQLRestoreOption.FILES_AS);
				}

				// Only the final tape gets DBCC-after options and recovery completion, using the
				// same recovery-completion rule as elsewhere.
				if (isFinalSession) {

					if (sql.isDbcc_after_res()) {
						sqlTape.setOptionON(
							SQLRestoreOption.DBCC_AFTER);
						if(sql.isPartial_restore()){
						}
					}
					if (sql.isDbcc_after_res()
						&& sql.isNo_indexes())
						sqlTape.setOptionON(
							SQLRestoreOption.DBCC_NOINDEXES);
					if (sql.isDbcc_after_res()
						&& sql.isPhysical_only())
						sqlTape.setOptionON(
							SQLRestoreOption.DBCC_PHYSONLY);
					if (sql.isAutoRepairOnline()) {
						if (!sql.getCompleteState().equals("db_op")
							&& sql.getCompleteState().equals(
								"db_readonly")) {
							sqlTape.setOptionON(
								SQLRestoreOption.RECOVERYCOMPLETION_READONLY);
							String undoFile = sql.getUndoFile();
							if (undoFile == null
								|| undoFile.trim().length() == 0) {
								undoFile = "C:\\MSSQL7\\BACKUP\\UNDO.DAT";
							}
							sqlTape.setUndoFile(Util.get1252String(undoFile, unicodeSupport));
						}
					} else if (sql.isAutoRepairOffline()) {
						sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
					} else {
						if (!sql.getCompleteState().equals("db_op")) {

							if (sql
								.getCompleteState()
								.equals("db_noop")) {
								sqlTape.setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
							} else if (sql
								.getCompleteState()
								.equals("db_readonly")) {
								sqlTape.setOptionON(
									SQLRestoreOption.RECOVERYCOMPLETION_READONLY);
								sqlTape.setUndoFile(
									Util.get1252String(
										sql.getUndoFile(), unicodeSupport));
							}
						}
					}

				} else {

					// Every tape before the final one is left in LOADING state, so later sessions
					// can still be applied on top of it.
					sqlTape.setOptionON(
						SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
                        }
                }
        }
        
    }

}
