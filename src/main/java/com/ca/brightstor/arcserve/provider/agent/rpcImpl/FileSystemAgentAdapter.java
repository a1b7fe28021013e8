/*
 * Adapts a file-system client agent, reached over the "usb.filesystem" protocol, to the provider's
 * agent-adapter interface. The public browse method connects on demand. With a null path it lists
 * one blank node per installed agent. Otherwise it fetches entries one level deep, or the whole
 * tree when the agent info is marked recursive, and turns each FileInfo into a BrowseNode carrying
 * a one-row DataTable of file details. Building that table reads metadata from the DSA context
 * passed to the two context-taking constructors. The push-agent and Unicode queries disconnect
 * when they finish, while browse leaves the connection open.
 */
package com.ca.brightstor.arcserve.provider.agent.rpcImpl;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.brightstor.arcserve.common.IClientAgent;
import com.ca.brightstor.arcserve.common.ProtocolException;
import com.ca.brightstor.arcserve.management.exception.AgentConnectException;
import com.ca.brightstor.arcserve.provider.agent.IAgentAdapter;
import com.ca.brightstor.arcserve.provider.agent.USBAgentAdapter;
import com.ca.brightstor.arcserve.provider.agent.data.AgentInfo;
import com.ca.brightstor.arcserve.provider.agent.data.AgentTypeEnum;
import com.ca.brightstor.arcserve.provider.agent.data.BrowseNode;
import com.ca.brightstor.arcserve.provider.agent.data.FSAgentInfo;
import com.ca.brightstor.arcserve.provider.agent.data.File;
import com.ca.brightstor.arcserve.provider.agent.dsa.AbstractDSAAgent;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.provider.common.code.GC_AgentType;
import com.ca.brightstor.arcserve.provider.common.code.GC_HostPlatform;
import com.ca.brightstor.arcserve.provider.common.code.GC_NodeType;
import com.ca.brightstor.arcserve.provider.exception.ProviderException;
import com.ca.brightstor.arcserve.usb.filesystem.FileInfo;
import com.ca.brightstor.arcserve.usb.filesystem.FileSystemClientAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * FileSystemAgent implementation class.
 * 
 */
