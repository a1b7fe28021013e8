/*
 * Holds the settings for one backup command as a mutable bean, with each option in its own field
 * behind a plain getter and setter. None of the accessors validate, copy or convert a value, and
 * no setter changes any field but its own. Options that must tell "not given" apart from an
 * explicit value use Boolean or Integer wrappers that start as null, while a few flags are
 * primitive booleans that start as false. The source list, filter list, DedupePurgePolicyList,
 * schedule, staging and destination start as fresh objects, so callers can fill them through the
 * getters without first calling a setter. As an IFilterable, it hands out its filter list through
 * getFilterList.
 */
package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

import com.ca.brightstor.arcserve.util.jobscript.constants.BackupMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no explicit constructor, so the implicit no-argument one leaves each field at the
 * initializer shown below. Callers then fill the object in with setters, in any order, since no
 * setter reads another field.
 */
public class BackupOptions implements IFilterable
{
	/**
	 * Primitive flag, so it reads false until setNoneconsolidate is called and can never be null.
	 */
	private boolean noneconsolidate = false;
	/**
	 * Integer wrapper left null until setJobNO is called. Unboxing getJobNO() into an int on a
	 * fresh object throws NullPointerException.
	 */
	private Integer jobNO;
	/**
	 * arcHost, dataMover, stagingDataMover, proxy and comments start as null. So a null from their
	 * getters means the option was never set, not that it was set to an empty value.
	 */
	private String arcHost = null;
    private String dataMover = null;
    private String stagingDataMover = null;
	/**
	 * owner and ownerPassword start as empty strings rather than null, unlike the other string
	 * options, so reading them on a fresh object needs no null check. Passing null to their
	 * setters still stores null.
	 */
	private String owner = "";
	private String ownerPassword = "";
    private String proxy = null;
    private String comments = null;
	/**
	 * The three script fields are independent strings. Nothing here requires scriptUser or
	 * scriptPassword to be set when scriptType is.
	 */
	private String scriptType = null;
	private String scriptUser = null;
	private String scriptPassword = null;
	/**
	 * From here on, most flags are Boolean wrappers that start as null, giving three states: null
	 * when never given, or an explicit TRUE or FALSE. Writing if (getX()) unboxes the value and
	 * throws NullPointerException while it is still null, so compare with Boolean.TRUE.equals
	 * instead.
	 */
	private Boolean preservehardlink = null;
	private Boolean drpartialnodeinfo = null;
	private Boolean drincludefiltered = null;
	private Boolean sqlnorotation = null;
	private Boolean sqlnopartialupdate = null;
	private String verification = null;
	/**
	 * at and on are kept as raw strings with no date or time parsing, so any format check belongs
	 * to whoever consumes them.
	 */
	private String at = null;
	private String on = null;
	/**
	 * hold and runnow are primitive booleans that default to false. Their accessors are
	 * isHold/setHold and isRunNow/setRunNow, the latter spelled with a capital N that the field
	 * lacks.
	 */
	private boolean hold = false;
	private boolean runnow = false;
	private String description = null;
	/**
	 * compress is a primitive flag starting at false, while compressAtServer beside it is a
	 * nullable Boolean. The two are stored separately and nothing here derives one from the other.
	 */
	private boolean compress = false;
	private Boolean compressAtServer = null;
	/**
	 * encrypt is a primitive flag, and the three encryptAt fields after it are independent
	 * nullable Booleans. Setting encrypt to true leaves all three null unless their own setters
	 * are called.
	 */
	private boolean encrypt = false;
	private Boolean encryptAtAgent = null;
	private Boolean encryptAtServerDuringBackup = null;
	private Boolean encryptAtServerDuringMigration = null;
	/**
	 * sessionpassword, saveSessionPW, remindAfter and remindAfterdays are stored separately.
	 * remindAfterdays may hold a number while remindAfter is still null, because no setter links
	 * them.
	 */
	private String sessionpassword = null;
	private Boolean saveSessionPW = null;
	private Boolean remindAfter = null;
	private Integer remindAfterdays = null;
	private Boolean multiplexing = null;
	/**
	 * multiplexing_max and muxChunkSize are stored as strings, so no number parsing or range check
	 * happens here. A value such as "4" comes back from the getter exactly as "4" and must be
	 * parsed by the caller.
	 */
	private String multiplexing_max = null;
	private String muxChunkSize = null;
	private String logfile = null;
	private String logfilter = null;

	/**
	 * tng and snmp are primitive flags defaulting to false, read through isTng and isSnmp.
	 */
	private boolean tng = false;
	private boolean snmp = false;
	
