package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

/**
 * The e-mail information of a backup's options (BackupOptions.emailinfo). No
 * handler reads a member of it.
 */
public class EmailInfo {
}
