/*
 * Resolves names for the DB provider. mapSourceToEntity turns a source name into a capitalized
 * entity name through a static map. getAttributeResolverClass loads the class registered for an
 * entity from a fixed table. Because the table lookup ignores case, an entity such as "Host"
 * returned by the first method still finds the "host" row.
 */
package com.ca.brightstor.arcserve.provider.db.data;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.BrightStor.SQL.Parser.SelectStatement;
import com.ca.brightstor.arcserve.management.provider.resolver.IQueryResolver;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;

import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * QueryResolver for DBProvider
 */
public class DBQueryResolver implements IQueryResolver
{
    private static final Logger logger = Logger.getLogger(DBQueryResolver.class);
    /**
     * Each row pairs an entity name with a fully qualified class name. The lookup stops at the
     * first row whose name matches, so where a name appears twice, as "FileSystem" does, the
     * earlier row decides.
     */
    private String[][] attributeClassName = {
        /*Entity,            AttributeResolver Class */
        {"host",            "com.ca.brightstor.arcserve.provider.db.data.Host"},
        {"AgentHost",       "com.ca.brightstor.arcserve.provider.db.data.AgentHost"},
        {"file",            "com.ca.brightstor.arcserve.provider.db.data.File"},
        {"media",           "com.ca.brightstor.arcserve.provider.db.data.Media"},
        {"session",         "com.ca.brightstor.arcserve.provider.db.data.Session"},
        {"RestoreInfo", "com.ca.brightstor.arcserve.provider.db.data.RestoreInfo"},
        {"FindFileInfo", "com.ca.brightstor.arcserve.provider.db.data.FindFileInfo"},
        {"FileSystem", "com.ca.brightstor.arcserve.util.jobscript.constants.FileSystem"},
        {"VersionHistory", "com.ca.brightstor.arcserve.provider.db.data.VersionHistory"},
        {"Tape", "com.ca.brightstor.arcserve.provider.db.data.Tape"},
        {"FileSystem", "com.ca.brightstor.arcserve.util.jobscript.constants.FileSystem"},
        {"mssqlfilerestoreinfo", "com.ca.brightstor.arcserve.provider.db.data.MSSQLFileRestoreInfo"},
        {"nodetypeandos", "com.ca.brightstor.arcserve.provider.db.data.NodeTypeAndOS"},
        {"VersionDataEx", "com.ca.brightstor.arcserve.provider.db.rpcImpl.VersionDataEx"}
            };
    /**
     * The map is keyed by lowercase source name and holds only host, file, media and session, so
     * mapSourceToEntity returns null for every other source.
     */
    private static HashMap sourceToEntityMap = new HashMap();

    static
    {
        // initialize sourceToEntityMap
        sourceToEntityMap.put("host","Host");
        sourceToEntityMap.put("file","File");
        sourceToEntityMap.put("media","Media");
        sourceToEntityMap.put("session","Session");

    }

    /*
    Maps a source name (case-insensitive) to its entity name, or null if unknown
    */
    public String mapSourceToEntity(String source)
    {
    	if ( source != null ) {
    		// The lookup key is the lowercased result of ProviderUtil.replaceQM, not the raw
    		// argument. Because every stored key is lowercase, this lowercasing is what lets
    		// mixed-case input match.
    		source = ProviderUtil.replaceQM(source);
    		return (String) sourceToEntityMap.get(source.toLowerCase());
    	}
    	return null;
    }

    /*
    Not supported, always returns null.
    */
    public SQLResult query(SelectStatement stm) throws Exception
    {
        return null;
    }

    /*
    Not supported, always returns null.
    */
    public SQLResult query(SelectStatement stm, String source) throws Exception
    {
        return null;
    }

    /*
	Returns the AttributeResolver class registered for the given entity,
	or null if none is registered or it cannot be loaded
    */
    public Class getAttributeResolverClass(String entity)
    {
    logger.debug("entity="+entity);
    
    Class attributeClass = null;
    
    try {
        for(int i=0;i<attributeClassName.length;i++)
        {
        	
            // equalsIgnoreCase returns false for a null entity, so a null argument matches no row
            // and the method returns null.
            if(attributeClassName[i][0].equalsIgnoreCase(entity))
            {
                // Class.forName also initializes the loaded class. Only ClassNotFoundException is
                // caught below, where it is logged at debug level and attributeClass stays null.
                attributeClass = Class.forName(attributeClassName[i][1]);
                break;
            }
        }
    } catch (ClassNotFoundException ex)
    {
        logger.debug("Class Not Found:"+ex.getMessage());
    }

    return attributeClass;
    }

    /*
    Returns false.
    */
    public boolean isSetFiltered()
    {
        return false;
    }

    /*
    Returns false.
    */
    public boolean isSetSorted()
    {
        return false;
    }

    /*
    Empty method
    */
    public void dispose()
    {
    }
}
