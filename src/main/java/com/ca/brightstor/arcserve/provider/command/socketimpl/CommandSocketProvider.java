/*
 * Runs the same command routing as the RPC command provider but over the socket-based resolver. It
 * exposes only the ClientService entity and returns null for queries. Submit sends backup and
 * restore commands to their handlers, and the only difference from the RPC version is that each
 * context sets the OS to "unix". The private registry helpers are not present here.
 */
package com.ca.brightstor.arcserve.provider.command.socketimpl;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.BrightStor.SQL.Parser.SelectStatement;
import com.ca.brightstor.arcserve.management.exception.ProviderException;
import com.ca.brightstor.arcserve.provider.command.backup.BackupHandler;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.data.ClientService;
import com.ca.brightstor.arcserve.provider.command.restore.RestoreHandler;
import com.ca.brightstor.arcserve.xmlmanagementprovider.socket.SocketAbstractQueryResolver;

import java.util.Map;

public class CommandSocketProvider extends SocketAbstractQueryResolver {

	/**
	 * Prefixes are matched case-sensitively against the start of the command in Submit.
	 */
	private static final String COMMAND_CA_RESTORE = "ca_restore";

	public static final String COMMAND_CA_BACKUP = "ca_backup";

	public static final String COMMAND_CA_AUTH = "ca_auth";

	/**
	 * The argument is ignored.
	 */
	public CommandSocketProvider(String arg) {
		super();
	}

	/**
	 * Double quotes are removed first, so "\"ClientService\"" and "clientservice" both map to
	 * "ClientService"; anything else gives null.
	 */
	public String mapSourceToEntity(String source) {
		String src = source.replaceAll("\"", "");
		if (src.equalsIgnoreCase("ClientService"))
			return "ClientService";
		return null;
	}

	/**
	 * Both query overloads return null; this provider serves no query results.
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
	
	/**
	 * A command that starts with neither prefix runs nothing and returns 0.
	 */
	public Integer Submit(String command) throws ProviderException {

		int ret = 0;
		
		// backup
		if (command.startsWith(COMMAND_CA_BACKUP)) {
			BackupHandler backup = new BackupHandler();
			
			// The context links the handler back to this provider and fixes the OS to "unix".
			HandlerContext context = new HandlerContext();
			context.setCommandProvider(this);
			context.setARCserveOS("unix");
			context.setLocale(this.getClientLocale());

			backup.setHandlerContext(context);
			
			ret = backup.execute(command);
		// restore
		} else if (command.startsWith(COMMAND_CA_RESTORE)) {
			RestoreHandler restore = new RestoreHandler();
			
			HandlerContext context = new HandlerContext();
			context.setCommandProvider(this);
			context.setARCserveOS("unix");
			context.setLocale(this.getClientLocale());

			restore.setHandlerContext(context);
			
			ret = restore.execute(command);
		}
		
		return new Integer(ret);
	}

	protected Map getCallBackControllerMap() {
		return null;
	}

}
