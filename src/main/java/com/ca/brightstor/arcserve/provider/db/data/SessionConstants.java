/*
 * Names the integer codes stored for a backup session: its status, its type and its backup method,
 * plus the bit masks packed into its flags word. As fields of an interface they are implicitly
 * public, static and final compile-time constants, so the compiler copies their values into any
 * class that uses them. A changed value therefore takes effect in a caller only after that caller
 * is recompiled. Status, type and method are plain codes compared with ==, while the flags are
 * combined and tested bitwise. In several groups more than one name shares a value, so a stored
 * number cannot always be mapped back to a single name.
 */
package com.ca.brightstor.arcserve.provider.db.data;

/**
 * Constants for sessions stored in the Arcserve back end database: session
 * status, session type, backup method and session flag bits.
 */

public interface SessionConstants
{
    /* Session Status */
	public static final int SESSION_STATUS_NOTKNOWN                           = 0;
	/**
	 * Status codes run from 0 through 8 with no gaps, so a status read from the database can index
	 * a nine-entry table directly once it is checked against that range. The value 0 stands for a
	 * status that is not known.
	 */
	public static final int SESSION_STATUS_COMPLETED                          = 1;
	public static final int SESSION_STATUS_CANCELLED                          = 2;
	public static final int SESSION_STATUS_FAILED                             = 3;
	public static final int SESSION_STATUS_INCOMPLETE                         = 4;
	public static final int SESSION_STATUS_ACTIVE                             = 5;
	public static final int SESSION_STATUS_WAITING                            = 6;
	public static final int SESSION_STATUS_WAITINGCOMPARE                     = 7;
	public static final int SESSION_STATUS_WAITINGVEIRIFY                     = 8;
	
	/* SESSION TYPE */
	public static final int SESSION_TYPE_NOTKNOWN                             = 0;
	/* each workstation data is stored as a session */
	public static final int SESSION_TYPE_NETWARE2X                            = 10;
	/**
	 * Type codes are sparse rather than contiguous: the values jump from 13 to 15 and from 17 to
	 * 20, for example. A lookup keyed on them therefore needs a map, or a switch with a default
	 * branch, instead of an array index.
	 */
	public static final int SESSION_TYPE_NETWARE3X                            = 11;
	public static final int SESSION_TYPE_NOVELL_NETWARE                       = 12;
	public static final int SESSION_TYPE_NOVELL_NETWARE_IMAGE                 = 13;
	public static final int SESSION_TYPE_GROUPWISE                            = 15;
	public static final int SESSION_TYPE_NETWARE_IMAGE_NSS5                   = 16;
	public static final int SESSION_TYPE_NETWARE_IMAGE_NSS6                   = 17;
	public static final int SESSION_TYPE_DOS_WORKSATATION                     = 20;
	public static final int SESSION_TYPE_OS2_FAT                              = 21;
	public static final int SESSION_TYPE_OS2_HPFS                             = 22;
	public static final int SESSION_TYPE_MAC_WORKSTATION                      = 23;
	public static final int SESSION_TYPE_UNIX_OR_LINUX_WORKSTATION            = 24;
	public static final int SESSION_TYPE_BAB_DATABASE_0                       = 25;
	public static final int SESSION_TYPE_NETWARE_DIRECTORY_SERVICE            = 26;
	public static final int SESSION_TYPE_MS_NETWORK                           = 27;
	public static final int SESSION_TYPE_BAB_SOLO_DATABASE                    = 28;
	public static final int SESSION_TYPE_BAB_DATABASE_1                       = 29;
	public static final int SESSION_TYPE_ORACLE_BACKUP_AGENT_LOG              = 30;
	public static final int SESSION_TYPE_MAC_DATA_MIGRATION_DATABASE          = 31;
	public static final int SESSION_TYPE_SYBASE_BACKUP_AGENT                  = 32;
	public static final int SESSION_TYPE_MBO                                  = 33;
	public static final int SESSION_TYPE_BAB_VLDB_DATABASE                    = 34;

