package com.ca.brightstor.arcserve.provider.db.data;

/**
 * A file of a SQL Server database session ("MSSQLFileRestoreInfo" entity): its
 * logical name, file group, path and size, and the encoding of the agent that
 * backed it up.
 */
public class MSSQLFileRestoreInfo
{
	private String name;
	private String group;
	private String path;
	private String size;
	private int encoding;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getGroup() {
		return group;
	}
	public void setGroup(String group) {
		this.group = group;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public int getEncoding() {
		return encoding;
	}
	public void setEncoding(int encoding) {
		this.encoding = encoding;
	}
}
