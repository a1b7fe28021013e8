/*
 * Accepts two legacy restore options for compatibility without applying them to the job. For each
 * one present in the options, it writes a localized "dropped" message to the client console. The
 * job script element is never touched.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.RestoreOptions;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;

/**
 * handle legacy cli option, provide compatibility
 */

public class GlobalLegacyHandler extends CLIHandler
{
    /**
     * @see com.ca.brightstor.arcserve.provider.command.base.CLIHandler#execute(com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject,
     *      java.lang.Object)
     */

    public ProcessForward execute(JSObject jsElement, Object vo)
    {
        ProcessForward forward = new ProcessForward();
        forward.setAction(1);
        RestoreOptions options = (RestoreOptions)vo;
        // The delimiter value is ignored; only its presence triggers the notice.
        if (null != options.getDelim())
        {
            String mess = this.getHandlerContext().getRestoreMessages().GLOBALLEGACYHANDLER_DROPPED_DELIM;
            this.getHandlerContext().writeToClientConsole(mess);
        }
        
        // Each notice is independent, so both messages appear when both legacy options are given.
        if(null != options.getFilesystemlist())
        {
            String mess = this.getHandlerContext().getRestoreMessages().GLOBALLEGACYHANDLER_DROPPED_FILESYSTEMLIST;
            this.getHandlerContext().writeToClientConsole(mess);            
        }
        
        return forward;
    }
    

}
