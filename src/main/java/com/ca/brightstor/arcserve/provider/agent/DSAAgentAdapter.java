package com.ca.brightstor.arcserve.provider.agent;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.brightstor.arcserve.common.ClientAgentInfoFactory;
import com.ca.brightstor.arcserve.common.IClientAgentInfo;
import com.ca.brightstor.arcserve.dsa.DsaWrapper;
import com.ca.brightstor.arcserve.management.exception.ProviderException;
import com.ca.brightstor.arcserve.provider.agent.data.AgentTypeEnum;
import com.ca.brightstor.arcserve.provider.agent.dsa.AbstractDSAAgent;
import com.ca.brightstor.arcserve.provider.agent.rpcImpl.DSAAgentUtil;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * template class for DSA agent interface 
 */

public class DSAAgentAdapter extends AbstractDSAAgent {

	public DSAAgentAdapter(DSAAgentUtil.DSAAgentContext _context) {
		super(_context);
	}

	public DataTable retrieveAttributes(StringBuffer context) {
		throw new UnsupportedOperationException();
	}

	public void configure(Map agentOptions) throws ProviderException {
		throw new UnsupportedOperationException();
	}

	public DataTable retrieveMisc(String context) {
		throw new UnsupportedOperationException();
	}
	
	public List getPullAgentTypeByDSA(String hostName) {
		
		if (ProviderUtil.isEmptyString(hostName)) return null;
		
		IClientAgentInfo ci = ClientAgentInfoFactory.newClientAgentInfo();
		ci.setHostName(hostName.trim());
		
		DsaWrapper dsa = new DsaWrapper();
		String[] temp = null;
		if (ci.getIP() != null) {
			temp = dsa.enumAgents(ci.getHost());
		}
		
		List pullagentList = new ArrayList();
		if(temp != null){
			for(int i=0;i<temp.length;i++){
				Iterator agentTypeItr = AgentTypeEnum.getAgentTypeEnumHome().getPullAgentType();
				while(agentTypeItr.hasNext()){
					AgentTypeEnum agentType = (AgentTypeEnum)agentTypeItr.next();
					if(agentType.getName().length() > 0 && temp[i].startsWith(agentType.getName())){
						pullagentList.add(agentType);
					}
				}
			}
		}
		return pullagentList;
	}
}
