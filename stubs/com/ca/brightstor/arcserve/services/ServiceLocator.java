// Stand-in for the management server SDK: gives the provider bean registered under a name.
package com.ca.brightstor.arcserve.services;

import java.rmi.AccessException;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

public class ServiceLocator
{
    private final Map beans = new HashMap();

    public void register(ObjectName name, Object bean)
    {
        beans.put(name, bean);
    }

    public Object requestServiceMBean(ObjectName name) throws AccessException, RemoteException
    {
        Object bean = beans.get(name);
        if (bean == null)
        {
            throw new RemoteException("No service bean " + name);
        }
        return bean;
    }
}
