/*
 * Reads backup log messages through a socket log session, registers itself to be notified as new
 * messages arrive, and turns each fetched batch into a result table that it pushes to a callback
 * controller. register calls init, which logs on, opens a view filtered by job id, and keeps the
 * returned file id. getMessage then pages through that view using the three reusable pairs in
 * msgParms. startNum counts the messages already read, so each notification fetches only the lines
 * between startNum and the total the backend reports. setJobID has to come before register,
 * because init copies jobID into the view filter.
 */
package com.ca.brightstor.arcserve.provider.queue.socketImpl;

import cai.arcserve.backend.logger.ASLOG;
import cai.arcserve.backend.logger.CBQuery;
import cai.arcserve.backend.logger.LogMessageCB_BUF;
import cai.comm.ClientComm;
import cai.comm.ExdrBusyException;
import cai.comm.SessionComm;
import cai.lang.PVector;
import cai.lang.PairIntChar;
import cai.lang.PairIntInt;
import cai.lang.SString;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.exception.ProviderException;
import com.ca.brightstor.arcserve.management.xml.XMLProviderMetaData;
import com.ca.brightstor.arcserve.provider.queue.data.JobLog;
import com.ca.brightstor.arcserve.provider.queue.data.Log;
import com.ca.brightstor.arcserve.xmlmanagementprovider.CallBackController;
import com.ca.brightstor.arcserve.xmlmanagementprovider.socket.AbstractBackendCallBack;

import java.util.ArrayList;
import java.util.Vector;

import org.apache.log4j.Category;

public class ActivityLogCallBack extends AbstractBackendCallBack {
	/**
	 * Status codes. OK is compared against the logon status, and the other two are only assigned
	 * inside getMessage.
	 */
	private static final int OK = 0;
	private static final int EXDRBUSYEXCEPTION = -1;
	private static final int EXCEPTION = -2;

	/**
	 * QUERY_VIEW and QUERY_MESSAGE are the command codes passed to query.Command. The QPAIR_
	 * values are the keys of the pairs sent with those commands.
	 */
	private static final Integer QUERY_VIEW = new Integer(2);
	private static final Integer QPAIR_FILENAME = new Integer(0);
	private static final Integer QPAIR_FROM_JOBID = new Integer(1);

	private static final Integer QPAIR_SESSION_ID = new Integer(3);
	private static final Integer QPAIR_START_TIME = new Integer(5);
	private static final Integer QPAIR_END_TIME = new Integer(6);

	private static final Integer QPAIR_ISMONITORED = new Integer(7);
	private static final Integer QPAIR_NUMBER_OF_QUERY = new Integer(8);
	private static final Integer QPAIR_REFERENCE = new Integer(9);
	private static final Integer QPAIR_START_LINE = new Integer(10);
	private static final Integer QUERY_MESSAGE = new Integer(4);
	private CallBackController centralCallBackController;
	/**
	 * Number of messages fetched so far. The next notification starts reading from this line, and
	 * getMessage rejects any start beyond it.
	 */
	private int startNum = 0;
	private Category log = Category.getInstance(this.getClass());
	private PairIntChar namePair;
	private PairIntInt monitorPair;
	private PairIntInt startTimePair;
	private PairIntInt endTimePair;
	private PairIntInt startJobIDPair;
	private PairIntInt sessionIDPair;
	/**
	 * Holds idPair, startLinePair and numOfMessagesPair in that order. getMessage overwrites their
	 * values in place on every call instead of building new pairs.
	 */
	private Vector msgParms;
	private PairIntInt startLinePair;
	private PairIntInt numOfMessagesPair;
	private PairIntInt idPair;

	private Integer fileID;

	private CBQuery query;

	private SessionComm logSessComm;

	private String host;

	private String user;

	private String pass;

	private ClientComm logClientComm;

	private QueueSocketProvider resolver;

