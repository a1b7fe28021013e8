/*
 * Applies the schedule part of the parsed restore options to a restore job script object. It makes
 * sure the job has a schedule, rejects an over-long media pool prefix, copies the media pool name,
 * any repeat interval and any skipped weekdays, and then stamps the execute and submit times. When
 * the schedule is marked to run now, checkRunNowJob finds the tape the restore reads from. If that
 * tape's group is not available, it warns the user and turns run-now off. execute drives both
 * private helpers, and the custom schedule is applied before the run-now check reads the schedule.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLISchedule;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.NLS;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.RestoreOptions;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Source;
import com.ca.brightstor.arcserve.util.jobscript.constants.RestoreView;
import com.ca.brightstor.arcserve.util.jobscript.constants.WeekDay;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RegularSchedule;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTape;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTapeNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.Schedule;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class ScheduleHandler extends CLIHandler {

    private static Logger logger = Logger.getLogger(ScheduleHandler.class);

    @Override
    public ProcessForward execute(JSObject jsElement, Object vo) {
        ProcessForward forward = new ProcessForward();
        // The action is 1 on every path that returns; failures leave through ProcessException
        // instead.
        forward.setAction(1);

        RestoreJob job = (RestoreJob)jsElement;
        // A regular schedule is created only when none is set, so an existing schedule is kept;
        // the later cast to RegularSchedule assumes the job's schedule is of that type.
        if (!job.hasSetSchedule())
        {
            job.createRegularSchedule();
        }

        RestoreOptions options = (RestoreOptions)vo;
        CLISchedule schedule = options.getSchedule();

        // The prefix is checked before the job is changed: "ABCDEFGHI" (9 characters) throws,
        // while "ABCDEFGH" (8) passes.
        if (schedule.getMpoolprefix() != null && schedule.getMpoolprefix().length() > 8)
        {
            throw new ProcessException(getHandlerContext().getBackupMessages().SCHEDULEHANDLER_INVALID_MPOOLPREFIX);
        }

        if (schedule.getMediapool() != null)
        {
            job.setMediaPoolName(schedule.getMediapool());
        }

        String scheduleType = schedule.getScheduleType();
        // Any non-null schedule type, whatever its text, sends the repeat fields and skipped
        // weekdays to the job's schedule.
        if (scheduleType != null)
        {
            handleCustomSchedule(schedule, (RegularSchedule)job.getSchedule());
        }

        Schedule jobSchedule = job.getSchedule();
        // isRunJobNow returns a Boolean, so null counts as false and the tape check is skipped.
        if (jobSchedule.isRunJobNow() != null && jobSchedule.isRunJobNow())
        {
            checkRunNowJob(options, job, jobSchedule);
        }

        // set job execute/submit time.
        if (jobSchedule != null)
        {
            // Execute and submit times both take the current moment, from two separate Calendar
            // calls.
            jobSchedule.setExecuteTime(Calendar.getInstance().getTime());
            jobSchedule.setSubmitTime(Calendar.getInstance().getTime());
        }

        return forward;
    }

    /**
     * @param options
     * @param job
     * @param schedule
     */
    private void checkRunNowJob(RestoreOptions options, RestoreJob job, Schedule schedule)
    {
        Source src = options.getSource();
        String groupName = src.getGroupName();
        String sessNo = src.getSession();
        String tapeName = "";
        int tapeId = 0;
        int tapeSeq = 0;
        // In media view the tape comes from the command line: the first list entry is the name and
        // the optional second is the tape ID in hexadecimal. With no list entries, the name stays
        // empty and the ID 0. The sequence is then looked up for that name, ID and session.
        if (job.getRestoreView().equals(RestoreView.MEDIA))
        {
            if (src.getTapeNameandtapeID().size() > 0)
            {
                tapeName = (String)src.getTapeNameandtapeID().get(0);
                if (src.getTapeNameandtapeID().size() > 1)
                {
                    // Radix 16 means "1A2B" yields 6699; text that is not hexadecimal makes
                    // parseInt throw NumberFormatException.
                    tapeId = Integer.parseInt((String)src.getTapeNameandtapeID().get(1), 16);
                }
            }
            tapeSeq = Util.findTapeSeq(getHandlerContext(), tapeName, tapeId, sessNo);
        }
        else
        {
            // In other views the tape is the first tape of the first source node already on the
            // job. An empty node or tape list makes next() throw NoSuchElementException.
            RestoreTapeNode tapeNode = (RestoreTapeNode)job.listSourceNodes().iterator().next();
            RestoreTape tape = (RestoreTape)tapeNode.listTapes().iterator().next();
            tapeName = tape.getTapeName();
            tapeId = tape.getTapeID();
            tapeSeq = tape.getTapeSequence();
        }

        // A missing group or the wildcard "*" is passed on as an empty group name.
        if (groupName == null || groupName.equalsIgnoreCase("*"))
        {
            groupName = "";
        }

        boolean isTapeAvailable = Util.checkIfGroupAvail(getHandlerContext(), groupName, options.getArcHost(), tapeName,
                tapeId, tapeSeq, false, 0, 0);
        // An unavailable tape does not fail the command: the user is warned with the tape name,
        // and the job is kept but no longer runs immediately.
        if (!isTapeAvailable)
        {
            getHandlerContext()
                    .writeToClientConsole(
                            NLS.format(
                                    getHandlerContext().getRestoreMessages().WARNING_TAPE_NOT_AVAILABLE, new Object[]{tapeName}));
            schedule.setRunJobNow(Boolean.FALSE);
        }
    }

    /**
     * @param schedule
     * @param cs
     */
    private void handleCustomSchedule(CLISchedule schedule, RegularSchedule cs)
    {
        // Each repeat field is copied only when given, so unset fields keep what the schedule
        // already holds.
        if (schedule.getMonths() != null) cs.setRepeatMonths(schedule.getMonths());
        if (schedule.getDays() != null) cs.setRepeatDays(schedule.getDays());
        if (schedule.getHours() != null) cs.setRepeatHours(schedule.getHours());
        if (schedule.getMinutes() != null) cs.setRepeatMinutes(schedule.getMinutes());

        // The skip list is iterated directly, so it must not be null.
        List skipWeekDays = schedule.getSkipWeekDays();
        Iterator skipWeekDayIter = skipWeekDays.iterator();
        while (skipWeekDayIter.hasNext())
        {
            String weekday = (String)skipWeekDayIter.next();
            // Names match three-letter abbreviations case-insensitively, so "mon" or "MON" skips
            // Monday; any other text is ignored without error.
            if ("Sun".equalsIgnoreCase(weekday))
            {
                cs.skip(WeekDay.Sunday);
            }
            else if ("Mon".equalsIgnoreCase(weekday))
            {
                cs.skip(WeekDay.Monday);
            }
            else if ("Tue".equalsIgnoreCase(weekday))
            {
                cs.skip(WeekDay.Tuesday);
            }
            else if ("Thu".equalsIgnoreCase(weekday))
            {
                cs.skip(WeekDay.Thursday);
            }
            else if ("Wed".equalsIgnoreCase(weekday))
            {
                cs.skip(WeekDay.Wednesday);
            }
            else if ("Fri".equalsIgnoreCase(weekday))
            {
                cs.skip(WeekDay.Friday);
            }
            else if ("Sat".equalsIgnoreCase(weekday))
            {
                cs.skip(WeekDay.Saturday);
            }

        }
    }

    public static void main(String[] args)
    {

    }
}
