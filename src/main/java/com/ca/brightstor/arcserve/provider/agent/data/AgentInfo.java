package com.ca.brightstor.arcserve.provider.agent.data;

import com.ca.brightstor.arcserve.common.IClientAgent;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.provider.common.code.GC_HostPlatform;

import org.apache.log4j.Logger;

public class AgentInfo {
	
	private static final Logger logger = Logger.getLogger("AgentInfo");
	
    /** host name/ip */
    private String host;

    /** user name for authentication */
    private String username;

    /** password for authentication */
    private String password;

    /** the client agent handle implemented under ../common */
    private IClientAgent agent;
    
    /** the host's platform */
    private GC_HostPlatform platform;
    
    public AgentInfo(String _host, String _username, String _password) {
    	this.host = _host;
    	this.username = _username;
		this.password = _password;
    }
    
    public AgentInfo(String _host, String _username, String _password, IClientAgent _agent,  GC_HostPlatform _platform){
        
    	this.host = _host;
        this.username = _username;
        this.password = _password;
        this.agent = _agent;
        this.platform = _platform;
        
    }

    /**
     * get the password
     * 
     * @return
     */
    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * get the user name
     * 
     * @return
     */
    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * get the backup agent connection
     * 
     * @return
     */
    public IClientAgent getAgent() {
        return this.agent;
    }

    public void setAgent(IClientAgent agent) {
        this.agent = agent;
    }

    public String getHost() {
		return host;
	}

	public void setHost(String host) {
		try {
			// don't allow us setting "null" to host name
            if (host != null)
                this.host = ProviderUtil.stripDomainName(host);
            else
            	logger.error("The host name is null");
		} catch (Exception e) {
			logger.error("The host name is null");
		}
	}
	
	public GC_HostPlatform getPlatform() {
		return platform;
	}

	public void setPlatform(GC_HostPlatform platform) {
		this.platform = platform;
	}

	public boolean equals(Object obj) {
		if (obj instanceof AgentInfo) {
			AgentInfo o = (AgentInfo) obj;
			
			if(this.host.equals(o.host))
				return true;
			else 
				return false;
					
		} else {
			return false;
		}
	}
}
