/*
 * Holds a file group name and type, set only by the two-argument constructor; the no-argument form
 * leaves both null.
 */
package com.ca.brightstor.arcserve.provider.db.socketImpl;

public class MSSQLFileGroup {
	private String groupName = null;

	private String type = null;

	public MSSQLFileGroup() {
	}

	public MSSQLFileGroup(String argGroupName, String argType) {
		groupName = argGroupName;
		type = argType;
	}
}
