/*
 * Serves backup-catalog queries and restore lookups by calling the native DBJNI layer against the
 * primary server from getServHost(), authenticated with the user from getUser(). Select queries on
 * the host, file, media and session sources turn native TapeDataEx nodes into Host, File, Media
 * and Session rows; each row gets an integer handle kept in a map, so a later query can browse
 * below it. Path lookups split a path into levels and walk host, volume or database, then
 * directory or database levels through the database, trying each backed-up version in turn. Their
 * result feeds the restore-info, version-history and application-version calls. Two instance
 * fields carry state between calls: the host node last reached by a path walk, and a cache of
 * directory listings for session type 63.
 */
package com.ca.brightstor.arcserve.provider.db.rpcImpl;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.BrightStor.SQL.Parser.SelectStatement;
import com.ca.brightstor.arcserve.management.UserInfo;
import com.ca.brightstor.arcserve.management.xml.XMLProviderMetaData;
import com.ca.brightstor.arcserve.provider.common.CodeTrans;
import com.ca.brightstor.arcserve.provider.common.ProviderMessage;
import com.ca.brightstor.arcserve.provider.common.ProviderMessageKey;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.provider.db.data.AgentHost;
import com.ca.brightstor.arcserve.provider.db.data.AgentOS;
import com.ca.brightstor.arcserve.provider.db.data.DBQueryResolver;
import com.ca.brightstor.arcserve.provider.db.data.File;
import com.ca.brightstor.arcserve.provider.db.data.FindFileInfo;
import com.ca.brightstor.arcserve.provider.db.data.Host;
import com.ca.brightstor.arcserve.provider.db.data.IDBProvider;
import com.ca.brightstor.arcserve.provider.db.data.MSSQLFileRestoreInfo;
import com.ca.brightstor.arcserve.provider.db.data.Media;
import com.ca.brightstor.arcserve.provider.db.data.NodeTypeAndOS;
import com.ca.brightstor.arcserve.provider.db.data.RestoreInfo;
import com.ca.brightstor.arcserve.provider.db.data.Session;
import com.ca.brightstor.arcserve.provider.db.data.VersionHistory;
import com.ca.brightstor.arcserve.provider.device.rpcImpl.DeviceJNI;
import com.ca.brightstor.arcserve.provider.exception.ProviderException;
import com.ca.brightstor.arcserve.provider.host.data.HostPlatform;
import com.ca.brightstor.arcserve.util.jobscript.constants.FileSystem;
import com.ca.brightstor.arcserve.xmlmanagementprovider.rpc.RpcAbstractQueryResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;

/**
 * Resolves provider queries and restore requests against the backup database. Most entry points
 * resolve the primary server with ProviderUtil.getPrimaryServer(getServHost()) and read the caller
 * from getUser(), then pass server name, user name and password to each DBJNI call. One instance
 * holds the browse handles and cached listings, so handles and cache entries are shared by all
 * calls made on it.
 */
public class DBRpcProvider extends RpcAbstractQueryResolver implements IDBProvider
{
    private static final Logger          logger           = Logger.getLogger(DBRpcProvider.class);

    /**
     * Maps each integer handle issued by putTapeDataEx to the native node it stands for, so a
     * later browse query naming HostHandle, DirHandle, SessionHandle or MediaHandle can resume
     * from that node. It is wrapped in Collections.synchronizedMap, and nothing in this class
     * removes entries, so it grows with every row listed.
     */
    private Map                          idTapeDataMap    = Collections.synchronizedMap(new HashMap());

    /**
     * Receives the source-to-entity and attribute-resolver lookups; this class only adds
     * blank-input checks and logging around them.
     */
    private DBQueryResolver              dbQueryResolver  = new DBQueryResolver();

    /**
     * Last handle issued. putTapeDataEx pre-increments it, so the first handle handed out by an
     * instance is 1.
     */
    private volatile int                 tapeDataCounter  = 0;
    // Record the first node not null in function getTapeDataByPathAndType
    private TapeDataEx                   firstNode        = null;
    
    /**
     * Cache of directory listings used only while walking session type 63 nodes at path level
     * index 4 in getRemainderLevelNode_DirAndFiles. It is keyed by the node name and holds the
     * TapeDataEx list returned by listDirsAndFiles. The map is created there on first use and kept
     * for the life of the instance; both constructors leave it null.
     */
    private HashMap<String, List>        bidGroup         = null;
    
    /**
     * Session type whose restore stream number comes from the sub-session number instead of the
     * stream number, in convertTapeDataExVersionDataExToRestoreInfo.
     */
    public static final int              BST_VM_INTERNAL  = 110;

    /**
     * Starts with no handles and no cache. The server host and user must be set on the instance
     * before a query can reach the database, since every query path reads getServHost() and
     * getUser().
     */
    public DBRpcProvider()
    {
        this.bidGroup = null;
        logger.debug("DBRpcProvider created.");
    }

    /**
     * Same setup as the no-argument constructor, but it logs at info level; the string is not
     * stored, and main passes null.
     */
    public DBRpcProvider(String args)
    {
        this.bidGroup = null;
        logger.info("DBRpcProvider created.");
    }

    // Session flag bits
    public static final Long     BSF_HASSYSOBJ    = new        Long(0x00000001);              // Session has system-generated data objects
    /**
     * Each BSF_* constant is a single bit of a session flags value. getFlags tests the bits with a
     * bitwise AND, so one value may carry several flags at once.
     */
    public static final Long     BSF_VOLLEVEL     = new        Long(0x00000002);              // Session contains volume level info
    public static final Long     BSF_FILTERED     = new        Long(0x00000004);              // Session contains filtered data
    public static final Long     BSF_PRUNED       = new        Long(0x00000008);              // Session has been pruned
    public static final Long     BSF_FULLSMS      = new        Long(0x00000010);              // Session object collection is "full"
    public static final Long     BSF_PARTIALSMS   = new        Long(0x00000020);              // Session object collection is "partial"
    public static final Long     BSF_SIDF         = new        Long(0x00000040);              // Session is SIDF format
    public static final Long     BSF_AGENT        = new        Long(0x00000080);              // Session has SMS_CHID info
    public static final Long     BSF_VSS_AUTHORITATIVE_RESTORE = new Long(0x00000100);
    public static final Long     BSF_VSS_SYSTEMSTATE = new Long(0x00000200);
    public static final Long     BSF_COMPRESSED   = new        Long(0x00000400);              // Session is compressed
    public static final Long     BSF_ENCRYPTED    = new        Long(0x00000800);              // Session is encrypted
    public static final Long     BSF_HASCATALOG   = new        Long(0x00001000);              // Session was cataloged
    public static final Long     BSF_NODETAIL     = new        Long(0x00002000);              // Session was cataloged discarding all
                                                                                             //   object level details
    public static final Long     BSF_HASCRC       = new        Long(0x00004000);              // Session has before backup CRC
    public static final Long     BSF_CHECKPOINT   = new        Long(0x00008000);              // Session is a checkpoint
    public static final Long     BSF_HASEISA      = new        Long(0x00010000);              // Session has EISA dir info
    public static final Long     BSF_DONOTREPLICATE = new Long(0x00020000);
    public static final Long     BSF_MSCS         = new        Long(0x00040000);              // Cluster environment
    /**
     * Out of bit order with its neighbours. getFlags reports flags in table order, so this label
     * appears after the cluster label and before the remote ones.
     */
    public static final Long     BSF_MERGE_INCOMPLETED = new Long(0x10000000);                // Replication incompleted
    public static final Long     BSF_REMOTE_VI    = new        Long(0x00080000);              // Remote VI info session
    public static final Long     BSF_REMOTE_NP    = new        Long(0x00400000);              // Remote NEC-PC restore session
    public static final Long     BSF_MULTISTRIPE_MASTER = new Long(0x00800000);               // Master session for a multi-stripe BACKUP
    public static final Long     BSF_MULTISTRIPE_CHILD  = new Long(0x01000000);               // Child session for a multi-stripe BACKUP

    public static final Long     BSF_REPLICATED   = new Long(0x02000000);                     // Session replicated.
    public static final Long     BSF_VAULTED      = new Long(0x04000000);                     // Session vaulted.
    
    /**
     * Pairs each flag mask with the message key of its localized label. getFlags walks the rows in
     * this order, so the output follows the table and not the bit values. The table holds 26 rows,
     * one for each BSF_* constant above.
     */
    public static final Object[][]       sessionFlags = { 
        { BSF_HASSYSOBJ,      ProviderMessageKey.IDS_DB_SESSION_FLAG1},
            { BSF_VOLLEVEL,       ProviderMessageKey.IDS_DB_SESSION_FLAG2},
            { BSF_FILTERED,       ProviderMessageKey.IDS_DB_SESSION_FLAG3},
            { BSF_PRUNED,         ProviderMessageKey.IDS_DB_SESSION_FLAG4},
            { BSF_FULLSMS,        ProviderMessageKey.IDS_DB_SESSION_FLAG5},
            { BSF_PARTIALSMS,     ProviderMessageKey.IDS_DB_SESSION_FLAG6},
            { BSF_SIDF,           ProviderMessageKey.IDS_DB_SESSION_FLAG7},
            { BSF_AGENT,          ProviderMessageKey.IDS_DB_SESSION_FLAG8},
            { BSF_VSS_AUTHORITATIVE_RESTORE, ProviderMessageKey.IDS_DB_SESSION_FLAG9},
            { BSF_VSS_SYSTEMSTATE, ProviderMessageKey.IDS_DB_SESSION_FLAG10},
            { BSF_COMPRESSED,     ProviderMessageKey.IDS_DB_SESSION_FLAG11},
            { BSF_ENCRYPTED,      ProviderMessageKey.IDS_DB_SESSION_FLAG12},
            { BSF_HASCATALOG,     ProviderMessageKey.IDS_DB_SESSION_FLAG13},
            { BSF_NODETAIL,       ProviderMessageKey.IDS_DB_SESSION_FLAG14},
            { BSF_HASCRC,         ProviderMessageKey.IDS_DB_SESSION_FLAG15},
            { BSF_CHECKPOINT,     ProviderMessageKey.IDS_DB_SESSION_FLAG16},
            { BSF_HASEISA,        ProviderMessageKey.IDS_DB_SESSION_FLAG17},
            { BSF_DONOTREPLICATE, ProviderMessageKey.IDS_DB_SESSION_FLAG18},
            { BSF_MSCS,           ProviderMessageKey.IDS_DB_SESSION_FLAG19},
            { BSF_MERGE_INCOMPLETED,ProviderMessageKey.IDS_DB_SESSION_FLAG20},
            { BSF_REMOTE_VI,      ProviderMessageKey.IDS_DB_SESSION_FLAG21},
            { BSF_REMOTE_NP,      ProviderMessageKey.IDS_DB_SESSION_FLAG22},
            { BSF_MULTISTRIPE_MASTER, ProviderMessageKey.IDS_DB_SESSION_FLAG23},
            { BSF_MULTISTRIPE_CHILD,  ProviderMessageKey.IDS_DB_SESSION_FLAG24},
            { BSF_REPLICATED,        ProviderMessageKey.IDS_DB_SESSION_FLAG25},
            { BSF_VAULTED,           ProviderMessageKey.IDS_DB_SESSION_FLAG26} };

    /**
     * Turns a session flags value into a comma-separated list of localized labels, one for each
     * set bit found in sessionFlags. For example, 0x401 sets BSF_HASSYSOBJ and BSF_COMPRESSED and
     * yields the FLAG1 label, a comma and a space, then the FLAG11 label. A value of 0 yields an
     * empty string.
     */
    private String getFlags(long value, Locale locale)
    {
        String flags = "";
        int len = flags.length();
        for (int i = 0; i < sessionFlags.length; i++)
        {
            // A bit counts as set when the AND is non-zero. Every mask is positive, so testing for
            // greater than zero is enough.
            if ((value & ((Long) sessionFlags[i][0]).longValue()) > 0L)
            {
                try
                {
                    // len holds the length before the previous label was appended. A separator is
                    // therefore added only after a label that actually added text; an empty
                    // message or a failed lookup adds no separator.
                    if (flags.length() > len)
                    {
                        flags += ", ";
                    }
                    len = flags.length();
                    flags += (new ProviderMessage(
                            (ProviderMessageKey) sessionFlags[i][1], locale))
                            .getMessage();
                }
                catch (Throwable ex)
                {
                    // A label that cannot be loaded for this locale is logged at debug level and
                    // skipped; the remaining flags are still reported.
                    logger.debug("Locale:" + locale, ex);
                }
            }
        }
        return flags;
    }

    /**
     * Builds the field name IDS_DB_SESSION_METHOD plus the raw value and reads that static field
     * of ProviderMessageKey by reflection; for example, "3" reads IDS_DB_SESSION_METHOD3. An
     * unknown value, a null value (which becomes the suffix "null") or any lookup failure yields
     * an empty string.
     */
    private String getSessMethod(String sessMethodIntValue, Locale locale)
    {
        String sessMethod = "";
        try
        {
            sessMethod = (new ProviderMessage(
                    (ProviderMessageKey) ProviderMessageKey.class.getField(
                            "IDS_DB_SESSION_METHOD" + sessMethodIntValue).get(
                            null), locale)).getMessage();
        }
        catch (Throwable ex)
        {
            logger.debug("Locale:" + locale, ex);
            sessMethod = "";
        }
        return sessMethod;
    }

    /**
     * Uses the same reflective lookup as getSessMethod over the IDS_DB_JOB_STATUS keys. A status
     * of "5" reads IDS_DB_JOB_STATUS5, while "0" is rewritten so that it reads the bare
     * IDS_DB_JOB_STATUS key.
     */
    private String getJobStatus(String statusID, Locale locale)
    {
        String status = "";
        try
        {
            if ("0".equals(statusID))
            {
                statusID = "";// status 0 maps to the key IDS_DB_JOB_STATUS
            }
            status = (new ProviderMessage(
                    (ProviderMessageKey) ProviderMessageKey.class.getField(
                            "IDS_DB_JOB_STATUS" + statusID).get(null), locale))
                    .getMessage();
        }
        catch (Throwable ex)
        {
            logger.debug("key:IDS_DB_JOB_STATUS" + statusID + ",Locale:"
                    + locale, ex);
            status = "";
        }
        return status;
    }

    /**
     * Reads the IDS_DB_SESSION_TYPE key whose suffix is the raw session type, by reflection. A
     * missing key gives an empty string instead of an error.
     */
    private String getSessType(String sessTypeIntValue, Locale locale)
    {
        String sessType = "";
        try
        {
            sessType = (new ProviderMessage(
                    (ProviderMessageKey) ProviderMessageKey.class.getField(
                            "IDS_DB_SESSION_TYPE" + sessTypeIntValue).get(null),
                    locale)).getMessage();
        }
        catch (Throwable ex)
        {
            logger.debug("Locale:" + locale, ex);
            sessType = "";
        }
        return sessType;
    }

    /**
     * This resolver registers no callback controllers, so the base class receives null.
     */
    protected Map getCallBackControllerMap()
    {
        return null;
    }

    /**
     * Delegates the source-to-entity mapping to dbQueryResolver; a null or blank source returns
     * null without asking it.
     */
    public String mapSourceToEntity(String source)
    {
        logger.debug("source=" + source);
        if (source == null || source.trim().length() <= 0)
        {
            return null;
        }

        String retValue = dbQueryResolver.mapSourceToEntity(source);
        logger.debug("SourceToEntity=" + retValue);
        return retValue;
    }

    /**
     * Delegates the entity-to-resolver-class lookup to dbQueryResolver; null or blank entity names
     * return null.
     */
    @Override
    public Class getAttributeResolverClass(String entity)
    {
        logger.debug("entity=" + entity);
        if (entity == null || entity.trim().length() <= 0)
        {
            return null;
        }

        Class retClazz = dbQueryResolver.getAttributeResolverClass(entity);
        logger.debug("ttributeClass=" + retClazz);
        return retClazz;
    }

    /**
     * Entry point for a parsed select. It takes the source from the statement, passes it through
     * ProviderUtil.replaceQM, then dispatches to the two-argument query. A null statement returns
     * null.
     */
    public SQLResult query(SelectStatement stm) throws ProviderException
    {
        if (stm == null)
        {
            return null;
        }

        String source = stm.getSource();
        source = ProviderUtil.replaceQM(source);
        return query(stm, source);
    }

