// Stand-in for the Unix backup server's client library (cai.lang): an out-parameter holding a ByteString.
package cai.lang;

public class PByteString
{
    public ByteString value;
}
