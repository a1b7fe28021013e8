// Stand-in for the management server SDK: a client's call-back, to which a provider hands results and requests.
package com.ca.brightstor.arcserve.management;

import java.rmi.RemoteException;

public interface ICallBack
{
    Object invoke(String header, Object data) throws RemoteException;
}
