/*
 * Walks a parsed restore command tree and copies each option's values into a RestoreOptions object
 * and the value objects hanging off it. Visiting ASTStart first is required, because it stores the
 * caller's RestoreOptions in the options field that many other methods read. Data flows down
 * through the data argument. Container nodes pass it on unchanged. Nodes that open a section
 * (filter, file system, each database kind, SQL move rule, find-file, schedule) create or fetch a
 * sub-object and hand it to their children, whose methods cast data back to that type. Leaf
 * methods read the node's symbol value and either call a setter or append to a list, in tree
 * order.
 */
package com.ca.brightstor.arcserve.provider.command.jjtparser;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLISchedule;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTARCDBOption;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTExitCodeOption;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTHostUser;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTHostUserPW;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTJobStatusOption;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTProxy;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTScheduleOption;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTStart;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTagentname;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTalert;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTany;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTasprimary;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTat;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTauthoritative;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTbase;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTcopyrestore;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTcopyrestoremodified;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTcount;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTcreateemptydiroff;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTcreatemailbox;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTcreatenewversion;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTcreateuser;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTdatabase;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTdatamover;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTdateoption;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTdays;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTdays_repeat;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTdboptions;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTdbpassword;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTdbusername;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTdelimoption;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTdescription;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTdesthostip;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTdesthostname;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTdesthosttype;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTdestination;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTdestpath;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTdirectorystructure;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTdismountdb;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTemail;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTentirepath;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTexchange;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTexchange_dbname;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTexchange_instance_name;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTexchangedb;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTexchangedboptions;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTexchangedoc;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTexchangedocoptions;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTexcludeday;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTexdb_allow_db_overwritten;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTexdb_apply_logs;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTexdb_dismountdb;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTexdb_lastset;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTexdb_mount_db;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTexdb_resautopack;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTexdb_rest_create_rsg;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTexdb_rest_create_sg;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTexdb_rest_orig_sg;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTexdb_rest_recovery_sg;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTexdb_temp_location;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTexdb_wait_for_db_commit;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTexitcode;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTfileattribute;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTfiledate;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTfiledatebetween;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTfiledateon;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTfiledatewithin;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTfilepattern;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTfilepatterncontent;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTfilepatterntype;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTfilesize;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTfilesystemlistoption;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTfilesystemoptions;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTfiletimeattribute;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTfilterOption;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTfiltersize;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTfiltersize2;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTfiltertype;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTfindfile;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTfindfile_caseoption;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTfindfile_diroption;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTfindfile_filename;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTfindfile_filenames;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTfindfile_output;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTfindfile_within;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTfindfile_within_unit;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTfindfileoption;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTgroup;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASThold;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASThostip;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASThours_repeat;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTinformix;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTinformixLastLog;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTinformixRestoreMethod;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTinformixTime;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTlistgroups;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTlistsessions;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTlisttapes;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTlogfile;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTlogfilter;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTlotus;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTlotus_bid;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTlotus_date;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTlotus_options;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTlotus_point_in_time;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTlotus_recovery;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTlotus_shmemkey;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTlotus_time;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTmarkBetween;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTmarkEqual;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTmarkGreater;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTmarkLess;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTmaystopcluster;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTminutes_repeat;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTmonths;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTmonths_repeat;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTno_indexes;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTnobase;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTnodbupdate;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTnoequivcreation;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTnotstopwww;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTnumberofversions;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTon;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTonconflict;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTonorafter;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTonorbefore;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASToptimizeoff;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASToracle;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASToracle8;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASToracle8_datafiles;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASToracle8_dbname;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASToracle8options;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASToracle8overwritelog;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASToracle_controlfile;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASToracle_dbfiles;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASToracle_dbname;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASToraclecontrolfile;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASToraclemultistream;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASToracleoptions;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASToracleoverwritelog;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASToraclerecover;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASToraclerman;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASToraclerman_dbname;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASToraclerman_tablespace;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASToraclerman_tablespaces;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASToraclermanoptions;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTorglocation;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASToverwrite;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASToverwritemodified;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTpartialdbupdate;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTpassword;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTpathname;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTphysical_only;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTpostexec;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTpreexec;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTpreexectimeout;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTprepostpassword;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTprepostuser;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTpreservedirspaceoff;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTpreservefileattroff;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTpreserveuserspaceoff;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTprinter;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTquorumdriver;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrecover_db;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrepeat;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTreplacecurrentversion;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrestartdb;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrestoreArcserver;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrestoreStatement;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrestoreregistry;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrestoreversion;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_alfromlogseq;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_alfromscn;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_alfromtime;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_alpattern;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_aluntillogseq;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_aluntilscn;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_aluntiltime;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_archlogsel;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_archsel_alall;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_archsel_allogseq;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_archsel_alpattern;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_archsel_alscn;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_archsel_althread;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_archsel_altime;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_archsel_none;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_baksetnum;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_baktag;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_blocksize;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_catdbname;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_catpassword;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_catuser;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_listbakset;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_numofchannels;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_putonline;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_recoveruntilscn;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_recoveruntilseq;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_recoveruntiltime;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_recoverytype;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_recoverytype_noref;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_recoverytype_untillogseq;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_recoverytype_untiltime;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_recthread;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_restoremethod;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_restoremethod_lastbackup;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_restoremethod_tag;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_restoremethod_time;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_restoretime;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_rman_recoverytype_untilendoflogs;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_script;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrman_usermancat;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrollforward;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTrunjobnow;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsap;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsap_bid;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsap_shmemkey;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsap_sid;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsavescript_option;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsession;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsessionpw;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTskipdelay;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTskipjob;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTskippost;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTskippostcmp;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTskippostfail;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTskippostincmp;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsnmp;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsource;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsourcefile;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsourcehostname;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTspantapetimeout;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_after;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_at_mark;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_auto_off;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_auto_sel;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_autorepair_offline;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_autorepair_online;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_before_mark;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_continue_after_checksum_failed;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_db_last_session;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_db_noop;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_db_offline;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_db_op;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_db_readonly;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_dbcc;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_dbcc_after;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_dbcc_before;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_dbname;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_filegroup;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_filegroup_partial;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_files;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_force_replace_exist;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_forcenp;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_instance_name;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_keep_replication;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_move;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_move_file;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_move_filegroup;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_move_newLocation;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_move_rule;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_move_rule_db;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_move_rule_files;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_move_rule_files_filename;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_move_rule_files_gfname;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_move_rule_files_location;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_move_rule_gf;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_move_rule_gf_gfname;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_move_rule_gf_location;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_move_rule_location;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_move_rule_log;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_move_rule_to_drive;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_move_rule_to_filename;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_move_rule_to_path;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_no_recovery;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_off;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_on;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_page_autorepair;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_partial;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_partial_restore;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_pull_filegroup;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_pull_filegroup_partial;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_readonly_recover;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_recovery_completion_state;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_restrict_access;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_stopat;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_time;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_transaction_log;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsql_undo_file;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsqlasdb;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsqlelseoptions;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsqlexpress;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsqlexpress_recovery_completion_state;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsqlexpresselseoptions;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsqlexpressoptions;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsqlinstance;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsqloptions;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsqlpullelseoptions;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsqlpulloptions;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsqlserver;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsqlserverpull;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTstartfromseq;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTstopdb;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsybase;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTsybase_instancename;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTtape;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTtapeid;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTtapename;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTtapesessionpw;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTtapetimeout;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTtid;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTtimeafter;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTtimebefore;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTtname;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTtng;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTtoday;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTunit;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTunit2;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTusage;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTuse_asdb_as_orglocation;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTusername;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTversion;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTversion_caseoption;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTversion_hostname;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTversion_path;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTvirus;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTvirus_scanarchive;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTvmsversion;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTvss;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTvss_auth;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTwansync_continue;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTyears;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.RestoreGrammarVisitor;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.SimpleNode;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.CLIFileSystem;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.DatePattern;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Destination;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Exchange;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.FilePattern;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.FilterOption;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.IFilterable;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.IRollforward;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.InfoOption;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Informix;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Lotus;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Oracle;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Oracle8;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.OracleRMAN;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.RestoreOptions;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.SAP;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.SQLServer;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.SizePattern;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Source;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Sybase;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Has one visit overload per node class. It keeps the RestoreOptions of the current parse in a
 * field, so an instance serves one tree at a time. A second ASTStart visit redirects all later
 * writes to the new object. None of these methods inspects another's return value; each returns
 * data, null, the current context or whatever childrenAccept yields.
 */
public class RestoreGrammarVisitorImpl implements RestoreGrammarVisitor {

   /**
    * Class-level log4j logger, shared by every instance of the visitor.
    */
   private static Logger logger = Logger.getLogger(RestoreGrammarVisitorImpl.class);
   /**
    * RestoreOptions
    */
   private RestoreOptions options = null;
   /**
    * Default Constructor.
    */
   public RestoreGrammarVisitorImpl() {
   }

   /*-------------------------------------------------------------
    **
    *   * Top Level..
    */

   public Object visit(SimpleNode node, Object data) {
      // Fallback for a plain SimpleNode. It records nothing and returns null without descending,
      // so children of such a node are never visited.
      return null;
   }

   public Object visit(ASTStart node, Object data) {
      // This is the only place the options field is assigned. Every method that reads options
      // depends on this running first; before that the field is null and those methods throw
      // NullPointerException. The same object also travels down as data, which is what lets
      // findfile and listtapes cast data to RestoreOptions.
      this.options = (RestoreOptions)data;
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTrestoreStatement node, Object data) {
      // Pure pass-through: the statement node keeps the RestoreOptions as the context for its
      // children.
      return node.childrenAccept(this, data);
   }

   /*
   *   -filter
   */
   public Object visit(ASTfilterOption node, Object data) {

      // The context only has to implement IFilterable. Whatever object the parent passed supplies
      // the filter list, so this handler serves any filterable section.
      IFilterable filterable = (IFilterable)data;

      // Each occurrence appends a fresh FilterOption before its children run. Two filters in one
      // command therefore give two separate list entries, not merged criteria.
      FilterOption filter = new FilterOption();
      filterable.getFilterList().add(filter);

      // Children such as filtertype, filepattern, fileattribute, filedate and filesize receive the
      // new FilterOption, not the IFilterable.
      return node.childrenAccept(this, filter);
   }

