// Stand-in for the Unix backup server's client library (cai.arcserve.backend.database): a backed-up directory or
// file, as listed in a host's backup tree (of the newest backups) or in one session.
package cai.arcserve.backend.database;

import cai.model.Backend;
import cai.model.Node;

import java.util.Arrays;
import java.util.List;

public class ASDB_LWDetail extends ASDB_LWNextLevel
{
    /** The session type of each file system code, in the order of the job script library's FileSystem. */
    private static final List<Integer> FILE_SYSTEMS = Arrays.asList(12, 40, 24, 23, 42, 84, 98, 89, 88, 29, 73);

    public String _fileName;
    /** The directory above, ending with '/'; "" at the top. */
    public String _filePath;
    public Integer _fileSize;
    /** Milliseconds. */
    public Long _lastModified;
    /** 1: a directory. */
    public Integer _flags;
    /** The file system code of the backup's session type (-1: none). */
    public Integer _objType;

    String host;
    String path;
    Node session;
    int asOf;

    ASDB_LWDetail fill(Backend.Entry entry, String host, Node session, int asOf)
    {
        this.host = host;
        this.path = entry.path;
        this.session = session;
        this.asOf = asOf;
        _handle = Backend.get().handle(Arrays.asList("detail", host, entry.path, session));
        _fileName = entry.name;
        _filePath = entry.parent.length() == 0 || entry.parent.endsWith("/") ? entry.parent : entry.parent + "/";
        _fileSize = Integer.valueOf((int) entry.size);
        _lastModified = Long.valueOf(entry.modified);
        _flags = Integer.valueOf(entry.dir ? 1 : 0);
        _objType = Integer.valueOf(FILE_SYSTEMS.indexOf(entry.session.getInt("type")));
        return this;
    }

    /** The detail of this record: of its session if it came from one, else of the host's tree. */
    public ASDB_Detail get_ASDB_Detail(Integer objectHandler) throws Exception
    {
        ASDB_Database.check(objectHandler);
        return new ASDB_Detail(host, path, session, asOf);
    }

    /** An Apache session's object name as a path: '/' between its parts. */
    public static String ApacheAdjustPathFormat(String name)
    {
        return name.replace('\\', '/');
    }
}
