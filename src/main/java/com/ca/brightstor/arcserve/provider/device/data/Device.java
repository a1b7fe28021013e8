/*
 * Holds the attributes of one device as a serializable bean: identity, SCSI addressing, media
 * format, space figures and job state, each with its own getter and setter. The pair deviceID and
 * handle acts as the key. equals_key, compareTo and hashCode read only those two fields, and
 * equals needs a key match before it compares most of the other fields. toString finds its fields
 * by reflection, so a newly added field appears in its output with no further change, while equals
 * has to be extended by hand.
 */
package com.ca.brightstor.arcserve.provider.device.data;

import com.ca.brightstor.arcserve.provider.common.ObjectKeyed;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * Takes part in ObjectKeyed through equals_key. Ordering and hashing depend only on the key, never
 * on the descriptive fields.
 */
public class Device implements ObjectKeyed, Serializable {
    /**
     * Serialized Device data carries this fixed version id. Changing the id makes data written
     * under the old value fail to deserialize with InvalidClassException.
     */
    private final static long serialVersionUID = 1L;
    
    /**
     * hashCode is built from deviceID and handle. If either changes while the object sits in a
     * hash-based collection, the object lands in the wrong bucket and later lookups miss it.
     */
    private int        deviceID;                // device ID
    private int        handle;                    // device handle
    private String     name;                    // device name
    private String    vendorID;               // vendor_id
    private String    productID;                // device model
    private String    firmware;                // firmware
    private String    cartridgeType;           // how media is loaded into the drive
    private String    formatCode;              // format code
    private int      blockSize;                 // current block size (or 0 for variable)
    private int        capacity;                // native capacity
    private int        remainingSpace;          // for detail list
    private int        volumeUsedSpace;         // how much archive storage has been taken from this volume group
    private int        volumeUsedPercentage;    // how much archive storage has been taken from this volume group in percentage
    private String     groupName;               // group
    private String     devicePath;              // for disk (and tape?)
    private String     snapLock;
    private String     compression;
    private int        compliance;
    private int        serialNo;
    private int        status;                  // online | offline (free is equivalent to online)
    private String     operation;               // load/unload operation (only for tapes)
    private String     SCSICommand;             // last changer command sent to drive
    private int        scsiID;                   // scsi Id (on its bus)
    private int        lun;                       // logical unit number (on its bus)
    private int        scsiBusNo;               // scsi bus number
    private int        boardNo;                 // index of SCSI controller
    private int        adapterNo;               // scsi adapter number
    private String     driveType;               // Drive or Robot
    private String     groupID;
    private String     mediaType;               // for disk directory
    private String     densityCode;
    /**
     * Starts false and is part of equals. Two snapshots that differ only in busy therefore compare
     * unequal.
     */
    private boolean    busy = false;            // is local job running on device
    private int        localJob;                // local job running on device
    private int        programNo;               // log program number of current job
    private int        flags;                    // device flags (IsRaidGroup)
    private int        type;                    // device type

    private int        noOfDrives;
    private long       tapeFlags;
    private long       ulCapFlags;
    
    private boolean    isDedupeDevice = false; // flag to indicate if it is a Dedupe Device.  
    
    /**
     * @return the isDedupeDevice
     */
    public boolean isDedupeDevice() {
        return isDedupeDevice;
    }

