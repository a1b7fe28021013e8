package com.ca.brightstor.arcserve.provider.command.restore.valueobject;

/**
 * Valueobject for date filtering patterns of a restore: the same as a backup's.
 */
public class DatePattern extends com.ca.brightstor.arcserve.provider.command.backup.valueobject.DatePattern {
}
