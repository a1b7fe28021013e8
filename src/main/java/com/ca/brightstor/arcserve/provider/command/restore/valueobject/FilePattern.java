package com.ca.brightstor.arcserve.provider.command.restore.valueobject;

/**
 * Valueobject for name filtering patterns of a restore: the same as a backup's.
 */
public class FilePattern extends com.ca.brightstor.arcserve.provider.command.backup.valueobject.FilePattern {
}
