/*
 * Holds the device options for a backup command: multistreaming and its maximum, eject and
 * no-eject, export, media group and tape, and the option and timeout for the first tape and for
 * spanned tapes. Every field starts null, so options never set stay distinguishable from false or
 * empty. Counts and timeouts are kept as strings and are not parsed here.
 */
package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

/**
 * Define the classes for Device Options
 *
 */
public class Device {
    //for multi stream
    private Boolean multistream = null;
    /**
     * Stored as a String, not a number, so no range or format check happens in this class.
     */
    private String multistreamMax = null;
    
    private Boolean eject = null;
    //exclude from eject multi
    private Boolean noeject = null;
    
    private String export = null;
    
    
    private String group = null;
    //use name-tape group [tapes] tape is single
    private String tape = null;
    //cart eject wait/reject/eject/noeject
    private String firsttapeopt = null;
    //cart pre firsttapeopt/eject/reject/no reject
    private String spantapeopt = null;
    /**
     * The timeouts are plain strings with no unit or numeric conversion.
     */
    private String firsttapetimeout = null;
    private String spantapetimeout = null;

    public Device() {
    }

    /**
     * Returns a Boolean that may be null, so using it directly in a condition throws
     * NullPointerException when multistreaming was never set.
     */
    public Boolean isMultistream() {
        return multistream;
    }

    public void setMultistream(Boolean multistream) {
        this.multistream = multistream;
    }

    public String getMultistreamMax() {
        return multistreamMax;
    }

    public void setMultistreamMax(String multistreamMax) {
        this.multistreamMax = multistreamMax;
    }

    public Boolean getEject() {
        return eject;
    }

    public void setEject(Boolean eject) {
        this.eject = eject;
    }
    
    public Boolean getNoEject() {
        return noeject;
    }

    public void setNoEject(Boolean noeject) {
        this.noeject = noeject;
    }
    
    public String getExport() {
        return export;
    }

    public void setExport(String export) {
        this.export = export;
    }

	public String getFirsttapeopt() {
		return firsttapeopt;
	}

	public void setFirsttapeopt(String firsttapeopt) {
		this.firsttapeopt = firsttapeopt;
	}

	public String getFirsttapetimeout() {
		return firsttapetimeout;
	}

	public void setFirsttapetimeout(String firsttapetimeout) {
		this.firsttapetimeout = firsttapetimeout;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getSpantapeopt() {
		return spantapeopt;
	}

	public void setSpantapeopt(String spantapeopt) {
		this.spantapeopt = spantapeopt;
	}

	public String getSpantapetimeout() {
		return spantapetimeout;
	}

	public void setSpantapetimeout(String spantapetimeout) {
		this.spantapetimeout = spantapetimeout;
	}

	public String getTape() {
		return tape;
	}

	public void setTape(String tape) {
		this.tape = tape;
	}
    
}
