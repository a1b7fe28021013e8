package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

/**
 * Valueobject for name filtering patterns: what the pattern applies to (type:
 * file or dir) and the pattern itself (content, e.g. *.tmp).
 */
public class FilePattern {

	private String type;
	private String content;

	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
