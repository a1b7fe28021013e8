// Stand-in for the Unix backup server's client library (cai.arcserve.backend.database): a host registered with the
// backup server.
package cai.arcserve.backend.database;

public class ASDB_LWRemoteHost
{
    public String _hostName;
    public String _hostAddr;
    /** The host's platform code. */
    public Integer _osType;
}
