/*
 * Fetches the file list of one SQL Server database on a host, narrowed by group and file names, by
 * running a GetSQLFileList execute statement through an IXMLManagementProvider. The constructor
 * fixes the host, the CLISQLServer that supplies instance, database and credentials, and the group
 * and file names, and buildSQL quotes them all into one statement. getSQLFileList runs the
 * statement and maps each row to an SQLFileList through row2RealObject. It also indexes each entry
 * by lower-cased name in fileNameHm, which getFileNameHm exposes.
 */
package com.ca.brightstor.arcserve.provider.command.command;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.BrightStor.DataModel.DataRowCollection;
import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.IEnumerator;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.dsa.SQLFileList;
import com.ca.brightstor.arcserve.provider.command.backup.BackupMessages;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLISQLServer;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.provider.command.restore.RestoreMessages;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GetSQLAgentInfoCommand {
	
	private String hostName;
	
	private CLISQLServer sql;
	
	private String groupName;
	
	private String fileName;
	
	/**
	 * Maps a lower-cased file name to its SQLFileList; it is cleared at the start of each
	 * getSQLFileList call and only filled when that call succeeds with rows.
	 */
	private HashMap fileNameHm;
	
	public GetSQLAgentInfoCommand(String hostname, CLISQLServer sql,String groupName,String fileName) {
		this.hostName = hostname;
		this.sql = sql;
		this.groupName = groupName;
		this.fileName = fileName;
		fileNameHm = new HashMap();
	}
	/*
	 * execute "GetSQLFileList"
	 * 		hostName="<host>",
	 * 		InstName="<instance>",
	 * 		DBName="<database>",
	 * 		group="<group>",
	 * 		file="<file>",
	 * 		DBUserName="<user>",
	 * 		DBPassword="<password>"
	 */
	private String buildSQL() {
		StringBuffer buff = new StringBuffer();
		buff.append("execute \"GetSQLFileList\" ");
		buff.append("hostName=\"");
		buff.append(getHostName());
		buff.append("\", InstName=\"");
		buff.append(sql.getSqlinstance());
		buff.append("\", DBName=\"");
		buff.append(sql.getSqldbname());
		buff.append("\", group=\"");
		// A null group or file name is written as the text null, since StringBuffer.append writes
		// that for a null reference.
		buff.append(getGroupName());
		buff.append("\", file=\"");
		buff.append(getFileName());//fileName
		buff.append("\", DBUserName=\"");
		buff.append(sql.getDbusername());
		buff.append("\", DBPassword=\"");
		buff.append(sql.getDbpassword());
		buff.append("\"");
		return buff.toString();
	}

	public List getSQLFileList(IXMLManagementProvider provider, HandlerContext ctx) {
	    List sqlFileListList = new ArrayList();
	    // Clearing first keeps entries from an earlier call out of the map when the same command
	    // object is reused.
	    fileNameHm.clear();
	    SQLResult result = null;
		String sqlStatement = buildSQL();

           
		try {
			result = provider.queryDT(sqlStatement);
		} catch (RemoteException e) {
			BackupMessages bkMsg = ctx.getBackupMessages();
			// The message names the group and file, and the RemoteException is kept as the cause.
			throw new ProcessException(
					bkMsg.ERROR_OCCURS_WHEN_GETTING_SQLSERVER_FILE_INFORMATION +
					groupName +
					bkMsg.FILE_NAME +
					fileName,
					e);
		}

		//if success, convert the result to ...
		if (result.getError() == null) {
			// success
			DataTable table = (DataTable) result.getValue();
			Util.printRows(table);
			// Zero rows is reported as a missing group or file, with a null name printed as empty;
			// for database Sales, no group and file data1 the message contains Sales: ':data1'.
			if (table.getRows().getCount() == 0) {
				// nothing found, the group or file doesn't exist in the database
				RestoreMessages restMsg = ctx.getRestoreMessages();
				throw new ProcessException(
						restMsg.COMMAND_FAILED + " " +
						sql.getSqldbname() + ": '" +						
						(groupName ==null? "" : groupName) + 
						":" +
						(fileName == null? "" : fileName) + 
						"' " + 
						restMsg.DOES_NOT_EXIST_IN_DATABASE);
			}	
			DataRowCollection rows = table.getRows();
            // for each row we got an object
      		IEnumerator enumerator = rows.getEnumerator();
      		while(enumerator.MoveNext()) {
      			DataRow row = (DataRow) enumerator.getCurrent();
      			SQLFileList sqlFileList = row2RealObject(row);
      			// use lower case file name as key
      			fileNameHm.put(sqlFileList.getName().toLowerCase(), sqlFileList);
      			sqlFileListList.add(sqlFileList);
      		}
		} 
		// An error result skips the conversion and returns the empty list without throwing.
		return sqlFileListList;
	}

	private SQLFileList row2RealObject (DataRow row) {
		SQLFileList sqlFileList = new SQLFileList();
      	sqlFileList.setGroupName((String)row.getItem("GroupName"));
      	sqlFileList.setName((String)row.getItem("Name"));
      	sqlFileList.setPath((String)row.getItem("Path"));
      	sqlFileList.setUndo((String)row.getItem("Undo"));
      	sqlFileList.setSize((String)row.getItem("Size"));
      	sqlFileList.setType((Integer)row.getItem("Type"));
      	sqlFileList.setIsChosen((Integer)row.getItem("IsChosen"));
      	return sqlFileList;
	}
	/**
	 * @return Returns the fileName.
	 */
	public String getFileName() {
		return fileName;
	}
	/**
	 * @return Returns the groupName.
	 */
	public String getGroupName() {
		return groupName;
	}
	/**
	 * @return Returns the hostName.
	 */
	public String getHostName() {
		return hostName;
	}
	/**
	 * @return Returns the sql.
	 */
	public CLISQLServer getSql() {
		return sql;
	}
	/**
	 * @return 返回 fileNameHm。
	 */
	public HashMap getFileNameHm() {
		return fileNameHm;
	}
}
