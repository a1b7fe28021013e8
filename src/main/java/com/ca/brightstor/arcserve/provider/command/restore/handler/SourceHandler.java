/*
 * Builds the source half of a restore job script from parsed restore options. execute creates one
 * restore tape node for the source host and resolves its address. It then picks one of four
 * builders, based on whether a tape name and a session were both given or both omitted and on the
 * source flag. Each builder reads session rows from the database provider, turns them into restore
 * tapes through createRestoreTape, and fills in tape identity, session numbers, chunk positions
 * and tape items. Shared helpers check the device group, apply the session password and map
 * numeric OS and node-type codes. The filled node is then forwarded to FilterHandler.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.BrightStor.DataModel.DataRowCollection;
import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.IEnumerator;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.provider.agent.data.AgentType;
import com.ca.brightstor.arcserve.provider.agent.data.AgentTypeEnum;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.NLS;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.command.GetAgentTypeListCommand;
import com.ca.brightstor.arcserve.provider.command.command.GetDefaultSessionRestoreInfoCommand;
import com.ca.brightstor.arcserve.provider.command.command.GetRestoreItemsByHostAndPathCommand;
import com.ca.brightstor.arcserve.provider.command.command.GetSessionRestoreInfoCommand;
import com.ca.brightstor.arcserve.provider.command.command.SelectGroupsCommand;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Destination;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.OracleRMAN;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.RestoreOptions;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.SQLServer;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Source;
import com.ca.brightstor.arcserve.provider.command.rpcimpl.CommandRpcProvider;
import com.ca.brightstor.arcserve.provider.command.socketimpl.CommandSocketProvider;
import com.ca.brightstor.arcserve.provider.common.CommonUtil;
import com.ca.brightstor.arcserve.provider.common.ProviderMessage;
import com.ca.brightstor.arcserve.provider.common.ProviderMessageKey;
import com.ca.brightstor.arcserve.provider.exception.ProviderException;
import com.ca.brightstor.arcserve.util.jobscript.constants.ExtendedRestoreOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.FileSystem;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeOS;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeType;
import com.ca.brightstor.arcserve.util.jobscript.constants.RestoreView;
import com.ca.brightstor.arcserve.util.jobscript.constants.TapeItemOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.TapeOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.TapeXtensionOptionEx;
import com.ca.brightstor.arcserve.util.jobscript.impl.ExchangeDocTapeImpl;
import com.ca.brightstor.arcserve.util.jobscript.impl.FSTapeImpl;
import com.ca.brightstor.arcserve.util.jobscript.impl.OracleRMANTapeImpl;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.ExchangeDBPullTape;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.FSTape;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.OracleRMANTape;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTape;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTapeNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.TapeItem;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.TapeNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinNotesTape;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinOracleTape;
import com.ca.brightstor.arcserve.xmlmanagementprovider.AbstractQueryResolver;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Command-line handler for the restore source step. It keeps no per-request state of its own;
 * everything flows through the RestoreJob passed to execute, the RestoreOptions value object and
 * the inherited handler context, which supplies providers, console output and localized restore
 * messages.
 */
public class SourceHandler extends CLIHandler {

    private static Logger logger = Logger.getLogger(SourceHandler.class);

    /**
     * Compared exactly against the path passed to createRestoreTape. On Windows-family nodes a
     * match makes a system state tape instead of a file system tape.
     */
    public final static String SYSTEM_STATE = "System State";

    public static final int BST_DS_DATABASE = 26;

    public static final int BST_DBA_AGENT = 50;

    public static final int BST_UNIX_ORACLE8 = 66;

    public static final int BST_NT_NAS = 73;

    public static final int BST_UNIX_ORACLERMAN = 89;

    public static final int BST_WINDOWS_ORACLERMAN = 90;

    public static final int BST_WS_SHAREPOINT_2007 = 109;

    /**
     * Compared with the SessionType column of a session row. File system tapes built from such a
     * row get the VMIFS file-mode extended option.
     */
    public static final int BST_VM_INTERNAL = 110;


    /**
     * Entry point: fills a new tape node on the job from the options' Source and forwards it. It
     * returns action 1 when the node was built and forwarded. It returns action 0 after printing
     * usage when only one of tape name and session was given. It throws ProcessException when
     * neither was given and the source flag is off, and lets ProcessException from the builders
     * propagate.
     */
    @Override
    public ProcessForward execute( JSObject jsElement, Object vo )
            throws Exception {
        ProcessForward forward = new ProcessForward();
        // Preset to 1; only the two early returns for a half-specified tape or session change it
        // to 0 before returning.
        forward.setAction( 1 );
        RestoreJob job = ( RestoreJob ) jsElement;
        RestoreOptions options = ( ( RestoreOptions ) vo );
        Source source = options.getSource();
        // The single node that every builder fills. Tapes and tape items are added to it rather
        // than to the job directly.
        RestoreTapeNode tapeNode = job.createTapeNode();
        String hostName = source.getHostname();
        // A null or empty host falls back to the client host name held by the handler context, so
        // later queries and the node name always have a host.
        if ( hostName == null || hostName.equals( "" ) ) {
            hostName = getHandlerContext().getClientHostName();
        }
        String sourceIp = source.getHostIp();
        tapeNode.setNodeName( hostName );
        if ( sourceIp != null && !sourceIp.equalsIgnoreCase( "0.0.0.0" ) ) {
            tapeNode.setNodeAddress( sourceIp );
        } else {
            // based on current session to set source host ip address
            AbstractQueryResolver provider = getHandlerContext().getCommandProvider();
            // RPC provider: resolve the host with CommonUtil. Any failure is only logged at debug
            // level, so the restore continues without a node address.
            if ( provider instanceof CommandRpcProvider ) {
                try {
                    String addr = CommonUtil.getHostAddr( hostName );
                    tapeNode.setNodeAddress( addr );
                } catch ( ProcessException e ) {
                    logger.debug( "", e );
                } catch ( Exception ex ) {
                    logger.debug( "Error:Unknow source host name: " + hostName, ex );
                }
            }
            // Socket provider: resolve through Util with a "unix" tag and the user name and
            // password already on the node. These are read from the node created above, before
            // anything else has set them here.
            if ( provider instanceof CommandSocketProvider ) {
                try {
                    tapeNode.setNodeAddress( Util.getHostAddr( getHandlerContext(), "unix", hostName,
                            tapeNode.getUserName(), tapeNode.getUserPassword() ) );
                } catch ( Exception e ) {
                    logger.debug( "Error:Unknow source host name: " + hostName, e );
                }
            }
        }

        // Element 0 is the tape name and the optional element 1 is the tape ID in hexadecimal. For
        // example ["\"TAPE1\"", "1A2B"] gives tape name TAPE1 and tape ID 6699.
        ArrayList tapeInfo = source.getTapeNameandtapeID();
        String tapeName = null;
        String sessionId = source.getSession();
        Integer tapeID = null;
        if ( tapeInfo.size() > 0 ) {
            // Quotes are stripped only when the name both starts and ends with a double quote, so
            // "\"TAPE1\"" becomes TAPE1 while "\"TAPE1" is kept as is.
            tapeName = ( String ) tapeInfo.get( 0 );
            // strip surrounding quotes
            if ( tapeName.charAt( 0 ) == '"'
                    && tapeName.charAt( tapeName.length() - 1 ) == '"' ) {
                tapeName = tapeName.substring( 1, tapeName.length() - 1 );
            }
            if ( tapeInfo.size() > 1 ) {
                try {
                    // Parsed in radix 16. A malformed ID is logged and tapeID stays null, which
                    // the builders treat as accepting any tape ID for the name.
                    tapeID = new Integer( Integer.parseInt( ( String ) tapeInfo.get( 1 ), 16 ) );
                } catch ( NumberFormatException e ) {
                    logger.error( "", e );
                }
            }
        }

        // Dispatch: tape and session both present means a tape-based restore, both absent means a
        // lookup by host and path, and exactly one present is rejected below.
        if ( tapeName != null && sessionId != null ) {
            // With the source flag, each path in the file list is looked up inside the given tape
            // session and the job uses the session restore view.
            if ( source.isSource() ) {
                // Must run before the builder: createRestoreTape reads the pull and push flags
                // that this call sets on the SQLServer destination.
                identifySQLAgentType( options );
                handleRestoreByTapeSessionView( options, source, tapeNode, tapeName, tapeID, hostName );
                job.setRestoreView( RestoreView.SESSION );
            } else {
                // SQL Server Database Reocovery
                SQLServer sql = options.getDestination().getSql();
                // A plain sql destination takes precedence; sqlexpress is consulted only when sql
                // is absent.
                if ( sql == null ) {
                    sql = options.getDestination().getSqlexpress();
                }
                // Database recovery is used only when both the recover flag and the
                // restore-as-database flag are set. It builds a tape without querying session
                // rows; every other case restores the whole session from the media view.
                if ( sql != null && sql.isRecover_db() && sql.isRestoreASDB() ) {
                    handleRecoverDB( options, source, tapeNode, tapeName, tapeID );
                } else {
                    handleRestoreByTapeView( options, source, tapeNode, tapeName, tapeID );
                }
                job.setRestoreView( RestoreView.MEDIA );
            }
        } else if ( tapeName == null && sessionId == null ) {
            // Neither tape nor session given: each listed path is resolved through the
            // default-session lookup for the host.
            if ( source.isSource() ) {
                identifySQLAgentType( options );

                String fullHostName = hostName;
                if ( sourceIp != null ) {
                    fullHostName = fullHostName + " ( " + sourceIp + " )";
                }

                tapeNode.setNodeName( fullHostName );
                handleRestoreByTreeView( options, source, tapeNode, fullHostName );
            } else {
                // Without the source flag there is nothing to restore from, so full restore usage
                // is printed before failing.
                String errorMsg = "Invalid command,please provide restore source information.\n";
                getHandlerContext().writelnToClientConsole( HandlerContext.HELP_RESTORE_ALLUSAGE );
                throw new ProcessException( errorMsg );
            }
        } else {
            // Exactly one of tape name and session is present: the matching error and the source
            // usage are printed, and the node is not forwarded.
            if ( tapeName == null ) {
                getHandlerContext().writeToClientConsole( getHandlerContext().getRestoreMessages().INVALID_TAPE );
                getHandlerContext().writeToClientConsole( HandlerContext.HELP_RESTORE_SOURCE );
                forward.setAction( 0 );
                return forward;
            } else if ( sessionId == null ) {
                getHandlerContext().writeToClientConsole( getHandlerContext().getRestoreMessages().INVALID_SESSION );
                getHandlerContext().writeToClientConsole( HandlerContext.HELP_RESTORE_SOURCE );
                forward.setAction( 0 );
                return forward;
            }
        }

        // A data mover name is recorded on the node, and the job then also gets the restart option
        // for the UNIX media server.
        String dataMover = options.getDataMover();
        if ( dataMover != null ) {
            tapeNode.setDataMoverName( dataMover );
            job.setExtendedRestoreOptionON( ExtendedRestoreOption.RESTART_UNIX_MEDIA_SERVER );
        }

        // The node is handed to FilterHandler only after a builder has filled it; the action is
        // set to 1 again for the caller.
        forward( FilterHandler.class, tapeNode, source );
        forward.setAction( 1 );
        return forward;
    }

