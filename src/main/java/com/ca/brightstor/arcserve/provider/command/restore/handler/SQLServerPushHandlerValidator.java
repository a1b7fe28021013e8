/*
 * Checks a SQL Server push-agent restore request and adjusts some of its options before the job
 * runs. Combinations it rejects raise ProcessException, and combinations it tolerates produce a
 * warning on the client console. validateCommand is the single entry point: it gets the session's
 * application version through getSQLVersion, runs the checks for that version band, then the
 * general checks in a fixed order, and last the checks for the selected session's backup method
 * read from hmSessionDetails. Two steps change the SQLServer options in place instead of failing:
 * they clear the force-NP flag and the dbcc-before flag. The file-group check loads the session's
 * file list through the XML database provider.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.brightstor.arcserve.common.ProtocolException;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.NLS;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.command.GetMSSQLFileRestoreInfoByTapeSessionCommand;
import com.ca.brightstor.arcserve.provider.command.command.GetSessionApplicationVersionCommand;
import com.ca.brightstor.arcserve.provider.command.common.SQLPullAgentAutoPackHelper;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Destination;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.RestoreOptions;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.SQLServer;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Source;
import com.ca.brightstor.arcserve.provider.db.data.MSSQLFileRestoreInfo;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTapeNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.SQLTape;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Stateless holder of static checks; the only static field is the logger used by getSQLVersion.
 */
public class SQLServerPushHandlerValidator
{
	private static Logger logger = Logger.getLogger(SQLServerPushHandlerValidator.class);
	
	/**
	 * Labels for the version bands picked in validateCommand. They are only compared with each
	 * other in this class, so their text matters only as distinct values.
	 */
	public static final String VER_2005 ="ver\t9";
	public static final String VER_2000 = "ver\t8";
	public static final String VER_7 = "ver\t7";
	public static final String VER_ELSE = "VER ELSE";

