/*
 * Integer codes for the device layer: device group codes, tape and media status flags, drive and
 * changer capability flags, bus types, device-type flags and the device types built from them,
 * drive process states and request return codes. The interface holds only constants, so any class
 * that implements it can use them without qualification. The TSI_TF_, TSI_CF_ and DTF_ sets are
 * single-bit masks that are combined with | and tested with &. The other sets are enumerated
 * values that are compared with ==.
 */
package com.ca.brightstor.arcserve.provider.device.rpcImpl;

public interface DeviceConstants
{
   /**
    * Device group codes are plain enumerated values, not bit masks. TSI_RAID_TAPE_GROUP (3) equals
    * TSI_TAPE_GROUP | TSI_CHANGER_GROUP, so a group must be matched with == and not tested with &.
    */
   public static final int TSI_TAPE_GROUP                       = 0x00000001;
   public static final int TSI_CHANGER_GROUP                    = 0x00000002;
   public static final int TSI_RAID_TAPE_GROUP                  = 0x00000003;
   public static final int TSI_RAID_CHANGER_GROUP               = 0x00000004;

   /**
    * Tape and media status flags use one bit each in a 32-bit word. A status is built by OR-ing
    * flags, so TSI_TF_LOCKED | TSI_TF_EMPTY gives 0x00000005, and each flag is tested with (status
    * & flag) != 0.
    */
   public static final int TSI_TF_LOCKED                        = 0x00000001;
   public static final int TSI_TF_SCSI_VALID                    = 0x00000002;
   public static final int TSI_TF_EMPTY                         = 0x00000004;
   public static final int TSI_TF_WRTPROT                       = 0x00000008;
   public static final int TSI_TF_BLANK                         = 0x00000010;
   public static final int TSI_TF_DRIVE_ACTIVE                  = 0x00000020;
   public static final int TSI_TF_BAD_TAPE                      = 0x00000040;
   public static final int TSI_TF_SLOT_NOT_VERIFIED            = 0x00000080;
   public static final int TSI_TF_AT_BOM                        = 0x00000100;
   public static final int TSI_TF_AT_EOM                        = 0x00000200;
   public static final int TSI_TF_OFF_LINE                      = 0x00000400;
   public static final int TSI_TF_BAR_CODE                      = 0x00000800;
   public static final int TSI_TF_RAID_TAPE                     = 0x00001000;
   public static final int TSI_TF_COMPRESSION_ON                = 0x00002000;
   public static final int TSI_TF_LOGGING_ON                    = 0x00004000;
   /**
    * TSI_TF_WORM_CAPABLE has the same value as TSI_TF_LOGGING_ON, so a status with bit 0x00004000
    * set matches both names, and the bit alone does not show which one applies.
    */
   public static final int TSI_TF_WORM_CAPABLE                  = 0x00004000;
   public static final int TSI_TF_WORM                          = 0x00008000;
   /**
    * TSI_TF_PAD_ON and TSI_TF_WORM share bit 0x00008000, so a mask test for either one is true
    * whenever that bit is set.
    */
   public static final int TSI_TF_PAD_ON                        = 0x00008000;
   public static final int TSI_TF_LOAD_OK                       = 0x00010000;
   public static final int TSI_TF_UNICENTER_TAPE                = 0x00020000;
   public static final int TSI_TF_DOOR_LOCKED                   = 0x00040000;
   public static final int TSI_TF_OPTICAL_PROD_MEDIA            = 0x00080000;
   public static final int TSI_TF_READ                          = 0x00100000;
   public static final int TSI_TF_VAULT                         = 0x00200000;
   public static final int TSI_TF_MARKED_BLANK                  = 0x00800000;
   /**
    * TSI_TF_SNAPLOCKED is bit 0x04000000, the same bit as TSI_TF_MEDIA_IS_LOADED below, so both
    * names test true together.
    */
   public static final int TSI_TF_SNAPLOCKED                    = 0x04000000;
   public static final int TSI_TF_POSSIBLE_PROBLEM              = 0x01000000;
   /**
    * TSI_TF_INTERLEAVING takes bit 0x00400000, which lies between TSI_TF_VAULT and
    * TSI_TF_MARKED_BLANK in value although it is listed after them.
    */
   public static final int TSI_TF_INTERLEAVING                  = 0x00400000;

