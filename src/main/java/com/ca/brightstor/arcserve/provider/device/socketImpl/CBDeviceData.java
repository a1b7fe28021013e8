/*
 * Holds the values of one device callback, one nullable field each, where null means the callback
 * has not supplied that value. The two predicates sort a callback by which fields are set, so the
 * caller updates only the device or media side that changed.
 */
package com.ca.brightstor.arcserve.provider.device.socketImpl;

import java.util.Date;

public class CBDeviceData  {

	//device CB data
	Integer randomID;
	Integer sequence;
	Integer flags;
	Integer chFlags;
	String serialNo;
	
	Integer statusOp;
	String 	mediaName;
	String 	operation;
	String mediumType;
	String densityCode;
	Integer formatCode;
	String cartridgeType;
	Integer blockSize;
	Integer MBWritten;
	Integer usageTime;
	Integer writePasses;
	Integer readPasses;
	Integer softRead;
	Integer softWrite;
	Integer mediaError;
	Integer unrecoverable;
	Integer op;
	Integer ret;
	String  group;
	Date    expiration;

	public CBDeviceData() {
	}
	
	/**
	 * True once any drive-level field is set. A non-null operation counts too, so a status
	 * operation alone marks a device change.
	 */
	public boolean isDeviceChange() {
		return (flags != null || mediumType != null || densityCode != null
			|| formatCode != null || cartridgeType != null || operation != null);
	}
	
	/**
	 * True once any per-medium field is set. Address, op, ret, group, statusOp and chFlags never
	 * count.
	 */
	public boolean isMediaChange() {
		return (randomID != null || sequence != null || serialNo != null || mediaName != null 
			|| blockSize != null || MBWritten != null || usageTime != null || writePasses != null
			|| readPasses != null || softRead != null || softWrite != null || mediaError != null
			|| unrecoverable != null || expiration != null); 
	}
}