	/**
	 * No name in this list has the value 35, so a stored type of 35 falls to whatever default a
	 * lookup over these constants provides.
	 */
	public static final int SESSION_TYPE_POSIX_TAR                            = 36;
	public static final int SESSION_TYPE_POSIX_CPIO                           = 37;
	public static final int SESSION_TYPE_UNIX_OR_LINUX_IMAGE                  = 38;
	public static final int SESSION_TYPE_FAT                                  = 40;
	public static final int SESSION_TYPE_HPFS                                 = 41;
	public static final int SESSION_TYPE_NTFS                                 = 42;
	public static final int SESSION_TYPE_VFAT                                 = 43;
	public static final int SESSION_TYPE_CD_FS                                = 44;
	public static final int SESSION_TYPE_CS_NW                                = 45;
	public static final int SESSION_TYPE_IMAGE                                = 46;
	public static final int SESSION_TYPE_FAT32_WIN9X                          = 47;
	public static final int SESSION_TYPE_DISASTER_RECOBERY                    = 48;
	public static final int SESSION_TYPE_WIN2K_IMAGE                          = 49;
	public static final int SESSION_TYPE_BACKUP_AGENT                         = 50;
	public static final int SESSION_TYPE_SAP_BACKUP_AGENT                     = 51;
	public static final int SESSION_TYPE_SYSTEM_STATE                         = 53;
	public static final int SESSION_TYPE_NT_REGISTRY                          = 54;
	public static final int SESSION_TYPE_FTP                                  = 55;
	public static final int SESSION_TYPE_OPTICAL_FAT                          = 56;
	public static final int SESSION_TYPE_OPTICAL_NTFS                         = 57;
	public static final int SESSION_TYPE_AS400                                = 58;
	public static final int SESSION_TYPE_VMS                                  = 59;
	public static final int SESSION_TYPE_FAT32_NT                             = 60;
	public static final int SESSION_TYPE_UNIX_OR_LINUX_RAW                    = 61;
	public static final int SESSION_TYPE_UNIX_OR_LINUX_OPENINGRES             = 62;
	public static final int SESSION_TYPE_UNIX_OR_LINUX_SAP                    = 63;
	public static final int SESSION_TYPE_UNIX_OR_LINUX_SYBASE                 = 64;
	public static final int SESSION_TYPE_UNIX_OR_LINUX_ASM                    = 65;
	public static final int SESSION_TYPE_UNIX_OR_LINUX_ORACLE8                = 66;
	public static final int SESSION_TYPE_UNIX_OR_LINUX_CA_OR_ASM_FOR_DIGITAL  = 67;
	public static final int SESSION_TYPE_AS400_ASM_SESSION                    = 68;
	public static final int SESSION_TYPE_BAB_FOR_NETWARE_LITE_SESSION         = 69;
	public static final int SESSION_TYPE_BAB_FOR_NETWARE_NONNETWARE_PARTITION = 70; //DB Agent (non-NetWare partition)
	public static final int SESSION_TYPE_UNIX_OR_LINUX_NAS_OR_NDMP_BACKUP     = 71;
	public static final int SESSION_TYPE_NT_EMC_SYMMETRIX                     = 72;
	public static final int SESSION_TYPE_NT_NAS_OR_NDMP                       = 73;
	public static final int SESSION_TYPE_NA                                   = 74;
	public static final int SESSION_TYPE_INGRES_DATABASE                       = 75;
	public static final int SESSION_TYPE_INGRES_DUMP                          = 76;
	public static final int SESSION_TYPE_DBAGENT_NOTES                        = 77;
	public static final int SESSION_TYPE_AS_DR_FOR_UNIX_OR_LINUX              = 78;
 
