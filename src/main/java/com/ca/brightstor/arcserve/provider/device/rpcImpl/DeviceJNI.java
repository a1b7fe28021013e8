/*
 * Wraps the native "mgmt" library for tape device management, with every member static. Most
 * public methods reject a blank server name by returning null, pass a fresh ArrayList to a private
 * native method that fills it, and check the returned code against JNICALL_OK. On success the raw
 * DeviceInfo entries are turned into Group, Device or Media objects by reading named string
 * properties; on failure a ProviderException is thrown. getGroupList chains into getDeviceList
 * once per group, and format and erase wrap the caller's ICallBack in a DeviceOpCallback before
 * handing it to native code.
 */
package com.ca.brightstor.arcserve.provider.device.rpcImpl;

import com.ca.brightstor.arcserve.management.ICallBack;
import com.ca.brightstor.arcserve.management.exception.ProviderException;
import com.ca.brightstor.arcserve.provider.common.CodeTrans;
import com.ca.brightstor.arcserve.provider.common.JNIConstants;
import com.ca.brightstor.arcserve.provider.device.data.Device;
import com.ca.brightstor.arcserve.provider.device.data.Group;
import com.ca.brightstor.arcserve.provider.device.data.GroupInfo;
import com.ca.brightstor.arcserve.provider.device.data.Media;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * JNI wrapper for Tape Management libraries
 *
 */
public class DeviceJNI implements JNIConstants
{
	/**
	 * Erase modes
	 */
	public static final int TSI_QUICK_ERASE_TAPE = 0;
	/**
	 * Erase modes are passed unchanged as the eraseMode argument of eraseTape.
	 */
	public static final int TSI_QUICK_ERASE_TAPE_AND_SERIAL_NO = 1;
	public static final int TSI_LONG_ERASE_TAPE = 2;
	public static final int TSI_QUICK_ERASE_AND_SET_WORM = 3;

	/**
	 * Group Flags
	 */
	public static final long TSI_FSD_GROUP = 0x08;
	/**
	 * Group flag bits are tested against the flag word returned by the native checkStagingGroup.
	 */
	public static final long TSI_STAGING_GROUP = 0x10;
	private static final long TSI_DEDUPE_GROUP = 0x80;
	
	private static final Logger logger = Logger.getLogger(DeviceJNI.class);

	// load the native library
	static
	{
		// Runs once, when the class is initialised; if the library cannot be loaded,
		// System.loadLibrary throws UnsatisfiedLinkError and the class fails to initialise, so
		// every native method below depends on this step.
		System.loadLibrary("mgmt");
		logger.debug("DLL library [mgmt] loaded");
	}

	public static ArrayList readGroupTree(String priServerName,String serverName)
	{
		return null;
	}

	public static List getGroupList(String priServerName,String serverName)
	{
		logger.debug("ServerName = " + serverName);

		// A null or blank server name yields null instead of an exception, so callers must handle
		// both a null return and ProviderException.
		if(serverName == null || serverName.trim().equals(""))
			return null;

		ArrayList tmp = new ArrayList();

		logger.debug("Calling native method [listGroups]");
		// The native call appends entries to tmp; the int it returns, not the list contents,
		// decides between success and failure.
		int ret = listGroups(priServerName,serverName, tmp);
		logger.debug("Returned " + ret + " from native method [listGroups] successfully");

		if(ret == JNICALL_OK)
		{
			List res = new ArrayList();

			for(Iterator it = tmp.iterator(); it.hasNext();)
			{
				Object o = it.next();

				// Entries that are not DeviceInfo are skipped silently.
				if(o instanceof DeviceInfo)
				{
					Group group = makeGroupFromDeviceInfo((DeviceInfo) o);

					List devices 	= null;
					try
					{
						// One extra native listDevices call is made per group, so the cost grows
						// with the number of groups.
						devices	= getDeviceList(priServerName,serverName, group.getName());
					}
					catch (ProviderException e)
					{
						logger.error("Failed when calling native method [listGroups]"
								+ " + serverName=" + serverName + ", groupName="
								+ group.getName(), e);
						// The original exception is only logged; callers receive a generic
						// message.
						throw new ProviderException("Failed to list groups from Server!");
					}

					// getDeviceList returns null for a blank group name, in which case the group's
					// device list is null rather than empty.
					group.setDevices(devices);
					res.add(group);
				}
			}

			logger.debug("JNI wrapper method succeeded");
			return res;
		}
		else
		{
			logger.error("Fail when calling native method [listGroups] = " + ret);
			throw new ProviderException("Failed to list groups from Server!");
		}
	}

