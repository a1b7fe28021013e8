package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

/**
 * A tablespace of an Oracle 8 database source (-oracle8), with its data files.
 */
public class Oracle8TableSpace extends OracleTableSpace {
}