	public static final int SESSION_TYPE_NETWARE_AGENT_0                      = 81;
	public static final int SESSION_TYPE_NETWARE_AGENT_1                      = 82;
	public static final int SESSION_TYPE_WRITER                               = 83;
	public static final int SESSION_TYPE_EXCHANGE_DOCUMENT_LEVEL              = 84;
	public static final int SESSION_TYPE_DATA_PROTECTION                      = 85;
	public static final int SESSION_TYPE_DATA_GROWTH                          = 86;
	public static final int SESSION_TYPE_AS_MMO_BACKUP                        = 87;  //Advance Option Agent
	public static final int SESSION_TYPE_DBAG_SQL                             = 88;
	public static final int SESSION_TYPE_UNIX_ORACLERMAN                      = 89;
	public static final int SESSION_TYPE_WINDOWS_ORACLERMAN                   = 90;
  public static final int SESSION_TYPE_WS_SHAREPOINT_DBAGENT_WSS            = 91;  //Sharepoint components
  public static final int SESSION_TYPE_WS_SHAREPOINT_DBAGENT_SEAECH_INDEX   = 92;
  public static final int SESSION_TYPE_WS_SHAREPOINT_DBAGENT_SSO            = 93;
  public static final int SESSION_TYPE_WS_SHAREPOINT_DBAGENT_DB             = 94;
  public static final int SESSION_TYPE_WS_SHAREPOINT_DBAGENT_SQL            = 95;
	/**
	 * Both harvest names below equal 96. They cannot both appear as case labels in one switch
	 * statement, because the compiler rejects duplicate labels. A session of type 96 matches both
	 * in an == test.
	 */
	public static final int SESSION_TYPE_DBAG_HARVEST                         = 96;  //brick level backup
	public static final int SESSION_TYPE_UNIX_HARVEST                         = 96;  //brick level backup
	public static final int SESSION_TYPE_UNIX_OES_TSAFS                       = 97;  //OES tsafs backup
	public static final int SESSION_TYPE_WS_DBAEXDB                           = 98;  //DBAgent(Exchange Database Backup/Restore)
	/**
	 * This name equals 59, the same value as SESSION_TYPE_VMS, while the ODS5 name below has its
	 * own code of 101. From the number alone, a type of 59 cannot be told apart as VMS or ODS2.
	 */
	public static final int SESSION_TYPE_WS_VMS_ODS2                          = 59;
	public static final int SESSION_TYPE_WS_VMS_ODS5                          = 101;
	
	/* Session Method of Backup */
	public static final int SESSION_METHOD_NOTKNOWN                           = 0;
	/**
	 * The trailing notes on these codes tell whether a run selects files by archive bit or by
	 * modified date. The values 8 and 9 carry no name, so the plain methods occupy 1 to 7 and 10
	 * to 13.
	 */
	public static final int SESSION_METHOD_FULL_AP                            = 1;   // Full w/ Archive Set
	public static final int SESSION_METHOD_DIFFERENTIAL_MODIFIED_DATE         = 2;   // Differential w/ Modified Date
	public static final int SESSION_METHOD_DIFFERENTIAL_ARCHIVE_BIT           = 3;   // Differential w/ Archive Bit
	public static final int SESSION_METHOD_INCREMENTAL_ARCHIVE_BIT            = 4;   // Incremental w/ Archive bit
	public static final int SESSION_METHOD_WEEKLY                             = 5;
	public static final int SESSION_METHOD_MONTHLY                            = 6;
	public static final int SESSION_METHOD_INCREMENTAL_MODIFIED_DATE          = 7;
	public static final int SESSION_METHOD_FULL_NOAP                          = 10;  // Full w/o Archive Set
	public static final int SESSION_METHOD_FULL_CLEAR_ARCHIVE_BIT             = 11;
	public static final int SESSION_METHOD_INCREMENTAL                        = 12;
	public static final int SESSION_METHOD_DIFFERENTIAL                       = 13;
	 
