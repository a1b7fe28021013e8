package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

/**
 * Base of the database sources of a backup: the node that holds the database
 * and the database's own user and password (-dbusername, -dbpassword).
 */
public class CLIDatabase {

	private CLINode node;
	private String dbusername;
	private String dbpassword;

	public CLINode getNode() {
		return node;
	}
	public void setNode(CLINode node) {
		this.node = node;
	}
	public String getDbusername() {
		return dbusername;
	}
	public void setDbusername(String dbusername) {
		this.dbusername = dbusername;
	}
	public String getDbpassword() {
		return dbpassword;
	}
	public void setDbpassword(String dbpassword) {
		this.dbpassword = dbpassword;
	}
}
