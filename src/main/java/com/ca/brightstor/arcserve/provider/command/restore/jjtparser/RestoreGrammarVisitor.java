/*
 * Declares the callbacks for walking the restore command's syntax tree, with one overload for each
 * tree node type. Each overload receives one node of a specific type and a context object chosen
 * by the caller. It returns an Object whose meaning the implementation decides. Nothing here
 * orders the visits or makes a visit go down into child nodes, so an implementation controls both.
 * It can share results across the walk only through the data argument, its return values or its
 * own fields.
 */
package com.ca.brightstor.arcserve.provider.command.restore.jjtparser;

/**
 * The interface declares 332 overloads, one on each even line from 6 to 668. A concrete
 * implementer must define every one of them, or the class must be abstract. Adding a node type
 * means adding an overload here, and each concrete implementer then stops compiling until it has a
 * matching method.
 */
public interface RestoreGrammarVisitor
{
  /**
   * This is the catch-all overload for the generic node type. Java picks an overload from the
   * argument's declared type at compile time, not its runtime class. A call whose argument is
   * declared as SimpleNode therefore comes here even when the object is one of the specific types
   * below. The specific method runs only if the call site sees the concrete type.
   */
  public Object visit(SimpleNode node, Object data);

  /**
   * Both parameters and the result are Object, so the compiler checks nothing about them. A caller
   * that reads the result must know what the chosen implementation returns and cast it. A wrong
   * guess fails at run time with a ClassCastException.
   */
  public Object visit(ASTStart node, Object data);

  public Object visit(ASTrestoreStatement node, Object data);

  /**
   * The three list node types are separate classes. A visitor therefore knows which listing form
   * was parsed from which overload runs, and does not need to look at token text.
   */
  public Object visit(ASTlistgroups node, Object data);

  public Object visit(ASTlisttapes node, Object data);

  public Object visit(ASTlistsessions node, Object data);

  /**
   * Tape identification comes as two node types, by name and by id. They differ from ASTtname and
   * ASTtid further down, so handling one pair does not cover the other.
   */
  public Object visit(ASTtapename node, Object data);

  public Object visit(ASTtapeid node, Object data);

  public Object visit(ASTversion node, Object data);

  /**
   * The version_ prefixed types are their own classes, apart from ASTversion. A visitor can gather
   * host name, path and case option separately and combine them when it handles the enclosing
   * node, if it walks children at all.
   */
  public Object visit(ASTversion_hostname node, Object data);

  public Object visit(ASTversion_path node, Object data);

  public Object visit(ASTversion_caseoption node, Object data);

  public Object visit(ASTnumberofversions node, Object data);

  /**
   * The findfile group runs from here through ASTfindfile_within_unit. ASTfindfile_filename and
   * ASTfindfile_filenames are different types, so single and multiple file forms reach different
   * methods and each needs its own handling.
   */
  public Object visit(ASTfindfile node, Object data);

  public Object visit(ASTfindfile_caseoption node, Object data);

  public Object visit(ASTfindfileoption node, Object data);

  public Object visit(ASTagentname node, Object data);

  public Object visit(ASTpathname node, Object data);

  /**
   * ASTany, ASTtoday and ASTdateoption sit in the middle of the findfile group, but each is a
   * separate overload. The order of declarations here does not limit where the parser may place
   * these nodes.
   */
  public Object visit(ASTany node, Object data);

  public Object visit(ASTfindfile_diroption node, Object data);

  public Object visit(ASTdateoption node, Object data);

  public Object visit(ASTtoday node, Object data);

  public Object visit(ASTfindfile_within node, Object data);

  public Object visit(ASTfindfile_output node, Object data);

  public Object visit(ASTfindfile_filename node, Object data);

  public Object visit(ASTfindfile_filenames node, Object data);

  public Object visit(ASTfindfile_within_unit node, Object data);

  public Object visit(ASTnoequivcreation node, Object data);

  /**
   * This starts the general job option node types that come between the search commands and the
   * host and user options.
   */
  public Object visit(ASTalert node, Object data);

  public Object visit(ASTdelimoption node, Object data);

  public Object visit(ASTfilesystemlistoption node, Object data);

  public Object visit(ASTrestoreArcserver node, Object data);

