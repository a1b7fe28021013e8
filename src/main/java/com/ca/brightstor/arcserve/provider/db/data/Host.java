package com.ca.brightstor.arcserve.provider.db.data;

/**
 * A host of the backup database ("Host" entity of the DB provider): the label
 * to show, its name and address, the agent type it is listed under, and the
 * handle that browses its files.
 */
public class Host
{
	private String label;
	private String hostName;
	private String ipAddress;
	private int agentType;
	private int handle;

	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getHostName() {
		return hostName;
	}
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}
	public String getIpAddress() {
		return ipAddress;
	}
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
	public int getAgentType() {
		return agentType;
	}
	public void setAgentType(int agentType) {
		this.agentType = agentType;
	}
	public int getHandle() {
		return handle;
	}
	public void setHandle(int handle) {
		this.handle = handle;
	}
}
