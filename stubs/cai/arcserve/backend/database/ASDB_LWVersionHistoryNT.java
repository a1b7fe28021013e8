// Stand-in for the Unix backup server's client library (cai.arcserve.backend.database): one backup (version) of a
// backed-up object; its detail is of that backup's session.
package cai.arcserve.backend.database;

public class ASDB_LWVersionHistoryNT extends ASDB_LWDetail
{
    /** The backup method of the session. */
    public int _sessMethodint;
}