  /**
   * ASTHostUser and ASTHostUserPW are distinct classes. A visitor that needs the password form
   * must handle the second overload, because an argument of one type never matches the other's
   * method.
   */
  public Object visit(ASTHostUser node, Object data);

  public Object visit(ASTHostUserPW node, Object data);

  public Object visit(ASTProxy node, Object data);

  public Object visit(ASTdatamover node, Object data);

  public Object visit(ASTusage node, Object data);

  public Object visit(ASTtapetimeout node, Object data);

  public Object visit(ASTspantapetimeout node, Object data);

  public Object visit(ASToptimizeoff node, Object data);

  /**
   * The pre and post command options span the next eight overloads, through ASTprepostpassword.
   * Each flag or value, such as the timeout and the three skip variants, arrives through its own
   * method.
   */
  public Object visit(ASTpreexec node, Object data);

  public Object visit(ASTpreexectimeout node, Object data);

  public Object visit(ASTpostexec node, Object data);

  public Object visit(ASTskippostfail node, Object data);

  public Object visit(ASTskippostincmp node, Object data);

  public Object visit(ASTskippostcmp node, Object data);

  public Object visit(ASTprepostuser node, Object data);

  public Object visit(ASTprepostpassword node, Object data);

  /**
   * Java identifiers are case-sensitive, so ASTExitCodeOption and ASTexitcode are two unrelated
   * types despite the similar names. The same holds for ASTARCDBOption against the lower-case
   * names around it.
   */
  public Object visit(ASTExitCodeOption node, Object data);

  public Object visit(ASTexitcode node, Object data);

  public Object visit(ASTskipdelay node, Object data);

  public Object visit(ASTskipjob node, Object data);

  public Object visit(ASTskippost node, Object data);

  public Object visit(ASTsessionpw node, Object data);

  public Object visit(ASTARCDBOption node, Object data);

  /**
   * Database update behaviour is split into four node types, partial update, no update, stop and
   * restart. A visitor sees one overload call for each node the tree actually contains.
   */
  public Object visit(ASTpartialdbupdate node, Object data);

  public Object visit(ASTnodbupdate node, Object data);

  public Object visit(ASTstopdb node, Object data);

  public Object visit(ASTrestartdb node, Object data);

  /**
   * The logging and notification node types run through ASTprinter, and ASTJobStatusOption follows
   * them. Each output channel has its own overload, so a visitor can collect channel settings one
   * at a time.
   */
  public Object visit(ASTlogfile node, Object data);

  public Object visit(ASTlogfilter node, Object data);

  public Object visit(ASTsnmp node, Object data);

  public Object visit(ASTtng node, Object data);

  public Object visit(ASTemail node, Object data);

  public Object visit(ASTprinter node, Object data);

  public Object visit(ASTJobStatusOption node, Object data);

  /**
   * The filter group runs from here to ASTcount. It covers patterns, attributes, date comparisons
   * and the ASTdays, ASTmonths and ASTyears units. Those three unit classes are different from
   * ASTmonths_repeat and ASTdays_repeat in the schedule group, so one handler does not serve both.
   */
  public Object visit(ASTfilterOption node, Object data);

  public Object visit(ASTfiltertype node, Object data);

  public Object visit(ASTfilepattern node, Object data);

  public Object visit(ASTfilepatterncontent node, Object data);

  public Object visit(ASTfilepatterntype node, Object data);

  public Object visit(ASTfileattribute node, Object data);

  public Object visit(ASTfiledate node, Object data);

  /**
   * The date comparison forms are all distinct types: on, on or before, on or after, between and
   * within. An implementation can tell which comparison was written from which method is called.
   */
  public Object visit(ASTfiledateon node, Object data);

  public Object visit(ASTonorbefore node, Object data);

  public Object visit(ASTonorafter node, Object data);

  public Object visit(ASTfiletimeattribute node, Object data);

  public Object visit(ASTtimebefore node, Object data);

  public Object visit(ASTtimeafter node, Object data);

  public Object visit(ASTfiledatebetween node, Object data);

  public Object visit(ASTfiledatewithin node, Object data);

  public Object visit(ASTdays node, Object data);

  public Object visit(ASTmonths node, Object data);

  public Object visit(ASTyears node, Object data);

  public Object visit(ASTcount node, Object data);