   public static final int TSI_TF_RESERVED                      = 0x02000000;
   public static final int TSI_TF_MEDIA_IS_LOADED               = 0x04000000;
   public static final int TSI_TF_MEDIA_IN_USE                  = 0x08000000;
   public static final int TSI_TF_TI_VALID                      = 0x10000000;
   public static final int TSI_TF_NON_CHEY                      = 0x20000000;
   public static final int TSI_TF_HSM                           = 0x40000000;
   /**
    * 0x80000000 is the sign bit of a Java int, so TSI_TF_CLEAN_TAPE equals Integer.MIN_VALUE. Test
    * it with (status & TSI_TF_CLEAN_TAPE) != 0, because a check such as > 0 fails for this flag.
    */
   public static final int TSI_TF_CLEAN_TAPE                    = 0x80000000;


   /**
    * Drive and changer capability flags also use one bit per property in a 32-bit word, OR-ed
    * together and tested with &. Their values overlap the TSI_TF_ flags, so the two sets must be
    * kept in separate words.
    */
   public static final int   TSI_CF_AVAILABLE                   = 0x00000001;
   public static final int   TSI_CF_CHANGER_DRIVE               = 0x00000002;
   public static final int   TSI_CF_AUTO_EJECT                  = 0x00000004;
   public static final int   TSI_CF_COMPRESSION                 = 0x00000008;
   public static final int   TSI_CF_BTOFS                       = 0x00000010;
   /**
    * TSI_CF_WORM, TSI_CF_WORM_CAPABLE and TSI_CF_PADDING all equal 0x00000020, so setting any one
    * of them sets all three as far as a mask test can tell.
    */
   public static final int   TSI_CF_WORM                        = 0x00000020;
   public static final int   TSI_CF_WORM_CAPABLE                = 0x00000020;
   public static final int   TSI_CF_PADDING                     = 0x00000020;
   public static final int   TSI_CF_CLAIMED                     = 0x00000040;
   public static final int   TSI_CF_PREDICT                     = 0x00000080;
   public static final int   TSI_CF_SHARED                      = 0x00000100;
   public static final int   TSI_CF_PSEUDO                      = 0x00000200;
   public static final int   TSI_CF_NO_LICENSE                  = 0x00000400;
   public static final int   TSI_CF_INTERLEAVING                = 0x00000800;
   public static final int   TSI_CF_REWIND_EACH_SESS            = 0x00001000;
   public static final int   TSI_CF_ONSTREAM                    = 0x00002000;
   public static final int   TSI_CF_CDEMULATION                 = 0x00004000;
   public static final int   TSI_CF_OFFLINE                     = 0x00008000;
   public static final int   TSI_CF_CLN_TAPE_AVAILABLE          = 0x00010000;
   public static final int   TSI_CF_IMPORT_EXPORT               = 0x00020000;
   public static final int   TSI_CF_BAR_CODE                    = 0x00040000;
   public static final int   TSI_CF_RM_NO_EJECT                 = 0x00080000;
   /**
    * TSI_CF_POSITION and TSI_CF_DLTSAGE both equal 0x00200000, so a set bit matches both names.
    */
   public static final int   TSI_CF_POSITION                    = 0x00200000;
   public static final int   TSI_CF_DLTSAGE                     = 0x00200000;
   public static final int   TSI_CF_NDMP_SERVER                 = 0x00400000;
   public static final int   TSI_CF_NDMP_SYM_SERVER             = 0x00800000;
   /**
    * TSI_CF_RAID_DRIVE holds 0x00100000, the bit left free between TSI_CF_RM_NO_EJECT (0x00080000)
    * and TSI_CF_POSITION (0x00200000).
    */
   public static final int   TSI_CF_RAID_DRIVE                  = 0x00100000;

   /**
    * The upper byte holds the changer RAID, cross-platform sharing, server role and cleaning
    * flags, from 0x01000000 up to 0x40000000.
    */
   public static final int   TSI_CF_CHANGER_RAID                = 0x01000000;
   public static final int   TSI_CF_CHANGER_RAID_TYPE1          = 0x02000000;
   public static final int   TSI_CF_CHANGER_RAID_TYPE2          = 0x04000000;
   public static final int   TSI_CF_SHARED_DEVICE_XPLATFORM     = 0x08000000;
   public static final int   TSI_CF_PRIMARY_SERVER              = 0x10000000;
   public static final int   TSI_CF_DISTRIBUTED_SERVER          = 0x20000000;
   public static final int   TSI_CF_AUTO_CLEANING               = 0x40000000;

