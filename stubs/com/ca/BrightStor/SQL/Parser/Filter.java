// Stand-in for the management server SDK's SQL parser: the where clause of a select statement, as written.
package com.ca.BrightStor.SQL.Parser;

public class Filter
{
    private final String text;

    public Filter(String text)
    {
        this.text = text;
    }

    public String toString()
    {
        return text;
    }
}
