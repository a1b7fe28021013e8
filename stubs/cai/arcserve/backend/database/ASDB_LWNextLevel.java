// Stand-in for the Unix backup server's client library (cai.arcserve.backend.database): a record one level down in
// the database's tree (a session of a tape, a file of a session or of a host).
package cai.arcserve.backend.database;

public class ASDB_LWNextLevel
{
    public Integer _handle;
}