    /**
     * Dispatches on the source name, ignoring case: host, file, media or session. Each branch
     * reads filter values from the WHERE clause, calls DBJNI with the primary server and the
     * current user, converts the native nodes into row objects and stores an iterator over them in
     * the SQLResult. A missing statement, source, server or user, or an unknown source, gives null
     * instead of an error.
     */
    public SQLResult query(SelectStatement stm, String source)
            throws ProviderException
    {
        logger.debug("Source = " + source);
        if (stm == null)
            return null;
        if (source == null || source.trim().equalsIgnoreCase(""))
            return null;

        // Get primary server
        String host = ProviderUtil.getPrimaryServer(getServHost());
        // With no primary server configured there is nothing to query, so the call returns null
        // without an error.
        if (host == null || host.trim().equalsIgnoreCase(""))
        {
            return null;
        }
        // The domain suffix is removed before the server name is handed to DBJNI.
        host = ProviderUtil.stripDomainName(host);
        logger.debug("Primary Server = " + host);

        // Get username
        UserInfo user = getUser();
        if (user == null)
        {
            return null;
        }
        logger.debug("Username = " + user.getName());

        // Get information from where clause
        SQLResult res = null;
        // Host browse. AgentType is required; a non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        if (source.equalsIgnoreCase("host"))
        {
            logger.debug("Start to query host from DB");
            // AgentType
            String agenttype = ProviderUtil.getSQLFilterValue(stm, "AgentType",
                                                              "=", false);
            logger.debug("AgentType = " + agenttype);
            if (agenttype == null || agenttype.trim().equalsIgnoreCase(""))
            {
                return null;
            }
            // CodeTrans.getSpecificJobCode maps the caller's agent type to the host type code that
            // the native listHosts call takes.
            int type = CodeTrans.getSpecificJobCode(
                    CodeTrans.GC_RESTORE_HOST_TYPE,
                    Integer.parseInt(agenttype), true);

            // Query from DB
            logger.debug("Calling JNI method <listHosts>");
            List list = DBJNI.listHosts(host, user.getName(),
                                        user.getPassword(), type);
            logger.debug("Called JNI method <listHosts>");
            // Convert to List of Host
            List hosts = TapeDataEx2Host(list, agenttype);
            res = new SQLResult();
            res.setValue(hosts.iterator());
        }
        else if (source.equalsIgnoreCase("file"))
        {
            logger.debug("Start to query file from DB");
            // All three handles are read, but only one is used: HostHandle wins over DirHandle,
            // and DirHandle wins over SessionHandle. A handle must have been issued earlier by
            // this same instance, because getTapeDataEx resolves it through idTapeDataMap.
            String hhandle = ProviderUtil.getSQLFilterValue(stm, "HostHandle",
                                                            "=", false);
            String dhandle = ProviderUtil.getSQLFilterValue(stm, "DirHandle",
                                                            "=", false);
            String shandle = ProviderUtil.getSQLFilterValue(stm,
                                                            "SessionHandle",
                                                            "=", false);
            if (hhandle != null)
            {
                // A host handle lists that host's volumes. Each returned row is stamped with the
                // host handle so the caller can tell which parent it came from.
                logger.debug("HostHandle = " + hhandle);
                // Get TapeDataEx via handle
                TapeDataEx tdata = getTapeDataEx(hhandle);
                // Query from DB
                logger.debug("Calling JNI method <listVolumes>");
                List list = DBJNI.listVolumes(host, user.getName(),
                                              user.getPassword(), tdata);
                logger.debug("Called JNI method <listVolumes>");
                // Convert to List of File
                List files = TapeDataEx2File(list);
                for (Iterator it = files.iterator(); it.hasNext();)
                {
                    ((File) it.next()).setHostHandle(Integer
                            .parseInt(hhandle));
                }
                res = new SQLResult();
                res.setValue(files.iterator());
            }
            else if (dhandle != null)
            {
                // A directory handle lists the entries below that directory, and each row records
                // the directory handle as its parent.
                logger.debug("DirHandle = " + dhandle);
                // Get TapeDataEx via handle
                TapeDataEx tdata = getTapeDataEx(dhandle);
                // Query from DB
                logger.debug("Calling JNI method <listDirsAndFiles>");
                List list = DBJNI.listDirsAndFiles(host, user.getName(),
                                                   user.getPassword(), tdata);
                logger.debug("Called JNI method <listDirsAndFiles>");
                // Convert to List of File
                List files = TapeDataEx2File(list);
                for (Iterator it = files.iterator(); it.hasNext();)
                {
                    ((File) it.next()).setDirHandle(Integer
                            .parseInt(dhandle));
                }
                res = new SQLResult();
                res.setValue(files.iterator());
            }
            else if (shandle != null)
            {
                // A session handle lists the session's top-level entries through the same
                // listDirsAndFiles call, and tags each row with the session handle.
                logger.debug("SessionHandle = " + shandle);
                // Get TapeDataEx via handle
                TapeDataEx tdata = getTapeDataEx(shandle);
                // Query from DB
                logger.debug("Calling JNI method <listDirsAndFiles>");
                List list = DBJNI.listDirsAndFiles(host, user.getName(),
                                                   user.getPassword(), tdata);
                logger.debug("Called JNI method <listDirsAndFiles>");
                // Convert to List of File
                List files = TapeDataEx2File(list);
                for (Iterator it = files.iterator(); it.hasNext();)
                {
                    ((File) it.next()).setSessionHandle(Integer
                            .parseInt(shandle));
                }
                res = new SQLResult();
                res.setValue(files.iterator());
            }
            else
            {
                // With no handle there is no node to browse from, so the query is rejected with
                // incorrectQueryString.
                logger.error("You must specify at least one handle for your browsing target.");
                throw new ProviderException(new ProviderMessage(
                                                                ProviderMessageKey.incorrectQueryString),
                                            null);
            }
        }
        else if (source.equalsIgnoreCase("media"))
        {
            // Media browse needs no filter. Every tape known to the server is listed and given a
            // handle that a later session query can pass back.
            logger.debug("Start to query media from DB.");
            // Query from DB
            logger.debug("Calling JNI method <listTapes>");
            List list = DBJNI.listTapes(host, user.getName(),
                                        user.getPassword());
            logger.debug("Called JNI method <listTapes>");
            // Convert to List of Media
            List media = TapeDataEx2Media(list);
            res = new SQLResult();
            res.setValue(media.iterator());
        }
        else if (source.equalsIgnoreCase("session"))
        {
            logger.debug("Start to query session from DB.");
            // SessionNo
            java.util.Map map = ProviderUtil.parseWhere(stm);
            String tapeName = (String) map.get("tapename");
            String tapeId = (String) map.get("tapeid");
            String sn = (String) map.get("number");
            String arcHost = (String) map.get("host");
            // -1 means no session-number filter, and findSessionsByTapeNameAndTapeId then keeps
            // every session. A non-numeric number value throws NumberFormatException.
            int sessionNo = -1;
            if (!ProviderUtil.isEmptyString(sn))
            {
                sessionNo = (new Integer(sn)).intValue();
            }
            // intTapeId stays null when no tapeid is given, which means no tape-ID filter
            // downstream.
            Integer intTapeId = null;
            // in decimal or hexadecimal
            if (tapeId != null && tapeId.trim().length() > 0)
            {
                try
                {
                    // Hexadecimal is tried first, so an all-digit value is read as hex: "12"
                    // becomes 18, and "1A2B" becomes 6699. The decimal retry runs only when the
                    // hex parse fails.
                    intTapeId = Integer.valueOf(tapeId, 16);
                }
                catch (NumberFormatException ex)
                {
                    intTapeId = Integer.valueOf(tapeId, 10);
                }
                catch (Exception ex)
                {
                    intTapeId = null;// default to null;
                }
            }
            logger.debug("tapeName = " + tapeName + ", tapeId=" + tapeId);
            // A tape name, tape ID or host switches to the search that walks all tapes. That
            // search's SQLResult is returned directly, and the MediaHandle browse below is
            // skipped.
            if (tapeName != null || tapeId != null || arcHost != null)
            {
                return findSessionsByTapeNameAndTapeId(tapeName, intTapeId, sessionNo, arcHost);
            }
            
            // MediaHandle
            String mhandle = ProviderUtil.getSQLFilterValue(stm, "MediaHandle",
                                                            "=", false);
            // Without tape filters, the session list comes from a media handle issued by the media
            // branch. TapeDataEx2Session also records that handle on each session row.
            logger.debug("MediaHandle = " + mhandle);

            // Get TapeDataEx via handle
            TapeDataEx tdata = getTapeDataEx(mhandle);
            // Query from DB
            logger.debug("Calling JNI method <listTapeSessions>");
            List list = DBJNI.listTapeSessions(host, user.getName(),
                                               user.getPassword(), tdata);
            logger.debug("Called JNI method <listTapeSessions>");
            // Convert to List of Session
            List sessions = TapeDataEx2Session(list, mhandle);

            res = new SQLResult();
            res.setValue(sessions.iterator());
        }
        else
        {
            // An unknown source is not an error; the caller gets a null result.
            logger.debug("Invalid query");
            res = null;
        }
        logger.debug("Query Succeeded");
        return res;
    }

    /**
     * Resolves a handle string issued by putTapeDataEx back to its node. An unknown number gives
     * null, and a non-numeric string makes Integer.valueOf throw NumberFormatException.
     */
    private TapeDataEx getTapeDataEx(String handle)
    {
        Integer key = Integer.valueOf(handle);
        TapeDataEx value = (TapeDataEx) idTapeDataMap.get(key);

        return value;
    }

    /**
     * Registers a node and returns its new handle. Handles count up from 1 within one instance, so
     * a handle from one provider instance means nothing to another.
     */
    private int putTapeDataEx(TapeDataEx value)
    {
        int key = ++tapeDataCounter;
        idTapeDataMap.put(new Integer(key), value);

        return key;
    }

    /**
     * Builds Host rows from listHosts output. The label is the node name, the agent type is the
     * caller's AgentType string parsed as an int, and each row gets a fresh handle for browsing
     * its volumes.
     */
    private List TapeDataEx2Host(List list, String arg)
    {
        List hosts = new ArrayList();
        int type = Integer.parseInt(arg);
        for (Iterator it = list.iterator(); it.hasNext();)
        {
            TapeDataEx tdata = (TapeDataEx) it.next();

            Host h = new Host();
            h.setLabel(tdata.getName());
            h.setAgentType(type);
            h.setHandle(putTapeDataEx(tdata));
            hosts.add(h);
        }
        return hosts;
    }

    /**
     * Builds Media rows with name, serial number and a fresh handle that a session query can pass
     * back as MediaHandle.
     */
    private List TapeDataEx2Media(List list)
    {
        List media = new ArrayList();
        for (Iterator it = list.iterator(); it.hasNext();)
        {
            TapeDataEx tdata = (TapeDataEx) it.next();
            Media m = new Media();
            m.setName(tdata.getName());
            m.setSerialNo(tdata.getSerialNum());
            m.setHandle(putTapeDataEx(tdata));
            media.add(m);
        }
        return media;
    }

    /**
     * Builds the Session rows for one tape, checking each session with getVersionData first. The
     * first session with no version data aborts the whole list with noVersionDataWithSession
     * naming that session, so no partial list is returned.
     */
    private List TapeDataEx2Session(List list, String arg)
            throws ProviderException
    {
        List sessions = new ArrayList();
        // The media handle string is parsed once and stored on every row as the parent tape.
        int handle = Integer.parseInt(arg);
        for (Iterator it = list.iterator(); it.hasNext();)
        {
            TapeDataEx tdata = (TapeDataEx) it.next();
            String host = ProviderUtil.getPrimaryServer(getServHost());
            UserInfo user = getUser();
            // Version data is fetched only to check that the session has some; the records
            // themselves are not used here.
            List l = DBJNI.getVersionData(host, user.getName(),
                                          user.getPassword(), tdata);
            // a session without version data cannot be listed
            if (l.size() <= 0)
            {
                throw new ProviderException(new ProviderMessage(
                                                                ProviderMessageKey.noVersionDataWithSession),
                                            new Object[]
                                            { tdata.getName() }, null);
            }

            Session s = new Session();
            s.setName(tdata.getName());

            // A session handle can be passed back as SessionHandle to list the session's top-level
            // entries.
            s.setHandle(putTapeDataEx(tdata));
            s.setMediaHandle(handle);
            sessions.add(s);
        }
        return sessions;
    }

    /**
     * Builds File rows, translating the native data type into the File type code: 5 becomes 0, 6
     * becomes 1, 7 becomes 2, and anything else becomes -1. Each row gets a handle, so it can be
     * passed back as DirHandle to list its children.
     */
    private List TapeDataEx2File(List list)
    {
        List files = new ArrayList();
        for (Iterator it = list.iterator(); it.hasNext();)
        {
            TapeDataEx tdata = (TapeDataEx) it.next();
            File f = new File();
            f.setName(tdata.getName());
            switch (tdata.getDataType())
            {
                case 5:
                    f.setType(0);
                    break; // DIR
                case 6:
                    f.setType(1);
                    break; // FILE
                case 7:
                    f.setType(2);
                    break; // DATABASE
                default:
                    f.setType(-1);
                    break; // Unknown
            }
            f.setHandle(putTapeDataEx(tdata));
            files.add(f);
        }
        return files;
    }

    /**
     * Finds the level-0 host nodes of a path. It lists every host of the agent type and returns
     * all whose name matches levels[0], so getTapeDataByPathAndType can try each in turn. Each
     * stored name is first reduced to its host part by getHostInfoFromTapeDataEx.
     */
    private List getFirstLevelNode_Host(String[] levels, int agentType,
            String backend, UserInfo user, boolean isCaseSensitive)
            throws ProviderException
    {
        logger.debug("Calling getFirstLevelNode_Host: Levels=" + levels
                + " agentType=" + agentType + " backend=" + backend + " user="
                + user.getName() + isCaseSensitive);
        List res = new ArrayList();
        // An empty level array has no host to match. An empty list is returned instead of null, so
        // callers can always iterate the result.
        if (levels.length < 1)
        {
            return res;
        }
        // The caller's agent type is translated the same way as in the host query before hosts are
        // listed.
        int type = CodeTrans.getSpecificJobCode(
                CodeTrans.GC_RESTORE_HOST_TYPE, agentType, true);
        logger
                .debug("Calling JNI method <listHosts>");
        List list = DBJNI.listHosts(backend, user.getName(), user.getPassword(),
                                    type);
        logger
                .debug("Returned from JNI method <listHosts>");
        if (list.size() == 0)
        {
            logger.debug("DBJNI.listHosts return null");
            return res;
        }
        String hostName = levels[0];
        if (hostName.endsWith("( 0.0.0.0 )"))
        {
            hostName = hostName
                    .substring(0, hostName.indexOf("( 0.0.0.0 )")).trim();
        }

        for (Iterator it = list.iterator(); it.hasNext();)
        {
            TapeDataEx tdata = (TapeDataEx) it.next();
            logger.debug(tdata.getName());

            String hostInfo = this.getHostInfoFromTapeDataEx(tdata);
            // When the requested name has no bracketed suffix but the stored one does, the stored
            // name is cut at its first '(' so that "SRV01 (x)" still matches "SRV01". When both
            // names carry a suffix, they are compared whole.
            if (!hostName.endsWith(")") && (hostInfo.endsWith(")")))
            {
                int index = hostInfo.indexOf("(");
                hostInfo = hostInfo.substring(0, index).trim();
            }

            // isCaseSensitive chooses between equals and equalsIgnoreCase. The loop does not stop
            // at the first hit, so duplicate host records are all returned.
            if (isCaseSensitive && hostInfo.equals(hostName)
                    || (!isCaseSensitive && hostInfo.equalsIgnoreCase(hostName)))
            {
                // keep all matching hosts
                res.add(tdata);
            }

        }
        return res;
    }

    /**
     * Extracts the host part of a node name of the form \\host\rest: the text between the two
     * leading backslashes and the next backslash, or everything after the two backslashes when
     * there is no further one. For example, \\SRV01\C: gives "SRV01". Names without the leading
     * backslashes, and null nodes or names, give an empty string.
     */
    private String getHostInfoFromTapeDataEx(TapeDataEx tdata)
    {
        if (tdata == null || tdata.getName() == null)
        {
            return "";
        }
        String retHostInfo = "";
        String hostInfo = tdata.getName();
        if (hostInfo.startsWith("\\\\"))
        {
            hostInfo = hostInfo.substring(2);
            int index = hostInfo.indexOf("\\");
            if (index > 0)
            {
                retHostInfo = hostInfo.substring(0, index);
            }
            else
            {
                retHostInfo = hostInfo;
            }
        }
        if (retHostInfo.endsWith("( 0.0.0.0 )"))
        {
            retHostInfo = retHostInfo.substring(
                                                0,
                                                retHostInfo
                                                        .indexOf("( 0.0.0.0 )"))
                    .trim();
        }
        return retHostInfo;

    }

    /**
     * Finds the level-1 node under a host: a volume for file paths, or a database instance when
     * the second level starts with "dba". listVolumes gives the candidates, and the first whose
     * name matches levels[1] is returned. Fewer than two levels, a null parent or no candidates
     * give null.
     */
    private TapeDataEx getSecondLevelNode_VolumeAndDB(String[] levels,
            TapeDataEx parent, int agentType, String backend, UserInfo user, boolean isCaseSensitive)
            throws ProviderException
    {
        logger.debug("Calling getSecondLevelNode_VolumeAndDB: Levels=" + levels
                + " parent=" + parent.getName() + " agentType=" + agentType
                + " backend=" + backend + " user=" + user.getName() + isCaseSensitive);
        if (levels.length < 2)
        {
            return null;
        }
        else if (parent == null)
        {
            return null;
        }
        logger.debug("Calling JNI method <listVolumes>");
        List list = DBJNI.listVolumes(backend, user.getName(),
                                      user.getPassword(), parent);
        logger
                .debug("Returned from JNI method <listVolumes>");
        if (list.size() == 0)
        {
            logger.debug("DBJNI.listVolumes return null");
            return null;
        }

        // Only the first matching candidate is returned; later ones with the same name are
        // ignored.
        TapeDataEx curNode = null;
        for (Iterator it = list.iterator(); it.hasNext();)
        {
            TapeDataEx tdata = (TapeDataEx) it.next();
            logger.debug(tdata.getName());
            String tdName = tdata.getName();
            // The requested level is converted with ProviderUtil.get1252String using each
            // candidate's own encoding before it is compared with the stored name.
            String path = ProviderUtil.get1252String(levels[1], tdata
                    .getEncoding());
            if (isCaseSensitive && tdName != null && tdName.equals(path) || (!isCaseSensitive
                    && tdName != null && tdName.equalsIgnoreCase(path)))
            {
                curNode = tdata;
                break;
            }
        }
        return curNode;
    }
    
