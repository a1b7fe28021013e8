/*
 * Holds the schedule settings of a backup job: a schedule type and method, media pool details,
 * interval parts, skipped weekdays, job units, exception entries, retention and preserve counts,
 * timing strings and four useWormMedia flags. Public constants give the expected spellings for
 * weekdays, schedule types, rotation modes, custom methods and media modes, but no setter checks
 * them. Each accessor reads or writes one field directly, and no call order is required.
 */
package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

import java.util.ArrayList;
import java.util.List;

public class CLISchedule {

    /**
     * The weekday constants use three-letter capitalized spellings such as "Mon". skipWeekDays is
     * a raw List, so nothing ensures its entries come from these constants.
     */
    public static final String WEEKDAY_SUN = "Sun";

    public static final String WEEKDAY_MON = "Mon";

    public static final String WEEKDAY_TUE = "Tue";

    public static final String WEEKDAY_WED = "Wed";

    public static final String WEEKDAY_THU = "Thu";

    public static final String WEEKDAY_FRI = "Fri";

    public static final String WEEKDAY_SAT = "Sat";

    public static final String SCHEDULE_TYPE_CUSTOM = "custom";

    public static final String SCHEDULE_TYPE_ROTATION = "rotation";

    public static final String SCHEDULE_TYPE_GFSROTATION = "gfsrotation";

    /**
     * ROTATION_MODE_DIFF and CUSTOM_METHOD_DIFF share the value "diff", as do the two INCR
     * constants. A stored string alone therefore cannot tell which group it came from.
     */
    public static final String ROTATION_MODE_FULL = "full";

    public static final String ROTATION_MODE_DIFF = "diff";

    public static final String ROTATION_MODE_INCR = "incr";

    public static final String ROTATION_MODE_OFF = "off";

    public static final String CUSTOM_METHOD_DIFF = "diff";

    public static final String CUSTOM_METHOD_INCR = "incr";

    public static final String CUSTOM_METHOD_FULLCLEAR = "full-clear";

    public static final String CUSTOM_METHOD_FULLKEEP = "full-keep";

    public static final String MEDIA_MODE_APPEND = "append";

    public static final String MEDIA_MODE_OVERWRITE = "overwrite";

    /**
     * This defaults to SCHEDULE_TYPE_CUSTOM, so a fresh schedule reads "custom" without any setter
     * call. It is the only String field here with a non-null default.
     */
    private String scheduleType = SCHEDULE_TYPE_CUSTOM;

    /**
     * backup_method and cutom_full_jobID have no initializer, so like the other object fields they
     * are null until set.
     */
    private String backup_method;

    private String cutom_full_jobID;

    private String mediapool = null;

    /**
     * months, days, hours and minutes are separate Integers. Null means unset and must be checked
     * before unboxing. No code here combines or normalizes them, so 90 minutes stays 90.
     */
    private Integer months = null;

    private Integer days = null;

    private Integer hours = null;

    private Integer minutes = null;

    /**
     * The three Lists start empty, and their getters return the live lists, so callers may add
     * entries directly. A setter swaps in the caller's list, or null.
     */
    private List skipWeekDays = new ArrayList();

    private List jobUnits = new ArrayList();

    private Integer saveSet = null;

    private Integer retentionDays = null;

    private List exceptionList = new ArrayList();

    private String mpoolprefix = null;

    /**
     * The daily, monthly and weekly preserve counts are null until set, and they are held apart
     * from retentionDays and saveSet.
     */
    private Integer preserveDaily = null;

    private Integer preserveMonthly = null;

    private Integer preserveWeekly = null;

    /**
     * reschedule, submitTime, executeTime and runJobNow are all kept as free text, and none is
     * parsed into a date or flag here.
     */
    private String reschedule = null;

    private String submitTime = null;

    private String executeTime = null;

    private String runJobNow = null;

    /**
     * The four useWormMedia flags are independent tri-state Booleans. Setting the general flag
     * does not change the daily, weekly or monthly ones.
     */
    private Boolean useWormMedia = null;

