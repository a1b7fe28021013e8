package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;

/**
 * Handler of Restore GlobalOptions section
 */
public class GlobalOptionsHandler extends CLIHandler{
    /**
     * Constructor
     */
    public GlobalOptionsHandler() {
        super();
    }

    /**
     * Handler of GlobalOptions section
     * @param jsElement JSObject
     * @param vo Object
     * @return ProcessForward
     * @throws Exception Exception
     */
    public ProcessForward execute(JSObject jsElement, Object vo) throws Exception
    {
        // Sub-handlers are registered before super.execute, so that call sees all of them. Media,
        // database, pre/post, exit code, virus, log, filter and legacy options are all handled
        // through this one section.
        ProcessForward forward = new ProcessForward();
        forward.setAction(1);

        // Handle GlobalMedia
        this.addHandler(GlobalMediaHandler.class);

        // Handle GlobalARCDB
        this.addHandler(GlobalARCDBHandler.class);

        // Handle GlobalPrePost
        this.addHandler(GlobalPrePostHandler.class);

        // Handle GlobalExitCode
        this.addHandler(GlobalExitCodeHandler.class);

        // Handle Virus Options
        this.addHandler(GlobalVirusHandler.class);

        // Handle LOG
        this.addHandler(GlobalLogHandler.class);

        //Handle global filter Handler
        this.addHandler(FilterHandler.class);
        
        // Handle global legacy Handler
        this.addHandler(GlobalLegacyHandler.class);
        
        return super.execute(jsElement, vo);
    }

}
