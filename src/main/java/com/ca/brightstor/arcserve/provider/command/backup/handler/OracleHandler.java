/*
 * Turns one parsed database backup request into job-script objects on a node by building a
 * database disk with one disk item per tablespace. Unix nodes get each tablespace as a path under
 * "/" with its listed data files, plus the offline, purge-log and time-finder switches. Windows NT
 * nodes get tablespaces marked as database items, with data files left out and a console warning
 * written instead. Unicode support is fixed at 0 for the disk and every item, and execute always
 * returns null.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIOracle;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.OracleTableSpace;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.util.jobscript.constants.DatabaseProperty;
import com.ca.brightstor.arcserve.util.jobscript.constants.DiskItemOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.HostServerOS;
import com.ca.brightstor.arcserve.util.jobscript.constants.UnixOracleBackupOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.Node;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixOracleDisk;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixOracleDiskItem;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinNTNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinOracleDisk;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinOracleDiskItem;

import java.util.Iterator;
import java.util.List;

public class OracleHandler
	extends CLIHandler
{

	public OracleHandler()
	{
	}

	/**
	 * jsElement must be a Node and vo a CLIOracle; a node that is neither UnixNode nor WinNTNode
	 * gets no disk at all and the call still returns null.
	 */
	public ProcessForward execute(JSObject jsElement, Object vo)
	{
		Node nodeElement = (Node)jsElement;
		CLIOracle oracle = (CLIOracle)vo;
		if(nodeElement instanceof UnixNode)
		{
			UnixNode unode = (UnixNode)nodeElement;
			UnixOracleDisk disk = unode.createOracleDisk();
			// One value is shared by the disk, each item and every string conversion, so they all
			// use the same encoding mode.
			Integer unicodeSupport = new Integer(0);
			disk.setUnicodeSupport(unicodeSupport);
			disk.setDatabaseUser(oracle.getDbusername());
			disk.setDatabasePassword(oracle.getDbpassword());
			// Without a database name only the user and password reach the disk; tablespaces and
			// switches are skipped entirely.
			if(oracle.getDbname() != null)
			{
				disk.setDBInstanceName(oracle.getDbname());
				List tablespaces = oracle.getTablespaces();
				Iterator tablespaceIter = tablespaces.iterator();
				do
				{
					if(!tablespaceIter.hasNext())
						break;
					OracleTableSpace tablespace = (OracleTableSpace)tablespaceIter.next();
					UnixOracleDiskItem diskItem = disk.createDiskItem();
					diskItem.setUnicodeSupport(unicodeSupport);
					String path = Util.removeQuotation(tablespace.getName());
					// A tablespace named "USERS" has its quotation removed first and then becomes
					// the item path "/USERS"; each listed file is added to that item as given.
					diskItem.setPath(Util.get1252String((new StringBuilder()).append("/").append(path).toString(), unicodeSupport));
					List files = tablespace.getFiles();
					for(Iterator fileIter = files.iterator(); fileIter.hasNext();)
					{
						String file = (String)fileIter.next();
						diskItem.addFile(Util.get1252String(file, unicodeSupport));
					}

				} while(true);
				// Each switch is three-state: null leaves the disk's option untouched, true turns
				// it on and false turns it off.
				if(oracle.getOffline() != null)
					if(oracle.getOffline().booleanValue())
						disk.setOptionON(UnixOracleBackupOption.OFF_LINE);
					else
						disk.setOptionOFF(UnixOracleBackupOption.OFF_LINE);
				if(oracle.getPurgelog() != null)
					if(oracle.getPurgelog().booleanValue())
						disk.setOptionON(UnixOracleBackupOption.PURGE_LOG);
					else
						disk.setOptionOFF(UnixOracleBackupOption.PURGE_LOG);
				// Time finder depends on the builder's target platform: on UNIX it is applied like
				// the other switches, and on NT any given value, true or false, aborts the command
				// with a ProcessException.
				if(oracle.getTimefinder() != null)
					if(getHandlerContext().getJSBuilder().getTargetPlatform() == HostServerOS.UNIX)
					{
						if(oracle.getTimefinder() != null)
							if(oracle.getTimefinder().booleanValue())
								disk.setOptionON(UnixOracleBackupOption.TIME_FINDER);
							else
								disk.setOptionOFF(UnixOracleBackupOption.TIME_FINDER);
					} else
					if(getHandlerContext().getJSBuilder().getTargetPlatform() == HostServerOS.NT)
					{
						if(oracle.getTimefinder() != null)
							throw new ProcessException(getHandlerContext().getBackupMessages().ILLEGAL_ARGUMENT_ORACLE_TIMEFINDER_FOR_CABACKUP);
					} else
					if(getHandlerContext().getJSBuilder().getTargetPlatform() == HostServerOS.NETWARE);
			}
		} else
		if(nodeElement instanceof WinNTNode)
		{
			WinNTNode wnode = (WinNTNode)nodeElement;
			WinOracleDisk disk = wnode.createOracleDisk();
			// Every Windows database disk gets this property before its credentials are set.
			disk.setDatabasePropertyON(DatabaseProperty.NEED_SECURITY);
			Integer unicodeSupport = new Integer(0);
			disk.setUnicodeSupport(unicodeSupport);
			disk.setDatabaseUser(oracle.getDbusername());
			disk.setDatabasePassword(oracle.getDbpassword());
			try
			{
				if(oracle.getDbname() != null)
				{
					disk.setDBInstanceName(oracle.getDbname());
					List tablespaces = oracle.getTablespaces();
					Iterator tablespaceIter = tablespaces.iterator();
					do
					{
						if(!tablespaceIter.hasNext())
							break;
						OracleTableSpace tablespace = (OracleTableSpace)tablespaceIter.next();
						WinOracleDiskItem diskItem = disk.createDiskItem();
						diskItem.setUnicodeSupport(unicodeSupport);
						diskItem.setOptionON(DiskItemOption.DATABASE);
						String path = tablespace.getName();
						// Only double quotes are stripped here, by a regex replace, so a name
						// given as "USERS" in quotes becomes the path USERS with no leading slash.
						path = path.replaceAll("\"", "");
						diskItem.setPath(Util.get1252String(path, unicodeSupport));
						List files = tablespace.getFiles();
						// Files are never added to Windows items; one warning line is written for
						// each tablespace that lists any.
						if(files != null && files.size() > 0)
						{
							String warningMsg = getHandlerContext().getBackupMessages().WINDOWS_ORACLE_AGENT_DOESNT_SUPPORT_BACKUP_DATAFILES;
							getHandlerContext().writelnToClientConsole(warningMsg);
						}
					} while(true);
				}
			}
			catch(Exception e)
			{
				// Any exception raised while building the Windows items reaches the caller as a
				// ProcessException wrapping the cause.
				throw new ProcessException(e);
			}
		}
		return null;
	}
}
