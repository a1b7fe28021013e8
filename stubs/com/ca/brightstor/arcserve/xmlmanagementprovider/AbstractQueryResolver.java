// Stand-in for the management server SDK: the base of every provider's query resolver. The server sets what a
// resolver acts for (backup server, user, client, call-back); CreateResultTable fills a DataTable from the getters
// of an entity's attribute resolver class, one column per attribute of the metadata.
package com.ca.brightstor.arcserve.xmlmanagementprovider;

import com.ca.BrightStor.DataModel.DataColumn;
import com.ca.BrightStor.DataModel.DataRow;
import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.EquivInfo;
import com.ca.brightstor.arcserve.management.ICallBack;
import com.ca.brightstor.arcserve.management.UserInfo;
import com.ca.brightstor.arcserve.management.provider.resolver.IQueryResolver;
import com.ca.brightstor.arcserve.management.xml.XMLProviderMetaData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class AbstractQueryResolver implements IQueryResolver, CallBackControllerListener
{
    private String servHost;
    private int servPort;
    private UserInfo user;
    private EquivInfo equiv;
    private Locale clientLocale = Locale.getDefault();
    private XMLProviderMetaData metaData;
    private ICallBack callBack;
    private final List controllers = new ArrayList();

    protected abstract Map getCallBackControllerMap();

    public String getServHost()
    {
        return servHost;
    }

    public void setServHost(String servHost)
    {
        this.servHost = servHost;
    }

    public int getServPort()
    {
        return servPort;
    }

    public UserInfo getUser()
    {
        return user;
    }

    public void setUser(UserInfo user)
    {
        this.user = user;
    }

    public EquivInfo getEquiv()
    {
        return equiv;
    }

    public void setEquiv(EquivInfo equiv)
    {
        this.equiv = equiv;
    }

    public Locale getClientLocale()
    {
        return clientLocale;
    }

    public void setClientLocale(Locale clientLocale)
    {
        this.clientLocale = clientLocale;
    }

    public XMLProviderMetaData getMetaData()
    {
        return metaData;
    }

    public void setMetaData(XMLProviderMetaData metaData)
    {
        this.metaData = metaData;
    }

    /** The call-back of the client whose statement is being served. */
    public ICallBack getCallBack()
    {
        return callBack;
    }

    public void setCallBack(ICallBack callBack)
    {
        this.callBack = callBack;
    }

    /** Records that a client's call-back is fed by a controller, so that stopping the call-back leaves it. */
    public void addCallBack(CallBackController controller, ICallBack callback)
    {
        synchronized (controllers)
        {
            if (!controllers.contains(controller))
            {
                controllers.add(controller);
            }
        }
    }

    /** Takes a client's call-back off every controller that feeds it. */
    public void stopCallBack(ICallBack callback) throws Exception
    {
        Object[] all;
        synchronized (controllers)
        {
            all = controllers.toArray();
        }
        for (int i = 0; i < all.length; i++)
        {
            ((CallBackController) all[i]).removeCallback(callback);
        }
    }

    /** Tells the server that a client's call-back has been answered and is not fed any longer. */
    public void stopCallBackInParent(ICallBack callback)
    {
        try
        {
            stopCallBack(callback);
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }

    public void controllerEmpty(CallBackController controller)
    {
        synchronized (controllers)
        {
            controllers.remove(controller);
        }
        Map map = getCallBackControllerMap();
        if (map != null)
        {
            synchronized (map)
            {
                map.values().remove(controller);
            }
        }
    }

    /** A table of the entity's attributes holding one row per object (an Iterator or Collection of objects, or one object). */
    public SQLResult CreateResultTable(String entityName, String osName, Object rows) throws Exception
    {
        SQLResult result = new SQLResult();
        result.setValue(rows instanceof Iterator || rows instanceof Collection ? rows : Collections.singletonList(rows));
        return CreateResultTable(entityName, getMetaData(), osName, this, result);
    }

    /** A table of the entity's attributes with no row. */
    public SQLResult CreateBlankTable(String entityName, String osName, Iterator rows) throws Exception
    {
        return CreateResultTable(entityName, getMetaData(), osName, this, Collections.EMPTY_LIST.iterator());
    }

    /** As above, the objects given as the value (an Iterator or a Collection) of an SQLResult. */
    public SQLResult CreateResultTable(String entityName, XMLProviderMetaData metadata, String osName,
            IQueryResolver resolver, SQLResult rows) throws Exception
    {
        Object value = rows.getValue();
        return CreateResultTable(entityName, metadata, osName, resolver,
                value instanceof Collection ? ((Collection) value).iterator() : (Iterator) value);
    }

    public SQLResult CreateResultTable(String entityName, XMLProviderMetaData metadata, String osName,
            IQueryResolver resolver, Iterator rows) throws Exception
    {
        String[] fields = CreateFullFieldsList(entityName, metadata);
        DataTable table = CreateResultTableSchema(entityName, fields, metadata, osName);
        Class entityClass = resolver.getAttributeResolverClass(entityName);
        if (entityClass == null)
        {
            throw new IllegalArgumentException("No attribute resolver class for entity " + entityName);
        }
        AttributeGetterList getters = AttributeGetterList.Create(entityName, metadata.getAttributes(), entityClass);
        while (rows.hasNext())
        {
            AttributeResolver values = new AttributeResolver(getters, rows.next());
            DataRow row = table.NewRow();
            for (int i = 0; i < fields.length; i++)
            {
                row.setItem(fields[i], values.getValue(fields[i]));
            }
            table.getRows().Add(row);
        }
        SQLResult result = new SQLResult();
        result.setValue(table);
        return result;
    }

    /** The names of the entity's attributes, in the metadata's order. */
    public static String[] CreateFullFieldsList(String entityName, XMLProviderMetaData metadata)
    {
        DataRow[] attributes = metadata.getAttributes().Select("Entity=\"" + entityName + "\"");
        String[] fields = new String[attributes.length];
        for (int i = 0; i < attributes.length; i++)
        {
            fields[i] = (String) attributes[i].getItem("Name");
        }
        return fields;
    }

    /** An empty table with one typed column per field and the entity's primary key for the OS. */
    public static DataTable CreateResultTableSchema(String entityName, String[] fields, XMLProviderMetaData metadata,
            String osName)
    {
        DataTable table = new DataTable(entityName);
        for (int i = 0; i < fields.length; i++)
        {
            DataRow attribute = metadata.getAttributes().Select("Entity=\"" + entityName + "\" and Name=\"" + fields[i] + "\"")[0];
            table.getColumns().Add(new DataColumn(fields[i], (Class) attribute.getItem("Type")));
        }
        List key = new ArrayList();
        DataRow[] keys = metadata.getConstraintsAttributes().Select("Constraints=\"" + entityName + "\" and Type=\"PrimaryKey\"");
        for (int i = 0; i < keys.length; i++)
        {
            String os = (String) keys[i].getItem("OsTypeApplied");
            if (os == null || os.length() == 0 || os.equals(osName))
            {
                key.add(table.getColumns().getItem((String) keys[i].getItem("Column")));
            }
        }
        table.setPrimaryKey((DataColumn[]) key.toArray(new DataColumn[0]));
        return table;
    }
}
