/*
 * Holds the settings for one restore as a mutable bean: an instance name, two boolean switches for
 * recovery and point-in-time mode, a separate date and time, and the lotus_shmemkey and lotus_bid
 * strings. Each setter stores its argument unchanged and each getter returns it, with no
 * validation or cross-checks, so callers decide which combinations make sense.
 */
package com.ca.brightstor.arcserve.provider.command.restore.valueobject;

public class Lotus {
    /**
     * The string fields start as null and the two booleans as false, so an untouched instance
     * reports null or false rather than an empty value.
     */
    private String instanceName = null;
    private boolean recovery = false;
    private boolean point_in_time = false;
    /**
     * The date and time stay as two raw strings, and no format is enforced. Point-in-time mode
     * does not require either of them to be set.
     */
    private String date = null;
    private String time = null;
    private String lotus_shmemkey = null;
    private String lotus_bid = null;
    
    public void setTime(String time) {
        this.time = time;
    }
    public String getTime() {
        return time;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public String getDate() {
        return date;
    }
    public void setPoint_in_time(boolean point_in_time) {
        this.point_in_time = point_in_time;
    }
    public boolean isPoint_in_time() {
        return point_in_time;
    }
    public void setRecovery(boolean recovery) {
        this.recovery = recovery;
    }
    public boolean isRecovery() {
        return recovery;
    }
    public void setLotus_shmemkey(String lotus_shmemkey) {
        this.lotus_shmemkey = lotus_shmemkey;
    }
    public void setLotus_bid(String lotus_bid) {
        this.lotus_bid = lotus_bid;
    }
    public String getLotus_shmemkey() {
        return lotus_shmemkey;
    }
    public String getLotus_bid() {
        return lotus_bid;
    }
    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }
    public String getInstanceName() {
        return instanceName;
    }
}
