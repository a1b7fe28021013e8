/*
 * Runs a backup command line. The argument string is unmasked and parsed into BackupOptions, and
 * is then either handled as a data mover management request or turned into a backup job script.
 * For data mover requests, the services-initialisation handler is run on its own and the server
 * role is checked through the host provider. Register, unregister or auth-key commands are then
 * sent per source node through the database provider. Otherwise the options and a JSBuilder chosen
 * from the server OS are stored in the shared HandlerContext, and a new BackupJob goes through the
 * handler chain; both paths end in a status code where -1 means failure.
 */
package com.ca.brightstor.arcserve.provider.command.backup;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.exception.ProviderException;
import com.ca.brightstor.arcserve.provider.command.backup.handler.DestinationHandler;
import com.ca.brightstor.arcserve.provider.command.backup.handler.FilterHandler;
import com.ca.brightstor.arcserve.provider.command.backup.handler.GlobalJobStatusHandler;
import com.ca.brightstor.arcserve.provider.command.backup.handler.GlobalOptionsHandler;
import com.ca.brightstor.arcserve.provider.command.backup.handler.InfoOptionHandler;
import com.ca.brightstor.arcserve.provider.command.backup.handler.InitServicesHandler;
import com.ca.brightstor.arcserve.provider.command.backup.handler.OptionsHandler;
import com.ca.brightstor.arcserve.provider.command.backup.handler.RunJobOptionsHandler;
import com.ca.brightstor.arcserve.provider.command.backup.handler.ScheduleHandler;
import com.ca.brightstor.arcserve.provider.command.backup.handler.ScriptHandler;
import com.ca.brightstor.arcserve.provider.command.backup.handler.SourceHandler;
import com.ca.brightstor.arcserve.provider.command.backup.handler.UsageHandler;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.BackupGrammar;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ParseException;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLINode;
import com.ca.brightstor.arcserve.provider.command.base.CLICommand;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.Handler;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.common.EncUtil;
import com.ca.brightstor.arcserve.util.jobscript.JSBuilder;
import com.ca.brightstor.arcserve.util.jobscript.JSBuilderFactory;
import com.ca.brightstor.arcserve.util.jobscript.constants.HostServerOS;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Acts both as the entry point for the raw command string and as the CLIHandler whose handler
 * chain builds the job; the handlers and this class exchange options and the builder through the
 * HandlerContext from getHandlerContext.
 */
public class BackupHandler extends CLIHandler implements CLICommand{
    private static final String QUTATION = "\"";   
    /**
     * Read as a regular expression this matches a backslash followed by a double quote, so parse
     * turns each such pair into a plain QUTATION; for example a source written as \"my host\"
     * reaches the grammar as "my host".
     */
    private static final String QUTATION_MASK = "\\\\\\\""; 
    private static Logger logger = Logger.getLogger(BackupHandler.class);

    public BackupHandler() {
    }

    /**
     * Registers twelve handlers in this order and then lets CLIHandler.execute run them against
     * the job element and options; usage and service initialisation are registered first, and
     * script and global job status last.
     */
    public ProcessForward execute(JSObject jsElement,Object vo)throws Exception{
    	this.addHandler(UsageHandler.class);
    	this.addHandler(InitServicesHandler.class);
        this.addHandler(InfoOptionHandler.class);
    	this.addHandler(OptionsHandler.class);
        this.addHandler(SourceHandler.class);
        this.addHandler(DestinationHandler.class);
        this.addHandler(GlobalOptionsHandler.class);
        this.addHandler(FilterHandler.class);
        this.addHandler(ScheduleHandler.class);
        this.addHandler(RunJobOptionsHandler.class);
        this.addHandler(ScriptHandler.class);
        this.addHandler(GlobalJobStatusHandler.class);
    	
    	return super.execute(jsElement, vo);
    }
    
