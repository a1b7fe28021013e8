/*
 * Serves group, device and media queries and tape operations against a backend host. Each call
 * opens an "asms_client" XDR session, constructs an ASMS_Manager_Job with the current user's name
 * and password, enumerates groups, devices or media, and maps each backend record into a Group,
 * Device or Media bean. Results are either returned as an SQLResult or DataTable, or pushed to the
 * UI listener as DATA_REFRESH. After that, registryCallBack attaches the listener to a
 * SocketCallBackController held in a static map that all instances share. Device and media details
 * are also put into Cache under a key built from host, adapter, SCSI id and LUN.
 */
package com.ca.brightstor.arcserve.provider.device.socketImpl;

import cai.arcserve.backend.device.ASMS_Group;
import cai.arcserve.backend.device.ASMS_HW_SCSI_Device_Info;
import cai.arcserve.backend.device.ASMS_JLW_Group_Info;
import cai.arcserve.backend.device.ASMS_JLW_Media_Info;
import cai.arcserve.backend.device.ASMS_JLW_Storage_Device_Info;
import cai.arcserve.backend.device.ASMS_Manager_Job;
import cai.arcserve.backend.device.ASMS_SCSI_Tape_Device;
import cai.arcserve.backend.device.PASMS_HW_SCSI_Device_Info;
import cai.arcserve.backend.device.PASMS_LW_Device_List;
import cai.arcserve.backend.device.PASMS_LW_Group_List;
import cai.arcserve.backend.device.PASMS_LW_Media_List;
import cai.comm.CallBack;
import cai.comm.ClientComm;
import cai.comm.SessionComm;
import cai.lang.SString;
import cai.util.Debug;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.BrightStor.DataModel.DataRowCollection;
import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.IEnumerator;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.BrightStor.SQL.Parser.SelectStatement;
import com.ca.brightstor.arcserve.management.EquivInfo;
import com.ca.brightstor.arcserve.management.ICallBack;
import com.ca.brightstor.arcserve.management.UserInfo;
import com.ca.brightstor.arcserve.management.exception.ProviderException;
import com.ca.brightstor.arcserve.management.server.CARegistry;
import com.ca.brightstor.arcserve.management.server.ManagementServerLocator;
import com.ca.brightstor.arcserve.management.ssl.Configuration;
import com.ca.brightstor.arcserve.management.ssl.ManagementServerSSLClientSocketFactory;
import com.ca.brightstor.arcserve.management.xml.XMLProviderMetaData;
import com.ca.brightstor.arcserve.provider.common.CommonString;
import com.ca.brightstor.arcserve.provider.common.CommonUtil;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.provider.common.StringManager;
import com.ca.brightstor.arcserve.provider.device.data.Device;
import com.ca.brightstor.arcserve.provider.device.data.Group;
import com.ca.brightstor.arcserve.provider.device.data.Media;
import com.ca.brightstor.arcserve.services.ObjectName;
import com.ca.brightstor.arcserve.services.ServiceLocator;
import com.ca.brightstor.arcserve.xmlmanagementprovider.CallBackController;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;
import com.ca.brightstor.arcserve.xmlmanagementprovider.socket.SocketAbstractQueryResolver;
import com.ca.brightstor.arcserve.xmlmanagementprovider.socket.SocketCallBackController;
import com.objectspace.jgl.Pair;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Category;

/**
 * Socket-based query resolver for the "groups", "media" and "devices" sources, plus format and
 * erase operations on a single tape device in a group.
 */
public class DeviceSocketProvider extends SocketAbstractQueryResolver {
	/**
	 * Session name; the methods below pass the same literal "asms_client" directly to
	 * openSessionXDR and closeSessionXDR.
	 */
	public static final String ASMS_SESSION = "asms_client";

	public static final String HEADER_DEVICE = "DeviceCallBack:";

	public static final int ERROR_DISPLAYED_ALREADY = -1008;

	/**
	 * Static map from callback key to CallBackController, shared by every provider instance and
	 * guarded by synchronizing on the map itself in registryCallBack. While it is empty, no
	 * DeviceCallBack has been registered with the backend yet.
	 */
	private static Map callBackControllerMap = new Hashtable();

	/**
	 * Set only in the first-registration branch of registryCallBack, together with the handle that
	 * its register() call returns.
	 */
	private DeviceCallBack callback;

	private Integer handle;

	/**
	 * Counters for synthetic media IDs such as "empty0" or "blank3". They belong to each instance
	 * and are never reset, so they keep growing across calls and are unique only within one
	 * provider.
	 */
	int emptyCount = 0;

	int blankCount = 0;

	int unknownCount = 0;

	Category log = Category.getInstance(getClass());

	StringManager stringManager;

	/**
	 * The static block fills indexes 0–5 and 7; index 6 is never assigned and stays null.
	 */
	public static final String formatCodeStrings[] = new String[8];

	private Map locationMap = null;

	private Map destoryedMap = null;

	static {
		formatCodeStrings[0] = "PRIME";
		formatCodeStrings[1] = "QIC";
		formatCodeStrings[2] = "EXABYTE 8200";
		formatCodeStrings[3] = "FAST SEEK";
		formatCodeStrings[4] = "REMOVABLE";
		formatCodeStrings[5] = "NAS";
		formatCodeStrings[7] = "N/A";
	}

	/**
	 * Lazily builds the lookup that getTapeList applies to the string form of the "Destroyed"
	 * column: "0" maps to "NO" and "1" to "YES". Any other value gives null. It is built once per
	 * instance on first use, with no synchronization.
	 */
	public Map getDestoryedMap() {
		if (destoryedMap == null) {
			destoryedMap = new HashMap();
			int init = 0;
			destoryedMap.put(String.valueOf(init++), "NO");
			destoryedMap.put(String.valueOf(init++), "YES");
		}
		return destoryedMap;
	}

