/*
 * Adds an Oracle disk to a Unix job-script node from a CLIOracle8 value object. It sets database
 * credentials, the instance name, and one disk item per tablespace, then turns the offline,
 * purge-log and TimeFinder options on or off. A Boolean left null leaves its option untouched.
 * Option conflicts, a TimeFinder request for an NT target platform, and Windows NT nodes are all
 * rejected with a ProcessException.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIOracle8;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.Oracle8TableSpace;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.util.jobscript.constants.HostServerOS;
import com.ca.brightstor.arcserve.util.jobscript.constants.UnixOracleBackupOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.Node;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixOracleDisk;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixOracleDiskItem;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinNTNode;

import java.util.Iterator;
import java.util.List;

public class Oracle8Handler extends CLIHandler
{
  public ProcessForward execute(JSObject jsElement, Object vo)
  {
    ProcessForward forward = new ProcessForward();
    forward.setAction(1);

    Node node = (Node)jsElement;
    CLIOracle8 oracle = (CLIOracle8)vo;
    if ((node instanceof UnixNode))
    {
      UnixNode unode = (UnixNode)node;
      UnixOracleDisk disk = unode.createOracleDisk();
      // Unicode support is fixed at 0 for the disk, its items and the path conversion.
      Integer unicodeSupport = new Integer(0);
      disk.setUnicodeSupport(unicodeSupport);
      // With a null value object, the disk is still created but carries only the unicode flag.
      if (oracle != null)
      {
        disk.setDatabaseUser(oracle.getDbusername());
        disk.setDatabasePassword(oracle.getDbpassword());
        // Tablespaces and all option flags are processed only when a database name is given.
        if (oracle.getDbname() != null) {
          disk.setDBInstanceName(oracle.getDbname());

          // The list must be non-null. Each tablespace name has its quotation removed and is
          // converted before becoming an item's path, so two tablespaces give two items.
          List tablespaces = oracle.getTablespaces();
          Iterator tablespaceIter = tablespaces.iterator();
          while (tablespaceIter.hasNext()) {
            Oracle8TableSpace tablespace = (Oracle8TableSpace)tablespaceIter.next();
            UnixOracleDiskItem diskItem = disk.createDiskItem();
            diskItem.setUnicodeSupport(unicodeSupport);
            String path = Util.removeQuotation(tablespace.getName());
            diskItem.setPath(Util.get1252String(path, unicodeSupport));
          }

          // Offline backup cannot be combined with the purge-log option.
          if (oracle.getOffline() != null)
          {
            if (oracle.getPurgelog() != null)
            {
              throw new ProcessException("Illegal argument '-oracle_purgelog' for ca_backup.");
            }

            // TRUE sets OFF_LINE on and FALSE explicitly sets it off.
            if (oracle.getOffline().booleanValue()) {
              disk.setOptionON(UnixOracleBackupOption.OFF_LINE);
            }
            else {
              disk.setOptionOFF(UnixOracleBackupOption.OFF_LINE);
            }
          }

          // Reached with a non-null purge-log value only when offline is null, since the
          // combination was rejected above.
          if (oracle.getPurgelog() != null) {
            if (oracle.getPurgelog().booleanValue())
              disk.setOptionON(UnixOracleBackupOption.PURGE_LOG);
            else {
              disk.setOptionOFF(UnixOracleBackupOption.PURGE_LOG);
            }
          }
          // TimeFinder is applied only when the target platform is UNIX and is rejected for NT.
          // For any other platform the value is ignored.
          if (oracle.getTimefinder() != null) {
            if (getHandlerContext().getJSBuilder().getTargetPlatform() == HostServerOS.UNIX)
            {
              if (oracle.getTimefinder() != null)
              {
                if (oracle.getTimefinder().booleanValue())
                  disk.setOptionON(UnixOracleBackupOption.TIME_FINDER);
                else {
                  disk.setOptionOFF(UnixOracleBackupOption.TIME_FINDER);
                }
              }
            }
            else if (getHandlerContext().getJSBuilder().getTargetPlatform() == HostServerOS.NT)
            {
              if (oracle.getTimefinder() != null)
              {
                throw new ProcessException("Illegal argument '-oracle_timefinder' for ca_backup.");
              }
            }
          }
        }
      }
    }
    else if ((node instanceof WinNTNode)) {
      // Nodes that are neither Unix nor Windows NT pass through with nothing added.
      throw new ProcessException("Not support this agent on Windows platform");
    }

    return null;
  }
}
