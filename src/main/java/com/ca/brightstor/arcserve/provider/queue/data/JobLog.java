package com.ca.brightstor.arcserve.provider.queue.data;

/**
 * One message of the activity log ("JobLogs" entity).
 */
public class JobLog
{
	private int jobID;
	private int messageID;
	private long messageTime;
	private int messageType;
	private int severity;
	private int stripingID;
	private String message;

	public int getJobID()
	{
		return jobID;
	}

	public void setJobID(int jobID)
	{
		this.jobID = jobID;
	}

	public int getMessageID()
	{
		return messageID;
	}

	public void setMessageID(int messageID)
	{
		this.messageID = messageID;
	}

	/**
	 * @return the time of the message, in milliseconds since 1970
	 */
	public long getMessageTime()
	{
		return messageTime;
	}

	public void setMessageTime(long messageTime)
	{
		this.messageTime = messageTime;
	}

	public int getMessageType()
	{
		return messageType;
	}

	public void setMessageType(int messageType)
	{
		this.messageType = messageType;
	}

	public int getSeverity()
	{
		return severity;
	}

	public void setSeverity(int severity)
	{
		this.severity = severity;
	}

	/**
	 * @return the stream of the job that wrote the message
	 */
	public int getStripingID()
	{
		return stripingID;
	}

	public void setStripingID(int stripingID)
	{
		this.stripingID = stripingID;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}
}