	/**
	 * Returns the exit code of the data mover operation or of the handler chain; a
	 * ProcessException or ParseException is written to the client console and yields -1, while any
	 * other Throwable is logged and rethrown wrapped in a ProviderException.
	 */
	public int execute(String args) throws ProviderException {
		try {
            BackupOptions options = parse(args);
            
            Boolean bRegisterToServer = options.getRegistertoserver();
            Boolean bUnRegisterToServer = options.getUnregistertoserver();
            String key = options.getDataMoverAuthkey();
            // Data mover management requests are handled directly instead of building a backup job
            if (( bRegisterToServer != null && bRegisterToServer.booleanValue() == true) ||
                ( bUnRegisterToServer != null && bUnRegisterToServer.booleanValue() == true) ||
                ( key != null && key.length() > 0)){
                // InitServicesHandler is created and given the context by hand because this path
                // returns before the handler chain runs; it is called with a null job element,
                // before the server role checks.
                Class klass = InitServicesHandler.class;
                Handler handler = (Handler) klass.newInstance();
                handler.setHandlerContext(getHandlerContext());
                handler.execute(null, options);
                // Both role checks run for register, unregister and auth-key requests alike; a
                // query failure in either check reads as false and does not block the request.
                if (isStandaloneServer()){
                    logger.error("the server is stand alone server, cannot add a data mover");
                    throw new ProcessException("ERROR: A data mover cannot be registered to a stand-alone Backup Server\n");                                        
                }
                if (isMemberServer()){
                    logger.error("the server is member server, cannot add a data mover");
                    throw new ProcessException("ERROR: A data mover cannot be registered to a Member Server\n");                                        
                }
                // When several are given, register wins over unregister, and unregister over a
                // bare auth key; one branch always returns because the enclosing condition
                // guarantees that at least one of the three holds.
                if (bRegisterToServer != null && bRegisterToServer.booleanValue() == true) {
                    int ret = RegisterToServer(options);
                    // -2 signals a missing CMO license
                    if (ret == -2){
                        logger.error("No valid CMO license for registering data mover.");
                        this.getHandlerContext().writeToClientConsole(
                            this.getHandlerContext().getBackupMessages().NO_CMO_LICENSE);
                    }                    
                    // The raw code is returned even when it is -2, after the license message has
                    // been written.
                    return ret;
                }
                else if (bUnRegisterToServer != null && bUnRegisterToServer.booleanValue() == true){
                    return UnRegisterToServer(options);
                }
                else if (key != null){
                    return SetDataMoverAuthkey(options);
                }
                
            }
            // From here on the options live in the shared context, so the handlers in the chain
            // can read them.
            getHandlerContext().setOptions(options);
            JSBuilder builder = null;
            // Only the values win and unix select a builder, each with its own host OS constant
            // and version string.
            if ("win".equals(getHandlerContext().getARCserveOS()))
            {
                builder = JSBuilderFactory.createJSBuilder(HostServerOS.NT, "12");
            }
            else if ("unix".equals(getHandlerContext().getARCserveOS()))
            {
                builder = JSBuilderFactory.createJSBuilder(HostServerOS.UNIX, "11.5");
            }
            getHandlerContext().setJSBuilder(builder);
            BackupJob job = builder.newBackupJob();
            // Runs the full handler chain on the fresh job; the exit code comes from the
            // ProcessForward it returns.
            ProcessForward forward = execute(job, options);
            return forward.getExitCode();
        } catch (ProcessException e) {
            logger.debug("", e);
            this.getHandlerContext().writeToClientConsole(e.getLocalizedMessage());
        } catch (ParseException e) {
            logger.debug("", e);
        	this.getHandlerContext().writeToClientConsole(e.getLocalizedMessage());
        } catch (Throwable e) {
            logger.error("Server exception: " , e);
            throw new ProviderException(e);
        }
        // Reached only after a ProcessException or ParseException has been reported to the
        // console.
        return -1;
	}
	
