// Stand-in for the data service agent library (com.ca.brightstor.arcserve.dsa): an object (a database) that an agent
// lists.
package com.ca.brightstor.arcserve.dsa;

public class DBObject
{
    private final String name;

    public DBObject(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