	private String logemail = null;
	private String logprinter = null;
	/**
	 * preexec, preexectimeout and postexec are independent fields. A timeout can be set with no
	 * preexec command, and nothing here checks the timeout for a positive value.
	 */
	private String preexec = null;
	private Integer preexectimeout = null;
	private String postexec = null;
	/**
	 * The three skipPostIf flags and skipPost are separate nullable Booleans, so any combination
	 * of them, including all null, can be stored.
	 */
	private Boolean skipPostIfFail = null;
	private Boolean skipPostIfIncomplete = null;
	private Boolean skipPostIfComplete = null;
	private String prepostuser = null;
	private String prepostpassword = null;
	private String preExitCode = null;
	private Boolean skipDelay = null;
	private Boolean skipJob = null;
	private Boolean skipPost = null; 
	private Boolean partialdbupdate = null;
	private Boolean nodbupdate = null;
	/**
	 * Nothing in this class keeps this list in step with the separate retrycount and retryinterval
	 * fields. Calling setRetrycount leaves retry unchanged, and the reverse is also true.
	 */
	private List retry = null; // List containing {,retrycount,retryintervel,}
	private Integer retrycount = null;
	private Integer retryinterval = null;
	private String accessmethod = null;
    private Boolean waitForJobStatus = null;
	private Boolean deletefiles=null;
	private Boolean noestimation=null; 
	private Boolean skipdirandvol=null;
	private Boolean bkmountpt=null;
	private Boolean clearconn=null;
	private String foption = null;
	private Boolean cleararcbit=null;
	private Boolean backupASDB=null;
	private Boolean backupCataLog=null;
	private Boolean backupJobQueue=null;
	private Boolean createCRC=null;
	private Boolean preserveAccessTime=null;
	private String delim=null;
	private String filesystemlist=null;
	private Boolean distinguishMediaByNameOnly = null;
	/**
	 * savescript and virus are plain strings with no parsing here. virus_scanarchive is a separate
	 * nullable Boolean that can be set even while virus is null.
	 */
	private String savescript=null;
	private String virus=null; 
	private Boolean virus_scanarchive=null; 
	/**
	 * The five vss flags are independent nullable Booleans. vss_usevss is reached through
	 * getVss_useVss and setVss_ussVss, whose spellings differ from the field and from each other.
	 */
	private Boolean vss_usevss=null; 
	private Boolean vss_revertoff=null; 
	private Boolean vss_exclinclsoff=null; 
	private Boolean vss_exclexclsoff=null; 
	private Boolean vss_onfail=null; 
	private Boolean noequivcreation=null; 
	private Boolean notify = null;
	/**
	 * masterjobid, dummyjobid and opaquedatastring are stored as given. opaquedatastring is read
	 * back through getOpaqquedatastring.
	 */
	private String masterjobid = null;
	private String dummyjobid = null;
	private String opaquedatastring = null;
	/**
	 * Kept as a string like the other count-style options here, so a non-numeric value is stored
	 * without complaint.
	 */
	private String notify_retrycount = null;
	/**
	 * Starts as an empty raw ArrayList, so getFilterList never returns null unless
	 * setFilterList(null) is called. Because the list is raw, any element type can be added
	 * without a compile-time check.
	 */
	private List filterList = new ArrayList();
    private String machineName = null;
    private String machineUser = null;
    private String machinePassword = null;
    private String machineAddress = null;

    private Integer sessionRetention = null;
    /**
     * Null until setBackupMethod is called, so a switch on getBackupMethod() on a fresh object
     * throws NullPointerException.
     */
    private BackupMethod backupMethod = null;
    
    private String usage;
    private String info;
    /**
     * schedule and staging start as fresh instances, so their getters return usable objects
     * without a setter call. emailinfo and tapestageOptions start null and need a null check.
     */
    private CLISchedule schedule = new CLISchedule();
    private EmailInfo emailinfo = null;
    private CLIDiskStaging staging = new CLIDiskStaging();
   	private CLITapestageOptions tapestageOptions=null;

	/**
	 * sourceList and destinatoin start as fresh objects, so sources can be appended through
	 * getSourceList, and destinatoin fields set through getDestinatoin, on a new instance.
	 */
	private ArrayList sourceList = new ArrayList();
	private Device destinatoin = new Device();
    /**
     * retrymissed_after and retrymissed_maxtimes are Integer wrappers that may be null, while
     * retrymissed_at is a string. They are independent, so any subset may be set.
     */
    private Integer retrymissed_after = null;
    private String retrymissed_at = null;
    private Integer retrymissed_maxtimes = null;
    private CLINDS nds = null;
  	
  	/**
  	 * The list starts empty, and currentDedupePurgePolicy starts null. Setting the current policy
  	 * does not add it to this list, so the caller must add it separately if it belongs there.
  	 */
  	private ArrayList DedupePurgePolicyList = new ArrayList();
  	private CLIDedupePurgePolicy currentDedupePurgePolicy=null;
  	private Boolean disableResetArchiveBitforDedupe =null;
  	/**
  	 * registertoserver and unregistertoserver are separate nullable Booleans. Nothing here stops
  	 * both from being TRUE at once.
  	 */
  	private Boolean registertoserver=null;
  	private Boolean unregistertoserver=null;
  	private String datamoverauthkey=null;
  	private String alertConfigName = null;