   /**
    * TSI_CF_READ_TAPE is also the sign bit, so the flag word is negative whenever it is set. Test
    * it with & and != 0, never with a greater-than-zero check.
    */
   public static final int   TSI_CF_READ_TAPE                   = 0x80000000;


   /**
    * TSI_BT_BASE stands apart from the bus codes that follow. Those run from 0 through 11 with no
    * gaps and are compared with ==, not masked.
    */
   public static final int   TSI_BT_BASE                        = 1000;
   public static final int   TSI_BT_INTERNAL                    = 0;
   public static final int   TSI_BT_ISA                         = 1;
   public static final int   TSI_BT_EISA                        = 2;
   public static final int   TSI_BT_MICROCHANNEL                = 3;
   public static final int   TSI_BT_TURBOCHANNEL                = 4;
   public static final int   TSI_BT_PCIBUS                      = 5;
   public static final int   TSI_BT_VMEBUS                      = 6;
   public static final int   TSI_BT_NUBUS                       = 7;
   public static final int   TSI_BT_PCMCIABUS                   = 8;
   public static final int   TSI_BT_CBUS                        = 9;
   public static final int   TSI_BT_MPIBUS                      = 10;
   public static final int   TSI_BT_MPSABUS                     = 11;

   /**
    * Device-type feature flags occupy the low 16 bits. Each names one trait, and the TSI_DT_ types
    * below are built from combinations of them.
    */
   public static final int   DTF_SEQUENTIAL_ACCESS              = 0x0001;
   public static final int   DTF_RANDOM_ACCESS                  = 0x0002;
   public static final int   DTF_REMOVABLE_MEDIA                = 0x0004;
   public static final int   DTF_TAPE_STACKER                   = 0x0008;
   public static final int   DTF_JUKEBOX                        = 0x0010;
   public static final int   DTF_PRINTER                        = 0x0020;
   public static final int   DTF_PROCESSOR                      = 0x0040;
   public static final int   DTF_WORM                           = 0x0080;
   public static final int   DTF_READ_ONLY                      = 0x0100;
   public static final int   DTF_SCANNER                        = 0x0200;
   public static final int   DTF_OPTICAL_MEMORY                 = 0x0400;
   public static final int   DTF_COMMUNICATIONS                 = 0x0800;
   public static final int   DTF_RAID                           = 0x1000;
   public static final int   DTF_UNKNOWN                        = 0x8000;

   /**
    * Composite device types are ORs of DTF_ flags. TSI_DT_TAPE 0x0005 is DTF_SEQUENTIAL_ACCESS |
    * DTF_REMOVABLE_MEDIA, TSI_DT_STACKER 0x000d adds DTF_TAPE_STACKER, TSI_DT_CHANGER 0x0011 is
    * sequential access plus DTF_JUKEBOX, and TSI_DT_JUKEBOX 0x0012 is random access plus
    * DTF_JUKEBOX. TSI_DT_NONE sets no bit.
    */
   public static final int   TSI_DT_NONE                        = 0x0000;
   public static final int   TSI_DT_TAPE                        = 0x0005;
   public static final int   TSI_DT_STACKER                     = 0x000d;
   public static final int   TSI_DT_CHANGER                     = 0x0011;
   public static final int   TSI_DT_JUKEBOX                     = 0x0012;
   /**
    * TSI_DT_FIXED is DTF_RANDOM_ACCESS alone. TSI_DT_CDROM 0x0102 adds DTF_READ_ONLY to it,
    * TSI_DT_REMOVABLE 0x0006 adds DTF_REMOVABLE_MEDIA, and TSI_DT_UNKNOWN equals DTF_UNKNOWN.
    */
   public static final int   TSI_DT_FIXED                       = 0x0002;
   public static final int   TSI_DT_CDROM                       = 0x0102;
   public static final int   TSI_DT_REMOVABLE                   = 0x0006;
   public static final int   TSI_DT_UNKNOWN                     = 0x8000;
   /**
    * 0x0005 | 0x1000 gives 0x1005, which is the tape type with the RAID bit added. Because it is
    * derived from TSI_DT_TAPE, it changes whenever that value does.
    */
   public static final int   TSI_DT_RAID                        = (TSI_DT_TAPE | DTF_RAID);
   /**
    * TSI_DT_ANY sets all 16 low bits, so it contains every DTF_ flag and every TSI_DT_ type above.
    */
   public static final int   TSI_DT_ANY                         = 0xFFFF;