	private static native int listGroups(String priServerName,String serverName, ArrayList groups);

	/**
	 * Reads the group properties as strings and parses the numeric ones; a non-numeric value makes
	 * Integer.parseInt throw NumberFormatException, which propagates to the caller. Entries whose
	 * type is not 0 give null.
	 */
	private static Group makeGroupFromDeviceInfo(DeviceInfo groupInfo)
	{
		// type 0 is a group entry
		if(groupInfo == null || groupInfo.getType() != 0)
			return null;

		Group group = new Group();

		group.setName(groupInfo.getProperty("name"));
		group.setFlags(Integer.parseInt(groupInfo.getProperty("ucFlags")));		

		group.setGroupType(Integer.parseInt(groupInfo.getProperty("usGroupType")));
		group.setChangerDeviceNo(Integer.parseInt(groupInfo.getProperty("usChangerDeviceNo")));
		return group;
	}


	public static Device getDevice(String priServerName,String serverName,
			int devID)
	{
		logger.debug("ServerName = " + serverName);
		if(serverName == null || serverName.trim().equals(""))
			return null;

		logger.debug("DeviceID = " + devID);

		ArrayList tmp = new ArrayList();

		logger.debug("Calling native method [getDeviceInfo]");
		int ret = getDeviceInfo(priServerName, serverName, devID, tmp);
		logger.debug("Returned " + ret + " from native method [getDeviceInfo] successfully");

		// Only the first entry added by the native call decides the result: the loop returns on
		// its first pass, giving the converted device, or null if that entry is not a DeviceInfo.
		// An empty list falls through to the exception below.
		if(ret == JNICALL_OK)
		{
			Device res = null;

			for(Iterator it = tmp.iterator(); it.hasNext();)
			{
				Object o = it.next();

				if(o instanceof DeviceInfo)
				{
					res = makeDeviceFromDeviceInfo((DeviceInfo)o);
				}

				logger.debug("JNI wrapper method succeeded");
			    return res;
			}

			logger.error("Can not find corresponding device "
					+ devID
					+ " when calling native method [getDeviceInfo]");
			throw new ProviderException("Failed to get info of device "
					+ devID
					+ " from Server!");
		}
		else
		{
			logger.error("Fail when calling native method [getDeviceInfo] = " + ret);
			throw new ProviderException("Failed to get info of device "
					+ devID
					+ " from Server!");
		}
	}

	private static native int getDeviceInfo(String priServerName,String serverName, int devID, ArrayList infos);


	public static List getDeviceList(String priServerName,String serverName, String groupName)
	{
		logger.debug("ServerName = " + serverName);

		if(serverName == null || serverName.trim().equals(""))
			return null;

		logger.debug("GroupName = " + groupName);

		if(groupName == null || groupName.trim().equals(""))
			return null;

		ArrayList tmp = new ArrayList();

		logger.debug("Calling native method [listDevices]"
				+ " GroupName = " +  groupName
				+ ", ServerName = " + serverName);
		// Preset so that an exception from the native call, which is only logged, leaves ret at -1
		// and sends it through the same return-code check as any code the native side returns.
		int ret = -1;
		try
		{
		    ret = listDevices(priServerName,serverName, groupName, tmp);
		}
		catch(Exception e)
		{
		   logger.debug("listDevices Failed! ", e);
		}
		logger.debug("Returned " + ret + " from native method [listDevices]");

		if(ret == JNICALL_OK)
		{
			List res = new ArrayList();

			for(Iterator it = tmp.iterator(); it.hasNext();)
			{
				Object o = it.next();

				// makeDeviceFromDeviceInfo returns null for entries whose type is not 1, and such
				// nulls are still added to the result.
				if(o instanceof DeviceInfo)
				{
					Device device = makeDeviceFromDeviceInfo((DeviceInfo)o);
					res.add(device);
				}
			}

			logger.debug("JNI wrapper method succeeded");
			return res;
		}
		else
		{
			logger.error("Fail when calling native method [listDevices] = " + ret);
			throw new ProviderException("getDeviceList Failed to list devices from Server!");
		}
	}

