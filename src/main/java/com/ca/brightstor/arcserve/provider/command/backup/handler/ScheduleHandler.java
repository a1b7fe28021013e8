package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.BackupMessages;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIJobUnit;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLISchedule;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIScheduleException;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.NLS;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.command.CreateMediaPoolCommand;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.util.jobscript.constants.BackupMethod;
import com.ca.brightstor.arcserve.util.jobscript.constants.DailyBackupMethod;
import com.ca.brightstor.arcserve.util.jobscript.constants.ExtendedBackupOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.JobUnitJobType;
import com.ca.brightstor.arcserve.util.jobscript.constants.JobUnitOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.WeekDay;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.AutoPilotSchedule;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupTape;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupTapeNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.CustomSchedule;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.ExceptionDay;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JobUnit;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.MakeupSchedule;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RotationSchedule;

import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This handler handles schedule(&lt;schedule&gt;) element.
 * 
 */
public class ScheduleHandler extends CLIHandler
{

  /**
   * Class-wide Log4j logger used only for debug and error traces; messages meant for the user go
   * through the handler context's console methods instead.
   */
  private static Logger logger=Logger.getLogger(ScheduleHandler.class);

  /**
   * Default weekly preserve count for GFS schedules when the options give none; with a media pool
   * prefix it also yields the weekly pool's minimum save set 5 - 1 = 4 and retention 5 * 7 - 1 =
   * 34.
   */
  private static Integer NUM_WEEKLY_MEDIA = new Integer(5);

  /**
   * Default monthly preserve count for GFS schedules; with a prefix it yields the monthly pool's
   * minimum save set 12 - 1 = 11 and retention 12 * 29 - 5 = 343.
   */
  private static Integer NUM_MONTHLY_MEDIA = new Integer(12);

  /**
   * Scheme name every rotation and GFS schedule starts with; it stays when the job unit list has
   * five or fewer entries or when its first two rotation modes match none of the preset pairs.
   */
  private static String SCHEME_NAME_CUSTOM = "<custom backup from command line>";

  /**
   * handleRotationSchedule assigns the odd-numbered names and handleGFSRotationSchedule the
   * even-numbered ones, picked from the first two job units: a leading off unit selects a 5-day
   * name, a leading full unit a 7-day name, and the second unit's mode selects incremental,
   * differential or full.
   */
  private static String SCHEME_NAME_1 = "<5-day weekly incremental backup, full backup on Friday>";

  /**
   * Each "with GFS enabled" name pairs with the name just above it and is chosen by the same
   * first-two-unit pattern, only by the GFS handler.
   */
  private static String SCHEME_NAME_2 = "<5 day weekly incremental backup, full backup on Friday, with GFS enabled>";

  private static String SCHEME_NAME_3 = "<7-day weekly incremental backup, full backup on Sunday>";

  private static String SCHEME_NAME_4 = "<7-day weekly incremental backup, full backup on Sunday, with GFS enabled>";

  private static String SCHEME_NAME_5 = "<5-day weekly differential backup, full backup on Friday>";

  private static String SCHEME_NAME_6 = "<5-day weekly differential backup, full backup on Friday, with GFS enabled>";

  private static String SCHEME_NAME_7 = "<7-day weekly differential backup, full backup on Sunday>";

  private static String SCHEME_NAME_8 = "<7-day weekly differential backup, full backup on Sunday, with GFS enabled>";

  private static String SCHEME_NAME_9 = "<5-day weekly full backup>";

  private static String SCHEME_NAME_10 = "<5-day weekly full backup, with GFS enabled>";

  private static String SCHEME_NAME_11 = "<7-day weekly full backup>";

  private static String SCHEME_NAME_12 = "<7-day weekly full backup, with GFS enabled>";

