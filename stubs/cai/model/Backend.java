// Stand-in for the Unix backup server's back end (internal to cai.*): the one backend model, read from the XML file
// named by -Dbackend_data, that the in-process client library (cai.comm, cai.arcserve.*) answers from and changes;
// the handles it gives out, and the call-backs registered with it and the notifications it sends them.
//
// The file (see stubs/backend_data.xml):
//   <backend timezone="0">                          server's time zone offset in hours
//     <user name=".." password=".."/>               who may log on to the server
//     <host name=".." address=".." type="2" os=".." user=".." password="..">
//                                                   type: agent/platform code (0 NetWare, 2 Unix, 3 NT, 4 Win98,
//                                                   7 NAS, 9 AS400); user/password: logon to the host's agent
//       <dir name="/" dev="2049"> <dir name=".."> <file name=".." size=".." modified=".."/> </dir> </dir>
//       <agent name=".." type=".." user=".." password=".."/>          a database agent on the host
//       <sqlserver instance=".." user=".." password=".."> <database name=".."> <file group=".." name=".."
//           path=".."/> </database> </sqlserver>
//     </host>
//     <tape name=".." id="0x1A2B" seq="1" serial=".." ...>          a tape in the database, with its sessions
//       <session number="1" host=".." root="/home" method="10" type="24" status="1" flags="0" start=".."
//           end=".."> files below the root as <dir>/<file> </session>
//     </tape>
//     <group name=".." flags="0"> <device name=".." adapter="0" scsi="4" lun="0" ...>
//       <medium name=".." id="0x2C3D" seq="1" serial=".." .../> </device> </group>
//     <pool name=".." .../>                         media pools
//     <job id="1" number="0" type="1" owner=".." status="0" ...>job script text</job>     the job queue
//     <run id="2" number="7" type="1" typename=".." owner=".." status="Finished" .../>   jobs done, in the database
//     <log job="7" time=".." id=".." type=".." severity="..">message</log>                the activity log
//   </backend>
// Times are "yyyy-MM-dd HH:mm:ss" (UTC) or seconds.
package cai.model;

import cai.comm.CallBack;

