/*
 * Answers queries and runs device operations for tape groups, devices and media by calling
 * DeviceJNI native methods. Most of those calls go to a primary server that ProviderUtil derives
 * from the service host, plus a target server. query turns a "groups" or "media" source and its
 * filter into an SQLResult holding an iterator. The Browse methods register polling threads in one
 * static map, keyed by server and group name or device ID. Each cycle re-fetches the data,
 * compares it with a cached copy and pushes DATA_REFRESH, DATA_ADD, DATA_REMOVE or DATA_UPDATE
 * tables to a controller. The remaining methods start format or erase jobs with a callback, answer
 * group checks, or return DataTable snapshots.
 */
package com.ca.brightstor.arcserve.provider.device.rpcImpl;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.BrightStor.SQL.Parser.Filter;
import com.ca.BrightStor.SQL.Parser.SelectStatement;
import com.ca.brightstor.arcserve.management.ICallBack;
import com.ca.brightstor.arcserve.management.provider.resolver.IQueryResolver;
import com.ca.brightstor.arcserve.management.xml.XMLProviderMetaData;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.provider.device.data.Device;
import com.ca.brightstor.arcserve.provider.device.data.GroupInfo;
import com.ca.brightstor.arcserve.provider.device.data.Media;
import com.ca.brightstor.arcserve.provider.exception.ProviderException;
import com.ca.brightstor.arcserve.xmlmanagementprovider.rpc.AbstractRpcThread;
import com.ca.brightstor.arcserve.xmlmanagementprovider.rpc.RpcAbstractQueryResolver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * Instance state is limited to the two lazily built lookup maps; the polling-thread registry is
 * static and shared by every instance.
 */
public class DeviceRpcProvider extends RpcAbstractQueryResolver {
	/**
	 * Returned by getInterval of both device polling threads (group list and single device) as the
	 * pause between monitor cycles.
	 */
	private static final int DEVICE_SLEEP_INTERVAL = 1000;
	/**
	 * Returned by getInterval of the media polling thread, kept separate so media polling can be
	 * tuned apart from device polling.
	 */
	private static final int MEDIA_SLEEP_INTERVAL = 1000;

	/**
	 * Shared by all instances and passed to registerRpcCallBack; keys have the form HEADER_COMMON
	 * + server + ":GroupName:" + group or ":DeviceID:" + id.
	 */
	private static Map callBackControllerMap = new HashMap();
	/**
	 * Prefix of every controller key, so keys from this provider are distinct from keys built
	 * elsewhere with another prefix.
	 */
	private static final String HEADER_COMMON = "DeviceRpcProvider CallBack:";

	private static final Logger logger = Logger.getLogger("DeviceRpcProvider");  

	/**
	 * Built on first use by getLocationMap and reused afterwards.
	 */
	private Map locationMap = null;
	/**
	 * Built on first use by getDestoryedMap and reused afterwards.
	 */
	private Map destoryedMap = null;
	
	/**
	 * Keys come from String.valueOf(init++), so the map ends up as "0" to "NO" and "1" to "YES";
	 * getTapeList collapses the raw destroyed value to one of these two keys before the lookup.
	 */
	public Map getDestoryedMap(){
		if(destoryedMap == null){
			destoryedMap = new HashMap();
			int init = 0;
			destoryedMap.put(String.valueOf(init++), "NO");
			destoryedMap.put(String.valueOf(init++), "YES");
		}
		return destoryedMap;
	}
	
	
	/**
	 * Keys "0" and "1" both map to "ON_LINE", "2" to "OFF_SITE" and "3" to "UNKNOWN"; a lookup
	 * with any other key, or null, returns null.
	 */
	public Map getLocationMap(){
		if(locationMap == null){
			locationMap = new HashMap();
			int init = 0;
			locationMap.put(String.valueOf(init++), "ON_LINE");
			locationMap.put(String.valueOf(init++), "ON_LINE");
			locationMap.put(String.valueOf(init++), "OFF_SITE");
			locationMap.put(String.valueOf(init++), "UNKNOWN");
		}
		return locationMap;
	}
	/**
	 * Constructor for queries
	 * 
	 * @param handle
	 */
	public DeviceRpcProvider(String handle) {
	}

	//****************************************************
	//* IQueryResolver implementation
	//*
	// The following methods implement IQueryResolver
	//****************************************************

		
	public String mapSourceToEntity(java.lang.String source) {
		// After replaceQM normalizes the source, "groups" and "media" map case-insensitively to
		// "Groups" and "Media"; any other source, including "devices", maps to null.
		String src = ProviderUtil.replaceQM(source);
		if (src.equalsIgnoreCase("groups"))
			{
				return "Groups";
			}
		else if (src.equalsIgnoreCase("media"))
			{
				return "Media";
			}
		else
			{
				return null;
			}
	}

	/**
	 * execute the query operation
	 * @param statement - SQL select statement
	 * @return SQLResult object
	 * @throws ProviderException
	 */

	public SQLResult query(SelectStatement stm) throws ProviderException {
		// A null statement gives a null result instead of an exception, matching the overload
		// below.
		if (stm == null)
			{
				return null;
			}
		// The source is normalized with replaceQM before the overload, which compares it
		// case-insensitively against "groups" and "media".
		String source = ProviderUtil.replaceQM(stm.getSource());

	
		return query(stm,source);


	}
	
