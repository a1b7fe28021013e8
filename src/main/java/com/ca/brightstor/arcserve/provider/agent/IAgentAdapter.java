package com.ca.brightstor.arcserve.provider.agent;

import com.ca.brightstor.arcserve.provider.exception.ProviderException;

import java.util.Iterator;
import java.util.Map;

/** 
 * agent adapter interface
 */
public interface IAgentAdapter {

    /**
     * Browse a folder on the server.
     * 
     * @param url
     *            the url of the root folder.
     * @return
     * @throws ProviderException
     */
    public Iterator browse(String url) throws ProviderException;

    /**
     * Check whether a backup agent is still on line or not.
     * 
     * @return
     * @throws ProviderException
     */
    public boolean isLoginNeeded() throws ProviderException;

    /**
     * Log on to a backup agent with credentials embedded in the parameters.
     * 
     * @param params
     * @throws ProviderException
     */
    public void connect(Map params) throws ProviderException;

    /**
     * Log out a backup agent.
     * 
     * @throws ProviderException
     */
    public void disconnect() throws ProviderException;
    
    /**
     * Send configuration parameters to a backup agent.
     * 
     * @param options
     * @throws ProviderException
     */
    public void configure(Map options) throws ProviderException;
}
