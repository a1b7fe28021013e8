package com.ca.brightstor.arcserve.provider.queue.data;

/**
 * Holds a job's ID, its number and its script text. It has no equality or key logic.
 */
public class JobSummary
{
	private int jobID;
	private int jobNum;
	private String script;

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
	 * @return 返回 script。
	 */
	public String getScript()
	{
		return script;
	}
	/**
	 * @param script script 要设置的 script。
	 */
	public void setScript(String script)
	{
		this.script=script;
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
}