	//overload that queries the given source
	public SQLResult query(SelectStatement stm,String source)  throws ProviderException {
		// Public overload that lets a caller supply the source directly, skipping the replaceQM
		// step done by query(stm).
		logger.debug("Source = " + source);
		
		if (stm == null)
			{
				return null;
			} 
		
		// A null or blank source yields null, not an empty result.
		if (source == null || source.trim().equalsIgnoreCase(""))
			{
				return null;
			}
		// Defaults to the service host; for "groups" a Server filter may replace it, while
		// primaryServer is always derived from the service host.
		String server = getServHost();
	
		SQLResult res = new SQLResult();
		try
			{
				//get the primary box if that is server
				String primaryServer = ProviderUtil.getPrimaryServer(this.getServHost());
				// Everything from here to the end of the try block runs under one catch, so JNI
				// failures and filter parsing errors both end as ProviderException.
				logger.debug("Primary Server = " + primaryServer);

				//return group list information
				if (source.equalsIgnoreCase("groups"))
					{
						//get the server name that  will be used to return group information
						// the samename=groupname will be used to judge if they are the same 
						Filter filter = stm.getFilter();
						// Only a filter whose first key is Server changes the target; any other
						// filter is ignored for groups and the service host is used.
						if (filter != null)
							{
								String strFilter = filter.toString();
								if (strFilter != null)
									{
										logger.debug("[query] filter = " + strFilter);
										// Splits on every '=' and reads only the first two tokens.
										// Example: the text Server = "host1" gives the key "Server
										// " trimmed to "Server". The value is " \"host1\"",
										// trimmed, and the text between its first and last double
										// quote becomes server = host1.
										StringTokenizer token = new StringTokenizer(strFilter, "=");
										String key = token.nextToken();
										//remove the space 
										key = key.trim();
										if (0 == key.compareToIgnoreCase("Server"))
											{
												String value = token.nextToken();
												value = value.trim();
												if (value != null)
													{
														int index = value.indexOf("\"");
														int lastindex = value.lastIndexOf("\"");
														server = value.substring(
																index + 1,
																lastindex);
														logger.info("[query] got server key in filter! value= " + value + " server=" + server);
													}
											}
									}
							}
						logger.debug("Calling JNI method <getGroupList>");
						// The result value is an iterator over the JNI list, not a DataTable;
						// callers of query build tables themselves.
						res.setValue(DeviceJNI.getGroupList(primaryServer,server).iterator());
						logger.debug("Returned from JNI method <getGroupList>");
						logger.debug("Query Groups Information succeeded");
						return res;
					}
				else if (!source.equalsIgnoreCase("media"))
					{
						// Any source other than groups or media returns null from inside the try
						// block.
						return null;
					}
				else //return media information
					{ 
						//get the select filter -- the groupname should be provided
						String groupname = ProviderUtil.getSQLFilterValue(stm,
								"GroupName", "=",true);
						// The group name comes from a GroupName = filter. Without it no JNI call
						// is made and the result is null.
						logger.debug("GroupName = " + groupname);
						boolean isInvalidGroup = groupname == null
								|| groupname.trim().length() == 0;
						//no device information to return
						if (isInvalidGroup)
							{
								return null;
							}
						List devices =null;
						//get the devcie list with in the group
						logger.debug("Calling JNI method <getDeviceList>");
						// Lists the group's devices, then asks for the media of each Device in
						// list order. The media are concatenated, so the result holds the media of
						// all devices in the group.
						devices = DeviceJNI.getDeviceList(primaryServer, server,groupname);
						logger.debug("Returned from JNI method <getDeviceList>");
						List media = new ArrayList(); 
						// if the device list is not null
						for (Iterator iterator = devices.iterator(); iterator.hasNext();)
							{
								Object obj = iterator.next();
								// Entries that are not Device instances are skipped without error.
								if (obj instanceof Device)
									{
										Device device = (Device) obj;
										logger.debug("Calling JNI method <getMediaList> for device "+ device.getDeviceID());
										List tmp = DeviceJNI.getMediaList(primaryServer,server, device.getDeviceID());
										logger.debug("Returned from JNI method <getMediaList> for device "+ device.getDeviceID());
										if(!tmp.isEmpty()){
											media.addAll(tmp);
										}
									}
								
							}
						// An empty group, or a group whose devices carry no media, still returns a
						// result holding an empty iterator.
						res.setValue(media.iterator());
						logger.debug("Query Media Information succeeded");
						return res;
					}//end if "media"

			} //end try
		catch (Exception e)
			{	
				// The error is recorded on res, but res is not returned; callers see only the
				// wrapped ProviderException.
				res.setError(e);
				logger.debug("failed to query"+e.getMessage(),e);
				throw new ProviderException(e);
			}

	}

	//****************************************************
	//* implements interface AttributeReslover
	//****************************************************
	@Override
	public Class getAttributeResolverClass(String entity)
			throws ProviderException {
		// Maps an entity name to its data class by reflection, accepting "devices" as well as
		// "groups" and "media". Other names return null; a null entity or a failed lookup ends as
		// ProviderException through the catch.
		try
			{
				if (entity.equalsIgnoreCase("groups"))
					{
						return Class.forName("com.ca.brightstor.arcserve.provider.device.data.Group");
					}
				else if (entity.equalsIgnoreCase("devices"))
					{
						return Class.forName("com.ca.brightstor.arcserve.provider.device.data.Device");
					}
				else if (entity.equalsIgnoreCase("media"))
					{
						return Class.forName("com.ca.brightstor.arcserve.provider.device.data.Media");
					}
				else
					{
						return null;
					}
			}
		catch (Exception e)
			{
				throw new ProviderException(e);
			}

	}

