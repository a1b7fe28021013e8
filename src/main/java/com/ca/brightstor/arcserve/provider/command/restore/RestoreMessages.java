/*
 * Message holder for the restore command: each public String field holds one message text.
 * getInstance passes a locale and this class to the NLS base class and casts the result back to
 * RestoreMessages.
 */
package com.ca.brightstor.arcserve.provider.command.restore;

import com.ca.brightstor.arcserve.provider.command.base.NLS;

import java.util.Locale;

public class RestoreMessages extends NLS
{
    /**
     * Public static constant, so callers can read the bundle name without an instance.
     */
    public static final String BUNDLE_NAME = "com.ca.brightstor.arcserve.provider.command.restore.messages";

    /**
     * The message fields are public, non-final instance fields with no initializer. They start
     * null and hold text only after something assigns them, and any holder of an instance can
     * overwrite them.
     */
    public String INVALID_ARC_HOSTNAME;

    public String DUPLICATE_SOURCE_OPTION;

    public String DUPLICATE_TAPE_OPTION;

    public String DUPLICATE_SESSION_OPTION;

    public String DUPLICATE_GROUP_OPTION;

    public String DUPLICATE_STARTFROM_SEQ;

    public String DUPLICATE_TAPE_SESSIONPWD;

    public String DUPLICATE_AUTH;

    public String DUPLICATE_ASPRIMARY;

    public String DUPLICATE_MAYSTOPCLUSTER;

    public String DUPLICATE_QUORUMDRIVER;

    public String DUPLICATE_NOTSTOPWWW;

    public String DUPLICATE_OVERWRITELOG;

    public String DUPLICATE_OVERWRITE;

    public String DUPLICATE_CONTROLFILE;

    public String DUPLICATE_MULTISTREAM;

    public String DUPLICATE_RECOVER;

    public String DUPLICATE_RMAN_CATDBNAME;

    public String DUPLICATE_RMAN_CATUSER;

    public String DUPLICATE_RMAN_CATPASSWORD;

    public String DUPLICATE_DB2_OFFLINE;

    public String DUPLICATE_DB2_ROLLFORWARD;

    public String PLATFORM_UNSUPPORT_WIN;

    public String JOB_SUBMIT_FAILED;

    public String JOB_NO;

    public String INVALID_TIME;

    public String INVALID_DATE;

    public String INVALID_DATETIME_FORMAT;

    public String INVALID_RMAN_FROMSCN;

    public String INVALID_RMAN_FROMLOG;

    public String INVALID_RMAN_RECOVERY;

    public String INVALID_RMAN_BAKSETNUM;

    public String INVALID_RMAN_BLOCKSIZE;

    public String INVALID_RMAN_NUMBEROFCHANNELS;

    public String INVALID_RMAN_ALTHREAD;

    public String INVALID_RMAN_UNTILSCN;

    public String INVALID_RMAN_UNTILLOG;

    public String INVALID_RMAN_SCN;

    public String INVALID_RMAN_TIME;

    public String INVALID_RMAN_LOGSEQ;

    public String INVALID_SQL_PULL;

    public String INVALID_FINDFILE_WITHIN;

    public String INVALID_DATE_FORMAT;

    public String INVALID_SWITCH_ONCONFLICT;

    public String INVALID_TAPE;

    public String INVALID_SESSION;

    public String INVALID_GROUP;

    public String INVALID_HOST;

    public String INVALID_SESSION_NOTFOUND;

    public String INVALID_SESSION_SELECTED;

    public String INVALID_PATH;

    public String INVALID_NODETYPE;

    public String INVALID_TAPE_OR_SOURCE;

    public String INVALID_SESSION_AFTER_TAPE;

    public String INVALID_SPANTAPE;

    public String INVALID_FIRSTTAPE;

    public String INVALID_PREEXEC;

    public String INVALID_FINDFILE_DATE;

    public String INVALID_FINDFILE_NUMBER;

    public String INVALID_INFORMIX_BOTH;

    public String INVALID_INFORMIX_LASTLOG;

    public String INVALID_INFORMIX_LASTLOG_NUM;

    public String INVALID_INFORMIX_POINTOFTIME;

