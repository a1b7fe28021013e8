// Stand-in for the Unix backup server's client library (cai.arcserve.backend.usb): an out-parameter holding a
// Vector of the entries of a directory of a host.
package cai.arcserve.backend.usb;

import java.util.Vector;

public class PUADirColl
{
    public Vector value = new Vector();
}
