// Stand-in for the Unix backup server's client library (cai.comm): a request refused because its session is busy.
package cai.comm;

public class ExdrBusyException extends Exception
{
}
