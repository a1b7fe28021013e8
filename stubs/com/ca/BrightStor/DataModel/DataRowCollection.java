// Stand-in for the management server SDK's DataModel: the rows of a table.
package com.ca.BrightStor.DataModel;

import java.util.ArrayList;
import java.util.List;

public class DataRowCollection
{
    private final List rows = new ArrayList();

    public void Add(DataRow row)
    {
        rows.add(row);
    }

    public void Remove(DataRow row)
    {
        rows.remove(row);
    }

    public int getCount()
    {
        return rows.size();
    }

    public DataRow getItem(int index)
    {
        return (DataRow) rows.get(index);
    }

    public IEnumerator getEnumerator()
    {
        return new IEnumerator(rows);
    }
}