    public String INVALID_INFORMIX_POINTOFTIME_DATE;

    public String INVALID_INGRES_DATE;

    public String INVALID_LOTUS_DATE;

    public String INVALID_OWNER;

    public String INVALID_ORA8_WIN;

    public String CONN_SERVER_FAILED;

    public String ILLEAGAL_PARAMETER;

    public String ILLEAGAL_PARAMETER_EXCHDOC;

    public String ILLEAGAL_PARAMETER_EXCHDB;

    public String ILLEAGAL_ORA_MULTISTREAM;

    public String ILLEAGAL_ORA_RECOVER;

    public String ILLEAGAL_ORA_CONTROL;

    public String ILLEAGAL_RMAN;

    public String ILLEAGAL_SQL_OPTION;

    public String PLATFORM_UNSUPPORT_UNIX;

    public String GLOBALLEGACYHANDLER_DROPPED_DELIM;

    public String GLOBALLEGACYHANDLER_DROPPED_FILESYSTEMLIST;

    public String WARNING_GROUP_WILDCARD;

    public String WARNING_GROUP_NOT_AVAILABLE;

    public String WARNING_TAPE_NOT_AVAILABLE;

    public String WARNING_SQL_NOFULLBACK;

    public String WARNING_THE_INSTANCE_NAME_WILL_BE_OMITTED;

    public String ERROR_THE_INSTANCE_NAME_SHOULD_BE_INPUTTED;

    public String ERROR_THE_SELECTED_RESTORE_SESSIONS_METHOD_IS_LOG;

    public String ERROR_THE_SELECTED_RESTORE_SESSIONS_METHOD_IS_FILE_FILEGROUP;

    public String ERROR_THE_SELECTED_RESTORE_SESSIONS_METHOD_IS_DATABASE;

    public String WARNING_THE_FOLLOWING_FILES_FILEGROUPS_IN_YOUR_INPUT_MOVE_RULES_DONOT_EXIST;

    public String ERROR_THE_FOLLOWING_FILES_FILEGROUP_DONOT_EXIST;

    public String ERROR_SQLFILE_CANNOT_BE_USED_WITH_PARTIAL_RESTORE;

    public String TAPE_NAME;

    public String SESSION;

    public String HAS_NO_DETAIL;

    public String COMMAND_FAILED;

    public String DOES_NOT_EXIST_IN_DATABASE;

    public String SESSION_NOT_FOUND_BY_TAPEANME_SESSIONNO;

    public String FIND_MULTIPLE_TAPE_BY_TAPE_NAME_PLEASE_ALSO_INPUT_TAPE_ID;

    public String SOURCE_PATH_CANT_BE_FOUND_FROM_MEDIA;

    public String INVALID_TAPE_ID;

    public String INVALID_COMMAND_PLS_REFER_TO_THE_HELP;

    public String MEDIA_CANNOT_BE_FOUND;

    public String SESSION_CANNOT_BE_FOUND_IN_MEDIA;

    public String INVALID_TAPENAME_OR_SESSION_NUM;

    public String NO_USERNAME;
    
    public String DESTINATION_HOST_NAME_WILL_BE_IGNORED;
    public String INVALID_ORACLE_PATH;
    public String INVALID_LOTUS_INSTANCENAME_CANNOT_BE_EMPTY;

    public String WARNING_MICROSOFT_SQL_SERVER2005_DOESNOT_SUPPORT_SQLFORCENP;
    public String WARNING_SQLBEFORE_MUST_BE_USED_WITH_AUTOREPAIR;
    public String WARNING_THE_VALUE_OF_RMANALTHREAD_WILL_BE_OMITTED;
    
    public String INVALID_OPTION_FOR_AGENT;
    
    public String INVALID_EMAIL;
    public String START_TIME_LARGE_THAN_END_TIEM;
    
    public String ORACLERMAN_RESTORE_ORIGINAL_LOCATION;
    public String NOT_SUPPORT_CONFIRM_OVERWRITE;
    

    /**
     * The cast holds only if the NLS lookup returns an instance of the class it is given.
     */
    public static RestoreMessages getInstance(Locale locale)
    {
        return (RestoreMessages)getInstance(locale, RestoreMessages.class);
    }

}
