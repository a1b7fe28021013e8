/*
 * Serves browse queries for Unix agent hosts over a USB client session and turns directory
 * listings into BrowseNode rows. A caller first connects in host mode. That opens the session
 * lazily through bootstrap, logs onto one host from the host list and records its platform.
 * Agent-mode connects then open secured objects on that host. query lists the host root when no
 * path is given. With a path, it lists that path for an agent type and, on non-Windows hosts, a
 * device number learned from the first root listing. Instance fields carry this state between
 * calls.
 */
package com.ca.brightstor.arcserve.provider.agent.socketImpl;

import cai.arcserve.backend.usb.PUADirColl;
import cai.arcserve.backend.usb.PUAHostColl;
import cai.arcserve.backend.usb.UADir;
import cai.arcserve.backend.usb.UAHost;
import cai.arcserve.backend.usb.UAHostList;
import cai.comm.ClientComm;
import cai.comm.SessionComm;
import cai.lang.SString;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.BrightStor.SQL.Parser.SelectStatement;
import com.ca.brightstor.arcserve.common.ClientAgentFactory;
import com.ca.brightstor.arcserve.common.ClientAgentInfoFactory;
import com.ca.brightstor.arcserve.common.IClientAgent;
import com.ca.brightstor.arcserve.common.IClientAgentInfo;
import com.ca.brightstor.arcserve.management.exception.AgentConnectException;
import com.ca.brightstor.arcserve.management.exception.FSConnectException;
import com.ca.brightstor.arcserve.management.exception.ManagementException;
import com.ca.brightstor.arcserve.management.exception.ProviderException;
import com.ca.brightstor.arcserve.management.xml.XMLProviderMetaData;
import com.ca.brightstor.arcserve.provider.agent.IAgentAdapter;
import com.ca.brightstor.arcserve.provider.agent.data.AgentType;
import com.ca.brightstor.arcserve.provider.agent.data.AgentTypeEnum;
import com.ca.brightstor.arcserve.provider.agent.data.BrowseNode;
import com.ca.brightstor.arcserve.provider.agent.data.IAgentProvider;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.provider.common.code.GC_AgentType;
import com.ca.brightstor.arcserve.provider.common.code.GC_ConnectMode;
import com.ca.brightstor.arcserve.provider.common.code.GC_HostPlatform;
import com.ca.brightstor.arcserve.xmlmanagementprovider.socket.SocketAbstractQueryResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class implements the Unix agent browsing over USB as a data provider.
 */