    /**
     * Executes the handler.
     * 
     * @param jsElement an instance of {@link BackupJob}
     * @param vo an instance of {@link BackupOptions}
     * @return a {@link ProcessForward} object with action 1
     */
    @Override
    public ProcessForward execute (JSObject jsElement, Object vo)
    {
          //get the current backup instance.
      ProcessForward forward = new ProcessForward();
      // The forward always carries action 1; every failure leaves this method as a
      // ProcessException instead of a different action.
      forward.setAction(1);
      // Both casts are unchecked preconditions: the element must be a BackupJob and the value
      // object a BackupOptions, or a ClassCastException ends the call.
      BackupJob job = (BackupJob) jsElement;
      BackupOptions options  = (BackupOptions) vo;
      // Disk staging is a job-wide switch; it is passed to both rotation handlers, which apply
      // per-job-unit staging flags only when it is on.
      boolean isStaging = job.isExtendedBackupOptionON(ExtendedBackupOption.DISK_STAGING);
      logger.debug("Current backup is staging enable or not=:"+isStaging);
      // Only one of the three schedule variables is filled by the type switch below, and the
      // created object is also held as a MakeupSchedule so the reschedule and retry steps can work
      // on whichever kind was built.
      CustomSchedule customSchedule = null;
      RotationSchedule rotationSchedule = null;
      AutoPilotSchedule autoPilotSchedule = null;

      MakeupSchedule makeupSchedule = null;
      CLISchedule schedule = options.getSchedule();

      
      // A media pool prefix over eight characters is rejected before the job is touched; for
      // example "ABCDEFGHI" (nine) fails while "ABCDEFGH" passes, and a null prefix skips the
      // check. The GFS handler later builds pool names by adding a four-character suffix to this
      // prefix.
      if(schedule.getMpoolprefix()!=null&&schedule.getMpoolprefix().length()>8)
      {
        throw new ProcessException(this.getHandlerContext().getBackupMessages().SCHEDULEHANDLER_INVALID_MPOOLPREFIX);
      }
      
      // Stays false when the job has no destination list or no tape node; the result is passed to
      // both rotation handlers to decide whether media pool names and prefixes are allowed.
      boolean isAllDedupeDevice = false;
      // Only the first tape destination node decides whether the target is a dedupe device
      List nodeList = job.listDestNodes();

      if(nodeList != null)
      {
        for(int i=0;i<nodeList.size();i++)
        {
          // Non-tape destination nodes are skipped; the loop ends at the first BackupTapeNode or
          // after the last node.
          Object objNode = nodeList.get(i);
          if(objNode instanceof BackupTapeNode)
          {
          	BackupTapeNode tapeNode = (BackupTapeNode)objNode;
            BackupTape targetTape = tapeNode.getTargetTape();

            // The target tape's dedupe flag is checked first; only when it is not a dedupe device
            // may a disk staging tape, if present, set the flag.
            isAllDedupeDevice = targetTape.IsDedupeDevice();

            if(!isAllDedupeDevice)
            {
              BackupTape diskStagingTape = tapeNode.getDiskStagingTape();
              if(diskStagingTape != null)
              {
                isAllDedupeDevice = diskStagingTape.IsDedupeDevice();
              }
            }
            break;
          }
        }
      }

      
      // A named media pool is refused when the destination is a dedupe device; otherwise the name
      // goes straight onto the job, and handleRotationSchedule reads the same option again to name
      // its tape set.
      if(schedule.getMediapool() != null)
      {
        if (isAllDedupeDevice) 
        {
          logger.debug(this.getHandlerContext().getBackupMessages().DEDUPE_DEVICE_NEED_NOT_MEDIAPOOL_NAME, null); 
          throw new ProcessException(BackupMessages.format(this.getHandlerContext().getBackupMessages().DEDUPE_DEVICE_NEED_NOT_MEDIAPOOL_NAME, null));
        }         
        job.setMediaPoolName(schedule.getMediapool());
      }
      // Schedule types are compared case-insensitively; a null or unrecognised type creates no
      // schedule and sets no backup method.
      String scheduleType = schedule.getScheduleType();
      
      if(scheduleType!=null)
      {
        if("custom".equalsIgnoreCase(scheduleType))
        {
          //handle custom schedule
        	if (schedule.getBackup_method() != null) 
          {
            // Custom schedules put the backup method on the job itself: "diff", "incr",
            // "full-clear" and "full-keep" select DIFFERENTIAL, INCREMENTAL, FULL_CLEAR_ARCHBIT
            // and FULL, and any other text leaves the job's current method unchanged.
            if("diff".equalsIgnoreCase(schedule.getBackup_method()))
              {
              	job.setBackupMethod(BackupMethod.DIFFERENTIAL);
              }
              else if("incr".equalsIgnoreCase(schedule.getBackup_method()))
              {
              	job.setBackupMethod(BackupMethod.INCREMENTAL);
              }
              else if("full-clear".equalsIgnoreCase(schedule.getBackup_method()))
              {
                job.setBackupMethod(BackupMethod.FULL_CLEAR_ARCHBIT);
              }
              else if("full-keep".equalsIgnoreCase(schedule.getBackup_method()))
              {
                job.setBackupMethod(BackupMethod.FULL);
              }
            //In case user set the value of cutom_full_jobID here
          	if(schedule.getCutom_full_jobID()!=null)
            {
          	  // Read only when a backup method was given; the text is parsed with
          	  // Integer.parseInt, so non-numeric input raises a NumberFormatException here rather
          	  // than a ProcessException.
          	  job.setFullJobID(new Integer(Integer.parseInt(schedule.getCutom_full_jobID())));
            }           
          }          	
          // The custom schedule is created on the job before its fields are copied from the
          // options, and the same object is then viewed as a MakeupSchedule for the make-up
          // settings below.
          customSchedule= job.createCustomSchedule();
          handleCustomSchedule(schedule,customSchedule);
          makeupSchedule = (MakeupSchedule)customSchedule;
        }
        else if("gfsrotation".equalsIgnoreCase(scheduleType))
        {
          //handle GFS rotation schedule
          autoPilotSchedule = job.createAutoPilotSchedule();         
          // For GFS the backup method sets the schedule's daily method through its
          // RotationSchedule type: "diff" and "incr" select the archive-bit differential and
          // incremental methods and "full" selects GRAND_FATHER, while null or any other value
          // leaves the daily method unset.
          if(schedule.getBackup_method() != null && 
        	   (
        	        "diff".equalsIgnoreCase(schedule.getBackup_method()) ||
        	        "incr".equalsIgnoreCase(schedule.getBackup_method()) ||
        		    "full".equalsIgnoreCase(schedule.getBackup_method())
        	   )  
          )
          {
              	if("diff".equalsIgnoreCase(schedule.getBackup_method()))
              	{
              		((RotationSchedule)autoPilotSchedule).setDailyBackupMethod(DailyBackupMethod.ARCHIVE_BIT_DIFFERENTIAL);
              	}
              	else if("incr".equalsIgnoreCase(schedule.getBackup_method()))
              	{
              		((RotationSchedule)autoPilotSchedule).setDailyBackupMethod(DailyBackupMethod.ARCHIVE_BIT_INCREMENTAL);
              	}
              	else if("full".equalsIgnoreCase(schedule.getBackup_method()))
                {
                  ((RotationSchedule)autoPilotSchedule).setDailyBackupMethod(DailyBackupMethod.GRAND_FATHER);
                }
          }
          // Validation runs after the schedule object exists but before any job unit, exception
          // day or media pool is built, so a rule violation stops the command before any media
          // pool is registered.
          validateRotationOrGFSInput(schedule, (AutoPilotSchedule)autoPilotSchedule);
          handleGFSRotationSchedule(schedule, (AutoPilotSchedule)autoPilotSchedule,isStaging,isAllDedupeDevice);
          makeupSchedule = (MakeupSchedule)autoPilotSchedule;
        }
        else if("rotation".equalsIgnoreCase(scheduleType))
        {
          //handle rotation schedule
          rotationSchedule  = job.createRotationSchedule();
          // Plain rotation maps the same three method words as GFS, except that "full" selects
          // ROTATION instead of GRAND_FATHER.
          if(schedule.getBackup_method() != null &&
      	   (
      	        "diff".equalsIgnoreCase(schedule.getBackup_method()) ||
      	        "incr".equalsIgnoreCase(schedule.getBackup_method()) ||
      	        "full".equalsIgnoreCase(schedule.getBackup_method())
      	   ))
          {
              	if("diff".equalsIgnoreCase(schedule.getBackup_method()))
              	{
              		((RotationSchedule)rotationSchedule).setDailyBackupMethod(DailyBackupMethod.ARCHIVE_BIT_DIFFERENTIAL);
              	}
              	else if("incr".equalsIgnoreCase(schedule.getBackup_method()))
              	{
              		((RotationSchedule)rotationSchedule).setDailyBackupMethod(DailyBackupMethod.ARCHIVE_BIT_INCREMENTAL);
              	}
              	else if("full".equalsIgnoreCase(schedule.getBackup_method()))
              	{
              		((RotationSchedule)rotationSchedule).setDailyBackupMethod(DailyBackupMethod.ROTATION);
              	}
          }
          // Order matters here: for rotation schedules validation can write shared media names
          // back onto the CLI job units, for example when an append unit follows an overwrite unit
          // of the same kind, and handleRotationSchedule then uses those names for its job units
          // and tape items.
          validateRotationOrGFSInput(schedule, (RotationSchedule)rotationSchedule);
          handleRotationSchedule(job,schedule, (RotationSchedule)rotationSchedule,isStaging,isAllDedupeDevice);
          makeupSchedule = (MakeupSchedule)rotationSchedule;
        }
      }      

        // The reschedule option turns make-up on and sets the preferred make-up time; a retry time
        // given further down replaces that preferred time because it is applied afterwards.
        String rescheduleTimeLiteral = schedule.getReschedule();

        if(rescheduleTimeLiteral!=null)
        {
          try
          {
            makeupSchedule.setDoMakeup(Boolean.TRUE);
            // Util.getTime parses the literal with the handler context; a ParseException is
            // rethrown as a ProcessException carrying the parser's message, after make-up has
            // already been switched on.
            Date rescheduleDate = Util.getTime(rescheduleTimeLiteral, this.getHandlerContext());
            makeupSchedule.setPreferMakeupTime(rescheduleDate);
          }
          catch(ParseException e)
          {
            logger.debug(e);
            throw new ProcessException(e.getMessage());
          }
        }

      // Submit and execute times are set from one Date instance, so both hold the same instant.
      Date dateNow = new Date();
      makeupSchedule.setSubmitTime(dateNow);
      makeupSchedule.setExecuteTime(dateNow);

      //handle make-up related options
      String retrymissed_at = options.getRetrymissed_at();
      //retrymissed_at or retrymissed_after must exist when retrymissed_maxtimes exists
      if(null == retrymissed_at && null == options.getRetrymissed_after() &&
		  null != options.getRetrymissed_maxtimes())
      {
    	  // Giving only a maximum retry count, for example 3 with neither a retry time nor a retry
    	  // delay, fails here before any retry setting is applied.
    	  throw new ProcessException(this.getHandlerContext().getBackupMessages().SCHEDULEHANDLER_INVALID_SOLE_MAXTIME);
      }

      // Records whether a retry time or retry delay was given; the maximum retry count is only
      // checked and stored in that case, so a lone reschedule time never sets a count.
      boolean makeUpOfMakeUp = false;

      if(retrymissed_at!=null)
      {
        try
        {
          // Unlike the reschedule parse above, any exception from parsing the retry time is
          // wrapped, and the original exception is kept as the cause.
          Date rescheduleDate = Util.getTime(retrymissed_at, this.getHandlerContext());
          makeupSchedule.setPreferMakeupTime(rescheduleDate);
          makeupSchedule.setDoMakeup(Boolean.TRUE);
          makeUpOfMakeUp = true;
        }
        catch(Exception e)
        {
          throw new ProcessException(this.getHandlerContext().getBackupMessages().SCHEDULEHANDLER_INVALID_RETRY_TIME,e);
        }
      }

      Integer retrymissed_after = options.getRetrymissed_after();
      if(retrymissed_after!=null)
      {
        // The retry delay is stored multiplied by 60; for example a retrymissed_after of 15
        // becomes 900.
        makeupSchedule.setAfterJobFinishTime(new Integer(retrymissed_after.intValue()*60));
        makeupSchedule.setDoMakeup(Boolean.TRUE);
        makeUpOfMakeUp = true;
      }
     
      if(makeUpOfMakeUp) 
      {
        // When retries are on, the count defaults to 2 and must be positive; for example
        // retrymissed_after 10 with no count yields an after-job time of 600 and 2 make-up
        // attempts, while a count of 0 fails.
        Integer retrymissed_maxtimes = options.getRetrymissed_maxtimes();
        //default is 2
        if (null == retrymissed_maxtimes) 
        {
          retrymissed_maxtimes = new Integer(2);
        }
        if (retrymissed_maxtimes.intValue() <= 0) 
        {
			throw new ProcessException(this.getHandlerContext().getBackupMessages().MAX_RETRY_TIMES_SHOULD_BE_MORE_THAN_ZERO);
        }
        makeupSchedule.setPreferMakeupTimes(retrymissed_maxtimes);
        makeupSchedule.setDoMakeup(Boolean.TRUE);
      }

      return forward;
    }

