/*
 * Holds the settings for one restore as a mutable bean, with three groups of string constants
 * whose prefixes mirror the rman_archlogsel, rman_restoremethod and rman_recoverytype fields. The
 * setters accept any string, so nothing ties a selector field to its constants. Callers must pass
 * the constants themselves and set the companion fields whose names match the chosen value, for
 * example rman_alfromtime and rman_aluntiltime alongside ORACLERMAN_ARCHLOGSEL_TIME. Every field
 * except tablespaces starts as null, and every accessor only stores or returns a value.
 */
package com.ca.brightstor.arcserve.provider.command.restore.valueobject;

import java.util.ArrayList;
import java.util.List;

public class OracleRMAN {
    /**
     * These are the six archive-log selection codes. Values read from input should be compared to
     * them with equals rather than ==, because equal strings are not always the same object.
     */
    public static final String ORACLERMAN_ARCHLOGSEL_ALL = "al_all";
    public static final String ORACLERMAN_ARCHLOGSEL_PATTERN = "al_pattern";
    public static final String ORACLERMAN_ARCHLOGSEL_TIME = "al_time";
    public static final String ORACLERMAN_ARCHLOGSEL_SCN = "al_scn";
    public static final String ORACLERMAN_ARCHLOGSEL_LOGSEQ = "al_logseq";
    public static final String ORACLERMAN_ARCHLOGSEL_NONE = "al_none";
    
    /**
     * These are the three restore-method codes. By name, the time and tag choices pair with
     * rman_restoretime and rman_baktag, while the last-backup choice has no value field.
     */
    public static final String ORACLERMAN_RESTOREMETHOD_LASTBACKUP = "rm_lastbackup";
    public static final String ORACLERMAN_RESTOREMETHOD_TIME = "rm_time";
    public static final String ORACLERMAN_RESTOREMETHOD_TAG = "rm_tag";
    
    /**
     * These are the five recovery-type codes. UNTILSCN, UNTILLOGSEQ and UNTILTIME share name parts
     * with rman_recoveruntilscn, rman_recoveruntilseq and rman_recoveruntiltime. NOREC and
     * UNTILENDOFLOGS have no matching value field.
     */
    public static final String ORACLERMAN_RECOVERYTYPE_NOREC = "rec_norec";
    public static final String ORACLERMAN_RECOVERYTYPE_UNTILENDOFLOGS = "rec_untilendoflogs";
    public static final String ORACLERMAN_RECOVERYTYPE_UNTILSCN = "rec_untilscn";
    public static final String ORACLERMAN_RECOVERYTYPE_UNTILLOGSEQ = "rec_untillogseq";
    public static final String ORACLERMAN_RECOVERYTYPE_UNTILTIME = "rec_untiltime";
    
    private String sid = null;
    private String dbname = null;
    /**
     * This is the only field that starts non-null, so getTablespaces returns an empty list on a
     * fresh object. Passing null to setTablespaces makes later adds through the getter throw
     * NullPointerException.
     */
    private List tablespaces = new ArrayList();
    
    /**
     * The Boolean wrappers in this class start as null so that "not given" differs from false.
     * Unboxing one that is still null, as in if (getUsermancat()), throws NullPointerException.
     */
    private Boolean usermancat = null;
    
