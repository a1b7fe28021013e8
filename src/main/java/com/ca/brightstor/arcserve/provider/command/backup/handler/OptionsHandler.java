/*
 * Fills the header of a BackupJob from BackupOptions and the handler context. It resolves the ARC
 * host and shortens a dotted non-IP host name to its first label using the two static helpers. It
 * then copies comments and sets owner credentials from the equivalence info, or failing that from
 * the user info. A missing owner is rejected before the job is changed.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.management.EquivInfo;
import com.ca.brightstor.arcserve.management.UserInfo;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.common.CommonUtil;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.logging.Logger;

public class OptionsHandler extends CLIHandler
{
  private static Logger logger = Logger.getLogger(OptionsHandler.class);

  // Returns the first label of a name with at least three dot-separated parts, otherwise "".
  public static String parseMachineName(String fullMachineName)
  {
    // For example, "host.dom.local" gives "host", while "host.local" gives "". A null argument
    // throws a NullPointerException.
    String[] splits = fullMachineName.split("\\.");

    if (splits.length < 3) {
      return "";
    }

    return splits[0];
  }

  public static boolean isValidIPAddress(String ipAddr)
  {
    try
    {
      if ((ipAddr == null) || (ipAddr.isEmpty()))
      {
        return false;
      }

      String[] parts = ipAddr.split("\\.");

      if (parts.length != 4)
      {
        return false;
      }

      for (String s : parts)
      {
        int i = Integer.parseInt(s);
        if ((i < 0) || (i > 255))
          return false;
      }
    }
    catch (NumberFormatException nfe)
    {
      return false;
    }

    return true;
  }

  public ProcessForward execute(JSObject jsElement, Object vo)
  {
    ProcessForward forward = new ProcessForward();
    forward.setAction(1);

    BackupOptions options = (BackupOptions)vo;
    BackupJob job = (BackupJob)jsElement;

    String exeSvr = CommonUtil.getHostName(options.getArcHost());

    // An empty or null proxy is replaced by the result of CommonUtil.getHostName("").
    if ((options.getProxy() == null) || (options.getProxy().equals(""))) {
      options.setProxy(CommonUtil.getHostName(""));
    }

    // This check runs before any job field is set, so a rejected request leaves the job untouched.
    if ((options.getOwner() == null) || (options.getOwner().equals(""))) {
      throw new ProcessException("Please specify server user\n");
    }

    job.setARCHost(CommonUtil.getHostNameByAddr(exeSvr));

    // A dotted host name that is not an IP address is reduced to its short name.
    String hostName = job.getARCHost();
    if ((job.getARCHost() != null) && (job.getARCHost().indexOf(".") >= 0))
    {
      boolean bResult = false;

      bResult = isValidIPAddress(hostName);

      if (!bResult)
      {
        String simpleHostName = parseMachineName(hostName);

        // A dotted name with fewer than three labels, such as "host.local", yields "" and is
        // rejected.
        if (simpleHostName.length() <= 0) {
          throw new ProcessException(getHandlerContext().getBackupMessages().INVALID_ARC_HOSTNAME);
        }

        job.setARCHost(simpleHostName);
      }

    }

    job.setComments(options.getComments());

    EquivInfo equiv = getHandlerContext().getEquivInfo();
    UserInfo user = getHandlerContext().getUserInfo();
    // Equivalence info takes precedence: the owner then comes from the options, and a null
    // password becomes "". Without equivalence info the user info supplies both. With neither, the
    // owner fields are left as they were.
    if (equiv != null)
    {
      job.setMachineName(equiv.getHostName());
      job.setMachineAddress(equiv.getIPAddr());
      job.setMachineUser(equiv.getUserName());

      job.setOwner(options.getOwner());

      job.setOwnerPassword(options.getOwnerPassword() == null ? "" : options.getOwnerPassword());
    }
    else if (user != null)
    {
      job.setOwner(user.getName());
      job.setOwnerPassword(user.getPassword());
    }
    return forward;
  }
}
