// Stand-in for the Unix backup server's client library (cai.lang): an out-parameter holding a Time.
package cai.lang;

public class PTime
{
    public Time value;
}
