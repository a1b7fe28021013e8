/*
 * Prints backup command help to the client console when a usage topic was given, and otherwise
 * lets processing continue. The topic is matched case-insensitively against a fixed set, each
 * mapping to one or two help texts from HandlerContext. The help and examples topics are shown
 * only when the ARCserve host OS is reported as nt or win. The forward action is 0 whenever a
 * topic was given, recognised or not, and 1 when there was none.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;

import org.apache.log4j.Logger;

public class UsageHandler extends CLIHandler
{
  private static Logger logger = Logger.getLogger(UsageHandler.class);
  /**
   * Exceptions while writing help, including the unsupported-on-Unix error, are caught and logged,
   * so the caller still gets action 0 and never sees them.
   */
  public ProcessForward execute(JSObject jsElement, Object vo)
  {
    ProcessForward forward = new ProcessForward();
    forward.setAction(0);
    BackupOptions options = (BackupOptions)vo;
	// Read once up front; only the help and examples topics use it.
	String hostType = getHandlerContext().getARCserveOS();
    if (options.getUsage() != null) {
      try {
        // An unrecognised topic writes nothing but still returns action 0.
        if (options.getUsage().equalsIgnoreCase("usage"))
          getHandlerContext().writeToClientConsole(HandlerContext.HELP_BACKUP_USAGE);
        else if (options.getUsage().equalsIgnoreCase("allusage"))
          getHandlerContext().writeToClientConsole(HandlerContext.HELP_BACKUP_ALLUSAGE);
        else if (options.getUsage().equalsIgnoreCase("options"))
          getHandlerContext().writeToClientConsole(HandlerContext.HELP_BACKUP_OPTIONS);
        else if (options.getUsage().equalsIgnoreCase("filter"))
          getHandlerContext().writeToClientConsole(HandlerContext.HELP_BACKUP_FILTER);
        else if (options.getUsage().equalsIgnoreCase("source"))
          getHandlerContext().writeToClientConsole(HandlerContext.HELP_BACKUP_SOURCE);
        else if (options.getUsage().equalsIgnoreCase("dest"))
          getHandlerContext().writeToClientConsole(HandlerContext.HELP_BACKUP_DEST);
        else if (options.getUsage().equalsIgnoreCase("schedule"))
          getHandlerContext().writeToClientConsole(HandlerContext.HELP_BACKUP_SCHEDULE);
        else if (options.getUsage().equalsIgnoreCase("runjob"))
          getHandlerContext().writeToClientConsole(HandlerContext.HELP_BACKUP_RUNJOB);
        else if (options.getUsage().equalsIgnoreCase("stagingusage")) {
          // The staging topic writes two help texts in sequence.
          getHandlerContext().writeToClientConsole(HandlerContext.HELP_BACKUP_B2D2T);
          getHandlerContext().writeToClientConsole(HandlerContext.HELP_BACKUP_B2T2T);
        } else if (options.getUsage().equalsIgnoreCase("help")) {
          // Any host type other than nt or win, including null, counts as non-Windows.
          if (!("nt".equalsIgnoreCase(hostType) || "win".equalsIgnoreCase(hostType)))
            throw new ProcessException(getHandlerContext().getBackupMessages().FEATURE_DONOT_SUPPORT_ON_UNIX);
          getHandlerContext().showHelpOnClient("backup");
        } else if (options.getUsage().equalsIgnoreCase("examples")) {
          if (!("nt".equalsIgnoreCase(hostType) || "win".equalsIgnoreCase(hostType)))
            throw new ProcessException(getHandlerContext().getBackupMessages().FEATURE_DONOT_SUPPORT_ON_UNIX);
          getHandlerContext().showExamplesOnClient("backup");
        } 
      } catch (Exception e) {
        logger.error("Fail to output " + options.getUsage(), e);
      }
    }
    else forward.setAction(1);

    return forward;
  }
}