	/**
	 * Format a blank tape
	 * 
	 * @param handle the agent handle
	 * @param deviceHandle the device handle
	 * @param deviceID  the device ID
	 * @param newTapeName the new name of the media
	 * @param expDate the expire date of the media. 
	 * @param serialNum 	serial number  of the media 
	 * @param flag  Low Level Format (4)/ Fast Format (0)
	 * @return Returns  the results of the format
	 * @throws ProviderException
	 */
	public int formatMedia(String handle, int deviceHandle, int deviceID,
			String newTapeName, int expDate, String serialNum, int flag)
			throws ProviderException
	{
		// handle and deviceHandle are only logged; the native call is keyed by deviceID on the
		// service host.
		logger.debug("Calling formatMedia: handle=" + handle + " deviceHandle="+ deviceHandle + " deviceID=" + deviceID+ " TapeName="+newTapeName);
		String server = getServHost();
		//TODO:need to check handle??
		if (newTapeName == null || newTapeName.trim().equalsIgnoreCase(""))
			{
				// Validation runs before any native call, so a blank tape name fails without
				// touching the device.
				logger.error("NewTapeName is not available");
				throw new ProviderException(new IllegalArgumentException(
					"NewTapeName is not available"));	
			}
		//the expire date
		logger.debug("ExpireDate = " + expDate);
		logger.debug("SerialNum = " + serialNum);

		// The serial number gets the same non-blank check as the tape name; the expire date is
		// passed through as given.
		if (serialNum == null || serialNum.trim().equalsIgnoreCase(""))
			{
				logger.error("SerialNum is not available");
				throw new ProviderException(new IllegalArgumentException(
					"SerialNum is not available"));
				
			}
		//get callback
		ICallBack callback = getCallBack();
		// The callback comes from the inherited getCallBack. Without one the call fails before
		// reaching native code, since the operation reports progress only through it.
		if (callback == null)
			{
				logger.error("Can not get CallBack object.");
				throw new ProviderException(new RuntimeException(
					"Can not get CallBack object."));
				
			}
		//get the primary box if that is server
		String primaryServer = ProviderUtil.getPrimaryServer(getServHost());
		logger.debug("Primary Server = " + primaryServer);
		
		
		logger.debug("Calling JNI method <format>");
		//call JNI function to do format asynch
		int res = DeviceJNI.format(primaryServer,server, deviceID,serialNum,  newTapeName, expDate, callback);
		// The native return code is returned to the caller unchanged; this method does not
		// interpret it.
		logger.debug("Returned from JNI method <format>: " + res);
		logger.debug("Format operation succeeded with return code " + res);
		return res;
	}
	
	//=========================================================
	public int eraseMedia(String handle, int deviceHandle, int deviceID, int mode)
			throws ProviderException
	{
		// Unlike formatMedia, erase checks no arguments; only a callback is required.
		logger.debug("Calling eraseMedia: handle=" + handle + " deviceHandle="+ deviceHandle + " deviceID=" + deviceID+ " mode="+mode);
		String server = getServHost();
		// TODO:need to check handle??
		
		//get the primary box if that is server
		String primaryServer = ProviderUtil.getPrimaryServer(getServHost());
		logger.debug("Primary Server = " + primaryServer);
		
		ICallBack callback = getCallBack();
		if (callback == null)
			{
				logger.error("Can not get CallBack object.");
				throw new ProviderException(new RuntimeException(
					"Can not get CallBack object."));
			}
		logger.debug("Calling JNI method <erase>");
		//call JNI function to do erase asynch
		int res = DeviceJNI.erase(primaryServer,server, deviceID, mode, callback);
		logger.debug("Returned from JNI method <erase>: " + res);
		logger.debug("Erase operation succeeded with return code " + res);
		return res;
		
	}
	//=========================================================
	/*
	 * register the devicelist with in group name
	 * 
	 */

