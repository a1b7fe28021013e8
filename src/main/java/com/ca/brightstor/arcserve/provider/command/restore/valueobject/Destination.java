/*
 * Gathers what a restore command needs about where data goes: target host identity and
 * credentials, a target path or original-location choice, per-item file options, and one optional
 * option holder for each database or application kind. Every field starts null or false and
 * changes only through its setter, with no checks between fields, so several holders may be set at
 * once. Boolean-wrapper fields have three states, so a caller can tell an option never set (null)
 * from one set to FALSE.
 */
package com.ca.brightstor.arcserve.provider.command.restore.valueobject;

public class Destination {
	private String hostName = null;

	private String hostIP = null;

	private String hostType = null;

	private String path = null;

	private boolean orglocation = false; // default no original location

	private String userName = null;

	private String password = null;

	/**
	 * This field and the Boolean fields after it, through nobase, start null; their getters return
	 * the wrapper itself, so unboxing an unset one throws NullPointerException.
	 */
	private Boolean createemptydiroff = null;

	private Boolean restoreregistry = null;

	private Boolean preservefileattroff = null;

	private Boolean preserveuserspaceoff = null;

	private Boolean preservedirspaceoff = null;

	private Boolean entirepath = null;

	/**
	 * base and nobase are independent fields, and nothing here stops both from being TRUE at once.
	 */
	private Boolean base = null;

	private Boolean nobase = null;

	private String onconflict = null;

	/**
	 * A primitive flag, independent of which holder below is set: setting a holder does not change
	 * it, and changing it does not touch any holder.
	 */
	private boolean database = false;

	/**
	 * Kept apart from userName and password, so host credentials and database credentials can be
	 * given separately.
	 */
	private String dbusername = null;

	private String dbpassword = null;

	private CLIFileSystem fileSystem = null;

	private Exchange exchange = null;

	/**
	 * sql and sqlexpress share one holder type but sit in two fields, so each can be set or left
	 * null on its own.
	 */
	private SQLServer sql = null;

	private SQLServer sqlexpress = null;

	/**
	 * A free-form string; nothing in this class checks it against the VMS_ constants below.
	 */
	private String vmsfileversion = null;

	/**
	 * vss and vss_auth are plain booleans set separately; vss_auth is reached through setVssAuth
	 * and isVssAuth, whose names do not match the field name.
	 */
	private boolean vss = false;

	private boolean vss_auth = false;

	private Sybase syb = null;

	private Ingres ingres = null;

	private Informix informix = null;

	private OracleRMAN oraclerman = null;

	private Oracle oracle = null;

	private Oracle8 oracle8 = null;

	private DB2 db2 = null;

	private SAP sap = null;

	private Lotus lotus = null;
	
	private boolean hasDestSwitch = false;  //the restore command has a -dest switch or not?
	
	/**
	 * A nested options object that stays null until setRestoreOptions is called.
	 */
	private RestoreOptions restoreOptions = null;

	/**
	 * String values declared for callers; none of the methods in this class read them.
	 */
	public static final String VMS_RESTORE = "vmsrestore";

	public static final String VMS_CREATE = "vmscreate";

	public static final String VMS_REPLACE = "vmsreplace";

	public void setVss(boolean vss) {
		this.vss = vss;
	}

	public boolean isVss() {
		return vss;
	}

	public void setOracle8(Oracle8 oracle8) {
		this.oracle8 = oracle8;
	}

	public Oracle8 getOracle8() {
		return oracle8;
	}

	public void setLotus(Lotus lotus) {
		this.lotus = lotus;
	}

	public Lotus getLotus() {
		return lotus;
	}

	public void setVssAuth(boolean vss_auth) {
		this.vss_auth = vss_auth;
	}

	public boolean isVssAuth() {
		return vss_auth;
	}

	public OracleRMAN getOraclerman() {
		return oraclerman;
	}

	public void setOraclerman(OracleRMAN oraclerman) {
		this.oraclerman = oraclerman;
	}

	public Informix getInformix() {
		return informix;
	}

	public void setInformix(Informix informix) {
		this.informix = informix;
	}

	public Ingres getIngres() {
		return ingres;
	}

	public void setIngres(Ingres ingres) {
		this.ingres = ingres;
	}

	public Sybase getSyb() {
		return syb;
	}

	public void setSyb(Sybase syb) {
		this.syb = syb;
	}

	public SQLServer getSql() {
		return sql;
	}

