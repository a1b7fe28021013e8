/*
 * Holds the shared constant values of the provider layer: operating-system category strings,
 * provider names, agent host-type codes, and two license feature groups, one for Windows paired
 * with names as strings and one for Unix as plain ints. ProviderFactory uses the server category
 * strings to decide how each metadata file is loaded. Because every field is a compile-time
 * constant or a static final array in an interface, implementing classes can use them unqualified.
 * The array references are final but their elements are not, so any code holding one shares and
 * can change the same contents.
 */
package com.ca.brightstor.arcserve.provider.common;

public interface ProviderConstants
{
    /* server types (String)*/
    public static final String SERVER_WINDOWS = "Windows";
    /**
     * ProviderFactory.getServerOSName lowercases these for substring matching against os.name; a
     * match on either SERVER_UNIX or SERVER_LINUX yields SERVER_UNIX, so SERVER_LINUX is used only
     * for detection and is never the returned category.
     */
    public static final String SERVER_UNIX = "Unix";
    public static final String SERVER_LINUX = "Linux";

    /* provider final names & prefix */
    public static final String PROVIDERS_XMLFSPROVIDER= "XMLFSProvider";
    /**
     * ProviderFactory keys its metadata map by each metadata file name without its extension, so
     * getProvider finds an entry for one of these names only when the providers directory held a
     * matching file such as XMLQueueProviderBean.xml.
     */
    public static final String PROVIDERS_XMLCOMMANDPROVIDER= "XMLCommandProviderBean";
    public static final String PROVIDERS_XMLDBPROVIDER= "XMLDBProviderBean";
    public static final String PROVIDERS_XMLDEVICEPROVIDER= "XMLDeviceProviderBean";
    public static final String PROVIDERS_XMLHOSTPROVIDER= "XMLHostProviderBean";
    public static final String PROVIDERS_XMLMMOPROVIDER= "XMLMMOProviderBean";
    public static final String PROVIDERS_XMLQUEUEPROVIDER= "XMLQueueProviderBean";
    public static final String PROVIDERS_XMLSECURITYPROVIDER= "XMLSecurityProviderBean";

    /* hosttypes for agents */
    public static final int HOSTTYE_AGENT_NETWARE =              0;
    public static final int HOSTTYE_AGENT_UNIX =                 2;
    public static final int HOSTTYE_AGENT_WinNT  =               3;
    public static final int HOSTTYE_AGENT_Win98 =                4;
    public static final int HOSTTYE_AGENT_NAS  =                 7;
    public static final int HOSTTYE_AGENT_AS400  =               9;
    /**
     * Lists the six agent host-type codes in declaration order, so agentTypes[2] is 3 and
     * agentTypes[5] is 9; because the values skip 1, 5, 6 and 8, a code is not its own index, and
     * membership has to be checked by scanning the array.
     */
    public static final int agentTypes[] = { HOSTTYE_AGENT_NETWARE,HOSTTYE_AGENT_UNIX,HOSTTYE_AGENT_WinNT,
                                             HOSTTYE_AGENT_Win98,HOSTTYE_AGENT_NAS,HOSTTYE_AGENT_AS400};

