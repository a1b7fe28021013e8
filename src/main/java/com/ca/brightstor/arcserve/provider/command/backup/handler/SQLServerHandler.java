/*
 * Turns the SQL Server part of a command-line backup request into job-script entries on a Windows
 * node. execute asks the agent service which SQL agent type the host runs and marks the value
 * object as pull or push. It then fetches a recovery model (and, for push, a disk name), runs
 * SQLServerValidatorForPull on the value object, and hands off to proceedPullAgent or
 * proceedPushAgent. Those two methods create a pull or push SQL disk on the node and translate the
 * switches into disk-item options, groups and files. Every agent lookup goes through a command
 * using the provider found in the handler context, and failures surface as ProcessException.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.common.ProtocolException;
import com.ca.brightstor.arcserve.dsa.DSAConnectResult;
import com.ca.brightstor.arcserve.dsa.DsaWrapper;
import com.ca.brightstor.arcserve.dsa.SQLFileList;
import com.ca.brightstor.arcserve.provider.agent.data.AgentType;
import com.ca.brightstor.arcserve.provider.agent.data.AgentTypeEnum;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLISQLServer;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.command.GetAgentTypeListCommand;
import com.ca.brightstor.arcserve.provider.command.command.GetSQLAgentInfoCommand;
import com.ca.brightstor.arcserve.provider.command.command.GetSQLServerPushAgentDiskNameCommand;
import com.ca.brightstor.arcserve.provider.command.command.GetSQLServerRecoveryModeCommand;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.util.jobscript.constants.DatabaseProperty;
import com.ca.brightstor.arcserve.util.jobscript.constants.SQLBackupOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.SQLPullBackupOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.SQLServerTransferProtocol;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.SQLDisk;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.SQLDiskItem;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.SQLPullDisk;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.SQLPullDiskItem;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinNTNode;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class SQLServerHandler extends CLIHandler {
    private static Logger logger = Logger.getLogger(SQLServerHandler.class);

    /**
     * The returned ProcessForward is a fresh one with nothing set on it. The real output is the
     * disk written into the node, and problems are thrown as ProcessException rather than reported
     * through the forward. jsElement must be a WinNTNode and vo a CLISQLServer, or the casts below
     * throw ClassCastException.
     */
    @Override
    public ProcessForward execute(JSObject jsElement, Object vo) {
        ProcessForward forward = new ProcessForward();

        WinNTNode jsbNode = (WinNTNode) jsElement;
        CLISQLServer sql = (CLISQLServer) vo;

        // get agent type
        String hostName = Util.getRealHostName(jsbNode.getNodeAddress(), jsbNode.getNodeName());
        GetAgentTypeListCommand command = new GetAgentTypeListCommand(hostName,
                jsbNode.getUserName(), jsbNode.getUserPassword());
        IXMLManagementProvider provider = this.getHandlerContext()
                .findProvider(HandlerContext.OBJECT_NAME_XMLAGENTPROVIDERBEAN);
        List agentList = command.getAgentTypeList(provider, this.getHandlerContext());
        logger.debug(this.getClass() + "line 66 agentList size = " + (agentList != null ? (agentList.size() + "") : null));
        // The first entry that is either a pull SQL Server agent or a push MSSQL agent decides the
        // type, and the break ignores everything after it. For example, a list of [other,
        // PUSH_WIN_MSSQL, PULL_SQLSERVER] yields push.
        if ((agentList != null) && (agentList.size() != 0)) {
            //get the agent type info.
            for (int i = 0; i < agentList.size(); i++) {
                AgentType agentType = (AgentType) agentList.get(i);
                if (agentType.getType().getCode() == AgentTypeEnum.PULL_SQLSERVER.getCode()) {
                    sql.setPullAgent(true);
                    sql.setPushAgent(false);
                    logger.debug("agent type info has been got and it's a sql pull agent");
                    break;
                } else if (agentType.getType().getCode() == AgentTypeEnum.PUSH_WIN_MSSQL.getCode()) {
                    sql.setPullAgent(false);
                    sql.setPushAgent(true);
                    logger.debug("agent type info has been got and it's a sql push agent");
                    break;
                }
            }
            //because unhandled agent type may cause both parameter be false
            if ((sql.isPullAgent() == false) && (sql.isPushAgent() == false)) {
                sql.setPushAgent(true);
            }

        } else {//if the agentList is null, means the sql server is a push agent
            // An empty list takes this branch too, not only null.
            sql.setPushAgent(true);
            sql.setPullAgent(false);
        }

        //proceed to next step
        if (sql.isPullAgent()) {//if its a pull agent
            //get recovery mode for pull agent
            String path = getPullAgentPathForRecoveryModel(jsbNode, sql);
            logger.debug("get sql pull agent path = " + path);
            // A null or blank path means no database was named or the agent listed no entry with
            // that name. Validation is then skipped, but the job script is still populated. The
            // literal 1 passed to getRecoveryModel marks the pull path.
            if ((path != null) && (path.trim().length() > 0)) {
                int recoveryModel = getRecoveryModel(jsbNode, sql, path, 1);
                // The empty disk name contains none of the validator's version markers, so its
                // version-specific checks do nothing and only its backup-method restrictions can
                // reject the switches.
                SQLServerValidatorForPull.validate(this.getHandlerContext(), jsbNode, sql, "", recoveryModel);
            }
            proceedPullAgent(jsbNode, sql);    //proceed to populate valueobject into jobscript

        } else if (sql.isPushAgent()) {
            //if its a push agent  and  get the recovery mode
            String diskName = getDisknameForPushAgent(jsbNode, sql);
            logger.debug("get sql push agent diskName = " + diskName);
            // The push path cannot continue without a disk name, so an empty or whitespace-only
            // result aborts before any disk is created on the node.
            if (diskName == null || diskName.trim().length() == 0) {
                throw new ProcessException(this.getHandlerContext().getBackupMessages()
                        .GET_SQL_PUSH_AGENT_DISK_NAME_ERROR);
            }
            // This stays 0 when no database is named or the name is master. The validator returns
            // early on 0 for other names, and it checks master by name (full backup only, no
            // groups) whatever the model is.
            int recoveryModel = 0;
            String dbName = sql.getSqldbname();
            if ((dbName != null) && (dbName.trim().length() > 0) && (dbName.equalsIgnoreCase("master") == false)) {
                // For example, disk name D and database sales give the path "D\sales". The literal
                // 2 marks the push path.
                String path = diskName + "\\" + sql.getSqldbname();
                recoveryModel = getRecoveryModel(jsbNode, sql, path, 2);
            }
            // The validator searches diskName for version markers, so this call must come before
            // proceedPushAgent. For SQL 2000 or 7 it clears checksum and partial on sql, and for 7
            // also physical_only, so those switches never become options.
            SQLServerValidatorForPull.validate(this.getHandlerContext(), jsbNode, sql, diskName, recoveryModel);
            proceedPushAgent(jsbNode, sql, diskName); //proceed to populate value object into job script.
        }

        return forward;
    }

    /**
     * Creates a pull SQL disk with instance, credentials and the security property. Nothing goes
     * below the disk unless a database name is given. A ProcessException, including the one thrown
     * for a bare -sql_log, is logged and rethrown unchanged; any other exception is wrapped in
     * FAIL_TO_PROCESS_SQL_SWITCH with the cause attached.
     */
    private void proceedPullAgent(WinNTNode jobNode, CLISQLServer sql) {
        try {
            SQLPullDisk disk = jobNode.createSQLPullDisk();
            //set unicode support
            Integer unicodeSupport = Util.GetUnicodeSupport(
                    jobNode.getNodeName(),
                    jobNode.getUserName(),
                    jobNode.getUserPassword(),
                    "/", this.getHandlerContext());
            // The same unicode flag is set on the disk and on the item, and passed to every
            // get1252String call, so all names are converted under one setting.
            disk.setUnicodeSupport(unicodeSupport);
            //set Instance name
            disk.setDBInstanceName(sql.getSqlinstance());
            //set DatabasePropertyON_NEEDSECURITY
            disk.setDatabasePropertyON(DatabaseProperty.NEED_SECURITY);
            //set user name
            disk.setDatabaseUser(sql.getDbusername());
            //set password
            disk.setDatabasePassword(sql.getDbpassword());
            //Setting for disk item
            //1. if sql path exist populate to jobscript
            if ((sql.getSqldbname() != null) && (sql.getSqldbname().trim().length() > 0)) {
                SQLPullDiskItem item = disk.createDiskItem();
                //set disk item unicode support
                item.setUnicodeSupport(unicodeSupport);
                //set original name
                String path = sql.getSqldbname();
                item.setPath(Util.get1252String(path, unicodeSupport));
                //set up transfer protocol
                if (sql.isSqlnp()) {
                    // Named pipes is set on the disk, but only when a database item is being
                    // created.
                    disk.setTransferProtocol(
                            SQLServerTransferProtocol.NAMED_PIPES);
                }
                //set the DBCC options
                if (sql.isAfter()) {
                    // Each DBCC switch here sets its own option independently. Unlike the push
                    // path, continue-if-fails, no-index and physical-only are set even without
                    // -before or -after.
                    item.setOptionON(SQLPullBackupOption.DBCC_AFTER_BACKUP);
                }
                if (sql.isBefore()) {
                    item.setOptionON(SQLPullBackupOption.DBCC_BEFORE_BACKUP);
                }
                if (sql.isBefore_continue()) {
                    item.setOptionON(SQLPullBackupOption.DBCC_CONTINUE_BACKUP_IF_FAILS);
                }
                if (sql.isNo_indexes()) {
                    item.setOptionON(SQLPullBackupOption.DBCC_NOT_CHECK_INDEX);
                }
                if (sql.isPhysical_only()) {
                    item.setOptionON(SQLPullBackupOption.DBCC_CHECK_PHYSICAL);
                }
                //2. get file sets
                if (sql.getGroup().size() > 0) {
                    Iterator it = sql.getGroup().keySet().iterator();
                    IXMLManagementProvider provider =
                            this.getHandlerContext().findProvider(
                                    HandlerContext.OBJECT_NAME_XMLAGENTPROVIDERBEAN);
                    while (it.hasNext()) {
                        String groupName = (String) it.next();
                        List fileset = (ArrayList) sql.getGroup().get(groupName);
                        // get the fileList
                        GetSQLAgentInfoCommand getInfoCmd = new GetSQLAgentInfoCommand(
                                Util.getRealHostName(jobNode.getNodeAddress(),
                                        jobNode.getNodeName()), sql, groupName, "");
                        List realSQLFileList = getInfoCmd.getSQLFileList(provider, this.getHandlerContext());
                        if ((fileset != null) && (fileset.size() != 0)) {
                            //every file of the group is given, so the whole group is backed up
                            if ((realSQLFileList != null) && (fileset.size() == realSQLFileList.size())) {
                                item.addSQLPullGroup(Util.get1252String(groupName, unicodeSupport));
                            }
                        } else {
                            //no file given, back up the whole group with all its data files
                            item.addSQLPullGroup(Util.get1252String(groupName, unicodeSupport));
                            for (int i = 0; i < realSQLFileList.size(); i++) {
                                SQLFileList sqlFileList = (SQLFileList) realSQLFileList.get(i);
                                if ((sqlFileList.getName() != null) && (sqlFileList.getName().trim().length() != 0)) {
                                    item.addSQLPullDataFile(
                                            Util.get1252String(groupName, unicodeSupport),
                                            sqlFileList.getName(),
                                            sqlFileList.getSizeInt(),
                                            sqlFileList.getPath());
                                }
                            }
                        }
                        //3. add pull file
                        //add the data files under the group
                        Iterator filesetIter = fileset.iterator();
                        while (filesetIter.hasNext()) {
                            String fileName = (String) filesetIter.next();
                            SQLFileList sqlFileList = (SQLFileList) getInfoCmd.getFileNameHm().get(fileName.toLowerCase());
                            //files the agent did not report are skipped
                            if (sqlFileList != null) {
                                item.addSQLPullDataFile(
                                        Util.get1252String(groupName, unicodeSupport),
                                        Util.get1252String(fileName, unicodeSupport),
                                        sqlFileList.getSizeInt(), sqlFileList.getPath());
                            }
                        }
                    }
                    // FILE is set once, after all groups. With -sql_diff it becomes a file
                    // differential, and none of the database-level options below are set in this
                    // branch.
                    item.setOptionON(SQLPullBackupOption.FILE);
                    if (sql.isSql_diff()) {
                        item.setOptionON(SQLPullBackupOption.FILE_DIFF);
                    }
                } else {//4. if sql_* switch
                    // Only one database method is chosen: diff takes precedence over full, and
                    // full over log. For example, -sql_full -sql_diff yields only DATABASE_DIFF.
                    if (sql.isSql_diff()) {
                        item.setOptionON(SQLPullBackupOption.DATABASE_DIFF);
                    } else if (sql.isSql_full()) {
                        item.setOptionON(SQLPullBackupOption.DATABASE);
                    } else if (sql.isSql_log()) {
                        item.setOptionON(SQLPullBackupOption.LOG);
                        // Among the log sub-switches, no_trunc wins, then trunc (which explicitly
                        // clears both standby and unrecovered), then no_recovery. With none of
                        // them, the log backup is rejected.
                        if (sql.isNo_trunc()) {
                            item.setOptionON(SQLPullBackupOption.LOG_STANDBY);
                        } else if (sql.isTrunc()) {
                            item.setOptionOFF(SQLPullBackupOption.LOG_STANDBY);
                            item.setOptionOFF(SQLPullBackupOption.LOG_UNRECOVERED);
                        } else if (sql.isNo_recovery()) {
                            item.setOptionON(SQLPullBackupOption.LOG_UNRECOVERED);
                        } else {
                            //exception to protect user enter the -sql_log parameter without -no_trunc or -no_recovery
                            throw new ProcessException(
                                    this.getHandlerContext().getBackupMessages().ILLEGAL_PARAMETER_FOR
                                    + " -sql_log: " + "-no_recovery");
                        }
                    }
                }
            }
        } catch (ProcessException pe) {
            logger.error(pe.getMessage(), pe);
            throw pe;
        } catch (Exception e) {
            logger.error(this.getClass(), e);
            throw new ProcessException(
                    this.getHandlerContext().getBackupMessages().FAIL_TO_PROCESS_SQL_SWITCH, e);
        }
    }

    /**
     * Creates a push SQL disk carrying the agent's disk name along with instance, credentials and
     * the security property. Unlike the pull path, the backup-method options are independent here.
     * Failure handling matches proceedPullAgent, except that the wrapped message ends with a
     * newline.
     */
    private void proceedPushAgent(WinNTNode jobNode, CLISQLServer sql, String diskName) {
        try {
            SQLDisk disk = jobNode.createSQLDisk();
            //set unicode support
            Integer unicodeSupport = Util.GetUnicodeSupport(
                    jobNode.getNodeName(),
                    jobNode.getUserName(),
                    jobNode.getUserPassword(),
                    "/",
                    this.getHandlerContext());
            disk.setUnicodeSupport(unicodeSupport);
            //set DatabasePropertyON_NEEDSECURITY
            disk.setDatabasePropertyON(
                    DatabaseProperty.NEED_SECURITY);
            //set Instance name
            disk.setDBInstanceName(sql.getSqlinstance());
            //set the disk name
            disk.setDiskName(diskName);
            //set user name
            disk.setDatabaseUser(sql.getDbusername());
            //set password
            disk.setDatabasePassword(sql.getDbpassword());
            //Setting for disk item
            //1. if sql path exist populate to jobscript
            if ((sql.getSqldbname() != null) && (sql.getSqldbname().trim().length() > 0)) {
                SQLDiskItem item = disk.createDiskItem();
                //set disk item unicode support
                item.setUnicodeSupport(unicodeSupport);
                //set original name
                String path = sql.getSqldbname();
                item.setPath(Util.get1252String(path, unicodeSupport));
                //set transfer protocol
                if (sql.isSqlnp()) {
                    disk.setTransferProtocol(SQLServerTransferProtocol.NAMED_PIPES);
                }
                //set the backup method options
                if (sql.isSql_full()) {
                    item.setOptionON(SQLBackupOption.BACKUPMETHOD_FULL);
                }
                if (sql.isSql_diff()) {
                    item.setOptionON(SQLBackupOption.BACKUPMETHOD_DIFF);
                }
                if (sql.isSql_log()) {
                    // With -sql_log_afterdata the log is not backed up on its own;
                    // SPECIAL_LOGAFTERDATA is set further down instead.
                    if (!sql.isSql_log_afterdata()) {
                        item.setOptionON(SQLBackupOption.BACKUPMETHOD_LOGONLY);
                    }

                    //set the log trunc method
                    if (!sql.isTrunc()) {
                        if (sql.isNo_trunc()) {
                            item.setOptionON(SQLBackupOption.LOGTRUNC_NOTRUNCATE);
                        } else if (sql.isNo_recovery()) {
                            item.setOptionON(SQLBackupOption.LOGTRUNC_LOGTAIL_NOREC);
                        } else if (sql.isReadonly()) {
                            item.setOptionON(SQLBackupOption.LOGTRUNC_LOGTAIL_READONLY);
                        }
                    }
                }

                //set the specify the part of the database
                //group has higher priority than partial, only one will be set
                if (sql.getGroup().size() > 0) {
                    Iterator it = sql.getGroup().keySet().iterator();
                    while (it.hasNext()) {
                        String groupName = (String) it.next();
                        List fileset = (ArrayList) sql.getGroup().get(groupName);
                        if ((fileset != null) && (fileset.size() > 0)) {
                            Iterator filesetIter = fileset.iterator();
                            while (filesetIter.hasNext()) {
                                String fileName = (String) filesetIter.next();
                                item.addSQLFile(
                                        Util.get1252String(groupName, unicodeSupport),
                                        Util.get1252String(fileName, unicodeSupport));
                            }
                        } else {
                            item.addSQLGroup(Util.get1252String(groupName, unicodeSupport));
                        }
                    }
                    item.setOptionON(SQLBackupOption.DATASUBSET_FILES);
                } else if (sql.isSql_partial()) {
                    item.setOptionON(SQLBackupOption.DATASUBSET_PARTIAL);
                }
                if (sql.isSql_log_afterdata()) {
                    item.setOptionON(SQLBackupOption.SPECIAL_LOGAFTERDATA);
                }

                //set the DBCC
                if (sql.isBefore()) {
                    item.setOptionON(SQLBackupOption.DBCC_BEFORE);
                    // -before_continue only counts together with -before; given alone it sets
                    // nothing.
                    if (sql.isBefore_continue()) {
                        item.setOptionON(SQLBackupOption.DBCC_PROCEED);
                    }
                }
                if (sql.isAfter()) {
                    item.setOptionON(SQLBackupOption.DBCC_AFTER);
                }
                // Physical-only and no-index checks take effect only when a DBCC run before or
                // after the backup is requested.
                if (sql.isBefore() || sql.isAfter()) {
                    if (sql.isPhysical_only()) {
                        item.setOptionON(SQLBackupOption.DBCC_PHYSONLY);
                    }
                    if (sql.isNo_indexes()) {
                        item.setOptionON(SQLBackupOption.DBCC_NOINDEXES);
                    }
                }

                //set the special backup options
                if (sql.isSql_checksum()) {
                    item.setOptionON(SQLBackupOption.SPECIAL_CRC);
                }
            }
        } catch (ProcessException pe) {
            logger.error(pe);
            throw pe;
        } catch (Exception ex) {
            logger.error(this.getClass(), ex);
            throw new ProcessException(
                    this.getHandlerContext().getBackupMessages().FAIL_TO_PROCESS_SQL_SWITCH + "\n", ex);
        }
    }

    /**
     * Asks the agent service for the push agent's disk name for the given instance. Protocol,
     * process and any other failures all become the same new ProcessException naming the host and
     * the disk-name error. The original exception is only logged, not attached as a cause.
     * Whatever the command returns is passed through, and execute rejects a blank value.
     */
    private String getDisknameForPushAgent(WinNTNode jobNode, CLISQLServer sql) {
        String diskName = "";
        String hostName = Util.getRealHostName(jobNode.getNodeAddress(),
                jobNode.getNodeName());
        try {
            GetSQLServerPushAgentDiskNameCommand command = new GetSQLServerPushAgentDiskNameCommand(
                    hostName, jobNode.getUserName(),
                    jobNode.getUserPassword(), sql.getSqlinstance());

            IXMLManagementProvider provider =
                    this.getHandlerContext().findProvider(HandlerContext.OBJECT_NAME_XMLAGENTPROVIDERBEAN);

            diskName = command.getDiskName(provider, this.getHandlerContext());
        } catch (ProtocolException pe) {
            logger.error(pe);
            throw new ProcessException(
                    this.getHandlerContext().getBackupMessages().UNKNOWN_HOST_NAME
                    + hostName + "\n" + this.getHandlerContext().getBackupMessages().GET_SQL_PUSH_AGENT_DISK_NAME_ERROR
            );
        } catch (ProcessException pe) {
            logger.error(pe);
            throw new ProcessException(
                    this.getHandlerContext().getBackupMessages().UNKNOWN_HOST_NAME
                    + hostName + "\n" + this.getHandlerContext().getBackupMessages().GET_SQL_PUSH_AGENT_DISK_NAME_ERROR
            );

        } catch (Exception ex) {
            logger.error(this.getClass(), ex);
            throw new ProcessException(
                    this.getHandlerContext().getBackupMessages().UNKNOWN_HOST_NAME
                    + hostName + "\n" + this.getHandlerContext().getBackupMessages().GET_SQL_PUSH_AGENT_DISK_NAME_ERROR
            );

        }
        return diskName;
    }

    /**
     * Connects to the instance's SQL agent as "dbasql@" plus the instance name and enumerates
     * TYPE_SQL70_FILES objects under the database name. It returns getUndo of the first
     * SQLFileList whose name equals the database name exactly, case included. It returns null
     * without connecting when no database name is set, and null when no entry matches. Entries
     * that are not SQLFileList are skipped.
     */
    private String getPullAgentPathForRecoveryModel(WinNTNode jobNode, CLISQLServer sql) {
        String path = null;
        if (sql.getSqldbname() == null) {
            logger.debug("getPullAgentPathForRecoveryModel path is null because the sqldatabase name is not input.");
            return null;
        }
        DsaWrapper dsa = new DsaWrapper();
        //connect the agent first
        DSAConnectResult code = dsa.connectAgent(Util.getRealHostName(jobNode.getNodeAddress(), jobNode.getNodeName()), "dbasql@" + sql.getSqlinstance(),
                jobNode.getUserName(), jobNode.getUserPassword());
        //step 1: get the remote file  path
        List list = new ArrayList();
        System.out.println("Result code:" + dsa.enumAgentObjects(code.getAgentID(), sql.getSqldbname(), DsaWrapper.TYPE_SQL70_FILES, list));
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof SQLFileList) {
                SQLFileList item = (SQLFileList) list.get(i);
                if (item.getName().compareTo(sql.getSqldbname()) == 0) {
                    String s = item.getUndo();
                    path = s;
                    break;
                }
            }
        }
        return path;
    }

    /**
     * agentType is 1 from the pull path and 2 from the push path, and -1 is mapped to 2. The
     * validator reads the returned model as follows: 0 or -1 means no restriction, 2 rejects
     * groups and log backups, and 1 under SQL 7 rejects a file differential. Any exception becomes
     * a ProcessException naming only the host, so a failed query aborts the backup rather than
     * yielding 0.
     */
    private int getRecoveryModel(WinNTNode jobNode, CLISQLServer sql, String path, int agentType) {
        //an unknown agent type falls back to the push agent
        if (agentType == -1) {
            agentType = 2;
        }
        String hostName = Util.getRealHostName(jobNode.getNodeAddress(),
                jobNode.getNodeName());
        //step 2: get recovery model
        int model = 0;
        try {
            GetSQLServerRecoveryModeCommand command = new GetSQLServerRecoveryModeCommand(
                    hostName, jobNode.getUserName(),
                    jobNode.getUserPassword(),
                    path,
                    agentType);

            IXMLManagementProvider provider =
                    this.getHandlerContext().findProvider(HandlerContext.OBJECT_NAME_XMLAGENTPROVIDERBEAN);

            model = command.getSQLServerRecoveryMode(provider,
                    this.getHandlerContext());
            return model;
        } catch (Exception ex) {
            logger.error("", ex);
            throw new ProcessException(this.getHandlerContext().getBackupMessages().UNKNOWN_HOST_NAME
                    + hostName);
        }
    }
}
