// Stand-in for the Unix backup server's client library (cai.arcserve.backend.database): a session: its record, its
// root with what is below it, and where it is on tape.
package cai.arcserve.backend.database;

import cai.lang.PInteger;
import cai.lang.PString;
import cai.model.Backend;
import cai.model.Node;

import java.util.Vector;

public class ASDB_Session
{
    private final Node session;

    ASDB_Session(Node session)
    {
        this.session = session;
    }

    /** Times in seconds. */
    public Integer get(PString srcDir, PString hostName, PInteger sessNo, PInteger startTime, PInteger endTime,
            PInteger flags, PInteger type, PInteger method, PInteger status) throws Exception
    {
        srcDir.value = session.get("root");
        hostName.value = session.get("host");
        sessNo.value = Integer.valueOf(session.getInt("number"));
        startTime.value = Integer.valueOf(session.getTime("start"));
        endTime.value = Integer.valueOf(session.getTime("end"));
        flags.value = Integer.valueOf(session.getInt("flags"));
        type.value = Integer.valueOf(session.getInt("type"));
        method.value = Integer.valueOf(session.getInt("method"));
        status.value = Integer.valueOf(session.getInt("status"));
        return Integer.valueOf(0);
    }

    /** As above, flags, type, method and status as decimal text. */
    public Integer get(PString srcDir, PString hostName, PInteger sessNo, PInteger startTime, PInteger endTime,
            PString flags, PString type, PString method, PString status) throws Exception
    {
        PInteger[] codes = {new PInteger(), new PInteger(), new PInteger(), new PInteger()};
        get(srcDir, hostName, sessNo, startTime, endTime, codes[0], codes[1], codes[2], codes[3]);
        flags.value = codes[0].value.toString();
        type.value = codes[1].value.toString();
        method.value = codes[2].value.toString();
        status.value = codes[3].value.toString();
        return Integer.valueOf(0);
    }

    /** The session's root. */
    public Integer enumerate(PASDB_LWNextLevelColl collection, Integer perBatch, PInteger count, Integer flags)
            throws Exception
    {
        collection.value = new Vector();
        for (Backend.Entry entry : Backend.get().children(session, null))
        {
            collection.value.addElement(new ASDB_LWDetail().fill(entry, session.get("host"), session, 0));
        }
        count.value = Integer.valueOf(collection.value.size());
        return Integer.valueOf(0);
    }

    /** Where the session's root is on tape. */
    public Integer restoreItems(PASDB_LWRestoreItemColl collection, Integer perBatch) throws Exception
    {
        collection.value = new Vector();
        for (Backend.Entry entry : Backend.get().children(session, null))
        {
            collection.value.addElement(new ASDB_LWRestoreItem(entry));
        }
        return Integer.valueOf(0);
    }
}