    /**
     * @param isDedupeDevice the isDedupeDevice to set
     */
    public void setDedupeDevice(boolean isDedupeDevice) {
        this.isDedupeDevice = isDedupeDevice;
    }

    
    public int getAdapterNo() {
        return adapterNo;
    }
    public void setAdapterNo(int adapterNo) {
        this.adapterNo = adapterNo;
    }
    public int getBlockSize() {
        return blockSize;
    }
    public void setBlockSize(int blockSize) {
        this.blockSize = blockSize;
    }
    public boolean getBusy() {
        return busy;
    }
    public void setBusy(boolean busy) {
        this.busy = busy;
    }
    public int getCapacity() {
        return capacity;
    }
    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }
    public String getCartridgeType() {
        return cartridgeType;
    }
    public void setCartridgeType(String cartridgeType) {
        this.cartridgeType = cartridgeType;
    }
    public String getDensityCode() {
        return densityCode;
    }
    public void setDensityCode(String densityCode) {
        this.densityCode = densityCode;
    }
    public String getDriveType() {
        return driveType;
    }
    public void setDriveType(String driveType) {
        this.driveType = driveType;
    }
    public String getFirmware() {
        return firmware;
    }
    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }
    public int getFlags() {
        return flags;
    }
    public void setFlags(int flags) {
        this.flags = flags;
    }
    public String getFormatCode() {
        return formatCode;
    }
    public void setFormatCode(String formatCode) {
        this.formatCode = formatCode;
    }
    public String getGroupID() {
        return groupID;
    }
    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }
    public String getGroupName() {
        return groupName;
    }
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
    public int getDeviceID() {
        return deviceID;
    }
    public void setDeviceID(int deviceID) {
        this.deviceID = deviceID;
    }
    public int getLocalJob() {
        return localJob;
    }
    public void setLocalJob(int localJob) {
        this.localJob = localJob;
    }
    public int getLun() {
        return lun;
    }
    public void setLun(int lun) {
        this.lun = lun;
    }
    public String getMediaType() {
        return mediaType;
    }
    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getOperation() {
        return operation;
    }
    public void setOperation(String operation) {
        this.operation = operation;
    }
    public String getProductID() {
        return productID;
    }
    public void setProductID(String productID) {
        this.productID = productID;
    }
    public int getProgramNo() {
        return programNo;
    }
    public void setProgramNo(int programNo) {
        this.programNo = programNo;
    }
    public int getRemainingSpace() {
        return remainingSpace;
    }
    public void setRemainingSpace(int remainingSpace) {
        this.remainingSpace = remainingSpace;
    }
    public String getSCSICommand() {
        return SCSICommand;
    }
    public void setSCSICommand(String sCSICommand) {
        SCSICommand = sCSICommand;
    }
    public int getScsiID() {
        return scsiID;
    }
    public void setScsiID(int scsiID) {
        this.scsiID = scsiID;
    }
    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public String getVendorID() {
        return vendorID;
    }
    public void setVendorID(String vendorID) {
        this.vendorID = vendorID;
    }
    public int getVolumeUsedPercentage() {
        return volumeUsedPercentage;
    }
    public void setVolumeUsedPercentage(int volumeUsedPercentage) {
        this.volumeUsedPercentage = volumeUsedPercentage;
    }
    public int getVolumeUsedSpace() {
        return volumeUsedSpace;
    }
    public void setVolumeUsedSpace(int volumeUsedSpace) {
        this.volumeUsedSpace = volumeUsedSpace;
    }
    public String getCompression() {
        return compression;
    }
    public void setCompression(String compression) {
        this.compression = compression;
    }
    public String getSnapLock() {
        return snapLock;
    }
    public void setSnapLock(String snapLock) {
        this.snapLock = snapLock;
    }
    public String getDevicePath() {
        return devicePath;
    }
    public void setDevicePath(String devicePath) {
        this.devicePath = devicePath;
    }
    public int getHandle() {
        return handle;
    }
    public void setHandle(int handle) {
        this.handle = handle;
    }
    
    public int getCompliance() {
        return compliance;
    }
    public void setCompliance(int compliance) {
        this.compliance = compliance;
    }
    public int getSerialNo() {
        return serialNo;
    }
    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }
    public int getBoardNo() {
        return boardNo;
    }
    public void setBoardNo(int boardNo) {
        this.boardNo = boardNo;
    }
    public int getScsiBusNo() {
        return scsiBusNo;
    }
    public void setScsiBusNo(int scsiBusNo) {
        this.scsiBusNo = scsiBusNo;
    }
    
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Starts with a banner, then a header line naming the device. An unset name prints as the
        // text null. After that comes one indented [field = value] line per declared field, and a
        // closing banner ends the text.
        StringBuffer sb = new StringBuffer();

        sb.append("\n\t\t=================device begin======================\n");
        String delta = "    ";
        sb.append("DEVICE : " + name);
        sb.append("\n");
        // getDeclaredFields returns only the fields of the runtime class, private and static ones
        // included, so serialVersionUID is printed too. The reflection API guarantees no order for
        // them. A subclass instance would list only the fields that the subclass itself declares.
        Field[] fs = this.getClass().getDeclaredFields();
        
        for(int i=0; i<fs.length; i++){
            Field f = fs[i];
            try {
                // String concatenation boxes primitive values and turns a null reference into the
                // text null, so no field needs a null check here.
                sb.append(delta + "[" + f.getName() + " = " + f.get(this) + "]");
                sb.append("\n");
            } catch (Exception e) {
                e.printStackTrace();
            }
            
        }
        sb.append("\n\t\t=================device end======================\n");
        return sb.toString();
    }

    /* (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(Object obj) {
        // A null argument raises NullPointerException and any non-Device raises
        // ClassCastException, so neither gets a place in the order.
        if (obj == null) {
            throw new NullPointerException();
        }
        if (!(obj instanceof Device)) {
            throw new ClassCastException();
        }

        Device device = (Device) obj;
        int res = 0;
        // Orders by deviceID first and looks at handle only to break a tie. For example, deviceID
        // 4 with handle 9 against deviceID 4 with handle 2 gives a positive result. deviceID 3
        // against deviceID 4 gives a negative result whatever the handles are.
        res = (new Integer(this.deviceID)).compareTo(new Integer(device.deviceID));
        if (res == 0) {
            res = (new Integer(this.handle)).compareTo(new Integer(device.handle));
        }
        return res;
    }

    /* (non-Javadoc)
     * @see com.ca.brightstor.arcserve.provider.common.ObjectKeyed#equals_key(java.lang.Object)
     */
    public boolean equals_key(Object obj) {
        // Returns false instead of throwing for null or a non-Device, so callers may pass any
        // object at all.
        if (obj == null) {
            return false;
        } 
        if (!(obj instanceof Device)) {
            return false;
        }
        Device device = (Device) obj;
        // Only the two key fields are tested, so two devices with different names or states still
        // match here.
        return (this.deviceID == device.deviceID && this.handle == device.handle);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        // This check also guards the cast below. Once it passes, obj is a non-null Device with the
        // same deviceID and handle.
        if (!equals_key(obj)) {
            return false;
        }
        
        Device device = (Device) obj;
        // Strings are compared through ProviderUtil.ObjectEquals and primitives with ==, and the
        // && chain stops at the first mismatch. noOfDrives, tapeFlags, ulCapFlags and
        // isDedupeDevice are not compared, so devices that differ only in those fields are equal.
        if (
        		ProviderUtil.ObjectEquals(name, device.name) 
        		&& ProviderUtil.ObjectEquals(vendorID, device.vendorID)
        		&& ProviderUtil.ObjectEquals(productID, device.productID)
        		&& ProviderUtil.ObjectEquals(firmware, device.firmware)
        		&& ProviderUtil.ObjectEquals(cartridgeType, device.cartridgeType)
        		&& ProviderUtil.ObjectEquals(formatCode, device.formatCode)
        		&& this.blockSize == device.blockSize 
        		&& this.capacity == device.capacity 
        		&& this.remainingSpace == device.remainingSpace
        		&& this.volumeUsedSpace == device.volumeUsedSpace
        		&& this.volumeUsedPercentage == device.volumeUsedPercentage
        		&& ProviderUtil.ObjectEquals(groupName, device.groupName)
        		&& ProviderUtil.ObjectEquals(devicePath, device.devicePath)
        		&& ProviderUtil.ObjectEquals(snapLock, device.snapLock)
        		&& ProviderUtil.ObjectEquals(compression, device.compression)
        		&& this.compliance == device.compliance
        		&& this.serialNo == device.serialNo
        		&& this.status == device.status
        		&& ProviderUtil.ObjectEquals(operation, device.operation)
        		&& ProviderUtil.ObjectEquals(SCSICommand, device.SCSICommand)
        		&& this.scsiID == device.scsiID 
        		&& this.lun == device.lun
        		&& this.scsiBusNo == device.scsiBusNo
        		&& this.boardNo == device.boardNo
        		&& this.adapterNo == device.adapterNo
        		&& ProviderUtil.ObjectEquals(driveType, device.driveType)
        		&& ProviderUtil.ObjectEquals(groupID, device.groupID)
        		&& ProviderUtil.ObjectEquals(mediaType, device.mediaType)
        		&& ProviderUtil.ObjectEquals(densityCode, device.densityCode)
        		&& this.busy == device.busy 
        		&& this.localJob == device.localJob
        		&& this.programNo == device.programNo
        		&& this.flags == device.flags
        		&& this.type == device.type
        	) 
        {
            return true;
        } else {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // deviceID 3 with handle 7 gives 31*3+7 = 100, and int overflow wraps without error.
        // Different keys can share a value: deviceID 0 with handle 31 and deviceID 1 with handle 0
        // both give 31. Since equals requires matching deviceID and handle, equal devices always
        // get the same hash.
        return 31 * deviceID + handle;
    }

    /**
     * @return Returns the noOfDrives.
     */
    public int getNoOfDrives() {
        return noOfDrives;
    }

    /**
     * @param noOfDrives The noOfDrives to set.
     */
    public void setNoOfDrives(int noOfDrives) {
        this.noOfDrives = noOfDrives;
    }

    public long getTapeFlags() {
        return tapeFlags;
    }

    public void setTapeFlags(long tapeFlags) {
        this.tapeFlags = tapeFlags;
    }

    public long getUlCapFlags() {
        return ulCapFlags;
    }

    public void setUlCapFlags(long ulCapFlags) {
        this.ulCapFlags = ulCapFlags;
    }
}