	/**
	 * Validation order matters: version checks first, then the general checks, then the
	 * method-specific checks. Each check can throw ProcessException and stop the rest.
	 * unicodeSupport is not read here, and the file-group check works out its own encoding value.
	 */
	public static void validateCommand(
		HandlerContext handlerContext,
		HashMap hmSessionDetails,
		RestoreTapeNode tapeNode,
		SQLTape sqlTapeSelected,
		SQLServer sql,
		Destination dest,
		Integer unicodeSupport)
	{
		String sqlVersion = null;

		int version = getSQLVersion(handlerContext,tapeNode);
		
		// getSQLVersion returns -1 when the lookup fails, and that case is handled like version 9.
		// For example, 8 maps to VER_2000, so the auto-repair and checksum options are refused
		// with "SQL 2000" in the message. Any other number maps to VER_ELSE and gets no
		// version-specific check.
		if(version ==-1 || version==9)
		{
			sqlVersion = VER_2005;
		}
		else if(version==8)
		{
			sqlVersion = VER_2000;
		}
		else if(version==7)
		{
			sqlVersion = VER_7;
		}
		else
		{
			sqlVersion = VER_ELSE;
		}
		
		// The 2005 band never fails here; it only clears force-NP with a warning. The 2000 and 7.0
		// bands refuse auto-repair and continue-after-checksum outright.
		if(sqlVersion.equals(VER_2005)){
			sqlIs2005(handlerContext,hmSessionDetails,tapeNode,sqlTapeSelected,sql,dest);
		}
		else if(sqlVersion.equals(VER_2000)){
			assertNoAutoRepair(handlerContext,sql,"SQL 2000");
            assertNoContinueAfterCheckSumFailed(handlerContext,sql,"SQL 2000");
		}
		else if(sqlVersion.equals(VER_7)){
			assertNoAutoRepair(handlerContext,sql,"SQL 7.0");
            assertNoContinueAfterCheckSumFailed(handlerContext,sql,"SQL 7.0");
		}

		// For 2000 and 7.0 the auto-repair asserts have already thrown if either repair flag was
		// set. So any dbcc-before request that reaches this point on those versions is always
		// cleared with a warning.
		validateSql_beforeOption(handlerContext, hmSessionDetails, tapeNode, sqlTapeSelected, sql, dest);		
		validateOrglocationAndInstanceName(handlerContext,hmSessionDetails,tapeNode,sqlTapeSelected,sql,dest);
		validateMoveRuleFileGroupOrFilesExist(
			handlerContext,
			hmSessionDetails,
			tapeNode,
			sqlTapeSelected,
			sql);
			
		validateFilesAndPartial(
			handlerContext,
			hmSessionDetails,
			tapeNode,
			sqlTapeSelected,
			sql);	

		// Uses the long session number when it is non-zero and the short one otherwise. This is
		// the same rule as in validateMoveRuleFileGroupOrFilesExist, so both places address the
		// same session.
		String sessionNumber = "";
		if (sqlTapeSelected.getLongSessionNumber().longValue() != 0)
			sessionNumber = sqlTapeSelected.getLongSessionNumber().toString();
		else
			sessionNumber = sqlTapeSelected.getShortSessionNumber().toString();
	    
				
		//Get tape name
		String selectedTapename = sqlTapeSelected.getTapeName();				
		// The key must match the one hmSessionDetails was filled with. If no DataRow is stored
		// under it, the getItem call on the next line fails with a NullPointerException.
		String selectedKey = SQLPullAgentAutoPackHelper.calcKey(sessionNumber,selectedTapename);
		DataRow versionDataExSelected = (DataRow)hmSessionDetails.get(selectedKey);
		Integer theSelectedSessionMethodInt = (Integer)(versionDataExSelected.getItem("SesMethod"));
				
        // At most one of the three method checks runs. A SesMethod value that matches none of them
        // skips this stage.
        if(SQLServer.isTransctionLog(theSelectedSessionMethodInt))
        {
        	validateWhenSelectedSessionIsLog(handlerContext,hmSessionDetails,tapeNode,sqlTapeSelected, sql);
        }
        
 		//For "Restore DataBase File(s)/DataBase FileGroup(s)"
        else if(SQLServer.isFileFileGroup(theSelectedSessionMethodInt))
        {
            validateWhenSelectedSessionIsFGOrFiles(handlerContext,hmSessionDetails,tapeNode,sqlTapeSelected, sql);
        }
        else if(SQLServer.isDatabase(theSelectedSessionMethodInt))
        {
            validateWhenSelectedSessionIsDatabase(handlerContext,hmSessionDetails,tapeNode,sqlTapeSelected, sql);
        }
	}
	
	/**
	 * At the original location an instance name is only warned about. At any other location a
	 * non-blank instance name is required; for example, "  " trims to length 0 and throws.
	 */
	private static void validateOrglocationAndInstanceName(
		HandlerContext handlerContext,
		HashMap hmSessionDetails,
		RestoreTapeNode tapeNode,
		SQLTape sqlTapeSelected,
		SQLServer sql,
		Destination dest)
	{
		String warning = handlerContext.getRestoreMessages()
			.WARNING_THE_INSTANCE_NAME_WILL_BE_OMITTED;
		String error = handlerContext
			.getRestoreMessages()
			.ERROR_THE_INSTANCE_NAME_SHOULD_BE_INPUTTED;

		if (dest.isOrglocation())
		{
			String instanceName = sql.getInstance();
			if (instanceName != null && instanceName.trim().length() > 0)
			{
				handlerContext.writeToClientConsole(warning);
			}
		}
		else
		{
			String instanceName = sql.getInstance();
			if (instanceName == null || instanceName.trim().length() == 0)
			{
				throw new ProcessException(error);
			}
		}		
	}
	
	/**
	 * A log session refuses any file-group selection. Move rules and force-replace are refused
	 * only when auto selection is off.
	 */
	private static void validateWhenSelectedSessionIsLog(
		HandlerContext handlerContext,
		HashMap hmSessionDetails,
		RestoreTapeNode tapeNode,
		SQLTape sqlTapeSelected,
		SQLServer sql)
	{
		String errorMsg = handlerContext.getRestoreMessages().ERROR_THE_SELECTED_RESTORE_SESSIONS_METHOD_IS_LOG;
		if(sql.getGroupSet().size()!=0 )
		{
			throw new ProcessException(errorMsg);
		}
		if(!sql.isAutoSelecton() )
		{
			if( sql.getMoveRuleList().size()>0 || sql.isForce_replace())
			{
				throw new ProcessException(errorMsg);
			}
		}
	}
	
