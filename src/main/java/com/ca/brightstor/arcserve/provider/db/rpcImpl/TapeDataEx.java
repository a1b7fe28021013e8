package com.ca.brightstor.arcserve.provider.db.rpcImpl;

/**
 * Mutable record of one tape entry. Unlike MsgRec, it has nodeName, serialNum, recordPos, encoding
 * and a copying clone().
 */
public class TapeDataEx {

	private String name;
	private String path;
	private String nodeName;
	private int dataType;
	private int sessionType;
	private int sessionStatus;
	private int sessionID;
	private int pathID;
	private int longNameID;
	private int shortNameID;
	private int fileDate;
	/**
	 * fileSizeHigh and fileSize are separate signed ints. When joining them into a long, mask the
	 * low int with 0xFFFFFFFFL, or a low value such as -1 overwrites the high half.
	 */
	private int fileSizeHigh;
	private int fileSize;
	private int qfaChunkNum;
	private int qfaChunkOffset;
	private String serialNum;
	private int recordPos;
	/**
	 * Starts at 1, not 0, so a new instance has encoding 1 until setEncoding is called.
	 */
	private int encoding = 1;
	
	private Object additionalData;

        /**
         * @return Returns the name.
         */
        public String getName() {
            return name;
        }
        /**
         * @param name The name to set.
         */
        public void setName(String name) {
            this.name = name;
        }
        
        /**
         * @return Returns the path.
         */
        public String getPath() {
            return path;
        }
        /**
         * @param path The path to set.
         */
        public void setPath(String path) {
            this.path = path;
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
         * @return Returns the qfaChunkNum.
         */
        public int getQfaChunkNum() {
            return qfaChunkNum;
        }
        /**
         * @param qfaChunkNum The qfaChunkNum to set.
         */
        public void setQfaChunkNum(int qfaChunkNum) {
            this.qfaChunkNum = qfaChunkNum;
        }
        /**
         * @return Returns the qfaChunkOffset.
         */
        public int getQfaChunkOffset() {
            return qfaChunkOffset;
        }
        /**
         * @param qfaChunkOffset The qfaChunkOffset to set.
         */
        public void setQfaChunkOffset(int qfaChunkOffset) {
            this.qfaChunkOffset = qfaChunkOffset;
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
         * @return Returns the sessionStatus.
         */
        public int getSessionStatus() {
            return sessionStatus;
        }
        /**
         * @param sessionStatus The sessionStatus to set.
         */
        public void setSessionStatus(int sessionStatus) {
            this.sessionStatus = sessionStatus;
        }
        /**
         * @return Returns the sessionType.
         */
        public int getSessionType() {
            return sessionType;
        }
        /**
         * @param sessionType The sessionType to set.
         */
        public void setSessionType(int sessionType) {
            this.sessionType = sessionType;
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
         * @return Returns the serialNum.
         */
        public String getSerialNum() {
            return serialNum;
        }
        /**
         * @param serialNum The serialNum to set.
         */
        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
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
         * @return Returns the additionalData.
         */
        public Object getAdditionalData() {
            return additionalData;
        }
        /**
         * @param additionalData The additionalData to set.
         */
        public void setAdditionalData(Object additionalData) {
            this.additionalData = additionalData;
        }

        /**
         * Builds the copy with the constructor instead of super.clone(). That means no
         * CloneNotSupportedException even though the class is not Cloneable. A subclass instance
         * is also copied as a plain TapeDataEx. Any new field must be copied here, or the copy
         * gets its default value.
         */
        @Override
        public Object clone()
    {
        TapeDataEx res;
        
        res=new TapeDataEx();
        
        // name and serialNum become new String objects, so == between original and copy is false
        // for them. Contents match, and null stays null.
        res.name=name==null?null:new String(name);
        // path and nodeName share the original String references. Strings are immutable, so this
        // does not couple the two objects.
        res.path=path;
        res.nodeName=nodeName;
        res.dataType=dataType;
        res.sessionType=sessionType;
        res.sessionStatus=sessionStatus;
        res.sessionID=sessionID;
        res.pathID=pathID;
        res.longNameID=longNameID;
        res.shortNameID=shortNameID;
        res.fileDate=fileDate;
        res.fileSizeHigh=fileSizeHigh;
        res.fileSize=fileSize;
        res.qfaChunkNum=qfaChunkNum;
        res.qfaChunkOffset=qfaChunkOffset;
        res.serialNum=serialNum==null?null:new String(serialNum);
        res.recordPos=recordPos;
        // Copied explicitly; otherwise the copy would get the constructor default of 1.
        res.encoding=encoding;
        // additionalData is shared, not copied, so mutating that object through the copy also
        // changes what the original sees.
        res.additionalData=additionalData;
        
        return res;
    }

        /**
         * @return Returns the nodeName.
         */
        public String getNodeName() {
            return nodeName;
        }
        /**
         * @param nodeName The nodeName to set.
         */
        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }
		/**
		 * @return Returns the encoding.
		 */
		public int getEncoding() {
			return encoding;
		}
		/**
		 * @param encoding The encoding to set.
		 */
		public void setEncoding(int encoding) {
			this.encoding = encoding;
		}

}
