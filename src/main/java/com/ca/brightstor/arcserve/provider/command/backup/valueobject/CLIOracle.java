/*
 * Carries the options for one CLIOracle entry on top of CLIDatabase: a database name, a sid, three
 * Boolean switches and a list of tablespaces.
 */
package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

import java.util.ArrayList;
import java.util.List;

public class CLIOracle extends CLIDatabase{
	private String dbname;
	private String sid;
	/**
	 * The Boolean switches read null until set, so null means not given rather than false.
	 * Unboxing one early throws NullPointerException.
	 */
	private Boolean offline;
	private Boolean purgelog;
	private Boolean timefinder;
	private List tablespaces=new ArrayList();

	
	public void setTimefinder(Boolean timefinder) {
		this.timefinder = timefinder;
	}

	public Boolean getTimefinder() {
		return timefinder;
	}

	public Boolean getOffline() {
		return offline;
	}

	public void setOffline(Boolean offline) {
		this.offline = offline;
	}

	public Boolean getPurgelog() {
		return purgelog;
	}

	public void setPurgelog(Boolean purgelog) {
		this.purgelog = purgelog;
	}

	public String getDbname() {
		return dbname;
	}

	public void setDbname(String dbname) {
		this.dbname = dbname;
	}

	public List getTablespaces() {
		return tablespaces;
	}

	/**
	 * Replaces the initial empty list with the caller's reference. Passing null makes
	 * getTablespaces return null.
	 */
	public void setTablespaces(List tablespaces) {
		this.tablespaces = tablespaces;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}
}
