/*
 * Acts as the entry point for global backup options. It registers thirteen option handlers on
 * itself, then passes the job element and options to the base CLIHandler execute.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;

public class GlobalOptionsHandler extends CLIHandler {

	@Override
	public ProcessForward execute(JSObject jsElement, Object vo) throws Exception {
		// Handlers are registered in this sequence, and several of them write the same job object
		// and the same open-file or report settings.
		this.addHandler(GlobalVerificationHandler.class);
		this.addHandler(GlobalARCDBHandler.class);
		this.addHandler(GlobalSessionHandler.class);
		this.addHandler(GlobalMultiplexingHandler.class);
		this.addHandler(GlobalPrePostHandler.class);
		this.addHandler(GlobalExitCodeHandler.class);
		this.addHandler(GlobalRetrySharingHandler.class);
		this.addHandler(GlobalMiscellaneousHandler.class);
		this.addHandler(GlobalAdvancedHandler.class);
		this.addHandler(GlobalLogHandler.class);
		this.addHandler(GlobalVirusHandler.class);
		this.addHandler(GlobalVSSHandler.class);
		this.addHandler(GlobalLegacyHandler.class);
		return super.execute(jsElement, vo);
	}

}
