// Stand-in for the management server SDK: reads an entity object's attribute values through its getters.
package com.ca.brightstor.arcserve.xmlmanagementprovider;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AttributeResolver
{
    private final AttributeGetterList getters;
    private final Object entity;

    public AttributeResolver(AttributeGetterList getters, Object entity)
    {
        this.getters = getters;
        this.entity = entity;
    }

    /** The attribute's value, or null where the class has no getter for it. */
    public Object getValue(String attribute)
    {
        Method getter = getters.getGetter(attribute);
        if (getter == null)
        {
            return null;
        }
        try
        {
            return getter.invoke(entity, new Object[0]);
        }
        catch (IllegalAccessException e)
        {
            throw new IllegalStateException(e);
        }
        catch (InvocationTargetException e)
        {
            throw new IllegalStateException(e.getTargetException());
        }
    }
}
