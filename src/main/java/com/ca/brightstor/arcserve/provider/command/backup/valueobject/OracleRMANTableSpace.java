package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

/**
 * A tablespace of an Oracle RMAN database source (-oracle_rman), with its data
 * files.
 */
public class OracleRMANTableSpace extends OracleTableSpace {
}