	private boolean BrowseDeviceList(String groupName) throws ProviderException
	{
		
		// Sets up a polling thread that tracks the device list of one group and reports changes
		// through the controller.
		String server = getServHost();
		logger.debug("Calling BrowseDeviceList: groupName="+ groupName);
		
		//get the primary box if that is server
		String primaryServer = ProviderUtil.getPrimaryServer(getServHost());
		logger.debug("Primary Server = " + primaryServer);
		
		

		// The group name is checked only after primaryServer has been resolved, so a blank name
		// still costs that lookup.
		String groupname = groupName;
		//throw exception when no group name is provided
		if (groupname == null || groupname.trim().equalsIgnoreCase(""))
			{
				logger.error("Can not get group name.");
				throw new ProviderException(new RuntimeException(
					"Can not get group name."));
			}
		//get metadata
		final XMLProviderMetaData metadata = this.getMetaData();

		// Captured as final so the anonymous thread can pass this provider to CreateResultTable as
		// the resolver.
		final IQueryResolver resolver = this;

		// Example: server "host1" and group "G0" give the key "DeviceRpcProvider
		// CallBack:host1:GroupName:G0".
		String controllerkey =DeviceRpcProvider.HEADER_COMMON + server + ":GroupName:"+ groupname;
		//set interface to call
		AbstractRpcThread r = new AbstractRpcThread()
			{
				// Null until the first successful poll; afterwards it holds the last device list
				// pushed to the controller.
				List cache = null;
				// Guards cache so monitor and sendBackCacheData never read or replace it at the
				// same time.
				Object mutex = new Object();
				// The native fetch runs outside the lock, so a slow JNI call does not block
				// sendBackCacheData.
				public void monitor() throws Exception
				{
					logger.debug(this.toString()+"Waked up");
					
					logger.debug("Calling JNI method <getDeviceList>");
					List devices = DeviceJNI.getDeviceList(primaryServer,server, groupname);
					logger.debug("Returned from JNI method <getDeviceList>");
					
					synchronized (mutex)
						{
							// Change detection uses List.equals, so order and each Device's equals
							// decide whether anything is sent; an identical list sends nothing.
							if (cache == null || cache.equals(devices) == false)
								{
									logger.debug(this.toString()+"Invoking Callback");

									SQLResult res = new SQLResult();
									SQLResult dt = null;

									// The first poll sends the whole list as DATA_REFRESH; later
									// polls send only differences.
									if (cache==null){
										// set calback data 
										res.setValue(devices.iterator());
										// inovke callback function 
										dt = CreateResultTable("Devices", metadata,XMLProviderMetaData.WINDOWS, resolver, res);
										(getController()).invoke("DATA_REFRESH",
																dt);
									}
									else{
										// set calback data 
										java.util.Iterator it = null;		
										
										// The three diffs from ProviderUtil are sent in the order
										// add, remove, update, each only when non-empty. The same
										// res is reused, with its value replaced before each table
										// is built.
										it = ProviderUtil.getAppendList(cache, devices).iterator();
										if (it.hasNext())
											{
												res.setValue(it);
												dt = CreateResultTable(
														"Devices", metadata,
														XMLProviderMetaData.WINDOWS,
														resolver, res);
												(getController()).invoke(
														"DATA_ADD", dt);
											}

				
										it = ProviderUtil.getRemoveList(cache,devices).iterator();
										if (it.hasNext())
											{
												res.setValue(it);
												dt = CreateResultTable("Devices",
														metadata,
														XMLProviderMetaData.WINDOWS,
														resolver, res);
												(getController()).invoke(
														"DATA_REMOVE", dt);
											}
				
										it = ProviderUtil.getModifyList(cache,
												devices).iterator();
										if (it.hasNext())
											{
												res.setValue(it);
												dt = CreateResultTable("Devices",
														metadata,
														XMLProviderMetaData.WINDOWS,
														resolver, res);
												(getController()).invoke(
														"DATA_UPDATE", dt);
											}
											
									}

									// The cache is replaced only after every invoke succeeds. If
									// one throws, the old cache stays and the next poll recomputes
									// the same diff.
									cache = devices;
									logger.debug(this.toString()+"Invoked Callback");
								}//end if
						}

				}
				// Always true, so the thread pauses for getInterval between cycles.
				public boolean needSleep()
				{
					return true;
				}
				public int getInterval()
				{
					return DeviceRpcProvider.DEVICE_SLEEP_INTERVAL;
				}
				// Replays the cached list as a full DATA_REFRESH to the given callback rather than
				// the controller; before the first poll it sends nothing.
				public void sendBackCacheData(ICallBack callback) throws Exception
				{
					synchronized (mutex)
						{
							if (cache == null)
								{
									return;
								}
							logger.debug(this.toString()+"Invoking Callback to send cache data");

							SQLResult res = new SQLResult();
							
							res.setValue(cache.iterator());
							SQLResult dt = CreateResultTable("Devices",metadata,XMLProviderMetaData.WINDOWS, resolver,res);
							
							(callback).invoke("DATA_REFRESH",dt);

							logger.debug(this.toString()+"Invoked Callback to send cache data");
						}
				}
			};
		// The thread is handed to the inherited registration under the key above, using the static
		// map shared by all instances.
		registerRpcCallBack(controllerkey, DeviceRpcProvider.callBackControllerMap, r);

		// Returns true whenever registration returns normally; failures surface only as
		// exceptions.
		return true;
	}

	//=========================================================
	
	public DataTable GetDevice(String host, int deviceID)throws ProviderException
	{
		// host is the target server for the native lookup, while primaryServer still comes from
		// the service host.
		logger.debug("Calling GetDevice: host="+ host+" deviceID="+deviceID);
		logger.debug("Calling JNI method <getDevice>");
		//get the primary box if that is server
		String primaryServer = ProviderUtil.getPrimaryServer(getServHost());
		logger.debug("Primary Server = " + primaryServer);
		// The single Device is wrapped in a one-element list because CreateResultTable takes an
		// iterator.
		Device device = DeviceJNI.getDevice(primaryServer,host,deviceID);
		List list = new ArrayList();
		list.add(device);
		SQLResult result = new SQLResult();
		try{
			// Uses the CreateResultTable variant without metadata or resolver, with the WINDOWS
			// flag.
			result = CreateResultTable("Devices", XMLProviderMetaData.WINDOWS, list.iterator());
		}catch(Exception e){
			logger.info("failed to create result table");
			throw new ProviderException(e);
		}
		// The value of the result table is a DataTable, which is what callers receive.
		return (DataTable)result.getValue();
	}

