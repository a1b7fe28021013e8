/*
 * Describes where one backed-up item is restored from. It records tape identity, backup time,
 * session numbering, chunk position, node type and OS, data type, option flags, paths, session
 * type, stream number and encoding. An instance is either filled through setters or built from a
 * DataRow. getSessionNumber combines the current and old session numbers, so read the session
 * number through it rather than through either field alone.
 */
package com.ca.brightstor.arcserve.provider.db.data;

import com.ca.BrightStor.DataModel.DataRow;

public class RestoreInfo {
	
    /**
     * These are single-bit values (1, 2, 4, 8), so they combine with OR without overlap. For
     * example, _FILEENTRY | _RESOLVED gives 10. TapeItemOptions starts at 0, so no bit is set
     * until a value is stored.
     */
    public final static int _TRAVERSEDIR		= 0x01;
    public final static int _FILEENTRY		= 0x02;
    public final static int _SKIPSETPATH	= 0x04;
    public final static int _RESOLVED		= 0x08;
	private String  TapeName;			
	private int		TapeID;				
	private int		TapeSequence;
	private long	BackupTime;				// Backup Time  
	private String  MediaPoolName;	
	private String	SerialNumber;			
	private int	    SessionNumber_old;		// old Session number
	private long		SessionNumber;
	private long		SubSessionNumber;
	private int		SessionEndTime;		
	private int		ChunkNumber;			
	private int		ChunkOffset;			
	private int		NodeType;				
	private int		NodeOS;				
	private int		DataType;		
	private int		TapeItemOptions = 0;
	private String  FullPath;
	private String  FullSessionPath;
	private int		SessionType;
	    
	private long 	StreamNumber;
	/**
	 * encoding starts at 1 and keeps that value unless it is set or read from a full row. Unlike
	 * the other fields, it is protected.
	 */
	protected int 	encoding 		= 1;
	
	public RestoreInfo() 
	{
				super();		
	}
	
	
	public RestoreInfo(DataRow datarow) 
	{
		// datarow must not be null, because getItemCount is called on it directly. A row with any
		// other item count leaves every field at its default, including encoding 1 and
		// TapeItemOptions 0.
		super();
		
		// only a complete row of 21 columns is read
		if(datarow.getItemCount()==21)
		{		
			this.TapeName=(String)datarow.getItem("TapeName");
			// Each column is cast to a specific wrapper type and then unboxed. A column holding
			// another type throws ClassCastException, and a null in a numeric column throws
			// NullPointerException, so the constructor fails.
			this.TapeID=((Integer)datarow.getItem("TapeID")).intValue();
			this.TapeSequence=((Integer)datarow.getItem("TapeSequence")).intValue();
			// BackupTime is read as an Integer and widened to long. SessionNumber,
			// SubSessionNumber and StreamNumber are read as Long, so the row must supply exactly
			// those types.
			this.BackupTime=((Integer)datarow.getItem("BackupTime")).longValue();
			this.MediaPoolName=(String)datarow.getItem("MediaPoolName");
			this.SerialNumber=(String)datarow.getItem("SerialNumber");						
			this.SessionNumber_old=((Integer)datarow.getItem("SessionNumber_old")).intValue();
			this.SessionNumber=((Long)datarow.getItem("SessionNumber")).longValue();
			this.SubSessionNumber=((Long)datarow.getItem("SubSessionNumber")).longValue();
			this.SessionEndTime=((Integer)datarow.getItem("SessionEndTime")).intValue();
			this.ChunkNumber=((Integer)datarow.getItem("ChunkNumber")).intValue();
			this.ChunkOffset=((Integer)datarow.getItem("ChunkOffset")).intValue();
			this.NodeType=((Integer)datarow.getItem("NodeType")).intValue();
			this.NodeOS=((Integer)datarow.getItem("NodeOS")).intValue();
			this.DataType=((Integer)datarow.getItem("DataType")).intValue();
			this.TapeItemOptions=((Integer)datarow.getItem("TapeItemOptions")).intValue();
			this.FullPath=(String)datarow.getItem("FullPath");
			this.FullSessionPath=(String)datarow.getItem("FullSessionPath");
			this.SessionType=((Integer)datarow.getItem("SessionType")).intValue();
			this.StreamNumber=((Long)datarow.getItem("StreamNumber")).longValue();
			// The column key is "Encoding" with a capital E, which differs from the field name.
			this.encoding=((Integer)datarow.getItem("Encoding")).intValue();			
		}
		
	}
	
