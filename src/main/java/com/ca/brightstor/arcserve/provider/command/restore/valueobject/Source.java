/*
 * Holds one restore source: host name and IP, session, session password, sequence number and group
 * name. It also carries the filter list it exposes as IFilterable and raw lists of files, tape
 * entries and database files. Everything is plain state with no checks.
 */
package com.ca.brightstor.arcserve.provider.command.restore.valueobject;

import java.util.ArrayList;
import java.util.List;

public class Source implements IFilterable{

	/**
	 * Defaults to "*" rather than null.
	 */
	private String groupName="*";
	private String session=null;
	private String sessionPassword=null;
	private String sequenceNumber=null;
	private boolean source=false;
	/**
	 * Has no setter; callers fill it through the live list returned by getFilterList.
	 */
	private List filterList = new ArrayList();

	
	
	@Override
	public List getFilterList() {
		return filterList;
	}
	public boolean isSource() {
		return source;
	}
	public void setSource(boolean source) {
		this.source = source;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	private String hostname=null;
	private List fileList=new ArrayList();
	/**
	 * Capacity 2 is only an initial sizing hint; the list still grows as needed.
	 */
	private ArrayList tapeNameandtapeID = new ArrayList(2);
	private ArrayList dbfiles = new ArrayList(2);
	
	/**
	 * This can be used to get files from filters and exclude filters
	 */
	public List getFileList()
	{
	  // There is no setter, so the list starts empty and grows only through the returned
	  // reference.
	  return fileList;
	}
	public String getHostname() {
		return hostname;
	}
	public void setHostname(String hostname) {
		this.hostname = hostname;
	}
	public String getSequenceNumber() {
		return sequenceNumber;
	}
	public void setSequenceNumber(String sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}
	public String getSession() {
		return session;
	}
	public void setSession(String session) {
		this.session = session;
	}
	public String getSessionPassword() {
		return sessionPassword;
	}
	public void setSessionPassword(String sessionPassword) {
		this.sessionPassword = sessionPassword;
	}
	public ArrayList getTapeNameandtapeID() {
		return tapeNameandtapeID;
	}
	/**
	 * Stores the given list itself, replacing the default one.
	 */
	public void setTapeNameandtapeID(ArrayList tapeNameandtapeID) {
		this.tapeNameandtapeID = tapeNameandtapeID;
	}
	public ArrayList getDbfiles() {
		return dbfiles;
	}
	public void setDbfiles(ArrayList dbfiles) {
		this.dbfiles = dbfiles;
	}

	private String hostIp=null;

	public String getHostIp() {
		return hostIp;
	}

	public void setHostIp(String hostIp) {
		this.hostIp = hostIp;
	}
	
}
