package com.ca.brightstor.arcserve.provider.agent.data;

import com.ca.brightstor.arcserve.provider.common.CodeEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**   
 *
 * Agent type's enum
 *   
 */  

public class AgentTypeEnum extends CodeEnum implements PushAgentTypeConstants, PullAgentTypeConstants {
    
	private static final long serialVersionUID = 3907062754281433267L;
	private static final AgentTypeEnum homeAgentTypeEnum = new	AgentTypeEnum();
	private static final String PUSH_PREFIX="PUSH";
	private static final String PULL_PREFIX="PULL";
	
	//WINDOWS agent definitions
	public static final int WIN_CLIENTAGENT = 1000;
	
	//NORMAL->PULL WIN-AGENT
	public static final AgentTypeEnum PULL_INFORMIX				= new AgentTypeEnum(INFORMIX_CODE, "dbaifmx");
	public static final AgentTypeEnum PULL_INGRES				= new AgentTypeEnum(INGRES_CODE, "dbaoping");
	public static final AgentTypeEnum PULL_ORACLE_NT			= new AgentTypeEnum(ORACLE_NT_CODE, "dbaora7");  
	public static final AgentTypeEnum PULL_ORACLE_FASTRAX		= new AgentTypeEnum(ORACLE_FASTRAX_CODE, "dbatfdora"); 
	public static final AgentTypeEnum PULL_ORACLE_SERVERLESS	= new AgentTypeEnum(ORACLE_SERVERLESS_CODE, "dbasboora");
	public static final AgentTypeEnum PULL_ORACLE_TIMEFINDER	= new AgentTypeEnum(ORACLE_TIMEFINDER_CODE, "dbatfdora");
	public static final AgentTypeEnum PULL_SQLSERVER			= new AgentTypeEnum(SQLSERVER_CODE, "dbasql");
	public static final AgentTypeEnum PULL_SYBASE		= new AgentTypeEnum(SYBASE_CODE, "dbasyb");
	public static final AgentTypeEnum PULL_EXCHANGE_BRICK		= new AgentTypeEnum(EXCHANGE_BRICK_CODE, "dbaxchg2"); 
	public static final AgentTypeEnum PULL_EXCHANGE_DATABASE	= new AgentTypeEnum(EXCHANGE_DATABASE_CODE, "dbaexch");
	public static final AgentTypeEnum PULL_LOTUSDOMINO			= new AgentTypeEnum(LOTUSDOMINO_CODE, "dbanotes");
	//end NORMAL->PULL WIN-AGENT
	
	//NORMAL/PUSH WIN-AGENT
	public static final AgentTypeEnum PUSH_WIN_ORACLE			= new AgentTypeEnum(WIN_ORACLE, "");
	public static final AgentTypeEnum PUSH_WIN_EXCHSIS			= new AgentTypeEnum(WIN_EXCHSIS, "ExchangeDocumentAgent");
	public static final AgentTypeEnum PUSH_WIN_EXCHDB			= new AgentTypeEnum(WIN_EXDB, "ExchangeDBAgent");
	public static final AgentTypeEnum PUSH_WIN_EXCHDBVSS		= new AgentTypeEnum(WIN_EXCHDBVSS, "");
	public static final AgentTypeEnum PUSH_WIN_ORACLERMAN		= new AgentTypeEnum(WIN_ORACLERMAN, "");
	public static final AgentTypeEnum PUSH_WIN_SPDAGENT			= new AgentTypeEnum(WIN_SPDAGENT, "");
	public static final AgentTypeEnum PUSH_WIN_SPEDA			= new AgentTypeEnum(WIN_SPEDA, "");
	public static final AgentTypeEnum PUSH_WIN_MSSQL			= new AgentTypeEnum(WIN_MSSQL, "SQLPAAdp");
	public static final AgentTypeEnum PUSH_LINUX_OES			= new AgentTypeEnum(LINUX_OES, "OES");
	public static final AgentTypeEnum PUSH_WIN_CLIENTAGENT		= new AgentTypeEnum(WIN_CLIENTAGENT, "ClientAgent");
	//end NORMAL/PUSH WIN-AGENT

    private AgentTypeEnum() {}
    
    private AgentTypeEnum(int code, String agentName) {
        super(code, agentName);
    }

    public static AgentTypeEnum getAgentTypeEnumHome() {
    	return homeAgentTypeEnum; 
    }

    public Iterator getPullAgentType() {
    	return getAgentType(PULL_PREFIX);
    }
    
    public Iterator getPushAgentType() {
    	return getAgentType(PUSH_PREFIX);
    }
    
    /**
     * get AgentType
     * 
     * @param agentPrefix
     * @return
     */
    private Iterator getAgentType(String agentPrefix){
    	Iterator it = super.iterator();
    	boolean isPull = false;
    	if (agentPrefix != null && agentPrefix.equalsIgnoreCase(PULL_PREFIX)){
    		isPull = true;
    	}
    	List list = new ArrayList();
    	while(it.hasNext()) {
    		AgentTypeEnum agentType = (AgentTypeEnum)it.next();
    		if (agentType.getCode() != Integer.MIN_VALUE) {
        		if (isPull) {
            		if (agentType.getCode() < 0) {	// agent code < 0 is considered PULL
            			list.add(agentType);
            		}
            	} else if (agentType.getCode() >= 0) {	// agent code >= 0 is considered PUSH
            		list.add(agentType);
            	}
    	   	}
    	}
    	
    	return list.iterator();
    }
}
