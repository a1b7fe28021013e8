/*
 * Builds the destination side of a restore job from parsed command-line restore options. It first
 * applies general destination switches to the job, then forwards the job to one agent-specific
 * handler, or to the restore-by-media handler for a database recovery. After that it visits each
 * destination node and fills in host name, Unicode support, address, node type and OS, volume,
 * directory and credentials. Host OS and address come from SQL that command objects build and the
 * XML host provider runs. `handleDestOptions` must run before the node loop because it can switch
 * the destination to original location, and the loop reads that flag.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import cai.arcserve.backend.usb.PUAHostColl;
import cai.arcserve.backend.usb.UAHost;
import cai.arcserve.backend.usb.UAHostList;
import cai.comm.ClientComm;
import cai.comm.SessionComm;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.BrightStor.DataModel.DataRowCollection;
import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.IEnumerator;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.exception.ProviderException;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.NLS;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.command.AddHostCommand;
import com.ca.brightstor.arcserve.provider.command.command.GetHostOSCommand;
import com.ca.brightstor.arcserve.provider.command.command.GetHostOSFromDBCommand;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Destination;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.RestoreOptions;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.SQLServer;
import com.ca.brightstor.arcserve.provider.common.CommonUtil;
import com.ca.brightstor.arcserve.provider.host.data.HostPlatform;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeOS;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeType;
import com.ca.brightstor.arcserve.util.jobscript.constants.OnConflictMethod;
import com.ca.brightstor.arcserve.util.jobscript.constants.RestoreJobOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.RestoreView;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.FSRestoreNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTapeNode;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Restore-command handler that runs on a `RestoreJob` and a `RestoreOptions` value object; it
 * returns a forward and writes its results into the job and its nodes.
 */
public class DestinationHandler extends CLIHandler
{
  private static Logger logger = Logger.getLogger(DestinationHandler.class);

