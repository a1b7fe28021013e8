/*
 * Defines the agent operating system codes twice: as int constants, and as AgentOS instances that
 * carry the same code with a display name. convertToOSPlatform turns an AgentOS into a
 * HostPlatform by its code. Both constructors are private, so the nine named constants and the
 * single instance returned by getOSHome are the only AgentOS objects.
 */
package com.ca.brightstor.arcserve.provider.db.data;

import com.ca.brightstor.arcserve.provider.common.CodeEnum;
import com.ca.brightstor.arcserve.provider.host.data.HostPlatform;

public class AgentOS extends CodeEnum
{
    public static final int AGENTOS_TYPE_NETWARE_AGENT_MACHINE	= 81;
    public static final int AGENTOS_TYPE_UNIXMACHINE			= 83;
    public static final int AGENTOS_TYPE_WIN3x_AGENT_MACHINE	= 84;
    public static final int AGENTOS_TYPE_WIN95_AGENT_MACHINE	= 85;
    public static final int AGENTOS_TYPE_WINNT_AGENT_MACHINE	= 86;
    public static final int AGENTOS_TYPE_NASAGENT_MACHINE		= 101;
    public static final int AGENTOS_TYPE_AS400MACHINE			= 147;
    public static final int AGENTOS_TYPE_VMSMACHINE			= 151;
    public static final int AGENTOS_TYPE_MACOSXMACHINE			= 515;
    
    public static final AgentOS NETWARE_AGENT	= new AgentOS(81 ,"NETWARE");
    public static final AgentOS UNIX_AGENT      = new AgentOS(83, "UNIX");
    /**
     * The 84 and 85 instances both carry the name "WINDOWS", so only their codes tell them apart.
     */
    public static final AgentOS WIN3X_AGENT     = new AgentOS(84,"WINDOWS");
    public static final AgentOS WIN95_AGENT     = new AgentOS(85,"WINDOWS");
    public static final AgentOS WINNT_AGENT     = new AgentOS(86,"WINNT");
    public static final AgentOS NAS_AGENT		= new AgentOS(101,"NAS");
    public static final AgentOS AS400_AGENT     = new AgentOS(147,"AS400");
    public static final AgentOS VMS_AGENT       = new AgentOS(151,"VMS");
    public static final AgentOS MAC_AGENT       = new AgentOS(515,"MAC");
	
	private AgentOS(){};

	private AgentOS(int code, String name)
	{
		super(code,name);
	}
	
	/**
	 * This is the shared instance returned by getOSHome. It is built with the no-argument
	 * constructor rather than from a code and name.
	 */
	private static final AgentOS oshome = new AgentOS();
	
	public static AgentOS getOSHome()
	{
		return oshome;
	}
	
    @Override
    public String toString()
    {
        return "[name=" + getName() + ",code=" + getCode() + "]";
    }
    
    public static HostPlatform convertToOSPlatform(AgentOS os)
    {    	
    	// A null os becomes Integer.MIN_VALUE, which matches no case, so null and any unlisted
    	// code both fall through to getHostPlatformHome(). For example, code 84 or 85 yields
    	// Win98, code 86 yields WinNT and code 515 yields MAC.
    	switch (os == null ? Integer.MIN_VALUE : os.getCode())
		{
            case AGENTOS_TYPE_WIN95_AGENT_MACHINE:
            case AGENTOS_TYPE_WIN3x_AGENT_MACHINE:
                return HostPlatform.Win98;

            case AGENTOS_TYPE_WINNT_AGENT_MACHINE:
                return HostPlatform.WinNT;

            case AGENTOS_TYPE_NETWARE_AGENT_MACHINE:
                return HostPlatform.NETWARE;

            case AGENTOS_TYPE_AS400MACHINE:
                return HostPlatform.AS400;

            case AGENTOS_TYPE_VMSMACHINE:
                return HostPlatform.VMS;

            case AGENTOS_TYPE_UNIXMACHINE:
                return HostPlatform.UNIX;

            case AGENTOS_TYPE_NASAGENT_MACHINE:
                return HostPlatform.NAS;

            case AGENTOS_TYPE_MACOSXMACHINE:
                return HostPlatform.MAC;

            default:
                break;
            }
        	return HostPlatform.getHostPlatformHome();
	}
}
