/*
 * Handles the help part of a restore command. It first checks the command syntax, which can turn
 * an incomplete command into a plain usage request, and then prints the help text that the usage
 * option names. While a usage option is set the forward action stays 0; otherwise it becomes 1 so
 * processing goes on. The help and examples topics are shown only when the host OS is "win".
 * Errors while printing are logged, not passed on.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Destination;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.RestoreOptions;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Source;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;

import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * Prints the requested usage text, or the usage directly when the syntax is invalid.
 */
public class UsageHandler extends CLIHandler
{
    private static Logger logger = Logger.getLogger(UsageHandler.class);

    @Override
    public ProcessForward execute(JSObject jsElement, Object vo)
    {
        ProcessForward forward = new ProcessForward();
        forward.setAction(0);

        RestoreOptions options = (RestoreOptions)vo;
        String hostType = getHandlerContext().getARCserveOS();

        // The syntax check must run before getUsage is read, because it can set the usage to
        // "usage".
        validateCommandSyntax(options);

        if (options.getUsage() != null)
        {
            try
            {
                // Topic names match case-insensitively; an unknown topic prints nothing and still
                // returns action 0.
                if (options.getUsage().equalsIgnoreCase("usage"))
                {
                    getHandlerContext().writeToClientConsole(HandlerContext.HELP_RESTORE_USAGE);
                }
                else if (options.getUsage().equalsIgnoreCase("allusage"))
                {
                    getHandlerContext().writeToClientConsole(HandlerContext.HELP_RESTORE_ALLUSAGE);
                }
                else if (options.getUsage().equalsIgnoreCase("options"))
                {
                    getHandlerContext().writeToClientConsole(HandlerContext.HELP_RESTORE_OPTIONS);
                }
                else if (options.getUsage().equalsIgnoreCase("filter"))
                {
                    getHandlerContext().writeToClientConsole(HandlerContext.HELP_RESTORE_FILTER);
                }
                else if (options.getUsage().equalsIgnoreCase("source"))
                {
                    getHandlerContext().writeToClientConsole(HandlerContext.HELP_RESTORE_SOURCE);
                }
                else if (options.getUsage().equalsIgnoreCase("dest"))
                {
                    getHandlerContext().writeToClientConsole(HandlerContext.HELP_RESTORE_DEST);
                }
                else if (options.getUsage().equalsIgnoreCase("runjob"))
                {
                    getHandlerContext().writeToClientConsole(HandlerContext.HELP_RESTORE_RUNJOB);
                }
                else if (options.getUsage().equalsIgnoreCase("info"))
                {
                    getHandlerContext().writeToClientConsole(HandlerContext.HELP_RESTORE_INFO);
                }
                else if (options.getUsage().equalsIgnoreCase("help"))
                {
                    // On any other OS this ProcessException is caught by the handler below, so it
                    // is only logged and the command still ends with action 0.
                    if ("win".equalsIgnoreCase(hostType))
                    {
                        getHandlerContext().showHelpOnClient("restore");
                    }
                    else
                    {                      
                        throw new ProcessException(getHandlerContext().getRestoreMessages().PLATFORM_UNSUPPORT_UNIX);                        
                    }

                }
                else if (options.getUsage().equalsIgnoreCase("examples"))
                {
                    if ("win".equalsIgnoreCase(hostType))
                    {
                        getHandlerContext().showExamplesOnClient("restore");
                    }
                    else
                    {
                        throw new ProcessException(getHandlerContext().getRestoreMessages().PLATFORM_UNSUPPORT_UNIX);
                    }
                }
            }
            catch (Exception e)
            {
                logger.error("Fail to output " + options.getUsage(), e);
            }
        }
        else
        {
            // No usage topic means this handler only validated, and the forward tells the caller
            // to continue.
            forward.setAction(1);
        }

        return forward;
    }

    /**
     * Falls back to the usage text when a destination is given without any source.
     */
    private String validateCommandSyntax(RestoreOptions options)
    {
        // Info requests skip the syntax check.
        boolean isInfo = options.getInfoOption().isInfoOption();
        if (isInfo)
        {
            return "";
        }

        // An explicit usage topic is never overridden.
        if (options.getUsage() == null)
        {
            Source source = options.getSource();
            boolean isSource = source.isSource();
            ArrayList tapeInfo = source.getTapeNameandtapeID();
            String session = source.getSession();

            Destination dest = options.getDestination();
            boolean isOrg = dest.isOrglocation();
            boolean hasDestSwitch = dest.isHasDestSwitch();

            boolean failed = false;
            // The check applies only when a destination is given, either the original location or
            // a destination switch. It fails when there is no source flag, no tape entry and no
            // session, as with a destination given alone.
            if (isOrg || hasDestSwitch)
            {
                if (!isSource && tapeInfo.size() == 0 && session == null)
                {
                    failed = true;
                }
            }

            if (failed)
            {
                getHandlerContext().writeToClientConsole(
                        getHandlerContext().getRestoreMessages().INVALID_COMMAND_PLS_REFER_TO_THE_HELP);
                // Instead of throwing, the command becomes a usage request, so execute prints the
                // basic usage after the error message.
                options.setUsage("usage");
            }
        }

        return "";
    }
}
