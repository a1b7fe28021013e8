/*
 * Lets a caller browse a backup database: tapes, the sessions on a tape, and the file entries in a
 * session. Each result is an SQLResult holding an iterator of Media, Session or File objects.
 * Every method reads its connection from the DBSocketProvider context, so setContext must run
 * first. browseMedia caches each tape record by handle, and browseSession looks the tape up by
 * that handle; it then caches each session, which browseSessionFiles looks up in turn.
 * findSessionsByTapeNameAndTapeId skips the cache: it enumerates every tape itself and turns
 * numeric session codes into text labels.
 */
package com.ca.brightstor.arcserve.provider.db.socketImpl;

import cai.arcserve.backend.database.ASDB_Database;
import cai.arcserve.backend.database.ASDB_LWDetail;
import cai.arcserve.backend.database.ASDB_LWNextLevel;
import cai.arcserve.backend.database.ASDB_LWSession;
import cai.arcserve.backend.database.ASDB_LWTape;
import cai.arcserve.backend.database.ASDB_Session;
import cai.arcserve.backend.database.ASDB_Tape;
import cai.arcserve.backend.database.PASDB_LWNextLevelColl;
import cai.arcserve.backend.database.PASDB_LWTapeValidColl;
import cai.lang.PInteger;
import cai.lang.PString;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.exception.ProviderException;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.provider.db.data.File;
import com.ca.brightstor.arcserve.provider.db.data.Media;
import com.ca.brightstor.arcserve.provider.db.data.Session;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class SessionService {

	private static final Logger logger = Logger.getLogger(SessionService.class);
	
	/**
	 * Null until setContext is called; every browse and find method goes through it for the
	 * database connection and object handler.
	 */
	private DBSocketProvider context;
	
	/**
	 * The map returned by context.getSessionCache(). It links the browse calls: tapes put here by
	 * browseMedia are read by browseSession, and sessions it puts here are read by
	 * browseSessionFiles.
	 */
	private Map cache;
	
	/**
	 * Each lookup table maps the decimal string of a numeric code to a display label. Each stays
	 * null until its getter first builds it.
	 */
	private Map statusMap = null;
	private Map methodMap = null;
	private Map typeMap = null;
	private Map flagsMap = null;
	
	
	/**
	 * Leaves context and cache null, so setContext must be called before any other public method.
	 */
	public SessionService() {
	}
	
	/**
	 * init is used and then incremented on each put, so the keys run in a row from "128" to "138".
	 * For example, 128 gives "FILTERED " and 136 gives "COMPRESSED ". The lookup uses the whole
	 * flags value as the key, so any other value returns null.
	 */
	private Map getFlagsMap() {
		if (flagsMap == null) {
			flagsMap = new HashMap();
			int init = 128;
			flagsMap.put(String.valueOf(init++), "FILTERED ");
			flagsMap.put(String.valueOf(init++), "PRUNED " );
			flagsMap.put(String.valueOf(init++), "FULLSMS " );
			flagsMap.put(String.valueOf(init++), "PARTIALSMS " );
			flagsMap.put(String.valueOf(init++), "SIDF" );
			flagsMap.put(String.valueOf(init++), "AGENT" );
			flagsMap.put(String.valueOf(init++), " " );
			flagsMap.put(String.valueOf(init++), " " );
			flagsMap.put(String.valueOf(init++), "COMPRESSED " );
			flagsMap.put(String.valueOf(init++), "ENCRYPTED " );
			flagsMap.put(String.valueOf(init++), "CATAlogger " );
		}
		return flagsMap;
	}
	/**
	 * Each reset of init starts a new block of keys: 20–24, 40–47, 62–69, 80–81 and 88–90. A code
	 * in a gap, such as 30, has no entry and looks up as null.
	 */
	private Map getTypeMap () {
		if (typeMap == null) {
			typeMap = new HashMap();
			
			int init = 20;
			typeMap.put(String.valueOf(init++), "PC Workstation");
			typeMap.put(String.valueOf(init++), "OS2 FAT");
			typeMap.put(String.valueOf(init++), "OS2 HPFS");
			typeMap.put(String.valueOf(init++), "MAC");
			typeMap.put(String.valueOf(init++), "UNIX");
			
			init = 40;
			typeMap.put(String.valueOf(init++), "FAT");
			typeMap.put(String.valueOf(init++), "HPFS");
			typeMap.put(String.valueOf(init++), "NTFS");
			typeMap.put(String.valueOf(init++), "WIN95 FAT");
			typeMap.put(String.valueOf(init++), "CDFS");
			typeMap.put(String.valueOf(init++), "CSNW");
			typeMap.put(String.valueOf(init++), "IMAGE");
			typeMap.put(String.valueOf(init++), "FAT32");
			
			init = 62;
			typeMap.put(String.valueOf(init++), "UNIX CA/Ingres session");
			typeMap.put(String.valueOf(init++), "UNIX SAP database session");
			typeMap.put(String.valueOf(init++), "UNIX Native Sybase session");
			typeMap.put(String.valueOf(init++), "UNIX CA/ASM session");
			typeMap.put(String.valueOf(init++), "UNIX Oracle session");
			typeMap.put(String.valueOf(init++), "UNIX CA/ASM for Digital");
			typeMap.put(String.valueOf(init++), "AS/400 ASM session");
			typeMap.put(String.valueOf(init++), "^PRODUCT_FULL_NAME^ For NW Lite Session");
			
			init = 80;
			typeMap.put(String.valueOf(init++), "UNIX/LINUX Apache Session");
			typeMap.put(String.valueOf(init++), "UNIX/LINUX MySQL Session");
			
			init = 88;
			typeMap.put(String.valueOf(init++), "Microsoft SQL Agent session");
			typeMap.put(String.valueOf(init++), "UNIX Oracle Rman agent session");
			typeMap.put(String.valueOf(init++), "Windows Oracle Rman agent session");
		}
		
		return typeMap;
	}
	/**
	 * Keys run 10–15 and 21–25. "Full" appears under both 10 and 21, so two codes can give the
	 * same label.
	 */
	private Map getMethodMap() {
		if (methodMap == null) {
			methodMap = new HashMap();
			
			int init = 10;
			methodMap.put(String.valueOf(init++), "Full");
			methodMap.put(String.valueOf(init++), "Full (Clear Archive Bit)");
			methodMap.put(String.valueOf(init++), "Incremental");
			methodMap.put(String.valueOf(init++), "Differential");
			methodMap.put(String.valueOf(init++), "Level 1");
			methodMap.put(String.valueOf(init++), "Level 2");
			
			init = 21;
			methodMap.put(String.valueOf(init++), "Full");
			methodMap.put(String.valueOf(init++), "Diff /Mod Date");
			methodMap.put(String.valueOf(init++), "Diff /Arch Bit");
			methodMap.put(String.valueOf(init++), "Incr /Arch Bit");
			methodMap.put(String.valueOf(init++), "Incr /Mod Date");
		}
		return methodMap;
	}
	/**
	 * Keys "0" to "5" in order; for example, status 3 gives "Failed".
	 */
	private Map getStatusMap() {
		if (statusMap == null) {
			statusMap = new HashMap();
			
			int init = 0;
			statusMap.put(String.valueOf(init++), "Unknown");
			statusMap.put(String.valueOf(init++), "Finished");
			statusMap.put(String.valueOf(init++), "Cancelled");
			statusMap.put(String.valueOf(init++), "Failed");
			statusMap.put(String.valueOf(init++), "Incomplete");
			statusMap.put(String.valueOf(init++), "Active");
		}
		return statusMap;
	}
	/**
	 * Binds the session cache along with the provider, so swapping the context also swaps the
	 * cache the browse chain relies on.
	 */
	public void setContext(DBSocketProvider context) {
		this.context = context;
		this.cache = context.getSessionCache();		
	}
	
	public SQLResult browseMedia() {
		
		SQLResult result = new SQLResult();

		try {
			logger.debug("Browse Media from DB");
			PString theTapeVolName = new PString();
			PASDB_LWTapeValidColl theTapeColl=new PASDB_LWTapeValidColl();
			PInteger theDummy=new PInteger();    
			ASDB_Database connection = context.getDBCon();
			// The ProviderException thrown below on a return code of 1 is itself caught by this
			// method's catch block. The caller therefore always sees the generic "fail to browse
			// media" message.
			int theRC=connection.enumerate(theTapeColl, new Integer(0), theDummy);
			if (theRC==1) {
				logger.error("fail to enumerate media from DB");
				throw new ProviderException("fail to enumerate media from DB");
			}
			logger.debug("SourceTapePanel::expandRow() -> Value = " + theTapeColl.value);

			List mediaSet = new ArrayList();
			for(int i=0; i<theTapeColl.value.size(); i++) {
				ASDB_LWTape theLWTape = (ASDB_LWTape)theTapeColl.value.elementAt(i) ;
				Media media = new Media();
				int TapeID = theLWTape._tapeID.intValue ();
				media.setId(""+ProviderUtil.toHexString(TapeID, 4, true));
				media.setName(theLWTape._tapeName);
				media.setSequence(theLWTape._seqNo);
				media.setSerialNo(theLWTape._serialNo);
				media.setHandle(theLWTape._handle);
				mediaSet.add(media);
				// Caching the lightweight tape under its handle is what lets browseSession find it
				// later from the handle string given to the caller.
				cache.put(theLWTape._handle, theLWTape);

			}
			result.setValue(mediaSet.iterator());
			
		} catch(Exception e) {
			logger.error("fail to browse media", e);
			throw new ProviderException("fail to browse media");
		}
		return result;
	}
	
	/**
	 * mediaHandle must be the decimal text of a handle that browseMedia already cached. A
	 * non-numeric string or any error during lookup or enumeration reaches the caller as a
	 * ProviderException.
	 */
	public SQLResult browseSession(String mediaHandle) {
		SQLResult result = new SQLResult();

		PInteger theDummy=new PInteger();
		try {
			Integer handle = new Integer(mediaHandle);
			
			PASDB_LWNextLevelColl collection = new PASDB_LWNextLevelColl();
			ASDB_LWTape theLWTape = (ASDB_LWTape) cache.get(handle);
			ASDB_Tape theTape = theLWTape.get_ASDB_Tape (context.getDBCon().objectHandler);
			int theRC=theTape.enumerate(collection, new Integer(0), theDummy, new Integer(0)).intValue();
			List sessionSet = new ArrayList();
			for(int i=0; i<collection.value.size(); i++) {
				ASDB_LWNextLevel theLWNextLevel = (ASDB_LWNextLevel)collection.value.elementAt(i) ;
				// The tape's child entries may be of other kinds; only session entries become
				// results.
				if (theLWNextLevel instanceof ASDB_LWSession) {
					ASDB_LWSession lwSession = (ASDB_LWSession)theLWNextLevel;
					
					Session session = new Session();
					session.setNumber(lwSession._sessNo.toString());
					session.setHost(lwSession._hostName);
					session.setSourcePath(lwSession._srcDir);
					session.setHandle(lwSession._handle);
					// The "\\\\" literal adds two backslashes, so session 3 on host srv1 is named
					// "Session 3: \\srv1".
					StringBuffer name = new StringBuffer("Session ").append(lwSession._sessNo.toString());
					name.append(": \\\\").append(lwSession._hostName);
					session.setName(name.toString());
					
					sessionSet.add(session);
					// Stored so that browseSessionFiles can find this session from the handle
					// string.
					cache.put(lwSession._handle, lwSession);
				}
			}
			result.setValue(sessionSet.iterator());
		
		} catch(Exception e) {
			logger.error("fail to browse session from media", e);
			throw new ProviderException("fail to browse session from media");
		}
		return result;
	}
	
	public SQLResult findSessionsByTapeName(String tapeName) {
		// A null ID turns off the ID test, so only the trimmed name must match.
		return findSessionsByTapeNameAndTapeId(tapeName, null);
	}
	
	/**
	 * Returns null rather than an empty result when tapeId is null and tapeName is null or blank.
	 * When both are given, a tape must match both; names are compared exactly, case included.
	 */
	public SQLResult findSessionsByTapeNameAndTapeId(String tapeName, Integer tapeId) {
		SQLResult result = new SQLResult();
		
		PInteger theDummy=new PInteger();
		try {
			PASDB_LWTapeValidColl theLWTapeColl = new PASDB_LWTapeValidColl();
			int theRC=context.getDBCon().enumerate(theLWTapeColl, new Integer(0), theDummy);
			if (theRC==1 && theRC != 95) {
				return null;
			}

			List sessionSet = new ArrayList();
			PASDB_LWNextLevelColl theLWNextLevelColl = new PASDB_LWNextLevelColl();
			boolean isTapeIdCompared = false;
			if (tapeId != null) {
				isTapeIdCompared = true;
			}
			boolean isTapeNameCompared = false;
			if (tapeName != null && tapeName.trim().length() > 0) {
				tapeName = tapeName.trim();
				isTapeNameCompared = true;
			}
			if (!isTapeNameCompared && !isTapeIdCompared) {
				return null;
			}
			for (int i = 0; i < theLWTapeColl.value.size(); i++) {
				ASDB_LWTape theLWTape = (ASDB_LWTape)theLWTapeColl.value.get(i) ;
				// Each filter that is off passes automatically. With tapeId 7 and tapeName
				// "Weekly", only a tape with ID 7 and name "Weekly" is expanded.
				if ( (!isTapeIdCompared || tapeId.intValue() == theLWTape._tapeID.intValue()) &&
						(!isTapeNameCompared || theLWTape._tapeName.compareTo(tapeName) == 0) ) {
					
					ASDB_Tape theTape = theLWTape.get_ASDB_Tape (context.getDBCon().objectHandler);
					theTape.enumerate(theLWNextLevelColl, new Integer(0), theDummy, new Integer(0));
					
					// collect the session entries among this tape's children
					for(int j=0 ; j<theLWNextLevelColl.value.size() ; j++)	{
						ASDB_LWNextLevel theLWNextLevel = (ASDB_LWNextLevel)theLWNextLevelColl.value.get(j) ;

						if (theLWNextLevel instanceof ASDB_LWSession) {
							ASDB_LWSession lwSession = (ASDB_LWSession) theLWNextLevel;
							// The full session record fills the output holders below with times
							// and the type, method and status codes used to build the result.
							ASDB_Session theSession =  lwSession.get_ASDB_Session(context.getDBCon().objectHandler);
							PString srcDir = new PString ();
							PString hostName = new PString ();
							PInteger sessNo = new PInteger ();
							PInteger sessStartTime = new PInteger ();
							PInteger sessEndTime = new PInteger (  );
							PInteger sessFlags = new PInteger ();
							PInteger sessType = new PInteger ();
							PInteger sessMethod = new PInteger ();
							PInteger sessStatus = new PInteger ();
							theSession.get (srcDir, hostName, sessNo, sessStartTime, sessEndTime, 
									sessFlags, sessType, sessMethod, sessStatus);
							
							Session session = new Session();
							// The stored times are multiplied by 1000, so they are treated as
							// seconds and turned into milliseconds; 1000000000 becomes
							// 1000000000000.
							session.setBackupEndTime(sessEndTime.value.longValue() * 1000);
							session.setBackupStartTime(sessStartTime.value.longValue() * 1000);
							// Each code is turned into text via its map, and a code with no entry
							// leaves that field null. Flags come from the lightweight record's
							// _flags, not from sessFlags.
							session.setStatus((String)getStatusMap().get(sessStatus.value.toString()));
							session.setMethod((String)getMethodMap().get(sessMethod.value.toString()));
							session.setType((String)getTypeMap().get(sessType.value.toString()));
							session.setFlags((String)getFlagsMap().get(lwSession._flags.toString()));
							
							session.setHandle(lwSession._handle);
							session.setNumber(lwSession._sessNo.toString());
							session.setHost(lwSession._hostName);
							session.setSourcePath(lwSession._srcDir);
							// Yields "Session <number> <host>:" followed by the source path, which
							// is not the same format as the name used in browseSession.
							StringBuffer sessionName = new StringBuffer("Session ");
							sessionName.append(lwSession._sessNo.toString()).append(" ");
							sessionName.append(lwSession._hostName).append(":");
							sessionName.append(session.getSourcePath());
							session.setName(sessionName.toString());
							session.setTapeName(theLWTape._tapeName);
							session.setTapeId(theLWTape._tapeID);
							session.setSerialNumber(theLWTape._serialNo);
							session.setTapeSequence(theLWTape._seqNo);
							
							sessionSet.add(session);
						}
					}
				}
			}
			
			result.setValue(sessionSet.iterator());
		
		} catch(Exception e) {
			logger.error("fail to browse session from tape", e);
			throw new ProviderException("fail to browse session from media");
		}
		return result;
	}

	/**
	 * The handle is parsed and the cache read outside the try block, so a non-numeric string
	 * throws NumberFormatException here without being wrapped. A return code of 1 is only logged,
	 * and the method goes on with whatever the collection holds.
	 */
	public SQLResult browseSessionFiles(String sessionHandle) {
		
		Integer handle = new Integer(sessionHandle);
		SQLResult result = new SQLResult ();
		PASDB_LWNextLevelColl theLWNextLevelColl;
		PInteger theDummy=new PInteger();
		logger.debug("browse files for session "+sessionHandle);

		ASDB_LWSession dbSession = (ASDB_LWSession) cache.get(handle);
		try {
			theLWNextLevelColl=new PASDB_LWNextLevelColl();
			ASDB_Session theSession = dbSession.get_ASDB_Session (context.getDBCon().objectHandler);
			int theRC=theSession.enumerate(theLWNextLevelColl,new Integer(0), theDummy, new Integer(0));
			if (theRC==1) {
				logger.error("fail to enumerate session "+handle);
			}
		} catch (Exception e){
			logger.error("SourceSession::expandRow() -> expandRow()",e);
			throw new ProviderException("fail to enumerate dir: " + handle);
		} 
		logger.debug("SourceSession::expandRow() -> Value = " + theLWNextLevelColl.value) ;
		List files = new ArrayList();
		try {
			for (int i=0 ; i<theLWNextLevelColl.value.size() ; i++)	{
				ASDB_LWNextLevel dbFile = (ASDB_LWNextLevel) theLWNextLevelColl.value.elementAt(i);
				// Every child is put into the provider's file cache before the type check, so
				// entries that are not details are cached even though they are not returned.
				context.getFileCache().put(dbFile._handle, dbFile);
				File file = new File();
				if (dbFile instanceof ASDB_LWDetail) {
					ASDB_LWDetail detail = (ASDB_LWDetail)dbFile;
					// _lastModified is passed straight to Date as milliseconds, unlike the session
					// times, which are multiplied by 1000.
					file.setLastModifiedTime(new Date(detail._lastModified.longValue()));
					// An empty file name is shown as "/".
					file.setName(detail._fileName.length() == 0 ? "/" : detail._fileName);
					file.setSize(detail._fileSize);
					file.setParent(detail._filePath);
					boolean isDir = (detail._flags.intValue() & 0x00000001) != 0;
					// The low bit of the flags picks the type: flags 0x11 gives type 1, and flags
					// 0x10 gives type 2.
					int type = (detail._flags.intValue() & 1) != 0 ? 1 : 2; 
					file.setType(type);
					file.setHandle(detail._handle);
					
					files.add(file);
				} else {
					// Entries of any other kind are logged and left out of the result.
					logger.info("Unknown type");
				}
			}
			result.setValue(files.iterator());

		} catch (Exception e) {
			logger.error("fail to get detail data", e);
			throw new ProviderException("fail to get files from session");
		}
				
		return result;
	}
}
