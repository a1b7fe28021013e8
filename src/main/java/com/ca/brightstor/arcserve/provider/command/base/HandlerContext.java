/*
 * HandlerContext carries the per-command state that command handlers share: the query resolver
 * used to reach the client, the service and management-server locators, the locale, a JSBuilder,
 * an OS type string and an opaque options object. Most client-facing methods follow one pattern.
 * They put a command string and parameters into a ClientService, wrap it with
 * CreateResultTable("ClientService", WINDOWS, cs), pass the result to the resolver's callback
 * under "DATA_REFRESH", and most then call stopCallBackInParent. Static fields load backup and
 * restore help text from usage.xml resources when the class initialises. setCommandProvider must
 * run before any client call, because the callback and the equivalence and user info are all read
 * through that provider.
 */
package com.ca.brightstor.arcserve.provider.command.base;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.EquivInfo;
import com.ca.brightstor.arcserve.management.ICallBack;
import com.ca.brightstor.arcserve.management.UserInfo;
import com.ca.brightstor.arcserve.management.server.ManagementServerLocator;
import com.ca.brightstor.arcserve.management.xml.XMLProviderMetaData;
import com.ca.brightstor.arcserve.provider.command.backup.BackupMessages;
import com.ca.brightstor.arcserve.provider.command.backup.handler.UsageHandler;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.provider.command.data.ClientService;
import com.ca.brightstor.arcserve.provider.command.restore.RestoreMessages;
import com.ca.brightstor.arcserve.services.ObjectName;
import com.ca.brightstor.arcserve.services.ServiceLocator;
import com.ca.brightstor.arcserve.util.jobscript.JSBuilder;
import com.ca.brightstor.arcserve.xmlmanagementprovider.AbstractQueryResolver;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.rmi.AccessException;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.log4j.Logger;

public class HandlerContext
{
	/**
	 * Client-call failures are logged at debug level; resource-reading failures are logged at
	 * error level with an empty message.
	 */
	private static Logger log = Logger.getLogger(HandlerContext.class);
	
	/**
	 * Values a caller may store through setARCserveOS; nothing in this class compares against
	 * them.
	 */
	public static final String ARCSERVE_TYPE_UNIX = "unix";
	
	public static final String ARCSERVE_TYPE_WIN = "win";
	
	/**
	 * The methods below set these strings as the ClientService command, so changing a value
	 * changes what is sent to the client.
	 */
	public static final String COMMAND_TERMINATEWITHEXITCODE = "terminateWithExitCode";
	
	public static final String COMMAND_READCONSOLE = "readConsole";
	
	public static final String COMMAND_READCONSOLEENCODED = "readConsoleEncoded";
	
	public static final String COMMAND_WRITECONSOLE = "writeConsole";
	
	public static final String COMMAND_WRITELNCONSOLE = "writelnConsole";
	
	public static final String COMMAND_WRITECONSOLEENCODED = "writeConsoleEncoded";
	
	public static final String COMMAND_READFILE = "readFile";
	
	/**
	 * The literal is kept public next to the ObjectName built from it, so callers can use either
	 * form; each ObjectName is built once when the class loads.
	 */
	public static final String OBJECT_NAME_XMLAGENTPROVIDERBEAN_LITERAL = "BrightStor:service=XMLAgentProviderBean";
    
	public static final ObjectName OBJECT_NAME_XMLAGENTPROVIDERBEAN = new ObjectName(HandlerContext.OBJECT_NAME_XMLAGENTPROVIDERBEAN_LITERAL);

	public static final String OBJECT_NAME_XMLDBPROVIDERBEAN_LITERAL = "BrightStor:service=XMLDBProviderBean";
	
	public static final String OBJECT_NAME_XMLHOSTPROVIDERBEAN_LITERAL = "BrightStor:service=XMLHostProviderBean";
	
    public static final ObjectName OBJECT_NAME_XMLHOSTPROVIDERBEAN = new ObjectName(HandlerContext.OBJECT_NAME_XMLHOSTPROVIDERBEAN_LITERAL);
    
    public static final ObjectName OBJECT_NAME_XMLDBPROVIDERBEAN = new ObjectName(HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN_LITERAL);
	
