/*
 * Groups integer codes for log messages: one set of bit flags for where and how a message is
 * shown, and one set of severity and event codes.
 */
package com.ca.brightstor.arcserve.provider.queue.rpcImpl;

public class LogConstants {

	/**
	 * Each flag is a distinct single bit, so flags are combined with OR and tested with AND; for
	 * example MT_POP_UP | MT_ERR_LOG is 0x000C.
	 */
	public static final int 
		MT_NONE         = 0x0000, 
		MT_ARC_CONSOLE  = 0x0001, 
		MT_LOG_ACTIVITY = 0x0002, 
		MT_POP_UP       = 0x0004, 
		MT_ERR_LOG      = 0x0008, 
		MT_SYS_CONSOLE  = 0x0010, 
		MT_DEBUG        = 0x0020, 
		MT_BEEP         = 0x0040,
		MT_NOTIFY_USER  = 0x0080,
		MT_BOLD_MSG     = 0x0100,
		MT_RED_MSG      = 0x0200,
		LOG_HEADER_MSG  = 0x0400;			

	/**
	 * These are plain values, not bits, and two names share 9, so a code of 9 alone cannot tell
	 * them apart. No name uses 6, and SEVERITY_UNKNOWN is the only negative code.
	 */
	public static final int
		SEVERITY_UNKNOWN			 = -1,
		ASLOG_CRIT      			 = 1, 
		ASLOG_WARNING   			 = 2,  
		ASLOG_NORMAL    			 = 3, 
		ASLOG_LOCATE_QUEUE_SERVICE	 = 4,
		ASLOG_RETRIEVE_QUEUE_JOB  	 = 5,
		ASLOG_ALLOCATE_MEMORY        = 7,
		ASLOG_MEMORY_LOW             = 8,
		ASLOG_DUPLICATE_LICENSE      = 9,
		ASLOG_FORMAT_TAPE            = 9,
		ASLOG_READ_TAPE_HEADER       = 10,
		ASLOG_ACCES_TAPE           	 = 11,      
		ASLOG_BACKUP_CANCELED   	 = 12,               
		ASLOG_BACKUP_SUCCESSFUL 	 = 13,             
		ASLOG_BACKUP_INCOMPLETE      = 14,
		ASLOG_BACKUP_FAILED       	 = 15,         
		ASLOG_ALERT                  = 16,
		ASLOG_NOTICE                 = 17,
		ASLOG_INFO                   = 18,
		ASLOG_DEBUG                  = 19;		
		
}
