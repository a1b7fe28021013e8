// Stand-in for the management server SDK: the bean that offers one provider's query resolver to clients. queryDT runs
// `select all from "Entity" [where ...]` through the resolver's query, and `execute "Method" A="x", B="y"` as the
// resolver's public method of that name and argument count, each argument converted from its text (or the one
// that takes the named arguments as a Map).
package com.ca.brightstor.arcserve.xmlmanagementprovider;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.BrightStor.SQL.Parser.ParseException;
import com.ca.BrightStor.SQL.Parser.SelectStatement;
import com.ca.brightstor.arcserve.management.ICallBack;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XMLManagementProvider implements IXMLManagementProvider
{
    private static final Pattern EXECUTE = Pattern.compile("\\s*execute\\s+\"([^\"]+)\"(.*)",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    /** A code value as it prints, [name=UNIX,code=2]: converted by its name. */
    private static final Pattern CODE = Pattern.compile("\\[name=(.*),code=-?\\d+\\]");
    private static final Pattern ARGUMENT = Pattern.compile("\\s*(\\w+)\\s*=\\s*(?:\"((?:[^\"\\\\]++|\\\\.)*+)\"|([^,\\s]*))\\s*(?:,|$)");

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
            return new SQLResult();
        }
        if (result.getValue() instanceof Iterator || result.getValue() instanceof Collection)
        {
            return resolver.CreateResultTable(entity, resolver.getMetaData().getOSName(), result.getValue());
        }
        return result;
    }

    private static Map arguments(String text) throws ParseException
    {
        Map values = new LinkedHashMap();
        Matcher m = ARGUMENT.matcher(text);
        int end = 0;
        while (text.substring(end).trim().length() > 0)
        {
            if (!m.find(end) || m.start() != end)
            {
                throw new ParseException("Cannot read the arguments: " + text.substring(end));
            }
            values.put(m.group(1), m.group(2) != null ? m.group(2).replace("\\\"", "\"") : m.group(3));
            end = m.end();
        }
        return values;
    }

    /** Runs the method of that name and argument count, or the one that takes all the arguments as a Map. */
    private Object execute(String name, Map arguments) throws Exception
    {
        Method[] methods = resolver.getClass().getMethods();
        List values = new ArrayList(arguments.values());
        for (int i = 0; i < methods.length; i++)
        {
            Class[] types = methods[i].getParameterTypes();
            if (methods[i].getName().equalsIgnoreCase(name) && types.length == values.size()
                    && !(types.length == 1 && types[0] == Map.class))
            {
                Object[] converted = new Object[types.length];
                for (int j = 0; j < types.length; j++)
                {
                    converted[j] = convert((String) values.get(j), types[j]);
                }
                return methods[i].invoke(resolver, converted);
            }
        }
        for (int i = 0; i < methods.length; i++)
        {
            Class[] types = methods[i].getParameterTypes();
            if (methods[i].getName().equalsIgnoreCase(name) && types.length == 1 && types[0] == Map.class)
            {
                return methods[i].invoke(resolver, new Object[] {arguments});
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
        Method valueOf = type.getMethod("valueOf", new Class[] {String.class});
        Matcher code = CODE.matcher(text);
        return valueOf.invoke(Modifier.isStatic(valueOf.getModifiers()) ? null : home(type),
                new Object[] {code.matches() ? code.group(1) : text});
    }

    /** The instance a code class answers valueOf through (e.g. HostPlatform.getHostPlatformHome()). */
    private static Object home(Class type) throws Exception
    {
        Method[] methods = type.getMethods();
        for (int i = 0; i < methods.length; i++)
        {
            if (Modifier.isStatic(methods[i].getModifiers()) && methods[i].getParameterTypes().length == 0
                    && methods[i].getReturnType() == type)
            {
                return methods[i].invoke(null, new Object[0]);
            }
        }
        throw new NoSuchMethodException("No instance of " + type.getName() + " to convert a value with");
    }
}
