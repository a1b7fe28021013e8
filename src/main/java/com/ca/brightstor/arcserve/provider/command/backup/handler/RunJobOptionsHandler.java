/*
 * Applies parsed backup options to a backup job: hold or ready status, the run-now flag, the
 * execute and submit times, and the job comments. Run-now starts from the option and can then be
 * cleared: by a rotation or GFS rotation schedule, by an explicit at or on value, or by
 * checkRunNowJob when the destination group is unusable. Missing at and on values are filled with
 * the current time and date, joined as "on,at" and parsed into the schedule's execute time. The
 * returned forward always carries action 1.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLISchedule;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.NLS;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.util.jobscript.constants.JobStatus;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.Schedule;

import java.text.ParseException;
import java.util.Calendar;

import org.apache.log4j.Logger;

public class RunJobOptionsHandler
        extends CLIHandler
{
    private static final Logger logger = Logger.getLogger(RunJobOptionsHandler.class);

    public ProcessForward execute(JSObject jsElement, Object vo)
    {
        ProcessForward forward = new ProcessForward();
        forward.setAction(1);
        BackupOptions options = (BackupOptions) vo;
        BackupJob job = (BackupJob) jsElement;

        if (options.isHold()) {
            job.setJobStatus(JobStatus.HOLD);
        } else {
            job.setJobStatus(JobStatus.READY);
        }

        // Set on the job's schedule first; the checks below may only turn it off, never on.
        if (options.isRunNow())
            job.getSchedule().setRunJobNow(Boolean.TRUE);
        else {
            job.getSchedule().setRunJobNow(Boolean.FALSE);
        }
        Schedule schedule = job.getSchedule();

        CLISchedule rotationSch = options.getSchedule();
        // Rotation schedules cannot run immediately, so run-now is forced off and the user is
        // warned only if they asked for it.
        if (("gfsrotation".equalsIgnoreCase(rotationSch.getScheduleType())) || ("rotation".equalsIgnoreCase(rotationSch.getScheduleType())))
        {
            if (options.isRunNow()) {
                getHandlerContext().writeToClientConsole(getHandlerContext().getBackupMessages().WARNING_ROTATION_RUNNOWJOB);
            }
            schedule.setRunJobNow(Boolean.FALSE);
        }
        // This test must come before the defaults below fill in at and on, otherwise run-now would
        // always be cleared.
        if (((options.getAt() != null) || (options.getOn() != null)) && (schedule != null)) {
            schedule.setRunJobNow(Boolean.FALSE);
        }
        // The defaults are taken from the clock separately, so a call spanning midnight could pair
        // one day's date with the next day's time.
        if (options.getAt() == null) {
            options.setAt(Util.formatDateOrTime(Calendar.getInstance().getTime(), Util.timeOnlyFormatB.toPattern()));
        }
        else
        {
            try
            {
                // The parsed value is discarded; the call only validates the user's text and turns
                // a ParseException into a ProcessException.
                Util.getTime(options.getAt(), getHandlerContext());
            } catch (ParseException e) {
                throw new ProcessException(e.getMessage());
            }
        }
        if (options.getOn() == null) {
            options.setOn(Util.formatDateOrTime(Calendar.getInstance().getTime(), Util.dateOnlyFormat.toPattern()));
        }
        else
        {
            try {
                Util.getDate(options.getOn(), getHandlerContext());
            } catch (ParseException e1) {
                logger.error(e1);
                throw new ProcessException(e1.getMessage());
            }
        }

        // The group check runs only if run-now survived the rotation and at/on rules.
        if (job.getSchedule().isRunJobNow()) {
            checkRunNowJob(options, job, schedule);
        }
        StringBuffer buffer = new StringBuffer();
        // With neither option given, both parts come from the current clock, so the execute time
        // is about the moment of submission.
        buffer.append(options.getOn()).append(",").append(options.getAt());
        String time = buffer.toString();
        if (schedule != null) {
            try {
                schedule.setExecuteTime(Util.getDateOrTime(time, getHandlerContext()));
                schedule.setSubmitTime(Calendar.getInstance().getTime());
            } catch (ParseException e) {
                logger.error(e);
                throw new ProcessException(e);
            }
        }

        if (options.getDescription() != null) {
            job.setComments(options.getDescription());
        }
        return forward;
    }

    /**
     * Clears run-now, with a console warning, when the destination group is a wildcard or blank,
     * or when Util.checkIfGroupAvail rejects it for the given host, tape and multiplexing
     * settings.
     */
    private void checkRunNowJob(BackupOptions options, BackupJob job, Schedule schedule)
    {
        String groupName = options.getDestinatoin().getGroup();
        int multiplexing_max = 0;
        int muxChunkSize = 0;
        // Null, blank-after-trim and "*" all count as a wildcard.
        if ((groupName == null) || (groupName.trim().length() == 0) || (groupName.equals("*"))) {
            getHandlerContext().writeToClientConsole(getHandlerContext().getBackupMessages().WARNING_GROUP_WILDCARD);
            schedule.setRunJobNow(Boolean.FALSE);
        } else {
            if ((options.getMultiplexing_max() != null) && (options.getMultiplexing_max().trim().length() != 0)) {
                // Integer.decode also accepts hex or octal forms, so "0x10" gives 16; a blank
                // value leaves 0.
                multiplexing_max = Integer.decode(options.getMultiplexing_max()).intValue();
            }
            if ((options.getMuxChunkSize() != null) && (options.getMuxChunkSize().trim().length() != 0)) {
                // Unlike the line above, this parses decimal only, so "0x10" throws
                // NumberFormatException here.
                muxChunkSize = new Integer(options.getMuxChunkSize()).intValue();
            }
            boolean isMultiplexing = false;
            // A null multiplexing flag on the job is treated as false.
            if (job.isMultiplexing() != null) {
                isMultiplexing = job.isMultiplexing().booleanValue();
            }
            if (!Util.checkIfGroupAvail(getHandlerContext(), options.getDestinatoin().getGroup(), options.getArcHost(), options.getDestinatoin().getTape(), 0, isMultiplexing, multiplexing_max, muxChunkSize))
            {
                getHandlerContext().writeToClientConsole(NLS.format(getHandlerContext().getBackupMessages().WARNING_GROUP_NOT_AVAILABLE, new Object[] { options.getDestinatoin().getGroup() }));

                schedule.setRunJobNow(Boolean.FALSE);
            }
        }
    }
}
