/*
 * Holds four restore strings as a mutable bean: an instance, a shmemkey, a bid and a sid. Each is
 * null until set and is stored unchanged by its setter. The shmemkey and bid pair mirrors
 * lotus_shmemkey and lotus_bid in Lotus, without the prefix.
 */
package com.ca.brightstor.arcserve.provider.command.restore.valueobject;

public class SAP {
    private String instance = null;
    private String shmemkey = null;
    private String bid = null;
    private String sid = null;
    
    public String getBid() {
        return bid;
    }
    public void setBid(String bid) {
        this.bid = bid;
    }
    public String getInstance() {
        return instance;
    }
    public void setInstance(String instance) {
        this.instance = instance;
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
