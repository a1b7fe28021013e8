/*
 * Defines host platform constants as CodeEnum entries, each pairing an integer code with a display
 * name, plus a shared instance that callers use as the receiver for valueOf and iterator lookups.
 * Several entries share a code: UNIX and LINUX use 2, and WinNT, Win2k and Win2k3 use 3, so
 * anything that switches on getCode treats them alike. OS.convertToOSPlatform folds detailed OS
 * codes into these entries, and HostRpcProvider stores the result on a Host.
 */
package com.ca.brightstor.arcserve.provider.host.data;

import com.ca.brightstor.arcserve.provider.common.CodeEnum;

import java.util.Iterator;

public class HostPlatform extends CodeEnum
{
	private static final long serialVersionUID = 4885921342933711438L;
	/**
	 * The codes are not contiguous (1, 8, 10 and 11 have no constant), and the int constants exist
	 * so callers can use them as switch case labels.
	 */
	public static final int NETWARE_CODE = 0;

	public static final int UNIX_CODE = 2;
	public static final int WINNT_CODE = 3;
	public static final int WIN98_CODE = 4;
	public static final int OS2_CODE = 5;

	public static final int MAC_CODE = 6;

	public static final int NAS_CODE = 7;

	public static final int AS400_CODE = 9;

	public static final int VMS_CODE = 12;

	/**
	 * Built with the no-argument constructor, so it is not one of the named platforms;
	 * getHostPlatformHome hands it out for lookups, and OS.convertToOSPlatform returns it for an
	 * OS code it cannot map.
	 */
	private static final HostPlatform hosthome=new HostPlatform();

	public static final HostPlatform NETWARE = new HostPlatform(
												NETWARE_CODE,
												"NetWare");

	public static final HostPlatform UNIX = new HostPlatform(
											UNIX_CODE,
											"UNIX");
	public static final HostPlatform LINUX = new HostPlatform(
											UNIX_CODE,
											"LINUX");
	public static final HostPlatform WinNT = new HostPlatform(
											WINNT_CODE,
											"WinNT");
	public static final HostPlatform Win2k = new HostPlatform(
											WINNT_CODE,
											"Win2k");
	public static final HostPlatform Win2k3 = new HostPlatform(
											WINNT_CODE,
											"Win2k3");

	public static final HostPlatform Win98 = new HostPlatform(
											WIN98_CODE,
											"Win98");

	public static final HostPlatform NAS = new HostPlatform(
											NAS_CODE,
											"NAS");

	public static final HostPlatform AS400 = new HostPlatform(
												AS400_CODE,
												"AS400");

	public static final HostPlatform OS2 = new HostPlatform(
											OS2_CODE,
											"OS2");

	public static final HostPlatform MAC = new HostPlatform(
											MAC_CODE,
											"MAC");

	public static final HostPlatform VMS = new HostPlatform(
												VMS_CODE,
												"VMS");

	private HostPlatform()
	{

	}
	public static HostPlatform getHostPlatformHome()
	{
		return hosthome;
	}

	private HostPlatform(int code, String name)
	{
		super(code, name);
	}

	/**
	 * WinNT, for example, prints as [name=WinNT,code=3].
	 */
	public String toString()
	{
		return "[name="+this.getName()+",code="+this.getCode()+"]";
	}
	/**
	 * Prints the name and code of each entry the home instance iterates over, then resolves each
	 * entry again through valueOf, once by name and once by code.
	 */
	public static void main(String[] args)
	{
		//test code and name
		for(Iterator it=HostPlatform.getHostPlatformHome().iterator();it.hasNext();)
		{
			CodeEnum CodeEnum = (CodeEnum)it.next();
			String name = CodeEnum.getName();
			int code = CodeEnum.getCode();
			System.out.println("name:"+name);
			System.out.println("code:"+code);

		}

		System.out.println("-------------------------------------------");

		//test valueOf
		for(Iterator it=HostPlatform.getHostPlatformHome().iterator();it.hasNext();)
		{
			CodeEnum CodeEnum = (CodeEnum)it.next();
			String name = CodeEnum.getName();
			int code = CodeEnum.getCode();
			System.out.println(((HostPlatform)HostPlatform.getHostPlatformHome()).valueOf(name));
			System.out.println(((HostPlatform)HostPlatform.getHostPlatformHome()).valueOf(code));

			//test switch
			{
				int[] a = new int[10];
				int a1 = 7;
				switch (HostPlatform.AS400.getCode())
				{
					case HostPlatform.UNIX_CODE :
						break;
				}
			}
		}
	}
}