  public Object visit(ASTsavescript_option node, Object data);

  public Object visit(ASTvirus node, Object data);

  public Object visit(ASTvirus_scanarchive node, Object data);

  /**
   * The timing and hold node types come before the source description. ASTat and ASTon are
   * unrelated to ASTsql_on and ASTsql_off later, despite the similar names.
   */
  public Object visit(ASTat node, Object data);

  public Object visit(ASTon node, Object data);

  public Object visit(ASThold node, Object data);

  public Object visit(ASTrunjobnow node, Object data);

  public Object visit(ASTdescription node, Object data);

  /**
   * The source group runs through ASTtapesessionpw and covers host, address, file, tape, session,
   * sequence start and group. ASTstartfromseq belongs to the session area by position only;
   * nothing in this interface ties the two together.
   */
  public Object visit(ASTsource node, Object data);

  public Object visit(ASTsourcehostname node, Object data);

  public Object visit(ASThostip node, Object data);

  public Object visit(ASTsourcefile node, Object data);

  public Object visit(ASTtape node, Object data);

  public Object visit(ASTtname node, Object data);

  public Object visit(ASTtid node, Object data);

  public Object visit(ASTsession node, Object data);

  public Object visit(ASTstartfromseq node, Object data);

  public Object visit(ASTgroup node, Object data);

  public Object visit(ASTtapesessionpw node, Object data);

  /**
   * The destination group runs through ASTdestpath. The file system option node types follow it,
   * from ASTfilesystemoptions to ASTnobase.
   */
  public Object visit(ASTdestination node, Object data);

  public Object visit(ASTdesthostname node, Object data);

  public Object visit(ASTdesthostip node, Object data);

  public Object visit(ASTdesthosttype node, Object data);

  public Object visit(ASTdestpath node, Object data);

  public Object visit(ASTfilesystemoptions node, Object data);

  public Object visit(ASTauthoritative node, Object data);

  public Object visit(ASTasprimary node, Object data);

  public Object visit(ASTmaystopcluster node, Object data);

  public Object visit(ASTquorumdriver node, Object data);

  public Object visit(ASTnotstopwww node, Object data);

  public Object visit(ASTorglocation node, Object data);

  public Object visit(ASTusername node, Object data);

  public Object visit(ASTpassword node, Object data);

  public Object visit(ASTcreateemptydiroff node, Object data);

  public Object visit(ASTrestoreregistry node, Object data);

  public Object visit(ASTpreservefileattroff node, Object data);

  public Object visit(ASTwansync_continue node, Object data);

  public Object visit(ASTpreserveuserspaceoff node, Object data);

  public Object visit(ASTpreservedirspaceoff node, Object data);

  public Object visit(ASTdirectorystructure node, Object data);

  public Object visit(ASTentirepath node, Object data);

  public Object visit(ASTbase node, Object data);

  public Object visit(ASTnobase node, Object data);

  /**
   * Conflict handling and version restore choices each get their own node type, so the choice that
   * was made shows up as the overload that runs.
   */
  public Object visit(ASTonconflict node, Object data);

  public Object visit(ASTvmsversion node, Object data);

  public Object visit(ASTcreatenewversion node, Object data);

  public Object visit(ASTreplacecurrentversion node, Object data);

  public Object visit(ASTrestoreversion node, Object data);

  public Object visit(ASTvss node, Object data);

  public Object visit(ASTvss_auth node, Object data);

  /**
   * From here to ASTinformixTime the overloads belong to database restore options. Each prefix,
   * such as sql_, exdb_, rman_, lotus_ and sap_, marks one family of related node types.
   */
  public Object visit(ASTdatabase node, Object data);

  public Object visit(ASTdboptions node, Object data);

  public Object visit(ASTdbusername node, Object data);

  public Object visit(ASTdbpassword node, Object data);

  public Object visit(ASTsqlexpress node, Object data);

  public Object visit(ASTsqlasdb node, Object data);

  public Object visit(ASTexchange node, Object data);

  public Object visit(ASTexchangedoc node, Object data);

  public Object visit(ASTexchange_instance_name node, Object data);

  public Object visit(ASTexchange_dbname node, Object data);

  public Object visit(ASTexchangedocoptions node, Object data);