	/**
	 * The initial new BackupOptions is replaced by whatever BackupGrammar.parse returns; a
	 * ParseException propagates to the caller, and execute(String) prints it to the console.
	 */
	public BackupOptions parse(String command) throws ParseException {
        BackupOptions backupOptions = new BackupOptions();
        // Unmask escaped quotation marks before parsing
        command = command.replaceAll(QUTATION_MASK, QUTATION);
        backupOptions = BackupGrammar.parse(command, this.getHandlerContext());
        return backupOptions;
    }
    
    /**
     * Asks the host provider to run IsStandAloneServer and unwraps the Boolean result; an error
     * result or any exception, including a missing or non-Boolean value, yields false.
     */
    public boolean isStandaloneServer(){
        try {
            IXMLManagementProvider provider =
                (IXMLManagementProvider) 
                this.getHandlerContext().findProvider(HandlerContext.OBJECT_NAME_XMLHOSTPROVIDERBEAN);
            String sql = "execute \"IsStandAloneServer\"";
            logger.debug(sql);
            SQLResult result = provider.queryDT(sql);
            if (result.getError() != null){
                logger.debug(result.getError().getMessage());
                return false;
            }
            Boolean v = (Boolean)result.getValue();
            return v.booleanValue();            
        }
        catch(Exception ex)
        {
            logger.error("Failed to check stand alone server");
        }
        return false;

    }

    /**
     * Same pattern as isStandaloneServer with the IsMemberServer command, so a failed query also
     * reads as not a member server.
     */
    public boolean isMemberServer(){
        try {
            IXMLManagementProvider provider =
                (IXMLManagementProvider) 
                this.getHandlerContext().findProvider(HandlerContext.OBJECT_NAME_XMLHOSTPROVIDERBEAN);
            String sql = "execute \"IsMemberServer\"";
            logger.debug(sql);
            SQLResult result = provider.queryDT(sql);
            if (result.getError() != null){
                logger.debug(result.getError().getMessage());
                return false;
            }
            Boolean v = (Boolean)result.getValue();
            return v.booleanValue();            
        }
        catch(Exception ex)
        {
            logger.error("Failed to check member server");
        }
        return false;

    }
    
    
    /**
     * Sends RegisterToServer once per source node through the database provider. An error result
     * marks the run failed, but the loop goes on to the next node. A negative integer value, such
     * as the -2 the caller reports as a license error, or an exception stops the loop at once.
     * With sources A and B where A returns an error and B succeeds, the result is -1 and no auth
     * key is set.
     */
    public int RegisterToServer(BackupOptions options){
        ArrayList sourceList = options.getSourceList();
        if(sourceList.size() == 0){
            logger.error("No valid source for register data mover");
            this.getHandlerContext().writeToClientConsole(
                "Error: No valid source for register data mover");
            return -1;           
        }
        int ret = -1;
        boolean failed = false;
        Iterator sourceIter = sourceList.iterator();
        while(sourceIter.hasNext()){
            CLINode node = (CLINode)sourceIter.next();
            String hostName = node.getNodeName();
            try {
                IXMLManagementProvider provider =
                    (IXMLManagementProvider) 
                    this.getHandlerContext().findProvider(
                        HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN);
                // The host name is passed through EncUtil.getJobBuffer before it goes between the
                // quotes of the DataMover argument.
                String sql = "execute \"RegisterToServer\" DataMover=\"" + EncUtil.getJobBuffer(hostName, false) + "\"";
                logger.debug(sql);
                SQLResult result = provider.queryDT(sql);
                if (result.getError() != null){
                    logger.debug(result.getError().getMessage());
                    ret = -1;
                    failed = true;
                    continue;
                }
                ret = ((Integer)result.getValue()).intValue();
                if (ret < 0){
                    return ret;
                }
                // A non-negative value is normalised to 0, so the caller sees only 0 or a negative
                // code.
                ret = 0;
            }
            catch(Exception ex)
            {
                logger.error("Failed to register data mover to ASDB");
                return -1;
            }
        }
        // the auth key is set once every source is registered
        String key = options.getDataMoverAuthkey();
        // Here any non-null key triggers the call, including an empty one, unlike the length check
        // in execute; the auth key result then becomes the result of the whole registration.
        if (!failed && key != null){
            return SetDataMoverAuthkey(options);
        }
        return failed ? -1 : ret;
    }
    
