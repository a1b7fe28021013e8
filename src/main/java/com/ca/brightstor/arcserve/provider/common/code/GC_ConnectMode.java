package com.ca.brightstor.arcserve.provider.common.code;

/**
 * How the Agent provider connects (agent.ConnectMode): to a host, or to an
 * agent instance on the connected host.
 */
public enum GC_ConnectMode {
    HOST_CONNECT,
    AGENT_CONNECT
}