   /**
    * -source
    */
   public Object visit(ASTsourcehostname node, Object data) {
      // Casts data to Source, so this node only works beneath a parent that passes a Source, as
      // the source and tape handlers do.
      Source source = (Source)data;
      source.setHostname((String)node.getSymbol().getValue());
      // Passes the same Source to its children, so a hostip child beneath it can cast data to
      // Source as well.
      return node.childrenAccept(this, source);
   }

   public Object visit(ASTsourcefile node, Object data) {
      Source source = (Source)data;
      // The symbol value is cast straight to String; a value of any other type throws
      // ClassCastException here.
      String file = (String)node.getSymbol().getValue();

      // Strips exactly one trailing backslash. For example, C:\dir\ becomes C:\dir, a bare C:\
      // becomes C:, and C:\dir is added unchanged. A null value skips the check and is appended as
      // null.
      if (file != null && file.endsWith("\\")) {
         file = file.substring(0, file.length() - 1);
      }
      // Files accumulate in tree order, and duplicates are not filtered here.
      source.getFileList().add(file);
      return null;
   }

   public Object visit(ASTtape node, Object data) {
      // Ignores the incoming data and always uses the Source held by options, so tape entries land
      // in that one Source whatever the parent context is.
      Source source = options.getSource();
      return node.childrenAccept(this, source);
   }

