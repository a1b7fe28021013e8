/*
 * Holds settings for one backup on top of CLIDatabase: four identifying strings and a list of
 * database names. The strings start null and their setters store any value.
 */
package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

import java.util.ArrayList;
import java.util.List;

public class CLISAP extends CLIDatabase {

    private String shmemkey = null;

    private String bid = null;

    private String sid = null;

    private String instance = null;

    /**
     * There is no setter for this list, so it is always the list created here. Callers fill it
     * through the live list that getDbnames returns.
     */
    private List dbnames = new ArrayList();

    public List getDbnames() {
        return dbnames;
    }

    public String getInstance() {
        return instance;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getShmemkey() {
        return shmemkey;
    }

    public void setShmemkey(String shmemkey) {
        this.shmemkey = shmemkey;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

}