    /**
     * The three catalog strings are independent of usermancat: setting usermancat to false does
     * not clear them, and they can be set while it is null.
     */
    private String rman_catdbname = null;
    private String rman_catuser = null;
    private String rman_catpassword = null;
    private Boolean putonline = null;
    private Boolean oracle_controlfile = null;
    private Boolean listbakset = null;
    /**
     * This selector is kept as a raw string. A null selector is not the same as
     * ORACLERMAN_ARCHLOGSEL_NONE, and a value outside the constants is stored without complaint.
     */
    private String rman_archlogsel = null;
    private String rman_alpattern = null;
    private String rman_alfromtime = null;
    private String rman_aluntiltime = null;
    /**
     * The scn, logseq and thread values are kept as strings, so no parsing or range check happens
     * here. A value such as "12a" is stored as given.
     */
    private String rman_alfromscn = null;
    private String rman_aluntilscn = null;
    private String rman_alfromlogseq = null;
    private String rman_aluntillogseq = null;
    private String rman_althread = null;
    private String rman_script = null;
    /**
     * The channel count, block size and backup-set number are strings as well. Converting them to
     * numbers, and handling null or non-numeric text, is left to whatever reads this object.
     */
    private String rman_numofchannels = null;
    private String rman_blocksize = null;
    private String rman_baksetnum = null;
    /**
     * The restore method and its time and tag companions are set independently. Choosing
     * ORACLERMAN_RESTOREMETHOD_TAG does not require rman_baktag to be non-null here.
     */
    private String rman_restoremethod = null;
    private String rman_restoretime = null;
    private String rman_baktag = null;
    /**
     * The recovery type and its until-scn, until-seq, thread and until-time companions follow the
     * same pattern: no field is cleared or required when the type changes.
     */
    private String rman_recoverytype = null;
    private String rman_recoveruntilscn = null;
    private String rman_recoveruntilseq = null;
    private String rman_recthread = null;
    private String rman_recoveruntiltime = null;