    /**
     * Builds the GFS job mask from the CLI job units, or from a default week when none are given,
     * then derives the scheme name and preserve counts, registers three prefix-based media pools
     * when a prefix is given, and adds exception days. Preserve counts must be set before the
     * pools because the pool sizes are read back from the schedule.
     */
    private void handleGFSRotationSchedule(CLISchedule schedule, AutoPilotSchedule autoPilotSchedule,boolean isStaging,boolean isAllDedupeDevice) 
    {
      boolean addDiskStagingMsg = false;
      // Each of the four WORM flags is copied only when present, so an absent option keeps
      // whatever the new schedule already holds.
      if(schedule.getUseWormMedia() != null)
      {
        autoPilotSchedule.setUseWormMedia(schedule.getUseWormMedia());
      }
      if(schedule.getUseWormMediaDaily() != null)
      {
        autoPilotSchedule.setUseWormMediaDaily(schedule.getUseWormMediaDaily());
      }
      if(schedule.getUseWormMediaWeekly() != null)
      {
        autoPilotSchedule.setUseWormMediaWeekly(schedule.getUseWormMediaWeekly());
      }
      if(schedule.getUseWormMediaMonthly() != null)
      {
        autoPilotSchedule.setUseWormMediaMonthly(schedule.getUseWormMediaMonthly());
      }

      // The defaults below are added to this list, so the later size checks and the scheme-name
      // check see the default week as well.
      List jobUnitList = schedule.getJobUnits();
      
      //If there is no jobunit assigned for backup method, default is incremental
      if(jobUnitList.size() == 0)
        {
          String backupMethod = null;
          // Any method other than "full" or "diff", including null, makes the Monday to Thursday
          // units incremental.
          if("full".equalsIgnoreCase(schedule.getBackup_method()))
          {
            backupMethod = "full";
          }
          else if("diff".equalsIgnoreCase(schedule.getBackup_method()))
          {
            backupMethod="diff";
          }
          else
          {
            backupMethod = "incr";
            
          }
          // The default week is seven units in this order: an off day, Monday to Thursday in the
          // chosen method with overwrite, a full overwrite on Friday, and a closing off day; the
          // two off days carry no media mode or name.
          CLIJobUnit cliJobunit = new CLIJobUnit();
          cliJobunit.setRotationMode("off");
          jobUnitList.add(cliJobunit);

          cliJobunit = new CLIJobUnit();
          cliJobunit.setRotationMode(backupMethod);
          cliJobunit.setMediaMode("overwrite");
          cliJobunit.setMediaName("MONDAY");
          jobUnitList.add(cliJobunit);

          cliJobunit = new CLIJobUnit();
          cliJobunit.setRotationMode(backupMethod);
          cliJobunit.setMediaMode("overwrite");
          cliJobunit.setMediaName("TUESDAY");
          jobUnitList.add(cliJobunit);

          cliJobunit = new CLIJobUnit();
          cliJobunit.setRotationMode(backupMethod);
          cliJobunit.setMediaMode("overwrite");
          cliJobunit.setMediaName("WEDNESDAY");
          jobUnitList.add(cliJobunit);

          cliJobunit = new CLIJobUnit();
          cliJobunit.setRotationMode(backupMethod);
          cliJobunit.setMediaMode("overwrite");
          cliJobunit.setMediaName("THURSDAY");
          jobUnitList.add(cliJobunit);

          cliJobunit = new CLIJobUnit();
          cliJobunit.setRotationMode("full");
          cliJobunit.setMediaMode("overwrite");
          cliJobunit.setMediaName("FRIDAY");
          jobUnitList.add(cliJobunit);

          cliJobunit = new CLIJobUnit();
          cliJobunit.setRotationMode("off");
          jobUnitList.add(cliJobunit);
        }
      // One JobUnit is created in the job mask per CLI unit, in list order; offCount counts the
      // off days and later feeds the daily preserve count.
      Iterator jobUnitListIter = jobUnitList.iterator();
      int offCount = 0;
      while(jobUnitListIter.hasNext())
      {
        CLIJobUnit cliJobunit = (CLIJobUnit)jobUnitListIter.next();
        JobUnit jobunit = autoPilotSchedule.getJobMask().createJobUnit();
        // A missing or unknown rotation mode leaves the unit's job type unset rather than raising
        // an error; only "off" increments offCount.
        String rotationMode = cliJobunit.getRatationMode();
        if(rotationMode != null)
        {
          if("diff".equalsIgnoreCase(rotationMode))
          {
          	jobunit.setJobType(JobUnitJobType.DIFFERENTIAL_BIT);
          }
          else if("full".equalsIgnoreCase(rotationMode))
          {
          	jobunit.setJobType(JobUnitJobType.FULL);
          }
          else if("incr".equalsIgnoreCase(rotationMode))
          {
          	jobunit.setJobType(JobUnitJobType.INCREMENTAL);
          }
          else if("off".equalsIgnoreCase(rotationMode))
          {
          	jobunit.setJobType(JobUnitJobType.OFFDAY);
            offCount++;
          }
        }
        
        // "append" and "overwrite" map to the matching job unit options; any other media mode sets
        // no option.
        String mediaMode=cliJobunit.getMediaMode();
        
        if(mediaMode != null)
        {          
          if("append".equalsIgnoreCase(mediaMode))
          {
          	jobunit.setOptions(JobUnitOption.APPEND);
          }
          else if("overwrite".equalsIgnoreCase(mediaMode))
          {
          	jobunit.setOptions(JobUnitOption.OVERWRITE);
          }
        }
        jobunit.setExecuteTime(new Date());
        // With job-wide staging on, each unit takes its own staging flag, true or false; with it
        // off, a unit asking for staging is ignored and only marks that one warning must be
        // printed after the loop.
        boolean newStaging=cliJobunit.getStaging();
        if(isStaging)//Global disk staging=On, stage on/off is allowed
        {
        	jobunit.setDiskStaging(new Boolean(newStaging)); 
        }
        else //Global disk staging=Off or no option, stage off only allowed
        {
        	if(newStaging)
        	{
        		addDiskStagingMsg = true;
        	}
        }
      }
      // The warning is written once, however many units asked for staging.
      if(addDiskStagingMsg)
      {
    	  this.getHandlerContext().writelnToClientConsole(
    			  this.getHandlerContext().getBackupMessages().WARNING_THE_DS_OPTION_WONT_WORK);
      }
      // check runs after the job units are already in the mask, so invalid preserve counts abort
      // only after the units were created.
      check(schedule);     
      // Example of the scheme-name match: the default incremental week starts with off then incr
      // and gets SCHEME_NAME_2, while a list starting with full then diff gets SCHEME_NAME_8. Only
      // lists longer than five units are examined.
      autoPilotSchedule.setSchemeName(SCHEME_NAME_CUSTOM);
      if(jobUnitList.size() > 5)
      {
        CLIJobUnit cliJobunit0 = (CLIJobUnit)jobUnitList.get(0);
        CLIJobUnit cliJobunit1 = (CLIJobUnit)jobUnitList.get(1);
        if((cliJobunit0.getRatationMode().compareToIgnoreCase("off") == 0) && cliJobunit1.getRatationMode().compareToIgnoreCase("incr") == 0)
        {
          autoPilotSchedule.setSchemeName(SCHEME_NAME_2);
        }
        else if((cliJobunit0.getRatationMode().compareToIgnoreCase("off") == 0) && cliJobunit1.getRatationMode().compareToIgnoreCase("diff") == 0)
        {
          autoPilotSchedule.setSchemeName(SCHEME_NAME_6);
        }
        else if((cliJobunit0.getRatationMode().compareToIgnoreCase("off") == 0) && cliJobunit1.getRatationMode().compareToIgnoreCase("full") == 0)
        {
          autoPilotSchedule.setSchemeName(SCHEME_NAME_10);
        }
        else if((cliJobunit0.getRatationMode().compareToIgnoreCase("full") == 0) && cliJobunit1.getRatationMode().compareToIgnoreCase("incr") == 0)
        {
          autoPilotSchedule.setSchemeName(SCHEME_NAME_4);
        }
        else if((cliJobunit0.getRatationMode().compareToIgnoreCase("full") == 0) && cliJobunit1.getRatationMode().compareToIgnoreCase("diff") == 0)
        {
          autoPilotSchedule.setSchemeName(SCHEME_NAME_8);
        }
        else if((cliJobunit0.getRatationMode().compareToIgnoreCase("full") == 0) && cliJobunit1.getRatationMode().compareToIgnoreCase("full") == 0)
        {
          autoPilotSchedule.setSchemeName(SCHEME_NAME_12);
        }
      }

	  // The minimum daily preserve count is the number of non-off units minus one, raised to 1
	  // when negative and capped at 6; the default week gives 7 - 2 - 1 = 4, a week with no off
	  // days gives 6, and an all-off list gives 1.
	  int preserveDailyValue = (jobUnitList.size() - offCount) - 1;
	  
	  if (preserveDailyValue < 0)
	  {
		 preserveDailyValue = 1;
	  } 
	  else if (preserveDailyValue > 6) 
	  {
			preserveDailyValue = 6;
	  }
	   

      // A user daily count below that minimum is raised to it with a console notice; for example
      // with minimum 4 a user value of 2 stores 4, a value of 8 stores 8, and no option stores 4.
      if(schedule.getPreserveDaily() != null)
      {
    	   int userValue = schedule.getPreserveDaily().intValue();
           if(userValue < preserveDailyValue)
           {
        	 autoPilotSchedule.setPreserveDaily(new Integer(preserveDailyValue));
             this.getHandlerContext().writelnToClientConsole(
                   this.getHandlerContext().getBackupMessages().THE_NUM_OF_DAILY_MEDIA_TO_PRESERVE_HAD_BEEN_CHANGED);			 
           }
	       else
	       {
			 autoPilotSchedule.setPreserveDaily(schedule.getPreserveDaily());
	       }
      }
      else
      {
    	autoPilotSchedule.setPreserveDaily(new Integer(preserveDailyValue));
      }

      // Weekly and monthly counts fall back to NUM_WEEKLY_MEDIA and NUM_MONTHLY_MEDIA when the
      // options give none.
      if(schedule.getPreserveWeekly() != null)
      {
          autoPilotSchedule.setPreserveWeekly(schedule.getPreserveWeekly());
      }
      else
      {
          autoPilotSchedule.setPreserveWeekly(NUM_WEEKLY_MEDIA);
      }

      if(schedule.getPreserveMonthly() != null)
      {
          autoPilotSchedule.setPreserveMonthly(schedule.getPreserveMonthly());
      }
      else
      {
          autoPilotSchedule.setPreserveMonthly(NUM_MONTHLY_MEDIA);
      }
      
      // A prefix together with a dedupe destination is refused; otherwise the prefix becomes the
      // tape set name and seeds three media pools.
      if(schedule.getMpoolprefix()!=null)
      {
        if (isAllDedupeDevice) 
        {
          logger.debug(this.getHandlerContext().getBackupMessages().DEDUPE_DEVICE_NEED_NOT_MEDIAPOOL_PREFIX, null); 
          throw new ProcessException(BackupMessages.format(this.getHandlerContext().getBackupMessages().DEDUPE_DEVICE_NEED_NOT_MEDIAPOOL_PREFIX, null));
        }         
        
        String mPoolPrefix=schedule.getMpoolprefix();
        autoPilotSchedule.setSetName(mPoolPrefix);
        
        // Pool sizes are read back from the schedule, so they use the adjusted counts. With prefix
        // "P" and counts 4, 5 and 12, the pools are P_DLY (minimum save set 3, retention 6), P_WLY
        // (4, 34) and P_MLY (11, 343).
        int minsaveset= autoPilotSchedule.getPreserveDaily().intValue()-1;
        String dly=mPoolPrefix+"_DLY";
        createMediaPool(dly, new Integer(minsaveset), new Integer(6));
        
        minsaveset=autoPilotSchedule.getPreserveWeekly().intValue()-1;
        int retDays=autoPilotSchedule.getPreserveWeekly().intValue()*7-1;
        String wly= mPoolPrefix+"_WLY" ;
        createMediaPool(wly, new Integer(minsaveset), new Integer(retDays));
        
        minsaveset=autoPilotSchedule.getPreserveMonthly().intValue()-1;
        retDays=autoPilotSchedule.getPreserveMonthly().intValue()*29-5;
        String mly=mPoolPrefix+"_MLY" ;
        createMediaPool(mly, new Integer(minsaveset), new Integer(retDays));        
      }
      else
      {
          // Without a prefix the set name becomes "NEW", except on dedupe destinations, where no
          // set name is set.
          if (!isAllDedupeDevice) 
          {
              autoPilotSchedule.setSetName("NEW");
          }
      } 

      // Each exception entry with a rotation mode becomes an exception day; entries without one
      // are skipped, and unlike the plain rotation handler no media mode is copied here.
      List exceptionList = schedule.getExceptionList();

      if(exceptionList != null && exceptionList.size() > 0)
      {
        for(int i = 0; i < exceptionList.size(); i++)
        {
          CLIScheduleException cliScheduleException = (CLIScheduleException)exceptionList.get(i);
          
          if(cliScheduleException.getExceptionRotationMode() != null )
          {
              ExceptionDay exceptionDay = autoPilotSchedule.createExceptionDay();

              String rotationMode = cliScheduleException.getExceptionRotationMode();
              if("diff".equalsIgnoreCase(rotationMode))
              {
              	exceptionDay.setJobType(JobUnitJobType.DIFFERENTIAL_BIT);
              }
              else if("full".equalsIgnoreCase(rotationMode))
              {
              	exceptionDay.setJobType(JobUnitJobType.FULL);
              }
              else if("incr".equalsIgnoreCase(rotationMode))
              {
              	exceptionDay.setJobType(JobUnitJobType.INCREMENTAL);
              }
              else if("off".equalsIgnoreCase(rotationMode))
              {
              	exceptionDay.setJobType(JobUnitJobType.OFFDAY);
              }
              
              // The date is parsed with Util.getDate and a parse failure becomes a
              // ProcessException with the parser's message; an entry without a date still creates
              // an exception day holding only its job type.
              if(cliScheduleException.getExceptionDate() != null)
              {
                try
                {
                  exceptionDay.setExceptionTime(Util.getDate(cliScheduleException.getExceptionDate(), this.getHandlerContext()));
                }
                catch(ParseException e)
                {
                  logger.debug(e.getMessage());
                  throw new ProcessException(e.getMessage());
                }
              }              
          }       
        }
      }
    }

