// Stand-in for the client agent library (com.ca.brightstor.arcserve.common): a connection to the universal agent of
// a host.
package com.ca.brightstor.arcserve.common;

import java.util.List;

public interface IClientAgent
{
    /** Logs on; returns the OS code of the host (the codes of provider.host.data.OS). */
    int connect();

    void disconnect();

    /** The entries (usb.filesystem.FileInfo) of a folder; "" the volumes. */
    List browse(String folder, String region, String volume);

    /** The codes (Long) of the agents installed on the host. */
    List getAgentList();
}