	public CLINDS getNds() {
		return nds;
	}
	public void setNds(CLINDS nds) {
		this.nds = nds;
	}
	/**
	 * Stores into the info field, which only getInfoOption reads back; there is no getInfo/setInfo
	 * pair.
	 */
	public void setInfoOption(String info)
	{
		this.info = info;
	}
	
	public String getInfoOption()
	{
		return this.info;
	}
	
	public void setNoneconsolidate(boolean noneconsolidate) {
		this.noneconsolidate = noneconsolidate;
	}
	public boolean isNoneconsolidate() {
		return noneconsolidate;
	}
	public CLITapestageOptions getTapestageOptions() {
		return tapestageOptions;
	}
	public void setTapestageOptions(CLITapestageOptions tapestageOptions) {
		this.tapestageOptions = tapestageOptions;
	}
	public void setMultiplexing_max(String multiplexing_max) {
		this.multiplexing_max = multiplexing_max;
	}
	/**
	 * @return the multiplexing_max
	 */
	public String getMultiplexing_max() {
		return multiplexing_max;
	}
	
	/**
	 * @param muxChunkSize
	 * 		muxChunkSize
	 */
	public void setMuxChunkSize(String muxChunkSize){
		this.muxChunkSize = muxChunkSize;
	}
			
	/**
	 * @return the muxChunkSize
	 */
	public String getMuxChunkSize() {
		return muxChunkSize;
	}
	public void setNotify_retrycount(String notify_retrycount) {
		this.notify_retrycount = notify_retrycount;
	}
	/**
	 * @return the notify_retrycount
	 */
	public String getNotify_retrycount() {
		return notify_retrycount;
	}
	/**
	 * Stores the wrapper as given, so passing null returns the option to its never-set state.
	 */
	public void setNotify(Boolean notify) {
		this.notify = notify;
	}
	/**
	 * @return the notify
	 */
	public Boolean isNotify() {
		return notify;
	}
	/**
	 * @param masterjobid the masterjobid to set
	 */
	public void setMasterjobid(String masterjobid) {
		this.masterjobid = masterjobid;
	}
	/**
	 * @return the masterjobid
	 */
	public String getMasterjobid() {
		return masterjobid;
	}
	/**
	 * @param dummyjobid the dummyjobid to set
	 */
	public void setDummyjobid(String dummyjobid) {
		this.dummyjobid = dummyjobid;
	}
	/**
	 * @return the dummyjobid
	 */
	public String getDummyjobid() {
		return dummyjobid;
	}
	/**
	 * @param opaquedatastring the opaquedatastring to set
	 */
	public void setOpaquedatastring(String opaquedatastring) {
		this.opaquedatastring = opaquedatastring;
	}
	/**
	 * @return the opaquedatastring
	 */
	public String getOpaqquedatastring() {
		return opaquedatastring;
	}
	public void setNoequivcreation(Boolean noequivcreation) {
		this.noequivcreation = noequivcreation;
	}
	/**
	 * @return the noequivcreation
	 */
	public Boolean isNoequivcreation() {
		return noequivcreation;
	}
	/**
	 * @return the vss_usevss
	 */
	public Boolean getVss_useVss() {
		return vss_usevss;
	}
	/**
	 * @param vssusevss the vss_usevss to set
	 */
	public void setVss_ussVss(Boolean vssusevss) {
		vss_usevss = vssusevss;
	}
	/**
	 * @return the vss_revertoff
	 */
	public Boolean getVss_revertoff() {
		return vss_revertoff;
	}
	/**
	 * @param vssRevertoff the vss_revertoff to set
	 */
	public void setVss_revertoff(Boolean vssRevertoff) {
		vss_revertoff = vssRevertoff;
	}
	/**
	 * @return the vss_exclinclsoff
	 */
	public Boolean getVss_exclinclsoff() {
		return vss_exclinclsoff;
	}
	/**
	 * @param vssExclinclsoff the vss_exclinclsoff to set
	 */
	public void setVss_exclinclsoff(Boolean vssExclinclsoff) {
		vss_exclinclsoff = vssExclinclsoff;
	}
	/**
	 * @return the vss_exclexclsoff
	 */
	public Boolean getVss_exclexclsoff() {
		return vss_exclexclsoff;
	}
	/**
	 * @param vssExclexclsoff the vss_exclexclsoff to set
	 */
	public void setVss_exclexclsoff(Boolean vssExclexclsoff) {
		vss_exclexclsoff = vssExclexclsoff;
	}
	/**
	 * @return the vss_onfail
	 */
	public Boolean getVss_onfail() {
		return vss_onfail;
	}
	/**
	 * @param vssOnfail the vss_onfail to set
	 */
	public void setVss_onfail(Boolean vssOnfail) {
		vss_onfail = vssOnfail;
	}
	
	
    public String getArcHost() {
		return arcHost;
	}
	public void setArcHost(String arcHost) {
		this.arcHost = arcHost;
	}
	/**	
	 * @return Returns the backupMethod.
	 */
	public BackupMethod getBackupMethod() {
		return backupMethod;
	}
	/**
     * @param backupMethod The backupMethod to set.
     */
    public void setBackupMethod(BackupMethod backupMethod) {
        this.backupMethod = backupMethod;
    }
    public String getComments() {
		return comments;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	/**
     * @return Returns the emailinfo.
     */
    public EmailInfo getEmailinfo() {
        return emailinfo;
    }
    /**
     * @param emailinfo
     *            The emailinfo to set.
     */
    public void setEmailinfo(EmailInfo emailinfo) {
        this.emailinfo = emailinfo;
    }
    /**
     * @return Returns the filterList.
     */
    @Override
    public List getFilterList() {
        return filterList;
    }
    /**
     * @param filterList
     *            The filterList to set.
     */
    public void setFilterList(ArrayList filterList) {
        this.filterList = filterList;
    }
    /**	
     * @return Returns the machineAddress.
     */
    public String getMachineAddress() {
        return machineAddress;
    }
    /**
     * @param machineAddress
     *            The machineAddress to set.
     */
    public void setMachineAddress(String machineAddress) {
        this.machineAddress = machineAddress;
    }
    /**
     * @return Returns the machineName.
     */
    public String getMachineName() {
        return machineName;
    }
    /**
     * @param machineName
     *            The machineName to set.
     */
    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }
    /**
     * @return Returns the machinePassword.
     */
    public String getMachinePassword() {
        return machinePassword;
    }
    /**
     * @param machinePassword
     *            The machinePassword to set.
     */
    public void setMachinePassword(String machinePassword) {
        this.machinePassword = machinePassword;
    }
    /**
     * @return Returns the machineUser.
     */
    public String getMachineUser() {
        return machineUser;
    }
    /**
     * @param machineUser
     *            The machineUser to set.
     */
    public void setMachineUser(String machineUser) {
        this.machineUser = machineUser;
    }
    /**
     * @return Returns the multiplexing.
     */
    public Boolean getMultiplexing() {
        return multiplexing;
    }
    /**
     * @param multiplexing
     *            The multiplexing to set.
     */
    public void setMultiplexing(Boolean multiplexing) {
        this.multiplexing = multiplexing;
    }
    /**
     * @return Returns the owner.
     */
    public String getOwner() {
        return owner;
    }
    /**
     * @param owner
     *            The owner to set.
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }
    /**
     * @return Returns the ownerPassword.
     */
    public String getOwnerPassword() {
        return ownerPassword;
    }
    /**
     * @param ownerPassword
     *            The ownerPassword to set.
     */
    public void setOwnerPassword(String ownerPassword) {
        this.ownerPassword = ownerPassword;
    }
    /**
     * @return Returns the preExitCode.
     */
    public String getPreExitCode() {
        return preExitCode;
    }
    /**
     * @param preExitCode
     *            The preExitCode to set.
     */
    public void setPreExitCode(String preExitCode) {
        this.preExitCode = preExitCode;
    }
    /**
     * @return Returns the schedule.
     */
    public CLISchedule getSchedule() {
        return schedule;
    }
    /**
     * @param schedule
     *            The schedule to set.
     */
    public void setSchedule(CLISchedule schedule) {
        this.schedule = schedule;
    }
    /**
     * @return Returns the scriptPassword.
     */
    public String getScriptPassword() {
        return scriptPassword;
    }
    /**
     * @param scriptPassword
     *            The scriptPassword to set.
     */
    public void setScriptPassword(String scriptPassword) {
        this.scriptPassword = scriptPassword;
    }
    /**
     * @return Returns the scriptType.
     */
    public String getScriptType() {
        return scriptType;
    }
    /**
     * @param scriptType
     *            The scriptType to set.
     */
    public void setScriptType(String scriptType) {
        this.scriptType = scriptType;
    }
    /**
     * @return Returns the scriptUser.
     */
    public String getScriptUser() {
        return scriptUser;
    }
    /**
     * @param scriptUser
     *            The scriptUser to set.
     */
    public void setScriptUser(String scriptUser) {
        this.scriptUser = scriptUser;
    }
    /**	
     * @return Returns the sessionRetention.
     */
    public Integer getSessionRetention() {
        return sessionRetention;
    }
    /**
     * @param sessionRetention The sessionRetention to set.
     */
    public void setSessionRetention(Integer sessionRetention) {
        this.sessionRetention = sessionRetention;
    }
    /**
     * @return Returns the sourceList.
     */
    public ArrayList getSourceList() {
        return sourceList;
    }
    /**
     * @return Returns the staging.
     */
    public CLIDiskStaging getStaging() {
        return staging;
    }
    /**
     * @param staging The staging to set.
     */
    public void setStaging(CLIDiskStaging staging) {
        this.staging = staging;
    }
    /**
     * @return the logfile
     */
    public String getLogfile() {
        return logfile;
    }
    /**
     * @param logfile the logfile to set
     */
    public void setLogfile(String logfile) {
        this.logfile = logfile;
    }
    public boolean isSnmp() {
		return snmp;
	}
	public void setSnmp(boolean snmp) {
		this.snmp = snmp;
	}
	public boolean isTng() {
		return tng;
	}
	public void setTng(boolean tng) {
		this.tng = tng;
	}
	/**
     * @param sourceList The sourceList to set.
     */
    public void setSourceList(ArrayList sourceList) {
        this.sourceList = sourceList;
    }
    /**
     * @return Returns the destinatoin.
     */
    public Device getDestinatoin() {
        return destinatoin;
    }
    /**
     * @param destinatoin The destinatoin to set.
     */
    public void setDestinatoin(Device destinatoin) {
        this.destinatoin = destinatoin;
    }
	/**
     * @return Returns the proxy.
     */
    public String getProxy() {
        return proxy;
    }
    /**
     * @param proxy
     *            The proxy to set.
     */
    public void setProxy(String proxy) {
        this.proxy = proxy;
    }
    /**
     * @return Returns the verification.
     */
    public String getVerification() {
        return verification;
    }
    /**
     * @param verification
     *            The verification to set.
     */
    public void setVerification(String verification) {
        this.verification = verification;
    }
    /**
     * @return Returns the at.
     */
    public String getAt() {
        return at;
    }
    /**
     * @param at
     *            The at to set.
     */
    public void setAt(String at) {
        this.at = at;
    }
    /**
     * @return Returns the description.
     */
    public String getDescription() {
        return description;
    }
    /**
     * @param description
     *            The description to set.
     */
    public void setDescription(String description) {
        this.description = description;
    }
    
