// Stand-in for the management server SDK: a call-back controller fed by a call-back registered with a Unix backup
// server through a connection of its own; when its last client leaves, the connection is closed, which drops the
// call-back from the server.
package com.ca.brightstor.arcserve.xmlmanagementprovider.socket;

import cai.comm.CallBack;
import cai.comm.ClientComm;

import com.ca.brightstor.arcserve.management.ICallBack;
import com.ca.brightstor.arcserve.xmlmanagementprovider.CallBackController;

public class SocketCallBackController extends CallBackController
{
    private final ClientComm clientComm;
    private CallBack backendCallBack;
    private Integer callBackHandler;

    public SocketCallBackController(String key, ICallBack callback, ClientComm clientComm)
    {
        super(key, callback);
        this.clientComm = clientComm;
    }

    public synchronized CallBack getBackendCallBack()
    {
        return backendCallBack;
    }

    public synchronized void setBackendCallBack(CallBack backendCallBack)
    {
        this.backendCallBack = backendCallBack;
    }

    /** The handle the server registered the call-back under. */
    public synchronized void setCallBackHandler(Integer callBackHandler)
    {
        this.callBackHandler = callBackHandler;
    }

    protected void stop()
    {
        clientComm.close();
    }

    public String toString()
    {
        return getName() + " (call-back " + callBackHandler + ")";
    }
}