    /**
     * Gives a tape its session password. A password on the Source wins. Otherwise the first entry
     * of the options' session password collection is used. If neither exists, nothing is set.
     */
    private void processTapeSessionPw( RestoreTape tape, RestoreOptions options, Source src ) {
        if ( src.getSessionPassword() != null ) {
            tape.setSessionPassword( src.getSessionPassword() );
        } else {
            if ( options.getSessionPwds().size() > 0 ) {
                // The loop breaks after one entry, so only the first password the iterator yields
                // is ever applied.
                for ( Iterator pwds = options.getSessionPwds().iterator(); pwds.hasNext(); ) {
                    tape.setSessionPassword( ( String ) pwds.next() );
                    break;
                }
            }
        }
    }

    /**
     * Identifies whether the restore request was submitted from the RMAN backup agent,
     * judged by the job description.
     */
    private boolean isSubmittedFromRMANAgent( RestoreOptions options ) {
        String comments = options.getDescription();
        // A null description counts as not from the agent. Leading and trailing spaces are trimmed
        // first, so " RMANORA[JOB_ID:7] nightly" matches.
        return comments == null ? false : comments.trim().startsWith( "RMANORA[JOB_ID:" );
    }

    /**
     * Resolves each path in the source file list against the default session data for the host.
     * Each path gets one query chosen by destination type: db2, oraclerman (not agent-submitted),
     * sap, or the default. The oraclerman branch also builds a second query that is tried when the
     * first returns no rows. A query error, an empty result or a RemoteException raises
     * ProcessException with INVALID_HOST for that host and path. Rows that are found go to
     * processSessionRestoreInfo.
     */
    private void handleRestoreByTreeView( RestoreOptions options, Source source,
                                          RestoreTapeNode tapeNode, String hostName ) {
        IXMLManagementProvider provider = getHandlerContext().findProvider(
                HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN );

        // An empty file list runs no query and leaves the node without tapes.
        List paths = source.getFileList();
        // Declared outside the loop because the sap branch accumulates every path across
        // iterations and queries only once, on the last one.
        String sapPaths = "";

        for ( int i = 0; i < paths.size(); i++ ) {
            String path = ( String ) paths.get( i );

            String sql = null;
            // for Windows Rman
            String sql1 = null;

            // Set to true only when the second oraclerman query replaces the first.
            boolean isWinRman = false;
            // The destination fields are tested in this order, so a db2 destination wins over any
            // oraclerman or sap entry that is also set.
            if ( options.getDestination().getDb2() != null ) {
                GetRestoreItemsByHostAndPathCommand command = new GetRestoreItemsByHostAndPathCommand();
                command.setHostName( hostName );
                command.setPath( path );

                sql = command.buildSQL();

            } else if ( options.getDestination().getOraclerman() != null
                    && !isSubmittedFromRMANAgent( options ) ) {
                GetDefaultSessionRestoreInfoCommand command = new GetDefaultSessionRestoreInfoCommand();
                command.setHost( hostName );

                OracleRMAN rman = options.getDestination().getOraclerman();
                String fullInstanceName = rman.getDbname();
                // The instance name always carries an "@" part. For dbname ORCL this gives
                // ORCL@ORCL and the path ORACLE\ORCL@ORCL\USERS for path USERS. If the path equals
                // the instance name, the path is just ORACLE\ORCL@ORCL.
                if ( fullInstanceName.indexOf( '@' ) < 0 ) {
                    fullInstanceName = fullInstanceName + "@" + rman.getDbname();
                }
                String fullPath = "ORACLE\\" + fullInstanceName;
                if ( !fullInstanceName.equalsIgnoreCase( path ) ) {
                    fullPath = fullPath + "\\" + path;
                }

                command.setPath( fullPath );
                // The database-agent flag of the query follows the destination's isDatabase
                // setting, in the same way in every branch below.
                if ( options.getDestination().isDatabase() ) {
                    command.setDBAgent( true );
                } else {
                    command.setDBAgent( false );
                }
                sql = command.buildSQL();

                // The second query uses the dbaora@ prefix. A path equal to dbaora@ORCL, or a null
                // path, gives ORACLE\dbaora@ORCL. A path that already starts with the prefix is
                // used unchanged. USERS and \USERS both become ORACLE\dbaora@ORCL\USERS.
                String pathPrefix = "ORACLE\\dbaora@" + rman.getDbname();
                fullPath = pathPrefix;
                if ( path != null && path.compareTo( "dbaora@" + rman.getDbname() ) != 0 ) {
                    if ( path.startsWith( pathPrefix ) ) {
                        fullPath = path;
                    } else if ( !path.startsWith( "\\" ) && !pathPrefix.endsWith( "\\" ) ) {
                        fullPath = pathPrefix + "\\" + path;
                    } else {
                        fullPath = pathPrefix + path;
                    }
                }
                // The same command is reused: the first SQL string was already built, so changing
                // the path here affects only the second query.
                command.setPath( fullPath );
                sql1 = command.buildSQL();
            } else if ( options.getDestination().getSap() != null ) {
                // Paths are joined with '=' after each entry. For [A, B], the first pass builds A=
                // and runs no query, and the last pass queries A=B=. A single path is sent without
                // the trailing '='.
                sapPaths = sapPaths + path + '=';
                if ( paths.size() - 1 == i ) {
                    GetDefaultSessionRestoreInfoCommand command = new GetDefaultSessionRestoreInfoCommand();
                    command.setHost( hostName );
                    if ( paths.size() > 1 ) {
                        command.setPath( sapPaths );
                    } else {
                        command.setPath( path );
                    }

                    if ( options.getDestination().isDatabase() ) {
                        command.setDBAgent( true );
                    } else {
                        command.setDBAgent( false );
                    }
                    sql = command.buildSQL();
                }
            } else {
                // Default branch: one default-session query per path, for host and path as given.
                GetDefaultSessionRestoreInfoCommand command = new GetDefaultSessionRestoreInfoCommand();
                command.setHost( hostName );
                command.setPath( path );

                if ( options.getDestination().isDatabase() ) {
                    command.setDBAgent( true );
                } else {
                    command.setDBAgent( false );
                }
                sql = command.buildSQL();
            }

            // sql is null only on the sap branch's non-final passes; those passes skip the query
            // entirely.
            if ( null != sql )
                try {
                    SQLResult result = provider.queryDT( sql );
                    if ( result.getError() == null ) {
                        DataTable table = ( DataTable ) result.getValue();
                        // The second query is tried only when the first succeeded with zero rows
                        // and a second query exists; it replaces the first result completely.
                        if ( table.getRows().getCount() == 0 && sql1 != null ) {
                            result = provider.queryDT( sql1 );
                            isWinRman = true;
                        }
                    }
                    // An error from whichever query ran last is reported as an invalid host and
                    // path rather than passing on the provider's message.
                    if ( result.getError() != null ) {
                        throw new ProcessException( NLS.format(
                                getHandlerContext().getRestoreMessages().INVALID_HOST, new Object[] { hostName, path } ) );
                    }

                    DataTable table = ( DataTable ) result.getValue();

                    Util.printRows( table );

                    // Zero rows after any second query also means the host and path are unknown to
                    // the database.
                    if ( table.getRows().getCount() == 0 ) {
                        throw new ProcessException( NLS.format(
                                getHandlerContext().getRestoreMessages().INVALID_HOST, new Object[] { hostName, path } ) );
                    }

                    processSessionRestoreInfo( options, source, tapeNode, table, isWinRman, path );

                } catch ( RemoteException e ) {
                    // The remote failure is logged and wrapped, keeping it as the cause of the
                    // ProcessException.
                    logger.error( e.getMessage() );
                    throw new ProcessException( NLS.format(
                            getHandlerContext().getRestoreMessages().INVALID_HOST, new Object[] { hostName, path } ), e );
                }

        }

    }

