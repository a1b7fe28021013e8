/*
 * Asks a host for a job's status by sending the BrowseJobStatus command through an XML management
 * provider, then waits until the job reaches a stopping state. execute builds the command from
 * host and jobNO and registers a call-back that copies Status and LastResult from the first
 * returned row into shared fields. It then polls those fields every 100 ms. Callers set host and
 * jobNO first and read the status and result getters after execute returns.
 */
package com.ca.brightstor.arcserve.provider.command.command;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.IEnumerator;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.AbstractCallBack;
import com.ca.brightstor.arcserve.management.ICallBack;
import com.ca.brightstor.arcserve.provider.common.code.GC_JobResult;
import com.ca.brightstor.arcserve.provider.common.code.GC_JobStatus;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.rmi.RemoteException;

import org.apache.log4j.Logger;

//Command:BrowseJobStatus
public class WaitJobStatusCommand {
	/**
	 * Kept in a field so the same call-back instance handed to queryDT can later be passed to
	 * stopCallBack.
	 */
	private ICallBack callback = null;

	private String host = null;

	private Integer jobNO = null;

	/**
	 * Written by the call-back and read by the polling loop in execute; both stay null until a row
	 * or a corrupt-data header arrives.
	 */
	private GC_JobStatus jobStatus = null;
	private GC_JobResult jobResult = null;

	private static Logger logger = Logger
			.getLogger(WaitJobStatusCommand.class);

	public WaitJobStatusCommand() {
	}

	public void execute(IXMLManagementProvider provider){
		String sql = buildSQL();
		SQLResult result = null;
		try {
			callback = new AbstractCallBack() {
				public Object invoke(String header, SQLResult result) {
					// Marking both values UNKNOWN on corrupt data lets the polling loop stop
					// instead of waiting for a row that never comes.
					if (header == "DATA_GET_CORRUPT") {
						logger.debug("lijji01 failed in browse job status with unknown exception");
						jobStatus = GC_JobStatus.UNKNOWN;
						jobResult = GC_JobResult.UNKNOWN;
						return null;
					}
					DataTable dt = (DataTable) result.getValue();
					IEnumerator enumerator = dt.getRows().getEnumerator();
					// Only the first row is read; an empty table leaves both fields unchanged, so
					// the loop keeps waiting.
					if (enumerator.MoveNext()) {
						DataRow row = (DataRow) enumerator.getCurrent();
						jobStatus = (GC_JobStatus) row.getItem("Status");
						jobResult = (GC_JobResult) row.getItem("LastResult");
					}
					return null;
				}
			};
			result = provider.queryDT(sql, callback);
			// a query that failed starts no call-back to wait for
			while (result.getError() == null) {
				Thread.sleep(100);
				
				if (jobStatus != null) {
					// The loop stops only on HOLD, DONE or UNKNOWN with a result other than
					// ACTIVE; for example, DONE with result ACTIVE keeps polling.
					if (jobStatus.equals(GC_JobStatus.HOLD)
							|| jobStatus.equals(GC_JobStatus.DONE)
							|| jobStatus.equals(GC_JobStatus.UNKNOWN)) {
						if (!jobResult.equals(GC_JobResult.ACTIVE)) {
							break;
						}
					} else if (jobStatus.equals(GC_JobStatus.ACTIVE)) {
						continue;
					} else if (jobStatus.equals(GC_JobStatus.READY)) {
						continue;
					} else {
						continue;
					}
				} else {
					continue;
				}
			}

			// Runs both after a normal stop and when the query reports an error; any failure here
			// is only printed, so execute still returns normally.
			try {
				provider.stopCallBack(callback);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (result.getError() != null) {
				return;
			}
		} catch (RemoteException e) {

			e.printStackTrace();
		}catch (InterruptedException e) {
		
			e.printStackTrace();
		}
		
	}

	private String buildSQL() {

		StringBuffer buff = new StringBuffer();

		// With host "srv1" and jobNO 7 this yields: execute "BrowseJobStatus" Host="srv1",JobNO=7
		buff.append("execute ").append("\"BrowseJobStatus\" ");
		buff.append("Host=");
		buff.append("\"").append(getHost()).append("\"");

		buff.append(",");
		buff.append("JobNO=");
		// StringBuffer appends a null jobNO (or host above) as the text "null", so unset values
		// are not rejected here.
		buff.append(getJobNO());

		return buff.toString();
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getHost() {
		return host;
	}

	public Integer getJobNO() {
		return jobNO;
	}

	public void setJobNO(Integer jobNO) {
		this.jobNO = jobNO;
	}

	public GC_JobResult getJobResult() {
		return jobResult;
	}

	public void setJobResult(GC_JobResult jobResult) {
		this.jobResult = jobResult;
	}

	public GC_JobStatus getJobStatus() {
		return jobStatus;
	}

	public void setJobStatus(GC_JobStatus jobStatus) {
		this.jobStatus = jobStatus;
	}
}
