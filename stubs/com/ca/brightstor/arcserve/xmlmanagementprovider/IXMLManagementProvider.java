// Stand-in for the management server SDK: a provider bean as the server offers it to clients and to other providers.
package com.ca.brightstor.arcserve.xmlmanagementprovider;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.ICallBack;

import java.rmi.RemoteException;

public interface IXMLManagementProvider
{
    SQLResult queryDT(String statement) throws RemoteException;

    SQLResult queryDT(String statement, ICallBack callBack) throws RemoteException;

    void stopCallBack(ICallBack callBack) throws Exception;
}
