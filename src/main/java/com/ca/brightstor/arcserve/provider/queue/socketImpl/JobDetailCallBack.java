/*
 * Turns job status notifications, each a vector of field-id/value pairs, into updates of one
 * cached job record. After each batch it builds a one-row job detail table and pushes it to the
 * callback controller as an update. Status in jr persists across notifications, so a field absent
 * from a batch keeps its earlier value, and ids with no matching case are ignored. getJobDetail
 * rebuilds a table from the last cached row for callers that ask instead of waiting. toHexString
 * formats the tape id shown in the destination text.
 */
package com.ca.brightstor.arcserve.provider.queue.socketImpl;

import cai.comm.ClientComm;
import cai.lang.Time;
import cai.util.Debug;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.exception.ProviderException;
import com.ca.brightstor.arcserve.management.xml.XMLProviderMetaData;
import com.ca.brightstor.arcserve.provider.common.CodeUtil;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.provider.common.code.GC_JobPhase;
import com.ca.brightstor.arcserve.provider.queue.data.JobDetail;
import com.ca.brightstor.arcserve.xmlmanagementprovider.CallBackController;
import com.ca.brightstor.arcserve.xmlmanagementprovider.socket.AbstractBackendCallBack;
import com.objectspace.jgl.Pair;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import org.apache.log4j.Category;

public class JobDetailCallBack extends AbstractBackendCallBack {
	public Category log = Category.getInstance(this.getClass());

	/**
	 * Field ids, carried as the first element of each notification pair and matched in runImpl's
	 * switch.
	 */
	public static final int ASP_FILENAME = 1;
	public static final int ASP_FILESIZE = 2;
	public static final int ASP_BYTESWRITTEN = 3;
	public static final int ASP_PHASE = 4;
	public static final int ASP_NODENAME = 5;
	public static final int ASP_SESSION = 6;
	public static final int ASP_TAPEBYTES = 7;
	public static final int ASP_STATUS = 8;
	public static final int ASP_STATUSLINE = 9;
	public static final int ASP_SOURCEMEDIA = 10;
	public static final int ASP_SOURCEPATH = 11;
	public static final int ASP_SOURCESIZE = 12;
	public static final int ASP_DESTPATH = 13;
	public static final int ASP_EXECTIME = 14;
	public static final int ASP_LASTRESULT = 15;
	public static final int ASP_PERCENTDONE = 16;
	public static final int ASP_TOTALFILES = 17;
	public static final int ASP_KBFROMTAPE = 18;
	public static final int ASP_ESTKBYTES = 19;
	public static final int ASP_BACKUPTIME = 20;
	public static final int ASP_REMAININGTIME = 21;
	public static final int ASP_JOBTYPE = 22;
	public static final int ASP_STARTTIME = 23;
	public static final int ASP_ENDTIME = 24;
	public static final int ASP_NODECOUNT = 25;
	public static final int ASP_TAPENAME = 26;
	public static final int ASP_TAPEID = 27;
	public static final int ASP_TAPESESSION = 28;
	public static final int ASP_TAPESERIAL = 29;
	public static final int ASP_VOLUMES_MISSED = 30;
	public static final int ASP_TAPESEQ = 31;
	public static final int ASP_FILES_MISSED = 32;
	public static final int ASP_NODES_MISSED = 33;
	public static final int ASP_STRIPE_STATUS = 34;
	public static final int ASP_STRIPEID = 35;
	public static final int ASP_ESTFILES = 36;
	public static final int ASP_KBTOTARGET = 37;
	public static final int ASP_KBTOTAPE = 38;
	public static final int ASP_NODEADDRESS = 39;
	public static final int ASP_COMMAND = 40;
	public static final int ASP_KBFROMTARGET = 41;
	public static final int ASP_XFERSIZE = 42;
	public static final int ASP_JOBPHASE = 43;
	public static final int ASP_LONGFILESIZE = 46;
	public static final int ASP_QUEUE_STATUS = 51;
	public static final int ASP_JOB_STATUS = 52;
	public static final int ASP_JOB_DELETE = 53;
	public static final int ASP_JOB_ADD = 54;
	public static final int ASP_JOB_MODIFY = 55;
	public static final int ASP_JOB_ID = 56;
	public static final int ASP_STRIPE_ID = 57;
	public static final int ASP_HOST_ID = 58;
	public static final int ASP_JOB_RUN_STATE = 59;