	public static final String OBJECT_NAME_XMLDEVICEPROVIDERBEAN_LITERAL = "BrightStor:service=XMLDeviceProviderBean";
	
    public static final ObjectName OBJECT_NAME_XMLDEVICEPROVIDERBEAN = new ObjectName(HandlerContext.OBJECT_NAME_XMLDEVICEPROVIDERBEAN_LITERAL);

    public static final String OBJECT_NAME_XMLQUEUEPROVIDERBEAN_LITERAL = "BrightStor:service=XMLQueueProviderBean";

	public static final ObjectName OBJECT_NAME_XMLQUEUEPROVIDERBEAN = new ObjectName(HandlerContext.OBJECT_NAME_XMLQUEUEPROVIDERBEAN_LITERAL);
	
	/**
	 * These host-type strings are not referenced anywhere else in this class.
	 */
	public static final String HOST_TYPE_MAC = "mac";
	
	public static final String HOST_TYPE_NT = "nt";
	
	public static final String HOST_TYPE_NTAGENT = "ntagent";
	
	public static final String HOST_TYPE_NWAGENT = "nwagent";
	
	public static final String HOST_TYPE_UNIX = "unix";
	
	public static final String HOST_TYPE_W95AGENT = "w95agent";
	
	public static final String HOST_TYPE_PREFERMACH = "prefermach";
	
	public static final String HOST_TYPE_PREFERSHARE = "prefershare";
	
	/**
	 * Sent by showExamplesOnClient; COMMAND_SHOWHELP below is sent by showHelpOnClient.
	 */
	public static final String COMMAND_SHOWEXAMPLES = "showExamples";
	
	public static final String COMMAND_SHOWHELP = "showHelp";
	
	//backup usage
	public static final UsageDocument backupUsage = UsageDocument
			.getInstance(UsageHandler.class.getResource("usage.xml"),
					java.util.Locale.getDefault());
	
	/**
	 * Resolves "usage.xml" relative to the restore UsageHandler's package, which is a different
	 * file from the backup usage.xml above. Both documents use the JVM default locale at
	 * class-load time, not any locale later passed to setLocale.
	 */
	public static final UsageDocument restoreUsage = UsageDocument
			.getInstance(com.ca.brightstor.arcserve.provider.command.restore.handler.UsageHandler.class.getResource("usage.xml"),
					java.util.Locale.getDefault());

	/**
	 * Unlike the other help strings, this field and HELP_BACKUP_OPTIONS are not final, so other
	 * code may reassign them. Every HELP_ field depends on backupUsage or restoreUsage already
	 * being initialised, so it must stay textually below them; if one is moved above, it reads
	 * null during static initialisation.
	 */
	public static String HELP_BACKUP_USAGE = HandlerContext.backupUsage
			.getUsage("HELP_BACKUP_USAGE");

	public static String HELP_BACKUP_OPTIONS = HandlerContext.backupUsage
			.getUsage("HELP_BACKUP_OPTIONS");

	public static final String HELP_BACKUP_FILTER = HandlerContext.backupUsage.getUsage("HELP_BACKUP_FILTER");

	public static final String HELP_BACKUP_SOURCE = HandlerContext.backupUsage.getUsage("HELP_BACKUP_SOURCE");

	public static final String HELP_BACKUP_DEST = HandlerContext.backupUsage.getUsage("HELP_BACKUP_DEST");

	public static final String HELP_BACKUP_SCHEDULE = HandlerContext.backupUsage.getUsage("HELP_BACKUP_SCHEDULE");

	public static final String HELP_BACKUP_RUNJOB = HandlerContext.backupUsage.getUsage("HELP_BACKUP_RUNJOB");

	public static final String HELP_BACKUP_B2D2T = HandlerContext.backupUsage.getUsage("HELP_BACKUP_B2D2T");

	public static final String HELP_BACKUP_B2T2T = HandlerContext.backupUsage.getUsage("HELP_BACKUP_B2T2T");
	
	public static final String HELP_BACKUP_ALLUSAGE = HandlerContext.backupUsage.getUsage("HELP_BACKUP_ALLUSAGE");
	
