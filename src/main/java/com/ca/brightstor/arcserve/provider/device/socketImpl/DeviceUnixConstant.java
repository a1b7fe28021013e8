/*
 * Defines the numeric codes and localized strings shared by the Unix socket device provider. These
 * cover tape and ASMS error codes, device and changer activity states, NBCB operation codes,
 * control-block field selectors and data-kind tags. One StringManager, built from the default
 * locale when the class is initialized, supplies both the SC_ slot and media strings and the two
 * lookup methods. getOpString and getChgOpString turn a device or changer activity code into
 * localized text, using the matching constant's own name as the resource key, and return null for
 * codes they do not list. Several code families share numeric ranges, so a caller must know which
 * family a value belongs to before looking it up.
 */
package com.ca.brightstor.arcserve.provider.device.socketImpl;

import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.provider.common.StringManager;

import java.util.Locale;

/**
 * All members are static and none of them holds per-instance state.
 */
public class DeviceUnixConstant {

	/**
	 * This field is not final, so replacing it changes what the two lookup methods return from
	 * then on. The SC_ strings below keep the text they resolved when the class was first
	 * initialized. The locale is also read only at that moment, so a later change to the JVM
	 * default locale does not affect this instance.
	 */
	public static StringManager stringManager =
	          new StringManager(Locale.getDefault(), "com.ca.brightstor.arcserve.provider.common.MessageBundle");


	/**
	 * Zero means success; every error code below is non-zero.
	 */
	public static final int ASMS_ERR_NO_ERROR=0;
	/* ASMS Error messages */

	public static final int        ASMS_ERR_RPC     =  128;
	/**
	 * This refers to TP_ILL before its declaration. Java allows that here because TP_ILL is a
	 * compile-time constant reached through the class name. The value is therefore 0xA1 (161), the
	 * lowest code in the tape and ASMS error block, not zero. ASMS_ERR_RPC at 128 sits below this
	 * start.
	 */
	public static final int        ASMS_ERR_START_NUM = DeviceUnixConstant.TP_ILL;
	
