// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum ExtendedBackupOption {
    BACKUP_UNIX_MEDIA_SERVER, DISK_STAGING, SQL_NO_ROTATION, SQL_NOT_UPGRADE_PARTIAL, BACKUP_ASDB, BACKUP_CATA_LOG, BACKUP_JOB_QUEUE, COMPRESS_FILES_AT_SERVER, ENCRYPT_FILES_AT_SERVER, BACKUP_MANAGE_PASSWORD, BACKUP_PASSWORD_EXPIRATION
}
