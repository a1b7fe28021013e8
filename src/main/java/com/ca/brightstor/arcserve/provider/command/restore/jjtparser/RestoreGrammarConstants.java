/*
 * Defines the integer token kinds and lexical-state numbers for the ca_restore command parser,
 * plus tokenImage, the display text for each token kind. Each token-kind constant is an index into
 * tokenImage, so tokenImage[RESTORE] is tokenImage[5], the quoted literal "ca_restore". Quoted
 * entries are fixed words, while entries in angle brackets, such as <FINDFILE_DIR> or
 * <STRING_LITERAL>, name tokens matched by a pattern rather than by one literal text.
 * Lexical-state numbers are a separate numbering from token kinds, although both start at zero. A
 * class that implements this interface can use all these names unqualified.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

/**
 * The ca_restore command grammar constants.
 */
public interface RestoreGrammarConstants {

  // Token kind constants
  public int EOF = 0;
  /**
   * Kinds 1 to 4 have no named constant; tokenImage shows them as space, tab, newline and carriage
   * return, so the first named kind after EOF is 5. Adding or removing a kind means shifting every
   * later constant and its tokenImage entry together, or kinds and images stop lining up.
   */
  public int RESTORE = 5;
  /**
   * Several option images differ from the constant name, so find an option by its text in
   * tokenImage rather than by its name. For example, PROXY is kind 9 and displays as "-caproxy".
   */
  public int CAHOST = 6;
  public int HOSTUSER = 7;
  public int HOSTUSERPASSWORD = 8;
  public int PROXY = 9;
  public int DATAMOVER = 10;
  public int FIRSTTAPETIMEOUT = 11;
  public int SPANTAPETIMEOUT = 12;
  public int OPTIMIZERESTOREOFF = 13;
  public int ENTIREPATH = 14;
  public int BASE = 15;
  public int NOBASE = 16;
  public int ONCONFLICT = 17;
  public int CREATEFILEVERSION = 18;
  public int REPLACEFILEVERSION = 19;
  public int RESTOREFILEVERSION = 20;
  public int PRESERVEUSERSPACEOFF = 21;
  public int PRESERVEDIRSPACEOFF = 22;
  public int CREATEEMPTYDIROFF = 23;
  public int RESTOREREGISTRY = 24;
  public int PRESERVEFILEATTROFF = 25;
  public int PARTIALDBUPDATE = 26;
  public int NODBUPDATE = 27;
  public int STOPDB = 28;
  public int RESTARTDB = 29;
  public int WANSYNC_CONTINUE = 30;
  /**
   * PREEXEC through PREPOSTPASSWORD, kinds 31 to 42, are the pre- and post-command options;
   * SKIPDELAY, SKIPJOB and SKIPPOST display with underscores, as "-skip_delay", "-skip_job" and
   * "-skip_post".
   */
  public int PREEXEC = 31;
  public int PREEXECTIMEOUT = 32;
  public int EXITCODE = 33;
  public int SKIPDELAY = 34;
  public int SKIPJOB = 35;
  public int SKIPPOST = 36;
  public int POSTEXEC = 37;
  public int SKIPPOSTFAIL = 38;
  public int SKIPPOSTINCMP = 39;
  public int SKIPPOSTCMP = 40;
  public int PREPOSTUSER = 41;
  public int PREPOSTPASSWORD = 42;
  public int LOGFILE = 43;
  public int SNMP = 44;
  public int TNG = 45;
  public int EMAIL = 46;
  public int PRINTER = 47;
  public int VIRUS = 48;
  public int VIRUS_SCAN_ARCHIVE = 49;
  public int SESSIONPASSWORD = 50;
  public int ALERT = 51;
  public int DELIM = 52;
  /**
   * SOURCE through DATABASE, kinds 59 to 69, are dash-prefixed options; TAPE, GROUP and SESSION
   * sit at 60 to 62 and DEST at 65.
   */
  public int FILESYSTEMLIST = 53;
  public int SAVESCRIPT = 54;
  public int WAITFORJOBSTATUS = 55;
  public int DBUSERNAME = 56;
  /**
   * The images for kinds 63 and 64 have a space before the closing quote, "-startFromSeq " and
   * "-tapesessionpw ", unlike the other option literals.
   */
  public int DBPASSWORD = 57;
  public int NOEQUIVCREATION = 58;
  public int SOURCE = 59;
  public int TAPE = 60;
  public int GROUP = 61;
  public int SESSION = 62;
  public int STARTFROMSEQ = 63;
  public int TAPESESSIONPW = 64;
  public int DEST = 65;
  public int ORGLOCATION = 66;
  public int USERNAME = 67;
  public int PASSWORD = 68;
  public int DATABASE = 69;
  /**
   * FINDFILE_DIR appears as <FINDFILE_DIR> in tokenImage, so it is a pattern-matched token rather
   * than one fixed word, while the kinds next to it, 75 and 77, are the literals "-findfile" and
   * "-filter".
   */
  public int LISTGROUPS = 70;
  public int LISTTAPES = 71;
  public int LISTSESSIONS = 72;
  public int VERSION = 73;
  public int NUMBEROFVERSIONS = 74;
  public int FINDFILE = 75;
  public int FINDFILE_DIR = 76;
  public int FILTER = 77;
  public int AT = 78;
  public int ON = 79;
  public int HOLD = 80;
  public int RUNJOBNOW = 81;
  /**
   * Kinds 84 and 87 to 92 have images without a leading dash. For example, FILTERUSAGE is "filter"
   * while FILTER, kind 77, is "-filter"; the two texts differ only by the dash and are separate
   * kinds.
   */
  public int DESCRIPTION = 82;
  public int USAGE = 83;
  public int ALLUSAGE = 84;
  public int HELP = 85;
  public int EXAMPLES = 86;
  public int OPTIONS = 87;
  public int FILTERUSAGE = 88;
  public int SOURCEUSAGE = 89;
  public int DESTUSAGE = 90;
  public int RUNJOB = 91;
  public int INFO = 92;
  public int AUTHORITATIVE = 93;
  /**
   * MARK_AS_PRIMARY displays as "-asprimary", QUORUM_DRIVER as "-quorumdrive" and DO_NOT_STOP_WWW
   * as "-notstopwww"; the option text comes from tokenImage, not from these names.
   */
  public int MARK_AS_PRIMARY = 94;
  public int MAY_STOP_CLUSTER = 95;
  public int QUORUM_DRIVER = 96;
  public int DO_NOT_STOP_WWW = 97;
  /**
   * The EXSIS options, kinds 100 to 105, and the EXDB options, kinds 107 to 118, follow the VSS
   * and VSS_AUTH options. DISMOUNTDB (106, "-dismountdb") and EXDB_DISMOUNTDB (107,
   * "-exdb_dismountdb") are separate kinds.
   */
  public int VSS = 98;
  public int VSS_AUTH = 99;
  public int EXSIS_CREATEMAILBOX = 100;
  public int EXSIS_CREATEUSER = 101;
  public int EXSIS_OVERWRITE = 102;
  public int EXSIS_OVERWRITEMODIFIED = 103;
  public int EXSIS_COPYRESTORE = 104;
  public int EXSIS_COPYRESTOREMODIFIED = 105;
  public int DISMOUNTDB = 106;
  public int EXDB_DISMOUNTDB = 107;
  public int EXDB_ALLOW_DB_OVERWRITTEN = 108;
  public int EXDB_REST_ORIG_SG = 109;
  public int EXDB_REST_RECOVERY_SG = 110;
  public int EXDB_REST_CREATE_SG = 111;
  public int EXDB_REST_CREATE_RSG = 112;
  public int EXDB_LASTSET = 113;
  public int EXDB_RESAUTOPACK = 114;
  public int EXDB_APPLY_LOGS = 115;
  public int EXDB_MOUNT_DB = 116;
  public int EXDB_WAIT_FOR_DB_COMMIT = 117;
  public int EXDB_TEMP_LOCATION = 118;
  public int ORACLE_CONTROLFILE = 119;
  public int ORACLE_OVERWRITELOG = 120;
  public int ORACLE_MULTISTREAM = 121;
  public int ORACLE_RECOVER = 122;
  /**
   * RMAN_USE_RMANCAT, RMAN_PUT_ONLINE and RMAN_LISTBAKSET display without the rman prefix, as
   * "-use_rmancat", "-put_online" and "-listbakset".
   */
  public int RMAN_USE_RMANCAT = 123;
  public int RMAN_CATDBNAME = 124;
  public int RMAN_CATUSER = 125;
  public int RMAN_CATPASSWORD = 126;
  /**
   * RMAN_ARCHLOGSEL is the option word "-rman_archlogsel". Its value words are kinds 224 to 229,
   * "al_all" to "al_none", and the related range options are kinds 230 to 237.
   */
  public int RMAN_PUT_ONLINE = 127;
  public int RMAN_LISTBAKSET = 128;
  public int RMAN_SCRIPT = 129;
  public int RMAN_NUMBEROFCHANNELS = 130;
  public int RMAN_BLOCKSIZE = 131;
  public int RMAN_BAKSETNUM = 132;
  public int RMAN_ARCHLOGSEL = 133;
  public int RMAN_RESTOREMETHOD = 134;
  public int RMAN_RECOVERYTYPE = 135;
  public int ROLLFORWARD = 136;
  public int SQL_INSTANCE = 137;
  public int SQL_DBNAME = 138;
  public int SQL_FILEGROUP = 139;
  public int SQL_FILE = 140;
  public int SQL_STOPAT = 141;
  /**
   * SQL_TIME, SQL_AT_MARK and SQL_BEFORE_MARK display as "-time", "-at_mark" and "-before_mark",
   * with no sql prefix. SQL_AFTER and SQL_BEFORE, kinds 145 and 146, are pattern tokens shown in
   * angle brackets.
   */
  public int SQL_TIME = 142;
  public int SQL_AT_MARK = 143;
  public int SQL_BEFORE_MARK = 144;
  public int SQL_AFTER = 145;
  public int SQL_BEFORE = 146;
  /**
   * SQL_NO_RECOVERY and SQL_READONLY_RECOVER are bare words without a dash, as are SQL_ON and
   * SQL_OFF ("on" and "off") at 165 and 166. The bare "on" is a different kind from ON, kind 79,
   * whose image is "-on".
   */
  public int SQL_NO_RECOVERY = 147;
  public int SQL_READONLY_RECOVER = 148;
  public int SQL_DB_OP = 149;
  public int SQL_DB_NOOP = 150;
  public int SQL_DB_READONLY = 151;
  public int SQL_PARTIAL_RESTORE = 152;
  public int SQL_DBCC = 153;
  public int SQL_PHYSICAL_ONLY = 154;
  public int SQL_NO_INDEXES = 155;
  public int SQL_FORCE_REPLACE_EXIST = 156;
  public int SQL_PARTIAL = 157;
  public int SQL_AUTO_OFF = 158;
  public int SQL_MOVE = 159;
  public int SQL_RESTRICT_ACCESS = 160;
  public int SQL_KEEP_REPLICATION = 161;
  public int SQL_FORCENP = 162;
  public int SQL_CONTINUE_AFTER_CHECKSUM_FAILED = 163;
  public int SQL_AUTO_SEL = 164;
  public int SQL_ON = 165;
  /**
   * INFORMIX_METHOD is the option "-ifmx_method". INFORMIX_RESTORE_METHOD, kind 223, is a pattern
   * token, and INFORMIX, kind 210, is the database type word.
   */
  public int SQL_OFF = 166;
  public int SQL_LAST_SESSION = 167;
  public int SQL_TRANSACTION_LOG = 168;
  public int SQL_MOVE_RULE = 169;
  public int SQL_PAGE_AUTOREPAIR_ONLINE = 170;
  public int SQL_PAGE_AUTOREPAIR_OFFLINE = 171;
  public int INFORMIX_METHOD = 172;
  public int INFORMIX_LASTLOG = 173;
  public int INFORMIX_TIME = 174;
  public int LOTUS_SHMEMKEY = 175;
  public int LOTUS_BID = 176;
  public int LOTUS_RECOVERY = 177;
  public int LOTUS_POINT_IN_TIME = 178;
  /**
   * SAP_SHMEMKEY displays as "-shmemkey", while LOTUS_SHMEMKEY, kind 175, is "-lotus_shmemkey".
   */
  public int SAP_SHMEMKEY = 179;
  public int SAP_BID = 180;
  public int SAP_SID = 181;
  public int SCHEDULE = 182;
  public int REPEAT = 183;
  public int EXCLUDEDAY = 184;
  public int RECOVRE_DB = 185;
  public int SQL_DB_OFFLINE = 186;
  public int USE_ASDB_AS_ORGLOCATION = 187;
  /**
   * Kinds 188 to 192 are "db", "-drive", "fg", "file" and "sql_transactionlog". The text "file" is
   * also the image of FILE, kind 269, so these two kinds share text and only the int kind tells
   * them apart.
   */
  public int SQL_DB = 188;
  public int SQL_DRIVER = 189;
  /**
   * Kinds 196 to 201 are all pattern tokens. Their tokenImage entries give only the token name, so
   * the text they accept is not written here.
   */
  public int SQL_FG = 190;
  public int SQL_FILES = 191;
  public int SQL_MOVE_RULE_TRANSACTION_LOG = 192;
  public int SQL_FILE_PATH = 193;
  public int SQL_FILE_NAME = 194;
  public int SQL_LOCATION = 195;
  /**
   * Kinds 202 to 205 are the bare words "summary", "errorsonly", "allactivity" and "disabled", and
   * kinds 206 to 209 are "skip", "delete", "rename" and "cure".
   */
  public int SOURCE_HOSTNAME = 196;
  public int SOURCE_HOSTIP = 197;
  public int DEST_HOSTNAME = 198;
  public int DEST_HOSTIP = 199;
  public int DEST_HOSTTYPE = 200;
  public int ONCONFLICT_METHODS = 201;
  public int SUMMARY = 202;
  public int ERRORSONLY = 203;
  /**
   * The database type words, kinds 210 to 222, mix letter case in their images: "INFORMIX" and
   * "SQLPULL" are upper case, beside "sybase" and "oracle". SQLSERVER's image is the short word
   * "sql".
   */
  public int ALLACTIVITY = 204;
  public int DISABLED = 205;
  public int VIRUSSKIP = 206;
  public int VIRUSDELETE = 207;
  public int VIRUSRENAME = 208;
  public int VIRUSCURE = 209;
  public int INFORMIX = 210;
  public int SYBASE = 211;
  public int SQLSERVER = 212;
  public int SQLSERVER_PULL = 213;
  public int EXCHANGEDOC = 214;
  public int EXCHANGEDB = 215;
  public int ORACLERMAN = 216;
  public int ORACLE8 = 217;
  public int ORACLE = 218;
  public int LOTUS = 219;
  public int SAP = 220;
  public int ASDB_SQLEXPRESS = 221;
  public int ASDB_SQL = 222;
  public int INFORMIX_RESTORE_METHOD = 223;
  /**
   * RMAN_ARCHLOGSEL_RMANPATTERN is the option "-rman_alpattern", distinct from
   * RMAN_ARCHLOGSEL_PATTERN, kind 225, the value word "al_pattern".
   */
  public int RMAN_ARCHLOGSEL_ALL = 224;
  public int RMAN_ARCHLOGSEL_PATTERN = 225;
  public int RMAN_ARCHLOGSEL_TIME = 226;
  public int RMAN_ARCHLOGSEL_SCN = 227;
  public int RMAN_ARCHLOGSEL_LOGSEQ = 228;
  public int RMAN_ARCHLOGSEL_NONE = 229;
  public int RMAN_ARCHLOGSEL_RMANPATTERN = 230;
  public int RMAN_ALFROMTIME = 231;
  /**
   * The recovery-type value words are kinds 238 to 242, "rec_norec" to "rec_untiltime", and the
   * restore-method words are kinds 247 to 249: "rm_lastbackup", "rm_time" and "rm_tag".
   */
  public int RMAN_ALUNTILTIME = 232;
  public int RMAN_ALFROMSCN = 233;
  public int RMAN_ALUNTILSCN = 234;
  public int RMAN_ALFROMLOGSEQ = 235;
  public int RMAN_ALUNTILLOGSEQ = 236;
  public int RMAN_ALTHREAD = 237;
  public int RMAN_RECOVERYTYPE_NOREC = 238;
  public int RMAN_RECOVERYTYPE_UNTILENDOFLOGS = 239;
  public int RMAN_RECOVERYTYPE_UNTILSCN = 240;
  public int RMAN_RECOVERYTYPE_UNTILLOGSEQ = 241;
  public int RMAN_RECOVERYTYPE_UNTILTIME = 242;
  public int RMAN_RECOVERYUNTILSCN = 243;
  public int RMAN_RECOVERYUNTILTIME = 244;
  public int RMAN_RECTHREAD = 245;
  public int RMAN_RECOVERYUNTILLOGSEQ = 246;
  /**
   * FINDFILE_IGNORECASE (253) and VERSION_IGNORECASE (265) share the image "ignorecase", and the
   * casesensitive pair, kinds 254 and 266, do the same. A lookup from image text back to kind
   * would find two matches.
   */
  public int RMAN_RESTOREMETHOD_LASTBACKUP = 247;
  public int RMAN_RESTOREMETHOD_TIME = 248;
  public int RMAN_RESTOREMETHOD_TAG = 249;
  public int RMAN_RESTORETIME = 250;
  /**
   * WITHIN (257) and FILTER_WITHIN (284) both display as "within", and BETWEEN (283) and
   * FILTER_SIZEBETWEEN (291) both display as "between".
   */
  public int RMAN_BAKTAG = 251;
  /**
   * OUTPUT and FINDFILE_FILENAME are the short options "-o" and "-fn".
   */
  public int METHOD_FINDFILE_CASE = 252;
  public int FINDFILE_IGNORECASE = 253;
  public int FINDFILE_CASESENSITIVE = 254;
  /**
   * FINDFILE_DAYS, FINDFILE_MONTHS and FINDFILE_YEARS are literal words, whereas DAYS, MONTHS and
   * YEARS, kinds 285 to 287, are pattern tokens shown in angle brackets.
   */
  public int ANY = 255;
  public int TODAY = 256;
  public int WITHIN = 257;
  public int OUTPUT = 258;
  public int FINDFILE_FILENAME = 259;
  public int METHOD_FINDFILE_WITHIN = 260;
  /**
   * The filter vocabulary starts here: include or exclude (267, 268), then file, dir, attribute,
   * date or size (269 to 273), the attribute names (274 to 277), the date kinds (278 to 280) and
   * the comparison words (281 to 291).
   */
  public int FINDFILE_DAYS = 261;
  public int FINDFILE_MONTHS = 262;
  public int FINDFILE_YEARS = 263;
  public int METHOD_VERSION = 264;
  public int VERSION_IGNORECASE = 265;
  public int VERSION_CASESENSITIVE = 266;
  public int INCLUDE = 267;
  public int EXCLUDE = 268;
  public int FILE = 269;
  public int DIR = 270;
  public int ATTRIBUTE = 271;
  public int DATE = 272;
  public int SIZE = 273;
  public int HIDDEN = 274;
  public int READONLY = 275;
  public int SYSTEM = 276;
  public int ARCHIVE = 277;
  public int MODIFY = 278;
  public int CREATE = 279;
  public int ACCESS = 280;
  public int ONORBEFORE = 281;
  public int ONORAFTER = 282;
  public int BETWEEN = 283;
  public int FILTER_WITHIN = 284;
  public int DAYS = 285;
  /**
   * The size units, kinds 292 to 295, are written with capital letters in their images, "Bytes"
   * through "GBytes".
   */
  public int MONTHS = 286;
  public int YEARS = 287;
  public int FILTER_EQUALTO = 288;
  public int FILTER_GREATERTHAN = 289;
  /**
   * STRING_LITERAL, LETTER and DIGIT are the last three kinds. tokenImage has 299 entries, indices
   * 0 through 298, so DIGIT is the highest valid index.
   */
  public int FILTER_LESSTHAN = 290;
  public int FILTER_SIZEBETWEEN = 291;
  public int BYTES = 292;
  public int KBYTES = 293;
  public int MBYTES = 294;
  public int GBYTES = 295;
  public int STRING_LITERAL = 296;
  public int LETTER = 297;
  public int DIGIT = 298;

