/*
 * Integer codes that give meaning to the int fields of JobMonitor: phase and status are enumerated
 * values compared by equality, flags are single-bit masks combined in one int, and session type is
 * a small enumeration from 0 to 2.
 */
package com.ca.brightstor.arcserve.provider.queue.rpcImpl;

/**
 * Phase codes run without gaps from 1 to 40, so a JobMonitor whose jobPhase is still the default 0
 * matches no phase.
 */
public class JobMonitorConstants
{
	// Job Phase
	// (字段JobMonitor的jobPhase)
	public static final int _JMP_ESTIMATE              = 1;
	public static final int _JMP_COPY                  = 2;
	public static final int _JMP_BACKUP                = 3;
	public static final int _JMP_RESTORE               = 4;
	public static final int _JMP_COMPARE               = 5;
	public static final int _JMP_VERIFY                = 6;
	public static final int _JMP_TAPE_CONNECT          = 7;
	public static final int _JMP_TAPE_REWIND           = 8;
	public static final int _JMP_TAPE_FORMAT           = 9;
	public static final int _JMP_TAPE_LOCATE_SESSION   = 10;
	public static final int _JMP_TAPE_CALC_SESSION     = 11;
	public static final int _JMP_TAPE_DISCONNECT       = 12;
	public static final int _JMP_MERGE                 = 13;
	public static final int _JMP_SKIPPING              = 14;
	public static final int _JMP_COUNT                 = 15;
	public static final int _JMP_PURGE                 = 16;
	public static final int _JMP_SCAN_TAPE             = 17;
	public static final int _JMP_UPDATE_DATABASE       = 18;
	public static final int _JMP_SLEEPING              = 19;
	public static final int _JMP_CANCELLING            = 20;
	public static final int _JMP_TAPE_REPAIR           = 21;
	public static final int _JMP_VIRUS_SCAN            = 22;
	public static final int _JMP_START_EXCH_DIR_SERVICE = 23;
	public static final int _JMP_START_EXCH_IS_SERVICE  = 24;
	public static final int _JMP_STOP_EXCH_DIR_SERVICE  = 25;
	public static final int _JMP_STOP_EXCH_IS_SERVICE   = 26;
	public static final int _JMP_REPLICATE             = 27;
	public static final int _JMP_SCAN_VOLUME           = 28;
	public static final int _JMP_MIGRATE               = 29;
	public static final int _JMP_DEMIGRATE             = 30;
	public static final int _JMP_REMIGRATE             = 31;
	public static final int _JMP_RECOVER_SQL_DATABASE  = 32;
	public static final int _JMP_VERIFY_WITH_CRC       = 33;
	public static final int _JMP_MIGRATE_TO_MBO        = 34;
	public static final int _JMP_MBO_COMPRESSION       = 35;
	public static final int _JMP_MBO_COLLECT           = 36;
	public static final int _JMP_MBO_BACKUP_TO_LCB     = 37;
	public static final int _JMP_MBO_WAIT_LCB          = 38;
	public static final int _JMP_MBO_WAIT_VT           = 39;
	public static final int _JMP_MBO_WAIT_JOBTICKET    = 40;

	// Job Status    
	//(字段JobMonitor的jobStatus)
	public static final int _JMS_ACTIVE              = 0;
	public static final int _JMS_FINISHED            = 1;
	public static final int _JMS_CANCELLED           = 2;
	public static final int _JMS_FAILED              = 3;
	public static final int _JMS_INCOMPLETE          = 4;
	public static final int _JMS_TARGET_ACTIVE       = 5;
	public static final int _JMS_TARGET_WAITING      = 6;
	public static final int _JMS_TARGET_WAITING_COMPARE = 7;
	public static final int _JMS_TARGET_WAITING_VERIFY  = 8;
	/**
	 * The two failure codes jump to 101 and 102, so a range test such as status <=
	 * _JMS_TARGET_WAITING_VERIFY does not cover them; note that the default 0 of an unset
	 * jobStatus already reads as _JMS_ACTIVE.
	 */
	public static final int _JMS_CRASHED             = 101;
	public static final int _JMS_RUN_FAILED          = 102;

	// Flags
	//(字段JobMonitor的flags)
	public static final int _JMF_ABORT           = 0x01;
	/**
	 * Each flag is one bit, tested with (flags & mask) != 0; for example flags 0x00000101 has
	 * _JMF_ABORT and _JMF_ESTIMATED set and nothing else.
	 */
	public static final int _JMF_DELETE          = 0x02;
	public static final int _JMF_ESTIMATED       = 0x100;
	public static final int _JMF_FULLPATH        = 0x10000;
	public static final int _JMF_CLOCK_RUNNING   = 0x10000000;
	public static final int _JMF_NETWARE_SESSION = 0x20000000;
	/**
	 * This mask is the int sign bit, so any flags value with it set is negative and a comparison
	 * like flags > 0 does not detect other bits; test it with & like the rest.
	 */
	public static final int _JMF_DONE            = 0x80000000;
	
	// session type
	//(字段JobMonitor的sessionType)
	public static final int _JMD_PROGRAM = 0;
	/**
	 * An unset sessionType of 0 equals _JMD_PROGRAM, so the default cannot be told apart from that
	 * type.
	 */
	public static final int _JMD_SOURCE = 1;
	public static final int _JMD_TARGET = 2;
	
}
