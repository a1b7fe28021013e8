/*
 * Holds the settings of one backup job on top of CLIDatabase: a database name, a tablespace list,
 * Boolean option flags, recovery catalog name and login strings, prefix and suffix strings, and
 * many tuning and selection values. Each value is a plain field read and written by its own getter
 * and setter. Nothing validates the values, derives one from another or cross-checks related
 * fields, so any call order works. The class only stores state, and the meaning of each value is
 * left to whatever code reads it.
 */
package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

import java.util.ArrayList;
import java.util.List;

public class CLIOracleRMAN extends CLIDatabase {

    /**
     * The five ARCHLOGSEL constants are the selector strings meant for rman_archlogsel. They are
     * distinct, so callers can tell them apart with equals, but nothing in this class checks that
     * rman_archlogsel holds one of them.
     */
    public final static String ORACLE_RMAN_ARCHLOGSEL_ALL = "al_all";
    public final static String ORACLE_RMAN_ARCHLOGSEL_PATTERN = "al_pattern";
    public final static String ORACLE_RMAN_ARCHLOGSEL_TIME = "al_time";
    public final static String ORACLE_RMAN_ARCHLOGSEL_SCN = "al_scn";
    public final static String ORACLE_RMAN_ARCHLOGSEL_LOGSEQ = "al_logseq";

    private String dbname = null;

    /**
     * This is a raw List that starts as an empty ArrayList, so getTablespaces returns a non-null
     * list unless setTablespaces(null) is called. The element type is not enforced.
     */
    private List tablespaces = new ArrayList();

    /**
     * The Boolean flags from here through bkrecoveryarea start as null rather than false, which
     * gives them three states. Null means never set, and a reader must test for it before unboxing
     * to avoid a NullPointerException.
     */
    private Boolean usermancat = null;

    private Boolean bkincremental = null;

    private Boolean cumulative = null;

    private Boolean purgelog = null;

    private Boolean offline = null;

    private Boolean bkrecoveryarea = null;

    // Recovery Catalog RMAN
    private String rman_catdbname = null;

    /**
     * The catalog user and password are held as plain Strings, and their getters return them
     * exactly as they were set.
     */
    private String rman_catuser = null;

    private String rman_catpassword = null;

    private String rman_bakpieceprefix = null;

    private String rman_bakpiecesuffix = null;

    /**
     * rman_alpattern is stored apart from rman_archlogsel, and setting either one leaves the other
     * unchanged.
     */
    private String rman_alpattern = null;

    // Advanced RMAN
    private String rman_baktag = null;

    private String rman_script = null;

    /**
     * The values from here through rman_numcopies are Strings, not numbers. Setters store whatever
     * text they receive, so a value such as "4" for rman_numberofchannels is never parsed or
     * range-checked in this class.
     */
    private String rman_incrementallevel = null;

    private String rman_numberofchannels = null;

    private String rman_bakpiecesize = null;

    private String rman_readrate = null;

    private String rman_numfilesperbakset = null;

    private String rman_maxopenfile = null;

    private String rman_baksetsize = null;

    private String rman_blocksize = null;

    private String rman_numcopies = null;

    /**
     * This is null by default, so a fresh object has no selector set. The ARCHLOGSEL constants
     * list the five intended strings.
     */
    private String rman_archlogsel = null;

    private String rman_althread = null;

    /**
     * The rman_alfrom* and rman_aluntil* fields are separate Strings. Nothing here compares a from
     * value with its until value, so a pair whose from lies beyond its until is stored as is.
     */
    private String rman_alfromscn = null;

    private String rman_aluntilscn = null;

    private String rman_alfromlogseq = null;

    private String rman_aluntillogseq = null;

    private String rman_alfromtime = null;

    private String rman_aluntiltime = null;

    private String rman_waitfordrivetime = null;

    /**
     * Unlike the other Boolean fields, this one starts as true rather than null, so a fresh object
     * returns TRUE. new Boolean creates a distinct instance, so compare it with equals or
     * booleanValue, not ==.
     */
    private Boolean rman_continueiflessdrive = new Boolean(true);

    public Boolean getBkincremental() {
        return bkincremental;
    }

    public void setBkincremental(Boolean bkincremental) {
        this.bkincremental = bkincremental;
    }

    public Boolean getBkrecoveryarea() {
        return bkrecoveryarea;
    }

    public void setBkrecoveryarea(Boolean bkrecoveryarea) {
        this.bkrecoveryarea = bkrecoveryarea;
    }

