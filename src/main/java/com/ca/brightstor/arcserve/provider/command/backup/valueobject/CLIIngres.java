/*
 * Carries the options for one CLIIngres entry on top of CLIDatabase: an installation id, three
 * lists of names to back up, and four purge or verbose switches.
 */
package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

import java.util.ArrayList;

public class CLIIngres extends CLIDatabase{
    
    private String  installationId =  null;
    /**
     * Unlike the lists in the other classes here, these three start as null and are only filled by
     * their setters, so their getters return null until set. Each setter stores the caller's list
     * reference, so later changes to that list show through here.
     */
    private ArrayList database =  null;
    private ArrayList databaseandjournals =  null;
    private ArrayList  journals=  null;
    /**
     * These are plain boolean switches that default to false, so an unset switch and an explicit
     * false look the same.
     */
    private boolean  purge_journals=  false;
    private boolean  purge_log=  false;
    private boolean  purge_checkpoint=  false;
    private boolean  verbose_mode= false;
    
    
    public boolean isPurge_checkpoint() {
        return purge_checkpoint;
    }
    public void setPurge_checkpoint(boolean purge_checkpoint) {
        this.purge_checkpoint = purge_checkpoint;
    }
    public boolean isPurge_log() {
        return purge_log;
    }
    public void setPurge_log(boolean purge_log) {
        this.purge_log = purge_log;
    }
    public boolean isVerbose_mode() {
        return verbose_mode;
    }
    public void setVerbose_mode(boolean verbose_mode) {
        this.verbose_mode = verbose_mode;
    }
    public ArrayList getDatabase() {
        return database;
    }
    public void setDatabase(ArrayList database) {
        this.database = database;
    }
    public ArrayList getDatabaseandjournals() {
        return databaseandjournals;
    }
    public void setDatabaseandjournals(ArrayList databaseandjournals) {
        this.databaseandjournals = databaseandjournals;
    }
    public String getInstallationId() {
        return installationId;
    }
    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }
    public ArrayList getJournals() {
        return journals;
    }
    public void setJournals(ArrayList journals) {
        this.journals = journals;
    }
    public boolean isPurge_journals() {
        return purge_journals;
    }
    public void setPurge_journals(boolean purge_journals) {
        this.purge_journals = purge_journals;
    }

}
