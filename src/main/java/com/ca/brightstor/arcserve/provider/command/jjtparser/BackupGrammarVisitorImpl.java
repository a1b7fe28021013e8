/*
 * Turns a parsed backup command tree into a filled-in BackupOptions object. Each visit method
 * handles one node type: it copies the node's symbol value into the object passed as data, then
 * either stops or calls childrenAccept so nested nodes are visited. Many handlers create a nested
 * holder (a source node, file system, filter, schedule unit or staging policy), attach it to its
 * parent, and pass it down as the new data so child values land on it. visit(ASTStart) must run
 * first, because it stores the BackupOptions that most top-level handlers write to directly.
 * Handlers cast data without checking its type, so a node found under an unexpected parent fails
 * with ClassCastException.
 */
package com.ca.brightstor.arcserve.provider.command.jjtparser;

import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTBackUpSource;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTBackupHost;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTBackupStatement;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTExitCodeOption;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTFileRetryOption;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTFileSharingOption;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTFilterOption;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTHostUser;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTHostUserPW;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTJobStatusOption;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTMultiplexingOption;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTMultiplexing_chunkoption;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTMultiplexing_max;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTProxy;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTSaveScriptOption;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTScheduleOption;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTStart;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTTopOptions;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTVerificationOption;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTacrossfs;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTafter;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTalert;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTat;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTbackupasdb;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTbackupcatalog;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTbackupjobqueue;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTbackupmountpt;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTbefore;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTbefore_continue;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTcleararchbit;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTclearconn;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTcompress;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTcompressAt;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTcount;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTcreatecrc;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTcustom;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTcustom_method;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTcustom_method_option;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdatabase;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdatabaseonbefore;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdatamover;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdatamoverauthkey;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdatevalue;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdays;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdays_repeat;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdaysvalue;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdboptions;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdbpassword;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdbusername;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdddpurgedata;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdddpurgedata_backup_method;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdddpurgedata_days;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdddpurgedata_hours;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdddpurgedata_minutes;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdddpurgedata_weeks;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdeletefiles;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdelimoption;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdescription;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdisableResetArchiveBitForDedupe;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_chunksize;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_copydata;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_copydata_after_days;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_copydata_after_hours;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_copydata_after_jobends;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_copydata_after_jobstarts;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_copydata_after_minutes;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_copydata_after_weeks;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_copydata_at;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_copydata_at_after_jobends;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_copypolicy;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_donotcopy;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_fullbackup;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_group;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_incdiffbackup;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_maxstreams;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_misc_consolidate;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_misc_consolidate_copymethod;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_misc_consolidate_mediapoolprefix;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_misc_consolidate_mediaprefix;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_misc_create_dmjmakeupjob_onhold;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_misc_create_makeupjob_backupdata_tofinaldest;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_misc_leave_catalogs_ondisk;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_misc_purge_cancelled_sessions;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_misc_purge_failed_sessions;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_purgedata;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_purgedata_after_days;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_purgedata_after_hours;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_purgedata_after_jobends;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_purgedata_after_jobstarts;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_purgedata_after_minutes;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_purgedata_after_weeks;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_purgedata_at;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstage_snaplock;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstagecopydata_after_sessionends;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdiskstaging;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdrincludefiltered;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdrpartialnodeinfo;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTdummyjobid;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTeject;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTencryptAt;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTencryption;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTencryptionprocess;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTexception;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTexceptiontime;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTexceptmediamode;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTexceptrotationmode;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTexchangedb;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTexchangedb_method;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTexchangedboptions;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTexchangedoc;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTexchangedoc_method;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTexchangedoc_timebased;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTexchangedocoptions;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTexcludeday;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTexdb_path;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTexitcode;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTexport;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTexsis_attsize;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTexsis_defaultfolder;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTexsis_expurge;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTexsis_filter;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTexsis_filter_pattern;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTexsis_filter_type;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTexsis_path;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfile;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfileattribute;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfileattributevalue;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfiledate;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfiledatebetween;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfiledateon;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfiledatewithin;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfilelist;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfilepattern;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfilepatterncontent;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfilepatterntype;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfiles;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfilesize;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfilesystem;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfilesystemfullpath;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfilesystemlistoption;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfilesystempath;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfilesystemvol;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfiletimeattribute;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfiltersize;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfiltersize2;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfiltertype;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfiltervalue;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfirsttapeopt;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfirsttapetimeout;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfolders;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfsfile;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTfull_job_ID;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTgetsessionpassword;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTgfsexception;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTgfsjobunit;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTgfsrotation;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTgroup;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASThold;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASThostinfo;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASThostip;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASThostname;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASThosttype;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASThours_repeat;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTinfooption;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTinformix;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTinformixDbname;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTinformixInstance;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTinformixLevel;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTinformixLogCurrent;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTinformixLogSalvage;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTinformixOptions;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTinputfile;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTjobunit;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTjobunitstaging;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTlogemail;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTlogfile;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTlogfilter;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTlogprinter;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTlotus;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTlotusOptions;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTlotus_bid;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTlotus_dbfiles;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTlotus_filter;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTlotus_instance;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTlotus_shmemkey;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTmarkBetween;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTmarkEqual;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTmarkGreater;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTmarkLess;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTmasterjobid;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTmediabyname;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTmediamode;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTmedianame;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTmediapool;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTminutes_repeat;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTmonths;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTmonths_repeat;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTmpoolprefix;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTmultistream;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTnds;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTndsaddress;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTndsserver;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTno_indexes;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTnodbupdate;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTnodeoption;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTnodepassword;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTnodeusername;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTnoeject;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTnoequivcreation;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTnoestimation;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTnoneconsolidate;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTnotify_retrycount;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTnotifyoption;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTon;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTonorafter;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTonorbefore;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTopaquedatastring;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTora8dbname;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTora8tablespace;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTora8tablespaceandfiles;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTora8tablespacename;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTora8tablespacesfile;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTora8tablespacesfiles;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASToracle;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASToracle8;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASToracle8option;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASToracle8option_offline;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASToracle8option_purgelog;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASToracle8option_sid;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASToracle8option_timefinder;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASToracle_offline;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASToracle_purgelog;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASToracleoption;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASToracleoption_offline;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASToracleoption_purgelog;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASToracleoption_sid;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASToracleoption_timefinder;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASToraclerman;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASToradbname;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASToratablespace;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASToratablespaceandfiles;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASToratablespacename;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASToratablespacesfile;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASToratablespacesfiles;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTpartialdbupdate;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTphysical_only;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTpostexec;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTpreexec;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTpreexectimeout;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTprepostpassword;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTprepostuser;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTpreserveaccesstime;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTpreservedaily;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTpreservehardlink;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTpreservemonthly;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTpreserveweekly;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTpriority;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrawdevice;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTregistertoserver;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTremindafter;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrepeat;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTreschedule;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTresetaccesstime;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTretention;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTretryOption;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTretrycount;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTretryinterval;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTretrymissed_after;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTretrymissed_at;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTretrymissed_maxtimes;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_alall;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_alfromlogseq;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_alfromscn;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_alfromtime;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_allogseq;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_alpattern;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_alpattern_sub;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_alscn;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_althread;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_altime;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_aluntillogseq;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_aluntilscn;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_aluntiltime;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_archlogsel;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_bakpieceprefix;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_bakpiecesize;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_bakpiecesuffix;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_baksetsize;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_baktag;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_bkincremental;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_bkrecoveryarea;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_blocksize;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_catdbname;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_catpassword;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_catuser;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_cumulative;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_incrementalllevel;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_maxopenfile;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_numberofchannels;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_numcopies;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_numfilesperbakset;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_readrate;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_script;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_stopiflessdrive;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_usermancat;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrman_waitfordrivetime;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrmandbname;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrmanoption;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrmantablespace;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrmantablespaceandfiles;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrmantablespacefilename;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrmantablespacefiles;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrmantablespacename;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrotation;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrotation_method;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrotation_method_option;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrotationmode;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTrunjobnow;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsap;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsapDbname;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsapInstance;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsap_bid;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsap_shmemkey;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsap_sid;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsavesessionpassword;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsaveset;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsessionpassword;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTskipdelay;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTskipdirandvol;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTskipjob;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTskippost;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTskippostcmp;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTskippostfail;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTskippostincmp;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsnmp;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTspantapeopt;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTspantapetimeout;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsql_log;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsql_log_afterdata;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsqlagenttype;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsqlchecksum;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsqldbcc;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsqldbname;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsqldiff;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsqlfull;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsqlgroup;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsqlinstance;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsqlnopartialupdate;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsqlnorotation;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsqlnp;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsqloptions;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsqlpartial;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsqlpull;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsqlpush;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsqlserver;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTstagingdatamover;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsybase;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsybdbname;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsybdumpdb;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsybdumplog;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsybinstance;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTsyboptions;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtape;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_chunksize;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_donotmigrate;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_enablemultiplexing;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_enablemultistreams;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_fullbackup;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_fullbackup_afterjobends;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_fullbackup_afterjobends_days;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_fullbackup_afterjobends_hours;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_fullbackup_afterjobends_minutes;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_fullbackup_afterjobends_weeks;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_group;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_incdiffbackup;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_incdiffbackup_afterjobends;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_incdiffbackup_afterjobends_days;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_incdiffbackup_afterjobends_hours;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_incdiffbackup_afterjobends_minutes;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_incdiffbackup_afterjobends_weeks;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_maxstreams;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_media;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_mediapool;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_migratemonthlydataonly;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_misc_consolidate_copymethod;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_misc_consolidate_mediapoolprefix;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_misc_consolidate_mediaprefix;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_misc_consolidate_options;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_misc_createdmjmakeupjobonhold;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_misc_rescheduleiffail;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_misc_rescheduleiffail_off;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestage_misc_rescheduleiffail_on;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtapestaging;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtimeafter;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtimebasedcondition;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtimebasedvalue;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtimebefore;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtng;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtraversedirandvol;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtraversenfs;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTtraversesymlink;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTunit;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTunit2;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTunregistertoserver;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTusage;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTvirus;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTvirus_scanarchive;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTvolcompare;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTvolcompression;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTvolencryption;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTvolgroomdisable;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTvolscan;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTvolsessionpw;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTvolumeoptions;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTvss;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTvss_erroronceffail;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTvss_exclexclsoff;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTvss_exclinclsoff;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTvss_excludefexcludedbythis;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTvss_excludefincludedinthis;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTvss_method;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTvss_onfail;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTvss_path;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTvss_retainshadowcopy;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTvss_revertoff;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTvss_transport;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTvss_usevss;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTvss_writer;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTvssoption;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTworm;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTworm_custom;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTworm_custom_only;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTworm_daily;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTworm_monthly;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTworm_option;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTworm_weekly;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTyears;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.BackupGrammarVisitor;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.SimpleNode;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIDatabase;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIDedupePurgePolicy;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIDiskStaging;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIExchangeDB;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIExchangeDoc;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIFile;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIFileSystem;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIInformix;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIJobUnit;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLILotus;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLINDS;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLINode;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIOracle;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIOracle8;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIOracleRMAN;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIRawDevice;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLISAP;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLISQLServer;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLISchedule;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIScheduleException;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIStagingPolicy;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLISybase;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLITapestageOptions;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLITapestagePolicy;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIVSS;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.DatePattern;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.Device;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.ExchangeFilter;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.FilePattern;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.FilterOption;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.IFilterable;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.Oracle8TableSpace;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.OracleRMANTableSpace;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.OracleTableSpace;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.SizePattern;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.VolumeOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateful visitor: a single instance holds one BackupOptions at a time, set when an ASTStart node
 * is visited. Visiting a new tree with the same instance replaces the target object at that point.
 */
public class BackupGrammarVisitorImpl implements BackupGrammarVisitor {
  /**
   * Target of every handler that writes to options directly rather than to data. It stays null
   * until visit(ASTStart) runs, so those handlers throw NullPointerException if reached before it.
   */
  private BackupOptions options = null;

  /**
   * Fallback for untyped nodes: it neither records anything nor visits children, so a whole
   * subtree under a plain SimpleNode is skipped.
   */
  public Object visit(SimpleNode node, Object data) {
    return null;
  }

  /**
   * Entry point. The caller must pass an already built BackupOptions as data. The same object
   * becomes both the options field and the data for the top-level children, so handlers under the
   * statement and top-option containers receive BackupOptions until a handler below swaps in a
   * more specific holder.
   */
  public Object visit(ASTStart node, Object data) {
    // assume the instance has been constructed
    this.options = (BackupOptions) data;

    // Children are visited only after options is set, because top-level handlers write to the
    // field, not to data.
    return node.childrenAccept(this, data);
  }

