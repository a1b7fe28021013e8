/*
 * Holds restore settings for one database: a name, a rollforward string shared through
 * IRollforward, and four independent boolean switches that start false.
 */
package com.ca.brightstor.arcserve.provider.command.restore.valueobject;

public class Ingres implements IRollforward {

	/**
	 * overwrite_journal, not_from_journal and not_overwrite are stored separately, so any
	 * combination can be set, and nothing here checks them against each other.
	 */
	private boolean overwrite_journal = false;

	private boolean not_from_journal = false;

	private boolean verbose_mode = false;

	private boolean not_overwrite = false;

	private String rollforward = null;

	private String dbname = null;

	public String getDbname() {
		return dbname;
	}

	public void setDbname(String dbname) {
		this.dbname = dbname;
	}

	public Ingres() {

	}

	/**
	 * @see com.ca.brightstor.arcserve.provider.command.restore.valueobject.IRollforward#getRollforward()
	 */
	public String getRollforward() {
		return rollforward;
	}

	/**
	 * @see com.ca.brightstor.arcserve.provider.command.restore.valueobject.IRollforward#setRollforward(java.lang.String)
	 */
	public void setRollforward(String rollforward) {
		// Stores the value as given, null included, with no format check.
		this.rollforward = rollforward;

	}

	public boolean isNot_from_journal() {
		return not_from_journal;
	}

	public void setNot_from_journal(boolean not_from_journal) {
		this.not_from_journal = not_from_journal;
	}

	public boolean isNot_overwrite() {
		return not_overwrite;
	}

	/**
	 * The parameter is named not_write but is stored in not_overwrite, which isNot_overwrite
	 * returns.
	 */
	public void setNot_overwrite(boolean not_write) {
		this.not_overwrite = not_write;
	}

	public boolean isOverwrite_journal() {
		return overwrite_journal;
	}

	public void setOverwrite_journal(boolean overwrite_journal) {
		this.overwrite_journal = overwrite_journal;
	}

	public boolean isVerbose_mode() {
		return verbose_mode;
	}

	public void setVerbose_mode(boolean verbose_mode) {
		this.verbose_mode = verbose_mode;
	}

}