  @Override
  public ProcessForward execute(JSObject jsElement, Object vo)
    throws Exception
  {
    ProcessForward forward = new ProcessForward();
    forward.setAction(1);

    RestoreJob job = (RestoreJob)jsElement;
    RestoreOptions options = (RestoreOptions)vo;
    Destination dest = options.getDestination();
    // With no destination in the options, the job is left unchanged and the forward is returned as
    // is.
    if (dest != null) {
      // Gives the destination a reference back to the full options before any handler receives
      // only `dest`.
      dest.setRestoreOptions(options);
      // Runs first because it may set the original-location flag, which the per-node branch below
      // depends on.
      handleDestOptions(job, dest);

      // The full SQL Server section is preferred; the express section is used only when the full
      // one is absent.
      SQLServer sql = options.getDestination().getSql();
      if (sql == null) {
        sql = options.getDestination().getSqlexpress();
      }

      // Recovery from backup media is chosen only when all four hold: SQL settings exist,
      // `recover_db` and `restoreASDB` are both true, and the job's restore view is MEDIA. Any
      // other combination goes through the normal agent dispatch.
      if (sql == null || !sql.isRecover_db() || !sql.isRestoreASDB() || job.getRestoreView() == null || 
        !job.getRestoreView().equals(RestoreView.MEDIA))
      {
        handleAgentOptions(job, dest);
      }
      else
      {
        handleRecoverDB(job, dest);
      }
      // Every destination node gets the same `dest` values. `dest` itself is updated inside the
      // loop (host name, path), so later passes read the updated values.
      List dests = job.listDestNodes();
      for (int i = 0; i < dests.size(); i++) {
        RestoreNode destNode = (RestoreNode)dests.get(i);

        String hostName = dest.getHostName();
        String addr = dest.getHostIP();
        String path = dest.getPath();
        // Alternate location: the host comes from user input. When an IP was given, it is resolved
        // together with the typed name; otherwise the name alone is looked up.
        if (!dest.isOrglocation())
        {
          if (addr != null)
          {
            hostName = Util.getRealHostName(addr, hostName);
          }
          else
          {
            try {
              hostName = CommonUtil.getHostName(hostName);
            }
            catch (Exception ex) {
              // A failed lookup becomes a `ProcessException` that names the host, which stops the
              // whole command.
              throw new ProcessException("Error:" + "Unkown destination host name '" + hostName + "'.Please correct it.\n");
            }
          }

          // A blank or missing resolved name falls back to the client host from the handler
          // context, which is written to both the node and `dest`.
          if ((hostName != null) && (hostName.trim().length() > 0))
            destNode.setNodeName(CommonUtil.getHostName(hostName));
          else {
            destNode.setNodeName(getHandlerContext().getClientHostName());
            dest.setHostName(getHandlerContext().getClientHostName());
          }

        }
        else
        {
          // At the original location a user-supplied host name is dropped, and the user is told it
          // will be ignored.
          if ((hostName != null) && (hostName.trim().length() > 0)) {
            dest.setHostName(null);
            getHandlerContext().writeToClientConsole(NLS.format(getHandlerContext().getRestoreMessages().DESTINATION_HOST_NAME_WILL_BE_IGNORED, new Object[] { hostName }));
          }
          // The name used for the later lookups comes from the node itself: its name if set,
          // otherwise its address.
          if (destNode.getNodeName() != null) {
            hostName = destNode.getNodeName();
          }
          else {
            hostName = destNode.getNodeAddress();
          }
          // If the node has neither, the first source node is used. This requires at least one
          // source node, and it must be a `RestoreTapeNode`, or the cast fails.
          if (hostName == null) {
            List srcs = job.listSourceNodes();
            RestoreTapeNode tapeNode = (RestoreTapeNode)srcs.get(0);
            if (tapeNode.getNodeAddress() != null) {
              hostName = Util.getRealHostName(tapeNode.getNodeAddress(), hostName);
            }
            else {
              hostName = tapeNode.getNodeName();
            }
          }

        }

        // Defaults to 1 and is replaced below; a value of 0 is set directly for UNIX-type hosts.
        Integer unicodeSupport = new Integer(1);

        if (dest.getHostType() != null)
        {
          // This test is an exact, case-sensitive match on "unix", so e.g. "UNIX" takes the query
          // path, even though the type mapping further down ignores case.
          if (dest.getHostType().compareTo("unix") == 0)
            unicodeSupport = new Integer(0);
          else {
            unicodeSupport = Util.GetUnicodeSupport(hostName, dest.getUserName(), dest.getPassword(), "/", getHandlerContext());
          }

        }
        else
        {
          // Without an explicit host type, the first source node's OS decides. NT or UNKNOWN
          // triggers a live query on the host with the destination credentials; any other OS gets
          // 0.
          List srcs = job.listSourceNodes();
          RestoreTapeNode tapeNode = (RestoreTapeNode)srcs.get(0);
          if ((tapeNode.getNodeOS() == NodeOS.NT) || (tapeNode.getNodeOS() == NodeOS.UNKNOWN))
          {
            unicodeSupport = Util.GetUnicodeSupport(hostName, dest.getUserName(), dest.getPassword(), "/", getHandlerContext());
          }
          else
          {
            unicodeSupport = new Integer(0);
          }
        }

        destNode.setUnicodeSupport(unicodeSupport);
        // The destination path is re-encoded using the same Unicode flag the node receives.
        dest.setPath(Util.get1252String(path, unicodeSupport));

        // Without a user-given IP, the address is read from the database. A `ProcessException`
        // there is only logged and the node keeps its current address. Other exceptions propagate.
        try {
          if (addr == null) {
            addr = getHostAddrFromDB(hostName);
          }
          if (addr != null) {
            destNode.setNodeAddress(addr);
          }
        } catch (ProcessException e) {
          logger.info(e.getMessage());
        }
        // An explicit host type maps case-insensitively onto node type and OS. A value matching
        // none of the six names leaves the node's type and OS as they were.
        if (dest.getHostType() != null) {
          HostPlatform osType = null;

          String hostType = dest.getHostType();
          if ("mac".equalsIgnoreCase(hostType)) {
            osType = HostPlatform.MAC;

            destNode.setNodeType(NodeType.WS_MAC);
            destNode.setNodeOS(NodeOS.MAC);
          } else if ("nt".equalsIgnoreCase(hostType)) {
            osType = HostPlatform.WinNT;

            destNode.setNodeType(NodeType.MSNET);
            destNode.setNodeOS(NodeOS.PREFER_MACHINE);
          } else if ("ntagent".equalsIgnoreCase(hostType)) {
            osType = HostPlatform.WinNT;

            destNode.setNodeType(NodeType.NT_AGENT);
            destNode.setNodeOS(NodeOS.NT);
          } else if ("nwagent".equalsIgnoreCase(hostType)) {
            osType = HostPlatform.NETWARE;

            destNode.setNodeType(NodeType.NW_AGENT);
            destNode.setNodeOS(NodeOS.NETWARE_BIND);
          } else if ("unix".equalsIgnoreCase(hostType)) {
            osType = HostPlatform.UNIX;

            destNode.setNodeType(NodeType.WS_UNIX);
            destNode.setNodeOS(NodeOS.UNIX);
          } else if ("w95agent".equalsIgnoreCase(hostType)) {
            osType = HostPlatform.Win98;

            destNode.setNodeType(NodeType.WIN95_AGENT);
            destNode.setNodeOS(NodeOS.WINDOWS);
          }

          // The database lookup here only chooses which message is logged; nothing is written to
          // the database on either branch.
          if (getHostOSFromDB(hostName) != null)
          {
            logger.info("host: " + hostName + " already exists in db.");
          } else {
            logger.info("host: " + hostName + " not exists in db. will add it to arcserve db according to user inputs.");
          }

        }
        else
        {
          HostPlatform osType = null;

          // Without an explicit type, the OS is taken from the database first, then from a live
          // query, and defaults to Windows NT if both return null.
          osType = getHostOSFromDB(hostName);
          if (osType != null) {
            logger.info("find host type from db.");
          }
          else
          {
            addr = destNode.getNodeAddress();
            if ((addr != null) && (addr.length() > 0) && (addr.compareToIgnoreCase("0.0.0.0") != 0))
            {
              osType = getHostOS(addr, dest.getUserName(), dest.getPassword());
            }
            else {
              osType = getHostOS(hostName, dest.getUserName(), dest.getPassword());
            }

            if (osType != null)
              logger.info("find host type by usb/dsa.");
            else {
              logger.warn("fail to query the host type, use windows nt as default");
              osType = HostPlatform.WinNT;
            }

          }

          // Maps the platform code to node type and OS. Codes 1, 5, 6, 8 and any unlisted code all
          // become a WS_NT node with UNKNOWN OS. This differs from `setNodeType`, where code 1 is
          // a Windows agent.
          switch (osType.getCode()) {
          case 3:
            destNode.setNodeType(NodeType.NT_AGENT);
            destNode.setNodeOS(NodeOS.NT);
            break;
          case 4:
            destNode.setNodeType(NodeType.WIN95_AGENT);
            destNode.setNodeOS(NodeOS.WINDOWS);
            break;
          case 2:
            destNode.setNodeType(NodeType.WS_UNIX);
            destNode.setNodeOS(NodeOS.UNIX);
            break;
          case 0:
            destNode.setNodeType(NodeType.NW_AGENT);
            destNode.setNodeOS(NodeOS.NETWARE_BIND);
            break;
          case 7:
            destNode.setNodeType(NodeType.NAS_NODE);
            destNode.setNodeOS(NodeOS.NAS);
            break;
          case 9:
            destNode.setNodeType(NodeType.AS400_AGENT);
            destNode.setNodeOS(NodeOS.OS400);
            break;
          case 1:
          case 5:
          case 6:
          case 8:
          default:
            destNode.setNodeType(NodeType.WS_NT);
            destNode.setNodeOS(NodeOS.UNKNOWN);
          }

        }

        // A database restore to an alternate location always ends with OS UNKNOWN, overriding
        // whatever the mapping above chose.
        if ((dest.isDatabase()) && (!dest.isOrglocation()))
        {
          destNode.setNodeOS(NodeOS.UNKNOWN);
        }

        String destPath = dest.getPath();
        if (destPath != null) {
          Boolean bSharePath = Boolean.valueOf(false);
          String hostType = dest.getHostType();
          // Without a host type, the backup server's own OS decides how the path is split.
          if (hostType == null) {
            hostType = getHandlerContext().getARCserveOS();
          }

          int idx = destPath.indexOf(":");
          int idx2 = destPath.indexOf("$");

          String vol = "";
          String strTmp = "";
          // A path with no colon is treated as a share path. Every `$` becomes `:`, so "c$\\dir"
          // turns into "c:\\dir"; with neither character, a colon is appended, so "data" becomes
          // "data:".
          if (idx == -1) {
            if (idx2 != -1)
              strTmp = destPath.replace("$", ":");
            else {
              strTmp = destPath + ":";
            }
            destPath = strTmp;
            bSharePath = Boolean.valueOf(true);
          }

          String destVol = Util.getVolFromPath(hostType, destPath);
          // For share paths, the volume is turned back to its written form: any colon becomes `$`
          // if the path had one, otherwise the colon is removed, so "data:" yields "data".
          if (bSharePath.booleanValue())
          {
            if (idx2 != -1)
              destVol = destVol.replace(":", "$");
            else destVol = destVol.replace(":", "");

          }

          String destDir = Util.getDirFromPath(hostType, destPath);

          destNode.setDiskName(Util.get1252String(destVol, unicodeSupport));
          destNode.setDestinationDir(Util.get1252String(destDir, unicodeSupport));
        }

        // Credentials are copied from the destination onto each node, after all other node fields
        // are set.
        destNode.setUserName(options.getDestination().getUserName());
        destNode.setUserPassword(options.getDestination().getPassword());
      }
    }
    return forward;
  }

