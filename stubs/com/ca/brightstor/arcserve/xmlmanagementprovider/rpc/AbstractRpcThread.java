// Stand-in for the management server SDK: a poller behind a call-back controller of a Windows (rpc) provider; it
// calls monitor() until the controller has no call-back left, waiting the interval after a call when needSleep()
// says so (else calling again at once), and sends a new call-back what it holds.
package com.ca.brightstor.arcserve.xmlmanagementprovider.rpc;

import com.ca.brightstor.arcserve.management.ICallBack;
import com.ca.brightstor.arcserve.xmlmanagementprovider.CallBackController;

import org.apache.log4j.Logger;

public abstract class AbstractRpcThread implements Runnable
{
    private static final Logger logger = Logger.getLogger(AbstractRpcThread.class);

    private CallBackController controller;

    public abstract void monitor() throws Exception;

    public abstract boolean needSleep();

    public abstract int getInterval();

    public abstract void sendBackCacheData(ICallBack callback) throws Exception;

    public CallBackController getController()
    {
        return controller;
    }

    void setController(CallBackController controller)
    {
        this.controller = controller;
    }

    public void run()
    {
        try
        {
            while (!controller.isEmpty())
            {
                monitor();
                if (needSleep())
                {
                    Thread.sleep(getInterval());
                }
            }
        }
        catch (Exception e)
        {
            logger.error("call-back poller " + controller.getName() + " stopped", e);
        }
    }
}