 /* Win specific licences global definitions*/
    public static final String RTC_VIPROTOCOL = "VIProtocol";
    public static final String RTC_MULTISTREAM = "MultiStream";
    public static final String RTC_ORACLESERVERLESS = "OracleServerless";
    public static final String RTC_ORACLEFASTRAX = "OracleFasTrax";
    public static final String RTC_ORACLETIMEFINDER = "OracleTimeFinder";
    public static final String RTC_AS400AGENT = "AS400Agent";
    public static final String RTC_OPENVMSAGENT = "OpenVMSAgent";
    public static final String RTC_IBM3494 = "IBM3494";
    public static final String RTC_STORAGETEKACSLS = "StorageTekACSLS";
    public static final String RTC_UNIXDBAGENTS = "UnixDBAgents";
    public static final String RTC_EMCSYMMETRIX = "EMCSymmetrix";
    public static final String RTC_OLOOPTION = "Optical Library Option";
    public static final String RTC_INGRESAGENT = "Ingres Agent";
    public static final String RTC_IPXPROTOCOL = "IPX Protocol";
    public static final String RTC_WIN9XAGENT = "Win9X Agent";
    public static final String RTC_PROACTIVEBACKUP = "Pro Active Backup";
    public static final String RTC_THREEWAYNDMP = "Three way NDMP";
    public static final String RTC_EVERESTWINDBAGENTS = "EverestWinDBAgents";
    public static final String RTC_MULTIPLEXING = "Multiplexing";
    public static final String RTC_IMAGEOPTION = "ImageOption";
    public static final String RTC_HDSNAPSHOTOPTION = "HardwareSnapShotOption";
    public static final String RTC_MACAGENT = "MacAgent";
    public static final String RTC_BMBINTEGRATION = "BMBIntegration";
    public static final String RTC_ADVANCEDDR = "AdvancedDR";
    public static final String RTC_CANNEDREPORTS = "CannedReports";
    public static final String RTC_HWVSS = "HardwareVSS";
    public static final String RTC_ENTERPRISEOPTION = "EnterpriseOption";
    public static final String RTC_DISKSTAGING = "DiskStaging";
    public static final String RTC_VSSAGENT = "VSSAgent";
    public static final String RTC_DLTWORM = "DLTWorm";
    /**
     * WIN_LICID_BASE itself is not in the table below; most Windows IDs count up from it, 10001
     * through 10028, but two entries are 5 and 6 instead, and those repeat values from the Unix
     * group (LICID_RTC_DISKSTAGING and LICID_STAGING_OPT are both 6), so a bare ID does not tell
     * which group it belongs to without knowing the server type.
     */
    public static final int WIN_LICID_BASE =             10000;
    public static final int LICID_RTC_VIPROTOCOL =       10001;
    public static final int LICID_RTC_MULTISTREAM =      10002;
    public static final int LICID_RTC_ORACLESERVERLESS = 10003;
    public static final int LICID_RTC_ORACLEFASTRAX =    10004;
    public static final int LICID_RTC_ORACLETIMEFINDER = 10005;
    public static final int LICID_RTC_AS400AGENT =       10006;
    public static final int LICID_RTC_OPENVMSAGENT =     10007;
    public static final int LICID_RTC_IBM3494 =          5;
    public static final int LICID_RTC_STORAGETEKACSLS =  10008;
    public static final int LICID_RTC_UNIXDBAGENTS =     10009;
    public static final int LICID_RTC_EMCSYMMETRIX =     10010;
    public static final int LICID_RTC_OLOOPTION =        10011;
    public static final int LICID_RTC_INGRESAGENT =      10012;
    public static final int LICID_RTC_IPXPROTOCOL =      10013;
    public static final int LICID_RTC_WIN9XAGENT =       10014;
    public static final int LICID_RTC_PROACTIVEBACKUP =  10015;
    public static final int LICID_RTC_THREEWAYNDMP =     10016;
    public static final int LICID_RTC_EVERESTWINDBAGENTS= 10017;
    public static final int LICID_RTC_MULTIPLEXING =     10018;
    public static final int LICID_RTC_IMAGEOPTION =      10019;
    public static final int LICID_RTC_HDSNAPSHOTOPTION = 10020;
    public static final int LICID_RTC_MACAGENT =         10021;
    public static final int LICID_RTC_BMBINTEGRATION =   10022;
    public static final int LICID_RTC_ADVANCEDDR =       10023;
    public static final int LICID_RTC_CANNEDREPORTS =    10024;
    public static final int LICID_RTC_HWVSS =            10025;
    public static final int LICID_RTC_ENTERPRISEOPTION = 10026;
    public static final int LICID_RTC_DISKSTAGING =      6;
    public static final int LICID_RTC_VSSAGENT =         10027;
    public static final int LICID_RTC_DLTWORM =          10028;

