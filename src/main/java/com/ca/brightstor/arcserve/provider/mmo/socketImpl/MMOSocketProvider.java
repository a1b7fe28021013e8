/*
 * Answers management queries over the socket transport as a subclass of
 * SocketAbstractQueryResolver; only getAttributeResolverClass has logic, matching the entity
 * "hosts" in any letter case to a class loaded by name.
 */
package com.ca.brightstor.arcserve.provider.mmo.socketImpl;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.BrightStor.SQL.Parser.SelectStatement;
import com.ca.brightstor.arcserve.management.exception.ManagementException;
import com.ca.brightstor.arcserve.xmlmanagementprovider.socket.SocketAbstractQueryResolver;

import java.util.Map;

import org.apache.log4j.Logger;

public class MMOSocketProvider extends SocketAbstractQueryResolver
{
	private static final Logger logger = Logger.getLogger(MMOSocketProvider.class);
	
	public MMOSocketProvider(String args) throws ManagementException
	{
	}  
	

	public String mapSourceToEntity(String source)
	{
		return null;
	}
	
	public SQLResult query(SelectStatement stm)
	{
		return null;
	}
	
	public SQLResult query(SelectStatement stm, String source)
	{
		return null;
	}
	
	public Class getAttributeResolverClass(String entity)
	{
		try
		{
			// Calling equalsIgnoreCase on the entity means a null entity throws
			// NullPointerException, while "HOSTS" or "Hosts" match.
			if(entity.equalsIgnoreCase("hosts"))
			{
				return Class.forName("com.ca.brightstor.arcserve.provider.mmo.data");
			}
		}
		catch (ClassNotFoundException e)
		{
			// The failure is printed to standard error and not rethrown, so the caller gets the
			// same null result as for an unknown entity.
			e.printStackTrace();
		}
		
		return null;
	}
	
	protected Map getCallBackControllerMap()
	{
		return null;
	}
	
}
