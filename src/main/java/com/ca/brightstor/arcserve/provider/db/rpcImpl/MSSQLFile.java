package com.ca.brightstor.arcserve.provider.db.rpcImpl;

import com.ca.brightstor.arcserve.provider.db.data.MSSQLFileRestoreInfo;

/**
 * A file of a SQL Server database session as the native method listSQLFiles
 * fills it in: name, file group, path and size (the size as the server gives
 * it, e.g. "2048 D"), the record of MSSQLFileRestoreInfo.
 */
public class MSSQLFile extends MSSQLFileRestoreInfo {
}