  // Lexical state constants
  public int FILTER_SIZE_UNIT_TYPE_EXPECTED       = 0;
  /**
   * Lexical-state numbers run from 0, FILTER_SIZE_UNIT_TYPE_EXPECTED on the line above, to 32, and
   * they are not indices into tokenImage. State 0 and the token kind EOF share the value 0 but are
   * unrelated, so states and kinds must not be mixed.
   */
  public int FILTER_SIZE_TYPE_EXPECTED            = 1;
  public int FILTER_DATE_SCOPE_UNIT_EXPECTED      = 2;
  public int FILTER_DATE_SCOPE_TYPE_EXPECTED      = 3;
  public int FILTER_DATE_CHANGE_TYPE_EXPECTED     = 4;
  public int FILTER_ATTRIBUTE_TYPE_EXPECTED       = 5;
  public int FILTER_PATTERN_TYPE_EXPECTED         = 6;
  public int FILTER_TYPE_EXPECTED                 = 7;
  public int VERSION_EXPECTED                     = 8;
  public int FINDFILE_WITHIN_EXPECTED             = 9;
  public int FINDFILE_EXPECTED                    = 10;
  public int RMAN_RESTOREMETHOD_TAG_EXPECTED      = 11;
  public int RMAN_RESTOREMETHOD_TIME_EXPECTED     = 12;
  public int RMAN_RESTOREMETHOD_EXPECTED          = 13;
  public int RMAN_REC_UTILLOGSEQ_EXPECTED         = 14;
  public int RMAN_REC_UNTILTIME_EXPECTED          = 15;
  public int RMAN_REC_UNTILSCN_EXPECTED           = 16;
  public int RMAN_RECOVERYTYPE_EXPECTED           = 17;
  public int RMAN_ARCHLOGSEL_LOGSEQ_EXPECTED      = 18;
  public int RMAN_ARCHLOGSEL_SCN_EXPECTED         = 19;
  public int RMAN_ARCHLOGSEL_TIME_EXPECTED        = 20;
  public int RMAN_ARCHLOGSEL_PATTERN_EXPECTED     = 21;
  public int RMAN_ARCHLOGSEL_EXPECTED             = 22;
  public int INFORMIX_METHOD_EXPECTED             = 23;
  public int DBTYPE_EXPECTED                      = 24;
  public int VIRUS_EXPECTED                       = 25;
  public int LOGFILE_EXPECTED                     = 26;
  public int ONCONFLICT_EXPECTED                  = 27;
  public int DEST_HOSTIP_HOSTTYPE_EXPECTED        = 28;
  public int DEST_HOSTNAME_EXPECTED               = 29;
  public int SOURCE_HOSTIP_EXPECTED               = 30;
  public int SOURCE_HOSTNAME_EXPECTED             = 31;
  public int SQL_MOVE_RULES_EXPECTED              = 32;

