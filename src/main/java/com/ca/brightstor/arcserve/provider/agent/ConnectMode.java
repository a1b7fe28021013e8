package com.ca.brightstor.arcserve.provider.agent;

public class ConnectMode {
	/** host connection */
	public static final int HOST_CONNECT	= 0;
	/** agent connection */
	public static final int AGENT_CONNECT	= 1;
}