    /**
     * Turns the rows of one tree-view lookup into tapes and tape items on the node. Each row first
     * overwrites the node's encoding, OS and type, so the last row's values remain. It then looks
     * for an existing tape with the same tape ID and both session numbers, with special handling
     * for OracleRMANTapeImpl parameter-file sessions; if none matches, it creates and fills a new
     * tape. Finally it adds a tape item for the row unless the source path is a two-level
     * dbaexdbis path.
     */
    private void processSessionRestoreInfo( RestoreOptions options, Source node,
                                            RestoreTapeNode tapeNode, DataTable table, boolean isWinRman,
                                            String sourcePath ) {
        DataRowCollection rows = table.getRows();
        IEnumerator enumerator = rows.getEnumerator();
        while ( enumerator.MoveNext() ) {
            RestoreTape tape;

            DataRow row = ( DataRow ) enumerator.getCurrent();

            // Node-level values are overwritten by every row, so with mixed rows the last one
            // decides the node's encoding, OS and type.
            Integer unicodeSupport = ( Integer ) row.getItem( "Encoding" );
            tapeNode.setUnicodeSupport( unicodeSupport );

            Integer nodeOS = ( Integer ) row.getItem( "NodeOS" );
            NodeOS os = intToNodeOS( nodeOS );
            tapeNode.setNodeOS( os );

            Integer nodeType = ( Integer ) row.getItem( "NodeType" );
            NodeType type = intToNodeType( nodeType );
            tapeNode.setNodeType( type );

            Integer tapeId = ( Integer ) row.getItem( "TapeID" );

            String fullPath = ( String ) row.getItem( "FullPath" );
            Integer shortSessionNumber = ( Integer ) row.getItem( "SessionNumber_old" );

            Long longSessionNumber = ( Long ) row.getItem( "SessionNumber" );
            Long streamNumber = ( Long ) row.getItem( "StreamNumber" );
            // SessionType is unboxed here, so every row must carry it.
            int sessionType = ( ( Integer ) row.getItem( "SessionType" ) ).intValue();

            tape = null;

            boolean alreadyExist = false;
            // The node's tape list grows as rows create tapes, so later rows of the same session
            // find the tape made by an earlier row.
            List tapes = tapeNode.listTapes();

            for ( int i = 0; i < tapes.size(); i++ ) {
                RestoreTape tapeAlreadyExist = ( RestoreTape ) tapes.get( i );
                // A tape is reused only when it has a tape ID and both session numbers and all
                // three equal the row's values. Tapes with any of these unset never match this
                // test.
                if ( tapeAlreadyExist.getTapeID() != null
                        && tapeAlreadyExist.getTapeID().equals( tapeId )
                        && tapeAlreadyExist.getShortSessionNumber() != null
                        && tapeAlreadyExist.getLongSessionNumber() != null
                        && tapeAlreadyExist.getShortSessionNumber().equals(
                                shortSessionNumber )
                        && tapeAlreadyExist.getLongSessionNumber().equals(
                                longSessionNumber ) ) {
                    // the database backed up by OracleRMAN Agent
                    if ( tapeAlreadyExist instanceof OracleRMANTapeImpl ) {
                        // 92 is the backslash character, so this takes the last component of the
                        // row's path; for ORACLE\dbaora@ORCL\Parameter File it is "Parameter
                        // File". A parameter-file row never reuses a matching RMAN tape. Any other
                        // row skips a parameter-file tape and reuses any other matching one.
                        String strTableSpaceName = fullPath.substring( fullPath
                                .lastIndexOf( 92 ) + 1 );
                        if ( strTableSpaceName.compareToIgnoreCase( "Parameter File" ) != 0 ) {
                            strTableSpaceName = tapeAlreadyExist.getPath().substring(
                                    tapeAlreadyExist.getPath().lastIndexOf( 92 ) + 1 );
                            if ( strTableSpaceName
                                    .compareToIgnoreCase( "Parameter File" ) == 0 ) {
                                continue;
                            }
                            alreadyExist = true;
                            tape = tapeAlreadyExist;
                        }
                    } else {
                        alreadyExist = true;
                        tape = tapeAlreadyExist;
                    }
                } else {
                    // Under an oraclerman destination not submitted from the agent, even a tape
                    // from another session is reused: the first non-parameter-file RMAN tape, or
                    // any tape of another kind. This gathers such rows onto one tape. For other
                    // destinations a non-matching tape is simply skipped.
                    if ( options.getDestination().getOraclerman() != null
                            && !isSubmittedFromRMANAgent( options ) ) {
                        // for the database backed up by OracleRMAN Agent
                        if ( tapeAlreadyExist instanceof OracleRMANTapeImpl ) {
                            String strTableSpaceName = fullPath.substring( fullPath
                                    .lastIndexOf( 92 ) + 1 );
                            if ( strTableSpaceName.compareToIgnoreCase( "Parameter File" ) != 0 ) {
                                strTableSpaceName = tapeAlreadyExist.getPath().substring(
                                        tapeAlreadyExist.getPath().lastIndexOf( 92 ) + 1 );
                                if ( strTableSpaceName
                                        .compareToIgnoreCase( "Parameter File" ) == 0 ) {
                                    continue;
                                }
                                alreadyExist = true;
                                tape = tapeAlreadyExist;

                            }
                        } else {
                            alreadyExist = true;
                            tape = tapeAlreadyExist;

                        }
                    } else {
                        continue;
                    }
                }
                // the search ends at the first tape that is not skipped
                break;
            }

            // UNC path: take the node name from it
            String path = fullPath;
            if ( fullPath.startsWith( "\\\\" ) ) {
                // Searching from index 2 skips the leading pair of backslashes. For
                // \\srv1\share\dir the next backslash is at 6, so the node name becomes srv1. A
                // path with no further backslash leaves the node name unchanged.
                int index = path.indexOf( "\\", 2 );
                if ( ( index ) > 0 )
                    tapeNode.setNodeName( fullPath.substring( 2, index ) );
            }

            // New tapes get the full row path as their path; the tape kind comes from
            // createRestoreTape, based on the destination and the node OS just set from this row.
            if ( !alreadyExist ) {
                tape = createRestoreTape( tapeNode, options, fullPath, false );
                tape.setUnicodeSupport( unicodeSupport );
                tape.setPath( path );

                // The group is checked before it is stored, so an unknown group aborts the whole
                // lookup with INVALID_GROUP.
                assertGroupExist( node.getGroupName(), options );
                tape.setDeviceGroup( node.getGroupName() );

                // Every tape created by this handler has the extended option on.
                tape.setOptionON( TapeOption.EXTENDED );

                // By default, the tape name should be used.
                // Oracle RMAN tapes only get it for the parameter file or
                // when submitted from the RMAN agent.
                String strTableSpaceName = fullPath.substring( fullPath
                        .lastIndexOf( 92 ) + 1 );
                boolean toExecuteRestore = ( !( tape instanceof OracleRMANTape ) )
                        || strTableSpaceName.compareToIgnoreCase( "Parameter File" ) == 0;
                if ( toExecuteRestore || isSubmittedFromRMANAgent( options ) ) {
                    tape.setTapeName( ( String ) row.getItem( "TapeName" ) );
                }

                // The tape records the row's ID, sequence, both session numbers and stream number;
                // these are also the values the reuse test above compares.
                tape.setTapeID( tapeId );
                tape.setTapeSequence( ( Integer ) row.getItem( "TapeSequence" ) );
                tape.setShortSessionNumber( shortSessionNumber );
                tape.setLongSessionNumber( longSessionNumber );
                tape.setStreamNumber( streamNumber );
                Integer sessionEndtime = ( Integer ) row.getItem( "SessionEndTime" );
                tape.setSessionEndTime( sessionEndtime == null ? null : sessionEndtime );

                if ( tape instanceof FSTapeImpl ) {
                    // VM backup image sessions are opened in image file mode
                    if ( sessionType == BST_VM_INTERNAL ) {
                        FSTapeImpl tempTape = ( FSTapeImpl ) tape;
                        tempTape.setOptionON( TapeXtensionOptionEx.ASDTO_EX2_VMIFS_FILEMODE );
                    }
                }
                // The password is applied only when the tape is created, not on each row that
                // reuses it.
                processTapeSessionPw( tape, options, node );
            }
            // Chunk number and offset are stored on the row's tape item so that each item points
            // at its own position within the session.
            Integer chunkNumber = ( Integer ) row.getItem( "ChunkNumber" );
            Integer chunkOffset = ( Integer ) row.getItem( "ChunkOffset" );

            // When the source path splits into exactly two levels whose first is dbaexdbis,
            // ignoring case, the row adds no item, but the tape created above for it stays on the
            // node.
            String[] levels = Util.splitPath( sourcePath );
            if ( levels.length == 2
                    && levels[0].compareToIgnoreCase( "dbaexdbis" ) == 0 ) {
                // no tape item for this path level
                continue;

            } else {
                // The item starts with the row path. The branches below replace it for some tape
                // kinds, and the data type then decides whether the item is a directory walk or a
                // single file entry.
                TapeItem tapeItem = tape.createTapeItem();
                tapeItem.setQFAChunkNumber( chunkNumber );
                tapeItem.setQFAChunkOffset( chunkOffset );
                tapeItem.setFileOrDir( path );
                if ( tape instanceof ExchangeDBPullTape ) {
                    tapeItem.setFileOrDir( fullPath );
                }
                // Lotus Notes database
                if ( tape instanceof WinNotesTape ) {
                    // A WinNotesTape takes the parent directory as its path; for C:\notes\mail.nsf
                    // the tape path becomes C:\notes. When no backslash follows index 0, all of
                    // the tape's items are removed instead, and the item is then given the full
                    // path.
                    int index = path.lastIndexOf( "\\" );
                    if ( ( index ) > 0 )
                        tape.setPath( path.substring( 0, index ) );
                    else
                        tape.removeAllTapeItems();
                    tapeItem.setFileOrDir( fullPath );
                }

                // A document-level tape keeps only the last path component in the item;
                // Mailbox\Inbox becomes Inbox, and a path without a backslash is kept whole
                // because lastIndexOf returns -1.
                if ( tape instanceof ExchangeDocTapeImpl ) {
                    int index = fullPath.lastIndexOf( "\\" );
                    tapeItem.setFileOrDir( fullPath.substring( index + 1 ) );
                }
                Integer dataType = ( Integer ) row.getItem( "DataType" );

                // DataType 5 and 6 both mark the item as a directory to traverse, 7 marks a single
                // file entry, and a null or any other value sets no item option.
                if ( dataType != null ) {
                    switch ( dataType.intValue() ) {
                        case 5:
                            tapeItem.setOptionON( TapeItemOption.TRAVERSE_DIR );
                            break;
                        case 6:
                            tapeItem.setOptionON( TapeItemOption.TRAVERSE_DIR );
                            break;
                        case 7:
                            tapeItem.setOptionON( TapeItemOption.FILE_ENTRY );
                            break;
                        default:
                            break;
                    }
                }
            }

        }

    }