    public Boolean getListbakset() {
        return listbakset;
    }
    public void setListbakset(Boolean listbakset) {
        this.listbakset = listbakset;
    }
    public Boolean getOracle_controlfile() {
        return oracle_controlfile;
    }
    public void setOracle_controlfile(Boolean oracle_controlfile) {
        this.oracle_controlfile = oracle_controlfile;
    }
    public Boolean getPutonline() {
        return putonline;
    }
    public void setPutonline(Boolean putonline) {
        this.putonline = putonline;
    }
    public String getRman_alfromlogseq() {
        return rman_alfromlogseq;
    }
    public void setRman_alfromlogseq(String rman_alfromlogseq) {
        this.rman_alfromlogseq = rman_alfromlogseq;
    }
    public String getRman_alfromscn() {
        return rman_alfromscn;
    }
    public void setRman_alfromscn(String rman_alfromscn) {
        this.rman_alfromscn = rman_alfromscn;
    }
    public String getRman_alfromtime() {
        return rman_alfromtime;
    }
    public void setRman_alfromtime(String rman_alfromtime) {
        this.rman_alfromtime = rman_alfromtime;
    }
    public String getRman_alpattern() {
        return rman_alpattern;
    }
    public void setRman_alpattern(String rman_alpattern) {
        this.rman_alpattern = rman_alpattern;
    }
    public String getRman_althread() {
        return rman_althread;
    }
    public void setRman_althread(String rman_althread) {
        this.rman_althread = rman_althread;
    }
    public String getRman_aluntillogseq() {
        return rman_aluntillogseq;
    }
    public void setRman_aluntillogseq(String rman_aluntillogseq) {
        this.rman_aluntillogseq = rman_aluntillogseq;
    }
    public String getRman_aluntilscn() {
        return rman_aluntilscn;
    }
    public void setRman_aluntilscn(String rman_aluntilscn) {
        this.rman_aluntilscn = rman_aluntilscn;
    }
    public String getRman_aluntiltime() {
        return rman_aluntiltime;
    }
    public void setRman_aluntiltime(String rman_aluntiltime) {
        this.rman_aluntiltime = rman_aluntiltime;
    }
    /**
     * This returns whatever string was last stored, which may be null or a value that matches none
     * of the ORACLERMAN_ARCHLOGSEL_ constants.
     */
    public String getRman_archlogsel() {
        return rman_archlogsel;
    }
    public void setRman_archlogsel(String rman_archlogsel) {
        this.rman_archlogsel = rman_archlogsel;
    }
    public String getRman_baksetnum() {
        return rman_baksetnum;
    }
    public void setRman_baksetnum(String rman_baksetnum) {
        this.rman_baksetnum = rman_baksetnum;
    }
    public String getRman_baktag() {
        return rman_baktag;
    }
    public void setRman_baktag(String rman_baktag) {
        this.rman_baktag = rman_baktag;
    }
    public String getRman_blocksize() {
        return rman_blocksize;
    }
    public void setRman_blocksize(String rman_blocksize) {
        this.rman_blocksize = rman_blocksize;
    }
    public String getRman_catpassword() {
        return rman_catpassword;
    }
    public void setRman_catpassword(String rman_catpassword) {
        this.rman_catpassword = rman_catpassword;
    }
    public String getRman_catdbname() {
        return rman_catdbname;
    }
    public void setRman_catdbname(String rman_catdbname) {
        this.rman_catdbname = rman_catdbname;
    }
    public String getRman_catuser() {
        return rman_catuser;
    }
    public void setRman_catuser(String rman_catuser) {
        this.rman_catuser = rman_catuser;
    }
    public String getRman_numofchannels() {
        return rman_numofchannels;
    }
    public void setRman_numofchannels(String rman_numofchannels) {
        this.rman_numofchannels = rman_numofchannels;
    }
    public String getRman_recoveruntilscn() {
        return rman_recoveruntilscn;
    }
    public void setRman_recoveruntilscn(String rman_recoveruntilscn) {
        this.rman_recoveruntilscn = rman_recoveruntilscn;
    }
    public String getRman_recoveruntilseq() {
        return rman_recoveruntilseq;
    }
    public void setRman_recoveruntilseq(String rman_recoveruntilseq) {
        this.rman_recoveruntilseq = rman_recoveruntilseq;
    }
    public String getRman_recoveruntiltime() {
        return rman_recoveruntiltime;
    }
    public void setRman_recoveruntiltime(String rman_recoveruntiltime) {
        this.rman_recoveruntiltime = rman_recoveruntiltime;
    }
    public String getRman_recoverytype() {
        return rman_recoverytype;
    }
    /**
     * This stores the recovery type without checking it against the ORACLERMAN_RECOVERYTYPE_
     * constants and without clearing the until fields left over from an earlier choice.
     */
    public void setRman_recoverytype(String rman_recoverytype) {
        this.rman_recoverytype = rman_recoverytype;
    }
    public String getRman_recthread() {
        return rman_recthread;
    }
    public void setRman_recthread(String rman_recthread) {
        this.rman_recthread = rman_recthread;
    }
    public String getRman_restoremethod() {
        return rman_restoremethod;
    }
    public void setRman_restoremethod(String rman_restoremethod) {
        this.rman_restoremethod = rman_restoremethod;
    }
    public String getRman_restoretime() {
        return rman_restoretime;
    }
    public void setRman_restoretime(String rman_restoretime) {
        this.rman_restoretime = rman_restoretime;
    }
    public String getRman_script() {
        return rman_script;
    }
    public void setRman_script(String rman_script) {
        this.rman_script = rman_script;
    }
    public Boolean getUsermancat() {
        return usermancat;
    }
    public void setUsermancat(Boolean usermancat) {
        this.usermancat = usermancat;
    }
    public String getSid() {
        return sid;
    }
    public void setSid(String sid) {
        this.sid = sid;
    }
    /**
     * This returns the live list, not a copy, so additions made through it change this object's
     * state directly.
     */
    public List getTablespaces() {
        return tablespaces;
    }
    /**
     * This replaces the list reference without copying it, so later changes to the caller's list
     * show through here, and null is accepted.
     */
    public void setTablespaces(List tablespaces) {
        this.tablespaces = tablespaces;
    }
    public String getDbname() {
        return dbname;
    }
    public void setDbname(String dbname) {
        this.dbname = dbname;
    }
}
