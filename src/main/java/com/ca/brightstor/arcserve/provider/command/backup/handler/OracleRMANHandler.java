/*
 * Fills in an RMAN backup disk on a node from a parsed request, turning the request's optional
 * string and Boolean fields into disk settings. The job is flagged as an RMAN master job first,
 * then a Unix or Windows RMAN disk is created, with Unicode support queried from the node itself.
 * When a database name is given, the method copies option switches and catalog and backup-piece
 * settings, checks channel and copy counts against the destination's multistream limit, and sets
 * the archived-log selection. It then adds one item per tablespace. Numeric fields arrive as text
 * and are parsed here, and execute always returns null.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIOracleRMAN;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.OracleRMANTableSpace;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.util.jobscript.constants.ArchivedLogSelection;
import com.ca.brightstor.arcserve.util.jobscript.constants.BackupJobExtendedOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.DiskItemOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.OracleRMANBackupOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.AbstractWinNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.Node;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.OracleRMANDisk;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.OracleRMANDiskItem;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixNode;

import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class OracleRMANHandler
	extends CLIHandler
{

	/**
	 * Used to record parse and time-range errors before they are rethrown.
	 */
	private static final Logger logger = Logger.getLogger(OracleRMANHandler.class);

	public OracleRMANHandler()
	{
	}

	public ProcessForward execute(JSObject jsElement, Object vo)
	{
		BackupJob job = (BackupJob)jsElement.getJob();
		// Applied before anything else, so the job carries this flag even when no database name
		// follows.
		job.setExtendedOptionON(BackupJobExtendedOption.ORACLERMAN_MASTER_JOB);
		Node nodeElement = (Node)jsElement;
		CLIOracleRMAN rman = (CLIOracleRMAN)vo;
		OracleRMANDisk disk;
		// Any node that is not a UnixNode is cast to AbstractWinNode; the Windows flag set below
		// is read again when tablespace paths are built.
		if(nodeElement instanceof UnixNode)
		{
			UnixNode unode = (UnixNode)nodeElement;
			disk = unode.createOracleRMANDisk();
		} else
		{
			AbstractWinNode wnode = (AbstractWinNode)nodeElement;
			disk = wnode.createOracleRMANDisk();
			disk.setWinRMAN(true);
		}
		// The node's own name, user and password with the path "/" decide the encoding mode; the
		// same value is then used for the disk, each item and every string conversion.
		Integer unicodeSupport = Util.GetUnicodeSupport(nodeElement.getNodeName(), nodeElement.getUserName(), nodeElement.getUserPassword(), "/", getHandlerContext());
		disk.setUnicodeSupport(unicodeSupport);
		disk.setDatabaseUser(rman.getDbusername());
		disk.setDatabasePassword(rman.getDbpassword());
		// Without a database name only the credentials are set; every option, the log selection
		// and the tablespaces are skipped.
		if(rman.getDbname() != null)
		{
			disk.setDBInstanceName(rman.getDbname());
			// Each Boolean switch is three-state: null leaves the option untouched, true turns it
			// on and false turns it off.
			if(rman.getPurgelog() != null)
				if(rman.getPurgelog().booleanValue())
					disk.setOptionON(OracleRMANBackupOption.PURGE_LOG);
				else
					disk.setOptionOFF(OracleRMANBackupOption.PURGE_LOG);
			if(rman.getOffline() != null)
				if(rman.getOffline().booleanValue())
					disk.setOptionON(OracleRMANBackupOption.OFF_LINE);
				else
					disk.setOptionOFF(OracleRMANBackupOption.OFF_LINE);
			if(rman.getUsermancat() != null)
				if(rman.getUsermancat().booleanValue())
					disk.setOptionON(OracleRMANBackupOption.USE_RMAN_CATALOG);
				else
					disk.setOptionOFF(OracleRMANBackupOption.USE_RMAN_CATALOG);
			// The incremental level and the cumulative switch are read only when incremental
			// backup is explicitly true; false turns incremental off and ignores both.
			if(rman.getBkincremental() != null)
				if(rman.getBkincremental().booleanValue())
				{
					disk.setOptionON(OracleRMANBackupOption.INCREMENTAL_BACKUP);
					if(rman.getRman_incrementallevel() != null)
					{
						// Numeric fields are parsed with new Integer(String), so non-numeric text
						// throws NumberFormatException, which is not caught in this method.
						Integer level = new Integer(rman.getRman_incrementallevel());
						disk.setIncrementalLevel(level);
					}
					if(rman.getCumulative() != null)
						if(rman.getCumulative().booleanValue())
							disk.setOptionON(OracleRMANBackupOption.CUMULATIVE);
						else
							disk.setOptionOFF(OracleRMANBackupOption.CUMULATIVE);
				} else
				{
					disk.setOptionOFF(OracleRMANBackupOption.INCREMENTAL_BACKUP);
				}
			if(rman.getBkrecoveryarea() != null)
				if(rman.getBkrecoveryarea().booleanValue())
					disk.setOptionON(OracleRMANBackupOption.BACKUP_RECOVERY_AREA);
				else
					disk.setOptionOFF(OracleRMANBackupOption.BACKUP_RECOVERY_AREA);
			if(rman.getRman_catdbname() != null)
				disk.setRManCatDBName(rman.getRman_catdbname());
			if(rman.getRman_catuser() != null)
				disk.setRManCatUser(rman.getRman_catuser());
			if(rman.getRman_catpassword() != null)
				disk.setRManCatPassword(rman.getRman_catpassword());
			if(rman.getRman_bakpieceprefix() != null)
				disk.setBakPiecePrefix(rman.getRman_bakpieceprefix());
			if(rman.getRman_bakpiecesuffix() != null)
				disk.setBakPieceSuffix(rman.getRman_bakpiecesuffix());
			// wait time is given in minutes and stored in seconds
			if(rman.getRman_waitfordrivetime() != null)
				disk.setWaitForDriveTime(new Integer(new Integer(rman.getRman_waitfordrivetime()).intValue() * 60));
			else
				disk.setWaitForDriveTime(new Integer(1200));
			if(rman.getRman_continueiflessdrive() != null)
				disk.setContinueEvenLessDevice(rman.getRman_continueiflessdrive());
			if(rman.getRman_baktag() != null)
				disk.setRManBakTag(rman.getRman_baktag());
			if(rman.getRman_script() != null)
				disk.setRManScript(rman.getRman_script());
			// Channels and copies default to 1 only for the stream check below; the disk itself
			// gets a count only when the request gives one.
			Integer numChannels = new Integer(1);
			if(rman.getRman_numberofchannels() != null)
			{
				numChannels = new Integer(rman.getRman_numberofchannels());
				disk.setNumberOfChannels(numChannels);
			}
			Integer numcopies = new Integer(1);
			if(rman.getRman_numcopies() != null)
			{
				numcopies = new Integer(rman.getRman_numcopies());
				disk.setNumCopies(numcopies);
			}
			if(rman.getRman_numberofchannels() != null || rman.getRman_numcopies() != null)
			{
				BackupOptions options = (BackupOptions)getHandlerContext().getOptions();
				Boolean isMultiStream = options.getDestinatoin().isMultistream();
				// For example, 2 channels times 3 copies is 6. With multistream on and no maximum
				// given, the maximum falls back to "4" and 6 > 4 prints a warning. With
				// multistream off, any product above 1 warns. These are warnings only, and the job
				// is still built.
				if(numcopies.intValue() * numChannels.intValue() > 1)
					if(isMultiStream != null && isMultiStream.booleanValue())
					{
						String maxStreams = options.getDestinatoin().getMultistreamMax();
						if(maxStreams == null || maxStreams.trim().length() <= 0)
							maxStreams = "4";
						Integer maxStreamsInt = new Integer(maxStreams);
						if(numcopies.intValue() * numChannels.intValue() > maxStreamsInt.intValue())
							getHandlerContext().writelnToClientConsole(getHandlerContext().getBackupMessages().WARNING_ORACLE_RMAN_BACKUP_WITH_MULTICHANNELS_WITH_MULTISTREAM);
					} else
					{
						getHandlerContext().writelnToClientConsole(getHandlerContext().getBackupMessages().WARNING_ORACLE_RMAN_BACKUP_WITH_MULTICHANNELS_WITHOUT_MULTISTREAM);
					}
			}
			if(rman.getRman_bakpiecesize() != null)
			{
				Integer size = new Integer(rman.getRman_bakpiecesize());
				disk.setBakPieceSize(size);
			}
			if(rman.getRman_readrate() != null)
			{
				Integer rate = new Integer(rman.getRman_readrate());
				disk.setReadRate(rate);
			}
			if(rman.getRman_numfilesperbakset() != null)
			{
				Integer num = new Integer(rman.getRman_numfilesperbakset());
				disk.setNumFilesPerBakSet(num);
			}
			if(rman.getRman_maxopenfile() != null)
			{
				Integer max = new Integer(rman.getRman_maxopenfile());
				disk.setMaxOpenFile(max);
			}
			if(rman.getRman_baksetsize() != null)
			{
				Integer size = new Integer(rman.getRman_baksetsize());
				disk.setBakSetSize(size);
			}
			if(rman.getRman_blocksize() != null)
			{
				Integer size = new Integer(rman.getRman_blocksize());
				disk.setBlockSize(size);
			}
			if(rman.getRman_archlogsel() != null)
			{
				String archlogsel = rman.getRman_archlogsel();
				// The selection keyword is compared case-insensitively; an unrecognised value
				// leaves the archived-log selection unset and no error is raised.
				if("al_all".equalsIgnoreCase(archlogsel))
					disk.setArchLogSel(ArchivedLogSelection.ALL);
				else
				if("al_pattern".equalsIgnoreCase(archlogsel))
				{
					disk.setArchLogSel(ArchivedLogSelection.PATTERN_BASED);
					if(rman.getRman_alpattern() != null)
						disk.setAlPattern(rman.getRman_alpattern());
				} else
				if("al_time".equalsIgnoreCase(archlogsel))
				{
					disk.setArchLogSel(ArchivedLogSelection.TIME_BASED);
					if(rman.getRman_alfromtime() != null)
						try
						{
							Date date = Util.getDateOrTime(rman.getRman_alfromtime(), getHandlerContext());
							disk.setAlFromTime(date);
						}
						catch(ParseException e)
						{
							logger.error(e);
							// A start time that cannot be parsed is logged and then aborts the
							// command with only the parser's message.
							throw new ProcessException(e.getMessage());
						}
					else
					{
						// With no start time the range starts at the epoch, time 0.
						Date curDate = new Date(0L);
						disk.setAlFromTime(curDate);
					}
					if(rman.getRman_aluntiltime() != null)
						try
						{
							Date date = Util.getDateOrTime(rman.getRman_aluntiltime(), getHandlerContext());
							disk.setAlUntilTime(date);
						}
						catch(ParseException e)
						{
							logger.error(e);
							throw new ProcessException(e.getMessage());
						}
					else
					{
						// With no end time the range ends at the moment this handler runs.
						Date curDate = new Date();
						disk.setAlUntilTime(curDate);
					}
					// The end must be strictly later than the start, so equal times are rejected
					// too; for example, from 10:00 until 09:00 aborts. Only the time-based
					// selection checks its bounds, and SCN and log-sequence ranges are passed on
					// unchecked.
					if(disk.getAlUntilTime().getTime() <= disk.getAlFromTime().getTime())
					{
						logger.error(getHandlerContext().getBackupMessages().START_TIME_LARGE_THAN_END_TIEM);
						throw new ProcessException(getHandlerContext().getBackupMessages().START_TIME_LARGE_THAN_END_TIEM);
					}
					if(rman.getRman_althread() != null)
					{
						Integer num = new Integer(rman.getRman_althread());
						disk.setAlThread(num);
					}
				} else
				if("al_scn".equalsIgnoreCase(archlogsel))
				{
					disk.setArchLogSel(ArchivedLogSelection.SCN_BASED);
					if(rman.getRman_alfromscn() != null)
					{
						// SCN bounds are parsed into Integer, so a value outside int range throws
						// NumberFormatException.
						Integer scn = new Integer(rman.getRman_alfromscn());
						disk.setAlFromSCN(scn);
					}
					if(rman.getRman_aluntilscn() != null)
					{
						Integer scn = new Integer(rman.getRman_aluntilscn());
						disk.setAlUntilSCN(scn);
					}
					if(rman.getRman_althread() != null)
					{
						Integer num = new Integer(rman.getRman_althread());
						disk.setAlThread(num);
					}
				} else
				if("al_logseq".equalsIgnoreCase(archlogsel))
				{
					disk.setArchLogSel(ArchivedLogSelection.LOG_SEQ_BASED);
					if(rman.getRman_alfromlogseq() != null)
					{
						Integer seq = new Integer(rman.getRman_alfromlogseq());
						disk.setAlFromLogSeq(seq);
					}
					if(rman.getRman_aluntillogseq() != null)
					{
						Integer seq = new Integer(rman.getRman_aluntillogseq());
						disk.setAlUntilLogSeq(seq);
					}
					if(rman.getRman_althread() != null)
					{
						Integer num = new Integer(rman.getRman_althread());
						disk.setAlThread(num);
					}
				}
			}
			// Tablespaces are added only after every disk option is set, one item per entry in
			// list order.
			List tablespaces = rman.getTablespaces();
			Iterator tablespaceIter = tablespaces.iterator();
			do
			{
				if(!tablespaceIter.hasNext())
					break;
				OracleRMANTableSpace tablespace = (OracleRMANTableSpace)tablespaceIter.next();
				OracleRMANDiskItem diskItem = disk.createDiskItem();
				diskItem.setUnicodeSupport(unicodeSupport);
				diskItem.setOptionON(DiskItemOption.TRAVERSE_DIR);
				// The quotation is removed from the name, and the result is used as the item path
				// without any leading slash.
				String path = Util.removeQuotation(tablespace.getName());
				diskItem.setPath(Util.get1252String(path, unicodeSupport));
				List files = tablespace.getFiles();
				// On a Windows RMAN disk, a tablespace that lists data files has its name-based
				// path replaced by "\\"; on either platform the files are then added to the item.
				if(disk.isWinRMAN() && files != null && files.size() > 0)
					diskItem.setPath("\\");
				for(Iterator fileIter = files.iterator(); fileIter.hasNext();)
				{
					String file = (String)fileIter.next();
					diskItem.addFile(Util.get1252String(file, unicodeSupport));
				}

			} while(true);
		}
		return null;
	}
}