	//=========================================================
	public boolean BrowseDevice(String handle, int deviceHandle, int deviceID) throws ProviderException
	{
		logger.debug("Calling eraseMedia: handle=" + handle + " deviceHandle="+ deviceHandle + " deviceID=" + deviceID);
		// Registers a polling thread that tracks one device by ID, in the same way
		// BrowseDeviceList tracks a group.
		String server = getServHost();
		//get the primary box if that is server
		String primaryServer = ProviderUtil.getPrimaryServer(getServHost());
		logger.debug("Primary Server = " + primaryServer);
		
		
		// Final copy so the anonymous thread can capture the device ID.
		final int devID = deviceID;
		//get meta data
		final XMLProviderMetaData metadata = this.getMetaData();

		final IQueryResolver resolver = this;

		// Example: server "host1" and device 3 give "DeviceRpcProvider CallBack:host1:DeviceID:3".
		String controllerkey = DeviceRpcProvider.HEADER_COMMON + server+ ":DeviceID:"+ devID;
		//set calback
		AbstractRpcThread r = new AbstractRpcThread()
			{
				// Holds the last Device pushed, or null before the first poll.
				Device cache = null;
				
				Object mutex = new Object();
				
				public void monitor() throws Exception
				{
					logger.debug(this.toString()+"Waked up");
					logger.debug("Calling JNI method <getDevice>");
					
					Device device = DeviceJNI.getDevice(primaryServer,server,devID);
					logger.debug("Returned from JNI method <getDevice>");
					
					synchronized (mutex)
						{
							// Uses Device.equals for change detection. A single device is never
							// added or removed, so only DATA_REFRESH on the first poll and
							// DATA_UPDATE afterwards are sent.
							if (cache == null || cache.equals(device) == false)
								{
									logger.debug(this.toString()+"Invoking Callback");

									SQLResult res = new SQLResult();
									SQLResult dt = null;
									
									if (cache == null)
										{
				
											// Wrapped as a one-element list so the same
											// table-building path as the list browsers can be
											// used.
											res.setValue(Arrays.asList(new Device[]{device}).iterator());
				
											dt = CreateResultTable("Devices",metadata,XMLProviderMetaData.WINDOWS, resolver,res);
				
											(getController()).invoke("DATA_REFRESH",dt);
										}
									else
										{
											res.setValue(Arrays.asList(new Device[]{device}).iterator());
				
											dt = CreateResultTable("Devices",metadata,XMLProviderMetaData.WINDOWS, resolver,res);
				
											(getController()).invoke("DATA_UPDATE",dt);
										}

									// Updated after the invoke, so a failed invoke leaves the old
									// device and the next change check repeats.
									cache = device;
									logger.debug(this.toString()+"Invoked Callback");
								}


						}
				}
				public boolean needSleep()
				{
					return true;
				}
				public int getInterval()
				{
					return DeviceRpcProvider.DEVICE_SLEEP_INTERVAL;
				}
				// Replays the last device as a one-row DATA_REFRESH; nothing is sent before the
				// first poll.
				public void sendBackCacheData(ICallBack callback) throws Exception
				{
					synchronized (mutex)
						{
							if (cache == null)
								{
									return;
								}
							logger.debug(this.toString()+"Invoking Callback to send cache data");

							SQLResult res = new SQLResult();
				
							res.setValue(Arrays.asList(new Device[]{cache}).iterator());
							SQLResult dt = CreateResultTable("Devices",metadata,XMLProviderMetaData.WINDOWS, resolver,res);
				
							(callback).invoke("DATA_REFRESH",dt);

							logger.debug(this.toString()+"Invoked Callback to send cache data");
						}
				}

			};

		registerRpcCallBack(controllerkey, DeviceRpcProvider.callBackControllerMap, r);

		return true;

	}

