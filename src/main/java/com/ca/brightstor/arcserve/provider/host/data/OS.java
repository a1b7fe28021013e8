/*
 * Lists operating-system codes as CodeEnum entries, with an int constant and a named instance for
 * each code, and folds them into the coarser HostPlatform set through convertToOSPlatform.
 * HostRpcProvider turns the integer returned by a client agent's connect into an OS through
 * getOSHome().valueOf, then calls convertToOSPlatform to get the platform stored on a Host. The
 * int constants mirror the instances' codes so they can serve as switch labels.
 */
package com.ca.brightstor.arcserve.provider.host.data;

import com.ca.brightstor.arcserve.provider.common.CodeEnum;

public class OS extends CodeEnum
{
	public static final int UNKNOWN_FROMUSB_CODE		= 0;
	public static final int SCO_FROMUSB_CODE			= 10;
	public static final int SCO_EVER_FROMUSB_CODE		= 11;
	public static final int ISC_FROMUSB_CODE			= 20;
	public static final int SUN5_FROMUSB_CODE			= 30;
	public static final int S86_FROMUSB_CODE			= 35;
	public static final int S4_FROMUSB_CODE				= 40;
	public static final int UW_FROMUSB_CODE				= 50;
	public static final int AIX_FROMUSB_CODE			= 60;
	public static final int HP_FROMUSB_CODE				= 70;
	public static final int DEC_FROMUSB_CODE			= 80;
	public static final int OSF1_FROMUSB_CODE			= 90;
	/**
	 * LINUX, BSDI and NETBSD all carry code 91, so the switch in convertToOSPlatform has one case
	 * label for all three and maps each of them to HostPlatform.UNIX; Java rejects the same value
	 * appearing as two case labels in one switch.
	 */
	public static final int LINUX_FROMUSB_CODE			= 91;
	public static final int DYNIX_FROMUSB_CODE			= 95;
	public static final int SINIX_FROMUSB_CODE			= 94;
	public static final int IRIX_FROMUSB_CODE			= 100;
	public static final int BSDI_FROMUSB_CODE			= 91;
	public static final int FREEBSD_FROMUSB_CODE		= 92;
	public static final int NETBSD_FROMUSB_CODE			= 91;

	public static final int NETWARE311_FROMUSB_CODE		= 500;
	public static final int NETWARE400_FROMUSB_CODE		= 510;

	public static final int DOS_FROMUSB_CODE			= 600;

	public static final int MAC_FROMUSB_CODE			= 700;

	public static final int WINDOWS_FROMUSB_CODE		= 800;
	public static final int OS2_FROMUSB_CODE			= 900;
	public static final int WINNT_FROMUSB_CODE			= 1000;
	public static final int NAS_FROMUSB_CODE			= 1020;
	public static final int SYMHOST_FROMUSB_CODE		= 1030;
	public static final int UNIVAG_FROMUSB_CODE			= 1040;
	public static final int WINNT_ORACLE_FROMUSB_CODE	= 1050;
	public static final int WINNT_EXDB_FROMUSB_CODE		= 1065;
	public static final int WINNT_ORACLERMAN_FROMUSB_CODE = 1070;
	public static final int WIN95_FROMUSB_CODE			= 1010;
	public static final int OTHER_FROMUSB_CODE			= 1100;
	public static final int AS400_FROMUSB_CODE			= 1200;
	public static final int VMS_FROMUSB_CODE			= 1300;

	public static final int WINNT_MSSQL_FROMUSB_CODE	= 1400;

	public static final int WINNT_EXSIS_FROMUSB_CODE    = 1060;
	
	public static final int LINUX_OES_FROMUSB_CODE		= 1500;

	/**
	 * Each instance repeats the literal code instead of using the int constant above, so changing
	 * a value means editing both declarations to keep them equal.
	 */
	public static final OS UNKNOWN_FROMUSB = new OS(0, "UNKNOWN");
	public static final OS SCO_FROMUSB	   = new OS(10, "SCO");
	public static final OS SCO_EVER_FROMUSB = new OS(11, "SCO_EVER");
	public static final OS ISC_FROMUSB	   = new OS(20, "ISC");
	public static final OS SUN5_FROMUSB	   = new OS(30, "SUN5");
	public static final OS S86_FROMUSB	   = new OS(35, "S86");
	public static final OS S4_FROMUSB	   = new OS(40, "S4");
	public static final OS UW_FROMUSB	   = new OS(50, "UW");
	public static final OS AIX_FROMUSB	   = new OS(60, "AIX");
	public static final OS HP_FROMUSB	   = new OS(70, "HP");
	public static final OS DEC_FROMUSB	   = new OS(80, "DEC");
	public static final OS OSF1_FROMUSB	   = new OS(90, "OSF1");
	public static final OS LINUX_FROMUSB   = new OS(91, "LINUX");
	public static final OS DYNIX_FROMUSB   = new OS(95, "DYNIX");
	public static final OS SINIX_FROMUSB   = new OS(94, "SINIX");
	public static final OS IRIX_FROMUSB    = new OS(100, "IRIX");
	public static final OS BSDI_FROMUSB    = new OS(91, "BSDI");
	public static final OS FREEBSD_FROMUSB = new OS(92, "FREEBSD");
	public static final OS NETBSD_FROMUSB  = new OS(91, "NETBSD");

