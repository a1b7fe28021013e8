// Stand-in for the Unix backup server's client library (cai.arcserve.backend.database): a media pool of the
// database, found by name, or a new one to add.
package cai.arcserve.backend.database;

import cai.comm.SessionComm;
import cai.lang.PString;
import cai.model.Backend;
import cai.model.Node;

public class ASDB_MediaPool
{
    /** How many serial numbers a new pool's range holds. */
    private static final int RANGE = 100000;

    private Node pool;
    private Node values;

    public ASDB_MediaPool(SessionComm sessionComm)
    {
    }

    public void constructor(Integer objectHandler, String name) throws Exception
    {
        ASDB_Database.check(objectHandler);
        Backend backend = Backend.get();
        synchronized (backend)
        {
            pool = backend.root.find("pool", "name", name);
        }
    }

    public void constructor(Integer objectHandler) throws Exception
    {
        ASDB_Database.check(objectHandler);
    }

    public Integer exists()
    {
        return Integer.valueOf(pool == null ? 0 : 1);
    }

    /** The pool's serial number range; for a new pool, the range after the last pool's. */
    public Integer getSerialInfo(PString base, PString next, PString max, PString increments) throws Exception
    {
        if (pool != null)
        {
            base.value = pool.get("base");
            next.value = pool.get("next");
            max.value = pool.get("max");
            increments.value = pool.get("increment");
            return Integer.valueOf(0);
        }
        long last = 0;
        Backend backend = Backend.get();
        synchronized (backend)
        {
            for (Node node : backend.root.list("pool"))
            {
                last = Math.max(last, Long.parseLong("0" + node.get("max").trim()));
            }
        }
        base.value = String.valueOf(last + 1);
        next.value = base.value;
        max.value = String.valueOf(last + RANGE);
        increments.value = "1";
        return Integer.valueOf(0);
    }

    /** Created in seconds, retention in days. */
    public Integer set(String name, String description, String owner, Integer created, Integer retention,
            String base, String next, String max, String increment, Integer minSaveSets) throws Exception
    {
        values = new Node("pool");
        values.set("name", name);
        values.set("description", description);
        values.set("owner", owner);
        values.set("created", created);
        values.set("retention", retention);
        values.set("base", base);
        values.set("next", next);
        values.set("max", max);
        values.set("increment", increment);
        values.set("copies", minSaveSets);
        return Integer.valueOf(0);
    }

    /** 1 when added, 0 when a pool of that name exists. */
    public Integer add() throws Exception
    {
        Backend backend = Backend.get();
        synchronized (backend)
        {
            if (backend.root.find("pool", "name", values.get("name")) != null)
            {
                return Integer.valueOf(0);
            }
            values.parent = backend.root;
            backend.root.children.add(values);
            pool = values;
        }
        return Integer.valueOf(1);
    }

    public void destructor() throws Exception
    {
        pool = null;
    }
}
