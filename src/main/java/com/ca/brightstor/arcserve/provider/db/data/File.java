/*
 * Carries one file-system entry: its name and parent path, handles tying it to its directory,
 * session and host, its size, read-only and hidden flags, link target and modification time. The
 * FT_ constants name the kinds of entry, but setType stores any int unchanged.
 */
package com.ca.brightstor.arcserve.provider.db.data;

import java.util.Date;

public class File 
{
	/**
	 * FT_UNKNOWN is -1 and the named kinds run from 0 to 3, so a new File whose type was never set
	 * reads as FT_VOLUME (0), not FT_UNKNOWN.
	 */
	public static final int FT_UNKNOWN = -1;	
	public static final int FT_VOLUME = 0;
	public static final int FT_FOLDER = 1;
	public static final int FT_FILE = 2;
	public static final int FT_LINK = 3;
	
	private String parent;
	private String name;
	private int handle;
	private int dirHandle;
	private int sessionHandle;	
	private int hostHandle;
	private long size;
	private int type;
	private boolean readOnly;
	private boolean hidden;	
	private String link;
	/**
	 * lastModified and lastModifiedTime are stored separately, and setting one does not update the
	 * other, so callers must keep the two consistent themselves.
	 */
	private long lastModified;
	private Date lastModifiedTime;
	
	public int getDirHandle() {
		return dirHandle;
	}
	public void setDirHandle(int dirHandle) {
		this.dirHandle = dirHandle;
	}
	public int getHandle() {
		return handle;
	}
	public void setHandle(int handle) {
		this.handle = handle;
	}
	public boolean isHidden() {
		return hidden;
	}
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}
	public int getHostHandle() {
		return hostHandle;
	}
	public void setHostHandle(int hostHandle) {
		this.hostHandle = hostHandle;
	}
	public long getLastModified() {
		return lastModified;
	}
	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}
	public Date getLastModifiedTime() {
		return lastModifiedTime;
	}
	public void setLastModifiedTime(Date lastModifiedTime) {
		this.lastModifiedTime = lastModifiedTime;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getParent() {
		return parent;
	}
	public void setParent(String parent) {
		this.parent = parent;
	}
	public boolean isReadOnly() {
		return readOnly;
	}
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}
	public int getSessionHandle() {
		return sessionHandle;
	}
	public void setSessionHandle(int sessionHandle) {
		this.sessionHandle = sessionHandle;
	}
	public long getSize() {
		return size;
	}
	public void setSize(long size) {
		this.size = size;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
}