  public Object visit(ASTcreatemailbox node, Object data);

  public Object visit(ASTcreateuser node, Object data);

  public Object visit(ASToverwrite node, Object data);

  public Object visit(ASToverwritemodified node, Object data);

  public Object visit(ASTcopyrestore node, Object data);

  public Object visit(ASTcopyrestoremodified node, Object data);

  public Object visit(ASTexchangedb node, Object data);

  public Object visit(ASTexchangedboptions node, Object data);

  public Object visit(ASTdismountdb node, Object data);

  public Object visit(ASTexdb_dismountdb node, Object data);

  public Object visit(ASTexdb_allow_db_overwritten node, Object data);

  public Object visit(ASTexdb_rest_orig_sg node, Object data);

  public Object visit(ASTexdb_rest_recovery_sg node, Object data);

  public Object visit(ASTexdb_rest_create_sg node, Object data);

  public Object visit(ASTexdb_rest_create_rsg node, Object data);

  public Object visit(ASTexdb_lastset node, Object data);

  public Object visit(ASTexdb_resautopack node, Object data);

  public Object visit(ASTexdb_apply_logs node, Object data);

  public Object visit(ASTexdb_mount_db node, Object data);

  public Object visit(ASTexdb_wait_for_db_commit node, Object data);

  public Object visit(ASTexdb_temp_location node, Object data);

  /**
   * The sql_ prefixed group is the longest run in the interface. A visitor that only cares about a
   * few of its types still has to provide all of them, or inherit bodies from an abstract base.
   */
  public Object visit(ASTsqlserverpull node, Object data);

  public Object visit(ASTsql_instance_name node, Object data);

  public Object visit(ASTsqlserver node, Object data);

  public Object visit(ASTsqlinstance node, Object data);

  public Object visit(ASTsql_dbname node, Object data);

  public Object visit(ASTsqlpulloptions node, Object data);

  public Object visit(ASTsqloptions node, Object data);

  public Object visit(ASTsql_db_last_session node, Object data);

  public Object visit(ASTsql_transaction_log node, Object data);

  public Object visit(ASTsqlexpressoptions node, Object data);

  public Object visit(ASTsqlexpresselseoptions node, Object data);

  public Object visit(ASTuse_asdb_as_orglocation node, Object data);

  public Object visit(ASTrecover_db node, Object data);

  public Object visit(ASTsqlexpress_recovery_completion_state node, Object data);

  public Object visit(ASTsql_db_offline node, Object data);

  public Object visit(ASTsqlpullelseoptions node, Object data);

  public Object visit(ASTsql_page_autorepair node, Object data);

  public Object visit(ASTsql_autorepair_online node, Object data);

  public Object visit(ASTsql_autorepair_offline node, Object data);

  public Object visit(ASTsqlelseoptions node, Object data);

  public Object visit(ASTsql_recovery_completion_state node, Object data);

  public Object visit(ASTsql_db_op node, Object data);

  public Object visit(ASTsql_db_noop node, Object data);

  public Object visit(ASTsql_db_readonly node, Object data);

  public Object visit(ASTsql_undo_file node, Object data);

  public Object visit(ASTsql_partial_restore node, Object data);

  public Object visit(ASTsql_force_replace_exist node, Object data);

  public Object visit(ASTsql_partial node, Object data);

  public Object visit(ASTsql_auto_off node, Object data);

  public Object visit(ASTsql_pull_filegroup_partial node, Object data);

  public Object visit(ASTsql_pull_filegroup node, Object data);

  public Object visit(ASTsql_filegroup_partial node, Object data);

  public Object visit(ASTsql_filegroup node, Object data);

  public Object visit(ASTsql_files node, Object data);

  public Object visit(ASTsql_stopat node, Object data);

  public Object visit(ASTsql_time node, Object data);

  public Object visit(ASTsql_after node, Object data);

  public Object visit(ASTsql_at_mark node, Object data);

  public Object visit(ASTsql_before_mark node, Object data);

  public Object visit(ASTsql_no_recovery node, Object data);

  public Object visit(ASTsql_readonly_recover node, Object data);

  public Object visit(ASTsql_on node, Object data);

  public Object visit(ASTsql_off node, Object data);

  public Object visit(ASTphysical_only node, Object data);

