// Stand-in for the job script library (util.jobscript): the one implementation behind every job script interface.
package com.ca.brightstor.arcserve.util.jobscript.impl;

import com.ca.brightstor.arcserve.util.jobscript.constants.NodeOS;
import com.ca.brightstor.arcserve.util.jobscript.data.SQLPullFile;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps what is set, added and created on one job script object, by the names of the interface's methods:
 * setX/getX/isX keep a value, setXON/setXOFF/isXON a set of options, addX/listXs/sizeXs/removeAllXs a list of
 * values, createX/newX a child of the declared type. Renders an object tree as script text.
 */
public class JSObjectHandler implements InvocationHandler {
    private static final String INTERFACES = "com.ca.brightstor.arcserve.util.jobscript.interfaces.";
    private static final Pattern OPTION = Pattern.compile("(set|is)(\\w+)(ON|OFF)");
    private static final Pattern VERB = Pattern.compile(
        "(hasSet|has|set|get|is|Is|add|create|new|list|size|removeAll|remove|sort)([A-Z]\\w*)");
    private static final String DATE = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    /** The OS each kind of source node stands for, set when the node is created. */
    private static final Map<String, NodeOS> NODE_OS = new HashMap<String, NodeOS>();
    static {
        NODE_OS.put("UnixNode", NodeOS.UNIX);
        NODE_OS.put("WinNTNode", NodeOS.NT);
        NODE_OS.put("Win95Node", NodeOS.WINDOWS);
        NODE_OS.put("MacNode", NodeOS.MAC);
        NODE_OS.put("NetwareNode", NodeOS.NETWARE_BIND);
        NODE_OS.put("NDSNode", NodeOS.NETWARE_DS);
        NODE_OS.put("NASNode", NodeOS.NAS);
        NODE_OS.put("AS400Node", NodeOS.OS400);
    }

    private final Class<?> type;
    private final String kind;
    private final JSObjectHandler parent;
    private Object self;
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();
    private final List<Object> children = new ArrayList<Object>();

    private JSObjectHandler(Class<?> type, String kind, JSObjectHandler parent) {
        this.type = type;
        this.kind = kind;
        this.parent = parent;
    }

    /** A new job (or other top object) of the given interface. */
    public static JSObject newRoot(Class<?> type) {
        return (JSObject) create(type, type.getSimpleName(), null, new Object[0]);
    }