    /**
     * Confirms that the named device group exists and throws ProcessException with INVALID_GROUP
     * if it does not. The query fails, returns an error, or raises RemoteException in the same
     * way. "*" is accepted without a query. A null group name never matches a row, so it also ends
     * in INVALID_GROUP.
     */
    private void assertGroupExist( String groupName, RestoreOptions options )
            throws ProcessException {

        if ( "*".equals( groupName ) ) {
            // default group
            return;
        }
        // Under a sap destination with a data mover, the group query is built for that data mover;
        // in every other case, the parameterless form is used.
        String sql = null;
        SelectGroupsCommand cmd = new SelectGroupsCommand();
        if ( options.getDestination().getSap() != null ) {
            String dataMover = options.getDataMover();
            if ( dataMover != null ) {
                sql = cmd.buildSQL( dataMover );
            }
        }
        if ( sql == null ) {
            sql = cmd.buildSQL();
        }
        logger.debug( "[assertGroupExist] sql= " + sql );
        IXMLManagementProvider provider = getHandlerContext()
                .findProvider( HandlerContext.OBJECT_NAME_XMLDEVICEPROVIDERBEAN );
        try {
            boolean find = false;

            // The query goes to the device provider, not the database provider used for the
            // session lookups.
            SQLResult result = provider.queryDT( sql );
            if ( result.getError() == null ) {
                DataTable groups = ( DataTable ) result.getValue();
                DataRowCollection rows = groups.getRows();
                IEnumerator enumerator = rows.getEnumerator();

                while ( enumerator.MoveNext() ) {
                    DataRow row = ( DataRow ) enumerator.getCurrent();
                    String name = ( String ) row.getItem( "Name" );
                    // Name matching follows the server OS reported by the context: "win" ignores
                    // case, while "unix" and any other value compare exactly. For example PGRP0
                    // matches group pgrp0 only on "win".
                    if ( "unix".equals( getHandlerContext().getARCserveOS() ) ) {
                        if ( !name.equals( groupName ) ) {
                            continue;
                        }
                        find = true;
                    } else if ( "win".equals( getHandlerContext().getARCserveOS() ) ) {
                        if ( !name.equalsIgnoreCase( groupName ) ) {
                            continue;
                        }
                        find = true;
                    } else {
                        if ( !name.equals( groupName ) ) {
                            continue;
                        }
                        find = true;
                    }
                    // The first matching name ends the scan; non-matching rows continue the loop
                    // before reaching this break.
                    break;
                }
                if ( !find ) {
                    throw new ProcessException( getHandlerContext().getRestoreMessages().INVALID_GROUP );
                }
            } else {
                // A provider error is logged but replaced by the generic invalid-group message for
                // the user.
                logger.error( result.getError() );
                throw new ProcessException( getHandlerContext().getRestoreMessages().INVALID_GROUP );
            }
        } catch ( RemoteException e ) {
            logger.error( e );
            throw new ProcessException( getHandlerContext().getRestoreMessages().INVALID_GROUP );
        }
    }

