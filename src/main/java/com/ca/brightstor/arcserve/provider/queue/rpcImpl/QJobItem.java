/*
 * Holds one queue job's record as mutable fields with plain getters and setters, which store and
 * return values without checks or conversion.
 */
package com.ca.brightstor.arcserve.provider.queue.rpcImpl;

public class QJobItem {

	protected int id; // job id
	protected int type;
	protected long entryTime;
	protected long execTime;
	protected long lastModTime;
	protected int controlFlags;
	protected int taskID;
	/**
	 * The handle is kept as a long, separate from the int taskID.
	 */
	protected long taskHandle;
	protected int logID;
	protected int lastResult;
	
	/**
	 * The setter keeps the reference it is given, and the getter returns that same object; it is
	 * null until set.
	 */
	protected QJobDetail detail;

	public int getControlFlags() {
		return controlFlags;
	}
	public void setControlFlags(int controlFlags) {
		this.controlFlags = controlFlags;
	}
	public long getEntryTime() {
		return entryTime;
	}
	public void setEntryTime(long entryTime) {
		this.entryTime = entryTime;
	}
	public long getExecTime() {
		return execTime;
	}
	public void setExecTime(long execTime) {
		this.execTime = execTime;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public long getLastModTime() {
		return lastModTime;
	}
	public void setLastModTime(long lastModTime) {
		this.lastModTime = lastModTime;
	}
	public int getLastResult() {
		return lastResult;
	}
	public void setLastResult(int lastResult) {
		this.lastResult = lastResult;
	}
	public int getLogID() {
		return logID;
	}
	public void setLogID(int logID) {
		this.logID = logID;
	}
	public long getTaskHandle() {
		return taskHandle;
	}
	public void setTaskHandle(long taskHandle) {
		this.taskHandle = taskHandle;
	}
	public int getTaskID() {
		return taskID;
	}
	public void setTaskID(int taskID) {
		this.taskID = taskID;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public QJobDetail getDetail() {
		return detail;
	}
	public void setDetail(QJobDetail detail) {
		this.detail = detail;
	}
}