    /**
     * @return Returns the hold.
     */
    public boolean isHold() {
        return hold;
    }
    /**
     * @param hold
     *            The hold to set.
     */
    public void setHold(boolean hold) {
        this.hold = hold;
    }
    /**
     * @return Returns the runnow.
     */
    public boolean isRunNow() {
        return runnow;
    }
    /**
     * @param runnow
     *            The runnow to set.
     */
    public void setRunNow(boolean runnow) {
        this.runnow = runnow;
    }
    /**
     * @return Returns the on.
     */
    public String getOn() {
        return on;
    }
    /**
     * @param on
     *            The on to set.
     */
    public void setOn(String on) {
        this.on = on;
    }
    public boolean isCompress() {
    	return compress;
    }
    public void setCompress(boolean compress) {
    	this.compress = compress;
    }
    public Boolean getCompressAtServer() {
    	return compressAtServer;
    }
    /**
     * Stores into compressAtServer, which getCompressAtServer returns, whatever the parameter is
     * named. It does not touch compress or any encryption field.
     */
    public void setCompressAtServer(Boolean compressAtAgent) {
    	this.compressAtServer = compressAtAgent;
    }
    public boolean isEncrypt() {
    	return encrypt;
    }
    public void setEncrypt(boolean encrypt) {
    	this.encrypt = encrypt;
    }
    public Boolean getEncryptAtAgent() {
    	return encryptAtAgent;
    }
    public void setEncryptAtAgent(Boolean encryptAtAgent) {
    	this.encryptAtAgent = encryptAtAgent;
    }
    public Boolean getEncryptAtServerDuringBackup() {
    	return encryptAtServerDuringBackup;
    }
    public void setEncryptAtServerDuringBackup(Boolean encryptAtServerDuringBackup) {
    	this.encryptAtServerDuringBackup = encryptAtServerDuringBackup;
    }
    public Boolean getEncryptAtServerDuringMigration() {
    	return encryptAtServerDuringMigration;
    }
    public void setEncryptAtServerDuringMigration(Boolean encryptAtServerDuringMigration) {
    	this.encryptAtServerDuringMigration = encryptAtServerDuringMigration;
    }
    
