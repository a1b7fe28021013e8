/*
 * Defines the integer codes used by this package: object types (OT_), the QJNT_ and QJNOST_ codes,
 * backup method codes (BSM_), time-unit bits, restore result codes (DBRET_), ASDB flag bits and
 * session types (BST_). Every field is a public static final int with a constant initializer. The
 * compiler therefore copies each value into every class that reads it, and a changed value reaches
 * those classes only after they are recompiled. Values within a group are neither always unique
 * nor always in order, so mapping a number back to a name can give several names or none.
 */
package com.ca.brightstor.arcserve.provider.db.rpcImpl;

/**
 * The class has only static constants and no declared constructor, so the implicit public
 * constructor exists but an instance holds no state; callers read fields statically, for example
 * DBConstants.OT_FILE.
 */
public class DBConstants
{
	/**
	 * OT_ codes span 0 to 95 with gaps at 40 to 49, 55 to 70, 75 to 89 and 93 to 94, so code that
	 * maps values back to names must allow numbers that match none.
	 */
	public static final int OT_SERVER									= 0;
	public static final int OT_WS_PC									= 1;
	public static final int OT_WS_OS2								= 2;
	public static final int OT_WS_MAC								= 3;
	public static final int OT_WS_UNIX								= 4;	
	public static final int OT_VOLUME								= 5;
	public static final int OT_DIRECTORY							= 6;
	public static final int OT_FILE									= 7;
	public static final int OT_TAPE									= 8;
	public static final int OT_TAPESESSION							= 9;
	/**
	 * OT_SESSIONS is declared among the low codes but holds 15, the same value as OT_DBA_TABLE
	 * below; a switch over object types can use only one of the two as a case label, since Java
	 * rejects duplicate case constants.
	 */
	public static final int OT_SESSIONS							= 15;	
	public static final int OT_MSNET_SERVER						= 10;
	public static final int OT_DBA_DATABASE						= 11;
	public static final int OT_DBA_DB_INSTANCE					= 12;
	public static final int OT_WS_AS400								= 13;
	public static final int OT_WS_VMS								= 14;
	public static final int OT_DBA_TABLE							= 15;
	/**
	 * OT_WS_NT jumps to 20 after OT_WS_VMS at 14, so 16 to 19 carry no OT_ name.
	 */
	public static final int OT_WS_NT									= 20;
	public static final int OT_WS_CHICAGO							= 21;
	public static final int OT_SERVER_AGENT						= 22;
	public static final int OT_WS_NT_AGENT 					   = 23;
	public static final int OT_WS_FTP	                       = 24;
	public static final int OT_MBO_TAPE	                       = 25;
	
	/**
	 * Codes 26 through 36 form one contiguous block, so a test such as t >= OT_TANDEM_INDEX_0 && t
	 * <= OT_TANDEM_PARTITION covers all eleven; a new code at 37 would collide with OT_NDS_TREE.
	 */
	public static final int OT_TANDEM_INDEX_0                  = 26;  
	public static final int OT_TANDEM_INDEX_1                  = 27;
	public static final int OT_TANDEM_AUDIT                    = 28;
	public static final int OT_TANDEM_AGENT                    = 29;
	public static final int OT_TANDEM_SQLNODE                  = 30;
	public static final int OT_TANDEM_CATALOG                  = 31;
	public static final int OT_TANDEM_SCHEMA                   = 32;
	public static final int OT_TANDEM_TABLE                    = 33;
	public static final int  OT_TANDEM_VIEW                    = 34;
	public static final int  OT_TANDEM_MODULE                  = 35;
	public static final int  OT_TANDEM_PARTITION               = 36;
	
	public static final int OT_NDS_TREE                        = 37;
	public static final int OT_NDS_BRANCH                      = 38;
	public static final int OT_NDS_LEAF                        = 39;
	/**
	 * OT_NAS starts a second run at 50 that continues without gaps to OT_GROUPWISE_PO at 54.
	 */
	public static final int OT_NAS                             = 50;
	public static final int OT_NT_SYM							   = 51;
	public static final int OT_GROUPWISE						   = 52;
	public static final int OT_GROUPWISE_DOMAIN				   = 53;
	public static final int OT_GROUPWISE_PO					   =54;
	
	/**
	 * Vss objects.
	 */
	
	public static final int OT_VSS_WRITER                      = 71;
	public static final int OT_VSS_COMPONENT                   = 72;
	public static final int OT_VSS_COMPONENT_SELECTABLE        = 73;
	public static final int OT_VSS_LOGICALPATH                 = 74;

