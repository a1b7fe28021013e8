/*
 * Captures a file search request and renders it as a GetFindFileInfo execute statement. The
 * request holds a host, directory and file name, a case flag, a subdirectory flag, and a time
 * window in seconds.
 */
package com.ca.brightstor.arcserve.provider.command.command;

import com.ca.brightstor.arcserve.provider.common.ProviderUtil;

public class GetFindFileInfoCommand {

	private String agentHostName;

	private String path;

	private String fileName;

	private boolean isIgnoreCase;

	private boolean isIncludeSubDir;

	private long endDateInSecs;

	private long beginDateInsecs;

	public GetFindFileInfoCommand(final String agentHostName,
			final String path, final String fileName,
			final boolean isIgnoreCase, final boolean isIncludeSubDir,
			final long endDateInSecs, final long beginDateInsecs) {
		super();
		this.agentHostName = agentHostName;
		this.path = path;
		this.fileName = fileName;
		this.isIgnoreCase = isIgnoreCase;
		this.isIncludeSubDir = isIncludeSubDir;
		this.endDateInSecs = endDateInSecs;
		this.beginDateInsecs = beginDateInsecs;
	}

	public String buildSQL() {
		final StringBuffer buff = new StringBuffer();

		buff.append("execute \"GetFindFileInfo\" ");

		buff.append("hostname=");

		buff.append(ProviderUtil.appendQuotation(this.agentHostName));

		buff.append(", path=");

		buff.append(ProviderUtil.appendQuotation(this.path));

		buff.append(", filename=");

		buff.append(ProviderUtil.appendQuotation(this.fileName));

		buff.append(", isignorecase=");

		// Flags are written as the bare words true and false, not quoted.
		if (this.isIgnoreCase) {
			buff.append("true");
		}
		else {
			buff.append("false");
		}

		buff.append(", isincludeSubDir=");

		if (this.isIncludeSubDir) {
			buff.append("true");
		}
		else {
			buff.append("false");
		}

		// endDateInSecs goes out under FinalDateInSecs and beginDateInsecs under StartDateInsecs.
		// The constructor takes the end value before the begin value, so swapped arguments
		// silently swap the window; both are appended as plain decimal numbers.
		buff.append(", FinalDateInSecs=");

		buff.append(this.endDateInSecs);

		buff.append(", StartDateInsecs=");

		buff.append(this.beginDateInsecs);

		return buff.toString();
	}
}