	/**
	 * LEVEL0 reuses 10, the value of SESSION_METHOD_FULL_NOAP, so a session stored with method 10
	 * reads as both. LEVEL1 and LEVEL2 continue the numbering after DIFFERENTIAL at 13.
	 */
	public static final int SESSION_METHOD_LEVEL0                             = 10;
	public static final int SESSION_METHOD_LEVEL1                             = 14;
	public static final int SESSION_METHOD_LEVEL2                             = 15;
	 
	/**
	 * Each rotation code is 20 above the plain code whose name it repeats. FULL_AP gives 1 + 20 =
	 * 21, DIFFERENTIAL_MODIFIED_DATE gives 2 + 20 = 22, DIFFERENTIAL_ARCHIVE_BIT gives 3 + 20 =
	 * 23, and INCREMENTAL_ARCHIVE_BIT gives 4 + 20 = 24.
	 */
	public static final int SESSION_METHOD_ROTATE_FULL                        = 21;
	public static final int SESSION_METHOD_ROTATE_DIFFERENTIAL_MODIFIED_DATE  = 22;
	public static final int SESSION_METHOD_ROTATE_DIFFERENTIAL_ARCHIVE_BIT    = 23;
	public static final int SESSION_METHOD_ROTATE_INCREMENTAL_ARCHIVE_BIT     = 24;
	
	/**
	 * The codes in this block run unbroken from 28 to 49, so the check 28 <= method && method <=
	 * 49 covers exactly this block. The values 25 to 27 have no name.
	 */
	public static final int SESSION_METHOD_DBA_BRICK_FULL                     = 28;
	public static final int SESSION_METHOD_DBA_BRICK_INCRE                    = 29;
	public static final int SESSION_METHOD_DBA_BRICK_TIMEBSE                  = 30;
	public static final int SESSION_METHOD_DBA_DATABASE                       = 31;
	public static final int SESSION_METHOD_DBA_TABLE                          = 32;
	public static final int SESSION_METHOD_DBA_LOG                            = 33;
	public static final int SESSION_METHOD_DBA_LOG_TRUNCATION                 = 34;
	public static final int SESSION_METHOD_DBA_DIRECTORY_FULL                 = 35;
	public static final int SESSION_METHOD_DBA_DIRECTORY_COPY                 = 36;
	public static final int SESSION_METHOD_DBA_DIRECTORY_INCREMENTAL          = 37;
	public static final int SESSION_METHOD_DBA_DIRECTORY_DIFFERENTIAL         = 38;
	public static final int SESSION_METHOD_DBA_INFORMATION_STORE_FULL         = 39;
	public static final int SESSION_METHOD_DBA_INFORMATION_STORE_COPY         = 40;
	public static final int SESSION_METHOD_DBA_INFORMATION_STORE_INCREMENTAL  = 41;
	public static final int SESSION_METHOD_DBA_INFORMATION_STORE_DIFFERENTIAL = 42;
	public static final int SESSION_METHOD_DBA_FILE_OR_FILEGROUP              = 43;
	public static final int SESSION_METHOD_SERVERLESS_DATABASE                = 44;
	public static final int SESSION_METHOD_FILE_OR_FILEGROUP_DIFFERENTIAL     = 45;
	public static final int SESSION_METHOD_LOG_STANDBY                        = 46;
	public static final int SESSION_METHOD_LOG_NO_RECOVERY                    = 47;
	public static final int SESSION_METHOD_FASTRAX_SESSION                    = 48;
	public static final int SESSION_METHOD_HARDWARE_SNAPSHOT                  = 49;
	
