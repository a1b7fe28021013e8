/*
 * Exposes browsing and connection of one Windows host and its agent instances, both through a
 * SQL-like query entry point and through the agent-provider interface. A host-mode connect builds
 * a file-system adapter and saves the host name, platform and credentials in fields. Browsing with
 * an empty path then lists the agent instances reported by the DSA wrapper and fills two maps,
 * keyed by instance name, with each instance's agent type and adapter. An agent-mode connect and a
 * browse with a path look an instance up in those maps, so the host must be enumerated first. The
 * SQL file list, agent type list, disk name, recovery mode and Unicode methods build their own
 * wrapper or adapter on each call and do not read the connection fields.
 */
package com.ca.brightstor.arcserve.provider.agent.rpcImpl;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.BrightStor.SQL.Parser.SelectStatement;
import com.ca.brightstor.arcserve.dsa.DSAConnectResult;
import com.ca.brightstor.arcserve.dsa.DsaWrapper;
import com.ca.brightstor.arcserve.dsa.SQLFileList;
import com.ca.brightstor.arcserve.management.exception.AgentConnectException;
import com.ca.brightstor.arcserve.management.exception.ManagementException;
import com.ca.brightstor.arcserve.management.xml.XMLProviderMetaData;
import com.ca.brightstor.arcserve.provider.agent.DSAAgentAdapter;
import com.ca.brightstor.arcserve.provider.agent.IAgentAdapter;
import com.ca.brightstor.arcserve.provider.agent.USBAgentAdapter;
import com.ca.brightstor.arcserve.provider.agent.data.AgentType;
import com.ca.brightstor.arcserve.provider.agent.data.AgentTypeEnum;
import com.ca.brightstor.arcserve.provider.agent.data.BrowseNode;
import com.ca.brightstor.arcserve.provider.agent.data.IAgentProvider;
import com.ca.brightstor.arcserve.provider.common.ProviderMessage;
import com.ca.brightstor.arcserve.provider.common.ProviderMessageKey;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.provider.common.code.GC_AgentType;
import com.ca.brightstor.arcserve.provider.common.code.GC_ConnectMode;
import com.ca.brightstor.arcserve.provider.common.code.GC_HostPlatform;
import com.ca.brightstor.arcserve.provider.common.code.GC_NodeType;
import com.ca.brightstor.arcserve.provider.exception.ProviderException;
import com.ca.brightstor.arcserve.xmlmanagementprovider.rpc.RpcAbstractQueryResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class WindowsAgentProvider extends RpcAbstractQueryResolver implements IAgentProvider {
	/**
	 * Host connection adapter. Null means no host is connected: isLoginNeeded reports exactly
	 * that, connect sets it in host mode and disconnect clears it.
	 */
	private USBAgentAdapter usbAgent = null;

	private static final Logger logger = Logger.getLogger(WindowsAgentProvider.class.getSimpleName());

	/**
	 * Default SQL instance name for GetSQLFileList; any other instance name gets the same
	 * "dbasql@" prefix.
	 */
	private static final String SQLDB = "dbasql@MSSQLSERVER";

	boolean initiateFlag = false;

	/**
	 * Instance name to GC_AgentType, filled by both enumeration methods. connect and
	 * queryBrowseNode only check that a requested type occurs among its values, not that the named
	 * instance has that type.
	 */
	private Map instance_agenttype_map = new HashMap();

	/**
	 * Instance name to IAgentAdapter, built by DSAAgentUtil.getAgentClass. disconnect closes every
	 * entry but keeps them, so a later agent connect finds the map non-empty and reuses the cached
	 * adapters instead of enumerating again.
	 */
	private Map instance_agent_map = new HashMap();

	/**
	 * Host name, platform and credentials are stored only by a host-mode connect; browseFiles and
	 * enumerateHost read them back.
	 */
	private String hostname;

	private GC_HostPlatform platform;

	private String hostusername;

	private String hostpassword;

	/**
	 * Shared wrapper for the enumeration methods; GetSQLFileList creates its own local DsaWrapper
	 * instead.
	 */
	DsaWrapper dsa = new DsaWrapper();

	/**
	 * initialization
	 * 
	 * @param init
	 *            unused
	 */
	public WindowsAgentProvider(final String init) {
		// Nothing else is set, so a new provider starts unconnected with empty instance maps.
		logger.debug("WindowsAgentProvider created.");
	}

	/**
	 * get the entity information which this query needs and initiate result
	 * setcolumns, append the result values if exists
	 * 
	 * @param stm
	 *            the criteria information for this query
	 */
	public SQLResult query(SelectStatement stm)
	{
		SQLResult ret = new SQLResult();
		// The source name goes through ProviderUtil.replaceQM before the case-insensitive
		// comparisons below.
		String source = ProviderUtil.replaceQM(stm.getSource());
		// Any source other than BrowseNode gets error code -1 and "Not supported!" in the result;
		// nothing is thrown.
		if (!source.equalsIgnoreCase("BrowseNode"))
		{
			ret.setErrorCode(-1);
			ret.setMessage("Not supported!");
			ret.setError(new ManagementException("Not supported!"));
			return ret;
		}
		// Failures while browsing are copied into the result's error code, error and message, not
		// rethrown, so callers must check getErrorCode.
		try {
			if (source.equalsIgnoreCase("BrowseNode"))
			{
				ret = queryBrowseNode(stm);
			}
			if (source.equalsIgnoreCase("Files"))
			{
				ret = browseFiles(stm);
			}
		} catch (Exception ex) {
			ret.setErrorCode(-1);
			ret.setError(ex);
			ret.setMessage(ex.getMessage());
			logger.error(ex.toString() + " : " + ex.getMessage());
		}
		return ret;
	}

	/**
	 * Not supported; always returns an error result.
	 */
	public SQLResult query(SelectStatement stm, String source)
	{
		// Every call returns error code -1, whatever the statement or source.
		SQLResult ret = new SQLResult();
		ret.setErrorCode(-1);
		ret.setMessage("Not supported!");
		ret.setError(new ManagementException("Not supported!"));
		return ret;
	}

	/**
	 * Map data source into entity.
	 * 
	 * @param source
	 *            API data source
	 * @return null if the data source maps to a complicated SQL query,
	 *         otherwise map the data source 1-1 to an entity
	 */
	public String mapSourceToEntity(String source)
	{
		String src = ProviderUtil.replaceQM(source);
		// The match ignores case, but the returned entity name is always spelled "BrowseNode".
		if (src.equalsIgnoreCase("BrowseNode")) {
			return "BrowseNode";
		}
		return null;
	}

	/**
	 * Get the attribute resolver class for the entity
	 * 
	 * @param entity
	 *            the entity name
	 * @return the attribute resolver class of the entity, or null if the
	 *         entity is unknown
	 */
	@Override
	public Class getAttributeResolverClass(String entity)
	{
		try {
			// Entity names match without regard to case and must not be null. A class that cannot
			// be loaded has its stack trace printed and gives null, the same result as an unknown
			// entity.
			if (entity.equalsIgnoreCase("BrowseNode")) {
				return Class.forName("com.ca.brightstor.arcserve.provider.agent.data.BrowseNode");
			} else if (entity.equalsIgnoreCase("Files")) {
				return Class.forName("com.ca.brightstor.arcserve.provider.agent.data.File");
			} else if (entity.equalsIgnoreCase("SQLFileList")) {
				return Class.forName("com.ca.brightstor.arcserve.dsa.SQLFileList");
			} else if (entity.equalsIgnoreCase("AgentType")) {
				return Class.forName("com.ca.brightstor.arcserve.provider.agent.data.AgentType");
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * Query the file system in brightstor object file: SQL : select 'Files' from
	 * BrowseNode where Parent = '/D/testdir'
	 * 
	 * @param stm
	 *            the criteria information for query
	 * @return the browsed files or directories
	 * @throws ProviderException
	 *             when fail
	 */
	public SQLResult browseFiles(SelectStatement stm) throws ProviderException {
		// Reads the value of the "Parent = ..." filter, for example "/D/testdir".
		String path = ProviderUtil.getSQLFilterValue(stm,
				"Parent",
				"=", true);
		// Needs a prior host connect, because it asks usbAgent for its agent info. A fresh adapter
		// is then built from the saved host fields for this one browse.
		FileSystemAgentAdapter provider = new FileSystemAgentAdapter(usbAgent
				.getAgentInfo(), new DSAAgentUtil.DSAAgentContext(hostname,
				platform, null, hostusername, hostpassword, getMetaData()));

		Iterator fileList = provider.browse(path);
		SQLResult ret = new SQLResult();
		// The adapter's iterator becomes the result value as it is, with no copying or filtering.
		ret.setValue(fileList);
		return ret;
	}

	/**
	 * Not implemented by this provider.
	 * 
	 * @param path
	 *            the path on the destination
	 * @return always null
	 * @throws ProviderException
	 *             when fail
	 */
	@Override
	public Iterator browse(String path) throws ProviderException {
		return null;
	}

	/**
	 * Judge if the admin need to log in
	 * 
	 * @return true if need
	 * @throws ProviderException
	 *             when fail
	 */
	@Override
	public boolean isLoginNeeded() throws ProviderException {
		// Only the host connection counts here; connected agent instances do not affect the
		// result.
		if (usbAgent == null) {
			return true;
		}
		return false;
	}

	/**
	 * Connect the destination
	 * 
	 * @param hostname
	 *            the name or IP of host
	 * @param user
	 *            user name for login machine
	 * @param password
	 *            password for login machine
	 * @throws ProviderException
	 *             when fails
	 */
	@Override
	public void connect(String mode, String type, String hostname, String agentname, String user,
			String password) throws ProviderException {
		// A second connect always first drops the host connection and every cached instance
		// connection.
		if (!isLoginNeeded()) {
			disconnect();
		}
		// Host, user and mode must be non-empty in both modes; type, agent name and password are
		// checked later per mode.
		if (ProviderUtil.isEmptyString(hostname) || ProviderUtil.isEmptyString(user) || ProviderUtil.isEmptyString(mode)) {
			String errMsg = "host=" + hostname + ",user=" + user + "mode" + mode;
			throw new ProviderException(new ProviderMessage(
					ProviderMessageKey.illegalArgument), new Object[]{errMsg},
					null);
		}
		// One parameter map, keyed by the lowercase argument names, is handed to whichever
		// adapter's connect runs below.
		Map params = new HashMap();
		params.put("mode",mode);
		params.put("type",type);
		params.put("hostname",hostname);
		params.put("agentname",agentname);
		params.put("user",user);
		params.put("password",password);

		String modeStr = mode;
		logger.debug("Mode = " + modeStr);
		if (modeStr == null) {
			logger.error("Mode is absent");
			throw new AgentConnectException(
					"AgentProvider : Missing mode information to connect the destination.");
		}
		GC_ConnectMode connectmode = null;
		try {
			// valueOf is case-sensitive, so the mode must spell a GC_ConnectMode constant exactly;
			// anything else becomes an AgentConnectException.
			connectmode = GC_ConnectMode.valueOf(mode);
		} catch (IllegalArgumentException e) {
			logger.error("Specified mode is unknown");
			throw new AgentConnectException(
					"AgentProvider : Connect mode is not supported!");
		}
		if (connectmode == GC_ConnectMode.HOST_CONNECT) {
			logger.debug("Connect to a host machine");
			if (usbAgent != null) {
				logger.error("Not disconnected yet");
				throw new AgentConnectException(
						"AgentProvider : You have successfully connected to the Host.");
			}
			String typeStr = type;
			String host = hostname;
			String hostuser = user;
			String hostpassword = password;
			logger.debug("Platform = " + typeStr);
			logger.debug("Host = " + host);
			logger.debug("User = " + hostuser);
			// In host mode the type argument is the platform name. The password may be empty here
			// but not null.
			if (typeStr == null | host == null | host.trim().length() == 0
					| hostuser == null | hostuser.trim().length() == 0
					| hostpassword == null) {
				logger.error("Parameters are incorrect");
				throw new AgentConnectException(
						"AgentProvider : Missing information to connect the Host.");
			}
			GC_HostPlatform platform = null;
			try {
				// A type string that is not a GC_HostPlatform constant name is reported with the
				// rejected value in the message.
				platform = GC_HostPlatform.valueOf(typeStr);
			} catch (IllegalArgumentException ex) {
				logger.error("Parameter type is incorrect " + typeStr);
				throw new AgentConnectException(
						"AgentProvider : Unknown parameter \"type\" is specified "
						+ typeStr);
			}
			usbAgent = new FileSystemAgentAdapter(new DSAAgentUtil.DSAAgentContext(
					host, platform, null, hostuser, hostpassword, getMetaData()));
			params.remove("name");
			logger.debug("Connecting remote host");
			usbAgent.connect(params);
			logger.debug("Connected to " + host);
			// The host details are saved only after usbAgent.connect returns without throwing.
			this.hostname = host;
			this.platform = platform;
			this.hostusername = hostuser;
			this.hostpassword = hostpassword;
		} else if (connectmode == GC_ConnectMode.AGENT_CONNECT) {
			// Agent mode reads the type argument as a GC_AgentType name and agentname as the
			// instance key.
			if (ProviderUtil.isEmptyString(agentname)) {
				logger.error("Parameters are incorrect");
				throw new AgentConnectException(
						"AgentProvider : Missing information to connect the agent.");
			}
			logger.debug("Connect to a remote agent instance");
			// Enumeration runs only when either map is empty. It uses this call's hostname with
			// empty credentials, and its returned list is discarded because only the filled maps
			// are needed.
			if (instance_agenttype_map.isEmpty() || instance_agent_map.isEmpty()) {
				enumerateDSAAgents(hostname);
			}
			IAgentAdapter agent = null;
			String agentTypeStr = type;
			if (agentTypeStr == null) {
				throw new AgentConnectException(
						"AgentProvider : Required Parameter AgentType must be a integral number.");
			}
			GC_AgentType agentType = null;
			try {
				agentType = GC_AgentType.valueOf(agentTypeStr);
			} catch (IllegalArgumentException ex) {
				logger.error("Parameter type is incorrect " + agentTypeStr);
				throw new AgentConnectException(
						"AgentProvider : Unknown parameter \"type\" is specified "
						+ agentTypeStr);
			}
			// Passes when any enumerated instance has this type; a stale map needs a host browse
			// to refresh it.
			if (!instance_agenttype_map.containsValue(agentType)) {
				throw new AgentConnectException(
						"AgentProvider : Required Parameter AgentType is not valid on this host or you need to refresh this host.");
			}
			logger.debug("AgentType = " + agentType);
			String instance = agentname;
			String username = user;
			logger.debug("Instance = " + instance);
			logger.debug("AgentUser = " + username);
			if (!instance_agent_map.containsKey(instance)) {
				logger.error("Specified instance is unknown");
				throw new AgentConnectException(
						"AgentProvider : Incorrect instance name specified : "
						+ instance);
			}

			// The key can exist with a null adapter, so presence alone is not enough.
			agent = (IAgentAdapter) instance_agent_map.get(instance);
			if (agent == null) {
				logger.error("The agent for instance is not initialized yet");
				throw new AgentConnectException(
						"AgentProvider : Try to connect the Host at first please.");
			}
			// An instance whose adapter is already connected is left alone and the new parameters
			// are ignored.
			if (agent.isLoginNeeded()) {
				agent.connect(params);
				logger.debug("Connected to remote agent instance " + instance);
			}
		} else {
			logger.error("Specified mode is unknown");
			throw new AgentConnectException(
					"AgentProvider : Connect mode is not supported!");
		}
	}

	/*
	 * Disconnect the host and every known agent instance.
	 */
	@Override
	public void disconnect() throws ProviderException {
		// The host adapter is closed before the instance adapters; the instance maps keep their
		// entries afterwards.
		if (usbAgent != null) {
			usbAgent.disconnect();
			usbAgent = null;
		}
		if (instance_agent_map != null) {
			Iterator iterator = instance_agent_map.keySet().iterator();
			IAgentAdapter agent = null;
			while (iterator.hasNext()) {
				agent = (IAgentAdapter) instance_agent_map.get(iterator.next());
				agent.disconnect();
			}
		}
		logger.debug("Disconnected from host " + this.hostname);
	}

	/**
	 * Configure the provider with specified options
	 * 
	 * @param options
	 *            configuration parameters
	 * @throws ProviderException
	 *             when fails
	 */
	public void configure(Map options) throws ProviderException {

	}

	/**
	 * No callback controllers are provided.
	 */
	protected Map getCallBackControllerMap() {
		return null;
	}

	/*
	 * for agent instance, it will browse the dir which the user browsed. For
	 * host, it will browse the agent instances.
	 */
	private SQLResult queryBrowseNode(final SelectStatement stm)
			throws Exception 
			{
		SQLResult ret = new SQLResult();

		// Without a "path = ..." filter, the host is browsed for its agent instances.
		String path = ProviderUtil.getSQLFilterValue(stm,
				"path",
				"=", true);
		if (path == null || path.trim().length() == 0){
			logger.debug("Browse host = " + hostname);
			// Listing instances needs a host connection, because enumerateHost uses the saved host
			// fields.
			if (this.usbAgent == null) {
				logger.error("Not connected yet");
				throw new AgentConnectException(
						"AgentProvider : Try to connect host at first please.");
			}
			Iterator values = this.enumerateHost();
			ret.setValue(values);
			logger.debug("Browse volumes and agents succesfully");
		} else {
			// A non-empty path also needs an "agenttype = ..." filter that names a GC_AgentType
			// constant exactly.
			String agentTypeStr = ProviderUtil.getSQLFilterValue(stm,
					"agenttype",
					"=", true);
			if (agentTypeStr == null || agentTypeStr.trim().length() == 0) {
				logger.error("AgentType is absent");
				throw new AgentConnectException(
						"AgentProvider : Parameter AgentType is needed for browsing.");
			}

			GC_AgentType agentType = null;
			try {
				agentType = GC_AgentType.valueOf(agentTypeStr);
			} catch (IllegalArgumentException ex) {
				logger.error("AgentType is invalid : " + agentTypeStr);
				throw new AgentConnectException(
						"AgentProvider : Required Parameter AgentType is invalid.");
			}

			if (path == null || path.trim().length() == 0) {
				logger.error("Path is absent");
				throw new Exception("Browsing path is not defined!");
			}
			logger.debug("Browse path = " + path);
			// The instance is the text before the first slash or backslash, for example
			// "inst\dir\file" gives "inst".
			String instance = stripTopLevelPath(path);
			logger.debug("Instance = " + instance);
			IAgentAdapter agent = null;
			// File-system browsing goes through the host adapter with the whole path; every other
			// type needs a cached, connected instance.
			if (agentType == GC_AgentType.FILESYSTEM) {
				logger.debug("Browsing Filesystem");
				agent = usbAgent;
			} else {
				if (!instance_agenttype_map.containsValue(agentType)) {
					logger.error("Unknown agent type : " + agentType);
					throw new AgentConnectException(
							"AgentProvider : Specified agent type is unknown : "
							+ agentType);
				}
				logger.debug("Browsing DSA Agent");
				if (!instance_agent_map.containsKey(instance)) {
					logger.error("Unknown instance : " + instance);
					throw new AgentConnectException(
							"AgentProvider : Incorrect instance name specified : "
							+ instance);
				}
				agent = (IAgentAdapter) instance_agent_map.get(instance);
				if (agent == null) {
					logger.error("Not initialized : " + instance);
					throw new AgentConnectException(
							"AgentProvider : Try to connect the Host at first please.");
				}
				// Browsing never connects an instance by itself; an agent-mode connect must have
				// run first.
				if (agent.isLoginNeeded()) {
					logger.error("Not connected : " + instance);
					throw new AgentConnectException(
							"AgentProvider : Try to connect the agent at first please.");
				}
			}
			// The full path, still including the leading instance segment, is passed to the chosen
			// adapter.
			Iterator values = this.enumerateDir(path, agent);
			ret.setValue(values);
			logger.debug("Browsing dir/file/agent successfully");
		}
		return ret;
			}

	/*
	 * Get the host machine info
	 */
	private Iterator enumerateHost() throws ProviderException 
	{
		List l = new ArrayList();

		logger.debug("Volumes retrived successfully");

		/*
		 * Browse the agent list
		 */
		String[] agents = dsa.enumAgents(this.hostname);
		// A null agent array gives an empty iterator rather than an error.
		if (agents != null) {
			for(int i = 0;i<agents.length;i++){
				BrowseNode node = new BrowseNode();
				node.setName(agents[i]);
				node.setDisplayName(dsa.getAgentDisplayName(this.hostname,agents[i]));
				// Instance nodes have an empty path; their instance name is carried in the node
				// name.
				node.setPath("");
				node.setNodeType(GC_NodeType.AGENT_INSTANCE);
				
				GC_AgentType agentType = DSAAgentUtil.getAgentType(agents[i]);
				node.setAgentType(agentType);
				// put replaces existing entries, so browsing the host again swaps each instance's
				// adapter for a new one built with the saved host credentials.
				this.instance_agenttype_map.put(agents[i],agentType);
				this.instance_agent_map.put(agents[i],DSAAgentUtil.getAgentClass(this.hostname,this.platform,agents[i],this.hostusername,this.hostpassword,getMetaData()));
				l.add(node);
			}
		}
		logger.debug("Instances retrived successfully");
		return l.iterator();
	}

	/*
	 * Get the dsa agent list
	 */
	private Iterator enumerateDSAAgents(String host) throws ProviderException 
	{
		List l = new ArrayList();
		// Unlike enumerateHost, this uses the host argument and builds adapters with empty user
		// name and password.
		String[] agents = dsa.enumAgents(host);
		if (agents != null) {
			for(int i = 0;i<agents.length;i++){
				BrowseNode node = new BrowseNode();
				node.setName(agents[i]);
				node.setDisplayName(dsa.getAgentDisplayName(host,agents[i]));
				node.setPath("");
				node.setNodeType(GC_NodeType.AGENT_INSTANCE);
				
				GC_AgentType agentType = DSAAgentUtil.getAgentType(agents[i]);
				node.setAgentType(agentType);
				this.instance_agenttype_map.put(agents[i],agentType);
				this.instance_agent_map.put(agents[i],DSAAgentUtil.getAgentClass(host,this.platform,agents[i],"","",getMetaData()));
				l.add(node);
			}
		}
		logger.debug("Instances retrived successfully");
		return l.iterator();
	}

	/*
	 * Get the directory info
	 */
	private Iterator enumerateDir(String path, IAgentAdapter agent)
	throws ProviderException 
	{
		// The adapter's browse result is returned as it is; the meaning of the path is left to the
		// adapter.
		return agent.browse(path);
	}

	/*
	 * get instance name
	 */
	private String stripTopLevelPath(String path) {
		// The first element is taken, so a leading separator gives an empty name, for example
		// "/inst/dir" gives "".
		return path.split("[\\\\/]")[0];
	}

	/**
	 * Get SQL FileList
	 */
	@Override
	public DataTable GetSQLFileList(String strHostName, String strInstName,
			String strdbName, String strGroup, String strFile, String strdbuserName,
			String strdbpassword) throws ProviderException 
			{
		// create parameter map.
		Map params = new HashMap();
		params.put("hostName", strHostName);
		params.put("InstName", strInstName);
		params.put("DBName", strdbName);
		params.put("group", strGroup);
		params.put("file", strFile);
		params.put("DBUserName", strdbuserName);
		params.put("DBPassword", strdbpassword);

		String hostName = strHostName;
		// A missing or empty instance name falls back to the default; for example "INST1" becomes
		// "dbasql@INST1".
		String instName = SQLDB;
		if (strInstName != null && strInstName.length() > 0) {
			instName = "dbasql@" + strInstName;
		}
		String DBName = strdbName;
		String group = strGroup;
		String file = strFile;
		String DBUserName = strdbuserName;
		String DBPassword = strdbpassword;

		// These checks throw the unchecked IllegalArgumentException, not ProviderException. The
		// file name and password may be empty.
		if (ProviderUtil.isEmptyString(hostName)) {
			throw new IllegalArgumentException("host name=" + hostName);
		}
		if (ProviderUtil.isEmptyString(DBName)) {
			throw new IllegalArgumentException("DB name=" + DBName);
		}
		if (ProviderUtil.isEmptyString(group)) {
			throw new IllegalArgumentException("group=" + group);
		}
		if (ProviderUtil.isEmptyString(DBUserName)) {
			throw new IllegalArgumentException("DB user name=" + DBUserName);
		}

		DsaWrapper dsa = new DsaWrapper();
		// Connects with the database credentials through a wrapper created for this call; a null
		// result becomes a ProviderException with no message.
		DSAConnectResult code = dsa.connectAgent(hostName, instName,
				DBUserName, DBPassword);
		if (code == null) {
			throw new ProviderException(null);
		}

		List resList = new ArrayList();
		List list = new ArrayList();
		// Fills the list with SQLFileList entries for the named database.
		dsa.enumAgentObjects(code.getAgentID(), DBName,
				DsaWrapper.TYPE_SQL70_FILES, list);
		for (int i = 0; i < list.size(); i++) {
			SQLFileList fileInfo = (SQLFileList) list.get(i);
			// When a file name is given, only the first entry matching the group (case-sensitive)
			// and the file name (ignoring case) is kept. Otherwise every entry in the group is
			// returned.
			if (!ProviderUtil.isEmptyString(file)) {
				if (group.equals(fileInfo.getGroupName())
						&& file.equalsIgnoreCase(fileInfo.getName())) {
					String size = fileInfo.getSize();
					// The size is cut at the first 'D', or else the first 'L', dropping that
					// letter and the character before it. For example "1024 D" gives "1024".
					int n = size.indexOf('D');
					if (n == -1) {
						n = size.indexOf('L');
					}
					if (n != -1) {
						size = size.substring(0, n - 1).trim();
						fileInfo.setSize(size);
					}
					resList.add(fileInfo);
					break;
				}
			} else {
				if (group.equals(fileInfo.getGroupName())) {
					resList.add(fileInfo);
				}
			}
		}
		SQLResult result;
		try {
			// The matching entries become a DataTable built from the SQLFileList entity metadata;
			// any failure is wrapped in a ProviderException.
			result = CreateResultTable("SQLFileList", XMLProviderMetaData.WINDOWS,
					resList.iterator());
		} catch (Exception e) {
			logger.debug("failed to GetDefaultSessionRestoreInfo", e);
			throw new ProviderException(e);
		}
		return (DataTable) result.getValue();
			}

	/**
	 * @param path
	 *            backslash separated path
	 * @return the non-blank path levels
	 */
	private String[] splitPath(final String path) {
		List res = new ArrayList();
		// Splits on backslashes only and drops blank levels, so "C:\dir\\sub\" gives "C:", "dir"
		// and "sub".
		String[] levels = path.split("[\\\\]");
		for (int i = 0; i < levels.length; i++) {
			if (!levels[i].trim().equals("")) {
				res.add(levels[i]);
			}
		}
		return (String[]) res.toArray(new String[0]);
	}

	/**
	 * get Agent Type List
	 */
	@Override
	public DataTable GetAgentTypeList(String strHostName, String username, String password)
	throws ProviderException 
	{
		List retList = new ArrayList();
		String hostName = strHostName;

		// get DSA type agent list
		DSAAgentAdapter dsaAgent = new DSAAgentAdapter(null);
		List pullAgentList = dsaAgent.getPullAgentTypeByDSA(hostName);
		// Pull types come first, then push types. Nothing is deduplicated, so a type reported by
		// both appears twice.
		if (pullAgentList != null && !pullAgentList.isEmpty()) {
			Iterator it = pullAgentList.iterator();
			while (it.hasNext()) {
				AgentType agentType = new AgentType();
				// Each list element must be an AgentTypeEnum, or the cast throws
				// ClassCastException.
				agentType.setType((AgentTypeEnum) it.next());
				retList.add(agentType);
			}
		}
		logger.debug("pullagentList size = "
				+ (pullAgentList != null ? pullAgentList.size() + "" : null));

		// get USB type agent list
		FileSystemAgentAdapter provider = new FileSystemAgentAdapter(hostName,
				username, password);
		// Push types are read through a file-system adapter built from the given host credentials,
		// independent of any host connection held by this provider.
		List pushAgentList = provider.getPushAgentTypeByUSB(hostName);
		if (pushAgentList != null && !pushAgentList.isEmpty()) {
			Iterator it = pushAgentList.iterator();
			while (it.hasNext()) {
				AgentType agentType = new AgentType();
				agentType.setType((AgentTypeEnum) it.next());
				retList.add(agentType);
			}
		}
		logger.debug("pushAgentList size = "
				+ (pushAgentList != null ? pushAgentList.size() + "" : null));

		SQLResult result = new SQLResult();
		try {
			result = CreateResultTable("AgentType", XMLProviderMetaData.WINDOWS, retList
					.iterator());
		} catch (Exception e) {
			logger.debug("failed to GetAgentTypeList", e);
			throw new ProviderException(e);
		}
		return (DataTable) result.getValue();
	}

	public String GetDiskName(String hostname, String username,
			String password, String path) throws ProviderException {
		// A separate SQL Server provider is built from the arguments on every call; no connection
		// state is kept here.
		SQLServerAgentProvider provider = new SQLServerAgentProvider(hostname,
				username, password);
		String name = provider.getDiskName(path);
		return name;
	}

	public int GetSQLServerRecoveryMode(String hostname, String username,
			String password, String path, int agentMode) throws ProviderException {
		SQLServerAgentProvider provider = new SQLServerAgentProvider(hostname,
				username, password);
		int mode = provider.getSQLServerRecoveryMode(path, agentMode);
		return mode;
	}

	public boolean IsUnicodeSupport(String hostname, String username,
			String password, String path) throws ProviderException {
		// A separate file-system adapter is built from the arguments for this single check.
		FileSystemAgentAdapter provider = new FileSystemAgentAdapter(hostname,
				username, password);
		boolean bUnicodeAgent = provider.IsUnicodeSupport(path);
		return bUnicodeAgent;
	}
}
