/*
 * Describes a group of devices: its name, server, handle, local job and flags, and a list of
 * member Device objects. Name plus handle is the key for equals_key and compareTo. equals also
 * requires matching localJob and flags. toString prints the group header and then appends each
 * member device's own dump.
 */
package com.ca.brightstor.arcserve.provider.device.data;

import com.ca.brightstor.arcserve.provider.common.ObjectKeyed;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;

import java.util.List;

public class Group implements ObjectKeyed {
    private String      name;          // group name
    private String      server;        // server name
    private int        handle;          // handle to group
    private int        localJob;        // what local job is running
    private int        flags;
    private int        groupType;
    private int        changerDeviceNo;
    
    /**
     * Kept as a raw List. toString casts every element to Device, so an element of any other type
     * throws ClassCastException there. A null list is allowed and prints no devices.
     */
    private List       devices;       // devices in the group
    public int getFlags() {
        return flags;
    }
    public void setFlags(int flags) {
        this.flags = flags;
    }
    public int getHandle() {
        return handle;
    }
    public void setHandle(int handle) {
        this.handle = handle;
    }
    public int getLocalJob() {
        return localJob;
    }
    public void setLocalJob(int localJob) {
        this.localJob = localJob;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getServer() {
        return server;
    }
    public void setServer(String server) {
        this.server = server;
    }
    /**
     * <p><strong>toString</strong></p>
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String delta = "    ";
        // Thirty-two zeros, used to left-pad the binary form of flags to a full 32 digits.
        String padding = "00000000000000000000000000000000";
        sb.append("GROUP : " + name);
        sb.append("\n");
        sb.append(delta + "localJob : " + localJob);
        sb.append("\n");
        sb.append(delta + "handle   : " + handle);
        sb.append("\n");
        // For flags 5, toBinaryString gives 101 (length 3), so substring(0,29) puts 29 zeros in
        // front. A negative value already has 32 binary digits and gets no padding.
        sb.append(delta + "flags    : " + padding.substring(0,32-Integer.toBinaryString(flags).length()) + Integer.toBinaryString(flags));
        sb.append("\n");
        if (devices != null) {
            for (int i = 0; i < devices.size(); i++) {
                sb.append(((Device)devices.get(i)).toString());
            }
        }
        
        return sb.toString();
    }

    /* (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        if (!(obj instanceof Group)) {
            throw new ClassCastException();
        }

        Group group = (Group) obj;
        int res = 0;
        // Names are compared first with String.compareTo, so a null name on either group throws
        // NullPointerException. Only when the names are equal does handle decide the order.
        res = this.name.compareTo(group.name);
        if (res == 0) {
            res = (new Integer(this.handle)).compareTo(new Integer(group.handle));
        }
        return res;
    }

    /* (non-Javadoc)
     * @see com.ca.brightstor.arcserve.provider.common.ObjectKeyed#equals_key(java.lang.Object)
     */
    public boolean equals_key(Object obj) {
        if (obj == null) {
            return false;
        } 
        if (!(obj instanceof Group)) {
            return false;
        }
        Group group = (Group) obj;
        return (ProviderUtil.ObjectEquals(this.name, group.name) && this.handle == group.handle);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        if (!equals_key(obj)) {
            return false;
        }
        
        // Beyond the key, only localJob and flags are compared. server, groupType, changerDeviceNo
        // and the device list have no effect on equality.
        return (
                this.localJob == ((Group)obj).localJob &&
                this.flags == ((Group)obj).flags);
    }

    public List getDevices() {
        return devices;
    }
    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up in this group.
     */
    public void setDevices(List devices) {
        this.devices = devices;
    }
    public int getChangerDeviceNo() {
        return changerDeviceNo;
    }
    public void setChangerDeviceNo(int changerDeviceNo) {
        this.changerDeviceNo = changerDeviceNo;
    }
    public int getGroupType() {
        return groupType;
    }
    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }
}
