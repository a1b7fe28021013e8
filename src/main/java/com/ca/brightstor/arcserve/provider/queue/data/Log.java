package com.ca.brightstor.arcserve.provider.queue.data;

/**
 * The log of one job ("Log" entity): its messages as one text.
 */
public class Log
{
	private int jobID;
	private String message;

	public int getJobID()
	{
		return jobID;
	}

	public void setJobID(int jobID)
	{
		this.jobID = jobID;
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
