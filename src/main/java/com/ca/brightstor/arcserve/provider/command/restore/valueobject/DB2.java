/*
 * Carries per-database restore settings: a database name, an offline flag, a tablespace list, and
 * a rollforward string that satisfies IRollforward.
 */
package com.ca.brightstor.arcserve.provider.command.restore.valueobject;

import java.util.ArrayList;
import java.util.List;

public class DB2 implements IRollforward {
	private String rollforward = null;

	/**
	 * Created once with the instance and never replaced, since there is no setter; getTablespaces
	 * hands out this same list, so callers fill it by adding to the returned reference.
	 */
	private List tablespaces = new ArrayList();

	private Boolean offline = null;

	private String dbname = null;

	public DB2() {

	}

	public String getDbname() {
		return dbname;
	}

	public void setDbname(String dbname) {
		this.dbname = dbname;
	}

	public Boolean getOffline() {
		return offline;
	}

	public void setOffline(Boolean offline) {
		this.offline = offline;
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

		this.rollforward = rollforward;

	}

	public List getTablespaces() {
		return tablespaces;
	}
}