  /**
   * Asks the host provider for a live OS lookup on the host using the given credentials. Returns
   * the `OsType` of the first row, or null when the query reports an error (which is logged) or
   * returns no rows.
   */
  private HostPlatform getHostOS(String hostName, String username, String password)
    throws RemoteException
  {
    IXMLManagementProvider provider = getHandlerContext().findProvider(HandlerContext.OBJECT_NAME_XMLHOSTPROVIDERBEAN);

    GetHostOSCommand command = new GetHostOSCommand();
    command.setHostname(hostName);
    command.setUsername(username);
    command.setPassword(password);
    String sql = command.buildSQL();

    SQLResult result = provider.queryDT(sql);
    if (result.getError() != null)
    {
      logger.error(result.getError().getMessage());
    }
    else {
      DataTable table = (DataTable)result.getValue();
      DataRowCollection rows = table.getRows();
      if (rows.getCount() > 0) {
        IEnumerator enumerator = rows.getEnumerator();
        if (enumerator.MoveNext()) {
          DataRow row = (DataRow)enumerator.getCurrent();
          HostPlatform osType = (HostPlatform)row.getItem("OsType");
          return osType;
        }
      }
    }
    return null;
  }

  /**
   * Same flow as `getHostOS`, but the command reads the stored database record, so no credentials
   * are sent. Null means an error (logged) or no matching row.
   */
  private HostPlatform getHostOSFromDB(String hostName) throws RemoteException {
    GetHostOSFromDBCommand command = new GetHostOSFromDBCommand();
    command.setHostname(hostName);
    IXMLManagementProvider provider = getHandlerContext().findProvider(HandlerContext.OBJECT_NAME_XMLHOSTPROVIDERBEAN);

    String sql = command.buildSQL();
    logger.debug(sql);
    SQLResult result = provider.queryDT(sql);
    if (result.getError() != null)
    {
      logger.error(result.getError().getMessage());
    }
    else {
      DataTable table = (DataTable)result.getValue();
      DataRowCollection rows = table.getRows();
      if (rows.getCount() > 0) {
        IEnumerator enumerator = rows.getEnumerator();
        if (enumerator.MoveNext()) {
          DataRow row = (DataRow)enumerator.getCurrent();
          HostPlatform osType = (HostPlatform)row.getItem("OsType");
          return osType;
        }

      }

    }

    return null;
  }

