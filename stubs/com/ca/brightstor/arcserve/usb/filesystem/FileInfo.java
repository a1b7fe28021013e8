// Stand-in for the client agent library (com.ca.brightstor.arcserve.usb.filesystem): a volume, folder or file that a
// host's universal agent lists.
package com.ca.brightstor.arcserve.usb.filesystem;

import java.util.Date;

public class FileInfo
{
    public static final int VOLUME = 0;
    public static final int DIR = 1;
    public static final int FILE = 2;

    /** Where a link points (dev). */
    public static class LinkInfo
    {
        public String dev;
    }

    private final String parent;
    private final String name;
    private final int type;
    private final long size;
    private final long lastModified;

    /** lastModified: milliseconds since 1970. */
    public FileInfo(String parent, String name, int type, long size, long lastModified)
    {
        this.parent = parent;
        this.name = name;
        this.type = type;
        this.size = size;
        this.lastModified = lastModified;
    }

    public String getName()
    {
        return name;
    }

    public String getParent()
    {
        return parent;
    }

    /** 0 volume, 1 folder, 2 file, 3 link. */
    public int getType()
    {
        return type;
    }

    public boolean isDir()
    {
        return type == VOLUME || type == DIR;
    }

    public long getSize()
    {
        return size;
    }

    /** The model keeps no file attributes. */
    public boolean isReadOnly()
    {
        return false;
    }

    public boolean isHidden()
    {
        return false;
    }

    public long getLastModified()
    {
        return lastModified;
    }

    public Date getLastModifiedTime()
    {
        return new Date(lastModified);
    }

    /** The model keeps no links. */
    public LinkInfo getLinkInfo()
    {
        return null;
    }
}
