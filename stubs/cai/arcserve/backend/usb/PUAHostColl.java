// Stand-in for the Unix backup server's client library (cai.arcserve.backend.usb): an out-parameter holding a
// Vector of hosts of the universal agent host list.
package cai.arcserve.backend.usb;

import java.util.Vector;

public class PUAHostColl
{
    public Vector value = new Vector();
}
