package com.ca.brightstor.arcserve.provider.queue.rpcImpl;

import com.ca.brightstor.arcserve.provider.common.JNIConstants;
import com.ca.brightstor.arcserve.provider.common.ProviderMessage;
import com.ca.brightstor.arcserve.provider.common.ProviderMessageKey;
import com.ca.brightstor.arcserve.provider.exception.ProviderException;
import com.ca.brightstor.arcserve.provider.queue.data.JobDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * The job queue and logs of the Windows backup server, through the native
 * library [mgmt].
 */
public class QueueJNI
	implements JNIConstants
{
	private static final Logger logger = Logger.getLogger(QueueJNI.class);

	/**
	 * Job number that lists every job of the queue
	 */
	private static final int ALL_JOBS = 0;

	static
	{
		System.loadLibrary("mgmt");

		logger.debug("DLL library [mgmt] loaded");
	}

	/**
	 * Native method to set the locale of the messages (job logs) it returns
	 * @param locale	locale name, as Locale.toString() gives it
	 * */
	private static native void setLocale(String locale);

	public static synchronized void setClinetLocale(Locale locale)
	{
		logger.debug("Calling native method [setLocale]");
		setLocale(locale == null ? Locale.getDefault().toString() : locale.toString());
		logger.debug("Returned from native method [setLocale]");
	}

	/**
	 * Native method to list the jobs of the queue
	 * @param server	primary server
	 * @param jobNo		the number of the job to list, ALL_JOBS for all
	 * @param list		ArrayList to receive the jobs (queue.data.Job)
	 * @return	0 ok, other fail
	 * */
	private static native int listJobs(String server, int jobNo, ArrayList list);

	/**
	 * @return the jobs of the queue, or null when they cannot be read
	 * */
	public static synchronized List listJobs(String server)
	{
		return listJobs(server, ALL_JOBS);
	}

	/**
	 * @return the job of that number (a list of one job, or empty), or null
	 * when the queue cannot be read
	 * */
	public static synchronized List listJobs(String server, int jobNo)
	{
		ArrayList result = new ArrayList();

		logger.debug("Calling native method [listJobs]");
		int ret = listJobs(server, jobNo, result);
		logger.debug("Returned " + ret + " from native method [listJobs]");

		if (ret != JNICALL_OK)
		{
			logger.error("Fail when calling native method [listJobs] = " + ret);
			return null;
		}
		return result;
	}

	/**
	 * Native method to read the monitor of a running job
	 * @param server	server name
	 * @param jobID		job ID
	 * @param detail	JobDetail to fill in
	 * @return	0 ok, other fail
	 * */
	private static native int getJobMonitor(String server, int jobID, JobDetail detail);

	public static synchronized JobDetail getJobMonitorInfo(String server, int jobID)
		throws ProviderException
	{
		JobDetail detail = new JobDetail();

		logger.debug("Calling native method [getJobMonitor]");
		int ret = getJobMonitor(server, jobID, detail);
		logger.debug("Returned " + ret + " from native method [getJobMonitor]");

		if (ret != JNICALL_OK)
		{
			logger.error("Fail when calling native method [getJobMonitor] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedReadJobMonitorInfo), null);
		}
		return detail;
	}

	/**
	 * Native method to read the log of a job
	 * @param list	ArrayList to receive the log text (one String)
	 * @return	0 ok, other fail
	 * */
	private static native int getJobLog(String server, String user, String password, int jobID, ArrayList list);

	public static synchronized String getJobLog(String server, String user, String password, int jobID)
		throws ProviderException
	{
		ArrayList result = new ArrayList();

		logger.debug("Calling native method [getJobLog]");
		int ret = getJobLog(server, user, password, jobID, result);
		logger.debug("Returned " + ret + " from native method [getJobLog]");

		if (ret != JNICALL_OK)
		{
			logger.error("Fail when calling native method [getJobLog] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedReadJobLog), null);
		}
		return result.isEmpty() ? "" : (String)result.get(0);
	}

	/**
	 * Native method to count the lines of the activity log
	 * @param start	first line to count from
	 * @return	the number of lines, negative on failure
	 * */
	private static native int countActivityLog(String server, String user, String password, int start);

	public static synchronized int getActivityLogLineCount(String server, String user, String password, int start)
		throws ProviderException
	{
		logger.debug("Calling native method [countActivityLog]");
		int ret = countActivityLog(server, user, password, start);
		logger.debug("Returned " + ret + " from native method [countActivityLog]");

		if (ret < 0)
		{
			logger.error("Fail when calling native method [countActivityLog] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedReadActivityLogAmount), null);
		}
		return ret;
	}

	/**
	 * Native method to read lines of the activity log
	 * @param start	first line
	 * @param count	number of lines
	 * @param list	ArrayList to receive the messages (queue.data.JobLog)
	 * @return	0 ok, other fail
	 * */
	private static native int getActivityLog(String server, String user, String password, int start, int count, ArrayList list);

	/**
	 * @return the messages, or null when the log cannot be read
	 * */
	public static synchronized List getActivityLog(String server, String user, String password, int start, int count)
	{
		ArrayList result = new ArrayList();

		logger.debug("Calling native method [getActivityLog]");
		int ret = getActivityLog(server, user, password, start, count, result);
		logger.debug("Returned " + ret + " from native method [getActivityLog]");

		if (ret != JNICALL_OK)
		{
			logger.error("Fail when calling native method [getActivityLog] = " + ret);
			return null;
		}
		return result;
	}

	/**
	 * Native method to notify the queue that an agent's part of a master job
	 * is done
	 * @return	0 ok, other fail
	 * */
	private static native int notifyQueue(String host, int masterJobID, int dummyJobID, String opaqueData, int retryCount);

	public static synchronized int notify(String host, int masterJobID, int dummyJobID, String opaqueData, int retryCount)
	{
		logger.debug("Calling native method [notifyQueue]");
		int ret = notifyQueue(host, masterJobID, dummyJobID, opaqueData, retryCount);
		logger.debug("Returned " + ret + " from native method [notifyQueue]");

		return ret;
	}

	/**
	 * Native method to submit a job script
	 * @param list	ArrayList to receive the number of the new job (Integer)
	 * @return	0 ok, other fail
	 * */
	private static native int submitJob(String domain, String server, String user, String password, String jobScript, ArrayList list);

	/**
	 * @return the number of the new job
	 * */
	public static synchronized int submitJobScript(String domain, String server, String user, String password, String jobScript)
		throws ProviderException
	{
		ArrayList result = new ArrayList();

		logger.debug("Calling native method [submitJob]");
		int ret = submitJob(domain, server, user, password, jobScript, result);
		logger.debug("Returned " + ret + " from native method [submitJob]");

		if (ret != JNICALL_OK)
		{
			logger.error("Fail when calling native method [submitJob] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedSubmitJob), null);
		}
		return ((Integer)result.get(0)).intValue();
	}

	/**
	 * Native method to read the script of a job
	 * @param list	ArrayList to receive the script (one String)
	 * @return	0 ok, other fail
	 * */
	private static native int readJobScript(String server, int jobNo, ArrayList list);

	public static synchronized String getJobScript(String server, int jobNo)
		throws ProviderException
	{
		ArrayList result = new ArrayList();

		logger.debug("Calling native method [readJobScript]");
		int ret = readJobScript(server, jobNo, result);
		logger.debug("Returned " + ret + " from native method [readJobScript]");

		if (ret != JNICALL_OK)
		{
			logger.error("Fail when calling native method [readJobScript] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedReadJobScript), null);
		}
		return (String)result.get(0);
	}
}