	/**
	 * A value of -1 selects all jobs: convert then emits one JobLog row per message. Any other
	 * value makes convert emit a single Log row holding all of that job's messages.
	 */
	private Integer jobID = new Integer(-1);
	private int counter;
	private Integer qHandle = null;

	public ActivityLogCallBack(CallBackController centralCallBackController, String host, String user, String pass,
			ClientComm logClientComm, QueueSocketProvider resolver) {
		this.logClientComm = logClientComm;
		this.host = host;
		this.user = user;
		this.pass = pass;
		this.centralCallBackController = centralCallBackController;
		this.resolver = resolver;
		msgParms = new Vector();
		idPair = new PairIntInt(QPAIR_REFERENCE, null);
		msgParms.addElement(idPair);
		startLinePair = new PairIntInt(QPAIR_START_LINE, null);
		msgParms.addElement(startLinePair);
		numOfMessagesPair = new PairIntInt(QPAIR_NUMBER_OF_QUERY, null);
		msgParms.addElement(numOfMessagesPair);

	}

	public ClientComm getClientSession() {
		return logClientComm;
	}

	/**
	 * Element 1 of the notification holds the backend's running message count, and only the unread
	 * tail is requested. For example, with startNum 10 and a count of 15, getMessage(10, 5) is
	 * called. A null result, which follows a busy or other caught failure, drops this notification
	 * without notifying anyone.
	 */
	public synchronized void runImpl(String header, Object data) {
		Vector message = (Vector) data;
		int endNum = (Integer) message.elementAt(1);
		log.debug("Backend Notify: " + endNum + " logs for Job: " + jobID);
		log.debug("Log call back header: " + header);

		SQLResult result = getMessage(startNum, endNum - startNum);
		if (result == null) return;
		try {
			centralCallBackController.invoke("DATA_ADD", result);
		} catch (Exception e) {
			log.error("Error in invoke activity log call back on client!\n" + e);
			throw new ProviderException(e);
		}
	}

	public void init() {
		Vector viewParams = new Vector();

		namePair = new PairIntChar(QPAIR_FILENAME, "BrightStor.log");
		monitorPair = new PairIntInt(QPAIR_ISMONITORED, new Integer(1));
		startTimePair = new PairIntInt(QPAIR_START_TIME, new Integer(-1));
		endTimePair = new PairIntInt(QPAIR_END_TIME, new Integer(-1));
		startJobIDPair = new PairIntInt(QPAIR_FROM_JOBID, jobID);
		sessionIDPair = new PairIntInt(QPAIR_SESSION_ID, new Integer(-1));

		viewParams.addElement(namePair);
		viewParams.addElement(monitorPair);
		viewParams.addElement(startTimePair);
		viewParams.addElement(endTimePair);
		viewParams.addElement(startJobIDPair);

		try {
			// Steps must run in this order: open the session, log on, check the connection, then
			// bind the query to the log connection. Any failure is only logged, which leaves query
			// or fileID unset; register's getHandle call then throws, and register catches it.
			logSessComm = logClientComm.openSessionXDR("logclnt", host);
			ASLOG aslog = new ASLOG(logSessComm);
			aslog.constructor(host, user, new SString(pass));
			Integer logonStatus = aslog.getConnected();
			if (logonStatus.intValue() != OK) throw new Exception("Error in open ASlog!");
			Integer conn = aslog.getLogConn();
			query = new CBQuery(logSessComm);

			query.constructor(conn);
			// The id returned for the view is later sent as the reference pair of each message
			// request.
			fileID = query.Command(QUERY_VIEW, viewParams);
		} catch (Exception e) {
			log.error("Fail to init log backend! " + e);
		}

	}

	/**
	 * Returns the handle bound to this callback, or null if no registration has succeeded yet.
	 */
	public Integer register() {

		try {
			init();
			qHandle = query.getHandle();
			// Binding the handle to this object routes later backend notifications to runImpl.
			logSessComm.registerObject(qHandle, this);
			log.debug("registry log call back:" + qHandle + "@JobID: " + jobID);

		} catch (Exception ex) {
			log.error("Fail to registry log call back for: " + jobID);

		}

		return qHandle;
	}

