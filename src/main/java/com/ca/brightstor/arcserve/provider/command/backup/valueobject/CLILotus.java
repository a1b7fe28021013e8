/*
 * Carries the options for one CLILotus entry on top of CLIDatabase: a database user name and
 * password, three lotus_ settings, a list of database files and a filter list.
 */
package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

import java.util.ArrayList;
import java.util.List;

public class CLILotus extends  CLIDatabase implements IFilterable   {
    private String dbusername=null;
    private String dbpassword=null;
    private String lotus_shmemkey=null;
    private String lotus_bid=null;
    private String lotus_inst=null;
    /**
     * Starts empty and has no setter, so getFilterList never returns null and callers add filters
     * to the returned list in place.
     */
    private List	filterList=new ArrayList();
    private List dbfiles=new ArrayList();
    
    
    
    /**
     * Replaces the whole list with the caller's reference. A null argument makes getDbfiles return
     * null, and later changes to the passed list show through here.
     */
    public void setDbfiles(List dbfiles) {
        this.dbfiles = dbfiles;
    }

    public List getDbfiles() {
        return dbfiles;
    }

    public void setLotus_inst(String lotus_inst) {
        this.lotus_inst = lotus_inst;
    }

    public String getLotus_inst() {
        return lotus_inst;
    }

    public void setLotus_shmemkey(String lotus_shmemkey) {
        this.lotus_shmemkey = lotus_shmemkey;
    }

    public String getLotus_shmemkey() {
        return lotus_shmemkey;
    }

    public void setLotus_bid(String lotus_bid) {
        this.lotus_bid = lotus_bid;
    }

    public String getLotus_bid() {
        return lotus_bid;
    }

    public void setDbusername(String dbusername) {
        this.dbusername = dbusername;
    }

    public String getDbusername() {
        return dbusername;
    }

    public void setDbpassword(String dbpassword) {
        this.dbpassword = dbpassword;
    }

    public String getDbpassword() {
        return dbpassword;
    }

    public List getFilterList() {
        return filterList;
    }
}