  /**
   * Resolves the host's IP through `CommonUtil` and inserts the host with the given OS type. A
   * query error is only logged, while any thrown exception, including a failed address lookup, is
   * rethrown as a `ProcessException` carrying its message.
   */
  private void addHost(String hostName, HostPlatform osType)
    throws RemoteException
  {
    try
    {
      IXMLManagementProvider provider = getHandlerContext().findProvider(HandlerContext.OBJECT_NAME_XMLHOSTPROVIDERBEAN);

      AddHostCommand command = new AddHostCommand();
      command.setHostName(hostName);
      command.setIpAddress(CommonUtil.getHostAddr(hostName));
      command.setOsType(osType);
      String sql = command.buildSQL();
      logger.debug(sql);
      SQLResult result = provider.queryDT(sql);
      if (result.getError() != null)
      {
        logger.error(result.getError().getMessage());
      }
    }
    catch (Exception e) {
      throw new ProcessException(e.getMessage());
    }
  }

  /**
   * Runs the same database query as `getHostOSFromDB` but reads the `IpAddress` column of the
   * first row; an empty string is treated like no address and yields null.
   */
  private String getHostAddrFromDB(String hostName) throws RemoteException {
    GetHostOSFromDBCommand command = new GetHostOSFromDBCommand();
    command.setHostname(hostName);
    IXMLManagementProvider provider = getHandlerContext().findProvider(HandlerContext.OBJECT_NAME_XMLHOSTPROVIDERBEAN);

    String sql = command.buildSQL();
    logger.debug(sql);
    SQLResult result = provider.queryDT(sql);
    if (result.getError() != null)
    {
      logger.error(result.getError().getMessage());
    }
    else {
      DataTable table = (DataTable)result.getValue();
      DataRowCollection rows = table.getRows();
      if (rows.getCount() > 0) {
        IEnumerator enumerator = rows.getEnumerator();
        if (enumerator.MoveNext()) {
          DataRow row = (DataRow)enumerator.getCurrent();
          String addr = (String)row.getItem("IpAddress");
          if (addr.length() > 0) {
            return addr;
          }
        }

      }

    }

    return null;
  }

