package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

/**
 * Define the classes for Tapestaging Policy
 * */

public class CLITapestagePolicy {
	
	// MediaPoolPolicy has 2 options
	public final static String COPYMETHOD_APPEND = "append";
	public final static String COPYMETHOD_OVERWRITE = "overwrite";
	
	// afterjobends ALWAYS HAS A PATTERN: TIME UNIT.
	public static final String AFTERJOBENDS_WEEKS = "-weeks";
    /**
     * Each unit pattern includes the leading dash, so setAfterjobends must be given "-days", not
     * "days". Matching ignores case.
     */
    public static final String AFTERJOBENDS_DAYS = "-days";
    public static final String AFTERJOBENDS_HOURS = "-hours";
    public static final String AFTERJOBENDS_MINUTES = "-minutes";

	// Boolean variable to store True/False value for the "MIGRATE MONTHLY DATA ONLY" option.
    private Boolean migrateMonthlyDataOnly = null;
    
    // Boolean variable to store True/False value to choose whether to migrate the data Or not.
    private Boolean donotMigrate = null;
    
    /**
     * This is a primitive, so consolidation is off unless set. The migrate options are boxed and
     * start as null to mean unset.
     */
    private boolean isConsolidate = false;
    
    /** MediaPool name stores the used Mediapool for Tape Staging Policy.*/
    private String mediapool = "";
    
    /** GroupName stores the used Group for Tape Staging Policy.*/
    private String mediagroup = "";
    
    private String mediaprefix = "";
    
    /**
     * Empty means unset. COPYMETHOD_APPEND and COPYMETHOD_OVERWRITE are the named values, but the
     * setter stores any string.
     */
    private String copymethod = "";
    
    /**
     * Each unit is stored separately and defaults to 0. Nothing converts between units, so 2 days
     * and 48 hours are different settings.
     */
    private int afterjobends_weeks = 0;
    private int afterjobends_days = 0;
    private int afterjobends_hours = 0;
    private int afterjobends_minutes = 0;
    
    /**
     * Routes value to the single field whose unit pattern matches, ignoring case, so ("-HOURS", 4)
     * sets only the hours field. A null or unknown pattern changes nothing. Values already set for
     * other units are kept, so several calls can build a combined delay.
     */
    public void setAfterjobends(String unit_pattern, int value) {
    	if (AFTERJOBENDS_WEEKS.equalsIgnoreCase(unit_pattern)) {
    		setAfterjobends_weeks(value);
    	}
    	else if (AFTERJOBENDS_DAYS.equalsIgnoreCase(unit_pattern)) {
    		setAfterjobends_days(value);
    	}
    	else if (AFTERJOBENDS_HOURS.equalsIgnoreCase(unit_pattern)) {
    		setAfterjobends_hours(value);
    	}
    	else if (AFTERJOBENDS_MINUTES.equalsIgnoreCase(unit_pattern)) {
    		setAfterjobends_minutes(value);
    	}
    }
    
    
    /** 
     * Method to return the value of Migrate Monthly Data Only
     * @return Boolean variable to return True/False 
     */
    public Boolean getMigrateMonthlyDataOnly() {
        return migrateMonthlyDataOnly;
    }
    
    /** 
     * Method to enable the Migrate Monthly Data Only option
     * @param migrateMonthlyDataOnly Boolean value to whether Enabled or Disabled
     */
    public void setMigrateMonthlyDataOnly(Boolean migrateMonthlyDataOnly) {
        this.migrateMonthlyDataOnly = migrateMonthlyDataOnly;
    }

    /** 
     * Method to return the value of Do Not Migrate
     * @return Boolean variable to return True/False 
     */
    public Boolean getDonotMigrate() {
        return donotMigrate;
    }
    
    /** 
     * Method to disable the Data Migrate option
     * @param donotMigrate Boolean value to whether Enabled or Disabled
     */
    public void setDonotMigrate(Boolean donotMigrate) {
        this.donotMigrate = donotMigrate;
    }

  	
/**
 * Method to set the Media Pool name
 * @param mediapool The name of Media Pool
 * */

   public void setMediapool(String mediapool) {
		this.mediapool = mediapool;
	}
   
   /**
    * Method to return the Media Pool name 
    * @return String The Media Pool Name. 
    */
   public String getMediapool() {
		return mediapool;
	}
   
   /**
    * Method to set the Group name
    * @param group The name of Group
    * */
public void setMediagroup(String group) {
	this.mediagroup = group;
}
   
   /**
    * Method to return the Group name 
    * @return String The Group Name. 
    */
public String getMediagroup() {
	return mediagroup;
}


public void setMediaprefix(String mediaprefix) {
	this.mediaprefix = mediaprefix;
}


public String getMediaprefix() {
	return mediaprefix;
}


public void setAfterjobends_minutes(int afterjobends_mins) {
	this.afterjobends_minutes = afterjobends_mins;
}


public int getAfterjobends_minutes() {
	return afterjobends_minutes;
}


public void setAfterjobends_hours(int afterjobends_hours) {
	this.afterjobends_hours = afterjobends_hours;
}


public int getAfterjobends_hours() {
	return afterjobends_hours;
}


public void setAfterjobends_days(int afterjobends_days) {
	this.afterjobends_days = afterjobends_days;
}


public int getAfterjobends_days() {
	return afterjobends_days;
}


public void setAfterjobends_weeks(int afterjobends_weeks) {
	this.afterjobends_weeks = afterjobends_weeks;
}


public int getAfterjobends_weeks() {
	return afterjobends_weeks;
}


/**
 * @param isConsolidate the isConsolidate to set
 */
public void setConsolidate(boolean isConsolidate) {
	this.isConsolidate = isConsolidate;
}


/**
 * @return the isConsolidate
 */
public boolean isConsolidate() {
	return isConsolidate;
}


/**
 * @param copymethod the copymethod to set
 */
public void setCopymethod(String copymethod) {
	this.copymethod = copymethod;
}


/**
 * @return the copymethod
 */
public String getCopymethod() {
	return copymethod;
}
   
   
}
