// Stand-in for the Unix backup server's client library (cai.arcserve.backend.logger): queries of the activity log
// on a log connection. Command 2 (view) opens a view of the lines of a job (pair 1; -1 every job) between two
// times (pairs 5, 6 in seconds; -1 open) and gives its ID; a monitored view (pair 7 = 1), when it is opened and
// whenever lines are added to it, sends the call-back registered under the query's handle the view's ID and line
// count. Command 4 (message) reads a view's lines: view ID (pair 9), first line (10), how many (8); the answer holds
// the view ID, the count read, then the lines.
package cai.arcserve.backend.logger;

import cai.comm.CallBack;
import cai.comm.SessionComm;
import cai.lang.PVector;
import cai.lang.PairIntChar;
import cai.lang.PairIntInt;
import cai.lang.Time;
import cai.model.Backend;
import cai.model.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class CBQuery
{
    private static final int VIEW = 2;
    private static final int MESSAGE = 4;
    private static final int INVALID_ARGUMENT = -2;

    private Integer handle;
    private final Map<Integer, int[]> views = new HashMap<Integer, int[]>();

    public CBQuery(SessionComm sessionComm)
    {
    }

    public void constructor(Integer connection) throws Exception
    {
        if (connection == null)
        {
            throw new Exception("no log connection");
        }
        handle = Backend.get().newHandle();
    }

    public Integer getHandle()
    {
        return handle;
    }

    public Integer Command(Integer command, Vector parameters) throws Exception
    {
        if (command.intValue() != VIEW)
        {
            return Integer.valueOf(INVALID_ARGUMENT);
        }
        int[] view = {-1, -1, -1};
        boolean monitored = false;
        for (Object parameter : parameters)
        {
            if (parameter instanceof PairIntInt)
            {
                int code = ((PairIntInt) parameter).first.intValue();
                int value = ((PairIntInt) parameter).second.intValue();
                if (code == 1)
                {
                    view[0] = value;
                }
                else if (code == 5 || code == 6)
                {
                    view[code - 4] = value;
                }
                else if (code == 7)
                {
                    monitored = value == 1;
                }
            }
            else if (!(parameter instanceof PairIntChar))
            {
                return Integer.valueOf(INVALID_ARGUMENT);
            }
        }
        Integer id = Backend.get().newHandle();
        views.put(id, view);
        if (monitored)
        {
            int opened = lines(view).size();
            tell(id, opened, "LOG");
            Integer watch = Backend.get().newHandle();
            Backend.get().listen(watch, "log", "LOG");
            Backend.get().register(watch, new CallBack()
            {
                private int sent = opened;

                public void run(String header, Object line)
                {
                    int now = lines(view).size();
                    if (now > sent)
                    {
                        sent = now;
                        tell(id, sent, header);
                    }
                }
            });
        }
        return id;
    }

    public Integer Command(Integer command, Vector parameters, PVector answer) throws Exception
    {
        Map<Integer, Integer> values = new HashMap<Integer, Integer>();
        for (Object parameter : parameters)
        {
            values.put(((PairIntInt) parameter).first, ((PairIntInt) parameter).second);
        }
        int[] view = views.get(values.get(Integer.valueOf(9)));
        if (command.intValue() != MESSAGE || view == null)
        {
            return Integer.valueOf(INVALID_ARGUMENT);
        }
        List<LogMessageCB_BUF> lines = lines(view);
        int from = Math.min(lines.size(), values.get(Integer.valueOf(10)).intValue());
        int to = Math.min(lines.size(), from + values.get(Integer.valueOf(8)).intValue());
        answer.value = new Vector();
        answer.value.addElement(values.get(Integer.valueOf(9)));
        answer.value.addElement(Integer.valueOf(to - from));
        answer.value.addAll(lines.subList(from, to));
        return Integer.valueOf(0);
    }

    /** Sends the call-back registered under the query's handle a view's ID and line count. */
    private void tell(Integer id, int count, String header)
    {
        Vector message = new Vector();
        message.addElement(id);
        message.addElement(Integer.valueOf(count));
        Backend.get().notify(handle, header, message);
    }

    private static List<LogMessageCB_BUF> lines(int[] view)
    {
        List<LogMessageCB_BUF> lines = new ArrayList<LogMessageCB_BUF>();
        Backend backend = Backend.get();
        synchronized (backend)
        {
            for (Node log : backend.root.list("log"))
            {
                int time = log.getTime("time");
                if ((view[0] == -1 || log.getInt("job") == view[0]) && (view[1] == -1 || time >= view[1])
                        && (view[2] == -1 || time <= view[2]))
                {
                    LogMessageCB_BUF line = new LogMessageCB_BUF();
                    line._job_id = Integer.valueOf(log.getInt("job"));
                    line._striping_id = Integer.valueOf(log.getInt("stripe"));
                    line._message_id = Integer.valueOf(log.getInt("id"));
                    line._message_type = Integer.valueOf(log.getInt("type"));
                    line._severity = Integer.valueOf(log.getInt("severity"));
                    line._message_time = new Time(time * 1000L);
                    line._message = log.text;
                    lines.add(line);
                }
            }
        }
        return lines;
    }
}
