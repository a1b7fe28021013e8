// Stand-in for the management server SDK's SQL parser: a statement or condition that cannot be read.
package com.ca.BrightStor.SQL.Parser;

public class ParseException extends Exception
{
    public ParseException(String message)
    {
        super(message);
    }
}
