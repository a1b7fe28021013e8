/*
 * Adapts a SQL Server client agent that uses the "usb.sqlserver" protocol. Each query method logs
 * in on demand, fetches the SQLServerClientAgent from the agent info, and passes the call straight
 * through, leaving the connection open afterwards. browse returns null, and configure does
 * nothing.
 */
package com.ca.brightstor.arcserve.provider.agent.rpcImpl;

import com.ca.brightstor.arcserve.provider.agent.IAgentAdapter;
import com.ca.brightstor.arcserve.provider.agent.USBAgentAdapter;
import com.ca.brightstor.arcserve.provider.agent.data.AgentInfo;
import com.ca.brightstor.arcserve.provider.exception.ProviderException;
import com.ca.brightstor.arcserve.usb.sqlserver.SQLServerClientAgent;

import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * SQLServerAgent implementation class.
 * 
 */
public class SQLServerAgentProvider extends USBAgentAdapter implements
		IAgentAdapter {

	private final static Logger logger = Logger
			.getLogger("SQLServerAgentAdapter");

	public SQLServerAgentProvider(AgentInfo agentinfo) {
		super(agentinfo);
		setProtocol("usb.sqlserver");
	}

	public SQLServerAgentProvider(String hostname, String username,
			String password) {
		super(hostname, username, password);
		setProtocol("usb.sqlserver");
	}

	public void configure(Map options) throws ProviderException {
	}

	public Iterator browse(String path) throws ProviderException {
		return null;
	}

	public String getDiskName(String path) throws ProviderException {

		if (!isLoggedIn())
			connect(null);

		// The cast requires the agent info to hold a SQLServerClientAgent; any other agent object
		// raises ClassCastException.
		SQLServerClientAgent agent = (SQLServerClientAgent) getAgentInfo()
				.getAgent();
		String diskName = agent.getDiskName(path);

		return diskName;
	}

	public int getSQLServerRecoveryMode(String path, int agentMode)
			throws ProviderException {

		if (!isLoggedIn())
			connect(null);

		SQLServerClientAgent agent = (SQLServerClientAgent) getAgentInfo()
				.getAgent();
		// agentMode is passed through unchanged, and the agent's mode is returned as is.
		int mode = agent.getSQLServerRecoveryMode(path, agentMode);

		return mode;
	}

}
