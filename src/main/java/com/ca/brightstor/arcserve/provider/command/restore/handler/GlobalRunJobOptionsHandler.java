/*
 * Sets how and when a restore job runs. It makes sure the job has a schedule, sets the status to
 * hold or ready and decides whether the job runs now. It then builds the execution time from the
 * date and time options, filling in the current date or time for any that are missing, and copies
 * the description into the job's comments. Invalid date or time text stops processing with a
 * ProcessException.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.RestoreOptions;
import com.ca.brightstor.arcserve.util.jobscript.constants.JobStatus;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.Schedule;

import java.text.ParseException;
import java.util.Calendar;

import org.apache.log4j.Logger;

/**
 * Restore Run Job Options Handler
 */

public class GlobalRunJobOptionsHandler extends CLIHandler
{

    private static Logger logger = Logger
            .getLogger(GlobalRunJobOptionsHandler.class);

    /**
     * Handler of Run Job Options
     * 
     * @param jsElement JSObject
     * @param vo Object
     * @return ProcessForward
     */
    public ProcessForward execute(JSObject jsElement, Object vo)
    {
        ProcessForward forward = new ProcessForward();
        forward.setAction(1);
        RestoreJob rj = (RestoreJob) jsElement;
        RestoreOptions options = (RestoreOptions) vo;

        //schedule
        if (!rj.hasSetSchedule())
        {
            // A regular schedule is created only when none exists, so a schedule set by an earlier
            // handler is kept.
            rj.createRegularSchedule();
        }
        
        
      //--hold
        if (options.isHold())
        {
            // The status is always written: without --hold the job is explicitly READY.
            rj.setJobStatus(JobStatus.HOLD);
        }
        else
        {
            rj.setJobStatus(JobStatus.READY);
        }

        //--runjobnow  by default it is false
        if (options.getRunjobnow()!= null && options.getRunjobnow())
        {
            // A null runjobnow counts as false.
            rj.getSchedule().setRunJobNow(Boolean.TRUE);
        }
        else
        {
            rj.getSchedule().setRunJobNow(Boolean.FALSE);
        }
        
        Schedule schedule = rj.getSchedule();
        //if --on/--at is set, the job is not run now
        if ((options.getAt() != null || options.getOn() != null) && schedule != null)
        {
            // An explicit date or time overrides --runjobnow, so a job given --at is never run
            // immediately.
            schedule.setRunJobNow(Boolean.FALSE);
        }
        
        //--at the default is the present machine time
        if (options.getAt() == null)
        {
            // The default is written back into the options, so later readers of the options see
            // the filled-in time, not null.
            String timeStr = Util.formatDateOrTime(Calendar.getInstance().getTime(),
                    Util.timeOnlyFormatB.toPattern());
            options.setAt(timeStr);
        }        
        else
        {
           // -- validate --at parameter
            try
            {
                // This call is used only to validate; the parsed result is discarded, and a
                // ParseException becomes a ProcessException.
                Util.getTime(options.getAt(), getHandlerContext());
            }
            catch (ParseException e)
            {
                logger.error(e.getMessage());
                throw new ProcessException(e.getMessage(), e);
            }
        }
        //--on the default is the present machine date
        if (options.getOn() == null)
        {
            String dateStr = Util.formatDateOrTime(Calendar.getInstance().getTime(), 
                    Util.dateOnlyFormat.toPattern());
            options.setOn(dateStr);
        }
        else
        {
            // -- validate --on parameter
            try
            {
                Util.getDate(options.getOn(), getHandlerContext());
            }
            catch (ParseException e)
            {
                logger.error(e.getMessage());
                throw new ProcessException(e.getMessage(), e);
            }
        }
        // The combined text is the date, a comma, then the time, for example "<on value>,<at
        // value>". Util.getDateOrTime must accept that joined form.
        StringBuffer buffer = new StringBuffer();
        buffer.append(options.getOn()).append(",").append(options.getAt());
        String time =  buffer.toString();
        if(schedule != null)
        {
            try
            {
                // With both parts defaulted, the execution time is the moment this handler ran.
                schedule.setExecuteTime(Util.getDateOrTime(time, this.getHandlerContext()));
            }
            catch (ParseException e)
            {
                logger.error(e.getMessage());
                throw new ProcessException(e.getMessage());
            }

        }
        if (options.getDescription() != null)
        {
            rj.setComments(options.getDescription());
        }
        
        return forward;
    }

}
