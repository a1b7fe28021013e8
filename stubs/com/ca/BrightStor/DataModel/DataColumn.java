// Stand-in for the management server SDK's DataModel: a table column, its name, type and defaults.
package com.ca.BrightStor.DataModel;

public class DataColumn
{
    private final String columnName;
    private final Class dataType;
    private boolean allowDBNull = true;
    private Object defaultValue;
    private boolean autoIncrement;
    private long autoIncrementSeed;
    private long autoIncrementStep;

    public DataColumn(String columnName, Class dataType)
    {
        this.columnName = columnName;
        this.dataType = dataType;
    }

    public String getColumnName()
    {
        return columnName;
    }

    public Class getDataType()
    {
        return dataType;
    }

    public void setAllowDBNull(boolean allowDBNull)
    {
        this.allowDBNull = allowDBNull;
    }

    public void setDefaultValue(Object defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    public Object getDefaultValue()
    {
        return defaultValue;
    }

    public void setAutoIncrement(boolean autoIncrement)
    {
        this.autoIncrement = autoIncrement;
    }

    public void setAutoIncrementSeed(long autoIncrementSeed)
    {
        this.autoIncrementSeed = autoIncrementSeed;
    }

    public void setAutoIncrementStep(long autoIncrementStep)
    {
        this.autoIncrementStep = autoIncrementStep;
    }
}
