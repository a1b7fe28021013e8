/*
 * Gives each kind of node in the restore command's parse tree a fixed integer id, from JJTSTART =
 * 0 up to JJTUNIT2 = 330, and gives each id a display name in jjtNodeName at the index equal to
 * the id. The ids run from 0 to 330 with no gaps and no repeats, so they can serve both as switch
 * labels and as array indexes. jjtNodeName holds exactly 331 entries to match. An id and its name
 * are tied only by position, so every change here has to keep the numbering and the array order in
 * step.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

/**
 * Every field of an interface is implicitly public, static and final, so the explicit public
 * modifiers change nothing; the int ids are compile-time constants that an implementing class can
 * use unqualified, and their values are inlined into code compiled against them, so renumbering
 * means recompiling that code too.
 */
public interface RestoreGrammarTreeConstants
{
    /**
     * Id 0 maps to "Start", with a capital letter; names are not always the constant's suffix in
     * lower case, so get a name by indexing jjtNodeName rather than by rebuilding it from the
     * constant's name.
     */
    public int JJTSTART = 0;
    /**
     * The name here is the camel-case "restoreStatement", another case where lower-casing the
     * constant's suffix would give a string that is not in the array.
     */
    public int JJTRESTORESTATEMENT = 1;
    /**
     * Ids 2 to 4 are the three list nodes, named "listgroups", "listtapes" and "listsessions" with
     * no separators.
     */
    public int JJTLISTGROUPS = 2;
    public int JJTLISTTAPES = 3;
    public int JJTLISTSESSIONS = 4;
    /**
     * JJTTAPENAME = 5 and JJTTAPEID = 6 are separate ids from JJTTNAME = 97 and JJTTID = 98
     * further down, with names "tapename"/"tapeid" against "tname"/"tid", so a lookup by name has
     * to use the exact string.
     */
    public int JJTTAPENAME = 5;
    public int JJTTAPEID = 6;
    /**
     * Ids 7 to 11 form the version block; sub-option names keep their underscore, so
     * JJTVERSION_HOSTNAME = 8 gives "version_hostname" and JJTNUMBEROFVERSIONS = 11 gives
     * "numberofversions".
     */
    public int JJTVERSION = 7;
    public int JJTVERSION_HOSTNAME = 8;
    public int JJTVERSION_PATH = 9;
    public int JJTVERSION_CASEOPTION = 10;
    public int JJTNUMBEROFVERSIONS = 11;
    public int JJTFINDFILE = 12;
    public int JJTFINDFILE_CASEOPTION = 13;
    public int JJTFINDFILEOPTION = 14;
    /**
     * The findfile ids do not form one block: agentname, pathname and any (15 to 17) sit between
     * JJTFINDFILEOPTION = 14 and JJTFINDFILE_DIROPTION = 18, so a range test from JJTFINDFILE = 12
     * to JJTFINDFILE_WITHIN_UNIT = 25 also takes in those three, and also dateoption (19) and
     * today (20).
     */
    public int JJTAGENTNAME = 15;
    public int JJTPATHNAME = 16;
    public int JJTANY = 17;
    public int JJTFINDFILE_DIROPTION = 18;
    public int JJTDATEOPTION = 19;
    public int JJTTODAY = 20;
    public int JJTFINDFILE_WITHIN = 21;
    public int JJTFINDFILE_OUTPUT = 22;
    public int JJTFINDFILE_FILENAME = 23;
    public int JJTFINDFILE_FILENAMES = 24;
    /**
     * Ids 30 to 33 map to "restoreArcserver", "HostUser", "HostUserPW" and "Proxy", which keep
     * capitals that the upper-case constants do not show.
     */
    public int JJTFINDFILE_WITHIN_UNIT = 25;
    public int JJTNOEQUIVCREATION = 26;
    public int JJTALERT = 27;
    public int JJTDELIMOPTION = 28;
    public int JJTFILESYSTEMLISTOPTION = 29;
    public int JJTRESTOREARCSERVER = 30;
    public int JJTHOSTUSER = 31;
    public int JJTHOSTUSERPW = 32;
    public int JJTPROXY = 33;
    public int JJTDATAMOVER = 34;
    public int JJTUSAGE = 35;
    public int JJTTAPETIMEOUT = 36;
    public int JJTSPANTAPETIMEOUT = 37;
    public int JJTOPTIMIZEOFF = 38;
    /**
     * Ids 39 to 46 cover the pre and post exec options; the user and password here (45, 46) are
     * separate ids from JJTUSERNAME/JJTPASSWORD (115, 116) and JJTDBUSERNAME/JJTDBPASSWORD (136,
     * 137).
     */
    public int JJTPREEXEC = 39;
    public int JJTPREEXECTIMEOUT = 40;
    public int JJTPOSTEXEC = 41;
    public int JJTSKIPPOSTFAIL = 42;
    public int JJTSKIPPOSTINCMP = 43;
    public int JJTSKIPPOSTCMP = 44;
    public int JJTPREPOSTUSER = 45;
    public int JJTPREPOSTPASSWORD = 46;
    /**
     * JJTEXITCODEOPTION maps to "ExitCodeOption" while JJTEXITCODE = 48 maps to the lower-case
     * "exitcode", so the two names differ in more than a suffix.
     */
    public int JJTEXITCODEOPTION = 47;
    public int JJTEXITCODE = 48;
    public int JJTSKIPDELAY = 49;
    public int JJTSKIPJOB = 50;
    public int JJTSKIPPOST = 51;
    public int JJTSESSIONPW = 52;
    /**
     * Id 53 is named "ARCDBOption", in mixed case; ids 54 to 57 after it are plain lower case.
     */
    public int JJTARCDBOPTION = 53;
    public int JJTPARTIALDBUPDATE = 54;
    public int JJTNODBUPDATE = 55;
    public int JJTSTOPDB = 56;
    public int JJTRESTARTDB = 57;
    public int JJTLOGFILE = 58;
    public int JJTLOGFILTER = 59;
    /**
     * Ids 60 to 63 are named "snmp", "tng", "email" and "printer".
     */
    public int JJTSNMP = 60;
    public int JJTTNG = 61;
    public int JJTEMAIL = 62;
    public int JJTPRINTER = 63;
    /**
     * JJTJOBSTATUSOPTION maps to "JobStatusOption" and JJTFILTEROPTION = 65 maps to
     * "filterOption", again in mixed case.
     */
    public int JJTJOBSTATUSOPTION = 64;
    public int JJTFILTEROPTION = 65;
    public int JJTFILTERTYPE = 66;
    public int JJTFILEPATTERN = 67;
    public int JJTFILEPATTERNCONTENT = 68;
    public int JJTFILEPATTERNTYPE = 69;
    public int JJTFILEATTRIBUTE = 70;
    public int JJTFILEDATE = 71;
    public int JJTFILEDATEON = 72;
    public int JJTONORBEFORE = 73;
    public int JJTONORAFTER = 74;
    public int JJTFILETIMEATTRIBUTE = 75;
    public int JJTTIMEBEFORE = 76;
    public int JJTTIMEAFTER = 77;
    public int JJTFILEDATEBETWEEN = 78;
    public int JJTFILEDATEWITHIN = 79;
    /**
     * JJTDAYS, JJTMONTHS and JJTYEARS (80 to 82) are separate ids from JJTDAYS_REPEAT,
     * JJTMONTHS_REPEAT and so on (317 to 320), even though their names share the same first word.
     */
    public int JJTDAYS = 80;
    public int JJTMONTHS = 81;
    public int JJTYEARS = 82;
    public int JJTCOUNT = 83;
    public int JJTSAVESCRIPT_OPTION = 84;
    public int JJTVIRUS = 85;
    public int JJTVIRUS_SCANARCHIVE = 86;
    public int JJTAT = 87;
    public int JJTON = 88;
    public int JJTHOLD = 89;
    public int JJTRUNJOBNOW = 90;
    public int JJTDESCRIPTION = 91;
    /**
     * Ids 92 to 102 cover the source block: "source", its host and file entries, then tape, tname,
     * tid, session, startfromseq, group and tapesessionpw.
     */
    public int JJTSOURCE = 92;
    public int JJTSOURCEHOSTNAME = 93;
    public int JJTHOSTIP = 94;
    public int JJTSOURCEFILE = 95;
    public int JJTTAPE = 96;
    public int JJTTNAME = 97;
    public int JJTTID = 98;
    public int JJTSESSION = 99;
    public int JJTSTARTFROMSEQ = 100;
    public int JJTGROUP = 101;
    public int JJTTAPESESSIONPW = 102;
    /**
     * Ids 103 to 107 cover the destination block: "destination", "desthostname", "desthostip",
     * "desthosttype" and "destpath".
     */
    public int JJTDESTINATION = 103;
    public int JJTDESTHOSTNAME = 104;
    public int JJTDESTHOSTIP = 105;
    public int JJTDESTHOSTTYPE = 106;
    public int JJTDESTPATH = 107;
    /**
     * The file system options block runs from 108 to 131; names such as "createemptydiroff" and
     * "wansync_continue" copy their constants' suffixes exactly, underscores included.
     */
    public int JJTFILESYSTEMOPTIONS = 108;
    public int JJTAUTHORITATIVE = 109;
    public int JJTASPRIMARY = 110;
    public int JJTMAYSTOPCLUSTER = 111;
    public int JJTQUORUMDRIVER = 112;
    public int JJTNOTSTOPWWW = 113;
    public int JJTORGLOCATION = 114;
    public int JJTUSERNAME = 115;
    public int JJTPASSWORD = 116;
    public int JJTCREATEEMPTYDIROFF = 117;
    public int JJTRESTOREREGISTRY = 118;
    public int JJTPRESERVEFILEATTROFF = 119;
    public int JJTWANSYNC_CONTINUE = 120;
    public int JJTPRESERVEUSERSPACEOFF = 121;
    public int JJTPRESERVEDIRSPACEOFF = 122;
    public int JJTDIRECTORYSTRUCTURE = 123;
    public int JJTENTIREPATH = 124;
    public int JJTBASE = 125;
    public int JJTNOBASE = 126;
    public int JJTONCONFLICT = 127;
    public int JJTVMSVERSION = 128;
    public int JJTCREATENEWVERSION = 129;
    public int JJTREPLACECURRENTVERSION = 130;
    public int JJTRESTOREVERSION = 131;
    public int JJTVSS = 132;
    public int JJTVSS_AUTH = 133;
    /**
     * Ids 134 to 139 cover the database node, its options and credentials, and "sqlexpress" and
     * "sqlasdb".
     */
    public int JJTDATABASE = 134;
    public int JJTDBOPTIONS = 135;
    public int JJTDBUSERNAME = 136;
    public int JJTDBPASSWORD = 137;
    public int JJTSQLEXPRESS = 138;
    public int JJTSQLASDB = 139;
    /**
     * The exchange block runs from 140 to 165; the document-level nodes 141 to 150 come before the
     * database-level nodes 151 to 165.
     */
    public int JJTEXCHANGE = 140;
    public int JJTEXCHANGEDOC = 141;
    public int JJTEXCHANGE_INSTANCE_NAME = 142;
    public int JJTEXCHANGE_DBNAME = 143;
    public int JJTEXCHANGEDOCOPTIONS = 144;
    public int JJTCREATEMAILBOX = 145;
    public int JJTCREATEUSER = 146;
    public int JJTOVERWRITE = 147;
    public int JJTOVERWRITEMODIFIED = 148;
    public int JJTCOPYRESTORE = 149;
    public int JJTCOPYRESTOREMODIFIED = 150;
    public int JJTEXCHANGEDB = 151;
    public int JJTEXCHANGEDBOPTIONS = 152;
    /**
     * JJTDISMOUNTDB = 153 and JJTEXDB_DISMOUNTDB = 154 are two distinct ids, named "dismountdb"
     * and "exdb_dismountdb".
     */
    public int JJTDISMOUNTDB = 153;
    public int JJTEXDB_DISMOUNTDB = 154;
    public int JJTEXDB_ALLOW_DB_OVERWRITTEN = 155;
    public int JJTEXDB_REST_ORIG_SG = 156;
    public int JJTEXDB_REST_RECOVERY_SG = 157;
    public int JJTEXDB_REST_CREATE_SG = 158;
    public int JJTEXDB_REST_CREATE_RSG = 159;
    public int JJTEXDB_LASTSET = 160;
    public int JJTEXDB_RESAUTOPACK = 161;
    public int JJTEXDB_APPLY_LOGS = 162;
    public int JJTEXDB_MOUNT_DB = 163;
    public int JJTEXDB_WAIT_FOR_DB_COMMIT = 164;
    public int JJTEXDB_TEMP_LOCATION = 165;
    /**
     * The sql blocks run from 166 to 236; the pull variants and the plain variants have separate
     * ids, for example JJTSQL_PULL_FILEGROUP = 196 next to JJTSQL_FILEGROUP = 198.
     */
    public int JJTSQLSERVERPULL = 166;
    public int JJTSQL_INSTANCE_NAME = 167;
    public int JJTSQLSERVER = 168;
    public int JJTSQLINSTANCE = 169;
    public int JJTSQL_DBNAME = 170;
    public int JJTSQLPULLOPTIONS = 171;
    public int JJTSQLOPTIONS = 172;
    public int JJTSQL_DB_LAST_SESSION = 173;
    public int JJTSQL_TRANSACTION_LOG = 174;
    public int JJTSQLEXPRESSOPTIONS = 175;
    public int JJTSQLEXPRESSELSEOPTIONS = 176;
    public int JJTUSE_ASDB_AS_ORGLOCATION = 177;
    public int JJTRECOVER_DB = 178;
    public int JJTSQLEXPRESS_RECOVERY_COMPLETION_STATE = 179;
    public int JJTSQL_DB_OFFLINE = 180;
    public int JJTSQLPULLELSEOPTIONS = 181;
    public int JJTSQL_PAGE_AUTOREPAIR = 182;
    public int JJTSQL_AUTOREPAIR_ONLINE = 183;
    public int JJTSQL_AUTOREPAIR_OFFLINE = 184;
    public int JJTSQLELSEOPTIONS = 185;
    public int JJTSQL_RECOVERY_COMPLETION_STATE = 186;
    public int JJTSQL_DB_OP = 187;
    public int JJTSQL_DB_NOOP = 188;
    public int JJTSQL_DB_READONLY = 189;
    public int JJTSQL_UNDO_FILE = 190;
    public int JJTSQL_PARTIAL_RESTORE = 191;
    public int JJTSQL_FORCE_REPLACE_EXIST = 192;
    public int JJTSQL_PARTIAL = 193;
    public int JJTSQL_AUTO_OFF = 194;
    public int JJTSQL_PULL_FILEGROUP_PARTIAL = 195;
    public int JJTSQL_PULL_FILEGROUP = 196;
    public int JJTSQL_FILEGROUP_PARTIAL = 197;
    public int JJTSQL_FILEGROUP = 198;
    public int JJTSQL_FILES = 199;
    public int JJTSQL_STOPAT = 200;
    public int JJTSQL_TIME = 201;
    public int JJTSQL_AFTER = 202;
    public int JJTSQL_AT_MARK = 203;
    public int JJTSQL_BEFORE_MARK = 204;
    public int JJTSQL_NO_RECOVERY = 205;
    public int JJTSQL_READONLY_RECOVER = 206;
    public int JJTSQL_ON = 207;
    public int JJTSQL_OFF = 208;
    public int JJTPHYSICAL_ONLY = 209;
    public int JJTNO_INDEXES = 210;
    public int JJTSQL_DBCC = 211;
    public int JJTSQL_DBCC_AFTER = 212;
    public int JJTSQL_DBCC_BEFORE = 213;
    public int JJTSQL_MOVE_RULE = 214;
    public int JJTSQL_MOVE_RULE_DB = 215;
    public int JJTSQL_MOVE_RULE_GF = 216;
    public int JJTSQL_MOVE_RULE_FILES = 217;
    public int JJTSQL_MOVE_RULE_LOG = 218;
    public int JJTSQL_MOVE_RULE_TO_DRIVE = 219;
    public int JJTSQL_MOVE_RULE_TO_PATH = 220;
    public int JJTSQL_MOVE_RULE_TO_FILENAME = 221;
    public int JJTSQL_MOVE_RULE_LOCATION = 222;
    public int JJTSQL_MOVE_RULE_FILES_GFNAME = 223;
    public int JJTSQL_MOVE_RULE_FILES_FILENAME = 224;
    public int JJTSQL_MOVE_RULE_FILES_LOCATION = 225;
    public int JJTSQL_MOVE_RULE_GF_GFNAME = 226;
    public int JJTSQL_MOVE_RULE_GF_LOCATION = 227;
    public int JJTSQL_MOVE = 228;
    public int JJTSQL_MOVE_FILEGROUP = 229;
    public int JJTSQL_MOVE_FILE = 230;
    /**
     * JJTSQL_MOVE_NEWLOCATION maps to "sql_move_newLocation", the only sql name with a capital
     * letter.
     */
    public int JJTSQL_MOVE_NEWLOCATION = 231;
    public int JJTSQL_RESTRICT_ACCESS = 232;
    public int JJTSQL_KEEP_REPLICATION = 233;
    public int JJTSQL_FORCENP = 234;
    public int JJTSQL_CONTINUE_AFTER_CHECKSUM_FAILED = 235;
    public int JJTSQL_AUTO_SEL = 236;
    /**
     * Ids 237 to 241 belong to oracle8, and ids 242 to 249 to oracle.
     */
    public int JJTORACLE8 = 237;
    public int JJTORACLE8_DBNAME = 238;
    public int JJTORACLE8_DATAFILES = 239;
    public int JJTORACLE8OPTIONS = 240;
    public int JJTORACLE8OVERWRITELOG = 241;
    public int JJTORACLE = 242;
    public int JJTORACLE_DBNAME = 243;
    public int JJTORACLE_DBFILES = 244;
    public int JJTORACLEOPTIONS = 245;
    /**
     * JJTORACLECONTROLFILE = 246 ("oraclecontrolfile") and JJTORACLE_CONTROLFILE = 261
     * ("oracle_controlfile") differ only by an underscore but are separate nodes with separate
     * ids.
     */
    public int JJTORACLECONTROLFILE = 246;
    public int JJTORACLEOVERWRITELOG = 247;
    public int JJTORACLEMULTISTREAM = 248;
    public int JJTORACLERECOVER = 249;
    /**
     * The oraclerman and rman ids run without a break from 250 to 295.
     */
    public int JJTORACLERMAN = 250;
    public int JJTORACLERMAN_DBNAME = 251;
    public int JJTORACLERMAN_TABLESPACES = 252;
    public int JJTORACLERMAN_TABLESPACE = 253;
    public int JJTORACLERMANOPTIONS = 254;
    public int JJTRMAN_USERMANCAT = 255;
    public int JJTRMAN_CATDBNAME = 256;
    public int JJTRMAN_CATUSER = 257;
    public int JJTRMAN_CATPASSWORD = 258;
    public int JJTRMAN_PUTONLINE = 259;
    public int JJTRMAN_LISTBAKSET = 260;
    public int JJTORACLE_CONTROLFILE = 261;
    public int JJTRMAN_ARCHLOGSEL = 262;
    public int JJTRMAN_ARCHSEL_ALALL = 263;
    public int JJTRMAN_ARCHSEL_NONE = 264;
    public int JJTRMAN_ARCHSEL_ALTIME = 265;
    public int JJTRMAN_ALFROMTIME = 266;
    public int JJTRMAN_ALUNTILTIME = 267;
    public int JJTRMAN_ARCHSEL_ALLOGSEQ = 268;
    public int JJTRMAN_ALFROMLOGSEQ = 269;
    public int JJTRMAN_ALUNTILLOGSEQ = 270;
    public int JJTRMAN_ARCHSEL_ALSCN = 271;
    public int JJTRMAN_ALFROMSCN = 272;
    public int JJTRMAN_ALUNTILSCN = 273;
    public int JJTRMAN_ARCHSEL_ALPATTERN = 274;
    public int JJTRMAN_ALPATTERN = 275;
    public int JJTRMAN_ARCHSEL_ALTHREAD = 276;
    public int JJTRMAN_SCRIPT = 277;
    public int JJTRMAN_NUMOFCHANNELS = 278;
    public int JJTRMAN_BLOCKSIZE = 279;
    public int JJTRMAN_BAKSETNUM = 280;
    public int JJTRMAN_RESTOREMETHOD = 281;
    public int JJTRMAN_RESTOREMETHOD_LASTBACKUP = 282;
    public int JJTRMAN_RESTOREMETHOD_TIME = 283;
    public int JJTRMAN_RESTOREMETHOD_TAG = 284;
    public int JJTRMAN_BAKTAG = 285;
    public int JJTRMAN_RESTORETIME = 286;
    public int JJTRMAN_RECOVERYTYPE = 287;
    public int JJTRMAN_RECOVERYTYPE_NOREF = 288;
    /**
     * The name "rman_rman_recoverytype_untilendoflogs" keeps the doubled prefix of its constant,
     * so a search for "rman_recoverytype_untilendoflogs" finds nothing.
     */
    public int JJTRMAN_RMAN_RECOVERYTYPE_UNTILENDOFLOGS = 289;
    public int JJTRMAN_RECOVERYTYPE_UNTILLOGSEQ = 290;
    public int JJTRMAN_RECTHREAD = 291;
    public int JJTRMAN_RECOVERUNTILSEQ = 292;
    public int JJTRMAN_RECOVERYTYPE_UNTILTIME = 293;
    public int JJTRMAN_RECOVERUNTILTIME = 294;
    public int JJTRMAN_RECOVERUNTILSCN = 295;
    /**
     * The lotus block runs from 296 to 303 and the sap block from 304 to 307; JJTROLLFORWARD = 308
     * comes after sap and before sybase.
     */
    public int JJTLOTUS = 296;
    public int JJTLOTUS_OPTIONS = 297;
    public int JJTLOTUS_SHMEMKEY = 298;
    public int JJTLOTUS_BID = 299;
    public int JJTLOTUS_RECOVERY = 300;
    public int JJTLOTUS_POINT_IN_TIME = 301;
    public int JJTLOTUS_DATE = 302;
    public int JJTLOTUS_TIME = 303;
    public int JJTSAP = 304;
    public int JJTSAP_SHMEMKEY = 305;
    /**
     * Ids 311 to 314 map to "informix", "informixRestoreMethod", "informixLastLog" and
     * "informixTime", the last three in camel case.
     */
    public int JJTSAP_BID = 306;
    public int JJTSAP_SID = 307;
    public int JJTROLLFORWARD = 308;
    public int JJTSYBASE = 309;
    public int JJTSYBASE_INSTANCENAME = 310;
    public int JJTINFORMIX = 311;
    public int JJTINFORMIXRESTOREMETHOD = 312;
    public int JJTINFORMIXLASTLOG = 313;
    public int JJTINFORMIXTIME = 314;
    /**
     * JJTSCHEDULEOPTION maps to "ScheduleOption"; ids 316 to 321 that follow are all lower case.
     */
    public int JJTSCHEDULEOPTION = 315;
    public int JJTREPEAT = 316;
    public int JJTMONTHS_REPEAT = 317;
    public int JJTDAYS_REPEAT = 318;
    public int JJTHOURS_REPEAT = 319;
    public int JJTMINUTES_REPEAT = 320;
    public int JJTEXCLUDEDAY = 321;
    public int JJTFILESIZE = 322;
    /**
     * Ids 323 to 326 map to the camel-case names "markEqual", "markGreater", "markLess" and
     * "markBetween".
     */
    public int JJTMARKEQUAL = 323;
    public int JJTMARKGREATER = 324;
    public int JJTMARKLESS = 325;
    public int JJTMARKBETWEEN = 326;
    /**
     * JJTFILTERSIZE2 and JJTUNIT2 give the second item of a pair its own id, 328 and 330, next to
     * JJTFILTERSIZE = 327 and JJTUNIT = 329.
     */
    public int JJTFILTERSIZE = 327;
    public int JJTFILTERSIZE2 = 328;
    public int JJTUNIT = 329;
    /**
     * JJTUNIT2 = 330 is the highest id, so jjtNodeName.length, 331, equals JJTUNIT2 + 1; a new
     * node takes id 331.
     */
    public int JJTUNIT2 = 330;
    /**
     * Each row of this initializer holds ten names, so row r (counted from 1) holds ids 10*(r-1)
     * to 10*(r-1)+9. For example, "restoreArcserver" opens row 4 as id 30 (JJTRESTOREARCSERVER),
     * "sql_stopat" opens row 21 as id 200 (JJTSQL_STOPAT), and the lone "unit2" on row 34 is id
     * 330. Append a new name at the end; inserting one earlier would push every later name off its
     * id.
     */
    public String jjtNodeName[] = {
        "Start", "restoreStatement", "listgroups", "listtapes", "listsessions", "tapename", "tapeid", "version", "version_hostname", "version_path", 
        "version_caseoption", "numberofversions", "findfile", "findfile_caseoption", "findfileoption", "agentname", "pathname", "any", "findfile_diroption", "dateoption", 
        "today", "findfile_within", "findfile_output", "findfile_filename", "findfile_filenames", "findfile_within_unit", "noequivcreation", "alert", "delimoption", "filesystemlistoption", 
        "restoreArcserver", "HostUser", "HostUserPW", "Proxy", "datamover", "usage", "tapetimeout", "spantapetimeout", "optimizeoff", "preexec", 
        "preexectimeout", "postexec", "skippostfail", "skippostincmp", "skippostcmp", "prepostuser", "prepostpassword", "ExitCodeOption", "exitcode", "skipdelay", 
        "skipjob", "skippost", "sessionpw", "ARCDBOption", "partialdbupdate", "nodbupdate", "stopdb", "restartdb", "logfile", "logfilter", 
        "snmp", "tng", "email", "printer", "JobStatusOption", "filterOption", "filtertype", "filepattern", "filepatterncontent", "filepatterntype", 
        "fileattribute", "filedate", "filedateon", "onorbefore", "onorafter", "filetimeattribute", "timebefore", "timeafter", "filedatebetween", "filedatewithin", 
        "days", "months", "years", "count", "savescript_option", "virus", "virus_scanarchive", "at", "on", "hold", 
        "runjobnow", "description", "source", "sourcehostname", "hostip", "sourcefile", "tape", "tname", "tid", "session",
        "startfromseq", "group", "tapesessionpw", "destination", "desthostname", "desthostip", "desthosttype", "destpath", "filesystemoptions", "authoritative",
        "asprimary", "maystopcluster", "quorumdriver", "notstopwww", "orglocation", "username", "password", "createemptydiroff", "restoreregistry", "preservefileattroff", 
        "wansync_continue", "preserveuserspaceoff", "preservedirspaceoff", "directorystructure", "entirepath", "base", "nobase", "onconflict", "vmsversion", "createnewversion" ,
        "replacecurrentversion", "restoreversion", "vss", "vss_auth", "database", "dboptions", "dbusername", "dbpassword", "sqlexpress", "sqlasdb", 
        "exchange", "exchangedoc", "exchange_instance_name", "exchange_dbname", "exchangedocoptions", "createmailbox", "createuser", "overwrite", "overwritemodified", "copyrestore", 
        "copyrestoremodified", "exchangedb", "exchangedboptions", "dismountdb", "exdb_dismountdb", "exdb_allow_db_overwritten", "exdb_rest_orig_sg", "exdb_rest_recovery_sg", "exdb_rest_create_sg", "exdb_rest_create_rsg", 
        "exdb_lastset", "exdb_resautopack", "exdb_apply_logs", "exdb_mount_db", "exdb_wait_for_db_commit", "exdb_temp_location", "sqlserverpull", "sql_instance_name", "sqlserver", "sqlinstance", 
        "sql_dbname", "sqlpulloptions", "sqloptions", "sql_db_last_session", "sql_transaction_log", "sqlexpressoptions", "sqlexpresselseoptions", "use_asdb_as_orglocation", "recover_db", "sqlexpress_recovery_completion_state", 
        "sql_db_offline", "sqlpullelseoptions", "sql_page_autorepair", "sql_autorepair_online", "sql_autorepair_offline", "sqlelseoptions", "sql_recovery_completion_state", "sql_db_op", "sql_db_noop", "sql_db_readonly", 
        "sql_undo_file", "sql_partial_restore", "sql_force_replace_exist", "sql_partial", "sql_auto_off", "sql_pull_filegroup_partial", "sql_pull_filegroup", "sql_filegroup_partial", "sql_filegroup", "sql_files", 
        "sql_stopat", "sql_time", "sql_after", "sql_at_mark", "sql_before_mark", "sql_no_recovery", "sql_readonly_recover", "sql_on", "sql_off", "physical_only", 
        "no_indexes", "sql_dbcc", "sql_dbcc_after", "sql_dbcc_before", "sql_move_rule", "sql_move_rule_db", "sql_move_rule_gf", "sql_move_rule_files", "sql_move_rule_log", "sql_move_rule_to_drive", 
        "sql_move_rule_to_path", "sql_move_rule_to_filename", "sql_move_rule_location", "sql_move_rule_files_gfname", "sql_move_rule_files_filename", "sql_move_rule_files_location", "sql_move_rule_gf_gfname", "sql_move_rule_gf_location", "sql_move", "sql_move_filegroup", 
        "sql_move_file", "sql_move_newLocation", "sql_restrict_access", "sql_keep_replication", "sql_forcenp", "sql_continue_after_checksum_failed", "sql_auto_sel", "oracle8", "oracle8_dbname", "oracle8_datafiles", 
        "oracle8options", "oracle8overwritelog", "oracle", "oracle_dbname", "oracle_dbfiles", "oracleoptions", "oraclecontrolfile", "oracleoverwritelog", "oraclemultistream", "oraclerecover", 
        "oraclerman", "oraclerman_dbname", "oraclerman_tablespaces", "oraclerman_tablespace", "oraclermanoptions", "rman_usermancat", "rman_catdbname", "rman_catuser", "rman_catpassword", "rman_putonline", 
        "rman_listbakset", "oracle_controlfile", "rman_archlogsel", "rman_archsel_alall", "rman_archsel_none", "rman_archsel_altime", "rman_alfromtime", "rman_aluntiltime", "rman_archsel_allogseq", "rman_alfromlogseq", 
        "rman_aluntillogseq", "rman_archsel_alscn", "rman_alfromscn", "rman_aluntilscn", "rman_archsel_alpattern", "rman_alpattern", "rman_archsel_althread", "rman_script", "rman_numofchannels", "rman_blocksize", 
        "rman_baksetnum", "rman_restoremethod", "rman_restoremethod_lastbackup", "rman_restoremethod_time", "rman_restoremethod_tag", "rman_baktag", "rman_restoretime", "rman_recoverytype", "rman_recoverytype_noref", "rman_rman_recoverytype_untilendoflogs", 
        "rman_recoverytype_untillogseq", "rman_recthread", "rman_recoveruntilseq", "rman_recoverytype_untiltime", "rman_recoveruntiltime", "rman_recoveruntilscn", "lotus", "lotus_options", "lotus_shmemkey", "lotus_bid", 
        "lotus_recovery", "lotus_point_in_time", "lotus_date", "lotus_time", "sap", "sap_shmemkey", "sap_bid", "sap_sid", "rollforward", "sybase", 
        "sybase_instancename", "informix", "informixRestoreMethod", "informixLastLog", "informixTime", "ScheduleOption", "repeat", "months_repeat", "days_repeat", "hours_repeat", 
        "minutes_repeat", "excludeday", "filesize", "markEqual", "markGreater", "markLess", "markBetween", "filtersize", "filtersize2", "unit", 
        "unit2"
    };
}
