/*
 * Maps the virus-handling action named in BackupOptions onto one of the BackupJob's virus-scan
 * options, optionally enables archive scanning, and returns a forward with action 1.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.util.jobscript.constants.BackupJobExtendedOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.BackupJobOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;

/**
 * <code>GlobalVirusHandler</code>
 * Backup Job Virus Options CLI handler implementation.
 * refer to backup job script global options section for
 * more details.
 *
 */
public class GlobalVirusHandler extends CLIHandler {
    /**
     * These action names are compared ignoring case, so "Delete" and "DELETE" both select the
     * delete option.
     */
    public final static String VIRUS_SKIP = "skip";
    public final static String VIRUS_DELETE = "delete";
    public final static String VIRUS_RENAME = "rename";
    public final static String VIRUS_CURE = "cure";

    /*
     * refer to CLIHandler.execute
     */
    @Override
    public ProcessForward execute(JSObject jsElement, Object vo) {
        ProcessForward forward = new ProcessForward();
        forward.setAction(1);
        BackupJob job = (BackupJob) jsElement;
        BackupOptions options = (BackupOptions) vo;
        // Nothing is set when no virus action is given. This includes the archive-scan option,
        // which is read only inside this block.
        if (options.getVirus() != null) {
            String virus = options.getVirus();
            // Only the option for the matching action is turned on and the others are not cleared.
            // An unrecognised name turns none on but still reaches the archive check.
            if (VIRUS_SKIP.equalsIgnoreCase(virus)) {
                job.setOptionON(BackupJobOption.VIRUS_SCAN_SKIP);
            } else if (VIRUS_DELETE.equalsIgnoreCase(virus)) {
                job.setOptionON(BackupJobOption.VIRUS_SCAN_DELETE);
            } else if (VIRUS_RENAME.equalsIgnoreCase(virus)) {
                job.setOptionON(BackupJobOption.VIRUS_SCAN_RENAME);
            } else if (VIRUS_CURE.equalsIgnoreCase(virus)) {
                job.setOptionON(BackupJobOption.VIRUS_SCAN_CURE);
            }
            Boolean scanArchive = options.getVirus_scanarchive();
            // A null archive flag counts as false, and false never clears AV_SCAN_ARCHIVE.
            if (scanArchive != null && scanArchive) {
                job.setExtendedOptionON(BackupJobExtendedOption.AV_SCAN_ARCHIVE);
            }
        }
        return forward;
    }
}
