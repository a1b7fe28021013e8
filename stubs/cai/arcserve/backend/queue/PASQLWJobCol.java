// Stand-in for the Unix backup server's client library (cai.arcserve.backend.queue): an out-parameter holding a
// Vector of jobs of the job queue.
package cai.arcserve.backend.queue;

import java.util.Vector;

public class PASQLWJobCol
{
    public Vector value = new Vector();
}
