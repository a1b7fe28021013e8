// Stand-in for the management server SDK: the base of the Windows (rpc) providers; shares one poller per
// controller key between the clients' call-backs.
package com.ca.brightstor.arcserve.xmlmanagementprovider.rpc;

import com.ca.brightstor.arcserve.management.ICallBack;
import com.ca.brightstor.arcserve.management.exception.ProviderException;
import com.ca.brightstor.arcserve.xmlmanagementprovider.AbstractQueryResolver;
import com.ca.brightstor.arcserve.xmlmanagementprovider.CallBackController;

import java.util.HashMap;
import java.util.Map;

public abstract class RpcAbstractQueryResolver extends AbstractQueryResolver
{
    private static final Map pollers = new HashMap();

    protected void registerRpcCallBack(String key, Map controllers, AbstractRpcThread poller)
    {
        ICallBack callback = getCallBack();
        CallBackController controller;
        synchronized (controllers)
        {
            controller = (CallBackController) controllers.get(key);
            if (controller != null && !controller.isEmpty())
            {
                controller.addCallback(callback);
                addCallBack(controller, callback);
                try
                {
                    ((AbstractRpcThread) pollers.get(controller)).sendBackCacheData(callback);
                }
                catch (Exception e)
                {
                    throw new ProviderException(e);
                }
                return;
            }
            controller = new CallBackController(key, callback);
            controllers.put(key, controller);
            pollers.put(controller, poller);
        }
        controller.addCallBackControllerListener(this);
        addCallBack(controller, callback);
        poller.setController(controller);
        new Thread(poller, key).start();
    }
}
