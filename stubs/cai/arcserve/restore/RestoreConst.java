// Stand-in for the Unix backup server's client library (cai.arcserve.restore): constants of restore requests.
package cai.arcserve.restore;

import cai.lang.PInteger;

public class RestoreConst
{
    /** An out-parameter whose value is not wanted. */
    public static final PInteger IGNORE = new PInteger();
    public static final Integer FALSE = Integer.valueOf(0);
}