    /**
     * Pairs each Windows feature ID, as a decimal string, with its feature name; the "" + int
     * concatenation turns LICID_RTC_VIPROTOCOL into "10001", so the first row is {"10001",
     * "VIProtocol"} and the DiskStaging row is {"6", "DiskStaging"}. Column 0 is text, so an int
     * ID must be converted with String.valueOf, or the cell parsed with Integer.parseInt, before
     * comparing. The 30 rows follow the declaration order of the RTC_ names, not numeric order,
     * since the rows with IDs 5 and 6 sit among the 100xx rows.
     */
    public static final String[][] winFeatureNameIdentifiers =
    { /*LICID*/          /*RTC*/
     {"" + LICID_RTC_VIPROTOCOL,RTC_VIPROTOCOL},
     {"" + LICID_RTC_MULTISTREAM,RTC_MULTISTREAM},
     {"" + LICID_RTC_ORACLESERVERLESS,RTC_ORACLESERVERLESS},
     {"" + LICID_RTC_ORACLEFASTRAX,RTC_ORACLEFASTRAX},
     {"" + LICID_RTC_ORACLETIMEFINDER,RTC_ORACLETIMEFINDER},
     {"" + LICID_RTC_AS400AGENT,RTC_AS400AGENT},
     {"" + LICID_RTC_OPENVMSAGENT,RTC_OPENVMSAGENT},
     {"" + LICID_RTC_IBM3494,RTC_IBM3494},
     {"" + LICID_RTC_STORAGETEKACSLS,RTC_STORAGETEKACSLS},
     {"" + LICID_RTC_UNIXDBAGENTS,RTC_UNIXDBAGENTS},
     {"" + LICID_RTC_EMCSYMMETRIX,RTC_EMCSYMMETRIX},
     {"" + LICID_RTC_OLOOPTION,RTC_OLOOPTION},
     {"" + LICID_RTC_INGRESAGENT,RTC_INGRESAGENT},
     {"" + LICID_RTC_IPXPROTOCOL,RTC_IPXPROTOCOL},
     {"" + LICID_RTC_WIN9XAGENT,RTC_WIN9XAGENT},
     {"" + LICID_RTC_PROACTIVEBACKUP,RTC_PROACTIVEBACKUP},
     {"" + LICID_RTC_THREEWAYNDMP,RTC_THREEWAYNDMP},
     {"" + LICID_RTC_EVERESTWINDBAGENTS,RTC_EVERESTWINDBAGENTS},
     {"" + LICID_RTC_MULTIPLEXING,RTC_MULTIPLEXING},
     {"" + LICID_RTC_IMAGEOPTION,RTC_IMAGEOPTION},
     {"" + LICID_RTC_HDSNAPSHOTOPTION,RTC_HDSNAPSHOTOPTION},
     {"" + LICID_RTC_MACAGENT,RTC_MACAGENT},
     {"" + LICID_RTC_BMBINTEGRATION,RTC_BMBINTEGRATION},
     {"" + LICID_RTC_ADVANCEDDR,RTC_ADVANCEDDR},
     {"" + LICID_RTC_CANNEDREPORTS,RTC_CANNEDREPORTS},
     {"" + LICID_RTC_HWVSS,RTC_HWVSS},
     {"" + LICID_RTC_ENTERPRISEOPTION,RTC_ENTERPRISEOPTION},
     {"" + LICID_RTC_DISKSTAGING,RTC_DISKSTAGING},
     {"" + LICID_RTC_VSSAGENT,RTC_VSSAGENT},
     {"" + LICID_RTC_DLTWORM,RTC_DLTWORM}
    };

/* UNIX specific licences global definitions*/
    public static final int LICID_BASE_UNIX =          1;
    public static final int LICID_ENTERPRISE_LIB_OPT = 2;
    public static final int LICID_NETWORK_LIB_OPT =    3;
    public static final int LICID_SAN_OPT =            4;
    public static final int LICID_IBM_OPT =            5;
    public static final int LICID_STAGING_OPT =        6;
    public static final int LICID_BA_INFORMIX_UX =     7;
    public static final int LICID_BA_INGRES_UX =       8;
    public static final int LICID_BA_LOTUS_NOTES_UX =  9;
    public static final int LICID_BA_ORACLE_UX =       10;
    public static final int LICID_BA_SAP_UX =          11;
    public static final int LICID_BA_SYBASE_UX =       12;
    public static final int LICID_NSO_UX =             13;
    public static final int LICID_DRO_UX =             14;
    public static final int LICID_BA_DB2_UX =          15;
    public static final int LICID_BA_MYSQL_UX =        16;
    public static final int LICID_BA_APACHE_UX =       17;

    /**
     * Holds the 17 Unix feature IDs in ascending order; because they run 1 through 17 with no gap,
     * unixFeatureID[i] equals i + 1, so unixFeatureID[0] is LICID_BASE_UNIX (1) and
     * unixFeatureID[16] is 17. Inserting a new ID anywhere but the end, or skipping a number,
     * breaks that index relation for any code that depends on it. Unlike the Windows table this
     * holds ints and has no name column.
     */
    public static final int unixFeatureID[] = { LICID_BASE_UNIX, LICID_ENTERPRISE_LIB_OPT,
                                                LICID_NETWORK_LIB_OPT, LICID_SAN_OPT,
                                                LICID_IBM_OPT,LICID_STAGING_OPT,
                                                LICID_BA_INFORMIX_UX,LICID_BA_INGRES_UX,
                                                LICID_BA_LOTUS_NOTES_UX,LICID_BA_ORACLE_UX,
                                                LICID_BA_SAP_UX,LICID_BA_SYBASE_UX,
                                                LICID_NSO_UX,LICID_DRO_UX, LICID_BA_DB2_UX,
																																LICID_BA_MYSQL_UX, LICID_BA_APACHE_UX  };

    /**
     * Plain string values that appear in neither feature table, so a scan of
     * winFeatureNameIdentifiers or unixFeatureID never returns them.
     */
    public static final String RTC_SERVER = "SRVR";
    public static final String RTC_CLIENT = "CLNT";
    
}
