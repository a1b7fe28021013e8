/*
 * Holds file-system restore switches as plain fields, read and written through getters and
 * setters: four boolean flags that start false, and a quorumdriver string that starts null.
 */
package com.ca.brightstor.arcserve.provider.command.restore.valueobject;

public class CLIFileSystem {
	private boolean authoritative = false;
	private boolean asprimary = false;
	private boolean maystopcluster = false;

	/**
	 * Stays null until setQuorumdriver runs, and the setter stores null or any string without
	 * checking it.
	 */
	private String quorumdriver = null;

	private boolean notstopwww = false;

	/**
	 * The no-argument constructor leaves every field at its declared default.
	 */
	public CLIFileSystem() {

	}

	public boolean isAsprimary() {
		return asprimary;
	}

	public void setAsprimary(boolean asprimary) {
		this.asprimary = asprimary;
	}

	public boolean isAuthoritative() {
		return authoritative;
	}

	public void setAuthoritative(boolean authoritative) {
		this.authoritative = authoritative;
	}

	public boolean isMaystopcluster() {
		return maystopcluster;
	}

	public void setMaystopcluster(boolean maystopcluster) {
		this.maystopcluster = maystopcluster;
	}

	public boolean isNotstopwww() {
		return notstopwww;
	}

	public void setNotstopwww(boolean notstopwww) {
		this.notstopwww = notstopwww;
	}

	public String getQuorumdriver() {
		return quorumdriver;
	}

	public void setQuorumdriver(String quorumdriver) {
		this.quorumdriver = quorumdriver;
	}

}
