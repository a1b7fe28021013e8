// Stand-in for the Unix backup server's client library (cai.lang): an out-parameter holding a Vector.
package cai.lang;

import java.util.Vector;

public class PVector
{
    public Vector value;
}