	//restore usage
	public static final String HELP_RESTORE_USAGE = HandlerContext.restoreUsage
			.getUsage("HELP_RESTORE_USAGE");

	public static final String HELP_RESTORE_OPTIONS = HandlerContext.restoreUsage
			.getUsage("HELP_RESTORE_OPTIONS");

	public static final String HELP_RESTORE_SOURCE = HandlerContext.restoreUsage
			.getUsage("HELP_RESTORE_SOURCE");

	public static final String HELP_RESTORE_DEST = HandlerContext.restoreUsage
			.getUsage("HELP_RESTORE_DEST");

	public static final String HELP_RESTORE_FILTER = HandlerContext.restoreUsage
			.getUsage("HELP_RESTORE_FILTER");

	public static final String HELP_RESTORE_RUNJOB = HandlerContext.restoreUsage
			.getUsage("HELP_RESTORE_RUNJOB");

	public static final String HELP_RESTORE_INFO = HandlerContext.restoreUsage
			.getUsage("HELP_RESTORE_INFO");
	
	/**
	 * Each restore key is looked up once, at class load, from the restoreUsage document.
	 */
	public static final String HELP_RESTORE_ALLUSAGE = HandlerContext.restoreUsage
			.getUsage("HELP_RESTORE_ALLUSAGE");

	//restore schedule usage
	public static final String HELP_RESTORE_SCHEDULE = HandlerContext.restoreUsage.getUsage("HELP_RESTORE_SCHEDULE");

	/**
	 * Used only by writeToFile.
	 */
	private static final String COMMAND_WRITEFILE = "writeFile";
	
	/**
	 * Reads the whole class-relative resource into memory and decodes it with the platform default
	 * charset, because ByteArrayOutputStream.toString() takes no charset argument. If an
	 * IOException occurs while reading, it is logged and the method returns null instead of
	 * partial text.
	 */
	public static String readUsageFromFile(Class klass, String fileName)
	{
		InputStream is = klass.getResourceAsStream(fileName);
		BufferedInputStream bis = new BufferedInputStream(is);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		
		String content = null;
		int c = -1;
		try
		{
			// Copies one byte per call; the BufferedInputStream wrapper keeps the underlying
			// resource stream from being read one byte at a time.
			while((c = bis.read()) != -1)
			{
				bos.write(c);
			}
			
			content = bos.toString();
		}
		catch(IOException e)
		{
			log.error("", e);
		}
		finally
		{
			if(bis != null)
			{
				try
				{
					bis.close();
				}
				catch(IOException e)
				{
					log.error("", e);
				}
			}
			
			if(bos != null)
			{
				try
				{
					bos.close();
				}
				catch(IOException e)
				{
					log.error("", e);
				}
			}
		
		}
		
		return content;
	}
	
	/**
	 * Unlike the static fields, this looks up a usage entry from any URL on demand, still with the
	 * JVM default locale.
	 */
	public static String readUsageFromXml(URL url, String usageId)
	{
		UsageDocument doc = UsageDocument.getInstance(url,
				java.util.Locale.getDefault());
		return doc.getUsage(usageId);
	}
	
	/**
	 * When this is null, getBackupMessages and getRestoreMessages fall back to
	 * Locale.getDefault().
	 */
	private Locale locale = null;
	
	//backup messages
	private BackupMessages backupMessages = null;
	
	//restore messages
	private RestoreMessages restoreMessages = null;

	private JSBuilder builder = null;
	
	/**
	 * Opaque to this class; it is only stored and returned through setOptions and getOptions.
	 */
	private Object inputOptions = null;

	public JSBuilder getJSBuilder()
	{
		return builder;
	}

	public void setJSBuilder(JSBuilder builder)
	{
		this.builder = builder;
	}
	
	/**
	 * Must be set before calling any method that talks to the client or reads the equivalence or
	 * user info, because those dereference it without a null check.
	 */
	private AbstractQueryResolver commandProvider = null;

	public AbstractQueryResolver getCommandProvider()
	{
		return this.commandProvider;
	}
	
