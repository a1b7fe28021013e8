/*
 * Configures a restore job's agent-specific restore node from a destination value object when the
 * data comes from backup media. execute takes the job's first source node as a tape node, and
 * processTapeNode works on that node's first tape. processTapeNode picks one kind of restore node
 * by testing the destination's database fields in a fixed order. For SQL Server and SQL Express it
 * also retypes the tape node, sets the tape's file system and passes the SQL settings to
 * processSQLOptions, which turns them into option flags, a time and a mark name on the tape. The
 * chosen node then gets database credentials, preferring the dedicated database user and password
 * over the general ones.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Destination;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.SQLServer;
import com.ca.brightstor.arcserve.util.jobscript.constants.FileSystem;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeType;
import com.ca.brightstor.arcserve.util.jobscript.constants.SQLRestoreOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.DBRestoreNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTape;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTapeNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.SQLTape;

import java.util.Collection;
import java.util.Date;

import org.apache.log4j.Logger;

public class RestoreByBackupMediaHandler extends CLIHandler {
    private static final Logger logger = Logger
            .getLogger(RestoreByBackupMediaHandler.class);

    /**
     * The arguments are cast without checks, so jsElement must be a RestoreJob and vo a
     * Destination, or a ClassCastException is thrown. The returned ProcessForward is freshly
     * created and never modified here, so callers get the same default forward whichever restore
     * node was built.
     */
    @Override
    public ProcessForward execute(JSObject jsElement, Object vo)
            throws Exception {
        ProcessForward forward = new ProcessForward();
        logger.debug("come in execute method.");
        RestoreJob job = (RestoreJob) jsElement;
        Destination dest = (Destination) vo;
        // Only source node 0 is used, and it must already be a RestoreTapeNode; that node and its
        // first tape are changed in place by processTapeNode.
        RestoreTapeNode tapeNode = (RestoreTapeNode) job.getSourceNode(0);
        processTapeNode(job, dest, tapeNode);
        return forward;
    }

    /**
     * The first non-null destination field wins, in this order: Exchange, SQL Server, SQL Express,
     * Sybase, DB2, Ingres, Informix, Oracle RMAN, Oracle, Oracle8, Lotus, SAP, then the VSS flag,
     * else a system-state node. For example, a destination with both sql and syb set yields only a
     * SQL restore node. Only the SQL Server, SQL Express and Sybase branches change the tape
     * node's type.
     */
    private void processTapeNode(RestoreJob job, Destination dest,
            RestoreTapeNode tapeNode) {
        logger.debug("in processTapeNode method");
        Object restoreNode = null;
        // The SQL branches cast this tape to SQLTape, so for those destinations the first tape
        // must be a SQLTape.
        RestoreTape tapeSource = tapeNode.getTape(0);
        // Exchange;
        if (dest.getExchange() != null) {
            // The match ignores case, so "exchangedoc" also selects the document node; a null
            // Exchange type throws NullPointerException here.
            if (dest.getExchange().getType().equalsIgnoreCase("EXCHANGEDOC")) {
                restoreNode = job.createExchangeDocRestoreNode();
                logger.debug("restoreNode is exchangeDOC");
            } else if (dest.getExchange().getType().equalsIgnoreCase(
                    "EXCHANGEDB")) {
                restoreNode = job.createExchangeDBPullRestoreNode();
                logger.debug("restoreNode is exchangeDB");
            }
        } else if (dest.getSql() != null) {// MSSql
            restoreNode = job.createSQLRestoreNode();
            // 44 maps to NodeType.MSSQL in intToNodeType.
            tapeNode.setNodeType(intToNodeType(44));
            tapeSource.setFileSystem(FileSystem.MSSQL);
            // isSQLE false makes processSQLOptions write every flag with setOptionON.
            processSQLOptions(job, (SQLTape) tapeSource, dest.getSql(), dest,
                    false);
            logger.debug("restoreNode is SQL");
        } else if (dest.getSqlexpress() != null) {// SQLExpress
            restoreNode = job.createSQLRestoreNode();
            // 56 has no case in intToNodeType, so this resolves through the default branch to
            // NodeType.WS_NT.
            tapeNode.setNodeType(intToNodeType(56));
            tapeSource.setFileSystem(FileSystem.ASDB_MSSQL_EXPRESS);
            // isSQLE true routes the flags through setAgentOptionON. The settings come from
            // getSqlexpress(), and dest.getSql() is null on this path because the SQL Server
            // branch was tested first.
            processSQLOptions(job, (SQLTape) tapeSource, dest.getSqlexpress(),
                    dest, true);
            logger.debug("restoreNode is SQLExpress");
        } else if (dest.getSyb() != null) {// Sybase
            restoreNode = job.createWinSybaseRestoreNode();
            // 21 maps to NodeType.SYBASE in intToNodeType.
            tapeNode.setNodeType(intToNodeType(21));
            logger.debug("restoreNode is Sybase");
        } else if (dest.getDb2() != null) {// Db2
            restoreNode = job.createUnixDB2RestoreNode();
            logger.debug("restoreNode is Db2");
        } else if (dest.getIngres() != null) {// Ingres
            restoreNode = job.createWinIngresRestoreNode();
            logger.debug("restoreNode is Ingres");
        } else if (dest.getInformix() != null) {// informix
            restoreNode = job.createWinInformixRestoreNode();
            logger.debug("restoreNode is Informix");
        } else if (dest.getOraclerman() != null) {// oracleRman
            restoreNode = job.createOracleRMANRestoreNode();
            logger.debug("restoreNode is oracleRman");
        } else if (dest.getOracle() != null) {// oracle
            restoreNode = job.createWinOracleRestoreNode();
            logger.debug("restoreNode is oracle");
        } else if (dest.getOracle8() != null) {// oracle8
            restoreNode = job.createUnixOracleRestoreNode();
            logger.debug("restoreNode is oracle8");
        } else if (dest.getLotus() != null) {// lotus
            restoreNode = job.createWinNotesRestoreNode();
            logger.debug("restoreNode is lotus");
        } else if (dest.getSap() != null) {// SAP
            restoreNode = job.createWinSAPRestoreNode();
            logger.debug("restoreNode is SAP");
        }
        else if (dest.isVss()) {
            logger.debug("restoreNode is VSS");
        }
        else {
            // FS
            restoreNode = job.createSystemStateRestoreNode();
            // This is the fallback when no database field is set and VSS is off; the system-state
            // node still receives credentials below.
            logger.debug("restoreNode is FS");
        }
        // VSS and unknown Exchange types create no restore node
        if (restoreNode != null) {
            // Every created node is cast to DBRestoreNode, so a node type that does not implement
            // it fails with ClassCastException. The dedicated database password wins, and the
            // general password applies only when it is null, so an empty string still overrides.
            if (dest.getDbpassword() != null) {
                ((DBRestoreNode) restoreNode)
                        .setDatabasePassword(dest.getDbpassword());
            } else {
                ((DBRestoreNode) restoreNode).setDatabasePassword(dest
                        .getPassword());
            }
            // The user name follows the same rule: dbusername if non-null, otherwise the
            // destination's user name.
            if (dest.getDbusername() != null) {
                ((DBRestoreNode) restoreNode).setDatabaseUser(dest.getDbusername());
            } else {
                ((DBRestoreNode) restoreNode).setDatabaseUser(dest.getUserName());
            }
        }
    }

    /**
     * Translates a numeric node type code into its NodeType constant. Codes without a case, such
     * as 18, 19, 37 or 56, fall to WS_NT instead of failing.
     */
    private NodeType intToNodeType(int nodeType) {
        switch (nodeType) {
        case 0:
            return NodeType.SERVER;
        case 1:
            return NodeType.WS_PC;
        case 2:
            return NodeType.WS_MAC;
        case 3:
            return NodeType.WS_UNIX;
        case 4:
            return NodeType.MSNET;
        case 5:
            return NodeType.WS_RPC;
        case 6:
            return NodeType.WS_NT;
        case 7:
            return NodeType.DOMAIN;
        case 8:
            return NodeType.NW_AGENT;
        case 9:
            return NodeType.NT_AGENT;
        case 10:
            return NodeType.OS2_AGENT;
        case 11:
            return NodeType.WIN95_AGENT;
        case 12:
            return NodeType.WIN_AGENT;
        case 13:
            return NodeType.NDS;
        case 14:
            return NodeType.DOS_AGENT;
        case 15:
            return NodeType.VMS_AGENT;
        case 16:
            return NodeType.AS400_AGENT;
        case 17:
            return NodeType.MAC_OSX_AGENT;
        case 20:
            return NodeType.FTP;
        case 21:
            return NodeType.SYBASE;
        case 22:
            return NodeType.ORACLE;
        case 23:
            return NodeType.INFORMIX;
        case 24:
            return NodeType.TAPE;
        case 25:
            return NodeType.RESTORE;
        case 26:
            return NodeType.SNAPSHOT;
        case 27:
            return NodeType.DB_RESTORE;
        case 28:
            return NodeType.NAS_NODE;
        case 29:
            return NodeType.SYMHOST_NODE;
        case 30:
            return NodeType.NETAPP_NODE;
        case 31:
            return NodeType.PROCOM_NODE;
        case 32:
            return NodeType.EMC_NODE;
        case 33:
            return NodeType.GROUPWISE;
        case 34:
            return NodeType.CELERRA_NODE;
        case 35:
            return NodeType.HP_NODE;
        case 36:
            return NodeType.XCHGSIS;
        case 40:
            return NodeType.DR_NT_AGENT;
        case 41:
            return NodeType.BLUEARC_NODE;
        case 44:
            return NodeType.MSSQL;
        case 46:
            return NodeType.ORACLE_RMAN;
        case 47:
            return NodeType.SHARE_POINT;
        case 48:
            return NodeType.SHARE_POINT_WSS;
        case 49:
            return NodeType.SHARE_POINT_SSO;
        case 50:
            return NodeType.SHARE_POINT_SI;
        case 51:
            return NodeType.SHARE_POINT_DB;
        default:
            return NodeType.WS_NT;
        }
    }

    /**
     * Turns SQLServer settings into options on the SQL tape. The two halves are parallel: isSQLE
     * true writes each option with setAgentOptionON, and false writes it with setOptionON. Options
     * are only ever switched on, so any flags already on the tape stay set.
     */
    private void processSQLOptions(RestoreJob job, SQLTape sqlTape, SQLServer sql, Destination dest,
            boolean isSQLE)
    {
        if (isSQLE)
        {
            // groupList is built from the values of getGroupSet(), which must not be null; a
            // non-empty list means specific file groups are being restored.
            Collection groupList = sql.getGroupSet().values();
            if (dest.getSql() != null)
            {
                // Restoring file groups forces the loading recovery state and skips the
                // completion-state choice below.
                if (groupList != null && groupList.size() != 0)
                {
                    sqlTape
                        .setAgentOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
                }
                else
                {
                    // The completion state is compared with equals, so it must be non-null. db_op
                    // sets nothing, db_noop selects loading, db_readonly selects read-only plus an
                    // undo file, and any other value sets nothing.
                    if (!sql.getCompleteState().equals("db_op"))
                    {
                        if (sql.getCompleteState().equals("db_noop"))
                        {
                            sqlTape
                                .setAgentOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
                        }
                        else if (sql.getCompleteState().equals("db_readonly"))
                        {
                            sqlTape
                                .setAgentOptionON(SQLRestoreOption.RECOVERYCOMPLETION_READONLY);

                            String undoFile = sql.getUndoFile();
                            if (undoFile == null
                                || undoFile.trim().length() == 0)
                            {
                                // A null or blank undo file, for example "  ", is replaced by this
                                // fixed default path before it is stored on the tape.
                                undoFile = "C:\\MSSQL7\\BACKUP\\UNDO.DAT";
                            }

                            sqlTape.setUndoFile(undoFile);
                        }
                    }
                }
            }
            else if (dest.getSqlexpress() != null)
            {
                // For SQL Express only db_offline changes anything, and it maps to the loading
                // recovery state.
                if (!sql.getCompleteState().equals("db_op"))
                {
                    if (sql.getCompleteState().equals("db_offline"))
                    {
                        sqlTape
                            .setAgentOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
                    }
                }
            }

            // Each boolean switch below maps on its own to one option, so any combination can be
            // on at once.
            if (sql.isForce_replace())
            {
                sqlTape.setAgentOptionON(SQLRestoreOption.FILES_REPLACE);
            }
            if (sql.isKeep_replication())
            {
                sqlTape
                    .setAgentOptionON(SQLRestoreOption.POSTRECOVERY_KEEPREPLICATION);
            }
            if (sql.isRestrict_access())
            {
                sqlTape
                    .setAgentOptionON(SQLRestoreOption.POSTRECOVERY_RESTRICTED);
            }
            if (sql.isDbcc_after_res())
            {
                sqlTape.setAgentOptionON(SQLRestoreOption.DBCC_AFTER);
            }
            if (sql.isNo_indexes())
            {
                sqlTape.setAgentOptionON(SQLRestoreOption.DBCC_NOINDEXES);
            }
            if (sql.isPhysical_only())
            {
                sqlTape.setAgentOptionON(SQLRestoreOption.DBCC_PHYSONLY);
            }
            // The three method names are exclusive string matches. A non-null value that matches
            // none of them sets no stop-at flag but still copies the time and mark name.
            String methodLogPoint = sql.getMethodOfLogPointInTimeRestore();
            if (methodLogPoint != null)
            {
                if (methodLogPoint.equals("AT_TIME"))
                {
                    sqlTape.setAgentOptionON(SQLRestoreOption.LOGSTOPAT_ATTIME);
                }

                if (methodLogPoint.equals("AT_MARK"))
                {
                    sqlTape.setAgentOptionON(SQLRestoreOption.LOGSTOPAT_ATMARK);
                }

                if (methodLogPoint.equals("BEFORE_MARK"))
                {
                    sqlTape
                        .setAgentOptionON(SQLRestoreOption.LOGSTOPAT_BEFOREMARK);
                }

                // The time and mark name are copied whenever a method is given, whichever one
                // matched, so AT_TIME with a mark name still stores the mark.
                if (sql.getAtDatetime() != null)
                {
                    Date datetimeStr = sql.getAtDatetime();
                    sqlTape.setTime(datetimeStr);
                }

                if (sql.getMarkName() != null)
                {
                    sqlTape.setMarkName(sql.getMarkName());
                }
            }
            // Partial restore takes precedence over the file-group subset flag; for example, a
            // partial restore with two groups sets only DATASUBSET_PARTIAL here.
            if (sql.isPartial_restore())
            {
                sqlTape.setAgentOptionON(SQLRestoreOption.DATASUBSET_PARTIAL);
            }
            else if (groupList != null && groupList.size() != 0)
            {
                sqlTape.setAgentOptionON(SQLRestoreOption.DATASUBSET_FILES);
            }

            // This test is separate from the branch above, so DATASUBSET_FILES can be added even
            // after DATASUBSET_PARTIAL was set.
            if (dest.getSqlexpress() != null
                && sql.isUse_asdb_as_orgloation())
            {
                sqlTape.setAgentOptionON(SQLRestoreOption.DATASUBSET_FILES);
            }
        }
        else
        {
            // This half mirrors the one above using setOptionON; the completion-state, stop-at and
            // data-subset rules are the same.
            Collection groupList = sql.getGroupSet().values();
            if (dest.getSql() != null)
            {
                if (groupList != null && groupList.size() != 0)
                {
                    sqlTape
                        .setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
                }
                else
                {
                    if (!sql.getCompleteState().equals("db_op"))
                    {
                        if (sql.getCompleteState().equals("db_noop"))
                        {
                            sqlTape
                                .setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
                        }
                        else if (sql.getCompleteState().equals("db_readonly"))
                        {
                            sqlTape
                                .setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_READONLY);

                            String undoFile = sql.getUndoFile();
                            if (undoFile == null
                                || undoFile.trim().length() == 0)
                            {
                                undoFile = "C:\\MSSQL7\\BACKUP\\UNDO.DAT";
                            }

                            sqlTape.setUndoFile(undoFile);
                        }
                    }
                }
            }
            else if (dest.getSqlexpress() != null)
            {
                if (!sql.getCompleteState().equals("db_op"))
                {
                    if (sql.getCompleteState().equals("db_offline"))
                    {
                        sqlTape
                            .setOptionON(SQLRestoreOption.RECOVERYCOMPLETION_LOADING);
                    }
                }
            }

            if (sql.isForce_replace())
            {
                sqlTape.setOptionON(SQLRestoreOption.FILES_REPLACE);
            }
            if (sql.isKeep_replication())
            {
                sqlTape
                    .setOptionON(SQLRestoreOption.POSTRECOVERY_KEEPREPLICATION);
            }
            if (sql.isRestrict_access())
            {
                sqlTape.setOptionON(SQLRestoreOption.POSTRECOVERY_RESTRICTED);
            }
            // The last-session and transaction-log flags are handled only in this half; the
            // agent-option half never reads isLastSesson or isTransactionLog.
            if (sql.isLastSesson())
            {
                sqlTape.setOptionON(SQLRestoreOption.LAST_SESSION_THIS_DATABASE);
            }
            if (sql.isTransactionLog())
            {
                sqlTape.setOptionON(SQLRestoreOption.DATASUBSET_LOG);
            }
            if (sql.isDbcc_after_res())
            {
                sqlTape.setOptionON(SQLRestoreOption.DBCC_AFTER);
            }
            if (sql.isNo_indexes())
            {
                sqlTape.setOptionON(SQLRestoreOption.DBCC_NOINDEXES);
            }
            if (sql.isPhysical_only())
            {
                sqlTape.setOptionON(SQLRestoreOption.DBCC_PHYSONLY);
            }
            String methodLogPoint = sql.getMethodOfLogPointInTimeRestore();
            if (methodLogPoint != null)
            {
                if (methodLogPoint.equals("AT_TIME"))
                {
                    sqlTape.setOptionON(SQLRestoreOption.LOGSTOPAT_ATTIME);
                }

                if (methodLogPoint.equals("AT_MARK"))
                {
                    sqlTape.setOptionON(SQLRestoreOption.LOGSTOPAT_ATMARK);
                }

                if (methodLogPoint.equals("BEFORE_MARK"))
                {
                    sqlTape.setOptionON(SQLRestoreOption.LOGSTOPAT_BEFOREMARK);
                }

                if (sql.getAtDatetime() != null)
                {
                    Date datetimeStr = sql.getAtDatetime();
                    sqlTape.setTime(datetimeStr);
                }

                if (sql.getMarkName() != null)
                {
                    sqlTape.setMarkName(sql.getMarkName());
                }
            }
            if (sql.isPartial_restore())
            {
                sqlTape.setOptionON(SQLRestoreOption.DATASUBSET_PARTIAL);
            }
            else if (groupList != null && groupList.size() != 0)
            {
                sqlTape.setOptionON(SQLRestoreOption.DATASUBSET_FILES);
            }

            if (dest.getSqlexpress() != null
                && sql.isUse_asdb_as_orgloation())
            {
                sqlTape.setOptionON(SQLRestoreOption.DATASUBSET_FILES);
            }
        }
    }
}