	public long getBackupTime() {
		return BackupTime;
	}
	public void setBackupTime(long backupTime) {
		BackupTime = backupTime;
	}
	public int getChunkNumber() {
		return ChunkNumber;
	}
	public void setChunkNumber(int chunkNumber) {
		ChunkNumber = chunkNumber;
	}
	public int getChunkOffset() {
		return ChunkOffset;
	}
	public void setChunkOffset(int chunkOffset) {
		ChunkOffset = chunkOffset;
	}
	public int getDataType() {
		return DataType;
	}
	public void setDataType(int dataType) {
		DataType = dataType;
	}
	public String getMediaPoolName() {
		return MediaPoolName;
	}
	public void setMediaPoolName(String mediaPoolName) {
		MediaPoolName = mediaPoolName;
	}
	public int getNodeOS() {
		return NodeOS;
	}
	public void setNodeOS(int nodeOS) {
		NodeOS = nodeOS;
	}
	public int getNodeType() {
		return NodeType;
	}
	public void setNodeType(int nodeType) {
		NodeType = nodeType;
	}
	public String getSerialNumber() {
		return SerialNumber;
	}
	public void setSerialNumber(String serialNumber) {
		SerialNumber = serialNumber;
	}
	public int getSessionEndTime() {
		return SessionEndTime;
	}
	public void setSessionEndTime(int sessionEndTime) {
		SessionEndTime = sessionEndTime;
	}
	public int getSessionNumber_old() {
		return SessionNumber_old;
	}

	public void setSessionNumber_old(int sessionNumber_old) {
		SessionNumber_old = sessionNumber_old;
	}
	
	public void setSessionNumber(long sessionNumber) {
		SessionNumber = sessionNumber;
	}
	
	public long getSessionNumber(){
		// A SessionNumber of 0 counts as unset. With SessionNumber 0 and SessionNumber_old 7 this
		// returns 7; with SessionNumber 12 it returns 12 whatever the old value is. So
		// setSessionNumber(0) makes the old number visible again.
		return ( (SessionNumber==0) ? getSessionNumber_old() : SessionNumber);
	}
	public int getTapeID() {
		return TapeID;
	}
	public void setTapeID(int tapeID) {
		TapeID = tapeID;
	}
	public int getTapeItemOptions() {
		return TapeItemOptions;
	}
	public void setTapeItemOptions(int tapeItemOptions) {
		TapeItemOptions = tapeItemOptions;
	}
	public String getTapeName() {
		return TapeName;
	}
	public void setTapeName(String tapeName) {
		TapeName = tapeName;
	}
	public int getTapeSequence() {
		return TapeSequence;
	}
	public void setTapeSequence(int tapeSequence) {
		TapeSequence = tapeSequence;
	}
	public String getFullPath() {
		return FullPath;
	}
	public void setFullPath(String fullPath) {
		FullPath = fullPath;
	}
	
	public int getEncoding() {
		return encoding;
	}
	public void setEncoding(int encoding) {
		this.encoding = encoding;
	}


	public String getFullSessionPath() 
	{
		return this.FullSessionPath;
	}


	public void setFullSessionPath(String fullSessionPath) 
	{
		this.FullSessionPath=fullSessionPath;
	}


	public long getSubSessionNumber() 
	{
		return this.SubSessionNumber;
	}


	public void setSubSessionNumber(long subSessionNumber)
	{
		this.SubSessionNumber=subSessionNumber;
	}


	public int getSessionType() {
		return this.SessionType;
	}


	public void setSessionType(int sessionType) {
		this.SessionType=sessionType;
	}
	
	public void setStreamNumber(long number) {
		this.StreamNumber=number;
	}
	
	public long getStreamNumber(){
		return this.StreamNumber;
	}
}