	//=========================================================
	//* register the Media with in group name
	public boolean BrowseMediaList(String handle, String groupName)throws ProviderException
	{
		// handle is only logged; tracking is keyed by server and group name.
		logger.debug("Calling BrowseMediaList: handle="+handle+" groupName="+ groupName);
		String server = getServHost();
		
		//get the primary box if that is server
		String primaryServer = ProviderUtil.getPrimaryServer(getServHost());
		logger.debug("Primary Server = " + primaryServer);
		

		String groupname = groupName;
		// A blank group is rejected before the thread is built, so no polling is registered for
		// it.
		if (groupname == null || groupname.trim().equalsIgnoreCase(""))
			{
				logger.error("Can not get group name.");
				throw new ProviderException(new RuntimeException(
					"Can not get group name."));
			}
		logger.debug("Group = " + groupname);

		//get metaData
		final XMLProviderMetaData metadata = this.getMetaData();
		final IQueryResolver resolver = this;

		// Same key format as BrowseDeviceList, so for one server and group both methods produce
		// the same key string in the shared map.
		String controllerkey = DeviceRpcProvider.HEADER_COMMON + server+ ":GroupName:"+ groupname;

		//set calback 
		AbstractRpcThread r = new AbstractRpcThread()
			{
				// Last concatenated media list pushed, or null before the first poll.
				List cache = null;
				
				Object mutex = new Object();

				public void monitor() throws Exception
				{
					logger.debug(this.toString()+"Waked up");
					
					logger.debug("Calling JNI method <getDeviceList>");
					// Each cycle rebuilds the full media list: one device-list call plus one
					// media-list call per Device, all outside the lock.
					List devices =DeviceJNI.getDeviceList(primaryServer,server, groupname);
					
					logger.debug("Returned from JNI method <getDeviceList>");
					List media = new ArrayList();
					for (Iterator iterator = devices.iterator(); iterator.hasNext();)
						{
							Object obj = iterator.next();
							if (obj instanceof Device)
								{
									Device device = (Device) obj;
									logger.debug("Calling JNI method <getMediaList> for device "+ device.getDeviceID());
									List tmp =DeviceJNI.getMediaList(primaryServer,server, device.getDeviceID());
									logger.debug("Returned from JNI method <getMediaList> for device "+ device.getDeviceID());
									if(!tmp.isEmpty())
										{
											media.addAll(tmp);
										}
								}
						}
						
					synchronized (mutex)
						{
							// As with devices, List.equals decides whether anything changed; media
							// order across devices affects the comparison.
							if (cache == null || cache.equals(media) == false)
								{
									SQLResult res = new SQLResult();
									SQLResult dt = null;
									if (cache == null)
										{
											

											// set calback data 
											res.setValue(media.iterator());
											// inovke callback function 
											dt = CreateResultTable("Media", metadata,XMLProviderMetaData.WINDOWS, resolver, res);
											(getController()).invoke("DATA_REFRESH",dt);
										}
									else
										{
											// set calback data 
											java.util.Iterator it = null;
				
											// Diffs are computed and sent in the order add,
											// remove, update, each only when non-empty, reusing
											// one SQLResult.
											it = ProviderUtil.getAppendList(cache, media).iterator();
											if (it.hasNext())
												{
													res.setValue(it);
													dt = CreateResultTable("Media",metadata,XMLProviderMetaData.WINDOWS, resolver, res);
													(getController()).invoke("DATA_ADD",dt);
												}
				
				
											it = ProviderUtil.getRemoveList(cache, media).iterator();
											if (it.hasNext())
												{
													res.setValue(it);
													dt = CreateResultTable("Media", metadata,XMLProviderMetaData.WINDOWS, resolver, res);
													(getController()).invoke("DATA_REMOVE",dt);
												}
				
											it = ProviderUtil.getModifyList(cache,media).iterator();
											if (it.hasNext())
												{
													res.setValue(it);
													dt = CreateResultTable("Media", metadata,XMLProviderMetaData.WINDOWS, resolver, res);
													(getController()).invoke("DATA_UPDATE",dt);
												}
				
										}

									// Stored only after all invokes return, so a failing callback
									// causes the diff to be recomputed next cycle.
									cache = media;
									logger.debug(this.toString()+"Invoked Callback");
								}
						}
				}
				public boolean needSleep()
				{
					return true;
				}
				public int getInterval()
				{
					// Media polling uses its own interval constant.
					return DeviceRpcProvider.MEDIA_SLEEP_INTERVAL;
				}
				// Sends the cached media as a full refresh to the supplied callback, or nothing if
				// no poll has run yet.
				public void sendBackCacheData(ICallBack callback) throws Exception
				{
					synchronized (mutex)
						{
							if (cache == null)
								{
									return;
								}
							logger.debug(this.toString()+"Invoking Callback to send cache data");

							SQLResult res = new SQLResult();

							// set calback data 
							res.setValue(cache.iterator());
							
							
							// inovke callbcak function 
							SQLResult dt = CreateResultTable("Media", metadata,XMLProviderMetaData.WINDOWS, resolver, res);
				
							(callback).invoke("DATA_REFRESH", dt);

							logger.debug(this.toString()+"Invoked Callback to send cache data");
						}
				}
			};

		this.registerRpcCallBack(controllerkey, DeviceRpcProvider.callBackControllerMap, r);

		return true;

	}
	
	//=========================================================
	public DataTable getTapeList() throws ProviderException
	{
		logger.debug("Calling getTapeList");
		// Lists all tapes for the service host and rewrites the raw fields into display values
		// before building the table.
		String arcHost = getServHost();
				
		//get the primary box if that is server
		String primaryServer = ProviderUtil.getPrimaryServer(getServHost());
		logger.debug("Primary Server = " + primaryServer);
		
		// The list is modified in place; each element is cast to Media below.
		ArrayList list = DeviceJNI.listTapes(primaryServer,arcHost);
		
		//convert time from device provider and destroyed from windows system to platform-independent format
		Media media;
		Iterator itMedias = list.iterator();
		while(itMedias.hasNext()){
			media = (Media) itMedias.next();
			// All five time fields go through getUnixTime so the table can be built with the UNIX
			// flag below.
			media.firstFormat = ProviderUtil.getUnixTime(media.firstFormat);
			media.expirationDate = ProviderUtil.getUnixTime(media.expirationDate);
			media.lastAccess = ProviderUtil.getUnixTime(media.lastAccess);
			media.lastWrite = ProviderUtil.getUnixTime(media.lastWrite);
			media.lastFormat = ProviderUtil.getUnixTime(media.lastFormat);
			//get the real destroyed value
			// when the value is not 0
			// change it to be "1"
			if(!"0".equals(media.destroyed)){
				media.destroyed = "1";
			}
			//change the value to the real value which need to show on the screen
			media.destroyed = (String)getDestoryedMap().get(media.destroyed);
			
			// Example: "2" becomes "OFF_SITE". Any code outside "0" to "3" becomes null.
			media.locationStatus = (String)getLocationMap().get(media.locationStatus);
		}
		
		SQLResult result = new SQLResult();
		try{
			// Unlike the other tables here, this one uses the UNIX flag, matching the converted
			// time fields.
			result = CreateResultTable("Media", XMLProviderMetaData.UNIX, list.iterator());
		}catch(Exception e){
			logger.info("failed to create result table");
			throw new ProviderException(e);
		}
		return (DataTable)result.getValue();
	}
	
