// Stand-in for the management server SDK: the SSL socket factory a CARegistry is given; the in-process registry opens no socket.
package com.ca.brightstor.arcserve.management.ssl;

public class ManagementServerSSLClientSocketFactory
{
}
