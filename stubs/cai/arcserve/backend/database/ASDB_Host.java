// Stand-in for the Unix backup server's client library (cai.arcserve.backend.database): a host's backup tree, as of
// a tree date (its newest backups started by then).
package cai.arcserve.backend.database;

import cai.lang.PInteger;
import cai.model.Backend;
import cai.model.Node;

import java.util.Vector;

public class ASDB_Host
{
    private final String host;
    private int treeDate;

    ASDB_Host(String host)
    {
        this.host = host;
    }

    /** The start, in seconds, of the host's first backup. */
    public Integer firstBackup(PInteger first) throws Exception
    {
        int time = 0;
        for (Node session : Backend.get().sessions(host))
        {
            time = session.getTime("start");
        }
        first.value = Integer.valueOf(time);
        return Integer.valueOf(0);
    }

    public Integer setTreeDate(Integer seconds, Integer within) throws Exception
    {
        treeDate = seconds.intValue();
        return Integer.valueOf(0);
    }

    /** The top of the tree. */
    public Integer enumerate(PASDB_LWNextLevelColl collection, Integer perBatch, PInteger count, Integer flags)
            throws Exception
    {
        collection.value = new Vector();
        for (Backend.Entry entry : Backend.get().children(host, "", treeDate))
        {
            collection.value.addElement(new ASDB_LWDetail().fill(entry, host, null, treeDate));
        }
        count.value = Integer.valueOf(collection.value.size());
        return Integer.valueOf(0);
    }
}
