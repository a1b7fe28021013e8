/*
 * Builds the database-restore part of a restore job script from a destination that carries RMAN
 * settings. execute flags the job and hands off to handle. handle rewrites each RMAN tape's path
 * and item paths into UNC form under the source node name. When RMAN settings exist, handle then
 * validates the destination and fills one new restore node from them. Three helpers map text
 * keywords for archived log selection, recovery type and restore method onto job script constants,
 * parsing dates through Util with the handler context. Bad combinations or unparseable dates end
 * the run with a ProcessException.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Destination;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.OracleRMAN;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.RestoreOptions;
import com.ca.brightstor.arcserve.util.jobscript.constants.ArchivedLogSelection;
import com.ca.brightstor.arcserve.util.jobscript.constants.FileSystem;
import com.ca.brightstor.arcserve.util.jobscript.constants.JobExtendedOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeOS;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeType;
import com.ca.brightstor.arcserve.util.jobscript.constants.OnConflictMethod;
import com.ca.brightstor.arcserve.util.jobscript.constants.OracleRMANRestoreOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.RMANRecoveryType;
import com.ca.brightstor.arcserve.util.jobscript.constants.RMANRestoreMethod;
import com.ca.brightstor.arcserve.util.jobscript.constants.TapeItemOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.OracleRMANRestoreNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.OracleRMANTape;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTape;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTapeNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.TapeItem;

import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class OracleRMANHandler extends  CLIHandler {
    private static Logger logger = Logger.getLogger(OracleRMANHandler.class);

    /**
     * Checks whether the description, after trimming, begins with the literal "RMANORA[JOB_ID:"
     * marker; a null description counts as not matching. The result decides parent-only alerting
     * in execute and relaxes the UNIX destination rule during validation.
     */
    private boolean isSubmittedFromRMANAgent(RestoreOptions options) {
    	String comments = options.getDescription();
    	if (comments == null) {
    		return false;
    	} else if (comments.trim()
    		.startsWith("RMANORA[JOB_ID:")) {
    		return true;
    	}else {
    		return false;
    	}
    }
    
	/**
	 * Casts jsElement to RestoreJob and vo to Destination, so callers must pass those types or a
	 * ClassCastException follows. The forward always carries action 1; any failure escapes as a
	 * ProcessException from handle or its helpers.
	 */
	public ProcessForward execute(JSObject jsElement, Object vo) {
		ProcessForward forward = new ProcessForward();
        forward.setAction(1);

        RestoreJob job = (RestoreJob) jsElement;
        Destination dest = (Destination) vo;
        OracleRMAN rman = dest.getOraclerman();

        job.setExtendedOptionON(JobExtendedOption.ORACLERMAN_MASTER_JOB);
        
        // Jobs that do not carry the agent marker are switched to alert the parent job only.
        if(!isSubmittedFromRMANAgent((RestoreOptions)getHandlerContext().getOptions())) {
        	job.setExtendedOptionON(JobExtendedOption.ALERT_PARENT_ONLY);
        }
        
        // Files already present at the target are replaced rather than skipped or renamed.
        job.setOnConflictMethod(OnConflictMethod.REPLACE);

        handle(dest, job, rman);
        return forward;
	}
	
	/**
	 * Works in two stages. First it normalises the paths of every RMAN tape on every source node.
	 * Then, only if RMAN settings are present, it validates the destination and creates and fills
	 * the single database restore node. The OS chosen here feeds both validation and the node.
	 */
	private void handle(Destination dest, RestoreJob job, OracleRMAN rman) {
        List srcs = job.listSourceNodes();
        Iterator srcIter = srcs.iterator();
        // This one value is passed to every get1252String call and is also stored on the restore
        // node, so path conversion and the node agree on the same mode.
        Integer unicodeSupport = new Integer(1);
        NodeOS nodeOS = NodeOS.UNKNOWN;

		// Only the exact, case-sensitive strings "unix" and "nt" fix the OS. Anything else, or
		// null, leaves UNKNOWN, so the loop below takes the OS from the first source node.
		if (dest.getHostType() != null) {
        	if (dest.getHostType().compareTo("unix") == 0) {
        		nodeOS = NodeOS.UNIX;
        	}
			if (dest.getHostType().compareTo("nt") == 0) {
				nodeOS = NodeOS.NT;
			}
        }

        while (srcIter.hasNext()) {
            RestoreTapeNode tapeNode = (RestoreTapeNode) srcIter.next();
            // Once the OS is known it is never changed, so with several source nodes the first one
            // decides.
            if (nodeOS == NodeOS.UNKNOWN) {
            	nodeOS = tapeNode.getNodeOS();
            }
            
            List tapes = tapeNode.listTapes();
            Iterator tapeIter = tapes.iterator();
            while(tapeIter.hasNext()) {
                RestoreTape tape = (RestoreTape)tapeIter.next();
                if(tape instanceof OracleRMANTape) {
                    OracleRMANTape rmanTape = (OracleRMANTape)tape;

                    // For a node named DBHOST this gives \\DBHOST, which is used as the root for
                    // relative paths.
                    String prefix = "\\\\" + tapeNode.getNodeName();

                    String rmanPath = rmanTape.getPath();
                    if(null != rmanPath) {
                        // Drops the last backslash segment to keep the parent folder. For example,
                        // C:\ora\bk\f1.bkp becomes C:\ora\bk, and because that lacks a leading
                        // double backslash it becomes \\DBHOST\C:\ora\bk. A path with no backslash
                        // is kept whole before prefixing.
                        int idx = rmanPath.lastIndexOf("\\");
                        if(-1 != idx)
                            rmanPath = rmanPath.substring(0, idx);
                        
                        String path = rmanPath;
                        if(!path.startsWith("\\\\")) {
                            path = prefix + "\\" + rmanPath;
                        }
                        rmanTape.setPath(Util.get1252String(path, unicodeSupport));
                    }
                    
                    List tapeItems = rmanTape.listTapeItems();
                    Iterator tapeItemIter = tapeItems.iterator();
                    while(tapeItemIter.hasNext()) {
                        TapeItem tapeItem = (TapeItem)tapeItemIter.next();
                        String fileOrDir = tapeItem.getFileOrDir();
                        // Every item gets directory traversal turned on, whatever its path is.
                        tapeItem.setOptionON(TapeItemOption.TRAVERSE_DIR);
                        // Items already in UNC form are only converted. Relative items get the
                        // node prefix. A null item becomes the node root itself, for example
                        // \\DBHOST.
                        if(null != fileOrDir) {
                            if(fileOrDir.startsWith("\\\\")) {
                                tapeItem.setFileOrDir(Util.get1252String(fileOrDir, unicodeSupport));
                            } else {
                                tapeItem.setFileOrDir(Util.get1252String(prefix + "\\" + fileOrDir, unicodeSupport));
                            }
                        } else {
                            tapeItem.setFileOrDir(Util.get1252String(prefix, unicodeSupport));
                        }
                    }
                }
            }
        }

        // Without RMAN settings only the tape paths above are rewritten: no restore node is
        // created and no file system is changed.
        if(null != rman) {
        	//check origLocation and instance name
    		validateOrglocationAndInstanceName(dest, nodeOS);


    		OracleRMANRestoreNode rmanNode = job.createOracleRMANRestoreNode();
            rmanNode.setUnicodeSupport(unicodeSupport);
            
            rmanNode.setNodeType(NodeType.DB_RESTORE);
            
            rmanNode.setNodeOS(nodeOS);
            rmanNode.setDatabaseUser(dest.getDbusername());
            rmanNode.setDatabasePassword(dest.getDbpassword());
            // On UNIX the same database credentials also fill the OS user fields of the node.
            if(nodeOS == NodeOS.UNIX) //below fields are for unix server.
            {            	
				rmanNode.setOracleUserName(dest.getDbusername());
				rmanNode.setOraclePwd(dest.getDbpassword());
            }				
			// Default method; handleRMANRestoreMethod runs later and overwrites it when a known
			// keyword is given.
			rmanNode.setRestoreMethod(RMANRestoreMethod.LAST_BACKUP);
            if(null != rman.getSid()) {
            }

            if(null != rman.getDbname()) {
				// The destination's database name is stored in the node's disk name field after
				// conversion.
				rmanNode.setDiskName(Util.get1252String(rman.getDbname(), unicodeSupport));
            }
            
            // Each boolean option follows the same rule: null leaves the node untouched, while
            // true or false sets the option explicitly on or off. The next three options work the
            // same way.
            if(null != rman.getUsermancat()) {
                if( rman.getUsermancat() ) 
                {
                    rmanNode.setDatabaseOptionON(OracleRMANRestoreOption.USE_RMAN_CATALOG);
					// Catalog name, user and password are copied only when the catalog is switched
					// on; each one is optional.
					if( null != rman.getRman_catdbname() )
					{
						rmanNode.setRManCatDBName(rman.getRman_catdbname());
					}
					if( null != rman.getRman_catuser() )
					{
						rmanNode.setRManCatUser(rman.getRman_catuser());
					}
					if( null != rman.getRman_catpassword() )
					{
						rmanNode.setRManCatPassword(rman.getRman_catpassword());
					}
                } else {
                    rmanNode.setDatabaseOptionOFF(OracleRMANRestoreOption.USE_RMAN_CATALOG);
                }
            }

            if(null != rman.getPutonline()) {
                if( rman.getPutonline() ) 
                {
                    rmanNode.setDatabaseOptionON(OracleRMANRestoreOption.PUT_ONLINE);
                } else {
                    rmanNode.setDatabaseOptionOFF(OracleRMANRestoreOption.PUT_ONLINE);
                }
            }
            
            if(null != rman.getOracle_controlfile()) {
                if( rman.getOracle_controlfile() ) 
                {
                    rmanNode.setDatabaseOptionON(OracleRMANRestoreOption.CONTROL_FILE);
                } else {
                    rmanNode.setDatabaseOptionOFF(OracleRMANRestoreOption.CONTROL_FILE);
                }
            }
            
            if(null != rman.getListbakset()) {
                if(rman.getListbakset()) 
                {
                    rmanNode.setDatabaseOptionON(OracleRMANRestoreOption.LIST_BACKUP_SET);
                } else {
                    rmanNode.setDatabaseOptionOFF(OracleRMANRestoreOption.LIST_BACKUP_SET);
                }
            }
            
            if(null != rman.getRman_script()) {
                rmanNode.setRManScript(rman.getRman_script());
            }
            
            if(null != rman.getRman_numofchannels()) {
                // new Integer(String) parses plain decimal, so non-numeric text throws
                // NumberFormatException out of execute. The block size and backup set number below
                // follow the same rule.
                Integer channels = new Integer(rman.getRman_numofchannels());
                rmanNode.setNumberOfChannels(channels);
            }
            
            if(null != rman.getRman_blocksize()) {
                Integer size = new Integer(rman.getRman_blocksize());
                rmanNode.setBlockSize(size);
            }
            if(null != rman.getRman_baksetnum()) {
                Integer num = new Integer(rman.getRman_baksetnum());
				rmanNode.setValBakSetNumber(num);
            }
            
            // The three helpers run after the plain fields are set. The restore method runs last,
            // so it can replace the LAST_BACKUP default set above.
            handleRMANArchLogSel(rman, rmanNode);
            handleRMANRecoveryType(rman, rmanNode);
            handleRMANRestoreMethod(rman,rmanNode);
            // Always use the ORACLE_RMAN file system for RMAN tapes.
			List sourceNodeList = job.listSourceNodes();
			// A second pass over all source nodes sets the file system on every RMAN tape. It is
			// reached only when RMAN settings exist.
			for(int i = 0; i < sourceNodeList.size(); i++)
			{
				RestoreTapeNode sourceNode = (RestoreTapeNode)sourceNodeList.get(i);
				List tapes = sourceNode.listTapes();
				for(int j = 0; j< tapes.size(); j++)
				{
					RestoreTape tape = (RestoreTape)tapes.get(j);
					if( tape instanceof OracleRMANTape )
					{
						OracleRMANTape rmanTape = (OracleRMANTape)tape;
						rmanTape.setFileSystem(FileSystem.ORACLE_RMAN);
					}
				}
			}
        }     
	}
	
    /**
     * Keywords match case-insensitively. A null or unknown keyword leaves the LAST_BACKUP method
     * already set on the node.
     */
    private void handleRMANRestoreMethod(OracleRMAN rman, OracleRMANRestoreNode node)
    {
    	if( rman.getRman_restoremethod() != null )
    	{
			if("rm_lastbackup".equalsIgnoreCase(rman.getRman_restoremethod()))
			{
				node.setRestoreMethod(RMANRestoreMethod.LAST_BACKUP);			
			}
			else if("rm_time".equalsIgnoreCase(rman.getRman_restoremethod()))
			{
				node.setRestoreMethod(RMANRestoreMethod.BACKUP_TIME);
				
				// A given time is parsed through the handler context. A missing time uses the
				// moment this line runs.
				if(null != rman.getRman_restoretime()) {
					try {
						Date time = Util.getDateOrTime(rman.getRman_restoretime(),getHandlerContext());
						node.setRestoreTime(time);
					} catch (ParseException e) {
						logger.error(e.getMessage(), e);
						throw new ProcessException(e.getMessage());
					}
				}
				else
				{
					Date time = new Date();
					node.setRestoreTime(time);
				}
			}
			else if("rm_tag".equalsIgnoreCase(rman.getRman_restoremethod()))
			{
				node.setRestoreMethod(RMANRestoreMethod.BACKUP_TAG);
				
				// The tag is optional: without it, the method is still BACKUP_TAG, but no tag is
				// stored.
				if(null != rman.getRman_baktag())
				{
					node.setRManBakTag(rman.getRman_baktag());
				}
			}
    	}
    }
    
    /**
     * Maps the recovery keyword case-insensitively. A null or unknown keyword leaves the node's
     * recovery type as this code found it.
     */
    private void handleRMANRecoveryType(OracleRMAN rman, OracleRMANRestoreNode node)
    {
    	if( rman.getRman_recoverytype() != null )
    	{
			if("rec_norec".equalsIgnoreCase(rman.getRman_recoverytype()))
			{
				node.setRecoveryType(RMANRecoveryType.NO_RECOVERY);
			}
			else if("rec_untilendoflogs".equalsIgnoreCase(rman.getRman_recoverytype()))
			{
				node.setRecoveryType(RMANRecoveryType.UNTIL_END_OF_LOGS);
			}
			else if("rec_untilscn".equalsIgnoreCase(rman.getRman_recoverytype()))
			{
				node.setRecoveryType(RMANRecoveryType.UNTIL_SCN);
				
				if(null != rman.getRman_recoveruntilscn()) {
					// Integer.decode accepts decimal, 0x hex and leading-zero octal: "0x1F" gives
					// 31 and "010" gives 8. Values outside int range throw NumberFormatException.
					Integer scn = Integer.decode(rman.getRman_recoveruntilscn());
					node.setRecUntilSCN(scn);
				}
			}
			else if("rec_untillogseq".equalsIgnoreCase(rman.getRman_recoverytype()))
			{
				node.setRecoveryType(RMANRecoveryType.UNTIL_LOG_SEQUENCE);

				if(null != rman.getRman_recoveruntilseq()) {
					Integer seq = Integer.decode(rman.getRman_recoveruntilseq());
					node.setRecUntilLogSeq(seq);
				}
				
				if(null != rman.getRman_recthread()) {
					// The thread is parsed as plain decimal, unlike the sequence above it, which
					// goes through decode.
					Integer thread = new Integer(rman.getRman_recthread());
					node.setRecThread(thread);
				}				
			}
			else if("rec_untiltime".equalsIgnoreCase(rman.getRman_recoverytype()))
			{
				node.setRecoveryType(RMANRecoveryType.UNTIL_TIME);
				
				if(null != rman.getRman_recoveruntiltime()) {
					Date time;
					try {
						time = Util.getDateOrTime(rman.getRman_recoveruntiltime(),getHandlerContext());
						node.setRecUntilTime(time);
					}
					catch(ParseException e)
					{
						// This path logs only the message, without the stack trace, before
						// rethrowing.
						logger.error(e.getMessage());
						throw new ProcessException(e.getMessage());
					}
					
				}
			}
    	}
    }
    
    /**
     * A null keyword sets NONE. An unknown non-null keyword leaves the selection unchanged. A
     * thread value is stored only for the time, SCN and log sequence choices; the all, pattern and
     * none choices print a console warning that it is ignored.
     */
    private void handleRMANArchLogSel(OracleRMAN rman, OracleRMANRestoreNode node)
    {		
        Integer threads;
    	if(null != rman.getRman_archlogsel())
		{
			if("al_all".equalsIgnoreCase(rman.getRman_archlogsel()))
			{
				node.setArchLogSel(ArchivedLogSelection.ALL);	
				if(null != rman.getRman_althread())
				{
					getHandlerContext().writelnToClientConsole(getHandlerContext().getRestoreMessages().WARNING_THE_VALUE_OF_RMANALTHREAD_WILL_BE_OMITTED);
				}
			}
			else if("al_pattern".equalsIgnoreCase(rman.getRman_archlogsel()))
			{
				node.setArchLogSel(ArchivedLogSelection.PATTERN_BASED);				
				if(null != rman.getRman_alpattern()) {
					node.setAlPattern(rman.getRman_alpattern());
				}
				if(null != rman.getRman_althread())
				{
					getHandlerContext().writelnToClientConsole(getHandlerContext().getRestoreMessages().WARNING_THE_VALUE_OF_RMANALTHREAD_WILL_BE_OMITTED);
				}					
			}
			else if("al_time".equalsIgnoreCase(rman.getRman_archlogsel()))
			{
				node.setArchLogSel(ArchivedLogSelection.TIME_BASED);
				
				if(null != rman.getRman_alfromtime()) {
					Date alfromtime;
					try {
						alfromtime = Util.getDateOrTime(rman.getRman_alfromtime(),getHandlerContext());
						node.setAlFromTime(alfromtime);
					} catch (ParseException e) {
						logger.error(e.getMessage(), e);
						throw new ProcessException(e.getMessage());
					}
				}
				else
				{
					// A missing from-time defaults to the epoch and a missing until-time to now.
					// With neither given, the range covers everything up to the current moment.
					Date curDate = new Date(0);
					node.setAlFromTime(curDate);
				}
				
				if(null != rman.getRman_aluntiltime()) {
					Date aluntiltime;
					try {
						aluntiltime = Util.getDateOrTime(rman.getRman_aluntiltime(),getHandlerContext());
						node.setAlUntilTime(aluntiltime);
					} catch (ParseException e) {
						logger.error(e.getMessage(), e);
						throw new ProcessException(e.getMessage());
					}
				}
				else
				{
					Date curDate = new Date();
					node.setAlUntilTime(curDate);
				}
				// The range must strictly increase, so equal times are rejected as well. For
				// example, from 10:00 until 10:00 throws.
				if(node.getAlUntilTime().getTime() <= node.getAlFromTime().getTime())
				{
					logger.error(getHandlerContext().getRestoreMessages().START_TIME_LARGE_THAN_END_TIEM);
					throw new ProcessException(getHandlerContext().getRestoreMessages().START_TIME_LARGE_THAN_END_TIEM);					
				}
				
				if(null != rman.getRman_althread())
				{
					threads = new Integer(rman.getRman_althread());
					node.setAlThread(threads);
				}					
			}
			else if("al_scn".equalsIgnoreCase(rman.getRman_archlogsel()))
			{
				Integer alfromscn;
				Integer aluntilscn;
				node.setArchLogSel(ArchivedLogSelection.SCN_BASED);		
				
				if(null != rman.getRman_alfromscn()) {
					// The from-SCN goes through Integer.decode, so hex and octal are accepted. The
					// until-SCN is parsed as plain decimal.
					alfromscn = Integer.decode(rman.getRman_alfromscn());	
					node.setAlFromSCN(alfromscn);
				}
				
				if(null != rman.getRman_aluntilscn()) {
					aluntilscn = new Integer(rman.getRman_aluntilscn());
					node.setAlUntilSCN(aluntilscn);
				}
				
				if( null != rman.getRman_althread() )
				{
					threads = new Integer(rman.getRman_althread());
					node.setAlThread(threads);
				}				
			}
			else if("al_logseq".equalsIgnoreCase(rman.getRman_archlogsel()))
			{
				Integer alfromlogseq;
				node.setArchLogSel(ArchivedLogSelection.LOG_SEQ_BASED);			
				if(null != rman.getRman_alfromlogseq()) {					
					// Both log sequence bounds are optional and are parsed as decimal; neither is
					// checked against the other.
					alfromlogseq = new Integer(rman.getRman_alfromlogseq());
					node.setAlFromLogSeq(alfromlogseq);
				}
				
				Integer aluntillogseq;			
				if(null != rman.getRman_aluntillogseq()) {
					aluntillogseq = new Integer(rman.getRman_aluntillogseq());
					node.setAlUntilLogSeq(aluntillogseq);
				}
				
				if(null != rman.getRman_althread())
				{
					threads = new Integer(rman.getRman_althread());
					node.setAlThread(threads);
				}				
			}
			else if("al_none".equalsIgnoreCase(rman.getRman_archlogsel()))
			{
				node.setArchLogSel(ArchivedLogSelection.NONE);				
				if(null != rman.getRman_althread())
				{
					getHandlerContext().writelnToClientConsole(getHandlerContext().getRestoreMessages().WARNING_THE_VALUE_OF_RMANALTHREAD_WILL_BE_OMITTED);
				}					
			}
		}
    	else
    	{
    		//by default, we need to set it into ARCH_LOG_SEL_NONE.
    		node.setArchLogSel(ArchivedLogSelection.NONE);
    	}
    }	
    
    /**
     * Enforces three rules. On the original location, a non-blank instance name only triggers a
     * warning. Elsewhere, a blank or missing name is an error. On UNIX, a non-original location is
     * refused unless the agent submitted the job.
     */
    private void validateOrglocationAndInstanceName(Destination dest,NodeOS nodeOS)
    {
    	if(dest.getOraclerman() == null)
    	{
    		return;
    	}
    	
    	String warning = getHandlerContext().getRestoreMessages().WARNING_THE_INSTANCE_NAME_WILL_BE_OMITTED;
		String error = getHandlerContext().getRestoreMessages().ERROR_THE_INSTANCE_NAME_SHOULD_BE_INPUTTED;
		
		// The warning is written without a newline, and the name is still kept on the node later.
		if(dest.isOrglocation())
		{
			String instanceName = dest.getOraclerman().getDbname();
			if(instanceName != null && instanceName.trim().length() > 0)
			{
				getHandlerContext().writeToClientConsole(warning);	
			}
		}
		else
		{			
			String instanceName = dest.getOraclerman().getDbname();
			// Whitespace-only names count as missing, so "   " is rejected just like null.
			if(instanceName == null || instanceName.trim().length() == 0)
			{
				throw new ProcessException(error);
			}
		}
		
		// Runs after the name checks, so a blank name elsewhere fails with the name error before
		// this rule is reached.
		if (dest.isOrglocation() == false && nodeOS == NodeOS.UNIX && 
				!isSubmittedFromRMANAgent((RestoreOptions)getHandlerContext().getOptions())){  			
			throw new ProcessException(getHandlerContext().getRestoreMessages().ORACLERMAN_RESTORE_ORIGINAL_LOCATION);
		}
    }
}
