// Stand-in for the management server SDK: the base of the query resolvers of a Unix backup server, reached through
// the server's client library (cai.comm): the resolver's own connection, and new ones for call-backs.
package com.ca.brightstor.arcserve.xmlmanagementprovider.socket;

import cai.comm.ClientComm;

import com.ca.brightstor.arcserve.xmlmanagementprovider.AbstractQueryResolver;

public abstract class SocketAbstractQueryResolver extends AbstractQueryResolver
{
    private ClientComm commSession;

    /** The resolver's connection to its backup server, opened on first use. */
    public synchronized ClientComm getCommSession()
    {
        if (commSession == null)
        {
            commSession = new ClientComm(getServHost(), getServPort());
        }
        return commSession;
    }

    public synchronized void setCommSession(ClientComm commSession)
    {
        this.commSession = commSession;
    }

    /** A new connection, of its own, as call-backs are given. */
    public ClientComm getCommSession(String host, int port)
    {
        return new ClientComm(host, port);
    }

    public String getUserName()
    {
        return getUser().getName();
    }

    /** Closes the resolver's connection. */
    protected synchronized void releaseResolverInternalResources()
    {
        if (commSession != null)
        {
            commSession.close();
            commSession = null;
        }
    }
}
