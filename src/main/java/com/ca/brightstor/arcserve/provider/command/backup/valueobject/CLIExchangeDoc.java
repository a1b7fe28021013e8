package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

import java.util.ArrayList;

/**
 * Document-level database backup options. backupTime, date and days are kept as raw strings, so no
 * parsing or range check happens here.
 */
public class CLIExchangeDoc extends CLIDatabase{
    private String instanceName = null;
    
    private String backupMethod = null;

    private String backupTime = null;

    private String date = null;

    private String days = null;

    /**
     * Starts as null, which is distinct from an explicit false.
     */
    private Boolean purgeDOC = null;

    /**
     * filter and pathList start as empty lists, and the getters return them live for callers to
     * fill in place. The setters replace the list reference instead.
     */
    private ArrayList filter = new ArrayList(5);

    private ArrayList pathList = new ArrayList(5);

    /**
     * @return Returns the backupMethod.
     */
    public String getBackupMethod() {
        return backupMethod;
    }

    /**
     * @param backupMethod
     *          The backupMethod to set.
     */
    public void setBackupMethod(String backupMethod) {
        this.backupMethod = backupMethod;
    }

    /**
     * @return Returns the backupTime.
     */
    public String getBackupTime() {
        return backupTime;
    }

    /**
     * @param backupTime
     *          The backupTime to set.
     */
    public void setBackupTime(String backupTime) {
        this.backupTime = backupTime;
    }

    /**
     * @return Returns the date.
     */
    public String getDate() {
        return date;
    }

    /**
     * @param date
     *          The date to set.
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * @return Returns the days.
     */
    public String getDays() {
        return days;
    }

    /**
     * @param days
     *          The days to set.
     */
    public void setDays(String days) {
        this.days = days;
    }

    /**
     * @return Returns the filter.
     */
    public ArrayList getFilter() {
        return filter;
    }

    /**
     * @param filter
     *          The filter to set.
     */
    public void setFilter(ArrayList filter) {
        this.filter = filter;
    }

    /**
     * @return Returns the pathList.
     */
    public ArrayList getPathList() {
        return pathList;
    }

    /**
     * @param pathList
     *          The pathList to set.
     */
    public void setPathList(ArrayList pathList) {
        this.pathList = pathList;
    }

    /**
     * @return Returns the purgeDOC.
     */
    public Boolean getPurgeDOC() {
        return purgeDOC;
    }

    /**
     * @param purgeDOC
     *          The purgeDOC to set.
     */
    public void setPurgeDOC(Boolean purgeDOC) {
        this.purgeDOC = purgeDOC;
    }

    /**
     * @return Returns the instanceName.
     */
    public String getInstanceName() {
        return instanceName;
    }

    /**
     * @param instanceName The instanceName to set.
     */
    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }
}
