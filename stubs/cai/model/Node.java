// Stand-in for the Unix backup server's back end (internal to cai.*): one element of the backend model, its
// attributes as text, its child elements in document order and its text.
package cai.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public final class Node
{
    public final String tag;
    public final List<Node> children = new ArrayList<Node>();
    public Node parent;
    public String text = "";
    private final Map<String, String> attributes = new LinkedHashMap<String, String>();

    public Node(String tag)
    {
        this.tag = tag;
    }

    /** The attribute's text, "" when absent. */
    public String get(String name)
    {
        String value = attributes.get(name);
        return value == null ? "" : value;
    }

    public boolean has(String name)
    {
        return attributes.containsKey(name);
    }

    /** A number written in decimal or as 0x hex; 0 when absent. */
    public int getInt(String name)
    {
        String value = get(name).trim();
        if (value.length() == 0)
        {
            return 0;
        }
        if (value.startsWith("0x") || value.startsWith("0X"))
        {
            return (int) Long.parseLong(value.substring(2), 16);
        }
        return Integer.parseInt(value);
    }

    /** A time written as "yyyy-MM-dd HH:mm:ss" (UTC) or as seconds, in seconds; 0 when absent. */
    public int getTime(String name)
    {
        String value = get(name).trim();
        if (value.length() == 0)
        {
            return 0;
        }
        if (value.matches("-?\\d+"))
        {
            return Integer.parseInt(value);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try
        {
            return (int) (format.parse(value).getTime() / 1000L);
        }
        catch (ParseException e)
        {
            throw new IllegalArgumentException("bad time in <" + tag + " " + name + "=\"" + value + "\">");
        }
    }

    public void set(String name, Object value)
    {
        attributes.put(name, String.valueOf(value));
    }

    public List<Node> list(String childTag)
    {
        List<Node> result = new ArrayList<Node>();
        for (Node child : children)
        {
            if (child.tag.equals(childTag))
            {
                result.add(child);
            }
        }
        return result;
    }

    /** The first child with that tag whose attribute has that value, or null. */
    public Node find(String childTag, String attribute, String value)
    {
        for (Node child : list(childTag))
        {
            if (child.get(attribute).equals(value))
            {
                return child;
            }
        }
        return null;
    }

    public Node add(String childTag)
    {
        Node child = new Node(childTag);
        child.parent = this;
        children.add(child);
        return child;
    }
}
