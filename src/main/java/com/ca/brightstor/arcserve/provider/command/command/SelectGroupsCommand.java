/*
 * Produces query text that selects every row of "Groups", either with no filter or with a Server
 * condition holding the given name in double quotes.
 */
package com.ca.brightstor.arcserve.provider.command.command;

public class SelectGroupsCommand {
	/**
	 * 
	 * @return SQL
	 */
	public String buildSQL() {
		StringBuffer buff = new StringBuffer();
		buff.append("select all from \"Groups\"");
		return buff.toString();
	}

	/**
	 * 
	 * @return SQL
	 */
	public String buildSQL(String serverName) {
		StringBuffer buff = new StringBuffer();
		buff.append("select all from \"Groups\" where Server=\"" + serverName + "\"");
		return buff.toString();
	}

}
