// Stand-in for the client agent library (com.ca.brightstor.arcserve.common): where a client agent runs and the
// credentials to log on to it.
package com.ca.brightstor.arcserve.common;

public interface IClientAgentInfo
{
    void setHostName(String hostName);

    String getHost();

    /** The host's address, null when the host cannot be found. */
    String getIP();

    void addCredentials(String ip, String user, String password);
}