    public String getSessionpassword() {
        return sessionpassword;
    }
    public void setSessionpassword(String sessionpassword) {
        this.sessionpassword = sessionpassword;
    }
    public String getLogfilter() {
        return logfilter;
    }
    public void setLogfilter(String logfilter) {
        this.logfilter = logfilter;
    }
    public String getLogemail() {
        return logemail;
    }
    public void setLogemail(String logemail) {
        this.logemail = logemail;
    }
    public String getLogprinter() {
        return logprinter;
    }
    public void setLogprinter(String logprinter) {
        this.logprinter = logprinter;
    }
    public String getPostexec() {
        return postexec;
    }
    public void setPostexec(String postexec) {
        this.postexec = postexec;
    }
    public Boolean getSkipPostIfComplete() {
        return skipPostIfComplete;
    }
    public void setSkipPostIfComplete(Boolean skipPostIfComplete) {
        this.skipPostIfComplete = skipPostIfComplete;
    }
    public Boolean getSkipPostIfFail() {
        return skipPostIfFail;
    }
    public void setSkipPostIfFail(Boolean skipPostIfFail) {
        this.skipPostIfFail = skipPostIfFail;
    }
    public Boolean getSkipPostIfIncomplete() {
        return skipPostIfIncomplete;
    }
    public void setSkipPostIfIncomplete(Boolean skipPostIfIncomplete) {
        this.skipPostIfIncomplete = skipPostIfIncomplete;
    }
    public String getPreexec() {
        return preexec;
    }
    public void setPreexec(String preexec) {
        this.preexec = preexec;
    }
    public Integer getPreexectimeout() {
        return preexectimeout;
    }
    /**
     * Stores the Integer as given, including null, zero or negative values; no range is enforced
     * here.
     */
    public void setPreexectimeout(Integer preexectimeout) {
        this.preexectimeout = preexectimeout;
    }
    public String getPrepostpassword() {
        return prepostpassword;
    }
    public void setPrepostpassword(String prepostpassword) {
        this.prepostpassword = prepostpassword;
    }
    public String getPrepostuser() {
        return prepostuser;
    }
    public void setPrepostuser(String prepostuser) {
        this.prepostuser = prepostuser;
    }
    public Boolean getSkipDelay() {
		return skipDelay;
	}
	public void setSkipDelay(Boolean skipDelay) {
		this.skipDelay = skipDelay;
	}
	public Boolean getSkipJob() {
		return skipJob;
	}
	public void setSkipJob(Boolean skipJob) {
		this.skipJob = skipJob;
	}
	public Boolean getSkipPost() {
		return skipPost;
	}
	public void setSkipPost(Boolean skipPost) {
		this.skipPost = skipPost;
	}
	public Boolean getPartialdbupdate() {
		return partialdbupdate;
	}
	public void setPartialdbupdate(Boolean partialdbupdate) {
		this.partialdbupdate = partialdbupdate;
	}
	public String getAccessmethod() {
		return accessmethod;
	}
	public void setAccessmethod(String accessmethod) {
		this.accessmethod = accessmethod;
	}
	/**
	 * Returns null on a fresh object, because retry has no default list, unlike filterList and
	 * sourceList.
	 */
	public List getRetry() {
		return retry;
	}
	public void setRetry(List retry) {
		this.retry = retry;
	}
	public Integer getRetrycount() {
		return retrycount;
	}
	public void setRetrycount(Integer retrycount) {
		this.retrycount = retrycount;
	}
	public Integer getRetryinterval() {
		return retryinterval;
	}
	public void setRetryinterval(Integer retryinterval) {
		this.retryinterval = retryinterval;
	}
	/**
	 * @return the waitForJobStatus
	 */
	public Boolean getWaitForJobStatus() {
		return waitForJobStatus;
	}
	