	public void setCommandProvider(AbstractQueryResolver commandProvider)
	{
		this.commandProvider = commandProvider;
	}
	
	/**
	 * Each client call fetches the callback again through this method rather than caching it.
	 */
	public ICallBack getCallBack()
	{
		return commandProvider.getCallBack();
	}
	
	public EquivInfo getEquivInfo()
	{
		return commandProvider.getEquiv();
	}
	
	public UserInfo getUserInfo()
	{
		return commandProvider.getUser();
	}
	
	/**
	 * Sends readConsoleEncoded with no parameters and returns the callback's reply through
	 * toString(). Any exception, including a null reply, is logged and yields null.
	 * stopCallBackInParent sits inside the try, so it runs only when invoke succeeds.
	 */
	public String readFromClientConsoleEncoded()
	{
		ICallBack callback = getCallBack();
		
		ClientService cs = new ClientService();
		cs.setCommand(HandlerContext.COMMAND_READCONSOLEENCODED);
		cs.setParamList(null);
		
		AbstractQueryResolver cmdProvider = getCommandProvider();
		
		try
		{
			SQLResult dt = cmdProvider
					.CreateResultTable(
							"ClientService",
							XMLProviderMetaData.WINDOWS,
							cs);
			
			Object ret = callback.invoke("DATA_REFRESH", dt);
			cmdProvider.stopCallBackInParent(callback);
			return ret.toString();
		}
		catch(Exception e)
		{
			log.debug("failed to read from client console.", e);
		}
		
		return null;
	}
	
	/**
	 * Same flow as readFromClientConsoleEncoded, but sends the plain readConsole command.
	 */
	public String readFromClientConsole()
	{
		ICallBack callback = getCallBack();
		
		ClientService cs = new ClientService();
		cs.setCommand(HandlerContext.COMMAND_READCONSOLE);
		cs.setParamList(null);
		
		AbstractQueryResolver cmdProvider = getCommandProvider();
		
		try
		{
			SQLResult dt = cmdProvider
					.CreateResultTable(
							"ClientService",
							XMLProviderMetaData.WINDOWS,
							cs);
			
			Object ret = callback.invoke("DATA_REFRESH", dt);
			cmdProvider.stopCallBackInParent(callback);
			return ret.toString();
		}
		catch(Exception e)
		{
			log.debug("failed to read from client console.", e);
		}
		
		return null;
	}
	
	/**
	 * Unlike the console readers, this lets every exception reach the caller. The reply is cast to
	 * List, so a reply of any other type throws ClassCastException.
	 */
	public List readFileFromClient(String fileName) throws Exception,
			RemoteException
	{
		ICallBack callback = getCallBack();

		ClientService cs = new ClientService();
		cs.setCommand(HandlerContext.COMMAND_READFILE);

		ArrayList params = new ArrayList();
		// Quotes are removed from the file name before it is sent as the only parameter.
		params.add(Util.removeQuotation(fileName));
		cs.setParamList(params);

		AbstractQueryResolver cmdProvider = getCommandProvider();

		SQLResult dt = cmdProvider.CreateResultTable(
				"ClientService",
				XMLProviderMetaData.WINDOWS, cs);
		
		List lines = (List)callback.invoke("DATA_REFRESH", dt);
		cmdProvider.stopCallBackInParent(callback);

		return lines;
	}
	
	/**
	 * terminate client device with specified exit code
	 * @param exitCode
	 * @throws Exception
	 * @throws RemoteException
	 */
	public void terminateClientWithExitCode(Integer exitCode)
		throws Exception, RemoteException
	{
		ICallBack callback = getCallBack();
		
		ClientService cs = new ClientService();
		cs.setCommand(HandlerContext.COMMAND_TERMINATEWITHEXITCODE);
		
		ArrayList params = new ArrayList();
		params.add(exitCode);
		cs.setParamList(params);

		AbstractQueryResolver cmdProvider = getCommandProvider();

		SQLResult dt = cmdProvider.CreateResultTable(
				"ClientService",
				XMLProviderMetaData.WINDOWS, cs);

		// An UnmarshalException from invoke is only logged, so a reply that cannot be unmarshalled
		// does not fail the termination. Any other exception still propagates, and the finally
		// block stops the callback in both cases.
		try
		{
			callback.invoke("DATA_REFRESH", dt);
		}
		catch(UnmarshalException e)
		{
			log.debug(e);
		}
		finally
		{
			cmdProvider.stopCallBackInParent(callback);
		}
	}
	
