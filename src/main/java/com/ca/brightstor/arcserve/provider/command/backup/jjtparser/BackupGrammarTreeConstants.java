/*
 * Defines the integer ids for each kind of node in the backup command's parse tree, together with
 * a parallel table of printable names for those ids. Each id doubles as an index, so
 * jjtNodeName[id] gives that node kind's name: id 0 gives "Start" and id 121 gives "BackUpSource".
 * The ids run from 0 to 436 with no gaps or repeats, and the name array holds 437 entries in the
 * same order, so the two lists must always be edited together. A class that implements this
 * interface can use every id and the array by their simple names, with no qualifier.
 */
package com.ca.brightstor.arcserve.provider.command.backup.jjtparser;

/*
* A wrapper of all  node id
*/
public interface BackupGrammarTreeConstants {
  /**
   * Fields declared in an interface are implicitly public, static and final, so each id is a
   * compile-time constant that can serve as a switch case label. Id 0 is the root kind, and its
   * name in the first array slot is "Start". Because numbering starts at zero, any id can index
   * jjtNodeName directly with no offset.
   */
  public int JJTSTART = 0;
  /**
   * Ids 1 and 2 are named "BackupStatement" and "TopOptions", in mixed case. The name strings
   * follow no single casing rule, so a text match against jjtNodeName must use the exact stored
   * string rather than a lowercased constant name.
   */
  public int JJTBACKUPSTATEMENT = 1;
  public int JJTTOPOPTIONS = 2;
  public int JJTSQLNOPARTIALUPDATE = 3;
  public int JJTSQLNOROTATION = 4;
  public int JJTDRINCLUDEFILTERED = 5;
  public int JJTDRPARTIALNODEINFO = 6;
  public int JJTBACKUPASDB = 7;
  public int JJTBACKUPCATALOG = 8;
  public int JJTBACKUPJOBQUEUE = 9;
  /**
   * Ids 18 to 47 form one run: the header JJTTAPESTAGING at 18, then twenty-nine ids that all
   * share the TAPESTAGE_ prefix. The run is only a grouping for readers, because nothing in this
   * interface tests ids by range.
   */
  public int JJTCREATECRC = 10;
  public int JJTPRESERVEACCESSTIME = 11;
  public int JJTPRESERVEHARDLINK = 12;
  public int JJTNONECONSOLIDATE = 13;
  public int JJTALERT = 14;
  public int JJTREGISTERTOSERVER = 15;
  public int JJTDATAMOVERAUTHKEY = 16;
  public int JJTUNREGISTERTOSERVER = 17;
  public int JJTTAPESTAGING = 18;
  public int JJTTAPESTAGE_ENABLEMULTISTREAMS = 19;
  /**
   * The four unit ids for this kind, WEEKS through MINUTES, are 30 to 33, and
   * JJTTAPESTAGE_MIGRATEMONTHLYDATAONLY at 29 sits between them and their parent. A range test
   * from 28 to 33 would therefore also take in 29.
   */
  public int JJTTAPESTAGE_MAXSTREAMS = 20;
  public int JJTTAPESTAGE_ENABLEMULTIPLEXING = 21;
  public int JJTTAPESTAGE_CHUNKSIZE = 22;
  public int JJTTAPESTAGE_GROUP = 23;
  public int JJTTAPESTAGE_MEDIA = 24;
  public int JJTTAPESTAGE_MEDIAPOOL = 25;
  /**
   * The INCDIFFBACKUP ids 34 to 39 mirror the FULLBACKUP ids 27 to 33 but have no extra id in
   * between. Here the unit ids 36 to 39 follow their parent 35 directly, so offsets taken from the
   * full-backup group do not carry over.
   */
  public int JJTTAPESTAGE_DONOTMIGRATE = 26;
  public int JJTTAPESTAGE_FULLBACKUP = 27;
  public int JJTTAPESTAGE_FULLBACKUP_AFTERJOBENDS = 28;
  public int JJTTAPESTAGE_MIGRATEMONTHLYDATAONLY = 29;
  public int JJTTAPESTAGE_FULLBACKUP_AFTERJOBENDS_WEEKS = 30;
  public int JJTTAPESTAGE_FULLBACKUP_AFTERJOBENDS_DAYS = 31;
  /**
   * Ids 40 to 47 complete the tape-stage run. Ids 42 and 43, the _OFF and _ON variants, are
   * separate kinds that come after their parent 41 rather than being values stored on it.
   */
  public int JJTTAPESTAGE_FULLBACKUP_AFTERJOBENDS_HOURS = 32;
  public int JJTTAPESTAGE_FULLBACKUP_AFTERJOBENDS_MINUTES = 33;
  public int JJTTAPESTAGE_INCDIFFBACKUP = 34;
  public int JJTTAPESTAGE_INCDIFFBACKUP_AFTERJOBENDS = 35;
  public int JJTTAPESTAGE_INCDIFFBACKUP_AFTERJOBENDS_WEEKS = 36;
  public int JJTTAPESTAGE_INCDIFFBACKUP_AFTERJOBENDS_DAYS = 37;
  public int JJTTAPESTAGE_INCDIFFBACKUP_AFTERJOBENDS_HOURS = 38;
  public int JJTTAPESTAGE_INCDIFFBACKUP_AFTERJOBENDS_MINUTES = 39;
  /**
   * Ids 48 to 53 are single options again. jjtNodeName[48] is "multistream", all lowercase, while
   * jjtNodeName[61] will be "BackupHost", which confirms that name casing is not derived from the
   * constants.
   */
  public int JJTTAPESTAGE_MISC_CREATEDMJMAKEUPJOBONHOLD = 40;
  public int JJTTAPESTAGE_MISC_RESCHEDULEIFFAIL = 41;
  public int JJTTAPESTAGE_MISC_RESCHEDULEIFFAIL_OFF = 42;
  public int JJTTAPESTAGE_MISC_RESCHEDULEIFFAIL_ON = 43;
  public int JJTTAPESTAGE_MISC_CONSOLIDATE_OPTIONS = 44;
  public int JJTTAPESTAGE_MISC_CONSOLIDATE_MEDIAPREFIX = 45;
  /**
   * VSS ids appear in two separate places. Ids 54 to 59 sit under JJTVSSOPTION, and ids 173 to 181
   * sit under JJTVSS further down. The suffixes differ (for example _ONFAIL here and
   * _ERRORONCEFFAIL there), so each id is its own node kind and code handling one block does not
   * cover the other.
   */
  public int JJTTAPESTAGE_MISC_CONSOLIDATE_MEDIAPOOLPREFIX = 46;
  public int JJTTAPESTAGE_MISC_CONSOLIDATE_COPYMETHOD = 47;
  public int JJTMULTISTREAM = 48;
  public int JJTNOTIFYOPTION = 49;
  public int JJTMASTERJOBID = 50;
  public int JJTDUMMYJOBID = 51;
  public int JJTOPAQUEDATASTRING = 52;
  /**
   * Ids 61 to 64 have capitalised names ("BackupHost", "HostUser", "HostUserPW", "Proxy"), while
   * their neighbours at 60 and 65 are lowercase. A lookup must reproduce that casing exactly.
   */
  public int JJTNOTIFY_RETRYCOUNT = 53;
  public int JJTVSSOPTION = 54;
  public int JJTVSS_USEVSS = 55;
  public int JJTVSS_REVERTOFF = 56;
  public int JJTVSS_EXCLINCLSOFF = 57;
  public int JJTVSS_EXCLEXCLSOFF = 58;
  /**
   * Id 67 is named "VerificationOption" and id 68 is named "infooption", so even adjacent option
   * ids differ in how their names are cased.
   */
  public int JJTVSS_ONFAIL = 59;
  public int JJTNOEQUIVCREATION = 60;
  public int JJTBACKUPHOST = 61;
  /**
   * Ids 70 to 77 are paired kinds: 72 and 73 are the DB user and password, and 74 to 77 are the
   * session-password kinds. Each is a separate id, so a tree holding both a user and a password
   * carries two distinct node kinds.
   */
  public int JJTHOSTUSER = 62;
  public int JJTHOSTUSERPW = 63;
  public int JJTPROXY = 64;
  public int JJTDATAMOVER = 65;
  public int JJTSTAGINGDATAMOVER = 66;
  public int JJTVERIFICATIONOPTION = 67;
  public int JJTINFOOPTION = 68;
  public int JJTUSAGE = 69;
  /**
   * For ids 78 to 82, the names for 80 and 82 are camel-cased ("encryptAt", "compressAt"), while
   * the others are lowercase.
   */
  public int JJTPARTIALDBUPDATE = 70;
  public int JJTNODBUPDATE = 71;
  public int JJTDBUSERNAME = 72;
  public int JJTDBPASSWORD = 73;
  public int JJTSESSIONPASSWORD = 74;
  /**
   * Ids 83 to 85 are named "MultiplexingOption", "Multiplexing_max" and
   * "Multiplexing_chunkoption", mixing a capital first letter with underscores. This form appears
   * nowhere else in the table.
   */
  public int JJTGETSESSIONPASSWORD = 75;
  public int JJTSAVESESSIONPASSWORD = 76;
  public int JJTREMINDAFTER = 77;
  /**
   * Ids 86 to 91 are the log and notification output kinds, each a separate id with a lowercase
   * name.
   */
  public int JJTENCRYPTION = 78;
  public int JJTENCRYPTIONPROCESS = 79;
  public int JJTENCRYPTAT = 80;
  public int JJTCOMPRESS = 81;
  public int JJTCOMPRESSAT = 82;
  public int JJTMULTIPLEXINGOPTION = 83;
  /**
   * Ids 92 to 99 cover pre- and post-execution. Id 93, the timeout, directly follows its command
   * kind at 92, while the three SKIPPOST ids 95 to 97 follow JJTPOSTEXEC at 94.
   */
  public int JJTMULTIPLEXING_MAX = 84;
  public int JJTMULTIPLEXING_CHUNKOPTION = 85;
  public int JJTLOGFILE = 86;
  public int JJTLOGFILTER = 87;
  public int JJTSNMP = 88;
  public int JJTTNG = 89;
  public int JJTLOGEMAIL = 90;
  public int JJTLOGPRINTER = 91;
  /**
   * JJTEXITCODEOPTION at 100 is a separate kind from JJTEXITCODE at 101. The skip ids 102 to 104
   * follow them in the same run.
   */
  public int JJTPREEXEC = 92;
  public int JJTPREEXECTIMEOUT = 93;
  public int JJTPOSTEXEC = 94;
  public int JJTSKIPPOSTFAIL = 95;
  public int JJTSKIPPOSTINCMP = 96;
  /**
   * Ids 105 to 108 pair "FileRetryOption" (capitalised) with "retryOption" (camel case starting
   * lowercase), so a case-insensitive comparison would treat 105 and 106 as distinct only because
   * of the "File" prefix.
   */
  public int JJTSKIPPOSTCMP = 97;
  public int JJTPREPOSTUSER = 98;
  public int JJTPREPOSTPASSWORD = 99;
  public int JJTEXITCODEOPTION = 100;
  public int JJTEXITCODE = 101;
  public int JJTSKIPDELAY = 102;
  public int JJTSKIPJOB = 103;
  public int JJTSKIPPOST = 104;
  /**
   * jjtNodeName[113] is "disableResetArchiveBitForDedupe", the longest camel-case name in the
   * table. JJTCLEARARCHBIT at 117 is a different id with a related-looking name.
   */
  public int JJTFILERETRYOPTION = 105;
  public int JJTRETRYOPTION = 106;
  public int JJTRETRYCOUNT = 107;
  public int JJTRETRYINTERVAL = 108;
  public int JJTFILESHARINGOPTION = 109;
  public int JJTJOBSTATUSOPTION = 110;
  public int JJTDELETEFILES = 111;
  public int JJTNOESTIMATION = 112;
  /**
   * Worked check: JJTBACKUPSOURCE is 121, and jjtNodeName[121] is "BackUpSource" with a capital U.
   * That spelling is the only one stored, so comparisons must use it verbatim.
   */
  public int JJTDISABLERESETARCHIVEBITFORDEDUPE = 113;
  public int JJTCLEARCONN = 114;
  public int JJTDELIMOPTION = 115;
  public int JJTFILESYSTEMLISTOPTION = 116;
  /**
   * JJTFILE (125), JJTFSFILE (131) and JJTFILES (292) are three distinct ids with near-identical
   * names. Using the wrong one in a switch still compiles but never matches the intended node, so
   * check the number as well as the name.
   */
  public int JJTCLEARARCHBIT = 117;
  public int JJTSAVESCRIPTOPTION = 118;
  public int JJTVIRUS = 119;
  public int JJTVIRUS_SCANARCHIVE = 120;
  public int JJTBACKUPSOURCE = 121;
  public int JJTNDS = 122;
  public int JJTNDSSERVER = 123;
  public int JJTNDSADDRESS = 124;
  public int JJTFILE = 125;
  /**
   * Ids 134 to 138 are the raw-device and host kinds. JJTHOSTNAME at 136 is a different id from
   * JJTBACKUPHOST at 61, even though both names mention a host.
   */
  public int JJTFILESYSTEM = 126;
  public int JJTVOLUMEOPTIONS = 127;
  public int JJTFILESYSTEMVOL = 128;
  public int JJTFILESYSTEMPATH = 129;
  public int JJTFILESYSTEMFULLPATH = 130;
  /**
   * Ids 139 to 144 carry the VOL prefix and are separate from the job-wide kinds, such as
   * JJTENCRYPTION at 78 and JJTCOMPRESS at 81, despite their similar suffixes.
   */
  public int JJTFSFILE = 131;
  public int JJTFILELIST = 132;
  public int JJTINPUTFILE = 133;
  public int JJTRAWDEVICE = 134;
  public int JJTHOSTINFO = 135;
  public int JJTHOSTNAME = 136;
  /**
   * Ids 145 to 151 are single media-handling kinds. JJTEJECT at 146 and JJTNOEJECT at 147 are two
   * ids, not one kind with a flag.
   */
  public int JJTHOSTIP = 137;
  public int JJTHOSTTYPE = 138;
  public int JJTVOLSCAN = 139;
  public int JJTVOLCOMPARE = 140;
  public int JJTVOLGROOMDISABLE = 141;
  public int JJTVOLSESSIONPW = 142;
  public int JJTVOLENCRYPTION = 143;
  /**
   * In the DDDPURGEDATA run, 152 to 157, the header at 152 and _BACKUP_METHOD at 153 come before
   * the four time-unit ids 154 to 157.
   */
  public int JJTVOLCOMPRESSION = 144;
  public int JJTPRIORITY = 145;
  public int JJTEJECT = 146;
  public int JJTNOEJECT = 147;
  public int JJTEXPORT = 148;
  public int JJTMEDIAPOOL = 149;
  /**
   * Ids 158 to 161 alternate between first-tape and span-tape kinds: the two _OPT ids come first,
   * then the two _TIMEOUT ids.
   */
  public int JJTGROUP = 150;
  public int JJTTAPE = 151;
  public int JJTDDDPURGEDATA = 152;
  public int JJTDDDPURGEDATA_BACKUP_METHOD = 153;
  public int JJTDDDPURGEDATA_WEEKS = 154;
  /**
   * Ids 163 to 172 are node-level kinds. Ids 167 and 168, SKIPDIRANDVOL and TRAVERSEDIRANDVOL, are
   * opposing choices that each have their own id.
   */
  public int JJTDDDPURGEDATA_DAYS = 155;
  public int JJTDDDPURGEDATA_HOURS = 156;
  public int JJTDDDPURGEDATA_MINUTES = 157;
  public int JJTFIRSTTAPEOPT = 158;
  public int JJTSPANTAPEOPT = 159;
  public int JJTFIRSTTAPETIMEOUT = 160;
  public int JJTSPANTAPETIMEOUT = 161;
  public int JJTMEDIABYNAME = 162;
  public int JJTNODEOPTION = 163;
  public int JJTNODEUSERNAME = 164;
  /**
   * This is the second VSS block, ids 173 to 181, headed by JJTVSS. Its ids must not be confused
   * with 54 to 59, which sit under JJTVSSOPTION.
   */
  public int JJTNODEPASSWORD = 165;
  public int JJTTRAVERSESYMLINK = 166;
  public int JJTSKIPDIRANDVOL = 167;
  public int JJTTRAVERSEDIRANDVOL = 168;
  public int JJTBACKUPMOUNTPT = 169;
  public int JJTTRAVERSENFS = 170;
  public int JJTRESETACCESSTIME = 171;
  public int JJTACROSSFS = 172;
  public int JJTVSS = 173;
  /**
   * Ids 182 to 184 are the database header and its two option kinds. The per-product database
   * blocks follow, each starting with its own header id.
   */
  public int JJTVSS_PATH = 174;
  public int JJTVSS_WRITER = 175;
  public int JJTVSS_TRANSPORT = 176;
  /**
   * The ORACLE8 block runs from 185 to 196, and the ORACLE block from 197 to 208. Their option ids
   * are in a different order: ORACLE8 puts TIMEFINDER before OFFLINE, while ORACLE puts OFFLINE
   * first. For example, JJTORACLE8OPTION_TIMEFINDER is 194, or 185 plus 9, while
   * JJTORACLEOPTION_TIMEFINDER is 207, or 197 plus 10. Fixed offsets from each header therefore do
   * not correspond between the two blocks.
   */
  public int JJTVSS_RETAINSHADOWCOPY = 177;
  public int JJTVSS_METHOD = 178;
  public int JJTVSS_EXCLUDEFINCLUDEDINTHIS = 179;
  public int JJTVSS_EXCLUDEFEXCLUDEDBYTHIS = 180;
  public int JJTVSS_ERRORONCEFFAIL = 181;
  public int JJTDATABASE = 182;
  public int JJTDBOPTIONS = 183;
  public int JJTDATABASEONBEFORE = 184;
  public int JJTORACLE8 = 185;
  public int JJTORA8DBNAME = 186;
  public int JJTORA8TABLESPACE = 187;
  public int JJTORA8TABLESPACEANDFILES = 188;
  /**
   * Names in this block use the "ora" prefix, as in "oradbname", where the block above uses
   * "ora8". JJTORATABLESPACESFILE at 203 keeps the plural "SPACES" form used by its sibling at
   * 191.
   */
  public int JJTORA8TABLESPACENAME = 189;
  public int JJTORA8TABLESPACESFILES = 190;
  public int JJTORA8TABLESPACESFILE = 191;
  public int JJTORACLE8OPTION = 192;
  public int JJTORACLE8OPTION_SID = 193;
  public int JJTORACLE8OPTION_TIMEFINDER = 194;
  public int JJTORACLE8OPTION_OFFLINE = 195;
  public int JJTORACLE8OPTION_PURGELOG = 196;
  public int JJTORACLE = 197;
  public int JJTORADBNAME = 198;
  public int JJTORATABLESPACE = 199;
  public int JJTORATABLESPACEANDFILES = 200;
  /**
   * The RMAN block is the largest run, from 209 to 254. Within it, the _AL ids 219 to 231 follow
   * JJTRMAN_ARCHLOGSEL at 218, and each paired FROM/UNTIL bound has its own id.
   */
  public int JJTORATABLESPACENAME = 201;
  public int JJTORATABLESPACESFILES = 202;
  public int JJTORATABLESPACESFILE = 203;
  public int JJTORACLEOPTION = 204;
  public int JJTORACLEOPTION_SID = 205;
  public int JJTORACLEOPTION_OFFLINE = 206;
  public int JJTORACLEOPTION_TIMEFINDER = 207;
  public int JJTORACLEOPTION_PURGELOG = 208;
  public int JJTORACLERMAN = 209;
  public int JJTRMANDBNAME = 210;
  public int JJTRMANTABLESPACE = 211;
  public int JJTRMANTABLESPACEANDFILES = 212;
  public int JJTRMANTABLESPACENAME = 213;
  /**
   * The archive-log ids do not keep FROM before UNTIL: TIME lists UNTIL at 223 and FROM at 224,
   * SCN lists FROM at 226 and UNTIL at 227, and LOGSEQ lists UNTIL at 229 and FROM at 230.
   */
  public int JJTRMANTABLESPACEFILES = 214;
  public int JJTRMANTABLESPACEFILENAME = 215;
  public int JJTRMANOPTION = 216;
  public int JJTRMAN_USERMANCAT = 217;
  public int JJTRMAN_ARCHLOGSEL = 218;
  public int JJTRMAN_ALALL = 219;
  public int JJTRMAN_ALPATTERN = 220;
  public int JJTRMAN_ALPATTERN_SUB = 221;
  public int JJTRMAN_ALTIME = 222;
  public int JJTRMAN_ALUNTILTIME = 223;
  /**
   * JJTORACLE_PURGELOG (232) and JJTORACLE_OFFLINE (233) sit inside the RMAN run and are distinct
   * from the similarly named ids 196, 195, 208 and 206.
   */
  public int JJTRMAN_ALFROMTIME = 224;
  public int JJTRMAN_ALSCN = 225;
  public int JJTRMAN_ALFROMSCN = 226;
  public int JJTRMAN_ALUNTILSCN = 227;
  public int JJTRMAN_ALLOGSEQ = 228;
  public int JJTRMAN_ALUNTILLOGSEQ = 229;
  public int JJTRMAN_ALFROMLOGSEQ = 230;
  public int JJTRMAN_ALTHREAD = 231;
  public int JJTORACLE_PURGELOG = 232;
  public int JJTORACLE_OFFLINE = 233;
  public int JJTRMAN_NUMCOPIES = 234;
  public int JJTRMAN_BLOCKSIZE = 235;
  public int JJTRMAN_BAKSETSIZE = 236;
  public int JJTRMAN_MAXOPENFILE = 237;
  public int JJTRMAN_NUMFILESPERBAKSET = 238;
  public int JJTRMAN_READRATE = 239;
  public int JJTRMAN_BAKPIECESIZE = 240;
  public int JJTRMAN_NUMBEROFCHANNELS = 241;
  public int JJTRMAN_SCRIPT = 242;
  public int JJTRMAN_BAKTAG = 243;
  public int JJTRMAN_BAKPIECESUFFIX = 244;
  public int JJTRMAN_BAKPIECEPREFIX = 245;
  public int JJTRMAN_CATDBNAME = 246;
  /**
   * Worked check: jjtNodeName[255] is "exchangedoc", directly after "rman_stopiflessdrive" at 254.
   * The EXCHANGEDOC kinds, including the EXSIS and time-based ids, run from 255 to 271.
   */
  public int JJTRMAN_CATPASSWORD = 247;
  public int JJTRMAN_CATUSER = 248;
  public int JJTRMAN_BKRECOVERYAREA = 249;
  public int JJTRMAN_CUMULATIVE = 250;
  public int JJTRMAN_INCREMENTALLLEVEL = 251;
  public int JJTRMAN_BKINCREMENTAL = 252;
  public int JJTRMAN_WAITFORDRIVETIME = 253;
  /**
   * Ids 262 to 264 are value kinds. JJTDAYSVALUE at 264 is separate from JJTDAYS at 340 and
   * JJTDAYS_REPEAT at 361.
   */
  public int JJTRMAN_STOPIFLESSDRIVE = 254;
  public int JJTEXCHANGEDOC = 255;
  public int JJTEXCHANGEDOCOPTIONS = 256;
  public int JJTEXSIS_PATH = 257;
  public int JJTEXCHANGEDOC_METHOD = 258;
  public int JJTEXCHANGEDOC_TIMEBASED = 259;
  public int JJTEXSIS_EXPURGE = 260;
  public int JJTTIMEBASEDCONDITION = 261;
  public int JJTTIMEBASEDVALUE = 262;
  public int JJTDATEVALUE = 263;
  /**
   * The EXCHANGEDB kinds run from 272 to 275. JJTEXDB_PATH at 274 is separate from JJTEXSIS_PATH
   * at 257.
   */
  public int JJTDAYSVALUE = 264;
  public int JJTEXSIS_FILTER = 265;
  public int JJTEXSIS_FILTER_TYPE = 266;
  public int JJTEXSIS_FILTER_PATTERN = 267;
  /**
   * The LOTUS kinds run from 276 to 282. Their names are lowercase except "lotusOptions" at 282.
   */
  public int JJTFILTERVALUE = 268;
  public int JJTEXSIS_DEFAULTFOLDER = 269;
  public int JJTFOLDERS = 270;
  public int JJTEXSIS_ATTSIZE = 271;
  public int JJTEXCHANGEDB = 272;
  public int JJTEXCHANGEDBOPTIONS = 273;
  public int JJTEXDB_PATH = 274;
  /**
   * The SQLSERVER block runs from 283 to 304. JJTSQLNOPARTIALUPDATE at 3 and JJTSQLNOROTATION at 4
   * belong to the top-options run and are not part of this block.
   */
  public int JJTEXCHANGEDB_METHOD = 275;
  public int JJTLOTUS = 276;
  public int JJTLOTUS_FILTER = 277;
  public int JJTLOTUS_INSTANCE = 278;
  public int JJTLOTUS_DBFILES = 279;
  public int JJTLOTUS_SHMEMKEY = 280;
  public int JJTLOTUS_BID = 281;
  public int JJTLOTUSOPTIONS = 282;
  public int JJTSQLSERVER = 283;
  public int JJTSQLAGENTTYPE = 284;
  public int JJTSQLPULL = 285;
  public int JJTSQLPUSH = 286;
  public int JJTSQLINSTANCE = 287;
  public int JJTSQLDBNAME = 288;
  /**
   * JJTSQL_LOG at 297 and JJTSQL_LOG_AFTERDATA at 298 are two separate kinds. Ids 300 to 304
   * (after, before, before_continue, no_indexes, physical_only) follow JJTSQLDBCC at 299 and carry
   * no SQL prefix.
   */
  public int JJTSQLNP = 289;
  public int JJTSQLOPTIONS = 290;
  public int JJTSQLGROUP = 291;
  public int JJTFILES = 292;
  public int JJTSQLPARTIAL = 293;
  public int JJTSQLCHECKSUM = 294;
  public int JJTSQLFULL = 295;
  public int JJTSQLDIFF = 296;
  /**
   * Ids 305 to 310 form the SYBASE block, with lowercase names.
   */
  public int JJTSQL_LOG = 297;
  public int JJTSQL_LOG_AFTERDATA = 298;
  public int JJTSQLDBCC = 299;
  public int JJTAFTER = 300;
  public int JJTBEFORE = 301;
  public int JJTBEFORE_CONTINUE = 302;
  /**
   * Ids 311 to 317 form the INFORMIX block, whose names are camel-cased, such as
   * "informixInstance". JJTINFORMIXLEVEL at 315 precedes the two log kinds at 316 and 317.
   */
  public int JJTNO_INDEXES = 303;
  public int JJTPHYSICAL_ONLY = 304;
  public int JJTSYBASE = 305;
  public int JJTSYBINSTANCE = 306;
  public int JJTSYBDBNAME = 307;
  public int JJTSYBOPTIONS = 308;
  public int JJTSYBDUMPDB = 309;
  /**
   * Ids 318 to 323 form the SAP block, which mixes camel case ("sapInstance", "sapDbname") with
   * underscore names ("sap_shmemkey").
   */
  public int JJTSYBDUMPLOG = 310;
  public int JJTINFORMIX = 311;
  public int JJTINFORMIXINSTANCE = 312;
  public int JJTINFORMIXDBNAME = 313;
  public int JJTINFORMIXOPTIONS = 314;
  public int JJTINFORMIXLEVEL = 315;
  /**
   * The file filter kinds run from 324, named "FilterOption", to 352. Date, size and comparison
   * kinds each get their own id.
   */
  public int JJTINFORMIXLOGCURRENT = 316;
  public int JJTINFORMIXLOGSALVAGE = 317;
  public int JJTSAP = 318;
  public int JJTSAPINSTANCE = 319;
  public int JJTSAPDBNAME = 320;
  public int JJTSAP_SHMEMKEY = 321;
  public int JJTSAP_BID = 322;
  public int JJTSAP_SID = 323;
  public int JJTFILTEROPTION = 324;
  public int JJTFILTERTYPE = 325;
  public int JJTFILEPATTERN = 326;
  public int JJTFILEPATTERNCONTENT = 327;
  public int JJTFILEPATTERNTYPE = 328;
  public int JJTFILEATTRIBUTE = 329;
  public int JJTFILEATTRIBUTEVALUE = 330;
  public int JJTFILEDATE = 331;
  /**
   * Ids 340 to 343 (days, months, years, count) are generic unit kinds within the filter run.
   * Their short names resemble ids elsewhere, such as JJTMONTHS_REPEAT at 360, but the values
   * differ.
   */
  public int JJTFILEDATEON = 332;
  public int JJTONORBEFORE = 333;
  public int JJTONORAFTER = 334;
  public int JJTFILETIMEATTRIBUTE = 335;
  public int JJTTIMEBEFORE = 336;
  /**
   * The comparison ids 345 to 348 are camel-cased ("markEqual", "markGreater", "markLess",
   * "markBetween"). JJTFILTERSIZE2 at 350 and JJTUNIT2 at 352 are the second operand kinds, each
   * separate from the ids at 349 and 351.
   */
  public int JJTTIMEAFTER = 337;
  public int JJTFILEDATEBETWEEN = 338;
  public int JJTFILEDATEWITHIN = 339;
  public int JJTDAYS = 340;
  public int JJTMONTHS = 341;
  public int JJTYEARS = 342;
  public int JJTCOUNT = 343;
  public int JJTFILESIZE = 344;
  /**
   * Scheduling kinds run from 353, named "ScheduleOption", to 400. jjtNodeName[358] is
   * "full_job_ID", whose uppercase suffix is unique in the table.
   */
  public int JJTMARKEQUAL = 345;
  public int JJTMARKGREATER = 346;
  public int JJTMARKLESS = 347;
  public int JJTMARKBETWEEN = 348;
  public int JJTFILTERSIZE = 349;
  public int JJTFILTERSIZE2 = 350;
  public int JJTUNIT = 351;
  public int JJTUNIT2 = 352;
  public int JJTSCHEDULEOPTION = 353;
  public int JJTCUSTOM = 354;
  public int JJTCUSTOM_METHOD = 355;
  public int JJTWORM_OPTION = 356;
  /**
   * The rotation kinds 365 to 379 and the GFS kinds 380 to 391 each have their own JOBUNIT and
   * exception ids. For example, JJTJOBUNIT is 369 while JJTGFSJOBUNIT is 387.
   */
  public int JJTCUSTOM_METHOD_OPTION = 357;
  public int JJTFULL_JOB_ID = 358;
  public int JJTREPEAT = 359;
  public int JJTMONTHS_REPEAT = 360;
  public int JJTDAYS_REPEAT = 361;
  public int JJTHOURS_REPEAT = 362;
  public int JJTMINUTES_REPEAT = 363;
  public int JJTEXCLUDEDAY = 364;
  public int JJTROTATION = 365;
  public int JJTWORM_CUSTOM_ONLY = 366;
  public int JJTROTATION_METHOD = 367;
  public int JJTROTATION_METHOD_OPTION = 368;
  public int JJTJOBUNIT = 369;
  public int JJTJOBUNITSTAGING = 370;
  public int JJTROTATIONMODE = 371;
  public int JJTMEDIAMODE = 372;
  /**
   * The WORM ids 381 to 385 are separate from JJTWORM_OPTION at 356 and JJTWORM_CUSTOM_ONLY at
   * 366, which sit in earlier runs.
   */
  public int JJTMEDIANAME = 373;
  public int JJTSAVESET = 374;
  public int JJTRETENTION = 375;
  public int JJTEXCEPTION = 376;
  public int JJTEXCEPTROTATIONMODE = 377;
  public int JJTEXCEPTMEDIAMODE = 378;
  public int JJTEXCEPTIONTIME = 379;
  public int JJTGFSROTATION = 380;
  public int JJTWORM = 381;
  public int JJTWORM_CUSTOM = 382;
  public int JJTWORM_DAILY = 383;
  /**
   * Ids 392 to 400 cover rescheduling, timing and the trailing job-level kinds. JJTDESCRIPTION at
   * 400 is the last id before disk staging.
   */
  public int JJTWORM_WEEKLY = 384;
  public int JJTWORM_MONTHLY = 385;
  public int JJTMPOOLPREFIX = 386;
  public int JJTGFSJOBUNIT = 387;
  public int JJTGFSEXCEPTION = 388;
  public int JJTPRESERVEDAILY = 389;
  public int JJTPRESERVEWEEKLY = 390;
  public int JJTPRESERVEMONTHLY = 391;
  public int JJTRESCHEDULE = 392;
  /**
   * The DISKSTAGING block runs from 401 to 436 and reaches the end of the table. Like the
   * tape-stage run, it splits copy and purge timing into per-unit ids.
   */
  public int JJTRETRYMISSED_AT = 393;
  public int JJTRETRYMISSED_AFTER = 394;
  public int JJTRETRYMISSED_MAXTIMES = 395;
  public int JJTAT = 396;
  public int JJTON = 397;
  public int JJTHOLD = 398;
  public int JJTRUNJOBNOW = 399;
  public int JJTDESCRIPTION = 400;
  public int JJTDISKSTAGING = 401;
  public int JJTDISKSTAGE_GROUP = 402;
  public int JJTDISKSTAGE_MAXSTREAMS = 403;
  /**
   * This constant is spelled without the underscore after DISKSTAGE, unlike its neighbours, and
   * jjtNodeName[412] repeats that spelling as "diskstagecopydata_after_sessionends". Code must use
   * exactly this identifier and string.
   */
  public int JJTDISKSTAGE_CHUNKSIZE = 404;
  public int JJTDISKSTAGE_FULLBACKUP = 405;
  public int JJTDISKSTAGE_INCDIFFBACKUP = 406;
  public int JJTDISKSTAGE_COPYPOLICY = 407;
  public int JJTDISKSTAGE_DONOTCOPY = 408;
  public int JJTDISKSTAGE_COPYDATA = 409;
  public int JJTDISKSTAGE_COPYDATA_AFTER_JOBSTARTS = 410;
  /**
   * The PURGEDATA ids run from 419 to 426. They mirror the COPYDATA ids 409 to 418 but have no
   * SESSIONENDS or AT_AFTER_JOBENDS kind, so offsets between the two groups differ.
   */
  public int JJTDISKSTAGE_COPYDATA_AFTER_JOBENDS = 411;
  public int JJTDISKSTAGECOPYDATA_AFTER_SESSIONENDS = 412;
  public int JJTDISKSTAGE_COPYDATA_AT = 413;
  public int JJTDISKSTAGE_COPYDATA_AT_AFTER_JOBENDS = 414;
  public int JJTDISKSTAGE_COPYDATA_AFTER_WEEKS = 415;
  public int JJTDISKSTAGE_COPYDATA_AFTER_DAYS = 416;
  public int JJTDISKSTAGE_COPYDATA_AFTER_HOURS = 417;
  public int JJTDISKSTAGE_COPYDATA_AFTER_MINUTES = 418;
  public int JJTDISKSTAGE_PURGEDATA = 419;
  public int JJTDISKSTAGE_PURGEDATA_AFTER_JOBSTARTS = 420;
  public int JJTDISKSTAGE_PURGEDATA_AFTER_JOBENDS = 421;
  public int JJTDISKSTAGE_PURGEDATA_AT = 422;
  public int JJTDISKSTAGE_PURGEDATA_AFTER_WEEKS = 423;
  public int JJTDISKSTAGE_PURGEDATA_AFTER_DAYS = 424;
  public int JJTDISKSTAGE_PURGEDATA_AFTER_HOURS = 425;
  public int JJTDISKSTAGE_PURGEDATA_AFTER_MINUTES = 426;
  public int JJTDISKSTAGE_SNAPLOCK = 427;
  /**
   * 436 is the highest id. Adding a new kind at the end as 437, with its name appended as the
   * array's last entry, keeps every existing value. Inserting in the middle would shift every
   * later constant and its name slot, which must then change in step.
   */
  public int JJTDISKSTAGE_MISC_PURGE_CANCELLED_SESSIONS = 428;
  public int JJTDISKSTAGE_MISC_PURGE_FAILED_SESSIONS = 429;
  public int JJTDISKSTAGE_MISC_CREATE_MAKEUPJOB_BACKUPDATA_TOFINALDEST = 430;
  public int JJTDISKSTAGE_MISC_CREATE_DMJMAKEUPJOB_ONHOLD = 431;
  public int JJTDISKSTAGE_MISC_LEAVE_CATALOGS_ONDISK = 432;
  public int JJTDISKSTAGE_MISC_CONSOLIDATE = 433;
  public int JJTDISKSTAGE_MISC_CONSOLIDATE_MEDIAPREFIX = 434;
  public int JJTDISKSTAGE_MISC_CONSOLIDATE_MEDIAPOOLPREFIX = 435;
  public int JJTDISKSTAGE_MISC_CONSOLIDATE_COPYMETHOD = 436;