	/**
	 * These three take 90 to 92 and OT_SPAGENT2007 sits apart at 95, leaving 93 and 94 unused in
	 * this group.
	 */
	public static final int OT_DBAEXSIS                        = 90;
	public static final int OT_DBAEXDBVSS                      = 91;
	public static final int OT_DBAEXDB                         = 92;
	
	public static final int OT_SPAGENT2007					   = 95;


	/**
	 * AST_ codes start at 1, so a variable holding zero matches neither name.
	 */
	public static final int AST_WS_ARCHIVE		= 1;
	public static final int AST_FS_ARCHIVE		= 2;
	
	
	/**
	 * QJNT_ codes are numbered apart from OT_ codes: QJNT_WSPC is 1 like OT_WS_PC, but QJNT_WSMAC
	 * is 2 while OT_WS_MAC is 3, so a value from one group cannot stand for the other without a
	 * mapping.
	 */
	public static final int QJNT_SERVER		   = 0;
	public static final int QJNT_WSPC		   = 1;
	public static final int QJNT_WSMAC  	   = 2;
	public static final int QJNT_WSUNIX 	   = 3;
	public static final int QJNT_MSNET		   = 4;
	public static final int QJNT_WSRPC		   = 5;
	public static final int QJNT_WSNT   	   = 6;
	public static final int QJNT_DOMAIN 	   = 7;
	public static final int QJNT_NWAGENT	   = 8;
	public static final int QJNT_NTAGENT	   = 9;
	
	public static final int QJNT_OS2AGENT 	   = 10;
	public static final int QJNT_WIN95AGENT    = 11;
	public static final int QJNT_WINAGENT	   = 12;
	public static final int QJNT_NDS           = 13;
	public static final int QJNT_DOSAGENT	   = 14;	
	public static final int QJNT_VMSAGENT	   = 15;
	public static final int QJNT_AS400AGENT	   = 16;	
	public static final int QJNT_MACOSXAGENT   = 17;
	/**
	 * QJNT_FTP jumps to 20, leaving 18 and 19 unnamed.
	 */
	public static final int QJNT_FTP		   = 20;	
	public static final int QJNT_OPTICAL	   = 21;	
	/**
	 * QJNT_SYBASE holds 21, the same as QJNT_OPTICAL on the line above, so a test for either one
	 * also matches the other.
	 */
	public static final int QJNT_SYBASE 	   = 21;	
	public static final int QJNT_ORACLE		   = 22;
	public static final int QJNT_INFORMIX 	   = 23;
	public static final int QJNT_TAPE	       = 24;
	public static final int QJNT_RESTORE	   = 25;
	public static final int QJNT_SNAPSHOT	   = 26;
	public static final int QJNT_DBRESTORE	   = 27;
	public static final int QJNT_NASNODE	   = 28;
	public static final int QJNT_SYMHOSTNODE   = 29;

	public static final int QJNT_NETAPPNODE	   = 30;
	public static final int QJNT_PROCOMNODE	   = 31;
	public static final int QJNT_EMCNODE  	   = 32;
	public static final int QJNT_GROUPWISE	   = 33;
	public static final int QJNT_CELERRANODE   = 34;
	public static final int QJNT_HPNODE	       = 35;
	
	public static final int QJNT_XCHGSIS	   = 36;
	
	/**
	 * After QJNT_XCHGSIS at 36 the codes skip to 40 and 41, then 44, 46 and 47 to 51; the values
	 * between have no name here.
	 */
	public static final int QJNT_DRNTAG        = 40;
	public static final int QJNT_BLUEARCNODE   = 41;
    public static final int QJNT_MSSQL  = 44;
    public static final int QJNT_ORACLERMAN  = 46;
    
    public static final	int QJNT_SHAREPOINT			= 47;
    public static final	int QJNT_SHAREPOINT_WSS      = 48;
    public static final	int QJNT_SHAREPOINT_SSO      = 49;
    public static final	int QJNT_SHAREPOINT_SI       = 50;
    public static final	int QJNT_SHAREPOINT_DB       = 51;
	/**
	 * QJDFS_ASDB_MSSQLEXP has a different prefix but is declared with the QJNT_ codes and takes
	 * 56, above every QJNT_ value in this class.
	 */
	public static final int QJDFS_ASDB_MSSQLEXP = 56;



 /**
  * QJNOST_ codes run without gaps from 0 to 13, so any value outside that range has no name here.
  */
 public static final int  QJNOST_UNKNOWN       = 0;
 public static final int  QJNOST_DOS             =  1;
 public static final int  QJNOST_OS2             =  2;
 public static final int  QJNOST_NETWARE_BIND    =  3;
 public static final int  QJNOST_NETWARE_DS      =  4;
 public static final int  QJNOST_WINDOWS         =  5;
 public static final int  QJNOST_UNIX            =  6;
 public static final int  QJNOST_MAC             =  7;
 public static final int  QJNOST_NT              =  8;
 public static final int  QJNOST_MYCOMPUTER      =  9; 
 public static final int  QJNOST_PREFERSHARE     = 10;
 public static final int  QJNOST_PREFERMACH      = 11;
 public static final int  QJNOST_VMS           	 = 12;
 public static final int  QJNOST_OS400           = 13; /* AS400 */

