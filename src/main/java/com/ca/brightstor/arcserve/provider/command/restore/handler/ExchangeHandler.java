/*
 * Builds the Exchange part of a restore job from a Destination value object, taking the
 * document-level or the database-level path according to the Exchange type string. The document
 * path creates a document restore node, sets options and credentials on the first tape of source
 * node 0, and cuts that tape's path down to one component. The database path creates a pull
 * restore node, then asks the XML database provider for the version history of the selected path,
 * keyed by session number and tape name. From that history it may replace the source node's tapes
 * with the chain of sessions the selected one depends on, and then sets the temp dir and options
 * on each tape, with some options only on the last. Instance-name validation runs before any of
 * this, and failures reach the caller as ProcessException.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.BrightStor.DataModel.DataRowCollection;
import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.IEnumerator;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.NLS;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.command.GetVersionHistoryExCommand;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Destination;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Exchange;
import com.ca.brightstor.arcserve.util.jobscript.constants.ExchangeDBPullRestoreOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.ExchangeDBRestoreOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.ExchangeDocRestoreOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.FileSystem;
import com.ca.brightstor.arcserve.util.jobscript.constants.HostServerOS;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeType;
import com.ca.brightstor.arcserve.util.jobscript.constants.TapeItemOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.ExchangeDBPullRestoreNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.ExchangeDBPullTape;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.ExchangeDBTape;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.ExchangeDocRestoreNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.ExchangeDocTape;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTape;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTapeNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.TapeItem;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.log4j.Logger;

public class ExchangeHandler extends CLIHandler {
	private Logger logger = Logger.getLogger( ExchangeHandler.class );

	@Override
	public ProcessForward execute( JSObject jsElement, Object vo ) {
		ProcessForward forward = new ProcessForward();
		RestoreJob job = (RestoreJob)jsElement;
		Destination dest = (Destination)vo;
		Exchange exchange = dest.getExchange();
		
		// validate the instance name and dest check box
		validateOrglocationAndInstanceName( dest, exchange );
		
		// Source node 0 is cast to RestoreTapeNode before the type is checked, so a different node
		// type fails even for an unknown Exchange type.
		RestoreTapeNode tapeNode = (RestoreTapeNode)job.getSourceNode( 0 );
		if ( exchange.getType().equalsIgnoreCase( "EXCHANGEDOC" ) ){
			processExDOC( job, dest, exchange, tapeNode );
		}else if ( exchange.getType().equalsIgnoreCase( "EXCHANGEDB" ) ){
			processExDB( job, dest, exchange, tapeNode );
		}else{
			logger.error( "Illeagal parameter: " + exchange.getType() );
			throw new ProcessException( NLS.format(getHandlerContext().getRestoreMessages().ILLEAGAL_PARAMETER, exchange.getType() ) );
		}
		
		return forward;
	}
	/**
	 * At the original location an instance name is not used, so a non-blank one only produces a
	 * console warning. Elsewhere a null or blank name is required input and throws; for example "
	 * " trims to length 0 and raises the error.
	 */
	private void validateOrglocationAndInstanceName( Destination dest, Exchange exchange ){
		String warning = getHandlerContext().getRestoreMessages().WARNING_THE_INSTANCE_NAME_WILL_BE_OMITTED;
		String error = getHandlerContext().getRestoreMessages().ERROR_THE_INSTANCE_NAME_SHOULD_BE_INPUTTED;
		
		if( dest.isOrglocation() ){
			String instanceName = exchange.getInstanceName();
			if( instanceName != null && instanceName.trim().length() > 0 ){
				getHandlerContext().writeToClientConsole( warning );
			}
		}else{
			String instanceName = exchange.getInstanceName();
			if( instanceName == null || instanceName.trim().length() == 0 ){
				throw new ProcessException( error );
			}
		}
	}
	/**
	 * Only tape 0 of the tape node is configured, and it must be an ExchangeDocTape. Any
	 * non-ProcessException failure, including a failed cast, becomes the generic
	 * ILLEAGAL_PARAMETER_EXCHDOC message, with the cause kept only in the log.
	 */
	private void processExDOC( RestoreJob job, Destination dest, Exchange exchange, RestoreTapeNode tapeNode ){
		logger.debug( "Exchange type [exchangedoc level]" );
		try{
			ExchangeDocRestoreNode node = job.createExchangeDocRestoreNode();
			node.setUserName( dest.getUserName() );
			node.setUserPassword( dest.getPassword() );
			node.setDiskName( "dbaexsis" );
			node.setUnicodeSupport(tapeNode.getUnicodeSupport());
			
			ExchangeDocTape tape = (ExchangeDocTape)tapeNode.getTape( 0 );
			tape.setFileSystem( FileSystem.EXSIS );
			tape.setDatabaseUser( dest.getDbusername() );
			tape.setDatabasePassword( dest.getDbpassword() );
			
			if( exchange.isExsis_createmailbox() ){
				tape.setOptionON( ExchangeDocRestoreOption.CREATE_MAIL_BOX );
			}
			if( exchange.isExsis_createuser() ){
				tape.setOptionON( ExchangeDocRestoreOption.CREATEUSER );
				// The default password is needed only when users are created, so it is left unset
				// otherwise.
				tape.setDefaultPassword( exchange.getPassword() );
			}
			if( exchange.isExsis_overwrite() ){
				tape.setOptionON( ExchangeDocRestoreOption.OVERWRITE );
			}
			if( exchange.isExsis_overwritemodified() ){
				tape.setOptionON( ExchangeDocRestoreOption.OVERWRITE_IF_MODIFIED );
			}
			if( exchange.isExsis_copyrestore() ){
				tape.setOptionON( ExchangeDocRestoreOption.RESTORE_AS_COPY );
			}
			if( exchange.isExsis_copyrestoremodified() ){
				tape.setOptionON( ExchangeDocRestoreOption.RESTORE_AS_COPY_IF_MODIFIED );
			}
			
			// Keeps only the first path component after an optional UNC host. For example
			// "\\HOST\Mail\Box" finds the backslash at index 6, leaves "Mail\Box", and is then cut
			// to "Mail". A local "Mail\Box" also becomes "Mail". "\\HOST" with no further
			// backslash is kept whole, and a null path is written back as null.
			String path = tape.getPath();
			if( path != null ){
				int index = -1;
				if( path.startsWith( "\\\\" ) ){
					//remove the remote machine name
					index = path.indexOf( "\\", 2 );
					if( index != -1 ){
						path = path.substring( index +1 );
						index = path.indexOf( "\\" );
						//remove the parent node
						if( index != -1 ){
							path = path.substring( 0, index ) ;
						}//end of if index != -1
					}//end of if index != -1
				}else{
					index = path.indexOf( "\\" );
					if( index != -1 ){
						path = path.substring( 0, index );
					}
				}
			}
			tape.setPath( path );
			// Set only after the tape is fully configured, so a failure above leaves the node type
			// unchanged.
			tapeNode.setNodeType( NodeType.XCHGSIS );
		} catch( ProcessException pe ){
			logger.error( pe );
			throw pe;
		} catch( Exception e ) {
			logger.error( "Error in exchange doc handler", e );
			throw new ProcessException( getHandlerContext().getRestoreMessages().ILLEAGAL_PARAMETER_EXCHDOC );
		}
	}
	/**
	 * The user domain is the tape node's host name. getDependentSession must run before the loop,
	 * because it may remove and recreate the node's tapes, and the loop then configures whatever
	 * tapes are left.
	 */
	private void processExDB( RestoreJob job, Destination dest, Exchange exchange, RestoreTapeNode tapeNode )
	{
		try
		{
			logger.debug( "Exchange type [exchangedb level]" );
			
			String hostName = tapeNode.getNodeName();
			job.setUserDomain( hostName );
			
			ExchangeDBPullRestoreNode dbNode = job.createExchangeDBPullRestoreNode();
			dbNode.setUserName( dest.getUserName() );
			dbNode.setUserPassword( dest.getPassword() );		
			dbNode.setUnicodeSupport(tapeNode.getUnicodeSupport());
			
			getDependentSession( job, dest, exchange, tapeNode );
			
			for( int i = 0; i < tapeNode.sizeTapes(); i ++ )
			{
				// The flag is true only for the highest index; with three tapes only i == 2 gets
				// the last-session options.
				processExDBTape( job, dest, exchange, tapeNode, hostName, tapeNode.getTape( i ), i==tapeNode.sizeTapes()-1 );
			}						
		}
		catch(ProcessException pe)
		{
			logger.error( pe );
			throw pe;
		}
		catch( Exception pe )
		{
			logger.error( "Fail to process exchange db parameters", pe );
			throw new ProcessException( getHandlerContext().getRestoreMessages().ILLEAGAL_PARAMETER_EXCHDB );
		}
	}
	
	private void processExDBTape(RestoreJob job, Destination dest, Exchange exchange, RestoreTapeNode tapeNode, 
			String hostName, RestoreTape tape, boolean isLastSession)
	{
        // A null or empty temp location falls back to "c:\temp". The tape is cast to
        // ExchangeDBPullTape here on both platform branches.
        if(exchange.getExdb_Temp_location_for_log()==null || exchange.getExdb_Temp_location_for_log().equals(""))
            ((ExchangeDBPullTape)tape).setTempDir("c:\\temp");
        else
        	((ExchangeDBPullTape)tape).setTempDir(exchange.getExdb_Temp_location_for_log());

        // On a UNIX target the same tape is handled through ExchangeDBTape and
        // ExchangeDBRestoreOption. Dismount, overwrite, create-RSG and apply-logs go on every
        // session, while mount, wait-for-commit and last-set go only on the last.
        if(getHandlerContext().getJSBuilder().getTargetPlatform() == HostServerOS.UNIX)//it's UNIX destination 
        {
	        ExchangeDBTape dbPushTape = (ExchangeDBTape)tape;
	        
	        if( exchange.isExdb_Dismountdb() )
	            dbPushTape.setOptionON(ExchangeDBRestoreOption.DISMOUNT_DB);
	        
	        if( exchange.isExdb_Allow_db_overwritten() )            
	            dbPushTape.setOptionON(ExchangeDBRestoreOption.ALLOW_DB_OVERWRITTEN);
	
	        if( exchange.isExdb_Rest_create_rsg() )
	        	dbPushTape.setOptionON(ExchangeDBRestoreOption.CREATE_RSG);
	        
	        if( exchange.isExdb_Apply_logs() ){
	            dbPushTape.setOptionON(ExchangeDBRestoreOption.APPLYLOGS);
	    	}
	        
	        if (isLastSession) 
	        {
	            if( exchange.isExdb_Mount_db() )
	            	dbPushTape.setOptionON(ExchangeDBRestoreOption.MOUNTDB);

	            if( exchange.isExdb_Wait_for_db_commit() )
	            	dbPushTape.setOptionON(ExchangeDBRestoreOption.WAIT_COMMITMENT);

	            if( exchange.isExdb_Lastset() )
	                dbPushTape.setOptionON(ExchangeDBRestoreOption.LASTSET);
	            
	        }	        

	        if(exchange.isExdb_Resautopack())
	        {
	        	//exdb_Resautopack option of Unix doc is being discarded.
	        }
        }
        else
        {
            ExchangeDBPullTape dbPullTape = (ExchangeDBPullTape)tape;
	        dbPullTape.setFileSystem( FileSystem.EXCH );        
	
	        //setting dbNameList 
	        List dbNameList = exchange.getDbNameList();
	        int size = dbNameList.size();
	        if( size > 0 )
	        {
	        	String instanceName = exchange.getInstanceName();
	            for( int i = 0; i < size; i ++ ){
	                String dbName = (String)dbNameList.get( i );
	                // A blank instance name adds the bare database name. Otherwise the name is
	                // prefixed, so instance "INST" and database "DB1" give "INST\DB1".
	                if( instanceName == null || instanceName.trim().length() == 0 ){
	                    dbPullTape.addExchangeItem( dbName );
	                }else{
	                    dbPullTape.addExchangeItem( instanceName + "\\" + dbName );
	                }
	            }
	        }
	        // IS2000 and the database credentials are set on every non-UNIX tape, whatever the
	        // user chose.
	        dbPullTape.setOptionON(ExchangeDBPullRestoreOption.IS2000);        
	        dbPullTape.setDatabaseUser( dest.getDbusername() );
	        dbPullTape.setDatabasePassword( dest.getDbpassword() );
	        
	        if( exchange.isExdb_Dismountdb() )
	            dbPullTape.setOptionON(ExchangeDBPullRestoreOption.DISMOUNT_DB);
	                    
	        if( exchange.isExdb_Allow_db_overwritten() )
	            dbPullTape.setOptionON(ExchangeDBPullRestoreOption.ALLOW_DB_OVERWRITTEN);
	        
	        if( exchange.isExdb_Rest_orig_sg() )
	            dbPullTape.setOptionON(ExchangeDBPullRestoreOption.RESTORE_TO_RSG);
	        
	        if( exchange.isExdb_Rest_recovery_sg() )
	            dbPullTape.setOptionON(ExchangeDBPullRestoreOption.RESTORE_TO_RSG);
	
	        if( exchange.isExdb_Rest_create_sg() )
	            dbPullTape.setOptionON(ExchangeDBPullRestoreOption.CREATE_RSG);
	            
	        if( exchange.isExdb_Wait_for_db_commit() )
	            dbPullTape.setOptionON(ExchangeDBPullRestoreOption.WAIT_COMMITMENT);
	
	        // The last session always restores logs only. LASTSET is also turned on when any of
	        // last-set, mount, apply-logs or wait-for-commit is requested, so mounting implies
	        // LASTSET.
	        if (isLastSession) {
	            dbPullTape.setOptionON(ExchangeDBPullRestoreOption.REST_LOGSONLY);
	            if( exchange.isExdb_Lastset() || exchange.isExdb_Mount_db() 
	            		|| exchange.isExdb_Apply_logs() || exchange.isExdb_Wait_for_db_commit() )
	            	dbPullTape.setOptionON(ExchangeDBPullRestoreOption.LASTSET);
	            
	            if( exchange.isExdb_Mount_db() )
	                dbPullTape.setOptionON(ExchangeDBPullRestoreOption.MOUNTDB);
	                
	            if( exchange.isExdb_Apply_logs() )
	            	dbPullTape.setOptionON(ExchangeDBPullRestoreOption.APPLYLOGS);

	        }
        }
	}
	
	/**
	 * Looks up tape 0 in the history under the same key that getHistoryVersion builds, using the
	 * long session number or, if that is 0, the short one. If there is no history or no matching
	 * row, it returns and the node's tapes stay as they are.
	 */
	private void getDependentSession( RestoreJob job, Destination dest, Exchange exchange, RestoreTapeNode tapeNode ){
		LinkedHashMap hisVersion = getHistoryVersion(  job, dest, exchange, tapeNode );
		if( hisVersion == null ){
			return;
		}
		RestoreTape tapeSelected = tapeNode.getTape( 0 );
		String tapeNameSel = tapeSelected.getTapeName();
		long sesNumSel = tapeSelected.getLongSessionNumber();
		if( sesNumSel == 0 ){
			sesNumSel = tapeSelected.getShortSessionNumber().intValue();
		}
		String keySel = calcKey( tapeNameSel, sesNumSel + "" );
		DataRow rowSel = (DataRow)hisVersion.get( keySel );
		if( rowSel == null ){
			return;
		}
		// For codes 39 and 40 the selected tape is kept and only its path is split. For 41 and 42
		// every tape is removed and rebuilt from history rows, and other codes leave the tapes
		// unchanged.
		int sesMethodSel = ((Integer)rowSel.getItem( "SesMethod")).intValue();
		
		String orgPath = tapeSelected.getPath();
		String path = orgPath;
		ArrayList list = new ArrayList();
		// For these codes the list stays empty, so the closing loop adds no tapes.
		if( sesMethodSel == 39 ||  //full session
			sesMethodSel == 40 //inc session   
		){
			if( path != null ){
				int index = - 1;
				if( path.startsWith( "\\\\" ) ){
					//remove the remote machine name
					index = path.indexOf( "\\", 2 );
					if( index != -1 ){
						path = path.substring( index +1 );
						index = path.indexOf( "\\" );
						//remove the parent node
						if( index != -1 ){
							path = path.substring( 0, index ) ;
						}//end of if index != -1
					}//end of if index != -1
				}else{
					index = path.indexOf( "\\" );
					if( index != -1 ){
						path = path.substring( 0, index );
					}
				}
				
				// orgPath's example: \\HOST\Instance\DB1\First Storage Group
								// \\HOST\Instance\First Storage Group
				if( orgPath.startsWith( "\\\\" ) ){
					// With orgPath "\\HOST\Instance\DB1\First Storage Group" and path "Instance",
					// n is 7, so the item starts at 16: "DB1\First Storage Group".
					int n = orgPath.indexOf( path );
					((ExchangeDBPullTape)tapeSelected).addExchangeItem( orgPath.substring( n + path.length() + 1 ) );
				}else{
					((ExchangeDBPullTape)tapeSelected).addExchangeItem( orgPath.substring( path.length() + 1 ) );
				}
				((ExchangeDBPullTape)tapeSelected).setPath( path );
			}//end of if !null
		} else if ( sesMethodSel == 41 ) { //full session with dependent inc/copy session   
			// Walks the rows in the order the query returned them. It skips rows newer than the
			// selected session and virtual fulls, and collects the rest up to and including the
			// first full or incremental row.
			tapeNode.removeAllTapes();
			for(Iterator iteValue = hisVersion.values().iterator(); iteValue.hasNext();){
				DataRow row = (DataRow)iteValue.next();
				long sesNum = ((Long)row.getItem( "SesNum")).longValue();
				if( sesNum == 0 ){
					sesNum = ((Integer)row.getItem( "SesNum_old")).intValue();
				}//end of if
				int sesMethod = ((Integer)row.getItem( "SesMethod")).intValue();
				if( sesNum > sesNumSel ){
					continue;
				}
				if( sesMethod == 42 ){ //SESSION_VIRTUAL_FULL
					continue;
				}
				list.add( row );
				if( sesMethod == 39 ||  //full session
					sesMethod == 40 //inc session 
				){
					break;
				}//end of if sesMethod == 
			}//end of for dependents
		}else if( sesMethodSel == 42 ){ //SESSION_VIRTUAL_FULL
			// Keeps only the selected session and the first full or incremental row at or below
			// it. For instance, with rows 7 (42, selected), 6 (41) and 5 (39), it collects 7 and
			// then 5 and stops.
			tapeNode.removeAllTapes();
			for(Iterator iteValue = hisVersion.values().iterator(); iteValue.hasNext();){
				DataRow row = (DataRow)iteValue.next();
				long sesNum = ((Long)row.getItem( "SesNum")).longValue();
				if( sesNum == 0 ){
					sesNum = ((Integer)row.getItem( "SesNum_old")).intValue();
				}//end of if
				int sesMethod = ((Integer)row.getItem( "SesMethod")).intValue();
				if( sesNum > sesNumSel ){
					continue;
				}
				// keep only the selected session and the full/inc session it depends on
				if( sesNum != sesNumSel && 
					sesMethod != 39 &&  //full session
					sesMethod != 40 //inc session   
				){
					continue;
				}
				list.add( row );
				if( sesMethod == 39 ||  //full session
					sesMethod == 40 //inc session 					 
				){
					break;
				}//end of if sesMethod == 
			}//end of for dependents			
		} //end of if( sesMethodSel == 39 ||  //full session

		// Creates tapes in reverse of collection order, so the full or incremental row where the
		// walk stopped becomes the first tape and is never treated as the last session. For 41 and
		// 42, path is still the untrimmed orgPath here, and fillDbTape does the splitting.
		for(int i = list.size() - 1; i >= 0; i-- ){
			DataRow row = (DataRow)list.get( i );
			
			ExchangeDBPullTape tape = tapeNode.createExchangeDBPullTape();
			tape.setUnicodeSupport(tapeNode.getUnicodeSupport());
			fillDbTape( row, tape, path, job.getSessionPassword(), job.getMediaPoolName(),
					 dest.getDbusername(), dest.getDbpassword() );
		}//end of for
	}
	/**
	 * Returns null on a query error, on a RemoteException, or when no rows match, and each of
	 * these makes getDependentSession skip the rebuild. Otherwise the map holds rows in query
	 * order, and a repeated key replaces the row but keeps its first position.
	 */
	private LinkedHashMap getHistoryVersion(  RestoreJob job, Destination dest, Exchange exchange, RestoreTapeNode tapeNode ){
		LinkedHashMap lhm = new LinkedHashMap();
		IXMLManagementProvider provider = (IXMLManagementProvider)getHandlerContext().
				findProvider( HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN );
		
		GetVersionHistoryExCommand cmd = new GetVersionHistoryExCommand();
		cmd.setHostName( tapeNode.getNodeName() );
		cmd.setPath( tapeNode.getTape( 0 ).getPath() );
		// The lookup is by the tape node's host and tape 0's path, matched without regard to case.
		cmd.setIgnorecase( true );
		
		try{
			SQLResult result = provider.queryDT( cmd.buildSQL() );
			
			if( result.getError() == null ){
				DataTable table = (DataTable) result.getValue();
		        if (logger.isDebugEnabled()) {
		        	Util.printRows( table );
		        }
		        
		        DataRowCollection rows = table.getRows();

		        IEnumerator enumerator = rows.getEnumerator();
		        if( !enumerator.MoveNext() ){
		        	return null;
		        }
		        do{
		        	DataRow row = (DataRow) enumerator.getCurrent();
		        	
		        	// A stored long session number of 0 means the short one in SesNum_old is used,
		        	// matching the fallback in getDependentSession so the keys line up.
		        	String sesNum = ((Long)row.getItem( "SesNum")).toString();
		        	if( sesNum.compareToIgnoreCase( "0" ) == 0 ){
		        		sesNum = ((Integer)row.getItem( "SesNum_old")).toString();
		        	}
		        	String tapeName = (String)row.getItem( "TapeName");
		        	
		        	lhm.put( calcKey( tapeName, sesNum ), row ); 
		        }while( enumerator.MoveNext() );
		        return lhm;
			}else{
				logger.debug( result.getError().getMessage(), result.getError() );
				return null;
			}
		}catch( RemoteException e ){
			logger.error( e.getMessage(), e );
			return null;
		}
	}
	/**
	 * Copies the tape identity from a history row: tape name, both session numbers, random ID,
	 * sequence, and the StartTime value, which is truncated to int and stored as the session end
	 * time. It then splits the path the same way as for the selected tape and adds a matching tape
	 * item.
	 */
	private static void fillDbTape( DataRow row, RestoreTape tape, String path, String sessPwd, 
			String mpoolName, String dbusername, String dbpwd  ){
		tape.setTapeName( (String)row.getItem( "TapeName") );
		tape.setLongSessionNumber( ((Long)row.getItem( "SesNum")).longValue() );
		tape.setShortSessionNumber( (Integer)row.getItem( "SesNum_old") );
		tape.setTapeID( (Integer)row.getItem( "RandomID") );
		tape.setSessionPassword( sessPwd );
		tape.setSessionEndTime( new Integer( ((Long)row.getItem( "StartTime")).intValue() ) ); 
		tape.setTapeSequence( (Integer)row.getItem( "SeqNum" ) );
		tape.setMediaPoolName( mpoolName );
	
		// Keeps the full path, because the exchange item and the file-or-dir value are both taken
		// as the part after the trimmed component.
		String orgPath = path;
				
		if( path != null ){
			int index = - 1;
			if( path.startsWith( "\\\\" ) ){
				//remove the remote machine name
				index = path.indexOf( "\\", 2 );
				if( index != -1 ){
					path = path.substring( index +1 );
					index = path.indexOf( "\\" );
					//remove the parent node
					if( index != -1 ){
						path = path.substring( 0, index ) ;
					}//end of if index != -1
				}//end of if index != -1
			}else{
				index = path.indexOf( "\\" );
				if( index != -1 ){
					path = path.substring( 0, index );
				}
			}
			
			// orgPath's example: \\HOST\Instance\Store\DB1
			
			if( path != null ){
				if( orgPath.startsWith( "\\\\" ) ){
					int n = orgPath.indexOf( path );
					((ExchangeDBPullTape)tape).addExchangeItem( orgPath.substring( n + path.length() + 1 ) );
				}else{
					((ExchangeDBPullTape)tape).addExchangeItem( orgPath.substring( path.length() + 1 ) );
				}
				
				// The QFA chunk number and offset from the row are passed to the item unchanged,
				// so null values stay null.
				Integer chunkNumber = (Integer)row.getItem( "QFAChunkNum" );
				Integer chunkOffset = (Integer)row.getItem( "QFAChunkOffset" );
				
				TapeItem tapeItem = tape.createTapeItem();
				tapeItem.setQFAChunkNumber( chunkNumber );
				tapeItem.setQFAChunkOffset( chunkOffset );
				if( orgPath.startsWith( "\\\\" ) ){
					int n = orgPath.indexOf( path );
					tapeItem.setFileOrDir( orgPath.substring( n + path.length() + 1 ) );
				}else{
					tapeItem.setFileOrDir( orgPath.substring( path.length() + 1 ) );
				}
				// DataType 5 and 6 both mark the item for directory traversal, and 7 marks a
				// single file entry. A null value or any other code adds no option.
				Integer dataType = (Integer)row.getItem( "DataType" );
				if( dataType != null ){
					switch( dataType.intValue() ){
	    			case 5:
	    				tapeItem.setOptionON( TapeItemOption.TRAVERSE_DIR );
	    				break;
	    			case 6:
	    				tapeItem.setOptionON( TapeItemOption.TRAVERSE_DIR );
	    				break;    				
	    			case 7:
	    				tapeItem.setOptionON( TapeItemOption.FILE_ENTRY );
	    				break;
					}
				}
			}//end of if path != null
		}//end of if path != null
		
		// The trimmed component becomes the tape path; for "\\HOST\Instance\Store\DB1" that is
		// "Instance", and the item is "Store\DB1".
		tape.setPath( path );
		tape.setDeviceGroup( "*" );
		// Replaces the pool name set from the job earlier in this method, so every tape rebuilt
		// here ends with "DEFAULT".
		tape.setMediaPoolName( "DEFAULT" );
		tape.setDatabaseUser( dbusername );
		tape.setDatabasePassword( dbpwd );
	}
	/**
	 * The key is the session number, a double-quote character, then the tape name, so session "5"
	 * on "TAPE1" gives 5"TAPE1. Both the history map and the lookup of the selected tape must
	 * build keys through this method to match.
	 */
	private String calcKey( String tapeName, String sesNum ){
		String key = sesNum + "\"" +
						tapeName;
		return key;
	}
}
