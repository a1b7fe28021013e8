// Stand-in for the data service agent library (com.ca.brightstor.arcserve.dsa): the answer to a connection to an
// agent: the agent's ID, or an error code (> 0).
package com.ca.brightstor.arcserve.dsa;

public class DSAConnectResult
{
    private final long agentID;
    private final int errorCode;

    public DSAConnectResult(long agentID, int errorCode)
    {
        this.agentID = agentID;
        this.errorCode = errorCode;
    }

    public long getAgentID()
    {
        return agentID;
    }

    public int getErrorCode()
    {
        return errorCode;
    }
}