     /**
     * @param wait the waitForJobStatus to set
     */
    public void setWaitForJobStatus(Boolean wait) {
		this.waitForJobStatus = wait;
	}
	public Boolean getCleararcbit() {
		return cleararcbit;
	}
	public void setCleararcbit(Boolean cleararcbit) {
		this.cleararcbit = cleararcbit;
	}
	public Boolean getClearconn() {
		return clearconn;
	}
	public void setClearconn(Boolean clearconn) {
		this.clearconn = clearconn;
	}
	public Boolean getDeletefiles() {
		return deletefiles;
	}
	public void setDeletefiles(Boolean deletefiles) {
		this.deletefiles = deletefiles;
	}
	public String getFoption() {
		return foption;
	}
	public void setFoption(String foption) {
		this.foption = foption;
	}
	public Boolean getNoestimation() {
		return noestimation;
	}
	public void setNoestimation(Boolean noestimation) {
		this.noestimation = noestimation;
	}
	public Boolean getBkmountpt() {
		return bkmountpt;
	}
	public void setBkmountpt(Boolean bkmountpt) {
		this.bkmountpt = bkmountpt;
	}
	public Boolean getSkipdirandvol() {
		return skipdirandvol;
	}
	public void setSkipdirandvol(Boolean skipdirandvol) {
		this.skipdirandvol = skipdirandvol;
	}
	public String getSavescript() {
		return savescript;
	}
	public void setSavescript(String savescript) {
		this.savescript = savescript;
	}
	/**
	 * May return null when no job number was set; unboxing the result needs a null check first.
	 */
	public Integer getJobNO() {
		return jobNO;
	}
	public void setJobNO(Integer jobNO) {
		this.jobNO = jobNO;
	}
	public String getUsage() {
		return usage;
	}
	public void setUsage(String usage) {
		this.usage = usage;
	}
	public String getVirus() {
		return virus;
	}
	public void setVirus(String virus) {
		this.virus = virus;
	}
	public Boolean getNodbupdate() {
		return nodbupdate;
	}
	public void setNodbupdate(Boolean nodbupdate) {
		this.nodbupdate = nodbupdate;
	}
	/**
     * @return Returns the retrymissed_after.
     */
    public Integer getRetrymissed_after() {
        return retrymissed_after;
    }
    /**
     * @return Returns the retrymissed_at.
     */
    public String getRetrymissed_at() {
        return retrymissed_at;
    }
    /**
     * @return Returns the retrymissed_maxtimes.
     */
    public Integer getRetrymissed_maxtimes() {
        return retrymissed_maxtimes;
    }
    /**
     * @param retrymissed_after The retrymissed_after to set.
     */
    public void setRetrymissed_after(Integer retrymissed_after) {
        this.retrymissed_after = retrymissed_after;
    }
    /**
     * @param retrymissed_at The retrymissed_at to set.
     */
    public void setRetrymissed_at(String retrymissed_at) {
        this.retrymissed_at = retrymissed_at;
    }
    /**
     * @param retrymissed_maxtimes The retrymissed_maxtimes to set.
     */
    public void setRetrymissed_maxtimes(Integer retrymissed_maxtimes) {
        this.retrymissed_maxtimes = retrymissed_maxtimes;
    }
	/**
	 * @return the delim
	 */
	public String getDelim() {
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
	 * @return the distinguishMediaByNameOnly
	 */
	public Boolean getDistinguishMediaByNameOnly() {
		return distinguishMediaByNameOnly;
	}
	/**
	 * @param distinguishMediaByNameOnly the distinguishMediaByNameOnly to set
	 */
	public void setDistinguishMediaByNameOnly(Boolean distinguishMediaByNameOnly) {
		this.distinguishMediaByNameOnly = distinguishMediaByNameOnly;
	}
	/**
	 * @return the virus_scanarchive
	 */
	public Boolean getVirus_scanarchive() {
		return virus_scanarchive;
	}
	/**
	 * @return the backupASDB
	 */
	public Boolean getBackupASDB() {
		return backupASDB;
	}
	/**
	 * @param backupASDB the backupASDB to set
	 */
	public void setBackupASDB(Boolean backupASDB) {
		this.backupASDB = backupASDB;
	}
	/**
	 * @return the backupCataLog
	 */
	public Boolean getBackupCataLog() {
		return backupCataLog;
	}
	/**
	 * @param backupCataLog the backupCataLog to set
	 */
	public void setBackupCataLog(Boolean backupCataLog) {
		this.backupCataLog = backupCataLog;
	}
	/**
	 * @return the backupJobQueue
	 */
	public Boolean getBackupJobQueue() {
		return backupJobQueue;
	}
	/**
	 * @param backupJobQueue the backupJobQueue to set
	 */
	public void setBackupJobQueue(Boolean backupJobQueue) {
		this.backupJobQueue = backupJobQueue;
	}
	/**
	 * @return the createCRC
	 */
	public Boolean getCreateCRC() {
		return createCRC;
	}
	/**
	 * @param createCRC the createCRC to set
	 */
	public void setCreateCRC(Boolean createCRC) {
		this.createCRC = createCRC;
	}
	/**
	 * @return the preserveAccessTime
	 */
	public Boolean getPreserveAccessTime() {
		return preserveAccessTime;
	}
	/**
	 * @param preserveAccessTime the preserveAccessTime to set
	 */
	public void setPreserveAccessTime(Boolean preserveAccessTime) {
		this.preserveAccessTime = preserveAccessTime;
	}
	/**
	 * @param virusScanarchive the virus_scanarchive to set
	 */
	public void setVirus_scanarchive(Boolean virusScanarchive) {
		virus_scanarchive = virusScanarchive;
	}
	/**
	 * @return the preservehardlink
	 */
	public Boolean getPreservehardlink() {
		return preservehardlink;
	}
	/**
	 * @param preservehardlink the preservehardlink to set
	 */
	public void setPreservehardlink(Boolean preservehardlink) {
		this.preservehardlink = preservehardlink;
	}
	/**
	 * @return the drincludefiltered
	 */
	public Boolean getDrincludefiltered() {
		return drincludefiltered;
	}
	/**
	 * @param drincludefiltered the drincludefiltered to set
	 */
	public void setDrincludefiltered(Boolean drincludefiltered) {
		this.drincludefiltered = drincludefiltered;
	}
	/**
	 * @return the drpartialnodeinfo
	 */
	public Boolean getDrpartialnodeinfo() {
		return drpartialnodeinfo;
	}
	/**
	 * @param drpartialnodeinfo the drpartialnodeinfo to set
	 */
	public void setDrpartialnodeinfo(Boolean drpartialnodeinfo) {
		this.drpartialnodeinfo = drpartialnodeinfo;
	}
	/**
	 * @return the sqlnopartialupdate
	 */
	public Boolean getSqlnopartialupdate() {
		return sqlnopartialupdate;
	}
	/**
	 * @param sqlnopartialupdate the sqlnopartialupdate to set
	 */
	public void setSqlnopartialupdate(Boolean sqlnopartialupdate) {
		this.sqlnopartialupdate = sqlnopartialupdate;
	}
	/**
	 * @return the sqlnorotation
	 */
	public Boolean getSqlnorotation() {
		return sqlnorotation;
	}
	/**
	 * @param sqlnorotation the sqlnorotation to set
	 */
	public void setSqlnorotation(Boolean sqlnorotation) {
		this.sqlnorotation = sqlnorotation;
	}
	/**
	 * @return the dedupePurgePolicyList
	 */
	public ArrayList getDedupePurgePolicyList() {
		return DedupePurgePolicyList;
	}
	/**
	 * @param dedupePurgePolicyList the dedupePurgePolicyList to set
	 */
	public void setDedupePurgePolicyList(ArrayList dedupePurgePolicyList) {
		DedupePurgePolicyList = dedupePurgePolicyList;
	}
	/**
	 * @return the currentDedupePurgePolicy
	 */
	public CLIDedupePurgePolicy getCurrentDedupePurgePolicy() {
		return currentDedupePurgePolicy;
	}
	/**
	 * @param currentDedupePurgePolicy the currentDedupePurgePolicy to set
	 */
	public void setCurrentDedupePurgePolicy(CLIDedupePurgePolicy currentDedupePurgePolicy) {
		this.currentDedupePurgePolicy = currentDedupePurgePolicy;
	}
	/**
	 * @return the disableResetArchiveBitforDedupe
	 */
	public Boolean getDisableResetArchiveBitforDedupe() {
		return disableResetArchiveBitforDedupe;
	}
	/**
	 * @param disableResetArchiveBitforDedupe the disableResetArchiveBitforDedupe to set
	 */
	public void setDisableResetArchiveBitforDedupe(Boolean disableResetArchiveBitforDedupe) {
		this.disableResetArchiveBitforDedupe = disableResetArchiveBitforDedupe;
	}
	public Boolean getSaveSessionPW() {
		return saveSessionPW;
	}
	public void setSaveSessionPW(Boolean saveSessionPW) {
		this.saveSessionPW = saveSessionPW;
	}
	public Boolean getRemindAfter() {
		return remindAfter;
	}
	public void setRemindAfter(Boolean remindAfter) {
		this.remindAfter = remindAfter;
	}
	/**
	 * Returns the day count as an Integer that may be null even when getRemindAfter is TRUE.
	 */
	public Integer getRemindAfterdays() {
		return remindAfterdays;
	}
	public void setRemindAfterdays(Integer remindAfterdays) {
		this.remindAfterdays = remindAfterdays;
	}
	
	public Boolean getRegistertoserver() {
		return registertoserver;
	}
	public void setRegistertoserver(Boolean registertoserver) {
		this.registertoserver = registertoserver;
	}
	/**
	 * Reads the datamoverauthkey field, which setDataMoverAuthkey writes; the accessor names
	 * differ in case from the field.
	 */
	public String getDataMoverAuthkey() {
		return datamoverauthkey;
	}
	public void setDataMoverAuthkey(String datamoverauthkey) {
		this.datamoverauthkey = datamoverauthkey;
	}	
	public Boolean getUnregistertoserver() {
		return unregistertoserver;
	}
	/**
	 * Independent of setRegistertoserver, so setting one does not clear the other.
	 */
	public void setUnregistertoserver(Boolean unregistertoserver) {
		this.unregistertoserver = unregistertoserver;
	}
    /**
     * dataMover and stagingDataMover are separate fields. Setting one never fills in the other.
     */
    public String getDataMover() {
        return dataMover;
    }
    public void setDataMover(String dataMover) {
        this.dataMover = dataMover;
    }
	public String getAlertConfigName() {
		return alertConfigName;
	}
	/**
	 * Stores the name as given, with no lookup or check that a matching configuration exists.
	 */
	public void setAlertConfigName(String alertConfigName) {
		this.alertConfigName = alertConfigName;
	}
    public String getStagingDataMover() {
        return stagingDataMover;
    }
    /**
     * Stores independently of dataMover; null means no staging data mover was given.
     */
    public void setStagingDataMover(String stagingDataMover) {
        this.stagingDataMover = stagingDataMover;
    }
   
}
