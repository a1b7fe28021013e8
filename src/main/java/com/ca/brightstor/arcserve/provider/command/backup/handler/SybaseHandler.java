/*
 * Turns parsed Sybase backup switches into Sybase disk entries on a job-script node, with Windows
 * and Unix nodes handled by separate overloads. execute first checks that data or log backup was
 * requested, then dispatches on the node's runtime type, and a node of neither type gets nothing
 * added. On Windows, an empty database list is filled by connecting through the XML agent
 * provider, browsing the instance's catalog and disconnecting. Each database then becomes a disk
 * item carrying its own data and log options. On Unix, items carry only paths, log backup is a
 * disk-level option, and the Windows-only switches raise ProcessException.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.BrightStor.DataModel.DataRowCollection;
import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.IEnumerator;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLISybase;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.util.jobscript.constants.DatabaseProperty;
import com.ca.brightstor.arcserve.util.jobscript.constants.UnixSybaseBackupOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.WinSybaseBackupOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.DiskNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixSybaseDisk;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixSybaseDiskItem;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinNTNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinSybaseDisk;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinSybaseDiskItem;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.util.List;

import org.apache.log4j.Logger;

public class SybaseHandler extends CLIHandler
{
  private static Logger logger = Logger.getLogger(SybaseHandler.class);

  /**
   * Same text as the agent-name prefix the Windows path builds inline: instance SYB1 gives agent
   * name and browse path dbasyb@SYB1.
   */
  public static final String DISKNAME_PREFIX = "dbasyb@";

  /**
   * Always returns a forward with action 1; problems surface as ProcessException from validate or
   * process, not through the forward.
   */
  public ProcessForward execute(JSObject jsElement, Object vo)
  {
    ProcessForward forward = new ProcessForward();
    forward.setAction(1);
    DiskNode diskNode = (DiskNode)jsElement;
    CLISybase syb = (CLISybase)vo;

    // Runs before the node type is checked, so a request with neither data nor log fails even for
    // a node that would get nothing added.
    validate(getHandlerContext(), diskNode, syb);
    if ((diskNode instanceof WinNTNode)) {
      WinNTNode jobNode = (WinNTNode)diskNode;
      process(jobNode, syb);
    }
    else if ((diskNode instanceof UnixNode)) {
      UnixNode jobNode = (UnixNode)diskNode;
      process(jobNode, syb);
    }

    return forward;
  }

  private void process(WinNTNode jobNode, CLISybase syb)
  {
    try {
      WinSybaseDisk disk = jobNode.createSybaseDisk();
      // Unicode support is 0 for the disk and for each item, and the same value is passed to
      // get1252String when item paths are encoded.
      Integer unicodeSupport = new Integer(0);
      disk.setUnicodeSupport(unicodeSupport);
      disk.setDBInstanceName(syb.getInstance());
      // Marks the disk as needing security; user and password are copied as given, null included.
      disk.setDatabasePropertyON(DatabaseProperty.NEED_SECURITY);
      disk.setDatabaseUser(syb.getDbusername());
      disk.setDatabasePassword(syb.getDbpassword());

      List databases = syb.getDatabases();

      // An empty list means all databases: names are fetched from the agent's catalog and appended
      // to the list returned by getDatabases, so the loop below sees them.
      if (databases.size() == 0)
      {
        try {
          IXMLManagementProvider xmlAgentProvider = getHandlerContext().findProvider(HandlerContext.OBJECT_NAME_XMLAGENTPROVIDERBEAN);

          // A null password goes into the statement as an empty quoted value.
          String connectSybaseExecuteStatement = "execute \"Connect\" mode=\"AGENT_CONNECT\", type=\"SYBASE\", hostname=\"" + 
            jobNode.getNodeName() + "\", agentname=\"" + "dbasyb@" + 
            syb.getInstance() + "\"," + 
            "user=\"" + syb.getDbusername() + 
            "\", password=\"" + (syb.getDbpassword() == null ? "" : syb.getDbpassword()) + 
            "\"";
          // Logs only host and agent name, leaving user and password out of the log.
          logger.debug("connectSybaseAgent, hostname=\"" + jobNode.getNodeName() + 
            "\", agentname=\"" + "dbasyb@" + syb.getInstance());

          SQLResult sqlResult = xmlAgentProvider.queryDT(connectSybaseExecuteStatement);
          if (sqlResult.getError() != null) {
            throw new ProcessException(getHandlerContext().getBackupMessages().FAIL_TO_CONNECT_SYBASE_AGENT);
          }
          String selectCatalogExecuteStatement = "select all from \"BrowseNode\" where path=\"" + "dbasyb@" + syb.getInstance() + 
            "\" and agenttype=\"SYBASE\"";
          logger.debug("select sybase dbname = " + selectCatalogExecuteStatement);
          sqlResult = xmlAgentProvider.queryDT(selectCatalogExecuteStatement);
          // Disconnect is sent right after the browse query and before its result is checked, so
          // it runs whether or not the browse succeeded; its own result is ignored.
          xmlAgentProvider.queryDT("execute \"DisConnect\"");
          if (sqlResult.getError() == null)
          {
            Object catalog = sqlResult.getValue();
            Util.printRows((DataTable)catalog);
            DataRowCollection rowCollection = ((DataTable)catalog).getRows();
            IEnumerator rowIterator = rowCollection.getEnumerator();
            while (rowIterator.MoveNext()) {
              DataRow row = (DataRow)rowIterator.getCurrent();
              // Each catalog row contributes its Name column as one database name.
              databases.add((String)row.getItem("Name"));
            }
          }
          else {
            throw new ProcessException(getHandlerContext().getBackupMessages().FAIL_TO_CONNECT_SYBASE_AGENT);
          }
        }
        catch (Exception ex) {
          // Any failure in the lookup is reported as the same connect failure, whether it is the
          // ProcessException thrown above, a null provider or a failed cast.
          throw new ProcessException(getHandlerContext().getBackupMessages().FAIL_TO_CONNECT_SYBASE_AGENT);
        }

      }

      for (int i = 0; i < databases.size(); i++) {
        String dbname = (String)databases.get(i);
        // One disk item per database, in list order; duplicate names give duplicate items.
        WinSybaseDiskItem item = disk.createDiskItem();
        item.setUnicodeSupport(unicodeSupport);
        item.setPath(Util.get1252String(dbname, unicodeSupport));
        if (syb.isDumpData()) {
          item.setOptionON(WinSybaseBackupOption.DATABASE);
        }
        // With log backup on, a null log option defaults to truncate; trunc and no_trunc are
        // matched case-sensitively, and any other value aborts the whole switch with that value
        // appended to the message.
        if (syb.isDumpLog())
          if (syb.getLogoptions() != null) {
            if (syb.getLogoptions().equals("no_trunc")) {
              item.setOptionON(WinSybaseBackupOption.NO_TRUNCATE);
            }
            else if (syb.getLogoptions().equals("trunc")) {
              item.setOptionON(WinSybaseBackupOption.WITH_TRUNCATE);
            }
            else
            {
              throw new ProcessException(getHandlerContext().getBackupMessages().ILLEAGAL_PARAMETER_FOR_SYSBASE_LOG_SWITCH + syb.getLogoptions());
            }
          }
          else
            item.setOptionON(WinSybaseBackupOption.WITH_TRUNCATE);
      }
    }
    catch (ProcessException ex)
    {
      // Rethrown unchanged so the specific messages are not replaced by the generic one below.
      throw ex;
    }
    catch (Exception e) {
      throw new ProcessException(getHandlerContext().getBackupMessages().FAIL_TO_PROCESS_SYBASE_SWITCH);
    }
  }

  /**
   * Unix variant: every database becomes a plain path item, and any truncation or data choice is
   * rejected.
   */
  private void process(UnixNode jobNode, CLISybase syb) {
    try {
      UnixSybaseDisk disk = jobNode.createSybaseDisk();
      Integer unicodeSupport = new Integer(0);
      disk.setUnicodeSupport(unicodeSupport);
      disk.setDBInstanceName(syb.getInstance());
      disk.setDatabasePropertyON(DatabaseProperty.NEED_SECURITY);
      disk.setDatabaseUser(syb.getDbusername());
      disk.setDatabasePassword(syb.getDbpassword());

      List databases = syb.getDatabases();
      // There is no catalog lookup here, so an empty list adds no items.
      for (int i = 0; i < databases.size(); i++) {
        String dbname = (String)databases.get(i);
        UnixSybaseDiskItem item = disk.createDiskItem();
        item.setUnicodeSupport(unicodeSupport);
        item.setPath(Util.get1252String(dbname, unicodeSupport));
      }
      // Log backup sets the disk-level LOGICAL option; supplying any log option at all is
      // rejected, because truncation choices are only offered on Windows.
      if (syb.isDumpLog()) {
        disk.setOptionON(UnixSybaseBackupOption.LOGICAL);
        if (syb.getLogoptions() != null)
          throw new ProcessException("no_trunc " + getHandlerContext().getBackupMessages().AND + " " + "trunc" + " " + getHandlerContext().getBackupMessages().ONLY_SUPPORTED_ON_WIN_PLATFORM);
      }
      // Checked after the items are created, so -data fails the switch even though items were
      // already added to the disk.
      if (syb.isDumpData()) {
        throw new ProcessException("-data " + getHandlerContext().getBackupMessages().ONLY_SUPPORTED_ON_WIN_PLATFORM);
      }
    }
    catch (ProcessException ex)
    {
      throw ex;
    }
    catch (Exception e) {
      throw new ProcessException(getHandlerContext().getBackupMessages().FAIL_TO_PROCESS_SYBASE_SWITCH);
    }
  }

  private void validate(HandlerContext handlerContext, DiskNode diskNode, CLISybase syb) {
    // At least one of data or log must be requested; both together are allowed.
    if ((!syb.isDumpData()) && (!syb.isDumpLog())) {
      String error = handlerContext.getBackupMessages().ERROR_YOU_SHOULD_SPECIFY_WHAT_WE_BACKUP_SYBASE_DATABASE_DATA_OR_DATABASE_LOG;
      throw new ProcessException(error);
    }
  }
}
