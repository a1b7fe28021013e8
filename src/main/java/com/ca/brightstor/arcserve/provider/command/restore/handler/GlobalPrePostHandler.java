/*
 * Copies the pre- and post-command options of a restore command onto the RestoreJob. These are the
 * command before the job and its wait time, the command after it, and the user and password to run
 * them with. Three skip-post flags are also set: after a completed job, after a failed one and
 * after an incomplete one. Each option is applied only when present.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.RestoreOptions;
import com.ca.brightstor.arcserve.util.jobscript.constants.PrePostOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;

import org.apache.log4j.Logger;

/**
 * Handler of PRE_POST
 */
public class GlobalPrePostHandler extends CLIHandler {
    
    private static Logger logger = Logger.getLogger(GlobalPrePostHandler.class);
	
    /**
     * Constructor
     */
    public GlobalPrePostHandler() {
        super();
    }

    /**
     * Handler of Restore Global Pre/Post
     */
    public ProcessForward execute(JSObject jsElement, Object vo) {
        ProcessForward forward = new ProcessForward();
        forward.setAction(1);

        RestoreOptions options = (RestoreOptions) vo;
        RestoreJob job = (RestoreJob) jsElement;

        // Each setter runs only for a non-null value, so options left unset keep whatever the job
        // already holds.
        if (options.getPreexec() != null) {
            job.setBeforeJob(options.getPreexec());
        }
        if (options.getPreexectimeout() != null) {
            job.setBeforeJobWait(options.getPreexectimeout());
        }
        if (options.getPostexec() != null) {
            job.setAfterJob(options.getPostexec());
        }
        // The user and password are copied independently; giving only one sets only one.
        if (options.getPrepostuser() != null) {
            job.setMachineUser(options.getPrepostuser());
        }
        if (options.getPrepostpassword() != null) {
            job.setMachinePassword(options.getPrepostpassword());
        }

        // The skip flags are three-state: null leaves the job's option alone, true switches it ON
        // and false switches it OFF explicitly.
        if (options.getSkipPostIfComplete() != null)
        {
            // Auto-unboxing is safe here because null was excluded on the line above.
            if (options.getSkipPostIfComplete())//if true
            {
                job.setPrePostOptionON(PrePostOption.SKIP_POST_CMP);
            }else //if false
            {
                job.setPrePostOptionOFF(PrePostOption.SKIP_POST_CMP);
            }
        }
        
        if (options.getSkipPostIfFail() != null)
        {
            if (options.getSkipPostIfFail())//if true
            {
                job.setPrePostOptionON(PrePostOption.SKIP_POST_FAIL);
            }else //if false
            {
                job.setPrePostOptionOFF(PrePostOption.SKIP_POST_FAIL);
            }
        }
        
        if (options.getSkipPostIfIncomplete() != null)
        {
            if (options.getSkipPostIfIncomplete())//if true
            {
                job.setPrePostOptionON(PrePostOption.SKIP_POST_INCMP);
            }else
            {
                job.setPrePostOptionOFF(PrePostOption.SKIP_POST_INCMP);
            }
        }

        return null;
    }

}
