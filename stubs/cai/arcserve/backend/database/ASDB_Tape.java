// Stand-in for the Unix backup server's client library (cai.arcserve.backend.database): a tape of the database,
// found by its random ID and sequence: its properties, dates and statistics, and its sessions.
package cai.arcserve.backend.database;

import cai.comm.SessionComm;
import cai.lang.PInteger;
import cai.lang.PString;
import cai.model.Backend;
import cai.model.Node;

import java.util.Vector;

public class ASDB_Tape
{
    private Node tape;

    public ASDB_Tape(SessionComm sessionComm)
    {
    }

    ASDB_Tape(Node tape)
    {
        this.tape = tape;
    }

    public void constructor(Integer objectHandler, Integer randomID, Integer sequence) throws Exception
    {
        ASDB_Database.check(objectHandler);
        Backend backend = Backend.get();
        synchronized (backend)
        {
            for (Node node : backend.root.list("tape"))
            {
                if (node.getInt("id") == randomID.intValue() && node.getInt("seq") == sequence.intValue())
                {
                    tape = node;
                }
            }
        }
    }

    public Integer exists()
    {
        return Integer.valueOf(tape == null ? 0 : 1);
    }

    public Integer getProperty(PString name, PString serialNo, PInteger tapeID, PInteger seqNo, PString mediaType,
            PString formatCode, PInteger locationStatus, PInteger timesFormatted) throws Exception
    {
        name.value = tape.get("name");
        serialNo.value = tape.get("serial");
        tapeID.value = Integer.valueOf(tape.getInt("id"));
        seqNo.value = Integer.valueOf(tape.getInt("seq"));
        mediaType.value = tape.get("mediatype");
        formatCode.value = tape.get("format");
        locationStatus.value = Integer.valueOf(tape.getInt("location"));
        timesFormatted.value = Integer.valueOf(tape.getInt("timesformatted"));
        return Integer.valueOf(0);
    }

    /** Seconds. */
    public Integer getDates(PInteger firstFormat, PInteger lastFormat, PInteger expiration, PInteger lastAccess,
            PInteger lastOverwrite, PInteger destroyed) throws Exception
    {
        firstFormat.value = Integer.valueOf(tape.getTime("firstformat"));
        lastFormat.value = Integer.valueOf(tape.getTime("lastformat"));
        expiration.value = Integer.valueOf(tape.getTime("expires"));
        lastAccess.value = Integer.valueOf(tape.getTime("lastaccess"));
        lastOverwrite.value = Integer.valueOf(tape.getTime("lastwrite"));
        destroyed.value = Integer.valueOf(tape.getTime("destroyed"));
        return Integer.valueOf(0);
    }

    public Integer getTotalStat(PInteger usageTime, PInteger kbWritten, PInteger readPasses, PInteger writePasses,
            PInteger mediaErrors, PInteger softWriteErrors, PInteger softReadErrors) throws Exception
    {
        usageTime.value = Integer.valueOf(tape.getInt("usage"));
        kbWritten.value = Integer.valueOf(tape.getInt("kbwritten"));
        readPasses.value = Integer.valueOf(tape.getInt("readpasses"));
        writePasses.value = Integer.valueOf(tape.getInt("writepasses"));
        mediaErrors.value = Integer.valueOf(tape.getInt("errors"));
        softWriteErrors.value = Integer.valueOf(tape.getInt("softwrite"));
        softReadErrors.value = Integer.valueOf(tape.getInt("softread"));
        return Integer.valueOf(0);
    }

    /** The sessions on the tape. */
    public Integer enumerate(PASDB_LWNextLevelColl collection, Integer perBatch, PInteger count, Integer flags)
            throws Exception
    {
        collection.value = new Vector();
        synchronized (Backend.get())
        {
            for (Node session : tape.list("session"))
            {
                collection.value.addElement(new ASDB_LWSession(session));
            }
        }
        count.value = Integer.valueOf(collection.value.size());
        return Integer.valueOf(0);
    }
}
