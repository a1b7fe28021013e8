/*
 * Holds the option values for a volume in a backup command as a mutable bean. The boolean flags
 * start false and the password and priority start null, so a fresh instance has every option off
 * or unset until a setter is called.
 */
package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

public class VolumeOption {
	private boolean volscan = false;
	private boolean volcompare = false;
	private boolean volgroomdisable = false;
	/**
	 * A null value stays null until setVolsessionpw is called; no check is made on the text that
	 * is stored.
	 */
	private String volsessionpw = null;
	private boolean volencryption = false;
	private boolean volcompression = false;
	/**
	 * Kept as free text and stored as given, with no range or format check.
	 */
	private String priority = null;

	public VolumeOption() {
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public boolean isVolcompare() {
		return volcompare;
	}

	public void setVolcompare(boolean volcompare) {
		this.volcompare = volcompare;
	}

	public boolean isVolcompression() {
		return volcompression;
	}

	public void setVolcompression(boolean volcompression) {
		this.volcompression = volcompression;
	}

	public boolean isVolencryption() {
		return volencryption;
	}

	public void setVolencryption(boolean volencryption) {
		this.volencryption = volencryption;
	}

	public boolean isVolgroomdisable() {
		return volgroomdisable;
	}

	public void setVolgroomdisable(boolean volgroomdisable) {
		this.volgroomdisable = volgroomdisable;
	}

	public boolean isVolscan() {
		return volscan;
	}

	public void setVolscan(boolean volscan) {
		this.volscan = volscan;
	}

	public String getVolsessionpw() {
		return volsessionpw;
	}

	public void setVolsessionpw(String volsessionpw) {
		this.volsessionpw = volsessionpw;
	}

}
