// Stand-in for the Unix backup server's client library (cai.lang): a point in time sent by the server.
package cai.lang;

import java.util.Date;

public class Time extends Date
{
    public Time(long milliseconds)
    {
        super(milliseconds);
    }
}
