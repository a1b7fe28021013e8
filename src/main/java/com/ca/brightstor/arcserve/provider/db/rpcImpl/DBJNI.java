/*
 * Wraps the native "mgmt" library so Java code can query and change backup data: hosts, volumes,
 * directories and files, tapes and sessions, version history, restore defaults, media pools and
 * data mover registrations. Most public methods share one pattern: build an empty output holder
 * (usually an ArrayList, sometimes a result object), pass it to a private native method that fills
 * it and returns an int status, and compare that status with JNICALL_OK. On success the holder
 * goes back to the caller; otherwise the code logs an error and throws ProviderException with a
 * method-specific message key. A few wrappers return the raw status instead of throwing. The
 * wrappers are static synchronized, so they share the class lock and only one of them runs at a
 * time, while the mainN methods are console drivers that call the natives directly.
 */
package com.ca.brightstor.arcserve.provider.db.rpcImpl;

import com.ca.brightstor.arcserve.provider.common.JNIConstants;
import com.ca.brightstor.arcserve.provider.common.ProviderMessage;
import com.ca.brightstor.arcserve.provider.common.ProviderMessageKey;
import com.ca.brightstor.arcserve.provider.db.data.NodeTypeAndOS;
import com.ca.brightstor.arcserve.provider.db.data.RestoreInfo;
import com.ca.brightstor.arcserve.provider.db.data.Session;
import com.ca.brightstor.arcserve.provider.exception.ProviderException;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.apache.log4j.Logger;

/**
 * Implementing JNIConstants brings JNICALL_OK into scope without qualification; the class has no
 * instance state, and all the work is done by static members.
 */
