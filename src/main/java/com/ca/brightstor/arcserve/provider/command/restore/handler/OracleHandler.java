/*
 * Builds an Oracle database restore node for either a Windows or a UNIX host. execute first
 * validates the source file paths and instance name. It then resolves the host type from the
 * destination, falling back to the ARCserve OS, and forces UNIX for an original-location restore
 * whose first source node is UNIX. It then hands off to handleWin or handleUnix. handleWin also
 * rewrites the path of each WinOracleTape on the job's source nodes and adds one tape item per
 * database file. A host type that is neither "nt" nor "unix" leaves the job unchanged.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Destination;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Oracle;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.RestoreOptions;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeOS;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeType;
import com.ca.brightstor.arcserve.util.jobscript.constants.UnixOracleRestoreOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTape;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTapeNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.TapeItem;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixOracleRestoreNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinOracleRestoreNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinOracleTape;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class OracleHandler extends CLIHandler {

    private static Logger logger = Logger.getLogger(OracleHandler.class);


    public ProcessForward execute(JSObject jsElement, Object vo) {
        ProcessForward forward = new ProcessForward();
        forward.setAction(1);

	    RestoreJob job = (RestoreJob) jsElement;
		Destination dest = (Destination)vo;
		Oracle oracle = dest.getOracle();

		// Validation runs before the host type is resolved, so bad input fails whatever the
		// platform.
		validateInput( dest, job, oracle );

		String hostType = dest.getHostType();

        if ( hostType == null ) {
            hostType = getHandlerContext().getARCserveOS();
            if( "win".equals(hostType)) hostType= "nt";
        }

		//the destination is original location,
		//need to check the SourceNode[0].NodeOS as well.
		if ( dest.isOrglocation()  && job.sizeSourceNodes()>0 &&
			NodeOS.UNIX.compareTo(job.getSourceNode(0).getNodeOS()) == 0 ) {
			// This override wins even over an "nt" host type given on the destination, and only
			// source node 0 is consulted.
			hostType = "unix";
		}

        if ("nt".equalsIgnoreCase(hostType)) {
            handleWin( dest, job, oracle );

		} else if ("unix".equalsIgnoreCase(hostType)) {
            handleUnix( dest, job, oracle );
        }

        return forward;
    }


	/**
	 * Only runs when restore options with a source are present. Each source path must contain a
	 * backslash and must not end with one: "ORCL\SYSTEM" passes, while "ORCL" and "ORCL\" fail.
	 * The first bad path stops the loop and throws.
	 */
	private void validateInput( Destination dest, RestoreJob job, Oracle oracle){
		RestoreOptions restoreOptions = dest.getRestoreOptions();
		if ( restoreOptions != null && restoreOptions.getSource() != null ) {
			List sourceFileList = restoreOptions.getSource().getFileList();
	        // A null file list returns here, which also skips the instance-name check below.
	        if( sourceFileList == null ){
	            return;
	        }

	        // An empty string means no bad path was found; any message text marks a failure.
	        String error = "";
	        for(int i=0; i<sourceFileList.size(); i++){
	            String path = (String)sourceFileList.get(i);
	            if ( path.indexOf("\\") == -1 ||
	                 path.endsWith("\\") ) {
	                error = getHandlerContext().getRestoreMessages().INVALID_ORACLE_PATH;
	                break;
	            }
	        }

	        if (error.length() > 0) {
	            throw new ProcessException(error);
	        }

			validateOrglocationAndInstanceName(dest);
		}
	}

    private void handleWin(Destination dest, RestoreJob job, Oracle oracle) {
        if(oracle != null) {
            WinOracleRestoreNode node = job.createWinOracleRestoreNode();
            Integer unicodeSupport = new Integer( 1 );
            node.setNodeType(NodeType.DB_RESTORE);
            node.setNodeOS(NodeOS.WINDOWS);

            node.setDatabaseUser( dest.getDbusername() );
            node.setDatabasePassword( dest.getDbpassword() );

            // Any non-null value is rejected for a Windows host, including an explicit false.
            if (oracle.getMultistream() != null) {
                logger.debug(getHandlerContext().getRestoreMessages().ILLEAGAL_ORA_MULTISTREAM);
                throw new ProcessException(getHandlerContext().getRestoreMessages().ILLEAGAL_ORA_MULTISTREAM);
            }

            if (oracle.getRecover() != null) {
                logger.debug(getHandlerContext().getRestoreMessages().ILLEAGAL_ORA_RECOVER);
                throw new ProcessException(getHandlerContext().getRestoreMessages().ILLEAGAL_ORA_RECOVER);
            }

			// Each source node overwrites the unicode flag, so the last node visited sets the
			// value used for the node and the disk name. With no source nodes the flag stays 1.
			Iterator srcNodes = job.listSourceNodes().iterator();
			while( srcNodes.hasNext() ) {
				RestoreTapeNode tapeNode = (RestoreTapeNode)srcNodes.next();
				unicodeSupport = tapeNode.getUnicodeSupport();
                node.setUnicodeSupport( unicodeSupport );
				List tapes = tapeNode.listTapes();

				if ( tapes != null && tapes.size()>0 ) {
					for( int i=0; i<tapes.size(); i++ ) {
						RestoreTape tape = (RestoreTape)tapes.get(i);
						if ( tape instanceof WinOracleTape ) {
							WinOracleTape oraTape = (WinOracleTape)tape;
							String path = oraTape.getPath();

							// For a UNC path such as \\host\ORCL\data, the backslash after "host"
							// is found from index 2. The rest, ORCL\data, is cut at its first
							// backslash, leaving "ORCL".
							if ( path.startsWith("\\\\")){
								int index = path.indexOf("\\",2);
								if ( index != -1 ){
									String tmpPath = path.substring(index+1);
									path = tmpPath.substring(0, tmpPath.indexOf("\\"));
								}
							} else if ( path.indexOf("\\") != -1 ){
								path = path.substring(0,path.indexOf("\\") );
							}

							oraTape.setPath(Util.get1252String(path, unicodeSupport ));

							// Each database file becomes a tape item under the database name,
							// joined by two backslash characters; name PROD and file SYSTEM01 give
							// PROD\\SYSTEM01. This repeats for every WinOracleTape on every source
							// node.
							Iterator dbfiles = oracle.getDbfiles().iterator();
							while (dbfiles.hasNext()) {
								String filepath = (String)dbfiles.next();
								filepath = oracle.getDbname() +"\\\\"+ filepath;
								TapeItem oraTapeItem = oraTape.createTapeItem();
								oraTapeItem.setFileOrDir(filepath);
							}
						}
					}
				}
			}
			// The disk name is set after the loop, so it uses the unicode flag taken from the last
			// source node.
			node.setDiskName(Util.get1252String(oracle.getDbname(), unicodeSupport));
        }
    }

	/**
	 * UNIX nodes always use unicode flag 0. Each Boolean option is tri-state: null leaves it
	 * unset, and true or false switches it ON or OFF.
	 */
	private void handleUnix(Destination dest, RestoreJob job, Oracle oracle){
		if( oracle != null ) {
            UnixOracleRestoreNode node = job.createUnixOracleRestoreNode();
			Integer unicodeSupport = new Integer( 0 );
			node.setUnicodeSupport( unicodeSupport );
            node.setNodeType(NodeType.DB_RESTORE);
            node.setNodeOS(NodeOS.UNIX);
            node.setDatabaseUser( dest.getDbusername() );
            node.setDatabasePassword( dest.getDbpassword() );

			// The database name is checked after the SID and so overrides it when both are given.
			if (oracle.getSid() != null) {
				node.setDiskName(
					Util.get1252String(oracle.getSid(), unicodeSupport));
			}

            if (oracle.getDbname() != null) {
                node.setDiskName(
					Util.get1252String(oracle.getDbname(), unicodeSupport));
            }

			if (oracle.getOverwritelog() != null) {
				if (oracle.getOverwritelog().booleanValue()) {
					node.setDatabaseOptionON(
						UnixOracleRestoreOption.OVERWRITE_LOG);
				} else {
					node.setDatabaseOptionOFF(
						UnixOracleRestoreOption.OVERWRITE_LOG);
				}
			}

			// Unlike on Windows, multistreaming, recover and control-file options are accepted
			// here.
			if (oracle.getMultistream() != null) {
				if (oracle.getMultistream().booleanValue()) {
					node.setDatabaseOptionON(
						UnixOracleRestoreOption.MULTI_STREAMING);
				} else {
					node.setDatabaseOptionOFF(
						UnixOracleRestoreOption.MULTI_STREAMING);
				}
			}

			if (oracle.getRecover() != null) {
				if (oracle.getRecover().booleanValue()) {
					node.setDatabaseOptionON(
						UnixOracleRestoreOption.RECOVER);
				} else {
					node.setDatabaseOptionOFF(
						UnixOracleRestoreOption.RECOVER);
				}
			}

			if (oracle.getControlfile() != null) {
				if (oracle.getControlfile().booleanValue()) {
					node.setDatabaseOptionON(
						UnixOracleRestoreOption.CONTROL_FILE);
				} else {
					node.setDatabaseOptionOFF(
						UnixOracleRestoreOption.CONTROL_FILE);
				}
			}
		}

	}

	/**
	 * Applies the same instance-name rule as the Oracle8 handler but reads the Oracle settings.
	 * The original location only warns about a non-blank name, while any other location throws on
	 * a null or blank one.
	 */
	private void validateOrglocationAndInstanceName(Destination dest){
		if( dest.getOracle() == null)
			return;
		String warning  = getHandlerContext().getRestoreMessages().WARNING_THE_INSTANCE_NAME_WILL_BE_OMITTED;
		String error    = getHandlerContext().getRestoreMessages().ERROR_THE_INSTANCE_NAME_SHOULD_BE_INPUTTED;

		if(dest.isOrglocation()){
			String instanceName = dest.getOracle().getDbname();
			if( instanceName != null && instanceName.trim().length() > 0)
				getHandlerContext().writeToClientConsole( warning );
		}else{
			String instanceName = dest.getOracle().getDbname();
			if( instanceName == null || instanceName.trim().length() == 0)
				throw new ProcessException( error );
		}
	}

}