	/**
	 * Tape-level results run upward from 0xA1 in steps of one and continue straight into
	 * ASMS_GROUP_BUSY at 0xB4, so tape and ASMS codes form one numbered range.
	 */
	public static final int TP_ILL = 0x000000A1;  /* illegal request */
	public static final int TP_EOM = 0x000000A2;  /* End Of Media (tp_write)*/
	public static final int TP_FIL = 0x000000A3;  /* File Mark, (tp_read) or write protect(tp_erase)*/
	/**
	 * This has the same value as TP_FIL (0xA3). A switch cannot list both as separate cases, and a
	 * received 0xA3 cannot tell which name was meant.
	 */
	public static final int FS_FIL = 0x000000A3;  /* File Mark, (tp_read) or write protect(tp_erase)*/
	public static final int TP_NDT = 0x000000A4;  /* Seg. not a valid data file */
	public static final int TP_UDE = 0x000000A5;  /* Uncorrectable Data Error */
	public static final int TP_CNI = 0x000000A6;  /* Cartridge Not In - not ready*/
	public static final int TP_MISC= 0x000000A7;  /* Miscellaneous Fatal (Scsi)*/
	public static final int TP_WPR = 0x000000A8;  /* Media write protected   */
	public static final int TP_BOM = 0x000000A9;  /* Beginning Of Media - can't backspace*/
	public static final int TP_EW  = 0x000000AA;  /* Early Warning              */
	public static final int TP_UA  = 0x000000AB;  /* Unit Attention             */
	public static final int TP_COPY_ABORTED         = 0x000000AC;
	public static final int TP_COMMAND_ABORTED      = 0x000000AD;
	public static final int TP_ILLEGAL_BLOCK_SIZE   = 0x000000AE;
	public static final int TP_RESERVATION_CONFLICT = 0x000000AF;
	public static final int TP_SCSI_BUSY            = 0x000000B0;
	public static final int FS_FSEW = 0x000000B1;  /* Early Warning since fileseq */
	public static final int FS_SEEK_OK = 0x000000B2;  /* Seek done extent filemark */
	public static final int NO_VT = 0x000000B3; /* No MTF tape header found */
	public static final int ASMS_GROUP_BUSY               = 0x000000B4;
/*
 *  ASMS specific messages.
 */
	public static final int ASMS_ERR_CREATE_CLIENT        = 0x000000B5;
	/**
	 * The ASMS-specific codes continue the sequence without gaps up to 0xDF.
	 */
	public static final int ASMS_ERR_CHANGER_BUSY         = 0x000000B6;
	public static final int ASMS_ERR_CREATE_RW_DAEMON     = 0x000000B7;
	public static final int ASMS_ERR_NO_MEMORY_FOR_JOB    = 0x000000B8;
	public static final int ASMS_ERR_NO_SEMAPHORE_RESOURCES = 0x000000B9;
	public static final int ASMS_ERR_BAD_DEVICE_HANDLE    = 0x000000BA;
	public static final int ASMS_ERR_SET_BLOCKSIZE        = 0x000000BB;
	public static final int ASMS_ERR_NON_EXISTENT_GROUP   = 0x000000BC;
	public static final int ASMS_ERR_NON_EXISTENT_ADAPTER = 0x000000BD;
	public static final int ASMS_ERR_JOB_DENIED_GROUP_BUSY= 0x000000BE;
	public static final int ASMS_ERR_WRITE_VOLUME_HEADER  = 0x000000BF;
	public static final int ASMS_ERR_DRIVE_PADDING_UNSUPPORTED = 0x000000C0;
	public static final int ASMS_ERR_DRIVE_DISCONNECT_UNSUPPORTED = 0x000000C1;
	public static final int ASMS_ERR_INVALID_ERASE_MODE   = 0x000000C2;
	public static final int ASMS_ERR_INVALID_SEEK_MODE    = 0x000000C3;
	public static final int ASMS_ERR_INVALID_FILEMARK_TYPE= 0x000000C4;
	public static final int ASMS_ERR_NO_MEDIA_IN_DRIVE    = 0x000000C5;
	public static final int ASMS_ERR_MEDIA_IS_BLANK       = 0x000000C6;
	public static final int ASMS_ERR_MEDIA_IS_WRITE_PROTECTED = 0x000000C7;
	public static final int ASMS_ERR_SYNC_READ_TOO_LARGE  = 0x000000C8;
	public static final int ASMS_ERR_SYNC_WRITE_TOO_LARGE = 0x000000C9;
	public static final int ASMS_ERR_DEVICE_NOT_READY     = 0x000000CA;
	public static final int ASMS_ERR_ILLEGAL_SLOTS_VALUE  = 0x000000CB;
	public static final int ASMS_ERR_NO_VALID_RESIDUE_INFO= 0x000000CC;
	public static final int ASMS_ERR_DEVICE_IS_BUSY       = 0x000000CD;
	public static final int ASMS_ERR_SLOT_IS_EMPTY        = 0x000000CE;
	public static final int ASMS_ERR_SLOT_IS_FULL         = 0x000000CF;
	public static final int ASMS_ERR_TAPE_DRIVE_IS_LOADED = 0x000000D0;
	public static final int ASMS_ERR_SLOT_RANGE_EMPTY     = 0x000000D1;
	public static final int ASMS_ERR_INSERT_LIST          = 0x000000D2;
	public static final int ASMS_ERR_OPERATION_UNSUPPORTED= 0x000000D3;
	public static final int ASMS_ERR_SLOT_IS_CLEANING     = 0x000000D4;
	public static final int ASMS_ERR_NO_IE_SLOT_AVAILABLE = 0x000000D5;
	public static final int ASMS_ERR_MEDIA_ATTACH         = 0x000000D6;
	public static final int ASMS_ERR_IN_SAVESET           = 0x000000D7;
	public static final int ASMS_ERR_SHUTDOWN_REQUESTED   = 0x000000D8;
	public static final int ASMS_ERR_MEDIA_UNREADABLE     = 0x000000D9;
	public static final int ASMS_ERR_NO_LICENSE           = 0x000000DA;
	public static final int ASMS_ERR_CHANGER_ONLINE       = 0x000000DB;
	public static final int ASMS_ERR_CHANGER_OFFLINE      = 0x000000DC;
	public static final int ASMS_ERR_ALREADY_RESERVED     = 0x000000DD;
	public static final int ASMS_ERR_NOT_RESERVED         = 0x000000DE;
	public static final int ASMS_ERR_DATABASE_DISCONNECTED= 0x000000DF;

