// Stand-in for the management server SDK: a file system agent that cannot be reached.
package com.ca.brightstor.arcserve.management.exception;

public class FSConnectException extends AgentConnectException
{
    public FSConnectException(String message)
    {
        super(message);
    }
}