	private static native int listDevices(String priServerName,String serverName,
			String groupName, ArrayList infos);

	private static native int getMuxTapeGroup(String priServerName,
		String serverName, ArrayList groups);

	/**
	 * check whether specified group is mux group.
	 * If group name is *, check whether any mux group exists.
	 */
	public static boolean isMuxTapeGroup(String priServerName,
		String serverName,String groupName)
	{
		logger.debug("calling isMuxGroup serverName= "+serverName + ",groupName="+groupName);
		ArrayList result = new ArrayList();
		// The native return code is only logged; the answer depends solely on the names placed in
		// result, each cast to String.
		int ret = getMuxTapeGroup(priServerName,serverName, result);
		logger.debug("called isMuxGroup serverName= "+serverName + ",groupName="+groupName +",ret="+ret +", res:"+result);
		// For "*", any mux group at all gives true; for example, a result of ["G1"] gives true for
		// "*" and for "g1", because the name comparison below ignores case.
		if("*".equals(groupName)) {
		    if(result.size()>0)
			return true;
		    else
			return false;
		}else {
		    for(int i=0;i<result.size();i++) {
			String grpName = (String)result.get(i);
			if(grpName.equalsIgnoreCase(groupName)) {
			    return true;
			}
		    }
		    return false;
		}
	 }

	/**
	 * Several numeric properties are parsed with Integer.parseInt or Long.parseLong, so a
	 * non-numeric value throws NumberFormatException out of the listing method.
	 */
	private static Device makeDeviceFromDeviceInfo(DeviceInfo deviceInfo) {
		// type 1 is a device entry
		if (deviceInfo == null
				|| deviceInfo.getType() != 1)
			return null;

		Device device = new Device();

		device.setName(deviceInfo.getProperty("tapeName"));
		device.setDeviceID(Integer.parseInt(deviceInfo.getProperty("DeviceID")));
		device.setVendorID(deviceInfo.getProperty("vendorID"));
		device.setProductID(deviceInfo.getProperty("productID"));
		device.setFirmware(deviceInfo.getProperty("firmware"));
		device.setCartridgeType(deviceInfo.getProperty("cartridgeType"));
		device.setFormatCode(deviceInfo.getProperty("formatCode"));
		device.setBlockSize(Integer.parseInt(deviceInfo.getProperty("blockSize")));
		device.setGroupName(deviceInfo.getProperty("groupName"));
		device.setCompression(deviceInfo.getProperty("compression"));
		device.setCompliance(Integer.parseInt(deviceInfo.getProperty("compliance")));
		device.setScsiID(Integer.parseInt(deviceInfo.getProperty("scsiID")));
		device.setLun(Integer.parseInt(deviceInfo.getProperty("lun")));
		device.setScsiBusNo(Integer.parseInt(deviceInfo.getProperty("scsiBusNo")));
		device.setBoardNo(Integer.parseInt(deviceInfo.getProperty("hostBoardNo")));
		// usNoOfDrives is the only property treated as optional; when it is absent the drive count
		// defaults to 0.
		if (deviceInfo.getProperty("usNoOfDrives") != null) {
			device.setNoOfDrives(Integer.parseInt(deviceInfo.getProperty("usNoOfDrives")));
		} else {
			device.setNoOfDrives(0);
		}

		device.setTapeFlags(Long.parseLong(deviceInfo.getProperty("tapeFlags")));
		device.setUlCapFlags(Long.parseLong(deviceInfo.getProperty("ulCapFlags")));
		// Boolean.valueOf(String) yields true only for "true" in any letter case; any other value,
		// including null, gives false.
		device.setDedupeDevice(Boolean.valueOf(deviceInfo.getProperty("isDedupeDevice")));

		return device;
	}

