// Stand-in for the management server SDK's DataModel: the value or the error a statement comes back with.
package com.ca.BrightStor.DataModel;

public class SQLResult
{
    private Object value;
    private Throwable error;
    private int errorCode;
    private String message;

    public Object getValue()
    {
        return value;
    }

    public void setValue(Object value)
    {
        this.value = value;
    }

    public Throwable getError()
    {
        return error;
    }

    public void setError(Throwable error)
    {
        this.error = error;
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }
}
