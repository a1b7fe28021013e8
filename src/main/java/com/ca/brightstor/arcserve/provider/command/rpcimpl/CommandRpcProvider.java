/*
 * Answers queries over RPC and exposes a single entity, ClientService, but returns null for any
 * query. Its real work is Submit, which sends a command string to a backup or restore handler
 * according to its prefix. Each handler gets a fresh context that points back to this provider,
 * sets the OS to "win" and carries the client locale. Two private helpers build a registry
 * connection, SSL or plain depending on Configuration, and obtain a service locator from it. They
 * then ask a host provider MBean for the primary server of a member host. Failures in either
 * helper are rethrown as ProviderException.
 */
package com.ca.brightstor.arcserve.provider.command.rpcimpl;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.BrightStor.SQL.Parser.SelectStatement;
import com.ca.brightstor.arcserve.management.EquivInfo;
import com.ca.brightstor.arcserve.management.exception.ProviderException;
import com.ca.brightstor.arcserve.management.server.CARegistry;
import com.ca.brightstor.arcserve.management.server.ManagementServerLocator;
import com.ca.brightstor.arcserve.management.ssl.Configuration;
import com.ca.brightstor.arcserve.management.ssl.ManagementServerSSLClientSocketFactory;
import com.ca.brightstor.arcserve.provider.command.backup.BackupHandler;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.data.ClientService;
import com.ca.brightstor.arcserve.provider.command.restore.RestoreHandler;
import com.ca.brightstor.arcserve.services.ObjectName;
import com.ca.brightstor.arcserve.services.ServiceLocator;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;
import com.ca.brightstor.arcserve.xmlmanagementprovider.rpc.RpcAbstractQueryResolver;

import java.util.Map;

import org.apache.log4j.Logger;

public class CommandRpcProvider extends RpcAbstractQueryResolver {

	/**
	 * Prefixes are matched against the start of the command in Submit, case-sensitively, so
	 * "CA_BACKUP ..." matches neither.
	 */
	private static final String COMMAND_CA_RESTORE = "ca_restore";

	public static final String COMMAND_CA_BACKUP = "ca_backup";

	public static final String COMMAND_CA_AUTH = "ca_auth";

	private static Logger logger = Logger
			.getLogger(CommandRpcProvider.class);

	/**
	 * The argument is accepted but neither stored nor passed to the superclass.
	 */
	public CommandRpcProvider(String arg) {
		super();
	}

	/**
	 * Every double quote is stripped before a case-insensitive match, so "\"clientservice\"" maps
	 * to "ClientService". Any other source yields null, and a null source throws
	 * NullPointerException.
	 */
	public String mapSourceToEntity(String source) {
		String src = source.replaceAll("\"", "");
		if (src.equalsIgnoreCase("ClientService"))
			return "ClientService";
		return null;
	}

	/**
	 * No query is served by this provider; both overloads return null instead of a result.
	 */
	public SQLResult query(SelectStatement stm) {
		return null;
	}

	public SQLResult query(SelectStatement stm, String timestamp) {
		return null;
	}

	@Override
	public Class getAttributeResolverClass(String entityName) {
		if (entityName.equalsIgnoreCase("ClientService"))
			return ClientService.class;
		
		return null;
	}

	public boolean isSetFiltered() {
		return false;
	}

	public boolean isSetSorted() {
		return false;
	}

	public void dispose() {
	}
	
	private ServiceLocator doSSLRegistry(String hostName, EquivInfo equiv) {
		int port = 0;
		CARegistry caRegistry = null;
		
		// When SSL is required, the SSL port is paired with an SSL socket factory; otherwise the
		// plain port is used with a null factory.
		if (Configuration.isNeedSSL()) {
			port = Configuration.getSSLPort();
			caRegistry = new CARegistry(hostName, port,
					new ManagementServerSSLClientSocketFactory());
		} else {
			port = Configuration.getNonSSLPort();
			caRegistry = new CARegistry(hostName, port, null);
		}

		ManagementServerLocator managementService = null;
		ServiceLocator service = null;
		
		// Any failure in the lookup or the locator request is logged at debug level and rewrapped,
		// keeping only its message and cause.
		try {
			managementService = (ManagementServerLocator) caRegistry
					.lookup("ManagementServerLocator");
			service = managementService.requestServiceLocator(hostName, "6072", equiv, getClientLocale());
		} catch (Exception e) {
			logger.debug("fail to initialize services", e);
			throw new ProviderException(e.getMessage(), e.getCause());
		}

		return service;
	}
	
	private String findPrimaryServer(ServiceLocator service, String hostName) {
		
		String primaryServer = null;
		IXMLManagementProvider provider = null;
		SQLResult result = null;
		
		try {
			ObjectName o = new ObjectName("BrightStor:service=XMLHostProviderBean");
			provider = (IXMLManagementProvider) service.requestServiceMBean(o);
		} catch (Exception e) {
			logger.error("Failed to request provider", e);
			throw new ProviderException(e.getMessage(), e.getCause());
		}
		// hostName is placed between double quotes exactly as given; for "srv1" the text is
		// execute "GetPrimaryServer" MemberServer="srv1".
		String sql = "execute \"GetPrimaryServer\" MemberServer=\"" + hostName + "\" ";
    	try {
			result = provider.queryDT(sql);
			// An error carried inside the result is thrown so that the catch below wraps it into
			// ProviderException, just like any exception from queryDT.
			if (result.getError() != null) {
				throw result.getError();
			}
			// The value is cast to String and returned as is, so it may be null.
			primaryServer = (String) result.getValue();
		} catch (Throwable e) {
			throw new ProviderException(e);
		} 
		
		return primaryServer;
	}

	/**
	 * Only commands that start with the backup or restore prefix run a handler, and backup is
	 * checked first. Any other command returns 0 without doing work, and a null command throws
	 * NullPointerException.
	 */
	public Integer Submit(String command) throws ProviderException {

		int ret = 0;
		
		// backup
		if (command.startsWith(COMMAND_CA_BACKUP)) {
			BackupHandler backup = new BackupHandler();
			
			// Each call builds a new context, so no state is shared between submissions; the
			// handler reaches this provider and its locale through it.
			HandlerContext context = new HandlerContext();
			context.setCommandProvider(this);
			context.setARCserveOS("win");
			context.setLocale(this.getClientLocale());

			backup.setHandlerContext(context);
			
			ret = backup.execute(command);
		// restore
		} else if (command.startsWith(COMMAND_CA_RESTORE)) {
			RestoreHandler restore = new RestoreHandler();
			
			HandlerContext context = new HandlerContext();
			context.setCommandProvider(this);
			context.setARCserveOS("win");
			context.setLocale(this.getClientLocale());

			restore.setHandlerContext(context);
			
			ret = restore.execute(command);
		}
		
		// Wraps the handler's int result, or 0 when no handler ran.
		return new Integer(ret);
	}

	/**
	 * Returns null rather than an empty map, so no callback controllers are supplied.
	 */
	protected Map getCallBackControllerMap() {
		return null;
	}

}