    /**
     * Walks levels[2] onward below a volume. Each backed-up version of the volume is fetched as
     * its own node through listVersionHistory and getTapeDataByVersionData, and the levels are
     * then matched one listing at a time. The first version in which every level is found wins.
     * With only two levels, the volume node itself is returned.
     */
    private TapeDataEx getRemainderLevelNode_DirAndFiles(String[] levels,
            TapeDataEx parent, int agentType, String backend, UserInfo user, boolean isCaseSensitive)
            throws ProviderException
    {
        if (parent == null)
        {
            return null;
        }
        logger.debug("Calling getRemainderLevelNode_DirAndFiles: Levels="
                + levels + " parent=" + parent.getName() + " agentType="
                + agentType + " backend=" + backend + " user=" + user.getName() + isCaseSensitive);
        if (levels.length < 3)
        {
            return parent;
        }
        List tDatas = new ArrayList();
        logger.debug("Calling JNI method <listVersionHistory>");
        // Each version record from listVersionHistory is turned into the volume node as it was in
        // that backup.
        List versions = DBJNI.listVersionHistory(backend, user.getName(),
                                                 user.getPassword(), parent);
        logger
                .debug("Returned JNI method <listVersionHistory>");
        logger.debug("Calling JNI method <getTapeDataByVersionData>");
        // All version nodes are built before the walk starts, so a path missing from one version
        // can still be found in another.
        for (Iterator it = versions.iterator(); it.hasNext();)
        {
            VersionDataEx vd = (VersionDataEx) it.next();
            tDatas.add(DBJNI.getTapeDataByVersionData(backend, user.getName(),
                                                      user.getPassword(),
                                                      parent, vd));
        }
        logger
                .debug("Returned JNI method <getTapeDataByVersionData>");

        // curNode starts as the volume and is replaced by each version node in turn. After the
        // loops it holds the deepest node matched in the winning version, or null.
        TapeDataEx curNode = parent;
        for (Iterator it = tDatas.iterator(); it.hasNext();)
        {
            curNode = (TapeDataEx) it.next();
            // i indexes the path level being matched. Each pass replaces curNode with the child
            // whose name matches levels[i].
            for (int i = 2; i < levels.length; i++)
            {
                // Listings below a session type 63 node at level index 4 go through the bidGroup
                // cache, so repeated lookups under the same node reuse one listDirsAndFiles
                // result.
                if (4 == i && (curNode.getSessionType() == 63))
                {
                    // search the cached file list in bidGroup
                    String key = curNode.getName();
                    
                    // step1
                    boolean isBidKeyFound = false;
                    // isFileofBidFound records whether the cached list held the wanted entry; a
                    // cached list without it is treated as stale.
                    boolean isFileofBidFound = false;
                    if (null != bidGroup )
                    {
                        // Step 1 looks for the wanted entry in the listing cached under the node's
                        // name.
                        isBidKeyFound = bidGroup.containsKey(key);        
                        if (true == isBidKeyFound)
                        {
                            List list = null;
                            if ((list = bidGroup.get(key)) != null)
                            {
                                for (Iterator iter = list.iterator(); iter
                                        .hasNext();)
                                {
                                    TapeDataEx tdata = (TapeDataEx) iter.next();
                                    String path = ProviderUtil
                                            .get1252String(levels[i], tdata
                                                    .getEncoding());
                                    if ((isCaseSensitive && tdata.getName().equals(path))
                                            || (!isCaseSensitive && tdata
                                                    .getName().equalsIgnoreCase(
                                                                                path)))
                                    {
                                        logger.debug("Got in bigGroup");
                                        curNode = tdata;
                                        isFileofBidFound = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    
                    // step2: not cached, query the DB and cache the result
                    
                    if (null == bidGroup || false == isBidKeyFound || false == isFileofBidFound)
                    {
                        logger
                                .debug("Calling JNI method <listDirsAndFiles> -- <bidGroup> 3-false");
                        List list = DBJNI.listDirsAndFiles(backend, user
                                .getName(), user.getPassword(), curNode);
                        logger
                                .debug("Returned from JNI method <listDirsAndFiles>");
                        
                        // A key that existed but lacked the entry has its list replaced by the
                        // fresh listing. A new key is added, and the map is created on first use.
                        if (null != bidGroup &&  true == isBidKeyFound)
                        {
                            if (!isFileofBidFound)
                            {
                                bidGroup.remove(key);
                                bidGroup.put(key, list);
                            }
                        }
                        else
                        {
                            if(null == bidGroup)
                            {
                                bidGroup = new HashMap<String, List>();
                            }
                            bidGroup.put(key, list);
                        }
                        
                        // An empty listing ends the whole search with null, without trying the
                        // remaining versions.
                        if (list.size() == 0)
                        {
                            return null;
                        }

                        // curNode is reset so that a listing with no matching name leaves it null,
                        // which stops the level loop.
                        curNode = null;
                        for (Iterator iter = list.iterator(); iter.hasNext();)
                        {
                            TapeDataEx tdata = (TapeDataEx) iter.next();
                            String path = ProviderUtil.get1252String(
                                                                     levels[i],
                                                                     tdata
                                                                             .getEncoding());
                            if (isCaseSensitive && tdata.getName().equals(path) || (!isCaseSensitive
                                    && tdata.getName().equalsIgnoreCase(path)))
                            {
                                curNode = tdata;
                                break;
                            }
                        }
                        
                    }
                }
                else
                {
                    // Ordinary levels list the children of the current node and keep the first
                    // whose name matches levels[i]. An empty listing returns null for the whole
                    // walk, not just for this version.
                    logger.debug("Calling JNI method <listDirsAndFiles>");
                    List list = DBJNI.listDirsAndFiles(backend, user.getName(),
                                                       user.getPassword(),
                                                       curNode);
                    logger
                            .debug("Returned from JNI method <listDirsAndFiles>");
                    if (list.size() == 0)
                    {
                        return null;
                    }

                    curNode = null;
                    for (Iterator iter = list.iterator(); iter.hasNext();)
                    {
                        TapeDataEx tdata = (TapeDataEx) iter.next();
                        
                        String path = ProviderUtil.get1252String(
                                                                 levels[i],
                                                                 tdata.getEncoding());
                        if (isCaseSensitive && tdata.getName().equals(path) || (!isCaseSensitive
                                && tdata.getName().equalsIgnoreCase(path)))
                        {
                            curNode = tdata;
                            break;
                        }
                    }
                }
                // A null curNode means this version lacks some level, so the outer loop moves on
                // to the next version.
                if (curNode == null) // not found
                    break;
            } // for
            // A non-null node means every level matched in this version, so no later version is
            // tried.
            if (curNode != null)
                break;// if curnode!=null, we need exit the it loop
        } // for
        if (curNode == null)
            return null;
        return curNode;
    }

    /**
     * Walks levels[2] onward below a database instance, using one of three listing methods. A node
     * whose name contains "dbaexsis" is browsed with listMsgRec and listExchangeDoc. Instances
     * "dbaora8@" and "dbanotes@" are browsed with listDirsAndFiles, and all others with
     * listDBADatabases. Like the directory walk, it tries each version of the instance in turn and
     * stops at the first version that matches every level.
     */
    private TapeDataEx getRemainderLevelNode_Database(String[] levels,
            TapeDataEx parent, int agentType, String backend, UserInfo user, boolean isCaseSensitive)
            throws ProviderException
    {
        if (parent == null)
        {
            return null;
        }
        logger.debug("Calling getRemainderLevelNode_Database: Levels=" + levels
                + " parent=" + parent.getName() + " agentType=" + agentType
                + " backend=" + backend + " user=" + user.getName() + isCaseSensitive);
        // Unlike the directory walk, fewer than three levels gives null here.
        // getTapeDataByPathAndType calls this method only when there are more than two levels.
        if (levels.length < 3)
        {
            return null;
        }

        List tDatas = new ArrayList();
        logger.debug("Calling JNI method <listVersionHistory>");
        List versions = DBJNI.listVersionHistory(backend, user.getName(),
                                                 user.getPassword(), parent);
        logger
                .debug("Returned JNI method <listVersionHistory>");
        logger.debug("Calling JNI method <getTapeDataByVersionData>");
        for (Iterator it = versions.iterator(); it.hasNext();)
        {
            VersionDataEx vd = (VersionDataEx) it.next();
            TapeDataEx tde = DBJNI.getTapeDataByVersionData(backend, user
                    .getName(), user.getPassword(), parent, vd);
            // For "dbaora8@" instances, version nodes reported with session type 50 are relabelled
            // as session type 90 before the walk.
            if (levels[1].startsWith("dbaora8@") && 50 == tde.getSessionType())
            {
                tde.setSessionType(90);
            }
            tDatas.add(tde);
        }
        
        logger.debug("Returned JNI method <getTapeDataByVersionData>");

        // isExchDoc stays true once set, so every later level is also browsed through message
        // records. msgRec is the record of the level reached so far: it starts empty, and each
        // step replaces it with the child record, so listExchangeDoc receives the record for the
        // current node.
        boolean isExchDoc = false;
        MsgRec msgRec = new MsgRec();
        TapeDataEx curNode = parent;
        // The label lets an empty listing jump from inside the level loop straight to the next
        // version.
        versions:
        for (Iterator it = tDatas.iterator(); it.hasNext();)
        {
            curNode = (TapeDataEx) it.next();
            for (int i = 2; i < levels.length; i++)
            {
                List list;
                if (curNode.getName().indexOf("dbaexsis") >= 0 || isExchDoc)
                {
                    isExchDoc = true;
                    logger.debug("Calling JNI method <listMsgRec>");
                    // listMsgRec is called with the node's session ID and the low and high self
                    // IDs of the current record.
                    List msgRecList = DBJNI.listMsgRec(backend, user.getName(),
                                                       user.getPassword(),
                                                       curNode.getSessionID(),
                                                       msgRec.getLobjselfid(),
                                                       msgRec.getHobjselfid());
                    logger
                            .debug("Returned JNI method <listMsgRec>");
                    for (Iterator iter = msgRecList.iterator(); iter.hasNext();)
                    {
                        MsgRec msgrec = (MsgRec) iter.next();
                        // A record is accepted as the child of the previous one when its parent
                        // low ID equals the previous record's self low ID and its object name
                        // equals the current node name, ignoring case.
                        if (msgrec.getLobjparentid() == msgRec.getLobjselfid()
                                && curNode.getName().equalsIgnoreCase(
                                                                      msgrec
                                                                              .getObjname()))
                        {
                            msgRec = msgrec;
                            break;
                        }
                    }
                    logger.debug("Calling JNI method <listExchangeDoc>");
                    list = DBJNI.listExchangeDoc(backend, user.getName(),
                                                 user.getPassword(),
                                                 curNode, msgRec);
                    logger
                            .debug("Returned JNI method <listExchangeDoc>");
                }
                else if (levels[1].startsWith("dbaora8@")
                        || levels[1].startsWith("dbanotes@"))
                {
                    // Oracle and Notes instances browse their contents as directories and files.
                    list = DBJNI.listDirsAndFiles(backend, user.getName(),
                                                  user.getPassword(),
                                                  curNode);
                }
                else
                {
                    // All other database instances list the objects below the current node through
                    // listDBADatabases.
                    logger.debug("Calling JNI method <listDBADatabases>");
                    list = DBJNI.listDBADatabases(backend, user.getName(),
                                                  user.getPassword(),
                                                  curNode);
                    logger
                            .debug("Returned JNI method <listDBADatabases>");
                }
                // An empty listing moves on to the next version. On the last version, the current
                // node is returned as the deepest node reached, even if some levels remain
                // unmatched.
                if (list.size() == 0)
                {
                    if (it.hasNext())
                        continue versions; // go to next version
                    return curNode;
                }

                // Reset so that a listing with no match stops the level loop for this version.
                curNode = null;
                for (Iterator iter = list.iterator(); iter.hasNext();)
                {
                    TapeDataEx tdata = (TapeDataEx) iter.next();
                    String path = ProviderUtil.get1252String(
                                                             levels[i],
                                                             tdata
                                                                     .getEncoding());
                    if (isExchDoc)
                    {
                        if ((isCaseSensitive && tdata.getName().equals(path)) || (!isCaseSensitive && tdata.getName()
                                    .equalsIgnoreCase(path)))
                        {
                            curNode = tdata;
                            break;
                        }
                    }
                    else if (levels[1].startsWith("dbaora8@")
                            || levels[1].startsWith("dbanotes@"))
                    {
                        // Oracle and Notes entries match, ignoring case, either on the whole name
                        // or, when the requested level is shorter, on the part of the name before
                        // the first backslash. For example, a requested "USERS" matches a stored
                        // "USERS\DATA".
                        String name = tdata.getName();
                        if (path.equalsIgnoreCase(name))
                        {
                            curNode = tdata;
                            break;
                        }
                        else if (path.length() < name.length())
                        {
                            // compare with the first component of the name
                            int index = name.indexOf('\\');
                            if (index > 0)
                            {
                                name.substring(0, index);
                                if (path.equalsIgnoreCase(name.substring(0,
                                                                         index)))
                                {
                                    curNode = tdata;
                                    break;
                                }
                            }
                        }
                    }
                    else
                    {
                        // All other databases are compared through ProviderUtil.compPath with
                        // depth i - 1, clamped at 0, honouring the case-sensitivity flag.
                        if (ProviderUtil.compPath(
                                                  tdata.getName(),
                                                  path,
                                                  Math.max(i - 1, 0), isCaseSensitive))
                        {
                            curNode = tdata;
                            break;
                        }
                    }
                }
                if (curNode == null)
                    break;
            } // for
            if (curNode != null)
                break;// if curnode!=null, we need exit the it loop
        } // for
        if (curNode == null)
            return null;
        return curNode;
    }

    /**
     * Finds the session of the named tape whose chunk number equals
     * sessionNum; returns null if the tape or the session is not found.
     */
    private TapeDataEx getTapeDataByTapeSession(String tapeName,
            int sessionNum, String host, UserInfo user)
            throws ProviderException
    {
        // Tapes are matched on the stored name cut before its last bracket, so the bracketed
        // suffix of the name is ignored. Only the sessions of the first tape with that name are
        // searched.
        logger.debug("Calling getTapeDataByTapeSession: tapeName=" + tapeName
                + " sessionNum=" + sessionNum + " host=" + host + " user="
                + user.getName());
        try
        {
            // Remove domain name.
            host = ProviderUtil.stripDomainName(host);
            logger.info("Domain = " + host);
            // search in tapes
            TapeDataEx curNode = null;
            logger.debug("Calling JNI method <listTapes>");
            List list = DBJNI.listTapes(host, user.getName(), user.getPassword());
            logger.debug("Returned from JNI method <listTapes>");
            
            // Try to find the tape whose true name equals to parameter tapeName.
            for (Iterator it = list.iterator(); it.hasNext();)
            {
                TapeDataEx tdata = (TapeDataEx) it.next();
                // Example: in "MYTAPE [X]" the last '[' is at index 7, so n is 6 and the compared
                // name is "MYTAPE". A name with no '[' gives -2, which is clamped to 0, so its
                // compared name is empty.
                int n = tdata.getName().lastIndexOf('[') - 1;// n may <0
                if (n < 0)
                {
                    n = 0;
                }
                String trueTapeName = tdata.getName().substring(0, n).trim();
                // The comparison ignores case, and the first tape that matches is the only one
                // used.
                if (trueTapeName.equalsIgnoreCase(tapeName))
                {
                    curNode = tdata;
                    break;
                }
            }
            if (curNode == null)
                return null;

            // search in sessions of selected tape
            logger
                    .info("Calling JNI method <listTapeSessions>");
            list = DBJNI.listTapeSessions(host, user.getName(), user
                    .getPassword(), curNode);
            logger
                    .info("Returned from JNI method <listTapeSessions>");
            curNode = null;
            for (Iterator itt = list.iterator(); itt.hasNext();)
            {
                TapeDataEx tdata = (TapeDataEx) itt.next();
                if (tdata.getQfaChunkNum() == sessionNum)
                {
                    curNode = tdata;
                    return curNode;
                }
            }
            return curNode;
        }
        catch (Exception e)
        {
            // Any failure, including a ProviderException from DBJNI, is logged and rethrown
            // wrapped in a new ProviderException.
            logger.debug("failed to GetTapeInfoByTapeSession"
                            + e.getMessage(), e);
            throw new ProviderException(e);
        }
    }

    /**
     * Resolves a full path when the agent type is unknown by trying a fixed set of agent-type
     * codes. The TreeSet keeps the codes in ascending numeric order, so the lowest code whose walk
     * reaches a node wins. A blank path, or one that no code resolves, gives null.
     */
    private TapeDataEx getTapeDataByPath(String path, String backend,
            UserInfo user, boolean isCaseSensitive) throws ProviderException
    {
        logger.debug("Calling getTapeDataByPath: path=" + path + " backend="
                + backend + " user=" + user.getName() + isCaseSensitive);
        if (path == null || path.trim().equals(""))
        {
            return null;
        }
        logger.debug("Path = " + path);
        
        // try each agent type until a node is found
        TapeDataEx curNode = null;
        // Nine codes are tried, and each attempt repeats the host listing and the whole walk, so a
        // path found only under the last code costs nine full walks.
        Set agentTypeSet = new TreeSet();
        agentTypeSet.add(new Integer(0x50001));
        agentTypeSet.add(new Integer(0x50003));
        agentTypeSet.add(new Integer(0x50004));
        agentTypeSet.add(new Integer(0x50005));
        agentTypeSet.add(new Integer(0x50006));
        agentTypeSet.add(new Integer(0x50007));
        agentTypeSet.add(new Integer(0x50008));
        agentTypeSet.add(new Integer(0x50009));
        agentTypeSet.add(new Integer(0x5000a));
        for (Iterator i = agentTypeSet.iterator(); i.hasNext();)
        {
            Integer type = (Integer) i.next();
            curNode = getTapeDataByPathAndType(path, type.intValue(), backend,
                                               user, isCaseSensitive);
            if (curNode != null)
                break;
        }

        return curNode;
    }

    /**
     * Case-insensitive shorthand for the five-argument lookup.
     */
    private TapeDataEx getTapeDataByPathAndType(String path, int agentType,
            String backend, UserInfo user) throws ProviderException
    {
        return getTapeDataByPathAndType(path, agentType, backend, user, false);
    }

    /**
     * Splits a path into levels and walks it for one agent type. Level 0 is the host, level 1 a
     * volume or database instance, and deeper levels are directories, files or database objects.
     * Every matching host node is tried in turn until one yields a node.
     */
    private TapeDataEx getTapeDataByPathAndType(String path, int agentType,
            String backend, UserInfo user, boolean isCaseSensitive) throws ProviderException
    {
        logger.debug("Calling getTapeDataByPathAndType: path=" + path
                + " agentType=" + agentType + " backend=" + backend + " user="
                + user.getName() + isCaseSensitive);
        if (path == null || path.trim().equals(""))
        {
            return null;
        }
        logger.debug("Path = " + path);

        String[] levels;
        // A path containing "sapbackint" anywhere is split with splitPathSAP; every other path is
        // split with splitPath.
        int index = path.indexOf("sapbackint");
        if(-1 != index)
        {
            levels = ProviderUtil.splitPathSAP(path);
        }
        else
        {
            levels = ProviderUtil.splitPath(path);
        }
        
        logger.debug("AgentType = " + agentType);
        // A bare host with no second level names no restorable object, so null is returned.
        if (levels.length < 2)
        {
            return null;
        }

        TapeDataEx curNode = null;
        // Several host records can share the requested name, and each one is walked until one
        // reaches a node.
        List nodeList = getFirstLevelNode_Host(levels, agentType, backend, user, isCaseSensitive);
        Iterator it = nodeList.iterator();
        
        while (it.hasNext())
        {
            curNode = (TapeDataEx) it.next();
            // firstNode is overwritten for each host tried. After the loop it holds the host node
            // of the match, or the last host tried when nothing matched;
            // GetDefaultSessionRestoreInfo reads it right after this walk.
            firstNode = curNode;
            // A second level starting with "dba" is a database instance. It is found with the
            // volume lookup and, when more levels follow, walked with the database rules; with
            // exactly two levels, the instance node itself is the result.
            if (levels[1].startsWith("dba"))
            {
                curNode = getSecondLevelNode_VolumeAndDB(levels, curNode,
                                                         agentType, backend,
                                                         user, isCaseSensitive);
                if (levels.length > 2)
                {
                    curNode = getRemainderLevelNode_Database(levels, curNode,
                                                             agentType,
                                                             backend, user, isCaseSensitive);
                }
            } // dba*
            else
            {
                // File paths find the volume first, then walk the remaining levels.
                // getRemainderLevelNode_DirAndFiles returns the volume itself when there are only
                // two levels.
                curNode = getSecondLevelNode_VolumeAndDB(levels, curNode,
                                                         agentType, backend,
                                                         user, isCaseSensitive);
                curNode = getRemainderLevelNode_DirAndFiles(levels, curNode,
                                                            agentType, backend,
                                                            user, isCaseSensitive);
            } // others
            
            // The first host that resolves the whole path ends the search.
            if (curNode != null)
            {
                break;
            }
        }
        
        return curNode;
    }

    /**
     * Return the first version data with the same session ID or null.
     * 
     * @param tdata A given TapeDataEx
     * @return Return the first version data with the same session ID or null.
     */
    private VersionDataEx getDefaultVersionDataFromTapeDataEx(TapeDataEx tdata, String backend, UserInfo user)
            throws ProviderException
    {
        if (tdata == null)
        {
            return null;
        }
        logger.debug("Calling getDefaultVersionDataFromTapeDataEx: tdata=" + tdata.getName() + " backend="
                + backend + " user=" + user.getName());

        logger.debug("Calling JNI method <getVersionData>");
        List list = DBJNI.getVersionData(backend, user.getName(),
                                         user.getPassword(), tdata);
        logger.debug("Returned from JNI method <getVersionData>");
        if (list == null || (list != null && list.isEmpty()))
        {
            return null;
        }
        // The version whose session ID equals the node's is chosen. A node without a matching
        // version gives null, even when other versions exist.
        for (Iterator it = list.iterator(); it.hasNext();)
        {
            VersionDataEx vData = (VersionDataEx) it.next();
            if (vData.getSessionID() == tdata.getSessionID())
            {
                return vData;
            }
        }
        return null;
    }

    /**
     * Combines the node with the version record of its own session. Returns null when the node is
     * null or that version is missing.
     */
    private RestoreInfo getDefaultRestoreInfo(TapeDataEx tdata, String backend,
            UserInfo user) throws ProviderException
    {
        if (tdata == null)
        {
            return null;
        }
        logger.debug("Calling getDefaultRestoreInfo: tdata=" + tdata.getName() + " backend="
                + backend + " user=" + user.getName());

        VersionDataEx vdata = getDefaultVersionDataFromTapeDataEx(tdata,
                                                                  backend, user);
        if (vdata != null)
        {
            return convertTapeDataExVersionDataExToRestoreInfo(tdata, vdata);
        }
        return null;
    }

    /**
     * Lists the backup versions of one object for the version-history table. A relative path is
     * joined to srcHost; a path that already starts with two backslashes is used as is. Case
     * sensitivity is the inverse of isIgnoreCase. Errors, including bad arguments, are stored on
     * the SQLResult with setError instead of propagating, and the method returns whatever value
     * that result then holds.
     */
    @Override
    public DataTable GetVersionHistory(String srcHost, String path,
            boolean isIgnoreCase, int numberofversions) throws ProviderException
    {
        logger.debug("Calling GetVersionHistory: srcHost=" + srcHost + " path=" + path
                + " isIgnoreCase=" + isIgnoreCase + " numberofversions=" + numberofversions);
        SQLResult res = new SQLResult();
        try
        {
            if (ProviderUtil.isEmptyString(srcHost)
                    || ProviderUtil.isEmptyString(path))
            {
                String errMsg = "source host=" + srcHost + ",path=" + path;
                throw new ProviderException(new ProviderMessage(
                                                                ProviderMessageKey.illegalArgument),
                                            new Object[]
                                            { errMsg }, null);
            }
            // Example: srcHost "SRV01" with path "C:\data" gives "SRV01\C:\data", and with
            // "\C:\data" it gives the same string without doubling the backslash.
            if (!path.startsWith("\\\\"))
            {
                if (path.startsWith("\\"))
                {
                    path = srcHost + path;
                }
                else
                {
                    path = srcHost + "\\" + path;
                }
            }

            // get primaryServer
            String serverHost = ProviderUtil.getPrimaryServer(getServHost());
            logger.debug("serverHost = " + serverHost);
            // get user
            UserInfo user = getUser();
            logger.debug("Username = " + user.getName());
            if (user == null || ProviderUtil.isEmptyString(serverHost))
            {
                String errMsg = "ARCServ host=" + serverHost + ", user=" + user;
                throw new ProviderException(new ProviderMessage(
                                                                ProviderMessageKey.illegalArgument),
                                            new Object[]
                                            { errMsg }, null);
            }
            
            // Remove domain name.
            serverHost = ProviderUtil.stripDomainName(serverHost);
            logger.debug("Domain = " + serverHost);
            
            // A path that resolves to no node yields an empty table instead of an error, because
            // versions stays empty.
            TapeDataEx curNode = getTapeDataByPath(path, serverHost, user, !isIgnoreCase);

            logger.debug("calling DBJNI.listVersionHistory");
            List versions = new ArrayList();
            if (curNode != null)
            {
                versions = DBJNI.listVersionHistory(serverHost,
                                                    user.getName(), user
                                                            .getPassword(),
                                                    curNode);
            }
            logger.debug("Returned DBJNI.listVersionHistory");
            List retList = new ArrayList();
            // A negative count means no limit, while zero returns an empty table.
            if (numberofversions < 0)
            {
                numberofversions = Integer.MAX_VALUE;
            }
            // Versions are taken in the order listVersionHistory returns them, up to the limit.
            for (int i = 0; i < versions.size() && i < numberofversions; i++)
            {
                VersionDataEx versionDataEx = (VersionDataEx) versions.get(i);
                VersionHistory versionHistory = new VersionHistory();
                // Start times are converted with ProviderUtil.getUnixTime. The tape ID comes from
                // the version's random ID, and the session number from its session-number field.
                versionHistory.setBackupTimestamp(ProviderUtil
                        .getUnixTime(versionDataEx.getStartTime()));
                versionHistory.setTapeID(versionDataEx.getRandomID());
                versionHistory.setTapeName(versionDataEx.getTapeName());
                versionHistory.setTapeSequence(versionDataEx.getSeqNum());
                versionHistory.setTapeSessionNumber(versionDataEx.getSesNum());

                retList.add(versionHistory);
            }

            res = CreateResultTable("VersionHistory",
                                    XMLProviderMetaData.WINDOWS, retList
                                            .iterator());
        }
        catch (Exception e)
        {
            // The exception is recorded on res and logged at debug level; execution then continues
            // to the normal return.
            res.setError(e);
            logger.debug("failed to getVersionHistory"
                            + e.getMessage(), e);
        }
        logger.info("GetVersionHistory Succeeded");
        return (DataTable) res.getValue();
    }

    /**
     * Does the same lookup as GetVersionHistory, but puts the raw VersionDataEx records in the
     * table instead of the reduced VersionHistory rows.
     */
    @Override
    public DataTable GetVersionHistoryEx(String srcHost, String path,
            boolean isIgnoreCase, int numberofversions) throws ProviderException
    {
        logger.debug("Calling GetVersionHistoryEx: srcHost=" + srcHost + " path=" + path
                + " isIgnoreCase=" + isIgnoreCase + " numberofversions=" + numberofversions);
        SQLResult res = new SQLResult();
        try
        {
            if (ProviderUtil.isEmptyString(srcHost)
                    || ProviderUtil.isEmptyString(path))
            {
                String errMsg = "source host=" + srcHost + ", path=" + path;
                throw new ProviderException(new ProviderMessage(
                                                                ProviderMessageKey.illegalArgument),
                                            new Object[]
                                            { errMsg }, null);
            }
            if (!path.startsWith("\\\\"))
            {
                if (path.startsWith("\\"))
                {
                    path = srcHost + path;
                }
                else
                {
                    path = srcHost + "\\" + path;
                }
            }
            // get primaryServer
            String serverHost = ProviderUtil.getPrimaryServer(getServHost());
            logger.debug("Primary Server = " + serverHost);
            // get user
            UserInfo user = getUser();
            logger.debug("Username = " + user.getName());
            if (user == null || ProviderUtil.isEmptyString(serverHost))
            {
                String errMsg = "ARCServ host=" + serverHost + ",user=" + user;
                throw new ProviderException(new ProviderMessage(
                                                                ProviderMessageKey.illegalArgument),
                                            new Object[]
                                            { errMsg }, null);
            }
            
            // Remove domain name.
            serverHost = ProviderUtil.stripDomainName(serverHost);
            logger.debug("Domain = " + serverHost);
            
            TapeDataEx curNode = getTapeDataByPath(path, serverHost, user, !isIgnoreCase);
            logger.debug("calling DBJNI.listVersionHistory");
            List versions = new ArrayList();
            if (curNode != null)
            {
                versions = DBJNI.listVersionHistory(serverHost,
                                                    user.getName(), user
                                                            .getPassword(),
                                                    curNode);
            }
            logger.debug("Returned DBJNI.listVersionHistory");
            List retList = new ArrayList();
            if (numberofversions < 0)
            {
                numberofversions = Integer.MAX_VALUE;
            }
            for (int i = 0; i < versions.size() && i < numberofversions; i++)
            {
                VersionDataEx versionDataEx = (VersionDataEx) versions.get(i);
                retList.add(versionDataEx);
            }
            res = CreateResultTable("VersionDataEx",
                                    XMLProviderMetaData.WINDOWS, retList
                                            .iterator());
        }
        catch (Exception e)
        {
            res.setError(e);
            logger.debug("failed to getVersionHistory" + e.getMessage(),
                            e);
        }
        logger.info("GetVersionHistoryEx Succeeded");
        return (DataTable) res.getValue();
    }

    /**
     * Returns default restore information for one or more paths on srcHostInfo. For each path, it
     * joins the path to the host, walks it case-insensitively with getTapeDataByPath and pairs the
     * node with its own session's version record. Unlike GetVersionHistory, argument errors are
     * thrown as ProviderException.
     */
    @Override
    public DataTable GetDefaultSessionRestoreInfo(String srcHostInfo,
            String inPath) throws ProviderException
    {
        logger.debug("Calling GetDefaultSessionRestoreInfo: srcHost="
                        + srcHostInfo + " path=" + inPath);
        SQLResult result = new SQLResult();
        List resList = new ArrayList();
        List pathList = null;
        // inPath may hold several '='-terminated paths: "C:\a=C:\b=" gives two paths, handled one
        // after another. A plain path without '=' is a single item.
        pathList = splitStrToList(inPath);

        Iterator pathIter = pathList.iterator();
        int count = 0;
        while (pathIter.hasNext())
        {
            String path = (String) pathIter.next();

            count++;
            // The argument check runs for each path, so an empty item between two '=' characters
            // fails the whole call.
            if (ProviderUtil.isEmptyString(srcHostInfo)
                    || ProviderUtil.isEmptyString(path))
            {
                String errMsg = "source host=" + srcHostInfo + ", path=" + path;
                throw new ProviderException(new ProviderMessage(
                                                                ProviderMessageKey.illegalArgument),
                                            new Object[]
                                            { errMsg }, null);
            }
            String hostAndPath = "";
            if (!path.startsWith("\\\\"))
            {
                if (path.startsWith("\\"))
                {
                    hostAndPath = srcHostInfo + path;
                }
                else
                {
                    hostAndPath = srcHostInfo + "\\" + path;
                }
            }
            // Get primary server
            String servhost = ProviderUtil.getPrimaryServer(getServHost());
            logger.debug("Primary Server = " + servhost);
            UserInfo user = getUser();

            if (ProviderUtil.isEmptyString(servhost) || (user == null))
            {
                String errMsg = "ARCServ host=" + servhost + ",user=" + user;
                throw new ProviderException(new ProviderMessage(
                                                                ProviderMessageKey.illegalArgument),
                                            new Object[]
                                            { errMsg }, null);
            }

            // Remove domain name.
            servhost = ProviderUtil.stripDomainName(servhost);
            logger.debug("Domain = " + servhost);
            logger.debug("Username = " + user.getName());

            TapeDataEx curNode = getTapeDataByPath(hostAndPath, servhost, user, false);
            // As soon as one path resolves to no node, the method returns a table of the entries
            // collected so far; the remaining paths are not looked up.
            if (curNode == null)
            {
                try
                {
                    result = CreateResultTable("RestoreInfo",
                                               XMLProviderMetaData.WINDOWS,
                                               resList.iterator());
                    return (DataTable) result.getValue();

                }
                catch (Exception e)
                {
                    logger.error("failed to GetDefaultSessionRestoreInfo",e);
                    throw new ProviderException(e);
                }

            }

            // The node must have a version for its own session ID, otherwise no entry is added for
            // this path.
            RestoreInfo restoreInfo = getDefaultRestoreInfo(curNode, servhost,
                                                            user);
            // firstNode is the host node the walk just used. Its name, reduced to \\host, is put
            // in front of a relative path so the restore entry carries a full network path.
            if (firstNode != null)
            {
                if (!path.startsWith("\\\\"))
                {
                    String hostInfo = firstNode.getName();
                    if (!hostInfo.startsWith("\\\\"))
                    {
                        hostInfo = "\\\\" + hostInfo;
                    }
                    // Example: firstNode name \\SRV01\C: puts the next backslash at index 7, so
                    // hostInfo is \\SRV01, and path "C:\data" becomes \\SRV01\C:\data.
                    int i = hostInfo.indexOf("\\", 2);
                    if (i > 0)
                    {
                        hostInfo = hostInfo.substring(0, i);
                    }
                    path = hostInfo + "\\" + path;
                }
            }
            // The reported full path is the caller's item, with the host prefix added where it was
            // relative; it is not the node name.
            if (restoreInfo != null)
            {
                restoreInfo.setFullPath(path);
                resList.add(restoreInfo);
            }

        }
        try
        {
            result = CreateResultTable("RestoreInfo",
                                       XMLProviderMetaData.WINDOWS, resList
                                               .iterator());
        }
        catch (Exception e)
        {
            logger.debug("failed to GetDefaultSessionRestoreInfo",e);
            throw new ProviderException(e);
        }

        logger.info("GetDefaultSessionRestoreInfo Succeeded");
        return (DataTable) result.getValue();
    }

    /**
     * Asks DBJNI directly for restore information, without walking the path. levels[0] is the
     * computer name, the last level is the file pattern, and the levels in between are joined with
     * backslashes to form the directory. For example, levels SRV01, C:, data and x.txt give
     * directory "C:\data" and pattern "x.txt".
     */
    public DataTable getDefaultSessionRestoreInfoA(String path)
            throws ProviderException
    {
        logger.debug("Calling getDefaultSessionRestoreInfoA: path=" + path);
        if (ProviderUtil.isEmptyString(path))
        {
            String errMsg = "path=" + path;
            throw new ProviderException(new ProviderMessage(
                                                            ProviderMessageKey.illegalArgument),
                                        new Object[]
                                        { errMsg }, null);
        }
        logger.debug("Path = " + path);
        String[] levels = ProviderUtil.splitPath(path);

        SQLResult result = new SQLResult();
        String host = ProviderUtil.getPrimaryServer(getServHost());
        // Remove domain name.
        host = ProviderUtil.stripDomainName(host);
        logger.debug("Domain = " + host);

        UserInfo user = getUser();

        if (ProviderUtil.isEmptyString(user.getName()))
        {
            throw new ProviderException(new ProviderMessage(
                                                            ProviderMessageKey.usernameIsNull),
                                        null);
        }
        logger.debug("Username = " + user.getName());

        String computerName = levels[0];
        String pattern = levels[levels.length - 1];

        String dir = "";
        // The separator is skipped after the last middle level, so no trailing backslash is
        // produced; a two-level path gives an empty directory.
        for (int i = 1; i < levels.length - 1; i++)
        {
            dir += levels[i] + ((i == levels.length - 2) ? "" : "\\");
        }
        logger.debug("Calling JNI method <getDefaultRestoreInfo>");
        RestoreInfo val = DBJNI.getDefaultRestoreInfo(host, user.getName(),
                                                      user.getPassword(),
                                                      pattern, computerName,
                                                      dir);
        logger.debug("returned JNI method <getDefaultRestoreInfo>");

        try
        {
            result = CreateResultTable("RestoreInfo",
                                       XMLProviderMetaData.WINDOWS, val);
        }
        catch (Exception e)
        {
            logger.error("Failed to get default restore information");
            throw new ProviderException(e);
        }

        return (DataTable) result.getValue();

    }

    /**
     * Returns restore information for a path whose agent type is known, so only that one type is
     * walked. A missing server or user gives an empty table built by CreateBlankTable instead of
     * an error, while an empty path still throws illegalArgument.
     */
    public DataTable getDefaultSessionRestoreInfoWithType(String path,
            int agentType) throws ProviderException
    {
        logger.debug("Calling getDefaultSessionRestoreInfoWithType: path="
                        + path + " agentType=" + agentType);
        SQLResult result = new SQLResult();
        List retList = new ArrayList();
        if (ProviderUtil.isEmptyString(path))
        {
            String errMsg = "path=\"\"";
            throw new ProviderException(new ProviderMessage(
                                                            ProviderMessageKey.illegalArgument),
                                        new Object[]
                                        { errMsg }, null);
        }

        String host = null;

        try
        {
            host = ProviderUtil.getPrimaryServer(getServHost());
            // A failure while building the blank table is rethrown as ProviderException.
            if (host == null || host.trim().equalsIgnoreCase(""))
            {
                result = CreateBlankTable("RestoreInfo",
                                          XMLProviderMetaData.WINDOWS,
                                          retList.iterator());
                return (DataTable) result.getValue();
            }
        }
        catch (Exception e)
        {
            logger.error(e.getMessage());
            throw new ProviderException(e);
        }
        // Remove domain name.
        host = ProviderUtil.stripDomainName(host);
        logger.debug("Domain = " + host);

        UserInfo user = getUser();
        try
        {
            if (user == null || ProviderUtil.isEmptyString(user.getName()))
            {
                result = CreateBlankTable("RestoreInfo",
                                          XMLProviderMetaData.WINDOWS,
                                          retList.iterator());
                return (DataTable) result.getValue();
            }
        }
        catch (Exception e)
        {
            logger.error(e.getMessage());
            throw new ProviderException(e);
        }

        logger.debug("Username = " + user.getName());

        // An unresolved path, or a node with no version for its own session, leaves the result
        // table empty.
        TapeDataEx curNode = getTapeDataByPathAndType(path, agentType, host,
                                                      user);
        RestoreInfo restoreInfo = getDefaultRestoreInfo(curNode, host, user);
        if (restoreInfo != null)
        {
            restoreInfo.setFullPath(path);
            retList.add(restoreInfo);
        }

        try
        {
            result = CreateResultTable("RestoreInfo",
                                       XMLProviderMetaData.WINDOWS, retList
                                               .iterator());
        }
        catch (Exception e)
        {
            result.setError(e);
            throw new ProviderException(e);
        }
        logger.info("GetDefaultSessionRestoreInfoWithType Succeeded");
        return (DataTable) result.getValue();
    }

    // for MSSQL restore
    public DataTable getMSSQLFileRestoreInfo(String path)
            throws ProviderException
    {
        // Lists the database files recorded for a backed-up MSSQL database path. The path is
        // walked case-insensitively across all agent types, and listSQLFiles returns the files;
        // each is copied into an MSSQLFileRestoreInfo that carries the node's encoding. An
        // unresolved path gives a blank table.
        logger.debug("Calling getMSSQLFileRestoreInfo: path=" + path);
        SQLResult result = new SQLResult();
        List resList = new ArrayList();

        logger.debug("Path = " + path);
        if (ProviderUtil.isEmptyString(path))
        {
            String errMsg = "path=\"\"";
            throw new ProviderException(new ProviderMessage(
                                                            ProviderMessageKey.illegalArgument),
                                        new Object[]
                                        { errMsg }, null);
        }

        String host = ProviderUtil.getPrimaryServer(getServHost());
        // Remove domain name.
        host = ProviderUtil.stripDomainName(host);
        logger.debug("Domain = " + host);

        UserInfo user = getUser();
        if (ProviderUtil.isEmptyString(user.getName()))
        {
            throw new ProviderException(new ProviderMessage(
                                                            ProviderMessageKey.usernameIsNull),
                                        null);
        }
        logger.debug("Username = " + user.getName());

        // getTapeDataByPath tries every agent-type code it knows until one resolves the path.
        TapeDataEx curNode = getTapeDataByPath(path, host, user, false);
        if (curNode == null)
        {
            try
            {
                result = CreateBlankTable("MSSQLFileRestoreInfo",
                                          XMLProviderMetaData.WINDOWS,
                                          resList.iterator());
                return (DataTable) result.getValue();
            }
            catch (Exception e)
            {
                logger.error(e.getMessage());
                throw new ProviderException(e);
            }
        }

        logger.debug("Calling JNI method <listSQLFiles>");
        List list = DBJNI.listSQLFiles(host, user.getName(), user.getPassword(),
                                       curNode);
        logger.debug("Returned from JNI method <listSQLFiles>");

        MSSQLFile sf = null;
        MSSQLFileRestoreInfo sfInfo = null;
        for (Iterator it = list.iterator(); it.hasNext();)
        {
            sf = (MSSQLFile) it.next();
            sfInfo = new MSSQLFileRestoreInfo();
            sfInfo.setName(sf.getName());
            sfInfo.setGroup(sf.getGroup());
            sfInfo.setPath(sf.getPath());
            sfInfo.setEncoding(curNode.getEncoding());

            // The size text is cut before the character that precedes its first 'D', or its first
            // 'L' when there is no 'D', and then trimmed. For example, "512 D" gives "512". Text
            // containing neither letter is kept whole.
            String size = sf.getSize();
            int n = size.indexOf('D');
            if (n == -1)
                n = size.indexOf('L');
            if (n != -1)
            {
                size = size.substring(0, n - 1).trim();
            }
            sfInfo.setSize(size);
            resList.add(sfInfo);
        }

        try
        {
            result = CreateResultTable("MSSQLFileRestoreInfo",
                                       XMLProviderMetaData.WINDOWS, resList
                                               .iterator());
        }
        catch (Exception e)
        {
            result.setError(e);
            throw new ProviderException(e);
        }

        logger.info("GetMSSQLFileRestoreInfo Succeeded");
        return (DataTable) result.getValue();

    }

    // for MSSQL restore
    public DataTable getMSSQLFileRestoreInfoByTapeSession(String tapeName,
            int sessionId) throws ProviderException
    {
        // Produces the same file listing as getMSSQLFileRestoreInfo, but locates the session by
        // tape name and by the QFA chunk number passed as sessionId, through
        // getTapeDataByTapeSession.
        logger
                .debug("Calling getMSSQLFileRestoreInfoByTapeSession: tapeName="
                        + tapeName + " sessionId=" + sessionId);
        SQLResult result = new SQLResult();
        List resList = new ArrayList();
        if (ProviderUtil.isEmptyString(tapeName))
        {
            String errMsg = "tape name=\"\"";
            throw new ProviderException(new ProviderMessage(
                                                            ProviderMessageKey.illegalArgument),
                                        new Object[]
                                        { errMsg }, null);
        }
        // Upper-casing does not change the match, because getTapeDataByTapeSession compares names
        // ignoring case.
        tapeName = tapeName.toUpperCase();
        logger.debug("Tape Name=" + tapeName);
        logger.debug("Session ID=" + sessionId);

        String host = ProviderUtil.getPrimaryServer(getServHost());
        // Remove domain name.
        host = ProviderUtil.stripDomainName(host);
        logger.info("Domain = " + host);

        UserInfo user = getUser();
        if (ProviderUtil.isEmptyString(user.getName()))
        {
            throw new ProviderException(new ProviderMessage(
                                                            ProviderMessageKey.usernameIsNull),
                                        null);
        }
        logger.debug("Username = " + user.getName());

        // sessionId is compared with the QFA chunk number of each session on the first tape with
        // this name.
        TapeDataEx curNode = getTapeDataByTapeSession(tapeName, sessionId,
                                                      host, user);

        if (curNode == null)
        {
            try
            {
                result = CreateBlankTable("MSSQLFileRestoreInfo",
                                          XMLProviderMetaData.WINDOWS,
                                          resList.iterator());
                return (DataTable) result.getValue();
            }
            catch (Exception e)
            {
                logger.error(e.getMessage());
                throw new ProviderException(e);
            }
        }

        logger.debug("Calling JNI method <listSQLFiles>");
        List list = DBJNI.listSQLFiles(host, user.getName(), user.getPassword(),
                                       curNode);
        logger.debug("Returned from JNI method <listSQLFiles>");

        MSSQLFile sf = null;
        MSSQLFileRestoreInfo sfInfo = null;
        for (Iterator it = list.iterator(); it.hasNext();)
        {
            sf = (MSSQLFile) it.next();
            sfInfo = new MSSQLFileRestoreInfo();
            sfInfo.setName(sf.getName());
            sfInfo.setGroup(sf.getGroup());
            sfInfo.setPath(sf.getPath());
            sfInfo.setEncoding(curNode.getEncoding());

            String size = sf.getSize();
            int n = size.indexOf('D');
            if (n == -1)
                n = size.indexOf('L');
            if (n != -1)
            {
                size = size.substring(0, n - 1).trim();
            }
            sfInfo.setSize(size);
            resList.add(sfInfo);
        }

        try
        {
            result = CreateResultTable("MSSQLFileRestoreInfo",
                                       XMLProviderMetaData.WINDOWS, resList
                                               .iterator());
        }
        catch (Exception e)
        {
            result.setError(e);
            throw new ProviderException(e);
        }

        logger.info("GetMSSQLFileRestoreInfoByTapeSession Succeeded");
        return (DataTable) result.getValue();

    }

    /**
     * Builds restore entries for one session on a named medium. It finds tapes by name, and also
     * by random ID when tapeID is positive, and collects sessions whose session number or old
     * session number equals sessionNum. It optionally narrows them to the node for sourcePath,
     * pairs each node with the version record of that session and tape, and converts the pairs to
     * RestoreInfo rows. Each stage that finds nothing throws a ProviderException naming what was
     * missing.
     */
    @Override
    public DataTable GetSessionRestoreInfo(String mediaName, int tapeID,
            int sessionNum, String sourceHost, String sourcePath,
            boolean isIgnoreCase) throws ProviderException
    {
        logger.debug("Calling GetSessionRestoreInfo: mediaName=" + mediaName
                + " sessionNum=" + sessionNum + " sourcePath=" + sourcePath
                + " isIgnoreCase=" + isIgnoreCase);
        mediaName = mediaName.toUpperCase();
        String fullSessionPath = "";

        String host = ProviderUtil.getPrimaryServer(getServHost());
        UserInfo user = getUser();
        logger.debug("Host = " + host);
        logger.debug("Username = " + user.getName());

        if (ProviderUtil.isEmptyString(mediaName))
        {
            String errMsg = "media name=\"\"";
            throw new ProviderException(new ProviderMessage(
                                                            ProviderMessageKey.illegalArgument),
                                        new Object[]
                                        { errMsg }, null);
        }
        if (ProviderUtil.isEmptyString(host))
        {
            String errMsg = "host name=\"\"";
            throw new ProviderException(new ProviderMessage(
                                                            ProviderMessageKey.illegalArgument),
                                        new Object[]
                                        { errMsg }, null);
        }
        if (user == null || ProviderUtil.isEmptyString(user.getName()))
        {
            throw new ProviderException(new ProviderMessage(
                                                            ProviderMessageKey.usernameIsNull),
                                        null);
        }
        try
        {
            // Remove domain name.
            host = ProviderUtil.stripDomainName(host);
            logger.debug("Domain = " + host);
            List resList = new ArrayList();
            ArrayList mediaList = new ArrayList();

            // Query from DB
            logger.debug("Calling JNI method <listTapes>");
            List tapelist = DBJNI.listTapes(host, user.getName(), user
                            .getPassword());
            logger.debug("Returned from JNI method <listTapes>");
            for (Iterator it = tapelist.iterator(); it.hasNext();)
            {
                TapeDataEx tdata = (TapeDataEx) it.next();
                // media name & tape id
                String tapeName = ProviderUtil.getMediaName(tdata.getName());
                // ProviderUtil.getMediaName and getTapeId split each stored tape name into its
                // medium name and numeric ID.
                int id = ProviderUtil.getTapeId(tdata.getName());

                // A positive tapeID must also match the ID parsed from the tape name. Zero or a
                // negative value matches on name alone, so several tapes with the same name can
                // all be searched.
                if (tapeID > 0)
                {
                    if (tapeName.equalsIgnoreCase(mediaName)
                            && id == tapeID)
                    {
                        mediaList.add(tdata);
                    }
                }
                else if (tapeName.equalsIgnoreCase(mediaName))
                {
                    mediaList.add(tdata);
                }
            }

            // Check if Media was found.
            if (mediaList.isEmpty())
            {
                throw new ProviderException(new ProviderMessage(
                                                                ProviderMessageKey.cannotFindMedia),
                                            new Object[]
                                            { mediaName, host }, null);
            }

            ArrayList sessionList = new ArrayList();
            // Each selected tape's sessions are listed and checked, so sessions from several tapes
            // of the same name can all be collected.
            for (int i = 0; i < mediaList.size(); i++)
            {
                TapeDataEx curNode = (TapeDataEx) mediaList.get(i);
                logger
                        .debug("Calling JNI method <listTapeSessions>");
                List tapeSessionList = DBJNI.listTapeSessions(host
                        , user.getName(), user.getPassword(), curNode);
                logger
                        .debug("Returned from JNI method <listTapeSessions>");
                for (Iterator it1 = tapeSessionList.iterator(); it1.hasNext();)
                {
                    TapeDataEx tdata = (TapeDataEx) it1.next();

                    // getTapeSessionInfo returns the session's version record, whose current or
                    // old session number is compared; sessions with no record are skipped.
                    VersionDataEx versionDataEx = DBJNI.getTapeSessionInfo(
                            host, tdata);
                  
                    if (versionDataEx != null)
                    {
                        if (versionDataEx.getSesNum() == sessionNum
                                || versionDataEx.getSesNum_old() == sessionNum)
                        {
                            sessionList.add(tdata);
                            // fullSessionPath ends up as the name of the last matching session
                            // found, and it is later set on every entry.
                            fullSessionPath = tdata.getName();
                            // When there are sub-sessions, scanning continues so that every
                            // sub-session with the same number is collected. The break leaves only
                            // this tape's loop, so the other matching tapes are still scanned.
                            if (versionDataEx.getSubSesNum() == 0L) 
                            {
                                // no sub-sessions: stop at the first match
                                break;
                            }
                        }
                    }
                }
            }

            if (sessionList.isEmpty())
            {
                throw new ProviderException(new ProviderMessage(
                                                                ProviderMessageKey.cannotFindMediaSession),
                                            new Object[]
                                            { mediaName,
                                              new Integer(sessionNum)
                                                      .toString(), host }, null);
            }

            // find sources
            ArrayList sessFileLvlList = new ArrayList();
            // A blank sourcePath keeps the session nodes themselves. Otherwise each session is
            // replaced by the node or nodes for that path inside it, and the list of those nodes
            // replaces sessionList.
            if (sourcePath.trim().length() > 0)
            {
                for (int i = 0; i < sessionList.size(); i++)
                {
                    TapeDataEx sessLevelNode = (TapeDataEx) sessionList.get(i);
                    // Session type 86 is searched with the full-listing matcher, which can return
                    // several nodes. Type 98 reuses the session node itself, and every other type
                    // walks the path with getFileVersionData.
                    if (sessLevelNode.getSessionType() == 86)
                    {
                        List sessFileLevelNodes = getFileVersionDataForBABLD(
                                host, sessLevelNode, sourcePath, isIgnoreCase);
                        if (sessFileLevelNodes != null)
                            sessFileLvlList.addAll(sessFileLevelNodes);
                    }
                    else
                    {
                        TapeDataEx sessFileLevelNode = null;
                        // For session type 98, the session node is renamed in place to
                        // \\sourceHost\sourcePath and used as the source node.
                        if (98 == sessLevelNode.getSessionType())
                        {
                            sessFileLevelNode = sessLevelNode;
                            sessFileLevelNode.setName("\\\\" + sourceHost
                                    + "\\" + sourcePath);
                        }
                        else
                        {
                            // The source path is converted to the session's encoding before the
                            // walk.
                            sessFileLevelNode = getFileVersionData(
                                    host,
                                    sessLevelNode,
                                    ProviderUtil.get1252String(sourcePath,
                                            sessLevelNode.getEncoding()),
                                    isIgnoreCase);
                        }
                        if (sessFileLevelNode != null)
                            sessFileLvlList.add(sessFileLevelNode);
                    }
                }
                if (sessFileLvlList.isEmpty() == true)
                {
                    throw new ProviderException(new ProviderMessage(
                                                                    ProviderMessageKey.cannotFindMediaSourcePath),
                                                new Object[]
                                                { sourcePath,
                                                  host,
                                                  mediaName,
                                                  new Integer(sessionNum)
                                                          .toString() }, null);
                }
                else
                {
                    sessionList = sessFileLvlList;
                }
            }

            // filter the session
            HashMap sessionVersionMap = new HashMap();
            // For each node, the first version record with the requested session number whose tape
            // name matches, and whose random ID also matches when tapeID is positive, is kept.
            // Records with that number that fail the tape check are skipped with continue, and the
            // search goes on.
            for (int i = 0; i < sessionList.size(); i++)
            {
                TapeDataEx tapeData = (TapeDataEx) sessionList.get(i);
                List listVersionData = DBJNI.getVersionData(host, user
                        .getName(), user.getPassword(), tapeData);

                for (Iterator it1 = listVersionData.iterator(); it1.hasNext();)
                {
                    VersionDataEx tmpVersionData = (VersionDataEx) it1.next();

                    if (tmpVersionData.getSesNum() == sessionNum)
                    {
                        if (tapeID > 0)
                        {
                            if (mediaName
                                    .equalsIgnoreCase(tmpVersionData
                                            .getTapeName())
                                    && tapeID == tmpVersionData.getRandomID())
                            {
                                sessionVersionMap.put(tapeData, tmpVersionData);
                            }
                            else
                            {
                                continue;
                            }
                        }
                        else if (mediaName
                                .equalsIgnoreCase(tmpVersionData.getTapeName()))
                        {
                            sessionVersionMap.put(tapeData, tmpVersionData);
                        }
                        else
                        {
                            continue;
                        }
                        // This break is reached only after a put, so one version record is kept
                        // per node.
                        break;
                    }
                }
            }

            if (sessionList.isEmpty() || sessionVersionMap.isEmpty() == true)
            {
                throw new ProviderException(new ProviderMessage(
                                                                ProviderMessageKey.cannotFindMediaSession),
                                            new Object[]
                                            { mediaName,
                                              new Integer(sessionNum)
                                                      .toString(), host }, null);
            }
            // sessionVersionMap is a HashMap keyed by node, so the output rows do not follow the
            // order of sessionList.
            for (Iterator sesverItr = sessionVersionMap.entrySet().iterator(); sesverItr
                    .hasNext();)
            {
                Map.Entry sesverEntry = (Map.Entry) sesverItr.next();

                RestoreInfo restoreInfo = convertTapeDataExVersionDataExToRestoreInfo(
                        (TapeDataEx) sesverEntry.getKey(),
                        (VersionDataEx) sesverEntry.getValue());
                if (restoreInfo != null)
                {
                    resList.add(restoreInfo);
                    // A full path that is not already a network path is replaced by
                    // \\nodeName\sourcePath, using the node name set by getFileVersionData. Blank
                    // source paths keep the node name.
                    if (restoreInfo.getFullPath() != null
                            && !restoreInfo.getFullPath().startsWith("\\\\")
                            && sourcePath.trim().length() > 0)
                    {
                        // compose the full path from the node name and the source path
                        String fullPath = "\\\\"
                                + ((TapeDataEx) sesverEntry.getKey())
                                        .getNodeName() + '\\' + sourcePath;
                        restoreInfo.setFullPath(fullPath);
                    }
                    // Every entry gets the same fullSessionPath, the name of the last session
                    // matched while scanning tapes.
                    restoreInfo.setFullSessionPath(fullSessionPath);
                }
            }

            SQLResult result = CreateResultTable("RestoreInfo",
                                                 XMLProviderMetaData.WINDOWS,
                                                 resList.iterator());

            logger.info("GetSessionRestoreInfo Succeeded");
            return (DataTable) result.getValue();
        }
        catch (Exception e)
        {
            // Everything, including the ProviderExceptions raised above, is logged and rethrown
            // wrapped in a new ProviderException.
            logger.debug("failed to GetSessionRestoreInfo"
                    + e.getMessage(), e);
            throw new ProviderException(e);
        }
    }

    /**
     * Merges a version record and an optional node into one RestoreInfo. Tape, sequence, time,
     * session, and node type and OS come from the version record. Chunk number, offset, data type,
     * encoding and full path come from the node when one is given. A null version record gives
     * null.
     */
    private RestoreInfo convertTapeDataExVersionDataExToRestoreInfo(
            TapeDataEx tapeDataEx, VersionDataEx versionData)
            throws ProviderException
    {
        logger.debug("Calling convertTapeDataExVersionDataExToRestoreInfo: tapeDataEx="
                + tapeDataEx.getName() + " versionData=" + versionData);

        RestoreInfo restoreInfo = null;

        if (versionData != null)
        {
            restoreInfo = new RestoreInfo();

            restoreInfo.setTapeName(versionData.getTapeName());
            restoreInfo.setTapeID(versionData.getRandomID());
            restoreInfo.setTapeSequence(versionData.getSeqNum());
            restoreInfo.setBackupTime(ProviderUtil
                    .getUnixTime(versionData.getStartTime()));
            restoreInfo.setSessionNumber(versionData.getSesNum());
            restoreInfo.setSessionType(versionData.getSesType());
            // VM internal sessions use the sub-session number as stream number
            if (versionData.getSesType() == BST_VM_INTERNAL)
            {
                restoreInfo.setStreamNumber(versionData.getSubSesNum());
            }
            else
            {
                restoreInfo.setStreamNumber(versionData.getStreamNum());
            }
            // Node type and OS are derived natively from the session type and flags, and are
            // copied only when non-null, leaving the RestoreInfo defaults otherwise.
            NodeTypeAndOS ntao = DBJNI.getNodeTypeAndOS(versionData
                    .getSesType(), versionData.getSesFlags());
            if (null != ntao.getNodeType())
            {
                restoreInfo.setNodeType(ntao.getNodeType());
            }
            if (null != ntao.getNodeOS())
            {
                restoreInfo.setNodeOS(ntao.getNodeOS());
            }
            // Media pool, serial number and session end time are set to fixed values here, not
            // read from the database.
            restoreInfo.setMediaPoolName("DEFAULT");
            restoreInfo.setSerialNumber(null);
            restoreInfo.setSessionEndTime(0);

            // With a null node, chunk number, offset and data type come from the version record,
            // and full path and encoding are left unset.
            if (tapeDataEx != null)
            {
                // version part
                restoreInfo.setChunkNumber(tapeDataEx.getQfaChunkNum());
                restoreInfo.setChunkOffset(tapeDataEx.getQfaChunkOffset());
                restoreInfo.setDataType(tapeDataEx.getDataType());
                restoreInfo.setEncoding(tapeDataEx.getEncoding());

                String path = tapeDataEx.getName();
                if (null != path)
                    restoreInfo.setFullPath(path);
            }
            else
            {
                restoreInfo.setChunkNumber(versionData.getQFAChunkNum());
                restoreInfo.setChunkOffset(versionData.getQFAChunkOffset());
                restoreInfo.setDataType(versionData.getDataType());
            }
        }
        return restoreInfo;
    }
    
    /**
     * Creates a media pool through DBJNI.newMediaPool. Returns -1 when the server, user or pool
     * name is missing, and 0 once the native call returns.
     */
    @Override
    public int CreateMediaPool(String poolName, int minsaveset, int retention)
            throws ProviderException
    {
        logger.debug("Calling CreateMediaPool: poolName=" + poolName
                        + " minsaveset=" + minsaveset + " retention="
                        + retention);
        String host = ProviderUtil.getPrimaryServer(getServHost());
        if (host == null || host.trim().equalsIgnoreCase(""))
        {
            return -1;
        }
        // Remove domain name.
        host = ProviderUtil.stripDomainName(host);
        logger.debug("Domain = " + host);

        UserInfo user = getUser();
        if (user == null)
        {
            return -1;
        }
        logger.debug("Username = " + user.getName());

        if (poolName == null || poolName.trim().equals(""))
        {
            return -1;
        }

        logger.debug("Calling JNI method <newMediaPool>");
        DBJNI.newMediaPool(host, user.getName(), user.getPassword(), poolName,
                           minsaveset, retention);
        logger.debug("returned JNI method <newMediaPool>");

        logger.debug("CreateMediaPool Succeeded");
        return 0;
    }

    /**
     * Reports the source file system as NTFS whatever host and path are given, as a one-row
     * FileSystem table.
     */
    @Override
    public DataTable GetDeviceSourceFileSystem(String srchost, String path)
            throws ProviderException
    {
        logger.debug("Calling GetDeviceSourceFileSystem: srchost="
                        + srchost + " path=" + path);
        FileSystem fs = FileSystem.NTFS;
        List resList = new ArrayList();
        resList.add(fs);
        SQLResult res = new SQLResult();
        try
        {
            res = CreateResultTable("FileSystem",
                                    XMLProviderMetaData.WINDOWS, resList
                                            .iterator());
        }
        catch (Exception e)
        {
            logger.debug("failed to GetDeviceSourceFileSystem"
                            + e.getMessage(), e);
            throw new ProviderException(e);
        }
        logger.debug("GetDeviceSourceFileSystem Succeeded");
        return (DataTable) res.getValue();
    }

    /**
     * Removes from files, in place through the iterator, every entry that fails the host, path or
     * name filter. Each entry path has the form \\host\rest. A host of "any" accepts every entry.
     * With sub-directories, the entry path must equal the requested path or start with it followed
     * by a separator; without them, it must equal it. The file name must then pass isFileMatch.
     */
    private void filterFileList(List files, String hostName, String path,
            String fileName, boolean isIgnoreCase, boolean isIncludeSubDir,
            long finalDateInSecs, long startDateInsecs)
    {
        logger.debug("Calling filterFileList: hostName=" + hostName + " path="
                        + path + " fileName=" + fileName);
        Iterator filesIter = files.iterator();

        while (filesIter.hasNext())
        {
            FindFileInfo file = (FindFileInfo) filesIter.next();
            String fileHostName = "";
            String filePath = "";
            // A path with no backslash after its first two characters has no host part, so the
            // entry is removed.
            if (file.getPath() != null
                    && file.getPath().indexOf("\\", 2) != -1)
            {
                // hostNameEnd is the index of the backslash after the host: for \\SRV01\C:\data it
                // is 7, which gives the host "SRV01".
                int hostNameEnd = file.getPath().indexOf("\\", 2);
                fileHostName = file.getPath().substring(2, hostNameEnd);
                // Cutting the entry host to the requested length makes the host filter a prefix
                // match, so "SRV" also accepts "SRV01". A requested name longer than the entry
                // host compares the whole entry host.
                if (!(hostName.equalsIgnoreCase("any")))
                {
                    fileHostName = fileHostName.substring(0,
                                                          hostName.length() > fileHostName
                                                                  .length()
                                                                  ? 
                                                                  fileHostName.length()
                                                                  : hostName.length());
                }

                // filePath is everything after the host: \\SRV01\C:\data gives C:\data.
                filePath = file.getPath().substring(hostNameEnd + 1,
                                                    file.getPath().length());
                // filter by host
                if (hostName.equalsIgnoreCase("any")
                        || fileHostName.equalsIgnoreCase(hostName))
                {
                    long modifyDate = file.getModifyDate();

                    long finalDateInMillSecs = finalDateInSecs * 1000;
                    long startDateInMillsecs = startDateInsecs * 1000;
                    if (isIncludeSubDir)
                    {
                        // filter by path and file
                        int pathLen = path.length();
                        String tmpPath = "";

                        char charAfterPath = '\\';
                        // These three requested paths skip the path comparison, so their entries
                        // are filtered by file name only.
                        if (path.equalsIgnoreCase("RECOVERY_MANAGER_DATA@RECOVERY_MANAGER_DATA") || path.equalsIgnoreCase("ORACLE\\BACKUP_PIECES") || path.equalsIgnoreCase("ORACLE|BACKUP_PIECES")) 
                        {
                            // special paths are not compared with the file path
                        }
                        else if (path.length() > filePath.length())
                        {
                            // An entry path shorter than the requested path cannot lie below it.
                            filesIter.remove();
                            continue;
                        }
                        else
                        {
                            // Example: requested "C:\data" keeps "C:\data\sub", because the next
                            // character is a backslash. It also keeps "C:\data" itself, because
                            // charAfterPath keeps its default backslash. It drops "C:\database".
                            pathLen = path.length();
                            if (filePath.length() > pathLen)
                            {
                                tmpPath = filePath.substring(0, pathLen);
                                charAfterPath = filePath.charAt(pathLen);
                            }
                            else
                            {
                                tmpPath = filePath;
                            }
                        }

                        // The prefix comparison ignores case in either mode; isIgnoreCase affects
                        // the file name test and the exact-path branch.
                        if ((path.equalsIgnoreCase("ORACLE|BACKUP_PIECES") || path
                                .equalsIgnoreCase("ORACLE\\BACKUP_PIECES") || path.equalsIgnoreCase("RECOVERY_MANAGER_DATA@RECOVERY_MANAGER_DATA"))
                                || (tmpPath.equalsIgnoreCase(path) && (charAfterPath == '\\' || charAfterPath == '/')))
                        {
                            if (!(isFileMatch(fileName, file.getFileName(),
                                                                         isIgnoreCase)))
                            {
                                filesIter.remove();
                            }
                        }
                        else
                        {
                            filesIter.remove();
                        } // path
                    }
                    else
                    // ! isIncludeSubDir
                    {
                        // Without sub-directories, the entry's directory must equal the requested
                        // path exactly, with case handling set by isIgnoreCase.
                        if ((filePath.equalsIgnoreCase(path) && isIgnoreCase)
                                || (filePath.equals(path) && !isIgnoreCase))
                        {
                            // filter by path and file
                            if (!(isFileMatch(fileName, file.getFileName(),
                                                                         isIgnoreCase)))
                            {
                                filesIter.remove();
                            }
                        }
                        else
                        {
                            filesIter.remove();
                        }// path
                    }
                }
                else
                // different host
                {
                    filesIter.remove();
                }
            }
            else
            // abnormal path
            {
                filesIter.remove();
            }

        }
    }

    /**
     * Multi-item form of filterFileList. inPath and inFileName are '='-terminated lists, and the
     * n-th entry of files is filtered against the n-th path and the n-th name. The lists must hold
     * at least as many items as there are files, or Iterator.next throws NoSuchElementException.
     * The three special paths of filterFileList get no special treatment here.
     */
    private void filterFileListEx(List files, String hostName, String inPath,
            String inFileName, boolean isIgnoreCase, boolean isIncludeSubDir,
            long finalDateInSecs, long startDateInsecs)
    {
        logger.debug("Calling filterFileListEx: hostName=" + hostName
                + " path=" + inPath + " fileName=" + inFileName);
        List pathList = null;
        List fileNameList = null;
        pathList = splitStrToList(inPath);
        fileNameList = splitStrToList(inFileName);

        Iterator pathIter = pathList.iterator();
        Iterator fileNameIter = fileNameList.iterator();
        Iterator filesIter = files.iterator();

        while (filesIter.hasNext())
        {
            FindFileInfo file = (FindFileInfo) filesIter.next();

            // Both iterators advance for every file, whether it is kept or removed, so the pairing
            // stays positional.
            String path = (String) pathIter.next();
            String fileName = (String) fileNameIter.next();

            String fileHostName = "";
            String filePath = "";
            if (file.getPath() != null
                    && file.getPath().indexOf("\\", 2) != -1)
            {
                int hostNameEnd = file.getPath().indexOf("\\", 2);
                fileHostName = file.getPath().substring(2, hostNameEnd);
                if (!(hostName.equalsIgnoreCase("any")))
                {
                    fileHostName = fileHostName.substring(0, hostName.length() > fileHostName
                                    .length() ? fileHostName.length()
                            : hostName.length());
                }

                filePath = file.getPath().substring(hostNameEnd + 1,
                                                    file.getPath().length());
                // filter by host
                if (hostName.equalsIgnoreCase("any")
                        || fileHostName.equalsIgnoreCase(hostName))
                {
                    long modifyDate = file.getModifyDate();

                    long finalDateInMillSecs = finalDateInSecs * 1000;
                    long startDateInMillsecs = startDateInsecs * 1000;
                    if (isIncludeSubDir)
                    {
                        // filter by path and file
                        if (path.length() > filePath.length())
                        {
                            filesIter.remove();
                            continue;
                        }
                        else
                        {
                            int pathLen = path.length();
                            String tmpPath = "";

                            char charAfterPath = '\\';
                            if (filePath.length() > pathLen)
                            {
                                tmpPath = filePath.substring(0, pathLen);
                                charAfterPath = filePath.charAt(pathLen);
                            }
                            else
                            {
                                tmpPath = filePath;
                            }

                            // Uses the same prefix-and-separator rule as filterFileList, with case
                            // ignored.
                            if (tmpPath.equalsIgnoreCase(path)
                                    && (charAfterPath == '\\' || charAfterPath == '/'))
                            {
                                if (!(isFileMatch(fileName, file.getFileName(),
                                                                             isIgnoreCase)))
                                {
                                    filesIter.remove();
                                }
                            }
                            else
                            {
                                filesIter.remove();
                            } // path
                        }
                    }
                    else
                    // ! isIncludeSubDir
                    {
                        if ((filePath.equalsIgnoreCase(path) && isIgnoreCase)
                                || (filePath.equals(path) && !isIgnoreCase))
                        {
                            // filter by path and file
                            if (!(isFileMatch(fileName, file.getFileName(),
                                                                         isIgnoreCase)))
                            {
                                filesIter.remove();
                            }
                        }
                        else
                        {
                            filesIter.remove();
                        }// path
                    }
                }
                else
                // different host
                {
                    filesIter.remove();
                }
            }
            else
            // abnormal path
            {
                filesIter.remove();
            }

        }
    }

    /**
     * Splits a string into the pieces that end with '='. "a=b=" gives [a, b], while "a=b" gives
     * [a], because text after the last '=' is not collected. A string with no '=' gives a one-item
     * list holding the whole string. A null string throws NullPointerException.
     */
    private static List splitStrToList(String str)
    {
        String temp = null;
        List strList = new ArrayList();

        int idx = 0;
        int startidx = 0;
        while (true)
        {
            // startidx moves past each '=' found, and the loop ends when no further '=' exists.
            idx = str.indexOf('=', startidx);
            if (-1 == idx)
            {
                break;
            }
            else
            {
                temp = str.substring(startidx, idx);
                strList.add(temp);

                startidx = idx + 1;
            }
        }
        
        // No '=' in str
        if (startidx == 0)
        {
            // startidx is still 0 only when no '=' was found, so the whole string becomes the
            // single item.
            strList.add(str);
        }
        return strList;
    }

    /**
     * Matches a file name against a pattern in which '*' stands for any run of characters and '?'
     * for exactly one, by turning the pattern into a regular expression for String.matches; the
     * expression must match the whole name. With isIgnoreCase, both sides are lower-cased first,
     * and a null name gives false.
     */
    private boolean isFileMatch(String pattern, String fileName,
            boolean isIgnoreCase)
    {
        boolean isMatch = false;
        if (isIgnoreCase)
        {
            pattern = pattern.toLowerCase();
            if (fileName == null)
            {
                return isMatch;
            }
            fileName = fileName.toLowerCase();
        }
        // Each wildcard is first swapped for a newline placeholder with a character replace, then
        // the placeholder is expanded with replaceAll: '*' becomes .* and '?' becomes .{1}?, which
        // matches a single character. Other regex characters keep their meaning, so in "*.txt" the
        // dot matches any character and "a_txt" also matches.
        pattern = pattern.replace('*', '\n');// \n will not be contained in path
        pattern = pattern.replaceAll("\n", ".*");
        pattern = pattern.replace('?', '\n');// \n will not be contained in path
        pattern = pattern.replaceAll("\n", ".{1}?");
        
        // need escape ($)
        pattern = pattern.replaceAll("\\$", "\\\\\\$");

        // The '$' escaping just above means that "a$b" matches only the literal name "a$b".
        isMatch = fileName.matches(pattern);

        return isMatch;
    }

    /**
     * Searches the catalog for files. The database query receives only concrete host and path
     * values. The result is converted to Unix times and filtered in Java, by filterFileList or,
     * for '='-separated lists of paths and names, by filterFileListEx. A null result from findFile
     * gives an empty table.
     */
    @Override
    public DataTable GetFindFileInfo(String hostName, String path,
            String fileName, boolean isIgnoreCase, boolean isIncludeSubDir,
            long finalDateInSecs, long startDateInsecs)
            throws ProviderException
    {
        logger.debug("Calling GetFindFileInfo: hostName=" + hostName
                + " path=" + path + " fileName=" + fileName);
        SQLResult res = new SQLResult();
        String server = ProviderUtil.getPrimaryServer(getServHost());
        try
        {
            logger.debug("calling DBJNI.findFile");
            // wildcard host names and paths are not passed to the DB query
            String sHostName = "";
            String sPath = "";
            // "any", or a host name containing '*' or '?', is sent as an empty string, and host
            // filtering is left to the Java filter.
            if (hostName != null && hostName.compareToIgnoreCase("any") != 0
                    && hostName.indexOf('*') == -1
                    && hostName.indexOf('?') == -1)
            {
                sHostName = hostName;
            }
            if (path != null && path.indexOf('*') == -1
                    && path.indexOf('?') == -1)
            {
                sPath = path;
            }
            // findFile receives the file name pattern unchanged, together with the case and
            // sub-directory flags.
            List resList = DBJNI.findFile(server, sHostName, sPath, fileName,
                                          isIgnoreCase, isIncludeSubDir);
            logger.debug("returned from DBJNI.findFile");
            
            // set date format
            if (resList != null)
            {
                // Modify and start times are converted in place with ProviderUtil.getUnixTime
                // before filtering.
                for (int i = 0; i < resList.size(); i++)
                {
                    FindFileInfo file = (FindFileInfo) resList.get(i);
                    long modifyDate = file.getModifyDate();
                    long datetimes = 0L;
                    datetimes = ProviderUtil.getUnixTime(modifyDate);
                    file.setModifyDate(datetimes);

                    long startime = ProviderUtil
                            .getUnixTime(file.getStartTime());
                    file.setStartTime(startime);
                }

                List pathList = null;
                List fileNameList = null;
                pathList = splitStrToList(path);
                fileNameList = splitStrToList(fileName);
                logger.debug("Calling GetFindFileInfo: path size = "
                                + pathList.size() + " fileList size = "
                                + fileNameList.size());
                // A single '='-terminated item, such as path "C:\data=" with name "*.txt=", is cut
                // at its '=' so that the single-item filter can be used.
                if (1 == pathList.size() && 1 == fileNameList.size()) // compatible
                {
                    logger.debug("GetFindFileInfo INSIDE if ((pathList.size() == 1) && (fileNameList.size() == 1))");
                    int index = path.indexOf('=');
                    int index2 = fileName.indexOf('=');

                    logger
                            .debug("Calling GetFindFileInfo: path BEFORE = "
                                    + path);
                    logger
                            .debug("Calling GetFindFileInfo: fileName BEFORE = "
                                    + fileName);

                    if (-1 != index)
                    {
                        path = path.substring(0, index);
                    }
                    logger.debug("Calling GetFindFileInfo: path AFTER = "
                                    + path);
                    if (-1 != index2)
                    {
                        fileName = fileName.substring(0, index2);
                    }
                    logger
                            .debug("Calling GetFindFileInfo: fileName AFTER = "
                                    + fileName);
                }

                // The positional multi-item filter is used only when both path and name still
                // contain '='; any other mix falls back to filterFileList with the strings as they
                // are.
                if (-1 != path.indexOf('=') && -1 != fileName.indexOf('='))
                {
                    filterFileListEx(resList, hostName, path, fileName,
                                     isIgnoreCase, isIncludeSubDir,
                                     finalDateInSecs, startDateInsecs);
                }
                else
                {
                    filterFileList(resList, hostName, path, fileName,
                                   isIgnoreCase, isIncludeSubDir, finalDateInSecs,
                                   startDateInsecs);
                }
            } // if resList != null

            // CreateResultTable receives an iterator even when nothing was found, so the caller
            // gets an empty table.
            if (resList == null)
            {
                // pass an empty list to return an empty table.
                resList = new ArrayList();
            }
            res = CreateResultTable("FindFileInfo",
                                    XMLProviderMetaData.WINDOWS, resList
                                            .iterator());
        }
        catch (Exception e)
        {
            logger.debug("failed to find file " + e.getMessage(), e);
            throw new ProviderException(e);
        }
        logger.debug("GetFindFileInfo Succeeded");
        return (DataTable) res.getValue();
    }

    /**
     * Searches for sessions by tape name and tape id.
     * @param tapeName tape name
     * @param tapeId tape id
     * @param sessionNo session number
     * @param arcHost host whose device tapes restrict the result, or null
     * @return SQLResult
     */
    private SQLResult findSessionsByTapeNameAndTapeId(String tapeName, 
                                                        Integer tapeId, int sessionNo,
                                                        String arcHost)
    throws ProviderException
    {
        // Collects sessions on every tape whose name matches tapeName, ignoring case. The result
        // can be narrowed by tape ID, by session number and, when arcHost is given, to tapes
        // listed for arcHost's devices. Each kept session is filled by getSessionData, and its
        // status, method, type and flags become localized labels.
        logger.debug("Calling findSessionsByTapeNameAndTapeId: tapeName=" + tapeName 
                        + " tapeId=" + tapeId + " sessionNo=" + sessionNo);

        String host = ProviderUtil.getPrimaryServer(getServHost());
        UserInfo user = getUser();
        // A missing server or user gives null, which query passes on to its caller.
        if (host == null || host.trim().equalsIgnoreCase("") || user == null)
        {
            return null;
        }
        
        ArrayList aTapeList = null;
        // The device tape list is fetched once, before the loop. Each candidate version must match
        // one of its entries on both random ID and sequence number.
        if (arcHost != null)
        {
            aTapeList = DeviceJNI.listTapes(host, arcHost);
        }
        SQLResult res = new SQLResult();
        try
        {
            host = ProviderUtil.stripDomainName(host);
            logger.debug("Domain = " + host);
            List list = DBJNI.listTapes(host, user.getName(), user.getPassword());
            ArrayList sessions = new ArrayList();
            
            for (int i = 0; i < list.size(); i++)
            {
                TapeDataEx tdata = (TapeDataEx)list.get(i);
                String strTapeName = tdata.getName();
                // Stored names can carry an ID suffix. For "MYTAPE [ID:1A2B]", idStart is 7 and
                // idEnd is 15; the ID text "1A2B" parses as hex to 6699, and the compared name
                // becomes "MYTAPE". Names without the token are compared whole.
                int idEnd = strTapeName.lastIndexOf("]");
                if (idEnd > 0)
                {
                    String idToken = "[ID:";
                    int idStart = strTapeName.lastIndexOf(idToken);
                    if (idStart > 0)
                    {
                        String tapeRandomId = strTapeName.substring(idStart + idToken.length(), idEnd).trim();
                        Integer randomId = null;
                        if (tapeId != null && tapeRandomId.length() > 0)
                        {
                            try
                            {
                                randomId = Integer.valueOf(tapeRandomId, 16);
                            }
                            catch (NumberFormatException ex)
                            {
                                //default hexadecimal, try decimal
                                randomId = Integer.valueOf(tapeRandomId, 10);
                            }
                            catch (Exception ex)
                            {
                                //skip invalid format randomID
                                continue;
                            }
                            // When a tape ID is requested, tapes with a different ID are skipped
                            // before their names are compared.
                            if (!(tapeId != null && randomId != null && tapeId.intValue() == randomId.intValue()))
                            {
                                continue;
                            }
                        }
                        strTapeName = strTapeName.substring(0, idStart).trim();
                    }
                }
                if (strTapeName.equalsIgnoreCase(tapeName))
                {
                    // Every session on a matching tape is examined, and its version records are
                    // fetched one session at a time.
                    List sessionList = DBJNI.listTapeSessions(host, user.getName(), user.getPassword(), tdata);
                    for (int j = 0; j < sessionList.size(); j++)
                    {
                        TapeDataEx tmpTapedata = (TapeDataEx)sessionList.get(j);
                        List versionList = DBJNI.getVersionData(host, user.getName(), user.getPassword(), tmpTapedata);
                        // The first version record is the default; a record whose session ID
                        // equals the tape node's is preferred.
                        VersionDataEx vdata = (VersionDataEx)versionList.get(0);
                        for (Iterator it = versionList.iterator(); it.hasNext();)
                        {
                            VersionDataEx tmpdata = (VersionDataEx)it.next();
                            if (tmpdata.getSessionID() == tdata.getSessionID())
                            {
                                vdata = tmpdata;
                                break;
                            }
                        }
                        
						// Use the session number, or the old session number if there is none
						long sesNum = vdata.getSesNum();
						if(sesNum == 0) 
						   sesNum = vdata.getSesNum_old();
						
                        // A sessionNo of -1 keeps every session on the tape.
                        if (sessionNo == -1 || sessionNo == sesNum)
                        {
                            // only keep sessions on tapes listed by the device of arcHost
                            int randomId = vdata.getRandomID();
                            int seq = vdata.getSeqNum();
                            // The tape ID is checked again against the version's random ID; a null
                            // tape ID accepts every version.
                            if (tapeId == null || tapeId.intValue() == randomId)
                            {
                            	if (aTapeList != null)
                                { 
                                	boolean sessionFound = false;
                                	// A linear scan of the device tapes; a version that matches
                                	// none of them is dropped with continue.
                                	for(int num = 0; num < aTapeList.size(); num++)
                                	{
                                		com.ca.brightstor.arcserve.provider.device.data.Media media = (com.ca.brightstor.arcserve.provider.device.data.Media) aTapeList.get(num);
                                			
                                		int deviceId = media.getDeviceID();
                                		int sequence = media.getSequence();
                                		if(randomId == deviceId && seq == sequence)
                                		{
                                			sessionFound = true;
                                			break;
                                		}
                                	}
									
									if (sessionFound == false)
									{
										continue;
									}
                                }
								
								// getSessionData fills the Session object passed in, so a fresh
								// object is created for each match.
								Session session = new Session();
                                DBJNI.getSessionData(host, user.getName(), user.getPassword(), vdata.getSessionID(), session);
                                // Status, method and type hold raw codes from getSessionData and
                                // are replaced by their localized labels; unknown codes become
                                // empty strings.
                                session.setStatus(getJobStatus(session.getStatus(), Locale.getDefault()));
                                session.setMethod(getSessMethod(session.getMethod(), Locale.getDefault()));
                                session.setType(getSessType(session.getType(), Locale.getDefault()));
								// session flags
                                String flags = session.getFlags();
                                try{
                                    long longFlags = 0;
                                    if(flags != null){
                                        // Flags are stored as a decimal number. A non-numeric
                                        // value is caught below and shown as an empty string.
                                        longFlags = Long.valueOf(flags);
                                        flags = getFlags(longFlags, Locale.getDefault());
                                    }
                                }
                                catch (Throwable ex)
                                {    
                                    logger.debug(ex.toString(),ex);
                                    flags = "";
                                }
                                session.setFlags(flags);
                                // Backup start and end times are converted with
                                // ProviderUtil.getUnixTime, and the tape sequence comes from the
                                // chosen version record.
                                session.setBackupEndTime(ProviderUtil.getUnixTime(session.getBackupEndTime()));
                                session.setBackupStartTime(ProviderUtil.getUnixTime(session.getBackupStartTime()));
                                session.setTapeSequence(vdata.getSeqNum());
                                sessions.add(session);
                            }
                        }
                    }
                }
            }
            res.setValue(sessions.iterator());
        }
        catch (ProviderException ex)
        {
            // Only ProviderException is caught and stored on the result; other runtime exceptions
            // reach the caller.
            res.setError(ex);
        }
        return res;
    }

    /**
     * Gets the dependency session of a parent session.
     * @param sessionId parent session id
     * @return DataTable
     */
    public DataTable GetDependencySession(int sessionId)
            throws ProviderException
    {
        logger.debug("Calling GetDependencySession: sessionId="
                        + sessionId);
        SQLResult res = new SQLResult();
        String PrimaryServer = ProviderUtil.getPrimaryServer(getServHost());
        try
        {
            logger.debug("calling DBJNI.getDependencySession");
            // The primary server name is passed without stripping its domain. A failure is stored
            // on the result with setError instead of being thrown.
            List sessionList = DBJNI.getDependencySession(PrimaryServer, sessionId);
            logger.debug("Returned DBJNI.getDependencySession");
            res = CreateResultTable("VersionDataEx",
                                    XMLProviderMetaData.WINDOWS, sessionList
                                            .iterator());
        }
        catch (Exception e)
        {
            res.setError(e);
            logger.debug("failed to getVersionHistory"
                            + e.getMessage(), e);
        }
        logger.info("GetDependencySession Succeeded");
        return (DataTable) res.getValue();
    }

    // Returns all nodes of the session whose path matches queryPath.
    private List getFileVersionDataForBABLD(String server, TapeDataEx parentNode,
            String queryPath, boolean isIgnoreCase) throws ProviderException
    {
        logger.debug("Calling getFileVersionDataForBABLD: server=" + server
                        + " parentNode=" + parentNode.getName() + " path="
                        + queryPath);
        if (parentNode == null)
        {
            return null;
        }
        if (ProviderUtil.isEmptyString(queryPath))
        {
            return null;
        }

        // Matches against the whole listing in one pass instead of walking level by level. Each
        // node's path and name are split, and source level j is compared with node level j + 1,
        // skipping the node's first level. Only the source levels are compared, so a node deeper
        // than the source path also matches, and the result is the object together with everything
        // below it.
        String[] srcLevels = ProviderUtil.splitPath(queryPath);
        List matchedNodes = new ArrayList();
        TapeDataEx curNode = null;
        List filelist = null;

        UserInfo user = getUser();
        try
        {
            filelist = DBJNI.listDirsAndFilesForBABLD(server, user.getName(),
                                                      user.getPassword(),
                                                      parentNode);
            // listDirsAndFilesForBABLD returns all of the session's entries in one list, and each
            // is checked against the source path.
            for (int i = 0; i < filelist.size(); i++)
            {
                curNode = (TapeDataEx) filelist.get(i);
                String path = curNode.getPath();
                String name = curNode.getName();
                String[] nodeLevels = ProviderUtil.splitPath(path + "\\" + name);
                boolean isFound = true;
                for (int j = 0; j < srcLevels.length; j++)
                {
                    String curSrcToken = srcLevels[j];
                    // A node with fewer levels than the source path cannot match.
                    if (j + 1 >= nodeLevels.length)
                    {
                        isFound = false;
                        break;
                    }
                    String curNodeToken = nodeLevels[j + 1];
                    if (isIgnoreCase == true)
                    {
                        if (!curSrcToken.equalsIgnoreCase(curNodeToken))
                        {
                            isFound = false;
                            break;
                        }
                    }
                    else if (!curSrcToken.equals(curNodeToken))
                    {
                        isFound = false;
                        break;
                    }
                } // for: split path
                if (isFound == true)
                {
                    matchedNodes.add(curNode);
                } // if
            } // for: list nodes
            return matchedNodes;

        }
        catch (Exception e)
        {
            throw (ProviderException) e;
        }
    }

    /**
     * Get the file version data by a given session and the path
     * related to the session location. Find a pair of: dir/file(BSTObj) and
     * dataType(int), and the path matches queryPath
     * 
     * @param server The arcserver to be connected
     * @param parentNode The parent session
     * @param path The full path of a dir/file based on the session location
     *            (C:\winnt)
     * @return A TapeDataEx of the file, from which DirHandle will be got in
     *         later operation;
     * @throws ProviderException Post database error by JNI.
     */
    @SuppressWarnings("unchecked")
    private TapeDataEx getFileVersionData(String server, TapeDataEx parentNode,
            String path, boolean isIgnoreCase) throws ProviderException
    {
        logger.debug("Calling getFileVersionData: server=" + server
                        + " parentNode=" + parentNode.getName() + " path="
                        + path);
        TapeDataEx curNode = null;
        List filelist = null;

        if (parentNode == null)
        {
            return null;
        }

        // nodeName is the host part of a \\host\... session name, or the whole name when there is
        // no second backslash; a name without the leading backslashes leaves it empty. It is
        // stored on the result so that GetSessionRestoreInfo can build the full path.
        String nodePath = parentNode.getName();
        if (nodePath.length() < 2)
        {
            return null;
        }
        String nodeName = "";
        // Example: \\SRV01\C:\data puts the second backslash search at index 7, which gives
        // nodeName "SRV01".
        if (nodePath.startsWith("\\\\"))
        {
            int index2 = nodePath.indexOf("\\", 2);
            if (index2 > 0)
            {
                nodeName = nodePath.substring(
                                              "\\\\".length(), index2);
            }
            else
            {
                nodeName = nodePath;
            }
        }
        String[] nodeLevels = ProviderUtil.splitPath(nodePath);

        if (ProviderUtil.isEmptyString(path))
        {
            return null;
        }
        String[] srcLevels = ProviderUtil.splitPath(path);
        // The session's own levels after the first must be a prefix of the source path, so the
        // source needs at least nodeLevels.length - 1 levels; this also keeps srcLevels[i - 1] in
        // range below.
        if (srcLevels.length + 1 < nodeLevels.length)
        {
            return null;
        }

        int curLevel = 0;
        boolean isFound = true;// If in the beginning, we match no path-item, we
                                // return nodata;
        UserInfo user = getUser();

        try
        {
            // Each session level from index 1 is compared with the source level before it, and a
            // mismatch means the path is not inside this session. curLevel ends at the last
            // session level, so the descent starts at the next source level.
            for (int i = 1; i < nodeLevels.length; i++)
            {
                if (srcLevels[i - 1].equalsIgnoreCase(nodeLevels[i])
                        && isIgnoreCase == true || (srcLevels[i - 1]
                        .equals(nodeLevels[i])) && isIgnoreCase == false)
                {
                    curLevel = i;
                }
                else
                {
                    isFound = false;
                    return null;
                }
            }

            boolean isExchDoc = false;
            curNode = parentNode;
            // For a node whose name contains "dbaexsis", the descent restarts at source level 1
            // and browses through message records.
            if (curNode.getName().indexOf("dbaexsis") >= 0)
            {
                isExchDoc = true;
                curLevel = 1;
            }

            MsgRec msgRec = new MsgRec();
            // When the source path adds no level beyond the session, the loop does not run and the
            // session node itself is returned.
            for (; curLevel < srcLevels.length && isFound; curLevel++)
            {
                if (isExchDoc)
                {
                    logger.debug("Calling JNI method <listMsgRec>");
                    List msgRecList = DBJNI.listMsgRec(server, user.getName(),
                                                       user.getPassword(),
                                                       curNode.getSessionID(),
                                                       msgRec.getLobjselfid(),
                                                       msgRec.getHobjselfid());
                    logger.debug("Returned JNI method <listMsgRec>");
                    for (Iterator iter = msgRecList.iterator(); iter.hasNext();)
                    {
                        MsgRec msgrec = (MsgRec) iter.next();
                        // Uses the same record chaining as the database walk: the child record's
                        // parent low ID must equal the current record's self low ID.
                        if (msgrec.getLobjparentid() == msgRec.getLobjselfid()
                                && curNode.getName().equalsIgnoreCase(
                                                                      msgrec
                                                                              .getObjname()))
                        {
                            msgRec = msgrec;
                            break;
                        }
                    }
                    logger.debug("Calling JNI method <listExchangeDoc>");
                    filelist = DBJNI.listExchangeDoc(server, user.getName(),
                                                     user.getPassword(), curNode,
                                                     msgRec);
                    logger.debug("Returned JNI method <listExchangeDoc>");
                }
                else
                {
                    // a database node has no files to browse
                    if (parentNode.getDataType() == 7)
                    {
                        return null;
                    }
                    // Browse according to the session node.
                    filelist = DBJNI.listDirsAndFiles(server, user.getName(),
                                                      user.getPassword(),
                                                      parentNode);
                    if (filelist == null)
                    {
                        return null;
                    }
                }

                // Each pass lists the children of parentNode and advances parentNode to the
                // matched child, going one level deeper; a level with no match ends the loop and
                // gives null.
                isFound = false;
                for (int i = 0; i < filelist.size(); i++)
                {
                    curNode = (TapeDataEx) filelist.get(i);
                    String tempPath = ProviderUtil.get1252String(
                                                                 srcLevels[curLevel],
                                                                 curNode.getEncoding());
                    if (isExchDoc)
                    {
                        if (curNode.getName().equalsIgnoreCase(tempPath))
                        {
                            parentNode = curNode;
                            isFound = true;
                            break;
                        }
                    }
                    else
                    {
                        // Non-message names are compared with the raw source level, using
                        // isIgnoreCase; the converted tempPath is used only for message names.
                        if ((curNode.getName().equalsIgnoreCase(srcLevels[curLevel])
                                && isIgnoreCase == true)
                                || (curNode.getName().equals(srcLevels[curLevel])
                                        && isIgnoreCase == false))
                        {
                            parentNode = curNode;
                            isFound = true;
                            break;
                        }
                    }
                }
            } // for loop
        }
        catch (Exception e)
        {
            throw (ProviderException) e;
        }
        // Only a fully matched walk returns the node, tagged with the host name taken from the
        // session.
        if (isFound)
        {
            curNode.setNodeName(nodeName);
            return curNode;
        }
        else
        {
            return null;
        }

    }

    /**
     * Reads the application version recorded for a backed-up object. The path is joined to
     * srcHost, resolved case-insensitively over all agent types and paired with its own session's
     * version record, and both go to DBJNI.getSessionAppVersion. A missing server or user returns
     * -1, and an empty host or path throws illegalArgument.
     */
    public int GetSessionApplicationVersion(String srcHost, String path)
            throws ProviderException
    {
        logger.debug("Calling GetSessionApplicationVersion: srcHost="
                        + srcHost + " path=" + path);

        int ret = -1;

        if (!ProviderUtil.isEmptyString(srcHost)
                && !ProviderUtil.isEmptyString(path))
        {
            String hostAndPath = "";
            if (!path.startsWith("\\\\"))
            {
                if (path.startsWith("\\"))
                {
                    hostAndPath = srcHost + path;
                }
                else
                {
                    hostAndPath = srcHost + "\\" + path;
                }
            }
            String host = ProviderUtil.getPrimaryServer(getServHost());
            if (host == null || host.trim().equalsIgnoreCase(""))
            {
                return ret;
            }
            // Remove domain name.
            host = ProviderUtil.stripDomainName(host);
            logger.debug("Domain = " + host);
            
            UserInfo user = getUser();
            if (user == null)
            {
                return ret;
            }
            logger.debug("Username = " + user.getName());

            // The version record chosen is the one whose session ID matches the resolved node.
            TapeDataEx tData = getTapeDataByPath(hostAndPath, host, user, false);
            VersionDataEx vData = getDefaultVersionDataFromTapeDataEx(tData,
                                                                      host,
                                                                      user);

            ret = DBJNI.getSessionAppVersion(host, tData, vData);

            return ret;
        }
        else
        {
            String errMsg = "source host=" + srcHost + ", path=" + path;
            throw new ProviderException(new ProviderMessage(
                                                            ProviderMessageKey.illegalArgument),
                                        new Object[]
                                        { errMsg }, null);
        }
    }

    /**
     * Manual run. It builds a provider with fixed server and user values and asks
     * GetDefaultSessionRestoreInfo for a SQL instance path; the first setServHost value is
     * overwritten before the query.
     */
    public static void main(String[] args)
    {
        DBRpcProvider db;
        UserInfo user = new UserInfo("caroot", "PASSWORD_PLACEHOLDER");
        try
        {
            db = new DBRpcProvider(null);
            TapeDataEx tdata = new TapeDataEx();
            tdata.setName("\\\\backup-host.example\\c:\\temp");
            db.getHostInfoFromTapeDataEx(tdata);
            db.setServHost("source-host.example");
            String path = tdata.getName().substring(2);
            String[] subpaths = ProviderUtil.splitPath(path);

            db.setServHost("server-host.example");
            db.setUser(user);
            String srcHost = "source-host.example";
            String sqlpath = "dbasql@MSSQLSERVER\\for_ca_restore";
            db.GetDefaultSessionRestoreInfo(srcHost, sqlpath);
        }
        catch (ProviderException ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Not answered by this provider; callers receive null.
     */
    @Override
    public DataTable GetTapeInfo(int randomID, int sequence) 
    {
        return null;
    }

	/**
	 * Logs an error and then throws UnsupportedOperationException.
	 */
	@Override
	public DataTable GetRestoreItemsByHostAndPath(String srcHostName, String path)
	{
	    logger.error("Just implemented in DBSocketProvider, not supported yet in Window.");
	    throw new UnsupportedOperationException("GetRestoreItemsByHostAndPath not supported yet in Window.");
	}
	
    /**
     * Register data mover into DB
     * @param DataMover data mover name
     * @return the result of the registration, or -1 for an empty name.
     * @throws ProviderException If something wrong when interact with DB.
     */  
    public int RegisterToServer(String DataMover) throws ProviderException {
        if (DataMover == null || DataMover.length() < 1)
        {
            return -1;
        }
        logger.debug("Calling RegisterToServer: DataMover=" +
                     DataMover);
        String server = ProviderUtil.getPrimaryServer(getServHost());
        // Registers under the primary server name as returned, without stripping the domain, and
        // passes the native return code through unchanged.
        int ret = DBJNI.RegisterDataMover(server, DataMover);
        return ret;
    }
    /**
     * Mirror of RegisterToServer: returns -1 for an empty name, otherwise the native return code.
     */
    public int UnRegisterToServer(String DataMover) throws ProviderException {
        if (DataMover == null || DataMover.length() < 1)
        {
            return -1;
        }
        logger.debug("Calling UnRegisterToServer: DataMover=" +
                     DataMover);
        String server = ProviderUtil.getPrimaryServer(getServHost());
        int ret = DBJNI.UnRegisterDataMover(server, DataMover);
        return ret;
    }
    /**
     * Stores the key for the data mover through DBJNI.SetAuthKeytoDB. Returns -1 for an empty name
     * or key, and 0 once the native call returns.
     */
    public int SetDataMoverAuthKey(String DataMover, String Key) throws ProviderException {
        if (DataMover == null || DataMover.length() < 1)
        {
            return -1;
        }
        if (Key == null || Key.length() < 1)
        {
            return -1;
        }
        logger.debug("Calling SetDataMoverAuthKey: DataMover=" +
                     DataMover);
        String server = ProviderUtil.getPrimaryServer(getServHost());
        DBJNI.SetAuthKeytoDB(server, DataMover, Key);
        return 0;
    }
	
    // Get host information from DB
    public DataTable GetAgentHostInfoFromDB(String hostname) throws ProviderException
	{
	  // Looks up agent hosts by name and reports each with its host name, IP address and OS
	  // platform. Errors are stored on the result instead of being thrown.
	  logger.debug("Calling GetAgentHostInfoFromDB: host name=" + hostname);
	  SQLResult res = new SQLResult();
	  List resList = new ArrayList();
	  String PrimaryServer = ProviderUtil.getPrimaryServer(getServHost());
	  
	  try
	  {
        logger.debug("calling DBJNI.GetAgentHostInfoFromDB");
        List hostList = DBJNI.GetAgentHostInfoFromDB(PrimaryServer, hostname);
        logger.debug("Returned DBJNI.GetAgentHostInfoFromDB");
        
        for(Iterator iter= hostList.iterator(); iter.hasNext();)
        {
            Host agent = (Host)iter.next();
            AgentHost host = new AgentHost();
            host.setHostName(agent.getHostName());
            host.setIpAddress(agent.getIpAddress());
            // The platform defaults to WinNT and is replaced only when the agent type maps to a
            // usable platform.
            host.setOsType(HostPlatform.WinNT);
            // AgentOS.getOSHome().valueOf maps the agent type code to an AgentOS, and the result
            // is checked for null before conversion.
            AgentOS os = (AgentOS) AgentOS.getOSHome().valueOf(agent.getAgentType());
    		if (os != null)
    		{
    			HostPlatform agentOSType = AgentOS.convertToOSPlatform(os);
    			// A platform whose code is Integer.MIN_VALUE counts as no mapping, so the WinNT
    			// default stays.
    			if(agentOSType != null && agentOSType.getCode() != Integer.MIN_VALUE){ 
    			    host.setOsType(agentOSType);
    			}
    		}
            resList.add(host);
        }
        
        res = CreateResultTable("AgentHost", XMLProviderMetaData.WINDOWS
                , resList.iterator());
      }
      catch (Exception e)
      {
        res.setError(e);
        logger.debug("failed to GetAgentHostInfoFromDB"
                        + e.getMessage(), e);
      }
      logger.info("GetAgentHostInfoFromDB Succeeded");
      return (DataTable) res.getValue();
	}
}
