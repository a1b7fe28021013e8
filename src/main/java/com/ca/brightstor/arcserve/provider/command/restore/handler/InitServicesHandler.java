/*
 * Connects a restore command to the backup services by resolving the proxy and backup server host
 * names and opening a registry on the proxy. It then looks up the management server locator there
 * and asks it for a service locator for the backup server. Both locators are stored in the handler
 * context for later handlers, and any failure is rethrown as a ProcessException with the
 * connection-failed message.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.management.EquivInfo;
import com.ca.brightstor.arcserve.management.UserInfo;
import com.ca.brightstor.arcserve.management.server.CARegistry;
import com.ca.brightstor.arcserve.management.server.ManagementServerLocator;
import com.ca.brightstor.arcserve.management.ssl.Configuration;
import com.ca.brightstor.arcserve.management.ssl.ManagementServerSSLClientSocketFactory;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.RestoreOptions;
import com.ca.brightstor.arcserve.provider.common.CommonUtil;
import com.ca.brightstor.arcserve.services.ServiceLocator;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;

import org.apache.log4j.Logger;

public class InitServicesHandler extends CLIHandler {
	/**
	 * Fixed backup server port, passed as text to requestServiceLocator rather than the registry
	 * port from Configuration.
	 */
	private static final String BAB_SERVER_PORT = "6072";
	private static Logger log = Logger.getLogger(InitServicesHandler.class);

	public ProcessForward execute(JSObject jsElement, Object vo) {
		ProcessForward forward = new ProcessForward();
		forward.setAction(1);

		RestoreOptions options = (RestoreOptions) vo;
		UserInfo user = getHandlerContext().getUserInfo();
		EquivInfo equiv = getHandlerContext().getEquivInfo();

		try {
			String proxy = CommonUtil.getHostName(options.getProxy());
			String arcHost = CommonUtil.getHostName(options.getArcHost());
			// The resolved name is written back so later users of these options see it instead of
			// the raw input.
			options.setArcHost(arcHost);

			ManagementServerLocator managementService = null;
			int port = 0;
			CARegistry caRegistry = null;
			// The SSL setting picks both the port and the socket factory; the plain registry gets
			// a null factory.
			if (Configuration.isNeedSSL()) {
				port = Configuration.getSSLPort();
				caRegistry = new CARegistry(proxy, port,
						new ManagementServerSSLClientSocketFactory());
			} else {
				port = Configuration.getNonSSLPort();
				caRegistry = new CARegistry(proxy, port, null);
			}
			managementService = caRegistry
					.lookup("ManagementServerLocator");

			// The locator is stored before the service request, so it stays in the context even if
			// that request fails.
			getHandlerContext().setManagementServerLocator(managementService);

			options.setOwner(user.getName());

			ServiceLocator service = null;
			// Equivalence info takes priority when the context has it; otherwise the user's own
			// credentials are sent.
			if (equiv == null) {
				service = managementService.requestServiceLocator(arcHost,
						BAB_SERVER_PORT, user, getHandlerContext()
								.getCommandProvider().getClientLocale());
			} else {
				service = managementService.requestServiceLocator(arcHost,
						BAB_SERVER_PORT, equiv, getHandlerContext()
								.getCommandProvider().getClientLocale());
			}
			getHandlerContext().setServiceLocator(service);
		} catch (RemoteException e) {
			log.debug("fail to initialize services", e);
			throw new ProcessException(getHandlerContext().getRestoreMessages().CONN_SERVER_FAILED, e);
		} catch (NotBoundException e) {
			log.debug("fail to initialize services", e);
			throw new ProcessException(getHandlerContext().getRestoreMessages().CONN_SERVER_FAILED, e);
		} catch (Throwable t) {
			log.debug("", t);
			throw new ProcessException(getHandlerContext().getRestoreMessages().CONN_SERVER_FAILED, t);
		}

		return forward;
	}
}