    /**
     * Accepts each preserve count when absent or greater than zero; any explicit zero or negative
     * value, such as a weekly count of 0, is logged at error level and raised as a
     * ProcessException.
     */
    private void check(CLISchedule schedule)
    {
      if(!((schedule.getPreserveDaily() == null ||schedule.getPreserveDaily().intValue()>0 ) && 
              (schedule.getPreserveMonthly() == null || schedule.getPreserveMonthly().intValue()>0) && 
              (schedule.getPreserveWeekly() == null ||schedule.getPreserveWeekly().intValue()>0)))
      {
      	 logger.error(this.getHandlerContext().getBackupMessages().SCHEDULEHANDLER_INVALID_MEDIANUMBER);
         throw new ProcessException( this.getHandlerContext().getBackupMessages().SCHEDULEHANDLER_INVALID_MEDIANUMBER);
      }      
    }

    /**
     * Registers one media pool with CreateMediaPoolCommand: null save-set or retention values are
     * left off the command, the console notice is printed only for a non-empty name, and the
     * command runs against the provider looked up by its context name.
     */
    private void createMediaPool(String mediaPoolName,
        Integer saveset, Integer days)
    {
      CreateMediaPoolCommand cmd = new CreateMediaPoolCommand();
      cmd.setPoolName(mediaPoolName);

      if(saveset != null)
        cmd.setMinsaveset(saveset);

      if(days != null)
        cmd.setRetention(days);

      if(mediaPoolName != null && mediaPoolName.length() > 0)
        this.getHandlerContext().writeToClientConsole(NLS.format(this.getHandlerContext().getBackupMessages().SCHEDULEHANDLER_ADDING_MEDIAPOOL, mediaPoolName));

      cmd.execute(this.getHandlerContext().findProvider(HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN));
    }

