// Stand-in for the client agent library (com.ca.brightstor.arcserve.common): the kinds of protocol by name.
package com.ca.brightstor.arcserve.common;

public class ProtocolType
{
    /** A universal agent protocol: "usb.filesystem", "usb.sqlserver". */
    public static boolean isUSBAgent(String protocol)
    {
        return protocol.startsWith("usb.");
    }

    /** A data service agent protocol: "dsa". */
    public static boolean isDSAAgent(String protocol)
    {
        return protocol.startsWith("dsa");
    }
}