	/**
	 * Holds the accumulated status across notifications. destroy sets it to null, so runImpl must
	 * not run afterwards, since it dereferences jr.
	 */
	JobRecord jr = new JobRecord();

	// for standard stats
	long serverTimeDelta;
	long sourceSize = 0;
	String sourceFilePath = null;
	String sourceFileName = null;
	String destination = null;
	int percentDone = 0;
	long estFiles = 0;
	long totalFiles = 0;
	int xferSize = 0;
	double MBToTarget = 0;
	double MBFromTarget = 0;
	double MBToTape = 0;
	double MBFromTape = 0;
	double MBProcessed = 0;
	double MBEstimated = 0;
	long elapsedTime = -1;

	/**
	 * The single latest row. runImpl and getJobDetail share it, and both are synchronized.
	 */
	ArrayList result = new ArrayList();
	SQLResult jobs = new SQLResult();
	ClientComm theClientComm;

	QueueSocketProvider resolver;
	CallBackController centralCallBackController;

	public JobDetailCallBack(CallBackController centralCallBackController, ClientComm theClientComm,
			QueueSocketProvider resolver) {
		this.centralCallBackController = centralCallBackController;
		this.theClientComm = theClientComm;
		this.resolver = resolver;
	}

	public ClientComm getClientSession() {
		return theClientComm;
	}

	/**
	 * Before any notification the list is empty, so the conversion gets no rows. Conversion
	 * failures are wrapped in ProviderException.
	 */
	public synchronized DataTable getJobDetail() {
		SQLResult ret = new SQLResult();
		try {
			ret.setValue(result.iterator());
			ret = resolver.CreateResultTable("JobDetail", resolver.getMetaData(),
					XMLProviderMetaData.UNIX, resolver, ret);
			ProviderUtil.printRows(log, (DataTable) ret.getValue());
			return (DataTable) ret.getValue();
		} catch (Exception e1) {
			throw new ProviderException("error in get jobDetail to datatable from cache! \n" + e1);
		}
	}

	public void clearMonitorStat() {
		sourceSize = 0;
		sourceFilePath = null;
		sourceFileName = null;
		destination = null;
		percentDone = 0;
		estFiles = 0;
		totalFiles = 0;
		xferSize = 0;
		MBToTarget = 0;
		MBFromTarget = 0;
		MBToTape = 0;
		MBFromTape = 0;
		MBProcessed = 0;
		MBEstimated = 0;
		elapsedTime = -1;
	}