  /**
   * DEFAULT is state 33, the highest state number. That value equals the token kind EXITCODE only
   * by coincidence of two separate numberings.
   */
  public int DEFAULT                              = 33;

  /**
   * Indexed by token kind: entry k is the display text for kind k, with literal tokens wrapped in
   * escaped double quotes and pattern tokens written as <NAME>. As an interface field it is
   * implicitly static and final, so every implementing class sees this one array instance.
   */
  public String[] tokenImage = {

    "<EOF>",
    "\" \"",
    "\"\\t\"",
    "\"\\n\"",
    "\"\\r\"",
    "\"ca_restore\"",
    "\"-cahost\"",
    "\"-hostuser\"",
    "\"-hostuserpw\"",
    "\"-caproxy\"",
    "\"-datamover\"",
    "\"-firsttapetimeout\"",
    "\"-spantapetimeout\"",
    "\"-optimizerestoreoff\"",
    "\"-entirepath\"",
    "\"-base\"",
    "\"-nobase\"",
    "\"-onconflict\"",
    "\"-createversion\"",
    "\"-replaceversion\"",
    "\"-restoreversion\"",
    "\"-preserveuserspaceoff\"",
    "\"-preservedirspaceoff\"",
    "\"-createemptydiroff\"",
    "\"-restoreregistry\"",
    "\"-preservefileattroff\"",
    "\"-partialdbupdate\"",
    "\"-nodbupdate\"",
    "\"-stopdb\"",
    "\"-restartdb\"",
    "\"-wansync_continue\"",
    "\"-preexec\"",
    "\"-preexectimeout\"",
    "\"-exitcode\"",
    "\"-skip_delay\"",
    "\"-skip_job\"",
    "\"-skip_post\"",
    "\"-postexec\"",
    "\"-skippostfail\"",
    "\"-skippostincmp\"",
    "\"-skippostcmp\"",
    "\"-prepostuser\"",
    "\"-prepostpassword\"",
    "\"-logfile\"",
    "\"-snmp\"",
    "\"-tng\"",
    "\"-email\"",
    "\"-printer\"",
    "\"-virus\"",
    "\"-virus_scanarchive\"",
    "\"-sessionpassword\"",
    "\"-alert\"",
    "\"-delim\"",
    "\"-filesystemlist\"",
    "\"-savescript\"",
    "\"-waitforjobstatus\"",
    "\"-dbusername\"",
    "\"-dbpassword\"",
    "\"-noequivcreation\"",
    "\"-source\"",
    "\"-tape\"",
    "\"-group\"",
    "\"-session\"",
    "\"-startFromSeq \"",
    "\"-tapesessionpw \"",
    "\"-dest\"",
    "\"-orglocation\"",
    "\"-username\"",
    "\"-password\"",
    "\"-database\"",
    "\"-listgroups\"",
    "\"-listtapes\"",
    "\"-listsessions\"",
    "\"-version\"",
    "\"-numberofversions\"",
    "\"-findfile\"",
    "<FINDFILE_DIR>",
    "\"-filter\"",
    "\"-at\"",
    "\"-on\"",
    "\"-hold\"",
    "\"-runjobnow\"",
    "\"-description\"",
    "\"-usage\"",
    "\"allusage\"",
    "\"-help\"",
    "\"-examples\"",
    "\"options\"",
    "\"filter\"",
    "\"source\"",
    "\"dest\"",
    "\"runjob\"",
    "\"info\"",
    "\"-authoritative\"",
    "\"-asprimary\"",
    "\"-maystopcluster\"",
    "\"-quorumdrive\"",
    "\"-notstopwww\"",
    "\"-vss\"",
    "\"-vss_auth\"",
    "\"-exsis_createmailbox\"",
    "\"-exsis_createuser\"",
    "\"-exsis_overwrite\"",
    "\"-exsis_overwritemodified\"",
    "\"-exsis_copyrestore\"",
    "\"-exsis_copyrestoremodified\"",
    "\"-dismountdb\"",
    "\"-exdb_dismountdb\"",
    "\"-exdb_allow_db_overwritten\"",
    "\"-exdb_rest_orig_sg\"",
    "\"-exdb_rest_recovery_sg\"",
    "\"-exdb_rest_create_sg\"",
    "\"-exdb_rest_create_rsg\"",
    "\"-exdb_lastset\"",
    "\"-exdb_resautopack\"",
    "\"-exdb_apply_logs\"",
    "\"-exdb_mount_db\"",
    "\"-exdb_wait_for_db_commit\"",
    "\"-exdb_temp_location\"",
    "\"-oracle_controlfile\"",
    "\"-oracle_overwritelog\"",
    "\"-oracle_multistream\"",
    "\"-oracle_recover\"",
    "\"-use_rmancat\"",
    "\"-rman_catdbname\"",
    "\"-rman_catuser\"",
    "\"-rman_catpassword\"",
    "\"-put_online\"",
    "\"-listbakset\"",
    "\"-rman_script\"",
    "\"-rman_numberofchannels\"",
    "\"-rman_blocksize\"",
    "\"-rman_baksetnum\"",
    "\"-rman_archlogsel\"",
    "\"-rman_restoremethod\"",
    "\"-rman_recoverytype\"",
    "\"-rollforward\"",
    "\"-sql_instance\"",
    "\"-sql_dbname\"",
    "\"-sql_filegroup\"",
    "\"-sql_file\"",
    "\"-sql_stopat\"",
    "\"-time\"",
    "\"-at_mark\"",
    "\"-before_mark\"",
    "<SQL_AFTER>",
    "<SQL_BEFORE>",
    "\"no_recovery\"",
    "\"readonly_recover\"",
    "\"-sql_db_op\"",
    "\"-sql_db_noop\"",
    "\"-sql_db_readonly\"",
    "\"-partial_restore\"",
    "\"-sql_dbcc\"",
    "\"-physical_only\"",
    "\"-no_indexes\"",
    "\"-force_replace_exist\"",
    "\"-partial\"",
    "\"-sql_auto_off\"",
    "\"-sql_move\"",
    "\"-sql_restrict_access\"",
    "\"-sql_keep_replication\"",
    "\"-sql_forcenp\"",
    "\"-sql_continue_after_checksum_failed\"",
    "\"-sql_auto_sel\"",
    "\"on\"",
    "\"off\"",
    "\"-sql_db_last_session\"",
    "\"-transaction_log\"",
    "\"-sql_move_rule\"",
    "\"-autorepair_online\"",
    "\"-autorepair_offline\"",
    "\"-ifmx_method\"",
    "\"-ifmx_lastlog\"",
    "\"-ifmx_time\"",
    "\"-lotus_shmemkey\"",
    "\"-lotus_bid\"",
    "\"-lotus_recovery\"",
    "\"-lotus_pointintime\"",
    "\"-shmemkey\"",
    "\"-sap_bid\"",
    "\"-sap_sid\"",
    "\"-schedule\"",
    "\"-repeat\"",
    "\"-excludeday\"",
    "\"-recover_db\"",
    "\"-sql_db_offline\"",
    "\"-use_asdb_as_orglocation\"",
    "\"db\"",
    "\"-drive\"",
    "\"fg\"",
    "\"file\"",
    "\"sql_transactionlog\"",
    "\"-path\"",
    "\"-name\"",
    "\"-location\"",
    "<SOURCE_HOSTNAME>",
    "<SOURCE_HOSTIP>",
    "<DEST_HOSTNAME>",
    "<DEST_HOSTIP>",
    "<DEST_HOSTTYPE>",
    "<ONCONFLICT_METHODS>",
    "\"summary\"",
    "\"errorsonly\"",
    "\"allactivity\"",
    "\"disabled\"",
    "\"skip\"",
    "\"delete\"",
    "\"rename\"",
    "\"cure\"",
    "\"INFORMIX\"",
    "\"sybase\"",
    "\"sql\"",
    "\"SQLPULL\"",
    "\"EXCHANGEDOC\"",
    "\"EXCHANGEDB\"",
    "\"oraclerman\"",
    "\"oracle8\"",
    "\"oracle\"",
    "\"LOTUS\"",
    "\"SAP\"",
    "\"ASDB_SQLE\"",
    "\"ASDB_SQL\"",
    "<INFORMIX_RESTORE_METHOD>",
    "\"al_all\"",
    "\"al_pattern\"",
    "\"al_time\"",
    "\"al_scn\"",
    "\"al_logseq\"",
    "\"al_none\"",
    "\"-rman_alpattern\"",
    "\"-rman_alfromtime\"",
    "\"-rman_aluntiltime\"",
    "\"-rman_alfromscn\"",
    "\"-rman_aluntilscn\"",
    "\"-rman_alfromlogseq\"",
    "\"-rman_aluntillogseq\"",
    "\"-rman_althread\"",
    "\"rec_norec\"",
    "\"rec_untilendoflogs\"",
    "\"rec_untilscn\"",
    "\"rec_untillogseq\"",
    "\"rec_untiltime\"",
    "\"-rman_recoveruntilscn\"",
    "\"-rman_recoveruntiltime\"",
    "\"-rman_recthread\"",
    "\"-rman_recoveruntilseq\"",
    "\"rm_lastbackup\"",
    "\"rm_time\"",
    "\"rm_tag\"",
    "\"-rman_restoretime\"",
    "\"-rman_baktag\"",
    "<METHOD_FINDFILE_CASE>",
    "\"ignorecase\"",
    "\"casesensitive\"",
    "\"any\"",
    "\"today\"",
    "\"within\"",
    "\"-o\"",
    "\"-fn\"",
    "<METHOD_FINDFILE_WITHIN>",
    "\"days\"",
    "\"months\"",
    "\"years\"",
    "<METHOD_VERSION>",
    "\"ignorecase\"",
    "\"casesensitive\"",
    "\"include\"",
    "\"exclude\"",
    "\"file\"",
    "\"dir\"",
    "\"attribute\"",
    "\"date\"",
    "\"size\"",
    "\"hidden\"",
    "\"readonly\"",
    "\"system\"",
    "\"archive\"",
    "\"modify\"",
    "\"create\"",
    "\"access\"",
    "\"onorbefore\"",
    "\"onorafter\"",
    "\"between\"",
    "\"within\"",
    "<DAYS>",
    "<MONTHS>",
    "<YEARS>",
    "\"equalto\"",
    "\"greaterthan\"",
    "\"lessthan\"",
    "\"between\"",
    "\"Bytes\"",
    "\"KBytes\"",
    "\"MBytes\"",
    "\"GBytes\"",
    "<STRING_LITERAL>",
    "<LETTER>",
    "<DIGIT>",

  };

}