	//=========================================================
	public boolean IsGroupAvailforRunNow(String serverName, String groupName, 
												String tapeName, int tapeID, int tapeSeq, 
												boolean isMultiplexJob, int maxStreams, 
												long chunkSize, int jobType) throws ProviderException
	{
		// Argument errors throw IllegalArgumentException, which is not wrapped in
		// ProviderException.
		logger.debug("Calling IsGroupAvailforRunNow: serverName="+serverName+" groupName="+groupName+" tapeName="+tapeName+" tapeID="+tapeID);
		if (ProviderUtil.isEmptyString(serverName))
		{
			logger.error("serverName isn't available");
			throw new IllegalArgumentException("server name="+serverName);
		}
		// At least one of groupName or tapeName must be non-empty; either one alone is accepted.
		if (ProviderUtil.isEmptyString(groupName) && ProviderUtil.isEmptyString(tapeName))
		{
			logger.error("groupName isn't available");
			throw new IllegalArgumentException("group name="+groupName+" and  tapeName="+tapeName);
		}
		//get the primary box if that is server
		String primaryServer = ProviderUtil.getPrimaryServer(getServHost());
		logger.debug("Primary Server = " + primaryServer);
		
		
		logger.debug("Calling JNI method <isGroupAvailforRunNow>");
		int ret = DeviceJNI.isGroupAvailforRunNow(primaryServer,serverName, groupName, tapeName, tapeID, tapeSeq,
				isMultiplexJob,maxStreams, chunkSize,  jobType);
		logger.debug("returned JNI method <isGroupAvailforRunNow>");
		// A native return of 0 means available; any other code yields false with the code
		// discarded.
		if (ret == 0)
		{
			return true;
		}
		return false;
	}	
	//=========================================================
	public boolean CheckStagingGroup(String serverName, String groupName) throws ProviderException
	{
		// Both names must be non-empty; the native boolean is returned as is.
		logger.debug("Calling CheckStagingGroup: serverName="+serverName+" groupName="+groupName);
		if (ProviderUtil.isEmptyString(serverName))
		{
			logger.error("serverName isn't available");
			throw new IllegalArgumentException("server name="+serverName);
		}
		if (ProviderUtil.isEmptyString(groupName))
		{
			logger.error("groupName isn't available");
			throw new IllegalArgumentException("group name="+groupName);
		}
		//get the primary box if that is server
		String primaryServer = ProviderUtil.getPrimaryServer(getServHost());
		logger.debug("Primary Server = " + primaryServer);
		logger.debug("Calling JNI method <checkStagingGroup>");
		boolean ret = DeviceJNI.checkStagingGroup(primaryServer, serverName, groupName);
		logger.debug("returned JNI method <checkStagingGroup>");
		return ret;
	}		
	//=========================================================
	public boolean IsMuxTapeGroup(String serverName, String groupName) throws ProviderException
	{
		// Same checks as CheckStagingGroup; the answer comes directly from the native
		// isMuxTapeGroup.
		logger.debug("Calling IsMuxTapeGroup: serverName="+serverName+" groupName="+groupName);
		if (ProviderUtil.isEmptyString(serverName))
		{
			logger.error("serverName isn't available");
			throw new IllegalArgumentException("server name="+serverName);
		}
		if (ProviderUtil.isEmptyString(groupName))
		{
			logger.error("groupName isn't available");
			throw new IllegalArgumentException("group name="+groupName);
		}
		//get the primary box if that is server
		String primaryServer = ProviderUtil.getPrimaryServer(getServHost());
		logger.debug("Primary Server = " + primaryServer);
		logger.debug("Calling JNI method <isMuxTapeGroup>");
		boolean ret = DeviceJNI.isMuxTapeGroup(primaryServer, serverName, groupName);
		logger.debug("returned JNI method <isMuxTapeGroup>");
		return ret;
	}	
	
	//=========================================================
	/**
	 * @return Returns the callback map.
	 */
	protected Map getCallBackControllerMap()
	{
		// Returns the static map itself, not a copy, so changes through it affect every instance.
		return callBackControllerMap;
	}
	
