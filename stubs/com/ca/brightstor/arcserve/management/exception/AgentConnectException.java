// Stand-in for the management server SDK: a client agent that cannot be reached or refuses the login.
package com.ca.brightstor.arcserve.management.exception;

public class AgentConnectException extends ProviderException
{
    public AgentConnectException(String message)
    {
        super(message);
    }

    public AgentConnectException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