import com.objectspace.jgl.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class Backend
{
    private static Backend instance;

    public final Node root;
    private int lastHandle = 0;
    private final Map<Object, Integer> handles = new HashMap<Object, Integer>();
    private final Map<Integer, Object> objects = new HashMap<Integer, Object>();
    private final Map<Integer, CallBack> callBacks = new HashMap<Integer, CallBack>();
    private final Map<Integer, String[]> listeners = new LinkedHashMap<Integer, String[]>();
    private final Map<Integer, List<Object[]>> pending = new HashMap<Integer, List<Object[]>>();
    private final List<Object[]> broadcasts = new ArrayList<Object[]>();
    private boolean pumping;

    private Backend(Node root)
    {
        this.root = root;
    }

    /** The model of the file named by -Dbackend_data, read on first use. */
    public static synchronized Backend get()
    {
        if (instance == null)
        {
            reload();
        }
        return instance;
    }

    /** Reads the file named by -Dbackend_data again, dropping every change and registration. */
    public static synchronized void reload()
    {
        String file = System.getProperty("backend_data");
        if (file == null)
        {
            throw new IllegalStateException("no backend model: start with -Dbackend_data=<file>");
        }
        try
        {
            Element element = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(file))
                    .getDocumentElement();
            instance = new Backend(read(element, null));
        }
        catch (Exception e)
        {
            throw new IllegalStateException("cannot read backend model " + file + ": " + e, e);
        }
    }

    private static Node read(Element element, Node parent)
    {
        Node node = parent == null ? new Node(element.getTagName()) : parent.add(element.getTagName());
        for (int i = 0; i < element.getAttributes().getLength(); i++)
        {
            org.w3c.dom.Node attribute = element.getAttributes().item(i);
            node.set(attribute.getNodeName(), attribute.getNodeValue());
        }
        StringBuilder text = new StringBuilder();
        NodeList list = element.getChildNodes();
        for (int i = 0; i < list.getLength(); i++)
        {
            org.w3c.dom.Node child = list.item(i);
            if (child instanceof Element)
            {
                read((Element) child, node);
            }
            else if (child.getNodeType() == org.w3c.dom.Node.TEXT_NODE
                    || child.getNodeType() == org.w3c.dom.Node.CDATA_SECTION_NODE)
            {
                text.append(child.getNodeValue());
            }
        }
        node.text = text.toString().trim();
        return node;
    }

    // ---- logon, handles ----

    public synchronized boolean login(String user, String password)
    {
        for (Node u : root.list("user"))
        {
            if (u.get("name").equals(user) && u.get("password").equals(password))
            {
                return true;
            }
        }
        return false;
    }

    public synchronized Integer newHandle()
    {
        return Integer.valueOf(++lastHandle);
    }

    /** The same handle every time for the same object (a model element, or a list of parts that name one). */
    public synchronized Integer handle(Object key)
    {
        Integer handle = handles.get(key);
        if (handle == null)
        {
            handle = newHandle();
            handles.put(key, handle);
            objects.put(handle, key);
        }
        return handle;
    }

    /** The object a handle was given for, or null. */
    public synchronized Object object(Integer handle)
    {
        return objects.get(handle);
    }

    // ---- call-backs ----

    /** A call-back source that is sent every broadcast of its kind ("device", "queue") under that header. */
    public synchronized void listen(Integer handle, String kind, String header)
    {
        listeners.put(handle, new String[] {kind, header});
    }

    public synchronized void stopListening(Integer handle)
    {
        listeners.remove(handle);
    }

    /** A client's call-back for a source; notifications kept for the source are delivered now. */
    public void register(Integer handle, CallBack callBack)
    {
        List<Object[]> kept;
        synchronized (this)
        {
            callBacks.put(handle, callBack);
            kept = pending.remove(handle);
        }
        if (kept != null)
        {
            for (Object[] message : kept)
            {
                callBack.run((String) message[0], message[1]);
            }
        }
    }

    public synchronized void unregister(Integer handle)
    {
        callBacks.remove(handle);
    }

    /** Sends data to one source's call-back now, or when a call-back is registered for it. */
    public void notify(Integer handle, String header, Object data)
    {
        CallBack callBack;
        synchronized (this)
        {
            callBack = callBacks.get(handle);
            if (callBack == null)
            {
                List<Object[]> kept = pending.get(handle);
                if (kept == null)
                {
                    kept = new ArrayList<Object[]>();
                    pending.put(handle, kept);
                }
                kept.add(new Object[] {header, data});
                return;
            }
        }
        callBack.run(header, data);
    }

    /** Sends data to every source of a kind; delivered when the client next closes a session (deliver()). */
    public synchronized void broadcast(String kind, Object data)
    {
        broadcasts.add(new Object[] {kind, data});
    }

    /** Runs the jobs that are due, then delivers the broadcasts made so far to the call-backs registered now. */
    public void deliver()
    {
        runJobs();
        while (true)
        {
            List<Object[]> sends = new ArrayList<Object[]>();
            synchronized (this)
            {
                if (pumping || broadcasts.isEmpty())
                {
                    return;
                }
                pumping = true;
                for (Object[] broadcast : broadcasts)
                {
                    for (Map.Entry<Integer, String[]> listener : listeners.entrySet())
                    {
                        CallBack callBack = callBacks.get(listener.getKey());
                        if (callBack != null && listener.getValue()[0].equals(broadcast[0]))
                        {
                            sends.add(new Object[] {callBack, listener.getValue()[1], broadcast[1]});
                        }
                    }
                }
                broadcasts.clear();
            }
            try
            {
                for (Object[] send : sends)
                {
                    ((CallBack) send[0]).run((String) send[1], send[2]);
                }
            }
            finally
            {
                synchronized (this)
                {
                    pumping = false;
                }
            }
        }
    }

    // ---- hosts, sessions and the files in them ----

    public synchronized Node host(String name)
    {
        return root.find("host", "name", name);
    }

    /** The sessions of a host ("" for every host) on tapes not destroyed, newest first. */
    public synchronized List<Node> sessions(String host)
    {
        List<Node> result = new ArrayList<Node>();
        for (Node tape : root.list("tape"))
        {
            for (Node session : tape.list("session"))
            {
                if (tape.getTime("destroyed") == 0 && (host.length() == 0 || session.get("host").equals(host)))
                {
                    result.add(session);
                }
            }
        }
        Collections.reverse(result);
        Collections.sort(result, new Comparator<Node>()
        {
            public int compare(Node a, Node b)
            {
                return b.getTime("start") - a.getTime("start");
            }
        });
        return result;
    }

    /** One backed-up object: a directory or file of a session, or a directory above the session's root. */
    public static final class Entry
    {
        public final Node session;
        public final String path;
        public final String parent;
        public final String name;
        public final boolean dir;
        public final long size;
        public final long modified;
        public final int ordinal;
        public final long offset;

        Entry(Node session, String parent, String name, boolean dir, long size, long modified, int ordinal,
                long offset)
        {
            this.session = session;
            this.parent = parent;
            this.name = name;
            this.path = join(parent, name);
            this.dir = dir;
            this.size = size;
            this.modified = modified;
            this.ordinal = ordinal;
            this.offset = offset;
        }
    }

    /** A path with '/' between its parts; "" is above the top. */
    public static String join(String parent, String name)
    {
        if (parent.length() == 0)
        {
            return name;
        }
        return parent.endsWith("/") ? parent + name : parent + "/" + name;
    }

    /** The parts of a path written with '/' or '\'; a path from the root starts with the part "/". */
    public static List<String> split(String path)
    {
        List<String> parts = new ArrayList<String>();
        path = path.replace('\\', '/');
        if (path.startsWith("/"))
        {
            parts.add("/");
        }
        for (String part : path.split("/"))
        {
            if (part.length() > 0)
            {
                parts.add(part);
            }
        }
        return parts;
    }

    /** Every object of a session in backup order: the directories down to its root, the root, what is below. */
    public synchronized List<Entry> entries(Node session)
    {
        List<Entry> result = new ArrayList<Entry>();
        List<String> parts = split(session.get("root"));
        long start = session.getTime("start") * 1000L;
        String parent = "";
        for (int i = 0; i < parts.size() - 1; i++)
        {
            result.add(new Entry(session, parent, parts.get(i), true, 0, start, 0, 0));
            parent = join(parent, parts.get(i));
        }
        String name = parts.isEmpty() ? "/" : parts.get(parts.size() - 1);
        result.add(new Entry(session, parent, name, !session.children.isEmpty(), session.getInt("size"), start,
                1, 0));
        addFiles(session, session, join(parent, name), result);
        return result;
    }

    private void addFiles(Node session, Node dir, String path, List<Entry> result)
    {
        for (Node child : dir.children)
        {
            Entry last = result.get(result.size() - 1);
            long offset = last.offset + (last.size + 1023) / 1024;
            boolean isDir = child.tag.equals("dir");
            result.add(new Entry(session, path, child.get("name"), isDir, child.getInt("size"),
                    child.getTime("modified") * 1000L, last.ordinal + 1, offset));
            if (isDir)
            {
                addFiles(session, child, join(path, child.get("name")), result);
            }
        }
    }

    /**
     * What a host's backups hold directly below a path ("" for the top), each as of its newest backup started by a
     * time in seconds (0: any).
     */
    public synchronized List<Entry> children(String host, String path, int asOf)
    {
        Map<String, Entry> found = new HashMap<String, Entry>();
        for (Node session : sessions(host))
        {
            if (asOf != 0 && session.getTime("start") > asOf)
            {
                continue;
            }
            for (Entry entry : entries(session))
            {
                if (entry.parent.equals(path) && !found.containsKey(entry.path))
                {
                    found.put(entry.path, entry);
                }
            }
        }
        return sorted(found.values());
    }

    /** What one session holds directly below a path; below null, the session's root. */
    public synchronized List<Entry> children(Node session, String path)
    {
        List<Entry> result = new ArrayList<Entry>();
        List<Entry> all = entries(session);
        for (Entry entry : all)
        {
            if (path == null ? entry.ordinal == 1 : entry.parent.equals(path))
            {
                result.add(entry);
            }
        }
        return result;
    }

    /** The backups of one path of a host, newest first. */
    public synchronized List<Entry> versions(String host, String path)
    {
        List<Entry> result = new ArrayList<Entry>();
        for (Node session : sessions(host))
        {
            for (Entry entry : entries(session))
            {
                if (entry.path.equals(path))
                {
                    result.add(entry);
                }
            }
        }
        return result;
    }

    /**
     * Backed-up objects whose name matches a pattern (* and ?), newest first: of a host ("" any), in a directory
     * ("" any) or below it.
     */
    public synchronized List<Entry> find(String host, String dir, String name, boolean ignoreCase,
            boolean subDirs)
    {
        String regex = Pattern.quote(name).replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q");
        Pattern pattern = Pattern.compile(regex, ignoreCase ? Pattern.CASE_INSENSITIVE : 0);
        String where = dir.replace('\\', '/');
        String below = where.endsWith("/") ? where : where + "/";
        List<Entry> result = new ArrayList<Entry>();
        for (Node session : sessions(host))
        {
            for (Entry entry : entries(session))
            {
                boolean inDir = where.length() == 0 || entry.parent.equals(where)
                        || (subDirs && (entry.parent + "/").startsWith(below));
                if (inDir && pattern.matcher(entry.name).matches())
                {
                    result.add(entry);
                }
            }
        }
        return result;
    }

    private static List<Entry> sorted(java.util.Collection<Entry> entries)
    {
        List<Entry> result = new ArrayList<Entry>(entries);
        Collections.sort(result, new Comparator<Entry>()
        {
            public int compare(Entry a, Entry b)
            {
                return a.path.compareTo(b.path);
            }
        });
        return result;
    }

    /** The next free job ID of the queue and the job history. */
    public synchronized int nextJobId()
    {
        return highest("id", "job", "run") + 1;
    }

    /** The highest value of the attribute among the model's entries of these tags, 0 if none. */
    private int highest(String attribute, String... tags)
    {
        int last = 0;
        for (Node node : root.children)
        {
            if (Arrays.asList(tags).contains(node.tag))
            {
                last = Math.max(last, node.getInt(attribute));
            }
        }
        return last;
    }

    /**
     * Runs each ready job whose execute time has come: it ends finished and moves to the job history under the next
     * job number, with a line in the activity log; the queue (pairs 56 job ID, 53) and the log are told.
     */
    private synchronized void runJobs()
    {
        int now = (int) (System.currentTimeMillis() / 1000L);
        for (Node job : root.list("job"))
        {
            if (job.getInt("status") != 0 || job.getTime("execute") > now)
            {
                continue;
            }
            int number = highest("number", "job", "run");
            int line = highest("id", "log");
            root.children.remove(job);
            Node run = root.add("run");
            for (String name : new String[] {"id", "type", "owner", "comments"})
            {
                run.set(name, job.get(name));
            }
            run.set("number", Integer.valueOf(number + 1));
            run.set("status", "Finished");
            run.set("start", Integer.valueOf(now));
            run.set("end", Integer.valueOf(now));
            Node log = root.add("log");
            log.set("job", Integer.valueOf(number + 1));
            log.set("time", Integer.valueOf(now));
            log.set("id", Integer.valueOf(line + 1));
            log.set("type", Integer.valueOf(1));
            log.set("severity", Integer.valueOf(0));
            log.text = "Job " + (number + 1) + " finished";
            Vector data = new Vector();
            data.addElement(new Pair(Integer.valueOf(56), Integer.valueOf(job.getInt("id"))));
            data.addElement(new Pair(Integer.valueOf(53), Integer.valueOf(job.getInt("id"))));
            broadcasts.add(new Object[] {"queue", data});
            broadcasts.add(new Object[] {"log", log});
        }
    }
}
