// Stand-in for the Unix backup server's client library (cai.arcserve.backend.database): a backed-up directory or
// file of a host, either in the host's tree of newest backups or in one session.
package cai.arcserve.backend.database;

import cai.lang.PInteger;
import cai.model.Backend;
import cai.model.Node;

import java.util.List;
import java.util.Vector;

public class ASDB_Detail
{
    private final String host;
    private final String path;
    private final Node session;
    private final int asOf;

    ASDB_Detail(String host, String path, Node session, int asOf)
    {
        this.host = host;
        this.path = path;
        this.session = session;
        this.asOf = asOf;
    }

    /** What is directly below it. */
    public Integer enumerate(PASDB_LWNextLevelColl collection, Integer perBatch, PInteger count, Integer flags)
            throws Exception
    {
        List<Backend.Entry> entries = session == null ? Backend.get().children(host, path, asOf)
                : Backend.get().children(session, path);
        collection.value = new Vector();
        for (Backend.Entry entry : entries)
        {
            collection.value.addElement(new ASDB_LWDetail().fill(entry, host, session, asOf));
        }
        count.value = Integer.valueOf(entries.size());
        return Integer.valueOf(0);
    }

    /** Its backups, newest first. */
    public Integer enumerate(PASDB_LWVersionHistoryColl collection, Integer perBatch) throws Exception
    {
        collection.value = new Vector();
        for (Backend.Entry entry : Backend.get().versions(host, path))
        {
            ASDB_LWVersionHistoryNT version = new ASDB_LWVersionHistoryNT();
            version.fill(entry, host, entry.session, 0);
            version._sessMethodint = entry.session.getInt("method");
            collection.value.addElement(version);
        }
        return Integer.valueOf(0);
    }

    /** Where it is on tape: in its session, or else in its newest backup. */
    public Integer restoreItems(PASDB_LWRestoreItemColl collection, Integer perBatch) throws Exception
    {
        collection.value = new Vector();
        List<Backend.Entry> versions = Backend.get().versions(host, path);
        for (Backend.Entry entry : versions)
        {
            if (session == null || entry.session == session)
            {
                collection.value.addElement(new ASDB_LWRestoreItem(entry));
                return Integer.valueOf(0);
            }
        }
        return Integer.valueOf(1);
    }
}
