/*
 * Browses the backup database's host and file tree, turning backend host and detail records into
 * Host and File beans returned as an iterator inside an SQLResult. setContext must run first,
 * because every browse method uses the provider's connection and its two caches. browseHosts
 * stores host records in hostCache by handle. browseHostFiles looks a host up there and stores its
 * top-level entries in fileCache, and browseDirFiles looks a directory up in fileCache and adds
 * its children. Callers must therefore browse hosts before a host's files, and a directory's
 * parent before the directory itself.
 */
package com.ca.brightstor.arcserve.provider.db.socketImpl;

import cai.arcserve.backend.database.ASDB_Database;
import cai.arcserve.backend.database.ASDB_Detail;
import cai.arcserve.backend.database.ASDB_Host;
import cai.arcserve.backend.database.ASDB_LWDetail;
import cai.arcserve.backend.database.ASDB_LWHost;
import cai.arcserve.backend.database.ASDB_LWNextLevel;
import cai.arcserve.backend.database.PASDB_LWHostColl;
import cai.arcserve.backend.database.PASDB_LWNextLevelColl;
import cai.arcserve.restore.RestoreConst;
import cai.lang.PInteger;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.exception.ProviderException;
import com.ca.brightstor.arcserve.provider.common.CodeTrans;
import com.ca.brightstor.arcserve.provider.db.data.File;
import com.ca.brightstor.arcserve.provider.db.data.Host;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class FileSystemService {

	private static final Logger logger = Logger
			.getLogger(FileSystemService.class);

	private DBSocketProvider context;
	private Map hostCache;
	private Map fileCache;

	/**
	 * Keeps the map references the provider returns, so the browse methods below write into those
	 * maps.
	 */
	public void setContext(DBSocketProvider context) {
		this.context = context;
		this.hostCache = context.getHostCache();
		this.fileCache = context.getFileCache();
	}

	/**
	 * typecode must be a decimal integer string. parseInt runs before the try, so a bad string
	 * throws NumberFormatException unwrapped. The code is translated through CodeTrans into the
	 * backend agent type used for enumeration.
	 */
	public SQLResult browseHosts(String typecode) {
		logger.debug("browse host: " + typecode);
	
		int type = CodeTrans.getSpecificJobCode(
				CodeTrans.GC_RESTORE_HOST_TYPE, Integer.parseInt(typecode),
				false);
		Integer agentType = new Integer(type);
		SQLResult result = new SQLResult();

		try {
			ASDB_Database connection = context.getDBCon();
			PASDB_LWHostColl theLWHostColl = new PASDB_LWHostColl();
			int theRC = connection.enumerate(theLWHostColl, agentType, new Integer(0));
			// A return code of 1 is treated as failure and yields null instead of an exception;
			// other failures are wrapped in ProviderException.
			if (theRC == 1)
			{
				logger.info("Fail to enumerate hosts: " + type);
				return null;
			}
			logger.debug("SourceFileSystem::expandRow() -> Value = " + theLWHostColl.value);

			List hosts = new ArrayList();

			for (int i = 0; i < theLWHostColl.value.size(); i++) {
				ASDB_LWHost theLWHost = (ASDB_LWHost) theLWHostColl.value
						.elementAt(i);
				Host host = new Host();
				String hostName = theLWHost._hostName;
				host.setLabel(hostName);
				host.setHostName(theLWHost._hostName);
				host.setHandle(theLWHost._handle);
				hosts.add(host);
				// Cached under its handle so browseHostFiles can find it; a repeated handle
				// replaces the earlier record.
				hostCache.put(theLWHost._handle, theLWHost);
			}
			result.setValue(hosts.iterator());
			return result;
		} catch (Exception e) {
			logger.error("SourceFileSystem::expandRow() -> Exception = ",e);
			throw new ProviderException("Fail to list hosts");
		}
	}

	public SQLResult browseHostFiles(String hostHandle) {
		
		logger.debug("browse files: " + hostHandle);
		
		// The handle is parsed outside the try, so a non-numeric string throws
		// NumberFormatException rather than ProviderException. A handle not seen by browseHosts
		// gives a null host, and the NullPointerException it causes inside the try is rethrown as
		// ProviderException.
		Integer handle = new Integer(hostHandle);
		
		SQLResult result = new SQLResult();
		
		long theServerTimeMiniSecDiff = 0;
		 PInteger theDummy=new PInteger();
		
		ASDB_LWHost host = (ASDB_LWHost)hostCache.get(handle);
		
		
		PASDB_LWNextLevelColl theLWNextLevelColl;
		try {
			theLWNextLevelColl = new PASDB_LWNextLevelColl();	 
			ASDB_Host theHost = host.get_ASDB_Host(context.getDBCon().objectHandler);
		 
		 	// The tree date is the current time in whole seconds with no offset, because the diff
		 	// stays 0; for example 1,500,123 ms becomes 1,500. intValue keeps only the low 32
		 	// bits.
		 	Long theLong = new Long((new Date().getTime() + theServerTimeMiniSecDiff) / 1000 );
   			Integer theTreeTime = new Integer(theLong.intValue());  
		 	PInteger theFirstBackup=new PInteger();
		      	// The first-backup time is only logged; nothing else reads it.
		      	theHost.firstBackup(theFirstBackup);
		  	logger.debug("The First Backup time for "+host._hostName+" is "+theFirstBackup.value);  
		  
		 theHost.setTreeDate(theTreeTime, new Integer(804) );
		 int theRC = theHost.enumerate(theLWNextLevelColl,new Integer(0),
				 						theDummy,
				 						new Integer(0));	 
		 // This throw is caught by the catch below and replaced with a ProviderException that
		 // carries the same message, with the exception logged.
		 if (theRC == 1) {
			logger.error("fail to enumerate host "+handle);
			throw new ProviderException("fail to enumerate host: "+handle);
		 } 		
			
		}catch(Exception e){
			logger.error("SourceFileSystem::expandRow() -> expandRow()", e);
			throw new ProviderException("fail to enumerate host: "+handle);
		}
		logger.debug("SourceFileSystem::expandRow() -> Value = " + theLWNextLevelColl.value);
		
		List files = new ArrayList();
		try {
			for (int i = 0; i < theLWNextLevelColl.value.size(); i++) {
				ASDB_LWNextLevel dbFile = (ASDB_LWNextLevel)theLWNextLevelColl.value.elementAt(i);
				File file = new File();
				// Only ASDB_LWDetail entries become File beans and go into the cache; other
				// entries are logged and skipped. An empty name is shown as "/".
				if (dbFile instanceof ASDB_LWDetail) {
					ASDB_LWDetail detail = (ASDB_LWDetail)dbFile;
					file.setLastModifiedTime(new Date(detail._lastModified
							.longValue()));
					file.setName(detail._fileName.length() == 0 ? "/"
							: detail._fileName);
					file.setSize(detail._fileSize);
					file.setParent(detail._filePath);
					boolean isDir = (detail._flags.intValue() & 0x00000001) != 0;
					// 1 = folder, 2 = file
					int type = (((detail._flags.intValue() & 0x00000001) != 0 ? 1
							: 2));
					// Bit 0 of the flags decides the type: flags 0x11 gives 1 (folder) and 0x10
					// gives 2 (file).
					file.setType(type);					
					file.setHandle(detail._handle);
					files.add(file);
					// Caching the detail by handle is what lets browseDirFiles expand this entry
					// later.
					fileCache.put(detail._handle,detail);
				} else {
					logger.info("Unknown type");
				}
			}
			result.setValue(files.iterator());
			return result;
		} catch (Exception e) {
			logger.error("fail to get detail data",e);
			throw new ProviderException("fail to get data");
		}
	}
	
	
	/**
	 * The handle must be in fileCache from an earlier browse. The cast to ASDB_LWDetail happens
	 * before the try, so a cached entry of another type throws ClassCastException unwrapped. A
	 * missing entry fails inside the try and becomes ProviderException.
	 */
	public SQLResult browseDirFiles(String dirHandle) {
		Integer handle = new Integer(dirHandle);
		SQLResult result = new SQLResult();
		logger.debug("browse files for dir "+dirHandle);
		ASDB_LWDetail asDetail = (ASDB_LWDetail) fileCache.get(handle);
		PASDB_LWNextLevelColl theLWNextLevelColl;
		
		try {
			 theLWNextLevelColl = new PASDB_LWNextLevelColl();
			 ASDB_Detail theDetail = asDetail.get_ASDB_Detail(context.getDBCon().objectHandler);
		 
			 int theRC = theDetail.enumerate(theLWNextLevelColl, new Integer(0), RestoreConst.IGNORE, RestoreConst.FALSE);
		 	
			if (theRC == 1) {
				logger.error("fail to enumerate dir "+handle);
				throw new ProviderException("fail to enumerate dir: "+handle);
			 } 		
			
			}catch(Exception e){
				logger.error("SourceFileSystem::expandRow() -> expandRow()",e);
				throw new ProviderException("fail to enumerate dir: "+handle);
			}
			logger.debug("SourceFileSystem::expandRow() -> Value = " + theLWNextLevelColl.value);
		
			List files = new ArrayList();
		try {
			for (int i = 0; i < theLWNextLevelColl.value.size(); i++) {
				ASDB_LWNextLevel dbFile = (ASDB_LWNextLevel)theLWNextLevelColl.value.elementAt(i);
				//TODO Shall we put them first or after application filtering files??
				fileCache.put(dbFile._handle,dbFile);
				File file = new File();
				if (dbFile instanceof ASDB_LWDetail) {
					ASDB_LWDetail detail = (ASDB_LWDetail)dbFile;
					file.setLastModifiedTime(new Date(detail._lastModified
							.longValue()));
					file.setName(detail._fileName.length() == 0 ? "/"
							: detail._fileName);
					file.setSize(detail._fileSize);
					file.setParent(detail._filePath);
					boolean isDir = (detail._flags.intValue() & 0x00000001) != 0;
					// 1 = folder, 2 = file
					int type = (((detail._flags.intValue() & 0x00000001) != 0 ? 1
							: 2));
					file.setType(type);					
					file.setHandle(detail._handle);
					files.add(file);
				} else {
					logger.info("Unknown type");
				}
			}
			result.setValue(files.iterator());
			return result;
		} catch (Exception e) {
			logger.error("fail to get detail data",e);
			throw new ProviderException("fail to get data");
		}
	}

}
