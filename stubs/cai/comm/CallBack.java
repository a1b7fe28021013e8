// Stand-in for the Unix backup server's client library (cai.comm): what the server calls back with a header and
// its data, once registered under a handle with SessionComm.registerObject.
package cai.comm;

public interface CallBack
{
    void run(String header, Object data);
}