	public void setSql(SQLServer sql) {
		this.sql = sql;
	}

	/**
	 * Returns the wrapper, so writing if (d.isBase()) throws NullPointerException while base is
	 * still null; test for null first.
	 */
	public Boolean isBase() {
		return base;
	}

	public void setBase(Boolean base) {
		this.base = base;
	}

	public Boolean isCreateemptydiroff() {
		return createemptydiroff;
	}

	public void setCreateemptydiroff(Boolean createemptydiroff) {
		this.createemptydiroff = createemptydiroff;
	}

	/**
	 * Uses the get prefix where the other Boolean options use is; both kinds return a Boolean that
	 * may be null.
	 */
	public Boolean getRestoreregistry() {
		return restoreregistry;
	}

	public void setRestoreregistry(Boolean restoreregistry) {
		this.restoreregistry = restoreregistry;
	}

	public Boolean isPreservefileattroff() {
		return preservefileattroff;
	}

	public void setPreservefileattroff(Boolean preservefileattroff) {
		this.preservefileattroff = preservefileattroff;
	}

	public Boolean isEntirepath() {
		return entirepath;
	}

	public void setEntirepath(Boolean entirepath) {
		this.entirepath = entirepath;
	}

	public Exchange getExchange() {
		return exchange;
	}

	public void setExchange(Exchange exchange) {
		this.exchange = exchange;
	}

	public String getHostType() {
		return hostType;
	}

	public void setHostType(String hostType) {
		this.hostType = hostType;
	}

	public String getOnconflict() {
		return onconflict;
	}

	public void setOnconflict(String onconflict) {
		this.onconflict = onconflict;
	}

	public boolean isOrglocation() {
		return orglocation;
	}

	public void setOrglocation(boolean orglocation) {
		this.orglocation = orglocation;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public Boolean isPreservedirspaceoff() {
		return preservedirspaceoff;
	}

	public void setPreservedirspaceoff(Boolean preservedirspaceoff) {
		this.preservedirspaceoff = preservedirspaceoff;
	}

	public Boolean isPreserveuserspaceoff() {
		return preserveuserspaceoff;
	}

	public void setPreserveuserspaceoff(Boolean preserveuserspaceoff) {
		this.preserveuserspaceoff = preserveuserspaceoff;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Destination() {

	}

	public String getDbpassword() {
		return dbpassword;
	}

	public void setDbpassword(String dbpassword) {
		this.dbpassword = dbpassword;
	}

	public String getDbusername() {
		return dbusername;
	}

	public void setDbusername(String dbusername) {
		this.dbusername = dbusername;
	}

	/**
	 * Returns null unless setFileSystem was called; the holder is not created on demand.
	 */
	public CLIFileSystem getFileSystem() {
		return fileSystem;
	}

	public void setFileSystem(CLIFileSystem fileSystem) {
		this.fileSystem = fileSystem;
	}

	public String getVmsfileversion() {
		return vmsfileversion;
	}

	public void setVmsfileversion(String vmsfileversion) {
		this.vmsfileversion = vmsfileversion;
	}

	public Oracle getOracle() {
		return oracle;
	}

	public void setOracle(Oracle oracle) {
		this.oracle = oracle;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public Boolean isNobase() {
		return nobase;
	}

	public void setNobase(Boolean nobase) {
		this.nobase = nobase;
	}

	public DB2 getDb2() {
		return db2;
	}

	public void setDb2(DB2 db2) {
		this.db2 = db2;
	}

	public boolean isDatabase() {
		return database;
	}

	public void setDatabase(boolean database) {
		this.database = database;
	}

	public SAP getSap() {
		return sap;
	}

	public void setSap(SAP sap) {
		this.sap = sap;
	}

	public String getHostIP() {
		return hostIP;
	}

	public void setHostIP(String hostIP) {
		this.hostIP = hostIP;
	}

	public SQLServer getSqlexpress() {
		return sqlexpress;
	}

	public void setSqlexpress(SQLServer sqlexpress) {
		this.sqlexpress = sqlexpress;
	}

	public boolean isHasDestSwitch() {
		return hasDestSwitch;
	}

	public void setHasDestSwitch(boolean hasDestSwitch) {
		this.hasDestSwitch = hasDestSwitch;
	}

	public RestoreOptions getRestoreOptions() {
		return restoreOptions;
	}

	public void setRestoreOptions(RestoreOptions restoreOptions) {
		this.restoreOptions = restoreOptions;
	}

}
