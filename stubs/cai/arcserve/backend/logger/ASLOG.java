// Stand-in for the Unix backup server's client library (cai.arcserve.backend.logger): a logged-on connection to
// the backup server's log service.
package cai.arcserve.backend.logger;

import cai.comm.SessionComm;
import cai.lang.SString;
import cai.model.Backend;

public class ASLOG
{
    private static final int OK = 0;
    private static final int NO_PERMISSION = 4;

    private Integer connection;

    public ASLOG(SessionComm sessionComm)
    {
    }

    public void constructor(String host, String user, SString password) throws Exception
    {
        if (Backend.get().login(user, String.valueOf(password)))
        {
            connection = Backend.get().newHandle();
        }
    }

    public Integer getConnected() throws Exception
    {
        return Integer.valueOf(connection == null ? NO_PERMISSION : OK);
    }

    public Integer getLogConn() throws Exception
    {
        return connection;
    }
}