	/**
	 * Partial restore is refused only when at least one selected file group lists individual
	 * files. For example, {A:[]} with partial passes, while {A:[f1]} with partial throws. The loop
	 * stops at the first group that has files.
	 */
	private static void validateFilesAndPartial(
		HandlerContext handlerContext,
		HashMap hmSessionDetails,
		RestoreTapeNode tapeNode,
		SQLTape sqlTapeSelected,
		SQLServer sql)
	{
		String errorMsg = handlerContext.getRestoreMessages().ERROR_SQLFILE_CANNOT_BE_USED_WITH_PARTIAL_RESTORE;		
					
		Collection groupList = sql.getGroupSet().values();
		if(groupList == null || groupList.size() == 0)
		{
			return;
		}
		
		boolean isPartial = sql.isPartial_restore();
		boolean isFileOptionSet = false;
		Iterator ite = groupList.iterator();
		while(ite.hasNext())
		{
			SQLServer.FileGroup tempFileGroup = (SQLServer.FileGroup)ite.next();
			List listFile = tempFileGroup.getFileSet();
			if(listFile != null &&  listFile.size() > 0)
			{
				isFileOptionSet = true;
				break;					
			}
		}
		
		if(isFileOptionSet && isPartial)
		{
			throw new ProcessException(errorMsg);
		}
		
	}
	
	/**
	 * Partial restore, keep-replication and a point-in-time log method are always refused here.
	 * Dbcc after restore and a "db_readonly" completion state are refused only without auto
	 * selection, and in that case getCompleteState must not return null.
	 */
	private static void validateWhenSelectedSessionIsFGOrFiles(
		HandlerContext handlerContext,
		HashMap hmSessionDetails,
		RestoreTapeNode tapeNode,
		SQLTape sqlTapeSelected,
		SQLServer sql
			)
		 throws ProcessException {

		String errorMsg = handlerContext.getRestoreMessages().ERROR_THE_SELECTED_RESTORE_SESSIONS_METHOD_IS_FILE_FILEGROUP;

        if(sql.isPartial_restore() || sql.isKeep_replication() 
        		|| sql.getMethodOfLogPointInTimeRestore()!=null)
        {
            throw new ProcessException(errorMsg);
        }
        
        if(!sql.isAutoSelecton())
        {
	        if(sql.isDbcc_after_res())
	        {
	        	throw new ProcessException(errorMsg);
	        }
	        
	        if(sql.getCompleteState().equals("db_readonly"))
	        {
	        	throw new ProcessException(errorMsg);
	        }
        }
		 
	}
	
	/**
	 * A point-in-time log method is always refused. Keep-replication is refused only when file
	 * groups are selected.
	 */
	private static void validateWhenSelectedSessionIsDatabase(
		HandlerContext handlerContext,
		HashMap hmSessionDetails,
		RestoreTapeNode tapeNode,
		SQLTape sqlTapeSelected,
		SQLServer sql)
		 throws ProcessException {
		 
		 String msgError = handlerContext.getRestoreMessages().ERROR_THE_SELECTED_RESTORE_SESSIONS_METHOD_IS_DATABASE;
		 if(sql.getMethodOfLogPointInTimeRestore()!=null)
		 {
		 	throw new ProcessException(msgError);
		 }
		 if(sql.getGroupSet().size()!=0 )
		 {
		 	if(sql.isKeep_replication())
		 		throw new ProcessException(msgError);
		 } 	
	}
	
