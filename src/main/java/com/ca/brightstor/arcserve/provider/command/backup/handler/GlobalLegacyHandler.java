/*
 * Warns the user on the client console about two backup options that are accepted but not carried
 * into the job: a delimiter and a file system list. The job element is never touched, and a
 * forward is always returned.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;

public class GlobalLegacyHandler extends CLIHandler
{

	@Override
	public ProcessForward execute(JSObject jsElement, Object vo)
	{
		ProcessForward forward = new ProcessForward();
		forward.setAction(1);
		BackupOptions options = (BackupOptions) vo;
		// Each option only produces a console message when it was given. Nothing is thrown, so
		// processing continues.
		if (options.getDelim() != null)
		{
			String mess = getHandlerContext().getBackupMessages().GLOBALLEGACYHANDLER_DROPPED_DELIM;
			getHandlerContext().writeToClientConsole(mess);
		}
		if (options.getFilesystemlist() != null)
		{
			String mess = getHandlerContext().getBackupMessages().GLOBALLEGACYHANDLER_DROPPED_FILESYSTEMLIST;
			getHandlerContext().writeToClientConsole(mess);
		}
		return forward;
	}

}