  public Object visit(ASTno_indexes node, Object data);

  public Object visit(ASTsql_dbcc node, Object data);

  public Object visit(ASTsql_dbcc_after node, Object data);

  public Object visit(ASTsql_dbcc_before node, Object data);

  /**
   * The move rule subtree is split into thirteen types, by target, destination form and location.
   * The sql_move_ types further down are separate classes again, so rule handling and move
   * handling reach different methods.
   */
  public Object visit(ASTsql_move_rule node, Object data);

  public Object visit(ASTsql_move_rule_db node, Object data);

  public Object visit(ASTsql_move_rule_gf node, Object data);

  public Object visit(ASTsql_move_rule_files node, Object data);

  public Object visit(ASTsql_move_rule_log node, Object data);

  public Object visit(ASTsql_move_rule_to_drive node, Object data);

  public Object visit(ASTsql_move_rule_to_path node, Object data);

  public Object visit(ASTsql_move_rule_to_filename node, Object data);

  public Object visit(ASTsql_move_rule_location node, Object data);

  public Object visit(ASTsql_move_rule_files_gfname node, Object data);

  public Object visit(ASTsql_move_rule_files_filename node, Object data);

  public Object visit(ASTsql_move_rule_files_location node, Object data);

  public Object visit(ASTsql_move_rule_gf_gfname node, Object data);

  public Object visit(ASTsql_move_rule_gf_location node, Object data);

  public Object visit(ASTsql_move node, Object data);

  public Object visit(ASTsql_move_filegroup node, Object data);

  public Object visit(ASTsql_move_file node, Object data);

  public Object visit(ASTsql_move_newLocation node, Object data);

  public Object visit(ASTsql_restrict_access node, Object data);

  public Object visit(ASTsql_keep_replication node, Object data);

  public Object visit(ASTsql_forcenp node, Object data);

  public Object visit(ASTsql_continue_after_checksum_failed node, Object data);

  public Object visit(ASTsql_auto_sel node, Object data);

  public Object visit(ASToracle8 node, Object data);

  public Object visit(ASToracle8_dbname node, Object data);

  public Object visit(ASToracle8_datafiles node, Object data);

  public Object visit(ASToracle8options node, Object data);

  public Object visit(ASToracle8overwritelog node, Object data);

  public Object visit(ASToracle node, Object data);

  public Object visit(ASToracle_dbname node, Object data);

  public Object visit(ASToracle_dbfiles node, Object data);

  public Object visit(ASToracleoptions node, Object data);

  public Object visit(ASToraclecontrolfile node, Object data);

  public Object visit(ASToracleoverwritelog node, Object data);

  public Object visit(ASToraclemultistream node, Object data);

  public Object visit(ASToraclerecover node, Object data);

  public Object visit(ASToraclerman node, Object data);

  public Object visit(ASToraclerman_dbname node, Object data);

  public Object visit(ASToraclerman_tablespaces node, Object data);

  public Object visit(ASToraclerman_tablespace node, Object data);

  public Object visit(ASToraclermanoptions node, Object data);

  public Object visit(ASTrman_usermancat node, Object data);

  public Object visit(ASTrman_catdbname node, Object data);

  public Object visit(ASTrman_catuser node, Object data);

  public Object visit(ASTrman_catpassword node, Object data);

  public Object visit(ASTrman_putonline node, Object data);

  public Object visit(ASTrman_listbakset node, Object data);

  public Object visit(ASToracle_controlfile node, Object data);

  /**
   * The archive log selection types come in pairs of from and until bounds for time, log sequence
   * and scn. A visitor usually needs both halves of a pair before it can form a range, which it
   * has to combine in its own state or in data.
   */
  public Object visit(ASTrman_archlogsel node, Object data);

  public Object visit(ASTrman_archsel_alall node, Object data);

  public Object visit(ASTrman_archsel_none node, Object data);

  public Object visit(ASTrman_archsel_altime node, Object data);

  public Object visit(ASTrman_alfromtime node, Object data);

  public Object visit(ASTrman_aluntiltime node, Object data);

  public Object visit(ASTrman_archsel_allogseq node, Object data);

  public Object visit(ASTrman_alfromlogseq node, Object data);

  public Object visit(ASTrman_aluntillogseq node, Object data);