	/**
	 * Builds a map from the session's file list, from group name to distinct file names, and
	 * checks the user's input against it. When file groups are given they are checked and the
	 * first failure becomes an error; otherwise the move rules are checked and every missing
	 * target is collected as a warning. Warnings are written before any error is thrown.
	 */
	private static void validateMoveRuleFileGroupOrFilesExist(
		HandlerContext handlerContext,
		HashMap hmSessionDetails,
		RestoreTapeNode tapeNode,
		SQLTape sqlTapeSelected,
		SQLServer sql)
	{			
		String warning = handlerContext.getRestoreMessages().WARNING_THE_FOLLOWING_FILES_FILEGROUPS_IN_YOUR_INPUT_MOVE_RULES_DONOT_EXIST;
		String error =handlerContext.getRestoreMessages().ERROR_THE_FOLLOWING_FILES_FILEGROUP_DONOT_EXIST;	
		List moveRuleList = sql.getMoveRuleList();
		
		String warningMoveRule = "";
		String errorFileOrFilegroup = "";
			
		Collection groupList = sql.getGroupSet().values();

		//Get session number
		String sessionNumber = "";
		if (sqlTapeSelected.getLongSessionNumber().longValue() != 0)
			sessionNumber = sqlTapeSelected.getLongSessionNumber().toString();
		else
			sessionNumber = sqlTapeSelected.getShortSessionNumber().toString();
				
		GetMSSQLFileRestoreInfoByTapeSessionCommand command = 
			new GetMSSQLFileRestoreInfoByTapeSessionCommand(sqlTapeSelected.getTapeName(),
				sessionNumber);	
		IXMLManagementProvider provider 
			= handlerContext.findProvider(HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN);
		// If this list is null the map stays empty. Then any input group fails and every FG or
		// FILES move rule produces a warning.
		List listAllFile = command.getMSSQLFileRestoreInfo(provider,handlerContext);
		
		Hashtable htFileGroupAndFiles = new Hashtable();
		//Default encoding, replaced by the encoding of each file read from the session
		Integer unicodeSupport = new Integer(1);
		
		if(listAllFile!=null)
		{
			String groupName = "";
			String fileName = "";
			MSSQLFileRestoreInfo fileInfo;
			
			Collection colTemp;
			for(int i=0;i<listAllFile.size();i++)
			{
				fileInfo = (MSSQLFileRestoreInfo)listAllFile.get(i);
				
				groupName = fileInfo.getGroup();
				fileName = fileInfo.getName();
				// Overwritten on every file, so the encoding of the last file read is the one used
				// for all lookups below. It stays 1 when the list is null or empty.
				unicodeSupport = new Integer(fileInfo.getEncoding());				
									
				//For files without filegroup
				if (groupName == null || groupName.trim().length() == 0)
					continue;
				                        
                colTemp = (Collection)htFileGroupAndFiles.get(groupName);
                if (colTemp == null)
                {
                	colTemp = new ArrayList();
                	htFileGroupAndFiles.put(groupName,colTemp);                    	
                }
                // Keeps each file name once per group even if the session lists it more than once.
                if (!colTemp.contains(fileName))
                	colTemp.add(fileName);                                        
			}
		}
		
		//File groups given in the input are checked first; otherwise the move rules are checked
        if(groupList != null && groupList.size() != 0)
        {
        	Iterator iteGroupList = groupList.iterator(); 
        	
        	String fileGroupName = "";
        	List fileSet = null;
			Collection colFiles = null;
        	SQLServer.FileGroup fileGroup;
        	while (iteGroupList.hasNext()) 
        	{
        		fileGroup = (SQLServer.FileGroup) iteGroupList.next();
        		fileGroupName = fileGroup.getFileGroupName();
        		fileSet = fileGroup.getFileSet();        		
        			
        		// Input group names are converted with the session encoding before lookup. A
        		// missing group adds " name" to the error and ends the scan, so only the first bad
        		// group is reported.
        		if (!htFileGroupAndFiles.containsKey(Util.get1252String(fileGroupName,unicodeSupport)))
        		{
					errorFileOrFilegroup +=" "+fileGroupName;
					break;
				}
				
				//get all file in file group                   			              			
       			if(fileSet!=null && fileSet.size()>0)
        		{
                	colFiles = (Collection)htFileGroupAndFiles.get(Util.get1252String(fileGroupName,unicodeSupport));
                                    	
                    if(colFiles==null || colFiles.size()==0)
                    {
                    	errorFileOrFilegroup +=" "+fileGroupName;     
                    	String filesMsg = "";	
                    	for(int i = 0; i<fileSet.size();i++)	
                    	{
                    		if (filesMsg.length() == 0)
                    			filesMsg = (String)fileSet.get(i);
                    		else
                    			filesMsg += "," +(String)fileSet.get(i); 
                    	}
                    	
                    	errorFileOrFilegroup +="|"+filesMsg;   
                    	break;
                    }
                    else//colFiles has some value
                    {
                    	// Collects every input file with no case-insensitive match among the
                    	// group's files. For example, input [a.ndf, B.ndf] against {b.ndf} leaves
                    	// "a.ndf", giving the error part " G1|a.ndf". The unconverted input names
                    	// are reported.
                    	String filesMsg = "";
                    	for(int i = 0; i<fileSet.size();i++)
                    	{
                    		String inputFile = (String)fileSet.get(i); 	
                    		Iterator iteFiles = 	colFiles.iterator();    
                    		boolean isMatch = false;    
                    		while(iteFiles.hasNext())
                    		{
                    			String fileName = (String)iteFiles.next();
                    			// The inner scan does not stop at a match; it only sets the flag.
                    			if (fileName.equalsIgnoreCase(Util.get1252String(inputFile,unicodeSupport)))
                    			{
                    				isMatch = true;
                    			}
                    		}
                    		
                    		if(!isMatch)
                    		{
                    			if(filesMsg.length()==0)
                    				filesMsg = inputFile;
                    			else
                    				filesMsg += "," +inputFile;
                    		}
                    	}
                    	
                    	if(filesMsg.trim().length()>0) 
                    	{
                    		errorFileOrFilegroup +=" "+fileGroupName;  
                    		errorFileOrFilegroup +="|"+filesMsg;  	
                    		break;
                    	}                   	
                    }                           
        		}                
        	}//end while
        }
        else// normal case
        {
	        // "DB" rules are skipped. An "FG" rule warns when its group is missing. A "FILES" rule
	        // warns with the group alone when the group is missing, or with "group/file" when the
	        // file is absent. The file test uses contains on the raw rule name, so it is exact and
	        // case-sensitive. getRuleType must not return null.
	        for(int i=0;i<moveRuleList.size();i++)
	        {		        		        		
    			SQLServer.MoveRuleInfo moveInfo = (SQLServer.MoveRuleInfo)moveRuleList.get(i);
    			String ruleType = moveInfo.getRuleType();
    			if(!ruleType.equals("DB"))
    			{
	    			if(ruleType.equals("FG"))
	    			{    		
    					String ruleFG = moveInfo.getFilegroup();
    					if(!htFileGroupAndFiles.containsKey(Util.get1252String(ruleFG,unicodeSupport)))
    					{
    						warningMoveRule += " "+ruleFG;
    					}
    				}
					else if(ruleType.equals("FILES"))
	    			{
    					String ruleFG = moveInfo.getFilegroup();
    					String ruleFile = moveInfo.getFile();
    					if(!htFileGroupAndFiles.containsKey(Util.get1252String(ruleFG,unicodeSupport)))
    					{
    						warningMoveRule += " "+ruleFG;
    					}
    					else
    					{
    						Collection colTemp = (Collection)htFileGroupAndFiles.get(Util.get1252String(ruleFG,unicodeSupport));
    						if(colTemp==null || colTemp.size()==0)
    						{
    							warningMoveRule += " "+ruleFG+"/"+ruleFile;
    						}
    						else if(!colTemp.contains(ruleFile))
    						{
    							warningMoveRule += " "+ruleFG+"/"+ruleFile;
    						}
    					}
    					
    				}
    			}
			}
		}         

		//if all is OK, warning and error should be empty        		
		if(warningMoveRule.trim().length()>0)
		{
			// Warnings are written before the error check, so they still appear when the method
			// then throws.
			handlerContext.writeToClientConsole(warning +warningMoveRule+"\n");
		}
		if(errorFileOrFilegroup.trim().length()>0)
		{
			throw new ProcessException(error +errorFileOrFilegroup+"\n");
		}
	}

