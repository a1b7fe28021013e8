package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.BackupMessages;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLISQLServer;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinNTNode;

/*
    A comprehensive check for SQL Server pull agent switches
 */
public class SQLServerValidatorForPull {

    public static final String VER_2005 = "ver\t9";
    public static final String VER_2000 = "ver\t8";
    public static final String VER_7 = "ver\t7";
    /**
     * Used when the disk name carries none of the version tags.
     */
    public static final String VER_ELSE = "VER ELSE";

    public static void validate(HandlerContext handlerContext, WinNTNode jsbNode,
            CLISQLServer sql, String diskName, int recoveryModel) {

        // The tags are checked in a fixed order and a later match overrides an earlier one, so a
        // name holding several tags resolves to the last one checked, VER_7.
        String sqlVersion = null;
        int index = diskName.indexOf(VER_2005);
        if (index != -1) {
            sqlVersion = VER_2005;
        }
        index = diskName.indexOf(VER_2000);
        if (index != -1) {
            sqlVersion = VER_2000;
        }
        index = diskName.indexOf(VER_7);
        if (index != -1) {
            sqlVersion = VER_7;
        }
        if (sqlVersion == null) {
            sqlVersion = VER_ELSE;
        }

        // Order matters: the 2005 check can throw before the 2000/7 checks clear switches and
        // print warnings, and the backup method rules then see the cleared switches.
        sqlIs2005(handlerContext, jsbNode, sql, sqlVersion);
        sqlIsNot2005(handlerContext, jsbNode, sql, sqlVersion);
        backupMethodRestriction(handlerContext, jsbNode, sql, sqlVersion, recoveryModel);
    }

    /*if version is SQL2000 or SQL7 , there are some parameters
     that don't support, will omit them
     @param sql
     @param version
     */
    private static void sqlIsNot2005(HandlerContext handlerContext, WinNTNode jsbNode,
            CLISQLServer sql, String version) {

        // These switches are switched off on the value object, not rejected, so the job still runs
        // without them.
        if (version.equals(VER_2000) || version.equals(VER_7)) {

            if (sql.isSql_checksum()) {
                sql.setSql_checksum(false);
                String warning = BackupMessages.format(
                        handlerContext.getBackupMessages().FOR_SQL_2000_7_THIS_OPTION_IS_USELESS_WILL_BE_OMITTED, "sql_checksum");
                handlerContext.writeToClientConsole(warning + "\n");
            }
            if (sql.isSql_partial()) {
                sql.setSql_partial(false);
                String warning = BackupMessages.format(
                        handlerContext.getBackupMessages().FOR_SQL_2000_7_THIS_OPTION_IS_USELESS_WILL_BE_OMITTED, "sql_partial");
                handlerContext.writeToClientConsole(warning + "\n");
            }
        }
        if (version.equals(VER_7)) {
            if (sql.isPhysical_only() == true) {
                String warning = BackupMessages.format(
                        handlerContext.getBackupMessages().FOR_SQL_7_THIS_OPTION_IS_USELESS_WILL_BE_OMITTED, "physical_only");
                //omits to not set switches when calls the jobscript service
                sql.setPhysical_only(false);
                handlerContext.writeToClientConsole(warning + "\n");
            }
        }
    }

    /*restriction of backup methods for all pull agent version
      e.g: the master database allows only the full database backup,
           a recovery model of 2 rejects file groups and log backup
      @param sql
      @param version
      @param recoveryModel
     */
    private static void backupMethodRestriction(HandlerContext handlerContext, WinNTNode jsbNode,
            CLISQLServer sql, String version, int recoveryModel) {
        String msg;
        String dbName = sql.getSqldbname();
        //if the sqldatabase name is master, then only allow database backup
        if (dbName != null && dbName.equalsIgnoreCase("master")) {
            msg = handlerContext.getBackupMessages().ERROR_WHEN_THE_DATABASE_NAME_IS_MASTER_ONLY_DBFULL_BACKUP_METHOD_AVAILABLE;
            // master passes only with -sql_full and no file groups; the empty branch is the
            // accepted case.
            if (sql.isSql_full() && sql.getGroup().size() <= 0) {

            } else {
                throw new ProcessException(msg);
            }
        } else {
            // 0 and -1 stand for an unknown recovery model, so no further checks are made.
            if (recoveryModel == 0 || recoveryModel == -1) {
                return;
            }
            if (recoveryModel == 2) {
                msg = handlerContext.getBackupMessages().ERROR_WHEN_THE_RECOVERY_MODEL_IS_SIMPLE_ONLY_DBFULL_AND_DBDIFF_ALLOW;
                if (sql.getGroup().size() > 0 || sql.isSql_log()) {
                    throw new ProcessException(msg);
                }

            }
            if (version.equalsIgnoreCase(VER_7)) {
                //if recoverymodel is full, then files_Diff is not available.
                if (recoveryModel == 1) {
                    msg = handlerContext.getBackupMessages().ERROR_WHEN_THE_VERSION_IS_7_AND_RECOVERY_MODEL_IS_FULL_FILES_DIFF_IS_UNAVAILABLE;
                    if (sql.getGroup().size() > 0 && sql.isSql_diff()) {
                        throw new ProcessException(msg);
                    }
                }
            }
        }

    }

    /*operation for sql2005
     @param sql
     @param version
     */
    private static void sqlIs2005(HandlerContext handlerContext, WinNTNode jsbNode,
            CLISQLServer sql, String version) {
        if (!version.equals(VER_2005)) {
            return;
        }
        String errorMsg = "";
        //-sqlnp(use named pipes) is not available for sql 2005
        if (sql.isSqlnp()) {
            errorMsg = handlerContext.getBackupMessages().SQL_NP_CANT_BE_USED_IN_2005;
            throw new ProcessException(errorMsg);
        }
    }
}