  /**
   * Translates the destination switches into job options. A switch left as null leaves the job's
   * current setting unchanged.
   */
  private void handleDestOptions(RestoreJob job, Destination dest) {
    // With neither host nor path given, the restore goes back to the original location.
    if ((dest.getHostName() == null) && (dest.getPath() == null))
    {
      dest.setOrglocation(true);
    }
    if (dest.isOrglocation()) {
      job.setOptionON(RestoreJobOption.ORGINAL_LOCATION);
    }
    // Matching ignores case. "confirm" only prints a not-supported notice and leaves the conflict
    // method as it was; any other unknown value aborts with an invalid-switch error.
    if (dest.getOnconflict() != null) {
      String onConflict = dest.getOnconflict();
      if (onConflict.equalsIgnoreCase("overwrite"))
        job.setOnConflictMethod(OnConflictMethod.REPLACE);
      else if (onConflict.equalsIgnoreCase("rename"))
        job.setOnConflictMethod(OnConflictMethod.RENAME);
      else if (onConflict.equalsIgnoreCase("skip"))
        job.setOnConflictMethod(OnConflictMethod.SKIP);
      else if (onConflict.equalsIgnoreCase("overwriteold"))
        job.setOnConflictMethod(OnConflictMethod.REPLACE_IF_NEWER);
      else if (onConflict.equalsIgnoreCase("confirm")) {
        getHandlerContext().writeToClientConsole(getHandlerContext().getRestoreMessages().NOT_SUPPORT_CONFIRM_OVERWRITE);
      }
      else {
        throw new ProcessException(getHandlerContext().getRestoreMessages().INVALID_SWITCH_ONCONFLICT);
      }
    }
    // Only one directory-structure mode applies, in order of precedence: base, then entire path,
    // then no base. If none is true, both options stay as they were.
    if ((dest.isBase() != null) && (dest.isBase().booleanValue())) {
      job.setOptionON(RestoreJobOption.CREATE_TOP_DIRS);
      job.setOptionOFF(RestoreJobOption.CREATE_WHOLE_PATH);
    }
    else if ((dest.isEntirepath() != null) && (dest.isEntirepath().booleanValue())) {
      job.setOptionOFF(RestoreJobOption.CREATE_TOP_DIRS);
      job.setOptionON(RestoreJobOption.CREATE_WHOLE_PATH);
    }
    else if ((dest.isNobase() != null) && (dest.isNobase().booleanValue())) {
      job.setOptionOFF(RestoreJobOption.CREATE_TOP_DIRS);
      job.setOptionOFF(RestoreJobOption.CREATE_WHOLE_PATH);
    }
    // These "off" switches are negations: `createemptydiroff` true turns empty-directory creation
    // off, while `preservefileattroff` true turns the no-file-attribute option on.
    if (dest.isCreateemptydiroff() != null) {
      if (dest.isCreateemptydiroff().booleanValue())
        job.setOptionOFF(RestoreJobOption.CREATE_EMPTY_DIR);
      else {
        job.setOptionON(RestoreJobOption.CREATE_EMPTY_DIR);
      }
    }
    if (dest.getRestoreregistry() != null) {
      if (dest.getRestoreregistry().booleanValue())
        job.setOptionON(RestoreJobOption.SYSTEM_FILES);
      else {
        job.setOptionOFF(RestoreJobOption.SYSTEM_FILES);
      }
    }
    if (dest.isPreservefileattroff() != null) {
      if (dest.isPreservefileattroff().booleanValue())
        job.setOptionON(RestoreJobOption.NO_FILE_ATTRIBUTE);
      else {
        job.setOptionOFF(RestoreJobOption.NO_FILE_ATTRIBUTE);
      }
    }
    if (dest.isPreserveuserspaceoff() != null) {
      if (dest.isPreserveuserspaceoff().booleanValue())
        job.setOptionOFF(RestoreJobOption.USER_SPACE_RESERVE);
      else {
        job.setOptionON(RestoreJobOption.USER_SPACE_RESERVE);
      }
    }
    if (dest.isPreservedirspaceoff() != null) {
      if (dest.isPreservedirspaceoff().booleanValue())
        job.setOptionOFF(RestoreJobOption.DIR_SPACE_RESERVE);
      else {
        job.setOptionON(RestoreJobOption.DIR_SPACE_RESERVE);
      }
    }
    if (dest.isVssAuth()) {
      ;
    }
  }

