/*
 * Answers backup-catalog queries over a socket session. Parsed SELECT statements are routed by
 * their source to lazily built session and file-system services. The public Get* methods walk the
 * catalog database's hosts, tapes, sessions and detail trees, then wrap the resulting beans in
 * one-table results through CreateResultTable, or CreateBlankTable when nothing is found. Most
 * database access goes through getDBCon, which opens the connection on first use and keeps it in a
 * field shared by the methods. releaseResolverInternalResources clears the three caches and
 * destroys that connection, so it is the last call on a provider. Paths are normalized to forward
 * slashes and located either by a breadth-first walk of a host's tree or by the database's find
 * query as a fallback.
 */
package com.ca.brightstor.arcserve.provider.db.socketImpl;

import cai.arcserve.backend.database.ASDB_Database;
import cai.arcserve.backend.database.ASDB_Detail;
import cai.arcserve.backend.database.ASDB_Host;
import cai.arcserve.backend.database.ASDB_LWDetail;
import cai.arcserve.backend.database.ASDB_LWFindDetail;
import cai.arcserve.backend.database.ASDB_LWHost;
import cai.arcserve.backend.database.ASDB_LWNextLevel;
import cai.arcserve.backend.database.ASDB_LWRestoreItem;
import cai.arcserve.backend.database.ASDB_LWSession;
import cai.arcserve.backend.database.ASDB_LWTape;
import cai.arcserve.backend.database.ASDB_LWVersionHistoryNT;
import cai.arcserve.backend.database.ASDB_MediaPool;
import cai.arcserve.backend.database.ASDB_Session;
import cai.arcserve.backend.database.ASDB_Tape;
import cai.arcserve.backend.database.PASDB_LWDetailColl;
import cai.arcserve.backend.database.PASDB_LWHostColl;
import cai.arcserve.backend.database.PASDB_LWNextLevelColl;
import cai.arcserve.backend.database.PASDB_LWRestoreItemColl;
import cai.arcserve.backend.database.PASDB_LWTapeValidColl;
import cai.arcserve.backend.database.PASDB_LWVersionHistoryColl;
import cai.arcserve.restore.RestoreConst;
import cai.comm.ClientComm;
import cai.comm.SessionComm;
import cai.lang.PInteger;
import cai.lang.PString;
import cai.lang.SString;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.BrightStor.SQL.Parser.SelectStatement;
import com.ca.brightstor.arcserve.management.UserInfo;
import com.ca.brightstor.arcserve.management.exception.ManagementException;
import com.ca.brightstor.arcserve.management.exception.ProviderException;
import com.ca.brightstor.arcserve.management.xml.XMLProviderMetaData;
import com.ca.brightstor.arcserve.provider.common.ProviderConstants;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.provider.db.data.DBQueryResolver;
import com.ca.brightstor.arcserve.provider.db.data.FindFileInfo;
import com.ca.brightstor.arcserve.provider.db.data.IDBProvider;
import com.ca.brightstor.arcserve.provider.db.data.RestoreInfo;
import com.ca.brightstor.arcserve.provider.db.data.Tape;
import com.ca.brightstor.arcserve.provider.db.data.VersionHistory;
import com.ca.brightstor.arcserve.util.jobscript.constants.FileSystem;
import com.ca.brightstor.arcserve.xmlmanagementprovider.socket.SocketAbstractQueryResolver;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Acts both as the query resolver for the management layer and as the IDBProvider whose Get*
 * methods return DataTable results whose table layout is named by the XMLProviderMetaData.UNIX
 * argument.
 */