	/**
	 * Boxes the int and delegates, so both overloads send the same Integer parameter.
	 */
	public void terminateClientWithExitCode(int exitCode) throws Exception,
			RemoteException
	{
		terminateClientWithExitCode(new Integer(exitCode));
	}
	
	/**
	 * A null list does nothing. Otherwise the list itself becomes the parameter list. Failures are
	 * logged rather than thrown, and stopCallBackInParent runs in finally with its own catch, so a
	 * failed write never reaches the caller.
	 */
	public void writeToClientConsole(List lines)
	{
		if(lines == null)
			return;
		
		ICallBack callback = getCallBack();
		
		ClientService cs = new ClientService();
		cs.setCommand(HandlerContext.COMMAND_WRITECONSOLE);
		cs.setParamList(lines);
		
		AbstractQueryResolver cmdProvider = getCommandProvider();
		
		try
		{
			SQLResult dt = cmdProvider
					.CreateResultTable(
							"ClientService",
							XMLProviderMetaData.WINDOWS,
							cs);
			callback.invoke("DATA_REFRESH", dt);
		}
		catch(Exception e)
		{
			log.debug("failed to write to client console", e);
		}
		finally
		{
			try
			{
				cmdProvider.stopCallBackInParent(callback);
			}
			catch (Exception e)
			{
				log.debug("failed to write to client console", e);
			}
		}
	}
	
	/**
	 * Same flow as writeToClientConsole(List), but sends writelnConsole.
	 */
	public void writelnToClientConsole(List lines)
	{
		if(lines == null)
			return;
		
		ICallBack callback = getCallBack();
		
		ClientService cs = new ClientService();
		cs.setCommand(HandlerContext.COMMAND_WRITELNCONSOLE);
		cs.setParamList(lines);
		
		AbstractQueryResolver cmdProvider = getCommandProvider();
		
		try
		{
			SQLResult dt = cmdProvider
					.CreateResultTable(
							"ClientService",
							XMLProviderMetaData.WINDOWS,
							cs);
			callback.invoke("DATA_REFRESH", dt);
		}
		catch(Exception e)
		{
			log.debug("failed to write to client console", e);
		}
		finally
		{
			try
			{
				cmdProvider.stopCallBackInParent(callback);
			}
			catch (Exception e)
			{
				log.debug("failed to write to client console", e);
			}
		}
	}
	
	/**
	 * A null line still produces a one-element list holding null, so it passes the null check in
	 * the List overload and is sent.
	 */
	public void writeToClientConsole(String line)
	{
		ArrayList lines = new ArrayList();
		lines.add(line);
		writeToClientConsole(lines);
	}
	
	public void writelnToClientConsole(String line)
	{
		ArrayList lines = new ArrayList();
		lines.add(line);
		writelnToClientConsole(lines);
	}
	
	/**
	 * Sends writeFile with the lines as the whole parameter list; no file name is added here.
	 * Failures are swallowed, and the log text says console even though the command is writeFile.
	 */
	public void writeToFile(List lines)
	{
		if(lines == null)
			return;
		
		ICallBack callback = getCallBack();
		
		ClientService cs = new ClientService();
		cs.setCommand(HandlerContext.COMMAND_WRITEFILE);
		cs.setParamList(lines);
		
		AbstractQueryResolver cmdProvider = getCommandProvider();
		
		try
		{
			SQLResult dt = cmdProvider
					.CreateResultTable(
							"ClientService",
							XMLProviderMetaData.WINDOWS,
							cs);
			callback.invoke("DATA_REFRESH", dt);
		}
		catch(Exception e)
		{
			log.debug("failed to write to client console", e);
		}
		finally
		{
			try
			{
				cmdProvider.stopCallBackInParent(callback);
			}
			catch (Exception e)
			{
				log.debug("failed to write to client console", e);
			}
		}
	}
	
