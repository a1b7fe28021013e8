/*
 * Holds a deduplication purge policy for one backup method, with the purge delay given as weeks,
 * days, hours and minutes. The two getters for the delay after a job ends turn those parts into a
 * total in seconds on their first call and keep it, but only for the getter that matches
 * backupMethod.
 */
package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

public class CLIDedupePurgePolicy {

	public static final String PURGEMETHOD_FULL = "full";
	public static final String PURGEMETHOD_DIFF = "diff";
	public static final String PURGEMETHOD_INCR = "incr";
	private String backupMethod = null; //select one method can be "full"and"diff"and"incr"
	private Integer purgeWeeks = null ; 
	private Integer purgeDays  = null ; 
	private Integer purgeHours  = null ;
	private Integer purgeMinutes  = null ;
	private Integer FullBackupPurgeTimeAfterJobEnds = null;
	private Integer DiffIncrBackupPurgeTimeAfterJobEnds = null;

	/**
	 * Treats an unset part as zero, so any subset of weeks, days, hours and minutes can be given.
	 */
	private static int partValue(Integer part) {
		return part == null ? 0 : part.intValue();
	}

	/**
	 * Derives the value only when none has been stored and backupMethod is "full" in any case. For
	 * example, 1 week, 2 days, 3 hours and 4 minutes gives ((1*7+2)*24+3)*60+4 = 13144 minutes,
	 * which is 788640 seconds. After that the result is cached, so later changes to the parts have
	 * no effect unless the setter first stores null. backupMethod must be set before this is
	 * called while no value is stored.
	 */
	public Integer getFullBackupPurgeTimeAfterJobEnds() {
		
		if( this.FullBackupPurgeTimeAfterJobEnds == null && this.backupMethod.compareToIgnoreCase("full") == 0)
			this.FullBackupPurgeTimeAfterJobEnds = new Integer( (( (partValue(this.purgeWeeks) * 7 + partValue(this.purgeDays) )* 24 + partValue(this.purgeHours) )* 60 + partValue(this.purgeMinutes) )*60 );
		return FullBackupPurgeTimeAfterJobEnds;
	}

	public void setFullBackupPurgeTimeAfterJobEnds(
			Integer fullBackupPurgeTimeAfterJobEnds) {
		FullBackupPurgeTimeAfterJobEnds = fullBackupPurgeTimeAfterJobEnds;
	}

	/**
	 * Uses the same seconds formula and caching as the full-backup getter, but triggers on "diff"
	 * or "incr" in any case. For other methods it returns null unless the setter has stored a
	 * value.
	 */
	public Integer getDiffIncrBackupPurgeTimeAfterJobEnds() {
		
		if( this.DiffIncrBackupPurgeTimeAfterJobEnds == null  && ( this.backupMethod.compareToIgnoreCase("diff") == 0 ||  this.backupMethod.compareToIgnoreCase("incr") == 0 ) )
			this.DiffIncrBackupPurgeTimeAfterJobEnds = new Integer( (( (partValue(this.purgeWeeks) * 7 + partValue(this.purgeDays) )* 24 + partValue(this.purgeHours) )* 60 + partValue(this.purgeMinutes) )*60 );
		return DiffIncrBackupPurgeTimeAfterJobEnds;
	}

	public void setDiffIncrBackupPurgeTimeAfterJobEnds(
			Integer diffIncrBackupPurgeTimeAfterJobEnds) {
		DiffIncrBackupPurgeTimeAfterJobEnds = diffIncrBackupPurgeTimeAfterJobEnds;
	}

    public Integer getPurgeWeeks() {
        return purgeWeeks;
    }
    public void setPurgeWeeks( Integer purgeWeeks ) {
        this.purgeWeeks = purgeWeeks;
    }
    
    public Integer getPurgeDays() {
        return purgeDays;
    }
    public void setPurgeDays( Integer purgeDays ) {
        this.purgeDays = purgeDays;
    }
    
    public Integer getPurgeHours() {
        return purgeHours;
    }
    public void setPurgeHours( Integer purgeHours ) {
        this.purgeHours = purgeHours;
    }

    public Integer getPurgeMinutes() {
        return purgeMinutes;
    }
    public void setPurgeMinutes( Integer purgeMinutes ) {
        this.purgeMinutes = purgeMinutes;
    }

	public String getBackupMethod() {
		return backupMethod;
	}

	public void setBackupMethod(String backupMethod) {
		this.backupMethod = backupMethod;
	}
	
	
}
