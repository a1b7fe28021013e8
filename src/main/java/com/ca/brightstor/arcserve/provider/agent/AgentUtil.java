package com.ca.brightstor.arcserve.provider.agent;

import com.ca.brightstor.arcserve.common.ProtocolType;

/**
 * Protocol helpers for the agent adapters
 */

public class AgentUtil {
	/**
	 * check if a protocol is the USB protocol or not
	 * @param protocal
	 * @return
	 */
	public static boolean IsUSBProtocol(String protocal) {
		if (protocal == null || protocal.length() < 1) {
			return false;
		} else {
			return ProtocolType.isUSBAgent(protocal);
		}
	}
	
	/**
	 * check if a protocol is the DSA protocol or not
	 * @param protocal
	 * @return
	 */
	public static boolean IsDSAProtocol(String protocal) {
		if (protocal == null || protocal.length() < 1) {
			return false;
		} else {
			return ProtocolType.isDSAAgent(protocal);
		}
	}
}