    /**
     * Sends SetDataMoverAuthKey with the same key to every source node. Error results are
     * collected and reported as -1 after all nodes are tried, while an exception returns -1
     * immediately and skips the remaining nodes; all successes give 0.
     */
    public int SetDataMoverAuthkey(BackupOptions options){
        String key = options.getDataMoverAuthkey();
        ArrayList sourceList = options.getSourceList();
        if(sourceList.size()==0){
            logger.error("No valid source for set data mover auth key");
            this.getHandlerContext().writeToClientConsole(
                "Error: No valid source for set data mover auth key");
            return -1;           
        }
        int ret = -1;
        boolean failed = false;
        Iterator sourceIter = sourceList.iterator();
        while(sourceIter.hasNext()){
            CLINode node = (CLINode)sourceIter.next();
            String hostName = node.getNodeName();
            try {
                IXMLManagementProvider provider =
                    (IXMLManagementProvider) 
                    this.getHandlerContext().findProvider(
                        HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN);
                // The key is passed through EncUtil.getJobBuffer like the host name, and this full
                // command string is sent but not logged here.
                String sql = "execute \"SetDataMoverAuthKey\" DataMover=\"" + 
                    EncUtil.getJobBuffer(hostName, false) +
                    "\", " +
                    "Key=\"" + EncUtil.getJobBuffer(key, false) + "\""; 
                // The auth key is masked in the log
                logger.debug("execute \"SetDataMoverAuthKey\" DataMover=\"" + hostName + "\", Key=\"***\"");
                SQLResult result = provider.queryDT(sql);
                if (result.getError() != null){
                    logger.debug(result.getError().getMessage());
                    ret = -1;
                    failed = true;
                    continue;
                }
                ret = 0;
            }
            catch(Exception ex)
            {
                logger.error("Failed to set data mover auth key to ASDB");
                return -1;
            }
        }
        return failed ? -1 : ret;
    }

    /**
     * Mirrors RegisterToServer with the UnRegisterToServer command, but the value of a successful
     * call is ignored and no auth key is touched. The result is 0 when every node succeeds, and -1
     * for an empty source list, any error result or an exception.
     */
    public int UnRegisterToServer(BackupOptions options){
        ArrayList sourceList = options.getSourceList();
        if(sourceList.size() == 0){
            logger.error("No valid source for register data mover");
            this.getHandlerContext().writeToClientConsole(
                "Error: No valid source for unregister data mover");
            return -1;           
        }
        int ret = -1;
        boolean failed = false;
        Iterator sourceIter = sourceList.iterator();
        while(sourceIter.hasNext()){
            CLINode node = (CLINode)sourceIter.next();
            String hostName = node.getNodeName();
            try {
                IXMLManagementProvider provider =
                    (IXMLManagementProvider) 
                    this.getHandlerContext().findProvider(
                        HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN);
                String sql = "execute \"UnRegisterToServer\" DataMover=\"" + EncUtil.getJobBuffer(hostName, false) + "\"";
                logger.debug(sql);
                SQLResult result = provider.queryDT(sql);
                if (result.getError() != null){
                    logger.debug(result.getError().getMessage());
                    ret = -1;
                    failed = true;
                    continue;
                }
                ret = 0;
            }
            catch(Exception ex)
            {
                logger.error("Failed to register data mover to ASDB");
                return -1;
            }
        }
        return failed ? -1 : ret;
    }

}
