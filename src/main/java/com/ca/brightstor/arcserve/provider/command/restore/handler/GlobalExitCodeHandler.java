/*
 * Copies the pre/post command settings from the restore options onto the job: the exit code to act
 * on and the three skip options. Null values are treated as not given, and skip options are only
 * ever turned on here, never off.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.RestoreOptions;
import com.ca.brightstor.arcserve.util.jobscript.constants.PrePostOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;

public class GlobalExitCodeHandler extends CLIHandler
{
    public ProcessForward execute(JSObject jsElement, Object vo)
    {
        ProcessForward forward = new ProcessForward();
        forward.setAction(1);
        
        RestoreOptions options = (RestoreOptions)vo;
        RestoreJob job = (RestoreJob)jsElement;
               
        if(options.getPreExitCode()!= null)
        {
	        // The same pre-command exit code is given to both the pre/post exit code setting and
	        // the on-exit-code setting.
	        job.setPrePostExitCodes(options.getPreExitCode());
	        job.setOnExitCode(new Integer(options.getPreExitCode()));
        }
            
        // A null Boolean counts as false, so the option is left as it was.
        if(options.getSkipDelay()!=null && options.getSkipDelay())
        {
            job.setPrePostOptionON(PrePostOption.SKIP_DELAY);
        }
         
        if(options.getSkipJob()!= null && options.getSkipJob())
        {
            job.setPrePostOptionON(PrePostOption.SKIP_JOB);
        }
            
        if(options.getSkipPost()!= null && options.getSkipPost())
        {
            job.setPrePostOptionON(PrePostOption.SKIP_POST);
        }
        
        return forward;
    }
}
