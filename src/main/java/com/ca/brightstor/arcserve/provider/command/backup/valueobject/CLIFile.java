package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

/**
 * A file named in the file list of a file system source (-filesystem ... file).
 */
public class CLIFile {

	private String name;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
