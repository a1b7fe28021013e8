/*
 * Answers host queries for the management layer: GetHostOS first learns a host's platform by
 * connecting through a client agent over the "usb.filesystem" protocol, falls back to enumerating
 * DSA agents on the host, and wraps the outcome as a one-row or empty "Host" DataTable.
 * GetPrimaryServer, IsStandAloneServer and IsMemberServer delegate to the synchronized native
 * calls in HostJNI. Failures are rethrown as the management ProviderException; the generic query
 * path yields null, and AddHost and stopCallBack are unsupported.
 */
package com.ca.brightstor.arcserve.provider.host.rpcImpl;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.BrightStor.SQL.Parser.SelectStatement;
import com.ca.brightstor.arcserve.common.ClientAgentFactory;
import com.ca.brightstor.arcserve.common.ClientAgentInfoFactory;
import com.ca.brightstor.arcserve.common.IClientAgent;
import com.ca.brightstor.arcserve.common.IClientAgentInfo;
import com.ca.brightstor.arcserve.dsa.DsaWrapper;
import com.ca.brightstor.arcserve.management.ICallBack;
import com.ca.brightstor.arcserve.management.exception.ProviderException;
import com.ca.brightstor.arcserve.management.xml.XMLProviderMetaData;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.provider.host.data.Host;
import com.ca.brightstor.arcserve.provider.host.data.HostPlatform;
import com.ca.brightstor.arcserve.provider.host.data.IHostProvider;
import com.ca.brightstor.arcserve.provider.host.data.OS;
import com.ca.brightstor.arcserve.xmlmanagementprovider.rpc.RpcAbstractQueryResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class HostRpcProvider extends RpcAbstractQueryResolver 
	implements IHostProvider
{
	private static final Logger logger = Logger.getLogger(HostRpcProvider.class);

	/**
	 * Keys are decimal strings of codes and values are the HostPlatform code they belong to; both
	 * HostPlatform and OS codes appear as keys, so "3" and "1000" each give 3, and "91" gives 2.
	 */
	private static Map agentNamePLatformMap = new HashMap(10);
	static
	{
		agentNamePLatformMap.put(""+HostPlatform.UNIX_CODE, new Integer(HostPlatform.UNIX_CODE));
		agentNamePLatformMap.put(""+OS.LINUX_FROMUSB_CODE, new Integer(HostPlatform.UNIX_CODE));
		agentNamePLatformMap.put(""+HostPlatform.WINNT_CODE, new Integer(HostPlatform.WINNT_CODE));
		agentNamePLatformMap.put(""+OS.UNIVAG_FROMUSB_CODE, new Integer(HostPlatform.WINNT_CODE));
		agentNamePLatformMap.put(""+OS.WINNT_FROMUSB_CODE, new Integer(HostPlatform.WINNT_CODE));
		agentNamePLatformMap.put(""+ HostPlatform.WIN98_CODE,new Integer(HostPlatform.WIN98_CODE));
		agentNamePLatformMap.put(""+ OS.WIN95_FROMUSB_CODE,new Integer(HostPlatform.WIN98_CODE));
		agentNamePLatformMap.put(""+ HostPlatform.NAS_CODE,new Integer(HostPlatform.NAS_CODE));
		agentNamePLatformMap.put(""+ OS.NAS_FROMUSB_CODE,new Integer(HostPlatform.NAS_CODE));
		agentNamePLatformMap.put(""+ HostPlatform.AS400_CODE,new Integer(HostPlatform.AS400_CODE));
		agentNamePLatformMap.put(""+ OS.AS400_FROMUSB_CODE,new Integer(HostPlatform.AS400_CODE));
	}

	public HostRpcProvider(
		String dataDir){
		logger.debug("HostRpcProvider created.");
	}

	/**
	 * The comparison runs on the result of ProviderUtil.replaceQM and ignores case, so "HOST" also
	 * gives "Host"; any other source gives null.
	 */
	public String mapSourceToEntity(String source){
		if (ProviderUtil.replaceQM(source).equalsIgnoreCase(
			"host")){
			return "Host";
		}
		return null;
	}

	public SQLResult query(SelectStatement stm){
		// Drops the first and last character of the source, so "[Host]" becomes "Host"; a source
		// shorter than two characters makes substring throw.
		String name = stm.getSource().substring(1, stm.getSource().length() - 1);
		return query(stm, name);
	}

	public SQLResult query(SelectStatement stm, String entityName){
		return null;
	}

	public Class getAttributeResolverClass(String entityName){
		try{
			// Only the Host entity has an attribute resolver class; a null entityName throws
			// NullPointerException here.
			if (!entityName.equalsIgnoreCase("Host")){
				return null;
			}
			return Class.forName(
					"com.ca.brightstor.arcserve.provider.host.data.Host");
		}catch (ClassNotFoundException e){
			throw new ProviderException(e);
		}
	}

	public void stopCallBack(ICallBack cb)
	throws Exception{
		throw new UnsupportedOperationException();
	}
	
	protected Map getCallBackControllerMap(){
		return null;
	}

	public DataTable GetHostOSFromDB(
		String proxyHostname)
	{
		SQLResult result = new SQLResult();
		List resList = new ArrayList();
		try{
			result = super.CreateBlankTable(
					"Host",
					XMLProviderMetaData.WINDOWS,
					resList.iterator());
			return (DataTable)result.getValue();
		}
		catch(Exception e)
		{
			logger.error(e.getMessage());
			throw new ProviderException(e);
		}
	}

	public DataTable GetHostOS(
		String proxyHostname,
		String username,
		String password){
		SQLResult result = new SQLResult();
		List resList = new ArrayList();
		try{
			Host retHost = null;
			// A ProviderException from the agent connection is only logged, so the DSA lookup
			// below still runs.
			try{
				retHost = getHostOSByConnectUSB(proxyHostname, username, password);
			}catch(ProviderException e){
				logger.debug("GetHost: USB agent lookup failed: " + e.getMessage());
			}
			if (retHost == null)
			{//fall back to the DSA agent lookup
				retHost = getHostOSByConnectDSA(proxyHostname);
			}
			// When neither lookup produced a host, the caller gets an empty table rather than
			// null.
			if(retHost == null){
				result = super.CreateBlankTable(
						"Host",
						XMLProviderMetaData.WINDOWS,
						resList.iterator());
				return (DataTable)result.getValue();
			}
			resList.add(retHost);
			result = super.CreateResultTable(
					"Host",
					XMLProviderMetaData.WINDOWS,
					resList.iterator());
		}
		catch(Exception e)
		{
			// Failures from the DSA lookup or from building the table end here, logged at debug
			// level and rethrown wrapped.
			logger.debug("GetHost: "+e.getMessage(), e);
			throw new ProviderException(e);
		}
		return (DataTable)result.getValue();
	}

	private Host getHostOSByConnectUSB(
		String proxyHostname,
		String username,
		String password){
		// An empty host name, user name or password skips the agent connection and returns null,
		// which sends GetHostOS straight to the DSA lookup.
		if(ProviderUtil.isEmptyString(proxyHostname) ||
			ProviderUtil.isEmptyString(username) ||
			ProviderUtil.isEmptyString(password))
		{
				return null;
		}

		String protocol = "usb.filesystem";
		// get IClientAgentInfo
		IClientAgentInfo agentInfo = ClientAgentInfoFactory.newClientAgentInfo();
		agentInfo.setHostName(proxyHostname.trim());
		agentInfo.addCredentials(agentInfo.getIP(), username.trim(),
				password.trim());

		Host host = null;
		try{
			//get the IClientAgent and connect to the agent host
			IClientAgent clientAgent = ClientAgentFactory.getInstance()
					.getClientAgent(protocol, agentInfo);
			// The value connect returns is treated as an OS code; the connection is closed at once
			// since only that code is needed. A return of 1065, for example, resolves to NT_EXDB
			// and converts to HostPlatform.WinNT.
			int platform = clientAgent.connect();

			clientAgent.disconnect();

			//USB platform to HostPlatform
			OS os = (OS)OS.getOSHome().valueOf(platform);
			HostPlatform agentOSType = null;
			if (os != null)
			{
				agentOSType = OS.convertToOSPlatform(os);
				// A host is built only when the converted platform's code is not
				// Integer.MIN_VALUE; otherwise null is returned and GetHostOS goes on to the DSA
				// lookup.
				if (agentOSType != null
					&& agentOSType.getCode() != Integer.MIN_VALUE)
				{
					host = new Host();
					host.setOsType(agentOSType);
					host.setHostName(agentInfo.getHost());
					host.setIpAddress(agentInfo.getIP());
				}
			}
		}catch(Exception e){
			// Any failure here, including one inside connect, is wrapped as ProviderException,
			// which GetHostOS logs and then treats as no result.
			logger.error("Fail to connect to host: " + proxyHostname, e);
			throw new ProviderException("Error when connect to host: " + proxyHostname, e);
		}
		return host;
	}

	private Host getHostOSByConnectDSA(
		String proxyHostname){
		if(ProviderUtil.isEmptyString(proxyHostname))
		{
			return null;
		}

		IClientAgentInfo agentInfo = ClientAgentInfoFactory.newClientAgentInfo();
		agentInfo.setHostName(proxyHostname.trim());
		Host host = null;
		try{
			DsaWrapper dsa = new DsaWrapper();
			String[] temp = null;
			// enumAgents runs only when an IP is known for the host; otherwise temp stays null and
			// the method returns null.
			if ((agentInfo.getIP() != null))
			{
				temp = dsa.enumAgents(agentInfo.getHost());
			}
			if((temp != null) && (temp.length > 0))
			{
				// Any non-empty agent list is taken as a Windows host: the platform is looked up
				// by WINNT_CODE (3), a code shared by WinNT, Win2k and Win2k3, and the agent names
				// are not examined.
				HostPlatform agentOSType = (HostPlatform)HostPlatform.getHostPlatformHome().valueOf(HostPlatform.WINNT_CODE);
				if (agentOSType != null)
				{
					host = new Host();
					host.setOsType(agentOSType);
					host.setHostName(agentInfo.getHost());
					host.setIpAddress(agentInfo.getIP());
				}
			}
		}catch(Exception e){
			logger.error("Fail to connect to host: " + proxyHostname, e);
			throw new ProviderException("Error when connect to host: " + proxyHostname, e);
		}
		return host;
	}

	public void AddHost(String hostName, String ipAddress, HostPlatform agentType)
	{
		throw new UnsupportedOperationException("Win currently doesn't support this operation.");
	}

	public String GetPrimaryServer(String MemberServer)
	{
		logger.debug("GetHostOS->MemberServer = " + MemberServer);
		// A null or empty member name is rejected before the native call.
		if (ProviderUtil.isEmptyString(MemberServer))
		{
			throw new IllegalArgumentException("member server="+ MemberServer);
		}
		try
		{
			String primaryServer = HostJNI.getPrimaryServer(MemberServer);
			return primaryServer;
		}
		catch (Exception e)
		{
			// Covers a non-zero native return code, which HostJNI reports by throwing, as well as
			// any other failure.
			throw new ProviderException("Error when get Primary Server: " + MemberServer, e);
		}
	}

	public boolean IsStandAloneServer()
	{
		logger.debug("Check stand alone server");
		int ret = 0;
		try
		{
			ret = HostJNI.isStandAlone();
			// Only a native result of exactly 1 means stand-alone; 0 or any other value gives
			// false.
			return ret==1;
		}
		catch (Exception e)
		{
			throw new ProviderException("Error when Check stand alone server", e);
		}
	}

	public boolean IsMemberServer()
	{
		logger.debug("Check member server");
		int ret = 0;
		try
		{
			ret = HostJNI.isMemServer();
			// Same rule as IsStandAloneServer: only a native result of 1 counts as a member
			// server.
			return ret==1;
		}
		catch (Exception e)
		{
			throw new ProviderException("Error when Check member server", e);
		}
	}

	/**
	 * Probes sample hosts by calling the private lookups directly; the leading space in the first
	 * host name is removed by trim before use.
	 */
	public static void main(String[] args) {
		HostRpcProvider p = new HostRpcProvider("");
		p.getHostOSByConnectUSB(" hosta-w2k3.example", "administrator", "<password>");
		p.getHostOSByConnectUSB("linuxhost.example","root","<password>");
		p.getHostOSByConnectUSB("hosta.example", "hosta", "<password>");
		p.getHostOSByConnectUSB("203.0.113.45", "root", "<password>");
		p.getHostOSByConnectDSA("203.0.113.146");
		int i = 0;
	}
}