	/**
	 * Data that is not a Vector is ignored. Each element must be a Pair whose first value is an
	 * Integer, or a ClassCastException leaves the loop.
	 */
	public synchronized void runImpl(String header, Object data) {
		log.debug("Backend notify: " + header);
		int phaseID = -1;

		if (data instanceof Vector) {
			for (Enumeration e = ((Vector) data).elements(); e.hasMoreElements();) {
				Pair p = (Pair) e.nextElement();
				int field_id = ((Integer) p.first).intValue();
				switch (field_id) {
					case ASP_FILENAME:
						// A new file name resets xferSize to 0, so the transfer size of the
						// previous file does not carry over.
						jr.status.sourceFileName = (String) p.second;
						jr.status.xferSize = 0;
						break;
					case ASP_FILESIZE:
						// Some entries carry a string here. The failed cast is swallowed and the
						// previous size is kept.
						try {
							jr.status.sourceSize = (int) (((Integer) (p.second)).intValue());
						} catch (ClassCastException cce) {
							// skip for those log entries carrying string data
						}
						break;
					case ASP_PHASE:
					case ASP_JOBPHASE:
						// Both phase ids set the same phaseID, which CodeUtil later converts for
						// the row.
						phaseID = ((Integer) (p.second)).intValue();
						if (jr.status.phaseID != -1) {
							if ((phaseID != jr.status.phaseID) && (phaseID != 5))
							{
							}
						} else if (phaseID == 6) {
						}

						jr.status.phaseID = phaseID;
						break;
					case ASP_NODENAME:
						jr.status.node = (String) p.second;
						break;
					case ASP_SESSION:
						jr.status.session = (Integer) p.second;
						break;
					case ASP_SOURCEPATH:
						jr.status.sourceFilePath = (String) p.second;
						break;
					case ASP_DESTPATH:
						jr.status.destination = (String) p.second;
						break;
					case ASP_PERCENTDONE:
						jr.status.percentDone = ((Integer) p.second).intValue();
						// Clamped to the range 0..100: 130 becomes 100, and -5 becomes 0.
						if (jr.status.percentDone < 0)
							jr.status.percentDone = 0;
						if (jr.status.percentDone > 100)
							jr.status.percentDone = 100;
						log.debug("----- percent = " + jr.status.percentDone);
						break;
					case ASP_TOTALFILES:
						jr.status.totalFiles = ((Integer) p.second).intValue();
						break;
					case ASP_KBFROMTAPE:
						// Kilobytes become megabytes by dividing by 1024, so 2048 gives 2.0. The
						// same conversion applies to the other KB fields.
						jr.status.MBFromTape = (double) ((Integer) (p.second)).intValue() / 1024;
						break;
					case ASP_ESTKBYTES:
						jr.status.MBEstimated = (double) ((Integer) (p.second)).intValue() / 1024;
						break;
					case ASP_BACKUPTIME:
						// Seconds are multiplied by 1000. A value of zero also clears the four
						// transfer counters.
						jr.status.activeTime = (long) ((Integer) p.second).intValue() * 1000;
						if (jr.status.activeTime == 0) {
							jr.status.MBToTarget = 0;
							jr.status.MBFromTarget = 0;
							jr.status.MBToTape = 0;
							jr.status.MBFromTape = 0;
						}
						break;
					case ASP_STARTTIME:
						jr.status.startTime = new Date(((Time) p.second).getTime());
						// A new start time sets activeTime to -1 until the next backup-time field
						// arrives.
						jr.status.activeTime = -1;
						break;
					case ASP_TAPENAME:
						jr.status.tapeName = (String) p.second;
						break;
					case ASP_TAPEID:
						jr.status.tapeID = (Integer) p.second;
						break;
					case ASP_TAPESESSION:
						jr.status.tapeSession = (Integer) p.second;
						break;
					case ASP_TAPESERIAL:
						jr.status.tapeSerial = (Integer) p.second;
						break;
					case ASP_TAPESEQ:
						jr.status.tapeSeq = (Integer) p.second;
						break;
					case ASP_ESTFILES:
						jr.status.estFiles = ((Integer) p.second).intValue();
						break;
					case ASP_KBTOTARGET:
						jr.status.MBToTarget = (double) ((Integer) (p.second)).intValue() / 1024;
						break;
					case ASP_KBTOTAPE:
						jr.status.MBToTape = (double) ((Integer) (p.second)).intValue() / 1024;
						break;
					case ASP_NODEADDRESS:
						jr.status.nodeAddress = (String) p.second;
						break;
					case ASP_KBFROMTARGET:
						jr.status.MBFromTarget = (double) ((Integer) (p.second)).intValue() / 1024;
						break;
					case ASP_XFERSIZE:
						jr.status.xferSize = (Integer) p.second;
						break;
					case ASP_LONGFILESIZE:
						// The long size overwrites any int size set by ASP_FILESIZE earlier in the
						// same batch.
						jr.status.sourceSize = ((Long) (p.second)).longValue();
						break;
					case ASP_JOB_STATUS:
						jr.status.resultID = (Integer) p.second;
						break;
					default:
						break;
				}
			}
			JobDetail job = new JobDetail();
			// String concatenation prints a missing node or address as "null".
			job.setSource(jr.status.node + "(IP:" + jr.status.nodeAddress + ")");
			// The text takes the form name[id:hex,seq:n,session:n], with missing parts left empty.
			// A tape id of 171 appears as id:00AB.
			job.setDestination(
					(jr.status.tapeName == null ? "" : jr.status.tapeName) + "["
							+ "id:"
							+ (jr.status.tapeID == null ? "" : toHexString(jr.status.tapeID
									.intValue(), 4, true)) + ",seq:"
							+ (jr.status.tapeSeq == null ? "" : jr.status.tapeSeq.toString()) + ",session:"
							+ (jr.status.tapeSession == null ? "" : jr.status.tapeSession.toString()) + "]");

			// Elapsed and remaining times are divided by 1000 before they are stored. Processed MB
			// is taken from MBFromTarget.
			job.setElapsedTime(jr.status.getsElapsedTime() / 1000);
			job.setFileName(jr.status.sourceFileName);
			job.setFileSize(jr.status.sourceSize);
			job.setMbEstimated(jr.status.MBEstimated);
			job.setMbProcessed(jr.status.MBFromTarget);
			job.setMbSpeed(jr.status.MBPerMinute());
			job.setPhase(CodeUtil.convertFromUnixCode(GC_JobPhase.class, jr.status.phaseID));
			job.setTotalFiles(jr.status.totalFiles);
			job.setSessionProgress(jr.status.percentDone);
			job.setRemainTime(jr.status.getsRemainingTime() / 1000);

			// The cache is replaced with the single new row, so getJobDetail always sees the
			// latest status.
			result.clear();
			result.add(job);
			jobs.setValue(result.iterator());

			try {
				// Table conversion and controller notification each log their failure and rethrow
				// it as a ProviderException.
				jobs = resolver.CreateResultTable("JobDetail", resolver.getMetaData(),
						XMLProviderMetaData.UNIX, resolver, jobs);
				ProviderUtil.printRows(log, (DataTable) jobs.getValue());
			} catch (Exception e1) {
				log.error("fail to convert to datatable ", e1);
				throw new ProviderException("error in convert jobDetail to datatable! \n" + e1);
			}

			try {

				centralCallBackController.invoke("DATA_UPDATE", jobs);
			} catch (Exception re) {
				log.error("fail to invoke job detail listern ", re);
				throw new ProviderException("error invoke the UI jobDetail listener! \n" + re);
			}

		}
	}

