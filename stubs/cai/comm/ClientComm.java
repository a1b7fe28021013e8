// Stand-in for the Unix backup server's client library (cai.comm): a client's connection to the backup server.
// In-process: every connection reaches the one backend model (cai.model.Backend), whatever host and port it names.
// Notifications the server broadcasts are delivered to the registered call-backs when a client closes a session.
package cai.comm;

import cai.model.Backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientComm
{
    private final Map<String, SessionComm> sessions = new HashMap<String, SessionComm>();
    private boolean connected = true;

    public ClientComm(String host, int port)
    {
    }

    /** The open session of that service, opened now if need be; null once the connection is closed. */
    public synchronized SessionComm openSessionXDR(String name, String host)
    {
        if (!connected)
        {
            return null;
        }
        SessionComm session = sessions.get(name);
        if (session == null)
        {
            session = new SessionComm();
            sessions.put(name, session);
        }
        return session;
    }

    public void closeSessionXDR(String name)
    {
        SessionComm session;
        synchronized (this)
        {
            session = sessions.remove(name);
        }
        if (session != null)
        {
            session.close();
        }
        Backend.get().deliver();
    }

    public synchronized boolean isConnected()
    {
        return connected;
    }

    /** Closes every session, which drops the call-backs registered through them. */
    public void close()
    {
        List<SessionComm> open;
        synchronized (this)
        {
            connected = false;
            open = new ArrayList<SessionComm>(sessions.values());
            sessions.clear();
        }
        for (SessionComm session : open)
        {
            session.close();
        }
        Backend.get().deliver();
    }
}
