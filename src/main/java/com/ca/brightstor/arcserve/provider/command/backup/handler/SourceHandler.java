/*
 * Turns each source node given on the command line into a node of the backup job. For each node it
 * first works out the host platform. An explicit node type is mapped directly. Without one, the
 * platform comes from the local database, then from an agent query, and falls back to WinNT. A
 * typed host missing from the database is added to it. The platform picks which kind of job node
 * is created and which per-OS options are applied. The node then gets its name, credentials,
 * address and Unicode support, and is forwarded to sub-handlers for each kind of content it
 * carries.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.BrightStor.DataModel.DataRowCollection;
import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.IEnumerator;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.provider.command.backup.BackupMessages;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLINode;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.command.AddHostCommand;
import com.ca.brightstor.arcserve.provider.command.command.GetHostOSCommand;
import com.ca.brightstor.arcserve.provider.command.command.GetHostOSFromDBCommand;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.provider.common.CommonUtil;
import com.ca.brightstor.arcserve.provider.host.data.HostPlatform;
import com.ca.brightstor.arcserve.util.jobscript.constants.BackupJobOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeOS;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeType;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.DiskNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.MacNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinNTNode;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class SourceHandler extends CLIHandler
{
    private static Logger log = Logger.getLogger( SourceHandler.class );
    /**
     * Nodes are handled in list order. An exception on any node stops the loop, and no forward is
     * returned for the nodes after it.
     */
    public ProcessForward execute( JSObject jsElement, Object vo ) throws Exception
    {
        ProcessForward forward = new ProcessForward( );
        BackupMessages backupMsg = ( BackupMessages ) getHandlerContext( ).getBackupMessages( ); 
        
        BackupJob job = ( BackupJob ) jsElement;
        BackupOptions options = ( ( BackupOptions ) vo );
        
        ArrayList sourceList = options.getSourceList( );

        // With no sources at all, the usage text is printed and the method throws before any job
        // node is created.
        if( sourceList.size( ) == 0 )
        {
            log.debug( "No valid source" );
            getHandlerContext( ).writeToClientConsole( HandlerContext.HELP_BACKUP_USAGE );
            throw new ProcessException( backupMsg.NO_VALID_SOURCE  );
        }

        Iterator sourceIter = sourceList.iterator( );
        while( sourceIter.hasNext( ) )
        {
            CLINode node = ( CLINode ) sourceIter.next( );
            // The consolidation flag is set on every source node from the job-wide options.
            node.setNoneconsolidate( options.isNoneconsolidate( ) );
            DiskNode jobNode = null;
            String nodeType = node.getNodeType( );
            String hostIp = node.getNodeAddress( );
            String hostName = node.getNodeName( );

            // An NDS source replaces the address and name with the NDS server's and forces the
            // type "nwagent". That type maps to NETWARE, so case 0 of the switch creates an NDS
            // node.
            if(node.getNds()!=null)
            {
            	hostIp=node.getNds().getNdsServerAddress();
            	hostName=node.getNds().getNdsServerName();
            	nodeType="nwagent";
            	node.setNodeAddress( hostIp );
            }
            // With an address given, the host name is resolved from it. Without one, the name
            // itself must resolve to an address, or the node is rejected with a message naming the
            // host.
            if( hostIp != null && hostIp.trim( ).length( ) > 0 )
                hostName = Util.getRealHostName( hostIp, hostName );
            else
            {
            	try
            	{
            		// The returned address is discarded. The call only checks that the name can be
            		// resolved.
            		CommonUtil.getHostAddr( hostName );
            	}
            	catch( Exception ex )
            	{
            		throw new ProcessException( backupMsg.ERROR_UNKNOW_SOURCE_HOST_NAME + hostName +  backupMsg.PLEASE_CORRECT_IT  );
            	}
            }

            HostPlatform osType = null;
            // Explicit-type path. The platform comes from the type string, and the database is
            // consulted only to decide whether the host must be registered.
            if( nodeType != null )
            {
                try
                {
                    // For a type string it does not recognise, this asks the management server for
                    // its OS. That remote call is the source of the RemoteException.
                    osType = nodeType2HostPlatform( nodeType );
                }
                catch(RemoteException e )
                {
                    log.debug( "Invalid RMI Server OS Type", e );
                    throw new ProcessException( backupMsg.INVALID_RMI_SERVER_OS_TYPE, e );
                }
                
                if( osType == null )
                {
                    log.warn("fail to get the host type, use windows nt as default");
                    
                    osType = HostPlatform.WinNT;
                }

                // Here the database lookup is not guarded, so a RemoteException from it propagates
                // out of execute. Its platform value is used only as a null or not-null test.
                if( this.getHostOSFromDB( hostName) != null )
                {
                    log.info( "host: " + hostName + " already exists in db." );
                }
                else
                {
                    log.info( backupMsg.HOST + " " + hostName + " " + backupMsg.NOT_EXISTS_IN_DB_WILL_ADD_IT_TO_ARCSERVE_DB_ACCORDING_TO_USER_INPUTS );
                    addHost( hostName, osType );
                }
            }
            else
            {
                // No-type path. A database failure is only logged, and the lookup then moves on to
                // the agent query.
                try
                {
                    // First try to get host type from the ingre db
                    osType =  this.getHostOSFromDB( hostName );
                }
                catch(Exception ex )
                {
                    log.error(ex);
                }
                if( osType != null )
                {
                    log.info( "find host type from db." );
                }
                else
                {
                    // Then try to get the host type From xml web services
                    osType = this.getHostOS( hostName, node.getUserName(), node.getUserPassword() );
                    if( osType != null )
                    {
                        log.info( "find host type by usb/dsa." );
                    }
                    else
                    {
                        log.warn("fail to query the host type, use windows nt as default");
                        osType = HostPlatform.WinNT;
                    }
                }
            }
            // Codes 4, 0, 6, 2, 7 and 9 get their own node kinds. Every other code, including the
            // WinNT fallback, creates a WinNT node.
            switch( osType.getCode( ) )
            {
                case 4: // Win95
                {
                    jobNode = job.createWin95Node( );
                    break;
                }
                case 0: // NetWare
                {
                	// user wants to backup ndsdatabase from DS Server
                	if(node.getNds()!=null)
                		jobNode = job.createNDSNode( );
                	else
                		jobNode = job.createNetwareNode( );
                    break;
                }
                case 6: // Mac
                {
                    // A Mac node cannot be built from a host name alone. An empty or blank address
                    // throws.
                    if( hostIp == null || hostIp.trim( ).length( ) == 0 )
                        throw new ProcessException( this.getHandlerContext( ).getBackupMessages( ).PLEASE_SPECIFY_MAC_AGENT_SERVERS_IP );
                    jobNode = job.createMacNode( );
                    handleMacNodeOptions( ( MacNode )jobNode, node );
                    break;
                }
                case 2: // Unix
                {
                    jobNode = job.createUnixNode( );
                    handleUnixNodeOptions( ( UnixNode )jobNode, node );
                    break;
                }
                case 7: // NAS
                {
                    jobNode = job.createNASNode( );
                    break;
                }
                case 9: // AS400
                {
                	jobNode = job.createAS400Node( );
                    break;
                }
                default:
                    jobNode = job.createWinNTNode( );
                    // Only an explicit type refines the WinNT node. "nt" and "ntagent" both give
                    // NT_AGENT. "prefershare" and "prefermach" give MSNET with PREFER_SHARE or
                    // PREFER_MACHINE. Any other string leaves the defaults.
                    if( nodeType != null )
                    {
                        if( "nt".equalsIgnoreCase( nodeType ) )
                        {
                            ( ( WinNTNode )jobNode ).setNodeType( NodeType.NT_AGENT );
                        }
                        else if( "ntagent".equalsIgnoreCase( nodeType ) )
                        {
                            ( ( WinNTNode )jobNode ).setNodeType( NodeType.NT_AGENT );
                        }
                        else if( "prefershare".equalsIgnoreCase( nodeType ) )
                        {
                            ( ( WinNTNode )jobNode ).setNodeType( NodeType.MSNET );
                            ( ( WinNTNode )jobNode ).setNodeOS( NodeOS.PREFER_SHARE );
                        }
                        else if( "prefermach".equalsIgnoreCase( nodeType ) )
                        {
                            ( ( WinNTNode )jobNode ).setNodeType( NodeType.MSNET );
                            ( ( WinNTNode )jobNode ).setNodeOS( NodeOS.PREFER_MACHINE );
                        }
                        
                        
                    }
                    handleWinNTNodeOptions( ( WinNTNode ) jobNode, node );
                    break;
            }
            
            // The job node takes the name typed by the user, not the name resolved from the
            // address. When no name was given, it takes the client's host name.
            if( node.getNodeName( ) != null )
                jobNode.setNodeName( node.getNodeName( ) );
            else
                jobNode.setNodeName( getHandlerContext( ).getClientHostName( ) );
            
            // Unicode support is queried with the node name and credentials just set above, using
            // "/" as the path argument.
            Integer unicodeSupport = Util.GetUnicodeSupport( jobNode.getNodeName( ), node.getUserName( ), node.getUserPassword( ), "/", getHandlerContext( ) );
            jobNode.setUnicodeSupport( unicodeSupport );
		
            jobNode.setUserName( node.getUserName( ) );
            jobNode.setUserPassword( node.getUserPassword( ) );
            // The address is stored in dotted form when it resolves. A RuntimeException during
            // resolution is swallowed and leaves the job node's address unset.
            if( node.getNodeAddress( ) != null )
            {
                String address = node.getNodeAddress( );
                try
                {
                    InetAddress inetAddress = InetAddress.getByName( address );
                    jobNode.setNodeAddress( inetAddress.getHostAddress( ) );
                }
                catch( RuntimeException toIgnore ){}
            }
            
            if(node.getNds()!=null)
            {
            	jobNode.setNodeAddress( node.getNds().getNdsServerName() );
            	jobNode.setNodeDomain( "@"+node.getNds().getNdsServerAddress() );
            }

            // Each kind of content present on the source node is handed to its own handler,
            // together with the job node. File system and file lists, VSS, filters and raw devices
            // pass the whole CLI node. The database and mail handlers get only their own
            // sub-object.
            if( node.getFileSystemList( ).size( ) > 0 || node.getFileSystemFileList( ).size( ) > 0 )
                this.forward( FSHandler.class, jobNode, node );

            if( node.getVssList( ).size( ) > 0 )
				this.forward( VSSHandler.class, jobNode, node );

            if( node.getFilterList( ).size( ) > 0 )
            	this.forward( FilterHandler.class, jobNode, node );

            if( node.getRawDeviceList( ).size( ) > 0 )
                this.forward( RAWDeviceHandler.class, jobNode, node );
            
            if( node.getExchangeDoc( ) != null )
                this.forward( ExchangeDocHandler.class, jobNode, node.getExchangeDoc( ) );

            if( node.getExchangeDB( ) != null )
                this.forward( ExchangeDBHandler.class, jobNode, node.getExchangeDB( ) );
            
            if( node.getSql( ) != null )
            {
            	// Any node with SQL Server content turns off the full detail report for the whole
            	// job, not just for this node.
            	job.setOptionOFF( BackupJobOption.FULL_DETAIL_REPORT );
            	this.forward( SQLServerHandler.class, jobNode, node.getSql( ) );
            }
            
            if( node.getSyb( ) != null )
            {
            	this.forward( SybaseHandler.class, jobNode, node.getSyb( ) );
            }

            if( node.getIngres( ) != null )
            {
            	this.forward( IngresHandler.class, jobNode, node.getIngres( ) );
            }

            if( node.getInformix( ) != null )
            {
            	this.forward( InformixHandler.class, jobNode, node.getInformix( ) );
            }

            if( node.getOracle( ) != null )
            {
                if( options.getDestinatoin( ) != null )
                {
                	Boolean isMultiStream = options.getDestinatoin( ).isMultistream( );
                	// Unless the destination is explicitly multistream, Oracle content sets the
                	// job's maximum streams to 0. A null flag counts as not multistream. With no
                	// destination set, streams are left alone.
                	if( isMultiStream == null || !isMultiStream.booleanValue( ) )
                		job.setMaxStreams( new Integer(0));
                }
            	this.forward( OracleHandler.class, jobNode, node.getOracle( ) );
            }
            if( node.getOracle8( ) != null )
            {
            	this.forward( Oracle8Handler.class, jobNode, node.getOracle8( ) );
            }

            if( node.getOraclerman( ) != null )
            {
            	this.forward( OracleRMANHandler.class, jobNode, node.getOraclerman( ) );
            }

            if( node.getDb2( ) != null )
            {
            	this.forward( DB2Handler.class, jobNode, node.getDb2( ) );
            }

            if( node.getSap( ) != null )
            {
            	this.forward( SAPHandler.class, jobNode, node.getSap( ) );
            }

            if( node.getLotus( ) != null )
            {
            	this.forward( LotusHandler.class, jobNode, node.getLotus( ) );
            }
            
            
            // When the forwarded handlers added no disks to the node, it is flagged FULL_W_AGENT
            // instead.
            if( jobNode.listDisks( ).size( ) == 0 )
                jobNode.setOptionON( NodeOption.FULL_W_AGENT );
        }
        
        // The action is set only after every node has been built.
        forward.setAction( 1 );
        return forward;
    }
    
    /**
     * Get the host type of give hostname. The algorithm is first ask ca_uagent if universal
     * agent installed on the host, if installed, return this type. If not, return null.
     * 
     * @param hostName
     * @return HostPlatform
     * @throws RemoteException
     */
    private HostPlatform getHostOS( String hostName, String username, String password ) throws RemoteException
    {
        IXMLManagementProvider provider = ( IXMLManagementProvider ) getHandlerContext( ).findProvider( HandlerContext.OBJECT_NAME_XMLHOSTPROVIDERBEAN  );
        GetHostOSCommand command = new GetHostOSCommand( );
        command.setHostname(hostName);
        command.setUsername(username);
        command.setPassword(password);

        
        String sql = command.buildSQL();
        
        
        log.debug( "Run GetHostOSCommand for host:" + hostName );

        SQLResult result = null;
        // The command text carries the user name and password given for the node.
        result = provider.queryDT( sql );
        // A query error is logged at debug level and treated as "type unknown", so the caller
        // falls back to WinNT.
        if( result.getError( ) != null )
        {
        	log.debug(result.getError().getMessage()+" cant connect univagent");
        }
        else
        {
	        DataTable table = ( DataTable ) result.getValue( );
	        DataRowCollection rows = table.getRows( );
	        // Only the OsType column of the first row is used. An empty table gives null.
	        if( rows.getCount( ) > 0 )
	        {
	            IEnumerator enumerator = rows.getEnumerator( );
	            if( enumerator.MoveNext( ) )
	            {
	                DataRow row = ( DataRow ) enumerator.getCurrent( );
	                HostPlatform osType = ( HostPlatform ) row.getItem( "OsType" );
	                return osType;
	            }
	        }
        }
        return null;
    }

    /**
     * Add a new host in db
     * 
     * @param hostName
     * @param osType
     */
    private void addHost( String hostName, HostPlatform osType )
    {
        try
        {
            IXMLManagementProvider provider = ( IXMLManagementProvider ) getHandlerContext( ).findProvider( HandlerContext.OBJECT_NAME_XMLHOSTPROVIDERBEAN );
            AddHostCommand command = new AddHostCommand( );
            command.setHostName( hostName );
            // The host's IP comes from name resolution at the time of adding. A resolution failure
            // lands in the catch below.
            command.setIpAddress( CommonUtil.getHostAddr( hostName ) );
            command.setOsType( osType );
            String sql = command.buildSQL( );
            log.debug( sql );
            SQLResult result = provider.queryDT( sql );
            // A provider error is only logged at debug level. The host is then simply not added,
            // and the backup continues.
            if( result.getError( ) != null )
            {
                log.debug( result.getError( ).getMessage( ) );
            }
        }
        catch(Exception e )
        {
            // Any exception is reported on the console and not rethrown, so a failed registration
            // does not stop building the job.
            getHandlerContext( ).writelnToClientConsole( "Can not create host: " + e.getMessage( )  );
        }
    }
    
    /**
     * Get the specified host os type from local mindb
     * 
     * @param hostName
     * @return
     * @throws RemoteException
     */
    private HostPlatform getHostOSFromDB( String hostName ) throws RemoteException
    {
        GetHostOSFromDBCommand command = new GetHostOSFromDBCommand( );
        command.setHostname( hostName );
        IXMLManagementProvider provider = ( IXMLManagementProvider ) getHandlerContext( ).findProvider( HandlerContext.OBJECT_NAME_XMLHOSTPROVIDERBEAN );
        String sql = command.buildSQL( );
        log.debug( sql );
        SQLResult result = provider.queryDT( sql );
        // An error result is logged and yields null, the same as "host not in the database". Only
        // a thrown RemoteException tells the two apart for the caller.
        if( result.getError( ) != null )
        {
            log.debug( result.getError( ).getMessage( ) );
        }
        else
        {
            DataTable table = ( DataTable ) result.getValue( );
            DataRowCollection rows = table.getRows( );
            if( rows.getCount( ) > 0 )
            {
                IEnumerator enumerator = rows.getEnumerator( );
                if( enumerator.MoveNext( ) )
                {
                    DataRow row = ( DataRow ) enumerator.getCurrent( );
                    HostPlatform osType = ( HostPlatform ) row.getItem( "OsType" );
                    return osType;
                }
            }
        }
        return null;
    }
    
    /**
     * switch node type to host platform
     * @param nodeType
     * @return HostPlatform
     * @throws RemoteException
     * 
     */
    private HostPlatform nodeType2HostPlatform( String nodeType  ) throws RemoteException
    {
    	HostPlatform osType = null;
    	
    	if(nodeType == null)
    		return null;
    	
    	
        // Known type strings are compared ignoring case. "unix", "mac" and "nwagent" map to their
        // own platforms, "w95agent" maps to Win98, and all four Windows agent strings map to
        // WinNT.
        if( "unix".equalsIgnoreCase( nodeType ) )
        {
            osType = HostPlatform.UNIX;
        }
        else if( "mac".equalsIgnoreCase( nodeType ) )
        {
            osType = HostPlatform.MAC;
        }
        else if( "nt".equalsIgnoreCase( nodeType ) )
        {
            osType = HostPlatform.WinNT;
        }
        else if( "nwagent".equalsIgnoreCase( nodeType ) )
        {
            osType = HostPlatform.NETWARE;
        }
        else if( "ntagent".equalsIgnoreCase( nodeType ))
        {
            osType = HostPlatform.WinNT;
        }
        else if( "w95agent".equalsIgnoreCase( nodeType ) )
        {
        	osType = HostPlatform.Win98;
        }
        else if( "prefershare".equalsIgnoreCase( nodeType ) )
        {
            osType = HostPlatform.WinNT;
        }
        else if( "prefermach".equalsIgnoreCase( nodeType ) )
        {
            osType = HostPlatform.WinNT;
        }
        else
        {
            // connected to an ARCserve server via RMI
            String serverOSType = getHandlerContext( ).getManagementServerLocator( ).getOSType( );
            if( "Unix".equalsIgnoreCase( serverOSType ) )
            {
                osType = HostPlatform.UNIX;
            }
            else if( "Windows".equalsIgnoreCase( serverOSType ) )
            {
                osType = HostPlatform.WinNT;
            }
        }
        return osType;
    }
    
    /**
     * Handle WinNT node's options
     * 
     * @param ntNode
     * @param node
     */
    private void handleWinNTNodeOptions( WinNTNode ntNode, CLINode node )
    {
        // For WinNT nodes, the no-estimation choice is set on the whole job. Mac and Unix nodes
        // set it on the node only.
        if( node.getNoestimation() != null && node.getNoestimation().booleanValue( ) )
            ( ( BackupJob )ntNode.getJob() ).setOptionON( BackupJobOption.NO_ESTIMATE );
    }
    
    /**
     * Handle Mac node's options
     * @param macNode
     * @param node
     */	
    private void handleMacNodeOptions( MacNode macNode, CLINode node )
    {
    	// Symlink and NFS traversal depend only on whether the option is present, not on its
    	// value. Absent means the option is explicitly turned off.
    	if( node.getTraversesymlink( ) != null )
        	macNode.setOptionON(NodeOption.TRAVERSE_SYM_LINK );
        else
        	macNode.setOptionOFF(NodeOption.TRAVERSE_SYM_LINK );

        if( node.getTraversenfs( ) != null )
        	macNode.setOptionON(NodeOption.TRAVERSE_NFS );
        else
        	macNode.setOptionOFF(NodeOption.TRAVERSE_NFS );

    	
        // Reset-access-time changes only for "on" or "off" in any case. Null or any other value
        // leaves the node's default.
        if( "on".equalsIgnoreCase(node.getResetaccesstime( ) ) )
        	macNode.setOptionON( NodeOption.RESET_ACCESS_TIME );
        else if( "off".equalsIgnoreCase(node.getResetaccesstime( ) ) )
        	macNode.setOptionOFF( NodeOption.RESET_ACCESS_TIME );

        // The logic is inverted. Giving the across-file-systems option turns NOT_ACROSS_FS off,
        // and leaving it out turns NOT_ACROSS_FS on.
        if( node.getAcrossfs( ) != null )
        	macNode.setOptionOFF( NodeOption.NOT_ACROSS_FS );
        else
        	macNode.setOptionON( NodeOption.NOT_ACROSS_FS );

        // Only an explicit TRUE sets node-level NO_ESTIMATE, and it also prints a notice on the
        // console.
        if( node.getNoestimation() != null && node.getNoestimation().booleanValue( ) )
        {
        	this.getHandlerContext()
		                .writelnToClientConsole( "option -noestimation is set at Mac node." );
        	macNode.setOptionON( NodeOption.NO_ESTIMATE );
        }
    }
    /**
     * 
     * Handle Unix node's options
     * @param unixNode
     * @param node
     */
    private void handleUnixNodeOptions( UnixNode unixNode, CLINode node )
    {
        // Same rules as for Mac nodes. Presence switches traversal on, and absence switches it
        // off.
        if( node.getTraversesymlink( ) != null )
            unixNode.setOptionON(NodeOption.TRAVERSE_SYM_LINK );
        else
            unixNode.setOptionOFF(NodeOption.TRAVERSE_SYM_LINK );

        if( node.getTraversenfs( ) != null )
        	unixNode.setOptionON(NodeOption.TRAVERSE_NFS );
        else
        	unixNode.setOptionOFF(NodeOption.TRAVERSE_NFS );

        // Only "on" or "off" (any case) changes the setting. A null or any other value leaves the
        // default.
        if( node.getResetaccesstime( ) != null )
        {
            if( "on".equalsIgnoreCase(node.getResetaccesstime( ) ) )
            	unixNode.setOptionON( NodeOption.RESET_ACCESS_TIME );
            else if( "off".equalsIgnoreCase(node.getResetaccesstime( ) ) )
            	unixNode.setOptionOFF( NodeOption.RESET_ACCESS_TIME );
        }

        // Inverted like the Mac case. Giving the option clears NOT_ACROSS_FS, and leaving it out
        // sets it.
        if( node.getAcrossfs( ) != null )
        	unixNode.setOptionOFF( NodeOption.NOT_ACROSS_FS );
        else
        	unixNode.setOptionON( NodeOption.NOT_ACROSS_FS );

        // An explicit TRUE sets node-level NO_ESTIMATE and prints a console notice.
        if( node.getNoestimation() != null && node.getNoestimation().booleanValue( ) )
        {
        	this.getHandlerContext()
				        .writelnToClientConsole( "option -noestimation is set at Unix node." );
        	unixNode.setOptionON( NodeOption.NO_ESTIMATE );
        }
    }
}