	public static List getMediaList(String priServerName,String serverName,
			int devID)
	{
		logger.debug("ServerName = " + serverName);

		if(serverName == null || serverName.trim().equals(""))
			return null;

		logger.debug("DeviceID = " + devID);

		ArrayList tmp = new ArrayList();

		logger.debug("Calling native method [listMedias]");
		int ret = listMedias(priServerName,serverName, devID, tmp);
		logger.debug("Returned " + ret + " from native method [listMedias] successfully");

		if(ret == JNICALL_OK)
		{
			List res = new ArrayList();

			for(Iterator it = tmp.iterator(); it.hasNext();)
			{
				Object o = it.next();

				if(o instanceof DeviceInfo)
				{
					Media media = makeMediaFromDeviceInfo((DeviceInfo)o);
					// The device ID is not among the native media properties, so it is copied from
					// the request; makeMediaFromDeviceInfo returns null only for null input, which
					// the instanceof check above already excludes.
					media.setDeviceID(devID);
					res.add(media);
				}
			}

			logger.debug("JNI wrapper method succeeded");
			return res;
		}
		else
		{
			logger.error("Fail when calling native method [listMedias] = " + ret);
			throw new ProviderException("Failed to list devices from Server!");
		}

	}

	private static native int listMedias(String priServerName,String serverName,
			int devID, ArrayList infos);

	/**
	 * Unlike the group and device converters, this one does not check the entry type.
	 */
	private static Media makeMediaFromDeviceInfo(DeviceInfo mediaInfo) {
		if (mediaInfo == null)
			return null;

		Media media = new Media();

		media.setName(mediaInfo.getProperty("name"));
		media.setSequence(Integer.parseInt(mediaInfo.getProperty("sequence")));
		media.setMediaID(mediaInfo.getProperty("randomID"));
		media.setSerialNo(mediaInfo.getProperty("szSerialNo"));
		media.setMediaType(mediaInfo.getProperty("szMediumTypeString"));
		media.setDensityCode(mediaInfo.getProperty("szDensityCodeString"));
		media.setFormatCode(mediaInfo.getProperty("formatCode"));
		media.setBlockSize(Integer.parseInt(mediaInfo.getProperty("blockSize")));
		// The expiration date is kept as the long parsed from the property, with no conversion.
		media.setExpirationDate(Long.parseLong(mediaInfo.getProperty("expirationDate")));

		return media;
	}


	private static native int readDeviceInfos(String priServerName, ArrayList devices);


	public static int format(String priServerName,String serverName, int devID, String serialNo,
			String newTapeName, int expirationDate, ICallBack cb)
	{
		logger.debug("ServerName = " + serverName);
		logger.debug("DeviceID = " + devID);
		logger.debug("SerialNo = " + serialNo);
		logger.debug("NewTapeName = " + newTapeName);
		logger.debug("ExpirationDate = " + expirationDate);

		// Carries the server, device ID and operation kind, together with the caller's ICallBack,
		// into the native call.
		DeviceOpCallback callback = new DeviceOpCallback(serverName,
				devID, DeviceOpCallback.OP_FORMAT, cb);

		logger.debug("Calling native method [formatTape]");
		int ret = formatTape(priServerName, serverName, devID, serialNo,
				newTapeName, expirationDate, callback);
		logger.debug("Returned from native method [formatTape] successfully");

		if (ret != JNICALL_OK) {
			logger.error("Fail when calling native method [formatTape] = "
					+ ret);
		}

		// The raw code is always translated, success included, so callers receive a general job
		// code rather than the native value.
		int result = CodeTrans.getGeneralJobCode(CodeTrans.GC_DEVICE_OP, ret,
				true);

		logger.debug("JNI wrapper method succeeded: " + result);

		return result;
	}


	private static native int formatTape(String priServerName,String serverName, int devID,
			String serialNo, String newTapeName, int expirationDate,
			DeviceOpCallback callback);


	public static int erase(String priServerName,String serverName, int devID, int eraseMode,
			ICallBack cb)
	{
		logger.debug("ServerName = " + serverName);
		logger.debug("DeviceID = " + devID);
		logger.debug("EraseMode = " + eraseMode);

		DeviceOpCallback callback = new DeviceOpCallback(serverName,
				devID, DeviceOpCallback.OP_ERASE, cb);

		logger.debug("Calling native method [eraseTape]");
		int ret = eraseTape(priServerName,serverName, devID, eraseMode, callback);
		logger.debug("Returned from native method [eraseTape] successfully");

		if (ret != JNICALL_OK) {
			logger.error("Fail when calling native method [eraseTape] = " + ret);
		}

		// Same translation as in format, applied whether or not eraseTape succeeded.
		int result = CodeTrans.getGeneralJobCode(CodeTrans.GC_DEVICE_OP, ret,
				true);

		logger.debug("JNI wrapper method succeeded: " + result);

		return result;
	}


