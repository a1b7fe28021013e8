/*
 * Stores one restore request's instance, database name, restore method, last logical log and point
 * in time, all as strings that start null.
 */
package com.ca.brightstor.arcserve.provider.command.restore.valueobject;

public class Informix {

	private String instance = null;

	private String dbname = null;

	private String restoreMethod = null;

	/**
	 * lastLogicalLog and pointInTime are independent strings; no code here makes them exclusive or
	 * parses either value.
	 */
	private String lastLogicalLog = null;

	private String pointInTime = null;

	public String getLastLogicalLog() {
		return lastLogicalLog;
	}

	public void setLastLogicalLog(String lastLogicalLog) {
		this.lastLogicalLog = lastLogicalLog;
	}

	public String getPointInTime() {
		return pointInTime;
	}

	public void setPointInTime(String pointInTime) {
		this.pointInTime = pointInTime;
	}

	public String getRestoreMethod() {
		return restoreMethod;
	}

	public void setRestoreMethod(String restoreMethod) {
		this.restoreMethod = restoreMethod;
	}

	public String getDbname() {
		return dbname;
	}

	public void setDbname(String dbname) {
		this.dbname = dbname;
	}

	public String getInstance() {
		return instance;
	}

	public void setInstance(String instance) {
		this.instance = instance;
	}

	/**
	 * The no-argument constructor leaves every field null until its setter runs.
	 */
	public Informix() {

	}

}
