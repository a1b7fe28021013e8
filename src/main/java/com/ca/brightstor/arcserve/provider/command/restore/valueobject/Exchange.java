/*
 * Holds restore options for one of two record kinds named by the type string: EXCHANGEDOC goes
 * with the exsis_ flags, and EXCHANGEDB goes with the exdb_ flags, a temporary log location and a
 * list of database names. Both groups exist on every instance, and no code clears one group or
 * ties either group to the type value. Every flag starts false; type, instanceName, password and
 * the log location start null.
 */
package com.ca.brightstor.arcserve.provider.command.restore.valueobject;

import java.util.ArrayList;

public class Exchange {
	/**
	 * Two named values for type; setType stores any string and does not compare it with them.
	 */
	public static final String EXCHANGEDOC = "EXCHANGEDOC";

	public static final String EXCHANGEDB = "EXCHANGEDB";

	private String type = null;

	private String instanceName = null;

	private String password = null;

	// following are EXCHANGEDOC attributes
	private boolean exsis_createmailbox = false;
	private boolean exsis_createuser = false;
	/**
	 * overwrite and overwritemodified, like copyrestore and copyrestoremodified, are independent
	 * flags, so setting one does not clear the other.
	 */
	private boolean exsis_overwrite = false;
	private boolean exsis_overwritemodified = false;
	private boolean exsis_copyrestore = false;
	private boolean exsis_copyrestoremodified = false;

	// following are EXCHANGEDB Attributes
	private boolean exdb_dismountdb = false;

	/**
	 * The exdb_ accessors capitalise the first letter after the prefix
	 * (isExdb_Allow_db_overwritten), while the exsis_ accessors keep the field name as it is.
	 */
	private boolean exdb_allow_db_overwritten = false;

	/**
	 * The four rest_ flags (orig_sg, recovery_sg, create_sg, create_rsg) are stored separately,
	 * and nothing here makes them exclusive of one another.
	 */
	private boolean exdb_rest_orig_sg = false;

	private boolean exdb_rest_recovery_sg = false;

	private boolean exdb_rest_create_sg = false;

	private boolean exdb_rest_create_rsg = false;

	private boolean exdb_lastset = false;

	private boolean exdb_resautopack = false;

	private boolean exdb_apply_logs = false;

	private boolean exdb_mount_db = false;

	private boolean exdb_wait_for_db_commit = false;

	/**
	 * Has no initializer, so it is null by default, the same as the explicit nulls above.
	 */
	private String exdb_temp_location_for_log;

	public String getExdb_Temp_location_for_log() {
		return exdb_temp_location_for_log;
	}

	public void setExdb_Temp_location_for_log(String temp_location_for_log) {
		this.exdb_temp_location_for_log = temp_location_for_log;
	}

	public boolean isExdb_Allow_db_overwritten() {
		return exdb_allow_db_overwritten;
	}

	public void setExdb_Allow_db_overwritten(boolean allow_db_overwritten) {
		this.exdb_allow_db_overwritten = allow_db_overwritten;
	}

	public boolean isExdb_Apply_logs() {
		return exdb_apply_logs;
	}

	public void setExdb_Apply_logs(boolean apply_logs) {
		this.exdb_apply_logs = apply_logs;
	}

	public boolean isExdb_Dismountdb() {
		return exdb_dismountdb;
	}

	public void setExdb_Dismountdb(boolean dismountdb) {
		this.exdb_dismountdb = dismountdb;
	}

	public boolean isExsis_copyrestore() {
		return exsis_copyrestore;
	}

	public void setExsis_copyrestore(boolean exsis_copyrestore) {
		this.exsis_copyrestore = exsis_copyrestore;
	}

	public boolean isExsis_copyrestoremodified() {
		return exsis_copyrestoremodified;
	}

	public void setExsis_copyrestoremodified(boolean exsis_copyrestoremodified) {
		this.exsis_copyrestoremodified = exsis_copyrestoremodified;
	}

	public boolean isExsis_createmailbox() {
		return exsis_createmailbox;
	}

	public void setExsis_createmailbox(boolean exsis_createmailbox) {
		this.exsis_createmailbox = exsis_createmailbox;
	}

	public boolean isExsis_createuser() {
		return exsis_createuser;
	}

	public void setExsis_createuser(boolean exsis_createuser) {
		this.exsis_createuser = exsis_createuser;
	}

	public boolean isExsis_overwrite() {
		return exsis_overwrite;
	}

	public void setExsis_overwrite(boolean exsis_overwrite) {
		this.exsis_overwrite = exsis_overwrite;
	}

	public boolean isExsis_overwritemodified() {
		return exsis_overwritemodified;
	}

	public void setExsis_overwritemodified(boolean exsis_overwritemodified) {
		this.exsis_overwritemodified = exsis_overwritemodified;
	}

	public boolean isExdb_Mount_db() {
		return exdb_mount_db;
	}

	public void setExdb_Mount_db(boolean mount_db) {
		this.exdb_mount_db = mount_db;
	}

	public boolean isExdb_Rest_recovery_sg() {
		return exdb_rest_recovery_sg;
	}

	public void setExdb_Rest_recovery_sg(boolean rest_recovery_sg) {
		this.exdb_rest_recovery_sg = rest_recovery_sg;
	}

	public boolean isExdb_Rest_create_sg() {
		return exdb_rest_create_sg;
	}

	public void setExdb_Rest_create_sg(boolean rest_create_sg) {
		this.exdb_rest_create_sg = rest_create_sg;
	}

	public boolean isExdb_Rest_create_rsg() {
		return exdb_rest_create_rsg;
	}

	public void setExdb_Rest_create_rsg(boolean rest_create_rsg) {
		this.exdb_rest_create_rsg = rest_create_rsg;
	}

	public boolean isExdb_Lastset() {
		return exdb_lastset;
	}

	public void setExdb_Lastset(boolean lastset) {
		this.exdb_lastset = lastset;
	}

	public boolean isExdb_Resautopack() {
		return exdb_resautopack;
	}

	public void setExdb_Resautopack(boolean resautopack) {
		this.exdb_resautopack = resautopack;
	}

	public boolean isExdb_Rest_orig_sg() {
		return exdb_rest_orig_sg;
	}

	public void setExdb_Rest_orig_sg(boolean rest_orig_sg) {
		this.exdb_rest_orig_sg = rest_orig_sg;
	}

	public boolean isExdb_Wait_for_db_commit() {
		return exdb_wait_for_db_commit;
	}

	public void setExdb_Wait_for_db_commit(boolean wait_for_db_commit) {
		this.exdb_wait_for_db_commit = wait_for_db_commit;
	}

	/**
	 * Returns whatever setType stored, which may be null or a value other than the two constants.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Declared after the accessors but still initialised with the instance, so getDbNameList
	 * returns an empty list, not null, until setDbNameList replaces it.
	 */
	private ArrayList dbNameList = new ArrayList();

	/**
	 * Returns the live list, so adding to the result changes this object; its type is ArrayList
	 * rather than List, unlike the list getters in the other holders.
	 */
	public ArrayList getDbNameList() {
		return dbNameList;
	}

	/**
	 * Replaces the list reference outright; passing null makes getDbNameList return null from then
	 * on.
	 */
	public void setDbNameList(ArrayList dbNameList) {
		this.dbNameList = dbNameList;
	}

}
