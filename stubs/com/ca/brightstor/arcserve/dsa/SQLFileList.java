// Stand-in for the data service agent library (com.ca.brightstor.arcserve.dsa): a file of a SQL Server database as
// the agent lists it (Size: "<KB> D" for a data file, "<KB> L" for a log file).
package com.ca.brightstor.arcserve.dsa;

public class SQLFileList
{
    private Integer isChosen;
    private String name;
    private String groupName;
    private String path;
    private String size;
    private String undo;
    private Integer type;

    public Integer getIsChosen()
    {
        return isChosen;
    }

    public void setIsChosen(Integer isChosen)
    {
        this.isChosen = isChosen;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getGroupName()
    {
        return groupName;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public String getPath()
    {
        return path;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public String getSize()
    {
        return size;
    }

    public void setSize(String size)
    {
        this.size = size;
    }

    /** The size in KB, the number the size begins with. */
    public int getSizeInt()
    {
        return Integer.parseInt(size.trim().split("\\s+")[0]);
    }

    public String getUndo()
    {
        return undo;
    }

    public void setUndo(String undo)
    {
        this.undo = undo;
    }

    public Integer getType()
    {
        return type;
    }

    public void setType(Integer type)
    {
        this.type = type;
    }
}