	/**
	 * The block resumes at 0xF0 after a gap. Within that gap, 0xE0, 0xE1 and 0xEB are taken by the
	 * authorization codes further down.
	 */
	public static final int ASMS_ERR_DATABASE_ADD_FAILED  = 0x000000F0;
	public static final int ASMS_ERR_BAD_SERIAL_NUMBER    = 0x000000F1;
	public static final int ASMS_ERR_TNG_ERASE_SERNO      = 0x000000F2;


	/**
	 * Group and changer codes run from 0x100 to 0x10F. The slot-locked code then jumps to 0x11D,
	 * past the lock and unlock codes at 0x110 to 0x119.
	 */
	public static final int ASMS_ERR_GROUP_DISABLED       = 0x00000100;
	public static final int ASMS_ERR_GROUP_NOT_PART_OF_CHANGER = 0x00000101;
	public static final int ASMS_ERR_DEVICE_NOT_FOUND     = 0x00000102;
	public static final int ASMS_ERR_DEVICE_ALREADY_DISABLED = 0x00000103;
	public static final int ASMS_ERR_CHG_NOT_INITIALIZED  = 0x00000104;
	public static final int ASMS_ERR_GROUP_NOT_VALID      = 0x00000105;
	 public static final int ASMS_ERR_DEVICE_NOT_IN_GROUP  = 0x00000106;
	 public static final int ASMS_ERR_DEVICE_ALREADY_ENABLED = 0x00000107;
	 public static final int ASMS_ERR_CHANGER_ALREADY_OFFLINE = 0x00000108;
	 public static final int ASMS_ERR_GROUP_DOWN          = 0x00000109;
	 public static final int ASMS_ERR_CHG_STRANGER_MEDIA_IN_DRIVE = 0x0000010A;
	 public static final int ASMS_ERR_MAIL_SLOT_EMPTY     = 0x0000010B;
	 public static final int ASMS_ERR_GET_BARCODE_FAILED  = 0x0000010C;
	 public static final int ASMS_ERR_CHG_NOIMPORTEXPORT  = 0x0000010D;
	 public static final int ASMS_ERR_CHG_DEST_SLOT_FULL = 0x0000010E;
	 public static final int ASMS_ERR_GROUP_DOING_SPANNING_JOB = 0x0000010F;
	 public static final int ASMS_ERR_SLOT_LOCKED          = 0x0000011D;


	/**
	 * These three authorization codes fill part of the gap between 0xDF and 0xF0 left by the ASMS
	 * block above.
	 */
	public static final int AUTH_ACLENTRY_NOT_FOUND       = 0x000000E0;
	public static final int ASMS_ERR_MMO_NO_PERM          = 0x000000E1;
	public static final int AUTH_NOPERM                   = 0x000000EB;

	/**
	 * Lock, unlock and send failures use 0x110 to 0x117. The two INFO codes after them report an
	 * existing lock rather than a failed operation.
	 */
	public static final int ASMS_ERR_UNABLE_TO_LOCK_COP         = 0x00000110;
	public static final int ASMS_ERR_UNABLE_TO_UNLOCK_COP       = 0x00000111;
	public static final int ASMS_ERR_UNABLE_TO_LOCK_SLOT        = 0x00000112;
	public static final int ASMS_ERR_UNABLE_TO_UNLOCK_SLOT      = 0x00000113;
	public static final int ASMS_ERR_UNABLE_TO_LOCK_DEVICE      = 0x00000114;
	public static final int ASMS_ERR_UNABLE_TO_UNLOCK_DEVICE    = 0x00000115;
	public static final int ASMS_ERR_UNABLE_TO_SEND_SLOT_INFO   = 0x00000116;
	public static final int ASMS_ERR_UNABLE_TO_SEND_DEVICE_INFO = 0x00000117;
	public static final int ASMS_INFO_SLOT_ALREADY_LOCKED       = 0x00000118;
	public static final int ASMS_INFO_DEVICE_ALREADY_LOCKED     = 0x00000119;
	 /**
	  * This is the highest code of the main error range. The error-string count is derived from it
	  * as 0x120 + 1 = 289, which spans codes 0 through 0x120.
	  */
	 public static final int ASMS_OFF_ONLINE_CHG_NOT_SUPPORTED_IN_ELO = 0x00000120;

