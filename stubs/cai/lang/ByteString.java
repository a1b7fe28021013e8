// Stand-in for the Unix backup server's client library (cai.lang): a byte buffer sent to or read from the server.
package cai.lang;

public class ByteString
{
    private final String data;

    public ByteString(String data)
    {
        this.data = data;
    }

    public String data()
    {
        return data;
    }
}
