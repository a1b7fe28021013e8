// Stand-in for the management server SDK: the management server's entry point, which hands a client the services of a backup server.
package com.ca.brightstor.arcserve.management.server;

import com.ca.brightstor.arcserve.management.EquivInfo;
import com.ca.brightstor.arcserve.management.UserInfo;
import com.ca.brightstor.arcserve.services.ServiceLocator;

import java.rmi.RemoteException;
import java.util.Locale;

public class ManagementServerLocator
{
    private final ServiceLocator services;
    private final String osType;

    public ManagementServerLocator(ServiceLocator services, String osType)
    {
        this.services = services;
        this.osType = osType;
    }

    /** The OS of the backup server this management server fronts. */
    public String getOSType()
    {
        return osType;
    }

    public ServiceLocator requestServiceLocator(String host, String port, UserInfo user, Locale locale)
            throws RemoteException
    {
        return services;
    }

    public ServiceLocator requestServiceLocator(String host, String port, EquivInfo equiv, Locale locale)
            throws RemoteException
    {
        return services;
    }
}
