package com.ca.brightstor.arcserve.provider.db.data;

/**
 * Holds one find-file search hit: the file name, path, modify date and size, plus the tape name,
 * ID, sequence and session, serial number, start time and QFA chunk number and offset recorded
 * with it. Every field is public and also has a getter and setter, so a direct field write and a
 * setter call change the same value. DBQueryResolver lists this class under the entity
 * "FindFileInfo".
 */
public class FindFileInfo {
	
	public String FileName;
	public String Path;
	public long ModifyDate;
	/**
	 * Size is kept as a String, unlike the long size in File, so a caller that needs a number must
	 * parse it.
	 */
	public String Size;
	public String TapeName;
	public int TapeID;
	public int TapeSeq;
	public int TapeSession;
	public long StartTime;
	public String SerialNum;
	/**
	 * Like the other numeric fields, the two QFA values read 0 until a setter or direct write
	 * stores something else.
	 */
	public long QFAChunkNum;
	public long QFAChunkOffset;


	public long getQFAChunkNum() {
            return QFAChunkNum;
    }    
    
    public void setQFAChunkNum(long qfaChunkNum) {
            QFAChunkNum=qfaChunkNum;
    }
    
    public long getQFAChunkOffset() {
            return QFAChunkOffset;
    }    

    public void setQFAChunkOffset(long qfaChunkOffset) {
            QFAChunkOffset=qfaChunkOffset;
    }
	
	public FindFileInfo() {
        super();
	}
	
    public String getFileName() {
        return FileName;
    }
    public void setFileName(String filename) {
        FileName = filename;
    }
    public String getPath() {
        return Path;
    }
    public void setPath(String path) {
        Path = path;
    }
    public long getModifyDate() {
        return ModifyDate;
    }
    public void setModifyDate(long modifyDate) {
        ModifyDate = modifyDate;
    }
    public String getSize() {
        return Size;
    }
    public void setSize(String size) {
        Size = size;
    }
    public String getTapeName() {
        return TapeName;
    }
    public void setTapeName(String tapename) {
        TapeName = tapename;
    }
    public int getTapeID() {
        return TapeID;
    }
    public void setTapeID(int tapeID) {
        TapeID = tapeID;
    }
    
    public int getTapeSeq() {
        return TapeSeq;
    }
    
    public void setTapeSeq(int tapeSeq) {
        TapeSeq = tapeSeq;
    }
    public int getTapeSession() {
        return TapeSession;
    }
    public void setTapeSession(int tapeSession) {
        TapeSession = tapeSession;
    }
    
  
    /**
     * @return Returns the serialNum.
     */
    public String getSerialNum() {
        return SerialNum;
    }
    /**
     * @param serialNum The serialNum to set.
     */
    public void setSerialNum(String serialNum) {
        SerialNum = serialNum;
    }
	
	public long getStartTime() {
		return StartTime;
	}
	
	public void setStartTime(long startTime) {
		StartTime = startTime;
	}
}
