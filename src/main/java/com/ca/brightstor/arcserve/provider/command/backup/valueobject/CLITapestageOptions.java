package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

/**
 * Holds tape staging options: one policy for full backups, one for incremental or differential
 * backups, and shared group, media pool and device settings. Either policy stays null until it is
 * set.
 */
public class CLITapestageOptions {

	  // Define an object for a Full Tape Staging Policy
    private CLITapestagePolicy fullTapeStagingPolicy = null;
    
    // Define an object for a Incremental Tape Staging Policy
    private CLITapestagePolicy incdiffTapeStagingPolicy = null;
    
    //The following 3 are the same with Full Policy.
    private String group = "";
    
    /**
     * Like group and mediaName, this defaults to an empty string rather than null. Callers must
     * test for empty to detect an unset value, unlike the boxed device options, which start as
     * null.
     */
    private String mediapool = "";
    
    // store MediaName
    private String mediaName = "";

    
    // *** Device Tab ***
    
    // Boolean variable to store True/False value for the Enable Media MultiStreaming option. 
    private Boolean enableMultiStreams = null;

    // Numeric value for the maximum number of streams to be used simultaneously.
    private Integer maxSteams = null;
    
    // Boolean variable to store True/False value for the Enable Media MultiPlexing option.
    private Boolean enableMultiPlexing = null;
    
    // Device chunk size.
    private Integer chunkSize = null;
    

    
    // *** Media Tab ***
    // Add another method to implement "Create MJ Make-up job on hold"
    private Boolean misc_Createdmjmakeupjobonhold = null;
    /**
     * Unlike the boxed options, these misc settings are primitives with fixed defaults.
     * Rescheduling on failure starts enabled with a delay of 0 minutes. Consolidation starts off,
     * with empty prefix and copy-method strings.
     */
    private boolean misc_RescheduleIfFail = true;
    private int misc_RescheduleAfterMinutes = 0;
    private boolean misc_Consolidate = false;
    private String misc_Consolidate_MediaPrefix = "";
    private String misc_Consolidate_MediaPoolPrefix = "";
    private String misc_Consolidate_Copymethod = "";

    /** 
     * Method to set the Full Tape Staging Policy
     * @param fullPolicy The Full Tape Staging Policy. 
     */
    public void setFullTapeStagingPolicy(CLITapestagePolicy fullPolicy) {
        // The policy is stored by reference, so later changes made through the caller's object
        // also show here. Passing null clears it.
        fullTapeStagingPolicy = fullPolicy;
    }
    
    /** 
     * Method to return the Full Tape Staging Policy  
     * @return CLITapestagePolicy The Full Tape Staging Policy. 
     */
    public CLITapestagePolicy getFullTapeStagingPolicy() {
        return fullTapeStagingPolicy;
    }
    
    /** 
     * Method to set the Incremental Tape Staging Policy 
     * @param incdiffPolicy The Incremental Tape Staging Policy. 
     */
    public void setIncdiffTapeStagingPolicy(CLITapestagePolicy incdiffPolicy) {
        // This is stored by reference, like the full policy, and is independent of it. Setting one
        // never changes the other.
        incdiffTapeStagingPolicy = incdiffPolicy;        
    }
    
    /** 
     * Method to return the Incremental Tape Staging Policy  
     * @return CLITapestagePolicy The Incremental Tape Staging Policy. 
     */
    public CLITapestagePolicy getIncdiffTapeStagingPolicy() {
        return incdiffTapeStagingPolicy;
    }

   /**
     * Method to return the Group
     * @return String The Group Name. 
     */
    public String getGroup() {
		return group;
	}
    
    /**
     * Method to set the Group
     * @param group The Group Name. 
     */
	public void setGroup(String group) {
		this.group = group;
	}
	
    /**
     * Method to return the Media Pool
     * @return String The Media Pool Name. 
     */
	public String getMediapool() {
		return mediapool;
	}
    
    /**
     * Method to set the Media Pool
     * @param mediapool The Media Pool Name. 
     */
	public void setMediapool(String mediapool) {
		this.mediapool = mediapool;
	}
    
    /** 
     * Method to enable the Media MultiStreaming option for Device tab
     * @param enableMultiStreams Boolean value to whether Enabled or Disabled
    */
    public void setEnableMultiStreams(Boolean enableMultiStreams) {
    	// Passing null leaves multistreaming unset, which is distinct from false.
    	this.enableMultiStreams = enableMultiStreams;
    }
    
    /**
     * Method to enable the max number of streams to be used simultaneously
     * @param maxSteams Maximum number of Streams
    */
    public void setMaxSteams(Integer maxSteams){
    	this.maxSteams = maxSteams;
    	}
    
    /**
     * Method to set the Media Name for Media Tab.
     * @param mediaName The name of media.
     */
    public void setMediaName(String mediaName) {
    	this.mediaName = mediaName;
    }

