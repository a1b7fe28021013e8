package com.ca.brightstor.arcserve.provider.agent.data;

/**   
 *
 * Push Agent constants
 *   
 */  
public interface PushAgentTypeConstants {

	//Windows AGENT
    public static final int WIN_ORACLE			= 1050;
    public static final int WIN_EXCHSIS			= 1060;
    public static final int WIN_EXDB			= 1065;
    public static final int WIN_EXCHDBVSS		= 1066;
    public static final int WIN_ORACLERMAN		= 1070;
    public static final int WIN_SPDAGENT		= 1080;
    public static final int WIN_SPEDA			= 1090;
    public static final int WIN_MSSQL			= 1400;
    
    //LINUX AGENT
    public static final int LINUX_OES			= 1500;
}
