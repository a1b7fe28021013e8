// Stand-in for the client agent library (com.ca.brightstor.arcserve.usb.filesystem): the file system agent of a host,
// answering from the host's entry in the backend model.
package com.ca.brightstor.arcserve.usb.filesystem;

import com.ca.brightstor.arcserve.common.AgentHost;
import com.ca.brightstor.arcserve.common.ClientAgent;
import com.ca.brightstor.arcserve.common.IClientAgentInfo;

public class FileSystemClientAgent extends ClientAgent
{
    public FileSystemClientAgent(IClientAgentInfo info)
    {
        super(info);
    }

    /** Whether the agent takes Unicode paths: the agents of Windows hosts do. */
    public boolean isUnicodeAgent(String path)
    {
        checkConnected();
        return AgentHost.isWindows(host);
    }
}
