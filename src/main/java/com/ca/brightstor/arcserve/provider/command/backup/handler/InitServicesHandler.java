/*
 * Connects a backup command to its remote services. It resolves the proxy and backup server host
 * names, then looks up the management server locator in a registry on the proxy node, over SSL or
 * plain sockets as configured. It then asks that locator for a service locator on the backup
 * server, passing the equivalence identity when one exists and the user identity otherwise. Both
 * locators go into the handler context, and the options record the resolved host and owner.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.management.EquivInfo;
import com.ca.brightstor.arcserve.management.UserInfo;
import com.ca.brightstor.arcserve.management.server.CARegistry;
import com.ca.brightstor.arcserve.management.server.ManagementServerLocator;
import com.ca.brightstor.arcserve.management.ssl.Configuration;
import com.ca.brightstor.arcserve.management.ssl.ManagementServerSSLClientSocketFactory;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.common.CommonUtil;
import com.ca.brightstor.arcserve.services.ServiceLocator;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;

import org.apache.log4j.Logger;

public class InitServicesHandler extends CLIHandler {
    private static Logger log = Logger.getLogger(InitServicesHandler.class);


    public ProcessForward execute(JSObject jsElement, Object vo) {
        ProcessForward forward = new ProcessForward();
        // The forward is created before the try, so success always returns it with this action;
        // failures throw instead of returning.
        forward.setAction(1);
        try {
            //using proxy node name to set up connection with engine service
            BackupOptions options = (BackupOptions) vo;
            String proxy = CommonUtil.getHostName(options.getProxy());
            String arcHost = CommonUtil.getHostName(options.getArcHost());
            // Replaces the given backup server host in the options with its resolved form.
            options.setArcHost(arcHost);
            UserInfo user = getHandlerContext().getUserInfo();
            EquivInfo equiv = getHandlerContext().getEquivInfo();
            ManagementServerLocator managementService = null;
            int port = 0;
            CARegistry caRegistry = null;
            // The SSL setting decides both the port and the socket factory; the non-SSL path
            // passes a null factory.
            if (Configuration.isNeedSSL()) {
                port = Configuration.getSSLPort();
                caRegistry = new CARegistry(proxy, port, new ManagementServerSSLClientSocketFactory());
            } else {
                port = Configuration.getNonSSLPort();
                caRegistry = new CARegistry(proxy, port, null);
            }

            managementService = caRegistry.lookup("ManagementServerLocator");
            // This is stored before the service locator request, so it stays in the context even
            // if that request fails.
            getHandlerContext().setManagementServerLocator(managementService);
            ServiceLocator service = null;
            if (equiv == null) {
                service = managementService.requestServiceLocator(arcHost, "6072",
                        user, getHandlerContext().getCommandProvider().getClientLocale());
            } else {
                service = managementService.requestServiceLocator(arcHost, "6072",
                        equiv, getHandlerContext().getCommandProvider().getClientLocale());
            }

            // The owner comes from the context user info even when the equivalence identity was
            // used for the request.
            options.setOwner(getHandlerContext().getUserInfo().getName());
            getHandlerContext().setServiceLocator(service);
        }
        catch (RemoteException e) {
            // Both checked remote exceptions are logged at debug level and rethrown as
            // ProcessException, keeping the message and cause.
            log.debug("fail to initialize services", e);
            throw new ProcessException(e.getMessage(), e);
        }
        catch (NotBoundException e) {
            log.debug("fail to initialize services", e);
            throw new ProcessException(e.getMessage(), e);
        }
        return forward;
    }
}