   public Object visit(ASTtid node, Object data) {
      Source source = (Source)data;
      // Tape IDs and tape names share one list in visit order. Nothing in the entry records
      // whether it was given as an ID or as a name.
      source.getTapeNameandtapeID().add((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTtname node, Object data) {
      Source source = (Source)data;
      // Writes into the same list as tid. A name and an ID given together end up as consecutive
      // entries in the order the nodes were visited.
      source.getTapeNameandtapeID().add((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTsession node, Object data) {
      // Reads the Source from options rather than from data, so this works wherever the node sits
      // in the tree.
      Source source = options.getSource();
      source.setSession((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTstartfromseq node, Object data) {
      // The sequence number is stored as the raw string. No numeric parsing happens here, so a
      // malformed value is passed on as given.
      Source source = options.getSource();
      source.setSequenceNumber((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTgroup node, Object data) {
      // Like session, this goes through options' Source and ignores the context argument.
      Source source = options.getSource();
      source.setGroupName((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTtapesessionpw node, Object data) {
      // The session password is stored as given on options' Source, without trimming or checks in
      // this method.
      Source source = options.getSource();
      source.setSessionPassword((String)node.getSymbol().getValue());
      return data;
   }

   /**
    * -destination
    */
   public Object visit(ASTdestination node, Object data) {
      // Marks that a destination switch was given before any child runs.
      Destination dest = options.getDestination();
      dest.setHasDestSwitch(true);
      // Passes the caller's data on unchanged rather than the Destination. The child handlers
      // below fetch the Destination from options themselves, so they do not need it as context.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTdesthostname node, Object data) {
      // Writes to the Destination held by options. The data argument is unused, so the node's
      // place in the tree does not matter.
      Destination dest = options.getDestination();
      dest.setHostName((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTdesthostip node, Object data) {
      // Same pattern as desthostname: the value comes from the symbol and the target is options'
      // Destination.
      Destination dest = options.getDestination();
      dest.setHostIP((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTdesthosttype node, Object data) {
      // The host type is kept as the raw symbol string; no check against known types happens in
      // this visitor.
      Destination dest = options.getDestination();
      dest.setHostType((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTdestpath node, Object data) {
      // Stores the destination path exactly as parsed, including any trailing separator. Only
      // sourcefile strips a trailing backslash.
      Destination dest = options.getDestination();
      dest.setPath((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTorglocation node, Object data) {
      Destination dest = options.getDestination();
      // A flag with no value; the node's symbol is never read.
      dest.setOrglocation(true);
      return data;
   }

   public Object visit(ASTusername node, Object data) {
      Destination dest = options.getDestination();
      // The user name is copied from the symbol to options' Destination without trimming or
      // checks.
      dest.setUserName((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTpassword node, Object data) {
      Destination dest = options.getDestination();
      // Stored next to the user name on the same Destination; the two are independent calls, so
      // either can appear alone.
      dest.setPassword((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTcreateemptydiroff node, Object data) {
      Destination dest = options.getDestination();
      // Recorded as Boolean.TRUE, meaning the off switch was present. When the switch is absent,
      // this setter is never called.
      dest.setCreateemptydiroff(Boolean.TRUE);
      return data;
   }

   public Object visit(ASTrestoreregistry node, Object data) {
      Destination dest = options.getDestination();
      // Returns null instead of data. That makes no difference, since no caller here reads the
      // result.
      dest.setRestoreregistry(Boolean.TRUE);
      return null;
   }

   public Object visit(ASTpreservefileattroff node, Object data) {
      Destination dest = options.getDestination();
      // Another presence-only switch; TRUE records that the off option appeared.
      dest.setPreservefileattroff(Boolean.TRUE);
      return data;
   }

   public Object visit(ASTpreserveuserspaceoff node, Object data) {
      Destination dest = options.getDestination();
      // Presence-only switch stored as Boolean.TRUE on options' Destination.
      dest.setPreserveuserspaceoff(Boolean.TRUE);
      return data;
   }

   public Object visit(ASTpreservedirspaceoff node, Object data) {
      Destination dest = options.getDestination();
      // Presence-only switch; the node carries no value that is read.
      dest.setPreservedirspaceoff(Boolean.TRUE);
      return data;
   }

   public Object visit(ASTentirepath node, Object data) {
      Destination dest = options.getDestination();
      // Sets only the entirepath flag. The base and nobase flags are separate fields.
      dest.setEntirepath(Boolean.TRUE);
      return data;
   }

   public Object visit(ASTbase node, Object data) {
      Destination dest = options.getDestination();
      // Independent of nobase. This handler does not touch the nobase field, so both flags end up
      // TRUE if both options appear.
      dest.setBase(Boolean.TRUE);
      return data;
   }

   public Object visit(ASTnobase node, Object data) {
      Destination dest = options.getDestination();
      // Counterpart of base, with its own field and no effect on the base flag in this method.
      dest.setNobase(Boolean.TRUE);
      return data;
   }

   public Object visit(ASTonconflict node, Object data) {
      Destination dest = options.getDestination();
      // The conflict policy is stored as the raw symbol string. Interpreting it is left to whoever
      // reads the Destination.
      dest.setOnconflict((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTdatabase node, Object data) {
      Destination dest = options.getDestination();
      // Sets the database flag on options' Destination.
      dest.setDatabase(true);

      // Unlike the destination node, passes the Destination itself as data. The per-database
      // handlers (exchange, sybase, informix, oracle, oraclerman, sap, oracle8 and the SQL
      // variants) need this because they cast data to Destination.
      return node.childrenAccept(this, dest);
   }

   public Object visit(ASTexchange node, Object data) {

      // A new Exchange is built on each visit, so settings from an earlier exchange section are
      // not carried into this one.
      Destination dest = (Destination)data;
      Exchange exchange = new Exchange();
      dest.setExchange(exchange);

      // Children receive the Exchange, which the doc, db and instance-name handlers cast back.
      return node.childrenAccept(this, exchange);
   }

   public Object visit(ASTexchangedoc node, Object data) {

      Exchange exchange = (Exchange)data;
      // The type is set before the children run. exchangedb calls the same setType with
      // EXCHANGEDB, so only one of the two tokens is passed last.
      exchange.setType("EXCHANGEDOC");
      return node.childrenAccept(this, data);
   }

   /* Container node; only passes the children on. */
   public Object visit(ASTexchangedocoptions node, Object data) {
      // Keeps the Exchange as the context for the mailbox, user and overwrite flags beneath it.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTcreatemailbox node, Object data) {
      Exchange exchange = (Exchange)data;
      // Flag only; the node's symbol is not read.
      exchange.setExsis_createmailbox(true);
      return data;
   }

   public Object visit(ASTcreateuser node, Object data) {
      Exchange exchange = (Exchange)data;
      // Unlike the neighbouring flags, this option carries a value, and that value becomes the
      // Exchange password.
      exchange.setExsis_createuser(true);
      exchange.setPassword((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASToverwrite node, Object data) {
      Exchange exchange = (Exchange)data;
      // Sets only the overwrite flag. overwritemodified and the copy-restore flags are separate
      // fields, and this handler does not clear them.
      exchange.setExsis_overwrite(true);
      return data;
   }

   public Object visit(ASToverwritemodified node, Object data) {
      Exchange exchange = (Exchange)data;
      // Independent field from overwrite; both can be TRUE if both options appear.
      exchange.setExsis_overwritemodified(true);
      return data;
   }

   public Object visit(ASTcopyrestore node, Object data) {
      Exchange exchange = (Exchange)data;
      // Sets the copy-restore flag on the Exchange context.
      exchange.setExsis_copyrestore(true);
      return data;
   }

   public Object visit(ASTcopyrestoremodified node, Object data) {
      Exchange exchange = (Exchange)data;
      // Separate field from copyrestore; setting one leaves the other untouched.
      exchange.setExsis_copyrestoremodified(true);
      return data;
   }

   public Object visit(ASTexchangedb node, Object data) {
      Exchange exchange = (Exchange)data;
      // Chooses the EXCHANGEDB type and then lets the database options run with the same Exchange
      // context.
      exchange.setType("EXCHANGEDB");
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTrestoreArcserver node, Object data) {
      // Sets the host on options directly. Data is ignored, and nothing below this node is
      // visited.
      options.setArcHost((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTdboptions node, Object data) {
      // Passes the context through unchanged. The dbusername and dbpassword children ignore it
      // anyway and write to options' Destination.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTdbusername node, Object data) {
      Destination dest = options.getDestination();
      // The database user name goes onto options' Destination, not onto any database-specific
      // object.
      dest.setDbusername((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTdbpassword node, Object data) {
      Destination dest = options.getDestination();
      // Stored beside dbusername on the same Destination, as the raw symbol string.
      dest.setDbpassword((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTsource node, Object data) {
      // Uses options' Source and raises its source flag.
      Source source = options.getSource();
      source.setSource(true);
      // Passes that Source as data, so children such as sourcehostname, sourcefile and hostip can
      // cast it.
      return node.childrenAccept(this, source);
   }

   public Object visit(ASTexchangedboptions node, Object data) {
      // Keeps the Exchange context for the exdb_ flag handlers beneath it.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTHostUser node, Object data) {
      // The owner is a top-level option on RestoreOptions, independent of the source and
      // destination credentials.
      options.setOwner((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTHostUserPW node, Object data) {
      // Stored as given on options, next to the owner name.
      options.setOwnerPassword((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTsybase node, Object data) {
      // Casts data to Destination, so this node must sit where the Destination is the context, as
      // under database. The new Sybase is what its children receive.
      Destination dest = (Destination)data;
      Sybase syb = new Sybase();
      dest.setSyb(syb);
      return node.childrenAccept(this, syb);
   }

   public Object visit(ASTrollforward node, Object data) {
      // Accepts any context that implements IRollforward and stores the value through that
      // interface. This lets it work under whichever database section passes such an object.
      IRollforward rollforward = (IRollforward)data;
      rollforward.setRollforward((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTProxy node, Object data) {
      // The proxy is a top-level option; data is returned unchanged.
      options.setProxy((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTinformix node, Object data) {
      // A new Informix is created on each visit and attached to the Destination passed as data.
      Destination dest = (Destination)data;
      Informix informix = new Informix();
      // The instance name is optional. When the node has no symbol, the Informix object is still
      // created and attached, just without an instance.
      if (node.getSymbol() != null) {
         informix.setInstance((String)node.getSymbol().getValue());
      }
      dest.setInformix(informix);
      return node.childrenAccept(this, informix);
   }

   public Object visit(ASTinformixRestoreMethod node, Object data) {
      Informix informix = (Informix)data;
      // Stores the method string and keeps the same Informix as the children's context.
      informix.setRestoreMethod((String)node.getSymbol().getValue());
      return node.childrenAccept(this, informix);
   }

   public Object visit(ASTinformixLastLog node, Object data) {
      Informix informix = (Informix)data;
      // The last log value is kept as a raw string; no numeric check happens here.
      informix.setLastLogicalLog((String)node.getSymbol().getValue());
      return node.childrenAccept(this, informix);
   }

   public Object visit(ASTinformixTime node, Object data) {
      Informix informix = (Informix)data;
      // The point in time is stored unparsed, as the symbol string.
      informix.setPointInTime((String)node.getSymbol().getValue());
      return node.childrenAccept(this, informix);
   }

   public Object visit(ASTauthoritative node, Object data) {
      // Expects the CLIFileSystem created by filesystemoptions. Anywhere else the cast throws
      // ClassCastException.
      CLIFileSystem fileSystem = (CLIFileSystem)data;
      fileSystem.setAuthoritative(true);
      return null;
   }

   public Object visit(ASTasprimary node, Object data) {
      // Flag on the CLIFileSystem context; the node's symbol is not read.
      CLIFileSystem fileSystem = (CLIFileSystem)data;
      fileSystem.setAsprimary(true);
      return null;
   }

   public Object visit(ASTmaystopcluster node, Object data) {
      // Same pattern as authoritative: a flag on the CLIFileSystem passed down by
      // filesystemoptions.
      CLIFileSystem fileSystem = (CLIFileSystem)data;
      fileSystem.setMaystopcluster(true);
      return null;
   }

   public Object visit(ASTquorumdriver node, Object data) {
      CLIFileSystem fileSystem = (CLIFileSystem)data;
      // The only file-system option here that carries a value; it is stored as a string.
      fileSystem.setQuorumdriver((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTnotstopwww node, Object data) {
      CLIFileSystem fileSystem = (CLIFileSystem)data;
      // Flag on the CLIFileSystem context.
      fileSystem.setNotstopwww(true);
      return null;
   }

   public Object visit(ASTfilesystemoptions node, Object data) {
      Destination dest = options.getDestination();
      // Creates a new CLIFileSystem on every visit and attaches it to options' Destination. Flags
      // from an earlier occurrence are therefore not carried into the new object.
      CLIFileSystem fileSystem = new CLIFileSystem();
      dest.setFileSystem(fileSystem);

      // The flag children receive the CLIFileSystem, which they cast back.
      return node.childrenAccept(this, fileSystem);
   }

   public Object visit(ASTtapetimeout node, Object data) {
      // Kept as the raw string. Unlike preexectimeout, no numeric parsing is done here.
      options.setFirstMediaWait((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTspantapetimeout node, Object data) {
      // Also stored unparsed, as with tapetimeout.
      options.setAddMediaWait((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASToptimizeoff node, Object data) {
      // Presence-only switch on options.
      options.setOptimizeoff(Boolean.TRUE);
      return null;
   }

   public Object visit(ASTdirectorystructure node, Object data) {
      // Pass-through; its version-choice children write to options' Destination directly.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTvmsversion node, Object data) {
      // Pass-through container for the three file-version choices below.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTcreatenewversion node, Object data) {
      Destination dest = options.getDestination();
      // The three version choices share setVmsfileversion, each with its own fixed token; this one
      // writes vmscreate.
      dest.setVmsfileversion("vmscreate");
      return data;
   }

   public Object visit(ASTreplacecurrentversion node, Object data) {
      Destination dest = options.getDestination();
      // Writes vmsreplace through the same setter as createnewversion.
      dest.setVmsfileversion("vmsreplace");
      return data;
   }

   public Object visit(ASTrestoreversion node, Object data) {
      Destination dest = options.getDestination();
      // Writes vmsrestore through the shared setter.
      dest.setVmsfileversion("vmsrestore");
      return null;
   }

   public Object visit(ASTpreexec node, Object data) {
      // The command string is stored as given; nothing is run or checked here.
      options.setPreexec((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTpreexectimeout node, Object data) {
      // Parsed with new Integer, so the value must be a decimal integer. For example, 30 becomes
      // 30, while 30s or an empty string throws NumberFormatException and aborts the visit.
      String timeout = (String)node.getSymbol().getValue();
      options.setPreexectimeout(new Integer(timeout));
      return null;
   }

   public Object visit(ASTpostexec node, Object data) {
      // Stored as the raw command string, like preexec.
      options.setPostexec((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTskippostcmp node, Object data) {
      // Presence-only switch; TRUE means the option appeared.
      options.setSkipPostIfComplete(Boolean.TRUE);
      return null;
   }

   public Object visit(ASTskippostfail node, Object data) {
      // Separate flag from skippostcmp and skippostincmp; this handler does not touch either of
      // them.
      options.setSkipPostIfFail(Boolean.TRUE);
      return null;
   }

   public Object visit(ASTskippostincmp node, Object data) {
      // Third independent skip flag, set to TRUE only when its node is visited.
      options.setSkipPostIfIncomplete(Boolean.TRUE);
      return null;
   }

   public Object visit(ASTprepostuser node, Object data) {
      // The user for the pre and post commands is stored on options, separate from the destination
      // user.
      options.setPrepostuser((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTprepostpassword node, Object data) {
      // Stored next to prepostuser, as the raw symbol string.
      options.setPrepostpassword((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTExitCodeOption node, Object data) {
      // Pass-through so the exitcode child can run.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTexitcode node, Object data) {
      // The exit code is kept as a string and not parsed, unlike the timeout.
      String exitCode = (String)node.getSymbol().getValue();
      options.setPreExitCode(exitCode);
      return null;
   }

   public Object visit(ASTskipdelay node, Object data) {
      // Presence-only switch on options.
      options.setSkipDelay(Boolean.TRUE);
      return null;
   }

   public Object visit(ASTskipjob node, Object data) {
      // Independent flag; this handler does not change skipdelay or skippost.
      options.setSkipJob(Boolean.TRUE);
      return null;
   }

   public Object visit(ASTskippost node, Object data) {
      // Presence-only switch; the node's symbol is not read.
      options.setSkipPost(Boolean.TRUE);
      return null;
   }

   public Object visit(ASToracle node, Object data) {
      // Casts data to Destination, so this node must be visited with the Destination as context.
      Destination dest = (Destination)data;
      // A new Oracle object per visit; its children receive it as context.
      Oracle oracle = new Oracle();
      dest.setOracle(oracle);
      return node.childrenAccept(this, oracle);
   }

   public Object visit(ASToracle_dbfiles node, Object data) {
      Oracle oracle = (Oracle)data;

      // Each dbfiles node appends one entry, so the list keeps the files in tree order.
      oracle.getDbfiles().add((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASToracleoptions node, Object data) {
      // Keeps the Oracle context for the option flags below.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASToracle_dbname node, Object data) {
      Oracle oracle = (Oracle)data;
      // The database name is set on the Oracle context as the raw string.
      oracle.setDbname((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASToraclecontrolfile node, Object data) {
      Oracle oracle = (Oracle)data;
      // Presence-only flag on the Oracle context.
      oracle.setControlfile(Boolean.TRUE);
      return null;
   }

   public Object visit(ASToracleoverwritelog node, Object data) {
      Oracle oracle = (Oracle)data;
      // Presence-only flag; the node's symbol is not read.
      oracle.setOverwritelog(Boolean.TRUE);
      return null;
   }

   public Object visit(ASToraclerman node, Object data) {

      // Casts data to Destination and attaches a fresh OracleRMAN, so earlier settings are not
      // reused.
      Destination dest = (Destination)data;
      OracleRMAN rman = new OracleRMAN();
      dest.setOraclerman(rman);

      // Children receive the OracleRMAN, which every rman_ handler below casts back.
      return node.childrenAccept(this, rman);
   }

   public Object visit(ASToraclermanoptions node, Object data) {
      // Pass-through that keeps the OracleRMAN as context.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTrman_usermancat node, Object data) {

      // Sets the catalog flag and then visits its children. The catalog name, user and password
      // handlers below receive the same OracleRMAN.
      OracleRMAN rman = (OracleRMAN)data;
      rman.setUsermancat(Boolean.TRUE);
      return node.childrenAccept(this, rman);
   }

   public Object visit(ASTrman_catdbname node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Catalog database name, stored as the raw string.
      rman.setRman_catdbname((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTrman_catuser node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Catalog user, stored as given.
      rman.setRman_catuser((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTrman_catpassword node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Catalog password, stored as given without checks.
      rman.setRman_catpassword((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTrman_putonline node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Presence-only flag on the OracleRMAN.
      rman.setPutonline(Boolean.TRUE);
      return null;
   }

   public Object visit(ASToracle_controlfile node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Flag on the OracleRMAN. It is a different field from the controlfile flag on the Oracle
      // context.
      rman.setOracle_controlfile(Boolean.TRUE);
      return null;
   }

   public Object visit(ASTrman_listbakset node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Presence-only flag.
      rman.setListbakset(Boolean.TRUE);
      return null;
   }

   public Object visit(ASTrman_archlogsel node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Sets al_none as the default before visiting children. A selection child such as altime,
      // allogseq, alscn, alpattern or alall then sets its own token. With no such child, al_none
      // is the only value passed.
      rman.setRman_archlogsel("al_none");

      return node.childrenAccept(this, data);
   }

   public Object visit(ASTrman_script node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // The script value is stored as the raw string.
      rman.setRman_script((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTrman_numofchannels node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // The channel count is kept as a string; no numeric parsing happens here.
      rman.setRman_numofchannels((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTrman_blocksize node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // The block size is also stored unparsed.
      rman.setRman_blocksize((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTrman_baksetnum node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // The backup set number is stored as a string.
      rman.setRman_baksetnum((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTrman_restoremethod node, Object data) {
      // The cast throws ClassCastException early if the context is not an OracleRMAN. Otherwise
      // the method children run with the same object.
      OracleRMAN rman = (OracleRMAN)data;
      return node.childrenAccept(this, rman);
   }

   public Object visit(ASTrman_recoverytype node, Object data) {
      // Pass-through for the recovery-type children, which set their own type tokens.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTrman_archsel_althread node, Object data) {

      OracleRMAN rman = (OracleRMAN)data;
      // Records the thread without changing the selection mode, so the value pairs with whichever
      // archsel token another node set.
      rman.setRman_althread((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTrman_archsel_altime node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Sets the mode first and then visits the children, so alfromtime and aluntiltime fill in
      // the range for the al_time selection.
      rman.setRman_archlogsel("al_time");

      return node.childrenAccept(this, data);
   }

   public Object visit(ASTrman_archsel_none node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Sets the same al_none token that rman_archlogsel uses as its default.
      rman.setRman_archlogsel("al_none");
      return null;
   }

   public Object visit(ASTrman_archsel_allogseq node, Object data) {

      OracleRMAN rman = (OracleRMAN)data;
      // Mode al_logseq first; the alfromlogseq and aluntillogseq children then supply the range.
      rman.setRman_archlogsel("al_logseq");

      return node.childrenAccept(this, data);
   }

   public Object visit(ASTrman_archsel_alscn node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Mode al_scn, then the alfromscn and aluntilscn children.
      rman.setRman_archlogsel("al_scn");

      return node.childrenAccept(this, data);
   }

   public Object visit(ASTrman_archsel_alpattern node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Mode al_pattern, then the alpattern child supplies the pattern string.
      rman.setRman_archlogsel("al_pattern");

      return node.childrenAccept(this, data);
   }

   public Object visit(ASTrman_alfromlogseq node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Range values are kept as raw strings. This visitor never compares or parses the from and
      // until bounds.
      rman.setRman_alfromlogseq((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTrman_alpattern node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // The pattern is stored exactly as parsed.
      rman.setRman_alpattern((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTrman_aluntillogseq node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Upper bound of the sequence range, stored unparsed.
      rman.setRman_aluntillogseq((String)node.getSymbol().getValue());
      return null;

   }

   public Object visit(ASTrman_alfromscn node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Lower bound, as a raw string.
      rman.setRman_alfromscn((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTrman_aluntilscn node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Upper bound, as a raw string.
      rman.setRman_aluntilscn((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTrman_alfromtime node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // The start time is stored as the symbol string; no date parsing happens here.
      rman.setRman_alfromtime((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTrman_aluntiltime node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // The end time is stored as the symbol string.
      rman.setRman_aluntiltime((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTrman_recoveruntiltime node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Stores only the value and leaves the recovery type alone. By contrast, recoveruntilscn
      // sets its own type token.
      rman.setRman_recoveruntiltime((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTrman_recoveruntilseq node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Value only; the recovery type is set by the untillogseq handler, not here.
      rman.setRman_recoveruntilseq((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTrman_recoveruntilscn node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Sets the type token rec_untilscn along with the value, so this node does not rely on a
      // parent recovery-type handler.
      rman.setRman_recoverytype("rec_untilscn");
      rman.setRman_recoveruntilscn((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTrman_recthread node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // The thread value is stored as a string.
      rman.setRman_recthread((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTrman_baktag node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Tag string for the rm_tag restore method.
      rman.setRman_baktag((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTrman_restoretime node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Restore time string for the rm_time restore method.
      rman.setRman_restoretime((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASToraclerman_dbname node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Sets the database name on the OracleRMAN, separate from the Oracle and Oracle8 contexts.
      rman.setDbname((String)node.getSymbol().getValue());

      return null;
   }

   public Object visit(ASToraclerman_tablespaces node, Object data) {
      // Keeps the OracleRMAN as context for the individual tablespace children.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASToraclerman_tablespace node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Each tablespace node appends one name, in tree order.
      rman.getTablespaces().add((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTrman_restoremethod_lastbackup node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // No children are visited, since this restore method takes no value.
      rman.setRman_restoremethod("rm_lastbackup");
      return null;

   }

   public Object visit(ASTrman_restoremethod_time node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Sets the method before the children run, so the rman_restoretime child supplies the time
      // for it.
      rman.setRman_restoremethod("rm_time");

      return node.childrenAccept(this, data);
   }

   public Object visit(ASTrman_restoremethod_tag node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Same order as the time method: the token first, then the rman_baktag child.
      rman.setRman_restoremethod("rm_tag");

      return node.childrenAccept(this, data);
   }

   public Object visit(ASTrman_recoverytype_noref node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Sets the rec_norec token; no value follows.
      rman.setRman_recoverytype("rec_norec");
      return null;
   }

   public Object visit(ASTrman_recoverytype_untillogseq node, Object data) {

      OracleRMAN rman = (OracleRMAN)data;
      // Sets the type, then the children supply the sequence through rman_recoveruntilseq.
      rman.setRman_recoverytype("rec_untillogseq");

      return node.childrenAccept(this, data);
   }

   public Object visit(ASTrman_recoverytype_untiltime node, Object data) {

      OracleRMAN rman = (OracleRMAN)data;
      // Sets the type, then the children supply the time through rman_recoveruntiltime.
      rman.setRman_recoverytype("rec_untiltime");

      return node.childrenAccept(this, data);
   }

   public Object visit(ASTat node, Object data) {
      // The time is stored as the raw string and is not parsed or validated here.
      options.setAt((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTon node, Object data) {
      // The date is stored as given, like at.
      options.setOn((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASThold node, Object data) {
      // Presence-only flag on options.
      options.setHold(true);
      return data;
   }

   public Object visit(ASTrunjobnow node, Object data) {
      // Presence-only flag; the node's symbol is not read.
      options.setRunjobnow(Boolean.TRUE);
      return data;
   }

   public Object visit(ASTdescription node, Object data) {
      // The job description is stored as given.
      options.setDescription((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTsavescript_option node, Object data) {
      // The script path is stored as the raw symbol string.
      options.setSavescript((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTvirus node, Object data) {
      // Stores the virus option value and then visits the children, so scanarchive beneath it can
      // add its flag.
      options.setVirus((String)node.getSymbol().getValue());
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTvirus_scanarchive node, Object data) {
      // Writes to options directly, whatever the context is.
      options.setVirus_scanarchive(Boolean.TRUE);
      return null;
   }

   public Object visit(ASTfiltertype node, Object data) {
      FilterOption filter = (FilterOption)data;
      // Expects the FilterOption created by the filter handler; the type is stored as a string.
      filter.setFiltertype((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTfilepattern node, Object data) {
      FilterOption filter = (FilterOption)data;

      // A new FilePattern is appended for each pattern node, so one filter can hold several
      // patterns in tree order.
      FilePattern pattern = new FilePattern();
      filter.getFilterPatterns().add(pattern);

      // The content and type children fill in this FilePattern.
      return node.childrenAccept(this, pattern);
   }

   public Object visit(ASTfilepatterncontent node, Object data) {
      FilePattern pattern = (FilePattern)data;
      // The pattern text is stored as given, without wildcard processing here.
      pattern.setContent((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTfilepatterntype node, Object data) {
      FilePattern pattern = (FilePattern)data;
      // The pattern type is kept as the raw symbol string.
      pattern.setType((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTfileattribute node, Object data) {
      FilterOption filter = (FilterOption)data;
      // Each attribute node appends one string to the filter's attribute list.
      filter.getFilterAttributes().add((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTfiledate node, Object data) {
      FilterOption filter = (FilterOption)data;

      // A new DatePattern per filedate node, appended before its children fill it in.
      DatePattern pattern = new DatePattern();
      filter.getFilterDates().add(pattern);
      return node.childrenAccept(this, pattern);
   }

   public Object visit(ASTfiledateon node, Object data) {
      // Pass-through; the onorbefore and onorafter children set the condition.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTonorbefore node, Object data) {
      DatePattern pattern = (DatePattern)data;
      // Sets the condition token, then visits the children, which supply the time attribute and
      // date.
      pattern.setCondition("onorbefore");
      return node.childrenAccept(this, pattern);
   }

   public Object visit(ASTonorafter node, Object data) {
      DatePattern pattern = (DatePattern)data;
      // Same as onorbefore, with the onorafter token.
      pattern.setCondition("onorafter");
      return node.childrenAccept(this, pattern);
   }

   public Object visit(ASTfiletimeattribute node, Object data) {
      DatePattern pattern = (DatePattern)data;
      // The date type is taken from the symbol; its children then continue on the same
      // DatePattern.
      pattern.setType((String)node.getSymbol().getValue());
      return node.childrenAccept(this, pattern);
   }

   public Object visit(ASTtimebefore node, Object data) {
      DatePattern pattern = (DatePattern)data;
      // The date is stored as a string, without date parsing.
      pattern.setTimebefore((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTtimeafter node, Object data) {
      DatePattern pattern = (DatePattern)data;
      // The date is stored as a string, like timebefore.
      pattern.setTimeafter((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTfiledatebetween node, Object data) {
      DatePattern pattern = (DatePattern)data;
      // Condition between; the children supply both bounds through timeafter and timebefore.
      pattern.setCondition("between");
      return node.childrenAccept(this, pattern);
   }

   public Object visit(ASTfiledatewithin node, Object data) {
      DatePattern pattern = (DatePattern)data;
      // Condition within; the children supply a count and a unit.
      pattern.setCondition("within");
      return node.childrenAccept(this, pattern);
   }

   public Object visit(ASTdays node, Object data) {
      DatePattern pattern = (DatePattern)data;
      // The unit token days, used with count under within.
      pattern.setUnit("days");
      return null;
   }

   public Object visit(ASTmonths node, Object data) {
      DatePattern pattern = (DatePattern)data;
      // The unit token months.
      pattern.setUnit("months");
      return null;
   }

   public Object visit(ASTyears node, Object data) {
      DatePattern pattern = (DatePattern)data;
      // The unit token years.
      pattern.setUnit("years");
      return null;
   }

   public Object visit(ASTcount node, Object data) {
      DatePattern pattern = (DatePattern)data;
      // Parsed with new Integer. For example, 7 becomes 7, while a non-numeric value throws
      // NumberFormatException.
      String count = (String)node.getSymbol().getValue();
      pattern.setCount(new Integer(count));
      return null;
   }

   public Object visit(ASTsessionpw node, Object data) {

      // Appends to options' session password list and ignores data. Each occurrence adds one entry
      // in tree order.
      options.getSessionPwds().add((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTdelimoption node, Object data) {
      // The delimiter is stored as given.
      options.setDelim((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTfilesystemlistoption node, Object data) {
      // The file-system list value is stored as a raw string.
      options.setFilesystemlist((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTlogfile node, Object data) {
      // Passes options as the children's context instead of the incoming data. logfilter writes to
      // the options field anyway, so both point to the same object after ASTStart.
      return node.childrenAccept(this, options);
   }


   public Object visit(ASTlogfilter node, Object data) {
      // The log filter string is stored on options.
      options.setLogfilter((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTsnmp node, Object data) {
      // Presence-only switch.
      options.setSnmpOn(true);
      return null;
   }

   public Object visit(ASTtng node, Object data) {
      // Presence-only switch.
      options.setTngOn(true);
      return null;
   }

   public Object visit(ASTemail node, Object data) {
      // The address string is stored as given, with no format check here.
      options.setEmail((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTprinter node, Object data) {
      // The printer name is stored as given.
      options.setPrinter((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTJobStatusOption node, Object data) {
      // Presence-only switch asking to wait for the job status.
      options.setWaitForJobStatus(Boolean.TRUE);
      return null;
   }


   public Object visit(ASTusage node, Object data) {
      // The usage value is stored as the raw string.
      options.setUsage((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASToraclemultistream node, Object data) {
      // Presence-only flag on the Oracle context.
      Oracle oracle = (Oracle)data;
      oracle.setMultistream(Boolean.TRUE);
      return data;
   }

   public Object visit(ASToraclerecover node, Object data) {
      // Presence-only flag on the Oracle context.
      Oracle oracle = (Oracle)data;
      oracle.setRecover(Boolean.TRUE);
      return null;
   }

   public Object visit(ASTdismountdb node, Object data) {
      Exchange exchange = (Exchange)data;
      // dismountdb and exdb_dismountdb set the same Exchange flag, so either node has the same
      // effect.
      exchange.setExdb_Dismountdb(true);
      return data;
   }

   public Object visit(ASTexdb_dismountdb node, Object data) {
      Exchange exchange = (Exchange)data;
      // Same flag as dismountdb.
      exchange.setExdb_Dismountdb(true);
      return data;
   }

   public Object visit(ASTexdb_allow_db_overwritten node, Object data) {
      Exchange exchange = (Exchange)data;
      // Presence-only Exchange flag.
      exchange.setExdb_Allow_db_overwritten(true);
      return data;
   }

   public Object visit(ASTexdb_resautopack node, Object data) {
      Exchange exchange = (Exchange)data;
      // Presence-only Exchange flag.
      exchange.setExdb_Resautopack(true);
      return data;
   }

   public Object visit(ASTexdb_apply_logs node, Object data) {
      Exchange exchange = (Exchange)data;
      // Presence-only Exchange flag.
      exchange.setExdb_Apply_logs(true);
      return data;
   }

   public Object visit(ASTexdb_mount_db node, Object data) {
      Exchange exchange = (Exchange)data;
      // Presence-only Exchange flag.
      exchange.setExdb_Mount_db(true);
      return data;
   }

   public Object visit(ASTexdb_wait_for_db_commit node, Object data) {
      Exchange exchange = (Exchange)data;
      // Presence-only Exchange flag.
      exchange.setExdb_Wait_for_db_commit(true);
      return data;
   }

   public Object visit(ASTexdb_temp_location node, Object data) {
      Exchange exchange = (Exchange)data;
      // The only exdb_ option with a value; the temporary log location is stored as a string.
      exchange.setExdb_Temp_location_for_log((String)node.getSymbol().getValue());
      return data;
   }


   public Object visit(ASTexdb_rest_orig_sg node, Object data) {
      Exchange exchange = (Exchange)data;
      // Storage-group choice flags are separate fields. This handler does not clear
      // rest_recovery_sg, rest_create_sg or rest_create_rsg.
      exchange.setExdb_Rest_orig_sg(true);
      return data;
   }

   public Object visit(ASTexdb_rest_recovery_sg node, Object data) {
      Exchange exchange = (Exchange)data;
      // Independent flag; setting it leaves the other storage-group flags untouched here.
      exchange.setExdb_Rest_recovery_sg(true);
      return data;
   }

   public Object visit(ASTexdb_rest_create_sg node, Object data) {
      Exchange exchange = (Exchange)data;
      // Independent flag on the Exchange.
      exchange.setExdb_Rest_create_sg(true);
      return data;
   }

   public Object visit(ASTexdb_rest_create_rsg node, Object data) {
      Exchange exchange = (Exchange)data;
      // Independent flag on the Exchange.
      exchange.setExdb_Rest_create_rsg(true);
      return data;
   }

   public Object visit(ASTexdb_lastset node, Object data) {
      Exchange exchange = (Exchange)data;
      // Presence-only Exchange flag.
      exchange.setExdb_Lastset(true);
      return data;
   }

   public Object visit(ASTARCDBOption node, Object data) {
      // Pass-through for the database-update options below.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTnodbupdate node, Object data) {
      // Sets the flag and still visits the children, unlike partialdbupdate.
      options.setNodbupdate(Boolean.TRUE);
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTpartialdbupdate node, Object data) {
      // Flag only; no children are visited.
      options.setPartialdbupdate(Boolean.TRUE);

      return null;
   }

   public Object visit(ASTrestartdb node, Object data) {
      // Flag only.
      options.setRestartdb(Boolean.TRUE);
      return null;
   }

   public Object visit(ASTstopdb node, Object data) {
      // Sets the flag, then visits the children with the same context.
      options.setStopdb(Boolean.TRUE);
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTwansync_continue node, Object data) {
      // Presence-only switch on options.
      options.setWansync_continue(Boolean.TRUE);
      return null;
   }

   public Object visit(ASTsqlserver node, Object data) {

      // Casts data to Destination and builds a new SQLServer marked as a push agent.
      Destination dest = (Destination)data;
      SQLServer sql = new SQLServer();
      sql.setPushAgent(true);
      dest.setSql(sql);
      // Children receive the Destination, not the SQLServer. Handlers that need the SQLServer get
      // it back through getSql(), and the else-options node switches the context to it.
      return node.childrenAccept(this, dest);
   }

   public Object visit(ASTsqlinstance node, Object data) {
      // The context here is the Destination, so the SQLServer is fetched from its sql slot. This
      // relies on a SQL node having attached one first.
      SQLServer sql = ((Destination)data).getSql();
      sql.setInstance((String)node.getSymbol().getValue());
      return data;
   }


   public Object visit(ASTsql_dbname node, Object data) {
      // Same lookup through the Destination's sql slot; the name is stored as given.
      SQLServer sql = ((Destination)data).getSql();
      sql.setDatabaseName((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTsqloptions node, Object data) {
      // Pass-through that keeps the Destination as context.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTsql_filegroup node, Object data) {

      // Casts data to SQLServer, so the context must already be the SQLServer, as the else-options
      // and completion-state handlers pass it.
      SQLServer sql = (SQLServer)data;

      String fileGroupName = (String)node.getSymbol().getValue();
      // Looks up an existing group by name. Repeating a group name therefore reuses the same
      // FileGroup instead of creating a second one.
      SQLServer.FileGroup fileGroup = (SQLServer.FileGroup)sql.getGroupSet().get(fileGroupName);

      // A group is created and registered only when the name is absent. For example, filegroup FG1
      // with files a, and later filegroup FG1 with files b, give one FG1 group holding both a and
      // b.
      if (fileGroup == null) {
         fileGroup = sql.newFileGroup();
         fileGroup.setFileGroupName((String)node.getSymbol().getValue());

         sql.setGroupSet(fileGroupName, fileGroup);
      }

      // The sql_files children receive the FileGroup, which is why sql_files casts data to
      // SQLServer.FileGroup.
      return node.childrenAccept(this, fileGroup);
   }

   public Object visit(ASTsql_stopat node, Object data) {
      // Pass-through; the time and mark children set the point-in-time method.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTsql_no_recovery node, Object data) {
      // Records nothing and does not descend into children.
      return null;
   }

   public Object visit(ASTsql_readonly_recover node, Object data) {
      // Records nothing and does not descend into children.
      return null;
   }

   public Object visit(ASTsql_dbcc node, Object data) {
      // Pass-through for the dbcc_before and dbcc_after flag children.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTsql_restrict_access node, Object data) {

      SQLServer sql = (SQLServer)data;
      // Presence-only flag on the SQLServer context.
      sql.setRestrict_access(true);
      return data;
   }

   public Object visit(ASTsql_keep_replication node, Object data) {
      SQLServer sql = (SQLServer)data;
      // Presence-only flag on the SQLServer context.
      sql.setKeep_replication(true);
      return data;
   }

   public Object visit(ASTsql_forcenp node, Object data) {
      SQLServer sql = (SQLServer)data;
      // Sets the flag and then visits its children with the same SQLServer.
      sql.setForceRestoreNP(true);
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTsql_continue_after_checksum_failed node, Object data) {
      SQLServer sql = (SQLServer)data;
      // Uses Boolean.TRUE, while the neighbouring SQL flags pass primitive true; either way the
      // flag is set.
      sql.setContinueAfterCheckSumFailed(Boolean.TRUE);
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTsql_auto_sel node, Object data) {
      // Records nothing. The only auto-selection change in this visitor is the false set by
      // sql_auto_off.
      return null;
   }

   public Object visit(ASTphysical_only node, Object data) {
      SQLServer sql = (SQLServer)data;
      // Presence-only flag on the SQLServer context.
      sql.setPhysical_only(true);
      return data;
   }

   public Object visit(ASTno_indexes node, Object data) {
      SQLServer sql = (SQLServer)data;
      // Presence-only flag on the SQLServer context.
      sql.setNo_indexes(true);
      return data;
   }

   public Object visit(ASTvss node, Object data) {
      // Goes straight to options' Destination and ignores the context.
      options.getDestination().setVss(true);
      return data;
   }

   public Object visit(ASTvss_auth node, Object data) {

      // Same target as vss, with an independent field.
      options.getDestination().setVssAuth(true);
      return data;
   }

   public Object visit(ASTnoequivcreation node, Object data) {

      // Presence-only switch on options.
      options.setNoequivcreation(Boolean.TRUE);
      return data;
   }

   public Object visit(ASTfindfile node, Object data) {
      // Requires the RestoreOptions itself as data. The file name to search goes into its
      // InfoOption, which then becomes the context for the search modifiers.
      RestoreOptions restOptions = (RestoreOptions)data;
      InfoOption infoOption = restOptions.getInfoOption();

      String file_name = (String)node.getSymbol().getValue();
      infoOption.setFindfile(file_name);

      return node.childrenAccept(this, infoOption);
   }

   public Object visit(ASTfindfile_diroption node, Object data) {
      InfoOption infoOption = (InfoOption)data;
      String dir_opt = (String)node.getSymbol().getValue();

      // Only the two exact tokens are recognised, and the match is case-sensitive. Any other value
      // leaves inclsubdir untouched.
      if (dir_opt.equals("inclsubdir")) {
         infoOption.setInclsubdir(Boolean.TRUE);
      } else if (dir_opt.equals("noinclsubdir")) {
         infoOption.setInclsubdir(Boolean.FALSE);
      }

      return infoOption;
   }

   public Object visit(ASTfindfile_caseoption node, Object data) {

      InfoOption infoOption = (InfoOption)data;
      String case_opt = (String)node.getSymbol().getValue();

      // A null or unknown value leaves ignorecase as it was. This InfoOption field is the same one
      // version_caseoption writes.
      if (case_opt != null) {

         if (case_opt.equals("ignorecase")) {
            infoOption.setIgnorecase(Boolean.TRUE);
         } else if (case_opt.equals("casesensitive")) {
            infoOption.setIgnorecase(Boolean.FALSE);
         }
      }
      return infoOption;
   }

   public Object visit(ASTfindfileoption node, Object data) {
      // Pass-through that keeps the InfoOption as context.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTfindfile_within node, Object data) {

      InfoOption info = (InfoOption)data;

      // Stores the within value, then visits the children so findfile_within_unit can set the unit
      // for it.
      info.setWithin((String)node.getSymbol().getValue());
      return node.childrenAccept(this, data);

   }

   public Object visit(ASTfindfile_within_unit node, Object data) {
      InfoOption info = (InfoOption)data;
      // The unit is stored as the raw string.
      info.setUnit((String)node.getSymbol().getValue());
      return data;

   }

   public Object visit(ASTfindfile_output node, Object data) {
      InfoOption info = (InfoOption)data;
      // The output path is stored as given.
      info.setOutputFilePath((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTfindfile_filename node, Object data) {

      InfoOption info = (InfoOption)data;
      // Switches the search into multi-file mode before the findfile_filenames children append
      // names.
      info.setFindMuliFilesFlag(true);

      return node.childrenAccept(this, data);
   }

   public Object visit(ASTfindfile_filenames node, Object data) {

      InfoOption info = (InfoOption)data;
      String fileName = (String)node.getSymbol().getValue();

      // Each name is appended in tree order; duplicates are kept.
      info.getFileList().add(fileName);

      return null;
   }


   public Object visit(ASTagentname node, Object data) {
      InfoOption infoOption = (InfoOption)data;
      // The agent name is set on the InfoOption context.
      infoOption.setAgentName((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTpathname node, Object data) {
      InfoOption infoOption = (InfoOption)data;
      // The search path is stored as the raw string.
      infoOption.setFindfile_Path((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTany node, Object data) {
      InfoOption infoOption = (InfoOption)data;
      // Presence-only flag on the InfoOption.
      infoOption.setAny(true);
      return data;
   }

   public Object visit(ASTdateoption node, Object data) {
      InfoOption infoOption = (InfoOption)data;
      // The date and time are kept as the symbol string.
      infoOption.setDatetime((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTtoday node, Object data) {
      InfoOption infoOption = (InfoOption)data;
      // Presence-only flag on the InfoOption.
      infoOption.setToday(true);
      return data;
   }

   public Object visit(ASTlistgroups node, Object data) {

      // Uses the options field rather than data, and does not descend.
      InfoOption info = options.getInfoOption();
      info.setListgroups(Boolean.TRUE);
      return data;
   }

   public Object visit(ASTlisttapes node, Object data) {
      // This local shadows the options field with the data argument. The two refer to the same
      // object only when data is the RestoreOptions that ASTStart stored.
      RestoreOptions options = (RestoreOptions)data;
      InfoOption info = options.getInfoOption();
      info.setListtapes(Boolean.TRUE);
      return data;
   }

   public Object visit(ASTlistsessions node, Object data) {

      InfoOption info = options.getInfoOption();
      info.setListsessions(Boolean.TRUE);
      // Raises the flag, then passes the InfoOption so the tapename and tapeid children can narrow
      // the listing.
      return node.childrenAccept(this, info);
   }

   public Object visit(ASTtapename node, Object data) {
      InfoOption infoOption = (InfoOption)data;
      // The tape name is stored on the InfoOption.
      infoOption.setTapename((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTtapeid node, Object data) {
      InfoOption infoOption = (InfoOption)data;
      // The tape ID is stored on the InfoOption, separate from tapename.
      infoOption.setTapeid((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTversion node, Object data) {

      // Uses the InfoOption from options and passes it to the version modifiers below.
      InfoOption info = options.getInfoOption();
      info.setVersion(Boolean.TRUE);
      return node.childrenAccept(this, info);
   }

   public Object visit(ASTversion_caseoption node, Object data) {

      InfoOption infoOption = (InfoOption)data;
      String case_opt = (String)node.getSymbol().getValue();

      // Same rule as findfile_caseoption: null or unknown values change nothing, and the flag is
      // shared with that handler.
      if (case_opt != null) {

         if (case_opt.equals("ignorecase")) {
            infoOption.setIgnorecase(Boolean.TRUE);
         } else if (case_opt.equals("casesensitive")) {
            infoOption.setIgnorecase(Boolean.FALSE);
         }
      }
      return infoOption;
   }

   public Object visit(ASTnumberofversions node, Object data) {
      InfoOption info = (InfoOption)data;
      // The count is kept as a string, unlike the Integer-parsed counts elsewhere.
      info.setNumberofversions((String)node.getSymbol().getValue());
      return null;

   }

   public Object visit(ASTversion_hostname node, Object data) {
      InfoOption info = (InfoOption)data;
      // The host name is stored on the InfoOption.
      info.setHostname((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTversion_path node, Object data) {

      InfoOption info = (InfoOption)data;
      // The path is stored as the raw string.
      info.setVersion_path((String)node.getSymbol().getValue());
      return data;
   }

   public Object visit(ASTlotus node, Object data) {

      // Uses options' Destination rather than data, so this works without a Destination context.
      Destination dest = options.getDestination();
      Lotus lotus = new Lotus();

      // The instance name is optional. A Lotus object is attached even when the node has no
      // symbol.
      if (node != null) {
         if (node.getSymbol() != null)
            lotus.setInstanceName((String)node.getSymbol().getValue());
      }
      dest.setLotus(lotus);
      return node.childrenAccept(this, lotus);
   }

   public Object visit(ASTlotus_options node, Object data) {

      // Pass-through that keeps the Lotus context.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTlotus_shmemkey node, Object data) {
      Lotus lotus = (Lotus)data;
      // The value is stored as a string; no numeric parsing happens here.
      lotus.setLotus_shmemkey((String)node.getSymbol().getValue());
      return lotus;
   }

   public Object visit(ASTlotus_bid node, Object data) {
      Lotus lotus = (Lotus)data;
      // The value is stored as a string.
      lotus.setLotus_bid((String)node.getSymbol().getValue());
      return lotus;
   }

   public Object visit(ASTlotus_recovery node, Object data) {
      Lotus lotus = (Lotus)data;
      // Sets the flag, then visits the children with the same Lotus.
      lotus.setRecovery(true);
      return node.childrenAccept(this, lotus);
   }

   public Object visit(ASTlotus_point_in_time node, Object data) {

      Lotus lotus = (Lotus)data;
      // Sets the flag, then the lotus_date and lotus_time children supply the moment.
      lotus.setPoint_in_time(true);
      return node.childrenAccept(this, lotus);
   }

   public Object visit(ASTlotus_date node, Object data) {
      Lotus lotus = (Lotus)data;
      // The date is stored unparsed.
      lotus.setDate((String)node.getSymbol().getValue());
      return lotus;
   }

   public Object visit(ASTlotus_time node, Object data) {
      Lotus lotus = (Lotus)data;
      // The time is stored unparsed.
      lotus.setTime((String)node.getSymbol().getValue());
      return lotus;
   }

   public Object visit(ASTsap node, Object data) {
      // Casts data to Destination and creates a new SAP object.
      Destination dest = (Destination)data;
      SAP sap = new SAP();

      // Unlike informix and lotus, the symbol is read without a null check, so a sap node must
      // carry an instance value.
      sap.setInstance((String)node.getSymbol().getValue());
      dest.setSap(sap);

      return node.childrenAccept(this, sap);
   }

   public Object visit(ASTsap_shmemkey node, Object data) {
      SAP sap = (SAP)data;
      // The value is stored as a string on the SAP context.
      sap.setShmemkey((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTsap_bid node, Object data) {
      SAP sap = (SAP)data;
      // The value is stored as a string.
      sap.setBid((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTsap_sid node, Object data) {
      SAP sap = (SAP)data;
      // The value is stored as a string.
      sap.setSid((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASToracle8 node, Object data) {
      // Casts data to Destination. The new Oracle8 replaces nothing in the separate Oracle slot,
      // since it goes through setOracle8.
      Destination dest = (Destination)data;
      Oracle8 oracle8 = new Oracle8();
      dest.setOracle8(oracle8);

      return node.childrenAccept(this, oracle8);
   }

   public Object visit(ASToracle8_datafiles node, Object data) {
      Oracle8 oracle8 = (Oracle8)data;
      // Each datafiles node appends one entry in tree order.
      oracle8.getDbfiles().add((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASToracle8_dbname node, Object data) {
      Oracle8 oracle8 = (Oracle8)data;
      // Sets the database name on the Oracle8 context.
      oracle8.setDbname((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASToracle8options node, Object data) {
      // Pass-through that keeps the Oracle8 context.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASToracle8overwritelog node, Object data) {
      Oracle8 oracle8 = (Oracle8)data;
      // Presence-only flag on the Oracle8.
      oracle8.setOverwritelog(Boolean.TRUE);
      return null;
   }

   public Object visit(ASTsql_files node, Object data) {
      // The context is the FileGroup handed down by sql_filegroup or sql_pull_filegroup. Each
      // value is added to that group's file collection.
      SQLServer.FileGroup fileGroup = (SQLServer.FileGroup)data;
      fileGroup.getFileSet().add((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTsql_time node, Object data) {

      // Sets both the AT_TIME method and the datetime in one step.
      SQLServer sql = (SQLServer)data;
      sql.setMethodOfLogPointInTimeRestore("AT_TIME");
      sql.setAtDatetime((String)node.getSymbol().getValue());
      return null;

   }

   public Object visit(ASTsql_after node, Object data) {

      // Stores only the datetime and leaves the point-in-time method alone. Under sql_at_mark or
      // sql_before_mark, the method those set beforehand is kept.
      SQLServer sql = (SQLServer)data;
      sql.setAtDatetime((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTsql_at_mark node, Object data) {

      SQLServer sql = (SQLServer)data;
      // The method and mark name are set before the children run, so a sql_after child keeps
      // AT_MARK and only adds the time.
      sql.setMethodOfLogPointInTimeRestore("AT_MARK");
      sql.setMarkName((String)node.getSymbol().getValue());

      return node.childrenAccept(this, sql);
   }

   public Object visit(ASTsql_before_mark node, Object data) {

      SQLServer sql = (SQLServer)data;
      // Same order as sql_at_mark, with the BEFORE_MARK method.
      sql.setMethodOfLogPointInTimeRestore("BEFORE_MARK");
      sql.setMarkName((String)node.getSymbol().getValue());

      return node.childrenAccept(this, sql);
   }

   public Object visit(ASTsql_on node, Object data) {
      // Records nothing.
      return null;
   }

   public Object visit(ASTsql_off node, Object data) {
      // Records nothing.
      return null;
   }


   public Object visit(ASTsql_move node, Object data) {
      // Records nothing and does not descend.
      return null;
   }

   public Object visit(ASTsql_move_filegroup node, Object data) {
      // Records nothing and does not descend.
      return null;
   }


   public Object visit(ASTsql_move_file node, Object data) {
      // Records nothing and does not descend.
      return null;
   }


   public Object visit(ASTsql_move_newLocation node, Object data) {
      // Records nothing and does not descend.
      return null;
   }

   public Object visit(ASTScheduleOption node, Object data) {
      // Switches the context to options' CLISchedule, so repeat and the interval children write to
      // the schedule held by options.
      CLISchedule schedule = options.getSchedule();
      return node.childrenAccept(this, schedule);
   }


   public Object visit(ASTrepeat node, Object data) {
      // Pass-through that keeps the CLISchedule context.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTmonths_repeat node, Object data) {

      CLISchedule schedule = (CLISchedule)data;
      String months = (String)node.getSymbol().getValue();
      // Parsed with new Integer. For example, 2 becomes 2, while a non-numeric value throws
      // NumberFormatException.
      schedule.setMonths(new Integer(months));

      return null;
   }

   public Object visit(ASTdays_repeat node, Object data) {
      CLISchedule schedule = (CLISchedule)data;
      String days = (String)node.getSymbol().getValue();
      // Parsed the same way as months.
      schedule.setDays(new Integer(days));

      return null;
   }

   public Object visit(ASThours_repeat node, Object data) {
      CLISchedule schedule = (CLISchedule)data;
      String hours = (String)node.getSymbol().getValue();
      // Integer parse as above.
      schedule.setHours(new Integer(hours));

      return null;
   }

   public Object visit(ASTminutes_repeat node, Object data) {
      CLISchedule schedule = (CLISchedule)data;
      String minutes = (String)node.getSymbol().getValue();
      // Integer parse as above.
      schedule.setMinutes(new Integer(minutes));

      return null;
   }

   public Object visit(ASTexcludeday node, Object data) {

      CLISchedule schedule = (CLISchedule)data;

      // Unlike the other handlers, this reads the node's whole symbol list, so one excludeday node
      // can name several days. An empty list adds nothing.
      List symbols = node.getSymbolList();

      for (int i = 0; i < symbols.size(); i++) {
         ISymbol symbol = (ISymbol)symbols.get(i);
         String skipWeekDay = (String)symbol.getValue();
         // Each symbol value is appended to skipWeekDays in list order; repeated days are kept.
         schedule.getSkipWeekDays().add(skipWeekDay);
      }
      return null;
   }

   public Object visit(ASTsql_recovery_completion_state node, Object data) {
      // The context is the Destination, and the completion-state children write to its sql slot.
      // sqlexpress_recovery_completion_state sends the same children to the sqlexpress slot
      // instead.
      SQLServer sql = ((Destination)data).getSql();
      return node.childrenAccept(this, sql);
   }

   public Object visit(ASTsql_db_op node, Object data) {
      SQLServer sql = (SQLServer)data;
      // db_op, db_noop, db_readonly and db_offline all go through setCompleteState; this one
      // writes db_op.
      sql.setCompleteState("db_op");

      return null;
   }

   public Object visit(ASTsql_db_noop node, Object data) {
      SQLServer sql = (SQLServer)data;
      // Writes db_noop through the shared setter.
      sql.setCompleteState("db_noop");

      return null;
   }

   public Object visit(ASTsql_db_readonly node, Object data) {
      SQLServer sql = (SQLServer)data;
      // Writes db_readonly, then visits the children with the same SQLServer.
      sql.setCompleteState("db_readonly");
      return node.childrenAccept(this, sql);
   }

   public Object visit(ASTsql_partial node, Object data) {
      SQLServer sql = (SQLServer)data;
      // Sets the same partial_restore flag as sql_partial_restore.
      sql.setPartial_restore(true);
      return null;
   }

   public Object visit(ASTsql_move_rule node, Object data) {
      // Pass-through; each rule child creates its own MoveRuleInfo.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTsql_move_rule_db node, Object data) {

      SQLServer sql = (SQLServer)data;

      // Each DB rule is a new MoveRuleInfo. It is registered with addMoveRule before its children
      // fill it in, so several rules accumulate and the children modify the already-registered
      // object.
      SQLServer.MoveRuleInfo rule = sql.newMoveRuleInfo();
      rule.setRuleType("DB");

      sql.addMoveRule(rule);

      return node.childrenAccept(this, rule);
   }

   public Object visit(ASTsql_move_rule_gf node, Object data) {

      SQLServer sql = (SQLServer)data;
      SQLServer.MoveRuleInfo rule = sql.newMoveRuleInfo();
      // Same steps as the DB rule, with type FG.
      rule.setRuleType("FG");

      sql.addMoveRule(rule);

      return node.childrenAccept(this, rule);

   }

   public Object visit(ASTsql_move_rule_gf_gfname node, Object data) {

      SQLServer.MoveRuleInfo rule = (SQLServer.MoveRuleInfo)data;
      // The file group name is set on the rule passed down by the FG rule handler.
      rule.setFilegroup((String)node.getSymbol().getValue());

      return null;

   }

   public Object visit(ASTsql_move_rule_gf_location node, Object data) {

      // Records nothing and does not descend.
      return null;

   }


   public Object visit(ASTsql_move_rule_files node, Object data) {

      SQLServer sql = (SQLServer)data;
      SQLServer.MoveRuleInfo rule = sql.newMoveRuleInfo();
      // Same steps as the DB rule, with type FILES.
      rule.setRuleType("FILES");

      sql.addMoveRule(rule);

      return node.childrenAccept(this, rule);
   }

   public Object visit(ASTsql_move_rule_files_gfname node, Object data) {
      SQLServer.MoveRuleInfo rule = (SQLServer.MoveRuleInfo)data;
      // The group name for a FILES rule is set through the same setFilegroup used by FG rules.
      rule.setFilegroup((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTsql_move_rule_files_filename node, Object data) {

      SQLServer.MoveRuleInfo rule = (SQLServer.MoveRuleInfo)data;
      // The file is stored on the current rule.
      rule.setFile((String)node.getSymbol().getValue());

      return null;
   }


   public Object visit(ASTsql_move_rule_files_location node, Object data) {

      // Records nothing and does not descend.
      return null;

   }

   public Object visit(ASTsql_force_replace_exist node, Object data) {
      SQLServer sql = (SQLServer)data;
      // Presence-only flag on the SQLServer.
      sql.setForce_replace(true);
      return null;
   }

   public Object visit(ASTsqlelseoptions node, Object data) {
      // Turns the Destination context into its SQLServer, so option children such as filegroup,
      // move rules and dbcc flags can cast data to SQLServer.
      SQLServer sql = ((Destination)data).getSql();
      return node.childrenAccept(this, sql);
   }

   public Object visit(ASTsql_auto_off node, Object data) {
      SQLServer sql = (SQLServer)data;
      // The only handler here that sets auto selection, and it sets it to false.
      sql.setAutoSelecton(false);
      return null;
   }

   public Object visit(ASTsql_partial_restore node, Object data) {
      SQLServer sql = (SQLServer)data;
      // Same flag as sql_partial.
      sql.setPartial_restore(true);
      return null;
   }

   public Object visit(ASTsql_filegroup_partial node, Object data) {
      // Pass-through that keeps the SQLServer context.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTsql_undo_file node, Object data) {
      SQLServer sql = (SQLServer)data;
      // The undo file path is stored as given.
      sql.setUndoFile((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTsqlserverpull node, Object data) {
      // Casts data to Destination and builds a new SQLServer marked as a pull agent.
      Destination dest = (Destination)data;
      SQLServer sql = new SQLServer();
      sql.setPullAgent(true);
      // Uses the same sql slot as sqlserver and sqlasdb, so each of these nodes hands a new object
      // to setSql.
      dest.setSql(sql);
      return node.childrenAccept(this, dest);
   }

   public Object visit(ASTsqlpulloptions node, Object data) {
      // Pass-through that keeps the Destination.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTsqlpullelseoptions node, Object data) {
      // Switches from the Destination to its sql slot, as sqlelseoptions does.
      SQLServer sql = ((Destination)data).getSql();
      return node.childrenAccept(this, sql);
   }

   public Object visit(ASTsql_pull_filegroup_partial node, Object data) {
      // Pass-through that keeps the SQLServer.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTsql_pull_filegroup node, Object data) {
      SQLServer sql = (SQLServer)data;

      // Same find-or-create by name as sql_filegroup. A repeated group name reuses the existing
      // FileGroup, so files from both occurrences merge.
      String fileGroupName = (String)node.getSymbol().getValue();
      SQLServer.FileGroup fileGroup = (SQLServer.FileGroup)sql.getGroupSet().get(fileGroupName);

      if (fileGroup == null) {
         fileGroup = sql.newFileGroup();
         fileGroup.setFileGroupName((String)node.getSymbol().getValue());

         sql.setGroupSet(fileGroupName, fileGroup);
      }

      return node.childrenAccept(this, fileGroup);
   }

   public Object visit(ASTsql_instance_name node, Object data) {
      // The context must be the Destination, and the instance goes to its sql slot.
      Destination dest = (Destination)data;

      SQLServer sql = dest.getSql();
      sql.setInstance((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTexchange_instance_name node, Object data) {
      // Sets the instance name, then visits the children so exchange_dbname entries go to the same
      // Exchange.
      Exchange exchange = (Exchange)data;
      exchange.setInstanceName((String)node.getSymbol().getValue());
      return node.childrenAccept(this, exchange);
   }

   public Object visit(ASTfilesize node, Object data) {
      // A new SizePattern per filesize node, appended to the filter before its children fill it
      // in.
      FilterOption filter = (FilterOption)data;

      SizePattern pattern = new SizePattern();
      filter.getFilterSize().add(pattern);

      return node.childrenAccept(this, pattern);

   }

   public Object visit(ASTmarkEqual node, Object data) {
      SizePattern pattern = (SizePattern)data;
      // Sets the flag, then the size and unit children follow on the same SizePattern.
      pattern.setEqual(true);
      return node.childrenAccept(this, pattern);
   }

   public Object visit(ASTmarkGreater node, Object data) {
      SizePattern pattern = (SizePattern)data;
      // Independent flag; this handler does not clear equal, less or between.
      pattern.setGreater(true);
      return node.childrenAccept(this, pattern);
   }

   public Object visit(ASTmarkLess node, Object data) {
      SizePattern pattern = (SizePattern)data;
      // Independent flag on the SizePattern.
      pattern.setLess(true);
      return node.childrenAccept(this, pattern);
   }

   public Object visit(ASTmarkBetween node, Object data) {
      SizePattern pattern = (SizePattern)data;
      // Sets the flag. The children can then supply a second bound through filtersize2 and unit2.
      pattern.setBetween(true);
      return node.childrenAccept(this, pattern);
   }

   public Object visit(ASTfiltersize node, Object data) {
      SizePattern pattern = (SizePattern)data;
      // Long.decode accepts decimal, hex and octal. For example, 100 gives 100, 0x400 gives 1024,
      // and a leading zero means octal, so 010 gives 8. A non-numeric value throws
      // NumberFormatException.
      String size = (String)node.getSymbol().getValue();
      pattern.setSize(Long.decode(size));
      return null;
   }

   public Object visit(ASTfiltersize2 node, Object data) {

      SizePattern pattern = (SizePattern)data;
      // Decoded by the same Long.decode rules as the first size.
      String size2 = (String)node.getSymbol().getValue();
      pattern.setSize2(Long.decode(size2));
      return null;
   }

   public Object visit(ASTunit node, Object data) {
      SizePattern pattern = (SizePattern)data;
      // The unit for the first size is stored as a string.
      pattern.setUnit((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTunit2 node, Object data) {
      SizePattern pattern = (SizePattern)data;
      // The unit for the second size is stored as a string.
      pattern.setUnit2((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTexchange_dbname node, Object data) {
      Exchange exchange = (Exchange)data;
      // Each name is appended to the Exchange list in tree order.
      exchange.getDbNameList().add((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASThostip node, Object data) {
      Source source = (Source)data;
      // The context must be a Source, as passed by the source and sourcehostname handlers.
      source.setHostIp((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTsqlexpress node, Object data) {
      Destination dest = (Destination)data;
      // Sets the same two flags as sqlasdb but stores the object in the separate sqlexpress slot.
      SQLServer sql = new SQLServer();
      sql.setPushAgent(true);
      sql.setRestoreASDB(true);
      dest.setSqlexpress(sql);
      // Passes the Destination on; the sqlexpresselseoptions handler then picks the object back
      // out of the sqlexpress slot.
      return node.childrenAccept(this, dest);
   }

   public Object visit(ASTsqlexpressoptions node, Object data) {
      // Pass-through that keeps the Destination.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTsqlexpresselseoptions node, Object data) {
      // Reads the sqlexpress slot, not the sql slot, so shared SQL option handlers below write to
      // this object.
      SQLServer sql = ((Destination)data).getSqlexpress();
      return node.childrenAccept(this, sql);
   }

   public Object visit(ASTuse_asdb_as_orglocation node, Object data) {
      SQLServer sql = (SQLServer)data;
      // Presence-only flag on the SQLServer context.
      sql.setUse_asdb_as_orgloation(true);
      return data;
   }

   public Object visit(ASTrecover_db node, Object data) {
      SQLServer sql = (SQLServer)data;
      // Presence-only flag on the SQLServer context.
      sql.setRecover_db(true);
      return data;
   }

   public Object visit(ASTsqlexpress_recovery_completion_state node, Object data) {
      // Routes the completion-state children to the sqlexpress slot.
      SQLServer sql = ((Destination)data).getSqlexpress();
      return node.childrenAccept(this, sql);
   }

   public Object visit(ASTsql_db_offline node, Object data) {
      SQLServer sql = (SQLServer)data;
      // Writes db_offline through the shared setCompleteState.
      sql.setCompleteState("db_offline");

      return null;
   }

   public Object visit(ASTsqlasdb node, Object data) {
      // Has the same push and restore flags as sqlexpress, but the object goes into the sql slot
      // used by sqlserver and sqlserverpull.
      Destination dest = (Destination)data;
      SQLServer sql = new SQLServer();
      sql.setPushAgent(true);
      sql.setRestoreASDB(true);
      dest.setSql(sql);
      return node.childrenAccept(this, dest);
   }

   public Object visit(ASTsql_page_autorepair node, Object data) {

      // Pass-through for the online and offline repair children.
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTsql_autorepair_online node, Object data) {

      SQLServer sql = (SQLServer)data;
      // Sets the flag and then visits the children with the same SQLServer.
      sql.setAutoRepairOnline(true);
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTsql_autorepair_offline node, Object data) {

      SQLServer sql = (SQLServer)data;
      // Independent field from autorepair online; this handler does not clear it.
      sql.setAutoRepairOffline(true);
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTsql_dbcc_after node, Object data) {

      SQLServer sql = (SQLServer)data;
      // Sets the flag and continues into the children.
      sql.setDbcc_after_res(true);
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTsql_dbcc_before node, Object data) {

      SQLServer sql = (SQLServer)data;
      // Independent field from dbcc_after.
      sql.setDbccBefore(true);
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTsql_db_last_session node, Object data) {

      SQLServer sql = (SQLServer)data;
      // Sets the flag and continues into the children.
      sql.setLastSesson(true);
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTsql_transaction_log node, Object data) {

      SQLServer sql = (SQLServer)data;
      // Sets the flag and continues into the children.
      sql.setTransactionLog(true);
      return node.childrenAccept(this, data);
   }

   public Object visit(ASTsybase_instancename node, Object data) {
      Sybase syb = (Sybase)data;
      // The context must be the Sybase passed down by the sybase handler.
      syb.setInstance((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTsql_move_rule_log node, Object data) {
      SQLServer sql = (SQLServer)data;
      // Same steps as the other rule kinds, with type LOG.
      SQLServer.MoveRuleInfo rule = sql.newMoveRuleInfo();
      rule.setRuleType("LOG");
      sql.addMoveRule(rule);

      return node.childrenAccept(this, rule);
   }

   public Object visit(ASTsql_move_rule_to_drive node, Object data) {

      SQLServer.MoveRuleInfo rule = (SQLServer.MoveRuleInfo)data;
      // The drive is set on the current MoveRuleInfo.
      rule.setDriver((String)node.getSymbol().getValue());

      return null;
   }

   public Object visit(ASTsql_move_rule_to_path node, Object data) {
      SQLServer.MoveRuleInfo rule = (SQLServer.MoveRuleInfo)data;
      // The target path is set on the current rule.
      rule.setTargetPath((String)node.getSymbol().getValue());

      return null;
   }

   public Object visit(ASTsql_move_rule_to_filename node, Object data) {
      SQLServer.MoveRuleInfo rule = (SQLServer.MoveRuleInfo)data;
      // The target file name is set on the current rule.
      rule.setTargetFileName((String)node.getSymbol().getValue());

      return null;
   }

   public Object visit(ASTsql_move_rule_location node, Object data) {
      SQLServer.MoveRuleInfo rule = (SQLServer.MoveRuleInfo)data;
      // The target location is set on the current rule.
      rule.setTargetLocation((String)node.getSymbol().getValue());

      return null;
   }

   public Object visit(ASTrman_archsel_alall node, Object data) {
      OracleRMAN rman = (OracleRMAN)data;
      // Sets the al_all token; no range children are visited.
      rman.setRman_archlogsel("al_all");

      return null;
   }

   public Object visit(ASTrman_rman_recoverytype_untilendoflogs node, Object data) {

      OracleRMAN rman = (OracleRMAN)data;
      // Sets the rec_untilendoflogs token; no value follows.
      rman.setRman_recoverytype("rec_untilendoflogs");

      return null;
   }

   public Object visit(ASTdatamover node, Object data) {
      // Stored on options as the raw string; data is ignored.
      options.setDataMover((String)node.getSymbol().getValue());
      return null;
   }

   public Object visit(ASTalert node, Object data) {
      // The alert configuration name is stored as given on options.
      options.setAlertConfigName((String)node.getSymbol().getValue());
      return null;
   }
}
