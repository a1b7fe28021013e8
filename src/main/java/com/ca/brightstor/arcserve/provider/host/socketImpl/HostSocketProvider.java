/*
 * Looks up and registers hosts for a backup server reached over socket sessions. It maps the
 * "host" entity name, finds a host's OS either in the backend database's remote-host list or by
 * connecting to the host through a client agent, and adds new hosts to that database. Database
 * work goes through connect2DB, which opens an XDR session once and caches the ASDB_Database in
 * the connection field for later calls until releaseResolverInternalResources destroys it.
 * connect2DB reads the comm session, server host and user from the base class, so these must be
 * set before any database call. The public GetHostOS methods wrap the found Host in a one-row
 * DataTable, or build a blank table when none is found, and turn failures into ProviderException.
 */
package com.ca.brightstor.arcserve.provider.host.socketImpl;

import cai.arcserve.backend.database.ASDB_Database;
import cai.arcserve.backend.database.ASDB_LWRemoteHost;
import cai.arcserve.backend.database.ASDB_RemoteHost;
import cai.arcserve.backend.database.PASDB_LWRemoteHostColl;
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
import com.ca.brightstor.arcserve.management.UserInfo;
import com.ca.brightstor.arcserve.management.exception.ManagementException;
import com.ca.brightstor.arcserve.management.exception.ProviderException;
import com.ca.brightstor.arcserve.management.xml.XMLProviderMetaData;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.provider.host.data.Host;
import com.ca.brightstor.arcserve.provider.host.data.HostPlatform;
import com.ca.brightstor.arcserve.provider.host.data.IHostProvider;
import com.ca.brightstor.arcserve.provider.host.data.OS;
import com.ca.brightstor.arcserve.xmlmanagementprovider.socket.SocketAbstractQueryResolver;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

public class HostSocketProvider extends SocketAbstractQueryResolver implements IHostProvider {

    private static final Logger logger = Logger.getLogger(HostSocketProvider.class);

    /**
     * Integer platform codes stored as values of agentNamePLatformMap; the Linux and Unix
     * constants hold the same value, so both names stand for one code.
     */
    private static final Integer AGENT_PLATFORM_LINUX = new Integer(2);
    private static final Integer AGENT_PLATFORM_UNIX = new Integer(2);

    private static final Integer AGENT_PLATFORM_WIN98 = new Integer(4);
    private static final Integer AGENT_PLATFORM_W2K3 = new Integer(3);
    private static final Integer AGENT_PLATFORM_NAS = new Integer(7);
    private static final Integer AGENT_PLATFORM_AS400 = new Integer(9);

    private static final String USB_SESSION = "usbClient";
    /**
     * Session name passed both when opening and when closing the XDR database session, so closing
     * by this name targets that session.
     */
    private static final String ASDB_SESSION = "asdb_unix";

    /**
     * Static map shared by all instances, from string keys to the platform constants; each
     * constant is reached from two keys, for example "3" and "1040" both give AGENT_PLATFORM_W2K3.
     */
    private static Map agentNamePLatformMap = new HashMap(10);

    static {
    	agentNamePLatformMap.put("2", AGENT_PLATFORM_LINUX);
        agentNamePLatformMap.put("91", AGENT_PLATFORM_LINUX);

        agentNamePLatformMap.put("3", AGENT_PLATFORM_W2K3);
        agentNamePLatformMap.put("1040", AGENT_PLATFORM_W2K3);
        agentNamePLatformMap.put("1000", AGENT_PLATFORM_W2K3);

        agentNamePLatformMap.put("4", AGENT_PLATFORM_WIN98);
        agentNamePLatformMap.put("1010", AGENT_PLATFORM_WIN98);

        agentNamePLatformMap.put("7", AGENT_PLATFORM_NAS);
        agentNamePLatformMap.put("1020", AGENT_PLATFORM_NAS);

        agentNamePLatformMap.put("9", AGENT_PLATFORM_AS400);
        agentNamePLatformMap.put("1200", AGENT_PLATFORM_AS400);
        
    }

    /**
     * Cached database handle: null until connect2DB succeeds, and set back to null whenever a
     * connect attempt fails.
     */
    private ASDB_Database connection = null;

