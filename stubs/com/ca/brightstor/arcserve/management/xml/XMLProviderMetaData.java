// Stand-in for the management server SDK: a provider's metadata file (conf/providers/<Name>.xml): its query resolver
// class for each server OS, and its entities' attributes and primary keys, as DataTables.
package com.ca.brightstor.arcserve.management.xml;

import com.ca.BrightStor.DataModel.DataColumn;
import com.ca.BrightStor.DataModel.DataRow;
import com.ca.BrightStor.DataModel.DataTable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class XMLProviderMetaData
{
    public static final String WINDOWS = "Windows";
    public static final String UNIX = "Unix";

    private final String name;
    private final String osName;
    private final Map resolverClassNames = new HashMap();
    private final DataTable attributes = new DataTable("Attributes");
    private final DataTable constraintsAttributes = new DataTable("Constraints");

    public XMLProviderMetaData(String name, String osName)
    {
        this.name = name;
        this.osName = osName;
        String[] attributeColumns = {"Entity", "Name", "Type", "AutoIncrementSeed", "AutoIncrementStep", "AllowNull", "DefaultValue"};
        Class[] attributeTypes = {String.class, String.class, Class.class, Integer.class, Integer.class, Boolean.class, Object.class};
        for (int i = 0; i < attributeColumns.length; i++)
        {
            attributes.getColumns().Add(new DataColumn(attributeColumns[i], attributeTypes[i]));
        }
        String[] constraintColumns = {"Constraints", "Type", "Column", "OsTypeApplied"};
        for (int i = 0; i < constraintColumns.length; i++)
        {
            constraintsAttributes.getColumns().Add(new DataColumn(constraintColumns[i], String.class));
        }
    }

    /**
     * Reads &lt;provider&gt; with &lt;queryResolver os="Windows|Unix" class="..."/&gt;, &lt;entity name="..."&gt; holding
     * &lt;attribute name="..." type="java class" [allowNull] [autoIncrementSeed] [autoIncrementStep]/&gt;, and
     * &lt;primaryKey entity="..." column="..." [os="..."]/&gt;.
     */
    public void load(String path) throws Exception
    {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path));
        NodeList resolvers = doc.getElementsByTagName("queryResolver");
        for (int i = 0; i < resolvers.getLength(); i++)
        {
            Element e = (Element) resolvers.item(i);
            resolverClassNames.put(e.getAttribute("os"), e.getAttribute("class"));
        }
        NodeList entities = doc.getElementsByTagName("entity");
        for (int i = 0; i < entities.getLength(); i++)
        {
            Element entity = (Element) entities.item(i);
            NodeList atts = entity.getElementsByTagName("attribute");
            for (int j = 0; j < atts.getLength(); j++)
            {
                Element att = (Element) atts.item(j);
                DataRow row = attributes.NewRow();
                row.setItem("Entity", entity.getAttribute("name"));
                row.setItem("Name", att.getAttribute("name"));
                row.setItem("Type", Class.forName(att.getAttribute("type")));
                row.setItem("AutoIncrementSeed", Integer.valueOf(number(att, "autoIncrementSeed")));
                row.setItem("AutoIncrementStep", Integer.valueOf(number(att, "autoIncrementStep")));
                row.setItem("AllowNull", Boolean.valueOf(!"false".equals(att.getAttribute("allowNull"))));
                attributes.getRows().Add(row);
            }
        }
        NodeList keys = doc.getElementsByTagName("primaryKey");
        for (int i = 0; i < keys.getLength(); i++)
        {
            Element key = (Element) keys.item(i);
            DataRow row = constraintsAttributes.NewRow();
            row.setItem("Constraints", key.getAttribute("entity"));
            row.setItem("Type", "PrimaryKey");
            row.setItem("Column", key.getAttribute("column"));
            row.setItem("OsTypeApplied", key.getAttribute("os"));
            constraintsAttributes.getRows().Add(row);
        }
    }

    private static String number(Element e, String attribute)
    {
        String value = e.getAttribute(attribute);
        return value.length() == 0 ? "0" : value;
    }

    public String getName()
    {
        return name;
    }

    public String getOSName()
    {
        return osName;
    }

    /** The query resolver class named for the server's OS, or null if none is named or it cannot be loaded. */
    public Class getDefaultQueryResolverClass()
    {
        try
        {
            return Class.forName((String) resolverClassNames.get(osName));
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public DataTable getAttributes()
    {
        return attributes;
    }

    public DataTable getConstraintsAttributes()
    {
        return constraintsAttributes;
    }
}