	/**
	 * Each of the eight NDMP incremental levels maps to 49 plus the level number. INC1 is 50 and
	 * INC8 is 49 + 8 = 57, so for a method from 50 to 57 the level is method - 49.
	 */
	public static final int SESSION_METHOD_NDMP_INC1                          = 50;
	public static final int SESSION_METHOD_NDMP_INC2                          = 51;
	public static final int SESSION_METHOD_NDMP_INC3                          = 52;
	public static final int SESSION_METHOD_NDMP_INC4                          = 53;
	public static final int SESSION_METHOD_NDMP_INC5                          = 54;
	public static final int SESSION_METHOD_NDMP_INC6                          = 55;
	public static final int SESSION_METHOD_NDMP_INC7                          = 56;
	public static final int SESSION_METHOD_NDMP_INC8                          = 57;
	/**
	 * The Exchange document-level codes 58 to 61 follow directly after NDMP INC8, and the VSS
	 * writer and Exchange database codes continue without a gap up to 69.
	 */
	public static final int SESSION_METHOD_EXCHANGE_DOCUMENT_LEVEL_FULL       = 58;
	public static final int SESSION_METHOD_EXCHANGE_DOCUMENT_LEVEL_INCREMENTAL= 59;	
	public static final int SESSION_METHOD_EXCHANGE_DOCUMENT_LEVEL_DIFFERENTIAL   = 60;	
	public static final int SESSION_METHOD_EXCHANGE_DOCUMENT_LEVEL_TIMEBASED  = 61;	
	public static final int SESSION_METHOD_VSSWRITER_LOG                      = 62;	
	public static final int SESSION_METHOD_VSSWRITER_COPY                     = 63;	
	public static final int SESSION_METHOD_DBA_EXDB_FULL						          = 64;
	public static final int SESSION_METHOD_DBA_EXDB_COPY						          = 65;
	public static final int SESSION_METHOD_DBA_EXDB_INCR						          = 66;
	public static final int SESSION_METHOD_DBA_EXDB_DIFF						          = 67;
	public static final int SESSION_METHOD_DBA_PARTIAL						            = 68;
	public static final int SESSION_METHOD_DBA_PARTIAL_DIFF						        = 69;
	/**
	 * This value is one above the highest named method, DBA_PARTIAL_DIFF at 69. It names the next
	 * free code only while it stays above every code in this list.
	 */
	public static final int SESSION_METHOD_NEXT_AVAULABLE_METHOD             = 70;	

