// Stand-in for the management server SDK: the bean that offers one provider's query resolver to clients. queryDT runs
// `select all from "Entity" [where ...]` through the resolver's query, and `execute "Method" A="x", B="y"` as the
// resolver's public method of that name and argument count, each argument converted from its text.
package com.ca.brightstor.arcserve.xmlmanagementprovider;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.BrightStor.SQL.Parser.ParseException;
import com.ca.BrightStor.SQL.Parser.SelectStatement;
import com.ca.brightstor.arcserve.management.ICallBack;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XMLManagementProvider implements IXMLManagementProvider
{
    private static final Pattern EXECUTE = Pattern.compile("\\s*execute\\s+\"([^\"]+)\"(.*)",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern ARGUMENT = Pattern.compile("\\s*(\\w+)\\s*=\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^,\\s]*))\\s*(?:,|$)");

    private final AbstractQueryResolver resolver;
    private final ICallBack clientCallBack;

    public XMLManagementProvider(AbstractQueryResolver resolver, ICallBack clientCallBack)
    {
        this.resolver = resolver;
        this.clientCallBack = clientCallBack;
    }

    public SQLResult queryDT(String statement)
    {
        return queryDT(statement, clientCallBack);
    }

    public SQLResult queryDT(String statement, ICallBack callBack)
    {
        SQLResult result = new SQLResult();
        try
        {
            resolver.setCallBack(callBack);
            Matcher m = EXECUTE.matcher(statement);
            if (m.matches())
            {
                Object value = execute(m.group(1), arguments(m.group(2)));
                if (value instanceof SQLResult)
                {
                    return (SQLResult) value;
                }
                result.setValue(value);
                return result;
            }
            return select(SelectStatement.parse(statement));
        }
        catch (InvocationTargetException e)
        {
            result.setError(e.getTargetException());
        }
        catch (Exception e)
        {
            result.setError(e);
        }
        return result;
    }

    public void stopCallBack(ICallBack callBack) throws Exception
    {
        resolver.stopCallBack(callBack);
    }

    private SQLResult select(SelectStatement stm) throws Exception
    {
        String entity = resolver.mapSourceToEntity(stm.getSource());
        if (entity == null)
        {
            throw new ParseException("No entity " + stm.getSource() + " in this provider");
        }
        SQLResult result = resolver.query(stm);
        if (result == null)
        {
            throw new UnsupportedOperationException("The provider does not answer select from " + stm.getSource());
        }
        if (result.getValue() instanceof Iterator || result.getValue() instanceof Collection)
        {
            return resolver.CreateResultTable(entity, resolver.getMetaData().getOSName(), result.getValue());
        }
        return result;
    }

    private static List arguments(String text) throws ParseException
    {
        List values = new ArrayList();
        Matcher m = ARGUMENT.matcher(text);
        int end = 0;
        while (text.substring(end).trim().length() > 0)
        {
            if (!m.find(end) || m.start() != end)
            {
                throw new ParseException("Cannot read the arguments: " + text.substring(end));
            }
            values.add(m.group(2) != null ? m.group(2).replace("\\\"", "\"") : m.group(3));
            end = m.end();
        }
        return values;
    }

    private Object execute(String name, List arguments) throws Exception
    {
        Method[] methods = resolver.getClass().getMethods();
        for (int i = 0; i < methods.length; i++)
        {
            Class[] types = methods[i].getParameterTypes();
            if (methods[i].getName().equalsIgnoreCase(name) && types.length == arguments.size())
            {
                Object[] values = new Object[types.length];
                for (int j = 0; j < types.length; j++)
                {
                    values[j] = convert((String) arguments.get(j), types[j]);
                }
                return methods[i].invoke(resolver, values);
            }
        }
        throw new NoSuchMethodException("No method " + name + " with " + arguments.size() + " argument(s) in this provider");
    }

    private static Object convert(String text, Class type) throws Exception
    {
        if (type == String.class || type == Object.class)
        {
            return text;
        }
        if (type == int.class || type == Integer.class)
        {
            return Integer.valueOf(text.trim());
        }
        if (type == long.class || type == Long.class)
        {
            return Long.valueOf(text.trim());
        }
        if (type == boolean.class || type == Boolean.class)
        {
            return Boolean.valueOf(text.trim());
        }
        return type.getMethod("valueOf", new Class[] {String.class}).invoke(null, new Object[] {text});
    }
}
