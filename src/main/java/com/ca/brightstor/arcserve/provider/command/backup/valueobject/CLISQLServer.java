/*
 * Holds settings for one backup on top of CLIDatabase: instance, database and login strings, many
 * independent boolean switches, a group map, and a single sql_log string. Several boolean views
 * are derived from sql_log. Setters store values without validation, and the log predicates read
 * sql_log at call time, so they always reflect the latest setSql_log. No call order is required.
 */
package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

import java.util.HashMap;
import java.util.Map;

public class CLISQLServer extends CLIDatabase {

    /**
     * The four private mode strings are compared against sql_log with case-sensitive equals.
     * Because they are distinct, at most one of isTrunc, isNo_trunc, isNo_recovery and isReadonly
     * can be true at a time.
     */
    private static final String TRUNC = "trunc";

    private static final String NO_TRUNC = "no_trunc";

    private static final String NO_RECOVERY = "no_recovery";

    private static final String READONLY = "readonly";

    private String sqlinstance = null;

    private String sqldbname = null;

    private String sqldbusername = null;

    private String sqldbpassword = null;

    private boolean sqlnp = false;

    /**
     * before, after and before_continue are three independent flags, and setting one leaves the
     * others unchanged.
     */
    private boolean before = false;

    private boolean after = false;

    private boolean before_continue = false;

    private boolean physical_only = false;

    private boolean no_indexes = false;

    private boolean sql_log_afterdata = false;

    /**
     * sql_full and sql_diff are separate flags with no cross-check, so both or neither may be set.
     */
    private boolean sql_full = false;

    private boolean sql_diff = false;

    /**
     * Null means no log option is set. Any non-null value makes isSql_log true, even one matching
     * none of the four modes. For example, "trunc" makes isTrunc and isSql_log true, while "TRUNC"
     * makes only isSql_log true.
     */
    private String sql_log = null;

    private boolean sql_checksum = false;

    private boolean sql_partial = false;

    /**
     * This starts as an empty HashMap, so getGroup returns a non-null map until setGroup(null) is
     * called. The getter returns the live map.
     */
    private Map group = new HashMap(0);

    /**
     * The pull and push flags are independent, and nothing here stops both from being true.
     */
    private boolean isPullAgent = false;

    private boolean isPushAgent = false;

    public boolean isPullAgent() {
        return isPullAgent;
    }

    public void setPullAgent(boolean isPullAgent) {
        this.isPullAgent = isPullAgent;
    }

    public boolean isPushAgent() {
        return isPushAgent;
    }

    public void setPushAgent(boolean isPushAgent) {
        this.isPushAgent = isPushAgent;
    }

    public void setSql_full(boolean sql_full) {
        this.sql_full = sql_full;
    }

    public boolean isSql_full() {
        return sql_full;
    }

    public void setSql_log(String sql_log) {
        this.sql_log = sql_log;
    }

    public String getSql_log() {
        return sql_log;
    }

    public boolean isReadonly() {
        // The null check comes first, so an unset sql_log yields false instead of a
        // NullPointerException from equals.
        if (sql_log != null && sql_log.equals(READONLY)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isNo_recovery() {
        if (sql_log != null && sql_log.equals(NO_RECOVERY)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isTrunc() {
        if (sql_log != null && sql_log.equals(TRUNC)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isNo_trunc() {
        if (sql_log != null && sql_log.equals(NO_TRUNC)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isSql_log() {
        if (sql_log != null) {
            return true;
        } else {
            return false;
        }
    }

    public void setSql_diff(boolean sql_diff) {
        this.sql_diff = sql_diff;
    }

    public boolean isSql_diff() {
        return sql_diff;
    }

    public boolean isSql_log_afterdata() {
        return sql_log_afterdata;
    }

    public void setSql_log_afterdata(boolean sql_log_afterdata) {
        this.sql_log_afterdata = sql_log_afterdata;
    }

    public boolean isSqlnp() {
        return sqlnp;
    }

    public void setSqlnp(boolean sqlnp) {
        this.sqlnp = sqlnp;
    }

    /**
     * The Sqlinst* accessors read and write the sqldbusername and sqldbpassword fields, and no
     * other methods touch those fields.
     */
    public void setSqlinstusername(String sqlinstusername) {
        sqldbusername = sqlinstusername;
    }

    public String getSqlinstusername() {
        return sqldbusername;
    }

    public void setSqlinstpassword(String sqlinstpassword) {
        sqldbpassword = sqlinstpassword;
    }

    public String getSqlinstpassword() {
        return sqldbpassword;
    }

    public boolean isAfter() {
        return after;
    }

    public void setAfter(boolean after) {
        this.after = after;
    }

    public boolean isBefore() {
        return before;
    }

    public void setBefore(boolean before) {
        this.before = before;
    }

    public boolean isBefore_continue() {
        return before_continue;
    }

    public void setBefore_continue(boolean before_continue) {
        this.before_continue = before_continue;
    }

    public String getSqldbname() {
        return sqldbname;
    }

    public void setSqldbname(String sqldbname) {
        this.sqldbname = sqldbname;
    }

    public String getSqlinstance() {
        return sqlinstance;
    }

    public void setSqlinstance(String sqlinstance) {
        this.sqlinstance = sqlinstance;
    }

    public boolean isNo_indexes() {
        return no_indexes;
    }

    public void setNo_indexes(boolean no_indexes) {
        this.no_indexes = no_indexes;
    }

    public boolean isPhysical_only() {
        return physical_only;
    }

    public void setPhysical_only(boolean physical_only) {
        this.physical_only = physical_only;
    }

    public Map getGroup() {
        return group;
    }

    public void setGroup(Map group) {
        this.group = group;
    }

    public boolean isSql_checksum() {
        return sql_checksum;
    }

    public void setSql_checksum(boolean sql_checksum) {
        this.sql_checksum = sql_checksum;
    }

    public boolean isSql_partial() {
        return sql_partial;
    }

    public void setSql_partial(boolean sql_partial) {
        this.sql_partial = sql_partial;
    }

}
