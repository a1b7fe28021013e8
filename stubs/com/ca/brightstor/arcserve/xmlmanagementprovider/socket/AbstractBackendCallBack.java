// Stand-in for the management server SDK: the base of the call-backs that a Unix backup server calls: each call
// is handed to runImpl; a call that fails is logged, and the server goes on.
package com.ca.brightstor.arcserve.xmlmanagementprovider.socket;

import cai.comm.CallBack;

import org.apache.log4j.Logger;

public abstract class AbstractBackendCallBack implements CallBack
{
    private static final Logger logger = Logger.getLogger(AbstractBackendCallBack.class);

    protected abstract void runImpl(String header, Object data);

    public void run(String header, Object data)
    {
        try
        {
            runImpl(header, data);
        }
        catch (RuntimeException e)
        {
            logger.error("call-back " + header + " failed", e);
        }
    }
}
