/*
 * Adds one VSS disk per requested VSS entry to a Windows node. Each entry's path is split into a
 * disk name and an optional item path, and its writer flags are mapped to backup options. Nodes
 * other than WinNTNode get no disks, and the forward action is always 1. A static map, built once
 * at class load, indexes each VSS writer type by its lowercase token.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLINode;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIVSS;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.util.jobscript.constants.VSSBackupOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.VSSWriterType;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.DiskNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.VSSDisk;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.VSSDiskItem;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinNTNode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class VSSHandler extends CLIHandler
{
  private static Logger logger = Logger.getLogger(VSSHandler.class);

  public ProcessForward execute(JSObject jsElement, Object vo) throws Exception {
    ProcessForward forward = new ProcessForward();
    forward.setAction(1);
    DiskNode diskNode = (DiskNode)jsElement;
    CLINode cliNode = (CLINode)vo;
    // Read before the type check, but iterated only for Windows nodes, where it must not be null.
    List vssList = cliNode.getVssList();

    if ((diskNode instanceof WinNTNode)) {
      WinNTNode jobNode = (WinNTNode)diskNode;
      Iterator vssz = vssList.iterator();
      while (vssz.hasNext()) {
        CLIVSS cliVss = (CLIVSS)vssz.next();
        String vssPath = cliVss.getVssPath();
        // A disk is created even when the entry has no path, leaving its name unset.
        VSSDisk disk = jobNode.createVSSDisk();
        Integer unicodeSupport = new Integer(0);
        disk.setUnicodeSupport(unicodeSupport);
        if (vssPath != null) {
          // Keeps everything before the first slash or backslash: C:\Windows\System32 gives disk
          // name C:.
          String vssDiskName = vssPath.replaceAll("[/\\\\].*", "");
          disk.setDiskName(vssDiskName);

          // Strips the leading name and the separators after it: C:\Windows\System32 leaves
          // Windows\System32, while C: or C:\ leaves an empty string and so no item.
          String vssDiskItemPath = vssPath.replaceFirst("[^/\\\\]*[/\\\\]*", "");
          if ((vssDiskItemPath != null) && (vssDiskItemPath.trim().length() > 0)) {
            VSSDiskItem diskItem = disk.createDiskItem();
            // Item paths are made to start with a separator, so Windows\System32 becomes
            // \Windows\System32; a leading slash is kept as is.
            if ((!vssDiskItemPath.startsWith("\\")) && (!vssDiskItemPath.startsWith("/"))) {
              vssDiskItemPath = "\\" + vssDiskItemPath;
            }
            diskItem.setUnicodeSupport(unicodeSupport);
            diskItem.setPath(Util.get1252String(vssDiskItemPath, unicodeSupport));
          }
        }

        // Options apply only when the writer flag is set; otherwise the disk carries just its name
        // and item.
        if (cliVss.isVsswriter()) {
          disk.setOptionON(VSSBackupOption.VSS_USE);
          if (cliVss.isTransport()) {
            disk.setOptionON(VSSBackupOption.USE_TRANSPORTABLE_VSS);
            // Retaining the shadow copy takes effect only together with transportable VSS.
            if (cliVss.isRetainshadowcopy()) {
              disk.setOptionON(VSSBackupOption.LEAVE_SNAPSHOT);
            }
          }
          if (cliVss.isExcludefincludedinthis()) {
            disk.setOptionON(VSSBackupOption.VSS_EXCLUDE_INCLUDES);
          }
          if (cliVss.isExcludefexcludedbythis()) {
            disk.setOptionON(VSSBackupOption.VSS_EXCLUDE_EXCLUDES);
          }
          if (cliVss.isErroronceffail()) {
            disk.setOptionON(VSSBackupOption.VSS_ON_FAIL);
          }
          // The method matches FULL, INCR, DIFF, COPY or LOG case-insensitively; any other value
          // sets no method option.
          if (cliVss.getMethod() != null) {
            if (cliVss.getMethod().equalsIgnoreCase("FULL"))
              disk.setOptionON(VSSBackupOption.VSS_FULL);
            else if (cliVss.getMethod().equalsIgnoreCase("INCR"))
              disk.setOptionON(VSSBackupOption.VSS_INCREMENTAL);
            else if (cliVss.getMethod().equalsIgnoreCase("DIFF"))
              disk.setOptionON(VSSBackupOption.VSS_DIFFERENTIAL);
            else if (cliVss.getMethod().equalsIgnoreCase("COPY"))
              disk.setOptionON(VSSBackupOption.VSS_COPY);
            else if (cliVss.getMethod().equalsIgnoreCase("LOG")) {
              disk.setOptionON(VSSBackupOption.VSS_LOG);
            }
          }
        }
      }
    }

    return forward;
  }

  /**
   * Keyed by lowercase token, so lookups must lower-case their key; a later type with the same
   * token replaces an earlier one.
   */
  private static final Map vssPathMap = new HashMap();

  static {
    VSSWriterType[] writerTyeps = VSSWriterType.values();
    // A null array and null entries are skipped rather than failing class initialisation.
    if (writerTyeps != null)
      for (int i = 0; i < writerTyeps.length; i++)
        if (writerTyeps[i] != null)
          vssPathMap.put(writerTyeps[i].getToken().toLowerCase(), writerTyeps[i]);
  }
}
