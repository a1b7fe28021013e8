/*
 * Maps agent instance names to agent types, and agent types to implementing class names, then
 * builds an IAgentAdapter by reflection. getAgentClass takes the part of the instance name before
 * the first "@" and looks up its type in AGENTS_TYPE. It then finds the class name in
 * AGENTS_CLASS_TYPE and calls that class's constructor taking a single DSAAgentContext, built from
 * the caller's host, platform, instance, credentials and metadata. Both maps are static and filled
 * once when the class loads.
 */
package com.ca.brightstor.arcserve.provider.agent.rpcImpl;

import com.ca.brightstor.arcserve.management.xml.XMLProviderMetaData;
import com.ca.brightstor.arcserve.provider.agent.AgentUtil;
import com.ca.brightstor.arcserve.provider.agent.IAgentAdapter;
import com.ca.brightstor.arcserve.provider.common.code.GC_AgentType;
import com.ca.brightstor.arcserve.provider.common.code.GC_HostPlatform;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Utility class for Agent creation
 *
 */
public class DSAAgentUtil extends AgentUtil {
    /**
     * Carries the connection details and task metadata an agent is built with; the agents here
     * read the metadata from it when building result tables.
     */
    public static class DSAAgentContext {
        public DSAAgentContext(String hostname, GC_HostPlatform platform, String instance, 
                               String hostusername, String hostpassword, XMLProviderMetaData metadata) {
            this.hostname = hostname;
            this.platform = platform;
            this.instance = instance;
            this.hostpassword = hostpassword;
            this.hostusername = hostusername;
            this.metadata = metadata;
        }
        public String getHostname() {
            return hostname;
        }
        
        public void setHostname(String hostname) {
            this.hostname = hostname;
        }
        
        public String getHostpassword() {
            return hostpassword;
        }
        
        public void setHostpassword(String hostpassword) {
            this.hostpassword = hostpassword;
        }
        
        public String getHostusername() {
            return hostusername;
        }
        
        public void setHostusername(String hostusername) {
            this.hostusername = hostusername;
        }
        
        public GC_HostPlatform getPlatform() {
            return platform;
        }
        
        public void setPlatform(GC_HostPlatform platform) {
            this.platform = platform;
        }
        
        public String getInstance() {
            return instance;
        }
        
        public void setInstance(String instance) {
            this.instance = instance;
        }
        
        private String hostname;
        private GC_HostPlatform platform;
        private String instance;
        private String hostusername;
        private String hostpassword;
        private XMLProviderMetaData metadata;
        
        public XMLProviderMetaData getMetadata() {
            return metadata;
        }
        
        public void setMetadata(XMLProviderMetaData metadata) {
            this.metadata = metadata;
        }
    }
    
