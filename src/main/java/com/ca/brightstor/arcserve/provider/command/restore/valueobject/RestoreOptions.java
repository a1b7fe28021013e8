/*
 * Gathers the settings for one restore job into one mutable bean: server and owner credentials,
 * script and machine logins, media waits, pre and post command options, scheduling, notification
 * outputs, filters, session passwords and database-update switches. Source, Destination,
 * InfoOption and CLISchedule objects are created eagerly and returned by reference, so callers
 * fill them in place through the getters. As an IFilterable it exposes its filter list through
 * getFilterList. Most optional values are wrappers or strings left null until set, so an option
 * that was never given differs from one set to false or zero.
 */
package com.ca.brightstor.arcserve.provider.command.restore.valueobject;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLISchedule;

import java.util.ArrayList;
import java.util.List;

public class RestoreOptions implements IFilterable {
    /**
     * primaryServer is reached only through getArcHost and setArcHost, since no accessor carries
     * the field's own name.
     */
    private String primaryServer = null;
    /**
     * owner and ownerPassword start as empty strings rather than null, unlike the other string
     * fields. A test for "no owner set" must therefore check for emptiness, not only for null.
     */
    private String owner = "";
    private String ownerPassword = "";
    /**
     * comments and description are separate fields with separate accessors, and neither is derived
     * from the other.
     */
    private String comments = null; 
    private String proxy = null;
    private String scriptType = null;
    private String scriptUser = null;
    private String scriptPassword = null;
    private String mediaPoolName = null;
    /**
     * The two media waits are strings, so any numeric conversion, and the handling of null or
     * non-numeric text, happens wherever they are read.
     */
    private String firstMediaWait = null;
    private String addMediaWait = null;
    private Boolean optimizeoff = null;
    /**
     * The four machine fields are independent. Nothing requires a user to come with a password or
     * an address to come with a name.
     */
    private String machineName = null;
    private String machineUser = null;
    private String usage = null;
    
    private String machinePassword = null;
    private String machineAddress = null;

    /**
     * The pre and post command options are independent fields. No skip flag is tied to preexec or
     * postexec being set, and setting one clears none of the others.
     */
    private String preexec = null;
    /**
     * preexectimeout is an Integer that stays null until set. No unit or range is enforced here,
     * so zero or a negative value is stored as given.
     */
    private Integer preexectimeout = null;
    private String postexec = null;
    private Boolean skipPostIfFail = null;
    private Boolean skipPostIfIncomplete = null;
    private Boolean skipPostIfComplete = null;
    private String prepostuser = null;
    private String prepostpassword = null;
    /**
     * preExitCode is held as a string, so no numeric parse or check happens in this class.
     */
    private String preExitCode = null;
    private Boolean skipDelay = null;
    private Boolean skipJob = null;
    private Boolean skipPost = null;

    /**
     * The virus option string and the virus_scanarchive Boolean are set separately, and neither
     * one implies the other.
     */
    private String virus = null;
    private Boolean virus_scanarchive = null;

    /**
     * at and on are raw strings. No date or time parsing happens here, and either can be set
     * without the other.
     */
    private String at = null;
    private String on = null;

    /**
     * hold is a primitive that defaults to false, while runjobnow is a Boolean that starts null. A
     * reader can therefore tell "not given" for runjobnow but not for hold.
     */
    private boolean hold = false;
    private Boolean runjobnow = null;
    private String description = null;
    private String savescript = null;
    private String logFile = null;
    private String logfilter = null;
    /**
     * TngOption.
     */
    private boolean tng = false;
    /**
     * SNMPOption.
     */
    private boolean snmp = false;
    /**
     * EmailOption.
     */
    private String email = null;
    /**
     * PrinterOption.
     */
    private String printer = null;
    // session passwords
    private List sessionPwds = new ArrayList();    
    /**
     * The filter list starts as an empty ArrayList and is returned by reference, so filters are
     * added in place. setFilterList swaps in the caller's list without copying it, and a null
     * passed there is later returned as null.
     */
    private List filterList = new ArrayList();
    /**
     * foption, delim and filesystemlist are stored as raw strings, and this class never parses or
     * splits them.
     */
    private String foption = null;
    private String delim = null;
    private String filesystemlist = null;
    private Boolean noequivcreation = null;
    /**
     * infoOption, source and destination are created with the object and have no setters, so each
     * instance keeps the same three objects for its lifetime and callers must fill them in place.
     */
    private InfoOption infoOption = new InfoOption();
    
    private Source source = new Source();
    private Destination destination = new Destination();
    /**
     * The four database switches are independent Booleans. Nothing here stops partialdbupdate and
     * nodbupdate from both being true.
     */
    private Boolean partialdbupdate = null;
    private Boolean nodbupdate = null;
    private Boolean stopdb = null;
    private Boolean restartdb = null;
    private Boolean wansync_continue = null;
    private Boolean waitForJobStatus = null;
    
