package com.ca.brightstor.arcserve.provider.queue.rpcImpl;

import com.ca.brightstor.arcserve.provider.queue.data.JobDetail;

import java.lang.reflect.Field;

/**
 * Monitoring record filled from the RPC side. The int fields jobPhase, jobStatus, flags and
 * sessionType hold codes from JobMonitorConstants, not ICode objects.
 */
public class JobMonitor
{
	
	/**
	 * A bit set of the _JMF_ values, and several can be set at once. Test a flag with (flags & X)
	 * != 0. _JMF_DONE is the sign bit, so a set flags value can be negative.
	 */
	private int flags;
	private int monitorCount;
	private int jobPhase;
	/**
	 * A new instance has 0 here, which equals _JMS_ACTIVE. An unset status therefore reads as
	 * active.
	 */
	private int jobStatus;
	private int jobType;
	private long jobStartTime;
	private long jobEndTime;
	private int jobEstFiles;
	private long jobEstKbDisk;
	private int jobFiles;
	private long jobKbDisk;
	private long jobKbTape;
	private int nodeCurrent;
	private int nodeTotal;
	private int deviceCurrent;
	private int deviceTotal;
	private String source;
	private String target;
	private long xferStartTime;
	private long xferElapsedTime;
	private int xferEstFiles;
	private long xferEstKbDisk;
	private int xferFiles;
	private long xferKbDisk;
	private long xferKbTape;
	private String fileName;
	private int fileType;
	/**
	 * Holds a _JMD_ code. The default 0 equals _JMD_PROGRAM.
	 */
	private int sessionType;
	private long fileSize;
	private long fileXfer;
	private String groupName;
	private String serverName;
	private int taskID;
	private long xferThrouphput;
	private String folder;
	private String drives;
	/**
	 * @return 返回 deviceCurrent。
	 */
	public int getDeviceCurrent()
	{
		return deviceCurrent;
	}
	/**
	 * @param deviceCurrent deviceCurrent 要设置的 deviceCurrent。
	 */
	public void setDeviceCurrent(int deviceCurrent)
	{
		this.deviceCurrent=deviceCurrent;
	}
	/**
	 * @return 返回 deviceTotal。
	 */
	public int getDeviceTotal()
	{
		return deviceTotal;
	}
	/**
	 * @param deviceTotal deviceTotal 要设置的 deviceTotal。
	 */
	public void setDeviceTotal(int deviceTotal)
	{
		this.deviceTotal=deviceTotal;
	}
	/**
	 * @return 返回 drives。
	 */
	public String getDrives()
	{
		return drives;
	}
	/**
	 * @param drives drives 要设置的 drives。
	 */
	public void setDrives(String drives)
	{
		this.drives=drives;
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
	// Combines the high and low 32-bit words into one 64-bit size
	public void setFileSize(int fileSizeHigh, int fileSizeLow) {
		// The low word is masked to read it as unsigned. Without the mask, a low word with its top
		// bit set would sign-extend and lower the total by 2^32. Example: high=1, low=-1
		// (0xFFFFFFFF) gives 4294967296 + 4294967295 = 8589934591. Unmasked it would give
		// 4294967295. The high word stays signed, so a negative high word gives a negative size.
		this.fileSize=(((long)fileSizeHigh) << 32) + (fileSizeLow & 0xFFFFFFFFL);
	}
	/**
	 * @return 返回 fileType。
	 */
	public int getFileType()
	{
		return fileType;
	}
	/**
	 * @param fileType fileType 要设置的 fileType。
	 */
	public void setFileType(int fileType)
	{
		this.fileType=fileType;
	}
	/**
	 * @return 返回 fileXfer。
	 */
	public long getFileXfer()
	{
		return fileXfer;
	}
	/**
	 * @param fileXfer fileXfer 要设置的 fileXfer。
	 */
	public void setFileXfer(long fileXfer)
	{
		this.fileXfer=fileXfer;
	}
	// Combines the high and low 32-bit words into one 64-bit value
	public void setFileXfer(int fileXferHigh, int fileXferLow) {
		// The same unsigned handling of the low word applies here. Example: high=0, low=0x80000000
		// gives 2147483648, not -2147483648.
		this.fileXfer=(((long)fileXferHigh) << 32) + (fileXferLow & 0xFFFFFFFFL);
	}
	/**
	 * @return 返回 flags。
	 */
	public int getFlags()
	{
		return flags;
	}
	/**
	 * @param flags flags 要设置的 flags。
	 */
	public void setFlags(int flags)
	{
		this.flags=flags;
	}
	/**
	 * @return 返回 folder。
	 */
	public String getFolder()
	{
		return folder;
	}
	/**
	 * @param folder folder 要设置的 folder。
	 */
	public void setFolder(String folder)
	{
		this.folder=folder;
	}
	/**
	 * @return 返回 groupName。
	 */
	public String getGroupName()
	{
		return groupName;
	}
	/**
	 * @param groupName groupName 要设置的 groupName。
	 */
	public void setGroupName(String groupName)
	{
		this.groupName=groupName;
	}
	/**
	 * @return 返回 jobEndTime。
	 */
	public long getJobEndTime()
	{
		return jobEndTime;
	}
	/**
	 * @param jobEndTime jobEndTime 要设置的 jobEndTime。
	 */
	public void setJobEndTime(long jobEndTime)
	{
		this.jobEndTime=jobEndTime;
	}
	/**
	 * @return 返回 jobEstFiles。
	 */
	public int getJobEstFiles()
	{
		return jobEstFiles;
	}
	/**
	 * @param jobEstFiles jobEstFiles 要设置的 jobEstFiles。
	 */
	public void setJobEstFiles(int jobEstFiles)
	{
		this.jobEstFiles=jobEstFiles;
	}
	/**
	 * @return 返回 jobEstKbDisk。
	 */
	public long getJobEstKbDisk()
	{
		return jobEstKbDisk;
	}
	/**
	 * @param jobEstKbDisk jobEstKbDisk 要设置的 jobEstKbDisk。
	 */
	public void setJobEstKbDisk(long jobEstKbDisk)
	{
		this.jobEstKbDisk=jobEstKbDisk;
	}
	/**
	 * @return 返回 jobFiles。
	 */
	public int getJobFiles()
	{
		return jobFiles;
	}
	/**
	 * @param jobFiles jobFiles 要设置的 jobFiles。
	 */
	public void setJobFiles(int jobFiles)
	{
		this.jobFiles=jobFiles;
	}
	/**
	 * @return 返回 jobKbDisk。
	 */
	public long getJobKbDisk()
	{
		return jobKbDisk;
	}
	/**
	 * @param jobKbDisk jobKbDisk 要设置的 jobKbDisk。
	 */
	public void setJobKbDisk(long jobKbDisk)
	{
		this.jobKbDisk=jobKbDisk;
	}
	/**
	 * @return 返回 jobKbTape。
	 */
	public long getJobKbTape()
	{
		return jobKbTape;
	}
	/**
	 * @param jobKbTape jobKbTape 要设置的 jobKbTape。
	 */
	public void setJobKbTape(long jobKbTape)
	{
		this.jobKbTape=jobKbTape;
	}
	/**
	 * @return 返回 jobPhase。
	 */
	public int getJobPhase()
	{
		return jobPhase;
	}
	/**
	 * @param jobPhase jobPhase 要设置的 jobPhase。
	 */
	public void setJobPhase(int jobPhase)
	{
		this.jobPhase=jobPhase;
	}
	/**
	 * @return 返回 jobStartTime。
	 */
	public long getJobStartTime()
	{
		return jobStartTime;
	}
	/**
	 * @param jobStartTime jobStartTime 要设置的 jobStartTime。
	 */
	public void setJobStartTime(long jobStartTime)
	{
		this.jobStartTime=jobStartTime;
	}
	/**
	 * @return 返回 jobStatus。
	 */
	public int getJobStatus()
	{
		return jobStatus;
	}
	/**
	 * @param jobStatus jobStatus 要设置的 jobStatus。
	 */
	public void setJobStatus(int jobStatus)
	{
		this.jobStatus=jobStatus;
	}
	/**
	 * @return 返回 jobType。
	 */
	public int getJobType()
	{
		return jobType;
	}
	/**
	 * @param jobType jobType 要设置的 jobType。
	 */
	public void setJobType(int jobType)
	{
		this.jobType=jobType;
	}
	/**
	 * @return 返回 monitorCount。
	 */
	public int getMonitorCount()
	{
		return monitorCount;
	}
	/**
	 * @param monitorCount monitorCount 要设置的 monitorCount。
	 */
	public void setMonitorCount(int monitorCount)
	{
		this.monitorCount=monitorCount;
	}
	/**
	 * @return 返回 nodeCurrent。
	 */
	public int getNodeCurrent()
	{
		return nodeCurrent;
	}
	/**
	 * @param nodeCurrent nodeCurrent 要设置的 nodeCurrent。
	 */
	public void setNodeCurrent(int nodeCurrent)
	{
		this.nodeCurrent=nodeCurrent;
	}
	/**
	 * @return 返回 nodeTotal。
	 */
	public int getNodeTotal()
	{
		return nodeTotal;
	}
	/**
	 * @param nodeTotal nodeTotal 要设置的 nodeTotal。
	 */
	public void setNodeTotal(int nodeTotal)
	{
		this.nodeTotal=nodeTotal;
	}
	/**
	 * @return 返回 serverName。
	 */
	public String getServerName()
	{
		return serverName;
	}
	/**
	 * @param serverName serverName 要设置的 serverName。
	 */
	public void setServerName(String serverName)
	{
		this.serverName=serverName;
	}
	/**
	 * @return 返回 sessionType。
	 */
	public int getSessionType()
	{
		return sessionType;
	}
	/**
	 * @param sessionType sessionType 要设置的 sessionType。
	 */
	public void setSessionType(int sessionType)
	{
		this.sessionType=sessionType;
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
	 * @return 返回 target。
	 */
	public String getTarget()
	{
		return target;
	}
	/**
	 * @param target target 要设置的 target。
	 */
	public void setTarget(String target)
	{
		this.target=target;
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
	/**
	 * @return 返回 xferElapsedTime。
	 */
	public long getXferElapsedTime()
	{
		return xferElapsedTime;
	}
	/**
	 * @param xferElapsedTime xferElapsedTime 要设置的 xferElapsedTime。
	 */
	public void setXferElapsedTime(long xferElapsedTime)
	{
		this.xferElapsedTime=xferElapsedTime;
	}
	/**
	 * @return 返回 xferEstFiles。
	 */
	public int getXferEstFiles()
	{
		return xferEstFiles;
	}
	/**
	 * @param xferEstFiles xferEstFiles 要设置的 xferEstFiles。
	 */
	public void setXferEstFiles(int xferEstFiles)
	{
		this.xferEstFiles=xferEstFiles;
	}
	/**
	 * @return 返回 xferEstKbDisk。
	 */
	public long getXferEstKbDisk()
	{
		return xferEstKbDisk;
	}
	/**
	 * @param xferEstKbDisk xferEstKbDisk 要设置的 xferEstKbDisk。
	 */
	public void setXferEstKbDisk(long xferEstKbDisk)
	{
		this.xferEstKbDisk=xferEstKbDisk;
	}
	/**
	 * @return 返回 xferFiles。
	 */
	public int getXferFiles()
	{
		return xferFiles;
	}
	/**
	 * @param xferFiles xferFiles 要设置的 xferFiles。
	 */
	public void setXferFiles(int xferFiles)
	{
		this.xferFiles=xferFiles;
	}
	/**
	 * @return 返回 xferKbDisk。
	 */
	public long getXferKbDisk()
	{
		return xferKbDisk;
	}
	/**
	 * @param xferKbDisk xferKbDisk 要设置的 xferKbDisk。
	 */
	public void setXferKbDisk(long xferKbDisk)
	{
		this.xferKbDisk=xferKbDisk;
	}
	/**
	 * @return 返回 xferKbTape。
	 */
	public long getXferKbTape()
	{
		return xferKbTape;
	}
	/**
	 * @param xferKbTape xferKbTape 要设置的 xferKbTape。
	 */
	public void setXferKbTape(long xferKbTape)
	{
		this.xferKbTape=xferKbTape;
	}
	/**
	 * @return 返回 xferStartTime。
	 */
	public long getXferStartTime()
	{
		return xferStartTime;
	}
	/**
	 * @param xferStartTime xferStartTime 要设置的 xferStartTime。
	 */
	public void setXferStartTime(long xferStartTime)
	{
		this.xferStartTime=xferStartTime;
	}
	/**
	 * @return 返回 xferThrouphput。
	 */
	public long getXferThrouphput()
	{
		return xferThrouphput;
	}
	/**
	 * @param xferThrouphput xferThrouphput 要设置的 xferThrouphput。
	 */
	public void setXferThrouphput(long xferThrouphput)
	{
		this.xferThrouphput=xferThrouphput;
	}
	
	public String toString() {
	    // Built by reflection over the declared fields, like JobDetail.toString, so fields added
	    // later are included automatically. The prefix marks this RPC form. A field that fails to
	    // read is printed as an error and skipped.
	    StringBuffer sb = new StringBuffer("JobMonitor(RPC)::");
	    Class cls = this.getClass();
	    Field fields[] = cls.getDeclaredFields();
	    for (int i=0; i < fields.length; i++) {
			Field field = fields[i];
			try{
			sb.append("["+field.getName()+":"+field.get(this)+"]");
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	    return sb.toString();
	}
	
	public static void main(String[] args) {
		// Builds and prints a default JobDetail through its toString.
		JobDetail jd=new JobDetail();
		System.out.println(jd);
	}
}
