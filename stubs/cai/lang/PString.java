// Stand-in for the Unix backup server's client library (cai.lang): an out-parameter holding a String.
package cai.lang;

public class PString
{
    public String value;
}