	/**
	 * Lazily builds the lookup for the "LocationStatus" column: "0" and "1" both map to "ON_LINE",
	 * "2" to "OFF_SITE" and "3" to "UNKNOWN". Any other code gives null.
	 */
	public Map getLocationMap() {
		if (locationMap == null) {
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
	 * Initializes the common strings and a StringManager for the JVM default locale. updateDevice
	 * takes its localized "NA" and "Revision" labels from this manager.
	 */
	public DeviceSocketProvider(String init) {
		CommonString.initCommonString(Locale.getDefault());
		this.stringManager = new StringManager(Locale.getDefault(),
				"com.ca.brightstor.arcserve.provider.common.MessageBundle");
	}

	/**
	 * Matches the source case-insensitively after ProviderUtil.replaceQM has processed it. An
	 * unrecognized source maps to null rather than throwing.
	 */
	public String mapSourceToEntity(String source) {
		source = ProviderUtil.replaceQM(source);
		if (source.equalsIgnoreCase("groups"))
			return "Groups";
		if (source.equalsIgnoreCase("media"))
			return "Media";
		if (source.equalsIgnoreCase("devices"))
			return "Devices";
		return null;
	}

	/**
	 * Drops the first and last character of the source before matching, so a source of "[Media]"
	 * becomes "Media" and is then compared case-insensitively. Only the groups and media branches
	 * return data directly; any other name throws ProviderException.
	 */
	public SQLResult query(SelectStatement stm) {
		String source = stm.getSource().substring(1,
				stm.getSource().length() - 1);
		if (source.equalsIgnoreCase("groups"))
			return browseGroups();
		if (source.equalsIgnoreCase("media")) {
			// The parsed WHERE map supplies the group handle under the key "handle"; browseMedia
			// rejects a null value or "0".
			Map filter = ProviderUtil.parseWhere(stm);
			String groupHandle = (String) filter.get("handle");
			String deviceHandle = (String) filter.get("devicehandle");
			return browseMedia(groupHandle);
		}
		if (source.equalsIgnoreCase("devices")) {
			Map filter = ProviderUtil.parseWhere(stm);
			String handle = (String) filter.get("handle");
			// browseDevice delivers the device table through the UI callback as DATA_REFRESH, so
			// this branch falls through and returns null.
			browseDevice(handle, 0, 0);
		} else {
			throw new ProviderException(
					"device provider do not support this query: " + source);
		}
		return null;
	}

	/** The groups as the backup command asks for them: a Unix server has only its own. */
	public DataTable GetGroups(String serverName) throws Exception {
		// Any backend failure surfaces as ProviderException from browseGroups before the table is
		// built.
		return (DataTable) CreateResultTable("Groups", XMLProviderMetaData.UNIX,
				browseGroups().getValue()).getValue();
	}

	/**
	 * Lists groups through a raw XDR request on the manager job's object handler, then loads each
	 * group's devices. Every group costs one extra session and enumeration in getDevices, so N
	 * groups mean N+1 backend round trips. The result value is an iterator over Group beans. On
	 * failure the error is logged and rethrown as a ProviderException carrying the message key.
	 */
	private SQLResult browseGroups() {
		String theCurrentHost = getServHost();
		this.log.info("browse groups from: " + theCurrentHost);
		ClientComm clientSession = getCommSession();
		String theDomainUsername = getUser().getName();
		String theDomainPassword = getUser().getPassword();
		SQLResult result = new SQLResult();
		Vector outVec = null;
		try {
			// The session must be open before the job is constructed, because the job's remote
			// calls go over theDeviceSC.
			SessionComm theDeviceSC = clientSession.openSessionXDR(
					"asms_client", theCurrentHost);
			ASMS_Manager_Job theDeviceJob = new ASMS_Manager_Job(theDeviceSC);
			theDeviceJob.constructor(theCurrentHost, theDomainUsername,
					new SString(theDomainPassword));
			Vector inVec = new Vector();
			inVec.addElement(theDeviceJob.objectHandler);
			outVec = (Vector) theDeviceSC
					.requestXDR("ASMS_Manager_Job_enumerate__6", inVec);
			// The reply vector's first element holds the ASMS_JLW_Group_Info records; any later
			// elements are not read.
			Iterator it = ((Vector) outVec.elementAt(0)).iterator();
			List groups = new ArrayList();
			while (it.hasNext()) {
				ASMS_JLW_Group_Info asgroup = (ASMS_JLW_Group_Info) it.next();
				Group group = new Group();
				group.setFlags(asgroup.flags_);
				group.setHandle(asgroup._handle);
				group.setLocalJob(asgroup._localJob);
				group.setName(asgroup.groupname_);
				// getDevices returns an empty list on failure, so one unreachable group still
				// appears in the result, just without devices.
				List devices = getDevices(group.getHandle());
				group.setDevices(devices);
				groups.add(group);
			}
			result.setValue(groups.iterator());
			// The destructor runs only on the success path; the finally block below still closes
			// the session either way.
			theDeviceJob.destructor();
		} catch (Exception e) {
			this.log.error("Fail to browse groups ", e);
			result.setError(e);
			throw new ProviderException(
					"Failed.to.connect.to.media.backend.resource");
		} finally {
			clientSession.closeSessionXDR("asms_client");
		}
		return result;
	}

	/**
	 * Lists the media of one group. The handle must be a non-null decimal string other than "0". A
	 * non-numeric handle makes new Integer throw NumberFormatException before the try block, so
	 * that exception propagates unwrapped.
	 */
	private SQLResult browseMedia(String handle) {
		this.log.debug("browse media: " + handle);
		if ((handle == null) || (handle.equals("0"))) {
			throw new ProviderException("wrong argurments!");
		}
		Integer _handle = new Integer(handle);
		SQLResult result = new SQLResult();
		String theCurrentHost = getServHost();
		String theDomainUsername = getUser().getName();
		String theDomainPassword = getUser().getPassword();
		PASMS_LW_Media_List theLWMediaList = new PASMS_LW_Media_List();
		try {
			SessionComm theDeviceSC = getCommSession().openSessionXDR(
					"asms_client", getServHost());
			ASMS_Manager_Job theDeviceJob = new ASMS_Manager_Job(theDeviceSC);
			theDeviceJob.constructor(theCurrentHost, theDomainUsername,
					new SString(theDomainPassword));
			ASMS_Group _new = new ASMS_Group(theDeviceSC, _handle);
			_new.constructor(theDeviceJob.objectHandler, _handle);
			// Fills theLWMediaList.value; the second argument is passed as 0, as in updateMedia.
			_new.enumerate(theLWMediaList, new Integer(0));
			// The job is destroyed before mapping, because the loop below reads only the local
			// list.
			theDeviceJob.destructor();
			List mediaSet = new ArrayList();
			// Each numeric field is unboxed. A null field raises NullPointerException, which the
			// catch turns into the generic ProviderException, so the whole list is lost.
			for (int i = 0; i < theLWMediaList.value.size(); i++) {
				Media media = new Media();
				ASMS_JLW_Media_Info theLWMedia = (ASMS_JLW_Media_Info) theLWMediaList.value
						.elementAt(i);
				media.setBlockSize(theLWMedia.blockSize_.intValue());
				media.setDensityCode(theLWMedia.densityCode_.toString());
				media.setDeviceID(theLWMedia.deviceID_.intValue());
				media.setDevName(theLWMedia.devName_);
				media.setExpirationDate(theLWMedia.expirationDate_.longValue());
				media.setFlags(theLWMedia.flags_.intValue());
				media.setFormatCode(theLWMedia.formatCode_.toString());
				media.setJobHandle(theLWMedia.jobHandle_.intValue());
				media.setLocalJob(theLWMedia._localJob.intValue());
				media.setMediaType(theLWMedia.mediaType_.toString());
				media.setName(theLWMedia.name_);
				media.setProgramNo(theLWMedia.programNo_.intValue());
				media.setRandomID(theLWMedia.randomID_.intValue());
				media.setSequence(theLWMedia.sequence_.intValue());
				media.setSerialNo(theLWMedia.serialNo_);
				media.setSlot(theLWMedia.slot_.intValue());
				mediaSet.add(media);
			}
			result.setValue(mediaSet.iterator());
		} catch (Exception e) {
			result.setError(e);
			this.log.error("Fail to browse media" + e);
			throw new ProviderException(
					"Failed.to.connect.to.media.backend.resource");
		} finally {
			getCommSession().closeSessionXDR("asms_client");
		}
		return result;
	}

	/**
	 * Builds the "Devices" table for one group and pushes it to the UI listener as DATA_REFRESH,
	 * then registers the listener under the key host + "DEVICE". It either returns true or throws
	 * ProviderException.
	 */
	public boolean browseDevice(String handle, int deviceHanlde, int deviceID) {
		this.log.debug("browse device: " + handle);
		if ((handle == null) || (handle.equals("0"))) {
			throw new ProviderException("wrong argurments!");
		}
		Integer _handle = new Integer(handle);
		SQLResult result = new SQLResult();
		String theCurrentHost = getServHost();
		String theDomainUsername = getUser().getName();
		String theDomainPassword = getUser().getPassword();
		PASMS_LW_Device_List pDevList = new PASMS_LW_Device_List();
		ASMS_SCSI_Tape_Device device = null;
		try {
			SessionComm theDeviceSC = getCommSession().openSessionXDR(
					"asms_client", getServHost());
			ASMS_Manager_Job theDeviceJob = new ASMS_Manager_Job(theDeviceSC);
			theDeviceJob.constructor(theCurrentHost, theDomainUsername,
					new SString(theDomainPassword));
			ASMS_Group _new = new ASMS_Group(theDeviceSC, _handle);
			_new.constructor(theDeviceJob.objectHandler, _handle);
			_new.enumerate(pDevList);
			List deviceSet = new ArrayList();
			for (int i = 0; i < pDevList.value.size(); i++) {
				ASMS_JLW_Storage_Device_Info lw_device = (ASMS_JLW_Storage_Device_Info) pDevList.value
						.elementAt(i);
				// A deviceHanlde of 0 keeps every device. Otherwise only the matching _handle is
				// kept; for example, 5 keeps just the device whose handle equals 5.
				if ((deviceHanlde != 0)
						&& (!lw_device._handle.equals(new Integer(deviceHanlde))))
					continue;
				Device retDevice = new Device();
				// The tape proxy is bound to the job's object handler; updateDevice also stores
				// the filled bean in Cache.
				device = lw_device.get_ASMS_SCSI_Tape_Device(theDeviceJob.objectHandler);
				updateDevice(lw_device, retDevice, device);
				deviceSet.add(retDevice);
			}
			result.setValue(deviceSet.iterator());
			// The iterator result is replaced by the table result that is sent to the listener.
			result = CreateResultTable("Devices", getMetaData(),
					XMLProviderMetaData.UNIX, this, result);

			ICallBack deviceListener = getCallBack();
			// Listener failures become their own ProviderException, which the outer catch
			// (ProviderException) rethrows unchanged instead of replacing it with the connection
			// message.
			try {
				deviceListener.invoke("DATA_REFRESH", result);
			} catch (Exception e) {
				this.log.error("fail to invoke UI listener", e);
				throw new ProviderException("fail to invoke UI listener");
			}

			// For host "srv1" the key is "srv1DEVICE", so all device-browse listeners for one host
			// share a controller.
			registryCallBack(theCurrentHost + "DEVICE");
			return true;
		} catch (ProviderException pe) {
			throw pe;
		} catch (Exception e) {
			this.log.error("Failed.to.connect.to.media.backend.resource ", e);
			result.setError(e);
			throw new ProviderException(
					"Failed.to.connect.to.media.backend.resource");
		} finally {
			getCommSession().closeSessionXDR("asms_client");
		}
	}

	/**
	 * Used by browseGroups to attach devices to each group. A group handle of 0 is rejected. A
	 * failure while constructing the job, enumerating, or mapping yields an empty list, and any
	 * partly built list is discarded.
	 */
	private List getDevices(int groupHandle) {
		this.log.debug("getDevices for group: " + groupHandle);
		if (groupHandle == 0)
			throw new ProviderException("wrong argurments!");
		Integer _handle = new Integer(groupHandle);
		SQLResult result = new SQLResult();
		String theCurrentHost = getServHost();
		String theDomainUsername = getUser().getName();
		String theDomainPassword = getUser().getPassword();
		PASMS_LW_Device_List pDevList = new PASMS_LW_Device_List();
		ASMS_SCSI_Tape_Device device = null;
		SessionComm theDeviceSC = getCommSession().openSessionXDR(
				"asms_client", getServHost());
		ASMS_Manager_Job theDeviceJob = new ASMS_Manager_Job(theDeviceSC);
		try {
			theDeviceJob.constructor(theCurrentHost, theDomainUsername,
					new SString(theDomainPassword));
		} catch (Exception ex) {
			// An empty list lets the caller keep the group with no devices instead of failing the
			// whole browse.
			return new ArrayList(0);
		}
		ASMS_Group _new = new ASMS_Group(theDeviceSC, _handle);
		List deviceList = new ArrayList();
		try {
			_new.constructor(theDeviceJob.objectHandler, _handle);
			_new.enumerate(pDevList);
			for (int i = 0; i < pDevList.value.size(); i++) {
				ASMS_JLW_Storage_Device_Info lw_device = (ASMS_JLW_Storage_Device_Info) pDevList.value
						.get(i);
				Device retDevice = new Device();
				device = lw_device.get_ASMS_SCSI_Tape_Device(theDeviceJob.objectHandler);
				// updateDevice catches its own errors, so a device whose property fetch fails is
				// still added, only partly filled.
				updateDevice(lw_device, retDevice, device);
				deviceList.add(retDevice);
			}
			return deviceList;
		} catch (Exception ex) {
		}
		return new ArrayList(0);
	}

	/**
	 * Fills a Device bean from the lightweight list entry and the hardware property block, then
	 * caches it. The property is fetched first, so if getProperty fails nothing is set. Any
	 * exception is logged and swallowed, which can leave the bean partly filled.
	 */
	private void updateDevice(ASMS_JLW_Storage_Device_Info lw_device,
			Device device, ASMS_SCSI_Tape_Device tape) {
		try {
			PASMS_HW_SCSI_Device_Info property = new PASMS_HW_SCSI_Device_Info();
			tape.getProperty(property);
			ASMS_HW_SCSI_Device_Info pvalue = property.value;
			device.setHandle(lw_device._handle.intValue());
			// Both DeviceID and AdapterNo are taken from adapterNo_.
			device.setDeviceID(lw_device.adapterNo_.intValue());
			device.setAdapterNo(lw_device.adapterNo_.intValue());
			device.setScsiID(lw_device.scsiID_.intValue());
			device.setLun(lw_device.lun_.intValue());
			device.setGroupID(lw_device.groupName_);
			device.setGroupName(lw_device.groupName_);
			device.setType(lw_device.type_.intValue());
			device.setName(lw_device.name_);
			device.setDriveType(this.stringManager.getString("NA"));
			// The strings are trimmed before the emptiness checks below, so a revision of "  "
			// becomes "NA", while "1.0 " becomes the localized "Revision" followed by " 1.0".
			device.setVendorID(pvalue.vendorID.trim());
			device.setProductID(pvalue.productID.trim());
			device.setFirmware(pvalue.revision.trim());
			device.setCapacity(pvalue.capacity);
			device.setRemainingSpace(pvalue.remainingSpace);
			// DevicePath receives vendorID without trimming, unlike VendorID above.
			device.setDevicePath(pvalue.vendorID);
			if ((device.getFirmware() == null)
					|| (device.getFirmware().length() == 0))
				device.setFirmware(this.stringManager.getString("NA"));
			else {
				device.setFirmware(this.stringManager.getString("Revision")
						+ " " + device.getFirmware());
			}
			device.setFormatCode(pvalue.formatCode.toString());
			if ((pvalue.cartridgeType == null)
					|| (pvalue.cartridgeType.length() == 0)) {
				device.setCartridgeType(this.stringManager.getString("NA"));
			} else if (pvalue.cartridgeType.indexOf("+") == -1) {
				device.setCartridgeType(pvalue.cartridgeType);
			} else {
				// "<used space>+<used percentage>"
				int pos = pvalue.cartridgeType.indexOf("+");
				// For example, "512+40" gives pos 3, used space 512 and percentage 40; in this
				// form CartridgeType is left unset. A non-numeric part throws
				// NumberFormatException, which the catch swallows, so the density, media type,
				// block size, status and cache steps are skipped.
				device.setVolumeUsedSpace(Integer.parseInt(pvalue.cartridgeType
						.substring(0, pos)));
				device.setVolumeUsedPercentage(Integer
						.parseInt(pvalue.cartridgeType.substring(pos + 1)));
			}
			if ((pvalue.densityCode == null) || (pvalue.densityCode.length() == 0))
				device.setDensityCode(this.stringManager.getString("NA"));
			else {
				device.setDensityCode(pvalue.densityCode);
			}
			if ((pvalue.mediumType == null) || (pvalue.mediumType.length() == 0))
				device.setMediaType(this.stringManager.getString("NA"));
			else {
				device.setMediaType(pvalue.mediumType);
			}
			device.setBlockSize(pvalue.blockSize);
			device.setStatus(pvalue.status);
			// For host "srv1", adapter 0, SCSI id 4 and LUN 0 the key is
			// "HOST:srv1ADAPTER:0SCSI:4LUN:0". updateMedia builds the same format, so a drive's
			// device and media entries share one key.
			String key = "HOST:" + getServHost() + "ADAPTER:"
					+ pvalue.adapterNo + "SCSI:" + pvalue.scsiID + "LUN:"
					+ pvalue.lun;

			Cache.getInstance().putDevice(key, device);
			this.log.debug("put to device cache# " + key);
		} catch (Exception e) {
			this.log.error("Fail to tranfer device data ", e);
		}
	}

	/**
	 * Collects the media of every device in the group into one "Media" table, pushes it to the UI
	 * listener as DATA_REFRESH, and registers the listener under host + "MEDIA". It returns true
	 * or throws.
	 */
	public boolean browseMediaList(String handle, String groupName) {
		this.log.debug("browse media: " + handle);
		if ((handle == null) || (handle.equals("0"))) {
			throw new ProviderException("wrong argurments!");
		}
		Integer _handle = new Integer(handle);
		SQLResult result = new SQLResult();
		ArrayList mediaList = new ArrayList();
		String theCurrentHost = getServHost();
		String theDomainUsername = getUser().getName();
		String theDomainPassword = getUser().getPassword();
		try {
			SessionComm theDeviceSC = getCommSession().openSessionXDR(
					"asms_client", getServHost());
			ASMS_Manager_Job theDeviceJob = new ASMS_Manager_Job(theDeviceSC);
			theDeviceJob.constructor(theCurrentHost, theDomainUsername,
					new SString(theDomainPassword));
			ASMS_JLW_Storage_Device_Info lw_device = null;
			PASMS_LW_Device_List pDevList = new PASMS_LW_Device_List();
			ASMS_Group _new = new ASMS_Group(theDeviceSC, _handle);
			_new.constructor(theDeviceJob.objectHandler, _handle);
			_new.enumerate(pDevList);
			if (pDevList.value.size() <= 0) {
				this.log.error("NO device in group: " + _handle);
				// This ProviderException is caught by the catch below and replaced with the
				// generic connection message.
				throw new ProviderException("No device in this group");
			}
			for (int i = 0; i < pDevList.value.size(); i++) {
				lw_device = (ASMS_JLW_Storage_Device_Info) pDevList.value
						.elementAt(i);
				ASMS_SCSI_Tape_Device device = lw_device.get_ASMS_SCSI_Tape_Device(theDeviceJob.objectHandler);
				// Media from all devices accumulate in mediaList in device order; a failure in any
				// device aborts the whole call.
				updateMedia(device, mediaList, lw_device);
			}

			result.setValue(mediaList.iterator());
			result = CreateResultTable("Media", getMetaData(),
					XMLProviderMetaData.UNIX, this, result);
			ICallBack mediaListener = getCallBack();
			mediaListener.invoke("DATA_REFRESH", result);
			registryCallBack(theCurrentHost + "MEDIA");
		} catch (Exception e) {
			result.setError(e);
			this.log.error("Fail to browse media" + e);
			throw new ProviderException(
					"Failed.to.connect.to.media.backend.resource");
		} finally {
			getCommSession().closeSessionXDR("asms_client");
		}
		return true;
	}

	/**
	 * Appends one Media bean per non-null entry from the device's media list to result and caches
	 * each one under the drive key. It returns without adding anything when enumerate returns
	 * non-zero or the list is empty. After the loop it refreshes the drive's cached Device through
	 * updateDevice.
	 */
	private void updateMedia(ASMS_SCSI_Tape_Device device, List result,
			ASMS_JLW_Storage_Device_Info lw_device) {
		try {
			PASMS_LW_Media_List mlist = new PASMS_LW_Media_List();
			Integer ret = device.enumerate(mlist, new Integer(0));
			if (ret.intValue() != 0) {
				this.log.info("Could not find any media for this device");
				return;
			}
			PASMS_HW_SCSI_Device_Info property = new PASMS_HW_SCSI_Device_Info();
			ret = device.getProperty(property);
			ASMS_HW_SCSI_Device_Info pvalue = property.value;
			String key = "HOST:" + getServHost() + "ADAPTER:"
					+ pvalue.adapterNo + "SCSI:" + pvalue.scsiID + "LUN:"
					+ pvalue.lun;
			// The null or empty list check comes after getProperty, so the property call is made
			// even for a device with no media.
			if ((mlist.value == null) || (mlist.value.size() <= 0))
				return;
			for (int i = 0; i < mlist.value.size(); i++) {
				ASMS_JLW_Media_Info lw_media = (ASMS_JLW_Media_Info) mlist.value
						.elementAt(i);
				if (lw_media != null) {
					Media media = new Media();
					// The bean is added before its fields are set; the list holds the reference,
					// so the setters below still apply to the listed entry.
					result.add(media);

					// Branches are tested in order and the first match wins. A named medium with
					// randomID 1234 and sequence 1 gets ID "1234.1", and one with randomID 0 gets
					// "unknown<n>". An unnamed medium with flags 0x28000000 has both bits of the
					// second test set and becomes "cleaning.."; otherwise 0x80 gives "noMedia" and
					// 0x200 gives "Blank Media".
					if ((lw_media.name_ != null)
							&& (lw_media.name_.length() != 0)) {
						media.setName(lw_media.name_);
						if (lw_media.randomID_.intValue() == 0)
							media.setMediaID("unknown" + this.unknownCount++);
						else
							media.setMediaID(lw_media.randomID_ + "."
									+ lw_media.sequence_);
					} else if ((device != null)
							&& ((lw_media.flags_.intValue() & 0x20000000) != 0)
							&& ((lw_media.flags_.intValue() & 0x8000000) != 0)) {
						media.setName("cleaning..");
						media.setMediaID("empty" + this.emptyCount++);
					} else if ((lw_media.flags_.intValue() & 0x80) != 0) {
						media.setName("noMedia");
						media.setMediaID("empty" + this.emptyCount++);
					} else if ((lw_media.flags_.intValue() & 0x200) != 0) {
						media.setName("Blank Media");
						media.setMediaID("blank" + this.blankCount++);
					} else {
						media.setMediaID("unknown" + this.unknownCount++);
					}
					media.setDevHandle(lw_device._handle.intValue());
					media.setDeviceID(1);
					media.setSequence(lw_media.sequence_.intValue());
					media.setRandomID(lw_media.randomID_.intValue());
					media.setSerialNo(lw_media.serialNo_);
					// A null or negative format code leads to block size being set instead;
					// otherwise only the format code is set.
					if ((lw_media.formatCode_ == null)
							|| (lw_media.formatCode_.intValue() < 0))
						media.setBlockSize(lw_media.blockSize_.intValue());
					else {
						media.setFormatCode(lw_media.formatCode_.toString());
					}

					media.setDensityCode(lw_media.densityCode_.toString());
					media.setMediaType(lw_media.mediaType_.toString());
					media.setExpirationDate(lw_media.expirationDate_
							.longValue());
					// The format dates and counters come from the drive's property block, so every
					// medium in one device gets the same values.
					media.setFirstFormat(pvalue.firstFormatDate.longValue());
					media.setLastFormat(pvalue.lastFormatDate.longValue());
					media.setTimesFormatted(pvalue.timesFormatted);
					// Converts KB to MB by integer division, so 1536 KB becomes 1 MB.
					media.setMBWritten((int) (pvalue.KBwritten.intValue() / 1024));
					media.setUsageTime(pvalue.usageTime.toString());
					media.setWritePasses(pvalue.writePasses);
					media.setReadPasses(pvalue.readPasses);
					media.setSoftRead(pvalue.softReadErrors);
					media.setSoftWrite(pvalue.softWriteErrors);
					media.setMediaError(pvalue.mediumErrors);
					media.setSlot(lw_media.slot_.intValue());
					boolean flagSet = (lw_media.flags_.intValue() & 0x4000000) != 0;

					Cache.getInstance().putMedia(key, media);
					this.log.debug("put to media cache# " + key);
				} else {
					this.log.debug("Null media at list item " + i);
				}
			}
			Device retDevice = new Device();
			updateDevice(lw_device, retDevice, device);
		} catch (Exception e) {
			this.log.error("fail to update media info ", e);
			// Any failure here becomes a ProviderException that aborts browseMediaList, even
			// though updateDevice swallows its own errors.
			throw new ProviderException("fail to update media info");
		}
	}

	/**
	 * Attaches the current UI listener to the controller for callBackKey. It creates the
	 * controller if needed and, for the first key in the whole process, registers a DeviceCallBack
	 * with the backend. Synchronizing on the shared map prevents two callers from both seeing an
	 * empty map and registering twice.
	 */
	public void registryCallBack(String callBackKey) {
		ICallBack jobListener = getCallBack();
		String servHost = getServHost();
		this.log.debug("Registry call back:[" + callBackKey + "]");
		try {
			synchronized (callBackControllerMap) {
				CallBackController deviceCallBackController = null;
				// An existing, non-empty SocketCallBackController for the key only gains the new
				// listener; any other state creates a fresh controller under the key.
				if (callBackControllerMap.size() != 0) {
					deviceCallBackController = (CallBackController) callBackControllerMap
							.get(callBackKey);
					if ((deviceCallBackController != null)
							&& (!deviceCallBackController.isEmpty())
							&& ((deviceCallBackController instanceof SocketCallBackController))) {
						deviceCallBackController.addCallback(jobListener);
						// The listener is added both to the controller and through the base
						// class's addCallBack.
						addCallBack(deviceCallBackController, jobListener);
					} else {
						// a new key is served by the device call-back already registered
						deviceCallBackController = new SocketCallBackController(
								callBackKey, jobListener, getCommSession(servHost,
										getServPort()));
						callBackControllerMap.put(callBackKey,
								deviceCallBackController);
						deviceCallBackController.addCallBackControllerListener(this);
						addCallBack(deviceCallBackController, jobListener);
					}
				} else {
					ClientComm theClientComm = getCommSession(servHost,
							getServPort());
					deviceCallBackController = new SocketCallBackController(
							callBackKey, jobListener, theClientComm);
					// DeviceCallBack receives the shared map, the connection, the user's
					// credentials and this provider, so backend events can reach controllers
					// registered later.
					this.callback = new DeviceCallBack(callBackControllerMap,
							theClientComm, servHost, getUser().getName(),
							getUser().getPassword(), jobListener, this);
					// The handle returned by register is stored on the controller as well as in
					// this.handle.
					this.handle = this.callback.register();
					((SocketCallBackController) deviceCallBackController)
							.setBackendCallBack(this.callback);
					((SocketCallBackController) deviceCallBackController)
							.setCallBackHandler(this.handle);
					callBackControllerMap.put(callBackKey,
							deviceCallBackController);
					deviceCallBackController.addCallBackControllerListener(this);
					addCallBack(
							(SocketCallBackController) deviceCallBackController,
							jobListener);
				}
			}
		} catch (Exception e) {
			// Failures, including those from register, are logged with the key and wrapped in one
			// generic ProviderException.
			this.log.error("Fail to registry device call back: " + callBackKey,
					e);
			throw new ProviderException("error in registry device call back");
		}
	}

	/**
	 * This overload returns no result; query(SelectStatement) is the path that resolves sources.
	 */
	public SQLResult query(SelectStatement stm, String source) {
		return null;
	}

	@Override
	public Class getAttributeResolverClass(String entity) {
		try {
			if (entity.equalsIgnoreCase("groups"))
				return Class
						.forName("com.ca.brightstor.arcserve.provider.device.data.Group");
			if (entity.equalsIgnoreCase("media"))
				return Class
						.forName("com.ca.brightstor.arcserve.provider.device.data.Media");
			if (entity.equalsIgnoreCase("devices")) {
				return Class
						.forName("com.ca.brightstor.arcserve.provider.device.data.Device");
			}
			return null;
		} catch (Exception e) {
			this.log.error("Invalid entity: " + entity);
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Finds the device with handle deviceHanlde in the group, opens it, formats it, and registers
	 * a callback for the operation. The return value is the format result, -1 if no format result
	 * was obtained, or the non-zero open() code. Missing devices and backend failures are thrown
	 * as ProviderException.
	 */
	public int formatMedia(String handle, int deviceHanlde, int deviceID,
			String name, Integer expDate, String serialNum, Integer flag) {
		this.log.debug("Format [media: " + name + "]" + " [expDate: " + expDate
				+ "]");

		if ((handle == null) || (handle.equals("0")))
			throw new ProviderException("wrong argurments!");
		Integer _handle = new Integer(handle);
		ASMS_Manager_Job theDeviceJob = null;

		Integer result = new Integer(-1);
		String theCurrentHost = getServHost();
		String theDomainUsername = getUser().getName();
		String theDomainPassword = getUser().getPassword();
		PASMS_LW_Device_List pDevList = new PASMS_LW_Device_List();

		ASMS_JLW_Storage_Device_Info lw_device = null;
		ASMS_SCSI_Tape_Device device = null;
		try {
			SessionComm theDeviceSC = getCommSession().openSessionXDR(
					"asms_client", getServHost());
			theDeviceJob = new ASMS_Manager_Job(theDeviceSC);
			theDeviceJob.constructor(theCurrentHost, theDomainUsername,
					new SString(theDomainPassword));
			ASMS_Group _new = new ASMS_Group(theDeviceSC, _handle);
			_new.constructor(theDeviceJob.objectHandler, _handle);
			_new.enumerate(pDevList);
			if (pDevList.value.size() <= 0) {
				this.log.error("NO device in group: " + _handle);
				throw new ProviderException("No device in this group");
			}
			int i = 0;
			for (; i < pDevList.value.size(); i++) {
				lw_device = (ASMS_JLW_Storage_Device_Info) pDevList.value
						.elementAt(i);
				// The loop breaks on the first match; if nothing matches, i ends equal to the list
				// size and the check below throws.
				if (lw_device._handle.equals(new Integer(deviceHanlde)))
					break;
			}
			if (i == pDevList.value.size()) {
				this.log.info("No matched device in group");
				throw new ProviderException("No mateched device in group");
			}

			device = lw_device.get_ASMS_SCSI_Tape_Device(theDeviceJob.objectHandler);
			Integer ret = device.open();

			if (ret.intValue() != 0) {
				// Returning from inside try still runs the finally block, so the device is closed
				// and the job destroyed.
				return ret.intValue();
			}
			result = device.format(name, expDate, serialNum, flag);
			// For host "srv1", adapter 0, SCSI id 4 and LUN 0 the key is
			// "HOST:srv1ADAPTER:0SCSI:4LUN:0OP:1". The OP suffix, 1 here and 2 in eraseMedia,
			// keeps format and erase listeners for the same drive under separate controllers.
			String key = "HOST:" + theCurrentHost + "ADAPTER:"
					+ lw_device.adapterNo_ + "SCSI:" + lw_device.scsiID_
					+ "LUN:" + lw_device.lun_ + "OP:" + 1;
			registryCallBack(key);
		} catch (Exception e) {
			// This catch also receives the "No device" and "No mateched device" exceptions and
			// replaces them with the generic connection message.
			this.log.error("Fail to format media " + e);
			throw new ProviderException(
					"Failed.to.connect.to.media.backend.resource");
		} finally {
			// Close and destructor failures are logged only, so they never hide the format result;
			// the session is closed afterwards regardless.
			try {
				if (device != null) {
					device.close();
				}
				theDeviceJob.destructor();
			} catch (Exception e) {
				this.log.error("Fail to close device", e);
				e.printStackTrace();
			}
			getCommSession().closeSessionXDR("asms_client");
		}
		return result.intValue();
	}

	/**
	 * Follows the same lookup, open, operate and close sequence as formatMedia, but calls
	 * erase(mode) and registers the key with suffix "OP:2". Failures are rethrown with the message
	 * "Failed.to.erase media".
	 */
	public int eraseMedia(String handle, int deviceHanlde, int deviceID,
			Integer mode) {
		this.log.debug("Erase [media: " + handle + "]" + " [Mode: " + mode + "]");

		if ((handle == null) || (handle.equals("0")))
			throw new ProviderException("wrong argurments!");
		Integer _handle = new Integer(handle);
		ASMS_Manager_Job theDeviceJob = null;

		Integer result = new Integer(-1);
		String theCurrentHost = getServHost();
		String theDomainUsername = getUser().getName();
		String theDomainPassword = getUser().getPassword();
		PASMS_LW_Device_List pDevList = new PASMS_LW_Device_List();

		ASMS_JLW_Storage_Device_Info lw_device = null;
		ASMS_SCSI_Tape_Device device = null;
		try {
			SessionComm theDeviceSC = getCommSession().openSessionXDR(
					"asms_client", getServHost());
			theDeviceJob = new ASMS_Manager_Job(theDeviceSC);
			theDeviceJob.constructor(theCurrentHost, theDomainUsername,
					new SString(theDomainPassword));
			ASMS_Group _new = new ASMS_Group(theDeviceSC, _handle);
			_new.constructor(theDeviceJob.objectHandler, _handle);
			_new.enumerate(pDevList);
			if (pDevList.value.size() <= 0) {
				this.log.error("NO device in group: " + _handle);
				throw new ProviderException("No device in this group");
			}
			int i = 0;
			for (; i < pDevList.value.size(); i++) {
				lw_device = (ASMS_JLW_Storage_Device_Info) pDevList.value
						.elementAt(i);
				if (lw_device._handle.equals(new Integer(deviceHanlde)))
					break;
			}
			if (i == pDevList.value.size()) {
				this.log.info("No matched device in group");
				throw new ProviderException("No mateched device in group");
			}

			device = lw_device.get_ASMS_SCSI_Tape_Device(theDeviceJob.objectHandler);
			Integer ret = device.open();

			if (ret.intValue() != 0) {
				return ret.intValue();
			}
			result = device.erase(mode);
			String key = "HOST:" + theCurrentHost + "ADAPTER:"
					+ lw_device.adapterNo_ + "SCSI:" + lw_device.scsiID_
					+ "LUN:" + lw_device.lun_ + "OP:" + 2;
			registryCallBack(key);
		} catch (Exception e) {
			this.log.error("fail to erase media", e);
			throw new ProviderException("Failed.to.erase media");
		} finally {
			try {
				if (device != null) {
					device.close();
				}
				theDeviceJob.destructor();
			} catch (Exception e) {
				this.log.error("Fail to close device", e);
				e.printStackTrace();
			}
			getCommSession().closeSessionXDR("asms_client");
		}
		return result.intValue();
	}

	/**
	 * Backend CallBack that forwards each (String, Integer) Pair in a Vector payload to the
	 * management listener as DATA_ADD text. Other payloads and elements are ignored.
	 */
	class TapeCopyCallBack implements CallBack {
		ICallBack managementCallback;

		TapeCopyCallBack(ICallBack callback) {
			this.managementCallback = callback;
		}

		public void run(String header, Object data) {
			System.out.println("header=" + header);
			if ((data != null) && ((data instanceof Vector))) {
				Enumeration e = ((Vector) data).elements();
				while (e.hasMoreElements()) {
					Object o = e.nextElement();
					// Null elements, non-Pair elements and Pairs of other types are skipped
					// without stopping the loop.
					if ((o == null) || (!(o instanceof Pair))
							|| (!(((Pair) o).first instanceof String))
							|| (!(((Pair) o).second instanceof Integer)))
						continue;
					String msg = (String) ((Pair) o).first;
					Integer type = (Integer) ((Pair) o).second;
					try {
						SQLResult res = new SQLResult();
						// For msg "done" and type 3 the value is "CBTapecopy::run()  msg is done
						// type=3".
						res.setValue("CBTapecopy::run()  msg is " + msg
								+ "  type=" + type);

						this.managementCallback.invoke("DATA_ADD", res);
					} catch (RemoteException ex) {
						// A RemoteException from the listener is printed and the loop moves on to
						// the next element.
						ex.printStackTrace();
					}
					System.out.println("CBTapecopy::run()  msg is " + msg
							+ "  type=" + type);
				}
			}
		}
	}

	/**
	 * Copies format count, MB written and three timestamps from the hardware info into the media
	 * bean; it always returns true. For 2560 KB, dividing by 1024.0 gives 2.5, the long cast gives
	 * 2, and *100/100 leaves 2. Timestamps are seconds multiplied into milliseconds, and a zero
	 * value leaves that Date field untouched.
	 */
	public boolean getHWInfo(ASMS_HW_SCSI_Device_Info pvalue,
			cai.arcserve.device.Media media) {
		media.timesFormatted = pvalue.timesFormatted;
		media.MBWritten = (long) (pvalue.KBwritten.doubleValue() / 1024.0D)
				* 100L / 100L;

		long date = pvalue.expirationDate.longValue();
		if (date != 0L)
			try {
				media.expiration = new Date(date * 1000L);
			} catch (Exception de1) {
				de1.printStackTrace();
			}
		date = pvalue.firstFormatDate.longValue();
		if (date != 0L) {
			try {
				media.firstFormat = new Date(date * 1000L);
			} catch (Exception de2) {
				de2.printStackTrace();
			}
		}
		date = pvalue.lastFormatDate.longValue();
		if (date != 0L) {
			try {
				media.lastFormat = new Date(date * 1000L);
			} catch (Exception de3) {
				de3.printStackTrace();
			}
		}
		return true;
	}

	/**
	 * Walks every group, device and medium, and for each medium with non-zero randomID and
	 * sequence fetches its details from another management provider as rows. Each row is mapped to
	 * a Media bean, and the combined list becomes a "Media" table.
	 */
	public DataTable getTapeList() {
		this.log.debug("browse Tape list");
		PASMS_LW_Device_List pDevList = new PASMS_LW_Device_List();
		ASMS_SCSI_Tape_Device device = null;
		ASMS_JLW_Group_Info theLWGroup = null;
		SQLResult result = new SQLResult();
		String theCurrentHost = getServHost();
		String theDomainUsername = getUser().getName();
		String theDomainPassword = getUser().getPassword();
		List resList = new ArrayList();
		try {
			SessionComm theDeviceSC = getCommSession().openSessionXDR(
					"asms_client", getServHost());
			ASMS_Manager_Job theDeviceJob = new ASMS_Manager_Job(theDeviceSC);
			theDeviceJob.constructor(theCurrentHost, theDomainUsername,
					new SString(theDomainPassword));
			PASMS_LW_Group_List theLWGroupList = new PASMS_LW_Group_List();
			theDeviceJob.enumerate(theLWGroupList);
			for (int i = 0; i < theLWGroupList.value.size(); i++) {
				theLWGroup = (ASMS_JLW_Group_Info) theLWGroupList.value
						.elementAt(i);
				ASMS_Group theGroup = theLWGroup.get_ASMS_Group(theDeviceJob.objectHandler);
				theGroup.enumerate(pDevList);
				for (int j = 0; j < pDevList.value.size(); j++) {
					ASMS_JLW_Storage_Device_Info lw_device = (ASMS_JLW_Storage_Device_Info) pDevList.value
							.elementAt(j);
					device = lw_device.get_ASMS_SCSI_Tape_Device(theDeviceJob.objectHandler);
					PASMS_HW_SCSI_Device_Info property = new PASMS_HW_SCSI_Device_Info();
					device.getProperty(property);
					ASMS_HW_SCSI_Device_Info pvalue = property.value;
					if (device == null)
						continue;
					PASMS_LW_Media_List mlist = new PASMS_LW_Media_List();
					Integer ret = device.enumerate(mlist, new Integer(0));
					if (ret.intValue() != 0) {
						// A non-zero enumerate result skips this device; media are read only when
						// it is 0.
						Debug.out(2097152,
								"Could not find any media for this device");
					} else {
						if ((mlist.value == null) || (mlist.value.size() <= 0))
							continue;
						cai.arcserve.device.Media[] mediaList = new cai.arcserve.device.Media[mlist.value
								.size()];

						for (int m = 0; m < mlist.value.size(); m++) {
							ASMS_JLW_Media_Info lw_media = (ASMS_JLW_Media_Info) mlist.value
									.elementAt(m);
							if ((lw_media != null)
									&& (lw_media.randomID_.intValue() != 0)
									&& (lw_media.sequence_.intValue() != 0)) {
								// The provider is looked up again for every medium. findProvider
								// returns null on failure, and the resulting exception on queryDT
								// aborts the whole list with the generic ProviderException.
								IXMLManagementProvider provider = findProvider("BrightStor:service=XMLDBProviderBean");

								// For randomID 1234 and sequence 2 the command is: execute
								// "GetTapeInfo" randomID=1234, sequence=2.
								String commStr = "execute \"GetTapeInfo\" randomID="
										+ lw_media.randomID_
										+ ", "
										+ "sequence="
										+ lw_media.sequence_;

								SQLResult res = provider.queryDT(commStr);

								DataTable dt = (DataTable) res.getValue();
								DataRowCollection rows = dt.getRows();
								IEnumerator enumerator = rows.getEnumerator();
								while (enumerator.MoveNext()) {
									DataRow row = (DataRow) enumerator
											.getCurrent();

									Media media = new Media();
									media.setDevName((String) row
											.getItem("Name"));
									media.setSerialNo((String) row
											.getItem("SerialNo"));
									// The row's TapeID is stored as the bean's DeviceID.
									media.setDeviceID(((Integer) row
											.getItem("TapeID")).intValue());
									media.setSequence(((Integer) row
											.getItem("SeqNo")).intValue());
									media.setMediaType((String) row
											.getItem("MediaType"));
									media.setFormatCode((String) row
											.getItem("FormatCode"));
									media
											.setTimesFormatted(((Integer) row
													.getItem("TimesFormatted"))
													.intValue());
									// Date columns are scaled by 1000 into milliseconds, the same
									// conversion getHWInfo uses; for example 1000 becomes 1000000.
									media
											.setFirstFormat(((Integer) row
													.getItem("FirstFormat"))
													.longValue() * 1000L);
									media
											.setLastFormat(((Integer) row
													.getItem("LastFormat"))
													.longValue() * 1000L);
									media
											.setExpirationDate(((Integer) row
													.getItem("Expiration"))
													.longValue() * 1000L);
									media
											.setLastAccess(((Integer) row
													.getItem("LastAccess"))
													.longValue() * 1000L);
									media
											.setLastWrite(((Integer) row
													.getItem("LastOverwrite"))
													.longValue() * 1000L);
									// A Destroyed value of 0 maps to "NO" and 1 to "YES"; other
									// codes leave null.
									media
											.setDestroyed((String) getDestoryedMap()
													.get(
															((Integer) row
																	.getItem("Destroyed"))
																	.toString()));
									media
											.setMBWritten((Double) row
													.getItem("MBWritten"));
									// LocationStatus 0 and 1 both map to "ON_LINE"; codes outside
									// 0–3 give null.
									media
											.setLocationStatus((String) getLocationMap()
													.get(
															((Integer) row
																	.getItem("LocationStatus"))
																	.toString()));
									resList.add(media);
								}
							} else {
								Debug.out(2097152, "Null media at list item "
										+ i);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			this.log.error("Fail to browse tape list" + e);
			throw new ProviderException(
					"Failed.to.connect.to.media.backend.resource");
		} finally {
			getCommSession().closeSessionXDR("asms_client");
		}
		// The table is built after the session has been closed, because it needs only the local
		// list; a failure here is wrapped in ProviderException.
		try {
			result = CreateResultTable("Media",
					XMLProviderMetaData.UNIX, resList.iterator());
		} catch (Exception e) {
			this.log.info("failed to create result table");
			throw new ProviderException(e);
		}
		return (DataTable) result.getValue();
	}

	/**
	 * Exposes the shared static controller map to the base class.
	 */
	protected Map getCallBackControllerMap() {
		return callBackControllerMap;
	}

	/**
	 * Looks up the management server registry on the host name that CommonUtil returns for "",
	 * using the SSL port and socket factory when Configuration requires SSL, or the non-SSL port
	 * otherwise. It then requests a service locator for the current server with the equivalence
	 * info if present, else the user. Any failure returns null instead of throwing.
	 */
	public IXMLManagementProvider findProvider(String objectName) {
		try {
			UserInfo user = getUser();
			EquivInfo equiv = getEquiv();

			ManagementServerLocator managementService = null;
			int port = 0;
			String proxy = CommonUtil.getHostName("");
			CARegistry caRegistry = null;

			if (Configuration.isNeedSSL()) {
				port = Configuration.getSSLPort();
				caRegistry = new CARegistry(proxy, port,
						new ManagementServerSSLClientSocketFactory());
			} else {
				port = Configuration.getNonSSLPort();
				caRegistry = new CARegistry(proxy, port, null);
			}

			managementService = (ManagementServerLocator) caRegistry
					.lookup("ManagementServerLocator");
			ServiceLocator serviceLocator = null;
			if (equiv == null) {
				serviceLocator = managementService.requestServiceLocator(
						getServHost(), "6072", user, getClientLocale());
			} else {
				serviceLocator = managementService.requestServiceLocator(
						getServHost(), "6072", equiv, getClientLocale());
			}
			IXMLManagementProvider provider = (IXMLManagementProvider) serviceLocator.requestServiceMBean(new ObjectName(
					objectName));
			return provider;
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Unsupported by this provider; every call throws ProviderException.
	 */
	public boolean IsGroupAvailforRunNow(String serverName, String groupName,
			String tapeName, int tapeID, int tapeSeq, boolean isMultiplexJob,
			int maxStreams, long chunkSize, int jobType)
			throws ProviderException {
		throw new ProviderException(
				"Device socket provider didn't support this mothed - IsGroupAvailforRunNow()");
	}

	/**
	 * Performs no backend check and reports every group as valid for staging.
	 */
	public boolean CheckStagingGroup(String serverName, String groupName)
			throws ProviderException {
		return true;
	}
}