    /**
     * jobNO stays null until set, and there is no default job number.
     */
    private Integer jobNO = null;
    
    /**
     * Unlike source and destination, the schedule can be replaced through setSchedule. Its default
     * is a fresh CLISchedule, so getSchedule returns non-null unless null was passed in.
     */
    private CLISchedule schedule = new CLISchedule();
    /**
     * Specify the DataMover options name to use for the job.
     */
    private String datamover = null;
    /**
     * Alert Config Name.
     */
    private String alertConfigName = null;
    
    /**
     * The result may be null, so unboxing it into an int before setJobNO has been called throws
     * NullPointerException.
     */
    public Integer getJobNO() {
        return (jobNO);
    }
    public void setJobNO(Integer jobNO) {
        this.jobNO = jobNO;
    }
    /**
     * The setter is spelled setLogfilter and the getter getLogFilter. Both read or write the same
     * logfilter field despite the different capitalisation.
     */
    public void setLogfilter(String logfilter) {
        this.logfilter = logfilter;
    }
    
    public String getLogFilter() {
        return logfilter;
    }
    public void setSavescript(String savescript) {
        this.savescript = savescript;
    }
    public String getSavescript() {
        return savescript;
    }

    public InfoOption getInfoOption() {
        return infoOption;
    }

    /**
     * This returns the Boolean wrapper and may return null. Using it directly in a condition
     * unboxes it and throws NullPointerException when the value was never set.
     */
    public Boolean isNoequivcreation() {
        return (noequivcreation);
    }

    public void setNoequivcreation(Boolean noequivcreation) {
        this.noequivcreation = noequivcreation;
    }

    /**
     * This reads primaryServer, the same field that setArcHost writes.
     */
    public String getArcHost() {
        return primaryServer;
    }
    public void setArcHost(String arcHost) {
        this.primaryServer = arcHost;
    }
    public String getComments() {
        return comments;
    }
    public void setComments(String comments) {
        this.comments = comments;
    }
    public Destination getDestination() {
        return destination;
    }

