// Stand-in for the management server SDK's SQL parser: a parsed `select all from "Entity" [where ...]` statement.
package com.ca.BrightStor.SQL.Parser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SelectStatement
{
    private static final Pattern SELECT = Pattern.compile(
            "\\s*select\\s+all\\s+from\\s+(\"[^\"]*\"|\\S+)(?:\\s+where\\s+(.*?))?\\s*;?\\s*",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private final String source;
    private final Filter filter;

    public SelectStatement(String source, Filter filter)
    {
        this.source = source;
        this.filter = filter;
    }

    public static SelectStatement parse(String statement) throws ParseException
    {
        Matcher m = SELECT.matcher(statement);
        if (!m.matches())
        {
            throw new ParseException("Not a select statement: " + statement);
        }
        String source = m.group(1);
        if (!source.startsWith("\""))
        {
            source = "\"" + source + "\"";
        }
        return new SelectStatement(source, m.group(2) == null ? null : new Filter(m.group(2)));
    }

    /** The entity named after "from", in double quotes. */
    public String getSource()
    {
        return source;
    }

    public Filter getFilter()
    {
        return filter;
    }
}