  public Object visit(ASTrman_archsel_alscn node, Object data);

  public Object visit(ASTrman_alfromscn node, Object data);

  public Object visit(ASTrman_aluntilscn node, Object data);

  public Object visit(ASTrman_archsel_alpattern node, Object data);

  public Object visit(ASTrman_alpattern node, Object data);

  public Object visit(ASTrman_archsel_althread node, Object data);

  public Object visit(ASTrman_script node, Object data);

  public Object visit(ASTrman_numofchannels node, Object data);

  public Object visit(ASTrman_blocksize node, Object data);

  public Object visit(ASTrman_baksetnum node, Object data);

  public Object visit(ASTrman_restoremethod node, Object data);

  public Object visit(ASTrman_restoremethod_lastbackup node, Object data);

  public Object visit(ASTrman_restoremethod_time node, Object data);

  public Object visit(ASTrman_restoremethod_tag node, Object data);

  public Object visit(ASTrman_baktag node, Object data);

  public Object visit(ASTrman_restoretime node, Object data);

  public Object visit(ASTrman_recoverytype node, Object data);

  public Object visit(ASTrman_recoverytype_noref node, Object data);

  /**
   * This name repeats the rman_ prefix, unlike its siblings. An implementing method has to use
   * exactly this type name for the override to match.
   */
  public Object visit(ASTrman_rman_recoverytype_untilendoflogs node, Object data);

  public Object visit(ASTrman_recoverytype_untillogseq node, Object data);

  public Object visit(ASTrman_recthread node, Object data);

  public Object visit(ASTrman_recoveruntilseq node, Object data);

  public Object visit(ASTrman_recoverytype_untiltime node, Object data);

  public Object visit(ASTrman_recoveruntiltime node, Object data);

  public Object visit(ASTrman_recoveruntilscn node, Object data);

  public Object visit(ASTlotus node, Object data);

  public Object visit(ASTlotus_options node, Object data);

  public Object visit(ASTlotus_shmemkey node, Object data);

  public Object visit(ASTlotus_bid node, Object data);

  public Object visit(ASTlotus_recovery node, Object data);

  public Object visit(ASTlotus_point_in_time node, Object data);

  public Object visit(ASTlotus_date node, Object data);

  public Object visit(ASTlotus_time node, Object data);

  public Object visit(ASTsap node, Object data);

  public Object visit(ASTsap_shmemkey node, Object data);

  public Object visit(ASTsap_bid node, Object data);

  public Object visit(ASTsap_sid node, Object data);

  public Object visit(ASTrollforward node, Object data);

  public Object visit(ASTsybase node, Object data);

  public Object visit(ASTsybase_instancename node, Object data);

  public Object visit(ASTinformix node, Object data);

  public Object visit(ASTinformixRestoreMethod node, Object data);

  public Object visit(ASTinformixLastLog node, Object data);

  public Object visit(ASTinformixTime node, Object data);

  /**
   * The schedule group runs through ASTexcludeday. The four repeat unit types go from months down
   * to minutes and are separate classes.
   */
  public Object visit(ASTScheduleOption node, Object data);

  public Object visit(ASTrepeat node, Object data);

  public Object visit(ASTmonths_repeat node, Object data);

  public Object visit(ASTdays_repeat node, Object data);

  public Object visit(ASThours_repeat node, Object data);

  public Object visit(ASTminutes_repeat node, Object data);

  public Object visit(ASTexcludeday node, Object data);

  /**
   * The size filter group ends the interface. It has comparison markers for equal, greater, less
   * and between, and paired types with a 2 suffix. ASTfiltersize and ASTfiltersize2 are unrelated
   * classes, as are ASTunit and ASTunit2, so each side of a pair needs its own handling.
   */
  public Object visit(ASTfilesize node, Object data);

  public Object visit(ASTmarkEqual node, Object data);

  public Object visit(ASTmarkGreater node, Object data);

  public Object visit(ASTmarkLess node, Object data);

  public Object visit(ASTmarkBetween node, Object data);

  public Object visit(ASTfiltersize node, Object data);

  public Object visit(ASTfiltersize2 node, Object data);

  public Object visit(ASTunit node, Object data);

  public Object visit(ASTunit2 node, Object data);
}
