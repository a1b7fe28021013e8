package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

/**
 * Disk staging settings for a backup job. The Boolean and Integer fields start as null, so an
 * unset option stays distinct from false or 0.
 */
public class CLIDiskStaging {

    private String group = null;
    /**
     * No range check is made here; any Integer, including null, is stored.
     */
    private Integer maxStreams = null;
    private Integer chunkSize = null;
    /**
     * Separate staging policies for full backups and for incremental/differential backups. Either
     * may stay null.
     */
    private CLIStagingPolicy fullPolicy = null;
    private CLIStagingPolicy incdiffPolicy = null;
    /**
     * The misc* flags have three states: null, TRUE and FALSE. Code reading them must handle null
     * before unboxing.
     */
    private Boolean miscPurgeCancelledSessions = null;
    private Boolean miscPurgeFailedSessions = null;
    private Boolean miscCreateMakeupJobBackupToFinalDest = null;
    private Boolean miscCreateDMJMakeupJobOnHold = null;
    private Boolean miscLeaveCatalogsOnDisk = null;
    private Boolean miscConsolidate = null;
    /**
     * The consolidate prefixes and method start as "" rather than null, so a null test alone does
     * not tell whether they were given.
     */
    private String miscConsolidateMediaPrefix = "";
    private String miscConsolidateMediaPoolPrefix = "";
    private String miscConsolidateMethod = "";
    
    /**
     * Named values for the consolidate method. setMiscConsolidateMethod does not check against
     * them and stores any string.
     */
    public static final String CONSOLIDATE_METHOD_APPEND = "append";
    
    public static final String CONSOLIDATE_METHOD_OVERWRITE = "overwrite";

    /**
     * @return Returns the chunkSize.
     */
    public Integer getChunkSize() {
        return chunkSize;
    }

    /**
     * @param chunkSize
     *          The chunkSize to set.
     */
    public void setChunkSize(Integer chunkSize) {
        this.chunkSize = chunkSize;
    }

    /**
     * @return Returns the fullPolicy.
     */
    public CLIStagingPolicy getFullPolicy() {
        return fullPolicy;
    }

    /**
     * @param fullPolicy
     *          The fullPolicy to set.
     */
    public void setFullPolicy(CLIStagingPolicy fullPolicy) {
        this.fullPolicy = fullPolicy;
    }

    /**
     * @return Returns the group.
     */
    public String getGroup() {
        return group;
    }

    /**
     * @param group
     *          The group to set.
     */
    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * @return Returns the incdiffPolicy.
     */
    public CLIStagingPolicy getIncdiffPolicy() {
        return incdiffPolicy;
    }

    /**
     * @param incdiffPolicy
     *          The incdiffPolicy to set.
     */
    public void setIncdiffPolicy(CLIStagingPolicy incdiffPolicy) {
        this.incdiffPolicy = incdiffPolicy;
    }

    /**
     * @return Returns the maxStreams.
     */
    public Integer getMaxStreams() {
        return maxStreams;
    }

    /**
     * @param maxStreams
     *          The maxStreams to set.
     */
    public void setMaxStreams(Integer maxStreams) {
        this.maxStreams = maxStreams;
    }

    /**
     * @return Returns the miscConsolidate.
     */
    public Boolean getMiscConsolidate() {
        return miscConsolidate;
    }

    /**
     * @param miscConsolidate
     *          The miscConsolidate to set.
     */
    public void setMiscConsolidate(Boolean miscConsolidate) {
        this.miscConsolidate = miscConsolidate;
    }

    /**
     * @return Returns the miscConsolidateMediaPoolPrefix.
     */
    public String getMiscConsolidateMediaPoolPrefix() {
        return miscConsolidateMediaPoolPrefix;
    }