    /**
     * Only logs the argument; the server host is not kept here and has to be supplied through
     * setServHost.
     */
    public HostSocketProvider(String host) throws ManagementException {
        logger.debug("HostSocketProvider:" + host);
    }

    /**
     * The source is first passed through ProviderUtil.replaceQM, then compared ignoring case, so
     * "HOST" gives "Host"; any other source gives null.
     */
    public String mapSourceToEntity(String source) {
        source = ProviderUtil.replaceQM(source);
        if (source.equalsIgnoreCase("host")) {
            return "Host";
        } else {
            return null;
        }
    }

    public SQLResult query(SelectStatement stm) {
        return null;
    }

    /**
     * Returns the cached connection when there is one; otherwise opens the session, builds the
     * database object and logs in with the current user's name and password. Callers get either a
     * live connection or a ProviderException, never null.
     */
    private ASDB_Database connect2DB() {
        if (connection != null) {
            return connection;
        }

        try {
            SessionComm theDatabaseSC = getCommSession().openSessionXDR(ASDB_SESSION, getServHost());
            connection = new ASDB_Database(theDatabaseSC);
            connection.constructor(getServHost(), getUser().getName(), new SString(getUser().getPassword()));

            // A connected() value of 0 is treated as a failed login: the object and session are
            // torn down and the field cleared, so the null check after the try throws.
            if (connection.connected().intValue() == 0) {
                connection.destructor();
                getCommSession().closeSessionXDR(ASDB_SESSION);
                connection = null;
                logger.debug("Failed.to.connect.to.Database.Server.");
            }
        } catch (Exception e) {
        	// Any exception during setup also destroys the half-built object and closes the
        	// session; the finally clears the field whether that cleanup works or not, and a
        	// ProviderException is thrown either way.
        	logger.error("Failed.to.connect.to.Database.Server.", e);
            try {
                connection.destructor();
                getCommSession().closeSessionXDR(ASDB_SESSION);
            } catch (Exception e2) {
            	logger.error("Fail to destruct session", e2);
                throw new ProviderException("Failed.to.connect.to.Database.Server.");
            } finally {
                connection = null;
            }
            throw new ProviderException("Failed.to.connect.to.Database.Server.");
        }

        if (connection == null) {
            throw new ProviderException("Failed.to.connect.to.Database.Server.");
        }

        return connection;
    }

    public SQLResult query(SelectStatement stm, String source) {
        return null;
    }

