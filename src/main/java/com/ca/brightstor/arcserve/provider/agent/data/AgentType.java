package com.ca.brightstor.arcserve.provider.agent.data;

/**   
 *
 * A agent type of a host 
 */  

public class AgentType {
    
	AgentTypeEnum type;

    public AgentTypeEnum getType() {
        return type;
    }

    public void setType(AgentTypeEnum type) {
        this.type = type;
    }
}
