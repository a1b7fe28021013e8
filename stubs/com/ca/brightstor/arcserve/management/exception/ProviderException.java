// Stand-in for the management server SDK: an unchecked failure of a provider call, reported to the client.
package com.ca.brightstor.arcserve.management.exception;

public class ProviderException extends RuntimeException
{
    public ProviderException(String message)
    {
        super(message);
    }

    public ProviderException(Throwable cause)
    {
        super(cause == null ? null : cause.getMessage(), cause);
    }

    public ProviderException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /** A failure with the agent's error code, which the message already tells. */
    public ProviderException(int errorCode, String message, Throwable cause)
    {
        super(message, cause);
    }
}
