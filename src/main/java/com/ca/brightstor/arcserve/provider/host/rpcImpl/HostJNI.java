package com.ca.brightstor.arcserve.provider.host.rpcImpl;

import com.ca.brightstor.arcserve.provider.common.JNIConstants;
import com.ca.brightstor.arcserve.provider.common.ProviderMessage;
import com.ca.brightstor.arcserve.provider.common.ProviderMessageKey;
import com.ca.brightstor.arcserve.provider.exception.ProviderException;

import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * Static wrappers over the native "mgmt" library. The public methods are static synchronized, so
 * only one of them runs at a time across all threads.
 */
public class HostJNI implements JNIConstants
{
	private static final Logger logger = Logger.getLogger(HostJNI.class);
	/**
	 * Load DLL library
	 * */
	static
	{
		// The library loads once, when the class is first used. If it cannot be found, that first
		// use fails with UnsatisfiedLinkError.
		System.loadLibrary("mgmt");

		logger.debug("DLL library [mgmt] loaded");
	}

	/**
	 * Native method to get primary server name
	 * @param memberServer	Name of member server
	 * @param list			ArrayList to received primary server name
	 *
	 * @return	return code<br>
	 * 0	ok<br>
	 * other	fail to get primary server name
	 * */
	private static native int getPrimaryServer(String memberServer,ArrayList list);

	/**
	 * Get primary server name
	 *
	 * @exception ProviderException<br>
	 * failedGetPrimaryServer fail to get primary server name
	 * @return primary server name
	 * */
	public static synchronized String getPrimaryServer(String memberServer)
		throws ProviderException
	{
		// The native call adds the primary server name to this list when it succeeds.
		ArrayList list = new ArrayList();

		logger.debug("Calling native method [getPrimaryServer]");
		int ret = getPrimaryServer(memberServer, list);
		logger.debug("Returned " + ret + " from native method [getPrimaryServer]");

		// Any code other than JNICALL_OK is a failure. The native code is logged, but the
		// exception carries only the message key.
		if(ret != JNICALL_OK)
		{
			logger.error("Fail when calling native method [getPrimaryServer] = " + ret);
			throw new ProviderException(
				new ProviderMessage(
					ProviderMessageKey.failedGetPrimaryServer),
				null
			);
		}

		// This relies on a successful native call having added at least one element. An empty list
		// would throw IndexOutOfBoundsException here.
		String primaryServer = (String)list.get(0);

		return primaryServer;
	}

	private static native int isStandAloneServer();
	public static synchronized int isStandAlone()
		throws ProviderException
	{
		logger.debug("Calling native method [isStandAloneServer]");
		int ret = isStandAloneServer();
		logger.debug("Returned " + ret + " from native method [isStandAloneServer]");

		// The raw native value is passed through; HostRpcProvider treats only 1 as true.
		return ret;
	}

	private static native int isMemberServer();
	public static synchronized int isMemServer()
		throws ProviderException
	{
		logger.debug("Calling native method [isMemberServer]");
		int ret = isMemberServer();
		logger.debug("Returned " + ret + " from native method [isMemberServer]");
		return ret;
	}
}
