// Stand-in for the management server SDK's DataModel: a named table of typed columns and rows.
package com.ca.BrightStor.DataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataTable
{
    private final String tableName;
    private final DataColumnCollection columns = new DataColumnCollection();
    private final DataRowCollection rows = new DataRowCollection();
    private DataColumn[] primaryKey = new DataColumn[0];

    public DataTable(String tableName)
    {
        this.tableName = tableName;
    }

    public String getTableName()
    {
        return tableName;
    }

    public DataColumnCollection getColumns()
    {
        return columns;
    }

    public DataRowCollection getRows()
    {
        return rows;
    }

    public DataRow NewRow()
    {
        return new DataRow(this);
    }

    public void AcceptChanges()
    {
    }

    public void setPrimaryKey(DataColumn[] primaryKey)
    {
        this.primaryKey = primaryKey;
    }

    /** The rows matching a condition of the form Col="value" [and Col2=value2 ...]. */
    public DataRow[] Select(String condition)
    {
        Map wanted = Condition.parse(condition);
        List found = new ArrayList();
        for (int i = 0; i < rows.getCount(); i++)
        {
            if (Condition.matches(rows.getItem(i), wanted))
            {
                found.add(rows.getItem(i));
            }
        }
        return (DataRow[]) found.toArray(new DataRow[0]);
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        for (int j = 0; j < columns.getCount(); j++)
        {
            sb.append(j == 0 ? "" : "\t").append(columns.getItem(j).getColumnName());
        }
        for (int i = 0; i < rows.getCount(); i++)
        {
            sb.append('\n');
            for (int j = 0; j < columns.getCount(); j++)
            {
                sb.append(j == 0 ? "" : "\t").append(rows.getItem(i).getItem(j));
            }
        }
        return sb.toString();
    }
}