	public static final OS NW311_FROMUSB	= new OS(500, "NW311");
	public static final OS NW400_FROMUSB	= new OS(510, "NW400");

	public static final OS DOS_FROMUSB	   = new OS(600, "DOS");

	public static final OS MAC_FROMUSB	   = new OS(700, "MAC");

	public static final OS WINDOWS_FROMUSB = new OS(800, "WINDOWS");
	public static final OS OS2_FROMUSB	   = new OS(900, "OS2");

	public static final OS WINNT_FROMUSB   = new OS(1000, "WINNT");
	public static final OS NAS_FROMUSB	   = new OS(1020, "NAS");
	public static final OS SYMHOST_FROMUSB = new OS(1030, "SYMHOST");
	public static final OS UNIVAG_FROMUSB  = new OS(1040, "UNIVAG");

	public static final OS WINNT_ORACLE_FROMUSB = new OS(1050, "NT_ORACLE");
	public static final OS WINNT_EXDB_FROMUSB = new OS(1065, "NT_EXDB");

	public static final OS WINNT_ORACLERMAN_FROMUSB = new OS(1070, "NT_ORACLERMAN");

	public static final OS WIN95_FROMUSB   = new OS(1010, "WIN95");
	public static final OS OTHER_FROMUSB   = new OS(1100,"OTHER");
	public static final OS AS400_FROMUSB   = new OS(1200, "AS400");
	public static final OS VMS_FROMUSB	   = new OS(1300, "VMS");

	public static final OS WINNT_MSSQL_FROMUSB   = new OS(1400, "NT_MSSQL");

	public static final OS WINNT_EXSIS_FROMUSB   = new OS(1060, "NT_EXSIS");
	
	public static final OS LINUX_OES_FROMUSB   	 = new OS(1500, "LINUX_OES");

	/**
	 * Returned by getOSHome and used as the receiver for valueOf lookups; it is built with the
	 * private no-argument constructor, so it is not one of the named systems.
	 */
	private static final OS oshome=new OS();

	private OS(int code, String name)
	{
		super(code, name);
	}

	public static OS getOSHome()
	{
		return oshome;
	}
	private OS()
	{
	}

	public String toString()
	{
		return "[name="+this.getName()+",code="+this.getCode()+"]";
	}

	/**
	 * A null argument becomes Integer.MIN_VALUE, which matches no case and so falls to default
	 * like any unmapped code. For example, code 1050 (NT_ORACLE) returns HostPlatform.WinNT, 1010
	 * (WIN95) returns Win98, and 510 (NW400) returns NETWARE.
	 */
	public static HostPlatform convertToOSPlatform(OS targetOS)
	{
		int os = targetOS == null ? Integer.MIN_VALUE : targetOS.getCode();
		switch (os)
		{
			// The Unix-family codes, together with SYMHOST (1030) and LINUX_OES (1500), return
			// HostPlatform.UNIX rather than LINUX, though both platforms share code 2.
			case SCO_FROMUSB_CODE :
			case SCO_EVER_FROMUSB_CODE :
			case ISC_FROMUSB_CODE :
			case SUN5_FROMUSB_CODE :
			case S86_FROMUSB_CODE :
			case S4_FROMUSB_CODE :
			case AIX_FROMUSB_CODE :
			case HP_FROMUSB_CODE :
			case DEC_FROMUSB_CODE :
			case OSF1_FROMUSB_CODE :
			case LINUX_FROMUSB_CODE :
			case FREEBSD_FROMUSB_CODE :
			case DYNIX_FROMUSB_CODE :
			case SINIX_FROMUSB_CODE :
			case IRIX_FROMUSB_CODE :
			case SYMHOST_FROMUSB_CODE :
			case LINUX_OES_FROMUSB_CODE :
				return HostPlatform.UNIX;
			case WINNT_FROMUSB_CODE :
			case WINNT_ORACLE_FROMUSB_CODE :
			case WINNT_EXSIS_FROMUSB_CODE :
			case WINNT_EXDB_FROMUSB_CODE :
			case WINNT_ORACLERMAN_FROMUSB_CODE :
			case WINNT_MSSQL_FROMUSB_CODE :
				return HostPlatform.WinNT;
			case WIN95_FROMUSB_CODE :
			case WINDOWS_FROMUSB_CODE :
				return HostPlatform.Win98;
			case AS400_FROMUSB_CODE :
				return HostPlatform.AS400;
			case VMS_FROMUSB_CODE :
				return HostPlatform.VMS;
			case NAS_FROMUSB_CODE :
				return HostPlatform.NAS;
			case NETWARE311_FROMUSB_CODE :
			case NETWARE400_FROMUSB_CODE :
				return HostPlatform.NETWARE;
			case OS2_FROMUSB_CODE :
				return HostPlatform.OS2;
			case MAC_FROMUSB_CODE :
				return HostPlatform.MAC;
			// Codes with no case, among them UNKNOWN (0), UW (50), DOS (600), UNIVAG (1040) and
			// OTHER (1100), return the shared home instance rather than null, so a caller cannot
			// detect the miss with a null check alone.
			default :
				return HostPlatform.getHostPlatformHome();
		}
	}
}