    /**
     * Instance names are split on this character, so only the text before the first "@" names the
     * agent.
     */
    private static final String SEPERATORS = "@";
    /**
     * Maps agent name prefixes such as "dbasql" to a GC_AgentType; FILESYSTEM has no entry here
     * and is reached only through a null instance name.
     */
    private static Map AGENTS_TYPE = new HashMap();
    /**
     * Maps each GC_AgentType to the fully qualified class name that getAgentClass instantiates.
     */
    private static Map AGENTS_CLASS_TYPE = new HashMap();
    
    
    static {
        AGENTS_CLASS_TYPE.put(GC_AgentType.FILESYSTEM, "com.ca.brightstor.arcserve.provider.agent.rpcImpl.FileSystemAgentAdapter");
        // "dasagent" maps to UNKNOWN, which in turn maps to the generic DSAAgentAdapter class.
        AGENTS_TYPE.put("dasagent", GC_AgentType.UNKNOWN);
        AGENTS_CLASS_TYPE.put(GC_AgentType.UNKNOWN, "com.ca.brightstor.arcserve.provider.agent.DSAAgentAdapter");
        AGENTS_TYPE.put("dbaifmx", GC_AgentType.INFORMIX);
        AGENTS_CLASS_TYPE.put(GC_AgentType.INFORMIX, "com.ca.brightstor.arcserve.provider.agent.dsa.DSAInformixAgent");
        AGENTS_TYPE.put("dbaoping", GC_AgentType.INGRES);
        AGENTS_CLASS_TYPE.put(GC_AgentType.INGRES, "com.ca.brightstor.arcserve.provider.agent.dsa.DSAIngresAgent");
        AGENTS_TYPE.put("dbasyb", GC_AgentType.SYBASE);
        AGENTS_CLASS_TYPE.put(GC_AgentType.SYBASE, "com.ca.brightstor.arcserve.provider.agent.dsa.DSASybaseAgent");
        AGENTS_TYPE.put("dbanotes", GC_AgentType.DOMINO);
        AGENTS_CLASS_TYPE.put(GC_AgentType.DOMINO, "com.ca.brightstor.arcserve.provider.agent.dsa.DSADominoAgent");
        AGENTS_TYPE.put("dbasql", GC_AgentType.MSSQL);
        AGENTS_CLASS_TYPE.put(GC_AgentType.MSSQL, "com.ca.brightstor.arcserve.provider.agent.dsa.DSASQLServerAgent");
        AGENTS_TYPE.put("dbaora7", GC_AgentType.ORACLE);
        AGENTS_CLASS_TYPE.put(GC_AgentType.ORACLE, "com.ca.brightstor.arcserve.provider.agent.dsa.DSAOracleAgent");        
    }
    
    
    /**
     * Gets agent class path
     *
     * @param agentType The agent type
     * @return The agent class path
     */
    public static String getClassName(GC_AgentType agentType) {
        // Returns null for a type with no registered class.
        return (String)AGENTS_CLASS_TYPE.get(agentType);
    }
    
    /**
     * Gets agent type
     *
     * @param agentInstanceName The agent instance name
     * @return GC_AgentType
     */
    public static final GC_AgentType getAgentType(String agentInstanceName) {
        // A null name selects the file system agent.
        if (agentInstanceName == null) {
            return GC_AgentType.FILESYSTEM;
        }
        
        // For "dbasql@SERVER1" the first token is "dbasql", giving MSSQL. An empty name, or one
        // made only of "@", has no token, so nextToken throws NoSuchElementException. A prefix not
        // in the map gives null.
        StringTokenizer tokens = new StringTokenizer(agentInstanceName, SEPERATORS, false);
        String agentName = tokens.nextToken();
        
        return (GC_AgentType)AGENTS_TYPE.get(agentName);
    }
    
    /**
     * Gets com.ca.brightstor.arcserve.provider.agent.IAgentAdapter instance.
     *
     * @param hostname The host name
     * @param platform The platform
     * @param instance the instance name
     * @param hostusername the host username
     * @param hostpassword the host password
     * @param metadata the task metadata
     * @return com.ca.brightstor.arcserve.provider.agent.IAgentAdapter associated instance
     */
    public static final IAgentAdapter getAgentClass(String hostname, GC_HostPlatform platform,
                                                    String instance, String hostusername,
                                                    String hostpassword, XMLProviderMetaData metadata) {
        // A null instance selects the FileSystemAgentAdapter class. An unknown prefix gives a null
        // type and then a null class name, which Class.forName rejects with a NullPointerException
        // not caught below.
        String className = (String)AGENTS_CLASS_TYPE.get(getAgentType(instance));
        try {
            Class clazz = Class.forName(className);
            
            // The target class must declare a public constructor with exactly one DSAAgentContext
            // parameter, as the DSA agents in this package do.
            Constructor constructor = clazz.getConstructor(new Class[]{DSAAgentContext.class});
            IAgentAdapter agent =     (IAgentAdapter)constructor.newInstance(new Object[]{new DSAAgentContext(hostname, platform,
                                                                                instance, hostusername,
                                                                                hostpassword, metadata)});
            
            // Reflection failures are printed and the method falls through to return null, so
            // callers must check the result for null.
            return agent;
        } catch(ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch(NoSuchMethodException ex) {
            ex.printStackTrace();
        } catch(IllegalAccessException ex) {
            ex.printStackTrace();
        } catch(InstantiationException ex) {
            ex.printStackTrace();
        }
        catch(InvocationTargetException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
