/*
 * Loads provider metadata once, when the class is first used, and builds query resolvers from it.
 * The private constructor, run by the static instance field, scans a metadata directory for
 * readable files with the current extension. It loads each one into an XMLProviderMetaData tagged
 * with the server category from getServerOSName and stores it in the static providerMetaDataMap
 * under the file's base name. getProvider later looks up that entry and reflectively calls a
 * String constructor on its default resolver class. Setup errors are only logged, so the map may
 * be empty or hold just the files loaded before a failure.
 */
package com.ca.brightstor.arcserve.provider.common;

import com.ca.brightstor.arcserve.management.exception.ManagementException;
import com.ca.brightstor.arcserve.management.provider.resolver.IQueryResolver;
import com.ca.brightstor.arcserve.management.xml.XMLProviderMetaData;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

public class ProviderFactory
{
    private static String               fileExtention = ".xml";
    private static final Logger         logger = Logger.getLogger("ProviderFactory");
    public static Map               providerMetaDataMap = new HashMap();
    /**
     * Must stay after fileExtention, logger and providerMetaDataMap: static initializers run in
     * text order, and the constructor needs all three already set, or it would see them null.
     */
    private static ProviderFactory  instance = new ProviderFactory();

    private ProviderFactory()
    {
        try
        {
            init();
        }
        catch (ManagementException ex)
        {
            logger.error("Provider Failder to initialize");
        }

    }
    //The public interface to be called to get the only instance of this class
    public static ProviderFactory getInstance()
    {
        return instance;
    }

    private void init() throws ManagementException
    {
        try
        {
            String providers_metadata_dir = System.getProperty("providers_metadata_path");
            //if it was not set then just use default value: .\conf\providers
            if (providers_metadata_dir == null || providers_metadata_dir.trim().equals(""))
            {
                // The default path is relative to the working directory, for example
                // ./conf/providers, or .\conf\providers on Windows.
                providers_metadata_dir=".";
                providers_metadata_dir+=File.separator;
                providers_metadata_dir += "conf";
                providers_metadata_dir +=File.separator;
                providers_metadata_dir +="providers";
            }
            File absoluteBeanPath = new File(providers_metadata_dir);
            if(!absoluteBeanPath.exists() || !absoluteBeanPath.canRead() )
            {
                logger.error ("Providers' metadata path must be provided!");
                throw new Exception ("Provider path does not exist or its path is not readable!");
            }
            File[] providers = absoluteBeanPath.listFiles(new FilenameFilterImpl());
            if(providers == null || providers.length == 0)
            {
                throw new Exception ("Could not find any readable providers registered in the configuration path!");
            }
            for(int i = 0; i < providers.length; i++)
            {
                String filepath = providers[i].getAbsolutePath();
                // Strips the directory and the extension, so
                // /srv/conf/providers/XMLQueueProviderBean.xml yields XMLQueueProviderBean; the
                // filter's endsWith check guarantees that the extension is found.
                String providerName = filepath.substring(filepath.lastIndexOf(File.separator)+1 , filepath.lastIndexOf(fileExtention) );
                // getServerOSName runs once per file and throws on an unrecognized OS, which
                // aborts the whole scan.
                XMLProviderMetaData providerMetaData = new XMLProviderMetaData(providerName,this.getServerOSName());
                providerMetaData.load(filepath);
                providerMetaDataMap.put(providerName,providerMetaData);
            }
        }
        catch(Exception ex)
        {
            // Wraps the cause with ex.toString(), so the message keeps the original exception
            // class name in front of its text.
            throw new ManagementException(ex.toString());
        }
    }

    private static class FilenameFilterImpl implements FilenameFilter
   {
       /**
        * Accepts only names ending in the extension, matched case-sensitively, and only when both
        * the directory and the file are readable.
        */
       public boolean accept(File dir, String fileName){
          File file = new File(dir.getAbsolutePath() + File.separator + fileName);
          if (dir.canRead() && file.canRead() && fileName.endsWith(fileExtention))
          {
             return true;
         }
          return false;
      }
  }


    public static void main(String [] args)
    {
        ProviderFactory f = ProviderFactory.getInstance();
        Iterator it = providerMetaDataMap.keySet().iterator();
        while (it.hasNext())
        {
            Object key = it.next();
            System.out.println("key/value="+ key + "/" + providerMetaDataMap.get(key));
            f.getProvider((String)key);
        }
    }

    public String getFileExtention()
    {
        return fileExtention;
    }

    /**
     * Changes the shared static value; init has already run by the time any instance exists, so
     * this does not reload providerMetaDataMap.
     */
    public void setFileExtention(String fileExt)
    {
        fileExtention = fileExt;
    }

    private String getServerOSName() throws Exception
    {
        // Maps os.name by lowercase substring: a name containing "windows" gives SERVER_WINDOWS,
        // one containing "unix" or "linux" gives SERVER_UNIX, and any other name throws.
        String serverOSName = System.getProperty("os.name").toLowerCase();
        if(serverOSName == null || serverOSName.trim().length() == 0)
        {
            throw new Exception("Backend ARCserve's OS name is not provided!");
        }
        if(serverOSName.indexOf(ProviderConstants.SERVER_WINDOWS.toLowerCase()) != -1)
        {
            serverOSName = ProviderConstants.SERVER_WINDOWS;
        }
        else if(serverOSName.toLowerCase().indexOf(ProviderConstants.SERVER_UNIX.toLowerCase()) != -1 ||
        serverOSName.toLowerCase().indexOf(ProviderConstants.SERVER_LINUX.toLowerCase()) != -1)
        {
            serverOSName = ProviderConstants.SERVER_UNIX;
        }
        else
        {
            throw new Exception("Backend ARCserve's OS name is not supported!");
        }
        return serverOSName;
    }
    
    /**
     * providerName must be a key that init loaded; the lookup sits outside the try, so only
     * reflection failures turn into the null return. The resolver class needs a public constructor
     * taking one String, and that constructor receives an empty string.
     */
    public IQueryResolver getProvider(String providerName){
	      XMLProviderMetaData providerMetaData = (XMLProviderMetaData)providerMetaDataMap.get(providerName);
		Class providerClass = providerMetaData.getDefaultQueryResolverClass();
		
		try{
						
			Constructor entityClassInstanceCtor = providerClass.getConstructor(new Class[] { String.class });
			IQueryResolver providerBean = (IQueryResolver) entityClassInstanceCtor.newInstance(new Object[] { "" });
			logger.info("Local Provider is created in ProviderFactory:" + providerBean.getClass().getName());
			return providerBean;
		} catch (Exception ex) {
			logger.error("the provider can't be instantiated." );
			return null;
		}
		
    }
    
}