	/**
	 * At 0x8800 (34816), this value lies far beyond that 289-entry count, so anything sized by the
	 * count does not reach it.
	 */
	public static final int ASMS_INFO_GROUP_USED_BY_OTHER = 0x00008800;

	
/*
 * User Strings for SC related messages.
 */
	public static String SC_UNKNOWN_SLOT = 
		ProviderUtil.to8859Enc(stringManager.getString("Unknown_Slot"));
	/**
	 * Each SC_ string is looked up once, at class initialization, and passed through
	 * ProviderUtil.to8859Enc. The first one uses the resource key Unknown_Slot, while the rest use
	 * their own field names as keys. These fields are not final, so assigning them later replaces
	 * the text for every user.
	 */
	public static String SC_BLANK_TAPE = 
		ProviderUtil.to8859Enc(stringManager.getString("SC_BLANK_TAPE"));
	public static String SC_NO_MEDIA_IN_DRIVE =
		ProviderUtil.to8859Enc(stringManager.getString("SC_NO_MEDIA_IN_DRIVE"));
	public static String SC_EMPTY_SLOT =
		ProviderUtil.to8859Enc(stringManager.getString("SC_EMPTY_SLOT"));
	public static String SC_CLEANING_TAPE =
		ProviderUtil.to8859Enc(stringManager.getString("SC_CLEANING_TAPE"));
	public static String SC_UNREADABLE_MEDIA =
		ProviderUtil.to8859Enc(stringManager.getString("SC_UNREADABLE_MEDIA"));
	public static String SC_DISMOUNTED_SLOT =
		ProviderUtil.to8859Enc(stringManager.getString("SC_DISMOUNTED_SLOT"));
	public static String SC_DEVICE_IS_CLEANING =
		ProviderUtil.to8859Enc(stringManager.getString("SC_DEVICE_IS_CLEANING"));


	/**
	 * This is created with the Integer constructor, so it is a different object from the cached
	 * value that autoboxing gives for 0. Compare it with equals, not ==.
	 */
	public static final Integer ZERO=new Integer(0);

	/* ASMS Error codes */
	public static final int NUM_ERROR_STRINGS        = ASMS_OFF_ONLINE_CHG_NOT_SUPPORTED_IN_ELO + 1;