    /**
     * Builds a plain rotation job mask, padding it to seven units when shorter, adds a tape item
     * per job unit to every tape destination, resolves the tape set name (asking on the console
     * when needed), picks the scheme name, registers the media pool and adds exception days.
     */
    private void handleRotationSchedule(BackupJob job, CLISchedule schedule, RotationSchedule rotationSchedule,boolean isStaging,boolean isAllDedupeDevice)
    {
      boolean addDiskStagingMsg=false;
      // Only the general WORM flag applies to plain rotation; the daily, weekly and monthly WORM
      // options are not read here.
      if(schedule.getUseWormMedia() != null)
      {
        rotationSchedule.setUseWormMedia(schedule.getUseWormMedia());
      }

      // Same default week as the GFS handler, added to the list returned by the schedule when it
      // is empty.
      List jobUnitList = schedule.getJobUnits();
      
      // If there is no jobunit assigned for backup method, default is incremental
      if (jobUnitList.size() == 0) 
         {
          String backupMethod = null;
          if ("full".equalsIgnoreCase(schedule.getBackup_method())) 
  			{
  				backupMethod = "full";
  			} 
  			else if ("diff".equalsIgnoreCase(schedule.getBackup_method())) 
  			{
  				backupMethod = "diff";
  			} 
  			else 
  			{
  				backupMethod = "incr";
  			}
          CLIJobUnit cliJobunit = new CLIJobUnit();
          cliJobunit.setRotationMode("off");
          jobUnitList.add(cliJobunit);

          cliJobunit = new CLIJobUnit();
          cliJobunit.setRotationMode(backupMethod);
          cliJobunit.setMediaMode("overwrite");
          cliJobunit.setMediaName("MONDAY");
          jobUnitList.add(cliJobunit);

          cliJobunit = new CLIJobUnit();
          cliJobunit.setRotationMode(backupMethod);
          cliJobunit.setMediaMode("overwrite");
          cliJobunit.setMediaName("TUESDAY");
          jobUnitList.add(cliJobunit);

          cliJobunit = new CLIJobUnit();
          cliJobunit.setRotationMode(backupMethod);
          cliJobunit.setMediaMode("overwrite");
          cliJobunit.setMediaName("WEDNESDAY");
          jobUnitList.add(cliJobunit);

          cliJobunit = new CLIJobUnit();
          cliJobunit.setRotationMode(backupMethod);
          cliJobunit.setMediaMode("overwrite");
          cliJobunit.setMediaName("THURSDAY");
          jobUnitList.add(cliJobunit);

          cliJobunit = new CLIJobUnit();
          cliJobunit.setRotationMode("full");
          cliJobunit.setMediaMode("overwrite");
          cliJobunit.setMediaName("FRIDAY");
          jobUnitList.add(cliJobunit);

          cliJobunit = new CLIJobUnit();
          cliJobunit.setRotationMode("off");
          jobUnitList.add(cliJobunit);
         }

      // Units are walked by index because the index supplies default media names: jobMaskIndex % 7
      // maps 0 to SUNDAY through 6 to SATURDAY, so the default week's off units at positions 0 and
      // 6 get SUNDAY and SATURDAY, and a unit at index 7 would get SUNDAY again.
      for(int jobMaskIndex = 0; jobMaskIndex < jobUnitList.size(); jobMaskIndex++)
      {
        CLIJobUnit cliJobunit = (CLIJobUnit) jobUnitList.get(jobMaskIndex);
        JobUnit jobunit = rotationSchedule.getJobMask().createJobUnit();
        if(cliJobunit.getRatationMode() != null)
        {
          String rotationMode = cliJobunit.getRatationMode();
          if("diff".equalsIgnoreCase(rotationMode))
          {
          	jobunit.setJobType(JobUnitJobType.DIFFERENTIAL_BIT);
          }
          else if("full".equalsIgnoreCase(rotationMode))
          {
          	jobunit.setJobType(JobUnitJobType.FULL);
          }
          else if("incr".equalsIgnoreCase(rotationMode))
          {
          	jobunit.setJobType(JobUnitJobType.INCREMENTAL);
          }
          else if("off".equalsIgnoreCase(rotationMode))
          {
          	jobunit.setJobType(JobUnitJobType.OFFDAY);
          }
        }

        // A media name on the CLI unit, including one filled in by validateRotationOrGFSInput,
        // takes precedence over the index-based name.
        if(cliJobunit.getMediaName() != null)
        {
          jobunit.setMediaName(cliJobunit.getMediaName());
        }
        else
        {
          switch(jobMaskIndex%7)
          {
            case 0:
              jobunit.setMediaName("SUNDAY");
              break;
            case 1:
              jobunit.setMediaName("MONDAY");
              break;
            case 2:
              jobunit.setMediaName("TUESDAY");
              break;
            case 3:
              jobunit.setMediaName("WEDNESDAY");
              break;
            case 4:
              jobunit.setMediaName("THURSDAY");
              break;
            case 5:
              jobunit.setMediaName("FRIDAY");
              break;
            case 6:
              jobunit.setMediaName("SATURDAY");
              break;
          }
        }
        // Staging follows the same rule as in the GFS handler: applied per unit only when job-wide
        // staging is on, otherwise a single warning is printed after the loop.
        boolean newStaging=cliJobunit.getStaging();
        if(isStaging)
        {
          jobunit.setDiskStaging(new Boolean(newStaging));
        }
        else
        {
          if(newStaging)
          {
            addDiskStagingMsg=true;
          }
        }
        String mediaMode = cliJobunit.getMediaMode();
        if(mediaMode != null)
        {
          if("append".equalsIgnoreCase(mediaMode))
          {
          	jobunit.setOptions(JobUnitOption.APPEND);
          }
          else if("overwrite".equalsIgnoreCase(mediaMode))
          {
          	jobunit.setOptions(JobUnitOption.OVERWRITE);
          }
        }

        jobunit.setExecuteTime(new Date());
      }
      
      if(addDiskStagingMsg)
      {
        this.getHandlerContext().writelnToClientConsole(
              this.getHandlerContext().getBackupMessages().WARNING_THE_DS_OPTION_WONT_WORK);
      }

      // Shorter masks are padded with off days up to seven units, continuing the index-based
      // naming; for example three user units are followed by off days named WEDNESDAY, THURSDAY,
      // FRIDAY and SATURDAY.
      if(schedule.getJobUnits().size() < 7)
      {
        for(int jobMaskIndex = schedule.getJobUnits().size(); jobMaskIndex < 7; jobMaskIndex++)
        {
          JobUnit jobunit = rotationSchedule.getJobMask().createJobUnit();
          jobunit.setJobType(JobUnitJobType.OFFDAY);
          jobunit.setExecuteTime(new Date());
          switch(jobMaskIndex%7)
          {
            case 0:
              jobunit.setMediaName("SUNDAY");
              break;
            case 1:
              jobunit.setMediaName("MONDAY");
              break;
            case 2:
              jobunit.setMediaName("TUESDAY");
              break;
            case 3:
              jobunit.setMediaName("WEDNESDAY");
              break;
            case 4:
              jobunit.setMediaName("THURSDAY");
              break;
            case 5:
              jobunit.setMediaName("FRIDAY");
              break;
            case 6:
              jobunit.setMediaName("SATURDAY");
              break;
          }
        }
      }

      /*
       * For each job unit, add a tape item named after its media to every tape destination node.
       */
      for(int jobUnitIndex = 0; jobUnitIndex < rotationSchedule.getJobMask().sizeJobUnits(); jobUnitIndex++)
      {
        // Every unit in the mask, padded ones included, gets a tape item on each tape node, named
        // after the unit's media name and copying device group, dedupe flag and the new-tape and
        // span-tape settings from that node's target tape.
        JobUnit currentJobUnit = rotationSchedule.getJobMask().getJobUnit(jobUnitIndex);
        List nodeList = job.listDestNodes();
        if(nodeList != null)
        {
          for(int i=0;i<nodeList.size();i++)
          {
            Object objNode = nodeList.get(i);
            if(objNode instanceof BackupTapeNode)
            {
              BackupTapeNode tapeNode = (BackupTapeNode)objNode;
              BackupTape sourceTape = tapeNode.getTargetTape();
              BackupTape newTapeItem = tapeNode.newTapeItem();
              newTapeItem.setDeviceGroup(sourceTape.getDeviceGroup());
              newTapeItem.setTapeName(currentJobUnit.getMediaName());
              newTapeItem.setDedupeDevice(sourceTape.IsDedupeDevice());
              // Unlike isAllDedupeDevice, this flag is worked out for each node from its own
              // target and staging tapes; the node's media pool name is copied only when neither
              // is a dedupe device.
              boolean isAllDedupeDeviceX = sourceTape.IsDedupeDevice();              
              if(!isAllDedupeDeviceX)
              {
                BackupTape diskStagingTape = tapeNode.getDiskStagingTape();
                if(diskStagingTape != null)
                {
                  isAllDedupeDeviceX = diskStagingTape.IsDedupeDevice();
                }
              }           
              if(!isAllDedupeDeviceX)
              {
                  newTapeItem.setMediaPoolName(sourceTape.getMediaPoolName());               
              }
              newTapeItem.setNewTapeMethod(sourceTape.getNewTapeMethod());
              newTapeItem.setNewTapeTimeout(sourceTape.getNewTapeTimeout());
              newTapeItem.setSpanTapeMethod(sourceTape.getSpanTapeMethod());
              newTapeItem.setSpanTapeTimeout(sourceTape.getSpanTapeTimeout());
            }
          }
        }
      }
     
      
      // For non-dedupe destinations without a media pool option, the console is read until a name
      // that is non-blank and at most 15 characters after trimming arrives; for example "  POOL1 "
      // is accepted. A name given as an option skips this length check, and dedupe destinations
      // use an empty name.
      String mediapool = schedule.getMediapool();
      if(!isAllDedupeDevice)
      {
        if (mediapool == null) 
        {
          this.getHandlerContext().writeToClientConsole(
          this.getHandlerContext().getBackupMessages().SCHEDULEHANDLER_REQUEST_MEDIAPOOL_NAME);
          mediapool = this.getHandlerContext().readFromClientConsole();
          while (mediapool == null || mediapool.trim().length() == 0 || mediapool.trim().length() > 15) 
          {
            this.getHandlerContext().writeToClientConsole(
            this.getHandlerContext().getBackupMessages().SCHEDULEHANDLER_REQUEST_MEDIAPOOL_NAME_INVALID);
            mediapool = this.getHandlerContext().readFromClientConsole();
          }
            
          
        } 
      }
      else
      {
        mediapool = "";
      }
      // The trimmed name becomes the tape set name, while the pool command below is given
      // mediapool as it stands.
      rotationSchedule.setSetName(mediapool.trim());

      // Scheme names follow the same first-two-unit rule as the GFS handler but use the
      // odd-numbered names; the default incremental week gets SCHEME_NAME_1.
      rotationSchedule.setSchemeName(SCHEME_NAME_CUSTOM);
      if(jobUnitList.size() > 5)
      {
        CLIJobUnit cliJobunit0 = (CLIJobUnit)jobUnitList.get(0);
        CLIJobUnit cliJobunit1 = (CLIJobUnit)jobUnitList.get(1);
        if((cliJobunit0.getRatationMode().compareToIgnoreCase("off") == 0) && cliJobunit1.getRatationMode().compareToIgnoreCase("incr") == 0)
        {
          rotationSchedule.setSchemeName(SCHEME_NAME_1);
        }
        else if((cliJobunit0.getRatationMode().compareToIgnoreCase("off") == 0) && cliJobunit1.getRatationMode().compareToIgnoreCase("diff") == 0)
        {
          rotationSchedule.setSchemeName(SCHEME_NAME_5);
        }
        else if((cliJobunit0.getRatationMode().compareToIgnoreCase("off") == 0) && cliJobunit1.getRatationMode().compareToIgnoreCase("full") == 0)
        {
          rotationSchedule.setSchemeName(SCHEME_NAME_9);
        }
        else if((cliJobunit0.getRatationMode().compareToIgnoreCase("full") == 0) && cliJobunit1.getRatationMode().compareToIgnoreCase("incr") == 0)
        {
          rotationSchedule.setSchemeName(SCHEME_NAME_3);
        }
        else if((cliJobunit0.getRatationMode().compareToIgnoreCase("full") == 0) && cliJobunit1.getRatationMode().compareToIgnoreCase("diff") == 0)
        {
          rotationSchedule.setSchemeName(SCHEME_NAME_7);
        }
        else if((cliJobunit0.getRatationMode().compareToIgnoreCase("full") == 0) && cliJobunit1.getRatationMode().compareToIgnoreCase("full") == 0)
        {
          rotationSchedule.setSchemeName(SCHEME_NAME_11);
        }
      }

      //Write mediapool info to xmldb
          CreateMediaPoolCommand cmd = new CreateMediaPoolCommand();
          // The pool command runs even when the name is empty for dedupe destinations; only the
          // console notice is skipped. Save set and retention come straight from the schedule
          // options and are left off the command when absent.
          cmd.setPoolName(mediapool);

          Integer saveset = schedule.getSaveSet();
          if(saveset != null)
          {
            cmd.setMinsaveset(saveset);
          }

          Integer days = schedule.getRetentionDays();
          if(days != null)
          {
            cmd.setRetention(days);
          }

          if(mediapool != null && mediapool.length() > 0)
          {
            this.getHandlerContext().writeToClientConsole(NLS.format(this.getHandlerContext().getBackupMessages().SCHEDULEHANDLER_ADDING_MEDIAPOOL, mediapool));
          }

          cmd.execute(this.getHandlerContext().findProvider(HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN));
      
      // Exception entries follow the GFS handler's rules, except that here the media mode is also
      // copied, mapping "append" and "overwrite" to the day's options.
      List exceptionList = schedule.getExceptionList();

      if(exceptionList != null && exceptionList.size() > 0)
      {
        for(int i = 0; i < exceptionList.size(); i++)
        {
          CLIScheduleException cliScheduleException = (CLIScheduleException)exceptionList.get(i);
          String exceptionRotationMode = cliScheduleException.getExceptionRotationMode();
          if(exceptionRotationMode != null)
          {
            ExceptionDay exceptionDay = rotationSchedule.createExceptionDay();

            if("diff".equalsIgnoreCase(exceptionRotationMode))
            {
            	exceptionDay.setJobType(JobUnitJobType.DIFFERENTIAL_BIT);
            }
            else if("full".equalsIgnoreCase(exceptionRotationMode))
            {
            	exceptionDay.setJobType(JobUnitJobType.FULL);
            }
            else if("incr".equalsIgnoreCase(exceptionRotationMode))
            {
            	exceptionDay.setJobType(JobUnitJobType.INCREMENTAL);
            }
            else if("off".equalsIgnoreCase(exceptionRotationMode))
            {
            	exceptionDay.setJobType(JobUnitJobType.OFFDAY);
            }
            
            String mediaMode = cliScheduleException.getExceptionMediaMode();
            if(mediaMode != null)
            {
              if("append".equalsIgnoreCase(mediaMode))
              {
              	exceptionDay.setOptions(JobUnitOption.APPEND);
              }
              else if("overwrite".equalsIgnoreCase(mediaMode))
              {
              	exceptionDay.setOptions(JobUnitOption.OVERWRITE);
              }
            }

            if(cliScheduleException.getExceptionDate() != null)
            {
              try
              {
                exceptionDay.setExceptionTime(Util.getDate(cliScheduleException.getExceptionDate(), this.getHandlerContext()));
              }
              catch(ParseException e)
              {
                logger.debug(e.getMessage());
                throw new ProcessException(e.getMessage());
              }
            }            
          }         
        }
      }
    }

