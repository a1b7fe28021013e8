/*
 * Base for agents that browse databases through one DSA session, held by `dsaWrapper` and
 * identified by `agentID`. `browse` opens a session on demand with the host account from the
 * context. It then lists database names and asks the agent for each database's raw option buffer,
 * which the subclass's `retrieveAttributes` and `retrieveMisc` turn into tables on a `BrowseNode`.
 * `connect` validates a parameter map with `checkParameters`, drops any open session first, and
 * then records `agentID` and `instanceName`; `isLoggedIn` reads these and `disconnect` clears
 * them. `CreateResultTable` turns a sequence of objects into a `DataTable` shaped by the provider
 * metadata for one entity.
 */
package com.ca.brightstor.arcserve.provider.agent.dsa;

import com.ca.BrightStor.DataModel.DataColumn;
import com.ca.BrightStor.DataModel.DataRow;
import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.SQL.Parser.ParseException;
import com.ca.brightstor.arcserve.dsa.DBObject;
import com.ca.brightstor.arcserve.dsa.DSAConnectResult;
import com.ca.brightstor.arcserve.dsa.DsaWrapper;
import com.ca.brightstor.arcserve.management.exception.ProviderException;
import com.ca.brightstor.arcserve.management.xml.XMLProviderMetaData;
import com.ca.brightstor.arcserve.provider.agent.IAgentAdapter;
import com.ca.brightstor.arcserve.provider.agent.data.BrowseNode;
import com.ca.brightstor.arcserve.provider.agent.rpcImpl.DSAAgentUtil;
import com.ca.brightstor.arcserve.provider.common.code.GC_NodeType;
import com.ca.brightstor.arcserve.xmlmanagementprovider.AttributeGetterList;
import com.ca.brightstor.arcserve.xmlmanagementprovider.AttributeResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class AbstractDSAAgent implements IAgentAdapter {
	protected static final Logger logger = Logger
			.getLogger(AbstractDSAAgent.class.getSimpleName());
	
	/**
	 * One wrapper per agent object; every native call here and in the subclasses goes through it,
	 * passing `agentID` to pick the session.
	 */
	protected final DsaWrapper dsaWrapper = new DsaWrapper();
	
	/**
	 * Zero means no session; set from the connect result and reset to zero by `disconnect`.
	 */
	protected long agentID = 0;
	/**
	 * Set only after a successful connect; a non-null value on its own also counts as logged in
	 * for `isLoggedIn`.
	 */
	protected String instanceName = null;
	
	/**
	 * Supplies host name, instance, host account and metadata; assigned only in the constructor
	 * here and read by `browse`, `connect` helpers and the subclass parsers.
	 */
	protected DSAAgentUtil.DSAAgentContext context = null;
	
	public AbstractDSAAgent(DSAAgentUtil.DSAAgentContext _context) {
		context = _context;
	}
	
	/**
	 * Returns `BrowseNode` objects for the databases of the instance only when `path` holds no
	 * separator; for example `browse("SRV1")` lists databases while `browse("SRV1/db")` still logs
	 * in but returns an empty iterator.
	 */
	public Iterator browse(String path) throws ProviderException {
		logger.debug("Path : " + path);
		
		// Auto-login uses the host account from the context; any failure is replaced by a generic
		// `ProviderException`, so the caller must then call `connect` itself with other
		// credentials.
		if (!isLoggedIn()) {
			Map params = new HashMap();
			
			params.put("hostname", this.context.getHostname());
			params.put("agentname", this.context.getInstance());
			params.put("user", this.context.getHostusername());
			params.put("password", this.context.getHostpassword());
			
			try {
				logger.debug("Try to connect the agent using host account information");
				connect(params);
			} catch (Exception e) {
				logger.debug("Can not connect using host account, stand alone connect operation is needed");
				throw new ProviderException(new RuntimeException("Need to connect the agent first"));
			}
		}
		
		List res = new ArrayList();
		if ((path.indexOf('/') == -1) && (path.indexOf('\\') == -1)) {
			try {
				List dbObjs = new ArrayList();
				logger.debug("Invoke method JNI DSAEnumObjects(TYPE_DB_NAME)");
				// The error code is only logged; `dbObjs` is used as filled whatever the code is.
				int errcode = dsaWrapper.enumAgentObjects(this.agentID,
						"",
						DsaWrapper.TYPE_DB_NAME, dbObjs);
				logger.debug("Returned from method JNI DSAEnumObjects(TYPE_DB_NAME) : " + instanceName + " Result = " + errcode);
				for(Iterator it = dbObjs.iterator(); it.hasNext(); ) {
					String dbname = ((DBObject) it.next()).getName();

					// Blank names from the enumeration are skipped so no empty node is produced.
					if (dbname.trim().equals("")) {
						continue;
					}
					BrowseNode node = new BrowseNode();
					node.setName(dbname);
					node.setDisplayName(dbname);
					node.setNodeType(GC_NodeType.TABLESPACE);
					node.setAgentType(DSAAgentUtil.getAgentType(this.context.getInstance()));
					node.setPath(path);
					
					StringBuffer sb = new StringBuffer();
					logger.debug("Invoke method JNI DSAEnumObjects(TYPE_DB_OPTION)");
					// A second native call per database fills `sb` with that database's option
					// buffer, whose layout each subclass's `retrieveAttributes` parses.
					errcode = dsaWrapper
							.enumAgentObjects(this.agentID, dbname,
									DsaWrapper.TYPE_DB_OPTION, sb);
					logger.debug("Returned from method JNI DSAEnumObjects(TYPE_DB_OPTION) : " + dbname + " Result = " + errcode);

					// Subclass parsers throw unchecked exceptions on a malformed buffer; the catch
					// below wraps them, so one bad database ends the whole browse instead of being
					// skipped.
					DataTable attrs = retrieveAttributes(sb);
					node.setAttributes(attrs);
					
					DataTable misc = retrieveMisc(dbname);
					node.setMisc(misc);
					
					res.add(node);
				}
				logger.debug("Browsing finished successfully");
			} catch (Exception e) {
				logger.error(e);
				throw new ProviderException(e);
			}
		}
		
		return res.iterator();
	}
	
	public abstract DataTable retrieveAttributes(StringBuffer sb);
	
	public abstract DataTable retrieveMisc(String dbname);
	
	/**
	 * Columns are the metadata attributes whose Entity equals `entityName`, in metadata order.
	 * Each object from `itRows` becomes one row, with every column's value looked up by name
	 * through an `AttributeGetterList` built for `entityClassName`. `Class.forName` throws if that
	 * class cannot be loaded.
	 */
	public static final DataTable CreateResultTable(String entityName,
            String entityClassName, XMLProviderMetaData metadata,
            Iterator itRows) throws Exception
    {
        // This fixed OS name decides which primary-key constraints `CreateResultTableSchema`
        // applies.
        String osName = "Windows";
        String[] tblFields = AbstractDSAAgent
                .CreateFullFieldsList(entityName,
                                                                     metadata);

        DataTable resTable = AbstractDSAAgent
                .CreateResultTableSchema(entityName, tblFields,
                                         metadata, osName);
        AttributeGetterList list = AttributeGetterList.Create(entityName,
                                                              metadata
                                                                      .getAttributes(),
                                                              Class.forName(entityClassName));

        while (itRows.hasNext())
        {
            Object queryElement = itRows.next();
            AttributeResolver attResolver = new AttributeResolver(list,
                                                                  queryElement);

            DataRow resRow = resTable.NewRow();
            for (int j = 0; j < tblFields.length; j++)
                resRow.setItem(tblFields[j],
                               attResolver.getValue(tblFields[j]));
            resTable.getRows().Add(resRow);
        }
        resTable.AcceptChanges();

        return resTable;
    }
	
	/**
	 * Collects the Name of every metadata attribute row for the entity; an entity with no
	 * attributes gives an empty array and so a table with no columns.
	 */
	private static final String[] CreateFullFieldsList(String entityName,
            XMLProviderMetaData metadata) throws ParseException
    {
        List fields = new ArrayList();

        String entityCondition = "Entity=\"" + entityName + "\"";
        DataRow[] attributes = metadata.getAttributes().Select(
                                                                                                                entityCondition);
        for (int i = 0; i < attributes.length; ++i)
        {
            fields.add(attributes[i].getItem("Name"));

        }
        return (String[]) fields.toArray(new String[0]);
    }
	
	/**
	 * For each field, copies Type, AllowNull, DefaultValue and auto-increment settings from the
	 * matching metadata row onto a new column, then sets the primary key from the constraint
	 * metadata.
	 */
	private static final DataTable CreateResultTableSchema(String entityName,
            String[] fields, XMLProviderMetaData metadata, String osName ) throws ParseException
    {
        DataTable resTable = new DataTable(entityName);

        String entityCondition = "Entity=\"" + entityName + "\"";
        for (int i = 0; i < fields.length; ++i)
        {
            String entAttCondition = entityCondition + " and Name=\""
                    + fields[i] + "\"";
            // Index 0 relies on the field having come from `CreateFullFieldsList` for the same
            // entity, so at least one matching row exists; if several match, the first wins.
            DataRow attribute = metadata.getAttributes().Select(entAttCondition)[0];
            DataColumn dc = new DataColumn(fields[i], (Class)attribute.getItem("Type"));

            // The unboxing casts need `AutoIncrementSeed` and `AutoIncrementStep` to hold
            // `Integer` values; a null would throw.
            int autoIncSeed = (Integer)attribute.getItem("AutoIncrementSeed");
            int autoIncStep = (Integer)attribute.getItem("AutoIncrementStep");

            dc.setAllowDBNull((Boolean)attribute.getItem("AllowNull"));
            dc.setDefaultValue(attribute.getItem("DefaultValue"));
            // A step of 0 or less leaves the column without auto-increment and the seed is
            // ignored.
            if (autoIncStep > 0)
            {
                dc.setAutoIncrement(true);
                dc.setAutoIncrementSeed(autoIncSeed);
                dc.setAutoIncrementStep(autoIncStep);
            }

            resTable.getColumns().Add(dc);
        }
        String consAttCondition = "Constraints=\"" + entityName + "\""
        + " and Type=\"PrimaryKey\"";

        List l = new ArrayList();
        DataRow[] rows = metadata.getConstraintsAttributes().Select(consAttCondition);
        for (int i = 0; i < rows.length; i++)
        {
            String columnName = (String)rows[i].getItem("Column");
            String osType = (String)rows[i].getItem("OsTypeApplied");
            // A constraint with no OS tag applies everywhere; a tagged one applies only to
            // `osName`, so with "Windows" a row tagged "Windows" is used and one tagged "Linux" is
            // skipped.
            if (osType == null || osType.equals("") || osType.equals(osName))
            {
                DataColumn col = resTable.getColumns().getItem(columnName);
                l.add(col);
            }
        }
        // When no constraint applies, the table is left without a primary key.
        if (l.size() > 0)
        {
            DataColumn[] cols = (DataColumn[]) l.toArray(new DataColumn[0]);
            resTable.setPrimaryKey(cols);
        }
        
        return resTable;
    }

	public boolean isLoginNeeded() throws ProviderException {
		return !isLoggedIn();
	}
	
	/**
	 * Either field marks a session; `connect` sets both and `disconnect` clears both.
	 */
	protected boolean isLoggedIn() {
		return ((this.agentID != 0) || (this.instanceName != null));
	}

	/**
	 * Needs hostname, agentname and user to be non-empty and password to be present, though it may
	 * be empty; `checkParameters` fills the second column of `name_value`, which is then read by
	 * position.
	 */
	public void connect(Map params) throws ProviderException {
		String[][] name_value = {
				{"+hostname", ""},
				{"+agentname", ""},
				{"+user", ""},
				{"*password", ""},
		};
		
		AbstractDSAAgent.checkParameters(params, name_value);
		
		String host = name_value[0][1];
		String instance = name_value[1][1];
		String username = name_value[2][1];
		String password = name_value[3][1];
		
		logger.debug("Connect agent:[Host:" + host +"] [Instance:" + instance + "]");
		logger.debug("Connect agent:[Username:" + username + "]");
		
		// Reconnecting closes the previous session first, so only one agent ID is held at a time.
		if ( isLoggedIn() ) {
			logger.debug("Disconnect first");
			disconnect();
		}
		
		DSAConnectResult result = null;
		try {
			logger.debug("Invoke method JNI DSAConnectAgent");
			result = dsaWrapper.connectAgent(host, instance, username, password);
		} catch (Exception e) {
			logger.error(e);
			throw new ProviderException("Fail to connect agent " + instance + " : " + e.getMessage());
		}

		// A positive error code fails the connect; the agent is asked for a readable message for
		// that code, and the session fields stay unset.
		if (result.getErrorCode() > 0) {
			String msg = dsaWrapper.getErrorMessage(result.getAgentID(), result.getErrorCode());
			logger.error("Connecting agent failed : " + result.getErrorCode());
			logger.error("Error message from agent :" + msg);
			throw new ProviderException("Fail to connect agent : " + msg);
		}
		// State is updated only after success, so a failed connect leaves `isLoggedIn` false.
		this.agentID = result.getAgentID();
		this.instanceName = instance;
		logger.debug("Connected agent : " + result.getAgentID());
	}
	
	/**
	 * Fills target[i][1] from params. A "+" prefix marks a required non-empty
	 * parameter, "*" a required parameter that may be empty, no prefix an optional one.
	 */
	public static void checkParameters(Map params, String[][] target) throws ProviderException {
		// With null or empty `params` or `target`, nothing is filled and nothing is thrown, so
		// every target keeps its initial value. Checks run in array order and stop at the first
		// missing or empty required key. For "+" the value is trimmed only for the test and stored
		// as given: `{"+user", ""}` with user "  " throws, while user " x " stores " x ".
		if (params == null || target == null || params.isEmpty() || 
				target.length == 0) {
			return;
		}
		for (int i = 0; i < target.length; i++) {
			if (target[i][0].startsWith("+")) {
				if (params.containsKey(target[i][0].substring(1))) {
					String value = (String) params.get(target[i][0].substring(1));
					if (value.trim().equals("")) {
						logger.error("Required parameter is empty : " + target[i][0].substring(1));
						throw new ProviderException("Required parameter is empty : " + target[i][0].substring(1));
					}
					target[i][1] = value;
				} else {
					logger.error("Required parameter not specified : " + target[i][0].substring(1));
					throw new ProviderException("Required parameter not specified : " + target[i][0].substring(1));
				}
			} else if (target[i][0].startsWith("*")) {
				if (params.containsKey(target[i][0].substring(1))) {
					String value = (String) params.get(target[i][0].substring(1));
					target[i][1] = value;
				} else {
					logger.error("Required parameter not specified : " + target[i][0].substring(1));
					throw new ProviderException("Required parameter not specified : " + target[i][0].substring(1));
				}
			} else {
				if (params.containsKey(target[i][0])) {
					String value = (String) params.get(target[i][0]);
					target[i][1] = value;
				}
			}
		}
	}
	
	public abstract void configure(Map options) throws ProviderException;

	/**
	 * With no session this does nothing. Otherwise the native error code is only logged, and the
	 * session fields are cleared whatever it returns.
	 */
	public void disconnect() throws ProviderException {
		if ( !isLoggedIn() ) {
			logger.debug("Already disconnected");
			return;
		}
		logger.debug("Disconnecting agent");
		int errcode = dsaWrapper.disconnectAgent(this.agentID);
		this.agentID = 0;
		this.instanceName = null;
		logger.debug("Disconnected from agent : " + instanceName + " Result = " + errcode);
	}

}
