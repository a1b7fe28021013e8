// Stand-in for the Unix backup server's client library (cai.lang): a (code, number) pair of a request's parameters.
package cai.lang;

public class PairIntInt
{
    public Integer first;
    public Integer second;

    public PairIntInt(Integer first, Integer second)
    {
        this.first = first;
        this.second = second;
    }
}