    /**
     * Copies the WORM flag and each repeat interval field only when present, then marks skipped
     * weekdays. Entries are matched case-insensitively against three-letter names such as "Mon" or
     * "sat"; unmatched entries are ignored and a repeated day simply calls skip again.
     */
    private void handleCustomSchedule(CLISchedule schedule, CustomSchedule customSchedule)
    {
      if(schedule.getUseWormMedia() != null)
      {
        customSchedule.setUseWormMedia(schedule.getUseWormMedia());
      }
      if(schedule.getMonths() != null)
      {
        customSchedule.setRepeatMonths(schedule.getMonths());
      }

      if(schedule.getDays() != null)
      {
        customSchedule.setRepeatDays(schedule.getDays());
      }

      if(schedule.getHours() != null)
      {
        customSchedule.setRepeatHours(schedule.getHours());
      }

      if(schedule.getMinutes() != null)
      {
        customSchedule.setRepeatMinutes(schedule.getMinutes());
      }

      List skipWeekDays = schedule.getSkipWeekDays();

      // The skip list is iterated without a null check, so the schedule must supply a list,
      // possibly empty.
      for(Iterator iter = skipWeekDays.iterator(); iter.hasNext();)
      {
        String weekday = (String)iter.next();

        if("Sun".equalsIgnoreCase(weekday))
        {
        	customSchedule.skip(WeekDay.Sunday);
        }
        else if("Mon".equalsIgnoreCase(weekday))
        {
        	customSchedule.skip(WeekDay.Monday);
        }
        else if("Tue".equalsIgnoreCase(weekday))
        {
        	customSchedule.skip(WeekDay.Tuesday);
        }
        else if("Thu".equalsIgnoreCase(weekday))
        {
        	customSchedule.skip(WeekDay.Thursday);
        }
        else if("Wed".equalsIgnoreCase(weekday))
        {
        	customSchedule.skip(WeekDay.Wednesday);
        }
        else if("Fri".equalsIgnoreCase(weekday))
        {
        	customSchedule.skip(WeekDay.Friday);
        }
        else if("Sat".equalsIgnoreCase(weekday))
        {
        	customSchedule.skip(WeekDay.Saturday);
        }
      }
    }