 /**
   * Method to return enableMultiStreams
   * @return enableMultiStreams The enableMultiStreams value
  */
    public Boolean getEnableMultiStreams(){
   	 return enableMultiStreams;
   }
    
 /**
   * Method to return MaxSteams
   * @return maxSteams The maxSteams value
  */
    public Integer getMaxSteams(){
      return maxSteams;
   }
   
 /**
   * Method to return MediaName
   * @return mediaName The Media Name  
  */
   public String getMediaName(){
   		return mediaName;
    }
   
    /** 
     * Method to enable the Media Multiplexing option
     * @param enableMultiPlexing Boolean value to whether Enabled or Disabled
    */
    public void setEnableMultiPlexing(Boolean enableMultiPlexing){
    	this.enableMultiPlexing = enableMultiPlexing;
    	}
    
    /** 
     * Method to set the Device chunk size
     * @param chunkSize The Device chunk size
    */
   public void setChunkSize(Integer chunkSize){
   	this.chunkSize = chunkSize;
   	}
   
   /**
    * Method to return the chunkSize
    * @return chunkSize The chunkSize value
    * */
   public Integer getChunkSize(){
	   return chunkSize;
   }

  /**
    * Method to return enableMultiPlexing
    * @return enableMultiPlexing The enableMultiPlexing value  
   */
  public Boolean getEnableMultiPlexing(){
	  return enableMultiPlexing;
  }
   

    
    /**
     * Add one extra method to check "Create MJ Make-up job on hold"
     * */
	public Boolean getMisc_Createdmjmakeupjobonhold() {
		// This returns null when the option was never set, so unboxing the result straight into a
		// boolean throws NullPointerException.
		return misc_Createdmjmakeupjobonhold;
	}

	public void setMisc_Createdmjmakeupjobonhold(
			Boolean misc_Createdmjmakeupjobonhold) {
		this.misc_Createdmjmakeupjobonhold = misc_Createdmjmakeupjobonhold;
	}

	public boolean isMisc_RescheduleIfFail() {
		return misc_RescheduleIfFail;
	}


	/**
	 * The default is true, so rescheduling stays on unless a caller turns it off explicitly.
	 */
	public void setMisc_RescheduleIfFail(boolean misc_isRescheduleIfFail) {
		this.misc_RescheduleIfFail = misc_isRescheduleIfFail;
	}


	public int getMisc_RescheduleAfterMinutes() {
		return misc_RescheduleAfterMinutes;
	}


	/**
	 * The delay is not range-checked here, and its default is 0.
	 */
	public void setMisc_RescheduleAfterMinutes(int misc_RescheduleAfterMinutes) {
		this.misc_RescheduleAfterMinutes = misc_RescheduleAfterMinutes;
	}



	/**     
	 * @param misc_Consolidate the misc_Consolidate to set
	 */
	public void setMisc_Consolidate(boolean misc_Consolidate) {
		// This does not clear or fill the prefix and copy-method fields. Each consolidation field
		// is stored independently.
		this.misc_Consolidate = misc_Consolidate;
	}


	/**
	 * @param misc_Consolidate_MediaPrefix the misc_Consolidate_MediaPrefix to set
	 */
	public void setMisc_Consolidate_MediaPrefix(String misc_Consolidate_MediaPrefix) {
		this.misc_Consolidate_MediaPrefix = misc_Consolidate_MediaPrefix;
	}


	/**
	 * @param misc_Consolidate_MediaPoolPrefix the misc_Consolidate_MediaPoolPrefix to set
	 */
	public void setMisc_Consolidate_MediaPoolPrefix(
			String misc_Consolidate_MediaPoolPrefix) {
		this.misc_Consolidate_MediaPoolPrefix = misc_Consolidate_MediaPoolPrefix;
	}


	/**
	 * @param misc_Consolidate_Copymethod the misc_Consolidate_Copymethod to set
	 */
	public void setMisc_Consolidate_Copymethod(String misc_Consolidate_Copymethod) {
		// Any string is accepted. CLITapestagePolicy.COPYMETHOD_APPEND and COPYMETHOD_OVERWRITE
		// are the named values, but nothing here ties this field to them.
		this.misc_Consolidate_Copymethod = misc_Consolidate_Copymethod;
	}



	/**
	 * @return the misc_Consolidate
	 */
	public boolean isMisc_Consolidate() {
		return misc_Consolidate;
	}

	/**
	 * @return the misc_Consolidate_Copymethod
	 */
	public String getMisc_Consolidate_Copymethod() {
		return misc_Consolidate_Copymethod;
	}


	/**
	 * @return the misc_Consolidate_MediaPrefix
	 */
	public String getMisc_Consolidate_MediaPrefix() {
		return misc_Consolidate_MediaPrefix;
	}


	/**
	 * @return the misc_Consolidate_MediaPoolPrefix
	 */
	public String getMisc_Consolidate_MediaPoolPrefix() {
		return misc_Consolidate_MediaPoolPrefix;
	}



}