	public void destroy() {
		// Only jr is released here; the local string fields are merely cleared.
		Debug.out(1073741824, getClass().getName() + "destory(): Called");
		if (jr != null) {
			jr.destroy();
			jr = null;
		}
		if (sourceFilePath != null) {
			sourceFilePath = null;
		}
		if (sourceFileName != null) {
			sourceFileName = null;
		}
		if (destination != null) {
			destination = null;
		}
	}

	/**
	 * Emits the lowest hex digit first, shifting right by 4 bits each pass. It then pads with '0'
	 * up to len and reverses the buffer. For 171, the digits B and A give "BA", padding gives
	 * "BA00", and reversing gives "00AB". len is a minimum width only: 0x12345 with len 4 still
	 * gives "12345".
	 */
	public static String toHexString(int i, int len, boolean zeroPrefixed) {
		// 0x0000
		StringBuffer buf = new StringBuffer(len);
		int shift = 4;
		int radix = 1 << shift;
		int mask = radix - 1;
		do {
			// append chars as upper case
			buf.append(Character.toUpperCase(Character.forDigit(i & mask, radix)));
			// The unsigned shift makes negative input reach zero after eight digits, so the loop
			// ends.
			i >>>= shift;
		} while (i != 0);
		if (zeroPrefixed) {
			while (buf.length() < len)
				buf.append('0');
		}
		return buf.reverse().toString();
	}
}