public class DBJNI 
	implements JNIConstants
{
	private static final Logger logger = Logger.getLogger(DBJNI.class);

	/**
	 * Runs once when the class is initialized, before any native method here can be bound; if the
	 * library cannot be found, loadLibrary throws UnsatisfiedLinkError, class initialization
	 * fails, and later uses of the class fail with NoClassDefFoundError.
	 */
	static
	{
		// The JVM maps the bare name to a platform file name, such as mgmt.dll on Windows or
		// libmgmt.so on Unix, and searches java.library.path for it.
		System.loadLibrary("mgmt");

		logger.debug("DLL library [mgmt] loaded");
	}

	public DBJNI()
	{
	}

	/**
	 * Returns the list the native code fills for the given type, unchanged; a failing status never
	 * returns a partial list, it is logged and turned into ProviderException with the
	 * failedListHost key.
	 */
	public static synchronized List listHosts(String server, String user, String password, int type) throws ProviderException
	{
		// A new list for each call means the native side fills a list no other caller holds, and
		// the caller gets that same object back.
		ArrayList result = new ArrayList();

		logger.debug("Calling native method [listHosts]");

		int ret = listHosts(server, user, password, type, result);

		logger.debug("Returned " + ret + " from native method [listHosts]");

		if (ret == JNICALL_OK)
			return result;
		else
		{
			logger.error("Fail when calling native method [listHosts] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedListHost), null);
		}
	}

	/**
	 * Declared public and called directly, so unlike the wrappers it takes no class lock and does
	 * no status check; the caller passes the session date and time arrays and gets a String back.
	 */
	public static native String getFormatedDateTime(String server, String user, String password, int sessionDate[], int sessionTime[]);

	/**
	 * Overloads the public listHosts by its extra ArrayList parameter; the native side returns its
	 * status as the int and adds its results to the list.
	 */
	private static native int listHosts(String server, String user, String password, int type, ArrayList list);

	/**
	 * Same pattern as listHosts, with a TapeDataEx giving the host whose volumes are wanted; a
	 * failure maps to the failedListVolumes key.
	 */
	public static synchronized List listVolumes(String server, String user, String password, TapeDataEx host)
		throws ProviderException
	{
		ArrayList result = new ArrayList();

		logger.debug("Calling native method [listVolumes]");

		int ret = listVolumes(server, user, password, host, result);

		logger.debug("Returned " + ret + " from native method [listVolumes]");

		if (ret == JNICALL_OK)
			return result;
		else
		{
			logger.error("Fail when calling native method [listVolumes] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedListVolumes), null);
		}
	}

	private static native int listVolumes(String server, String user, String password, TapeDataEx host, ArrayList list);

	/**
	 * Same inputs as listDirsAndFiles but bound to the listDatumForBABLD native entry, and it
	 * fails with its own failedListDirsAndFilesForBABLD key, so callers can tell the two apart.
	 */
	public static synchronized List listDirsAndFilesForBABLD(String server, String user, String password, TapeDataEx parent)
		throws ProviderException
	{
		ArrayList result = new ArrayList();

		logger.debug("Calling native method [listDirsAndFilesForBABLD]");

		int ret = listDatumForBABLD(server, user, password, parent, result);

		logger.debug("Returned " + ret + " from native method [listDirsAndFilesForBABLD]");

		if (ret == JNICALL_OK)
			return result;
		else
		{
			logger.error("Fail when calling native method [listDatumForBABLD] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedListDirsAndFilesForBABLD), null);
		}
	}

	private static native int listDatumForBABLD(String server, String user, String password, TapeDataEx parent, ArrayList list);

	/**
	 * Lists the entries under the given parent through the listDatum native and returns the filled
	 * list; a failure maps to failedListDirsAndFiles.
	 */
	public static synchronized List listDirsAndFiles(String server, String user, String password, TapeDataEx parent)
		throws ProviderException
	{
		ArrayList result = new ArrayList();

		logger.debug("Calling native method [listDirsAndFiles]");

		int ret = listDatum(server, user, password, parent, result);

		logger.debug("Returned " + ret + " from native method [listDirsAndFiles]");
		if (ret == JNICALL_OK)
			return result;
		else
		{
			logger.error("Fail when calling native method [listDirsAndFiles] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedListDirsAndFiles), null);
		}
	}

	private static native int listDatum(String server, String user, String password, TapeDataEx parent, ArrayList list);

	/**
	 * Passes parent to the native side and returns whatever it adds to the list; a nonzero status
	 * maps to the failedListDBADatabases key.
	 */
	public static synchronized List listDBADatabases(String server, String user, String password, TapeDataEx parent)
		throws ProviderException
	{
		ArrayList result = new ArrayList();

		logger.debug("Calling native method [listDBADatabases]");

		int ret = listDBADatabases(server, user, password, parent, result);

		logger.debug("Returned " + ret + " from native method [listDBADatabases]");

		if (ret == JNICALL_OK)
			return result;
		else
		{
			logger.error("Fail when calling native method [listDBADatabases] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedListDBADatabases), null);
		}
	}

	private static native int listDBADatabases(String server, String user, String password, TapeDataEx parent, ArrayList list);

	/**
	 * Same flow as listDBADatabases, with its own native entry and the failedListDBATables key.
	 */
	public static synchronized List listDBATables(String server, String user, String password, TapeDataEx parent)
		throws ProviderException
	{
		ArrayList result = new ArrayList();

		logger.debug("Calling native method [listDBATables]");

		int ret = listDBATables(server, user, password, parent, result);

		logger.debug("Returned " + ret + " from native method [listDBATables]");

		if (ret == JNICALL_OK)
			return result;
		else
		{
			logger.error("Fail when calling native method [listDBATables] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedListDBATables), null);
		}
	}

	private static native int listDBATables(String server, String user, String password, TapeDataEx parent, ArrayList list);

	/**
	 * Sends both the parent TapeDataEx and a MsgRec to the native side, which gives the starting
	 * record; the resulting list comes back as is, and a failure raises ProviderException with the
	 * failedListDBADatabases key.
	 */
	public static synchronized List listExchangeDoc(String server, String user, String password, TapeDataEx parent, MsgRec msgRec)
		throws ProviderException
	{
		ArrayList result = new ArrayList();

		logger.debug("Calling native method [listDBADatabases]");

		int ret = listExchangeDoc(server, user, password, parent, msgRec, result);

		logger.debug("Returned " + ret + " from native method [listDBADatabases]");

		if (ret == JNICALL_OK)
			return result;
		else
		{
			logger.error("Fail when calling native method [listDBADatabases] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedListDBADatabases), null);
		}
	}

	/**
	 * Takes a session id plus the two ints lSidL and lSidH, passed through unchanged; a failure
	 * maps to failedListDBADatabases, as in listExchangeDoc.
	 */
	public static synchronized List listMsgRec(String server, String user, String password, int sessionID, int lSidL, int lSidH)
		throws ProviderException
	{
		ArrayList result = new ArrayList();

		logger.debug("Calling native method [listMsgRec]");

		int ret = listMsgRec(server, user, password, sessionID, lSidL, lSidH, result);

		logger.debug("Returned " + ret + " from native method [listMsgRec]");

		if (ret == JNICALL_OK)
			return result;
		else
		{
			logger.error("Fail when calling native method [listMsgRec] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedListDBADatabases), null);
		}
	}

	private static native int listMsgRec(String server, String user, String password, int sessionID, int lSidL, int lSidH, ArrayList list);

	private static native int listExchangeDoc(String server, String user, String password, TapeDataEx parent, MsgRec msgRec, ArrayList list);

	/**
	 * Takes only the connection arguments; every tape the native side reports ends up in the
	 * returned list.
	 */
	public static synchronized List listTapes(String server, String user, String password)
		throws ProviderException
	{
		ArrayList result = new ArrayList();

		logger.debug("Calling native method [listTapes]");

		int ret = listTapes(server, user, password, result);

		logger.debug("Returned " + ret + " from native method [listTapes]");

		if (ret == JNICALL_OK)
			return result;
		else
		{
			logger.error("Fail when calling native method [listTapes] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedListTapes), null);
		}
	}

	private static native int listTapes(String server, String user, String password, ArrayList list);

	/**
	 * The tape argument selects the tape whose sessions the native side adds to the list; a
	 * failure maps to failedListTapeSessions.
	 */
	public static synchronized List listTapeSessions(String server, String user, String password, TapeDataEx tape)
		throws ProviderException
	{
		ArrayList result = new ArrayList();

		logger.debug("Calling native method [listTapeSessions]");

		int ret = listTapeSessions(server, user, password, tape, result);

		logger.debug("Returned " + ret + " from native method [listTapeSessions]");

		if (ret == JNICALL_OK)
			return result;
		else
		{
			logger.error("Fail when calling native method [listTapeSessions] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedListTapeSessions), null);
		}
	}

	private static native int listTapeSessions(String server, String user, String password, TapeDataEx tape, ArrayList list);

	/**
	 * Takes no user or password, and instead of a list it returns only the first element the
	 * native side adds, or null when the call succeeds but adds nothing.
	 */
	public static synchronized VersionDataEx getTapeSessionInfo(String server, TapeDataEx tape)
		throws ProviderException
	{
		ArrayList result = new ArrayList();

		logger.debug("Calling native method [getTapeSessionInfo]");

		int ret = getTapeSessionInfo(server, tape, result);

		logger.debug("Returned " + ret + " from native method [getTapeSessionInfo]");

		if (ret != JNICALL_OK)
		{
			logger.error("Fail when calling native method [getTapeSessionInfo] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedGetTapeSessionInfo), null);
		}
		// The list was created just above, so the size test is what decides the result: an empty
		// list on success gives null rather than an exception.
		if (result != null && result.size() > 0)
		{
			// The cast assumes the native side stores a VersionDataEx first; any other type throws
			// ClassCastException here, outside the ProviderException path.
			VersionDataEx tapeData = (VersionDataEx)result.get(0);
			return tapeData;
		} else
		{
			return null;
		}
	}

	private static native int getTapeSessionInfo(String server, TapeDataEx tape, ArrayList list);

	/**
	 * Returns the version history list for tape as filled by the native side; a failure maps to
	 * failedListVersionHistory.
	 */
	public static synchronized List listVersionHistory(String server, String user, String password, TapeDataEx tape)
		throws ProviderException
	{
		ArrayList result = new ArrayList();

		logger.debug("Calling native method [listVersionHistory]");

		int ret = listVersionHistory(server, user, password, tape, result);

		logger.debug("Returned " + ret + " from native method [listVersionHistory]");

		if (ret == JNICALL_OK)
			return result;
		else
		{
			logger.error("Fail when calling native method [listVersionHistory] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedListVersionHistory), null);
		}
	}

	private static native int listVersionHistory(String server, String user, String password, TapeDataEx tape, ArrayList list);

	/**
	 * Same shape as listVersionHistory with its own native entry and the failedGetVersionData key;
	 * the result is a list even though the name suggests a single item.
	 */
	public static synchronized List getVersionData(String server, String user, String password, TapeDataEx tape)
		throws ProviderException
	{
		ArrayList result = new ArrayList();

		logger.debug("Calling native method [getVersionData]");

		int ret = getVersionData(server, user, password, tape, result);

		logger.debug("Returned " + ret + " from native method [getVersionData]");

		if (ret == JNICALL_OK)
			return result;
		else
		{
			logger.error("Fail when calling native method [getVersionData] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedGetVersionData), null);
		}
	}

	private static native int getVersionData(String server, String user, String password, TapeDataEx tape, ArrayList list);

	/**
	 * Needs only the server and a session id, and returns the list of related sessions the native
	 * side reports; a failure maps to failedGetDependencySession.
	 */
	public static synchronized List getDependencySession(String server, int sessionId)
		throws ProviderException
	{
		ArrayList result = new ArrayList();

		logger.debug("Calling native method [getDependencySession]");

		int ret = getDependencySession(server, sessionId, result);

		logger.debug("Returned " + ret + " from native method [getDependencySession]");

		if (ret == JNICALL_OK)
			return result;
		else
		{
			logger.error("Fail when calling native method [getDependencySession] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedGetDependencySession), null);
		}
	}

	private static native int getDependencySession(String server, int sessionId, ArrayList list);

	/**
	 * Returns the list of SQL file entries for tape; main8 reads the elements as MSSQLFile
	 * objects.
	 */
	public static synchronized List listSQLFiles(String server, String user, String password, TapeDataEx tape)
		throws ProviderException
	{
		ArrayList result = new ArrayList();

		logger.debug("Calling native method [listSQLFiles]");

		int ret = listSQLFiles(server, user, password, tape, result);

		logger.debug("Returned " + ret + " from native method [listSQLFiles]");

		if (ret == JNICALL_OK)
			return result;
		else
		{
			logger.error("Fail when calling native method [listSQLFiles] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedListSQLfiles), null);
		}
	}

	private static native int listSQLFiles(String server, String user, String password, TapeDataEx tape, ArrayList list);

	/**
	 * Creates a pool with only a name, leaving the other settings to the native side; the method
	 * returns nothing, so success is shown only by the absence of ProviderException.
	 */
	public static synchronized void newMediaPoolDefault(String server, String user, String password, String poolName)
		throws ProviderException
	{
		logger.debug("Calling native method [createMediaPool]");

		int ret = createMediaPool(server, user, password, poolName);

		logger.debug("Returned " + ret + " from native method [createMediaPool]");

		if (ret != JNICALL_OK)
		{
			logger.error("Fail when calling native method [createMediaPool] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedCreateMediaPool), null);
		} else
		{
			return;
		}
	}

	private static native int createMediaPool(String server, String user, String password, String poolName);

	/**
	 * Like newMediaPoolDefault but calls createMediaPoolA, which also takes minsaveset and
	 * retention; both methods log the name createMediaPool and fail with failedCreateMediaPool.
	 */
	public static synchronized void newMediaPool(String server, String user, String password, String poolName, int minsaveset, int retention)
		throws ProviderException
	{
		logger.debug("Calling native method [createMediaPool]");

		int ret = createMediaPoolA(server, user, password, poolName, minsaveset, retention);

		logger.debug("Returned " + ret + " from native method [createMediaPool]");

		if (ret != JNICALL_OK)
		{
			logger.error("Fail when calling native method [createMediaPool] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedCreateMediaPool), null);
		} else
		{
			return;
		}
	}

	private static native int createMediaPoolA(String server, String user, String password, String poolName, int minsaveset, int retention);

	/**
	 * No server is contacted by arguments here: the session type and flags go to the native side,
	 * which fills a fresh NodeTypeAndOS in place; a failure maps to failedRetrieveRestoreInfo.
	 */
	public static synchronized NodeTypeAndOS getNodeTypeAndOS(int sesType, int sesFlags)
		throws ProviderException
	{
		NodeTypeAndOS res = new NodeTypeAndOS();

		logger.debug("Calling native method [getDefaultSessionType]");

		int ret = getDefaultSessionType(sesType, sesFlags, res);

		logger.debug("Returned " + ret + " from native method [getDefaultSessionType]");

		if (ret != JNICALL_OK)
		{
			logger.error("Fail when calling native method [getDefaultSessionType] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedRetrieveRestoreInfo), null);
		} else
		{
			return res;
		}
	}

	private static native int getDefaultSessionType(int sesType, int sesFlags, NodeTypeAndOS nodeTypeAndOS);

	/**
	 * Fills a new RestoreInfo for the file pattern on the given computer and directory; the object
	 * is returned only when the status equals JNICALL_OK.
	 */
	public static synchronized RestoreInfo getDefaultRestoreInfo(String server, String user, String password, String pattern, String computer, String dir)
		throws ProviderException
	{
		RestoreInfo res = new RestoreInfo();

		logger.debug("Calling native method [getDefaultSessionInfoByQuery]");

		int ret = getDefaultSessionInfoByQuery(server, user, password, pattern, computer, dir, res);

		logger.debug("Returned " + ret + " from native method [getDefaultSessionInfoByQuery]");

		if (ret != JNICALL_OK)
		{
			logger.error("Fail when calling native method [getDefaultSessionInfoByQuery] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedRetrieveRestoreInfo), null);
		} else
		{
			return res;
		}
	}

	private static native int getDefaultSessionInfoByQuery(String server, String user, String password, String pattern, String computer, String dir, RestoreInfo restoreInfo);

	/**
	 * Asks the native side for tape data of another session described by tdata and vdata, filling
	 * a fresh TapeDataEx instead of changing tdata.
	 */
	public static synchronized TapeDataEx getTapeDataByVersionData(String server, String user, String password, TapeDataEx tdata, VersionDataEx vdata)
		throws ProviderException
	{
		TapeDataEx tapeData = new TapeDataEx();

		logger.debug("Calling native method [getTapeDataOfOtherSession]");

		int ret = getTapeDataOfOtherSession(server, user, password, tdata, vdata, tapeData);

		// Unlike the other wrappers, these log lines leave out the status code, so a failure here
		// is logged without its number.
		logger.debug("Returned from native method [getTapeDataOfOtherSession]");

		if (ret != JNICALL_OK)
		{
			logger.error("Fail when calling native method [getTapeDataOfOtherSession]");
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedRetrieveNodeTypeAndNodeOS), null);
		}

		// Runs after the native call, so the returned object always carries tdata's name,
		// replacing any name the native side wrote.
		tapeData.setName(tdata.getName());

		return tapeData;
	}

	private static native int getTapeDataOfOtherSession(String server, String user, String password, TapeDataEx tdata, VersionDataEx vdata, TapeDataEx tapeData);

	private static native int getSessionApplicationVersion(String server, TapeDataEx tdata, VersionDataEx vdata);

	/**
	 * Returns the native status unchanged and never throws, so the caller must check the int
	 * itself; vdata may be filled by the native side as it is passed by reference.
	 */
	public static synchronized int getSessionAppVersion(String server, TapeDataEx tdata, VersionDataEx vdata)
	{
		logger.debug("Calling native method [getSessionApplicationVersion]");

		int ret = getSessionApplicationVersion(server, tdata, vdata);

		logger.debug("Returned " + ret + " from native method [getSessionApplicationVersion]");

		return ret;
	}

	/**
	 * Searches path on hostName for pattern, with flags for ignoring case and for descending into
	 * subdirectories; the matches come back in the list, and a failure maps to
	 * failedRetrieveRestoreInfo.
	 */
	public static synchronized List findFile(String ServerName, String hostName, String path, String pattern, boolean isIgnoreCase, boolean isIncludeSubDir)
		throws ProviderException
	{
		ArrayList result = new ArrayList();

		logger.debug("Calling native method [findFile]");

		int ret = findFile(ServerName, hostName, path, pattern, isIgnoreCase, isIncludeSubDir, result);

		logger.debug("Returned " + ret + " from native method [findFile]");
		if (ret != JNICALL_OK)
		{
			logger.error("Fail when calling native method [findFile] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedRetrieveRestoreInfo), null);
		}
		return result;
	}

	private static native int findFile(String serverName, String hostName, String path, String pattern, boolean isIgnoreCase, boolean isIncludeSubDir, ArrayList list);

	/**
	 * The list is handed to the native side but not returned, so only the status reaches the
	 * caller; no ProviderException is thrown here even though the method declares one.
	 */
	public static synchronized int RegisterDataMover(String ServerName, String hostName)
		throws ProviderException
	{
		ArrayList result = new ArrayList();

		logger.debug("Calling native method [RegisterDataMover]");

		int ret = RegisterDataMover(ServerName, hostName, result);
		logger.debug("Returned " + ret + " from native method [RegisterDataMover]");
		return ret;
	}

	private static native int RegisterDataMover(String serverName, String hostName, ArrayList list);

	/**
	 * Mirror of RegisterDataMover for removing a host: the status code is returned unchecked and
	 * the list is dropped.
	 */
	public static synchronized int UnRegisterDataMover(String ServerName, String hostName)
		throws ProviderException
	{
		ArrayList result = new ArrayList();

		logger.debug("Calling native method [UnRegisterDataMover]");

		int ret = UnRegisterDataMover(ServerName, hostName, result);
		logger.debug("Returned " + ret + " from native method [UnRegisterDataMover]");
		return ret;
	}

	private static native int UnRegisterDataMover(String serverName, String hostName, ArrayList list);

	/**
	 * Passes key to the SetDataMoverAuthKey native and returns its status unchecked; the method
	 * name and the native name differ, and the logs use the native name.
	 */
	public static synchronized int SetAuthKeytoDB(String ServerName, String hostName, String key)
		throws ProviderException
	{
		ArrayList result = new ArrayList();
		logger.debug("Calling native method [SetDataMoverAuthKey]");
		int ret = SetDataMoverAuthKey(ServerName, hostName, key, result);
		logger.debug("Returned " + ret + " from native method [SetDataMoverAuthKey]");
		return ret;
	}

	private static native int SetDataMoverAuthKey(String serverName, String hostName, String key, ArrayList list);

	/**
	 * Returns the host info list when the status is JNICALL_OK; a failure reuses the
	 * failedListVolumes message key.
	 */
	public static synchronized List GetAgentHostInfoFromDB(String server, String host)
		throws ProviderException
	{
		ArrayList result = new ArrayList();
		logger.debug("Calling native method [GetAgentHostInfoFromDB]");
		int ret = GetAgentHostInfo(server, host, result);
		logger.debug("Returned " + ret + " from native method [GetAgentHostInfoFromDB]");
		if (ret == JNICALL_OK)
		{
			return result;
		} else
		{
			logger.error("Fail when calling native method [GetAgentHostInfoFromDB] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedListVolumes), null);
		}
	}

	private static native int GetAgentHostInfo(String server, String host, ArrayList list);

	/**
	 * Writes to standard output, not to the logger, and is used only by the mainN drivers; the
	 * instanceof test also rejects null, so the MsgRec block prints only when the additional data
	 * really is a MsgRec.
	 */
	private static void printTapeData(TapeDataEx td)
	{
		System.out.println();
		System.out.println("**************************");
		System.out.println("Name = " + td.getName());
		System.out.println("DataType = " + td.getDataType());
		System.out.println("SessionType = " + td.getSessionType());
		System.out.println("SessionStatus = " + td.getSessionStatus());
		System.out.println("SessionID = " + td.getSessionID());
		System.out.println("PathID = " + td.getPathID());
		System.out.println("LongNameID = " + td.getLongNameID());
		System.out.println("ShortNameID = " + td.getShortNameID());
		System.out.println("FileDate = " + td.getFileDate());
		System.out.println("FileSizeHigh = " + td.getFileSizeHigh());
		System.out.println("FileSize = " + td.getFileSize());
		System.out.println("QfaChunkNum = " + td.getQfaChunkNum());
		System.out.println("QfaChunkOffset = " + td.getQfaChunkOffset());
		System.out.println("SerialNum = " + td.getSerialNum());
		System.out.println("RecordPos = " + td.getRecordPos());
		if (td.getAdditionalData() != null && (td.getAdditionalData() instanceof MsgRec))
		{
			MsgRec msgRec = (MsgRec)td.getAdditionalData();
			System.out.println("\t sessid = " + msgRec.getSessid());
			System.out.println("\t qfachunknum = " + msgRec.getQfachunknum());
			System.out.println("\t qfachunkoffset = " + msgRec.getQfachunkoffset());
			System.out.println("\t objtype = " + msgRec.getObjtype());
			System.out.println("\t objdate = " + msgRec.getObjdate());
			System.out.println("\t objflags = " + msgRec.getObjflags());
			System.out.println("\t lobjsize = " + msgRec.getLobjsize());
			System.out.println("\t hobjsize = " + msgRec.getHobjsize());
			System.out.println("\t objname = " + msgRec.getObjname());
			System.out.println("\t objinfo = " + msgRec.getObjinfo());
			System.out.println("\t lobjselfid = " + msgRec.getLobjselfid());
			System.out.println("\t hobjselfid = " + msgRec.getHobjselfid());
			System.out.println("\t lobjparentid = " + msgRec.getLobjparentid());
			System.out.println("\t hobjparentid = " + msgRec.getHobjparentid());
			System.out.println("\t lobjbody = " + msgRec.getLobjbody());
			System.out.println("\t hobjbody = " + msgRec.getHobjbody());
			System.out.println("\t objaux = " + msgRec.getObjaux());
		}
	}

	/**
	 * Dumps every field of a VersionDataEx to standard output in the same banner style as
	 * printTapeData.
	 */
	private static void printVersionData(VersionDataEx vd)
	{
		System.out.println();
		System.out.println("**************************");
		System.out.println("TapeName = " + vd.getTapeName());
		System.out.println("RandomID = " + vd.getRandomID());
		System.out.println("SeqNum = " + vd.getSeqNum());
		System.out.println("Location = " + vd.getLocation());
		long st = vd.getStartTime();
		// The start time is multiplied by 1000 because Date expects milliseconds since the epoch;
		// for example 60 becomes 60000 ms, one minute after the epoch, shown in the default locale
		// format.
		System.out.println("StartTime = " + DateFormat.getDateTimeInstance().format(new Date(st * 1000L)));
		System.out.println("SesNum = " + vd.getSeqNum());
		System.out.println("SesMethod = " + vd.getSesMethod());
		System.out.println("SesFlags = " + vd.getSesFlags());
		System.out.println("SrcHostID = " + vd.getSrcHostID());
		System.out.println("SrcPathID = " + vd.getSrcPathID());
		System.out.println("QFABlockNum = " + vd.getQFABlockNum());
		System.out.println("TotalKBytes = " + vd.getTotalKBytes());
		System.out.println("TotalFiles = " + vd.getTotalFiles());
		System.out.println("DataType = " + vd.getDataType());
		System.out.println("SessionType = " + vd.getSesType());
		System.out.println("versiondata_pad = " + vd.getVersiondata_pad());
		System.out.println("SessionStatus = " + vd.getSesStatus());
		System.out.println("SessionID = " + vd.getSessionID());
		System.out.println("PathID = " + vd.getPathID());
		System.out.println("LongNameID = " + vd.getLongNameID());
		System.out.println("ShortNameID = " + vd.getShortNameID());
		System.out.println("FileDate = " + vd.getFileDate());
		System.out.println("FileSizeHigh = " + vd.getFileSizeHigh());
		System.out.println("FileSize = " + vd.getFileSize());
		System.out.println("QfaChunkNum = " + vd.getQFAChunkNum());
		System.out.println("QfaChunkOffset = " + vd.getQFAChunkOffset());
		System.out.println("RecordPos = " + vd.getRecordPos());
		System.out.println("versiondataFlag = " + vd.getVersiondataFlag());
		System.out.println("streamNum = " + vd.getStreamNum());
	}

	/**
	 * Console driver that calls the private native listHosts directly, skipping the class lock and
	 * the ProviderException conversion, and treats any nonzero return as failure.
	 */
	public static void main1(String args[])
	{
		String server = "server-a.example";
		String user = "caroot";
		String password = "";
		int agentType = 23;

		ArrayList result = new ArrayList();
		if (0 != listHosts(server, user, password, agentType, result))
		{
			System.out.println("Failed to call listHosts.");
			return;
		}

		System.out.println("Host Size = " + result.size());
		for (int i = 0; i < result.size(); i++)
		{
			TapeDataEx td = (TapeDataEx)result.get(i);
			printTapeData(td);
		}
		System.out.println("**************************");
	}

	public static void main2(String args[])
	{
		String server = "server-a.example";
		String user = "caroot";
		String password = "";

		// Only the name and long name id are set before the volume listing; the remaining fields
		// keep the defaults TapeDataEx gives them.
		TapeDataEx td = new TapeDataEx();
		td.setName("dbaexsis");
		td.setLongNameID(1);
		ArrayList result = new ArrayList();
		if (0 != listVolumes(server, user, password, td, result))
		{
			System.out.println("Failed to call listVolumes.");
			return;
		}

		System.out.println("Volume Size = " + result.size());
		for (int i = 0; i < result.size(); i++)
		{
			td = (TapeDataEx)result.get(i);
			printTapeData(td);
		}
		System.out.println("**************************");
	}

	public static void main3(String args[])
	{
		String server = "server-a.example";
		String user = "caroot";
		String password = "";

		// Builds the parent record and the MsgRec by hand with fixed field values, then lists
		// Exchange documents through the native call.
		TapeDataEx td = new TapeDataEx();
		td.setLongNameID(2);
		td.setFileSizeHigh(0);
		td.setFileSize(-2147479424);
		td.setDataType(90);
		td.setSessionType(84);
		td.setSessionStatus(0);
		td.setSessionID(1);
		td.setPathID(1);
		td.setShortNameID(2);
		td.setFileDate(861100741);
		td.setQfaChunkNum(0);
		td.setQfaChunkOffset(0);
		td.setRecordPos(58);

		MsgRec msgRec = new MsgRec();
		msgRec.setSessid(1);
		msgRec.setQfachunknum(2);
		msgRec.setQfachunkoffset(3584);
		msgRec.setObjtype(8);
		msgRec.setObjdate(2162688);
		msgRec.setObjflags(64);
		msgRec.setLobjsize(3077);
		msgRec.setHobjsize(0);
		msgRec.setObjname("Administrator");
		msgRec.setObjinfo("Administrator");
		msgRec.setLobjselfid(5);
		msgRec.setHobjselfid(0);
		msgRec.setLobjparentid(4);
		msgRec.setHobjparentid(0);
		msgRec.setLobjbody(0);
		msgRec.setHobjbody(0);
		msgRec.setObjaux(0);

		ArrayList result = new ArrayList();
		// Any nonzero status stops the driver; the failure text names listDirsAndFiles, even
		// though listExchangeDoc is the call made.
		if (0 != listExchangeDoc(server, user, password, td, msgRec, result))
		{
			System.out.println("Failed to call listDirsAndFiles.");
			return;
		}

		System.out.println("Size = " + result.size());
		for (int i = 0; i < result.size(); i++)
		{
			td = (TapeDataEx)result.get(i);
			printTapeData(td);
		}
		System.out.println("**************************");
	}

	public static void main4(String args[])
	{
		String server = "server-b.example";
		String user = "caroot";
		String password = "";

		// Lists every tape on the server and prints each element as a TapeDataEx.
		ArrayList result = new ArrayList();
		if (0 != listTapes(server, user, password, result))
		{
			System.out.println("Failed to call listTapes.");
			return;
		}

		System.out.println("Tape Size = " + result.size());
		for (int i = 0; i < result.size(); i++)
		{
			TapeDataEx td = (TapeDataEx)result.get(i);
			printTapeData(td);
		}
		System.out.println("**************************");
	}

	public static void main5(String args[])
	{
		String server = "server-b.example";
		String user = "caroot";
		String password = "";

		// Fills a tape record field by field, then lists its sessions; each result is cast to
		// TapeDataEx for printing.
		TapeDataEx td = new TapeDataEx();
		td.setDataType(8);
		td.setSessionType(0);
		td.setSessionStatus(0);
		td.setSessionID(1196314443);
		td.setPathID(1397052511);
		td.setLongNameID(84);
		td.setShortNameID(0);
		td.setFileSizeHigh(0);
		td.setFileSize(82802);
		td.setFileDate(0);
		td.setQfaChunkNum(0);
		td.setQfaChunkOffset(0);
		td.setSerialNum("1000001");

		ArrayList result = new ArrayList();
		if (0 != listTapeSessions(server, user, password, td, result))
		{
			System.out.println("Failed to call listDirsAndFiles.");
			return;
		}

		System.out.println("Size = " + result.size());
		for (int i = 0; i < result.size(); i++)
		{
			td = (TapeDataEx)result.get(i);
			printTapeData(td);
		}
		System.out.println("**************************");
	}

	public static void main6(String args[])
	{
		String server = "server-c.example";
		String user = "caroot";
		String password = "";

		// Describes a session entry with fixed fields and lists its contents through listDatum,
		// the native behind listDirsAndFiles.
		TapeDataEx td = new TapeDataEx();
		td.setDataType(9);
		td.setSessionType(24);
		td.setSessionStatus(1);
		td.setSessionID(32);
		td.setPathID(1021);
		td.setLongNameID(1022);
		td.setShortNameID(0);
		td.setFileSizeHigh(0);
		td.setFileSize(13134);
		td.setFileDate(854883109);
		td.setQfaChunkNum(1);
		td.setQfaChunkOffset(0);
		td.setSerialNum("1000001");

		ArrayList result = new ArrayList();
		if (0 != listDatum(server, user, password, td, result))
		{
			System.out.println("Failed to call listDirsAndFiles.");
			return;
		}

		System.out.println("Size = " + result.size());
		for (int i = 0; i < result.size(); i++)
		{
			td = (TapeDataEx)result.get(i);
			printTapeData(td);
		}
		System.out.println("**************************");
	}

	public static void main7(String args[])
	{
		String server = "server-b.example";
		String user = "caroot";
		String password = "";

		// Only the long name id is set before asking for version history; the printed labels reuse
		// the volume wording from main2.
		TapeDataEx td = new TapeDataEx();
		td.setLongNameID(9);
		ArrayList result = new ArrayList();
		if (0 != listVersionHistory(server, user, password, td, result))
		{
			System.out.println("Failed to call listVolumes.");
			return;
		}

		System.out.println("Volume Size = " + result.size());
		for (int i = 0; i < result.size(); i++)
		{
			td = (TapeDataEx)result.get(i);
			printTapeData(td);
		}
		System.out.println("**************************");
	}

	public static void main8(String args[])
	{
		String server = "server-d.example";
		String user = "caroot";
		String password = "";

		TapeDataEx td = new TapeDataEx();
		td.setDataType(11);
		td.setSessionType(50);
		td.setSessionStatus(471);
		td.setSessionID(9);
		td.setPathID(21);
		td.setLongNameID(47);
		td.setShortNameID(47);
		td.setFileSizeHigh(0);
		td.setFileSize(4096);
		td.setFileDate(863524116);
		td.setQfaChunkNum(0);
		td.setQfaChunkOffset(0);
		// A null serial number is passed through unchanged to the native side.
		td.setSerialNum(null);

		ArrayList result = new ArrayList();
		if (0 != listSQLFiles(server, user, password, td, result))
		{
			System.out.println("Failed to call listSQLFiles.");
			return;
		}

		System.out.println("Size = " + result.size());
		for (int i = 0; i < result.size(); i++)
		{
			// Elements of the listSQLFiles result are cast to MSSQLFile, so anything else in the
			// list throws ClassCastException here.
			MSSQLFile sf = (MSSQLFile)result.get(i);
			System.out.println(sf.getName() + "\t" + sf.getGroup() + "\t" + sf.getPath() + "\t" + sf.getSize());
		}
		System.out.println("**************************");
	}

	public static void main9(String args[])
	{
		Random random = new Random();
		// The random suffix is in 0 to 999, so repeated runs usually give new names such as
		// RANDOM417, though a repeat is possible; the raw status is printed rather than checked.
		int ret = createMediaPool("server-d.example", "caroot", "", "RANDOM" + random.nextInt(1000));
		System.out.println("createMediaPool = " + ret);
	}

	/**
	 * The only driver that goes through a public wrapper, so a failure arrives as
	 * ProviderException and the method returns before reading fields of res.
	 */
	public static void main(String args[])
	{
		RestoreInfo res = null;
		try
		{
			res = getDefaultRestoreInfo("server-e.example", "caroot", "<password>", ".cshrc", "node-f.example", "/\\root");
		}
		catch (ProviderException ex)
		{
			ex.printStackTrace();
			return;
		}
		System.out.println("res.TapeName = " + res.getTapeName());
		System.out.println("res.TapeID = " + res.getTapeID());
		System.out.println("res.TapeSequence = " + res.getTapeSequence());
		System.out.println("res.BackupTime = " + res.getBackupTime());
		System.out.println("res.MediaPoolName = " + res.getMediaPoolName());
		System.out.println("res.SerialNumber = " + res.getSerialNumber());
		System.out.println("res.SessionNumber = " + res.getSessionNumber());
		System.out.println("res.SessionEndTime = " + res.getSessionEndTime());
		System.out.println("res.ChunkNumber = " + res.getChunkNumber());
		System.out.println("res.ChunkOffset = " + res.getChunkOffset());
		System.out.println("res.NodeType = " + res.getNodeType());
		System.out.println("res.NodeOS = " + res.getNodeOS());
	}

	/**
	 * Fills the caller's Session in place rather than returning a new object; on a normal return
	 * the int is always JNICALL_OK, and any other status raises ProviderException with the
	 * failedListTapes key.
	 */
	public static synchronized int getSessionData(String host, String user, String password, int sessionId, Session session)
		throws ProviderException
	{
		logger.debug("Calling native method [getSessionData]");

		// The wrapper name and the native name differ: the logs say getSessionData while the bound
		// native is getSessionDetail.
		int ret = getSessionDetail(host, user, password, sessionId, session);

		logger.debug("Returned " + ret + " from native method [getSessionData]");

		if (ret == JNICALL_OK)
			return ret;
		else
		{
			logger.error("Fail when calling native method [getSessionData] = " + ret);
			throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedListTapes), null);
		}
	}

	private static native int getSessionDetail(String host, String user, String password, int sessionId, Session session);


}
