// Stand-in for the Unix backup server's client library (cai.lang): an out-parameter holding an Integer.
package cai.lang;

public class PInteger
{
    public Integer value;
}
