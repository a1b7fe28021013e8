package com.ca.brightstor.arcserve.provider.db.data;

public class NodeTypeAndOS {

	/**
	 * Both fields stay null until their setters run, so either getter can return null.
	 */
	private Integer nodeType;
	private Integer nodeOS;
	
	/**
	 * @return Returns the nodeOS.
	 */
	public Integer getNodeOS() {
		return nodeOS;
	}
	/**
	 * @param nodeOS The nodeOS to set.
	 */
	public void setNodeOS(int nodeOS) {
		this.nodeOS = new Integer(nodeOS);
	}
	/**
	 * @return Returns the nodeType.
	 */
	public Integer getNodeType() {
		return nodeType;
	}
	/**
	 * @param nodeType The nodeType to set.
	 */
	public void setNodeType(int nodeType) {
		this.nodeType = new Integer(nodeType);
	}
}
