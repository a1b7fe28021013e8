/*
 * Lists the sessions recorded on one tape by building a select on the session table, filtered by
 * tape id and tape name and optionally by session number, then running it through an
 * IXMLManagementProvider. getSessionInfo maps each returned row to a Session through
 * row2RealObject and returns them in a list. The two-argument constructor leaves the session
 * number null, which drops that filter.
 */
package com.ca.brightstor.arcserve.provider.command.command;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.BrightStor.DataModel.DataRowCollection;
import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.IEnumerator;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.provider.db.data.Session;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class GetSessionInfoCommand {
	/**
	 * select all 
	 * from "session" 
	 * where tapeid=1877 and tapename="FCImage01"
	 */
	private String tapeName;
	private Integer tapeId;
	/**
	 * Appended without quotes, so it is compared as the raw text given; for example, 3 yields
	 * sessionno=3.
	 */
	private String sessionNum = null;
	public GetSessionInfoCommand(Integer tapeId,String tapeName,String sessionNum){
		this.tapeId = tapeId;
		this.tapeName = tapeName;
		this.sessionNum = sessionNum;
	}
	public GetSessionInfoCommand(Integer tapeId,String tapeName){
		this(tapeId,tapeName,null);
	}
	
	private String buildSQL(){
		StringBuffer buff = new StringBuffer();
		//select all 
		//from "session" 
		//where tapeid=1877 and tapename="FCImage01"
		buff.append("select all from \"session\" where ");
		// tapeId is appended through string concatenation, so a null id becomes tapeid=null;
		// tapeName is wrapped in double quotes as given.
		buff.append("tapeid=" + tapeId);
		buff.append(" and tapename=\"" + tapeName + "\"");
		// For tapeId 12, tapeName T1 and sessionNum 3, the statement is select all from "session"
		// where tapeid=12 and tapename="T1" and sessionno=3.
		if(sessionNum != null)
		   buff.append(" and sessionno=" + sessionNum);
		return buff.toString();
	}
	
	public List getSessionInfo(IXMLManagementProvider provider){
	    List list = new ArrayList();
	    SQLResult result = null;
	    String sqlStatement = buildSQL();
		
		// A RemoteException is only printed; result stays null, and the null check below then
		// yields an empty list.
		try {
			result = provider.queryDT(sqlStatement);
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}

		//if success, convert the result to ...
		if (result != null && result.getError() == null) {
			// success
			DataTable table = (DataTable) result.getValue();
			Util.printRows(table);
			if (table.getRows().getCount() == 0) {
			}	
			DataRowCollection rows = table.getRows();
            // for each row we got an object
      		IEnumerator enumerator = rows.getEnumerator();
      		while(enumerator.MoveNext()) {
      			DataRow row = (DataRow) enumerator.getCurrent();
      			Session sqlFileList = row2RealObject(row);
      			list.add(sqlFileList);
      		}
		} 
		return list;
	}

	private Session row2RealObject (DataRow row) {
		Session session = new Session();
		// Times and the file count are read as Long, handles and ids as Integer, and the rest as
		// String; a column holding another type throws ClassCastException.
		session.setBackupEndTime((Long)row.getItem("BackupEndTime"));
		session.setBackupStartTime((Long)row.getItem("BackupStartTime"));
		session.setFiles((Long)row.getItem("Files"));
		session.setFlags((String)row.getItem("Flags"));
		session.setHandle((Integer)row.getItem("Handle"));
		session.setHost((String)row.getItem("Host"));
		session.setKbyetes((Integer)row.getItem("Kbyetes"));
		session.setMediaHandle((Integer)row.getItem("MediaHandle"));
		session.setMethod((String)row.getItem("Method"));
		session.setName((String)row.getItem("Name"));
		session.setNumber((String)row.getItem("Number"));
		session.setSerialNumber((String)row.getItem("SerialNumber"));
		session.setSourcePath((String)row.getItem("SourcePath"));
		session.setStatus((String)row.getItem("Status"));
		session.setTapeId((Integer)row.getItem("TapeId"));
		session.setTapeName((String)row.getItem("TapeName"));
		session.setTapeSequence((Integer)row.getItem("TapeSequence"));
		session.setType((String)row.getItem("Type"));
		return session;
	}
	
	
	
	//--------------------------------- For Test ---------------------------------		
	public static void main(String[] argv) {
	}
}
