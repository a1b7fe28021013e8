package com.ca.brightstor.arcserve.provider.db.data;

/**
 * A host of the backup database ("Host" entity of the DB provider): the label
 * to show, its name and address (as an agent host), the agent type it is
 * listed under, and the handle that browses its files.
 */
public class Host extends AgentHost
{
	private String label;
	private int agentType;
	private int handle;

	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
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
