// Stand-in for the Unix backup server's client library (cai.arcserve.device): a medium's usage as shown to users.
package cai.arcserve.device;

import java.util.Date;

public class Media
{
    public int timesFormatted;
    public long MBWritten;
    public Date expiration;
    public Date firstFormat;
    public Date lastFormat;
}
