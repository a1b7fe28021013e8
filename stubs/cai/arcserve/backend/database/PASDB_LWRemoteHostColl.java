// Stand-in for the Unix backup server's client library (cai.arcserve.backend.database): an out-parameter holding
// a Vector of the database's RemoteHost records.
package cai.arcserve.backend.database;

import java.util.Vector;

public class PASDB_LWRemoteHostColl
{
    public Vector value = new Vector();
}