public class DBSocketProvider extends SocketAbstractQueryResolver implements
		IDBProvider {
	private static final Logger logger = Logger.getLogger(DBSocketProvider.class);

	/**
	 * Name of the XDR session that connect2DB opens on the server host and closes again when a
	 * connection attempt fails; main opens the same session name directly.
	 */
	private static final String ASDB_SESSION = "asdb_unix";

	/**
	 * Cached database handle, created lazily by getDBCon and destroyed by
	 * releaseResolverInternalResources; stays null while connection attempts fail, so each later
	 * getDBCon call retries.
	 */
	private ASDB_Database connection = null;

	private SessionService sessionProvider;

	private FileSystemService fileSystemProvider;

	/**
	 * Supplies the source-to-entity and attribute-resolver mappings that this class only validates
	 * and logs around.
	 */
	private DBQueryResolver dbQueryResolver = new DBQueryResolver();

	/**
	 * Agent types that the host lookups enumerate one by one, in array order; a host is found only
	 * if its type appears here.
	 */
	private static final int[] HostType = ProviderConstants.agentTypes;
	
	/**
	 * The three caches are exposed through getters and emptied by
	 * releaseResolverInternalResources; nothing in this class reads them.
	 */
	private HashMap hostCache = new HashMap();
	private HashMap fileCache = new HashMap();
	private HashMap sessionCache = new HashMap();

	/**
	 * The argument is only logged; connection details come later from the inherited user and
	 * comm-session settings.
	 */
	public DBSocketProvider(String args) throws ManagementException {
		logger.debug("DBSocketProvider:" + args);
	}

	/**
	 * Null, empty or whitespace-only sources map to null without consulting the resolver.
	 */
	public String mapSourceToEntity(String source) {
		logger.debug("source=" + source);
		if (source == null || source.trim().length() <= 0) {
			return null;
		}
		String retValue = dbQueryResolver.mapSourceToEntity(source);
		logger.debug("SourceToEntity=" + retValue);
		return retValue;
	}

	/**
	 * Blank entity names give null; other names are passed to the resolver unchanged.
	 */
	public Class getAttributeResolverClass(String entity) {
		logger.debug("entity=" + entity);
		if (entity == null || entity.trim().length() <= 0) {
			return null;
		}

		Class retClazz = dbQueryResolver.getAttributeResolverClass(entity);
		logger.debug("ttributeClass=" + retClazz);

		return retClazz;
	}

	/**
	 * Dispatches on the statement's source, compared case-insensitively: host, file, media and
	 * session each go to one service call, and any other source gives null.
	 */
	public SQLResult query(SelectStatement stm) {
		if (stm == null) {
			return null;
		}
		String source = stm.getSource();
		logger.debug("SelectStatement.Source()=" + source);
		if (source != null) {
			source = ProviderUtil.replaceQM(stm.getSource());
		}
		logger.debug("source=" + source);
		if (source == null || source.trim().length() <= 0) {
			return null;
		}

		// The AgentType filter value, taken from an equality condition in the WHERE clause,
		// selects which kind of host to browse.
		if (source.equalsIgnoreCase("host")) {
			String type = ProviderUtil.getSQLFilterValue(stm, "AgentType", "=",false);
			return getFSProvider().browseHosts(type);
		} else if (source.equalsIgnoreCase("file")) {
			// The where clause is parsed again for each key; when several handles are present, the
			// host handle wins over the directory handle, which wins over the session handle.
			String hostHandle = (String) ProviderUtil.parseWhere(stm).get(
					"hosthandle");
			String dirHandle = (String) ProviderUtil.parseWhere(stm).get(
					"dirhandle");
			String sessionHandle = (String) ProviderUtil.parseWhere(stm).get(
					"sessionhandle");
			if (hostHandle != null) {
				return getFSProvider().browseHostFiles(hostHandle);
			} else if (dirHandle != null) {
				return getFSProvider().browseDirFiles(dirHandle);
			} else {
				// Reached with a null session handle when none of the three keys is present; the
				// session service then receives null.
				return	 getSessionProvider().browseSessionFiles(sessionHandle);
			}
		} else if (source.equalsIgnoreCase("media")) {
			return getSessionProvider().browseMedia();
		} else if (source.equalsIgnoreCase("session")) {
			String tapeName = (String) ProviderUtil.parseWhere(stm).get(
					"tapename");
			// A tape id such as "12" becomes Integer 12; a non-numeric value throws
			// NumberFormatException out of query, and a blank value leaves intTapeId null.
			String tapeId = (String) ProviderUtil.parseWhere(stm).get("tapeid");
			Integer intTapeId = null;
			if(tapeId != null && tapeId.trim().length() >0){
				intTapeId = Integer.valueOf(tapeId);
			}
			// Only when both tape keys are absent is the media handle used; a blank tapeid still
			// counts as present and leads to a search with a null id.
			if (tapeName==null && tapeId == null) {
				String mediaHandle = (String) ProviderUtil.parseWhere(stm).get(
						"mediahandle");
				return getSessionProvider().browseSession(mediaHandle);
			} else {
				return getSessionProvider().findSessionsByTapeNameAndTapeId(
						tapeName == null ? null : tapeName.trim(),intTapeId);
			}
		}
		return null;
	}

	/**
	 * Connects on the first call and reuses the handle afterwards; callers must handle a null
	 * return, which means the connection attempt failed.
	 */
	public ASDB_Database getDBCon() {
		if (connection == null) {
			connection = connect2DB();
		}
		return connection;
	}

	/**
	 * Opens the XDR session on the server host, builds the database object on it and logs in with
	 * the inherited user's name and password.
	 */
	private ASDB_Database connect2DB() {

		SessionComm theDatabaseSC = null;
		ASDB_Database theDatabase = null;

		try {
			theDatabaseSC = getCommSession().openSessionXDR(ASDB_SESSION,
					getServHost());
			theDatabase = new ASDB_Database(theDatabaseSC);
			theDatabase.constructor(getServHost(), getUser().getName(),
					new SString(getUser().getPassword()));
			// A zero from connected() means the login was refused, so the database object and its
			// session are torn down and null is returned.
			if (theDatabase.connected().intValue() == 0) {
				theDatabase.destructor();
				getCommSession().closeSessionXDR(ASDB_SESSION);
				theDatabase = null;
				logger.debug("Failed.to.connect.to.Database.Server.");
			}
		} catch (Exception e) {
			logger.debug("Failed.to.connect.to.Database.Server.", e);
			// Teardown on an exception is best effort; its own failure is only logged and the
			// method still returns null.
			try {
				theDatabase.destructor();
				getCommSession().closeSessionXDR(ASDB_SESSION);
			} catch (Exception e1) {
				logger.debug("Fail to destruct session", e1);
			}
			theDatabase = null;
			logger.debug("Failed.to.connect.to.Database.Server:"
					+ e.getMessage());
		}
		return theDatabase;
	}

	/**
	 * This overload always returns null; SELECT dispatch is handled by the single-argument query.
	 */
	public SQLResult query(SelectStatement stm, String source) {
		return null;
	}

	protected Map getCallBackControllerMap() {
		return null;
	}

	/**
	 * The session service is created on first use and given this provider as its context.
	 */
	private SessionService getSessionProvider() {
		if (sessionProvider == null) {
			sessionProvider = new SessionService();
			sessionProvider.setContext(this);
		}
		return sessionProvider;
	}

	/**
	 * The file-system service is built the same way, once, with this provider as its context.
	 */
	private FileSystemService getFSProvider() {
		if (fileSystemProvider == null) {
			fileSystemProvider = new FileSystemService();
			fileSystemProvider.setContext(this);
		}
		return fileSystemProvider;
	}

	/**
	 * Clears the caches before destroying the connection, so the caches are emptied even if the
	 * destructor fails; any exception is logged, not thrown.
	 */
	public void releaseResolverInternalResources() {
		try {
			hostCache.clear();
			fileCache.clear();
			sessionCache.clear();
			
			connection.destructor();			
		} catch (Exception e) {
			logger.error("fail to release ASDB_Database", e);
		}

	}

	/**
	 * Turns every backslash into a forward slash, for example "a\b\c" into "a/b/c"; null stays
	 * null.
	 */
	private String normalizePath(String path) {
		logger.debug("before normalizePath:" + path);
		if (path == null) {
			return null;
		}
		path = path.replaceAll("\\\\", "/");
		logger.debug("after normalizePath:" + path);
		return path;
	}

	/**
	 * Builds the cumulative prefixes of a path, one per level. "/a/b/2.txt" splits into "", "a",
	 * "b", "2.txt" and yields "/", "/a", "/a/b", "/a/b/2.txt"; "a/b" yields "a", "a/b".
	 */
	private String[] splitPath(String path) {
		logger.debug("path=" + path);
		if (path == null) {
			return null;
		}
		List resList = new ArrayList();
		path = normalizePath(path).trim();
		logger.debug("normalized path =" + path);
		String[] levels = path.split("[/]");
		String tempStr = "";
		// A leading slash seeds the prefix, so the empty first element becomes the root entry "/".
		if (path.charAt(0) == '/') {
			tempStr = "/";
		}
		for (int i = 0; i < levels.length; i++) {
			tempStr = tempStr + levels[i].trim();
			resList.add(tempStr);
			// Separators are added only between levels, so a prefix that already ends with a
			// slash, such as the root, is not doubled.
			if (!tempStr.endsWith("/")) {
				tempStr = tempStr + "/";
			}
		}
		String[] resString = (String[]) resList.toArray(new String[0]);
		return resString;

	}

	/**
	 * True when the path equals one of the level prefixes exactly, including case; the levels are
	 * logged first for tracing.
	 */
	private boolean compPath(String path, String[] levels) {
		logger.debug("path:" + path);
		if (path == null || levels == null) {
			return false;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < levels.length; i++) {
			sb.append("level[").append(i).append("]:").append(levels[i]).append(
					"\n");
		}
		logger.debug("levels:" + sb.toString());
		for (int i = 0; i < levels.length; i++) {
			logger.debug("current level:" + levels[i]);
			if (path.compareTo(levels[i]) == 0) {
				logger.debug("path:" + path + " is found[" + i + "]:"
						+ levels[i]);
				return true;
			}
		}
		logger.debug("path:" + path + " is not found in levels");
		return false;

	}

	/**
	 * Same test as compPath but comparing without regard to case, and without logging.
	 */
	private boolean compPathIgnoreCase(String path, String[] levels) {
		if (path == null || levels == null) {
			return false;
		}
		for (int i = 0; i < levels.length; i++) {
			if (path.compareToIgnoreCase(levels[i]) == 0) {
				return true;
			}
		}
		return false;

	}

	/**
	 * Converts one catalog detail into a RestoreInfo built from the first restore item that the
	 * database reports for it.
	 */
	private RestoreInfo getRestoreInfo(ASDB_LWDetail asdbLWDetail) {
		ASDB_Database db = getDBCon();

		if (asdbLWDetail == null || db == null) {
			return null;
		}
		RestoreInfo ri = null;
		try {
			PASDB_LWRestoreItemColl asdbLWRestoreItemColl = new PASDB_LWRestoreItemColl();
			ASDB_Detail theDetail = asdbLWDetail.get_ASDB_Detail(db.objectHandler);
			theDetail.restoreItems(asdbLWRestoreItemColl, new Integer(0));
			// Only the first restore item is used; an empty collection throws here and, like any
			// other failure, makes the method return null.
			ASDB_LWRestoreItem theLWRestoreItem = (ASDB_LWRestoreItem) asdbLWRestoreItemColl.value.get(0);
			ri = new RestoreInfo();
			// folder items get option 1, file items option 2
			if ((asdbLWDetail._flags.intValue() & 1) != 0) {
				ri.setTapeItemOptions(1);
			} else {
				ri.setTapeItemOptions(2);
			}
			// The tape location (id, name, sequence, session, chunk and offset) is copied from the
			// restore item, while node OS and node type are fixed at 6 and 3.
			ri.setBackupTime(theLWRestoreItem._ctime.longValue());
			ri.setChunkNumber(theLWRestoreItem._chunkNo);
			ri.setChunkOffset(theLWRestoreItem._offsetNo);
			ri.setNodeOS(6);
			ri.setNodeType(3);
			ri.setTapeID(theLWRestoreItem._tapeID);
			ri.setTapeName(theLWRestoreItem._tapeName);
			ri.setTapeSequence(theLWRestoreItem._seqNo);
			ri.setSessionNumber(theLWRestoreItem._sessNo.intValue());
			ri.setFullPath(theLWRestoreItem._fileName);
			return ri;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * Rejects an empty host or path with IllegalArgumentException, then returns a one-row
	 * RestoreInfo table, or a blank table when the path is not in the catalog.
	 */
	public DataTable GetDefaultSessionRestoreInfo(String host, String path) {
		SQLResult result = new SQLResult();

		List resList = new ArrayList();

		if (ProviderUtil.isEmptyString(path) || ProviderUtil.isEmptyString(host)) {
			throw new IllegalArgumentException("source host=" + host + ",path="
					+ path);
		}
		logger.debug("Path = " + path);
		logger.debug("Host = " + host);

		RestoreInfo ri = null;		
		
		try {
			logger.debug("Get default session restore info from DB");
			ASDB_LWDetail asdbLWDetail = getASDB_LWDetailByHostAndPath(host,
					path);
			
			if (asdbLWDetail != null) {
				ri = getRestoreInfo(asdbLWDetail);
			}
		} catch (Exception e) {
			logger.debug("fail to get default session restore info from DB", e);
			throw new ProviderException(e);
		}

		// A null result covers both a path that was not found and a detail whose restore
		// information could not be read.
		if (ri == null) {
			try {
				result = CreateBlankTable("RestoreInfo",
						XMLProviderMetaData.UNIX, resList.iterator());
				return (DataTable) result.getValue();
			} catch (Exception e) {
				logger.error(e.getMessage());
				throw new ProviderException(e);
			}
		}

		resList.add(ri);
		try {
			result = CreateResultTable("RestoreInfo",
					XMLProviderMetaData.UNIX, resList.iterator());
		} catch (Exception e) {
			logger.debug("GetDefaultSessionRestoreInfo: " + e.getMessage(), e);
			throw new ProviderException(e);
		}
		return (DataTable) result.getValue();
	}

	/**
	 * Finds the tape whose name equals mediaName, then the session on it with the given number,
	 * and describes that session from its restore items; null when no match is found or the lookup
	 * fails.
	 */
	private RestoreInfo getSessionRestoreInfobyTapeSession(String mediaName,
			int sessionId) {
		RestoreInfo ri = null;

		try {
			logger.debug("Get default session restore info from DB");
			int theRC = 0;
			PInteger theDummy = new PInteger();
			PASDB_LWNextLevelColl theLWNextLevelColl = new PASDB_LWNextLevelColl();
			ASDB_Database db = getDBCon();
			PASDB_LWTapeValidColl theTapeColl = new PASDB_LWTapeValidColl();
			PASDB_LWRestoreItemColl theLWRestoreItemColl = new PASDB_LWRestoreItemColl();
			ASDB_LWRestoreItem theLWRestoreItem = null;

			// An enumerate return code of 1 ends the lookup at once with null.
			theRC = db.enumerate(theTapeColl, new Integer(0), theDummy);
			if (theRC == 1 && theRC != 95) {
				return null;
			}
			for (int i = 0; i < theTapeColl.value.size(); i++) {
				ASDB_LWTape theLWTape = (ASDB_LWTape) theTapeColl.value
						.elementAt(i);
				// Tape names are compared case-sensitively; every matching tape is searched, and a
				// later match can replace the result of an earlier one.
				if (theLWTape._tapeName.equals(mediaName)) {
					ASDB_Tape theTape = theLWTape
							.get_ASDB_Tape(db.objectHandler);
					theTape.enumerate(theLWNextLevelColl,
							new Integer(0), theDummy, new Integer(0));
					for (int j = 0; j < theLWNextLevelColl.value.size(); j++) {
						ASDB_LWNextLevel theLWNextLevel = (ASDB_LWNextLevel) theLWNextLevelColl.value
								.elementAt(j);
						if (theLWNextLevel instanceof ASDB_LWSession) {
							ASDB_LWSession theLWSession = (ASDB_LWSession) theLWNextLevel;
							// Only session entries are examined; other next-level entries on the
							// tape are skipped.
							if (theLWSession._sessNo.intValue() == sessionId) {
								ASDB_Session theSession = theLWSession
										.get_ASDB_Session(db.objectHandler);
								theSession.restoreItems(
										theLWRestoreItemColl, new Integer(0));
								Vector theVec = theLWRestoreItemColl.value;
								// The loop leaves the last restore item of the session in
								// theLWRestoreItem, and that item supplies the fields below.
								for (int k = 0; k < theVec.size(); k++) {
									theLWRestoreItem = (ASDB_LWRestoreItem) theVec
											.elementAt(k);
								}
								ri = new RestoreInfo();
								ri
										.setChunkNumber(theLWRestoreItem._chunkNo);
								ri
										.setChunkOffset(theLWRestoreItem._offsetNo);
								ri.setNodeOS(6);
								ri.setNodeType(3);
								ri.setTapeID(theLWRestoreItem._tapeID);
								ri.setTapeName(theLWRestoreItem._tapeName);
								ri.setTapeSequence(theLWRestoreItem._seqNo);

								ri.setSessionNumber(theLWRestoreItem._sessNo
										.intValue());
								ri.setFullPath(theLWRestoreItem._fileName);
								// Unlike getRestoreInfo, the session's source directory is also
								// recorded as the full session path.
								ri.setFullSessionPath(theLWSession._srcDir);
								// Stops scanning this tape's sessions once the requested session
								// number has been handled.
								break;
							}

						}

					}

				}
			}

		} catch (Exception e) {
			logger.debug("fail to browse media", e);
		}

		return ri;
	}

	/**
	 * The lookup uses only the media name and session number; a miss gives a blank RestoreInfo
	 * table, otherwise one row.
	 */
	public DataTable GetSessionRestoreInfo(String mediaName, int tapeID,
			int sessionId, String sourceHost, String sourcePath,
			boolean isIgnoreCase) {

		RestoreInfo ri = getSessionRestoreInfobyTapeSession(mediaName,
				sessionId);

		SQLResult result = new SQLResult();
		List resList = new ArrayList();
		try {
			if (ri == null) {
				result = CreateBlankTable("RestoreInfo",
						XMLProviderMetaData.UNIX, resList.iterator());
				return (DataTable) result.getValue();
			}

			resList.add(ri);

			result = CreateResultTable("RestoreInfo",
					XMLProviderMetaData.UNIX, resList.iterator());
		} catch (Exception e) {
			logger.debug("Failed to create RestoreInfo table", e);
			throw new ProviderException(e);
		}

		return (DataTable) result.getValue();
	}

	/*
	 * Gets the file system of the source node: Oracle parameter file paths
	 * map to ORACLE_RMAN, otherwise the agent type of the matching host
	 * decides.
	 */
	public DataTable GetDeviceSourceFileSystem(String Host, String Path) {
		SQLResult result = new SQLResult();

		List resList = new ArrayList();
		FileSystem fs = FileSystem.UNIX;

		// Splitting "ORACLE/db@inst/PARAMETER FILE" on "/" gives "ORACLE", "db@inst", "PARAMETER
		// FILE", which matches the parameter-file pattern; a null Path throws NullPointerException
		// here.
		String paths[] = Path.split("/");

		boolean isOracle = false;

		if (paths != null) {
			if (paths.length >= 3 && "ORACLE".equals(paths[0])
					&& paths[1].indexOf("@") > -1
					&& "PARAMETER FILE".equals(paths[2])) {
				fs = FileSystem.ORACLE_RMAN;
				isOracle = true;
			}
		}

		if (!isOracle) {

			try {
				logger.debug("Get default session restore info from DB");
				PASDB_LWHostColl theLWHostColl = new PASDB_LWHostColl();
				ASDB_LWHost theLWHost = null;
				int theRC = 0;
				ASDB_Database db = getDBCon();

				// Each agent type in HostType is enumerated in turn; a host matched under a later
				// type overwrites the file system chosen for an earlier one.
				for (int i = 0; i < HostType.length; i++) {

					theRC = db
							.enumerate(theLWHostColl, new Integer(
									HostType[i]), new Integer(0));
					// An enumerate return code of 1 returns a blank table straight away instead of
					// the UNIX default.
					if (theRC == 1 && theRC != 95) {
						result = CreateBlankTable("FileSystem",
								XMLProviderMetaData.UNIX, resList.iterator());
						return (DataTable) result.getValue();
					}

					for (int j = 0; j < theLWHostColl.value.size(); j++) {
						theLWHost = (ASDB_LWHost) theLWHostColl.value
								.elementAt(j);

						if (!theLWHost._hostName.equals(Host)) {
							continue;
						}

						// Agent type 7 maps to NT_NAS and every other type to UNIX.
						switch (HostType[i]) {
						case 7:
							fs = FileSystem.NT_NAS;
							break;

						default:
							fs = FileSystem.UNIX;
						}

						// Only the first host with the requested name is used within one agent
						// type.
						break;
					}

				}

			} catch (Exception e) {
				// Database errors are logged and the default UNIX file system is still returned.
				logger.debug("fail to browse media", e);
			}
		}

		try {
			if (fs == null) {
				result = CreateBlankTable("FileSystem",
						XMLProviderMetaData.UNIX, resList.iterator());
				return (DataTable) result.getValue();
			}
			resList.add(fs);

			result = CreateResultTable("FileSystem",
					XMLProviderMetaData.UNIX, resList.iterator());
		} catch (Exception e) {
			logger.debug("fail toCreateResultTable of FileSystem", e);
			throw new ProviderException(e);
		}
		return (DataTable) result.getValue();
	}

	/*
	 * Gets the file system of the destination node by walking the host's
	 * backup tree along the levels of the given path.
	 */
	public DataTable getDestNodeFileSystem(String host, String path) {
		SQLResult result = new SQLResult();

		List resList = new ArrayList();

		FileSystem fs = FileSystem.UNIX;

		if (ProviderUtil.isEmptyString(host) || ProviderUtil.isEmptyString(path)) {
			throw new IllegalArgumentException("source host=" + host + ",path="
					+ path);
		}

		logger.debug("Path = " + path);
		logger.debug("Host = " + host);

		// parse path:
		String[] levels = splitPath(path);

		// levels is the prefix list from splitPath; the blank-table branch covers a path that
		// splits into no levels at all.
		if (levels.length < 1) {
			try {
				result = CreateBlankTable("FileSystem",
						XMLProviderMetaData.UNIX, resList.iterator());
				return (DataTable) result.getValue();
			} catch (Exception e) {
				logger.error(e.getMessage());
				throw new ProviderException(e);
			}
		}
		// search the hosts of every agent type
		try {
			logger.debug("Get default session restore info from DB");
			PASDB_LWHostColl theLWHostColl = new PASDB_LWHostColl();
			ASDB_LWHost theLWHost = null;
			ASDB_Detail theDetail = null;
			PASDB_LWNextLevelColl theLWNextLevelColl = new PASDB_LWNextLevelColl();
			ASDB_LWNextLevel theLWNextLevel = null;
			PInteger theDummy = new PInteger();
			int theRC = 0;
			ASDB_Database db = getDBCon();
			// Hosts are looked up type by type, as in GetDeviceSourceFileSystem, but here the
			// first matching host ends the search within its type.
			for (int i = 0; i < HostType.length; i++) {
				theRC = db.enumerate(theLWHostColl, new Integer(
						HostType[i]), new Integer(0));
				if (theRC == 1 && theRC != 95) {
					result = CreateBlankTable("FileSystem",
							XMLProviderMetaData.UNIX, resList.iterator());
					return (DataTable) result.getValue();
				}
				for (int j = 0; j < theLWHostColl.value.size(); j++) {
					theLWHost = (ASDB_LWHost) theLWHostColl.value.elementAt(j);
					if (!theLWHost._hostName.equals(host)) {
						continue;
					}

					// The host's top-level entries are each walked down the path; the file system
					// comes from the object type of the entry reached at the deepest matched
					// level.
					ASDB_Host theHost = theLWHost.get_ASDB_Host(db.objectHandler);
					theRC = theHost.enumerate(theLWNextLevelColl,
							new Integer(0), theDummy, new Integer(0));
					if (theRC == 1 && theRC != 95) {
						result = CreateBlankTable("FileSystem",
								XMLProviderMetaData.UNIX, resList.iterator());
						return (DataTable) result.getValue();
					}

					for (int m = 0; m < theLWNextLevelColl.value.size(); m++) {
						theLWNextLevel = (ASDB_LWNextLevel) theLWNextLevelColl.value
								.elementAt(m);
						ASDB_LWDetail theLWDetail = (ASDB_LWDetail) theLWNextLevel;

						boolean isContinue = false;
						// Both branches walk the tree the same way; at each step a child whose
						// directory plus name equals one of the path prefixes is taken as the next
						// node.
						if (levels[0].equals("/")) {
							int theCurrentLevel = 0;
							String srcPath = "";
							// The walk can go down at most levels.length - 1 steps; for "/a/b"
							// that is up to two steps below the top-level entry.
							while (theCurrentLevel < levels.length - 1) {
								PASDB_LWNextLevelColl theNextLevelColl = new PASDB_LWNextLevelColl();
								theDetail = theLWDetail.get_ASDB_Detail(db.objectHandler);
								theDetail.enumerate(theNextLevelColl,
										new Integer(0), RestoreConst.IGNORE,
										RestoreConst.FALSE).intValue();
								isContinue = false;
								for (int n = 0; n < theNextLevelColl.value.size(); n++) {
									theLWNextLevel = (ASDB_LWNextLevel) theNextLevelColl.value
											.elementAt(n);
									theLWDetail = (ASDB_LWDetail) theLWNextLevel;
									srcPath = theLWDetail._filePath
											+ theLWDetail._fileName;
									if (compPath(srcPath, levels)) {
										isContinue = true;
										break;
									}
								}
								theCurrentLevel++;
								// A level with no matching child ends the walk and leaves
								// isContinue false, so this top-level entry does not change the
								// file system.
								if (!isContinue) {
									break;
								}

							}
						} else {
							int theCurrentLevel = 0;
							String srcPath = "";
							while (theCurrentLevel < levels.length - 1) {
								PASDB_LWNextLevelColl theNextLevelColl = new PASDB_LWNextLevelColl();
								theDetail = theLWDetail.get_ASDB_Detail(db.objectHandler);
								theDetail.enumerate(theNextLevelColl,
										new Integer(0), RestoreConst.IGNORE,
										RestoreConst.FALSE).intValue();
								isContinue = false;
								for (int n = 0; n < theNextLevelColl.value.size(); n++) {
									theLWNextLevel = (ASDB_LWNextLevel) theNextLevelColl.value
											.elementAt(n);
									theLWDetail = (ASDB_LWDetail) theLWNextLevel;
									srcPath = theLWDetail._filePath
											+ theLWDetail._fileName;
									if (compPath(srcPath, levels)) {
										isContinue = true;
										break;
									}
								}
								theCurrentLevel++;
								if (!isContinue) {
									break;
								}
							}
						}
						// The object type is used as an ordinal into FileSystem.values(); an
						// out-of-range value throws, and the exception handler keeps the previous
						// result.
						if (isContinue) {
							fs = FileSystem.values()[theLWDetail._objType
									.intValue()];
						}
					}
					// Leaves the host loop after the first host with the requested name has been
					// processed.
					break;
				}

			}

		} catch (Exception e) {
			logger.debug("fail to browse media", e);
		}

		try {
			if (fs == null) {
				result = CreateBlankTable("FileSystem",
						XMLProviderMetaData.UNIX, resList.iterator());
				return (DataTable) result.getValue();
			}
			resList.add(fs);
			result = CreateResultTable("FileSystem",
					XMLProviderMetaData.UNIX, resList.iterator());
		} catch (Exception e) {
			logger.debug("fail to CreateResultTable of FileSystem", e);
			throw new ProviderException(e);
		}
		return (DataTable) result.getValue();

	}

	/**
	 * Returns 0 when any session on the tape named mediaName has both the given host name and the
	 * given source directory, otherwise -1; it uses the database handle passed in and ignores
	 * sessionId.
	 */
	public int GetSessionHistoryInfo(ASDB_Database db, String mediaName,
			int sessionId, String hostName, String Path) {
		try {
			logger.debug("Get default session restore info from DB");
			int theRC = 0;
			PInteger theDummy = new PInteger();
			PASDB_LWNextLevelColl theLWNextLevelColl = new PASDB_LWNextLevelColl();
			PASDB_LWTapeValidColl theTapeColl = new PASDB_LWTapeValidColl();

			// A return code of 1 from the tape enumeration gives -1 at once.
			theRC = db.enumerate(theTapeColl, new Integer(0), theDummy);
			if (theRC == 1 && theRC != 95) {
				return -1;

			}
			for (int i = 0; i < theTapeColl.value.size(); i++) {
				ASDB_LWTape theLWTape = (ASDB_LWTape) theTapeColl.value
						.elementAt(i);
				if (theLWTape._tapeName.equals(mediaName)) {
					ASDB_Tape theTape = theLWTape
							.get_ASDB_Tape(db.objectHandler);
					theTape.enumerate(theLWNextLevelColl,
							new Integer(0), theDummy, new Integer(0));
					for (int j = 0; j < theLWNextLevelColl.value.size(); j++) {
						ASDB_LWNextLevel theLWNextLevel = (ASDB_LWNextLevel) theLWNextLevelColl.value
								.elementAt(j);
						if (theLWNextLevel instanceof ASDB_LWSession) {
							ASDB_LWSession theLWSession = (ASDB_LWSession) theLWNextLevel;
							ASDB_Session theSession = theLWSession.get_ASDB_Session(db.objectHandler);
							PString srcDir = new PString();
							PString host = new PString();
							PString sessFlags = new PString();
							PString sessType = new PString();
							PString sessMethod = new PString();
							PString sessStatus = new PString();
							PInteger sessNo = new PInteger();
							PInteger sessStartTime = new PInteger();
							PInteger sessEndTime = new PInteger();
							// The session properties are filled into holder objects; only the host
							// and source directory are compared, both case-sensitively.
							theSession.get(srcDir, host, sessNo, sessStartTime, sessEndTime,
											sessFlags, sessType, sessMethod, sessStatus);
							if (hostName.equals(host.value)
									&& Path.equals(srcDir.value)) {
								return 0;
							}

						}

					}

				}
			}

		} catch (Exception e) {
			logger.debug("fail to browse media", e);
			return -1;
		}
		return -1;

	}

	/**
	 * Runs the database find query for the path's last level and, for the first hit whose
	 * directory and name joined by a slash equal the path exactly, returns that item's session
	 * restore info.
	 */
	private RestoreInfo findRestoreItem(ASDB_Database db,
			ArrayList theLWDetailList, String host, String path) {
		RestoreInfo ri = null;

		String[] levels = splitPath(path);
		if (levels == null) {
			return null;
		}
		try {
			Date theDate = new Date(System.currentTimeMillis());
			// The search limit is one day past the current time in seconds; the within value 804
			// is passed to the find query unchanged.
			Integer theIntegerDate = new Integer((int) ((theDate.getTime() + 86400000) / 1000));
			Integer theWithin = new Integer(804);
			PASDB_LWDetailColl theLWDetailColl = new PASDB_LWDetailColl();
			db.enumerate(theLWDetailColl, new Integer(0), host, "",
					levels[levels.length - 1], theIntegerDate, theWithin,new Integer(0), new Integer(0));

			Enumeration vals = theLWDetailColl.value.elements();
			while (vals.hasMoreElements()) {
				ASDB_LWFindDetail theLWFindDetail = (ASDB_LWFindDetail) vals
						.nextElement();
				String srcPath;

				srcPath = theLWFindDetail._filePath + "/"
						+ theLWFindDetail._fileName;
				if (srcPath.equals(path)) {
					ASDB_Detail theDetail = theLWFindDetail
							.get_ASDB_Detail(db.objectHandler);
					PASDB_LWRestoreItemColl theLWRestoreItemColl = new PASDB_LWRestoreItemColl();
					theDetail.restoreItems(theLWRestoreItemColl, new Integer(0)).intValue();

					Vector theVec = theLWRestoreItemColl.value;
					ASDB_LWRestoreItem theLWRestoreItem = (ASDB_LWRestoreItem) theVec
							.elementAt(0);

					ri = getSessionRestoreInfobyTapeSession(
							theLWRestoreItem._tapeName,
							theLWRestoreItem._sessNo);
					break;

				}

			}

		} catch (Exception e) {
			logger.debug(" Failed to findRestoreItem", e);
		}
		return ri;

	}

	/**
	 * Wraps the restore infos from getAutoPackageRestorInfo in a RestoreInfo table; a null array
	 * gives an empty result table.
	 */
	public DataTable getMSSQLAutoPackageRestorInfo(String host, String path,
			Vector fileAndFileGroupList, boolean isEntireDBrestore) {

		RestoreInfo[] RestoreInfo = getAutoPackageRestorInfo(host, path,
				fileAndFileGroupList, isEntireDBrestore);
		List resList = new ArrayList();
		if (RestoreInfo != null) {
			for (int i = 0; i < RestoreInfo.length; i++) {
				resList.add(RestoreInfo[i]);
			}
		}
		SQLResult res = new SQLResult();

		try {
			Iterator iteratorRestoreInfo = resList.iterator();
			res = CreateResultTable("RestoreInfo",XMLProviderMetaData.UNIX, iteratorRestoreInfo);
		} catch (Exception e) {
			logger.debug("" + e.getMessage(), e);
			throw new ProviderException(e);
		}

		return (DataTable) res.getValue();

	}

	/**
	 * Finds the detail case-sensitively, lets MSSQLHelper choose the version records to restore,
	 * and converts each record with getRestoreInfo.
	 */
	public RestoreInfo[] getAutoPackageRestorInfo(String host, String path,
			Vector fileAndFileGroupList, boolean isEntireDBrestore) {

		ASDB_LWDetail theLWDetail = getASDB_LWDetailByHostAndPath(host, path, true);

		Vector vecVersionHistory;
		vecVersionHistory = new MSSQLHelper(getDBCon()).getAutoPackage(host, path, theLWDetail,
				fileAndFileGroupList, isEntireDBrestore);

		// The array keeps one slot per version record, and a slot is null wherever getRestoreInfo
		// failed for that record.
		RestoreInfo retRestorInfo[] = new RestoreInfo[0];

		if (vecVersionHistory != null) {
			retRestorInfo = new RestoreInfo[vecVersionHistory.size()];
			for (int i = 0; i < vecVersionHistory.size(); i++) {
				ASDB_LWVersionHistoryNT record = (ASDB_LWVersionHistoryNT) vecVersionHistory.get(i);

				RestoreInfo restoreInfo = getRestoreInfo(record);
				retRestorInfo[i] = restoreInfo;
			}

		}
		return retRestorInfo;

	}

	/**
	 * Find-query fallback used when the tree walk misses: the database searches for the last path
	 * level, and the first hit whose directory and name, joined by a slash, match the path under
	 * DBHelper.pathEqual is returned.
	 */
	private ASDB_LWDetail findASDB_LWDetail(String host, String path,boolean isCaseSensitive) {

		String[] levels = splitPath(path);
		ASDB_LWFindDetail detail = null;
		try {

			Date theDate = new Date(System.currentTimeMillis());
			Integer theIntegerDate = new Integer((int) ((theDate.getTime() + 86400000) / 1000));
			Integer theWithin = new Integer(804);
			PASDB_LWDetailColl theLWDetailColl = new PASDB_LWDetailColl();
			// levels[levels.length - 1] is the full path itself, since the last prefix from
			// splitPath is the whole normalized path; a null path fails here and the method
			// returns null.
			getDBCon().enumerate(theLWDetailColl, new Integer(0), host, "",
					levels[levels.length - 1], theIntegerDate, theWithin,
					new Integer(0), new Integer(0));

			Enumeration vals = theLWDetailColl.value.elements();
			while (vals.hasMoreElements()) {
				ASDB_LWFindDetail theLWFindDetail = (ASDB_LWFindDetail) vals
						.nextElement();
				String srcPath = theLWFindDetail._filePath + "/"+ theLWFindDetail._fileName;
				if (DBHelper.pathEqual(srcPath, path, isCaseSensitive)) {
					detail = theLWFindDetail;
					break;

				}

			}

		} catch (Exception e) {
			logger.debug("failed to find the ASDB_LWDetail", e);
		}

		return detail;
	}

	/**
	 * Returns the first catalog host whose name equals host exactly, searching the agent types in
	 * HostType order; the path takes part only in the argument check.
	 */
	private ASDB_LWHost getASDB_LWHostByHostAndPath(String host, String path) {
		logger.debug("Host = " + host);
		logger.debug("Path = " + path);
		if (ProviderUtil.isEmptyString(path) || ProviderUtil.isEmptyString(path)) {
			throw new IllegalArgumentException("source host=" + host + ",path="+ path);
		}
		ASDB_LWHost asdbLWHost = null;
		try {
			logger.debug("Get ASDB_LWHost from DB");
			PASDB_LWHostColl theLWHostColl = new PASDB_LWHostColl();
			ASDB_Database db = getDBCon();
			for (int i = 0; i < HostType.length; i++) {
				int intRC = db.enumerate(theLWHostColl, new Integer(HostType[i]), new Integer(0));				

				// An enumerate return code of 1 stops the search with null instead of trying the
				// remaining agent types.
				if (intRC == 1 && intRC != 95) {
					return null;
				}

				for (int j = 0; j < theLWHostColl.value.size(); j++) {
					ASDB_LWHost currentAsdbLWHost = (ASDB_LWHost) theLWHostColl.value.get(j);
					if (currentAsdbLWHost._hostName.equals(host)) {
						return currentAsdbLWHost;
					}
				}
			}

		} catch (Exception e) {
			logger.debug("Failed to browse Host", e);

		}
		return asdbLWHost;
	}

	private ASDB_LWDetail getASDB_LWDetailByHostAndPath(String host, String path) {
		return getASDB_LWDetailByHostAndPath(host, path, true);
	}

	/**
	 * Locates the catalog detail for host and path by a breadth-first walk of the host's tree,
	 * then falls back to findASDB_LWDetail when the walk finds nothing or fails.
	 */
	private ASDB_LWDetail getASDB_LWDetailByHostAndPath(String host,
			String path, boolean isCaseSensitive) {

		ASDB_LWDetail theLWDetail = null;

		boolean isPathFound = false;

		try {
			ASDB_Database db = getDBCon();
			ASDB_LWHost theLWHost = getASDB_LWHostByHostAndPath(host, path);

			if (theLWHost == null) {
				return null;
			}
			logger.debug("the lwhost found");
			ASDB_Host theHost = theLWHost.get_ASDB_Host(db.objectHandler);
			if (theHost == null)
				return null;
			logger.debug("the ASDB_Host found");
			PASDB_LWNextLevelColl theLWNextLevelColl = new PASDB_LWNextLevelColl();
			int theRC = theHost.enumerate(theLWNextLevelColl, new Integer(0),
					new PInteger(), new Integer(0));
			if (theRC == 1 && theRC != 95) {
				return null;
			}

			String destPath = normalizePath(path);
			// The list is a FIFO queue: entries are taken from the front and their children
			// appended at the back, so shallower entries are compared first.
			ArrayList list =new ArrayList(30);
			list.addAll(theLWNextLevelColl.value);
			while(!list.isEmpty()) {
				theLWDetail = (ASDB_LWDetail) list.remove(0);
				
				// Tree entries are matched on directory and name concatenated directly against the
				// slash-normalized path, for example "/opt/" plus "a.cat" against "/opt/a.cat".
				String srcPath = theLWDetail._filePath + theLWDetail._fileName;
				boolean isFound = isCaseSensitive ? srcPath.equals(destPath)
						: srcPath.equalsIgnoreCase(destPath);
				if ( isFound) {
						isPathFound = true;
						break;
				}

				// A non-matching entry is expanded by enumerating its children; every entry in the
				// host's tree can be visited before the search gives up.
				theLWNextLevelColl = new PASDB_LWNextLevelColl();
				ASDB_Detail theDetail = theLWDetail.get_ASDB_Detail(db.objectHandler);
				theRC = theDetail.enumerate(theLWNextLevelColl,
								new Integer(0), RestoreConst.IGNORE,
								RestoreConst.FALSE);
				list.addAll(theLWNextLevelColl.value);
			} 
		} catch (Exception e) {
			logger.debug("failed to getASDB_LWDetailByPath ", e);
		}

		// When the path was not found, theLWDetail still holds the last entry taken from the
		// queue, so it must be replaced by the fallback result here.
		if (!isPathFound) {

			theLWDetail = findASDB_LWDetail(host, path, isCaseSensitive);
		}

		return (ASDB_LWDetail) theLWDetail;
	}

	/**
	 * Returns 1 when the pool is added, 0 when a pool with that name already exists or add returns
	 * anything but 1, and -1 for an empty name, a missing user name or a database failure.
	 */
	public int CreateMediaPool(String mediaPoolName, int minSaveSetCopies,
			int retentionPeriod) {

		if (ProviderUtil.isEmptyString(mediaPoolName)
				|| ProviderUtil.isEmptyString(getUserName())) {
			return -1;
		}
		Integer theRC = null;

		ASDB_MediaPool mediaPool = new ASDB_MediaPool(getDBCon().getSessionComm());

		try {
			// The pool is first built by name only to test whether it exists.
			mediaPool.constructor(getDBCon().objectHandler, mediaPoolName);
		} catch (Exception ex) {
			logger.debug("Failed connect to db!", ex);
			return -1;
		}

		try {

			if (mediaPool.exists().intValue() != 0) {
				return 0;
			}
			// The lookup object is destroyed and replaced by a fresh pool whose serial-number
			// settings are read from the database before the new pool is filled in.
			mediaPool.destructor();
			mediaPool = null;
			mediaPool = new ASDB_MediaPool(getDBCon().getSessionComm());
			mediaPool.constructor(getDBCon().objectHandler);
			PString theBaseSerialNumber = new PString();
			PString theNextSerialNumber = new PString();
			PString theMaxSerialNumber = new PString();
			PString theSerialNumberIncrements = new PString();
			mediaPool.getSerialInfo(theBaseSerialNumber, theNextSerialNumber, theMaxSerialNumber, theSerialNumberIncrements);

			// The creation time is the current time in whole seconds; retention and minimum copies
			// are passed through unchanged.
			mediaPool.set(mediaPoolName, "", getUserName(),new Integer((int) (System.currentTimeMillis() / 1000L)), 
					new Integer(retentionPeriod), theBaseSerialNumber.value,
					theNextSerialNumber.value, theMaxSerialNumber.value, "1",
					new Integer(minSaveSetCopies));

			theRC = mediaPool.add();
			if (theRC != 1) {
				return 0;
			}
			return theRC;

		} catch (Exception ex) {
			logger.debug("Failed to create media pool:", ex);
			return -1;
		}
	}

	/**
	 * Runs the database find query in batches of 100 and turns each hit into a FindFileInfo
	 * holding only a display name; startDateInsecs is not used.
	 */
	public List findFile(ASDB_Database db, String hostName, String path,
			String fileName, boolean isIgnoreCase, boolean isIncludeSubDir,
			long date, long startDateInsecs) {

		List resList = new ArrayList();
		FindFileInfo fi = new FindFileInfo();
		Date theDate = new Date(date * 1000);
		Integer theIntegerDate;
		if (theDate == null) {
			theIntegerDate = new Integer(-1);
		} else {
			// date is in seconds: date 1000 becomes 1,000,000 ms, plus one day gives 87,400,000
			// ms, which is 87,400 seconds as the search limit.
			theIntegerDate = new Integer((int) ((theDate.getTime() + 86400000) / 1000));
		}

		Integer theWithin = new Integer(804);
		logger.debug("theWithin = " + theWithin);

		/* do the find */
		PASDB_LWDetailColl theLWDetailColl = new PASDB_LWDetailColl();
		ASDB_LWFindDetail theLWFindDetail = null;
		PASDB_LWDetailColl theFullLWDetailColl = new PASDB_LWDetailColl();
		theFullLWDetailColl.value = new Vector();

		try {
			int theRC = 0;
			boolean dbRetErr = false;
			Integer thePerBatch = new Integer(100);
			int theItems = 0;
			String tempHostName = hostName;
			// The host name "any", in any case, is sent as an empty host so the search covers all
			// hosts.
			if (hostName.equalsIgnoreCase("any"))
				tempHostName = "";
			// Batches are fetched while the return code stays 0 and fewer than 10,000 items have
			// been collected; a code of 2 delivers its batch and then ends the loop.
			while (theRC == 0 && theRC != 2 && !dbRetErr
					&& theItems < 10000) {

				theRC = db.enumerate(theLWDetailColl, thePerBatch,
						tempHostName, path, fileName, theIntegerDate,
						theWithin, new Integer(isIgnoreCase ? 1 : 0),
						new Integer(isIncludeSubDir ? 1 : 0));

				if (theRC == 0 || theRC == 2) {
					for (Enumeration enumeration = theLWDetailColl.value.elements(); enumeration
							.hasMoreElements();) {
						theLWFindDetail = (ASDB_LWFindDetail) enumeration.nextElement();
						theFullLWDetailColl.value.addElement(theLWFindDetail);
						String sFileName;
						// Object type 80 names go through ApacheAdjustPathFormat, types 77, 89 and
						// 90 get a single space, and all other types use getName().
						if (theLWFindDetail._objType.intValue() == 80) {
							sFileName = ASDB_LWDetail.ApacheAdjustPathFormat(theLWFindDetail._fileName);
							fi.setFileName(sFileName);
						} else if (theLWFindDetail._objType.intValue() != 77
								&& theLWFindDetail._objType.intValue() != 89
								&& theLWFindDetail._objType.intValue() != 90) {
							fi.setFileName(theLWFindDetail.getName());
						} else {
							fi.setFileName(" ");
						}
						resList.add(fi);
						fi = new FindFileInfo();
						theItems++;

					}

				} else {
					// Any other return code ends the search and returns the hits gathered from
					// earlier batches.
					return resList;
				}

			}

		} catch (Exception e) {
		}

		// Exceptions are swallowed, so callers receive whatever hits were collected before the
		// failure.
		return resList;
	}

	/**
	 * Requires a host, path and file name, then returns the find results as a FindFileInfo table,
	 * or a blank table when nothing is found.
	 */
	public DataTable GetFindFileInfo(String hostName, String path,
			String fileName, boolean isIgnoreCase, boolean isIncludeSubDir,
			long finalDateInSecs, long startDateInsecs) {

		SQLResult result = new SQLResult();
		List resList = new ArrayList();

		if (ProviderUtil.isEmptyString(fileName)
				|| ProviderUtil.isEmptyString(path) || ProviderUtil.isEmptyString(hostName)) {
			throw new IllegalArgumentException("host name="
					+ hostName + ", file name=" + fileName + ", path=" + path);
		}

		logger.debug("start to findfile");
		logger.debug("File = " + fileName);
		logger.debug("Path = " + path);
		logger.debug("Host = " + hostName);
		if (isIgnoreCase) {
			logger.debug("ignorecase is true");
		} else {
			logger.debug("ignorecase is false");
		}

		if (isIncludeSubDir) {
			logger.debug("find file in sub dir");
		} else {
			logger.debug("needn't find file in sub dir");
		}
		DateFormat df = DateFormat.getDateInstance();
		logger.debug("find file from " + df.format(new Date(finalDateInSecs * 1000))
						+ " and the startDateInsecs is" + startDateInsecs);
		try {
			logger.debug("Get default session restore info from DB");
			ASDB_Database db = getDBCon();
			resList = findFile(db, hostName, path, fileName, isIgnoreCase,
					isIncludeSubDir, finalDateInSecs, startDateInsecs);
		} catch (Exception e) {

			logger.debug(e.getMessage(), e);
		}

		try {
			// Errors inside findFile are logged, not thrown, so a failed search also arrives here
			// as an empty list.
			if (resList == null || resList.size() == 0) {
				result = CreateBlankTable("FindFileInfo",
						XMLProviderMetaData.UNIX, resList.iterator());
				return (DataTable) result.getValue();
			}
			result = CreateResultTable("FindFileInfo",
					XMLProviderMetaData.UNIX, resList.iterator());
		} catch (Exception e) {
			logger.debug(e.getMessage(), e);
			throw new ProviderException(e);
		}
		return (DataTable) result.getValue();

	}

	/**
	 * Returns up to numberofversions VersionHistory rows for the detail at host and path, each
	 * taken from the first restore item of one version.
	 */
	public DataTable GetVersionHistory(String host, String path,
			boolean isIgnoreCase, int numberofversions) {
		logger.debug("start to getVersionHistory");
		logger.debug("host = " + host);
		logger.debug("Path = " + path);
		logger.debug("isIgnoreCase = " + isIgnoreCase);
		logger.debug("numberofversions = " + numberofversions);

		SQLResult result = new SQLResult();
		List resList = new ArrayList();
		try {
			if (host == null || path == null) {
				throw new IllegalArgumentException("source host=" + host
						+ ",path=" + path);
			}
			ASDB_LWDetail theLWDetail = null;
			ASDB_Detail theDetail = null;

			// Case sensitivity is the inverse of isIgnoreCase.
			theLWDetail = getASDB_LWDetailByHostAndPath(host, path, !isIgnoreCase);

			if (theLWDetail == null) {
				result = CreateBlankTable("VersionHistory",
						XMLProviderMetaData.UNIX, resList.iterator());
				return (DataTable) result.getValue();

			}


			try {
				theDetail = theLWDetail.get_ASDB_Detail(getDBCon().objectHandler);
			} catch (Exception ex) {
				logger.info("failed to get the db Detail.");
				throw new ProviderException(ex);
			}
			PASDB_LWVersionHistoryColl theLWVersionHistoryColl = new PASDB_LWVersionHistoryColl();
			
			try {
				theDetail.enumerate(theLWVersionHistoryColl, new Integer(0));
			} catch (Exception ex) {
				logger.info("failed to find the info history");
				throw new ProviderException(ex);
			}
			Vector vecLWVersionHistory = theLWVersionHistoryColl.value;
			
			 // A negative count means no limit; zero gives a table with no rows.
			 if(numberofversions <0){
				 numberofversions = Integer.MAX_VALUE;
			 }

			for (int i = 0; i < vecLWVersionHistory.size() && i < numberofversions; i++) {
				ASDB_LWVersionHistoryNT theLWVersionHistory = 
					(ASDB_LWVersionHistoryNT) vecLWVersionHistory.get(i);
				
				
				 ASDB_Detail asdbDetail = null;
				 try{
				 asdbDetail= theLWVersionHistory.get_ASDB_Detail(getDBCon().objectHandler);
				 }
				catch(Exception ex){
					logger.info("failed to get the version history");
					throw new ProviderException(ex);
				}
				 
				 //Get Restore items
				 
				 PASDB_LWRestoreItemColl itemsVersion =
					 new PASDB_LWRestoreItemColl(); 
				 try{
				 asdbDetail.restoreItems(itemsVersion,new Integer(0)); 
				 }
				catch(Exception ex){
					logger.info("failed to get the restore item");
					throw new ProviderException(ex);
				}
				
				 // Only the first restore item of each version is read; a version with none
				 // throws, and the method then fails with ProviderException.
				 ASDB_LWRestoreItem theLWRestoreItem = 
					 (ASDB_LWRestoreItem) itemsVersion.value.get(0); 
				 
				
				 VersionHistory versionHistory = new VersionHistory();
				 			 			 
				 // The restore item's time is multiplied by 1000 before it is stored as the backup
				 // timestamp.
				 versionHistory.setBackupTimestamp(
						 theLWRestoreItem._ctime.longValue() * 1000);
				 versionHistory.setTapeID(theLWRestoreItem._tapeID);
				 versionHistory.setTapeName(theLWRestoreItem._tapeName);
				 versionHistory.setTapeSequence(theLWRestoreItem._seqNo); 
				 versionHistory.setTapeSessionNumber(
						 theLWRestoreItem._sessNo.intValue());
			 
				
				 resList.add(versionHistory);
				
				
			}

			/* Return the records */
			result = CreateResultTable("VersionHistory",XMLProviderMetaData.UNIX, resList.iterator());
		} catch (Exception e) {
			logger.info("failed to create result table");
			throw new ProviderException(e);
		}
		return (DataTable) result.getValue();

	}

	/**
	 * Reads the properties, dates and write statistics of the tape identified by random id and
	 * sequence, returning one Tape row.
	 */
	public DataTable GetTapeInfo(int randomID, int sequence) {
		SQLResult result = new SQLResult();
		List resList = new ArrayList();

		// Both values zero is rejected; zero in only one of them is accepted.
		if (randomID == 0 && sequence == 0) {
			logger.error("failed to get tape info from DB - randomID and sequenceNO is zero");
			throw new IllegalArgumentException("randomId=0 and sequence =0");
		}

		Tape tape = new Tape();
		try {

			ASDB_Database db = getDBCon();
			SessionComm sc = db.getSessionComm();
			ASDB_Tape dbTape = new ASDB_Tape(sc);
			dbTape.constructor(db.objectHandler, new Integer(randomID),new Integer(sequence));

			// A tape that does not exist yields a blank table built with the VersionHistory table
			// name.
			Integer ret = dbTape.exists();
			if (ret == null || ret.intValue() == 0) {
				result = CreateBlankTable("VersionHistory",XMLProviderMetaData.UNIX, resList.iterator());
				return (DataTable) result.getValue();
			}

			PInteger pFirstFormat = new PInteger();
			PInteger pLastFormat = new PInteger();
			PInteger pExpiration = new PInteger();
			PInteger pLastAccess = new PInteger();
			PInteger pLastOverwrite = new PInteger();
			PInteger pDestroyed = new PInteger();

			PString pName = new PString();
			PString pSerialNo = new PString();
			PInteger pTapeID = new PInteger();
			PInteger pSeqNo = new PInteger();
			PString pMediaType = new PString();
			PString pFormatCode = new PString();
			PInteger pLocationStatus = new PInteger();
			PInteger pTimesFormatted = new PInteger();

			PInteger usageTime = new PInteger();
			PInteger KBwritten = new PInteger();
			PInteger readPasses = new PInteger();
			PInteger writePasses = new PInteger();
			PInteger mediaErrors = new PInteger();
			PInteger SWerrors = new PInteger();
			PInteger SRerrors = new PInteger();

			// The three calls fill the holder objects, whose values are copied into the Tape bean
			// below.
			dbTape.getProperty(pName, pSerialNo, pTapeID, pSeqNo,pMediaType, pFormatCode, pLocationStatus, pTimesFormatted);
			dbTape.getDates(pFirstFormat, pLastFormat, pExpiration,pLastAccess, pLastOverwrite, pDestroyed);
			dbTape.getTotalStat(usageTime, KBwritten, readPasses,writePasses, mediaErrors, SWerrors, SRerrors);

			tape.setName(pName.value);
			tape.setSerialNo(pSerialNo.value);
			tape.setTapeID(pTapeID.value);
			tape.setSeqNo(pSeqNo.value);
			tape.setMediaType(pMediaType.value);
			tape.setFormatCode(pFormatCode.value);
			tape.setLocationStatus(pLocationStatus.value);
			tape.setTimesFormatted(pTimesFormatted.value);
			tape.setFirstFormat(pFirstFormat.value);
			tape.setLastFormat(pLastFormat.value);
			tape.setExpiration(pExpiration.value);
			tape.setLastAccess(pLastAccess.value);
			tape.setLastOverwrite(pLastOverwrite.value);
			tape.setDestroyed(pDestroyed.value);
			tape.setMBWritten(KBwritten.value.doubleValue());
		} catch (Exception e) {
			logger.error("failed to get tape info from DB");
			throw new ProviderException(e);
		}

		resList.add(tape);

		try {
			result = CreateResultTable("Tape", XMLProviderMetaData.UNIX,resList.iterator());
		} catch (Exception e) {
			logger.info("failed to create result table");
			throw new ProviderException(e);
		}
		return (DataTable) result.getValue();

	}

	/**
	 * Collects the leaf entries below the detail at host and path and returns one RestoreInfo row
	 * per leaf.
	 */
	public DataTable GetRestoreItemsByHostAndPath(String hostName, String path) {
		logger.debug("HostName:"+hostName);
		logger.debug("path:"+path);

		SQLResult result = new SQLResult();
		List resList = new ArrayList();
		ASDB_LWDetail asdb_LWDetail =
			getASDB_LWDetailByHostAndPath(hostName, path);

		ASDB_Database db = getDBCon();
		// A path not in the catalog or a missing database connection gives a blank table.
		if (asdb_LWDetail == null || db == null) {
			try {
				result = CreateBlankTable("VersionHistory",
						XMLProviderMetaData.UNIX, resList.iterator());
				return (DataTable) result.getValue();
			} catch (Exception e) {
				logger.error(e.getMessage());
				throw new ProviderException(e);
			}

		}
		
		// The detail found above is the root of the collection; recursiveAddRestoreItems adds only
		// its non-container descendants, never the root itself.
		List asdb_LWDetailList = new ArrayList();		 recursiveAddRestoreItems(asdb_LWDetail,asdb_LWDetailList);
		for(int i =0; i < asdb_LWDetailList.size(); i++){
			ASDB_LWDetail lwDetail = (ASDB_LWDetail)asdb_LWDetailList.get(i);
			// A leaf whose restore info cannot be read adds a null row.
			RestoreInfo  restoreInfo = getRestoreInfo(lwDetail);
			
			resList.add(restoreInfo);
		}
		
		try {
			result = CreateResultTable("RestoreInfo",
					XMLProviderMetaData.UNIX, resList.iterator());
		} catch (Exception e) {
			logger.info("failed to create result table");
			throw new ProviderException(e);
		}
		return (DataTable) result.getValue();
	}

	/**
	 * Depth-first collection: entries with bit 1 of _flags set are descended into, and all others
	 * are appended to resList in enumeration order.
	 */
	private int recursiveAddRestoreItems(ASDB_LWDetail lwNextLevel, List resList) {
		ASDB_Database db = getDBCon();
		if(lwNextLevel == null || db ==null ) return 0;
		
		PASDB_LWNextLevelColl theNextLevelColl = new PASDB_LWNextLevelColl();
		int ret =0;		
		try {
			ASDB_Detail asdbDetail =
				lwNextLevel.get_ASDB_Detail(db.objectHandler);
			// A failure to enumerate one entry's children is logged and that subtree is skipped,
			// while its siblings are still processed.
			ret = asdbDetail.enumerate(theNextLevelColl,new Integer(0),new PInteger(),new Integer(0));
		}
		catch(Exception ex) {
			logger.debug("failed to get next level detail",ex);
			return ret;
		}
		
		
		for(int i =0; i < theNextLevelColl.value.size(); i++){
			ASDB_LWDetail LWDetail = (ASDB_LWDetail) theNextLevelColl.value.get(i);
			if(( LWDetail._flags.intValue() & 1 ) != 0){
				ret = recursiveAddRestoreItems(LWDetail,resList);				
			}
			else{
				resList.add(LWDetail);
			}
		}
		// The return value is the latest enumerate code seen, possibly from a nested call; the
		// caller here ignores it.
		return ret;
	}
	
	/**
	 * The cache getters return the live maps, so changes by callers are visible here and are lost
	 * when the caches are cleared.
	 */
	public HashMap getFileCache() {
		return fileCache;
	}

	public HashMap getSessionCache() {
		return sessionCache;
	}

	public HashMap getHostCache() {
		return hostCache;
	}

	/**
	 * Manual driver: it splits sample paths, connects with fixed credentials and runs
	 * version-history and restore-item queries against a live server.
	 */
	public static void main(String args[]) {
		try {
			DBSocketProvider provider = new DBSocketProvider("");
			provider.splitPath("a/b");
			provider.splitPath("/a/b/2.txt");
			provider.getAttributeResolverClass("host");
			
			String serverHostName = "203.0.113.10";
			UserInfo user = new UserInfo("caroot", "<password>");
			
			int port = 6001 + 71;
			
			provider.setUser(user);
			ClientComm clientComm = new ClientComm(serverHostName, port);
			provider.setCommSession(clientComm);
			
			SessionComm theDatabaseSC = clientComm.openSessionXDR(
					ASDB_SESSION, serverHostName);
			ASDB_Database theDatabase = new ASDB_Database(theDatabaseSC);
			theDatabase.constructor(serverHostName, user.getName(),
					new SString(user.getPassword()));

			// Setting the field directly makes getDBCon reuse this handle instead of calling
			// connect2DB.
			provider.connection = theDatabase;

			provider.GetVersionHistory("203.0.113.20",
					"/infmx94/rootdbs", true, 1);

			String strHost = "sqlnode.example"; String path = "dbasql@MSSQLSERVER";
			provider.GetRestoreItemsByHostAndPath(strHost,path); 

			strHost = "sqlnode.example"; path = "dbasql@MSSQLSERVER\\TestDB";
			provider.GetRestoreItemsByHostAndPath(strHost, path);

			strHost = "agentnode.example";
			path = "/opt/CA/BABcmagt/nls/C/agent.cat";
			provider.GetVersionHistory(strHost, path, true, 1);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Returns null without querying the database.
	 */
	public DataTable GetVersionHistoryEx(String host, String path,
			boolean isIgnoreCase, int numberofversions)
			throws com.ca.brightstor.arcserve.provider.exception.ProviderException {
		return null;
	}

	/**
	 * The pattern overload returns null without running a search.
	 */
	public DataTable GetFindFileInfo(String pattern) throws ProviderException {
		return null;
	}

}
