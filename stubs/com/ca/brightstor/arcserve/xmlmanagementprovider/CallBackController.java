// Stand-in for the management server SDK: fans one source of results out to the clients' call-backs that share it.
package com.ca.brightstor.arcserve.xmlmanagementprovider;

import com.ca.brightstor.arcserve.management.ICallBack;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CallBackController implements ICallBack
{
    private final String name;
    private final List callbacks = new ArrayList();
    private final List listeners = new ArrayList();

    public CallBackController(String name, ICallBack callback)
    {
        this.name = name;
        addCallback(callback);
    }

    public String getName()
    {
        return name;
    }

    public synchronized void addCallback(ICallBack callback)
    {
        if (callback != null && !callbacks.contains(callback))
        {
            callbacks.add(callback);
        }
    }

    public synchronized boolean isEmpty()
    {
        return callbacks.isEmpty();
    }

    public synchronized void addCallBackControllerListener(CallBackControllerListener listener)
    {
        listeners.add(listener);
    }

    /** Removes a call-back; the last one gone stops the controller and tells its listeners. */
    public void removeCallback(ICallBack callback)
    {
        List toTell;
        synchronized (this)
        {
            if (!callbacks.remove(callback) || !callbacks.isEmpty())
            {
                return;
            }
            toTell = new ArrayList(listeners);
        }
        stop();
        for (Iterator it = toTell.iterator(); it.hasNext();)
        {
            ((CallBackControllerListener) it.next()).controllerEmpty(this);
        }
    }

    /** Ends the source of results; a controller with nothing behind it has nothing to end. */
    protected void stop()
    {
    }

    public Object invoke(String header, Object data) throws RemoteException
    {
        Object[] targets;
        synchronized (this)
        {
            targets = callbacks.toArray();
        }
        Object ret = null;
        for (int i = 0; i < targets.length; i++)
        {
            ret = ((ICallBack) targets[i]).invoke(header, data);
        }
        return ret;
    }
}
