/*
 * Holds the integer codes for queue jobs: job types, the four job states, and bit flags for a
 * job's control word.
 */
package com.ca.brightstor.arcserve.provider.queue.rpcImpl;

public class QJobConstants {

	/**
	 * Job type values mostly run 0 to 51 without gaps, but 47 has no name, and 18 and 19 are each
	 * shared by two names, so those values alone do not pick out one type.
	 */
	public static final int
		QJT_DISKBACKUP		        = 0,
		QJT_TAPEBACKUP				= 1,
		QJT_APDISKBACKUP            = 2,
		QJT_APTAPEBACKUP            = 3,
		QJT_APDISKMAKEUP            = 4,
		QJT_APTAPEMAKEUP			= 5,
		QJT_DISKRESTORE             = 6,
		QJT_TAPERESTORE             = 7,
		QJT_MERGETAPE               = 8,
		QJT_DBBACKUP                = 9,
		QJT_DBRESTORE               = 10,
		QJT_COMPARE                 = 11,
		QJT_COUNT                   = 12,
		QJT_PURGE                   = 13,
		QJT_SCANTAPE                = 14,
		QJT_DISKGROOM               = 15,
		QJT_TAPECOPY                = 16,
		QJT_DBRECOVER				= 17,
		QJT_DBPRUNE                 = 18,
		QJT_TAPECLEANING			= 18,
		QJT_JOBSTATUS               = 19,
		QJT_VIRUSSCAN			    = 19,
		QJT_ROTATIONTAPEBACKUP		= 20,
		QJT_ROTATIONTAPEMAKEUP	    = 21,
		QJT_CONVERSIONJOB           = 22,
		QJT_LITEBACKUP          	= 23,
		QJT_LITERESTORE         	= 24,
		QJT_NNPRESTORE              = 25,
		QJT_HSM                     = 26,
		QJT_MERGEDB                 = 27,
		QJT_COPYTOMVS				= 28,
		QJT_VERIFY					= 29,
		QJT_DBA_BACKUP				= 30,
		QJT_DBA_SAP					= 31,
		QJT_BACKUPSESSIONCDR 		= 32,
		QJT_RESTORESESSIONCDR		= 33,
		QJT_NDMPBACKUP				= 34,
		QJT_NDMPAPTAPEBACKUP		= 35,
		QJT_NDMPAPTAPEMAKEUP		= 36,
		QJT_NDMPROTATIONTAPEBACKUP	= 37,
		QJT_NDMPROTATIONTAPEMAKEUP  = 38,
		QJT_NDMPTAPERESTORE 		= 39,
		QJT_ASM_BACKUP				= 40,
		QJT_ASM_RESTORE				= 41,
		QJT_ASM_MERGE				= 42,
		QJT_NDMPMERGETAPE			= 43,
		QJT_NDMPSCANTAPE			= 44,
		QJT_DEVICE_MANAGEMENT		= 45,
		QJT_GENERICJOB				= 46,
		QJT_DATA_MIGRATION			= 48,
		QJT_DATA_PURGE              = 49,
		QJT_COMMANDLINE             = 50,
		QJT_SLAVEJOB                = 51;

	/**
	 * The four states are exclusive values from 0 to 3, not bits to combine.
	 */
	public static final int
		QJS_READY		           = 0,
		QJS_HOLD		           = 1,
		QJS_ACTIVE		           = 2,
		QJS_DONE		           = 3;
			
	/**
	 * Each flag is a single bit, and they are combined with OR; for example QF_USER_HOLD |
	 * QF_EXEC_NOW is 0x0440. QF_INTERLEAFED is bit 16, above the 16-bit range the other flags use,
	 * so any field storing these flags needs more than 16 bits.
	 */
	public static final int
		QF_AUTO_START              = 0x0008,
		QF_SERVICE_RESTART         = 0x0010,
		QF_ENTRY_OPEN              = 0x0020,

		QF_USER_HOLD               = 0x0040,
		QF_OPERATOR_HOLD           = 0x0080,
		QF_ENTRY_DONE              = 0x0100,
		QF_SYSTEM_HOLD             = 0x0200,

		QF_EXEC_NOW                = 0x0400,
		QF_JOB_EXECD               = 0x0800,

		QF_INTERLEAFED	           = 0x10000;	
}