	public static boolean checkStagingGroup(String priServerName,String arcHost, String grpName)
	{
		logger.debug("ServerName = " + arcHost
				+ ",groupName = " + grpName);

		ArrayList result = new ArrayList();

		// Resolves to the private native overload because the argument list includes an ArrayList.
		int ret = checkStagingGroup(priServerName, arcHost, grpName, result);

		if (ret != JNICALL_OK)
		{
			return false;
		}

		// On success the native side is expected to have placed the group's flag word, as an
		// Integer, at index 0.
		int flag = ((Integer)result.get(0)).intValue();

		// a staging group, or a file system device group that is also a dedupe group
		if ((flag & TSI_STAGING_GROUP) > 0)
		{
			return true;
		}
		else if (((flag & TSI_FSD_GROUP) > 0) && ((flag & TSI_DEDUPE_GROUP) > 0)) {
			return true;
		}
		
		return false;
	}

	/**
	 * Check if group is not full, is not tied to offline media and
	 * staging data size does not exceed staging group size.
	 */
	public static native int isGroupAvailforRunNow(String priServerName,
		String hostName,String groupName,String mediaSN,int sessionNO,
		int startDeviceNo,boolean startDeviceScsiId,int startDeviceScsiBusNo,
		long stagingPeroid,int stagingSize);

	private static native int getGroupList(String priServerName,String serverName, ArrayList Grouplist);

	public static List getGroupInfoList(String primaryServer,String serverName) {
		logger.debug("ServerName = " + serverName);
		if(serverName == null || serverName.trim().equals(""))
			return null;
		ArrayList grpList = new ArrayList();
		logger.debug("Calling native method [getGroupList] ServerName = " + serverName);
		int ret = -1;
		try
		{
		    ret = getGroupList(primaryServer,serverName, grpList);
		}
		catch(Exception e)
		{
		   logger.debug("getGroupList Failed! ", e);
		}
		logger.debug("Returned " + ret + " from native method [getGroupList]");
		if(ret == JNICALL_OK)
		{
			List res = new ArrayList();
			for(Iterator it = grpList.iterator(); it.hasNext();)
			{
					Object o = it.next();
			    // GroupInfo entries are passed through unchanged, and any other entry is dropped.
			    if(o instanceof GroupInfo)
				res.add(o);
			}
		    logger.debug("JNI wrapper method succeeded");
		    return res;
		}else{
		    // The log and exception texts name listDevices and getDeviceList even though the
		    // failing call is getGroupList.
		    logger.error("Fail when calling native method [listDevices] = " + ret);
			throw new ProviderException("getDeviceList Failed to list devices from Server!");
		}
	}

	/**
	 * returns 0 if successful
	 */
	private static native int checkStagingGroup(String priServerName, String arcHost,
			String grpName, ArrayList arrayList);


	private static native int eraseTape(String priServerName,String arcHost, int devID, int eraseMode,
			DeviceOpCallback callback);



	private static native int getTapeList(String priServerName,
			String hostName,
			ArrayList tapes);

	public static ArrayList listTapes(String priServerName,String arcHost) {

		ArrayList result = new ArrayList();
		// The list is returned whatever code comes back; a failure shows only as the missing info
		// log line, and the list holds whatever the native call added.
		int ret = getTapeList(priServerName,arcHost, result);

		if (ret == JNICALL_OK) {
			logger.info("getTapeList successfully.");
		}

		return result;
	}

	// manual check of getMuxTapeGroup against several servers
	public static void main(String args[]) {

		String serverName = "server-a.example";
		// The same list is reused for every call, so each print shows the entries collected from
		// all servers queried so far.
		ArrayList l = new ArrayList();
		getMuxTapeGroup(serverName, serverName, l);
		System.out.print(l);
		serverName = "server-b.example";
		getMuxTapeGroup(serverName, serverName, l);
		System.out.print(l);
		serverName = "server-c.example";
		getMuxTapeGroup(serverName, serverName, l);
		System.out.print(l);
		serverName = "203.0.113.10";
		getMuxTapeGroup(serverName, serverName, l);
		System.out.print(l);

	}



}