  /**
   * The first present agent section wins, in this fixed order; VSS needs only its flag, and the
   * file-system handler takes everything else. Only `getSql` is tested here, so a destination
   * carrying only the express SQL section falls through to the later checks.
   */
  private void handleAgentOptions(RestoreJob job, Destination dest) throws Exception {
    if (dest.getExchange() != null) {
      forward(ExchangeHandler.class, job, dest);
    } else if (dest.getSql() != null)
      forward(SQLServerHandler.class, job, dest);
    else if (dest.getSyb() != null)
      forward(SybaseHandler.class, job, dest);
    else if (dest.getDb2() != null)
      forward(DB2Handler.class, job, dest);
    else if (dest.getIngres() != null)
      forward(IngresHandler.class, job, dest);
    else if (dest.getInformix() != null)
      forward(InformixHandler.class, job, dest);
    else if (dest.getOraclerman() != null)
      forward(OracleRMANHandler.class, job, dest);
    else if (dest.getOracle() != null)
      forward(OracleHandler.class, job, dest);
    else if (dest.getOracle8() != null)
      forward(Oracle8Handler.class, job, dest);
    else if (dest.getLotus() != null)
      forward(LotusHandler.class, job, dest);
    else if (dest.getSap() != null)
      forward(SAPHandler.class, job, dest);
    else if (dest.isVss())
      forward(VSSHandler.class, job, dest);
    else
      forward(FSHandler.class, job, dest);
  }

  /**
   * Always forwards to the restore-by-backup-media handler, whatever the destination holds.
   */
  private void handleRecoverDB(RestoreJob job, Destination dest)
    throws Exception
  {
    forward(RestoreByBackupMediaHandler.class, job, dest);
  }

