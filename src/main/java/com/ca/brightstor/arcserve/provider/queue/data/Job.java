package com.ca.brightstor.arcserve.provider.queue.data;

import com.ca.brightstor.arcserve.provider.common.ICode;
import com.ca.brightstor.arcserve.provider.common.ObjectKeyed;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;

import java.text.DateFormat;
import java.util.Date;

/**
 * One queue entry for a job. The key is host plus jobNum, and equals_key tests only that key.
 * equals also requires every other field to match, so it detects any change to the same job.
 */
public class Job implements ObjectKeyed 
{
	private String host;
	private int jobID;
	private int jobNum;
	private ICode status;
	private long execTime;
	private ICode jobType;
	private ICode lastResult;
	private String description;
	private String owner;
	private int taskID;
	
	/**
	 * @return 返回 taskID。
	 */
	public int getTaskID()
	{
		return taskID;
	}
	/**
	 * @param taskID taskID 要设置的 taskID。
	 */
	public void setTaskID(int taskID)
	{
		this.taskID=taskID;
	}
	/**
	 * @return 返回 description。
	 */
	public String getDescription()
	{
		return description;
	}
	/**
	 * @param description description 要设置的 description。
	 */
	public void setDescription(String description)
	{
		this.description=description;
	}
	/**
	 * @return 返回 execTime。
	 */
	public long getExecTime()
	{
		return execTime;
	}
	/**
	 * @param execTime execTime 要设置的 execTime。
	 */
	public void setExecTime(long execTime)
	{
		this.execTime=execTime;
	}
	/**
	 * @return 返回 host。
	 */
	public String getHost()
	{
		return host;
	}
	/**
	 * @param host host 要设置的 host。
	 */
	public void setHost(String host)
	{
		this.host=host;
	}
	/**
	 * @return 返回 jobID。
	 */
	public int getJobID()
	{
		return jobID;
	}
	/**
	 * @param jobID jobID 要设置的 jobID。
	 */
	public void setJobID(int jobID)
	{
		this.jobID=jobID;
	}
	/**
	 * @return 返回 jobNum。
	 */
	public int getJobNum()
	{
		return jobNum;
	}
	/**
	 * @param jobNum jobNum 要设置的 jobNum。
	 */
	public void setJobNum(int jobNum)
	{
		this.jobNum=jobNum;
	}
	/**
	 * @return 返回 jobType。
	 */
	public ICode getJobType()
	{
		return jobType;
	}
	/**
	 * @param jobType jobType 要设置的 jobType。
	 */
	public void setJobType(ICode jobType)
	{
		this.jobType=jobType;
	}
	/**
	 * @return 返回 lastResult。
	 */
	public ICode getLastResult()
	{
		return lastResult;
	}
	/**
	 * @param lastResult lastResult 要设置的 lastResult。
	 */
	public void setLastResult(ICode lastResult)
	{
		this.lastResult=lastResult;
	}
	/**
	 * @return 返回 owner。
	 */
	public String getOwner()
	{
		return owner;
	}
	/**
	 * @param owner owner 要设置的 owner。
	 */
	public void setOwner(String owner)
	{
		this.owner=owner;
	}
	/**
	 * @return 返回 status。
	 */
	public ICode getStatus()
	{
		return status;
	}
	/**
	 * @param status status 要设置的 status。
	 */
	public void setStatus(ICode status)
	{
		this.status=status;
	}
	
	
	// 判断作业是否相等
	// 当Host、JobNum相等时就认为是同一个作业
	public boolean equals_key(Object obj)
	{
	    if (obj == null)
	    {
	        return false;
	    }
	    
	    if (!(obj instanceof Job))
	    {
	        return false;
	    }
	    
	    Job job = (Job)obj;
	    return ProviderUtil.ObjectEquals(host, job.host) && jobNum == job.jobNum;
	}
		
				
	public boolean equals(Object obj)
	{
	    // The key check also rejects null and non-Job arguments, which lets the cast below always
	    // succeed.
	    if (!equals_key(obj))
        {
            return false;
        }
	    
	    Job job = (Job)obj;
	    
	    // The ICode fields are compared with ==, so they match only when both refer to the same
	    // instance. The strings go through ProviderUtil.ObjectEquals.
	    if (jobID == job.jobID &&
	        status == job.status &&
	        execTime == job.execTime &&
	        jobType == job.jobType &&
	        lastResult == job.lastResult &&
	        ProviderUtil.ObjectEquals(description, job.description) &&
	        ProviderUtil.ObjectEquals(owner, job.owner) &&
	        taskID == job.taskID)
	    {
            return true;
	    }
	    else
	    {
	        return false;
	    }
	}

	public String toString() 
	{
	    // Fields are laid out two per line, separated by tabs.
	    StringBuffer sb = new StringBuffer();
		sb.append("Host\t\t = \t" + host);
		sb.append("\t\t");
		sb.append("JobID\t\t = \t" + jobID);
		sb.append("\n");
		sb.append("JobNum\t\t = \t" + jobNum);
		sb.append("\t\t\t");
		sb.append("Status\t\t = \t" + status);
		sb.append("\n");
		// execTime is passed to new Date, so it is read as milliseconds since the epoch. The text
		// uses MEDIUM style in the default locale and time zone, so it varies by machine.
		sb.append("ExecTime\t = \t" + DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(new Date(execTime)));
		sb.append("\t");
		sb.append("JobType\t\t = \t" + jobType);
		sb.append("\n");
		sb.append("LastResult\t = \t" + lastResult);
		sb.append("\t\t\t");
		sb.append("Description\t = \t" + description);
		sb.append("\n");
		sb.append("Owner\t\t = \t" + owner);
		sb.append("\t\t\t");
		sb.append("TaskID\t\t = \t" + taskID);
		sb.append("\n");
		
		return sb.toString();
	}
}
