package com.ca.brightstor.arcserve.provider.db.rpcImpl;

/**
 * Plain holder for one version record. No setter validates its input, so int and long fields start
 * at 0 and String fields start at null until set.
 */
public class VersionDataEx {

	/**
	 * tapeName and location may be null if their setters were never called.
	 */
	private String tapeName;
	private int randomID;
	private int seqNum;
	private String location;
	private long startTime;
	/**
	 * Stored as a long, while sesNum_old is an int. getSesNum treats 0 here as "not set".
	 */
	private long sesNum;
	private long subSesNum;
	/**
	 * Read by getSesNum only when sesNum is 0.
	 */
	private int sesNum_old;
	private int sesMethod;
	private int sesFlags;
	private int srcHostID;
	private int srcPathID;
	private int qFABlockNum;
	private int totalKBytes;
	private int totalFiles;
	private int dataType;
	private int sesType;
	/**
	 * Stored and returned like every other field. No logic here depends on it.
	 */
	private int versiondata_pad;
	private int sessionID;
	private int pathID;
	private int longNameID;
	private int shortNameID;
	private int fileDate;
	/**
	 * Kept separate from fileSize. This class never combines the two, so callers must do that
	 * themselves.
	 */
	private int fileSizeHigh;
	private int fileSize;
	private int qFAChunkNum;
	private int qFAChunkOffset;
	private int recordPos;
	private int versiondataFlag;
	private int streamNum;
	private int sesStatus;
	/**
	 * @return Returns the sesNum_old.
	 */
	public int getSesNum_old() {
		return sesNum_old;
	}
	/**
	 * @param sesNum_old The sesNum_old to set.
	 */
	public void setSesNum_old(int sesNum_old) {
		this.sesNum_old = sesNum_old;
	}
	/**
	 * @return Returns the sesNum, or the sesNum_old if sesNum is not set.
	 */
	public long getSesNum() {
		if (sesNum == 0){
			return getSesNum_old();
		}
		return sesNum;
	}
	/**
	 * @param sesNum The sesNum to set.
	 */
	public void setSesNum(long sesNum) {
		this.sesNum = sesNum;
	}
	/**
	 * @return Returns the versiondataFlag.
	 */
	public int getVersiondataFlag() {
		return versiondataFlag;
	}
	/**
	 * @param versiondataFlag The versiondataFlag to set.
	 */
	public void setVersiondataFlag(int versiondataFlag) {
		this.versiondataFlag = versiondataFlag;
	}
	/**
	 * @return Returns the dataType.
	 */
	public int getDataType() {
		return dataType;
	}
	/**
	 * @param dataType The dataType to set.
	 */
	public void setDataType(int dataType) {
		this.dataType = dataType;
	}
	/**
	 * @return Returns the fileDate.
	 */
	public int getFileDate() {
		return fileDate;
	}
	/**
	 * @param fileDate The fileDate to set.
	 */
	public void setFileDate(int fileDate) {
		this.fileDate = fileDate;
	}
	/**
	 * @return Returns the fileSize.
	 */
	public int getFileSize() {
		return fileSize;
	}
	/**
	 * @param fileSize The fileSize to set.
	 */
	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}
	/**
	 * @return Returns the fileSizeHigh.
	 */
	public int getFileSizeHigh() {
		return fileSizeHigh;
	}
	/**
	 * @param fileSizeHigh The fileSizeHigh to set.
	 */
	public void setFileSizeHigh(int fileSizeHigh) {
		this.fileSizeHigh = fileSizeHigh;
	}
	/**
	 * @return Returns the shortNameID.
	 */
	public int getShortNameID() {
		return shortNameID;
	}
	/**
	 * @param shortNameID The shortNameID to set.
	 */
	public void setShortNameID(int shortNameID) {
		this.shortNameID = shortNameID;
	}
	/**
	 * @return Returns the location.
	 */
	public String getLocation() {
		return location;
	}
	/**
	 * @param location The location to set.
	 */
	public void setLocation(String location) {
		this.location = location;
	}
	/**
	 * @return Returns the longNameID.
	 */
	public int getLongNameID() {
		return longNameID;
	}
	/**
	 * @param longNameID The longNameID to set.
	 */
	public void setLongNameID(int longNameID) {
		this.longNameID = longNameID;
	}
	/**
	 * @return Returns the pathID.
	 */
	public int getPathID() {
		return pathID;
	}
	/**
	 * @param pathID The pathID to set.
	 */
	public void setPathID(int pathID) {
		this.pathID = pathID;
	}
	/**
	 * @return Returns the qFABlockNum.
	 */
	public int getQFABlockNum() {
		return qFABlockNum;
	}
	/**
	 * @param blockNum The qFABlockNum to set.
	 */
	public void setQFABlockNum(int blockNum) {
		qFABlockNum = blockNum;
	}
	/**
	 * @return Returns the qFAChunkNum.
	 */
	public int getQFAChunkNum() {
		return qFAChunkNum;
	}
	/**
	 * @param chunkNum The qFAChunkNum to set.
	 */
	public void setQFAChunkNum(int chunkNum) {
		qFAChunkNum = chunkNum;
	}
	/**
	 * @return Returns the qFAChunkOffset.
	 */
	public int getQFAChunkOffset() {
		return qFAChunkOffset;
	}
	/**
	 * @param chunkOffset The qFAChunkOffset to set.
	 */
	public void setQFAChunkOffset(int chunkOffset) {
		qFAChunkOffset = chunkOffset;
	}
	/**
	 * @return Returns the randomID.
	 */
	public int getRandomID() {
		return randomID;
	}
	/**
	 * @param randomID The randomID to set.
	 */
	public void setRandomID(int randomID) {
		this.randomID = randomID;
	}
	/**
	 * @return Returns the recordPos.
	 */
	public int getRecordPos() {
		return recordPos;
	}
	/**
	 * @param recordPos The recordPos to set.
	 */
	public void setRecordPos(int recordPos) {
		this.recordPos = recordPos;
	}
	/**
	 * @return Returns the seqNum.
	 */
	public int getSeqNum() {
		return seqNum;
	}
	/**
	 * @param seqNum The seqNum to set.
	 */
	public void setSeqNum(int seqNum) {
		this.seqNum = seqNum;
	}
	/**
	 * @return Returns the sesFlags.
	 */
	public int getSesFlags() {
		return sesFlags;
	}
	/**
	 * @param sesFlags The sesFlags to set.
	 */
	public void setSesFlags(int sesFlags) {
		this.sesFlags = sesFlags;
	}
	/**
	 * @return Returns the sesMethod.
	 */
	public int getSesMethod() {
		return sesMethod;
	}
	/**
	 * @param sesMethod The sesMethod to set.
	 */
	public void setSesMethod(int sesMethod) {
		this.sesMethod = sesMethod;
	}
	/**
	 * @return Returns the sessionID.
	 */
	public int getSessionID() {
		return sessionID;
	}
	/**
	 * @param sessionID The sessionID to set.
	 */
	public void setSessionID(int sessionID) {
		this.sessionID = sessionID;
	}
	/**
	 * @return Returns the sesStatus.
	 */
	public int getSesStatus() {
		return sesStatus;
	}
	/**
	 * @param sesStatus The sesStatus to set.
	 */
	public void setSesStatus(int sesStatus) {
		this.sesStatus = sesStatus;
	}
	/**
	 * @return Returns the sesType.
	 */
	public int getSesType() {
		return sesType;
	}
	/**
	 * @param sesType The sesType to set.
	 */
	public void setSesType(int sesType) {
		this.sesType = sesType;
	}
	/**
	 * @return Returns the srcHostID.
	 */
	public int getSrcHostID() {
		return srcHostID;
	}
	/**
	 * @param srcHostID The srcHostID to set.
	 */
	public void setSrcHostID(int srcHostID) {
		this.srcHostID = srcHostID;
	}
	/**
	 * @return Returns the srcPathID.
	 */
	public int getSrcPathID() {
		return srcPathID;
	}
	/**
	 * @param srcPathID The srcPathID to set.
	 */
	public void setSrcPathID(int srcPathID) {
		this.srcPathID = srcPathID;
	}
	/**
	 * @return Returns the startTime.
	 */
	public long getStartTime() {
		return startTime;
	}
	/**
	 * @param startTime The startTime to set.
	 */
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	/**
	 * @return Returns the streamNum.
	 */
	public int getStreamNum() {
		return streamNum;
	}
	/**
	 * @param streamNum The streamNum to set.
	 */
	public void setStreamNum(int streamNum) {
		this.streamNum = streamNum;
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
	/**
	 * @return Returns the totalFiles.
	 */
	public int getTotalFiles() {
		return totalFiles;
	}
	/**
	 * @param totalFiles The totalFiles to set.
	 */
	public void setTotalFiles(int totalFiles) {
		this.totalFiles = totalFiles;
	}
	/**
	 * @return Returns the totalKBytes.
	 */
	public int getTotalKBytes() {
		return totalKBytes;
	}
	/**
	 * @param totalKBytes The totalKBytes to set.
	 */
	public void setTotalKBytes(int totalKBytes) {
		this.totalKBytes = totalKBytes;
	}
	/**
	 * @return Returns the versiondata_pad.
	 */
	public int getVersiondata_pad() {
		return versiondata_pad;
	}
	/**
	 * @param versiondata_pad The versiondata_pad to set.
	 */
	public void setVersiondata_pad(int versiondata_pad) {
		this.versiondata_pad = versiondata_pad;
	}
	/**
	 * @return Returns the subSesNum.
	 */
	public long getSubSesNum() {
		return subSesNum;
	}
	/**
	 * @param subSesNum The subSesNum to set.
	 */
	public void setSubSesNum(long subSesNum) {
		this.subSesNum = subSesNum;
	}
	
	
}
