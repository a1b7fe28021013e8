// Stand-in for the management server SDK: whether clients reach the management server over SSL, and on which port.
package com.ca.brightstor.arcserve.management.ssl;

public class Configuration
{
    public static boolean isNeedSSL()
    {
        return Boolean.getBoolean("management.ssl");
    }

    public static int getSSLPort()
    {
        return Integer.getInteger("management.ssl_port", 0).intValue();
    }

    public static int getNonSSLPort()
    {
        return Integer.getInteger("management.port", 0).intValue();
    }
}
