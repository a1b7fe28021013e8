package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

/**
 * Define the classes for VSS options
 */
public class CLIVSS {
    /**
     * These are the named values for method. setMethod accepts any string, and null means no
     * method was chosen.
     */
    public final static String FULL = "FULL"; 
    public final static String INCR = "INCR"; 
    public final static String DIFF = "DIFF"; 
    public final static String COPY = "COPY"; 
    public final static String LOG = "LOG"; 
    
    private String vssPath = null;
	
	private boolean vsswriter = false;
	
	private boolean transport = false;
	
	private boolean retainshadowcopy = false;
	
	//FULL or INCR or DIFF or Copy or LOG
	private String method = null;
	
	/**
	 * All flags are primitives that start as false, so a flag that was never set looks the same as
	 * one set to false.
	 */
	private boolean excludefincludedinthis = false;
	
	private boolean excludefexcludedbythis = false;
	
	private boolean erroronceffail = false;
	
	public CLIVSS() {
	}

    /**
     * Method to set the VSS path for certain volume
     *
     * @param vssPath the VSS on certain volume
     */
    public void setVssPath(String vssPath) {
        // The path is stored as given, without checking that it names an existing volume.
        this.vssPath = vssPath;
    }

    /**
     * Method to return the VSS path for certain volume
     *
     * @return vsspath the VSS on certain volume
     */
    public String getVssPath() {
        return vssPath;
    }

	public void setVsswriter(boolean vsswriter) {
		this.vsswriter = vsswriter;
	}

	public boolean isVsswriter() {
		return vsswriter;
	}

	public boolean isTransport() {
		return transport;
	}

	public void setTransport(boolean transport) {
		this.transport = transport;
	}

	public boolean isRetainshadowcopy() {
		return retainshadowcopy;
	}

	public void setRetainshadowcopy(boolean retainshadowcopy) {
		this.retainshadowcopy = retainshadowcopy;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public boolean isExcludefincludedinthis() {
		return excludefincludedinthis;
	}

	public void setExcludefincludedinthis(boolean excludefincludedinthis) {
		this.excludefincludedinthis = excludefincludedinthis;
	}

	public boolean isExcludefexcludedbythis() {
		return excludefexcludedbythis;
	}

	public void setExcludefexcludedbythis(boolean excludefexcludedbythis) {
		this.excludefexcludedbythis = excludefexcludedbythis;
	}

	public boolean isErroronceffail() {
		return erroronceffail;
	}

	public void setErroroncefail(boolean erroronceffail) {
		this.erroronceffail = erroronceffail;
	}
	
	
}
