// Stand-in for the Unix backup server's client library (cai.arcserve.backend.database): a backed-up object found by
// name; its detail is of the session it was found in, its object type that session's type.
package cai.arcserve.backend.database;

import cai.model.Backend;

public class ASDB_LWFindDetail extends ASDB_LWDetail
{
    ASDB_LWFindDetail found(Backend.Entry entry)
    {
        fill(entry, entry.session.get("host"), entry.session, 0);
        _filePath = entry.parent;
        _objType = Integer.valueOf(entry.session.getInt("type"));
        return this;
    }

    /** The full path of what was found. */
    public String getName()
    {
        return Backend.join(_filePath, _fileName);
    }
}