public class FileSystemAgentAdapter extends USBAgentAdapter implements
		IAgentAdapter {

	private final static Logger logger = Logger
			.getLogger("FileSystemAgentAdapter");
	
	/**
	 * File-system specific agent info. Its recursive flag and volume list steer browse, while the
	 * client agent itself is taken from getAgentInfo().
	 */
	FSAgentInfo agentInfo = null;
	private DSAAgentUtil.DSAAgentContext context = null;

	public FileSystemAgentAdapter(AgentInfo agentinfo) {
		super(agentinfo);
		// Copies host and credentials, plus the already created client agent, into the file-system
		// info; the host-name constructor below sets only the credentials.
		agentInfo = new FSAgentInfo(agentinfo.getHost(), agentinfo.getUsername(), agentinfo.getPassword());
		agentInfo.setAgent(agentinfo.getAgent());
		setProtocol("usb.filesystem");
	}
	public FileSystemAgentAdapter(AgentInfo agentinfo, DSAAgentUtil.DSAAgentContext _context) {
		this(agentinfo);
		context = _context;
	}
	public FileSystemAgentAdapter(DSAAgentUtil.DSAAgentContext _context) {
		this(new AgentInfo(_context.getHostname(), _context.getHostusername(), _context.getHostpassword()), _context);
	}
	public FileSystemAgentAdapter(String hostname, String username,
			String password) {
		super(hostname, username, password);
		agentInfo = new FSAgentInfo(hostname, username, password);
		setProtocol("usb.filesystem");
	}

	public void configure(Map options) throws ProviderException {
	}

	public Iterator browse(String path) throws ProviderException {

		List/* <BrowseNode> */res = new ArrayList/* <BrowseNode> */();
		Iterator it = null;
		try {

			//connect agent first.	
			if(!isLoggedIn())
				connect(null);
			
			String parent = path;
			logger.debug("Parent = " + parent);

			// Checked again after connect(null) because connecting may not log in. The resulting
			// AgentConnectException is wrapped by the catch below like any other failure.
			if (!isLoggedIn()) {
				logger.error("Not connected yet");
				throw new AgentConnectException(
						"FileSystemAgentAdapter : Try to connect host first please.");
			}

			it = null;
			
			// Without a path, one empty node per installed agent
			if(parent == null) {
				// The nodes built here get no name, path or type; only their count matches the
				// agent list.
				FileSystemClientAgent agent = (FileSystemClientAgent)getAgentInfo().getAgent();
				it = agent.getAgentList().iterator();
				while (it.hasNext()) {
					it.next();
					BrowseNode node = new BrowseNode();
					res.add(node);
				}
				return res.iterator();
			}

			if (agentInfo.isRecursive()) {
				it = browseRecursively(getAgentInfo().getAgent(), parent);
			} else {

				it = browse(getAgentInfo().getAgent(), parent);
			}
					
			FileInfo info = null;
			while (it.hasNext()) {
				info = (FileInfo) it.next();
				// Entries equal to a known volume are dropped; parent cannot be null here since
				// that case already returned.
				if (parent != null && agentInfo.getVolumes() != null && agentInfo.getVolumes().contains(info)) {
					continue;
				}
				
				BrowseNode node = new BrowseNode();
				node.setName(info.getName());
				node.setDisplayName(info.getName());
				node.setAgentType(GC_AgentType.FILESYSTEM);
				node.setPath(info.getParent());
				// Type codes map 0 to volume, 1 to folder, 2 to file and 3 to link; any other code
				// becomes UNKNOWN.
				switch(info.getType()) {
				case 0://volume
					node.setNodeType(GC_NodeType.VOLUME);
					break;
				case 1://dir
					node.setNodeType(GC_NodeType.FOLDER);
					break;
				case 2://file
					node.setNodeType(GC_NodeType.FILE);
					break;
				case 3://link
					node.setNodeType(GC_NodeType.LINK);							
					break;
				default:
					node.setNodeType(GC_NodeType.UNKNOWN);
					break;
				}
				
				File file = new File();
				file.setName(info.getName());
				file.setParent(info.getParent());
				file.setType(info.getType());
				file.setSize(info.getSize());
				file.setReadOnly(info.isReadOnly());
				file.setHidden(info.isHidden());
				file.setLastModified(info.getLastModified());
				file.setLastModifiedTime(info.getLastModifiedTime());
				// The link field takes the dev value of the link info, or null when the entry has
				// none.
				if(info.getLinkInfo() != null) {
					file.setLink(info.getLinkInfo().dev);
				}
				else {
					file.setLink(null);
				}
				
				List l = new ArrayList();
				l.add(file);
				// The single File is wrapped in a list so CreateResultTable builds a one-row
				// "Files" table described by the context metadata.
				DataTable misc = AbstractDSAAgent.CreateResultTable("Files", "com.ca.brightstor.arcserve.provider.agent.data.File",
						this.context.getMetadata(), l.iterator());				
				node.setMisc(misc);
				res.add(node);
			}

			logger.debug("Query succeeded");
			return res.iterator();
		} catch (Exception e) {
			// Every failure, including connection and protocol errors, leaves this method as a
			// ProviderException.
			throw new ProviderException(e);
		}
	}

	/*
	 * Retrieves the volumes of the given platform
	 * 
	 * @param platform The platform
	 */
	private List retrieveVolumes(IClientAgent agent, GC_HostPlatform platform)
			throws ProviderException {

		// Unknown platforms yield an empty list, Unix-like roots are browsed with "" and Windows
		// roots with "/". A platform matching none of the three checks returns null.
		if (!isLoggedIn())
			connect(null);

		if (GC_HostPlatform.isUnknownPlatform(platform))
			return new ArrayList/* <FileInfo> */();
		if (GC_HostPlatform.isXnixPlatform(platform)) {
			Iterator it = browse(agent, "");
			List res = new ArrayList();
			while (it.hasNext()) {
				FileInfo info = (FileInfo) it.next();
				res.add(info);
			}
			return res;
		}
		if (GC_HostPlatform.isWinPlatform(platform)) {
			Iterator it = browse(agent, "/");
			List res = new ArrayList();
			while (it.hasNext()) {
				FileInfo info = (FileInfo) it.next();
				res.add(info);
			}
			return res;
		}

		return null;
	}

	protected Iterator/* <FileInfo> */browse(IClientAgent agent, String folder)
			throws ProviderException {
		try {
			if (!isLoggedIn())
				connect(null);

			logger.debug("Browsing folder [" + folder + "]");

			// The two extra browse arguments are passed as empty strings; the agent's FileInfo
			// list is returned as an iterator.
			return agent.browse(folder, "", "").iterator();
		} catch (ProtocolException e) {
			logger.error("Fail when browsing folder [" + folder + "]");
			throw new ProviderException(e);
		}
	}

	protected Iterator/* <FileInfo> */browseRecursively(IClientAgent agent,
			String folder) throws ProviderException {
		logger.debug("Recursively browsing folder [" + folder + "]");

		// Direct entries are collected first, then each directory is browsed recursively. Children
		// therefore follow all of the folder's own entries: for "C:" holding dir a and file b the
		// order is a, b, then the contents of "C:/a".
		ArrayList/* <String> */subFolders = new ArrayList/* <String> */(128);
		ArrayList/* <FileInfo> */items = new ArrayList/* <FileInfo> */(1024);

		Iterator/* <FileInfo> */itFi = browse(agent, folder);
		if (!isLoggedIn()) {
			connect(null);
		}
		while (itFi.hasNext()) {
			FileInfo fi = (FileInfo) itFi.next();

			items.add(fi);
			if (fi.isDir()) {
				subFolders.add(fi.getName());
			}

		}

		Iterator/* <String> */itSubFolders = subFolders.iterator();
		while (itSubFolders.hasNext()) {
			// Subfolder paths are built by joining with "/" whatever separator the platform uses.
			Iterator/* <FileInfo> */itItems = browseRecursively(agent, folder
					+ "/" + itSubFolders.next());

			while (itItems.hasNext()) {
				items.add(itItems.next());
			}
		}

		return items.iterator();

	}

	public List getPushAgentTypeByUSB(String hostName)
			throws ProviderException {

		// An empty host name returns null rather than an empty list.
		if (ProviderUtil.isEmptyString(hostName)) {
			return null;
		}

		List/* <AgentTypeEnum> */pushAgentList = new ArrayList();
		try {
			if (!isLoggedIn())
				connect(null);

			// Get list of agents
			FileSystemClientAgent agent = (FileSystemClientAgent) getAgentInfo()
					.getAgent();
			List/* <Short> */agentList = agent.getAgentList();
			// Get all push agent type from enum definition
			Iterator/* <AgentTypeEnum> */agentTypeItr = AgentTypeEnum
					.getAgentTypeEnumHome().getPushAgentType();

			// Using code as key to get AgentTypeEnum object and put them into map
			Map/* <Integer, AgentTypeEnum> */pushMap = new HashMap(20);
			while (agentTypeItr.hasNext()) {
				AgentTypeEnum agentType = (AgentTypeEnum) agentTypeItr.next();
				pushMap.put(new Integer(agentType.getCode()), agentType);
			}

			// Filter push agent from agent list into a list of AgentTypeEnum
			for (int i = 0; i < agentList.size(); i++) {
				// The agent list holds Short codes, so each is widened to an Integer to match the
				// map keys. For example, Short 5 becomes Integer 5 and matches the push type with
				// code 5.
				Integer lnAgentType = new Integer(
						((Short) agentList.get(i)).intValue());
				// Installed agents that are not push types are skipped; a code listed twice is
				// added twice.
				if (pushMap.get(lnAgentType) != null) {
					pushAgentList.add(pushMap.get(lnAgentType));
				}
			}

			// Disconnect is reached only when no exception was thrown first.
			disconnect();

		} catch (ProtocolException e1) {
			// Protocol errors are rethrown as the management ProviderException, keeping the error
			// code and cause.
			logger.debug(e1.getMessage());
			throw new com.ca.brightstor.arcserve.management.exception.ProviderException(
					e1.getErrorCode(), e1.getMessage(), e1.getCause());
		}

		catch (Exception ex) {
			// Any other exception is only logged, and whatever was gathered so far, possibly
			// nothing, is returned.
			logger.debug("Exception in getPushAgentTypeByUSB():", ex);
		}

		return pushAgentList;

	}
	/**
	 * Connects if needed, asks the agent whether the given path is served by a Unicode agent, then
	 * disconnects before returning the answer.
	 */
	public boolean IsUnicodeSupport(String path)throws ProviderException{
		
		if(!isLoggedIn())
		  connect(null);
	FileSystemClientAgent agent = (FileSystemClientAgent)getAgentInfo().getAgent();
	boolean bUnicodeAgent = agent.isUnicodeAgent(path);
	this.disconnect();
	return bUnicodeAgent;
		
	}

}
