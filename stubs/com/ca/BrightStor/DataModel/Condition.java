// Stand-in for the management server SDK's DataModel: reads the Col="value" and ... conditions of DataTable.Select.
package com.ca.BrightStor.DataModel;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

class Condition
{
    static Map parse(String condition)
    {
        Map wanted = new LinkedHashMap();
        String[] terms = condition.trim().split("(?i)\\s+and\\s+(?=\\w+\\s*=)");
        for (int i = 0; i < terms.length; i++)
        {
            int eq = terms[i].indexOf('=');
            String value = terms[i].substring(eq + 1).trim();
            if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\""))
            {
                value = value.substring(1, value.length() - 1);
            }
            wanted.put(terms[i].substring(0, eq).trim(), value);
        }
        return wanted;
    }

    static boolean matches(DataRow row, Map wanted)
    {
        for (Iterator it = wanted.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry e = (Map.Entry) it.next();
            Object value = row.getItem((String) e.getKey());
            if (value == null || !e.getValue().equals(String.valueOf(value)))
            {
                return false;
            }
        }
        return true;
    }
}