  /**
   * Slot n holds the name for the constant whose value is n, so the array length of 437 must stay
   * one more than the highest id. Because it is an interface field, the array is implicitly static
   * and final. Final fixes only the reference, so every reader shares this one array object.
   * Indexing with a value below 0 or above 436 throws ArrayIndexOutOfBoundsException.
   */
  public String[] jjtNodeName = {
    "Start",
    "BackupStatement",
    "TopOptions",
    "sqlnopartialupdate",
    "sqlnorotation",
    "drincludefiltered",
    "drpartialnodeinfo",
    "backupasdb",
    "backupcatalog",
    "backupjobqueue",
    "createcrc",
    "preserveaccesstime",
    "preservehardlink",
    "noneconsolidate",
    "alert",
    "registertoserver",
    "datamoverauthkey",
    "unregistertoserver",
    "tapestaging",
    "tapestage_enablemultistreams",
    "tapestage_maxstreams",
    "tapestage_enablemultiplexing",
    "tapestage_chunksize",
    "tapestage_group",
    "tapestage_media",
    "tapestage_mediapool",
    "tapestage_donotmigrate",
    "tapestage_fullbackup",
    "tapestage_fullbackup_afterjobends",
    "tapestage_migratemonthlydataonly",
    "tapestage_fullbackup_afterjobends_weeks",
    "tapestage_fullbackup_afterjobends_days",
    "tapestage_fullbackup_afterjobends_hours",
    "tapestage_fullbackup_afterjobends_minutes",
    "tapestage_incdiffbackup",
    "tapestage_incdiffbackup_afterjobends",
    "tapestage_incdiffbackup_afterjobends_weeks",
    "tapestage_incdiffbackup_afterjobends_days",
    "tapestage_incdiffbackup_afterjobends_hours",
    "tapestage_incdiffbackup_afterjobends_minutes",
    "tapestage_misc_createdmjmakeupjobonhold",
    "tapestage_misc_rescheduleiffail",
    "tapestage_misc_rescheduleiffail_off",
    "tapestage_misc_rescheduleiffail_on",
    "tapestage_misc_consolidate_options",
    "tapestage_misc_consolidate_mediaprefix",
    "tapestage_misc_consolidate_mediapoolprefix",
    "tapestage_misc_consolidate_copymethod",
    "multistream",
    "notifyoption",
    "masterjobid",
    "dummyjobid",
    "opaquedatastring",
    "notify_retrycount",
    "vssoption",
    "vss_usevss",
    "vss_revertoff",
    "vss_exclinclsoff",
    "vss_exclexclsoff",
    "vss_onfail",
    "noequivcreation",
    "BackupHost",
    "HostUser",
    "HostUserPW",
    "Proxy",
    "datamover",
    "stagingdatamover",
    "VerificationOption",
    "infooption",
    "usage",
    "partialdbupdate",
    "nodbupdate",
    "dbusername",
    "dbpassword",
    "sessionpassword",
    "getsessionpassword",
    "savesessionpassword",
    "remindafter",
    "encryption",
    "encryptionprocess",
    "encryptAt",
    "compress",
    "compressAt",
    "MultiplexingOption",
    "Multiplexing_max",
    "Multiplexing_chunkoption",
    "logfile",
    "logfilter",
    "snmp",
    "tng",
    "logemail",
    "logprinter",
    "preexec",
    "preexectimeout",
    "postexec",
    "skippostfail",
    "skippostincmp",
    "skippostcmp",
    "prepostuser",
    "prepostpassword",
    "ExitCodeOption",
    "exitcode",
    "skipdelay",
    "skipjob",
    "skippost",
    "FileRetryOption",
    "retryOption",
    "retrycount",
    "retryinterval",
    "FileSharingOption",
    "JobStatusOption",
    "deletefiles",
    "noestimation",
    "disableResetArchiveBitForDedupe",
    "clearconn",
    "delimoption",
    "filesystemlistoption",
    "cleararchbit",
    "SaveScriptOption",
    "virus",
    "virus_scanarchive",
    "BackUpSource",
    "nds",
    "ndsserver",
    "ndsaddress",
    "file",
    "filesystem",
    "volumeoptions",
    "filesystemvol",
    "filesystempath",
    "filesystemfullpath",
    "fsfile",
    "filelist",
    "inputfile",
    "rawdevice",
    "hostinfo",
    "hostname",
    "hostip",
    "hosttype",
    "volscan",
    "volcompare",
    "volgroomdisable",
    "volsessionpw",
    "volencryption",
    "volcompression",
    "priority",
    "eject",
    "noeject",
    "export",
    "mediapool",
    "group",
    "tape",
    "dddpurgedata",
    "dddpurgedata_backup_method",
    "dddpurgedata_weeks",
    "dddpurgedata_days",
    "dddpurgedata_hours",
    "dddpurgedata_minutes",
    "firsttapeopt",
    "spantapeopt",
    "firsttapetimeout",
    "spantapetimeout",
    "mediabyname",
    "nodeoption",
    "nodeusername",
    "nodepassword",
    "traversesymlink",
    "skipdirandvol",
    "traversedirandvol",
    "backupmountpt",
    "traversenfs",
    "resetaccesstime",
    "acrossfs",
    "vss",
    "vss_path",
    "vss_writer",
    "vss_transport",
    "vss_retainshadowcopy",
    "vss_method",
    "vss_excludefincludedinthis",
    "vss_excludefexcludedbythis",
    "vss_erroronceffail",
    "database",
    "dboptions",
    "databaseonbefore",
    "oracle8",
    "ora8dbname",
    "ora8tablespace",
    "ora8tablespaceandfiles",
    "ora8tablespacename",
    "ora8tablespacesfiles",
    "ora8tablespacesfile",
    "oracle8option",
    "oracle8option_sid",
    "oracle8option_timefinder",
    "oracle8option_offline",
    "oracle8option_purgelog",
    "oracle",
    "oradbname",
    "oratablespace",
    "oratablespaceandfiles",
    "oratablespacename",
    "oratablespacesfiles",
    "oratablespacesfile",
    "oracleoption",
    "oracleoption_sid",
    "oracleoption_offline",
    "oracleoption_timefinder",
    "oracleoption_purgelog",
    "oraclerman",
    "rmandbname",
    "rmantablespace",
    "rmantablespaceandfiles",
    "rmantablespacename",
    "rmantablespacefiles",
    "rmantablespacefilename",
    "rmanoption",
    "rman_usermancat",
    "rman_archlogsel",
    "rman_alall",
    "rman_alpattern",
    "rman_alpattern_sub",
    "rman_altime",
    "rman_aluntiltime",
    "rman_alfromtime",
    "rman_alscn",
    "rman_alfromscn",
    "rman_aluntilscn",
    "rman_allogseq",
    "rman_aluntillogseq",
    "rman_alfromlogseq",
    "rman_althread",
    "oracle_purgelog",
    "oracle_offline",
    "rman_numcopies",
    "rman_blocksize",
    "rman_baksetsize",
    "rman_maxopenfile",
    "rman_numfilesperbakset",
    "rman_readrate",
    "rman_bakpiecesize",
    "rman_numberofchannels",
    "rman_script",
    "rman_baktag",
    "rman_bakpiecesuffix",
    "rman_bakpieceprefix",
    "rman_catdbname",
    "rman_catpassword",
    "rman_catuser",
    "rman_bkrecoveryarea",
    "rman_cumulative",
    "rman_incrementalllevel",
    "rman_bkincremental",
    "rman_waitfordrivetime",
    "rman_stopiflessdrive",
    "exchangedoc",
    "exchangedocoptions",
    "exsis_path",
    "exchangedoc_method",
    "exchangedoc_timebased",
    "exsis_expurge",
    "timebasedcondition",
    "timebasedvalue",
    "datevalue",
    "daysvalue",
    "exsis_filter",
    "exsis_filter_type",
    "exsis_filter_pattern",
    "filtervalue",
    "exsis_defaultfolder",
    "folders",
    "exsis_attsize",
    "exchangedb",
    "exchangedboptions",
    "exdb_path",
    "exchangedb_method",
    "lotus",
    "lotus_filter",
    "lotus_instance",
    "lotus_dbfiles",
    "lotus_shmemkey",
    "lotus_bid",
    "lotusOptions",
    "sqlserver",
    "sqlagenttype",
    "sqlpull",
    "sqlpush",
    "sqlinstance",
    "sqldbname",
    "sqlnp",
    "sqloptions",
    "sqlgroup",
    "files",
    "sqlpartial",
    "sqlchecksum",
    "sqlfull",
    "sqldiff",
    "sql_log",
    "sql_log_afterdata",
    "sqldbcc",
    "after",
    "before",
    "before_continue",
    "no_indexes",
    "physical_only",
    "sybase",
    "sybinstance",
    "sybdbname",
    "syboptions",
    "sybdumpdb",
    "sybdumplog",
    "informix",
    "informixInstance",
    "informixDbname",
    "informixOptions",
    "informixLevel",
    "informixLogCurrent",
    "informixLogSalvage",
    "sap",
    "sapInstance",
    "sapDbname",
    "sap_shmemkey",
    "sap_bid",
    "sap_sid",
    "FilterOption",
    "filtertype",
    "filepattern",
    "filepatterncontent",
    "filepatterntype",
    "fileattribute",
    "fileattributevalue",
    "filedate",
    "filedateon",
    "onorbefore",
    "onorafter",
    "filetimeattribute",
    "timebefore",
    "timeafter",
    "filedatebetween",
    "filedatewithin",
    "days",
    "months",
    "years",
    "count",
    "filesize",
    "markEqual",
    "markGreater",
    "markLess",
    "markBetween",
    "filtersize",
    "filtersize2",
    "unit",
    "unit2",
    "ScheduleOption",
    "custom",
    "custom_method",
    "worm_option",
    "custom_method_option",
    "full_job_ID",
    "repeat",
    "months_repeat",
    "days_repeat",
    "hours_repeat",
    "minutes_repeat",
    "excludeday",
    "rotation",
    "worm_custom_only",
    "rotation_method",
    "rotation_method_option",
    "jobunit",
    "jobunitstaging",
    "rotationmode",
    "mediamode",
    "medianame",
    "saveset",
    "retention",
    "exception",
    "exceptrotationmode",
    "exceptmediamode",
    "exceptiontime",
    "gfsrotation",
    "worm",
    "worm_custom",
    "worm_daily",
    "worm_weekly",
    "worm_monthly",
    "mpoolprefix",
    "gfsjobunit",
    "gfsexception",
    "preservedaily",
    "preserveweekly",
    "preservemonthly",
    "reschedule",
    "retrymissed_at",
    "retrymissed_after",
    "retrymissed_maxtimes",
    "at",
    "on",
    "hold",
    "runjobnow",
    "description",
    "diskstaging",
    "diskstage_group",
    "diskstage_maxstreams",
    "diskstage_chunksize",
    "diskstage_fullbackup",
    "diskstage_incdiffbackup",
    "diskstage_copypolicy",
    "diskstage_donotcopy",
    "diskstage_copydata",
    "diskstage_copydata_after_jobstarts",
    "diskstage_copydata_after_jobends",
    "diskstagecopydata_after_sessionends",
    "diskstage_copydata_at",
    "diskstage_copydata_at_after_jobends",
    "diskstage_copydata_after_weeks",
    "diskstage_copydata_after_days",
    "diskstage_copydata_after_hours",
    "diskstage_copydata_after_minutes",
    "diskstage_purgedata",
    "diskstage_purgedata_after_jobstarts",
    "diskstage_purgedata_after_jobends",
    "diskstage_purgedata_at",
    "diskstage_purgedata_after_weeks",
    "diskstage_purgedata_after_days",
    "diskstage_purgedata_after_hours",
    "diskstage_purgedata_after_minutes",
    "diskstage_snaplock",
    "diskstage_misc_purge_cancelled_sessions",
    "diskstage_misc_purge_failed_sessions",
    "diskstage_misc_create_makeupjob_backupdata_tofinaldest",
    "diskstage_misc_create_dmjmakeupjob_onhold",
    "diskstage_misc_leave_catalogs_ondisk",
    "diskstage_misc_consolidate",
    "diskstage_misc_consolidate_mediaprefix",
    "diskstage_misc_consolidate_mediapoolprefix",
    "diskstage_misc_consolidate_copymethod"
  };
}
