// Stand-in for the Unix backup server's client library (cai.lang): a (code, text) pair of a request's parameters.
package cai.lang;

public class PairIntChar
{
    public Integer first;
    public String second;

    public PairIntChar(Integer first, String second)
    {
        this.first = first;
        this.second = second;
    }
}
