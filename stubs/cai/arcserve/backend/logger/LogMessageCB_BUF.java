// Stand-in for the Unix backup server's client library (cai.arcserve.backend.logger): a line of the activity log.
package cai.arcserve.backend.logger;

import cai.lang.Time;

public class LogMessageCB_BUF
{
    public Integer _job_id;
    public Integer _striping_id;
    public Integer _message_id;
    public Integer _message_type;
    public Integer _severity;
    public Time _message_time;
    public String _message;
}
