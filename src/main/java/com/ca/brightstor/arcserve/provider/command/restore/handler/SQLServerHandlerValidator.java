/*
 * Checks a SQL Server restore request against the tape session chosen for it, writing warnings to
 * the client console and stopping with a ProcessException on errors. validateCommand runs three
 * stages in order: the destination and instance-name check, a check that the requested filegroups,
 * files or move rules exist in the session's file list, and a check specific to the session's
 * backup method. The file list comes from the XML management provider, keyed by tape name and
 * session number. The method comes from the hmSessionDetails row for that session. The first
 * exception ends validation, but warnings already written stay on the console.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.command.GetMSSQLFileRestoreInfoByTapeSessionCommand;
import com.ca.brightstor.arcserve.provider.command.common.SQLAgentAutoPackHelper;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Destination;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.SQLServer;
import com.ca.brightstor.arcserve.provider.db.data.MSSQLFileRestoreInfo;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTapeNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.SQLPullTape;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * if a destination is ORG LOC, it should report a warning that the instance name
 * has been omitted.<br>
 * the selected session's METHOD is a LOG, it should report an error that
 * it supports limited advanced options.<br>
 * the selected session's METHOD is a File/Filegroup, it should report an error that
 * it supports limited advanced options.<br>
 * the selected session's METHOD is a DATABASE, it should report an error that
 * it supports limited advanced options.<br>
 * it should report a warning if the objects specified in the input MoveRule object
 * does not exist in the session.<br>
 *<br>
 * it should report an error if the objects specified in the input GroupInfo object
 * does not exist in the session.
 */
public class SQLServerHandlerValidator
{
    /**
     * The stages run in a fixed order, so a missing instance name is reported before any file or
     * method problem. A warning from an earlier stage has already reached the console even if a
     * later stage throws.
     */
    public static void validateCommand(HandlerContext context, HashMap hmSessionDetails, RestoreTapeNode restoreTapeNode, SQLPullTape selectedSession, SQLServer sqlAdvancedOptions, Destination dest)
    {
        validateOrglocationAndInstanceName(context,hmSessionDetails,restoreTapeNode,selectedSession,sqlAdvancedOptions,dest);
        validateMoveRuleFileGroupOrFilesExist(context,hmSessionDetails,restoreTapeNode,selectedSession,sqlAdvancedOptions);

        String sessionNumber = "";
        // A nonzero long session number takes precedence. For example, with a long number of 0 and
        // a short number of 5, the session number used is "5".
        if(selectedSession.getLongSessionNumber().longValue()!=0){
            sessionNumber = selectedSession.getLongSessionNumber().toString();
        }else{
            sessionNumber = selectedSession.getShortSessionNumber().toString();
        }
        
        String selectedTapename = selectedSession.getTapeName();
        
        // The key must match the one used to fill hmSessionDetails, since the session's row is
        // looked up with it right after.
        String selectedKey = SQLAgentAutoPackHelper.calcKey(sessionNumber,selectedTapename);
        DataRow versionDataExSelected = (DataRow) hmSessionDetails.get(selectedKey);
        // get the selected session method
        Integer theSelectedSessionMethodInt = (Integer) versionDataExSelected.getItem("SesMethod");
        // A method that matches none of the three tests gets no method-specific check.
        if( SQLServer.isTransctionLog(theSelectedSessionMethodInt) ){
            validateWhenSelectedSessionIsLog(context,hmSessionDetails,restoreTapeNode,selectedSession,sqlAdvancedOptions);
        }
        else if( SQLServer.isFileFileGroup(theSelectedSessionMethodInt) ){
            validateWhenSelectedSessionIsFGOrFiles(context,hmSessionDetails,restoreTapeNode,selectedSession,sqlAdvancedOptions);
        }
        else if( SQLServer.isDatabase(theSelectedSessionMethodInt) ){
            validateWhenSelectedSessionIsDatabase(context,hmSessionDetails,restoreTapeNode,selectedSession,sqlAdvancedOptions);
        }
    }