	/** 
	 *   Destination operation types
	 */

public static final int BSM_DBA_PARTIAL				= 68;
public static final int BSM_DBA_PARTIAL_DIFF    		= 69;

/**
 * BSM_DBA_FILE_DIFF at 45 follows an unnamed 44, so the DBA codes 31 to 47 are not one unbroken
 * range.
 */
public static final int BSM_DBA_FILE_DIFF				= 45;
public static final int BSM_DBA_LOG_NOREC				= 46;
public static final int BSM_DBA_LOG_STANDBY				= 47;

/**
 * The DIR and IS groups each follow full, copy, incremental, differential order, so the offset
 * from the group's first code gives the kind: BSM_DBA_IS_INCR minus BSM_DBA_IS_FULL is 2, as is
 * BSM_DBA_DIR_INCR minus BSM_DBA_DIR_FULL.
 */
public static final int BSM_DBA_DIR_FULL				= 35;
public static final int BSM_DBA_DIR_COPY				= 36;
public static final int BSM_DBA_DIR_INCR				= 37;
public static final int BSM_DBA_DIR_DIFF				= 38;
public static final int BSM_DBA_IS_FULL					= 39;
public static final int BSM_DBA_IS_COPY					= 40;
public static final int BSM_DBA_IS_INCR					= 41;
public static final int BSM_DBA_IS_DIFF					= 42;

public static final int BSM_DBA_FILEGRP					= 43;
public static final int BSM_DBA_DATABASE				= 31;
public static final int BSM_DBA_TABLE					= 32;
public static final int BSM_DBA_LOG						= 33;
public static final int BSM_DBA_LOG_TRUNC				= 34;
/**
 * BSM_ codes form the runs 10 to 13, 21 to 24, 31 to 43, 45 to 47 and 68 to 69, declared out of
 * numeric order; each value in them belongs to exactly one name.
 */
public static final int BSM_FULL						= 10;
public static final int BSM_FULL_CLR_ARCHIVE			= 11;
public static final int BSM_INCREMENTAL					= 12;
public static final int BSM_DIFFERENTIAL				= 13;
public static final int BSM_ROTATE_FULL					= 21;
public static final int BSM_ROTATE_DIFFMODDATE			= 22;
public static final int BSM_ROTATE_DIFFARCHBIT			= 23;
public static final int BSM_ROTATE_INCRARCHBIT			= 24;



/**
 * DAYS, MONTHS and YEARS are distinct single bits, so they combine with | and are tested with &:
 * DAYS | YEARS gives 0x0005, and 0x0005 & MONTHS is 0.
 */
public static final int  DAYS  = 0x0001;
public static final int  MONTHS = 0x0002;
public static final int  YEARS  = 0x0004;


/**
 * DbRestore error codes
 */
public static final int DBRET_OK          = 0; 
/**
 * DBRET_ERR and DBRET_NOTFOUND both hold 1, and DBRET_END and DBRET_DUPLICATE both hold 2, so
 * comparing a returned code with one of these names also matches its twin; only DBRET_OK is 0.
 */
public static final int DBRET_ERR         = 1;  
/**
 * DBRET_MURGING at 3979 lies far from the other DBRET_ codes, which use 0 to 2 and 95 to 99.
 */
public static final int DBRET_MURGING     = 3979; 
public static final int DBRET_END         = 2; 
public static final int DBRET_NOTFOUND    = 1;
public static final int DBRET_DUPLICATE   = 2;
public static final int DBRET_NOTREADY    = 95;
public static final int DBRET_AUTHDENIED  = 96;
public static final int DBRET_RANGEERR    = 97;
public static final int DBRET_NOTEMPTY    = 98;
public static final int DBRET_UNKNOWN     = 99;



/**
 * The ASDB_FLAGS_ bits are independent: a flags value of 0x00000003 has both set, and (flags &
 * ASDB_FLAGS_ISSEL) != 0 tests one bit regardless of the other.
 */
public static final int ASDB_FLAGS_ISDIR = 0x00000001;
public static final int ASDB_FLAGS_ISSEL = 0x00000002;

/**
 *  Session types
 */