	/* Device status */
	/* operation that a device can be doing */
	public static final int DEVICE_IS_IDLE           = 0x00010000    ;
	/**
	 * Device activity codes step by 0x10000, which keeps them in the upper 16 bits and clear of
	 * the error-code range. For example, DEVICE_IS_READING is 0x00090000, or 9 × 65536.
	 */
	public static final int DEVICE_IS_RESERVED       = 0x00020000     ;
	public static final int DEVICE_IS_LOADING        = 0x00030000     ;
	public static final int DEVICE_IS_UNLOADING      = 0x00040000     ;
	/**
	 * This is an alias of DEVICE_IS_UNLOADING (0x00040000), so getOpString reports an eject as
	 * unloading.
	 */
	public static final int DEVICE_IS_EJECTING       = DEVICE_IS_UNLOADING    ;
	public static final int DEVICE_IS_REWINDING      = 0x00050000     ;
	public static final int DEVICE_IS_SPACING        = 0x00060000     ;
	public static final int DEVICE_IS_FORMATTING     = 0x00070000     ;
	public static final int DEVICE_IS_ERASING        = 0x00080000     ;
	public static final int DEVICE_IS_READING        = 0x00090000     ;
	public static final int DEVICE_IS_WRITING        = 0x000A0000     ;
	public static final int DEVICE_IS_DOING_IO       = 0x000B0000    ;

/* Changer status */
/* Operations that the Changer can be doing */
	public static final int CHG_STATUS_OFFLINE                         = 0x00000009 ;
	/**
	 * Changer codes reuse the device values 0x10000 to 0xB0000 one for one and add move, clean,
	 * import and export up to 0xF0000. CHG_STATUS_OFFLINE is the only one in the low range, at 9.
	 * As a result, a device code passed to getChgOpString yields changer text, and only the
	 * caller's context tells the two apart.
	 */
	public static final int CHG_IS_IDLE                                = 0x00010000 ;
	public static final int CHG_IS_RESERVED                            = 0x00020000 ;
	public static final int CHG_IS_LOADING                             = 0x00030000 ;
	public static final int CHG_IS_UNLOADING                           = 0x00040000 ;
	/**
	 * This is the same alias as on the device side: 0x00040000 is reported as unloading.
	 */
	public static final int CHG_IS_EJECTING                            = CHG_IS_UNLOADING ;
	public static final int CHG_IS_REWINDING                           = 0x00050000 ;
	public static final int CHG_IS_SPACING                             = 0x00060000 ;
	public static final int CHG_IS_FORMATTING                          = 0x00070000 ;
	public static final int CHG_IS_ERASING                             = 0x00080000 ;
	public static final int CHG_IS_READING                             = 0x00090000 ;
	public static final int CHG_IS_WRITING                             = 0x000a0000 ;
	public static final int CHG_IS_DOING_IO                            = 0x000b0000 ;
	public static final int CHG_IS_DOING_MOVE_MEDIUM                   = 0x000c0000 ;
	public static final int CHG_IS_CLEANING                            = 0x000d0000 ;
	public static final int CHG_IS_IMPORTING                           = 0x000e0000 ;
	public static final int CHG_IS_EXPORTING                           = 0x000f0000 ;


	/**
	 * Operation codes are consecutive small integers from 0 to 0xE, with 0 meaning no operation.
	 */
	public static final int NBCB_OP_NONE                     = 0x0000000;
	public static final int NBCB_OP_FORMAT                   = 0x0000001;
	public static final int NBCB_OP_ERASE                    = 0x0000002;
	public static final int NBCB_OP_EJECT                    = 0x0000003;
	public static final int NBCB_OP_RETENSION                = 0x0000004;
	public static final int NBCB_OP_CHFORMAT                 = 0x0000005;
	public static final int NBCB_OP_CHERASE                  = 0x0000006;
	public static final int NBCB_OP_LOAD                     = 0x0000007;
	public static final int NBCB_OP_UNLOAD                   = 0x0000008;
	public static final int NBCB_OP_IMPORT                   = 0x0000009;
	public static final int NBCB_OP_EXPORT                   = 0x000000A;
	public static final int NBCB_OP_MOUNT                    = 0x000000B;
	public static final int NBCB_OP_DISMOUNT                 = 0x000000C;
	public static final int NBCB_OP_CLEAN                    = 0x000000D;
	public static final int NBCB_OP_COPY                     = 0x000000E;

