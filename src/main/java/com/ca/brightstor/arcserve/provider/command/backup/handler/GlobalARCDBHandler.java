/*
 * Turns on the partial database record option of a backup job when the request's partial-update
 * flag is true.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.util.jobscript.constants.BackupJobOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;

public class GlobalARCDBHandler extends CLIHandler
{

    public ProcessForward execute(JSObject element, Object vo)
    {
        ProcessForward forward=new ProcessForward();
        forward.setAction(1);
        
        BackupJob jsparent=(BackupJob)element;
        BackupOptions options=(BackupOptions) vo;
        
        // A null or false flag leaves the job as it is, and nothing here turns the option off.
        if(options.getPartialdbupdate()!=null&&options.getPartialdbupdate().booleanValue())
        {
            jsparent.setOptionON(BackupJobOption.PARTIAL_ASDB_RECORD);
        }
        
        return forward;
    }
    
}