public class UnixAgentProvider extends SocketAbstractQueryResolver implements
        IAgentAdapter, IAgentProvider
{
    private static final Logger logger = Logger
            .getLogger(UnixAgentProvider.class);

    /**
     * Session name passed to openSessionXDR in bootstrap; the USB host list and all later host
     * calls run over the session it opens.
     */
    public static final String USB_SESSION = "usbClient";

    /**
     * Null until bootstrap succeeds; a null value makes the next bootstrap start over from the
     * comm session.
     */
    private ClientComm theClientComm;

    private SessionComm theUSBSC;

    private UAHostList theUAHostList;

    private String hostname;

    /**
     * Platform code from GC_HostPlatform.getXnixCode, set only after a host login returns zero and
     * null before then; enumerateHost and enumerateDir pick the open mode and object type from it.
     */
    private Integer platform;

    private String hostusername;

    private String hostpassword;

    /**
     * Host chosen by the last host connect; agent connects require it, and isLoginNeeded() treats
     * a non-null value as logged in.
     */
    private UAHost theUAHost;

    /**
     * Keyed by browse path; query reads it and treats a missing entry as an agent that may still
     * need a login.
     */
    private Map iagentMap;

    /**
     * Set to this provider once a host login succeeds; non-null marks the host as connected, lets
     * query list the root and makes a further host connect fail.
     */
    private IAgentAdapter fsAgent;


    /**
     * Becomes true after the first successful root listing, so agentsMap and unixDevnoMap hold
     * only what that first listing returned.
     */
    boolean initiateFlag = false;
    /**
     * Agent name to non-zero object type, filled from the first root listing; query uses it to
     * decide whether a browse path names an agent that must be connected first.
     */
    private Map agentsMap;
    /**
     * Agent name to non-zero device number from the first root listing on non-Windows hosts;
     * getDevNo searches its keys.
     */
    private Map unixDevnoMap;

    /**
     * Only creates the three empty maps; no session is opened until bootstrap runs from query or a
     * host connect.
     */
    public UnixAgentProvider(String init)
    {
        iagentMap = new HashMap();
        agentsMap = new HashMap();
        unixDevnoMap = new HashMap();
    }


    /**
     * Answers BrowseNode selects: a non-empty path filter lists that path for the given agent
     * type, otherwise the host root is listed. Exceptions inside the try become error code -1 with
     * the exception and its message in the result rather than being thrown.
     */
    public SQLResult query(SelectStatement stm)
    {
        SQLResult ret = new SQLResult();
        String source = ProviderUtil.replaceQM(stm.getSource());
        // default entity, suppose no hierarchy support
        if (!source.equalsIgnoreCase("BrowseNode"))
        {
            // Any other source is rejected with error code -1 before any connection work is done.
            ret.setErrorCode(-1);
            ret.setMessage("Not supported!");
            ret.setError(new ManagementException("Not supported!"));
            return ret;
        }

        // Make sure we connect at first
        bootstrap();

        // bootstrap sits above this try, so a session failure there leaves query as an exception;
        // from here on every failure becomes an error result.
        try
        {
            // Only the keys path and agenttype are read from the parsed where clause.
            Map filter = ProviderUtil.parseWhere(stm);

            String path = null;
            if (filter != null && !filter.isEmpty()
                    && (path = (String) filter.get("path")) != null
                    && path.trim().length() != 0)
            {
                // With a path given, agenttype is required; it must name a GC_AgentType constant,
                // whose internal code becomes the object type passed to enumerateDir.
                String  agentTypeStr = (String) filter.get("agenttype");
                // Required parameters checking
                if (agentTypeStr == null
                        || agentTypeStr.trim().length() == 0)
                {
                    throw new AgentConnectException(
                            "AgentProvider : Parameter AgentType is needed for browsing.");
                }
                Integer agentType = null;
                try
                {
                    // valueOf throws IllegalArgumentException for an unknown name, which is
                    // reported as an AgentConnectException.
                    agentType = new Integer(GC_AgentType.valueOf(
                            agentTypeStr).getInternalCode());
                }
                catch (IllegalArgumentException e)
                {
                    throw new AgentConnectException(
                            "AgentProvider : Required Parameter AgentType must be a integral number.");
                }
                if (path == null || path.trim().length() == 0)
                    throw new Exception("Browsing path is not defined!");
                logger.debug("Agent instance:" +  path);
                // Device 0 stays the default on Windows hosts and when no known agent name is a
                // prefix of the path.
                Integer devno = new Integer(0);
                if (!isWindows())
                {
                    Integer devno_temp = getDevNo(path);
                    if (devno_temp != null)
                    {
                        devno = devno_temp;
                    }
                }
                // Demands an agent connect first only when the path is itself an agent name from
                // the root listing, some listed agent has this type, iagentMap holds nothing for
                // the path, and the path-and-type check still wants a login.
                if (agentsMap.containsValue(agentType) && agentsMap.containsKey(path )
                        && (iagentMap.get(path) == null)
                        && (isLoginNeeded( path, agentType)))
                {
                        throw new AgentConnectException(
                        "AgentProvider : Try to connect the agent at first please.");
                }
                Iterator values = enumerateDir(path, agentType, devno);
                ret.setValue(values);
            }
            else
            {
                // Without a path the host root is listed, which needs a completed host connect.
                if (fsAgent == null)
                {
                    throw new FSConnectException(
                            "AgentProvider : Try to connect host at first please.");
                }

                // The first successful root listing also fills the agent maps used by later path
                // queries.
                Iterator values = enumerateHost();
                ret.setValue(values);
            }
        }
        catch (Exception ex)
        {
            ret.setErrorCode(-1);
            ret.setError(ex);
            ret.setMessage(ex.getMessage());
        }

        return ret;
    }


    /**
     * Queries with a separately given source are not supported; every call returns error code -1.
     */
    public SQLResult query(SelectStatement stm, String source)
    {
        SQLResult ret = new SQLResult();
        ret.setErrorCode(-1);
        ret.setMessage("Not supported!");
        ret.setError(new ManagementException("Not supported!"));
        return ret;
    }

    /**
     * Every source maps to the single BrowseNode entity, whatever its name.
     */
    public String mapSourceToEntity(String source)
    {
        return "BrowseNode";
    }


    /**
     * Maps entity names, ignoring case, to AgentType, SQLFileList or BrowseNode classes; any other
     * name gives null, as does a class that cannot be loaded.
     */
    public Class getAttributeResolverClass(String entity)
    {
        try
        {
            if (entity.equalsIgnoreCase("AgentType"))
                return Class.forName("com.ca.brightstor.arcserve.provider.agent.data.AgentType");
            if (entity.equalsIgnoreCase("SQLFileList"))
                return Class.forName("com.ca.brightstor.arcserve.dsa.SQLFileList");
            if (!entity.equalsIgnoreCase("BrowseNode"))
            {
                return null;
            }

            return Class.forName("com.ca.brightstor.arcserve.provider.agent.data.BrowseNode");
        }
        catch (ClassNotFoundException ignore)
        {
            // never happen
            ignore.printStackTrace();
            return null;
        }
    }


    /**
     * Browsing by path is not supported by this provider.
     *
     * @return always null
     * @throws ProviderException
     */
    public Iterator browse(String path) throws ProviderException
    {
        return null;
    }


    /**
     * Reports true until a host connect has chosen a UAHost; no agent is consulted.
     */
    public boolean isLoginNeeded() throws ProviderException
    {
        boolean loginNeeded = true;
        try
        {
            if (theUAHost != null)
            {
                loginNeeded = false;
            }
        }
        catch (Exception ex)
        {

        }
        return loginNeeded;
    }

    /**
     * Connects in one of two modes: HOST_CONNECT opens the session, finds the named host in the
     * platform's host list and logs on; AGENT_CONNECT then opens a secured agent object on that
     * host. Values are read back from the map by key, so type is a platform name in host mode and
     * an agent type name in agent mode, and name is the host or agent name.
     */
    public void connect(String strMode, String type, String hostname, String agentname,
            String user, String strPassword) throws ProviderException
    {
        Map params = new HashMap();
        params.put("mode", strMode);
        params.put("type", type);
        params.put("name", hostname);
        params.put("user", user);
        params.put("password", strPassword);

        String modeStr = (String) params.get("mode");
        // A null mode is rejected before parsing; an unknown mode name is reported as
        // AgentConnectException.
        if (modeStr == null)
            throw new FSConnectException("AgentProvider : Missing mode information to connect the destination.");
        GC_ConnectMode mode = null;
        try
        {
            mode = GC_ConnectMode.valueOf(modeStr);
        }
        catch (IllegalArgumentException e)
        {
            throw new AgentConnectException("AgentProvider : Connect mode is not supported!");
        }

        if (mode == GC_ConnectMode.HOST_CONNECT)
        {
            bootstrap();
            // One host connect per provider: once fsAgent is set, a further host connect throws
            // FSConnectException, whose message reports the earlier success.
            if (fsAgent == null)
            {
                String typeStr = (String) params.get("type");
                String host = (String) params.get("name");
                String hostuser = (String) params.get("user");
                String hostpassword = (String) params.get("password");
                // check required parameters
                if (typeStr == null
                        || host == null || host.trim().length() == 0
                        || hostuser == null || hostuser.trim().length() == 0
                        || hostpassword == null
                        || hostpassword.trim().length() == 0)
                    throw new FSConnectException("AgentProvider : Missing information to connect the Host.");
                Integer theTotal = new Integer(0);
                // typeStr must name a GC_HostPlatform constant, and valueOf throws outside any
                // catch here; its Xnix code selects the host list to open and enumerate.
                Integer  platform = new Integer(GC_HostPlatform.valueOf(typeStr).getXnixCode());
                PUAHostColl theHostColl = new PUAHostColl();
                UAHost tempUAHost = null;
                // Cleared before the search so that a host name not found leaves no host selected
                // and the check below fails.
                this.theUAHost = null;
                try
                {
                    theUAHostList.openHostList(platform);
                    theUAHostList.enumerate(platform, theHostColl, theTotal);
                }
                catch (Exception ex)
                {
                    throw new ProviderException(
                            "USB Host list constructor failed!", ex);
                }
                // Takes the first listed host whose non-empty name equals the requested one
                // exactly, case included.
                for (int i = 0; i < theHostColl.value.size(); i++)
                {
                    tempUAHost = (UAHost) theHostColl.value.elementAt(i);
                    if (tempUAHost.hostName.equals("")
                            || !tempUAHost.hostName.equals(host))
                        continue;
                        this.hostname = host;
                        this.theUAHost = tempUAHost;
                    break;
                }
                if (this.theUAHost == null)
                {
                    throw new ProviderException("Could not connect the specified host!");
                }
                Integer loginRet = null;
                try
                {
                    // The password is passed as an SString; a non-zero return code means the
                    // credentials were refused.
                    loginRet = this.theUAHost.sessionLogin(hostuser, new SString(hostpassword));
                }
                catch (Exception ex)
                {
                    throw new ProviderException("USB Host login failed!", ex);
                }
                if (loginRet.intValue() != 0)
                {
                    throw new ProviderException(
                            "Could not log onto this host with the specified credential!");
                }
                // Platform and credentials are stored only after a zero login code, and fsAgent is
                // set last as the connected marker.
                this.platform = platform;
                this.hostusername = hostuser;
                this.hostpassword = hostpassword;

                this.fsAgent = this;
            }
            else
            {
                throw new FSConnectException("AgentProvider : You have successfully connected to the Host.");
            }
        }
        else if (mode == GC_ConnectMode.AGENT_CONNECT)
        {
            // Agent connects need a host chosen by an earlier host connect.
            if (this.theUAHost == null)
            {
                throw new ProviderException(
                        "Could not connect the specified host, this might be the problem of this agent logic");
            }

            String  agentTypeStr = (String) params.get("type");
            String agentName = (String) params.get("name");
            String agentUserName = (String) params.get("user");
            String agentPassword = (String) params.get("password");

            if (agentTypeStr == null
                    || agentName == null || agentName.trim().length() == 0
                    || agentUserName == null || agentUserName.trim().length() == 0
                    || agentPassword == null || agentPassword.trim().length() == 0)
            {
                throw new AgentConnectException("AgentProvider : Missing information to connect the agent.");
            }
            // An unknown agent type name throws from valueOf here without being converted.
            Integer agentType = new Integer(GC_AgentType.valueOf(
                    agentTypeStr).getInternalCode());
            // Mode -1 is passed to OpenSecuredObj; on a zero return nothing is recorded in this
            // provider.
            Integer theMode = new Integer(-1);
            Integer loginRet = null;
            try
            {
                loginRet = this.theUAHost.OpenSecuredObj(agentName,
                        theMode, agentType, agentUserName, new SString(
                                agentPassword));

            }
            catch (Exception ex)
            {
                throw new ProviderException(
                        "USB agent login failed!", ex);
            }
            if (loginRet.intValue() != 0)
            {
                throw new ProviderException(
                        "Could not log onto this agent with the specified credential!");
            }
        }
        else
        {
            throw new FSConnectException("AgentProvider : Connect mode is not supported!");
        }
    }

    /**
     * Does nothing; the session and the selected host stay as they are.
     */
    public void disconnect() throws ProviderException
    {
    }

    public void configure(Map options) throws ProviderException
    {
    }

    /**
     * No callback controllers are supplied.
     */
    protected Map getCallBackControllerMap()
    {
        return null;

    }

    /**
     * Opens the USB side once: the comm session, an XDR session named USB_SESSION to the server
     * host, and the host list built on it. Later calls return at once while theClientComm is set;
     * on failure it is reset to null so the next call retries.
     */
    private void bootstrap() throws ProviderException
    {
        try
        {
            if (this.theClientComm == null)
            {
                this.theClientComm = this.getCommSession();
                String theCurrentHost = this.getServHost();
                this.theUSBSC = this.theClientComm.openSessionXDR(
                        USB_SESSION, theCurrentHost);
                this.theUAHostList = new UAHostList(this.theUSBSC);
                this.theUAHostList.constructor();
            }
        }
        catch (Exception ex)
        {
            this.theClientComm = null;
            throw new ProviderException(
                    "USB Host list constructor failed!", ex);
        }
    }


    /**
     * Lists the host root (empty path) as BrowseNodes. Open mode defaults to -1 and becomes 5 for
     * platform codes 6, 7 and 8; object type defaults to 0 and becomes 34 for platform 34. Any
     * failure is rethrown as ProviderException with a fixed message.
     */
    private Iterator enumerateHost() throws ProviderException
    {
        try
        {
            BrowseNode node = null;
            Integer theMode = new Integer(-1);
            Integer theObjType = new Integer(0);
            if (this.platform != null && this.platform.intValue() == 34)
            {
                theObjType = new Integer(34);
            }
            // platforms 6, 7 and 8 enumerate with mode 5
            if ((this.platform != null) &&
                    ((this.platform.intValue() == 6) ||
                    (this.platform.intValue() == 7) ||
                    (this.platform.intValue() == 8)))
            {
                theMode = new Integer(5);
            }
            String path = "";
            // The directory is opened, read in full into the collection and closed before any node
            // is built.
            theUAHost.openDir(path, theMode, theObjType);
            PUADirColl theDirColl = new PUADirColl();
            this.theUAHost.enumerate(theDirColl, new Integer(0));
            this.theUAHost.closeDir();

            // Node creation.
            List nodeList = new ArrayList();
            for (int i = 0; i < theDirColl.value.size(); i++)
            {
                UADir theUADir = (UADir) theDirColl.value.elementAt(i);
                node = generateNodeFromUADir(theUADir, path);
                // Only the first listing feeds the agent maps; later root listings just return
                // nodes.
                if (!initiateFlag)
                {
                    // populate agent list
                    if (theUADir.obj_type != null && theUADir.obj_type.intValue() != 0)
                    {
                        agentsMap.put(theUADir.name, theUADir.obj_type);
                    }
                    // populate agent dev no map
                    if (theUADir.dev.intValue() != 0 && (!isWindows() ))
                    {
                        // Entries with device 0 are skipped, so getDevNo finds nothing for them
                        // and query keeps device 0.
                        unixDevnoMap.put(theUADir.name, theUADir.dev);
                    }
                }
                nodeList.add(node);
            }

            initiateFlag = true;
            return nodeList.iterator();
        }
        catch (Exception ex)
        {
            throw new ProviderException("Enumerate host exception!");
        }
    }

    /**
     * Lists one path as BrowseNodes, passing the device number to openDir. The object type becomes
     * 34 only when the caller passed 0 on platform 34; the mode rule matches enumerateHost. Unlike
     * the root listing it never touches the agent maps.
     */
    private Iterator enumerateDir(String path, Integer theObjType, Integer theUnixDeviceNo) throws ProviderException
    {
        try
        {
            Integer theMode = new Integer(-1);
            if (theObjType.intValue() == 0 && platform != null
                    && this.platform.intValue() == 34)
            {
                theObjType = new Integer(34);
            }
            // platforms 6, 7 and 8 enumerate with mode 5
            if ((this.platform != null) &&
                    ((this.platform.intValue() == 6) ||
                    (this.platform.intValue() == 7) ||
                    (this.platform.intValue() == 8)))
            {
                theMode = new Integer(5);
            }
            theUAHost.openDir(path, theMode, theObjType, theUnixDeviceNo);
            PUADirColl theDirColl = new PUADirColl();
            this.theUAHost.enumerate(theDirColl, new Integer(0));
            this.theUAHost.closeDir();

            // Node creation.
            BrowseNode node = null;
            List nodeList = new ArrayList();
            for (int i = 0; i < theDirColl.value.size(); i++)
            {
                UADir theUADir = (UADir) theDirColl.value.elementAt(i);
                node = generateNodeFromUADir(theUADir, path);
                nodeList.add(node);
            }

            return nodeList.iterator();
        }
        catch (Exception ex)
        {
            throw new ProviderException("Enumerate host exception!");
        }
    }

    /**
     * Registry and System State never need a login, nor do agent types 41 and 19; anything else
     * needs one only while no host is selected. The single | evaluates both comparisons but gives
     * the same result as ||.
     */
    private boolean isLoginNeeded(String  agentInstanceName, Integer  agentType)
            throws ProviderException
    {
        if (agentInstanceName.equals("Registry") || agentInstanceName.equals("System State")) {
            return false;
        } else if (((agentType.intValue() == 41) |
              (agentType.intValue() == 19)))
        {
            return false;
        }
        return this.isLoginNeeded();
    }

    /**
     * Builds a node named after the entry and records the browsed path as its path. For a type-19
     * entry below the root, a name such as inst[CLUSTER]abc is shown as inst[CLUSTER], cut just
     * after the last ']'.
     */
    private BrowseNode generateNodeFromUADir(UADir theUADir, String path)
    {
        BrowseNode node = new BrowseNode();
        node.setAgentType(GC_AgentType.getAgentTypeFromIntCode(theUADir.obj_type));
        node.setName(theUADir.name);
        node.setPath(path);
        String displayName = theUADir.name;
        // cluster entries are cut after their last ']'
        if ((theUADir.obj_type.intValue() == 19) &&
                 (!path.equals(""))
                 && (displayName.indexOf("[CLUSTER]") != -1))
        {
            displayName = displayName
                    .substring(0,
                             displayName
                                     .lastIndexOf("]") + 1);
        }
        node.setDisplayName(displayName);

        // The factory lookup uses the node's internal type code; type 19 yields
        // IngresAttributesBuilderFactory, whose null table becomes the node's attributes, while a
        // code with no factory leaves attributes unset.
        AbstractAttributesBuilderFactory attributesBuilder =
            AttrbutesFactory.getAttributesBuilderFactory(new Integer(((GC_AgentType)
                    node.getAgentType()).getInternalCode()));
        if (attributesBuilder != null)
        {
            DataTable attrTable = attributesBuilder.getAttributes(theUADir);
            node.setAttributes(attrTable);
        }
        return node;
    }

    /**
     * Converts the stored Xnix platform code back to a GC_HostPlatform before asking whether it is
     * a Windows platform.
     */
    private boolean isWindows()
    {
        return GC_HostPlatform.isWinPlatform(GC_HostPlatform.convertFromUnixCode(this.platform));
    }

    /**
     * Returns the device number of the agent whose name starts the path, or null if none does.
     * Every match is a prefix of the same path, so the lexicographic maximum is the longest: for
     * /usr/local/x with known names /usr and /usr/local, /usr/local wins.
     */
    public Integer getDevNo(String path)
    {
        List devNamesfound = new ArrayList();
        for (Iterator iterator = unixDevnoMap.keySet().iterator(); iterator
                .hasNext();)
        {
            String devName = (String) iterator.next();
            if (path.indexOf(devName) == 0)
            {
                devNamesfound.add(devName);
            }
        }
        if (devNamesfound.size() == 0)
        {
            return null;
        }
        String devName = (String) Collections.max(devNamesfound);
        return (Integer) unixDevnoMap.get(devName);
    }

    /**
     * Get Sql file List from unix servers.
     *
     * @param hostName -
     *            the hostname
     * @param InstName -
     *            the instance name
     * @param dbName -
     *            the database name
     * @param group -
     *            the file group
     * @param file -
     *            the file path
     * @param dbuserName -
     *            the db user name
     * @param dbpassword -
     *            the db password
     * @return data table that represents the file
     *         list
     * @throws ProviderException -
     *             throws ProviderException if failed
     *         to get file list
     */
    public DataTable GetSQLFileList(String hostName, String InstName,
            String dbName, String group, String file, String dbuserName,
            String dbpassword) throws ProviderException
    {
        // Builds an SQLFileList table with UNIX metadata from an empty row list; a failure while
        // building it is logged and wrapped in ProviderException.
        SQLResult result = new SQLResult();
        List resList = new ArrayList();
        try
        {
            result = CreateBlankTable("SQLFileList", XMLProviderMetaData.UNIX,
                    resList.iterator());
        }
        catch (Exception e)
        {
            logger.error("failed to GetSQLFileList", e);
            throw new ProviderException(e);
        }
        return (DataTable) result.getValue();
    }

    /**
     * Get agent type list. For unix servers, push agent list is returned.
     *
     * @param strHostName -
     *            the hostname
     * @param username -
     *            the user name
     * @param password -
     *            the password
     * @return data table that represents returned
     *         agent list
     * @throws ProviderException -
     *             thrown if failed to get agent
     *             type list
     */
    public DataTable GetAgentTypeList(String strHostName, String username,
            String password) throws ProviderException
    {
        // Only the host name is used to find push agents; the table holds one AgentType row per
        // match, built with WINDOWS metadata, and no rows when the host name is empty or nothing
        // matches.
        List retList = new ArrayList();
        // Get all push agent types
        String hostName = strHostName;
        List pushAgentList = getPushAgentTypeByUSB(hostName);
        if ((pushAgentList != null) && (!pushAgentList.isEmpty()))
        {
            for (int i = 0; i < pushAgentList.size(); i++)
            {
                AgentType agentType = new AgentType();
                agentType.setType((AgentTypeEnum) pushAgentList.get(i));
                retList.add(agentType);
            }
        }
        SQLResult result = new SQLResult();
        try
        {
            result = CreateResultTable("AgentType",
                    XMLProviderMetaData.WINDOWS, retList.iterator());
        }
        catch (Exception e)
        {
            logger.debug("failed to GetAgentTypeList", e);
            throw new ProviderException(e);
        }
        return (DataTable) result.getValue();
    }

    /**
     * Get push agent type by usb
     *
     * @param hostName -
     *            the hostname
     * @return a list of push agent type
     */
    private List getPushAgentTypeByUSB(String hostName)
    {
        // Return null if the hostname is null or empty string.
        if (ProviderUtil.isEmptyString(hostName))
        {
            return null;
        }
        // The client agent is obtained for the usb.filesystem protocol, keyed by the host's IP
        // with empty user and password.
        String protocol = "usb.filesystem";
        IClientAgentInfo agentInfo = ClientAgentInfoFactory
                .newClientAgentInfo();
        agentInfo.setHostName(hostName.trim());
        agentInfo.addCredentials(agentInfo.getIP(), "", "");

        List pushAgentList = new ArrayList();
        try
        {

            IClientAgent clientAgent = ClientAgentFactory.getInstance()
                    .getClientAgent(protocol, agentInfo);

            // get the agents under host(hostName)
            List agentList = clientAgent.getAgentList();
            // Each returned Short code is matched against every push agent type; a code listed
            // twice adds its type twice, and a code with no push type adds nothing.
            for (int i = 0; i < agentList.size(); i++)
            {
                Short lnAgentType = (Short) agentList.get(i);
                Iterator agentTypeItr = AgentTypeEnum.getAgentTypeEnumHome()
                        .getPushAgentType();
                while (agentTypeItr.hasNext())
                {
                    AgentTypeEnum agentType = (AgentTypeEnum) agentTypeItr
                            .next();
                    if (lnAgentType.intValue() == agentType.getCode())
                    {
                        pushAgentList.add(agentType);
                    }
                }

            }
            return pushAgentList;
        }
        catch (Exception ex)
        {
            // On failure the types gathered so far are returned, so the list may be partial; the
            // error is logged only at debug level.
            logger.debug("Exception in getPushAgentTypeByUSB():", ex);
        }

        return pushAgentList;
    }

    /**
     * The map-based connect does nothing; connections go through the six-argument connect.
     */
    public void connect(Map params) throws com.ca.brightstor.arcserve.provider.exception.ProviderException
    {
    }

}
