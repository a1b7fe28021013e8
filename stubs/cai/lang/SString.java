// Stand-in for the Unix backup server's client library (cai.lang): a secret (a password) sent to the server.
package cai.lang;

public class SString
{
    private final String secret;

    public SString(String secret)
    {
        this.secret = secret;
    }

    /** The secret itself, as the server reads it. */
    public String toString()
    {
        return secret;
    }
}