   /**
    * Drive process states are sequential codes from 0 to 18 and then 20, with 19 left unnamed
    * here. They are values compared with ==, not masks.
    */
   public static final int   TSI_DPS_NONE                       = 0;
   public static final int   TSI_DPS_INIT                       = 1;
   public static final int   TSI_DPS_BACKUP                     = 2;
   public static final int   TSI_DPS_RESTORE                    = 3;
   public static final int   TSI_DPS_FORMAT                     = 4;
   public static final int   TSI_DPS_STATUS                     = 5;
   public static final int   TSI_DPS_RETENSION                  = 6;
   public static final int   TSI_DPS_DEV_MGMT                   = 7;
   public static final int   TSI_DPS_TAPE_COPY                  = 8;
   public static final int   TSI_DPS_TAPE_COMPARE               = 9;
   public static final int   TSI_DPS_IDLE                       = 10;   // drive available
   public static final int   TSI_DPS_RESTORE_SUSPENDED         = 11;
   public static final int   TSI_DPS_BACKUP_SUSPENDED          = 12;
   public static final int   TSI_DPS_VERIFY                     = 13;
   public static final int   TSI_DPS_MERGE                      = 14;
   public static final int   TSI_DPS_QUICK_ERASE                = 15;
   public static final int   TSI_DPS_LONG_ERASE                 = 16;
   public static final int   TSI_DPS_COMPARE                    = 17;
   public static final int   TSI_DPS_EJECT                      = 18;
   public static final int   TSI_DPS_SCANTAPE                   = 20;

   /**
    * In the return codes, 0 means success and 1 means a rejected request. The rest are numbered
    * error codes, mostly in the 161 to 181 run with a few higher values, and none of them are bit
    * flags.
    */
   public static final int   TSI_TRC_OK                         = 0;
   public static final int   TSI_TRC_REJECTED                   = 1;
   public static final int   TSI_TRC_ILL                        = 161;            // illegal request
   public static final int   TSI_TRC_EOM                        = 162;            // end of media detected
   public static final int   TSI_TRC_FIL                        = 163;            // device file problem
   public static final int   TSI_TRC_NDT                        = 164;            // no device on this target
   public static final int   TSI_TRC_UDE                        = 165;            // unknown device error
   public static final int   TSI_TRC_CNI                        = 166;            // command not implemented
   public static final int   TSI_TRC_HWE                        = 167;            // hardware error
   public static final int   TSI_TRC_WPR                        = 168;            // write protected
   public static final int   TSI_TRC_BOM                        = 169;            // beginning of media detected
   public static final int   TSI_TRC_EW                         = 170;            // physical EW detected
   /**
    * TSI_TRC_FSDEVICE_EW is 242, outside the 161 to 181 run it is listed within, so a check over
    * that range does not include it.
    */
   public static final int   TSI_TRC_FSDEVICE_EW                = 242;            // FS Device EW detected
   public static final int   TSI_TRC_UA                         = 171;            // Unit Attention
   public static final int   TSI_TRC_CPY                        = 172;            // copy check
   public static final int   TSI_TRC_CMD                        = 173;            // cmd not implemented on this platform
   public static final int   TSI_TRC_IBS                        = 174;            // insufficient buffer size
   public static final int   TSI_TRC_RC                         = 175;            // requested information not collected
   /**
    * TSI_TRC_BSY (176) and TSI_TRC_BUSY (177) are distinct values, so a comparison against one of
    * them does not match the other.
    */
   public static final int   TSI_TRC_BSY                        = 176;            // busy condition on SCSI bus
   public static final int   TSI_TRC_BUSY                       = 177;            // busy condition on SCSI bus
   public static final int   TSI_TRC_NOTDC                      = 178;            // not daemon created
   public static final int   TSI_TRC_NOSRVR                     = 179;            // server not available
   public static final int   TSI_TRC_NOMGR                      = 180;            // Device Manager not running
   public static final int   TSI_TRC_NOTAPE                     = 181;            // No tape in drive
   /**
    * TSI_TRC_EOS, TSI_TRC_NOCB and TSI_TRC_NOVT take 252 to 254, and TSI_TRC_FORCETAPE at 257
    * exceeds 255, so not every return code fits in one unsigned byte.
    */
   public static final int   TSI_TRC_EOS                        = 252;            // end of session
   public static final int   TSI_TRC_NOCB                       = 253;
   public static final int   TSI_TRC_NOVT                       = 254;
   public static final int   TSI_TRC_FORCETAPE                  = 257;
}
