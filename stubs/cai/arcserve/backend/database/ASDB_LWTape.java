// Stand-in for the Unix backup server's client library (cai.arcserve.backend.database): a tape in the database.
package cai.arcserve.backend.database;

import cai.model.Backend;
import cai.model.Node;

public class ASDB_LWTape
{
    public Integer _handle;
    public Integer _tapeID;
    public String _tapeName;
    public Integer _seqNo;
    public String _serialNo;

    private final Node tape;

    ASDB_LWTape(Node tape)
    {
        this.tape = tape;
        _handle = Backend.get().handle(tape);
        _tapeID = Integer.valueOf(tape.getInt("id"));
        _tapeName = tape.get("name");
        _seqNo = Integer.valueOf(tape.getInt("seq"));
        _serialNo = tape.get("serial");
    }

    public ASDB_Tape get_ASDB_Tape(Integer objectHandler) throws Exception
    {
        ASDB_Database.check(objectHandler);
        return new ASDB_Tape(tape);
    }
}