    public Boolean getCumulative() {
        return cumulative;
    }

    public void setCumulative(Boolean cumulative) {
        this.cumulative = cumulative;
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

    public String getRman_archlogsel() {
        return rman_archlogsel;
    }

    public void setRman_archlogsel(String rman_archlogsel) {
        this.rman_archlogsel = rman_archlogsel;
    }

    public String getRman_bakpieceprefix() {
        return rman_bakpieceprefix;
    }

    public void setRman_bakpieceprefix(String rman_bakpieceprefix) {
        this.rman_bakpieceprefix = rman_bakpieceprefix;
    }

    public String getRman_bakpiecesize() {
        return rman_bakpiecesize;
    }

    public void setRman_bakpiecesize(String rman_bakpiecesize) {
        this.rman_bakpiecesize = rman_bakpiecesize;
    }

    public String getRman_baksetsize() {
        return rman_baksetsize;
    }

    public void setRman_baksetsize(String rman_baksetsize) {
        this.rman_baksetsize = rman_baksetsize;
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

    public String getRman_incrementallevel() {
        return rman_incrementallevel;
    }

    public void setRman_incrementallevel(String rman_incrementallevel) {
        this.rman_incrementallevel = rman_incrementallevel;
    }

    public String getRman_maxopenfile() {
        return rman_maxopenfile;
    }

    public void setRman_maxopenfile(String rman_maxopenfile) {
        this.rman_maxopenfile = rman_maxopenfile;
    }

    public String getRman_numberofchannels() {
        return rman_numberofchannels;
    }

    public void setRman_numberofchannels(String rman_numberofchannels) {
        this.rman_numberofchannels = rman_numberofchannels;
    }

    public String getRman_numcopies() {
        return rman_numcopies;
    }

    public void setRman_numcopies(String rman_numcopies) {
        this.rman_numcopies = rman_numcopies;
    }

    public String getRman_numfilesperbakset() {
        return rman_numfilesperbakset;
    }

    public void setRman_numfilesperbakset(String rman_numfilesperbakset) {
        this.rman_numfilesperbakset = rman_numfilesperbakset;
    }

    public String getRman_readrate() {
        return rman_readrate;
    }

    public void setRman_readrate(String rman_readrate) {
        this.rman_readrate = rman_readrate;
    }

    public String getRman_script() {
        return rman_script;
    }

    public void setRman_script(String rman_script) {
        this.rman_script = rman_script;
    }

    /**
     * This returns the live list, not a copy, so adding to the returned list changes this object's
     * tablespaces.
     */
    public List getTablespaces() {
        return tablespaces;
    }

    /**
     * This replaces the list reference outright. The caller's list is stored without copying, and
     * null is accepted.
     */
    public void setTablespaces(List tablespaces) {
        this.tablespaces = tablespaces;
    }

    public Boolean getUsermancat() {
        return usermancat;
    }

    public void setUsermancat(Boolean usermancat) {
        this.usermancat = usermancat;
    }

    public String getDbname() {
        return dbname;
    }

    public void setDbname(String dbname) {
        this.dbname = dbname;
    }

    public String getRman_bakpiecesuffix() {
        return rman_bakpiecesuffix;
    }

    public void setRman_bakpiecesuffix(String rman_bakpiecesuffix) {
        this.rman_bakpiecesuffix = rman_bakpiecesuffix;
    }

    public Boolean getOffline() {
        return offline;
    }

    public void setOffline(Boolean offline) {
        this.offline = offline;
    }

    public Boolean getPurgelog() {
        return purgelog;
    }

    public void setPurgelog(Boolean purgelog) {
        this.purgelog = purgelog;
    }

    public Boolean getRman_continueiflessdrive() {
        return rman_continueiflessdrive;
    }

    /**
     * Passing null replaces the true default, and the getter then returns null.
     */
    public void setRman_continueiflessdrive(Boolean rman_continueiflessdrive) {
        this.rman_continueiflessdrive = rman_continueiflessdrive;
    }

    /**
     * This is stored as text like the other tuning values. It is set independently of
     * rman_continueiflessdrive, and neither setter affects the other field.
     */
    public String getRman_waitfordrivetime() {
        return rman_waitfordrivetime;
    }

    public void setRman_waitfordrivetime(String rman_waitfordrivetime) {
        this.rman_waitfordrivetime = rman_waitfordrivetime;
    }

}
