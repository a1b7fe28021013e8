/*
 * Holds one backup session's record: its handle and its medium's handle, host, name, tape ID,
 * name, sequence and serial number, plus its number, method, type, kbyetes, file count, flags,
 * source path, start and end times and status. Every value is stored as given, with no validation
 * or derived fields.
 */
package com.ca.brightstor.arcserve.provider.db.data;

public class Session
{
	private int handle;
	private int mediaHandle;
	private String host;
	private String name;
	private String serialNumber;
	private int tapeId;
	private int tapeSequence;
	/**
	 * The session number is a String here, while RestoreInfo holds it as a long, so matching a
	 * Session to a RestoreInfo needs a conversion.
	 */
	private String number;
	private String method;
	private String type;
	/**
	 * kbyetes is an int while files is a long, so kbyetes overflows at a much smaller count than
	 * files.
	 */
	private int kbyetes;
	private long files;
	private String flags;
	
	private String tapeName;
	private String sourcePath;
	/**
	 * Nothing here checks that backupEndTime is not earlier than backupStartTime.
	 */
	private long backupStartTime;
    private long backupEndTime;
	private String status;
	
	public long getBackupEndTime() {
		return backupEndTime;
	}

	public void setBackupEndTime(long endTime) {
		this.backupEndTime = endTime;
	}

	public long getFiles() {
		return files;
	}

	public void setFiles(long files) {
		this.files = files;
	}

	public String getFlags() {
		return flags;
	}

	public void setFlags(String flags) {
		this.flags = flags;
	}

	public int getHandle() {
		return handle;
	}

	public void setHandle(int handle) {
		this.handle = handle;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getKbyetes() {
		return kbyetes;
	}

	public void setKbyetes(int kbyetes) {
		this.kbyetes = kbyetes;
	}

	public int getMediaHandle() {
		return mediaHandle;
	}

	public void setMediaHandle(int mediaHandle) {
		this.mediaHandle = mediaHandle;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}	

    public int getTapeSequence()
    {
        return tapeSequence;
    }

    public void setTapeSequence(int sequence)
    {
        tapeSequence = sequence;
    }

    public String getSerialNumber()
    {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber)
    {
        this.serialNumber = serialNumber;
    }	
	
	public String getSourcePath() {
		return sourcePath;
	}

	public void setSourcePath(String sourcePath) {
		this.sourcePath = sourcePath;
	}

	public long getBackupStartTime() {
		return backupStartTime;
	}

	public void setBackupStartTime(long startTime) {
		this.backupStartTime = startTime;
	}
	
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getTapeId() {
		return tapeId;
	}

	public void setTapeId(int tapeId) {
		this.tapeId = tapeId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

    /**
     * @return Returns the tapeName.
     */
    public String getTapeName() {
        return tapeName;
    }

    /**
     * @param tapeName The tapeName to set.
     */
    public void setTapeName(String tapeName) {
        this.tapeName = tapeName;
    }
	
}
