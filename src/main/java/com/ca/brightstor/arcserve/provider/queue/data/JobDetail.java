package com.ca.brightstor.arcserve.provider.queue.data;

import com.ca.brightstor.arcserve.provider.common.ICode;

import java.lang.reflect.Field;

/**
 * A snapshot of one task's progress. It has no key method; equals compares every field, so any
 * progress change makes two snapshots unequal.
 */
public class JobDetail
{
	
	private int jobID;
	private int taskID;
	private ICode jobType;
	private ICode status;
	private ICode phase;
	private String source;
	private String fileName;
	private long fileSize;
	private String destination;
	private double sessionProgress;
	private double mbProcessed;
	private long elapsedTime;
	private double mbSpeed;
	private long totalFiles;
	private double mbEstimated;
	private long remainTime;
	
	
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
	 * @return 返回 destination。
	 */
	public String getDestination()
	{
		return destination;
	}
	/**
	 * @param destination destination 要设置的 destination。
	 */
	public void setDestination(String destination)
	{
		this.destination=destination;
	}
	/**
	 * @return 返回 elapsedTime。
	 */
	public long getElapsedTime()
	{
		return elapsedTime;
	}
	/**
	 * @param elapsedTime elapsedTime 要设置的 elapsedTime。
	 */
	public void setElapsedTime(long elapsedTime)
	{
		this.elapsedTime=elapsedTime;
	}
	/**
	 * @return 返回 fileName。
	 */
	public String getFileName()
	{
		return fileName;
	}
	/**
	 * @param fileName fileName 要设置的 fileName。
	 */
	public void setFileName(String fileName)
	{
		this.fileName=fileName;
	}
	/**
	 * @return 返回 fileSize。
	 */
	public long getFileSize()
	{
		return fileSize;
	}
	/**
	 * @param fileSize fileSize 要设置的 fileSize。
	 */
	public void setFileSize(long fileSize)
	{
		this.fileSize=fileSize;
	}
	/**
	 * @return 返回 mbEstimated。
	 */
	public double getMbEstimated()
	{
		return mbEstimated;
	}
	/**
	 * @param mbEstimated mbEstimated 要设置的 mbEstimated。
	 */
	public void setMbEstimated(double mbEstimated)
	{
		this.mbEstimated=mbEstimated;
	}
	/**
	 * @return 返回 mbProcessed。
	 */
	public double getMbProcessed()
	{
		return mbProcessed;
	}
	/**
	 * @param mbProcessed mbProcessed 要设置的 mbProcessed。
	 */
	public void setMbProcessed(double mbProcessed)
	{
		this.mbProcessed=mbProcessed;
	}
	/**
	 * @return 返回 mbSpeed。
	 */
	public double getMbSpeed()
	{
		return mbSpeed;
	}
	/**
	 * @param mbSpeed mbSpeed 要设置的 mbSpeed。
	 */
	public void setMbSpeed(double mbSpeed)
	{
		this.mbSpeed=mbSpeed;
	}
	/**
	 * @return 返回 remainTime。
	 */
	public long getRemainTime()
	{
		return remainTime;
	}
	/**
	 * @param remainTime remainTime 要设置的 remainTime。
	 */
	public void setRemainTime(long remainTime)
	{
		this.remainTime=remainTime;
	}
	/**
	 * @return 返回 sessionProgress。
	 */
	public double getSessionProgress()
	{
		return sessionProgress;
	}
	/**
	 * @param sessionProgress sessionProgress 要设置的 sessionProgress。
	 */
	public void setSessionProgress(double sessionProgress)
	{
		this.sessionProgress=sessionProgress;
	}
	/**
	 * @return 返回 source。
	 */
	public String getSource()
	{
		return source;
	}
	/**
	 * @param source source 要设置的 source。
	 */
	public void setSource(String source)
	{
		this.source=source;
	}
	/**
	 * @return 返回 totalFiles。
	 */
	public long getTotalFiles()
	{
		return totalFiles;
	}
	/**
	 * @param totalFiles totalFiles 要设置的 totalFiles。
	 */
	public void setTotalFiles(long totalFiles)
	{
		this.totalFiles=totalFiles;
	}
	
	/* (非 Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj)
	{
		// instanceof makes a null argument return false. The strings are compared null-safely and
		// the ICode fields by identity. The doubles use ==, so a NaN never equals itself and 0.0
		// equals -0.0.
		if(obj instanceof JobDetail){
			JobDetail detail= (JobDetail) obj;
			if( jobID== detail.jobID &&
			taskID==detail.taskID &&
			jobType==detail.jobType &&
			status==detail.status &&
			phase==detail.phase &&
			(source == null ? detail.source == null : source.equals(detail.source)) &&
			(fileName == null ? detail.fileName == null : fileName.equals(detail.fileName)) &&
			fileSize==detail.fileSize &&
			(destination == null ? detail.destination == null : destination.equals(detail.destination)) &&
			sessionProgress==detail.sessionProgress &&
			mbProcessed==detail.mbProcessed &&
			elapsedTime==detail.elapsedTime &&
			mbSpeed==detail.mbSpeed &&
			totalFiles==detail.totalFiles &&
			mbEstimated==detail.mbEstimated &&
			remainTime==detail.remainTime	 ){
				return true;
			}
		}
		return false;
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
	 * @return 返回 phase。
	 */
	public ICode getPhase()
	{
		return phase;
	}
	/**
	 * @param phase phase 要设置的 phase。
	 */
	public void setPhase(ICode phase)
	{
		this.phase=phase;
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
	
	
	public String toString() {
		// The fields are found by reflection, so new fields show up without editing this method.
		// The order is whatever getDeclaredFields returns, which is not guaranteed. getClass() is
		// the runtime class, so a subclass lists only its own declared fields.
		StringBuffer sb = new StringBuffer("JobDetail::");
	    Class cls = this.getClass();
	    Field fields[] = cls.getDeclaredFields();
	    for (int i=0; i < fields.length; i++) {
			Field field = fields[i];
			try{
		    sb.append("["+field.getName()+":"+field.get(this)+"]");
		    }catch(Exception e){
		    	// A field that cannot be read is printed as an error and left out; the rest of the
		    	// string is still built.
		    	e.printStackTrace();
		    } 
		}
	    return sb.toString();
	}
	public static void main(String[] args) {
		// Prints a fresh instance, showing the toString format with all numbers zero and all
		// references null.
		JobDetail jd=new JobDetail();
		System.out.println(jd);
	}
}