	/**** Bit Map Session *******/
	public static final int SESSION_FLAGS_HAS_SYSOBJ                          = 1    ;
	/**
	 * Each flag is a single bit with the value 1 << n, so flags combine with | and are tested with
	 * (flags & FLAG) != 0. For example, COMPRESSED | ENCRYPTED is 1024 + 2048 = 3072, and 3072 &
	 * HAS_CATALOG (4096) is 0.
	 */
	public static final int SESSION_FLAGS_VOLUME_LEVEL                        = 2    ;
	public static final int SESSION_FLAGS_FILTERED                            = 4    ;
	public static final int SESSION_FLAGS_PRUNED                              = 8    ;
	public static final int SESSION_FLAGS_FULL_SMS                            = 16   ;
	public static final int SESSION_FLAGS_PARTIAL_SMS                         = 32   ;
	public static final int SESSION_FLAGS_SIDF                                = 64   ;
	public static final int SESSION_FLAGS_AGENT                               = 128  ;
	/**
	 * X is bit 8 (256) and XX is bit 9 (512). The value 256 is also given to
	 * SESSION_FLAGS_VSS_AUTHORITATIVE_RESTORE further down, so a set 256 bit matches both names.
	 */
	public static final int SESSION_FLAGS_X                                   = 256  ;
	public static final int SESSION_FLAGS_XX                                  = 512  ;
	public static final int SESSION_FLAGS_COMPRESSED                          = 1024 ;      //compressed
	public static final int SESSION_FLAGS_ENCRYPTED                           = 2048 ;      //encrypted
	public static final int SESSION_FLAGS_HAS_CATALOG                         = 4096 ;      //has existing catalog
	public static final int SESSION_FLAGS_NO_DETAIL                           = 8192 ;
	public static final int SESSION_FLAGS_HAS_CRC                             = 16384;
	public static final int SESSION_FLAGS_CHECKPOINTED                        = 32768;	    //session is checkpointed
	public static final int SESSION_FLAGS_HAS_EISA                            = 65536;
	public static final int SESSION_FLAGS_MBO                                 = 131072;    //journal tape now
	/**
	 * Shares bit 17 (131072) with SESSION_FLAGS_MBO on the line above. Setting either name sets
	 * the other, so the flags word alone does not show which meaning applies.
	 */
	public static final int SESSION_FLAGS_DO_NOT_REPLICATE_IN_TAPECOPY        = 131072;
	public static final int SESSION_FLAGS_MICROSOFT_CLUSTER_SHARED_DISK       = 262144;    //Microsoft Cluster Shared Disk
	public static final int SESSION_FLAGS_REMOTE_PROTOCOL_VI                  = 524288;    //VI only
	public static final int SESSION_FLAGS_SIS                                 = 1048576;   //single instance storage
	public static final int SESSION_FLAGS_SRERVERLESS                         = 2097152;   //serverless restore
	public static final int SESSION_FLAGS_REMOTE_PROTOCOL_NAMED_PIPES         = 4194304;   //named pipes only
	public static final int SESSION_FLAGS_NEW_SQL_FORMAT                      = 8388608;   //SQL7 virtual device information
	/**
	 * Shares bit 23 (8388608) with SESSION_FLAGS_NEW_SQL_FORMAT on the line above.
	 */
	public static final int SESSION_FLAGS_MULTISTRIPE_MASTER                  = 8388608;   //SESSION Master multi-strip control
	/**
	 * Bit 24 (16777216) is used three times: here, and by SESSION_FLAGS_NEWSQLFORMAT_RAID0 and
	 * SESSION_FLAGS_MULTISTRIPE_CHILD at the end of the interface.
	 */
	public static final int SESSION_FLAGS_OFFLINE                             = 16777216;  //session off-line now
	public static final int SESSION_FLAGS_REPLICATED                          = 33554432;  //a replicated session
	public static final int SESSION_FLAGS_VAULTED                             = 67108864;  //a vaulted session
	public static final int SESSION_FLAGS_SESSION_PASSWORD_ENCRYPTED          = 134217728; //password is being encrypted
	public static final int SESSION_FLAGS_MERGE_DATABASE_INCOMPLETED          = 268435456; 
	public static final int SESSION_FLAGS_HAS_VIRTUAL_PATH                    = 536870912; //Has virtual path. 
	public static final int SESSION_FLAGS_SPS_DB                              = 536870912; //same bit as SESSION_FLAGS_HAS_VIRTUAL_PATH
	/**
	 * Bit 30, where 1 << 30 = 1073741824. It is the highest bit that still leaves an int positive.
	 */
	public static final int SESSION_FLAGS_40000000                            = 1073741824;//undefined flag but using in session
	/**
	 * Bit 31 equals Integer.MIN_VALUE, because 1 << 31 overflows to -2147483648. A flags word with
	 * this bit set is negative, so test the bit with != 0 rather than > 0: (flags &
	 * SESSION_FLAGS_PC_CATALOG) > 0 is false even when the bit is set. Widening the flags to long
	 * also sign-extends this bit into the upper 32 bits unless the result is masked with
	 * 0xFFFFFFFFL.
	 */
	public static final int SESSION_FLAGS_PC_CATALOG                          = -2147483648;//undefined flag but using in session 
	/**
	 * Reuses 256, the value of SESSION_FLAGS_X, so the two names cannot be told apart in a stored
	 * flags word.
	 */
	public static final int SESSION_FLAGS_VSS_AUTHORITATIVE_RESTORE           = 256;  //Authoritative restore
	public static final int SESSION_FLAGS_NEWSQLFORMAT_RAID0		              = 16777216;  //new SQL format RAID0
	public static final int SESSION_FLAGS_MULTISTRIPE_CHILD		              = 16777216;  //multi-strip for SYBASE
	
}
