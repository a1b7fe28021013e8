package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

import java.util.ArrayList;
import java.util.List;

/**
 * A tablespace of an Oracle database source, with the data files chosen in it
 * (none: the whole tablespace).
 */
public class OracleTableSpace {

	private String name;
	private List files = new ArrayList();

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public List getFiles() {
		return files;
	}
}
