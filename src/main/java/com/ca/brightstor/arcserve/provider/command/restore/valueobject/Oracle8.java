/*
 * Has the same shape as Oracle without the multistream and recover switches: a sid, a database
 * name, a raw HashSet of database files filled through the reference that getDbfiles returns, and
 * two Boolean switches that are null until set. The setters store values unchanged and do not
 * check them.
 */
package com.ca.brightstor.arcserve.provider.command.restore.valueobject;

import java.util.HashSet;

public class Oracle8 {
    private String sid = null;
    private String dbname = null;
    private HashSet dbfiles = new HashSet();
    private Boolean controlfile = null;
    private Boolean overwritelog = null;
    
    public HashSet getDbfiles() {
        return dbfiles;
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
