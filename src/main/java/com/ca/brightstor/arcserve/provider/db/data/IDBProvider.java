/*
 * Declares the backup-database queries the provider offers, each returning a DataTable. They cover
 * session restore info (by host and path, or by session and tape), device file systems, file
 * searches, version history, tape info and restore items by host and path. Media pool creation is
 * the exception and returns an int. Every method can throw ProviderException.
 */
package com.ca.brightstor.arcserve.provider.db.data;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.brightstor.arcserve.provider.exception.ProviderException;

public interface IDBProvider {

	public DataTable GetDefaultSessionRestoreInfo(String strHostName, String strPath) throws ProviderException;

	public DataTable GetSessionRestoreInfo(String strHostName, int SessionNumber, int TapeID, String TapeName,
			String SerialNumber, boolean bFilterJobScript) throws ProviderException;

	public DataTable GetDeviceSourceFileSystem(String DeviceName, String HostName) throws ProviderException;

	public int CreateMediaPool(String poolName, int nflags, int timeinsee) throws ProviderException;

	public DataTable GetFindFileInfo(String pwsFileName, String pwsRootPath, String pwsTapeName, boolean bCaseSensitive,
			boolean bIncludeSubDir, long lStartSessionTime, long lEndSessionTime) throws ProviderException;

	public DataTable GetVersionHistory(String sourcePath, String hostName, boolean includeSubDir, int nDataType)
			throws ProviderException;

	public DataTable GetTapeInfo(int lTapeID, int nTapeSeq) throws ProviderException;

	public DataTable GetRestoreItemsByHostAndPath(String hostName, String sourcePath) throws ProviderException;

	/**
	 * This takes the same kinds of arguments as GetVersionHistory but in a different order, with
	 * the host before the path.
	 */
	public DataTable GetVersionHistoryEx(String strHostName, String strFilePath, boolean shouldIncludeSubDir,
			int dataTypes) throws ProviderException;
	
}
