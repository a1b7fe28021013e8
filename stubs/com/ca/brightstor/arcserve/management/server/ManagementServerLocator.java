// Stand-in for the management server SDK: the management server's entry point, which hands a client the services of a backup server.
package com.ca.brightstor.arcserve.management.server;

import com.ca.brightstor.arcserve.management.EquivInfo;
import com.ca.brightstor.arcserve.management.UserInfo;
import com.ca.brightstor.arcserve.services.ServiceLocator;

import java.net.InetAddress;
import java.net.UnknownHostException;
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
        return services(host);
    }

    public ServiceLocator requestServiceLocator(String host, String port, EquivInfo equiv, Locale locale)
            throws RemoteException
    {
        return services(host);
    }

    /** The services of the one backup server known (-Dbackup_server) when the host names it; no other is reached. */
    private ServiceLocator services(String host) throws RemoteException
    {
        String server = System.getProperty("backup_server", "localhost");
        try
        {
            if (host.equalsIgnoreCase(server) || address(host).equals(address(server)))
            {
                return services;
            }
        }
        catch (UnknownHostException e)
        {
            // a name that nothing answers to
        }
        throw new java.rmi.UnknownHostException("Unknown host: " + host);
    }

    /** A host's address; this machine's for a loopback name. */
    private static InetAddress address(String host) throws UnknownHostException
    {
        InetAddress address = InetAddress.getByName(host);
        return address.isLoopbackAddress() ? InetAddress.getLocalHost() : address;
    }
}
