// Stand-in for the management server SDK: a failure reported by the management server or a provider.
package com.ca.brightstor.arcserve.management.exception;

public class ManagementException extends Exception
{
    public ManagementException(String message)
    {
        super(message);
    }

    public ManagementException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
