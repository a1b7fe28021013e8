/*
 * Runs a restore command string. The text is unescaped and parsed by RestoreGrammar into
 * RestoreOptions, which go into the handler context. A job script builder is chosen by the server
 * OS and stored there too. A new restore job and the options then pass through the handler classes
 * registered with the CLIHandler base. A ProcessException prints its message to the client console
 * and gives exit code -1; any other error is logged and rethrown as ProviderException. The context
 * must already hold the OS string before execute(String) runs.
 */
package com.ca.brightstor.arcserve.provider.command.restore;

import com.ca.brightstor.arcserve.management.exception.ProviderException;
import com.ca.brightstor.arcserve.provider.command.base.CLICommand;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ExceptionConverter;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.restore.handler.DestinationHandler;
import com.ca.brightstor.arcserve.provider.command.restore.handler.GlobalJobStatusHandler;
import com.ca.brightstor.arcserve.provider.command.restore.handler.GlobalOptionsHandler;
import com.ca.brightstor.arcserve.provider.command.restore.handler.GlobalRunJobOptionsHandler;
import com.ca.brightstor.arcserve.provider.command.restore.handler.InfoOptionHandler;
import com.ca.brightstor.arcserve.provider.command.restore.handler.InitServicesHandler;
import com.ca.brightstor.arcserve.provider.command.restore.handler.OptionsHandler;
import com.ca.brightstor.arcserve.provider.command.restore.handler.ScheduleHandler;
import com.ca.brightstor.arcserve.provider.command.restore.handler.ScriptHandler;
import com.ca.brightstor.arcserve.provider.command.restore.handler.SourceHandler;
import com.ca.brightstor.arcserve.provider.command.restore.handler.UsageHandler;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ParseException;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.RestoreGrammar;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.RestoreOptions;
import com.ca.brightstor.arcserve.util.jobscript.JSBuilder;
import com.ca.brightstor.arcserve.util.jobscript.JSBuilderFactory;
import com.ca.brightstor.arcserve.util.jobscript.constants.HostServerOS;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;

import org.apache.log4j.Logger;

public class RestoreHandler extends CLIHandler implements CLICommand {

    private static final String QUTATION = "\"";

    /**
     * As a regex this matches a backslash followed by a double quote, so parse turns text like
     * \"C:\my dir\" into "C:\my dir". A backslash that is not before a quote is left alone.
     */
    private static final String QUTATION_MASK = "\\\\\\\"";

    private static Logger logger = Logger.getLogger(RestoreHandler.class);

    /**
     * Registers these handler classes in this fixed order on each call, then hands the job element
     * and value object to the base class and returns its forward.
     */
    public ProcessForward execute(JSObject jsElement, Object vo) throws Exception {
        addHandler(UsageHandler.class);
        addHandler(InitServicesHandler.class);
        addHandler(OptionsHandler.class);
        addHandler(InfoOptionHandler.class);
        addHandler(GlobalOptionsHandler.class);
        addHandler(SourceHandler.class);
        addHandler(DestinationHandler.class);
        addHandler(ScheduleHandler.class);
        addHandler(GlobalRunJobOptionsHandler.class);
        addHandler(ScriptHandler.class);
        addHandler(GlobalJobStatusHandler.class);

        return super.execute(jsElement, vo);
    }

    public int execute(String command) throws ProviderException {
        try {

            // parse the command string into RestoreOptions
            RestoreOptions options = parse(command);
            // Options go into the context before the builder and job exist.
            getHandlerContext().setOptions(options);

            // create job script
            JSBuilder builder = null;
            // The OS string is compared case-sensitively. Only "win" and "unix" select a builder:
            // NT with "12", or UNIX with "11.5".
            if ("win".equals(getHandlerContext().getARCserveOS())) {
                builder = JSBuilderFactory.createJSBuilder(HostServerOS.NT, "12");
            } else if ("unix".equals(getHandlerContext().getARCserveOS())) {
                builder = JSBuilderFactory.createJSBuilder(HostServerOS.UNIX, "11.5");
            }

            // The builder is stored in the shared context before the handler chain runs.
            getHandlerContext().setJSBuilder(builder);

            RestoreJob job = builder.newRestoreJob();

            // processing the options
            ProcessForward forward = execute(job, options);

            // The exit code is taken from the forward that the handler chain returns.
            return forward.getExitCode();
        } catch (ProcessException e) {
            logger.debug(e);
            getHandlerContext().writeToClientConsole(e.getLocalizedMessage());
            return -1;
        } catch (Throwable e) {
            logger.error("Server exception: ", e);
            throw new ProviderException(e);
        }
    }

    public RestoreOptions parse(String command) {
        RestoreOptions restoreOptions = new RestoreOptions();
        try {
            command = command.replaceAll(QUTATION_MASK, QUTATION);
            // The grammar also receives the handler context.
            restoreOptions = RestoreGrammar.parse(command, getHandlerContext());
        } catch (ParseException e) {
            String message = ExceptionConverter.convert(e);
            logger.error("Fail to parse ca_restore switch", e);

            throw new ProcessException(message);
        }
        return restoreOptions;
    }

}