    private static void validateOrglocationAndInstanceName(HandlerContext context, HashMap hmSessionDetails, RestoreTapeNode restoreTapeNode, SQLPullTape selectedSession, SQLServer sqlAdvancedOptions, Destination dest)
    {
        String warning = context.getRestoreMessages().WARNING_THE_INSTANCE_NAME_WILL_BE_OMITTED;
        String error = context.getRestoreMessages().ERROR_THE_INSTANCE_NAME_SHOULD_BE_INPUTTED;
        // At the original location a supplied instance name is only warned about, because it will
        // be omitted. Elsewhere an instance name is required. A name of only whitespace counts as
        // missing in both branches.
        if(dest.isOrglocation()){
            String instanceName = sqlAdvancedOptions.getInstance();
            if(instanceName != null && instanceName.trim().length() > 0){
                context.writeToClientConsole(warning);
            }
        }else{
            String instanceName = sqlAdvancedOptions.getInstance();
            if(instanceName == null || instanceName.trim().length() == 0){
                throw new ProcessException(error);
            }
        }
        
    }
    private static void validateMoveRuleFileGroupOrFilesExist(HandlerContext context, HashMap hmSessionDetails, RestoreTapeNode restoreTapeNode, SQLPullTape selectedSession, SQLServer sqlAdvancedOptions)
    {
        String warning = context.getRestoreMessages().WARNING_THE_FOLLOWING_FILES_FILEGROUPS_IN_YOUR_INPUT_MOVE_RULES_DONOT_EXIST;
        String error = context.getRestoreMessages().ERROR_THE_FOLLOWING_FILES_FILEGROUP_DONOT_EXIST;
        // get values from input.
        List moveRuleList = sqlAdvancedOptions.getMoveRuleList();
        String warningMoveRule = "";
        String errorFileOrFilegroup = "";
        Collection groupList = sqlAdvancedOptions.getGroupSet().values();
        restoreTapeNode.getNodeName();
        String sessionNumber = "";
        if(selectedSession.getLongSessionNumber().longValue()!=0){
            sessionNumber = selectedSession.getLongSessionNumber().toString();
        }else{
            sessionNumber = selectedSession.getShortSessionNumber().toString();
        }
        // The session's files are fetched with the same session-number rule as validateCommand, so
        // both refer to the same session.
        GetMSSQLFileRestoreInfoByTapeSessionCommand command = new GetMSSQLFileRestoreInfoByTapeSessionCommand(selectedSession.getTapeName(), sessionNumber);
        IXMLManagementProvider provider = context.findProvider(HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN);
        List listAllFile = command.getMSSQLFileRestoreInfo(provider,context);
        // Builds a map from each filegroup name to its distinct file names. Files with a null or
        // blank group are left out, so rules that name them can never match. Group lookups are
        // case-sensitive because they are plain Hashtable keys.
        Hashtable htFileGroupAndFiles = new Hashtable();
        if(listAllFile != null){
            for(int i = 0; i < listAllFile.size(); i++){
                MSSQLFileRestoreInfo fileInfo = (MSSQLFileRestoreInfo) listAllFile.get(i);
                String groupName = fileInfo.getGroup();
                String fileName = fileInfo.getName();
                if(groupName != null && groupName.trim().length() != 0){
                    Collection colTemp = (Collection) htFileGroupAndFiles.get(groupName);
                    if(colTemp == null){
                        colTemp = new ArrayList();
                        htFileGroupAndFiles.put(groupName, colTemp);
                    }
                    if(!colTemp.contains(fileName)){
                        colTemp.add(fileName);
                    }
                }
            }
        }
        // Selected filegroups take precedence: move rules are checked only when no filegroup is
        // selected. This is why at most one of warningMoveRule and errorFileOrFilegroup can end up
        // nonempty.
        if(groupList != null && groupList.size() != 0){// first check Group list
            for(Iterator iteGroupList = groupList.iterator();iteGroupList.hasNext();){
                SQLServer.FileGroup fileGroup = (SQLServer.FileGroup) iteGroupList.next();
                String fileGroupName = fileGroup.getFileGroupName();
                List fileSet = fileGroup.getFileSet();
                // Each failure in this loop appends to the error text and breaks, so only the
                // first bad filegroup is reported.
                if(!htFileGroupAndFiles.containsKey(fileGroupName)){
                    errorFileOrFilegroup = errorFileOrFilegroup + " " + fileGroupName;
                    break;
                }
                if(fileSet != null && fileSet.size() > 0){
                    Collection colFiles = (Collection) htFileGroupAndFiles.get(fileGroupName);
                    // No file in the filegroup but user input one or more files.
                    if(colFiles == null || colFiles.size() == 0){
                        // The error text has the form " GROUP|file1,file2", listing every file the
                        // user gave for the group.
                        errorFileOrFilegroup = errorFileOrFilegroup + " " + fileGroupName;
                        String filesMsg = "";
                        for(int i = 0; i < fileSet.size(); i++){
                            if(filesMsg.length() == 0){
                                filesMsg = (String) fileSet.get(i);
                            }else{
                                filesMsg = filesMsg + "," + (String) fileSet.get(i);
                            }
                        }
                        errorFileOrFilegroup = errorFileOrFilegroup + "|" + filesMsg;
                        break;
                    }
                    String filesMsg = "";
                    // Requested files match session files ignoring case, unlike the case-sensitive
                    // contains check used for FILES move rules below. For example, if the session
                    // group PRIMARY has files a and b, and the input asks for PRIMARY with A and
                    // c, then A matches and c does not. The error text becomes " PRIMARY|c".
                    for(int i = 0; i < fileSet.size(); i++){
                        String inputFile = (String) fileSet.get(i);
                        Iterator iteFiles = colFiles.iterator();
                        boolean isMatch = false;
                        while(iteFiles.hasNext()){
                            String fileName = (String) iteFiles.next();
                            if(inputFile.equalsIgnoreCase(fileName)){
                                isMatch = true;
                            }
                        }
                        if(isMatch == false){
                            if(filesMsg.length() == 0){
                                filesMsg = inputFile;
                            }else{
                                filesMsg = filesMsg + "," + inputFile;
                            }
                        }
                    }
                    if(filesMsg.trim().length() > 0){
                        errorFileOrFilegroup = errorFileOrFilegroup + " " + fileGroupName;
                        errorFileOrFilegroup = errorFileOrFilegroup + "|" + filesMsg;
                        break;
                    }
                }
            }
        }else{// then check move rules
            // Only the rule types "DB", "FG" and "FILES" are checked, and any other type is
            // ignored. Nothing breaks out of this loop, so every missing target is collected. For
            // example, an FG rule for absent FG2 plus a FILES rule for FG1/x.ndf, where FG1 holds
            // only y.ndf, yields " FG2 FG1/x.ndf".
            for(int i = 0; i < moveRuleList.size(); i++){
                SQLServer.MoveRuleInfo moveInfo = (SQLServer.MoveRuleInfo) moveRuleList.get(i);
                String ruleType = moveInfo.getRuleType();
                if(ruleType.equals("DB")){
                    // database rules need no existence check
                }else if(ruleType.equals("FG")){
                    String ruleFG = moveInfo.getFilegroup();
                    if(!htFileGroupAndFiles.containsKey(ruleFG)){
                        warningMoveRule = warningMoveRule + " " + ruleFG;
                    }
                }else if(ruleType.equals("FILES")){
                    String ruleFG = moveInfo.getFilegroup();
                    String ruleFile = moveInfo.getFile();

                    // A FILES rule whose filegroup is absent is reported by group name only. When
                    // the group exists, it is reported as group/file.
                    if(!htFileGroupAndFiles.containsKey(ruleFG)){
                        warningMoveRule = warningMoveRule + " " + ruleFG;
                    }else{
                        Collection colTemp = (Collection) htFileGroupAndFiles.get(ruleFG);
                        if(colTemp == null || colTemp.size() == 0){
                             warningMoveRule = warningMoveRule + " " + ruleFG + "/" + ruleFile;
                        }else{
                            if(!colTemp.contains(ruleFile)){
                                warningMoveRule = warningMoveRule + " " + ruleFG + "/" + ruleFile;
                            }
                        }
                    }
                }
            }
        }
        // The trim tests skip the leading space each entry adds, so a message appears only when at
        // least one name was collected.
        if(warningMoveRule.trim().length() > 0){
            context.writeToClientConsole(warning + warningMoveRule + "\n");
        }
        if(errorFileOrFilegroup.trim().length() > 0){
            throw new ProcessException(error + errorFileOrFilegroup + "\n");
        }
        
    }
    /**
     * A log session rejects any filegroup selection outright. Move rules and force-replace are
     * rejected only when auto selection is off, so with auto selection on they pass.
     */
    private static void validateWhenSelectedSessionIsLog(HandlerContext context, HashMap hmSessionDetails, RestoreTapeNode restoreTapeNode, SQLPullTape selectedSession, SQLServer sqlAdvancedOptions)
    {
        String errorMsg = context.getRestoreMessages().ERROR_THE_SELECTED_RESTORE_SESSIONS_METHOD_IS_LOG;
        if(sqlAdvancedOptions.getGroupSet().size() != 0 ){
            throw new ProcessException(errorMsg);
        }
        // when auto selection is true, the rule can be input, but self defining rule can not be.
        if(sqlAdvancedOptions.isAutoSelecton() == false
        	&& (sqlAdvancedOptions.getMoveRuleList().size() > 0 || sqlAdvancedOptions.isForce_replace())){
            throw new ProcessException(errorMsg);
        }
    }
    private static void validateWhenSelectedSessionIsFGOrFiles(HandlerContext context, HashMap hmSessionDetails, RestoreTapeNode restoreTapeNode, SQLPullTape selectedSession, SQLServer sqlAdvancedOptions) throws ProcessException
    {
        String errorMsg = context.getRestoreMessages().ERROR_THE_SELECTED_RESTORE_SESSIONS_METHOD_IS_FILE_FILEGROUP;
        // For a file or filegroup session, partial restore, keep replication and any point-in-time
        // method are always rejected. DBCC after restore and the "db_readonly" completion state
        // are rejected only when auto selection is off.
        if(sqlAdvancedOptions.isPartial_restore() || sqlAdvancedOptions.isKeep_replication() || sqlAdvancedOptions.getMethodOfLogPointInTimeRestore() != null){
            throw new ProcessException(errorMsg);
        }
        if(sqlAdvancedOptions.isAutoSelecton() == false){
            if(sqlAdvancedOptions.isDbcc_after_res() || sqlAdvancedOptions.getCompleteState().equals("db_readonly")){
                throw new ProcessException(errorMsg);
            }
        }
        
    }
    private static void validateWhenSelectedSessionIsDatabase(HandlerContext context, HashMap hmSessionDetails, RestoreTapeNode restoreTapeNode, SQLPullTape selectedSession, SQLServer sqlAdvancedOptions) throws ProcessException
    {
        String msgError = context.getRestoreMessages().ERROR_THE_SELECTED_RESTORE_SESSIONS_METHOD_IS_DATABASE;
        // Not Supported options.
        if(sqlAdvancedOptions.getMethodOfLogPointInTimeRestore() != null){
            throw new ProcessException(msgError);
        }
        // A filegroup selection or keep replication is allowed on its own; only the two together
        // are rejected.
        if(sqlAdvancedOptions.getGroupSet().size() != 0 && sqlAdvancedOptions.isKeep_replication()){
            throw new ProcessException(msgError);
        }
    }
}
