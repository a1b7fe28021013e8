// Stand-in for the management server SDK's DataModel: one row of a table, its values by column index or name.
package com.ca.BrightStor.DataModel;

import java.util.HashMap;
import java.util.Map;

public class DataRow
{
    private final DataTable table;
    private final Map values = new HashMap();

    DataRow(DataTable table)
    {
        this.table = table;
    }

    public Object getItem(int index)
    {
        return getItem(table.getColumns().getItem(index).getColumnName());
    }

    public Object getItem(String name)
    {
        DataColumn column = table.getColumns().getItem(name);
        if (column == null)
        {
            return null;
        }
        String key = column.getColumnName();
        return values.containsKey(key) ? values.get(key) : column.getDefaultValue();
    }

    public void setItem(String name, Object value)
    {
        DataColumn column = table.getColumns().getItem(name);
        if (column == null)
        {
            throw new IllegalArgumentException("No column " + name + " in " + table.getTableName());
        }
        values.put(column.getColumnName(), value);
    }

    public int getItemCount()
    {
        return table.getColumns().getCount();
    }

    public void BeginEdit()
    {
    }

    public void EndEdit()
    {
    }
}
