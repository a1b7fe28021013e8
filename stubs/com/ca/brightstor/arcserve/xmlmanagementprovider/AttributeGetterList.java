// Stand-in for the management server SDK: the getters of an entity's attribute resolver class, one per attribute of the metadata.
package com.ca.brightstor.arcserve.xmlmanagementprovider;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.BrightStor.DataModel.DataTable;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class AttributeGetterList
{
    private final Map getters = new HashMap();

    private AttributeGetterList()
    {
    }

    /** Finds get&lt;Name&gt;(), is&lt;Name&gt;() or &lt;name&gt;() on the class for each attribute of the entity. */
    public static AttributeGetterList Create(String entityName, DataTable attributes, Class entityClass)
    {
        AttributeGetterList list = new AttributeGetterList();
        DataRow[] rows = attributes.Select("Entity=\"" + entityName + "\"");
        Method[] methods = entityClass.getMethods();
        for (int i = 0; i < rows.length; i++)
        {
            String name = (String) rows[i].getItem("Name");
            for (int m = 0; m < methods.length; m++)
            {
                String method = methods[m].getName();
                if (methods[m].getParameterTypes().length == 0
                        && (method.equalsIgnoreCase("get" + name) || method.equalsIgnoreCase("is" + name)
                                || method.equalsIgnoreCase(name)))
                {
                    list.getters.put(name.toLowerCase(), methods[m]);
                    break;
                }
            }
        }
        return list;
    }

    Method getGetter(String attribute)
    {
        return (Method) getters.get(attribute.toLowerCase());
    }
}
