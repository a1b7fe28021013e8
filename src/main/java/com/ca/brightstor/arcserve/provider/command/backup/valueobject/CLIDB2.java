/*
 * Holds the DB2 settings of a backup command on top of CLIDatabase. Every wrapper field stays null
 * until it is set, so null can stand for an option that was never given.
 */
package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

import java.util.ArrayList;
import java.util.List;

public class CLIDB2 extends CLIDatabase {
    private String instance = null;
    private String dbname = null;
    /**
     * No setter exists, and getTablespaces returns this same list, so callers add tablespaces to
     * it directly. It starts empty rather than null.
     */
    private List tablespaces = new ArrayList();
    private Integer prunedays = null ;
    private Integer multiplexing = null;
    private Boolean offline = null;
    


    public Boolean getOffline() {
    	return offline ;
    }
    public void setOffline(Boolean offline) {
    	this.offline = offline ;
    }
    public String getDbname() {
        return dbname;
    }

    public void setDbname(String dbname) {
        this.dbname = dbname;
    }

    public String getInstance() {
        return instance;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }
    

    public Integer getMultiplexing() {
    return multiplexing ;
    }

    public void setMultiplexing(Integer multiplexing ) {
    this.multiplexing = multiplexing ;
    }
    public Integer getPrunedays() {
        return prunedays;
    }

    public void setPrunedays(Integer prunedays) {
        this.prunedays = prunedays;
    }
    
    public List getTablespaces(){
        return tablespaces ; 
    }
}
