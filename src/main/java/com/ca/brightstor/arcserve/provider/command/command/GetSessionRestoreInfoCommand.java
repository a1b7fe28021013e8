package com.ca.brightstor.arcserve.provider.command.command;

import com.ca.brightstor.arcserve.provider.common.ProviderUtil;

/**
 * Holds the parameters for GetSessionRestoreInfo. Defaults are session -1, tape 0, no media name,
 * empty host and path, and ignore case true.
 */
public class GetSessionRestoreInfoCommand {
	private int sessionId = -1;
	private String mediaName = null;
	private int tapeId = 0;
	private boolean isIgnoreCase = true;
	private String sourceHost = "";
	private String sourcePath = "";
	
	public GetSessionRestoreInfoCommand() {
		
	}
	
	/**
	 * Only MediaName, SourceHost and SourcePath go through appendQuotation; the numbers and the
	 * flag are appended bare. For example, TapeId=5,SessionID=-1,...,IsIgnoreCase=true, with no
	 * space after the commas. mediaName starts null until setMediaName is called.
	 */
	public String buildSQL() {
		StringBuffer buff = new StringBuffer();
		buff.append("execute \"GetSessionRestoreInfo\" ");
		buff.append("MediaName=");
		buff.append(ProviderUtil.appendQuotation(getMediaName()));
		buff.append(",TapeId=");
		buff.append(getTapeId());
		buff.append(",SessionID=");
		buff.append(getSessionId());
		buff.append(",SourceHost=");
		buff.append(ProviderUtil.appendQuotation(sourceHost));
		buff.append(",SourcePath=");
		buff.append(ProviderUtil.appendQuotation(sourcePath));
		buff.append(",IsIgnoreCase=");
		buff.append(isIgnoreCase);
		return buff.toString();
	}

	/**
	 * @return Returns the mediaName.
	 */
	public String getMediaName() {
		return mediaName;
	}
	/**
	 * @param mediaName The mediaName to set.
	 */
	public void setMediaName(String mediaName) {
		this.mediaName = mediaName;
	}
	/**
	 * @return Returns the sessionId.
	 */
	public int getSessionId() {
		return sessionId;
	}
	/**
	 * @param sessionId The sessionId to set.
	 */
	public void setSessionId(int sessionId) {
		this.sessionId = sessionId;
	}
	/**
	 * @return Returns the isIgnoreCase.
	 */
	public boolean isIgnoreCase() {
		return isIgnoreCase;
	}
	/**
	 * @param isIgnoreCase The isIgnoreCase to set.
	 */
	public void setIgnoreCase(boolean isIgnoreCase) {
		this.isIgnoreCase = isIgnoreCase;
	}
	/**
	 * @return Returns the sourceHost.
	 */
	public String getSourceHost() {
		return sourceHost;
	}
	/**
	 * @param sourceHost The sourceHost to set.
	 */
	public void setSourceHost(String sourceHost) {
		this.sourceHost = sourceHost;
	}
	/**
	 * @return Returns the sourcePath.
	 */
	public String getSourcePath() {
		return sourcePath;
	}
	/**
	 * @param sourcePath The sourcePath to set.
	 */
	public void setSourcePath(String sourcePath) {
		this.sourcePath = sourcePath;
	}

	/**
	 * @return Returns the tapeId.
	 */
	public int getTapeId() {
		return tapeId;
	}
	
	/**
	 * @param tapeId The tapeId to set.
	 */
	public void setTapeId(int tapeId) {
		this.tapeId = tapeId;
	}
}