    /**
     * Unlike mapSourceToEntity, the name is compared without replaceQM; "host" in any case loads
     * the Host class by name, and other names or a failed load give null.
     */
    public Class getAttributeResolverClass(String entityName) {
 
        try {
            if (entityName.equalsIgnoreCase("host")) {
                return Class.forName("com.ca.brightstor.arcserve.provider.host.data.Host");
            } else {
                return null;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        
    }

    protected Map getCallBackControllerMap() {
        return null;
    }

    /**
     * strQuery is used as the host name or address to search for. Both the one-row and the blank
     * table are built with the UNIX metadata, and any failure is rethrown as ProviderException.
     */
    public DataTable GetHostOSFromDB(String strQuery) {
        SQLResult result = new SQLResult();
        List resList = new ArrayList();
        try {

        	Host retHost = getHostOSInDB(strQuery);
            
            if (retHost == null) {
                // resList is still empty here, so CreateBlankTable gets an iterator with no hosts.
                result = CreateBlankTable("Host", XMLProviderMetaData.UNIX, resList.iterator());
                return (DataTable)result.getValue();
            }

            resList.add(retHost);
            result = CreateResultTable("Host", XMLProviderMetaData.UNIX, resList.iterator());
        } catch (Exception e) {
            logger.debug("GetHost: " + e.getMessage(), e);
            throw new ProviderException(e);
        }
        return (DataTable)result.getValue();
    }

    /**
     * Same table shape as GetHostOSFromDB, but the host is found by connecting to it; an empty
     * host name, user name or password gives a blank table, not an error.
     */
    public DataTable GetHostOS(String hostName, String userName, String password) {
    	SQLResult result = new SQLResult();
        List resList = new ArrayList();
        try {

        	Host retHost = getHostOSByConnect(hostName, userName, password);
            
            if (retHost == null) {
                result = CreateBlankTable("Host", XMLProviderMetaData.UNIX, resList.iterator());
                return (DataTable)result.getValue();
            }

            resList.add(retHost);
            result = CreateResultTable("Host", XMLProviderMetaData.UNIX, resList.iterator());
        } catch (Exception e) {
            logger.debug("GetHost: " + e.getMessage(), e);
            throw new ProviderException(e);
        }
        return (DataTable)result.getValue();
    }
    
    /**
     * Reads up to 100 light remote-host records per enumerate call and returns at the first record
     * whose name or address equals hostName exactly (case-sensitive). Gives null only after the
     * final batch has been scanned without a match; errors become ProviderException.
     */
    private Host getHostOSInDB(String hostName){
    	Host host = null;
        try {
            ASDB_Database dbase = connect2DB();
            int l_num = 100;
            PASDB_LWRemoteHostColl rhostColl = new PASDB_LWRemoteHostColl();

            Integer enumStatus = null;
            // fetch the registered hosts in batches until the backend reports status 2
            do {
                enumStatus = dbase.enumerate(rhostColl, new Integer(l_num));
                Vector hostVec = rhostColl.value;
              
                for (Enumeration e = hostVec.elements(); e.hasMoreElements(); ) {
                    ASDB_LWRemoteHost lwRHost = (ASDB_LWRemoteHost)e.nextElement();
                    if (hostName.equals(lwRHost._hostName) || hostName.equals(lwRHost._hostAddr)) {
                        host = new Host();
                        host.setHostName(lwRHost._hostName);
                        host.setIpAddress(lwRHost._hostAddr);
                        // The stored integer OS type is turned into a HostPlatform through its
                        // home's valueOf.
                        host.setOsType((HostPlatform)HostPlatform.getHostPlatformHome().valueOf(lwRHost._osType.intValue()));
                        return host;
                    }
                }
            } while (enumStatus.intValue() != 2);
        } catch (Exception e) {
            logger.error("fail to Get host ", e);
            throw new ProviderException("error in get host!", e);
        }
        
        return host;
    }
    
    /**
     * All three inputs must be non-empty, else null is returned without connecting. Values are
     * trimmed, so " srv1 " connects as "srv1", and the credentials are filed under whatever
     * agentInfo.getIP() gives once the host name is set.
     */
    private Host getHostOSByConnect(String hostName, String userName, String password) {
		if(ProviderUtil.isEmptyString(hostName) 
				|| ProviderUtil.isEmptyString(userName)
				|| ProviderUtil.isEmptyString(password)){
			return null;
		}
		
    	String protocol = "usb.filesystem";
    	IClientAgentInfo agentInfo = ClientAgentInfoFactory.newClientAgentInfo();
    	agentInfo.setHostName(hostName.trim());
    	agentInfo.addCredentials(agentInfo.getIP(), userName.trim(), password.trim());
    	
    	Host host = null; 
    	try {
            // The agent is obtained for the "usb.filesystem" protocol, and connect() returns a
            // platform code that is mapped to an OS and then to a HostPlatform.
            IClientAgent clientAgent = ClientAgentFactory.getInstance().getClientAgent(protocol, agentInfo);
            int platform = clientAgent.connect();
            
            HostPlatform agentOSType = OS.convertToOSPlatform((OS)OS.getOSHome().valueOf(platform));
            
            // A null platform or the Integer.MIN_VALUE code counts as unknown, leaving host null;
            // name and address come from agentInfo, so they hold the trimmed values.
            if(agentOSType != null && agentOSType.getCode() != Integer.MIN_VALUE){
            	host = new Host();
            	host.setOsType(agentOSType);
            	host.setHostName(agentInfo.getHost());
            	host.setIpAddress(agentInfo.getIP());
            }
    	} catch (Exception e) {
    		logger.error("Fail to connect to host: "+hostName, e);
			throw new ProviderException("Error when connect to host: "+hostName, e);
		}

    	
    	return host;
    }

    /**
     * A failure while destroying the cached database is only logged, so the base class release
     * still runs afterwards.
     */
    protected void releaseResolverInternalResources() {
        try {
            connection.destructor();
        } catch (Exception e) {

            logger.error("fail to release ASDB_Database", e);
        }
        super.releaseResolverInternalResources();
    }

    /**
     * Validates the inputs, then builds an ASDB_RemoteHost on a new session against the cached
     * database's objectHandler and calls add(). Invalid input throws IllegalArgumentException
     * before any session is opened.
     */
    public void AddHost(String hostName, String ipAddress, HostPlatform agentType) {

        logger.debug("AddHost [hostName:" + hostName + "]," + "[ipAddress:" + ipAddress + "]," + "[agentType:"
                + agentType + "]");

        if (agentType == null || agentType.getCode() == Integer.MIN_VALUE || ProviderUtil.isEmptyString(hostName) || ProviderUtil.isEmptyString(ipAddress)){
            throw new IllegalArgumentException("hostName=" + hostName + ",ipAddress=" + ipAddress + ",agentType=" + agentType);                        
        }

        // The agent type with code 12 is refused, as its message says, because only Windows
        // servers accept it.
        if (agentType.getCode() == 12){
            logger.info("VMS is only support by windows server, and unix server dose not support it");
            throw new IllegalArgumentException (agentType + " is only support by windows server, and unix server dose not support it");
        }
        
    	Integer agentint = new Integer(agentType.getCode());
        if (agentint == null) {
        	logger.info("invalid argument agentType:" + agentType);
            throw new ProviderException("invalid argument agenttype@ " + agentType);
        }

        ASDB_RemoteHost rhost = null;
        try {
            ASDB_Database dbase = connect2DB();
            SessionComm sessComm = getCommSession().openSessionXDR(ASDB_SESSION, getServHost());
            rhost = new ASDB_RemoteHost(sessComm);

            rhost.constructor(dbase.objectHandler);
            // Only the name, address and agent code come from the caller; the OS description,
            // version and hardware type are fixed text and the other numeric fields are zero.
            rhost.set(hostName, ipAddress, new Integer(0), new Integer(0), agentint,
            		"os description", "os version", "hardware type", new Integer(0));                        

            Integer status = rhost.add();

            // A null or non-zero status is logged as an existing entry and does not throw, so
            // adding the same host twice is not an error.
            if (status != null && status.intValue() == 0) {
            	logger.info("Host added to backend successfully.");
            } else {
            	logger.info("Client agent already exists.");
            }

        } catch (Exception e) {
        	logger.error("fail to add host ", e);
            throw new ProviderException("error in add host!", e);
        } finally {
            // Cleanup runs only when the remote-host object was created; its destructor failing is
            // logged and the session is still closed.
            if (rhost != null) {
                try {
                    rhost.destructor();
                } catch (Exception ex) {
                	logger.debug("fail to destructor rhost ", ex);
                }
                getCommSession().closeSessionXDR(ASDB_SESSION);
            }
        }
    }

    public String GetPrimaryServer(String MemberServer) {
        // a Unix backup server has no member servers: it is its own primary
        return MemberServer;
    }
    
    /**
     * Hand-run driver: sets the user, server host and a ClientComm on a fixed port, then calls
     * both lookup paths in turn and discards the results.
     */
    public static void main(String[] args) {
        try {
        	
			HostSocketProvider p = new HostSocketProvider("");
            String serverHostName = "203.0.113.44";
            UserInfo user = new UserInfo("caroot", "<password>");
            int port = 6072;
            p.setUser(user);
            p.setServHost(serverHostName);
            ClientComm clientComm = new ClientComm(serverHostName, port);
            p.setCommSession(clientComm);
            Host h = null;
            h = p.getHostOSInDB("host01.example");
            h = p.getHostOSInDB("testhost.example");
            h = p.getHostOSByConnect(" host02.example", "administrator", "<password>");
            h = p.getHostOSByConnect("testhost.example", "root", "<password>");
            
        } catch (ManagementException ex) {
            ex.printStackTrace();
        }
    }
}