    private Boolean useWormMediaDaily = null;

    private Boolean useWormMediaWeekly = null;

    private Boolean useWormMediaMonthly = null;

    public List getJobUnits() {
        return jobUnits;
    }

    public void setJobUnits(List jobUnits) {
        this.jobUnits = jobUnits;
    }

    public String getExecuteTime() {
        return executeTime;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public Integer getHours() {
        return hours;
    }

    public void setHours(Integer hours) {
        this.hours = hours;
    }

    public Integer getMinutes() {
        return minutes;
    }

    public void setMinutes(Integer minutes) {
        this.minutes = minutes;
    }

    public Integer getMonths() {
        return months;
    }

    public void setMonths(Integer months) {
        this.months = months;
    }

    public String getRunJobNow() {
        return runJobNow;
    }

    public void setRunJobNow(String runJobNow) {
        this.runJobNow = runJobNow;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public List getSkipWeekDays() {
        return skipWeekDays;
    }

    public void setSkipWeekDays(List skipWeekDays) {
        this.skipWeekDays = skipWeekDays;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public Integer getSaveSet() {
        return saveSet;
    }

    public void setSaveSet(Integer saveSet) {
        this.saveSet = saveSet;
    }

    public Integer getRetentionDays() {
        return retentionDays;
    }

    public void setRetentionDays(Integer retentionDays) {
        this.retentionDays = retentionDays;
    }

    public String getMpoolprefix() {
        return mpoolprefix;
    }

    public void setMpoolprefix(String mpoolprefix) {
        this.mpoolprefix = mpoolprefix;
    }

    public Integer getPreserveDaily() {
        return preserveDaily;
    }

    public void setPreserveDaily(Integer preserveDaily) {
        this.preserveDaily = preserveDaily;
    }

    public Integer getPreserveMonthly() {
        return preserveMonthly;
    }

    public void setPreserveMonthly(Integer preserveMonthly) {
        this.preserveMonthly = preserveMonthly;
    }

    public String getReschedule() {
        return reschedule;
    }

    public void setReschedule(String reschedule) {
        this.reschedule = reschedule;
    }

    public Integer getPreserveWeekly() {
        return preserveWeekly;
    }

    public void setPreserveWeekly(Integer preserveWeekly) {
        this.preserveWeekly = preserveWeekly;
    }

    public String getMediapool() {
        return mediapool;
    }

    public void setMediapool(String mediapool) {
        this.mediapool = mediapool;
    }

    public String getBackup_method() {
        return backup_method;
    }

    /**
     * The parameter is named custom_method, but it writes backup_method, the field that
     * getBackup_method returns.
     */
    public void setBackup_method(String custom_method) {
        this.backup_method = custom_method;
    }

    public String getCutom_full_jobID() {
        return cutom_full_jobID;
    }

    public void setCutom_full_jobID(String cutom_full_jobID) {
        this.cutom_full_jobID = cutom_full_jobID;
    }

    public List getExceptionList() {
        return exceptionList;
    }

    public void setExceptionList(List exceptionList) {
        this.exceptionList = exceptionList;
    }

    public Boolean getUseWormMedia() {
        return useWormMedia;
    }

    public void setUseWormMedia(Boolean useWormMedia) {
        this.useWormMedia = useWormMedia;
    }

    public Boolean getUseWormMediaDaily() {
        return useWormMediaDaily;
    }

    public void setUseWormMediaDaily(Boolean useWormMediaDaily) {
        this.useWormMediaDaily = useWormMediaDaily;
    }

    public Boolean getUseWormMediaMonthly() {
        return useWormMediaMonthly;
    }

    public void setUseWormMediaMonthly(Boolean useWormMediaMonthly) {
        this.useWormMediaMonthly = useWormMediaMonthly;
    }

    public Boolean getUseWormMediaWeekly() {
        return useWormMediaWeekly;
    }

    public void setUseWormMediaWeekly(Boolean useWormMediaWeekly) {
        this.useWormMediaWeekly = useWormMediaWeekly;
    }

}