	/**
	 * Clears the force-NP option in place and warns instead of failing, so every later step sees
	 * the flag as false.
	 */
	private static void sqlIs2005(
		HandlerContext handlerContext,
		HashMap hmSessionDetails,
		RestoreTapeNode tapeNode,
		SQLTape sqlTapeSelected,
		SQLServer sql,
		Destination dest)
	{
		if (sql.isForceRestoreNP())
		{
			sql.setForceRestoreNP(false);
			String msg =
				handlerContext
					.getRestoreMessages()
					.WARNING_MICROSOFT_SQL_SERVER2005_DOESNOT_SUPPORT_SQLFORCENP;
			handlerContext.writelnToClientConsole(msg);
		}
	}
	
	/**
	 * Online repair is checked before offline repair, so only the first one found is reported. The
	 * message is formatted from the option name and the version label.
	 */
	private static void assertNoAutoRepair(HandlerContext handlerContext,SQLServer sql,String sqlVersion){
		if (sql.isAutoRepairOnline())
		{
			String pattern = handlerContext.getRestoreMessages().INVALID_OPTION_FOR_AGENT;
			throw new ProcessException(NLS.format(pattern, new Object[] { "-autorepair_online", sqlVersion }));
		}

		if (sql.isAutoRepairOffline())
		{
			String pattern = handlerContext.getRestoreMessages().INVALID_OPTION_FOR_AGENT;
			throw new ProcessException(NLS.format(pattern, new Object[] { "-autorepair_offline", sqlVersion }));
		}
	}
	