	/**
	 * findProvider reads this locator; it has to be set first.
	 */
	private ServiceLocator serviceLocator = null;
	
	public ServiceLocator getServiceLocator()
	{
		return this.serviceLocator;
	}
	
	public void setServiceLocator(ServiceLocator serviceLocator)
	{
		this.serviceLocator = serviceLocator;
	}

	private ManagementServerLocator managementServerLocator = null;
	
	public ManagementServerLocator getManagementServerLocator()
	{
		return this.managementServerLocator;
	}
	
	public void setManagementServerLocator(ManagementServerLocator managementServerLocator)
	{
		this.managementServerLocator = managementServerLocator;
	}
	
	/**
	 * find the specified provider
	 * 
	 * @param objectName the object name of the provider
	 * @return the instance of the specified provider, or null if it can't be found
	 */
	public IXMLManagementProvider findProvider(ObjectName objectName)
    {
        // Returns null only for AccessException or RemoteException from the lookup. An unset
        // locator (NullPointerException) or a service that is not an IXMLManagementProvider
        // (ClassCastException) propagates to the caller.
        try
        {
            ServiceLocator serviceLocator = getServiceLocator();
            IXMLManagementProvider provider = (IXMLManagementProvider)serviceLocator.requestServiceMBean(objectName);
            return provider;
        }
        catch (AccessException ex)
        {
            log.debug("[AccessException]fail to find provider " + objectName, ex);
        }
        catch (RemoteException ex)
        {
            log.debug("[RemoteException]fail to find provider " + objectName, ex);
        }
        
        return null;
    }
	
	/**
	 * Free-form value set by callers; this class never reads it beyond the getter.
	 */
	private String osType = null;

	public String getARCserveOS()
	{
		return this.osType;
	}
	
	public void setARCserveOS(String osType)
	{
		this.osType = osType;
	}
	
	/**
	 * Sends showExamples with the given list as parameters. The SQLResult built locally is not
	 * what gets sent; the table from CreateResultTable is. Errors are logged and swallowed, and
	 * the callback is stopped in finally.
	 */
	public void showExamplesOnClient(List commands)
	{
		ICallBack callback = getCallBack();
		
		SQLResult result = new SQLResult();
		
		ClientService cs = new ClientService();
		cs.setCommand(HandlerContext.COMMAND_SHOWEXAMPLES);
		cs.setParamList(commands);

		ArrayList css = new ArrayList();
		css.add(cs);
		
		Iterator it = css.iterator();
		result.setValue(it);
		
		AbstractQueryResolver cmdProvider = getCommandProvider();
		
		try
		{
			SQLResult dt = cmdProvider
					.CreateResultTable(
							"ClientService",
							XMLProviderMetaData.WINDOWS,
							cs);
			callback.invoke("DATA_REFRESH", dt);
		}
		catch(Exception e)
		{
			log.debug("failed to show example document on client ", e);
		}
		finally
		{
			try
			{
				cmdProvider.stopCallBackInParent(callback);
			}
			catch (Exception e)
			{
				log.debug("failed to show example document on client ", e);
			}
		}
	}
	
	/**
	 * Wraps one command in a list; a null command is sent as a single null element.
	 */
	public void showExamplesOnClient(String command)
	{
		List commands = new ArrayList();
		commands.add(command);
		
		showExamplesOnClient(commands);
	}
	
	/**
	 * Same flow as showExamplesOnClient(List), but sends showHelp.
	 */
	public void showHelpOnClient(List commands)
	{
		ICallBack callback = getCallBack();
		
		SQLResult result = new SQLResult();
		
		ClientService cs = new ClientService();
		cs.setCommand(HandlerContext.COMMAND_SHOWHELP);
		cs.setParamList(commands);

		ArrayList css = new ArrayList();
		css.add(cs);
		
		Iterator it = css.iterator();
		result.setValue(it);
		
		AbstractQueryResolver cmdProvider = getCommandProvider();
		
		try
		{
			SQLResult dt = cmdProvider
					.CreateResultTable(
							"ClientService",
							XMLProviderMetaData.WINDOWS,
							cs);
			callback.invoke("DATA_REFRESH", dt);
		}
		catch(Exception e)
		{
			log.debug("failed to show help document on client ", e);
		}
		finally
		{
			try
			{
				cmdProvider.stopCallBackInParent(callback);
			}
			catch (Exception e)
			{
				log.debug("failed to show help document on client ", e);
			}
		}
	}
	
