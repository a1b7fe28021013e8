// Stand-in for the Unix backup server's client library (cai.arcserve.backend.database): an out-parameter holding
// a Vector of the database's VersionHistory records.
package cai.arcserve.backend.database;

import java.util.Vector;

public class PASDB_LWVersionHistoryColl
{
    public Vector value = new Vector();
}