    /**
     * @param miscConsolidateMediaPoolPrefix
     *          The miscConsolidateMediaPoolPrefix to set.
     */
    public void setMiscConsolidateMediaPoolPrefix(String miscConsolidateMediaPoolPrefix) {
        this.miscConsolidateMediaPoolPrefix = miscConsolidateMediaPoolPrefix;
    }

    /**
     * @return Returns the miscConsolidateMediaPrefix.
     */
    public String getMiscConsolidateMediaPrefix() {
        return miscConsolidateMediaPrefix;
    }

    /**
     * @param miscConsolidateMediaPrefix
     *          The miscConsolidateMediaPrefix to set.
     */
    public void setMiscConsolidateMediaPrefix(String miscConsolidateMediaPrefix) {
        this.miscConsolidateMediaPrefix = miscConsolidateMediaPrefix;
    }

    /**
     * @return Returns the miscConsolidateMethod.
     */
    public String getMiscConsolidateMethod() {
        return miscConsolidateMethod;
    }

    /**
     * @param miscConsolidateMethod
     *          The miscConsolidateMethod to set.
     */
    public void setMiscConsolidateMethod(String miscConsolidateMethod) {
        this.miscConsolidateMethod = miscConsolidateMethod;
    }

    /**
     * @return Returns the miscCreateDMJMakeupJobOnHold.
     */
    public Boolean getMiscCreateDMJMakeupJobOnHold() {
        return miscCreateDMJMakeupJobOnHold;
    }

    /**
     * @param miscCreateDMJMakeupJobOnHold
     *          The miscCreateDMJMakeupJobOnHold to set.
     */
    public void setMiscCreateDMJMakeupJobOnHold(Boolean miscCreateDMJMakeupJobOnHold) {
        this.miscCreateDMJMakeupJobOnHold = miscCreateDMJMakeupJobOnHold;
    }

    /**
     * @return Returns the miscCreateMakeupJobBackupToFinalDest.
     */
    public Boolean getMiscCreateMakeupJobBackupToFinalDest() {
        return miscCreateMakeupJobBackupToFinalDest;
    }

    /**
     * @param miscCreateMakeupJobBackupToFinalDest
     *          The miscCreateMakeupJobBackupToFinalDest to set.
     */
    public void setMiscCreateMakeupJobBackupToFinalDest(Boolean miscCreateMakeupJobBackupToFinalDest) {
        this.miscCreateMakeupJobBackupToFinalDest = miscCreateMakeupJobBackupToFinalDest;
    }

    /**
     * @return Returns the miscLeaveCatalogsOnDisk.
     */
    public Boolean getMiscLeaveCatalogsOnDisk() {
        return miscLeaveCatalogsOnDisk;
    }

    /**
     * @param miscLeaveCatalogsOnDisk
     *          The miscLeaveCatalogsOnDisk to set.
     */
    public void setMiscLeaveCatalogsOnDisk(Boolean miscLeaveCatalogsOnDisk) {
        this.miscLeaveCatalogsOnDisk = miscLeaveCatalogsOnDisk;
    }

    /**
     * @return Returns the miscPurgeCancelledSessions.
     */
    public Boolean getMiscPurgeCancelledSessions() {
        return miscPurgeCancelledSessions;
    }

    /**
     * @param miscPurgeCancelledSessions
     *          The miscPurgeCancelledSessions to set.
     */
    public void setMiscPurgeCancelledSessions(Boolean miscPurgeCancelledSessions) {
        this.miscPurgeCancelledSessions = miscPurgeCancelledSessions;
    }

    /**
     * @return Returns the miscPurgeFailedSessions.
     */
    public Boolean getMiscPurgeFailedSessions() {
        return miscPurgeFailedSessions;
    }

    /**
     * @param miscPurgeFailedSessions
     *          The miscPurgeFailedSessions to set.
     */
    public void setMiscPurgeFailedSessions(Boolean miscPurgeFailedSessions) {
        this.miscPurgeFailedSessions = miscPurgeFailedSessions;
    }

}
