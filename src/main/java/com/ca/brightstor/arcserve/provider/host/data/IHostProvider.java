/*
 * Contract for reading a host's operating system into a DataTable, adding hosts, and finding the
 * primary server of a member server.
 */
package com.ca.brightstor.arcserve.provider.host.data;

import com.ca.BrightStor.DataModel.DataTable;

public interface IHostProvider
{
	public DataTable GetHostOSFromDB(
		String proxyHostname);

	public DataTable GetHostOS(
		String proxyHostname,
		String username,
		String password);

	public void AddHost(
		String hostName,
		String ipAddress,
		HostPlatform agentType);

	public String GetPrimaryServer(String MemberServer);
}
