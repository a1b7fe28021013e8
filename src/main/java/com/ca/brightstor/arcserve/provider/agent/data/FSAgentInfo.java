package com.ca.brightstor.arcserve.provider.agent.data;

import com.ca.brightstor.arcserve.common.IClientAgent;
import com.ca.brightstor.arcserve.provider.common.code.GC_HostPlatform;

import java.util.List;

public class FSAgentInfo extends AgentInfo{
	
    /** if backup subfolders recursively, used in source or dest */
    private boolean recursive;

    /** Volumes on the host */
    private List volumes;

    public FSAgentInfo(String _host, String _username, String _password){
        
        super(_host,_username,_password);
       
    }
    
    public FSAgentInfo(String _host, String _username, String _password,
			boolean _recursive, IClientAgent _agent, GC_HostPlatform _platform,
			List _volumes) {
		
    	super(_host,_username,_password,_agent,_platform);
        this.recursive = _recursive;
        this.volumes = _volumes;
   
	}

	public boolean isRecursive() {
        return recursive;
    }

    public void setRecursive(boolean recursive) {
        this.recursive = recursive;
    }

    public List getVolumes() {
        return volumes;
    }

    public void setVolumes(List volumes) {
        this.volumes = volumes;
    }

}
