// Stand-in for the Unix backup server's client library (cai.arcserve.backend.database): a session of a tape.
package cai.arcserve.backend.database;

import cai.model.Backend;
import cai.model.Node;

public class ASDB_LWSession extends ASDB_LWNextLevel
{
    public Integer _sessNo;
    public String _hostName;
    public String _srcDir;
    public Integer _flags;

    private final Node session;

    ASDB_LWSession(Node session)
    {
        this.session = session;
        _handle = Backend.get().handle(session);
        _sessNo = Integer.valueOf(session.getInt("number"));
        _hostName = session.get("host");
        _srcDir = session.get("root");
        _flags = Integer.valueOf(session.getInt("flags"));
    }

    public ASDB_Session get_ASDB_Session(Integer objectHandler) throws Exception
    {
        ASDB_Database.check(objectHandler);
        return new ASDB_Session(session);
    }
}