    public static final int BST_NW2X                 = 10;
    public static final int BST_NW3X                 = 11;
    public static final int BST_NW4X                 = 12;
    public static final int BST_WS_PC                = 20;
    public static final int BST_WS_OS2_FAT           = 21;
    public static final int BST_WS_OS2_HPFS          = 22;
    public static final int BST_WS_MAC               = 23;
    public static final int BST_WS_UNIX              = 24;
    public static final int BST_AS_DATABASE          = 25;
    public static final int BST_DS_DATABASE          = 26;
    public static final int BST_MSNET                = 27;
    public static final int BST_ARC_SOLO             = 28;

    public static final int BST_NT_DATABASE          = 29;
    public static final int BST_DBAG_ORACLELOG       = 30;
    public static final int BST_HSM_DATABASE         = 31;
    public static final int BST_DBAG_SYBASE          = 32;
	/**
	 * BST_DBAG_SYBASELOG repeats the value 32 of BST_DBAG_SYBASE, so the two cannot both be case
	 * labels in one switch.
	 */
	public static final int BST_DBAG_SYBASELOG       = 32;
    public static final int BST_AS6_DATABASE         = 33;
    public static final int BST_NT_DATABASE_VLDB     = 34;
    public static final int BST_DBAG_INFORMIX        = 35;
    public static final int BST_POSIX_TAR            = 36;
    public static final int BST_POSIX_CPIO           = 37;
    public static final int BST_UNIX_IMAGE           = 38;
    public static final int BST_WS_NT_FAT            = 40;
    public static final int BST_WS_NT_HPFS           = 41;
    public static final int BST_WS_NT_NTFS           = 42;
    public static final int BST_WS_CHICAGO           = 43;
    /**
     * BST_WS_WIN95_FAT shares 43 with BST_WS_CHICAGO, so either name matches the same session
     * value.
     */
    public static final int BST_WS_WIN95_FAT         = 43;  
    public static final int BST_WS_NT_CDFS           = 44;
    public static final int BST_WS_NT_CSNW           = 45;
    public static final int BST_WS_NT_IMAGE          = 46;
    public static final int BST_WS_FAT32             = 47;
    public static final int BST_DBAG_ORACLE          = 50;
    public static final int BST_DBA_SAP              = 51;
    public static final int BST_FTP                  = 52;
    public static final int BST_REGISTRY             = 54;
    public static final int BST_WS_AS400             = 58;
    public static final int BST_WS_VMS               = 59;
    public static final int BST_WS_NT_FAT32          = 60;
    public static final int BST_UNIX_RAW            =  61;
    public static final int BST_UNIX_OPENINGRES     =  62;
    public static final int BST_UNIX_SAP            =  63;
    public static final int BST_UNIX_SYBASENATIVE   =  64;
    public static final int BST_UNIX_ASM            =  65;
    public static final int BST_UNIX_ORACLE8        =  66;
    public static final int BST_UNIX_ASMDGUX        =  67;
    public static final int BST_AS400_ASM           =  68;
    public static final int BST_ASLITE_FOR_NW       =  69;
    public static final int BST_NNP_FOR_NW          =  70;
    public static final int BST_WS_NAS              =  71;
    public static final int BST_DBAG_NOTES         =  77;
	public static final int BST_NT_GENERIC_DBAGENT =   79;
    public static final int BST_UNIX_APACHE        =  80;
	/**
	 * BST_DBAG_MYSQL, BST_UNIX_MYSQL and BST_DBAG_MYSQLLOG all hold 81, so a session type of 81
	 * matches all three and a switch can list only one.
	 */
	public static final int BST_DBAG_MYSQL         =  81;   
	public static final int BST_UNIX_MYSQL         =  81;   
	public static final int BST_DBAG_MYSQLLOG      =  81;
	public static final int BST_DBAG_DB2           =  82;
	public static final int BST_DBAG_SQL           =  88;

/**
 *  VMS ODS2 shares the value of BST_WS_VMS.
 */
    public static final int BST_WS_VMS_ODS2        =  59;
    /**
     * BST_WS_VMS_ODS5 at 101 is the highest BST_ value in this class.
     */
    public static final int BST_WS_VMS_ODS5        =  101;


    public static final int BST_UNIX_ORACLERMAN   = 89; /* For UNIX */
    public static final int BST_WINDOWS_ORACLERMAN= 90; /* For WINDOWS */
    public static final int BST_DBAG_HARVEST      = 96;

    /**
     * BST_BMB_DATA_PROTECTION and BST_BMB_DATA_GROWTH take 85 and 86, lower than the codes
     * declared just above them, so the BST_ list is not sorted by value.
     */
    public static final int BST_BMB_DATA_PROTECTION      = 85;
    public static final int BST_BMB_DATA_GROWTH          = 86;
}