  // Searches the USB host list of every host type for the host; the type of the list it is found in sets the node type and OS.
  private void GetDestNodeTypeandOS(RestoreNode destNode, String hostName, String arcHost)
  {
    // Host-list types 0 through 9 are each enumerated, in ascending order.
    Integer[] hostType = { new Integer(0), new Integer(1), new Integer(2), new Integer(3), new Integer(4), new Integer(5), new Integer(6), 
      new Integer(7), new Integer(8), new Integer(9) };

    String USB_SESSION = "usbClient";
    ClientComm theClientComm = null;
    try
    {
      // The connection and the session both use the same `arcHost`, on a fixed port.
      theClientComm = new ClientComm(arcHost, 6072);
      SessionComm theUSBSC = theClientComm.openSessionXDR(USB_SESSION, arcHost);
      UAHostList theUAHostList = new UAHostList(theUSBSC);
      // `constructor()` has to be called on the list before any `openHostList` or `enumerate`
      // call.
      theUAHostList.constructor();
      PUAHostColl theHostColl = null;

      for (int i = 0; i < hostType.length; i++)
      {
        theUAHostList.openHostList(hostType[i]);
        theHostColl = new PUAHostColl();
        theUAHostList.enumerate(hostType[i], theHostColl, new Integer(0));
        Vector theVec = theHostColl.value;
        for (int j = 0; j < theVec.size(); j++)
        {
          UAHost theUAHost = (UAHost)theVec.elementAt(j);
          // Names are compared exactly, with case. The `break` below only leaves the inner loop,
          // so if the host appears in several lists, the last list searched sets the final type
          // and OS.
          if (!theUAHost.hostName.equals(hostName))
          {
            continue;
          }

          // Node type is set only for file-system restore nodes; OS is set for every matching
          // node.
          if ((destNode instanceof FSRestoreNode)) {
            setNodeType(destNode, hostType[i]);
          }
          setNodeOS(destNode, hostType[i]);
          break;
        }
      }
    }
    catch (Exception e)
    {
      // On any failure the session close is attempted. If the client was never created, that
      // attempt fails too, so either path throws the same connection-failed `ProviderException`.
      try
      {
        theClientComm.closeSessionXDR(USB_SESSION);
      } catch (Exception e2) {
        logger.error("Fail to destruct session", e2);
        throw new ProviderException(getHandlerContext().getRestoreMessages().CONN_SERVER_FAILED);
      }
      throw new ProviderException(getHandlerContext().getRestoreMessages().CONN_SERVER_FAILED);
    }
  }

  /**
   * Maps a host-list code to a node type; code 8 and any code outside 0 to 9 become a UNIX
   * workstation.
   */
  private void setNodeType(RestoreNode destNode, int nodeType)
  {
    switch (nodeType) {
    case 3:
      destNode.setNodeType(NodeType.NT_AGENT);
      break;
    case 4:
      destNode.setNodeType(NodeType.WIN95_AGENT);
      break;
    case 2:
      destNode.setNodeType(NodeType.WS_UNIX);
      break;
    case 0:
      destNode.setNodeType(NodeType.NW_AGENT);
      break;
    case 1:
      destNode.setNodeType(NodeType.WIN_AGENT);
      break;
    case 5:
      destNode.setNodeType(NodeType.OS2_AGENT);
      break;
    case 6:
      destNode.setNodeType(NodeType.MAC_OSX_AGENT);
      break;
    case 7:
      destNode.setNodeType(NodeType.NAS_NODE);
      break;
    case 9:
      destNode.setNodeType(NodeType.AS400_AGENT);
      break;
    case 8:
    default:
      destNode.setNodeType(NodeType.WS_UNIX);
    }
  }

  /**
   * Maps a host-list code to a node OS. Code 0 gives NETWARE_DS here, where `execute` uses
   * NETWARE_BIND, and codes 1 and 4 both give WINDOWS.
   */
  private void setNodeOS(RestoreNode destNode, int nodeType)
  {
    switch (nodeType) {
    case 3:
      destNode.setNodeOS(NodeOS.NT);
      break;
    case 4:
      destNode.setNodeOS(NodeOS.WINDOWS);
      break;
    case 2:
      destNode.setNodeOS(NodeOS.UNIX);
      break;
    case 0:
      destNode.setNodeOS(NodeOS.NETWARE_DS);
      break;
    case 1:
      destNode.setNodeOS(NodeOS.WINDOWS);
      break;
    case 5:
      destNode.setNodeOS(NodeOS.OS2);
      break;
    case 6:
      destNode.setNodeOS(NodeOS.MAC);
      break;
    case 7:
      destNode.setNodeOS(NodeOS.NAS);
      break;
    case 9:
      destNode.setNodeOS(NodeOS.OS400);
      break;
    case 8:
    default:
      destNode.setNodeOS(NodeOS.UNIX);
    }
  }
}
