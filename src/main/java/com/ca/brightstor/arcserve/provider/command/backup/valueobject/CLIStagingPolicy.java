/*
 * Holds the data staging policy options as a mutable bean, split into a general part (do-not-copy,
 * SnapLock), a copy part and a purge part. Every field starts null, so a reader can tell an option
 * that was never set from one set to false or zero. The copy and purge parts each carry a mode
 * string, which the constants below name, plus a weeks/days/hours/minutes duration and an "at"
 * time string. Nothing here checks that the mode agrees with the duration or time fields.
 */
package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

/**
 * Define the classes for Datastaging Policy
 */
public class CLIStagingPolicy {

    //copy policy
    public static final String COPYPOLICY_AFTERJOBSTARTS = "afterjobstarts";
    /**
     * The purge constants reuse the same strings as these copy constants; only aftersessionends is
     * a copy mode alone, so a mode string by itself does not say which policy it belongs to.
     */
    public static final String COPYPOLICY_AFTERJOBENDS = "afterjobends";
    public static final String COPYPOLICY_AFTERSESSIONENDS = "aftersessionends";
    public static final String COPYPOLICY_AT = "at";

    //purge policy
    public static final String PURGEPOLICY_AFTERJOBSTARTS = "afterjobstarts";
    public static final String PURGEPOLICY_AFTERJOBENDS = "afterjobends";
    public static final String PURGEPOLICY_AT = "at";

    //general tab
    private Boolean donotcopy = null;
    private Boolean enableSnapLock = null;
    //copy tab
    private String copy = null;
    /**
     * Each unit is a separate Integer, not a running total: one week and two days stays as
     * copyWeeks=1 and copyDays=2, and no conversion between units happens here.
     */
    private Integer copyWeeks = null;
    private Integer copyDays = null;
    private Integer copyHours = null;
    private Integer copyMinutes = null;
    private Boolean copyAtAfterJobEnds = null;
    /**
     * Kept as a raw string; no parsing or format check is done on it.
     */
    private String copyAt = null;
	
	//afterjobstarts|afterjobends|at
    //purge tab
    private String purge = null;
    /**
     * The purge duration works like the copy one, with one nullable field per unit and no
     * normalising between them.
     */
    private Integer purgeWeeks = null;
    private Integer purgeDays = null;
    private Integer purgeHours = null;
    private Integer purgeMinutes = null;
    private String purgeAt = null;


    public String getPurgeAt() {
        return purgeAt;
    }

    public void setPurgeAt(String purgeAt) {
        this.purgeAt = purgeAt;
    }

    public String getCopy() {
        return copy;
    }

    public void setCopy(String copy) {
        this.copy = copy;
    }

    public Integer getCopyDays() {
        return copyDays;
    }

    public void setCopyDays(Integer copyDays) {
        this.copyDays = copyDays;
    }

    public Integer getCopyHours() {
        return copyHours;
    }

    public void setCopyHours(Integer copyHours) {
        this.copyHours = copyHours;
    }

    public Integer getCopyMinutes() {
        return copyMinutes;
    }

    public void setCopyMinutes(Integer copyMinutes) {
        this.copyMinutes = copyMinutes;
    }

    public Integer getCopyWeeks() {
        return copyWeeks;
    }

    public void setCopyWeeks(Integer copyWeeks) {
        this.copyWeeks = copyWeeks;
    }

    /**
     * The Boolean may be null when never set, so unboxing it straight into an if test throws
     * NullPointerException; the same holds for every Boolean and Integer getter here.
     */
    public Boolean getDonotcopy() {
        return donotcopy;
    }

    public void setDonotcopy(Boolean donotcopy) {
        this.donotcopy = donotcopy;
    }

    public Boolean getEnableSnapLock() {
        return enableSnapLock;
    }

    public void setEnableSnapLock(Boolean enableSnapLock) {
        this.enableSnapLock = enableSnapLock;
    }

    public String getPurge() {
        return purge;
    }

    public void setPurge(String purge) {
        this.purge = purge;
    }

    public Integer getPurgeDays() {
        return purgeDays;
    }

    public void setPurgeDays(Integer purgeDays) {
        this.purgeDays = purgeDays;
    }

    public Integer getPurgeHours() {
        return purgeHours;
    }

    public void setPurgeHours(Integer purgeHours) {
        this.purgeHours = purgeHours;
    }

    public Integer getPurgeMinutes() {
        return purgeMinutes;
    }

    public void setPurgeMinutes(Integer purgeMinutes) {
        this.purgeMinutes = purgeMinutes;
    }

    public Integer getPurgeWeeks() {
        return purgeWeeks;
    }

    public void setPurgeWeeks(Integer purgeWeeks) {
        this.purgeWeeks = purgeWeeks;
    }

    public Boolean getCopyAtAfterJobEnds() {
        return copyAtAfterJobEnds;
    }

    public void setCopyAtAfterJobEnds(Boolean copyAtAfterJobEnds) {
        this.copyAtAfterJobEnds = copyAtAfterJobEnds;
    }

    public String getCopyAt() {
        return copyAt;
    }

    public void setCopyAt(String copyAt) {
        this.copyAt = copyAt;
    }
}