  /**
   * Grouping node only: forwards the same data to its children without recording anything itself.
   */
  public Object visit(ASTBackupStatement node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Grouping node for job-wide options; its children write to the options field, so the data
   * passed on here matters only to handlers that read it.
   */
  public Object visit(ASTTopOptions node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Stores the symbol text exactly as parsed, with no check against a list of allowed modes.
   */
  public Object visit(ASTVerificationOption node, Object data) {
    // if it's verify backup, parse the symbol --
    this.options.setVerification((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Container for the session-password nodes; the recording is done by children such as
   * ASTencryptionprocess and ASTgetsessionpassword.
   */
  public Object visit(ASTsessionpassword node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Container only; the encryption flag is set by the ASTencryptionprocess child, not here.
   */
  public Object visit(ASTencryption node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Turns encryption on and takes the session password from this node's own symbol. Children, such
   * as the place-of-encryption node, are visited afterwards with the unchanged data. The node must
   * carry a symbol or getSymbol().getValue() throws.
   */
  public Object visit(ASTencryptionprocess node, Object data) {
    this.options.setEncrypt(true);
    this.options.setSessionpassword((String) node.getSymbol().getValue());

    node.childrenAccept(this, data);

    return null;
  }

  /**
   * Records only that the session password should be saved; the password itself comes from a
   * sibling node.
   */
  public Object visit(ASTsavesessionpassword node, Object data) {
    this.options.setSaveSessionPW(Boolean.TRUE);

    node.childrenAccept(this, data);

    return null;
  }

  /**
   * Sets the reminder flag and parses the day count as a decimal Integer, so "7" gives 7. Text
   * that is not a plain integer, or a null value, throws NumberFormatException and ends the visit
   * with options only partly filled.
   */
  public Object visit(ASTremindafter node, Object data) {
    this.options.setRemindAfter(Boolean.TRUE);

    this.options.setRemindAfterdays(new Integer(((String) node.getSymbol().getValue())));

    return null;
  }

  /**
   * Sets the session password without touching the encrypt flag. If this node and
   * ASTencryptionprocess both occur, each calls the same setter, and the one visited later
   * provides the value passed last.
   */
  public Object visit(ASTgetsessionpassword node, Object data) {
    this.options.setSessionpassword((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Marks the job as compressed, then visits children so a nested ASTcompressAt can choose where
   * compression happens.
   */
  public Object visit(ASTcompress node, Object data) {
    options.setCompress(true);

    node.childrenAccept(this, data);

    return null;
  }

  /**
   * Case-insensitive match on a single keyword: "-atserver" or "-ATSERVER" set TRUE, while any
   * other value, including null, sets FALSE explicitly instead of leaving the setting unset.
   */
  public Object visit(ASTcompressAt node, Object data) {
    if ("-atserver".equalsIgnoreCase((String) node.getSymbol().getValue()))
        options.setCompressAtServer(Boolean.TRUE);
    else
        options.setCompressAtServer(Boolean.FALSE);

    return null;
  }

  /**
   * Three independent checks, each able to set only its own flag to TRUE; none ever clears a flag.
   * One node can match at most one keyword, but several ASTencryptAt nodes add up their flags. An
   * unmatched value leaves all three flags unchanged.
   */
  public Object visit(ASTencryptAt node, Object data) {
    if ("-atagent".equalsIgnoreCase((String) node.getSymbol().getValue()))
        options.setEncryptAtAgent(Boolean.TRUE);

    if ("-atserverduringbackup".equalsIgnoreCase((String) node.getSymbol().getValue()))
        options.setEncryptAtServerDuringBackup(Boolean.TRUE);

    if ("-atserverduringmigration".equalsIgnoreCase((String) node.getSymbol().getValue()))
        options.setEncryptAtServerDuringMigration(Boolean.TRUE);

    return null;
  }

  /**
   * Turns multiplexing on before visiting children, so the max and chunk-size children always come
   * with the flag set.
   */
  public Object visit(ASTMultiplexingOption node, Object data) {
    options.setMultiplexing(Boolean.TRUE);

    return node.childrenAccept(this, data);
  }

  /**
   * The maximum is kept as the raw symbol string; it is not parsed or range-checked here.
   */
  public Object visit(ASTMultiplexing_max node, Object data) {
    options.setMultiplexing_max((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Chunk size is also stored as text, unlike staging chunk sizes, which are parsed to Integer.
   */
  public Object visit(ASTMultiplexing_chunkoption node, Object data) {
    options.setMuxChunkSize((String) node.getSymbol().getValue());
    return null;
  }

  /**
   * Stores the log file value, then visits children so a nested log filter node is also recorded.
   */
  public Object visit(ASTlogfile node, Object data) {
    options.setLogfile((String) node.getSymbol().getValue());
    return node.childrenAccept(this, data);
  }

  /**
   * Log filter text is stored unparsed; its children are visited with the same data.
   */
  public Object visit(ASTlogfilter node, Object data) {
    options.setLogfilter((String) node.getSymbol().getValue());
    return node.childrenAccept(this, data);
  }

  /**
   * Boolean flag; presence of the node alone turns it on, and there is no node here that turns it
   * off.
   */
  public Object visit(ASTsnmp node, Object data) {
    options.setSnmp(true);

    return null;
  }

  /**
   * Same pattern as ASTsnmp: the node's presence sets the flag to true.
   */
  public Object visit(ASTtng node, Object data) {
    options.setTng(true);

    return null;
  }

  /**
   * Stores the mail target string as parsed; it is not checked for format.
   */
  public Object visit(ASTlogemail node, Object data) {
    options.setLogemail((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Stores the printer name string as parsed.
   */
  public Object visit(ASTlogprinter node, Object data) {
    options.setLogprinter((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Stores the pre-execution command string without splitting or checking it.
   */
  public Object visit(ASTpreexec node, Object data) {
    options.setPreexec((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Parses the timeout as a decimal Integer; "30" gives 30 and non-numeric text throws
   * NumberFormatException.
   */
  public Object visit(ASTpreexectimeout node, Object data) {
    String timeout = (String) node.getSymbol().getValue();
    options.setPreexectimeout(new Integer(timeout));

    return null;
  }

  /**
   * Stores the post-execution command string as parsed.
   */
  public Object visit(ASTpostexec node, Object data) {
    options.setPostexec((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Each of these skip-post flags is independent, so several may be set at once.
   */
  public Object visit(ASTskippostcmp node, Object data) {
    options.setSkipPostIfComplete(Boolean.TRUE);

    return null;
  }

  /**
   * Independent flag; it does not clear the complete or incomplete variants.
   */
  public Object visit(ASTskippostfail node, Object data) {
    options.setSkipPostIfFail(Boolean.TRUE);

    return null;
  }

  /**
   * Independent flag for the incomplete case.
   */
  public Object visit(ASTskippostincmp node, Object data) {
    options.setSkipPostIfIncomplete(Boolean.TRUE);

    return null;
  }

  /**
   * User name for the pre/post commands, kept apart from the node and database credentials.
   */
  public Object visit(ASTprepostuser node, Object data) {
    options.setPrepostuser((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Password for the pre/post commands, stored as plain text in options.
   */
  public Object visit(ASTprepostpassword node, Object data) {
    options.setPrepostpassword((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Container: the exit code and the skip actions below it are children.
   */
  public Object visit(ASTExitCodeOption node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * The exit code stays a string; it is not parsed as a number here.
   */
  public Object visit(ASTexitcode node, Object data) {
    String exitCode = (String) node.getSymbol().getValue();
    options.setPreExitCode(exitCode);

    return null;
  }

  /**
   * Flag set by the node's presence alone.
   */
  public Object visit(ASTskipdelay node, Object data) {
    options.setSkipDelay(Boolean.TRUE);

    return null;
  }

  /**
   * Flag set by the node's presence alone.
   */
  public Object visit(ASTskipjob node, Object data) {
    options.setSkipJob(Boolean.TRUE);

    return null;
  }

  /**
   * Flag set by the node's presence alone.
   */
  public Object visit(ASTskippost node, Object data) {
    options.setSkipPost(Boolean.TRUE);

    return null;
  }

  /**
   * Container for file retry and sharing nodes.
   */
  public Object visit(ASTFileRetryOption node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * The access method keyword is stored unchanged.
   */
  public Object visit(ASTFileSharingOption node, Object data) {
    options.setAccessmethod((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Collects the value of every symbol on this node, in order, into a new list that is then handed
   * to options. An empty symbol list hands over an empty list. Values are added without a cast, so
   * whatever type the symbols hold is kept.
   */
  public Object visit(ASTretryOption node, Object data) {
    List actions = new ArrayList();
    List symbols = node.getSymbolList();

    // Index loop over the symbol list; each symbol must implement ISymbol or the cast throws.
    for (int i = 0; i < symbols.size(); i++) {
      ISymbol symbol = (ISymbol) symbols.get(i);
      actions.add(symbol.getValue());
    }
    options.setRetry(actions);

    return null;
  }

  /**
   * Retry count parsed as decimal Integer; "3" gives 3.
   */
  public Object visit(ASTretrycount node, Object data) {
    String retrycount = (String) node.getSymbol().getValue();
    options.setRetrycount(new Integer(retrycount));

    return null;
  }

  /**
   * Retry interval parsed as decimal Integer; bad text throws NumberFormatException.
   */
  public Object visit(ASTretryinterval node, Object data) {
    String retryinterval = (String) node.getSymbol().getValue();
    options.setRetryinterval(new Integer(retryinterval));
    return null;
  }

  /**
   * Flag set by the node's presence.
   */
  public Object visit(ASTJobStatusOption node, Object data) {
    options.setWaitForJobStatus(Boolean.TRUE);

    return null;
  }

  /**
   * Flag set by the node's presence.
   */
  public Object visit(ASTdeletefiles node, Object data) {
    options.setDeletefiles(Boolean.TRUE);
    return null;
  }

  /**
   * Same node, two targets decided by context: under a source node data is a CLINode, so only that
   * node skips estimation; anywhere else the job-wide flag in options is set.
   */
  public Object visit(ASTnoestimation node, Object data) {

    if (data instanceof CLINode) {
      ((CLINode) data).setNoestimation(Boolean.TRUE);
    } else {
      // Reached whenever data is not a CLINode, including when data is the BackupOptions itself.
      options.setNoestimation(Boolean.TRUE);
    }

    return null;
  }

  /**
   * Flag set by the node's presence.
   */
  public Object visit(ASTdisableResetArchiveBitForDedupe node, Object data) {
    options.setDisableResetArchiveBitforDedupe(Boolean.TRUE);
    return null;
  }

  /**
   * Flag set by the node's presence.
   */
  public Object visit(ASTclearconn node, Object data) {
    options.setClearconn(Boolean.TRUE);

    return null;
  }

  /**
   * Delimiter string stored unchanged.
   */
  public Object visit(ASTdelimoption node, Object data) {
    options.setDelim((String) node.getSymbol().getValue());
    return null;
  }

  /**
   * Shortcut form of a file system entry: data must be the current CLINode. Each node adds a fresh
   * CLIFileSystem that holds only a full path, so two file nodes give two entries, not one with
   * two paths.
   */
  public Object visit(ASTfile node, Object data) {
    CLINode sourceNode = (CLINode) data;
    CLIFileSystem fileSystem = new CLIFileSystem();
    sourceNode.getFileSystemList().add(fileSystem);
    fileSystem.setFullPath((String) node.getSymbol().getValue());
    return null;
  }

  /**
   * The file-system list value is stored job-wide, not on a source node.
   */
  public Object visit(ASTfilesystemlistoption node, Object data) {
    options.setFilesystemlist((String) node.getSymbol().getValue());
    return null;
  }

  /**
   * Flag set by the node's presence.
   */
  public Object visit(ASTcleararchbit node, Object data) {
    options.setCleararcbit(Boolean.TRUE);

    return null;
  }

  /**
   * Stores the script name or path string unchanged.
   */
  public Object visit(ASTSaveScriptOption node, Object data) {
    options.setSavescript((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Each source node creates a new CLINode and adds it to the job's source list before its
   * children run, so host, file system and database children write to this node. Sources keep the
   * order in which they appear in the tree.
   */
  public Object visit(ASTBackUpSource node, Object data) {
    CLINode sourceNode = new CLINode();
    this.options.getSourceList().add(sourceNode);

    return node.childrenAccept(this, sourceNode);
  }

  /**
   * Forwards the current CLINode unchanged to the host name, address and type children.
   */
  public Object visit(ASThostinfo node, Object data) {

    return node.childrenAccept(this, data);
  }

  /**
   * data must be the CLINode created by visit(ASTBackUpSource) or visit(ASTnds); returning data
   * has no effect here because callers do not use the result.
   */
  public Object visit(ASThostname node, Object data) {
    CLINode sourceNode = (CLINode) data;
    sourceNode.setNodeName((String) node.getSymbol().getValue());

    return data;
  }

  /**
   * Node address stored as text; it is not resolved or checked here.
   */
  public Object visit(ASThostip node, Object data) {
    CLINode sourceNode = (CLINode) data;
    sourceNode.setNodeAddress((String) node.getSymbol().getValue());

    return data;
  }

  /**
   * Node type keyword stored unchanged.
   */
  public Object visit(ASThosttype node, Object data) {
    CLINode sourceNode = (CLINode) data;
    sourceNode.setNodeType((String) node.getSymbol().getValue());

    return data;
  }

  /**
   * Creates a file-system entry on the current node and makes it the data for children, so volume,
   * path, file list, filter and volume options all attach to this entry.
   */
  public Object visit(ASTfilesystem node, Object data) {
    CLINode sourceNode = (CLINode) data;
    CLIFileSystem fileSystem = new CLIFileSystem();
    sourceNode.getFileSystemList().add(fileSystem);

    return node.childrenAccept(this, fileSystem);
  }

  /**
   * Volume name for the current file-system entry.
   */
  public Object visit(ASTfilesystemvol node, Object data) {
    CLIFileSystem filesystem = (CLIFileSystem) data;
    filesystem.setVolume((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Paths are added, not replaced, so a file system with two path nodes keeps both, in order.
   */
  public Object visit(ASTfilesystempath node, Object data) {
    CLIFileSystem filesystem = (CLIFileSystem) data;
    filesystem.getPathList().add((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Full path stored on the current file-system entry, as an alternative to volume plus paths.
   */
  public Object visit(ASTfilesystemfullpath node, Object data) {
    CLIFileSystem filesystem = (CLIFileSystem) data;
    filesystem.setFullPath((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * File name added to the CLINode's own list, separate from any CLIFileSystem entry.
   */
  public Object visit(ASTfsfile node, Object data) {
    CLINode sourceNode = (CLINode) data;
    sourceNode.getFileSystemFileList().add((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Each symbol becomes its own CLIFile, in order: a node with symbols a and b adds two CLIFile
   * objects named a and b. An empty symbol list adds nothing.
   */
  public Object visit(ASTfilelist node, Object data) {
    CLIFileSystem fileSystem = (CLIFileSystem) data;

    List symbols = node.getSymbolList();

    for (int i = 0; i < symbols.size(); i++) {
      ISymbol symbol = (ISymbol) symbols.get(i);
      CLIFile file = new CLIFile();
      file.setName((String) symbol.getValue());
      fileSystem.getFileList().add(file);
    }

    return data;
  }

  /**
   * Input file name added to the current file-system entry.
   */
  public Object visit(ASTinputfile node, Object data) {
    CLIFileSystem filesystem  = (CLIFileSystem) data;
    filesystem.getInputFileList().add((String) node.getSymbol().getValue());

    return data;
  }

  /**
   * Creates a raw-device entry named by the symbol and adds it to the node, then passes it down so
   * nested volume options attach to the raw device rather than to a file system.
   */
  public Object visit(ASTrawdevice node, Object data) {
    CLINode cliNode = (CLINode) data;
    CLIRawDevice raw = new CLIRawDevice();
    raw.setRaw((String) node.getSymbol().getValue());
    cliNode.getRawDeviceList().add(raw);

    return node.childrenAccept(this, raw);
  }

  /**
   * Creates the option set and attaches it according to data's type: to a CLIFileSystem or to a
   * CLIRawDevice. For any other type the object is not attached to a parent here. Children always
   * receive the new VolumeOption.
   */
  public Object visit(ASTvolumeoptions node, Object data) {
    VolumeOption volume = new VolumeOption();

    if (data instanceof CLIFileSystem) {
      ((CLIFileSystem) data).setVolumeOption(volume);
    } else if (data instanceof CLIRawDevice) {
      ((CLIRawDevice) data).setVolumeOption(volume);
    }

    return node.childrenAccept(this, volume);
  }

  /**
   * data must be the VolumeOption passed down by visit(ASTvolumeoptions).
   */
  public Object visit(ASTvolscan node, Object data) {
    VolumeOption vo = (VolumeOption) data;
    vo.setVolscan(true);

    return null;
  }

  /**
   * Flag on the current VolumeOption.
   */
  public Object visit(ASTvolcompare node, Object data) {
    VolumeOption vo = (VolumeOption) data;
    vo.setVolcompare(true);

    return null;
  }

  /**
   * Flag on the current VolumeOption.
   */
  public Object visit(ASTvolgroomdisable node, Object data) {
    VolumeOption vo = (VolumeOption) data;
    vo.setVolgroomdisable(true);

    return null;
  }

  /**
   * Stores the volume session password string.
   */
  public Object visit(ASTvolsessionpw node, Object data) {
    VolumeOption vo = (VolumeOption) data;
    vo.setVolsessionpw((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Always turns volume encryption on; the password is copied only when the symbol value is
   * non-null. A bare encryption node therefore keeps any password set earlier by ASTvolsessionpw.
   * The node must still carry a symbol object.
   */
  public Object visit(ASTvolencryption node, Object data) {
    VolumeOption vo = (VolumeOption) data;
    vo.setVolencryption(true);

    String password = (String) node.getSymbol().getValue();

    if (password != null) {
      vo.setVolsessionpw(password);
    }

    return null;
  }

  /**
   * Flag on the current VolumeOption.
   */
  public Object visit(ASTvolcompression node, Object data) {
    VolumeOption vo = (VolumeOption) data;
    vo.setVolcompression(true);

    return null;
  }

  /**
   * Priority is stored on the VolumeOption, not on the job, and is kept as text.
   */
  public Object visit(ASTpriority node, Object data) {
    VolumeOption vo = (VolumeOption) data;
    vo.setPriority((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Writes to the destination Device held by options, whatever the data is; getDestinatoin must
   * return a non-null Device or this throws.
   */
  public Object visit(ASTeject node, Object data) {
    Device destNode = options.getDestinatoin();
    destNode.setEject(Boolean.TRUE);
    return data;
  }

  /**
   * Independent of ASTeject: both flags can be set in the same job, and nothing here makes them
   * exclusive.
   */
  public Object visit(ASTnoeject node, Object data) {
    Device destNode = options.getDestinatoin();
    destNode.setNoEject(Boolean.TRUE);
    return data;
  }

  /**
   * Export value stored as text on the destination device.
   */
  public Object visit(ASTexport node, Object data) {
    Device destNode = options.getDestinatoin();
    destNode.setExport((String) node.getSymbol().getValue());
    return data;
  }

  /**
   * The media pool goes into the schedule object from options, not into the destination device.
   */
  public Object visit(ASTmediapool node, Object data) {
    options.getSchedule().setMediapool((String) node.getSymbol().getValue());
    return data;
  }

  /**
   * Device group name on the destination.
   */
  public Object visit(ASTgroup node, Object data) {
    Device destNode = options.getDestinatoin();
    destNode.setGroup((String) node.getSymbol().getValue());
    return data;
  }

  /**
   * Tape name on the destination.
   */
  public Object visit(ASTtape node, Object data) {
    Device destNode = options.getDestinatoin();
    destNode.setTape((String) node.getSymbol().getValue());
    return data;
  }

  /**
   * Container for the dedupe purge entries below it.
   */
  public Object visit(ASTdddpurgedata node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Starts a new purge policy for one backup method, appends it to the list, and marks it current.
   * The weeks, days, hours and minutes nodes that follow write into this current policy, so they
   * must come after their method node. For example, full then 2 weeks, then incremental then 3
   * days gives two policies in that order.
   */
  public Object visit(ASTdddpurgedata_backup_method node, Object data) {
    ArrayList policyList = options.getDedupePurgePolicyList();
    CLIDedupePurgePolicy policy = new CLIDedupePurgePolicy();
    policy.setBackupMethod((String) node.getSymbol().getValue());
    policyList.add(policy);
    options.setCurrentDedupePurgePolicy(policy);

    return null;
  }

  /**
   * Writes to the current policy held in options; if no backup-method node ran first, that may be
   * null and this throws. The count is parsed as a decimal Integer.
   */
  public Object visit(ASTdddpurgedata_weeks node, Object data) {
    CLIDedupePurgePolicy policy = options.getCurrentDedupePurgePolicy();
    policy.setPurgeWeeks(new Integer((String) node.getSymbol().getValue()));

    return null;
  }

  /**
   * Days for the current dedupe purge policy, parsed as Integer.
   */
  public Object visit(ASTdddpurgedata_days node, Object data) {
    CLIDedupePurgePolicy policy = options.getCurrentDedupePurgePolicy();
    policy.setPurgeDays(new Integer((String) node.getSymbol().getValue()));

    return null;
  }

  /**
   * Hours for the current dedupe purge policy, parsed as Integer.
   */
  public Object visit(ASTdddpurgedata_hours node, Object data) {
    CLIDedupePurgePolicy policy = options.getCurrentDedupePurgePolicy();
    policy.setPurgeHours(new Integer((String) node.getSymbol().getValue()));

    return null;
  }

  /**
   * Minutes for the current dedupe purge policy, parsed as Integer.
   */
  public Object visit(ASTdddpurgedata_minutes node, Object data) {
    CLIDedupePurgePolicy policy = options.getCurrentDedupePurgePolicy();
    policy.setPurgeMinutes(new Integer((String) node.getSymbol().getValue()));

    return null;
  }

  /**
   * First-tape option stored as text on the destination device.
   */
  public Object visit(ASTfirsttapeopt node, Object data) {
    Device destNode = options.getDestinatoin();
    destNode.setFirsttapeopt((String) node.getSymbol().getValue());
    return null;
  }

  /**
   * Spanning-tape option stored as text on the destination device.
   */
  public Object visit(ASTspantapeopt node, Object data) {
    Device destNode = options.getDestinatoin();
    destNode.setSpantapeopt((String) node.getSymbol().getValue());
    return null;
  }

  /**
   * First-tape timeout stored as text; it is not parsed here.
   */
  public Object visit(ASTfirsttapetimeout node, Object data) {
    Device destNode = options.getDestinatoin();
    destNode.setFirsttapetimeout((String) node.getSymbol().getValue());
    return null;
  }

  /**
   * Spanning-tape timeout stored as text.
   */
  public Object visit(ASTspantapetimeout node, Object data) {
    Device destNode = options.getDestinatoin();
    destNode.setSpantapetimeout((String) node.getSymbol().getValue());
    return null;
  }

  /**
   * Flag set by the node's presence.
   */
  public Object visit(ASTmediabyname node, Object data) {
    options.setDistinguishMediaByNameOnly(Boolean.TRUE);
    return null;
  }

  /**
   * Flag set by the node's presence.
   */
  public Object visit(ASTbackupasdb node, Object data) {
    options.setBackupASDB(Boolean.TRUE);
    return null;
  }

  /**
   * Flag set by the node's presence.
   */
  public Object visit(ASTbackupcatalog node, Object data) {
    options.setBackupCataLog(Boolean.TRUE);
    return null;
  }

  /**
   * Flag set by the node's presence.
   */
  public Object visit(ASTbackupjobqueue node, Object data) {
    options.setBackupJobQueue(Boolean.TRUE);
    return null;
  }

  /**
   * Flag set by the node's presence.
   */
  public Object visit(ASTcreatecrc node, Object data) {
    options.setCreateCRC(Boolean.TRUE);
    return null;
  }

  /**
   * Flag set by the node's presence.
   */
  public Object visit(ASTpreserveaccesstime node, Object data) {
    options.setPreserveAccessTime(Boolean.TRUE);
    return null;
  }

  /**
   * Credentials may sit under a database holder or directly under a source. Under a CLIDatabase
   * they are sent to that database's node, so the user name and password handlers still see a
   * CLINode. Otherwise data is passed unchanged and must already be a CLINode.
   */
  public Object visit(ASTnodeoption node, Object data) {
    if (data instanceof CLIDatabase) {
      CLIDatabase database = (CLIDatabase) data;
      return node.childrenAccept(this, database.getNode());
    } else {
      return node.childrenAccept(this, data);
    }
  }

  /**
   * data must be a CLINode, either the source node or the node taken from a CLIDatabase by
   * visit(ASTnodeoption).
   */
  public Object visit(ASTnodeusername node, Object data) {
    CLINode sourceNode = (CLINode) data;
    sourceNode.setUserName((String) node.getSymbol().getValue());

    return data;
  }

  /**
   * Password stored as plain text on the node.
   */
  public Object visit(ASTnodepassword node, Object data) {
    CLINode sourceNode = (CLINode) data;
    sourceNode.setUserPassword((String) node.getSymbol().getValue());

    return data;
  }

  /**
   * Per-node flag, unlike skip/traverse of directories and volumes, which is job-wide.
   */
  public Object visit(ASTtraversesymlink node, Object data) {
    CLINode sourceNode = (CLINode) data;
    sourceNode.setTraversesymlink(Boolean.TRUE);

    return null;
  }

  /**
   * Shares one setting with ASTtraversedirandvol: this sets it TRUE and that sets it FALSE, so
   * whichever node is visited last supplies the final setter call.
   */
  public Object visit(ASTskipdirandvol node, Object data) {
    this.options.setSkipdirandvol(Boolean.TRUE);
    return null;
  }

  /**
   * Opposite of ASTskipdirandvol on the same job-wide setting.
   */
  public Object visit(ASTtraversedirandvol node, Object data) {
    this.options.setSkipdirandvol(Boolean.FALSE);
    return null;
  }

  /**
   * Job-wide flag, even though it sits among per-node options.
   */
  public Object visit(ASTbackupmountpt node, Object data) {
    this.options.setBkmountpt(Boolean.TRUE);
    return null;
  }

  /**
   * Per-node flag on the current CLINode.
   */
  public Object visit(ASTtraversenfs node, Object data) {
    CLINode sourceNode = (CLINode) data;
    sourceNode.setTraversenfs(Boolean.TRUE);

    return null;
  }

  /**
   * Stores the symbol text on the node instead of a Boolean, so the value can carry a mode.
   */
  public Object visit(ASTresetaccesstime node, Object data) {
    CLINode sourceNode = (CLINode) data;
    sourceNode.setResetaccesstime((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Per-node flag on the current CLINode.
   */
  public Object visit(ASTacrossfs node, Object data) {
    CLINode sourceNode = (CLINode) data;
    sourceNode.setAcrossfs(Boolean.TRUE);

    return null;
  }

  /**
   * Container: the current CLINode is forwarded to the database-type children.
   */
  public Object visit(ASTdatabase node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Creates the CLIOracleRMAN holder, sets it on the current source node, and makes it the data
   * for all RMAN children. A second such node under the same source calls the setter again with a
   * fresh holder.
   */
  public Object visit(ASToraclerman node, Object data) {
    CLINode srcNode = (CLINode) data;
    CLIOracleRMAN oracle = new CLIOracleRMAN();
    srcNode.setOraclerman(oracle);

    return node.childrenAccept(this, oracle);
  }

  /**
   * Container for RMAN option children; forwards the CLIOracleRMAN.
   */
  public Object visit(ASTrmanoption node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Flag on the CLIOracleRMAN holder, not on CLIOracle.
   */
  public Object visit(ASToracle_purgelog node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setPurgelog(Boolean.TRUE);

    return null;
  }

  /**
   * Flag on the CLIOracleRMAN holder.
   */
  public Object visit(ASToracle_offline node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setOffline(Boolean.TRUE);

    return null;
  }

  /**
   * Sets the selection mode to "al_all" before visiting children. A child such as ASTrman_altime
   * then sets its own mode afterwards, so with that child the final call passes "al_time"; with no
   * mode child, "al_all" stands.
   */
  public Object visit(ASTrman_archlogsel node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_archlogsel("al_all");

    return node.childrenAccept(this, data);
  }

  /**
   * Chooses time-based selection, then visits the from/until-time children that fill its bounds.
   */
  public Object visit(ASTrman_altime node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_archlogsel("al_time");

    return node.childrenAccept(this, data);
  }

  /**
   * Chooses SCN-based selection, then visits the from/until-SCN children.
   */
  public Object visit(ASTrman_alscn node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_archlogsel("al_scn");

    return node.childrenAccept(this, data);
  }

  /**
   * Chooses log-sequence selection, then visits the from/until-sequence and thread children.
   */
  public Object visit(ASTrman_allogseq node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_archlogsel("al_logseq");

    return node.childrenAccept(this, data);
  }

  /**
   * Thread number kept as text.
   */
  public Object visit(ASTrman_althread node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_althread((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Chooses pattern selection; the pattern itself comes from the ASTrman_alpattern_sub child.
   */
  public Object visit(ASTrman_alpattern node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_archlogsel("al_pattern");

    return node.childrenAccept(this, data);
  }

  /**
   * A missing pattern value is stored as an empty string instead of null. The symbol object itself
   * must exist or getSymbol() dereferences null.
   */
  public Object visit(ASTrman_alpattern_sub node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;

    if (node.getSymbol().getValue() == null) {
      rman.setRman_alpattern("");
    } else {
      rman.setRman_alpattern((String) node.getSymbol().getValue());
    }

    return null;
  }

  /**
   * Bound stored as the raw time text; no date parsing happens here.
   */
  public Object visit(ASTrman_aluntiltime node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_aluntiltime((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Lower time bound stored as raw text.
   */
  public Object visit(ASTrman_alfromtime node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_alfromtime((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Upper log-sequence bound stored as text.
   */
  public Object visit(ASTrman_aluntillogseq node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_aluntillogseq((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Lower log-sequence bound stored as text.
   */
  public Object visit(ASTrman_alfromlogseq node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_alfromlogseq((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Upper SCN bound stored as text.
   */
  public Object visit(ASTrman_aluntilscn node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_aluntilscn((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Lower SCN bound stored as text.
   */
  public Object visit(ASTrman_alfromscn node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_alfromscn((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Numeric RMAN settings from here on are all kept as strings; none is parsed or range-checked in
   * this visitor.
   */
  public Object visit(ASTrman_numcopies node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_numcopies((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Block size stored as text.
   */
  public Object visit(ASTrman_blocksize node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_blocksize((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Backup set size stored as text.
   */
  public Object visit(ASTrman_baksetsize node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_baksetsize((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Maximum open files stored as text.
   */
  public Object visit(ASTrman_maxopenfile node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_maxopenfile((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Files per backup set stored as text.
   */
  public Object visit(ASTrman_numfilesperbakset node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_numfilesperbakset((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Read rate stored as text.
   */
  public Object visit(ASTrman_readrate node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_readrate((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Backup piece size stored as text.
   */
  public Object visit(ASTrman_bakpiecesize node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_bakpiecesize((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Channel count stored as text.
   */
  public Object visit(ASTrman_numberofchannels node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_numberofchannels((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Incremental level stored as text; it is reached through ASTrman_bkincremental.
   */
  public Object visit(ASTrman_incrementalllevel node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_incrementallevel((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Script text stored unchanged.
   */
  public Object visit(ASTrman_script node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_script((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Backup tag stored unchanged.
   */
  public Object visit(ASTrman_baktag node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_baktag((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Backup piece suffix stored unchanged.
   */
  public Object visit(ASTrman_bakpiecesuffix node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_bakpiecesuffix((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Backup piece prefix stored unchanged.
   */
  public Object visit(ASTrman_bakpieceprefix node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_bakpieceprefix((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Catalog password stored as plain text; these catalog nodes are reached through
   * ASTrman_usermancat.
   */
  public Object visit(ASTrman_catpassword node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_catpassword((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Catalog database name stored unchanged.
   */
  public Object visit(ASTrman_catdbname node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_catdbname((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Catalog user name stored unchanged.
   */
  public Object visit(ASTrman_catuser node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_catuser((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Flag on the RMAN holder.
   */
  public Object visit(ASTrman_bkrecoveryarea node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setBkrecoveryarea(Boolean.TRUE);

    return null;
  }

  /**
   * Flag on the RMAN holder.
   */
  public Object visit(ASTrman_cumulative node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setCumulative(Boolean.TRUE);

    return null;
  }

  /**
   * Turns the catalog flag on, then visits the catalog user, password and database name children
   * with the same holder.
   */
  public Object visit(ASTrman_usermancat node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setUsermancat(Boolean.TRUE);

    return node.childrenAccept(this, rman);
  }

  /**
   * Turns incremental on, then visits the level and cumulative children with the same holder.
   */
  public Object visit(ASTrman_bkincremental node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setBkincremental(Boolean.TRUE);

    return node.childrenAccept(this, rman);
  }

  /**
   * Works for any holder that implements IFilterable, not only file systems: a new FilterOption is
   * added to its filter list and passed down, so type, pattern, date, size and attribute children
   * fill this one filter. Two filter nodes give two entries.
   */
  public Object visit(ASTFilterOption node, Object data) {
    // assume it's file system
    FilterOption filter = new FilterOption();
    ((IFilterable) data).getFilterList().add(filter);

    return node.childrenAccept(this, filter);
  }

  /**
   * Filter type keyword stored on the current FilterOption.
   */
  public Object visit(ASTfiltertype node, Object data) {
    FilterOption filter = (FilterOption) data;
    filter.setFiltertype((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Each pattern node adds its own FilePattern to the filter, so content and type children attach
   * to the pattern just created.
   */
  public Object visit(ASTfilepattern node, Object data) {
    FilterOption filter = (FilterOption) data;
    FilePattern pattern = new FilePattern();
    filter.getFilterPatterns().add(pattern);

    return node.childrenAccept(this, pattern);
  }

  /**
   * Pattern text stored unchanged.
   */
  public Object visit(ASTfilepatterncontent node, Object data) {
    FilePattern pattern = (FilePattern) data;
    pattern.setContent((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Pattern type keyword stored unchanged.
   */
  public Object visit(ASTfilepatterntype node, Object data) {
    FilePattern pattern = (FilePattern) data;
    pattern.setType((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Container: forwards the FilterOption to ASTfileattributevalue children.
   */
  public Object visit(ASTfileattribute node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Creates one DatePattern per date node and adds it to the filter; its children set the
   * condition, time attribute, bounds, unit and count.
   */
  public Object visit(ASTfiledate node, Object data) {
    FilterOption filter = (FilterOption) data;
    DatePattern pattern = new DatePattern();
    filter.getFilterDates().add(pattern);

    return node.childrenAccept(this, pattern);
  }

  /**
   * Container: forwards the DatePattern to the on-or-before and on-or-after children.
   */
  public Object visit(ASTfiledateon node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Sets a fixed condition string, then visits children that give the time attribute and the
   * bound.
   */
  public Object visit(ASTonorbefore node, Object data) {
    DatePattern pattern = (DatePattern) data;
    pattern.setCondition("onorbefore");

    return node.childrenAccept(this, pattern);
  }

  /**
   * Fixed condition string, then children with the bound.
   */
  public Object visit(ASTonorafter node, Object data) {
    DatePattern pattern = (DatePattern) data;
    pattern.setCondition("onorafter");

    return node.childrenAccept(this, pattern);
  }

  /**
   * The symbol chooses which file time is compared; children then give the bounds.
   */
  public Object visit(ASTfiletimeattribute node, Object data) {
    DatePattern pattern = (DatePattern) data;
    pattern.setType((String) node.getSymbol().getValue());

    return node.childrenAccept(this, pattern);
  }

  /**
   * Bound kept as raw date text.
   */
  public Object visit(ASTtimebefore node, Object data) {
    DatePattern pattern = (DatePattern) data;
    pattern.setTimebefore((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Bound kept as raw date text.
   */
  public Object visit(ASTtimeafter node, Object data) {
    DatePattern pattern = (DatePattern) data;
    pattern.setTimeafter((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * A between-condition uses both bounds, which come from the ASTtimebefore and ASTtimeafter
   * children.
   */
  public Object visit(ASTfiledatebetween node, Object data) {
    DatePattern pattern = (DatePattern) data;
    pattern.setCondition("between");

    return node.childrenAccept(this, pattern);
  }

  /**
   * A within-condition is measured by count and unit, which come from children.
   */
  public Object visit(ASTfiledatewithin node, Object data) {
    DatePattern pattern = (DatePattern) data;
    pattern.setCondition("within");

    return node.childrenAccept(this, pattern);
  }

  /**
   * Unit is a fixed string chosen by node type; the count comes from a sibling ASTcount.
   */
  public Object visit(ASTdays node, Object data) {
    DatePattern pattern = (DatePattern) data;
    pattern.setUnit("days");

    return null;
  }

  /**
   * Fixed unit string.
   */
  public Object visit(ASTmonths node, Object data) {
    DatePattern pattern = (DatePattern) data;
    pattern.setUnit("months");

    return null;
  }

  /**
   * Fixed unit string.
   */
  public Object visit(ASTyears node, Object data) {
    DatePattern pattern = (DatePattern) data;
    pattern.setUnit("years");

    return null;
  }

  /**
   * Parsed as decimal Integer: "30" with a days unit stands for 30 days. Non-numeric text throws
   * NumberFormatException.
   */
  public Object visit(ASTcount node, Object data) {
    DatePattern pattern = (DatePattern) data;
    String count = (String) node.getSymbol().getValue();
    pattern.setCount(new Integer(count));

    return null;
  }

  /**
   * Uses the schedule already held by options rather than creating one, so schedule options and
   * the media pool node write into the same object.
   */
  public Object visit(ASTScheduleOption node, Object data) {
    CLISchedule schedule = options.getSchedule();

    return node.childrenAccept(this, schedule);
  }

  /**
   * Marks the schedule as custom, then visits repeat, exclude-day, method and WORM children with
   * the schedule.
   */
  public Object visit(ASTcustom node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    schedule.setScheduleType("custom");

    return node.childrenAccept(this, schedule);
  }

  /**
   * WORM flag on the schedule.
   */
  public Object visit(ASTworm_option node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    schedule.setUseWormMedia(Boolean.TRUE);

    return null;
  }

  /**
   * Container: forwards the schedule to the month/day/hour/minute children.
   */
  public Object visit(ASTrepeat node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Month interval parsed as decimal Integer.
   */
  public Object visit(ASTmonths_repeat node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    String months = (String) node.getSymbol().getValue();
    schedule.setMonths(new Integer(months));

    return null;
  }

  /**
   * Day interval parsed as decimal Integer.
   */
  public Object visit(ASTdays_repeat node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    String days = (String) node.getSymbol().getValue();
    schedule.setDays(new Integer(days));

    return null;
  }

  /**
   * Hour interval parsed as decimal Integer.
   */
  public Object visit(ASThours_repeat node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    String hours = (String) node.getSymbol().getValue();
    schedule.setHours(new Integer(hours));

    return null;
  }

  /**
   * Minute interval parsed as decimal Integer.
   */
  public Object visit(ASTminutes_repeat node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    String minutes = (String) node.getSymbol().getValue();
    schedule.setMinutes(new Integer(minutes));

    return null;
  }

  /**
   * Adds every symbol value, in order, to the schedule's existing skip list, so repeated nodes
   * accumulate and duplicates are kept.
   */
  public Object visit(ASTexcludeday node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    List symbols = node.getSymbolList();

    for (int i = 0; i < symbols.size(); i++) {
      ISymbol symbol = (ISymbol) symbols.get(i);
      String skipWeekDay = (String) symbol.getValue();
      schedule.getSkipWeekDays().add(skipWeekDay);
    }

    return null;
  }

  /**
   * Marks the schedule as rotation; its job unit, exception and method children are then visited
   * with the schedule.
   */
  public Object visit(ASTrotation node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    schedule.setScheduleType("rotation");

    return node.childrenAccept(this, schedule);
  }

  /**
   * Same WORM flag as ASTworm_option, reached from a different grammar position.
   */
  public Object visit(ASTworm_custom_only node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    schedule.setUseWormMedia(Boolean.TRUE);

    return null;
  }

  /**
   * Each job-unit node adds a new CLIJobUnit to the schedule and makes it the data, so mode, media
   * name and staging children describe that unit. Units keep tree order.
   */
  public Object visit(ASTjobunit node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    CLIJobUnit jobunit = new CLIJobUnit();
    schedule.getJobUnits().add(jobunit);

    return node.childrenAccept(this, jobunit);
  }

  /**
   * Rotation mode keyword stored on the current job unit.
   */
  public Object visit(ASTrotationmode node, Object data) {
    CLIJobUnit jobunit = (CLIJobUnit) data;
    String rotationmode = (String) node.getSymbol().getValue();
    jobunit.setRotationMode(rotationmode);

    return null;
  }

  /**
   * A node without a symbol means the default "overwrite" mode. With a symbol its value is stored
   * as given, which may itself be null.
   */
  public Object visit(ASTmediamode node, Object data) {
    CLIJobUnit jobunit = (CLIJobUnit) data;
    if (node.getSymbol() == null) {
        jobunit.setMediaMode("overwrite");
        return null;
    }

    String mediamode = (String) node.getSymbol().getValue();
    jobunit.setMediaMode(mediamode);

    return null;
  }

  /**
   * Media name stored on the current job unit.
   */
  public Object visit(ASTmedianame node, Object data) {
    CLIJobUnit jobunit = (CLIJobUnit) data;
    jobunit.setMediaName((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Save set count parsed as decimal Integer.
   */
  public Object visit(ASTsaveset node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    String saveset = (String) node.getSymbol().getValue();
    schedule.setSaveSet(new Integer(saveset));

    return null;
  }

  /**
   * Retention in days, parsed as decimal Integer.
   */
  public Object visit(ASTretention node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    String retention = (String) node.getSymbol().getValue();
    schedule.setRetentionDays(new Integer(retention));

    return null;
  }

  /**
   * Each exception node adds a new CLIScheduleException to the schedule and passes it to its mode
   * and date children.
   */
  public Object visit(ASTexception node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    CLIScheduleException exception = new CLIScheduleException();
    schedule.getExceptionList().add(exception);

    return node.childrenAccept(this, exception);
  }

  /**
   * Rotation mode for this exception.
   */
  public Object visit(ASTexceptrotationmode node, Object data) {
    CLIScheduleException exception = (CLIScheduleException) data;
    String rotationmode = (String) node.getSymbol().getValue();
    exception.setExceptionRotationMode(rotationmode);

    return null;
  }

  /**
   * Media mode for this exception.
   */
  public Object visit(ASTexceptmediamode node, Object data) {
    CLIScheduleException exception = (CLIScheduleException) data;
    String mediamode = (String) node.getSymbol().getValue();
    exception.setExceptionMediaMode(mediamode);

    return null;
  }

  /**
   * Exception date kept as text; it is not parsed here.
   */
  public Object visit(ASTexceptiontime node, Object data) {
    CLIScheduleException exception = (CLIScheduleException) data;
    exception.setExceptionDate((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Marks the schedule as GFS rotation; the GFS job unit, exception, preserve and WORM children
   * follow.
   */
  public Object visit(ASTgfsrotation node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    schedule.setScheduleType("gfsrotation");

    return node.childrenAccept(this, schedule);
  }

  public Object visit(ASTworm_custom node, Object data) {
    return null;
  }

  /**
   * Daily WORM flag on the schedule.
   */
  public Object visit(ASTworm_daily node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    schedule.setUseWormMediaDaily(Boolean.TRUE);

    return null;
  }

  /**
   * Monthly WORM flag on the schedule.
   */
  public Object visit(ASTworm_monthly node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    schedule.setUseWormMediaMonthly(Boolean.TRUE);

    return null;
  }

  /**
   * Weekly WORM flag on the schedule.
   */
  public Object visit(ASTworm_weekly node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    schedule.setUseWormMediaWeekly(Boolean.TRUE);

    return null;
  }

  /**
   * Sets the general WORM flag, then visits children that may also set the daily, weekly or
   * monthly flags.
   */
  public Object visit(ASTworm node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    schedule.setUseWormMedia(Boolean.TRUE);
    return node.childrenAccept(this, schedule);
  }

  /**
   * Media pool prefix stored on the schedule as text.
   */
  public Object visit(ASTmpoolprefix node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    schedule.setMpoolprefix((String) node.getSymbol().getValue());
    return null;
  }

  /**
   * Same as visit(ASTjobunit): a new unit is added to the schedule's job-unit list and filled by
   * the children.
   */
  public Object visit(ASTgfsjobunit node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    CLIJobUnit jobunit = new CLIJobUnit();
    schedule.getJobUnits().add(jobunit);

    return node.childrenAccept(this, jobunit);
  }

  /**
   * Same as visit(ASTexception): a new exception is added and filled by the children.
   */
  public Object visit(ASTgfsexception node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    CLIScheduleException exception = new CLIScheduleException();
    schedule.getExceptionList().add(exception);

    return node.childrenAccept(this, exception);
  }

  /**
   * Number of daily media to preserve, parsed as decimal Integer.
   */
  public Object visit(ASTpreservedaily node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    String days = (String) node.getSymbol().getValue();
    schedule.setPreserveDaily(new Integer(days));

    return null;
  }

  /**
   * Weekly preserve count parsed as decimal Integer.
   */
  public Object visit(ASTpreserveweekly node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    String weeks = (String) node.getSymbol().getValue();
    schedule.setPreserveWeekly(new Integer(weeks));

    return null;
  }

  /**
   * Monthly preserve count parsed as decimal Integer.
   */
  public Object visit(ASTpreservemonthly node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    String months = (String) node.getSymbol().getValue();
    schedule.setPreserveMonthly(new Integer(months));

    return null;
  }

  /**
   * Container: the retry-missed children below write to options directly, so the data forwarded
   * here is not used by them.
   */
  public Object visit(ASTreschedule node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Time kept as text on options.
   */
  public Object visit(ASTretrymissed_at node, Object data) {
    options.setRetrymissed_at((String) node.getSymbol().getValue());
    return null;
  }

  /**
   * Minutes parsed as decimal Integer; "15" gives 15.
   */
  public Object visit(ASTretrymissed_after node, Object data) {
    Integer minutes = new Integer((String) node.getSymbol().getValue());
    options.setRetrymissed_after(minutes);
    return null;
  }

  /**
   * Maximum retry count parsed as decimal Integer.
   */
  public Object visit(ASTretrymissed_maxtimes node, Object data) {
    Integer times = new Integer((String) node.getSymbol().getValue());
    options.setRetrymissed_maxtimes(times);
    return null;
  }

  /**
   * Start time kept as raw text.
   */
  public Object visit(ASTat node, Object data) {
    options.setAt((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Start date kept as raw text.
   */
  public Object visit(ASTon node, Object data) {
    options.setOn((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Flag set by the node's presence.
   */
  public Object visit(ASThold node, Object data) {
    options.setHold(true);

    return null;
  }

  /**
   * Flag set by the node's presence.
   */
  public Object visit(ASTrunjobnow node, Object data) {
    options.setRunNow(true);

    return null;
  }

  /**
   * Description stored unchanged.
   */
  public Object visit(ASTdescription node, Object data) {
    options.setDescription((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Creates the document-level holder named by the symbol, sets it on the current source node, and
   * passes it to the method, path, filter and purge children.
   */
  public Object visit(ASTexchangedoc node, Object data) {
    CLINode source = (CLINode) data;
    CLIExchangeDoc exchangeDoc = new CLIExchangeDoc();
    exchangeDoc.setInstanceName((String) node.getSymbol().getValue());
    source.setExchangeDoc(exchangeDoc);

    return node.childrenAccept(this, exchangeDoc);
  }

  /**
   * data must be a CLIDatabase; the enclosing handler has to pass one down for this cast to
   * succeed.
   */
  public Object visit(ASTdbusername node, Object data) {
    CLIDatabase db = (CLIDatabase) data;
    db.setDbusername((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Same precondition as ASTdbusername; the password is stored as plain text.
   */
  public Object visit(ASTdbpassword node, Object data) {
    CLIDatabase db = (CLIDatabase) data;
    db.setDbpassword((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Container: forwards the CLIExchangeDoc to its option children.
   */
  public Object visit(ASTexchangedocoptions node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Time condition keyword stored as the backup time on the document holder.
   */
  public Object visit(ASTtimebasedcondition node, Object data) {
    CLIExchangeDoc exchangeDOC = (CLIExchangeDoc) data;
    exchangeDOC.setBackupTime((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Container: forwards the CLIExchangeDoc to the date and days children.
   */
  public Object visit(ASTtimebasedvalue node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Date kept as raw text on the document holder.
   */
  public Object visit(ASTdatevalue node, Object data) {
    CLIExchangeDoc exchangeDOC = (CLIExchangeDoc) data;
    exchangeDOC.setDate((String) node.getSymbol().getValue());
    return data;
  }

  /**
   * Day count kept as text, unlike most counts in this visitor, which are parsed to Integer.
   */
  public Object visit(ASTdaysvalue node, Object data) {
    CLIExchangeDoc exchangeDOC = (CLIExchangeDoc) data;
    exchangeDOC.setDays((String) node.getSymbol().getValue());
    return data;
  }

  /**
   * Container: forwards the current holder to its children.
   */
  public Object visit(ASTexchangedboptions node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Container: forwards the current holder to its children.
   */
  public Object visit(ASTdatabaseonbefore node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Adds the raw value, without a String cast, to the current ExchangeFilter's pattern list.
   */
  public Object visit(ASTfiltervalue node, Object data) {
    ExchangeFilter filter = (ExchangeFilter) data;
    filter.getPatterns().add(node.getSymbol().getValue());

    return data;
  }

  /**
   * Adds to the default-folder list; reached through the ASTexsis_defaultfolder container.
   */
  public Object visit(ASTfolders node, Object data) {
    ExchangeFilter filter = (ExchangeFilter) data;
    filter.getDefaultFolders().add(node.getSymbol().getValue());

    return null;
  }

  /**
   * Owner name goes to the job, not to any source node.
   */
  public Object visit(ASTHostUser node, Object data) {
    options.setOwner((String) node.getSymbol().getValue());

    return data;
  }

  /**
   * Host name stored on options.
   */
  public Object visit(ASTBackupHost node, Object data) {
    options.setArcHost((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Owner password stored as plain text on options.
   */
  public Object visit(ASTHostUserPW node, Object data) {
    options.setOwnerPassword((String) node.getSymbol().getValue());

    return data;
  }

  /**
   * Creates the CLISybase holder on the current source node and passes it to its instance,
   * database and option children.
   */
  public Object visit(ASTsybase node, Object data) {
    CLINode sourcenode = (CLINode) data;
    CLISybase syb = new CLISybase();
    sourcenode.setSyb(syb);

    return node.childrenAccept(this, syb);
  }

  /**
   * data must be an ArrayList; in this visitor only visit(ASTsqlgroup) passes one. The raw value
   * is added without a cast.
   */
  public Object visit(ASTfiles node, Object data) {
    ArrayList fileSet = (ArrayList) data;
    fileSet.add(node.getSymbol().getValue());

    return data;
  }

  /**
   * Instance name on the CLISybase holder.
   */
  public Object visit(ASTsybinstance node, Object data) {
    CLISybase syb = (CLISybase) data;
    String instance = (String) node.getSymbol().getValue();
    syb.setInstance(instance);

    return null;
  }

  /**
   * Database names are added, so several dbname nodes give several entries.
   */
  public Object visit(ASTsybdbname node, Object data) {
    CLISybase syb = (CLISybase) data;
    String dbname = (String) node.getSymbol().getValue();
    syb.getDatabases().add(dbname);

    return null;
  }

  /**
   * Container: forwards the CLISybase to the dump children.
   */
  public Object visit(ASTsyboptions node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Flag on the CLISybase holder.
   */
  public Object visit(ASTsybdumpdb node, Object data) {
    CLISybase syb = (CLISybase) data;
    syb.setDumpData(true);

    return data;
  }

  /**
   * Turns log dump on; log options are copied only when the node carries a symbol, so a bare node
   * leaves any earlier options untouched.
   */
  public Object visit(ASTsybdumplog node, Object data) {
    CLISybase syb = (CLISybase) data;
    syb.setDumpLog(true);

    if (node.getSymbol() != null) {
      syb.setLogoptions((String) node.getSymbol().getValue());
    }

    return data;
  }

  /**
   * Links both ways, holder to node and node to holder, before the children run, then passes the
   * holder down.
   */
  public Object visit(ASTinformix node, Object data) {
    CLINode sourcenode = (CLINode) data;
    CLIInformix informix = new CLIInformix();
    informix.setNode(sourcenode);
    sourcenode.setInformix(informix);

    return node.childrenAccept(this, informix);
  }

  /**
   * Instance name on the CLIInformix holder.
   */
  public Object visit(ASTinformixInstance node, Object data) {
    CLIInformix informix = (CLIInformix) data;
    informix.setInstance((String) node.getSymbol().getValue());
    return data;
  }

  /**
   * Database names are added, so repeats accumulate.
   */
  public Object visit(ASTinformixDbname node, Object data) {
    CLIInformix informix = (CLIInformix) data;
    String dbname = (String) node.getSymbol().getValue();
    informix.getDbnames().add(dbname);
    return data;
  }

  /**
   * Container: forwards the CLIInformix to the level and log children.
   */
  public Object visit(ASTinformixOptions node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Backup level kept as text.
   */
  public Object visit(ASTinformixLevel node, Object data) {
    CLIInformix informix = (CLIInformix) data;
    informix.setBackupLevel((String) node.getSymbol().getValue());
    return data;
  }

  /**
   * Flag on the CLIInformix holder.
   */
  public Object visit(ASTinformixLogCurrent node, Object data) {
    CLIInformix informix = (CLIInformix) data;
    informix.setCurrentLogOnly(Boolean.TRUE);
    return data;
  }

  /**
   * Flag on the CLIInformix holder.
   */
  public Object visit(ASTinformixLogSalvage node, Object data) {
    CLIInformix informix = (CLIInformix) data;
    informix.setSalvageLog(Boolean.TRUE);
    return data;
  }

  /**
   * Proxy value stored on options; data is returned unchanged.
   */
  public Object visit(ASTProxy node, Object data) {
    this.options.setProxy((String) node.getSymbol().getValue());

    return data;
  }

  /**
   * Flag set by the node's presence.
   */
  public Object visit(ASTpartialdbupdate node, Object data) {
    options.setPartialdbupdate(Boolean.TRUE);

    return null;
  }

  /**
   * Flag set by the node's presence.
   */
  public Object visit(ASTnodbupdate node, Object data) {
    options.setNodbupdate(Boolean.TRUE);

    return null;
  }

  /**
   * Creates the CLIOracle holder on the current source node and passes it to the database,
   * tablespace and option children.
   */
  public Object visit(ASToracle node, Object data) {
    CLINode srcNode = (CLINode) data;
    CLIOracle oracle = new CLIOracle();
    srcNode.setOracle(oracle);

    return node.childrenAccept(this, oracle);
  }

  /**
   * Database name stored as written.
   */
  public Object visit(ASToradbname node, Object data) {
    CLIOracle oracle = (CLIOracle) data;
    oracle.setDbname((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Name is upper-cased with the default locale, so "users" becomes "USERS"; RMAN and CLIOracle8
   * tablespace names are stored as written instead. A null value throws NullPointerException here.
   * The entry gets no file list from this node.
   */
  public Object visit(ASToratablespace node, Object data) {
    CLIOracle oracle = (CLIOracle) data;
    OracleTableSpace tablespace = new OracleTableSpace();
    tablespace.setName(((String) node.getSymbol().getValue()).toUpperCase());
    oracle.getTablespaces().add(tablespace);

    return null;
  }

  /**
   * Container: forwards the CLIOracle to the tablespace-and-files children.
   */
  public Object visit(ASToratablespacesfiles node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Adds an empty tablespace first and passes it down, so the name and file children fill the
   * entry already in the list.
   */
  public Object visit(ASToratablespaceandfiles node, Object data) {
    CLIOracle oracle = (CLIOracle) data;
    OracleTableSpace tablespace = new OracleTableSpace();
    oracle.getTablespaces().add(tablespace);

    return node.childrenAccept(this, tablespace);
  }

  /**
   * Upper-cased the same way as in visit(ASToratablespace).
   */
  public Object visit(ASToratablespacename node, Object data) {
    OracleTableSpace tablespace = (OracleTableSpace) data;
    tablespace.setName(((String) node.getSymbol().getValue()).toUpperCase());

    return null;
  }

  /**
   * File names are added in tree order and keep their case.
   */
  public Object visit(ASToratablespacesfile node, Object data) {
    OracleTableSpace tablespace = (OracleTableSpace) data;
    tablespace.getFiles().add((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Container: forwards the CLIOracle to the sid, offline, purge-log and timefinder children.
   */
  public Object visit(ASToracleoption node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * SID stored as written.
   */
  public Object visit(ASToracleoption_sid node, Object data) {
    CLIOracle oracle = (CLIOracle) data;
    oracle.setSid((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Flag on the CLIOracle holder.
   */
  public Object visit(ASToracleoption_offline node, Object data) {
    CLIOracle oracle = (CLIOracle) data;
    oracle.setOffline(Boolean.TRUE);

    return null;
  }

  /**
   * Flag on the CLIOracle holder.
   */
  public Object visit(ASToracleoption_purgelog node, Object data) {
    CLIOracle oracle = (CLIOracle) data;
    oracle.setPurgelog(Boolean.TRUE);

    return null;
  }

  /**
   * Database name on the CLIOracleRMAN holder.
   */
  public Object visit(ASTrmandbname node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setDbname((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Name kept as written, unlike the upper-cased CLIOracle variant.
   */
  public Object visit(ASTrmantablespace node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    OracleRMANTableSpace tablespace = new OracleRMANTableSpace();
    tablespace.setName((String) node.getSymbol().getValue());
    rman.getTablespaces().add(tablespace);

    return null;
  }

  /**
   * Adds an empty RMAN tablespace, then lets the name and file children fill it.
   */
  public Object visit(ASTrmantablespaceandfiles node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    OracleRMANTableSpace tablespace = new OracleRMANTableSpace();
    rman.getTablespaces().add(tablespace);

    return node.childrenAccept(this, tablespace);
  }

  /**
   * Name kept as written.
   */
  public Object visit(ASTrmantablespacename node, Object data) {
    OracleRMANTableSpace tablespace = (OracleRMANTableSpace) data;
    tablespace.setName((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Container: forwards the tablespace to the file-name children.
   */
  public Object visit(ASTrmantablespacefiles node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * File names added in tree order.
   */
  public Object visit(ASTrmantablespacefilename node, Object data) {
    OracleRMANTableSpace tablespace = (OracleRMANTableSpace) data;
    tablespace.getFiles().add((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Usage value stored on options.
   */
  public Object visit(ASTusage node, Object data) {
    options.setUsage((String) node.getSymbol().getValue());
    return data;
  }

  /**
   * Info option value stored on options.
   */
  public Object visit(ASTinfooption node, Object data) {
    options.setInfoOption((String) node.getSymbol().getValue());
    return data;
  }

  /**
   * Stores the virus-scan mode, then visits children such as the scan-archive flag.
   */
  public Object visit(ASTvirus node, Object data) {
    options.setVirus((String) node.getSymbol().getValue());
    return node.childrenAccept(this, data);
  }

  /**
   * Flag set by the node's presence.
   */
  public Object visit(ASTvirus_scanarchive node, Object data) {
    options.setVirus_scanarchive(Boolean.TRUE);
    return null;
  }

  /**
   * Flag on the CLIOracle holder.
   */
  public Object visit(ASToracleoption_timefinder node, Object data) {
    CLIOracle oracle = (CLIOracle) data;
    oracle.setTimefinder(Boolean.TRUE);
    return null;
  }

  /**
   * Path value added raw, without a cast, to the document holder's path list.
   */
  public Object visit(ASTexsis_path node, Object data) {
   CLIExchangeDoc exchangeDOC = (CLIExchangeDoc) data;

   exchangeDOC.getPathList().add(node.getSymbol().getValue());

   return null;
  }

  /**
   * Stores the method and then visits children, which may include a time-based condition.
   */
  public Object visit(ASTexchangedoc_method node, Object data) {
    CLIExchangeDoc exchangeDOC = (CLIExchangeDoc) data;
    exchangeDOC.setBackupMethod((String) node.getSymbol().getValue());

    return node.childrenAccept(this, data);
  }

  /**
   * Calls the same backup-method setter as ASTexchangedoc_method, then visits the date or days
   * children.
   */
  public Object visit(ASTexchangedoc_timebased node, Object data) {
    CLIExchangeDoc exchangeDOC = (CLIExchangeDoc) data;
    exchangeDOC.setBackupMethod((String) node.getSymbol().getValue());

    return node.childrenAccept(this, data);
  }

  /**
   * Flag on the document holder.
   */
  public Object visit(ASTexsis_expurge node, Object data) {
    CLIExchangeDoc exchangeDOC = (CLIExchangeDoc) data;
    exchangeDOC.setPurgeDOC(Boolean.TRUE);
    return data;
  }

  /**
   * Each filter node adds a new ExchangeFilter to the document holder and passes it down, so
   * pattern, folder and size children fill that filter.
   */
  public Object visit(ASTexsis_filter node, Object data) {
    ExchangeFilter filter = new ExchangeFilter();
    CLIExchangeDoc exchangeDOC = (CLIExchangeDoc) data;
    exchangeDOC.getFilter().add(filter);

    return node.childrenAccept(this, filter);
  }

  /**
   * Container: forwards the ExchangeFilter to the ASTfolders children.
   */
  public Object visit(ASTexsis_defaultfolder node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Attachment size kept as text.
   */
  public Object visit(ASTexsis_attsize node, Object data) {
    ExchangeFilter filter = (ExchangeFilter) data;
    filter.setAttachSize((String) node.getSymbol().getValue());

    return data;
  }

  /**
   * Creates the database-level holder named by the symbol, sets it on the current source node, and
   * passes it to the path children.
   */
  public Object visit(ASTexchangedb node, Object data) {
    CLINode source = (CLINode) data;
    CLIExchangeDB exchangeDB = new CLIExchangeDB();
    exchangeDB.setInstanceName((String) node.getSymbol().getValue());
    source.setExchangeDB(exchangeDB);

    return node.childrenAccept(this, exchangeDB);
  }

  /**
   * Creates a StrorageGroup as an inner instance bound to this CLIExchangeDB, sets its path, and
   * passes it to the method child.
   */
  public Object visit(ASTexdb_path node, Object data) {
    CLIExchangeDB exchange = (CLIExchangeDB) data;
    CLIExchangeDB.StrorageGroup sg = exchange.new StrorageGroup();
    sg.setPath((String) node.getSymbol().getValue());

    return node.childrenAccept(this, sg);
  }

  /**
   * data must be the group created by visit(ASTexdb_path).
   */
  public Object visit(ASTexchangedb_method node, Object data) {
    CLIExchangeDB.StrorageGroup sg = (CLIExchangeDB.StrorageGroup) data;
    sg.setBackupMethod((String) node.getSymbol().getValue());
    return null;
  }

  /**
   * Creates the CLISQLServer holder on the current source node and passes it to its instance,
   * database, option and group children.
   */
  public Object visit(ASTsqlserver node, Object data) {
    CLINode sourcenode = (CLINode) data;
    CLISQLServer sql = new CLISQLServer();
    sourcenode.setSql(sql);

    return node.childrenAccept(this, sql);
  }

  /**
   * Instance name on the SQL holder.
   */
  public Object visit(ASTsqlinstance node, Object data) {
    CLISQLServer sql = (CLISQLServer) data;
    sql.setSqlinstance((String) node.getSymbol().getValue());
    return data;
  }

  /**
   * Database name stored as written.
   */
  public Object visit(ASTsqldbname node, Object data) {
    CLISQLServer sql = (CLISQLServer) data;
    sql.setSqldbname((String) node.getSymbol().getValue());
    return data;
  }

  /**
   * Flag on the SQL holder.
   */
  public Object visit(ASTsqlnp node, Object data) {
    CLISQLServer sql = (CLISQLServer) data;
    sql.setSqlnp(true);
    return data;
  }

  /**
   * Container: forwards the CLISQLServer to the option children.
   */
  public Object visit(ASTsqloptions node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Flag on the SQL holder.
   */
  public Object visit(ASTsqlpartial node, Object data) {
    CLISQLServer sql = (CLISQLServer) data;
    sql.setSql_partial(true);
    return null;
  }

  /**
   * Flag on the SQL holder.
   */
  public Object visit(ASTsqlchecksum node, Object data) {
    CLISQLServer sql = (CLISQLServer) data;
    sql.setSql_checksum(true);
    return null;
  }

  /**
   * Flag on the SQL holder; it is independent of the differential flag.
   */
  public Object visit(ASTsqlfull node, Object data) {
    CLISQLServer sql = (CLISQLServer) data;
    sql.setSql_full(true);
    return data;
  }

  /**
   * Flag on the SQL holder; it is independent of the full flag.
   */
  public Object visit(ASTsqldiff node, Object data) {
    CLISQLServer sql = (CLISQLServer) data;
    sql.setSql_diff(true);
    return data;
  }

  /**
   * Puts a new empty list under the group name before the children run; ASTfiles children then add
   * to that same list object, so file names show up in the stored entry.
   */
  public Object visit(ASTsqlgroup node, Object data) {
    CLISQLServer sql = (CLISQLServer) data;
    ArrayList fileSet = new ArrayList(0);
    sql.getGroup().put(node.getSymbol().getValue(), fileSet);
    return node.childrenAccept(this, fileSet);
  }

  /**
   * Container for the consistency-check children, which set their flags on the SQL holder.
   */
  public Object visit(ASTsqldbcc node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Flag on the SQL holder.
   */
  public Object visit(ASTafter node, Object data) {
    CLISQLServer sql = (CLISQLServer) data;
    sql.setAfter(true);
    return data;
  }

  /**
   * Flag on the SQL holder.
   */
  public Object visit(ASTbefore node, Object data) {
    CLISQLServer sql = (CLISQLServer) data;
    sql.setBefore(true);
    return data;
  }

  /**
   * Flag on the SQL holder.
   */
  public Object visit(ASTbefore_continue node, Object data) {
    CLISQLServer sql = (CLISQLServer) data;
    sql.setBefore_continue(true);
    return data;
  }

  /**
   * Flag on the SQL holder.
   */
  public Object visit(ASTphysical_only node, Object data) {
    CLISQLServer sql = (CLISQLServer) data;
    sql.setPhysical_only(true);
    return data;
  }

  /**
   * Sets the after-data flag and also takes the log value from this node's own symbol.
   */
  public Object visit(ASTsql_log_afterdata node, Object data) {
    CLISQLServer sql = (CLISQLServer) data;
    sql.setSql_log_afterdata(true);

    sql.setSql_log((String) node.getSymbol().getValue());
    return data;
  }

  /**
   * Flag on the SQL holder.
   */
  public Object visit(ASTno_indexes node, Object data) {
    CLISQLServer sql = (CLISQLServer) data;
    sql.setNo_indexes(true);
    return data;
  }

  /**
   * Stores the log value, then visits children; an ASTsql_log_afterdata child sets the log again
   * from its own symbol after this one.
   */
  public Object visit(ASTsql_log node, Object data) {
    CLISQLServer sql = (CLISQLServer) data;
    sql.setSql_log((String) node.getSymbol().getValue());
    return node.childrenAccept(this, data);
  }

  /**
   * Container: forwards data to the VSS option children.
   */
  public Object visit(ASTvssoption node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Job-wide VSS flag; the children that follow also write job-wide flags to options.
   */
  public Object visit(ASTvss_usevss node, Object data) {
    options.setVss_ussVss(Boolean.TRUE);
    return node.childrenAccept(this, data);
  }

  /**
   * Job-wide flag on options.
   */
  public Object visit(ASTvss_revertoff node, Object data) {
    options.setVss_revertoff(Boolean.TRUE);
    return null;
  }

  /**
   * Job-wide flag on options.
   */
  public Object visit(ASTvss_exclinclsoff node, Object data) {
    options.setVss_exclinclsoff(Boolean.TRUE);
    return null;
  }

  /**
   * Job-wide flag on options.
   */
  public Object visit(ASTvss_exclexclsoff node, Object data) {
    options.setVss_exclexclsoff(Boolean.TRUE);
    return null;
  }

  /**
   * Job-wide flag on options.
   */
  public Object visit(ASTvss_onfail node, Object data) {
    options.setVss_onfail(Boolean.TRUE);
    return null;
  }

  /**
   * Per-source VSS entry, unlike the job-wide flags above: a new CLIVSS is added to the current
   * node's list and passed to its children.
   */
  public Object visit(ASTvss node, Object data) {
    CLINode sourcenode = (CLINode) data;
    CLIVSS vss = new CLIVSS();
    sourcenode.getVssList().add(vss);
    return node.childrenAccept(this, vss);
  }

  /**
   * Path stored on the current CLIVSS.
   */
  public Object visit(ASTvss_path node, Object data) {
    CLIVSS vss = (CLIVSS) data;
    vss.setVssPath((String) node.getSymbol().getValue());
    return vss;
  }

  /**
   * Turns the writer flag on, then visits the writer option children with the same CLIVSS.
   */
  public Object visit(ASTvss_writer node, Object data) {
    CLIVSS vss = (CLIVSS) data;
    vss.setVsswriter(true);
    return node.childrenAccept(this, vss);
  }

  /**
   * Flag on the current CLIVSS.
   */
  public Object visit(ASTvss_excludefexcludedbythis node, Object data) {
    CLIVSS vss = (CLIVSS) data;
    vss.setExcludefexcludedbythis(true);
    return data;
  }

  /**
   * Flag on the current CLIVSS.
   */
  public Object visit(ASTvss_erroronceffail node, Object data) {
    CLIVSS vss = (CLIVSS) data;
    vss.setErroroncefail(true);
    return data;
  }

  /**
   * Flag on the current CLIVSS.
   */
  public Object visit(ASTvss_transport node, Object data) {
    CLIVSS vss = (CLIVSS) data;
    vss.setTransport(true);
    return data;
  }

  /**
   * Flag on the current CLIVSS.
   */
  public Object visit(ASTvss_retainshadowcopy node, Object data) {
    CLIVSS vss = (CLIVSS) data;
    vss.setRetainshadowcopy(true);
    return data;
  }

  /**
   * Method keyword stored on the current CLIVSS.
   */
  public Object visit(ASTvss_method node, Object data) {
    CLIVSS vss = (CLIVSS) data;
    vss.setMethod((String) node.getSymbol().getValue());
    return data;
  }

  /**
   * Flag on the current CLIVSS.
   */
  public Object visit(ASTvss_excludefincludedinthis node, Object data) {
    CLIVSS vss = (CLIVSS) data;
    vss.setExcludefincludedinthis(true);
    return data;
  }

  /**
   * Creates the CLILotus holder on the current source node and passes it to its key, id, instance,
   * file and filter children.
   */
  public Object visit(ASTlotus node, Object data) {
    CLINode sourcenode = (CLINode) data;
    CLILotus lotus = new CLILotus();
    sourcenode.setLotus(lotus);

    return node.childrenAccept(this, lotus);
  }

  /**
   * Key value kept as text.
   */
  public Object visit(ASTlotus_shmemkey node, Object data) {
    CLILotus lotus = (CLILotus) data;
    lotus.setLotus_shmemkey((String) node.getSymbol().getValue());
    return data;
  }

  /**
   * Value kept as text.
   */
  public Object visit(ASTlotus_bid node, Object data) {
    CLILotus lotus = (CLILotus) data;
    lotus.setLotus_bid((String) node.getSymbol().getValue());
    return data;
  }

  /**
   * Container: forwards the CLILotus to its option children.
   */
  public Object visit(ASTlotusOptions node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Flag set by the node's presence.
   */
  public Object visit(ASTnoequivcreation node, Object data) {
    options.setNoequivcreation(Boolean.TRUE);
    return data;
  }

  /**
   * Turns notification on, then visits children such as the notification retry count.
   */
  public Object visit(ASTnotifyoption node, Object data) {
    options.setNotify(Boolean.TRUE);
    return node.childrenAccept(this, data);
  }

  /**
   * Job id kept as text on options.
   */
  public Object visit(ASTmasterjobid node, Object data) {
    options.setMasterjobid((String) node.getSymbol().getValue());
    return data;
  }

  /**
   * Job id kept as text on options.
   */
  public Object visit(ASTdummyjobid node, Object data) {
    options.setDummyjobid((String) node.getSymbol().getValue());
    return data;
  }

  /**
   * Opaque string stored unchanged.
   */
  public Object visit(ASTopaquedatastring node, Object data) {
    options.setOpaquedatastring((String) node.getSymbol().getValue());
    return data;
  }

  /**
   * Retry count kept as text, not parsed.
   */
  public Object visit(ASTnotify_retrycount node, Object data) {
    options.setNotify_retrycount((String) node.getSymbol().getValue());
    return data;
  }

  /**
   * Multistream is always turned on for the destination; the maximum is copied only when both the
   * symbol and its value exist, so a bare node sets just the flag.
   */
  public Object visit(ASTmultistream node, Object data) {
    Device destNode = options.getDestinatoin();
    destNode.setMultistream(Boolean.TRUE);

    if (node.getSymbol() == null || node.getSymbol().getValue() == null) return data;
    destNode.setMultistreamMax((String) node.getSymbol().getValue());

    return data;
  }

  /**
   * Links both ways, holder to node and node to holder, then passes the SAP holder to its
   * children.
   */
  public Object visit(ASTsap node, Object data) {
    CLINode cliNode = (CLINode) data;
    CLISAP sap = new CLISAP();
    cliNode.setSap(sap);
    sap.setNode(cliNode);

    return node.childrenAccept(this, sap);
  }

  /**
   * Instance name on the CLISAP holder.
   */
  public Object visit(ASTsapInstance node, Object data) {
    CLISAP sap = (CLISAP) data;
    sap.setInstance((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Database names are added, so repeats accumulate.
   */
  public Object visit(ASTsapDbname node, Object data) {
    CLISAP sap = (CLISAP) data;
    sap.getDbnames().add((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Key value kept as text.
   */
  public Object visit(ASTsap_shmemkey node, Object data) {
    CLISAP sap = (CLISAP) data;
    sap.setShmemkey((String) node.getSymbol().getValue());

    return null;
  }

    /**
     * Value kept as text.
     */
    public Object visit(ASTsap_bid node, Object data) {
    CLISAP sap = (CLISAP) data;
    sap.setBid((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * SID stored as written.
   */
  public Object visit(ASTsap_sid node, Object data) {
    CLISAP sap = (CLISAP) data;
    sap.setSid((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Creates the CLIOracle8 holder on the current source node and passes it to its database,
   * tablespace and option children.
   */
  public Object visit(ASToracle8 node, Object data) {
    CLINode srcNode = (CLINode) data;
    CLIOracle8 oracle8 = new CLIOracle8();
    srcNode.setOracle8(oracle8);

    return node.childrenAccept(this, oracle8);
  }

  /**
   * Database name stored as written.
   */
  public Object visit(ASTora8dbname node, Object data) {
    CLIOracle8 oracle8 = (CLIOracle8) data;
    oracle8.setDbname((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Name kept as written, with no upper-casing, unlike visit(ASToratablespace).
   */
  public Object visit(ASTora8tablespace node, Object data) {
    CLIOracle8 oracle8 = (CLIOracle8) data;
    Oracle8TableSpace tablespace = new Oracle8TableSpace();
    tablespace.setName((String) node.getSymbol().getValue());
    oracle8.getTablespaces().add(tablespace);

    return null;
  }

  /**
   * Container: forwards the CLIOracle8 to the tablespace-and-files children.
   */
  public Object visit(ASTora8tablespacesfiles node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Adds an empty tablespace, then lets the name and file children fill it.
   */
  public Object visit(ASTora8tablespaceandfiles node, Object data) {
    CLIOracle8 oracle8 = (CLIOracle8) data;
    Oracle8TableSpace tablespace = new Oracle8TableSpace();
    oracle8.getTablespaces().add(tablespace);

    return node.childrenAccept(this, tablespace);
  }

  /**
   * Name kept as written.
   */
  public Object visit(ASTora8tablespacename node, Object data) {
    Oracle8TableSpace tablespace = (Oracle8TableSpace) data;
    tablespace.setName((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * File names added in tree order.
   */
  public Object visit(ASTora8tablespacesfile node, Object data) {
    Oracle8TableSpace tablespace = (Oracle8TableSpace) data;
    tablespace.getFiles().add((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Container: forwards the CLIOracle8 to its option children.
   */
  public Object visit(ASToracle8option node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * SID stored as written.
   */
  public Object visit(ASToracle8option_sid node, Object data) {
    CLIOracle8 oracle8 = (CLIOracle8) data;
    oracle8.setSid((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Flag on the CLIOracle8 holder.
   */
  public Object visit(ASToracle8option_timefinder node, Object data) {
    CLIOracle8 oracle8 = (CLIOracle8) data;
    oracle8.setTimefinder(Boolean.TRUE);
    return null;
  }

  /**
   * Flag on the CLIOracle8 holder.
   */
  public Object visit(ASToracle8option_offline node, Object data) {
    CLIOracle8 oracle8 = (CLIOracle8) data;
    oracle8.setOffline(Boolean.TRUE);

    return null;
  }

  /**
   * Flag on the CLIOracle8 holder.
   */
  public Object visit(ASToracle8option_purgelog node, Object data) {
    CLIOracle8 oracle8 = (CLIOracle8) data;
    oracle8.setPurgelog(Boolean.TRUE);

    return null;
  }

  /**
   * Instance name on the CLILotus holder.
   */
  public Object visit(ASTlotus_instance node, Object data) {
    CLILotus lotus = (CLILotus) data;
    lotus.setLotus_inst((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Database file names added in tree order.
   */
  public Object visit(ASTlotus_dbfiles node, Object data) {
    CLILotus lotus = (CLILotus) data;
    lotus.getDbfiles().add((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Each size node adds a new SizePattern to the filter and passes it to the comparison, size and
   * unit children.
   */
  public Object visit(ASTfilesize node, Object data) {
    FilterOption filter = (FilterOption) data;
    SizePattern pattern = new SizePattern();
    filter.getFilterSize().add(pattern);

    return node.childrenAccept(this, pattern);
  }

  /**
   * Unit for the first size, kept as text.
   */
  public Object visit(ASTunit node, Object data) {
    SizePattern pattern = (SizePattern) data;
    pattern.setUnit((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Unit for the second size of a range.
   */
  public Object visit(ASTunit2 node, Object data) {
    SizePattern pattern = (SizePattern) data;
    pattern.setUnit2((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Sets the equal flag, then visits the size and unit children under it.
   */
  public Object visit(ASTmarkEqual node, Object data) {
    SizePattern pattern = (SizePattern) data;
    pattern.setEqual(true);

    return node.childrenAccept(this, pattern);
  }

  /**
   * Sets the greater flag, then visits the size and unit children.
   */
  public Object visit(ASTmarkGreater node, Object data) {
    SizePattern pattern = (SizePattern) data;
    pattern.setGreater(true);

    return node.childrenAccept(this, pattern);
  }

  /**
   * Sets the less flag, then visits the size and unit children.
   */
  public Object visit(ASTmarkLess node, Object data) {
    SizePattern pattern = (SizePattern) data;
    pattern.setLess(true);

    return node.childrenAccept(this, pattern);
  }

  /**
   * Sets the between flag, then visits the two size and unit children.
   */
  public Object visit(ASTmarkBetween node, Object data) {
    SizePattern pattern = (SizePattern) data;
    pattern.setBetween(true);

    return node.childrenAccept(this, pattern);
  }

  /**
   * Long.decode also accepts hexadecimal and octal forms: "100" gives 100, "0x100" gives 256 and
   * "010" gives 8. Text that is not a number throws NumberFormatException.
   */
  public Object visit(ASTfiltersize node, Object data) {
    SizePattern pattern = (SizePattern) data;
    String size = (String) node.getSymbol().getValue();
    pattern.setSize(Long.decode(size).longValue());
    return null;
  }

  /**
   * Upper bound of a between range, decoded by the same rules as ASTfiltersize.
   */
  public Object visit(ASTfiltersize2 node, Object data) {
    SizePattern pattern = (SizePattern) data;
    String size2 = (String) node.getSymbol().getValue();
    pattern.setSize2(Long.decode(size2).longValue());
    return null;
  }

  /**
   * Container: forwards data to the database option children.
   */
  public Object visit(ASTdboptions node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Container: forwards the schedule to the method option.
   */
  public Object visit(ASTcustom_method node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Backup method on the schedule; ASTrotation_method_option calls the same setter.
   */
  public Object visit(ASTcustom_method_option node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    String method = (String) node.getSymbol().getValue();

    schedule.setBackup_method(method);
    return null;
  }

  /**
   * Job id kept as text on the schedule.
   */
  public Object visit(ASTfull_job_ID node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    String jobID = (String) node.getSymbol().getValue();

    schedule.setCutom_full_jobID(jobID);
    return null;
  }

  /**
   * Container: forwards the schedule to the method option.
   */
  public Object visit(ASTrotation_method node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Same setter as the custom method; whichever node is visited later makes the final call.
   */
  public Object visit(ASTrotation_method_option node, Object data) {
    CLISchedule schedule = (CLISchedule) data;
    String method = (String) node.getSymbol().getValue();

    schedule.setBackup_method(method);
    return null;
  }

  /**
   * Flag set by the node's presence.
   */
  public Object visit(ASTnoneconsolidate node, Object data) {
    this.options.setNoneconsolidate(true);
    return null;
  }

  /**
   * Container: forwards the CLISQLServer to the pull and push children.
   */
  public Object visit(ASTsqlagenttype node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Flag on the SQL holder.
   */
  public Object visit(ASTsqlpull node, Object data) {
    CLISQLServer sql = (CLISQLServer) data;
    sql.setPullAgent(true);
    return null;
  }

  public Object visit(ASTsqlpush node, Object data) {
    CLISQLServer sql = (CLISQLServer) data;
    return null;
  }

  /**
   * Attribute values are added to the FilterOption in tree order.
   */
  public Object visit(ASTfileattributevalue node, Object data) {
    FilterOption filter = (FilterOption) data;
    filter.getFilterAttributes().add((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Flag set by the node's presence.
   */
  public Object visit(ASTpreservehardlink node, Object data) {
    options.setPreservehardlink(Boolean.TRUE);

    return null;
  }

  /**
   * Flag set by the node's presence.
   */
  public Object visit(ASTdrincludefiltered node, Object data) {
    options.setDrincludefiltered(Boolean.TRUE);
    return null;
  }

  /**
   * Flag set by the node's presence.
   */
  public Object visit(ASTdrpartialnodeinfo node, Object data) {
    options.setDrpartialnodeinfo(Boolean.TRUE);
    return null;
  }

  /**
   * Flag set by the node's presence.
   */
  public Object visit(ASTsqlnopartialupdate node, Object data) {
    options.setSqlnopartialupdate(Boolean.TRUE);
    return null;
  }

  /**
   * Flag set by the node's presence.
   */
  public Object visit(ASTsqlnorotation node, Object data) {
    options.setSqlnorotation(Boolean.TRUE);
    return null;
  }

  /**
   * Same steps as visit(ASTFilterOption): data must implement IFilterable, and the new
   * FilterOption is added to it and passed to the children.
   */
  public Object visit(ASTlotus_filter node, Object data) {
    // assume it's lotus
    FilterOption filter = new FilterOption();
    ((IFilterable) data).getFilterList().add(filter);

    return node.childrenAccept(this, filter);
  }

  /**
   * Like ASTBackUpSource, this starts a new source node of its own and ignores data. The tree name
   * is split at the first backslash: "TREE\ORG\UNIT" gives node and volume "TREE" with path
   * "ORG\UNIT". With no backslash, or one only at index 0, the whole text is the name and no path
   * is added. A null symbol value throws at indexOf.
   */
  public Object visit(ASTnds node, Object data) {
    CLINode sourceNode = new CLINode();
    this.options.getSourceList().add(sourceNode);

    CLINDS nds = new CLINDS();
    sourceNode.setNds(nds);
    nds.setNdsTreeName((String) node.getSymbol().getValue());

    CLIFileSystem fs = new CLIFileSystem();

    String treeName = nds.getNdsTreeName();
    int treeRootIndex = treeName.indexOf('\\');
    String name = treeName;
    String path = "";

    // Requiring an index above zero keeps a leading backslash from producing an empty name.
    if (treeRootIndex > 0) {
      name = treeName.substring(0, treeRootIndex);
      path = treeName.substring(treeRootIndex + 1);
    }

    fs.setVolume(name);
    // A blank remainder, as in "TREE\", adds no path entry.
    if (path != null && path.trim().length() > 0) {
      fs.getPathList().add(path);
    }

    sourceNode.setNodeName(name);
    sourceNode.getFileSystemList().add(fs);
    // Children get the new source node, so the server and address nodes can reach its CLINDS.
    return node.childrenAccept(this, sourceNode);
  }

  /**
   * Relies on visit(ASTnds) having set the CLINDS on this node; otherwise getNds() may return
   * nothing usable and this throws.
   */
  public Object visit(ASTndsserver node, Object data) {
    CLINode sourceNode = (CLINode) data;
    CLINDS nds = sourceNode.getNds();
    nds.setNdsServerName((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Same precondition as ASTndsserver.
   */
  public Object visit(ASTndsaddress node, Object data) {
    CLINode sourceNode = (CLINode) data;
    CLINDS nds = sourceNode.getNds();
    nds.setNdsServerAddress((String) node.getSymbol().getValue());

    return null;
  }
  /**
   * Types and plain patterns share one list in visit order, so entries cannot be told apart by
   * their position in it.
   */
  public Object visit(ASTexsis_filter_type node, Object data) {
    ExchangeFilter filter = (ExchangeFilter) data;
    filter.getPatterns().add(node.getSymbol().getValue());

    return data;
  }

  /**
   * Adds to the same pattern list as ASTexsis_filter_type and ASTfiltervalue.
   */
  public Object visit(ASTexsis_filter_pattern node, Object data) {
    ExchangeFilter filter = (ExchangeFilter) data;
    filter.getPatterns().add(node.getSymbol().getValue());

    return data;
  }

  /**
   * Wait time kept as text.
   */
  public Object visit(ASTrman_waitfordrivetime node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_waitfordrivetime((String) node.getSymbol().getValue());

    return null;
  }

  /**
   * Stop-if-fewer-drives is stored as continue-if-fewer-drives set to false.
   */
  public Object visit(ASTrman_stopiflessdrive node, Object data) {
    CLIOracleRMAN rman = (CLIOracleRMAN) data;
    rman.setRman_continueiflessdrive(new Boolean(false));

    return null;
  }

  /**
   * Flag on the current job unit.
   */
  public Object visit(ASTjobunitstaging node, Object data) {
    CLIJobUnit jobunit = (CLIJobUnit) data;
    jobunit.setStaging(true);

    return null;
  }

  public Object visit(ASTrman_alall node, Object data) {
    return null;
  }

  /**
   * Creates a new tape staging holder, stores it on options, and passes it down; the later
   * tape-stage handlers that read options.getTapestageOptions() get this object.
   */
  public Object visit(ASTtapestaging node, Object data) {
    CLITapestageOptions tapeStagingOptions = new CLITapestageOptions();
    options.setTapestageOptions(tapeStagingOptions);
    return node.childrenAccept(this, tapeStagingOptions);
  }

  /**
   * data must be a CLITapestagePolicy, passed by the full or incremental/differential policy
   * handler.
   */
  public Object visit(ASTtapestage_donotmigrate node, Object data) {
    CLITapestagePolicy backupPolicy = (CLITapestagePolicy) data;
    backupPolicy.setDonotMigrate(Boolean.TRUE);
    return null;
  }

  /**
   * Creates the full-backup policy on the staging holder and passes it down, so the timing and
   * migrate children fill this policy.
   */
  public Object visit(ASTtapestage_fullbackup node, Object data) {
    CLITapestageOptions tapeStagingOptions = (CLITapestageOptions) data;
    CLITapestagePolicy fullPolicy = new CLITapestagePolicy();
    tapeStagingOptions.setFullTapeStagingPolicy(fullPolicy);
    return node.childrenAccept(this, fullPolicy);
  }

  /**
   * Container: forwards the policy to its weeks, days, hours and minutes children.
   */
  public Object visit(ASTtapestage_fullbackup_afterjobends node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Flag on the current policy.
   */
  public Object visit(ASTtapestage_migratemonthlydataonly node, Object data) {
    CLITapestagePolicy fullPolicy = (CLITapestagePolicy) data;
    fullPolicy.setMigrateMonthlyDataOnly(Boolean.TRUE);
    return null;
  }

  /**
   * Parsed to Integer and then unboxed, so "2" gives 2. A null or non-numeric value throws
   * NumberFormatException.
   */
  public Object visit(ASTtapestage_fullbackup_afterjobends_weeks node, Object data){
    CLITapestagePolicy fullPolicy = (CLITapestagePolicy) data;
    String measureunit = (String) node.getSymbol().getValue();
    int counts = new Integer(measureunit).intValue();
    fullPolicy.setAfterjobends_weeks(counts);
    return null;
  }

  /**
   * Days for the full-backup policy, parsed the same way as weeks.
   */
  public Object visit(ASTtapestage_fullbackup_afterjobends_days node, Object data) {
    CLITapestagePolicy fullPolicy = (CLITapestagePolicy) data;
    String measureunit = (String) node.getSymbol().getValue();
    int counts = new Integer(measureunit).intValue();
    fullPolicy.setAfterjobends_days(counts);
    return null;
  }

  /**
   * Hours for the full-backup policy.
   */
  public Object visit(ASTtapestage_fullbackup_afterjobends_hours node, Object data){
    CLITapestagePolicy fullPolicy = (CLITapestagePolicy) data;
    String measureunit = (String) node.getSymbol().getValue();
    int counts = new Integer(measureunit).intValue();
    fullPolicy.setAfterjobends_hours(counts);
    return null;
  }

  /**
   * Minutes for the full-backup policy.
   */
  public Object visit(ASTtapestage_fullbackup_afterjobends_minutes node, Object data) {
    CLITapestagePolicy fullPolicy = (CLITapestagePolicy) data;
    String measureunit = (String) node.getSymbol().getValue();
    int counts = new Integer(measureunit).intValue();
    fullPolicy.setAfterjobends_minutes(counts);
    return null;
  }

  /**
   * Same as the full-backup case but for the incremental/differential policy.
   */
  public Object visit(ASTtapestage_incdiffbackup node, Object data) {
    CLITapestageOptions tapeStagingOptions = (CLITapestageOptions) data;
    CLITapestagePolicy incdiffPolicy = new CLITapestagePolicy();
    tapeStagingOptions.setIncdiffTapeStagingPolicy(incdiffPolicy);
    return node.childrenAccept(this, incdiffPolicy);
  }

  /**
   * Container: forwards the incremental/differential policy to its timing children.
   */
  public Object visit(ASTtapestage_incdiffbackup_afterjobends node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * The local named fullPolicy holds whatever policy the parent passed, here the
   * incremental/differential one.
   */
  public Object visit(ASTtapestage_incdiffbackup_afterjobends_weeks node, Object data) {
    CLITapestagePolicy fullPolicy = (CLITapestagePolicy) data;
    String measureunit = (String) node.getSymbol().getValue();
    int counts = new Integer(measureunit).intValue();
    fullPolicy.setAfterjobends_weeks(counts);
    return null;
  }

  /**
   * Days for the incremental/differential policy.
   */
  public Object visit(ASTtapestage_incdiffbackup_afterjobends_days node, Object data) {
    CLITapestagePolicy fullPolicy = (CLITapestagePolicy) data;
    String measureunit = (String) node.getSymbol().getValue();
    int counts = new Integer(measureunit).intValue();
    fullPolicy.setAfterjobends_days(counts);
    return null;
  }

  /**
   * Hours for the incremental/differential policy.
   */
  public Object visit(ASTtapestage_incdiffbackup_afterjobends_hours node, Object data) {
    CLITapestagePolicy fullPolicy = (CLITapestagePolicy) data;
    String measureunit = (String) node.getSymbol().getValue();
    int counts = new Integer(measureunit).intValue();
    fullPolicy.setAfterjobends_hours(counts);
    return null;
  }

  /**
   * Minutes for the incremental/differential policy.
   */
  public Object visit(ASTtapestage_incdiffbackup_afterjobends_minutes node, Object data) {
    CLITapestagePolicy fullPolicy = (CLITapestagePolicy) data;
    String measureunit = (String) node.getSymbol().getValue();
    int counts = new Integer(measureunit).intValue();
    fullPolicy.setAfterjobends_minutes(counts);
    return null;
  }

  /**
   * data must be the tape staging holder, not a policy.
   */
  public Object visit(ASTtapestage_misc_createdmjmakeupjobonhold node, Object data) {
    CLITapestageOptions tapeStagingOptions = (CLITapestageOptions) data;
    tapeStagingOptions.setMisc_Createdmjmakeupjobonhold(Boolean.TRUE);
    return null;
  }

  /**
   * Turns rescheduling on first; an _off child then turns it back off, while an _on child keeps it
   * on and may add minutes.
   */
  public Object visit(ASTtapestage_misc_rescheduleiffail node, Object data) {
    CLITapestageOptions tapeStagingOptions = (CLITapestageOptions) data;
    tapeStagingOptions.setMisc_RescheduleIfFail(true);
    return  node.childrenAccept(this, data);
  }

  /**
   * Runs after the parent has set rescheduling on, and turns it off.
   */
  public Object visit(ASTtapestage_misc_rescheduleiffail_off node, Object data) {
    CLITapestageOptions tapeStagingOptions = (CLITapestageOptions) data;
    tapeStagingOptions.setMisc_RescheduleIfFail(false);
    return null;
  }

  /**
   * Minutes are parsed only when the value is present: "10" gives 10, while a missing value leaves
   * any earlier minutes unchanged. The symbol object must exist.
   */
  public Object visit(ASTtapestage_misc_rescheduleiffail_on node, Object data) {
    CLITapestageOptions tapeStagingOptions = (CLITapestageOptions) data;
    tapeStagingOptions.setMisc_RescheduleIfFail(true);
    if (node.getSymbol().getValue() != null)
      {
        Integer afterjobends =
          new Integer((String) node.getSymbol().getValue());
        tapeStagingOptions.setMisc_RescheduleAfterMinutes(afterjobends);
      }
    return null;
  }


  /**
   * Turns consolidation on, then visits the prefix and copy-method children with the same holder.
   */
  public Object visit(ASTtapestage_misc_consolidate_options node, Object data) {
    CLITapestageOptions tapeStagingOptions = (CLITapestageOptions) data;
    tapeStagingOptions.setMisc_Consolidate(true);
    return node.childrenAccept(this, data);
  }

  /**
   * Media prefix kept as text.
   */
  public Object visit(ASTtapestage_misc_consolidate_mediaprefix node, Object data) {
    CLITapestageOptions tapeStagingOptions = (CLITapestageOptions) data;
    tapeStagingOptions.setMisc_Consolidate_MediaPrefix((String) node.getSymbol().getValue());
    return null;
  }

  /**
   * Media pool prefix kept as text.
   */
  public Object visit(ASTtapestage_misc_consolidate_mediapoolprefix node, Object data) {
    CLITapestageOptions tapeStagingOptions = (CLITapestageOptions) data;
    tapeStagingOptions.setMisc_Consolidate_MediaPoolPrefix((String) node.getSymbol().getValue());
    return null;
  }

  /**
   * Lower-cased with the default locale, so "Append" becomes "append"; disk staging keeps its copy
   * method as written.
   */
  public Object visit(ASTtapestage_misc_consolidate_copymethod node, Object data) {
    CLITapestageOptions tapeStagingOptions = (CLITapestageOptions) data;
    tapeStagingOptions.setMisc_Consolidate_Copymethod(((String) node.getSymbol().getValue()).toLowerCase());
    return null;
  }

  /**
   * Reads the holder from options rather than data, so it works at any depth once
   * visit(ASTtapestaging) has stored one.
   */
  public Object visit(ASTtapestage_group node, Object data) {
    CLITapestageOptions tapeCopy = options.getTapestageOptions();
    tapeCopy.setGroup((String) node.getSymbol().getValue());
    return null;
  }

  /**
   * Same lookup through options as ASTtapestage_group.
   */
  public Object visit(ASTtapestage_mediapool node, Object data) {
    CLITapestageOptions tapeCopy = options.getTapestageOptions();
    tapeCopy.setMediapool((String) node.getSymbol().getValue());
    return null;
  }

  /**
   * Flag on the tape staging holder taken from options.
   */
  public Object visit(ASTtapestage_enablemultistreams node, Object data) {
    CLITapestageOptions tapeCopy = options.getTapestageOptions();
    tapeCopy.setEnableMultiStreams(Boolean.TRUE);
    return null;
  }

  /**
   * Parsed as decimal Integer; bad text throws NumberFormatException.
   */
  public Object visit(ASTtapestage_maxstreams node, Object data) {
    CLITapestageOptions tapeCopy = options.getTapestageOptions();
    Integer max = new Integer((String) node.getSymbol().getValue());
    tapeCopy.setMaxSteams(max);
    return null;
  }

  /**
   * Flag on the tape staging holder taken from options.
   */
  public Object visit(ASTtapestage_enablemultiplexing node, Object data) {
    CLITapestageOptions tapeCopy = options.getTapestageOptions();
    tapeCopy.setEnableMultiPlexing(Boolean.TRUE);
    return null;
  }

  /**
   * Chunk size parsed as decimal Integer.
   */
  public Object visit(ASTtapestage_chunksize node, Object data) {
    CLITapestageOptions tapeCopy = options.getTapestageOptions();
    Integer size = new Integer((String) node.getSymbol().getValue());
    tapeCopy.setChunkSize(size);
    return null;
  }

  /**
   * Media name kept as text.
   */
  public Object visit(ASTtapestage_media node, Object data) {
    CLITapestageOptions tapeCopy = options.getTapestageOptions();
    tapeCopy.setMediaName((String) node.getSymbol().getValue());
    return null;
  }

  /**
   * No holder is created here: disk-staging children fetch the existing object with
   * options.getStaging(), unlike tape staging.
   */
  public Object visit(ASTdiskstaging node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Writes to whatever getStaging returns.
   */
  public Object visit(ASTdiskstage_group node, Object data) {
    CLIDiskStaging stage = options.getStaging();
    stage.setGroup((String) node.getSymbol().getValue());
    return null;
  }

  /**
   * Parsed as decimal Integer.
   */
  public Object visit(ASTdiskstage_maxstreams node, Object data) {
    CLIDiskStaging stage = options.getStaging();
    Integer max = new Integer((String) node.getSymbol().getValue());
    stage.setMaxStreams(max);
    return null;
  }

  /**
   * Parsed as decimal Integer.
   */
  public Object visit(ASTdiskstage_chunksize node, Object data) {
    CLIDiskStaging stage = options.getStaging();
    Integer size = new Integer((String) node.getSymbol().getValue());
    stage.setChunkSize(size);
    return null;
  }

  /**
   * A new policy is set on the staging object for each node and passed to the copy, purge and
   * snaplock children.
   */
  public Object visit(ASTdiskstage_fullbackup node, Object data) {
    CLIDiskStaging stage = options.getStaging();
    CLIStagingPolicy policy = new CLIStagingPolicy();
    stage.setFullPolicy(policy);
    return node.childrenAccept(this, policy);
  }

  /**
   * Same as the full-backup case, for the incremental/differential policy.
   */
  public Object visit(ASTdiskstage_incdiffbackup node, Object data) {
    CLIDiskStaging stage = options.getStaging();
    CLIStagingPolicy policy = new CLIStagingPolicy();
    stage.setIncdiffPolicy(policy);
    return node.childrenAccept(this, policy);
  }

  /**
   * Container: forwards the policy to the copy or do-not-copy children.
   */
  public Object visit(ASTdiskstage_copypolicy node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Flag on the current policy.
   */
  public Object visit(ASTdiskstage_donotcopy node, Object data) {
    CLIStagingPolicy policy = (CLIStagingPolicy) data;
    policy.setDonotcopy(Boolean.TRUE);
    return null;
  }

  /**
   * Container: forwards the policy to the copy timing children.
   */
  public Object visit(ASTdiskstage_copydata node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Sets the copy mode keyword, then visits the weeks, days, hours and minutes children that give
   * the delay.
   */
  public Object visit(ASTdiskstage_copydata_after_jobstarts node, Object data) {
    CLIStagingPolicy policy = (CLIStagingPolicy) data;
    policy.setCopy("afterjobstarts");
    return node.childrenAccept(this, policy);
  }

  /**
   * Same pattern, with a different start point for the delay.
   */
  public Object visit(ASTdiskstage_copydata_after_jobends node, Object data) {
    CLIStagingPolicy policy = (CLIStagingPolicy) data;
    policy.setCopy("afterjobends");
    return node.childrenAccept(this, policy);
  }

  /**
   * Same pattern, timed from the end of each session.
   */
  public Object visit(ASTdiskstagecopydata_after_sessionends node, Object data) {
    CLIStagingPolicy policy = (CLIStagingPolicy) data;
    policy.setCopy("aftersessionends");
    return node.childrenAccept(this, policy);
  }

  /**
   * Copy at a fixed time: the mode keyword plus the time text, which is not parsed here.
   */
  public Object visit(ASTdiskstage_copydata_at node, Object data) {
    CLIStagingPolicy policy = (CLIStagingPolicy) data;
    policy.setCopy("at");
    policy.setCopyAt((String)node.getSymbol().getValue());
    return node.childrenAccept(this, policy);
  }

  /**
   * Flag on the current policy.
   */
  public Object visit(ASTdiskstage_copydata_at_after_jobends node, Object data) {
    CLIStagingPolicy policy = (CLIStagingPolicy) data;
    policy.setCopyAtAfterJobEnds(Boolean.TRUE);
    return null;
  }

  /**
   * Parsed as decimal Integer; "1" gives 1.
   */
  public Object visit(ASTdiskstage_copydata_after_weeks node, Object data) {
    CLIStagingPolicy policy = (CLIStagingPolicy) data;
    Integer weeks = new Integer((String) node.getSymbol().getValue());
    policy.setCopyWeeks(weeks);
    return null;
  }

  /**
   * Parsed as decimal Integer.
   */
  public Object visit(ASTdiskstage_copydata_after_days node, Object data) {
    CLIStagingPolicy policy = (CLIStagingPolicy) data;
    Integer days = new Integer((String) node.getSymbol().getValue());
    policy.setCopyDays(days);
    return null;
  }

  /**
   * Parsed as decimal Integer.
   */
  public Object visit(ASTdiskstage_copydata_after_hours node, Object data) {
    CLIStagingPolicy policy = (CLIStagingPolicy) data;
    Integer hours = new Integer((String) node.getSymbol().getValue());
    policy.setCopyHours(hours);
    return null;
  }

  /**
   * Parsed as decimal Integer.
   */
  public Object visit(ASTdiskstage_copydata_after_minutes node, Object data) {
    CLIStagingPolicy policy = (CLIStagingPolicy) data;
    Integer minutes = new Integer((String) node.getSymbol().getValue());
    policy.setCopyMinutes(minutes);
    return null;
  }

  /**
   * Container: forwards the policy to the purge timing children.
   */
  public Object visit(ASTdiskstage_purgedata node, Object data) {
    return node.childrenAccept(this, data);
  }

  /**
   * Sets the purge mode keyword, then visits the delay children.
   */
  public Object visit(ASTdiskstage_purgedata_after_jobstarts node, Object data) {
    CLIStagingPolicy policy = (CLIStagingPolicy) data;
    policy.setPurge("afterjobstarts");
    return node.childrenAccept(this, policy);
  }

  /**
   * Same pattern, timed from the end of the job.
   */
  public Object visit(ASTdiskstage_purgedata_after_jobends node, Object data) {
    CLIStagingPolicy policy = (CLIStagingPolicy) data;
    policy.setPurge("afterjobends");
    return node.childrenAccept(this, policy);
  }

  /**
   * Purge at a fixed time: the mode keyword plus raw time text.
   */
  public Object visit(ASTdiskstage_purgedata_at node, Object data) {
    CLIStagingPolicy policy = (CLIStagingPolicy) data;
    policy.setPurge("at");
    policy.setPurgeAt((String)node.getSymbol().getValue());
    return node.childrenAccept(this, policy);
  }

  /**
   * Parsed as decimal Integer.
   */
  public Object visit(ASTdiskstage_purgedata_after_weeks node, Object data) {
    CLIStagingPolicy policy = (CLIStagingPolicy) data;
    Integer weeks = new Integer((String) node.getSymbol().getValue());
    policy.setPurgeWeeks(weeks);
    return null;
  }

  /**
   * Parsed as decimal Integer.
   */
  public Object visit(ASTdiskstage_purgedata_after_days node, Object data) {
    CLIStagingPolicy policy = (CLIStagingPolicy) data;
    Integer days = new Integer((String) node.getSymbol().getValue());
    policy.setPurgeDays(days);
    return null;
  }

  /**
   * Parsed as decimal Integer.
   */
  public Object visit(ASTdiskstage_purgedata_after_hours node, Object data) {
    CLIStagingPolicy policy = (CLIStagingPolicy) data;
    Integer hours = new Integer((String) node.getSymbol().getValue());
    policy.setPurgeHours(hours);
    return null;
  }

  /**
   * Parsed as decimal Integer.
   */
  public Object visit(ASTdiskstage_purgedata_after_minutes node, Object data) {
    CLIStagingPolicy policy = (CLIStagingPolicy) data;
    Integer minutes = new Integer((String) node.getSymbol().getValue());
    policy.setPurgeMinutes(minutes);
    return null;
  }

  /**
   * Flag on the current policy.
   */
  public Object visit(ASTdiskstage_snaplock node, Object data) {
    CLIStagingPolicy policy = (CLIStagingPolicy) data;
    policy.setEnableSnapLock(Boolean.TRUE);
    return null;
  }

  /**
   * These misc options go on the staging object, not on a policy.
   */
  public Object visit(ASTdiskstage_misc_purge_cancelled_sessions node, Object data) {
    CLIDiskStaging stage = options.getStaging();
    stage.setMiscPurgeCancelledSessions(Boolean.TRUE);
    return null;
  }
  /**
   * Flag on the staging object.
   */
  public Object visit(ASTdiskstage_misc_purge_failed_sessions node, Object data) {
    CLIDiskStaging stage = options.getStaging();
    stage.setMiscPurgeFailedSessions(Boolean.TRUE);
    return null;
  }

  /**
   * Flag on the staging object.
   */
  public Object visit(ASTdiskstage_misc_create_makeupjob_backupdata_tofinaldest node, Object data) {
    CLIDiskStaging stage = options.getStaging();
    stage.setMiscCreateMakeupJobBackupToFinalDest(Boolean.TRUE);
    return null;
  }

  /**
   * Flag on the staging object.
   */
  public Object visit(ASTdiskstage_misc_create_dmjmakeupjob_onhold node, Object data) {
    CLIDiskStaging stage = options.getStaging();
    stage.setMiscCreateDMJMakeupJobOnHold(Boolean.TRUE);
    return null;
  }

  /**
   * Flag on the staging object.
   */
  public Object visit(ASTdiskstage_misc_leave_catalogs_ondisk node, Object data) {
    CLIDiskStaging stage = options.getStaging();
    stage.setMiscLeaveCatalogsOnDisk(Boolean.TRUE);
    return null;
  }

  /**
   * Turns consolidation on, then visits the prefix and method children, which also write to the
   * staging object.
   */
  public Object visit(ASTdiskstage_misc_consolidate node, Object data) {
   CLIDiskStaging stage = options.getStaging();
   stage.setMiscConsolidate(Boolean.TRUE);
   return  node.childrenAccept(this, data);
  }

  /**
   * Media prefix kept as text.
   */
  public Object visit(ASTdiskstage_misc_consolidate_mediaprefix node, Object data) {
   CLIDiskStaging stage = options.getStaging();
    stage.setMiscConsolidateMediaPrefix((String)node.getSymbol().getValue());
   return null;
  }

  /**
   * Media pool prefix kept as text.
   */
  public Object visit(ASTdiskstage_misc_consolidate_mediapoolprefix node, Object data) {
   CLIDiskStaging stage = options.getStaging();
   stage.setMiscConsolidateMediaPoolPrefix((String)node.getSymbol().getValue());
    return null;
  }

  /**
   * Stored as written; the tape-staging counterpart lower-cases its value.
   */
  public Object visit(ASTdiskstage_misc_consolidate_copymethod node, Object data) {
   CLIDiskStaging stage = options.getStaging();
   stage.setMiscConsolidateMethod((String)node.getSymbol().getValue());
   return null;
  }

  /**
   * Flag set by the node's presence; nothing here stops it from being set together with the
   * unregister flag.
   */
  public Object visit(ASTregistertoserver node, Object data) {
    this.options.setRegistertoserver(Boolean.TRUE);
    return null;
  }

  /**
   * Flag set by the node's presence.
   */
  public Object visit(ASTunregistertoserver node, Object data) {
    this.options.setUnregistertoserver(Boolean.TRUE);
    return null;
  }

  /**
   * Authentication key stored as plain text on options.
   */
  public Object visit(ASTdatamoverauthkey node, Object data) {
    this.options.setDataMoverAuthkey((String)node.getSymbol().getValue());
    return null;
  }

  /**
   * Value stored on options as text.
   */
  public Object visit(ASTdatamover node, Object data) {
    this.options.setDataMover((String) node.getSymbol().getValue());
    return null;
  }

  /**
   * Staging value stored separately from the main one.
   */
  public Object visit(ASTstagingdatamover node, Object data) {
    this.options.setStagingDataMover((String) node.getSymbol().getValue());
    return null;
  }

  /**
   * Configuration name stored unchanged.
   */
  public Object visit(ASTalert node, Object data) {
    this.options.setAlertConfigName((String)node.getSymbol().getValue());
    return null;
  }
}
