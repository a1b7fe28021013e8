// Stand-in for the management server SDK: the name a provider bean is offered under (e.g. BrightStor:service=XMLDBProviderBean).
package com.ca.brightstor.arcserve.services;

public class ObjectName
{
    private final String name;

    public ObjectName(String name)
    {
        this.name = name;
    }

    public boolean equals(Object o)
    {
        return o instanceof ObjectName && ((ObjectName) o).name.equals(name);
    }

    public int hashCode()
    {
        return name.hashCode();
    }

    public String toString()
    {
        return name;
    }
}