	public void showHelpOnClient(String command)
	{
		List commands = new ArrayList();
		commands.add(command);
		
		showHelpOnClient(commands);
	}
	
	/**
	 * Always throws NoSuchMethodError. That is an Error, not an Exception, so the catch(Exception)
	 * blocks used elsewhere would not catch it.
	 */
	public Object getParameter(String name)
	{
		throw new NoSuchMethodError();
	}
	
	/**
	 * Read from the resolver's equivalence info; this and getClientIP fail if setCommandProvider
	 * has not been called.
	 */
	public String getClientHostName()
	{
		return getEquivInfo().getHostName();
	}
	
	public String getClientIP()
	{
		return getEquivInfo().getIPAddr();
	}

	public Locale getLocale()
	{
		return locale;
	}

	public void setLocale(Locale locale)
	{
		this.locale = locale;
	}
	
	/**
	 * Created lazily and cached. For example, if the first call runs with a null locale it caches
	 * default-locale messages, and a later setLocale(Locale.FRENCH) has no effect on the cached
	 * instance.
	 */
	public BackupMessages getBackupMessages()
	{
		if (this.backupMessages == null) 
		{
            this.backupMessages = BackupMessages.getInstance((getLocale() == null) ? Locale.getDefault() : this.locale);
        }
		
		return this.backupMessages;
	}

	/**
	 * Cached the same way as getBackupMessages, so a locale must be set before the first call to
	 * take effect.
	 */
	public RestoreMessages getRestoreMessages()
	{
		if (this.restoreMessages == null) 
		{
			//restore messages
            this.restoreMessages = RestoreMessages.getInstance((getLocale() == null) ? Locale.getDefault() : this.locale);
        }
		
		return this.restoreMessages;
	}
	
	/**
	 * Sends the command string exactly as spelled here; the client must match it. On an exception
	 * the empty list is returned. If invoke returns null, the result is null rather than empty.
	 * This method never calls stopCallBackInParent.
	 */
	public List getDateTimeFormatter()
	{

		List retList = new ArrayList();
		ICallBack callback = getCallBack();
		ClientService cs = new ClientService();
		cs.setCommand("getCientDateTimeFormatter");
		AbstractQueryResolver cmdProvider = getCommandProvider();
		try
		{
			SQLResult dt = cmdProvider
					.CreateResultTable(
							"ClientService",
							XMLProviderMetaData.WINDOWS,
							cs);
			retList = (List)callback.invoke("DATA_REFRESH", dt);
		}
		catch(Exception e)
		{
			log.debug("Failed to getDateTimeFormatter", e);
		}
				
		return retList;
	}
	
	/**
	 * Falls back to the server JVM's default time zone when the call fails, for example when the
	 * reply is not a TimeZone. Like getDateTimeFormatter, it does not stop the callback.
	 */
	public TimeZone getClientTimeZone()
	{
		TimeZone timeZone = TimeZone.getDefault();
		ICallBack callback = getCallBack();
		ClientService cs = new ClientService();
		cs.setCommand("getCientTimeZone");
		AbstractQueryResolver cmdProvider = getCommandProvider();
		try
		{
			SQLResult dt = cmdProvider
					.CreateResultTable(
							"ClientService",
							XMLProviderMetaData.WINDOWS,
							cs);
			timeZone = (TimeZone)callback.invoke("DATA_REFRESH", dt);
		}
		catch(Exception e)
		{
			log.debug("Failed to getClientTimeZone", e);
		}				
		
		return timeZone;
	}

	/**
	 * Returns whatever setOptions last stored; callers cast it to the type they expect.
	 */
	public Object getOptions()
	{
		return inputOptions;
	}

	public void setOptions(Object inputOptions)
	{
		this.inputOptions = inputOptions;
	}

}