    public String getMachineAddress() {
        return machineAddress;
    }
    public void setMachineAddress(String machineAddress) {
        this.machineAddress = machineAddress;
    }
    public String getMachineName() {
        return machineName;
    }
    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }
    public String getMachinePassword() {
        return machinePassword;
    }
    public void setMachinePassword(String machinePassword) {
        this.machinePassword = machinePassword;
    }
    public String getMachineUser() {
        return machineUser;
    }
    public void setMachineUser(String machineUser) {
        this.machineUser = machineUser;
    }
    public String getMediaPoolName() {
        return mediaPoolName;
    }
    public void setMediaPoolName(String mediaPoolName) {
        this.mediaPoolName = mediaPoolName;
    }
    public String getOwner() {
        return owner;
    }
    public void setOwner(String owner) {
        this.owner = owner;
    }
    public String getOwnerPassword() {
        return ownerPassword;
    }
    public void setOwnerPassword(String ownerPassword) {
        this.ownerPassword = ownerPassword;
    }
    public String getLogFile() {
        return logFile;
    }
    /**
     * The parameter is named reportFile, but it is stored into logFile and read back by
     * getLogFile.
     */
    public void setLogFile(String reportFile) {
        this.logFile = reportFile;
    }
    public String getScriptPassword() {
        return scriptPassword;
    }
    public void setScriptPassword(String scriptPassword) {
        this.scriptPassword = scriptPassword;
    }
    public String getScriptType() {
        return scriptType;
    }
    public void setScriptType(String scriptType) {
        this.scriptType = scriptType;
    }
    public String getScriptUser() {
        return scriptUser;
    }
    public void setScriptUser(String scriptUser) {
        this.scriptUser = scriptUser;
    }
    /**
     * This reads the flag that setSnmpOn writes. The reader and writer names differ in the same
     * way as isTng and setTngOn.
     */
    public boolean isSnmp() {
        return this.snmp;
    }
    /**
     * @param snmp the snmp value to set
     */
    public void setSnmpOn(boolean snmp) {
        this.snmp = snmp;
    }
    public boolean isTng() {
        return tng;
    }
    /**
     * @param tng the tng value to set
     */
    public void setTngOn(boolean tng) {
        this.tng = tng;
    }
    /**
     * @param email the email to set
     */
    public void setEmail(String email) {
        this.email = email;
    }
    /**
     * @return the email
     */
    public String getEmail() {
        return email;
    }
    /**
     * @param printer the printer to set
     */
    public void setPrinter(String printer) {
        this.printer = printer;
    }
    /**
     * @return the printer
     */
    public String getPrinter() {
        return printer;
    }
    /**
     * This returns the live Source created with this object, so changes made through it become
     * part of these options.
     */
    public Source getSource() {
        return source;
    }

    public String getProxy() {
        return proxy;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    /**
     * @return the addMediaWait
     */
    public String getAddMediaWait() {
        return addMediaWait;
    }

    /**
     * @param addMediaWait the addMediaWait to set
     */
    public void setAddMediaWait(String addMediaWait) {
        this.addMediaWait = addMediaWait;
    }

    /**
     * @return the firstMediaWait
     */
    public String getFirstMediaWait() {
        return firstMediaWait;
    }

    /**
     * @param firstMediaWait the firstMediaWait to set
     */
    public void setFirstMediaWait(String firstMediaWait) {
        this.firstMediaWait = firstMediaWait;
    }

    /**
     * @return the optimizeoff
     */
    public Boolean getOptimizeoff() {
        return optimizeoff;
    }

    /**
     * @param optimizeoff the optimizeoff to set
     */
    public void setOptimizeoff(Boolean optimizeoff) {
        this.optimizeoff = optimizeoff;
    }

    /**
     * @return the postexec
     */
    public String getPostexec() {
        return postexec;
    }

    /**
     * @param postexec the postexec to set
     */
    public void setPostexec(String postexec) {
        this.postexec = postexec;
    }

    /**
     * @return the preexec
     */
    public String getPreexec() {
        return preexec;
    }

    /**
     * @param preexec the preexec to set
     */
    public void setPreexec(String preexec) {
        this.preexec = preexec;
    }

    /**
     * @return the preexectimeout
     */
    public Integer getPreexectimeout() {
        return preexectimeout;
    }

    /**
     * @param preexectimeout the preexectimeout to set
     */
    public void setPreexectimeout(Integer preexectimeout) {
        this.preexectimeout = preexectimeout;
    }

    /**
     * @return the preExitCode
     */
    public String getPreExitCode() {
        return preExitCode;
    }

    /**
     * @param preExitCode the preExitCode to set
     */
    public void setPreExitCode(String preExitCode) {
        this.preExitCode = preExitCode;
    }

    /**
     * @return the prepostpassword
     */
    public String getPrepostpassword() {
        return prepostpassword;
    }

    /**
     * @param prepostpassword the prepostpassword to set
     */
    public void setPrepostpassword(String prepostpassword) {
        this.prepostpassword = prepostpassword;
    }

    /**
     * @return the prepostuser
     */
    public String getPrepostuser() {
        return prepostuser;
    }

    /**
     * @param prepostuser the prepostuser to set
     */
    public void setPrepostuser(String prepostuser) {
        this.prepostuser = prepostuser;
    }

    /**
     * @return the skipDelay
     */
    public Boolean getSkipDelay() {
        return skipDelay;
    }

    /**
     * @param skipDelay the skipDelay to set
     */
    public void setSkipDelay(Boolean skipDelay) {
        this.skipDelay = skipDelay;
    }

    /**
     * @return the skipJob
     */
    public Boolean getSkipJob() {
        return skipJob;
    }

    /**
     * @param skipJob the skipJob to set
     */
    public void setSkipJob(Boolean skipJob) {
        this.skipJob = skipJob;
    }

    /**
     * @return the skipPost
     */
    public Boolean getSkipPost() {
        return skipPost;
    }

    /**
     * @param skipPost the skipPost to set
     */
    public void setSkipPost(Boolean skipPost) {
        this.skipPost = skipPost;
    }

    /**
     * @return the skipPostIfComplete
     */
    public Boolean getSkipPostIfComplete() {
        return skipPostIfComplete;
    }

    /**
     * @param skipPostIfComplete the skipPostIfComplete to set
     */
    public void setSkipPostIfComplete(Boolean skipPostIfComplete) {
        this.skipPostIfComplete = skipPostIfComplete;
    }

    /**
     * @return the skipPostIfFail
     */
    public Boolean getSkipPostIfFail() {
        return skipPostIfFail;
    }

    /**
     * @param skipPostIfFail the skipPostIfFail to set
     */
    public void setSkipPostIfFail(Boolean skipPostIfFail) {
        this.skipPostIfFail = skipPostIfFail;
    }

    /**
     * @return the skipPostIfIncomplete
     */
    public Boolean getSkipPostIfIncomplete() {
        return skipPostIfIncomplete;
    }

    /**
     * @param skipPostIfIncomplete the skipPostIfIncomplete to set
     */
    public void setSkipPostIfIncomplete(Boolean skipPostIfIncomplete) {
        this.skipPostIfIncomplete = skipPostIfIncomplete;
    }

    public String getAt() {
        return at;
    }

    public void setAt(String at) {
        this.at = at;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isHold() {
        return hold;
    }

    public void setHold(boolean hold) {
        this.hold = hold;
    }

    /**
     * @return the runjobnow
     */
    public Boolean getRunjobnow() {
        return runjobnow;
    }

    /**
     * @param runjobnow the runjobnow to set
     */
    public void setRunjobnow(Boolean runjobnow) {
        this.runjobnow = runjobnow;
    }

    public String getOn() {
        return on;
    }

    public void setOn(String on) {
        this.on = on;
    }

    /**
     * This meets the IFilterable contract by returning the live list rather than a copy, which
     * holds either the initial empty list or whatever setFilterList last stored.
     */
    @Override
    public List getFilterList() {
        return filterList;
    }

    /**
     * @param filterList The filterList to set.
     */
    public void setFilterList(List filterList) {
        this.filterList = filterList;        
    }
    /**
     * @return Returns the sessionPwds.
     */
    public List getSessionPwds() {
        // There is no setter, so the session password list always starts empty and grows only
        // through adds on this returned reference. Being a raw List, it does not check the element
        // type.
        return sessionPwds;
    }
    public String getFoption() {
        return foption;
    }

    public void setFoption(String foption) {
        this.foption = foption;
    }
    public String getUsage() {
        return usage;
    }
    public void setUsage(String usage) {
        this.usage = usage;
    }
    public Boolean getNodbupdate() {
        return nodbupdate;
    }
    public void setNodbupdate(Boolean nodbupdate) {
        this.nodbupdate = nodbupdate;
    }
    public Boolean getPartialdbupdate() {
        return partialdbupdate;
    }
    public void setPartialdbupdate(Boolean partialdbupdate) {
        this.partialdbupdate = partialdbupdate;
    }
    public Boolean getRestartdb() {
        return restartdb;
    }
    public void setRestartdb(Boolean restartdb) {
        this.restartdb = restartdb;
    }
    public Boolean getStopdb() {
        return stopdb;
    }
    public void setStopdb(Boolean stopdb) {
        this.stopdb = stopdb;
    }
    public Boolean getWansync_continue() {
        return wansync_continue;
    }
    public void setWansync_continue(Boolean wansync_continue) {
        this.wansync_continue = wansync_continue;
    }
    public Boolean getWaitForJobStatus() {
        return waitForJobStatus;
    }
    /**
     * The parameter is named wait, and it is stored unchanged into waitForJobStatus, including
     * null.
     */
    public void setWaitForJobStatus(Boolean wait) {
        this.waitForJobStatus = wait;
    }
    public CLISchedule getSchedule() {
        return schedule;
    }
    /**
     * @param schedule the schedule to set
     */
    public void setSchedule(CLISchedule schedule) {
        // This replaces the schedule reference without copying it, and it accepts null, after
        // which getSchedule returns null.
        this.schedule = schedule;
    }
    /**
     * @return the delim
     */
    public String getDelim() {
        // The delimiter is stored as given. Nothing here applies it to filesystemlist or any other
        // field.
        return delim;
    }
    /**
     * @param delim the delim to set
     */
    public void setDelim(String delim) {
        this.delim = delim;
    }
    /**
     * @return the filesystemlist
     */
    public String getFilesystemlist() {
        return filesystemlist;
    }
    /**
     * @param filesystemlist the filesystemlist to set
     */
    public void setFilesystemlist(String filesystemlist) {
        this.filesystemlist = filesystemlist;
    }
    /**
     * @return the virus
     */
    public String getVirus() {
        return virus;
    }
    /**
     * @param virus the virus to set
     */
    public void setVirus(String virus) {
        this.virus = virus;
    }
    /**
     * @return the virus_scanarchive
     */
    public Boolean getVirus_scanarchive() {
        return virus_scanarchive;
    }
    /**
     * @param virus_scanarchive the virus_scanarchive to set
     */
    public void setVirus_scanarchive(Boolean virus_scanarchive) {
        this.virus_scanarchive = virus_scanarchive;
    }
    /**
     * @return the datamover
     */
    public String getDataMover() {
        // getDataMover and setDataMover access the datamover field under a different
        // capitalisation.
        return datamover;
    }
    /**
     * @param datamover the datamover to set
     */
    public void setDataMover(String datamover) {
        this.datamover = datamover;
    }
    /**
     * This returns the alert configuration name, which is null until set and is stored without any
     * check.
     */
    public String getAlertConfigName() {
        return alertConfigName;
    }
    public void setAlertConfigName(String alertConfigName) {
        this.alertConfigName = alertConfigName;
    }
}
