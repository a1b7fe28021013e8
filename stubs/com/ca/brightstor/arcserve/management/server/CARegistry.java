// Stand-in for the management server SDK: the registry a client looks the management server up in; in-process, no network.
package com.ca.brightstor.arcserve.management.server;

import com.ca.brightstor.arcserve.management.ssl.ManagementServerSSLClientSocketFactory;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

public class CARegistry
{
    private static final Map bound = new HashMap();

    public CARegistry(String host, int port, ManagementServerSSLClientSocketFactory socketFactory)
    {
    }

    public static synchronized void bind(String name, ManagementServerLocator locator)
    {
        bound.put(name, locator);
    }

    public ManagementServerLocator lookup(String name) throws RemoteException, NotBoundException
    {
        synchronized (CARegistry.class)
        {
            ManagementServerLocator locator = (ManagementServerLocator) bound.get(name);
            if (locator == null)
            {
                throw new NotBoundException(name);
            }
            return locator;
        }
    }
}