	//=========================================================
	/**
	* GgroupAPIs implementation * 
	* getGroupInfo : get the group information from ArcServe Data Base engine
	* @param:    server - ARCserve host name
	* @param:    groupName - group name     
	*/	
	public GroupInfo getGroupInfo(String server, String group){
		// Argument checks run before the try block, so blank names throw while lookup failures
		// return null.
		logger.debug("Calling getGroupInfo: server="+server+" group="+group);
		if (ProviderUtil.isEmptyString(server))
		{
			logger.error("serverName isn't available");
			throw new IllegalArgumentException("server name="+server);
		}
		if (ProviderUtil.isEmptyString(group))
		{
			logger.error("groupName isn't available");
			throw new IllegalArgumentException("group name="+group);
		}
		try{
			//get the primary box if that is server
			String primaryServer = ProviderUtil.getPrimaryServer(getServHost());
			logger.debug("Primary Server = " + primaryServer);
			logger.debug("Calling JNI method <getGroupInfo>");
		    // Fetches info for every group on the server and scans it linearly. The first name
		    // that matches case-insensitively wins.
		    List retList = DeviceJNI.getGroupInfoList(primaryServer, server);
		    logger.debug("returned JNI method <getGroupInfo>");
	        for(int i=0;i< retList.size();i++){
	        	GroupInfo grpInfo = (GroupInfo)retList.get(i);
	        	if (grpInfo.getName().equalsIgnoreCase(group))
	        	{
	        		return grpInfo;
	        	}
	        }
		}catch(Exception e){
			// Any exception, including a null group name in the list, gives null, the same as "not
			// found".
			logger.debug("failed to getGroupInfo"+e.getMessage(),e);
			return null;
		}
        return null;		
	}
	public boolean isRAIDGroup(String serverName, String groupName)
	{
		logger.debug("Calling isRAIDGroup: server="+serverName+" group="+groupName);
		if (ProviderUtil.isEmptyString(serverName))
		{
			logger.error("serverName isn't available");
			throw new IllegalArgumentException("server name="+serverName);
		}
		if (ProviderUtil.isEmptyString(groupName))
		{
			logger.error("groupName isn't available");
			throw new IllegalArgumentException("group name="+groupName);
		}
		// True only when the group is found and its type is one of the two RAID constants; a
		// missing group or failed lookup gives false.
		boolean ret = false;
		GroupInfo grp = getGroupInfo(serverName,groupName);
		if (grp != null && ((grp.getGroupType() == GroupInfo.TSI_RAID_TAPE_GROUP) || (grp.getGroupType() == GroupInfo.TSI_RAID_CHANGER_GROUP)))
			ret = true;
		return ret;
	}
	


	public DataTable getGroups(String serverName)throws ProviderException
	{
		logger.debug("Calling getGroups");
		// A non-empty serverName overrides the service host as the target; null or "" falls back
		// to it.
		String server = null;
		if (serverName != null && (serverName.length()>0))
	        server = serverName;
		else
			server = getServHost();
        
        SQLResult res = new SQLResult();
				try
					{
						//get the primary box if that is server
						String primaryServer = ProviderUtil.getPrimaryServer(getServHost());
						logger.debug("Primary Server = " + primaryServer);
				
						//return group list information
						logger.debug("Calling JNI method <getGroupList>");
						// primaryServer still comes from the service host even when serverName
						// chose another target.
						List list = DeviceJNI.getGroupList(primaryServer,server);
						res = CreateResultTable("Groups", 
								XMLProviderMetaData.WINDOWS, list.iterator());
					} //end try
				catch (Exception e)
					{	
						// res is discarded on failure; the caller sees only the ProviderException.
						res.setError(e);
						logger.debug("failed to getGroups"+e.getMessage(),e);
						throw new ProviderException(e);
					}		
				logger.debug("Returned from JNI method <getGroupList>");
				// Cast because CreateResultTable stores a DataTable as the value.
				return (DataTable)res.getValue();
	}
	
	public DataTable getMedias(String serverName,String groupName)throws ProviderException
	{
		logger.debug("Calling getGroups");		
		// Same target-server choice as getGroups: a non-empty serverName wins, otherwise the
		// service host.
		String server = null;
		if (serverName != null && (serverName.length()>0))
	        server = serverName;
		else
			server = getServHost();
		//get the primary box if that is server
		String primaryServer = ProviderUtil.getPrimaryServer(getServHost());
		logger.debug("Primary Server = " + primaryServer);
		
		
	    logger.debug("GroupName = " + groupName);
		

		// A null or blank group returns null instead of an empty table, but only after
		// primaryServer has been resolved.
		boolean isInvalidGroup = groupName == null
				|| groupName.trim().length() == 0;

		if (isInvalidGroup)
			{
				return null;
			}

		SQLResult res = new SQLResult();
		List devices = null;
	

			logger.debug("Calling JNI method <getDeviceList>");
			// These native calls sit outside any try block, so their exceptions reach the caller
			// unwrapped.
			devices = DeviceJNI.getDeviceList(primaryServer,server, groupName);
			logger.debug("Returned from JNI method <getDeviceList>");

		// Media from all Device entries are concatenated in device order, the same way query
		// handles the "media" source.
		List media = new ArrayList();
		for (Iterator iterator = devices.iterator(); iterator.hasNext();)
			{
				Object obj = iterator.next();
				if (obj instanceof Device)
					{
						Device device = (Device) obj;
						logger.debug("Calling JNI method <getMediaList> for device "+ device.getDeviceID());
						List tmp = DeviceJNI.getMediaList(primaryServer,server, device.getDeviceID());
						logger.debug("Returned from JNI method <getMediaList> for device "+ device.getDeviceID());
						if(!tmp.isEmpty())
							{
								media.addAll(tmp);
							}
					}
			}
		try{
			// Builds the table with the WINDOWS flag and no time conversion, unlike getTapeList.
			res = CreateResultTable("Media", XMLProviderMetaData.WINDOWS,
					media.iterator());
		
		}catch(Exception e){
			// Only table creation is wrapped in ProviderException here.
			logger.info("failed to create result table");
			throw new ProviderException(e);
		}
		
		logger.debug("Query Media Information succeeded");
		return (DataTable)res.getValue();
	}

}
