// Stand-in for the Unix backup server's client library (cai.arcserve.backend.database): a host with backups in the
// database.
package cai.arcserve.backend.database;

public class ASDB_LWHost
{
    public Integer _handle;
    public String _hostName;

    public ASDB_Host get_ASDB_Host(Integer objectHandler) throws Exception
    {
        ASDB_Database.check(objectHandler);
        return new ASDB_Host(_hostName);
    }
}
