package com.ca.brightstor.arcserve.provider.agent;

import com.ca.brightstor.arcserve.common.ClientAgentFactory;
import com.ca.brightstor.arcserve.common.ClientAgentInfoFactory;
import com.ca.brightstor.arcserve.common.IClientAgent;
import com.ca.brightstor.arcserve.common.IClientAgentInfo;
import com.ca.brightstor.arcserve.common.ProtocolException;
import com.ca.brightstor.arcserve.management.exception.AgentConnectException;
import com.ca.brightstor.arcserve.provider.agent.data.AgentInfo;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.provider.common.code.GC_HostPlatform;
import com.ca.brightstor.arcserve.provider.exception.ProviderException;

import java.util.Map;

import org.apache.log4j.Logger;

public abstract class USBAgentAdapter implements IAgentAdapter {

	private static final Logger logger = Logger.getLogger("FileSystemAgentAdapter");
	
    AgentInfo agentInfo = null;
    String protocol = "";
 
    public USBAgentAdapter(AgentInfo _agentInfo) {
        agentInfo = _agentInfo;
    }
    
    public USBAgentAdapter(String hostname, String username, String password) {
    	this.agentInfo = new AgentInfo(hostname, username, password);
    }
    
    public boolean isLoginNeeded() throws ProviderException {
        return isLoggedIn();
    }
    
    protected boolean isLoggedIn() {
        return (agentInfo != null) && (agentInfo.getAgent() != null);
    }

    public void connect(Map params) throws ProviderException {
        if (isLoggedIn()) {
            disconnect();
        }
        
        if(!AgentUtil.IsUSBProtocol(protocol) ) {
            throw new AgentConnectException("The protocol didn't be set.");
        }
        
        String remote = ProviderUtil.stripDomainName(agentInfo.getHost());
        IClientAgent agent = null;
        
        GC_HostPlatform platform = GC_HostPlatform.UNKNOWN;
        try {
    	    logger.debug("Connecting host ["+remote+"]");
    	    IClientAgentInfo info = ClientAgentInfoFactory.newClientAgentInfo();
	        logger.debug("Got ClientAgentInfo");
	        info.setHostName(remote);
	        info.addCredentials(info.getIP(), agentInfo.getUsername(), agentInfo
	                .getPassword());
        
	        agent = ClientAgentFactory.getInstance().getClientAgent(protocol, info);
	        logger.debug("Got ClientAgent");
	        if( agent == null ) {
	        	logger.error("ClientAgent initialization error");
	        	throw new AgentConnectException("FileSystemAgentAdapter : Agent initialization error.");
	        }
    	        
	        logger.debug("connecting...");
	        int res = agent.connect();
	        logger.debug("connected");
	        logger.debug("Connected host ["+remote+"]");
	        
	        platform = GC_HostPlatform.convertFromWinCode(res);
        } catch (ProtocolException e1) {
        	e1.printStackTrace();
        	logger.error("Fail to connect host ["+remote+"]");
			throw e1;
		} catch (Exception e) {
			logger.error("Fail to get client agent");
			throw new ProviderException(e);
		}
        agentInfo.setAgent(agent);       
    }

    public void disconnect() throws ProviderException {
        if (isLoggedIn()) {
            try {
            	logger.debug("Disconnected from host ["+agentInfo.getHost()+"]");
            	logger.debug("Disconnecting...");
                agentInfo.getAgent().disconnect();
                logger.debug("Disconnected");
	        } catch (ProtocolException e) {
	        	logger.error("Fail to disconnect");
	            throw new ProviderException(e);
	        }
            agentInfo.setAgent(null);
	    }
    }
    
    protected boolean isAlive(IClientAgent agent) {
        if (agent == null) {
            return false;
        }
        try {
        	// check on our client agent interface only since
        	// we don't have region/volume information in hand
        	agent.browse("/", "", "");
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
    
    public AgentInfo getAgentInfo() {
		return agentInfo;
	}

	public void setAgentInfo(AgentInfo agentInfo) {
		this.agentInfo = agentInfo;
	}
    
	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
}
