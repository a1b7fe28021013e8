/*
 * Carries the options for one CLIInformix entry on top of whatever CLIDatabase holds: an instance,
 * a backup level, two log switches and a live list of database names.
 */
package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

import java.util.ArrayList;
import java.util.List;

public class CLIInformix extends CLIDatabase{
    private List dbnames=new ArrayList();
    private String instance;
    private String backupLevel;
    /**
     * Both Boolean switches start as null, so a caller can tell an unset option from false.
     * Unboxing one before its setter runs throws NullPointerException.
     */
    private Boolean currentLogOnly;
    private Boolean salvageLog;
    
    public List getDbnames(){
        return dbnames;
    }
    
    public String getInstance() {
        return instance;
    }


    public void setInstance(String instance) {
        this.instance = instance;
    }

    public String getBackupLevel() {
        return backupLevel;
    }


    public void setBackupLevel(String backupLevel) {
        this.backupLevel = backupLevel;
    }


    public Boolean getCurrentLogOnly() {
        return currentLogOnly;
    }


    public void setCurrentLogOnly(Boolean currentLogOnly) {
        this.currentLogOnly = currentLogOnly;
    }


    public Boolean getSalvageLog() {
        return salvageLog;
    }


    public void setSalvageLog(Boolean salvagelog) {
        this.salvageLog = salvagelog;
    }
}
