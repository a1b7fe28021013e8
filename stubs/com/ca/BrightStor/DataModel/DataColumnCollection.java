// Stand-in for the management server SDK's DataModel: the columns of a table, by index and by name.
package com.ca.BrightStor.DataModel;

import java.util.ArrayList;
import java.util.List;

public class DataColumnCollection
{
    private final List columns = new ArrayList();

    public void Add(DataColumn column)
    {
        columns.add(column);
    }

    public int getCount()
    {
        return columns.size();
    }

    public DataColumn getItem(int index)
    {
        return (DataColumn) columns.get(index);
    }

    public DataColumn getItem(String name)
    {
        int index = indexOf(name);
        return index < 0 ? null : getItem(index);
    }

    int indexOf(String name)
    {
        for (int i = 0; i < columns.size(); i++)
        {
            if (getItem(i).getColumnName().equalsIgnoreCase(name))
            {
                return i;
            }
        }
        return -1;
    }
}
