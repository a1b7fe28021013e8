// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum FileSystem {
    NW4X, FAT, UNIX, MAC, NTFS, EXSIS, EXCH, ORACLE_RMAN, MSSQL, ASDB_MSSQL_EXPRESS, NT_NAS
}