	private static void assertNoContinueAfterCheckSumFailed( HandlerContext handlerContext, SQLServer sql, String sqlVersion )
	{
		// Any non-null value counts as set, whatever it holds.
		if (sql.getContinueAfterCheckSumFailed() != null)
		{
			String pattern = handlerContext.getRestoreMessages().INVALID_OPTION_FOR_AGENT;
			throw new ProcessException(NLS.format(pattern, new Object[] { "-sql_continue_after_checksum_failed", sqlVersion }));
		}
	}
	
	/**
	 * Dbcc-before is kept only together with online or offline auto-repair. Otherwise it is
	 * cleared in place and a warning is written.
	 */
	private static void validateSql_beforeOption(
	HandlerContext handlerContext,
	HashMap hmSessionDetails,
	RestoreTapeNode tapeNode,
	SQLTape sqlTapeSelected,
	SQLServer sql,
	Destination dest)
	{
		if (sql.isDbccBefore()){
			if (!sql.isAutoRepairOffline() && !sql.isAutoRepairOnline()){
				sql.setDbccBefore(false);
				String msg = handlerContext
					.getRestoreMessages()
					.WARNING_SQLBEFORE_MUST_BE_USED_WITH_AUTOREPAIR;
				handlerContext.writelnToClientConsole(msg);
			}
		}
	}
	
	public static int getSQLVersion(HandlerContext handlerContext, RestoreTapeNode tapeNode)
	{
		int version = -1;
		
		Source source = ((RestoreOptions)handlerContext.getOptions()).getSource();
		String srcHost = Util.getRealHostName(
				source.getHostIp(),
				source.getHostname());			
		String nodeName  = null;
		if(srcHost==null){
			nodeName = tapeNode.getNodeName();
			if(nodeName!=null && nodeName.indexOf("(")!=-1)
			{
				int indexLeft  = nodeName.indexOf("(");
				int indexRight  = nodeName.indexOf(")");
				String hostName = nodeName.substring(0,indexLeft).trim();
				String ip = nodeName.substring(indexLeft+1,indexRight).trim();
				if(ip!=null && ip.equals("0.0.0.0"))
				{
					ip = null;
				}
				srcHost = Util.getRealHostName(ip,hostName);	
			}
			else
			{
				// A node name without "(" is used directly as the host.
				srcHost = nodeName;
			}
		}
		
		// Reading the first tape's path happens outside the try block, so a failure here
		// propagates instead of yielding -1.
		String path = tapeNode.getTape(0).getPath();
		try
		{
			GetSessionApplicationVersionCommand command = 
				new GetSessionApplicationVersionCommand(srcHost,path);

			version = command.getSessionApplicationVersion(handlerContext);				
		}
		catch(ProtocolException pe){
			logger.error(pe);
		}
		catch(ProcessException pe){
			logger.error(pe);
		}
		catch(Exception ex){
			logger.error(ex);
		}
		
		return version;
	}
}
