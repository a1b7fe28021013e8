/*
 * Holds the settings for one restore as a mutable bean: a sid, a database name, a set of database
 * files and four optional Boolean switches. The switches use the wrapper type and start as null,
 * so "never set" can be told apart from an explicit false.
 */
package com.ca.brightstor.arcserve.provider.command.restore.valueobject;

import java.util.HashSet;

public class Oracle {
    private String sid = null;
    private String dbname = null;
    /**
     * There is no setter for this set, so callers add entries through the reference that
     * getDbfiles returns. Being a raw HashSet, it drops duplicate entries, keeps no order and
     * accepts any element type.
     */
    private HashSet dbfiles = new HashSet();
    private Boolean controlfile = null;
    private Boolean overwritelog = null;
    private Boolean multistream = null;
    private Boolean recover = null;
    
    public HashSet getDbfiles() {
        return dbfiles;
    }
    public Boolean getMultistream() {
        return multistream;
    }
    public Boolean getRecover() {
        return recover;
    }
    public void setMultistream(Boolean multistream) {
        this.multistream = multistream;
    }
    public void setRecover(Boolean recover) {
        this.recover = recover;
    }
    public Boolean getControlfile() {
        return controlfile;
    }
    public void setControlfile(Boolean controlfile) {
        this.controlfile = controlfile;
    }
    public Boolean getOverwritelog() {
        return overwritelog;
    }
    public void setOverwritelog(Boolean overwritelog) {
        this.overwritelog = overwritelog;
    }
    public String getDbname() {
        return dbname;
    }
    public void setDbname(String dbname) {
        this.dbname = dbname;
    }
    public String getSid() {
        return sid;
    }
    public void setSid(String sid) {
        this.sid = sid;
    }
}
