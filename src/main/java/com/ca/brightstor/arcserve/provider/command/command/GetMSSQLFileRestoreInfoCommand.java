/*
 * Looks up restore details for one SQL Server file path by sending a query string through the
 * management provider and turning each returned row into an MSSQLFileRestoreInfo.
 * getMSSQLFileRestoreInfo builds the statement from the path given at construction, runs it with
 * queryDT and maps each row with row2RealObject.
 */
package com.ca.brightstor.arcserve.provider.command.command;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.BrightStor.DataModel.DataRowCollection;
import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.IEnumerator;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.provider.command.restore.RestoreMessages;
import com.ca.brightstor.arcserve.provider.common.EncUtil;
import com.ca.brightstor.arcserve.provider.db.data.MSSQLFileRestoreInfo;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class GetMSSQLFileRestoreInfoCommand {

	private String path;

	public GetMSSQLFileRestoreInfoCommand(String path) {
		this.path = path;
	}

	/**
	 * For a path P the result reads execute "GetMSSQLFileRestoreInfo" Path="X", where X is P after
	 * EncUtil.getJobBuffer(P, false).
	 */
	private String buildSQL() {
		StringBuffer buff = new StringBuffer();
		buff.append("execute \"GetMSSQLFileRestoreInfo\" ");
		buff.append("Path=\"");
		buff.append(EncUtil.getJobBuffer(path, false));
		buff.append("\"");
		return buff.toString();
	}

	public List getMSSQLFileRestoreInfo(
			IXMLManagementProvider provider,
			HandlerContext ctx) {
		List list = new ArrayList();
		SQLResult result = null;
		String sqlStatement = buildSQL();
		try {
			result = provider.queryDT(sqlStatement);
		} catch (RemoteException e) {
			e.printStackTrace();
			// The remote failure is rethrown as ProcessException, so callers handle one failure
			// type.
			throw new ProcessException(e.toString());
		}

		// When the result carries an error, the block is skipped and an empty list comes back
		// without throwing. Only a successful query with no rows throws.
		if (result.getError() == null) {
			// success
			DataTable table = (DataTable) result.getValue();
			Util.printRows(table);
			if (table.getRows().getCount() == 0) {
				// nothing found, the path doesn't exist in the database
				RestoreMessages resMsg = ctx.getRestoreMessages();
				throw new ProcessException(
						resMsg.COMMAND_FAILED + " '" +
						path + "' " + resMsg.DOES_NOT_EXIST_IN_DATABASE);
			}
			DataRowCollection rows = table.getRows();
			// for each row we got an object
			IEnumerator enumerator = rows.getEnumerator();
			while (enumerator.MoveNext()) {
				DataRow row = (DataRow) enumerator.getCurrent();
				MSSQLFileRestoreInfo sqlFileList = row2RealObject(row);
				list.add(sqlFileList);
			}
		}
		return list;
	}
	
	/**
	 * Each column is cast directly, so a value of another type raises ClassCastException. Encoding
	 * is read as Integer, while the other columns are Strings.
	 */
	private MSSQLFileRestoreInfo row2RealObject(DataRow row) {
		MSSQLFileRestoreInfo sqlFileList = new MSSQLFileRestoreInfo();
		sqlFileList.setName((String) row.getItem("Name"));
		sqlFileList.setPath((String) row.getItem("Path"));
		sqlFileList.setSize((String) row.getItem("Size"));
		sqlFileList.setGroup((String) row.getItem("Group"));
		sqlFileList.setEncoding((Integer) row.getItem("Encoding"));
		return sqlFileList;
	}
}
