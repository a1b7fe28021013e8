// Stand-in for the Unix backup server's client library (cai.arcserve.backend.device): an out-parameter holding a
// Vector of the tape server's devices.
package cai.arcserve.backend.device;

import java.util.Vector;

public class PASMS_LW_Device_List
{
    public Vector value = new Vector();
}
