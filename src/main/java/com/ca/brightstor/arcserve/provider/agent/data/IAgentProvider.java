package com.ca.brightstor.arcserve.provider.agent.data;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.brightstor.arcserve.provider.exception.ProviderException;

import java.util.Iterator;

public interface IAgentProvider {
	
    /**
     * db Login
     * @param hostName
     * @param userName
     * @param password
     * @param vsbHost
     * @param applicationMode
     * @param retainPassword
     * @throws ProviderException
     */
	public void connect(String hostName, String userName,
			String password, String vsbHost,
			String applicationMode, String retainPassword)throws ProviderException;
	
    /**
     * close db
     * @throws ProviderException
     */
	public void disconnect() throws ProviderException;
	
    /**
     * get server DB current folder information
     * @param wnd
     * @param attrbtArgs
     * @param servID
     * @param visibleSQLTypes
     * @param path
     * @param queryPath
     * @param option
     * @return
     * @throws ProviderException
     */
	public DataTable GetSQLFileList(String wnd,
			String attrbtArgs, String servID,
			String visibleSQLTypes, String path, String queryPath,
			String option)throws ProviderException;
	
	public DataTable GetAgentTypeList(String hostName,
			String userName,
			String password)throws ProviderException;
	
    public boolean isLoginNeeded() 
    throws ProviderException;
	
	public Iterator browse(String url) 
    throws ProviderException;
}