    /**
     * Checks the CLI job units and exceptions against the daily backup method before a rotation or
     * GFS schedule is built and, for rotation schedules, fills in matching media names on
     * neighbouring units where an append follows. Every branch stops at the first violation, so
     * the ProcessException thrown at the end carries at most one message.
     */
    private void validateRotationOrGFSInput(CLISchedule schedule,
                                                RotationSchedule rotationSchedule)
    {
        String scheduleType = schedule.getScheduleType();
      
        // Custom schedules and an empty job unit list pass without checks; the empty case is later
        // replaced by the handlers' default week, which is therefore not validated.
        if(scheduleType == null || "custom".equalsIgnoreCase(scheduleType))
        {
          return;
        }
          
        List jobUnitList = schedule.getJobUnits();

        if(null == jobUnitList || jobUnitList.size()==0)
        {       
           return; 
        }
        
        List exceptionList = schedule.getExceptionList();
        StringBuffer errorMsg =new StringBuffer();
      
        // A missing or blank method counts as "incr"; any other unrecognised method matches no
        // branch and passes without checks.
        String backupMethod = schedule.getBackup_method();
        if(backupMethod == null || backupMethod.trim().length() == 0)
        {
          backupMethod = "incr";
        }
        if("diff".equalsIgnoreCase(backupMethod))
        {
          // hasOneFullOverwrite is set by any full unit whatever its media mode; a full unit with
          // an explicit append mode fails separately below.
          boolean hasOneFullOverwrite = false;
          for(int i = 0; i < jobUnitList.size(); i++)
          {
            CLIJobUnit cliJobunit = (CLIJobUnit) jobUnitList.get(i);
            String rotationMode = cliJobunit.getRatationMode();
            if(rotationMode == null)
            {
              continue;
            }
            // Under a differential daily method, incremental units are the only rejected type; off
            // units and units without a rotation mode or media mode skip the media checks.
            if("diff".equalsIgnoreCase(rotationMode))
            {
            	
            }
            else if("full".equalsIgnoreCase(rotationMode))
            {
              hasOneFullOverwrite = true;
            }
            else if("incr".equalsIgnoreCase(rotationMode))
            {
              //error
              errorMsg.append(this.getHandlerContext().getBackupMessages().DAILY_BACKUP_METHOD_IS_DIFFERENTIAL);
            }
            else if("off".equalsIgnoreCase(rotationMode))
            {
              continue;
            }
            
            if(errorMsg.toString().trim().length() > 0)
            {
              break;
            }
            String mediaMode = cliJobunit.getMediaMode();
            if(mediaMode == null)
            {
              continue;
            }
            if("diff".equalsIgnoreCase(rotationMode))
            {           
              // The first differential unit must overwrite, since no earlier unit exists for it to
              // append to.
              if(i == 0)    //first job unit type is differential
              {
                if("overwrite".equalsIgnoreCase(mediaMode))
                {                      
                  continue;
                }
                else 
                {
                  errorMsg.append( NLS.format(this.getHandlerContext().getBackupMessages().SHOULD_USER_OVERWRITE_MEDIA_MODE, i + 1 + ""));
                  break;
                }
              }              
              else  //not first job unit and is differential
              {               
                //check former job unit rotationmode
                CLIJobUnit cliJobunitFormer = (CLIJobUnit) jobUnitList.get(i - 1);
                String formerRotationMode = cliJobunitFormer.getRatationMode();
                if(formerRotationMode == null)
                {
                  continue;
                }
                // After a differential overwrite unit, a differential append unit is allowed and,
                // in rotation schedules only, must share its media name; after a differential unit
                // with any other media mode, the current unit must append.
                if("diff".equalsIgnoreCase(formerRotationMode))
                {
                  //whether mediaMode exists                  
                  String formerMediaMode = cliJobunitFormer.getMediaMode();
                  if(formerMediaMode == null)
                  {
                    continue;
                  }
                  if("overwrite".equalsIgnoreCase(formerMediaMode)) //formerMediaMode is overwrite
                  {
                    //check mediaModes of current and former jobunits
                    if("append".equalsIgnoreCase(mediaMode) && "rotation".equalsIgnoreCase(schedule.getScheduleType()))
                    {
                      //check name of mediaName, they should be the same
                      String mediaName = cliJobunit.getMediaName();
                      String formerMediaName = cliJobunitFormer.getMediaName();
                      if(formerMediaName == null)
                      {
                        if(mediaName == null)
                        {
                          // Name reconciliation: when neither unit names its media, both get the
                          // weekday for the earlier index, for example i = 3 gives
                          // generateMediaName(2) = TUESDAY; when only one is named the other
                          // copies it; two different names fail, reported with the 1-based
                          // positions i + 1 and i.
                          String tempName = generateMediaName(i - 1);
                          cliJobunit.setMediaName(tempName);
                          cliJobunitFormer.setMediaName(tempName);
                        }
                        else     //only mediaName of the current job unit exists
                        {
                          cliJobunitFormer.setMediaName(mediaName);
                        }
                      }
                      else
                      {
                        if(mediaName == null)
                        {
                          cliJobunit.setMediaName(formerMediaName);
                        }
                        else
                        {
                          if(mediaName.equalsIgnoreCase(formerMediaName))
                          {
                            continue;
                          }
                          else
                          {
                            errorMsg.append(NLS.format(this.getHandlerContext().getBackupMessages().THE_TWO_JOBUNIT_SHOULD_HAVE_THE_SAME_MEDIA_NAME, new Object[] {i + 1 + "", i + ""}));
                            break;
                          }
                        }
                      }
                    }
                    else
                    {
                      continue;
                    }
                  }                  
                  else  //formerMediaMode is not overwrite
                  {
                    if("append".equalsIgnoreCase(mediaMode))
                    {
                      if("rotation".equalsIgnoreCase(schedule.getScheduleType()))
                      {
                        //check name of mediaName, they should be the same
                        String mediaName = cliJobunit.getMediaName();
                        String formerMediaName = cliJobunitFormer.getMediaName();
                        if(formerMediaName == null)
                        {
                          if(mediaName == null)
                          {
                            String tempName = generateMediaName(i - 1);
                            cliJobunit.setMediaName(tempName);
                            cliJobunitFormer.setMediaName(tempName);
                          }
                          else     //only mediaName of the current job unit exists
                          {
                            cliJobunitFormer.setMediaName(mediaName);
                          }
                        }
                        else
                        {
                          if(mediaName == null)
                          {
                            cliJobunit.setMediaName(formerMediaName);
                          }
                          else
                          {
                            if(mediaName.equalsIgnoreCase(formerMediaName))
                            {
                              continue;
                            }
                            else
                            {
                              errorMsg.append(NLS.format(this.getHandlerContext().getBackupMessages().THE_TWO_JOBUNIT_SHOULD_HAVE_THE_SAME_MEDIA_NAME, new Object[] {i + 1 + "", i + ""}));
                              break;
                            }
                          }
                        }
                      }
                      else
                      {
                        continue;
                      }
                    }
                    else
                    {
                      errorMsg.append(NLS.format(this.getHandlerContext().getBackupMessages().SHOULD_USER_APPEND_MEDIA_MODE, i + 1 + ""));
                      break;
                    }
                  }
                }
                else  //former job unit is not differential
                {
                  // A differential unit following a full or off unit starts a new chain and must
                  // overwrite.
                  if("overwrite".equalsIgnoreCase(mediaMode)) //user should use overwrite after a non differential jobUnit
                  {
                    continue;
                  }
                  else
                  {
                    errorMsg.append(NLS.format(this.getHandlerContext().getBackupMessages().SHOULD_USER_OVERWRITE_MEDIA_MODE, i + 1 + ""));
                    break;
                  }
                }
              }
            }
            else if("full".equalsIgnoreCase(rotationMode))
            {
              //rule for full
              if("overwrite".equalsIgnoreCase(mediaMode))
              {
                continue;
              }
              else
              {
                errorMsg.append(NLS.format(this.getHandlerContext().getBackupMessages().SHOULD_USER_OVERWRITE_MEDIA_MODE, i + 1 + ""));
                break;
              }
            }
            else if("off".equalsIgnoreCase(rotationMode))
            {
            }            
          }
        
          // A cycle without any full unit is rejected, checked only when no earlier error was
          // found.
          if(backupMethod.equalsIgnoreCase("diff") && errorMsg.toString().trim().length() == 0 && !hasOneFullOverwrite)
          {
            errorMsg.append(this.getHandlerContext().getBackupMessages().COMMAND_FAILED_ROTATION_CYCLE_SHOULD_CONTAIN_AT_LEAST_ONE_FULL_BACKUP_WITH_OVERWRITE_MODE);
          }
          
          //Rule for exceptions
          if(backupMethod.equalsIgnoreCase("diff") && errorMsg.toString().trim().length() == 0 && exceptionList != null && exceptionList.size() > 0)
          {
            for(int i = 0; i < exceptionList.size(); i++)
            {
                CLIScheduleException cliScheduleException = (CLIScheduleException) exceptionList.get(i);
                String exceptionRotationMode = cliScheduleException.getExceptionRotationMode();
                if(exceptionRotationMode != null)
                {
                    if("diff".equalsIgnoreCase(exceptionRotationMode) || "full".equalsIgnoreCase(exceptionRotationMode))
                    {
                              
                    }
                    else if("incr".equalsIgnoreCase(exceptionRotationMode))
                    {
                      //error
                      errorMsg.append(this.getHandlerContext().getBackupMessages().DAILY_BACKUP_METHOD_IS_DIFFERENTIAL_ONLY_OFF_INCREMENTAL_OFF_FULL_INCR_EXCEPTION);
                    }
                    else if("off".equalsIgnoreCase(exceptionRotationMode))
                    {
                      continue;
                    }
                }         
                if(errorMsg.toString().trim().length() > 0)
                {
                  break;
                }
            }
          }
        }
        else if("incr".equalsIgnoreCase(backupMethod))
        {
          // The incremental branch mirrors the differential one with the roles swapped:
          // differential units are rejected, and incremental chains follow the same
          // overwrite-then-append rules and name sharing.
          boolean hasOneFullOverwrite = false;
          for(int i = 0; i < jobUnitList.size(); i++)
          {
            CLIJobUnit cliJobunit = (CLIJobUnit) jobUnitList.get(i);
            String rotationMode = cliJobunit.getRatationMode();
            if(rotationMode == null)
            {
              continue;
            }
            if("diff".equalsIgnoreCase(rotationMode))
             {
               //error
             errorMsg.append(this.getHandlerContext().getBackupMessages().DAILY_BACKUP_METHOD_IS_INCREMENTAL_ONLY_OFF_INCREMENTAL_OFF_FULL_INCR_JOBUNIT);
             }
            else if("full".equalsIgnoreCase(rotationMode))
             {
               hasOneFullOverwrite = true;
             }
            else if("incr".equalsIgnoreCase(rotationMode))
             {

             }
            else if("off".equalsIgnoreCase(rotationMode))
            {
              continue;
            }           
            if(errorMsg.toString().trim().length() > 0)
            {
              break;
            }
            String mediaMode = cliJobunit.getMediaMode();
            if(mediaMode == null)
            {
              continue;
            }
            if("incr".equalsIgnoreCase(rotationMode))
            {           
              if(i == 0)    //first job unit type is incremental
              {
                if("overwrite".equalsIgnoreCase(mediaMode))
                {                      
                  continue;
                }
                else
                {
                  errorMsg.append( NLS.format(this.getHandlerContext().getBackupMessages().SHOULD_USER_OVERWRITE_MEDIA_MODE, i + 1 + ""));
                  break;
                }
              }
              else  //not first job unit and is incremental
              {               
                //check former job unit rotationmode
                CLIJobUnit cliJobunitFormer = (CLIJobUnit) jobUnitList.get(i - 1);
                String formerRotationMode = cliJobunitFormer.getRatationMode();
                if(formerRotationMode == null)
                {
                  continue;
                }
                // After an incremental overwrite unit, an incremental append unit must share its
                // media name in rotation schedules; after an incremental unit with any other media
                // mode, the current unit must append.
                if("incr".equalsIgnoreCase(formerRotationMode))
                {
                  //whether mediaMode exists                  
                  String formerMediaMode = cliJobunitFormer.getMediaMode();
                  if(formerMediaMode == null)
                  {
                    continue;
                  }
                  if("overwrite".equalsIgnoreCase(formerMediaMode)) //formerMediaMode is overwrite
                  {
                    //check mediaModes of current and former jobunits
                    if("append".equalsIgnoreCase(mediaMode) && "rotation".equalsIgnoreCase(schedule.getScheduleType()))
                    {
                      //check name of mediaName, they should be the same
                      String mediaName = cliJobunit.getMediaName();
                      String formerMediaName = cliJobunitFormer.getMediaName();
                      if(formerMediaName == null)
                      {
                        if(mediaName == null)
                        {
                          // Same naming rule as the differential branch; for example i = 1 gives
                          // both units generateMediaName(0) = SUNDAY.
                          String tempName = generateMediaName(i - 1);
                          cliJobunit.setMediaName(tempName);
                          cliJobunitFormer.setMediaName(tempName);
                        }
                        else     //only mediaName of the current job unit exists
                        {
                          cliJobunitFormer.setMediaName(mediaName);
                        }
                      }
                      else
                      {
                        if(mediaName == null)
                        {
                          cliJobunit.setMediaName(formerMediaName);
                        }
                        else
                        {
                          if(mediaName.equalsIgnoreCase(formerMediaName))
                          {
                            continue;
                          }
                          else
                          {
                            errorMsg.append(NLS.format(this.getHandlerContext().getBackupMessages().THE_TWO_JOBUNIT_SHOULD_HAVE_THE_SAME_MEDIA_NAME, new Object[] {i + 1 + "", i + ""}));
                            break;
                          }
                        }
                      }
                    }
                    else
                    {
                      continue;
                    }
                  }
                  else  //formerMediaMode is not overwrite
                  {
                    if("append".equalsIgnoreCase(mediaMode))
                    {
                      if("rotation".equalsIgnoreCase(schedule.getScheduleType()))
                      {
                        //check name of mediaName, they should be the same
                        String mediaName = cliJobunit.getMediaName();
                        String formerMediaName = cliJobunitFormer.getMediaName();
                        if(formerMediaName == null)
                        {
                          if(mediaName == null)
                          {
                            String tempName = generateMediaName(i - 1);
                            cliJobunit.setMediaName(tempName);
                            cliJobunitFormer.setMediaName(tempName);
                          }
                          else     //only mediaName of the current job unit exists
                          {
                            cliJobunitFormer.setMediaName(mediaName);
                          }
                        }
                        else
                        {
                          if(mediaName == null)
                          {
                            cliJobunit.setMediaName(formerMediaName);
                          }
                          else
                          {
                            if(mediaName.equalsIgnoreCase(formerMediaName))
                            {
                              continue;
                            }
                            else
                            {
                              errorMsg.append(NLS.format(this.getHandlerContext().getBackupMessages().THE_TWO_JOBUNIT_SHOULD_HAVE_THE_SAME_MEDIA_NAME, new Object[] {i + 1 + "", i + ""}));
                              break;
                            }
                          }
                        }
                      }
                      else
                      {
                        continue;
                      }
                    }
                    else
                    {
                      errorMsg.append(NLS.format(this.getHandlerContext().getBackupMessages().SHOULD_USER_APPEND_MEDIA_MODE, i + 1 + ""));
                      break;
                    }
                  }
                }
                else  //former job unit is not incremental
                {
                  // An incremental unit following a full or off unit starts a new chain and must
                  // overwrite.
                  if("overwrite".equalsIgnoreCase(mediaMode)) //user should use overwrite after a non incremental jobUnit
                  {
                    continue;
                  }
                  else
                  {
                    errorMsg.append(NLS.format(this.getHandlerContext().getBackupMessages().SHOULD_USER_OVERWRITE_MEDIA_MODE, i + 1 + ""));
                    break;
                  }
                }
              }
            }
            else if("full".equalsIgnoreCase(rotationMode))
             {
               //rule for full
               if("overwrite".equalsIgnoreCase(mediaMode))
               {
                 continue;
               }
               else
               {
                 errorMsg.append(NLS.format(this.getHandlerContext().getBackupMessages().SHOULD_USER_OVERWRITE_MEDIA_MODE, i + 1 + ""));
                 break;
               }
             }
            else if("off".equalsIgnoreCase(rotationMode))
            {
            }           
          }
        
          if(backupMethod.equalsIgnoreCase("incr") && errorMsg.toString().trim().length() == 0 && !hasOneFullOverwrite)
          {
            errorMsg.append(this.getHandlerContext().getBackupMessages().COMMAND_FAILED_ROTATION_CYCLE_SHOULD_CONTAIN_AT_LEAST_ONE_FULL_BACKUP_WITH_OVERWRITE_MODE);
          }
          
          //Rule for exceptions
          if(backupMethod.equalsIgnoreCase("incr") && errorMsg.toString().trim().length() == 0 && exceptionList != null && exceptionList.size() > 0)
          {
              for(int i = 0; i < exceptionList.size(); i++)
              {
                  CLIScheduleException cliScheduleException = (CLIScheduleException) exceptionList.get(i);
                  String exceptionRotationMode = cliScheduleException.getExceptionRotationMode();
                  if(exceptionRotationMode != null)
                  {
                      // Under an incremental daily method, a differential exception is the only
                      // rejected exception type.
                      if("diff".equalsIgnoreCase(exceptionRotationMode))
                      {
                        //error
                        errorMsg.append(this.getHandlerContext().getBackupMessages().DAILY_BACKUP_METHOD_IS_INCREMENTAL_ONLY_OFF_INCREMENTAL_OFF_FULL_INCR_EXCEPTION);
                      }
                      else if("full".equalsIgnoreCase(exceptionRotationMode) || "incr".equalsIgnoreCase(exceptionRotationMode))
                      {
                                
                      }
                      else if("off".equalsIgnoreCase(exceptionRotationMode))
                      {
                        continue;
                      }
                  }            
                  if(errorMsg.toString().trim().length() > 0)
                  {
                    break;
                  }
              }
          }
        }
        else if("full".equalsIgnoreCase(backupMethod))
        {
          // Under a full daily method only full and off units are accepted; a unit with no
          // rotation mode is not skipped here and still has its media mode checked.
          boolean hasOneFullOverwrite = false;
          for(int i = 0; i < jobUnitList.size(); i++)
          {
            CLIJobUnit cliJobunit = (CLIJobUnit) jobUnitList.get(i);
            String rotationMode = cliJobunit.getRatationMode();
            if("diff".equalsIgnoreCase(rotationMode))
            {
              //error
             errorMsg.append(this.getHandlerContext().getBackupMessages().DAILY_BACKUP_METHOD_IS_FULL_ONLY_OFF_FULL_CAN_BE_SET_JOBUNIT);
             }
            else if("full".equalsIgnoreCase(rotationMode))
             {
               hasOneFullOverwrite = true;
             }
            else if("incr".equalsIgnoreCase(rotationMode))
             {
               errorMsg.append(this.getHandlerContext().getBackupMessages().DAILY_BACKUP_METHOD_IS_FULL_ONLY_OFF_FULL_CAN_BE_SET_JOBUNIT);
             }
            else if("off".equalsIgnoreCase(rotationMode))
            {
              continue;
            }           
            if(errorMsg.toString().trim().length() > 0)
            {
              break;
            }
            String mediaMode = cliJobunit.getMediaMode();
            if(mediaMode != null)
            {                        
              // Any append media mode fails, on full units and on units without a rotation mode
              // alike.
              if("append".equalsIgnoreCase(mediaMode))//only overwrite is allowed with full daily backups
              {
                errorMsg.append(this.getHandlerContext().getBackupMessages().DAILY_BACKUP_METHOD_IS_FULL_ONLY_OVERWRITE_CAN_BE_SET);
                break;
              }
              else if("overwrite".equalsIgnoreCase(mediaMode))
              {
                
              }
            }           
          }
        
          // As in the other branches, a cycle needs at least one full unit once no earlier error
          // was found.
          if(backupMethod.equalsIgnoreCase("full") && errorMsg.toString().trim().length() == 0 && !hasOneFullOverwrite)
          {
            errorMsg.append(this.getHandlerContext().getBackupMessages().COMMAND_FAILED_ROTATION_CYCLE_SHOULD_CONTAIN_AT_LEAST_ONE_FULL_BACKUP_WITH_OVERWRITE_MODE);
          }
          
          //Rule for exceptions
          if(backupMethod.equalsIgnoreCase("full") && errorMsg.toString().trim().length() == 0 && exceptionList != null && exceptionList.size() > 0)
          {
              for(int i = 0; i < exceptionList.size(); i++)
              {
                  CLIScheduleException cliScheduleException = (CLIScheduleException) exceptionList.get(i);
                  String exceptionRotationMode = cliScheduleException.getExceptionRotationMode();
                  if(exceptionRotationMode != null)
                  {
                      // Under a full daily method, differential and incremental exceptions are
                      // both rejected.
                      if("diff".equalsIgnoreCase(exceptionRotationMode))
                      {
                        //error
                        errorMsg.append(this.getHandlerContext().getBackupMessages().DAILY_BACKUP_METHOD_IS_FULL_ONLY_OFF_FULL_CAN_BE_SET_EXCEPTION);
                      }
                      else if("full".equalsIgnoreCase(exceptionRotationMode))
                      {
                                
                      }
                      else if("incr".equalsIgnoreCase(exceptionRotationMode))
                      {
                        //error
                        errorMsg.append(this.getHandlerContext().getBackupMessages().DAILY_BACKUP_METHOD_IS_FULL_ONLY_OFF_FULL_CAN_BE_SET_EXCEPTION);
                      }
                      else if("off".equalsIgnoreCase(exceptionRotationMode))
                      {
                        continue;
                      }
                  }            
                  if(errorMsg.toString().trim().length() > 0)
                  {
                    break;
                  }
              }
          }
        }
        // The first error found stops every loop above, so the thrown message holds a single text.
        if(errorMsg.toString().trim().length() > 0)
        {
          throw new ProcessException(errorMsg.toString());
        }
    }
    /**
     * Maps an index to a weekday name, starting with SUNDAY at 0 and wrapping every seven, so 9
     * gives TUESDAY. Callers pass i - 1 with i at least 1, so the index is never negative; a
     * negative index would leave the empty string.
     */
    private String generateMediaName(int index)
     {
         String mediaName = "";
         switch(index%7)
           {
               case 0:
                 mediaName = "SUNDAY";
                 break;
               case 1:
                 mediaName = "MONDAY";
                 break;
               case 2:
                 mediaName = "TUESDAY";
                 break;
               case 3:
                 mediaName = "WEDNESDAY";
                 break;
               case 4:
                 mediaName = "THURSDAY";
                 break;
               case 5:
                 mediaName = "FRIDAY";
                 break;
               case 6:
                 mediaName = "SATURDAY";
                 break;
           }
         return mediaName;
     }

}