    /** The object served by an impl class of this package, or else by a proxy; held by its parent. */
    private static Object create(Class<?> type, String kind, JSObjectHandler parent, Object[] args) {
        JSObjectHandler h = new JSObjectHandler(type, kind, parent);
        if (NODE_OS.containsKey(kind))
            h.values.put("NodeOS", NODE_OS.get(kind));
        try {
            Class<?> impl = Class.forName(JSObjectHandler.class.getPackage().getName() + "." + type.getSimpleName() + "Impl");
            h.self = impl.getConstructor(JSObjectHandler.class).newInstance(h);
            if (args.length > 0)
                ((JSObjectBase) h.self).created(args);
        } catch (ClassNotFoundException e) {
            h.self = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (parent != null)
            parent.children.add(h.self);
        return h.self;
    }

    static JSObjectHandler of(Object o) {
        return o instanceof JSObjectBase ? ((JSObjectBase) o).handler : (JSObjectHandler) Proxy.getInvocationHandler(o);
    }

    public Object invoke(Object proxy, Method m, Object[] args) {
        return call(m, args == null ? new Object[0] : args);
    }

    Object call(Method m, Object[] a) {
        String n = m.getName();
        Class<?> rt = m.getReturnType();
        if (m.getDeclaringClass() == Object.class)
            return n.equals("equals") ? (Object) (self == a[0]) : n.equals("hashCode") ? (Object) System.identityHashCode(self) : kind + values;
        if (n.equals("getJob")) {
            JSObjectHandler h = this;
            while (h.parent != null)
                h = h.parent;
            return h.self;
        }
        Matcher x = OPTION.matcher(n);
        if (x.matches() && a.length == 1) {
            if (x.group(1).equals("is"))
                return values.get(x.group(2)) instanceof Set && ((Set<?>) values.get(x.group(2))).contains(a[0]);
            Set<Object> set = options(x.group(2));
            if (x.group(3).equals("ON"))
                set.add(a[0]);
            else
                set.remove(a[0]);
            if (set.isEmpty())
                values.remove(x.group(2));
            return null;
        }
        x = VERB.matcher(n);
        if (!x.matches()) { // any other verb: a list of its arguments under the verb's name
            list(Character.toUpperCase(n.charAt(0)) + n.substring(1)).add(entry(a));
            return null;
        }
        String verb = x.group(1), name = x.group(2);
        if (verb.equals("set") && a.length == 0) { // setX(): a mark, like setExclude()
            values.put(name, Boolean.TRUE);
            return null;
        }
        if (verb.equals("set") && a.length == 1) {
            if (a[0] == null)
                values.remove(name);
            else
                values.put(name, a[0]);
            return null;
        }
        if (verb.equals("get") && a.length == 1)
            return items(name + "s").get((Integer) a[0]);
        if (verb.equals("get") && JSObject.class.isAssignableFrom(rt))
            return child(name, rt);
        if (verb.equals("get") || verb.equalsIgnoreCase("is")) {
            Object v = values.get(name);
            return v != null ? v : rt == boolean.class ? (Object) false : rt == int.class ? (Object) 0 : rt == long.class ? (Object) 0L : null;
        }
        if (verb.equals("hasSet")) {
            Method g = find(type, "get" + name, 0);
            return g != null && JSObject.class.isAssignableFrom(g.getReturnType()) ? child(name, g.getReturnType()) != null : values.containsKey(name);
        }
        if (verb.equals("has"))
            return !items(name).isEmpty();
        if (verb.equals("add")) {
            if (name.matches("SQLPull(Data|Log)File"))
                list("SQLPullFile").add(new SQLPullFile(name.substring(7, name.length() - 4), a));
            else
                list(name).add(entry(a));
            return null;
        }
        if (verb.equals("create") || verb.equals("new"))
            return create(rt, name, this, a);
        if (verb.equals("list"))
            return items(name);
        if (verb.equals("size"))
            return items(name).size();
        if (verb.equals("removeAll")) {
            if (isChildren(name))
                children.removeAll(items(name));
            else
                values.remove(name.substring(0, name.length() - 1));
            return null;
        }
        if (verb.equals("remove")) {
            children.remove(a[0]);
            return null;
        }
        if (verb.equals("sort")) { // sorts the elements in the places they hold among the children
            @SuppressWarnings("unchecked")
            Comparator<Object> c = (Comparator<Object>) a[0];
            List<Object> sorted = items(name);
            List<Integer> places = new ArrayList<Integer>();
            for (Object o : sorted)
                places.add(children.indexOf(o));
            sorted.sort(c);
            for (int i = 0; i < places.size(); i++)
                children.set(places.get(i), sorted.get(i));
            return null;
        }
        throw new UnsupportedOperationException(type.getSimpleName() + "." + n);
    }

    private static Object entry(Object[] a) {
        return a.length == 1 ? a[0] : new ArrayList<Object>(Arrays.asList(a));
    }

    @SuppressWarnings("unchecked")
    private Set<Object> options(String name) {
        Object v = values.get(name);
        if (!(v instanceof Set))
            values.put(name, v = new LinkedHashSet<Object>());
        return (Set<Object>) v;
    }

    @SuppressWarnings("unchecked")
    private List<Object> list(String name) {
        Object v = values.get(name);
        if (!(v instanceof List))
            values.put(name, v = new ArrayList<Object>());
        return (List<Object>) v;
    }

    /**
     * The child a getter answers: the one created under that name; else, when no createX makes it but others make
     * children of its type (getSchedule), the first such child; else a part every such object has, made on first use.
     */
    private Object child(String name, Class<?> rt) {
        for (Object c : children)
            if (of(c).kind.equals(name) && rt.isInstance(c))
                return c;
        if (find(type, "create" + name, -1) != null || find(type, "new" + name, -1) != null)
            return null;
        for (Method m : type.getMethods())
            if (m.getName().startsWith("create") && rt.isAssignableFrom(m.getReturnType())) {
                for (Object c : children)
                    if (rt.isInstance(c))
                        return c;
                return null;
            }
        return create(rt, name, this, new Object[0]); // a part every such object has
    }

    /** The element type of a plural name: from listXs, getX(int) or an interface named X; else a list of values. */
    private Class<?> elementType(String plural) {
        Method m = find(type, "list" + plural, 0);
        if (m != null && m.getGenericReturnType() instanceof ParameterizedType) {
            Type t = ((ParameterizedType) m.getGenericReturnType()).getActualTypeArguments()[0];
            return t instanceof Class ? (Class<?>) t : null;
        }
        String singular = plural.substring(0, plural.length() - 1);
        m = find(type, "get" + singular, 1);
        if (m != null)
            return m.getReturnType();
        try {
            return Class.forName(INTERFACES + singular);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private boolean isChildren(String plural) {
        Class<?> e = elementType(plural);
        return e != null && JSObject.class.isAssignableFrom(e);
    }

    private List<Object> items(String plural) {
        List<Object> out = new ArrayList<Object>();
        if (isChildren(plural)) {
            Class<?> e = elementType(plural);
            for (Object c : children)
                if (e.isInstance(c))
                    out.add(c);
        } else {
            Object v = values.get(plural.substring(0, plural.length() - 1));
            if (v instanceof List)
                out.addAll((List<?>) v);
        }
        return out;
    }

    private static Method find(Class<?> t, String name, int params) {
        for (Method m : t.getMethods())
            if (m.getName().equals(name) && (params < 0 || m.getParameterTypes().length == params))
                return m;
        return null;
    }

    // ---- script text -------------------------------------------------------------------------------------

    /** The script text of an object and everything below it. */
    public static String render(Object o) {
        StringBuilder sb = new StringBuilder();
        of(o).render(sb, "");
        return sb.toString();
    }

    private void render(StringBuilder sb, String indent) {
        sb.append(indent).append(kind).append(" {\n");
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Set)
                sb.append(indent).append("    ").append(e.getKey()).append(" = [").append(format(new ArrayList<Object>((Set<?>) v))).append("]\n");
            else if (v instanceof List)
                for (Object item : (List<?>) v)
                    sb.append(indent).append("    ").append(e.getKey()).append(" += ").append(format(item)).append('\n');
            else
                sb.append(indent).append("    ").append(e.getKey()).append(" = ").append(format(v)).append('\n');
        }
        for (Object c : children)
            of(c).render(sb, indent + "    ");
        sb.append(indent).append("}\n");
    }

    private static String format(Object v) {
        if (v == null)
            return "null";
        if (v instanceof String)
            return '"' + ((String) v).replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r") + '"';
        if (v instanceof Long)
            return v + "L";
        if (v instanceof Date)
            return "@" + new SimpleDateFormat(DATE).format((Date) v);
        if (v instanceof Enum)
            return ((Enum<?>) v).getDeclaringClass().getSimpleName() + "." + ((Enum<?>) v).name();
        if (v instanceof SQLPullFile)
            return format(((SQLPullFile) v).values());
        if (v instanceof List) {
            StringBuilder sb = new StringBuilder();
            for (Object item : (List<?>) v)
                sb.append(sb.length() == 0 ? "" : ", ").append(format(item));
            return sb.toString();
        }
        return String.valueOf(v);
    }
}
