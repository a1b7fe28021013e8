// Stand-in for the client agent library (com.ca.brightstor.arcserve.common): a client agent that cannot be reached,
// refuses the logon or cannot answer, with its error code.
package com.ca.brightstor.arcserve.common;

public class ProtocolException extends RuntimeException
{
    private final int errorCode;

    public ProtocolException(int errorCode, String message)
    {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode()
    {
        return errorCode;
    }
}