    /**
     * Restores a whole session chosen by tape name and session number. It runs one query with an
     * empty source host and path. It rejects results that span more than one tape ID, then makes a
     * new tape for every row whose tape name matches, ignoring case, and whose tape ID matches
     * when one was given. Node name and address are taken from the row's UNC path. Tape items are
     * added only in one destination and OS case. If no row matches, it throws
     * SESSION_NOT_FOUND_BY_TAPEANME_SESSIONNO.
     */
    private void handleRestoreByTapeView( RestoreOptions options, Source source,
                                          RestoreTapeNode tapeNode, String tapeName, Integer tapeID ) {
        IXMLManagementProvider provider = getHandlerContext().findProvider(
                HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN );
        GetSessionRestoreInfoCommand command = new GetSessionRestoreInfoCommand();
        command.setMediaName( tapeName );
        // The session must be a decimal integer; otherwise Integer.parseInt throws
        // NumberFormatException before any query runs.
        command.setSessionId( Integer.parseInt( source.getSession() ) );

        command.setSourceHost( "" );
        command.setSourcePath( "" );
        // When no tape ID was given, 0 is sent in its place.
        command.setTapeId( tapeID == null ? 0 : tapeID.intValue() );

        try {
            SQLResult result = provider.queryDT( command.buildSQL() );
            // A provider error is unwrapped only when it is a ProviderException whose cause is
            // another ProviderException carrying a message. The key of that message selects the
            // localized text. In every other case the generic session-not-found message is used.
            if ( result.getError() != null ) {

                Throwable thro = result.getError();
                if ( thro instanceof ProviderException ) {
                    thro = thro.getCause();
                    if ( thro instanceof ProviderException ) {
                        ProviderMessage msg = ( ( ProviderException ) thro ).getProviderMessage();
                        String msgError = "";
                        if ( msg != null ) {
                            ProviderMessageKey key = msg.getMessageKey();
                            if ( key.getKeyCode().equals( ProviderMessageKey.cannotFindMedia.getKeyCode() ) ) {
                                msgError = NLS.format( getHandlerContext().getRestoreMessages().MEDIA_CANNOT_BE_FOUND, new Object[] { tapeName } );
                            } else if ( key.getKeyCode().equals( ProviderMessageKey.cannotFindMediaSession.getKeyCode() ) ) {
                                msgError = NLS.format( getHandlerContext().getRestoreMessages().SESSION_CANNOT_BE_FOUND_IN_MEDIA, new Object[] { source.getSession(), tapeName } );
                            } else if ( key.getKeyCode().equals( ProviderMessageKey.illegalArgument.getKeyCode() ) ) {
                                // for invalid tapename and invalid session number
                                msgError = getHandlerContext().getRestoreMessages().INVALID_TAPENAME_OR_SESSION_NUM;
                            } else if ( key.getKeyCode().equals( ProviderMessageKey.usernameIsNull.getKeyCode() ) ) {
                                msgError = getHandlerContext().getRestoreMessages().NO_USERNAME;
                            }
                            // Thrown whenever a provider message exists, even if none of the known
                            // keys matched; the exception text is then empty.
                            throw new ProcessException( msgError );
                        }
                    }
                }
                throw new ProcessException( NLS.format(
                        getHandlerContext().getRestoreMessages().SESSION_CANNOT_BE_FOUND_IN_MEDIA,
                        new Object[] { source.getSession(), tapeName } ) );
            }

            DataTable table = ( DataTable ) result.getValue();
            Util.printRows( table );

            DataRowCollection rows = table.getRows();
            // Rows carrying two different tape IDs mean the name alone was ambiguous, so the user
            // is asked to add the tape ID.
            if ( isContainsMultipleTape( table ) ) {
                throw new ProcessException( getHandlerContext().getRestoreMessages().FIND_MULTIPLE_TAPE_BY_TAPE_NAME_PLEASE_ALSO_INPUT_TAPE_ID );
            }
            IEnumerator enumerator = rows.getEnumerator();
            RestoreTape tape;
            boolean found = false;

            while ( enumerator.MoveNext() ) {
                DataRow row = ( DataRow ) enumerator.getCurrent();
                // The name comparison ignores case, and a null tapeID accepts rows from any tape
                // of that name.
                if ( tapeName.equalsIgnoreCase( ( String ) row.getItem( "TapeName" ) )
                        && ( tapeID == null || tapeID.equals( ( Integer ) row
                        .getItem( "TapeID" ) ) ) ) {

                    Integer unicodeSupport = ( Integer ) row.getItem( "Encoding" );
                    tapeNode.setUnicodeSupport( unicodeSupport );

                    Integer nodeOS = ( Integer ) row.getItem( "NodeOS" );
                    NodeOS os = intToNodeOS( nodeOS );
                    tapeNode.setNodeOS( os );

                    Integer nodeType = ( Integer ) row.getItem( "NodeType" );
                    NodeType type = intToNodeType( nodeType );
                    tapeNode.setNodeType( type );

                    Integer shortSessionNumber = ( Integer ) row
                            .getItem( "SessionNumber_old" );

                    Long longSessionNumber = ( Long ) row.getItem( "SessionNumber" );
                    Long streamNumber = ( Long ) row.getItem( "StreamNumber" );

                    String fullPath = ( String ) row.getItem( "FullPath" );
                    int sessionType = ( ( Integer ) row.getItem( "SessionType" ) ).intValue();
                    // Unlike the other builders, no existing tape is looked up here, so each
                    // matching row yields its own tape.
                    tape = createRestoreTape( tapeNode, options, fullPath, false );
                    tape.setUnicodeSupport( unicodeSupport );

                    String path = fullPath;
                    if ( fullPath.startsWith( "\\\\" ) ) {
                        int index = path.indexOf( "\\", 2 );
                        if ( ( index ) > 0 ) {
                            tapeNode.setNodeName( fullPath.substring( 2, index ) );

                            // set host name and ip
                            String nodeName = tapeNode.getNodeName();

                            String ipBegin = " ( ";
                            String ipend = " )";
                            int index1 = nodeName.indexOf( ipBegin );
                            int index2 = nodeName.indexOf( ipend );

                            String hostName = "";
                            String realNodeAddress = null;

                            try {
                                if ( index1 > 0 && index2 > 0 && index2 > index1 ) {

                                    if ( nodeName.endsWith( " ( 0.0.0.0 )" ) ) {
                                        hostName = nodeName.substring( 0, index1 ).trim();
                                        realNodeAddress = CommonUtil.getHostAddr( hostName );
                                    } else {
                                        realNodeAddress = nodeName.substring( index1
                                                + ipBegin.length(), index2 ).trim();
                                    }

                                } else {
                                    hostName = nodeName.trim();
                                    realNodeAddress = CommonUtil.getHostAddr( hostName );
                                }

                                // Lookup failures are only logged; the node then keeps whatever
                                // address it had before.
                                tapeNode.setNodeAddress( realNodeAddress );
                            } catch ( ProcessException e ) {
                                logger.debug( "", e );
                            } catch ( UnknownHostException e ) {
                                logger.debug( "Error:Unknow source host name: " + hostName, e );
                            }

                        }
                    }
                    tape.setPath( path );

                    // Group checks run once per matching row, each before the group is stored on
                    // that row's tape.
                    assertGroupExist( source.getGroupName(), options );
                    tape.setDeviceGroup( source.getGroupName() );

                    tape.setOptionON( TapeOption.EXTENDED );

                    // Name and ID come from the row rather than from user input, so the tape takes
                    // the stored spelling of the name.
                    tape.setTapeName( ( String ) row.getItem( "TapeName" ) );
                    tape.setTapeID( ( Integer ) row.getItem( "TapeID" ) );
                    tape.setTapeSequence( ( Integer ) row.getItem( "TapeSequence" ) );
                    tape.setShortSessionNumber( shortSessionNumber );
                    tape.setLongSessionNumber( longSessionNumber );
                    tape.setStreamNumber( streamNumber );
                    Integer sessionEndtime = ( Integer ) row.getItem( "SessionEndTime" );
                    tape.setSessionEndTime( sessionEndtime == null ? null : sessionEndtime );

                    // The VM image file-mode rule here is the same as in the tree view.
                    if ( tape instanceof FSTapeImpl ) {
                        // VM backup image sessions are opened in image file mode
                        if ( sessionType == BST_VM_INTERNAL ) {
                            FSTapeImpl tempTape = ( FSTapeImpl ) tape;
                            tempTape.setOptionON( TapeXtensionOptionEx.ASDTO_EX2_VMIFS_FILEMODE );
                        }
                    }

                    // The session password is applied once for each new tape.
                    processTapeSessionPw( tape, options, source );

                    Integer chunkNumber = ( Integer ) row.getItem( "ChunkNumber" );
                    Integer chunkOffset = ( Integer ) row.getItem( "ChunkOffset" );

                    Destination dest = options.getDestination();
                    // Only for Oracle on Unix, restore in terms of tape item

                    if ( dest.getOracle8() != null && os == NodeOS.UNIX ) {
                        TapeItem tapeItem = tape.createTapeItem();
                        tapeItem.setQFAChunkNumber( chunkNumber );
                        tapeItem.setQFAChunkOffset( chunkOffset );

                        Integer dataType = ( Integer ) row.getItem( "DataType" );

                        if ( dataType != null ) {
                            switch ( dataType.intValue() ) {
                                case 5:
                                    tapeItem.setOptionON( TapeItemOption.TRAVERSE_DIR );
                                    break;
                                case 6:
                                    tapeItem.setOptionON( TapeItemOption.TRAVERSE_DIR );
                                    break;
                                case 7:
                                    tapeItem.setOptionON( TapeItemOption.FILE_ENTRY );
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    // found is set for every matching row. Only an oracle8 destination on a UNIX
                    // node gets a tape item with chunk position and data type; all other tapes
                    // from this view have no items.
                    found = true;
                }
            }
            // The second message argument is empty without a tape ID; otherwise it is a space
            // followed by the raw ID token, so tape T1, token 1A2B and session 3 give "T1", "
            // 1A2B", "3".
            if ( !found ) {
                throw new ProcessException( NLS.format(
                        getHandlerContext().getRestoreMessages().SESSION_NOT_FOUND_BY_TAPEANME_SESSIONNO,
                        new Object[] { tapeName, tapeID == null ? "" : " " + source.getTapeNameandtapeID().get( 1 ), source.getSession() } ) );
            }
        } catch ( RemoteException e ) {
            // RemoteException is reported as the session not being found on the media, with the
            // original as cause.
            logger.error( e.getMessage() );
            throw new ProcessException( NLS.format(
                    getHandlerContext().getRestoreMessages().SESSION_CANNOT_BE_FOUND_IN_MEDIA,
                    new Object[] { source.getSession(), tapeName } ), e );
        }
    }

    /**
     * Builds a single tape for database recovery without querying session rows. The node gets an
     * unknown OS and the node type mapped from code 6. createRestoreTape in recovery mode returns
     * a SQL tape for sql or sqlexpress destinations and a generic tape otherwise. The given tape
     * name, ID and session are copied directly. The tape gets no path and no tape items.
     */
    private void handleRecoverDB( RestoreOptions options, Source source,
                                  RestoreTapeNode tapeNode, String tapeName, Integer tapeID ) {
        RestoreTape tape;

        tapeNode.setNodeOS( NodeOS.UNKNOWN );

        // intToNodeType maps 6 to NodeType.WS_NT.
        NodeType type = intToNodeType( Integer.valueOf( 6 ) );
        tapeNode.setNodeType( type );

        // The empty path and the recovery flag make createRestoreTape skip all OS-based tape
        // kinds.
        tape = createRestoreTape( tapeNode, options, "", true );

        assertGroupExist( source.getGroupName(), options );
        tape.setDeviceGroup( source.getGroupName() );

        tape.setOptionON( TapeOption.EXTENDED );

        tape.setTapeName( tapeName );
        tape.setTapeID( tapeID );

        // The session text is parsed into both the short and the long session number; a
        // non-decimal session throws NumberFormatException here.
        tape.setShortSessionNumber( new Integer( source.getSession() ) );
        tape.setLongSessionNumber( new Long( source.getSession() ) );

        // The sequence is fixed at 1, because no session row is read to supply it.
        tape.setTapeSequence( new Integer( 1 ) );
        processTapeSessionPw( tape, options, source );
    }

    /**
     * Restores individual paths out of a given tape session. It runs one query per path with tape
     * name, session, source host, path and tape ID. Errors are mapped as in the tape view, plus a
     * missing source path. For each row whose name matches, ignoring case, and whose ID matches
     * when one was given, it builds a full path from the row's host prefix and the requested path.
     * It reuses or creates the tape for that session and adds an item unless the whole session
     * path was requested.
     */
    private void handleRestoreByTapeSessionView( RestoreOptions options, Source source,
                                                 RestoreTapeNode tapeNode, String tapeName,
                                                 Integer tapeID, String sourceHost ) {
        IXMLManagementProvider provider = getHandlerContext().findProvider(
                HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN );
        List paths = source.getFileList();
        // Starts at 1 and is replaced by the Encoding of each matching row.
        Integer unicodeSupport = new Integer( 1 );
        for ( int i = 0; i < paths.size(); i++ ) {
            String path = ( String ) paths.get( i );

            GetSessionRestoreInfoCommand command = new GetSessionRestoreInfoCommand();
            command.setMediaName( tapeName );
            // The session is re-parsed for every path, so a non-decimal session fails on the first
            // path with NumberFormatException.
            command.setSessionId( Integer.parseInt( source.getSession() ) );
            command.setSourceHost( sourceHost );
            command.setSourcePath( path );
            command.setTapeId( tapeID == null ? 0 : tapeID.intValue() );
            try {
                SQLResult result = provider.queryDT( command.buildSQL() );
                if ( result.getError() != null ) {
                    Throwable thro = result.getError();
                    if ( thro instanceof ProviderException ) {
                        thro = thro.getCause();
                        if ( thro instanceof ProviderException ) {
                            ProviderMessage msg = ( ( ProviderException ) thro )
                                    .getProviderMessage();
                            String msgError = "";
                            if ( msg != null ) {
                                ProviderMessageKey key = msg.getMessageKey();
                                if ( key.getKeyCode().equals(
                                        ProviderMessageKey.cannotFindMedia.getKeyCode() ) ) {
                                    msgError = NLS.format(
                                            getHandlerContext().getRestoreMessages().MEDIA_CANNOT_BE_FOUND,
                                            new Object[] { tapeName } );
                                } else if ( key.getKeyCode().equals(
                                        ProviderMessageKey.cannotFindMediaSession.getKeyCode() ) ) {
                                    msgError = NLS
                                            .format(
                                                    getHandlerContext().getRestoreMessages().SESSION_CANNOT_BE_FOUND_IN_MEDIA,
                                                    new Object[] { source.getSession(), tapeName } );
                                } else if ( key.getKeyCode().equals(
                                        ProviderMessageKey.cannotFindMediaSourcePath.getKeyCode() ) ) {
                                    msgError = NLS
                                            .format(
                                                    getHandlerContext().getRestoreMessages().SOURCE_PATH_CANT_BE_FOUND_FROM_MEDIA,
                                                    new Object[] { path, tapeName,
                                                            source.getSession() } );
                                } else if ( key.getKeyCode().equals(
                                        ProviderMessageKey.illegalArgument.getKeyCode() ) ) {
                                    // for invalid tapename and invalid session number
                                    msgError = getHandlerContext().getRestoreMessages().INVALID_TAPENAME_OR_SESSION_NUM;
                                } else if ( key.getKeyCode().equals(
                                        ProviderMessageKey.usernameIsNull.getKeyCode() ) ) {
                                    msgError = getHandlerContext().getRestoreMessages().NO_USERNAME;
                                }
                                // Thrown whenever a provider message exists; if no known key
                                // matched, the text is empty.
                                throw new ProcessException( msgError );
                            }

                        }
                    }
                    throw new ProcessException( NLS
                            .format(
                                    getHandlerContext().getRestoreMessages().SOURCE_PATH_CANT_BE_FOUND_FROM_MEDIA,
                                    new Object[] { path, tapeName, source.getSession() } ) );
                }

                DataTable table = ( DataTable ) result.getValue();

                Util.printRows( table );

                // Checked for each path, since each path's query can return rows from tapes that
                // share the same name.
                if ( isContainsMultipleTape( table ) ) {
                    throw new ProcessException( getHandlerContext().getRestoreMessages().FIND_MULTIPLE_TAPE_BY_TAPE_NAME_PLEASE_ALSO_INPUT_TAPE_ID );
                }

                DataRowCollection rows = table.getRows();
                IEnumerator enumerator = rows.getEnumerator();
                RestoreTape tape;
                boolean find = false;

                while ( enumerator.MoveNext() ) {
                    DataRow row = ( DataRow ) enumerator.getCurrent();
                    if ( tapeName.equalsIgnoreCase( ( String ) row
                            .getItem( "TapeName" ) )
                            && ( tapeID == null || tapeID.equals( ( Integer ) row
                            .getItem( "TapeID" ) ) ) ) {
                        unicodeSupport = ( Integer ) row.getItem( "Encoding" );
                        tapeNode.setUnicodeSupport( unicodeSupport );

                        Integer nodeOS = ( Integer ) row.getItem( "NodeOS" );
                        NodeOS os = intToNodeOS( nodeOS );
                        tapeNode.setNodeOS( os );

                        Integer nodeType = ( Integer ) row.getItem( "NodeType" );
                        NodeType type = intToNodeType( nodeType );
                        tapeNode.setNodeType( type );

                        String fullSessionPath = ( String ) row
                                .getItem( "FullSessionPath" );
                        String fullPath = ( String ) row.getItem( "FullPath" );
                        // n is the end of the host prefix in the row path. With FullPath
                        // \\srv1\C:, path C:\docs gives \\srv1\C:\docs and path \docs gives
                        // \\srv1\docs. A path starting with \\ is used as is. Without a host
                        // prefix, the source host name is put in front instead.
                        int n = fullPath.indexOf( "\\", 2 );
                        if ( path.startsWith( "\\\\" ) ) {
                            fullPath = path;
                        } else if ( path.startsWith( "\\" ) ) {
                            if ( n > 0 )
                                fullPath = fullPath.substring( 0, n ) + path;
                            else
                                fullPath = source.getHostname() + path;
                        } else {
                            if ( n > 0 )
                                fullPath = fullPath.substring( 0, n ) + "\\" + path;
                            else
                                fullPath = source.getHostname() + "\\" + path;
                        }

                        Integer shortSessionNumber = ( Integer ) row
                                .getItem( "SessionNumber_old" );

                        Long longSessionNumber = ( Long ) row.getItem( "SessionNumber" );
                        Long streamNumber = ( Long ) row.getItem( "StreamNumber" );
                        int sessionType = ( ( Integer ) row.getItem( "SessionType" ) ).intValue();

                        tape = null;

                        // Tapes added for earlier paths are searched too, so two paths in the same
                        // session share one tape.
                        List tapes = tapeNode.listTapes();
                        boolean alreadyExist = false;
                        // The loop does not stop at a match; if several tapes match, the last one
                        // is used.
                        for ( int j = 0; j < tapes.size(); j++ ) {
                            RestoreTape tapeAlreadyExist = ( RestoreTape ) tapes
                                    .get( j );
                            if ( tapeAlreadyExist.getTapeID() != null
                                    && tapeAlreadyExist.getTapeID().equals(
                                    ( Integer ) row.getItem( "TapeID" ) )
                                    && tapeAlreadyExist.getShortSessionNumber() != null
                                    && tapeAlreadyExist.getLongSessionNumber() != null
                                    && tapeAlreadyExist.getShortSessionNumber()
                                    .equals( shortSessionNumber )
                                    && tapeAlreadyExist.getLongSessionNumber().equals(
                                    longSessionNumber ) ) {
                                alreadyExist = true;
                                tape = tapeAlreadyExist;

                            }
                        }

                        if ( !alreadyExist ) {
                            tape = createRestoreTape( tapeNode, options,
                                    fullPath, false );
                            tape.setUnicodeSupport( unicodeSupport );

                            String pathTemp = fullPath;
                            // The new tape stores the path without its UNC host, and the host
                            // becomes the node name: \\srv1\C:\docs gives tape path C:\docs and
                            // node name srv1.
                            if ( fullPath.startsWith( "\\\\" ) ) {
                                int index = pathTemp.indexOf( "\\", 2 );
                                if ( ( index ) > 0 ) {
                                    pathTemp = pathTemp.substring( index + 1 );
                                    tapeNode.setNodeName( fullPath.substring( 2,
                                            index ) );
                                }
                            }
                            tape.setPath( pathTemp );

                            assertGroupExist( source.getGroupName(), options );
                            tape.setDeviceGroup( source.getGroupName() );

                            tape.setOptionON( TapeOption.EXTENDED );

                            tape.setTapeName( ( String ) row.getItem( "TapeName" ) );
                            tape.setTapeID( ( Integer ) row.getItem( "TapeID" ) );
                            tape.setTapeSequence( ( Integer ) row
                                    .getItem( "TapeSequence" ) );
                            tape.setShortSessionNumber( shortSessionNumber );
                            tape.setLongSessionNumber( longSessionNumber );
                            tape.setStreamNumber( streamNumber );

                            Integer sessionEndtime = ( Integer ) row
                                    .getItem( "SessionEndTime" );
                            tape
                                    .setSessionEndTime( sessionEndtime == null
                                            ? null
                                            : sessionEndtime );

                            if ( tape instanceof FSTapeImpl ) {
                                // VM backup image sessions are opened in image file mode
                                if ( sessionType == BST_VM_INTERNAL ) {
                                    FSTapeImpl tempTape = ( FSTapeImpl ) tape;
                                    tempTape.setOptionON( TapeXtensionOptionEx.ASDTO_EX2_VMIFS_FILEMODE );
                                }

                            }

                            processTapeSessionPw( tape, options, source );
                        }
                        // Chunk values come from the row and go only into the item created below.
                        Integer chunkNumber = ( Integer ) row.getItem( "ChunkNumber" );
                        Integer chunkOffset = ( Integer ) row.getItem( "ChunkOffset" );

                        Util.splitPath( path );
                        // The item is added only when the requested path differs from the
                        // session's own path: case-sensitively on UNIX nodes, ignoring case
                        // elsewhere. For example, requesting \\srv1\C: against session path
                        // \\srv1\C: adds nothing and restores the whole session, while
                        // \\srv1\C:\docs adds an item.
                        if ( tapeNode.getNodeOS() == NodeOS.UNIX
                                && fullSessionPath.compareTo( fullPath ) != 0 ||
                                tapeNode.getNodeOS() != NodeOS.UNIX
                                        && fullSessionPath.compareToIgnoreCase( fullPath ) != 0 ) {
                            TapeItem tapeItem = tape.createTapeItem();
                            tapeItem.setQFAChunkNumber( chunkNumber );
                            tapeItem.setQFAChunkOffset( chunkOffset );
                            // The item holds the path as the user typed it. The tape-kind checks
                            // below replace it with the full path for ExchangeDBPullTape and
                            // WinNotesTape, or with the last component for document tapes.
                            tapeItem.setFileOrDir( path );

                            if ( tape instanceof ExchangeDBPullTape ) {
                                tapeItem.setFileOrDir( fullPath );
                            }
                            // for lotus notes database
                            if ( tape instanceof WinNotesTape ) {
                                // Same WinNotesTape handling as in the tree view: the parent of
                                // the typed path becomes the tape path, or all items are removed
                                // when no backslash follows index 0.
                                int index = path.lastIndexOf( "\\" );
                                if ( ( index ) > 0 )
                                    tape.setPath( path.substring( 0, index ) );
                                else
                                    tape.removeAllTapeItems();

                                tapeItem.setFileOrDir( fullPath );
                            }
                            // exchange doc database item path
                            if ( tape instanceof ExchangeDocTapeImpl ) {
                                int index = fullPath.lastIndexOf( "\\" );
                                tapeItem.setFileOrDir( fullPath.substring( index + 1 ) );
                            }

                            // Same data-type mapping as in the tree view: 5 and 6 traverse a
                            // directory, 7 is a file entry.
                            Integer dataType = ( Integer ) row.getItem( "DataType" );
                            if ( dataType != null ) {
                                switch ( dataType.intValue() ) {
                                    case 5:
                                        tapeItem
                                                .setOptionON( TapeItemOption.TRAVERSE_DIR );
                                        break;
                                    case 6:
                                        tapeItem
                                                .setOptionON( TapeItemOption.TRAVERSE_DIR );
                                        break;
                                    case 7:
                                        tapeItem.setOptionON( TapeItemOption.FILE_ENTRY );
                                        break;
                                    default:
                                        break;
                                }

                            }
                        }
                        // A matching row counts as found even when it added no item, so restoring
                        // a whole session still succeeds.
                        find = true;
                    }
                }

                // Checked per path: one path with no matching row fails the whole request, even if
                // earlier paths were found.
                if ( !find ) {
                    throw new ProcessException( NLS
                            .format(
                                    getHandlerContext().getRestoreMessages().SOURCE_PATH_CANT_BE_FOUND_FROM_MEDIA,
                                    new Object[] { path, tapeName, source.getSession() } ) );
                }

            } catch ( RemoteException e ) {
                // A remote failure is reported as the current path not being found on the media.
                logger.error( e.getMessage() );
                throw new ProcessException( NLS.format(
                        getHandlerContext().getRestoreMessages().SOURCE_PATH_CANT_BE_FOUND_FROM_MEDIA,
                        new Object[] { path, tapeName, source.getSession() } ), e );
            }
        }
    }

    /**
     * Reports whether the rows carry more than one distinct TapeID value. A null ID counts as a
     * value of its own. IDs 5, 5, 7 return true on the third row, all-5 rows return false, and an
     * empty table returns false.
     */
    private boolean isContainsMultipleTape( DataTable table ) {
        DataRowCollection rows = table.getRows();
        IEnumerator enumerator = rows.getEnumerator();
        Set tapeIdSet = new HashSet();
        while ( enumerator.MoveNext() ) {
            DataRow row = ( DataRow ) enumerator.getCurrent();
            Integer tapeId = ( Integer ) row.getItem( "TapeID" );
            tapeIdSet.add( tapeId ); //add maybe repeatable
            // Returns as soon as a second distinct ID appears, without reading the remaining rows.
            if ( tapeIdSet.size() > 1 ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the right kind of tape on the node and returns it. In recovery mode only the sql
     * fields matter. Otherwise the first destination field set, in the order tested below,
     * decides. Within the syb, informix, oracle, ingres and lotus branches, OS value 6 gives the
     * Unix variant and 5, 8 or 9 give the Windows variant; intToNodeOS maps these numbers to UNIX
     * and to WINDOWS, NT and MYCOMPUTER. Any other OS value in those branches reaches the final
     * return, where tape is still null.
     */
    private RestoreTape createRestoreTape( RestoreTapeNode tapeNode,
                                           RestoreOptions options, String path, boolean isRecoverDB ) {
        FSTape tape = null;
        // Recovery mode checks neither node OS nor path; sql and sqlexpress both yield a SQL tape.
        if ( isRecoverDB ) {
            if ( options.getDestination().getSql() != null ) {

                return tapeNode.createSQLTape();
            } else if ( options.getDestination().getSqlexpress() != null ) {

                return tapeNode.createSQLTape();
            } else {
                return tapeNode.createGenericTape();
            }
        }

        RestoreTape tape1;
        // The node OS must already be set, because every OS switch reads it; the builders set it
        // from the session row before calling here.
        if ( options.getDestination().getSyb() != null ) {
            switch ( tapeNode.getNodeOS().getNumValue() ) {
                case 6:
                    tape1 = tapeNode.createUnixSybaseTape();

                    return tape1;
                case 5:
                case 8:
                case 9:
                    tape1 = tapeNode.createWinSybaseTape();

                    return tape1;
            }
        } else if ( options.getDestination().getInformix() != null ) {
            switch ( tapeNode.getNodeOS().getNumValue() ) {
                case 6:
                    tape1 = tapeNode.createUnixInformixTape();

                    return tape1;
                case 5:
                case 8:
                case 9:
                    tape1 = tapeNode.createWinInformixTape();

                    return tape1;
            }
        } else if ( options.getDestination().getOraclerman() != null ) {
            // The Windows-family cases fall out of the switch when the job was not submitted from
            // the agent, so they reach the generic RMAN tape below, just like every other OS.
            switch ( tapeNode.getNodeOS().getNumValue() ) {
                case 5:
                case 8:
                case 9:
                    // An agent-submitted job on a Windows-family node gets a Windows tape flagged
                    // for RMAN with the RMAN file system.
                    if ( isSubmittedFromRMANAgent( options ) ) {
                        WinOracleTape winTape = tapeNode.createWinOracleTape();
                        winTape.setWinRMAN( true );
                        winTape.setFileSystem( FileSystem.ORACLE_RMAN );
                        return winTape;
                    }
            }
            // The path is passed through so the RMAN tape is created for that path.
            tape1 = tapeNode.createOracleRMANTape( path );

            return tape1;
        } else if ( options.getDestination().getSap() != null ) {
            // The sap branch repeats the agent test; outside it, every OS gets the Unix SAP tape.
            switch ( tapeNode.getNodeOS().getNumValue() ) {
                case 5:
                case 8:
                case 9:

                    if ( isSubmittedFromRMANAgent( options ) ) {
                        WinOracleTape winTape = tapeNode.createWinOracleTape();
                        winTape.setWinRMAN( true );
                        winTape.setFileSystem( FileSystem.ORACLE_RMAN );
                        return winTape;
                    }
            }
            tape1 = tapeNode.createUnixSAPTape();

            return tape1;
        } else if ( options.getDestination().getOracle() != null ) {
            switch ( tapeNode.getNodeOS().getNumValue() ) {
                case 6:

                    tape1 = tapeNode.createUnixOracleTape();

                    return tape1;
                case 5:
                case 8:
                case 9:

                    tape1 = tapeNode.createWinOracleTape();

                    return tape1;
            }
        } else if ( options.getDestination().getIngres() != null ) {
            switch ( tapeNode.getNodeOS().getNumValue() ) {
                case 6:

                    tape1 = tapeNode.createUnixIngresTape();

                    return tape1;
                case 5:
                case 8:
                case 9:

                    tape1 = tapeNode.createWinIngresTape();

                    return tape1;
            }
        } else if ( options.getDestination().getExchange() != null
                && options.getDestination().getExchange().getType()
                .equalsIgnoreCase( "EXCHANGEDB" ) ) {

            // The exchange type is compared ignoring case. A type other than EXCHANGEDB or
            // EXCHANGEDOC falls through to the later branches.
            tape1 = tapeNode.createExchangeDBPullTape();

            return tape1;
        } else if ( options.getDestination().getExchange() != null
                && options.getDestination().getExchange().getType()
                .equalsIgnoreCase( "EXCHANGEDOC" ) ) {
            tape1 = tapeNode.createExchangeDocTape();

            return tape1;
        } else if ( options.getDestination().getSql() != null ) {

            // Only the sql field is checked here; an sqlexpress-only destination is not handled by
            // this branch.
            SQLServer sqlServer = options.getDestination().getSql();

            // The pull flag, set by identifySQLAgentType, selects the pull tape; push and unset
            // flags both yield the standard SQL tape.
            if ( sqlServer.isPullAgent() ) {

                return tapeNode.createSQLPullTape();

            } else if ( sqlServer.isPushAgent() ) {

                return tapeNode.createSQLTape();
            } else {
                return tapeNode.createSQLTape();
            }

        } else if ( options.getDestination().isVss() ) {
            tape1 = tapeNode.createVSSTape();
            return tape1;
        } else if ( options.getDestination().getLotus() != null ) {
            switch ( tapeNode.getNodeOS().getNumValue() ) {
                case 6:

                    tape1 = tapeNode.createUnixNotesTape();

                    return tape1;
                case 5:
                case 8:
                case 9:
                    tape1 = tapeNode.createWinNotesTape();

                    return tape1;
            }
        } else {
            // add system state for windows restoration
            switch ( tapeNode.getNodeOS().getNumValue() ) {
                case 5:
                case 8:
                case 9:
                    // Only an exact, case-sensitive "System State" path on a Windows-family node
                    // gets a system state tape; other OS values and paths fall out of the switch.
                    if ( ( SYSTEM_STATE.equals( path ) ) ) {
                        tape1 = tapeNode.createSystemStateTape();
                        return tape1;
                    }
            }
            // The default for any remaining destination or path is a file system tape; this is the
            // only branch that assigns tape.
            tape = tapeNode.createFSTape();
        }

        return ( RestoreTape ) tape;
    }

    private String[] getHostandPath( ArrayList hostAndPath, TapeNode tapeNode ) {
        String hostName = "";
        String path = "";

        String[] result = new String[2];
        if ( hostAndPath.size() == 1 )
            throw new ProcessException( "No restore path is specifid\n" );
        if ( hostAndPath.size() > 0 ) {
            hostName = ( String ) hostAndPath.get( 0 );
            if ( tapeNode.getNodeOS().equals( NodeOS.NT ) ) {
                if ( !":".equals( hostName.substring( 1, 2 ) )
                        && hostName.indexOf( "@" ) == -1 ) {
                    path = ( String ) hostAndPath.get( 1 );
                } else {
                    hostName = CommonUtil.getHostName( "" );
                    path = hostName;
                }
                result[0] = hostName;
                result[1] = Util.removeQuotation( path );
            } else {
                result[0] = hostName;
                result[1] = ( String ) hostAndPath.get( 1 );
            }
        }
        return result;
    }

    private void getTapeInfo( String path, String nodeName, String tapeName,
                              String tapeID, RestoreTape tape, RestoreJob job,
                              RestoreOptions options ) {
        String name = "";
        try {
            IXMLManagementProvider provider = getHandlerContext().findProvider(
                    HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN );
            if ( path.startsWith( "\\" ) ) {
                path = nodeName + path;
            } else {
                path = nodeName + "\\" + path;
            }

            int agentType = 0x50006;
            //  Default Group Info will reference AgentType Exchange DOC
            if ( options.getDestination().getExchange() != null
                    && options.getDestination().getExchange().getType().equals(
                    "EXCHANGEDOC" ) ) {
                agentType = 0x50006;
            }
            //  Default Group Info will reference AgentType SQL
            if ( options.getDestination().getSyb() != null
                    || options.getDestination().getIngres() != null
                    || options.getDestination().getSql() != null ) {
                agentType = 0x50001;
            }

            if ( options.getDestination().getOraclerman() != null ) {
                agentType = 0x50004;
            }

            String sqlDB = "execute \"GetDefaultSessionRestoreInfoWithType\" Path=\"" + path + "\", AgentType=" + agentType;
            SQLResult result = provider.queryDT( sqlDB );

            DataTable table = ( DataTable ) result.getValue();
            if ( table.getRows().getCount() == 0 )
                throw new ProcessException( "No tape info for path: " + path + "\n" );
            Util.printRows( table );
            if ( tapeName != null ) {
                boolean findTape = false;
                for ( int i = 0; i < table.getRows().getCount(); i++ ) {
                    if ( tapeName.equals( table.getRows().getItem( i ).getItem(
                            "TapeName" ) )
                            && ( tapeID == null || tapeID.equals( table
                            .getRows().getItem( i ).getItem( "TapeID" ) ) ) ) {
                        DataRow row = ( DataRow ) table.getRows().getItem( i );
                        tape.setTapeName( ( String ) row.getItem( "TapeName" ) );
                        tape.setTapeID( ( Integer ) row.getItem( "TapeID" ) );
                        tape.setTapeSequence( ( Integer ) row.getItem( "TapeSequence" ) );

                        tape.setShortSessionNumber( ( Integer ) row
                                .getItem( "SessionNumber_old" ) );
                        tape.setLongSessionNumber( ( Long ) row.getItem( "SessionNumber" ) );
                        Integer sessionEndtime = ( Integer ) row
                                .getItem( "SessionEndTime" );
                        tape
                                .setSessionEndTime( sessionEndtime == null
                                        ? null
                                        : sessionEndtime );
                        // chunk support
                        Integer chunkNumber = ( Integer ) row.getItem( "ChunkNumber" );
                        Integer chunkOffset = ( Integer ) row.getItem( "ChunkOffset" );
                        TapeItem tapeItem = tape.createTapeItem();
                        tapeItem.setQFAChunkNumber( chunkNumber );
                        tapeItem.setQFAChunkOffset( chunkOffset );

                        tapeItem.setFileOrDir( tape.getPath() );
                        tapeItem.setOptionON( TapeItemOption.TRAVERSE_DIR );
                        findTape = true;
                        break;
                    }
                    if ( !findTape && ( i == table.getRows().getCount() ) ) {
                        throw new ProcessException( NLS.format(
                                getHandlerContext().getRestoreMessages().INVALID_PATH, path ) );
                    }

                }
            } else {
                DataRow row = ( DataRow ) table.getRows().getItem( 0 );
                tape.setTapeName( ( String ) row.getItem( "TapeName" ) );
                tape.setTapeID( ( Integer ) row.getItem( "TapeID" ) );
                tape.setTapeSequence( ( Integer ) row.getItem( "TapeSequence" ) );

                tape.setShortSessionNumber( ( Integer ) row.getItem( "SessionNumber_old" ) );
                tape.setLongSessionNumber( ( Long ) row.getItem( "SessionNumber" ) );
                Integer sessionEndtime = ( Integer ) row.getItem( "SessionEndTime" );
                tape.setSessionEndTime( sessionEndtime == null ? null : sessionEndtime );
                TapeItem tapeItem = tape.createTapeItem();
                // chunk support
                Integer chunkNumber = ( Integer ) row.getItem( "ChunkNumber" );
                Integer chunkOffset = ( Integer ) row.getItem( "ChunkOffset" );
                tapeItem.setQFAChunkNumber( chunkNumber );
                tapeItem.setQFAChunkOffset( chunkOffset );
                tapeItem.setFileOrDir( tape.getPath() );

                Integer dataType = ( Integer ) row.getItem( "DataType" );

                if ( dataType != null ) {
                    switch ( dataType.intValue() ) {
                        case 5:
                            tapeItem.setOptionON( TapeItemOption.TRAVERSE_DIR );
                            break;
                        case 6:
                            tapeItem.setOptionON( TapeItemOption.TRAVERSE_DIR );
                            break;
                        case 7:
                            tapeItem.setOptionON( TapeItemOption.FILE_ENTRY );
                            break;
                        default:
                            break;
                    }

                }

            }

        } catch ( Exception e ) {
            logger.error( "Fail to get default group", e );
            throw new ProcessException( NLS.format(
                    getHandlerContext().getRestoreMessages().INVALID_PATH, path ), e );
        }
    }

    /**
     * Maps the stored OS code to NodeOS. Codes 0 to 13 have entries, and null or any other code
     * gives UNKNOWN, so this method never fails.
     */
    private NodeOS intToNodeOS( Integer nodeOS ) {
        if ( nodeOS != null ) {
            switch ( nodeOS.intValue() ) {
                case 0:
                    return NodeOS.UNKNOWN;
                case 1:
                    return NodeOS.DOS;
                case 2:
                    return NodeOS.OS2;
                case 3:
                    return NodeOS.NETWARE_BIND;
                case 4:
                    return NodeOS.NETWARE_DS;
                case 5:
                    return NodeOS.WINDOWS;
                case 6:
                    return NodeOS.UNIX;
                case 7:
                    return NodeOS.MAC;
                case 8:
                    return NodeOS.NT;
                case 9:
                    return NodeOS.MYCOMPUTER;
                case 10:
                    return NodeOS.PREFER_SHARE;
                case 11:
                    return NodeOS.PREFER_MACHINE;
                case 12:
                    return NodeOS.VMS;
                case 13:
                    return NodeOS.OS400;
                default:
                    break;
            }
        }

        return NodeOS.UNKNOWN;
    }

    /**
     * Maps the stored node-type code to NodeType. Codes 0 to 17, 20 to 36, 40, 41, 44 and 46 to 51
     * are known. Null and every other code, including 18, 19, 37 to 39, 42, 43 and 45, throw
     * ProcessException with INVALID_NODETYPE. This aborts the builder that read the row.
     */
    private NodeType intToNodeType( Integer nodeType ) {
        if ( nodeType != null ) {
            switch ( nodeType.intValue() ) {
                case 0:
                    return NodeType.SERVER;
                case 1:
                    return NodeType.WS_PC;
                case 2:
                    return NodeType.WS_MAC;
                case 3:
                    return NodeType.WS_UNIX;
                case 4:
                    return NodeType.MSNET;
                case 5:
                    return NodeType.WS_RPC;
                case 6:
                    return NodeType.WS_NT;
                case 7:
                    return NodeType.DOMAIN;
                case 8:
                    return NodeType.NW_AGENT;
                case 9:
                    return NodeType.NT_AGENT;
                case 10:
                    return NodeType.OS2_AGENT;
                case 11:
                    return NodeType.WIN95_AGENT;
                case 12:
                    return NodeType.WIN_AGENT;
                case 13:
                    return NodeType.NDS;
                case 14:
                    return NodeType.DOS_AGENT;
                case 15:
                    return NodeType.VMS_AGENT;
                case 16:
                    return NodeType.AS400_AGENT;
                case 17:
                    return NodeType.MAC_OSX_AGENT;
                case 20:
                    return NodeType.FTP;
                case 21:
                    return NodeType.SYBASE;
                case 22:
                    return NodeType.ORACLE;
                case 23:
                    return NodeType.INFORMIX;
                case 24:
                    return NodeType.TAPE;
                case 25:
                    return NodeType.RESTORE;
                case 26:
                    return NodeType.SNAPSHOT;
                case 27:
                    return NodeType.DB_RESTORE;
                case 28:
                    return NodeType.NAS_NODE;
                case 29:
                    return NodeType.SYMHOST_NODE;
                case 30:
                    return NodeType.NETAPP_NODE;
                case 31:
                    return NodeType.PROCOM_NODE;
                case 32:
                    return NodeType.EMC_NODE;
                case 33:
                    return NodeType.GROUPWISE;
                case 34:
                    return NodeType.CELERRA_NODE;
                case 35:
                    return NodeType.HP_NODE;
                case 36:
                    return NodeType.XCHGSIS;
                case 40:
                    return NodeType.DR_NT_AGENT;
                case 41:
                    return NodeType.BLUEARC_NODE;
                case 44:
                    return NodeType.MSSQL;
                case 46:
                    return NodeType.ORACLE_RMAN;
                case 47:
                    return NodeType.SHARE_POINT;
                case 48:
                    return NodeType.SHARE_POINT_WSS;
                case 49:
                    return NodeType.SHARE_POINT_SSO;
                case 50:
                    return NodeType.SHARE_POINT_SI;
                case 51:
                    return NodeType.SHARE_POINT_DB;
                default:
                    break;
            }
        }
        // Reached for null and for every code without a case, because known codes return inside
        // the switch.
        throw new ProcessException(
                getHandlerContext().getRestoreMessages().INVALID_NODETYPE );

    }

    /**
     * Sets the pull and push flags on a sql destination by asking the agent provider which agents
     * run on the target host. It does nothing for other destinations, sqlexpress included. A
     * missing or empty agent list means push. Otherwise the first entry that is a pull or push SQL
     * agent decides.
     */
    private void identifySQLAgentType( RestoreOptions options ) {
        if ( options.getDestination().getSql() != null ) {
            Destination dest = options.getDestination();
            Source source = options.getSource();

            // SQLAgent info
            SQLServer sqlServer = options.getDestination().getSql();

            String host = null;
            String ip = null;
            String realHost = null;

            //1, if -hostip or -host exist, take they as target host
            //2, if -hostip or -host does not exist, take src as target host
            if ( ( dest.getHostIP() != null && dest.getHostIP().trim().length() > 0 )
                    || ( dest.getHostName() != null && dest
                    .getHostName().trim().length() > 0 ) ) {
                // Destination host and address are used together as soon as either one is
                // non-blank; otherwise both come from the source.
                ip = dest.getHostIP();
                host = dest.getHostName();
            } else {
                host = source.getHostname();
                ip = source.getHostIp();
            }
            // The real host name is derived from the chosen address and host, and the agent query
            // is made for that name.
            realHost = Util.getRealHostName( ip, host );

            // The destination's user name and password are passed for the agent lookup, even when
            // the host was taken from the source.
            GetAgentTypeListCommand command = new GetAgentTypeListCommand(
                    realHost, dest.getUserName(), dest.getPassword() );

            IXMLManagementProvider provider = getHandlerContext().findProvider(
                    HandlerContext.OBJECT_NAME_XMLAGENTPROVIDERBEAN );

            // The agent provider is used here, not the database provider.
            List agentList = command.getAgentTypeList( provider, getHandlerContext() );
            logger.debug( "agentList size = "
                    + ( agentList != null ? agentList.size() + "" : null ) );

            // A failed or empty lookup defaults to push and clears pull explicitly, then returns
            // before the scan.
            if ( agentList == null || agentList.size() == 0 ) {
                // can not get agent type, so default to push type
                sqlServer.setPushAgent( true );
                sqlServer.setPullAgent( false );
                return;
            }

            for ( int i = 0; i < agentList.size(); i++ ) {
                AgentType agentType = ( AgentType ) agentList.get( i );
                // Entries are scanned in list order. The first pull or push SQL agent sets both
                // flags and stops the scan, and entries of other types are passed over.
                if ( agentType.getType().getCode() == AgentTypeEnum.PULL_SQLSERVER
                        .getCode() ) {
                    sqlServer.setPullAgent( true );
                    sqlServer.setPushAgent( false );
                    logger
                            .debug( "agent type get properly,and it's a sql pull agent" );
                    break;
                } else if ( agentType.getType().getCode() == AgentTypeEnum.PUSH_WIN_MSSQL
                        .getCode() ) {
                    sqlServer.setPullAgent( false );
                    sqlServer.setPushAgent( true );
                    logger
                            .debug( "agent type get properly,and it's a sql push agent" );
                    break;
                }

            }

            // no known agent type found, default to push agent
            if ( !sqlServer.isPullAgent() && !sqlServer.isPushAgent() ) {
                sqlServer.setPushAgent( true );
            }
        }
    }
}