	// Operations at the level of the SBT_CB_HEADER structure */
	public static final int __CB_ASMS         =0x000000c8;
	/**
	 * Field selectors run from 0xC8 to 0xE6 and overlap ASMS error codes numerically; for example,
	 * 0xC8 is also ASMS_ERR_SYNC_READ_TOO_LARGE. A value must be read as a selector or as an error
	 * according to where it came from.
	 */
	public static final int __CB_ASMS_ADAPTERNO       =0x000000c9;
	public static final int __CB_ASMS_SCSIID  =0x000000ca;
	public static final int __CB_ASMS_LUN     =0x000000cb;
	public static final int __CB_ASMS_DEVICEFLAGS     =0x000000cc;
	public static final int __CB_ASMS_DEVICESTATUS    =0x000000cd;
	public static final int __CB_ASMS_MEDIUMNAME      =0x000000ce;
	public static final int __CB_ASMS_RANDOMID        =0x000000cf;
	public static final int __CB_ASMS_SEQUENCE        =0x000000d0;
	public static final int __CB_ASMS_COMPRESSION     =0x000000d1;
	public static final int __CB_ASMS_MEDIUMTYPE      =0x000000d2;
	public static final int __CB_ASMS_DENSITYCODE     =0x000000d3;
	public static final int __CB_ASMS_BLOCKSIZE       =0x000000d4;
	public static final int __CB_ASMS_SLOTNO  =0x000000d5;
	public static final int __CB_ASMS_STATS_MB_WRITTEN        =0x000000d6;
	public static final int __CB_ASMS_STATS_USAGE_TIME        =0x000000d7;
	public static final int __CB_ASMS_STATS_WRITE_PASSES      =0x000000d8;
	public static final int __CB_ASMS_STATS_READ_PASSES       =0x000000d9;
	public static final int __CB_ASMS_STATS_SOFT_READ =0x000000da;
	public static final int __CB_ASMS_STATS_SOFT_WRITE        =0x000000db;
	public static final int __CB_ASMS_STATS_MEDIA_ERROR       =0x000000dc;
	public static final int __CB_ASMS_STATS_UNRECOVERABLE_ERROR       =0x000000dd;
	public static final int __CB_ASMS_NBCB_OPCODE     =0x000000de;
	public static final int __CB_ASMS_NBCB_RETCODE    =0x000000df;
	public static final int __CB_ASMS_SERIALNUMBER    =0x000000e0;
	public static final int __CB_ASMS_GROUPNAME       =0x000000e1;
	public static final int __CB_ASMS_CBHEADER        =0x000000e2;
	public static final int __CB_ASMS_CHANGERSTATUS   =0x000000e3;
	public static final int __CB_ASMS_EXPIRATION_DATE =0x000000e4;
	public static final int __CB_ASMS_FORMATCODE      =0x000000e5;
	public static final int __CB_ASMS_CARTRIDETYPE    =0x000000e6;
	/**
	 * This is computed as 0xE6 + 2 = 0xE8, which leaves 0xE7 unused between the cartridge-type and
	 * changer-flags selectors.
	 */
	public static final int __CB_ASMS_CHANGERFLAGS    =DeviceUnixConstant.__CB_ASMS_CARTRIDETYPE +2;

	/**
	 * These tags name which kind of object a control block refers to.
	 */
	public static final String CB_DEVICE = "DEVICE";
	public static final String CB_MEDIA = "MEDIA";
	
