/*
 * Holds one medium's record: handle, ID, name, serial number, sequence, a date, a location status
 * and offLocaction. Every field is set and read through plain accessors with no checks.
 */
package com.ca.brightstor.arcserve.provider.db.data;

import java.util.Date;

public class Media
{
	private int handle;
	private String id;
	private String name;
	/**
	 * dataSent keeps the Date reference it is given and returns that same reference, so changing
	 * the Date elsewhere changes this object's value.
	 */
	private Date dataSent;
	private String serialNo;
	private String locationStatus;
	private int sequence;
	private String offLocaction;
	
	public int getHandle() {
		return handle;
	}
	public void setHandle(int handle) {
		this.handle = handle;
	}
	public Date getDataSent() {
		return dataSent;
	}
	public void setDataSent(Date dataSent) {
		this.dataSent = dataSent;
	}
	public String getLocationStatus() {
		return locationStatus;
	}
	public void setLocationStatus(String locationStatus) {
		this.locationStatus = locationStatus;
	}
	public String getId() {
		return id;
	}
	/**
	 * The parameter is named mediaID, but it writes the id field that getId returns.
	 */
	public void setId(String mediaID) {
		id = mediaID;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getOffLocaction() {
		return offLocaction;
	}
	public void setOffLocaction(String offLocaction) {
		this.offLocaction = offLocaction;
	}
	public int getSequence() {
		return sequence;
	}
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
	public String getSerialNo() {
		return serialNo;
	}
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
}
