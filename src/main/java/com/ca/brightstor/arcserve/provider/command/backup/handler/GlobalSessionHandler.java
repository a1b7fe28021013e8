/*
 * Maps the session-level compression, encryption and session-password choices in a BackupOptions
 * value object onto a BackupJob's option and extended-option flags, and rejects combinations the
 * destination cannot take. execute first checks the first BackupTapeNode among the job's
 * destination nodes to learn whether its target tape and its disk-staging tape are dedupe devices.
 * Those two flags then gate the compress and encrypt blocks, which throw ProcessException with a
 * formatted message on a conflict. The session-password block runs last. isContainsInformixAgent
 * scans the source nodes for a WinInformixDisk and decides whether a warning goes to the client
 * console.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.BackupMessages;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.util.jobscript.constants.BackupJobOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.ExtendedBackupOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupTape;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupTapeNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.DiskNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinInformixDisk;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * <code>GlobalSessionHandler</code>
 * Backup Job Session Options CLI Handler implementation
 * refer to Backup job script global options section for
 * details.
 */
public class GlobalSessionHandler extends CLIHandler {
    /**
     * Each conflict check logs its message here at debug level before throwing the same message as
     * a ProcessException.
     */
    private static Logger logger = Logger.getLogger(GlobalSessionHandler.class);

