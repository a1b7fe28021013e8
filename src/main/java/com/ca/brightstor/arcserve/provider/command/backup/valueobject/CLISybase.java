/*
 * Adds Sybase backup options to CLIDatabase: an instance name, a list of database names, a log
 * option string named by the two constants, and data and log dump flags that start false.
 */
package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

import java.util.ArrayList;
import java.util.List;

public class CLISybase extends CLIDatabase {

    public final static String LOG_TRUNCATE = "trunc";
    public final static String LOG_NON_TRUNCATE = "no_trunc";

    private String instance = null;
    /**
     * There is no setter, so callers fill this list through getDatabases, which returns the live
     * list rather than a copy.
     */
    private List databases = new ArrayList();
    private String logoptions = null;
	
    private boolean dumpData = false;
    private boolean dumpLog = false;
    
    public List getDatabases() {
        return databases;
    }


    public String getInstance() {
        return instance;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }

    public String getLogoptions() {
        return logoptions;
    }

    public void setLogoptions(String logoptions) {
        this.logoptions = logoptions;
    }

    public boolean isDumpData() {
        return dumpData;
    }

    public void setDumpData(boolean dumpData) {
        this.dumpData = dumpData;
    }

    public boolean isDumpLog() {
        return dumpLog;
    }

    public void setDumpLog(boolean dumpLog) {
        this.dumpLog = dumpLog;
    }
}