	/**
	 * Data-kind tags are numbered 1 to 4; none of them uses 0.
	 */
	public final static int DATA_DEVICE = 1;
	public final static int DATA_SLOT = 2;
	public final static int DATA_CHANGERNBCB = 3;
	public final static int DATA_DEVICENBCB=4;
	
	
	  /**
	   * Maps a changer activity code to localized text by using the matching constant's name as
	   * the resource key. For example, 0x000c0000 matches CHG_IS_DOING_MOVE_MEDIUM and returns the
	   * text for that key. Any unlisted value, such as 0 or an error code like 0xA1, returns null,
	   * so callers must handle null.
	   */
	  public static String getChgOpString(int op)
	  {
	    String result = null;

	    // CHG_IS_EJECTING has no case because it equals CHG_IS_UNLOADING, and Java rejects
	    // duplicate case labels.
	    switch (op)
	    {
	       case CHG_STATUS_OFFLINE:
	    	   result = stringManager.getString("CHG_STATUS_OFFLINE");
	    	   break;
	       case CHG_IS_IDLE:
	    	   result = stringManager.getString("CHG_IS_IDLE");
	    	   break;
	       case CHG_IS_RESERVED:
	    	   result = stringManager.getString("CHG_IS_RESERVED");
	    	   break;
	       case CHG_IS_LOADING:
	    	   result = stringManager.getString("CHG_IS_LOADING");
	    	   break;
	       case CHG_IS_UNLOADING:
	    	   result = stringManager.getString("CHG_IS_UNLOADING");
	    	   break;
	       case CHG_IS_REWINDING:
	    	   result = stringManager.getString("CHG_IS_REWINDING");
	    	   break;
	       case CHG_IS_SPACING:
	    	   result = stringManager.getString("CHG_IS_SPACING");
	    	   break;
	       case CHG_IS_FORMATTING:
	    	   result = stringManager.getString("CHG_IS_FORMATTING");
	    	   break;
	       case CHG_IS_ERASING:
	    	   result = stringManager.getString("CHG_IS_ERASING");
	    	   break;
	       case CHG_IS_READING:
	    	   result = stringManager.getString("CHG_IS_READING");
	    	   break;
	       case CHG_IS_WRITING:
	    	   result = stringManager.getString("CHG_IS_WRITING");
	    	   break;
	       case CHG_IS_DOING_IO:
	    	   result = stringManager.getString("CHG_IS_DOING_IO");
	    	   break;
	       case CHG_IS_DOING_MOVE_MEDIUM:
	    	   result = stringManager.getString("CHG_IS_DOING_MOVE_MEDIUM");
	    	   break;
	       case CHG_IS_CLEANING:
	    	   result = stringManager.getString("CHG_IS_CLEANING");
	    	   break;
	       case CHG_IS_IMPORTING:
	    	   result = stringManager.getString("CHG_IS_IMPORTING");
	    	   break;
	       case CHG_IS_EXPORTING:
	    	   result = stringManager.getString("CHG_IS_EXPORTING");
	    	   break;
	         // Unlisted codes leave result at null.
	         default:
	    	   break;
	    }

	    // This text is returned as the StringManager gives it, without the to8859Enc step applied
	    // to the SC_ strings.
	    return result;
	  }

	  /**
	   * This is the device counterpart of getChgOpString. Its switch covers the eleven distinct
	   * device activity values from 0x10000 to 0xB0000 and uses each constant's name as the key.
	   * For example, 0x00040000 returns the DEVICE_IS_UNLOADING text whether the device is
	   * unloading or ejecting. Changer-only values such as 0x000c0000 and CHG_STATUS_OFFLINE (9)
	   * return null.
	   */
	  public static String getOpString(int op)
	  {
	    String result = null;

	    // DEVICE_IS_EJECTING cannot appear here as its own case because it shares the value of
	    // DEVICE_IS_UNLOADING.
	    switch (op)
	    {
	      case DEVICE_IS_IDLE:
		  		result = stringManager.getString("DEVICE_IS_IDLE");
		  		break;
	      case DEVICE_IS_RESERVED:
		  		result = stringManager.getString("DEVICE_IS_RESERVED");
		  		break;
	      case DEVICE_IS_LOADING:
		  		result = stringManager.getString("DEVICE_IS_LOADING");
		  		break;
	      case DEVICE_IS_UNLOADING:
		  		result = stringManager.getString("DEVICE_IS_UNLOADING");
		  		break;
	      case DEVICE_IS_REWINDING:
		  		result = stringManager.getString("DEVICE_IS_REWINDING");
		  		break;
	      case DEVICE_IS_SPACING:
		  		result = stringManager.getString("DEVICE_IS_SPACING");
		  		break;
	      case DEVICE_IS_FORMATTING:
		  		result = stringManager.getString("DEVICE_IS_FORMATTING");
		  		break;
	      case DEVICE_IS_ERASING:
		  		result = stringManager.getString("DEVICE_IS_ERASING");
		  		break;
	      case DEVICE_IS_READING:
		  		result = stringManager.getString("DEVICE_IS_READING");
		  		break;
	      case DEVICE_IS_WRITING:
		  		result = stringManager.getString("DEVICE_IS_WRITING");
		  		break;
	      case DEVICE_IS_DOING_IO:
		  		result = stringManager.getString("DEVICE_IS_DOING_IO");
		  		break;
	        // Unmatched codes fall through to return null rather than a default text.
	        default:
	    	    break;
	    }

	    return result;
	  }

	  
}