    /**
     * @see com.ca.brightstor.arcserve.provider.command.base.CLIHandler#execute(com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject, java.lang.Object)
     */
    @Override
    public ProcessForward execute(JSObject jsElement, Object vo) {
        // Every normal return carries action 1; a rejected combination leaves through
        // ProcessException instead.
        ProcessForward forward = new ProcessForward();
        forward.setAction(1);
        BackupJob job = (BackupJob) jsElement;
        BackupOptions options = (BackupOptions) vo;

        // Both flags stay false when the destination list is null or holds no BackupTapeNode, and
        // then compression and encryption pass unchecked.
        boolean isTargetDedupeDevice = false, isStagingDedupeDevice = false;
        List desNodes = job.listDestNodes();
        if (desNodes != null) {
            for (int i = 0; i < desNodes.size(); ++i) {
                Object obj = desNodes.get(i);
                if (obj instanceof BackupTapeNode) {
                    BackupTapeNode tapeNode = (BackupTapeNode) obj;
                    BackupTape tape = tapeNode.getTargetTape();
                    // Only the first BackupTapeNode found is examined, because the loop breaks
                    // right after it.
                    isTargetDedupeDevice = tape.IsDedupeDevice();

                    BackupTape stagingTape = tapeNode.getDiskStagingTape();
                    // A node without a disk-staging tape leaves the staging flag false.
                    if (stagingTape != null) {
                        isStagingDedupeDevice = stagingTape
                                .IsDedupeDevice();
                    }
                    break; // only the first target device is checked
                }
            }
        }

        //compress option
        if (options.isCompress()) {

            // A dedupe target refuses compression wherever the compression would run.
            if (isTargetDedupeDevice) {
                logger.debug(getHandlerContext().getBackupMessages().DEDUPE_DEVICE_DOES_NOT_SUPPORT_COMPRESS, null);
                throw new ProcessException(BackupMessages.format(getHandlerContext().getBackupMessages().DEDUPE_DEVICE_DOES_NOT_SUPPORT_COMPRESS, null));
            }

            // With a dedupe staging device, compression is refused only when compress-at-server is
            // explicitly false. A null flag passes this check and falls through to agent
            // compression below.
            if (isStagingDedupeDevice &&
                    (options.getCompressAtServer() != null) && !options.getCompressAtServer()) {
                logger.debug(getHandlerContext().getBackupMessages().DEDUPE_DEVICE_DOES_NOT_SUPPORT_COMPRESS, null);
                throw new ProcessException(BackupMessages.format(getHandlerContext().getBackupMessages().DEDUPE_DEVICE_DOES_NOT_SUPPORT_COMPRESS, null));
            }

            // Server-side compression is accepted only together with server encryption during
            // backup or during migration, and null counts as off for both. For example,
            // compress-at-server true with both encrypt flags null throws the
            // COMPRESS_AT_SERVER_WITHOUT_ENCRYPT_AT_SERVER message.
            if ((options.getCompressAtServer() != null) && options.getCompressAtServer()) {
                if ((options.getEncryptAtServerDuringBackup() == null || !options.getEncryptAtServerDuringBackup())
                        && (options.getEncryptAtServerDuringMigration() == null || !options.getEncryptAtServerDuringMigration())) {
                    logger.debug(getHandlerContext().getBackupMessages().GLOBAL_OPTION_COMPRESS_AT_SERVER_WITHOUT_ENCRYPT_AT_SERVER, null);
                    throw new ProcessException(BackupMessages.format(getHandlerContext().getBackupMessages().GLOBAL_OPTION_COMPRESS_AT_SERVER_WITHOUT_ENCRYPT_AT_SERVER, null));
                }
                // Server and agent compression are exclusive: turning one on turns the other off.
                job.setExtendedBackupOptionON(ExtendedBackupOption.COMPRESS_FILES_AT_SERVER);
                job.setOptionOFF(BackupJobOption.COMPRESS_FILES_AT_AGENT);
            } else {
                // A null or false compress-at-server choice selects agent compression.
                job.setOptionON(BackupJobOption.COMPRESS_FILES_AT_AGENT);
                job.setExtendedBackupOptionOFF(ExtendedBackupOption.COMPRESS_FILES_AT_SERVER);
            }
        }

        // encryption option
        if (options.isEncrypt()) {

            // A dedupe target refuses encryption at any location.
            if (isTargetDedupeDevice) {
                logger.debug(getHandlerContext().getBackupMessages().DEDUPE_DEVICE_DOES_NOT_SUPPORT_ENCRYPT, null);
                throw new ProcessException(BackupMessages.format(getHandlerContext().getBackupMessages().DEDUPE_DEVICE_DOES_NOT_SUPPORT_ENCRYPT, null));
            }

            // With a dedupe staging device, agent encryption and server encryption during backup
            // are refused, while encryption during migration alone passes.
            if (isStagingDedupeDevice &&
                    ((options.getEncryptAtAgent() != null && options.getEncryptAtAgent())
                            || (options.getEncryptAtServerDuringBackup() != null && options.getEncryptAtServerDuringBackup()))) {
                logger.debug(getHandlerContext().getBackupMessages().DEDUPE_DEVICE_DOES_NOT_SUPPORT_ENCRYPT, null);
                throw new ProcessException(BackupMessages.format(getHandlerContext().getBackupMessages().DEDUPE_DEVICE_DOES_NOT_SUPPORT_ENCRYPT, null));
            }
            // The locations are tried in order: server during backup, then server during
            // migration, then agent when neither server flag is true.
            if (options.getEncryptAtServerDuringBackup() != null && options.getEncryptAtServerDuringBackup()) {
                job.setExtendedBackupOptionON(ExtendedBackupOption.ENCRYPT_FILES_AT_SERVER);
                job.setOptionOFF(BackupJobOption.ENCRYPT_FILES_AT_AGENT);
            } else if (options.getEncryptAtServerDuringMigration() != null && options.getEncryptAtServerDuringMigration()) {
                // Encryption during migration needs either a staging group or tape-stage options,
                // otherwise the job is rejected. This branch sets no job flag itself.
                if (options.getStaging().getGroup() == null && options.getTapestageOptions() == null) {
                    logger.debug(getHandlerContext().getBackupMessages().ENCRYPTION_DURING_MIGRATION_FOR_NON_STAGING_JOB, null);
                    throw new ProcessException(BackupMessages.format(getHandlerContext().getBackupMessages().ENCRYPTION_DURING_MIGRATION_FOR_NON_STAGING_JOB, null));
                }
            } else {
                job.setOptionON(BackupJobOption.ENCRYPT_FILES_AT_AGENT);
                job.setExtendedBackupOptionOFF(ExtendedBackupOption.ENCRYPT_FILES_AT_SERVER);
            }

            // A WinInformixDisk among the sources only produces a console warning; the job is
            // still built.
            if (isContainsInformixAgent(job)) {
                String mess = getHandlerContext().getBackupMessages().WARNING_INFORMIX_DONOT_SUPPORT_ENCRYPTION;
                getHandlerContext().writeToClientConsole(mess);
            }
        }

        // session password management
        if (options.getSessionpassword() != null) {
            // The warning is written whenever a session password is supplied, before any other
            // password option is read.
            String mess = getHandlerContext().getBackupMessages().WARNINIG_SESSIONPASSWORD;
            getHandlerContext().writeToClientConsole(mess);

            // The password is stored on the job only when encryption at server during migration is
            // null or false.
            if (((null == options.getEncryptAtServerDuringMigration()) || (!options.getEncryptAtServerDuringMigration()))) {
                job.setSessionPassword(options.getSessionpassword());
            }

            // parse the following 2 optional options, only when session password is specified
            if (options.getSaveSessionPW() != null) {
                // The reminder options are read only inside this block, so a reminder given
                // without a saved-password choice is ignored.
                if (options.getSaveSessionPW()) {
                    job.setExtendedBackupOptionON(ExtendedBackupOption.BACKUP_MANAGE_PASSWORD);
                } else {
                    job.setExtendedBackupOptionOFF(ExtendedBackupOption.BACKUP_MANAGE_PASSWORD);
                }

                if (options.getRemindAfter() != null) {
                    if (options.getRemindAfter()) {
                        job.setExtendedBackupOptionON(ExtendedBackupOption.BACKUP_PASSWORD_EXPIRATION);
                        // read optional days
                        if (options.getRemindAfterdays() != null) {
                            // Without a day count, the expiration flag is turned on but no expiry
                            // period is set here.
                            job.setPasswordExpirePeriod(
                                    options.getRemindAfterdays());
                        }
                    } else {
                        job.setExtendedBackupOptionOFF(ExtendedBackupOption.BACKUP_PASSWORD_EXPIRATION);
                    }
                }
            }
        }

        return forward;
    }

    /**
     * Returns true as soon as a DiskNode among the source nodes lists a WinInformixDisk.
     * Non-DiskNode sources, a null source list and null disk lists are skipped, and these cases
     * give false.
     */
    private boolean isContainsInformixAgent(BackupJob job) {
        List srcNodes = job.listSourceNodes();
        if (srcNodes != null) {
            for (int i = 0; i < srcNodes.size(); ++i) {

                Object obj = srcNodes.get(i);
                if (obj instanceof DiskNode) {
                    DiskNode node = (DiskNode) obj;
                    List disks = node.listDisks();
                    if (disks != null) {
                        for (int j = 0; j < disks.size(); ++j) {
                            if (disks.get(j) instanceof WinInformixDisk) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}