	/**
	 * The first two elements of the reply are skipped, so a reply of size n carries n-2 messages.
	 * For a single job, messages a, b and c become one Log row with the text "a\r\nb\r\nc\r\n". An
	 * empty reply gives no rows when all jobs are selected, and one Log with an empty message for
	 * a single job.
	 */
	private SQLResult convert(PVector pv) {
		Vector message = pv.value;
		int size = message.size();

		ArrayList logs = new ArrayList();
		SQLResult result = new SQLResult();
		StringBuffer sb = new StringBuffer();
		for (int k = 2; k < size; k++) {
			LogMessageCB_BUF msg = (LogMessageCB_BUF) message.elementAt(k);
			if (jobID.intValue() == -1) {
				JobLog log = new JobLog();
				log.setJobID(msg._job_id);
				log.setMessage(msg._message);
				log.setMessageID(msg._message_id);
				log.setMessageTime(msg._message_time.getTime());
				log.setMessageType(msg._message_type);
				log.setSeverity(msg._severity);
				log.setStripingID(msg._striping_id);
				logs.add(log);
			} else {
				sb.append(msg._message).append("\r\n");

			}
		}
		if (jobID.intValue() != -1) {
			Log log = new Log();
			log.setJobID(jobID);
			log.setMessage(sb.toString());

			logs.add(log);
		}

		result.setValue(logs.iterator());
		return result;

	}

	public synchronized SQLResult getMessage() {
		return getMessage(0, startNum);

	}

	/**
	 * start may equal startNum, which reads only new lines, but may not exceed it. Synchronization
	 * stops concurrent callers from overwriting the shared pairs in the middle of a request.
	 */
	public synchronized SQLResult getMessage(int start, int num) {
		if (start > startNum) { throw new ProviderException("error in getMessage: start is out of the range of "
				+ "current log! "); }
		int ret = OK;
		PVector pV = new PVector();
		SQLResult result = null;
		try {
			idPair.second = fileID;
			startLinePair.second = new Integer(start);
			numOfMessagesPair.second = new Integer(num);
			log.debug("FileID is " + fileID + " jobID@" + jobID);
			log.debug("Start is " + start);
			log.debug("Num is " + num);
			query.Command(QUERY_MESSAGE, msgParms, pV);

			// Both branches give the same result: startNum becomes start plus the number of
			// messages actually returned, whatever num asked for. For example, start 10 with 5
			// returned gives 15.
			if (start + num - 1 > startNum)
				startNum = start + (pV.value.size() - 2);
			else
				startNum = start + (pV.value.size() - 2);

			result = convert(pV);
			String flag = "";
			try {
				// The flag picks the table layout, JobLogs when all jobs are selected and Log for
				// a single job.
				if (jobID.intValue() == -1)
					flag = "JobLogs";
				else
					flag = "Log";
				result = resolver.CreateResultTable(flag,
						resolver.getMetaData(), XMLProviderMetaData.UNIX, resolver, result);

				log.debug((pV.value.size() - 2) + " log(s) returned for job " + jobID);

			} catch (Exception e1) {
				throw new ProviderException("error in convert log to datatable! " + e1);
			}

		} catch (ExdrBusyException ebe) {
			log.error("LogData getMessages() -- caught exdrbusyexception", ebe);
			ret = EXDRBUSYEXCEPTION;

		} catch (ProviderException pe) {
			log.error("LogData getMessages() -- caught exception", pe);
			throw pe;

		} catch (Exception ex) {
			log.error("LogData getMessages() -- caught exception", ex);
			ret = EXCEPTION;

		}
		return result;
	}

	/**
	 * convert and getMessage also read jobID on each call, so changing it later changes how rows
	 * are built, but not which job the view filters.
	 */
	public void setJobID(int jobID) {

		this.jobID = new Integer(jobID);
	}
}
