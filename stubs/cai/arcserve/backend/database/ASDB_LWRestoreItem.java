// Stand-in for the Unix backup server's client library (cai.arcserve.backend.database): where one backup of an
// object is on tape, for restoring it.
package cai.arcserve.backend.database;

import cai.model.Backend;
import cai.model.Node;

public class ASDB_LWRestoreItem
{
    public String _tapeName;
    public Integer _tapeID;
    public Integer _seqNo;
    public Integer _sessNo;
    /** Seconds: the start of the session. */
    public Integer _ctime;
    public String _fileName;
    public Integer _chunkNo;
    public Integer _offsetNo;
    public Integer _hostType;
    public Integer _objType;
    public Integer _tapeLevel;

    ASDB_LWRestoreItem(Backend.Entry entry)
    {
        Node session = entry.session;
        Node tape = session.parent;
        Node host = Backend.get().host(session.get("host"));
        _tapeName = tape.get("name");
        _tapeID = Integer.valueOf(tape.getInt("id"));
        _seqNo = Integer.valueOf(tape.getInt("seq"));
        _sessNo = Integer.valueOf(session.getInt("number"));
        _ctime = Integer.valueOf(session.getTime("start"));
        _fileName = entry.path;
        _chunkNo = Integer.valueOf(entry.ordinal);
        _offsetNo = Integer.valueOf((int) entry.offset);
        _hostType = Integer.valueOf(host == null ? 0 : host.getInt("type"));
        _objType = Integer.valueOf(session.getInt("type"));
        _tapeLevel = Integer.valueOf(tape.getInt("level"));
    }
}
