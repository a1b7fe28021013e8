/*
 * Splits a backslash-separated backup path into group name, type, physical file name and logical
 * file name. Parsing happens once, in the constructor that takes a path, and toString reports all
 * of the parts except filePart.
 */
package com.ca.brightstor.arcserve.provider.db.socketImpl;

public class MSSQLFilePatten {
	final static String test = "Transaction Log\\Log\\E:\\Microsoft SQL Server\\MSSQL.1\\MSSQL\\DATA\\modellog.ldf\\modellog";

	String fullPath;

	String groupName;

	String type;

	String filePhysicalName;

	String fileLogicName;
	
	String filePart;

	public MSSQLFilePatten() {
	}

	public MSSQLFilePatten(String fullPath) {
		this.fullPath = fullPath.trim();
		parse();
	}

	private void parse() {
		System.out.println("fullPath=" + fullPath);
		String[] elements=fullPath.split("\\\\");
		groupName=elements[0].trim();
		type=elements[1].trim();
		
		fileLogicName=elements[elements.length-1].trim();
		
		this.filePart=fullPath.substring(groupName.length()+1);
		// With the test path, the pieces give group Transaction Log, type Log and logical name
		// modellog. The physical name is the text between "Transaction Log\Log\" and the final
		// "\modellog", which is the full modellog.ldf path. A path with fewer than two pieces
		// makes parse throw.
		filePhysicalName=fullPath.substring(groupName.length()+type.length()+2,fullPath.length()-1-fileLogicName.length()).trim();
		
		//For: Data Files\\
		if (this.filePhysicalName.endsWith("\\")){
			this.filePhysicalName=this.filePhysicalName.substring(0,this.filePhysicalName.length()-1);
		}
	}

	@Override
	public String toString() {
		return "groupName=" + groupName + ",type=" + type
				+ ",filePhysicalName=" + filePhysicalName + ",fileLogicName="
				+ fileLogicName;
	}
}
