/*
 * Turns the virus option of a restore command into job options. The action text selects one of
 * four scan actions: skip, delete, rename or cure. The scan-archive extended option is switched on
 * as well when requested. Nothing is changed when no virus option is given.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.RestoreOptions;
import com.ca.brightstor.arcserve.util.jobscript.constants.JobExtendedOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.RestoreJobOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;

/**
 * Handler of VIRUS.
 */
public class GlobalVirusHandler extends CLIHandler
{

    // following constants are the values of the virus option
    public static final String VIRUS_SKIP = "skip";

    public static final String VIRUS_DELETE = "delete";

    public static final String VIRUS_RENAME = "rename";

    public static final String VIRUS_CURE = "cure";

    public GlobalVirusHandler()
    {
        super();
    }

    /**
     * Handler of VIRUS
     */
    public ProcessForward execute(JSObject jsElement, Object vo)
    {
        ProcessForward forward = new ProcessForward();
        forward.setAction(1);
        RestoreJob job = (RestoreJob) jsElement;

        RestoreOptions options = (RestoreOptions) vo;

        // virus option
        if (null != options.getVirus())
        {
            String virus = options.getVirus();
            // Matching ignores case; an unrecognized value sets no scan action, but scan-archive
            // is still checked below.
            if (VIRUS_SKIP.equalsIgnoreCase(virus))
            {
                job.setOptionON(RestoreJobOption.VIRUS_SCAN_SKIP);
            }
            else if (VIRUS_DELETE.equalsIgnoreCase(virus))
            {
                job.setOptionON(RestoreJobOption.VIRUS_SCAN_DELETE);
            }
            else if (VIRUS_RENAME.equalsIgnoreCase(virus))
            {
                job.setOptionON(RestoreJobOption.VIRUS_SCAN_RENAME);
            }
            else if (VIRUS_CURE.equalsIgnoreCase(virus))
            {
                job.setOptionON(RestoreJobOption.VIRUS_SCAN_CURE);
            }

            // virus_scanarchive
            Boolean scanArchive = options.getVirus_scanarchive();
            // Scan-archive only takes effect alongside a virus option, and it is only ever
            // switched on, never explicitly off.
            if (scanArchive != null && scanArchive.booleanValue())
            {
                job.setExtendedOptionON(JobExtendedOption.AV_SCAN_ARCHIVE);
            }

        }

        return forward;
    }

}
