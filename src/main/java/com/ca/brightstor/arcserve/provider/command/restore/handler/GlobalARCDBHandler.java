/*
 * Copies database-related restore options onto the job: the WAN sync continue setting, whether the
 * job records to the database, and, when it does not, whether the database engine is stopped and
 * restarted. A null option value is treated as not given.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.RestoreOptions;
import com.ca.brightstor.arcserve.util.jobscript.constants.ExtendedRestoreOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.RestoreJobOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;

public class GlobalARCDBHandler extends CLIHandler
{
    public ProcessForward execute(JSObject jsElement, Object vo)
    {
        ProcessForward forward = new ProcessForward();
        forward.setAction(1);
        RestoreJob job = (RestoreJob)jsElement;
        RestoreOptions options = (RestoreOptions)vo;
                               
        if(options.getWansync_continue()!=null)
        {
            job.setWANSyncContinue(options.getWansync_continue());
        }
        // Partial update takes precedence: if it and no-update are both true, database recording
        // stays on and the stop and restart options are ignored. If neither is true,
        // NO_ASDB_RECORD is not touched.
        if(options.getPartialdbupdate()!= null && options.getPartialdbupdate())
        {	        
            job.setOptionOFF(RestoreJobOption.NO_ASDB_RECORD);
        } 
        else if(options.getNodbupdate()!= null && options.getNodbupdate())
        {
            job.setOptionON(RestoreJobOption.NO_ASDB_RECORD);
            
            if(options.getStopdb()!=null && options.getStopdb())
            {
                job.setExtendedRestoreOptionON(ExtendedRestoreOption.STOP_DB_ENGINE);
                // Restart is considered only when stop is also requested; restart alone sets
                // nothing.
                if(options.getRestartdb()!= null && options.getRestartdb())
                {
                    job.setExtendedRestoreOptionON(ExtendedRestoreOption.RESTART_DB_ENGINE);
                }
            }
        }
        
        return forward;
    }
}
