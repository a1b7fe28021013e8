/*
 * Adds a database restore node for the destination's Sybase instance to the restore job. The node
 * is a Windows or Unix type, chosen from the destination host type. First the instance name is
 * checked against the original-location flag. The node then gets the instance as its disk name,
 * unicode support 0 and the database credentials, falling back to the node's own user name and
 * password when none are given. The two process overloads do the same work for the two node types.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Destination;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Sybase;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixSybaseRestoreNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinSybaseRestoreNode;

import org.apache.log4j.Logger;

public class SybaseHandler extends CLIHandler
{
	private static Logger logger = Logger.getLogger(SybaseHandler.class);

	@Override
	public ProcessForward execute(JSObject jsElement, Object vo) {
		ProcessForward forward = new ProcessForward();
		Destination dest = (Destination)vo;
        RestoreJob job = (RestoreJob)jsElement;
		validateOrglocationAndInstanceName(dest);

		String hostType = dest.getHostType();

		// Without an explicit host type, the OS from the handler context is used, and "win" is
		// renamed "nt" so that it reaches the Windows branch.
		if (hostType == null)
		{
			hostType = getHandlerContext().getARCserveOS();
			if ("win".equals(hostType))
			{
				hostType = "nt";
			}
		}
		// Windows and both agent types use the Windows node; a type other than these and "unix"
		// adds no node and returns without error.
		if ("nt".equalsIgnoreCase(hostType) || "ntagent".equalsIgnoreCase(hostType) || "w95agent".equalsIgnoreCase(hostType))
		{
			WinSybaseRestoreNode node = job.createWinSybaseRestoreNode();
			node.setUnicodeSupport(new Integer("0"));
			this.process(dest, node);
		}
		else if ("unix".equalsIgnoreCase(hostType))
		{
			UnixSybaseRestoreNode node = job.createUnixSybaseRestoreNode();
			node.setUnicodeSupport(new Integer("0"));
			this.process(dest, node);
		}
		
		return forward;
	}

	private void process(Destination dest, UnixSybaseRestoreNode node)
	{
		Sybase sybase = dest.getSyb();

		// The instance name becomes the node's disk name.
		node.setDiskName(sybase.getInstance());
		
		// Without a database user, the node's own user name is reused; the password falls back the
		// same way, independently of the user.
		if (dest.getDbusername() != null)
		{
			node.setDatabaseUser(dest.getDbusername());
		}
		else
		{
			node.setDatabaseUser(node.getUserName());
		}

		if (dest.getDbpassword() != null)
		{
			node.setDatabasePassword(dest.getDbpassword());
		}
		else
		{
			node.setDatabasePassword(node.getUserPassword());
		}
	}

	private void process(Destination dest, WinSybaseRestoreNode node)
	{
		Sybase sybase = dest.getSyb();

		node.setDiskName(sybase.getInstance());
		
		if (dest.getDbusername() != null)
		{
			node.setDatabaseUser(dest.getDbusername());
		}
		else
		{
			node.setDatabaseUser(node.getUserName());
		}

		if (dest.getDbpassword() != null)
		{
			node.setDatabasePassword(dest.getDbpassword());
		}
		else
		{
			node.setDatabasePassword(node.getUserPassword());
		}
	}
	private void validateOrglocationAndInstanceName(Destination dest)
	{
		// A destination without Sybase options has nothing to validate.
		if (dest.getSyb() == null) {
			return;
		}
		
		String warning = getHandlerContext().getRestoreMessages().WARNING_THE_INSTANCE_NAME_WILL_BE_OMITTED;
		String error = getHandlerContext().getRestoreMessages().ERROR_THE_INSTANCE_NAME_SHOULD_BE_INPUTTED;	
						
		// At the original location the instance name is ignored, so a non-blank name only triggers
		// a warning; any other destination needs a non-blank name, and "  " throws.
		if (dest.isOrglocation())
		{
			String instanceName = ((Destination)dest).getSyb().getInstance();			
			if (instanceName != null && instanceName.trim().length() > 0)
			{
				getHandlerContext().writeToClientConsole(warning);
			}
		}
		else
		{
			String instanceName = ((Destination)dest).getSyb().getInstance();
			if (instanceName == null || instanceName.trim().length() == 0)
			{
				throw new ProcessException(error);
			}
		}
	}	
}
