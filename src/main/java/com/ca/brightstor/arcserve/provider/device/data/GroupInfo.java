/*
 * Plain holder for a group's settings, all stored in short or byte fields apart from the name:
 * group number, one flag byte, device and slot-range counts, group type, changer device number and
 * drive reservation values. Each field has one getter and one setter and there is no other logic.
 * Four public static int codes give the group type values. Fields start at 0, or null for the
 * name, until they are set.
 */
package com.ca.brightstor.arcserve.provider.device.data;

public class GroupInfo {
    // TSI_Group_Type Enum 
    public static int TSI_TAPE_GROUP = 1;
    public static int TSI_CHANGER_GROUP = 2;
    public static int TSI_RAID_TAPE_GROUP = 3;
    public static int TSI_RAID_CHANGER_GROUP = 4;
    
    /**
     * Every numeric field is a short or a byte. An int wider than that range has to be cast down
     * to fit, and the cast wraps: for example (short) 40000 becomes -25536.
     */
    private short            number;
    private String           name;
    private byte             flag;
    private short            NoOfDevices;
    private short            groupType;
    private short            changerDeviceNo;
    private short            NoSlotRanges;
    private short            isDriveReserved;
    private short            reservedDrive;
    private short            drivesInPool;
    
    
    public short getChangerDeviceNo() {
        return changerDeviceNo;
    }
    public void setChangerDeviceNo(short changerDeviceNo) {
        this.changerDeviceNo = changerDeviceNo;
    }
    public short getDrivesInPool() {
        return drivesInPool;
    }
    public void setDrivesInPool(short drivesInPool) {
        this.drivesInPool = drivesInPool;
    }
    public byte getFlag() {
        return flag;
    }
    public void setFlag(byte flag) {
        this.flag = flag;
    }
    public short getGroupType() {
        return groupType;
    }
    /**
     * The TSI codes above are non-final int fields, not compile-time constants. Passing one here
     * therefore needs an explicit (short) cast.
     */
    public void setGroupType(short groupType) {
        this.groupType = groupType;
    }
    public short getIsDriveReserved() {
        return isDriveReserved;
    }
    public void setIsDriveReserved(short isDriveReserved) {
        this.isDriveReserved = isDriveReserved;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public short getNoOfDevices() {
        return NoOfDevices;
    }
    public void setNoOfDevices(short noOfDevices) {
        NoOfDevices = noOfDevices;
    }
    public short getNoSlotRanges() {
        return NoSlotRanges;
    }
    public void setNoSlotRanges(short noSlotRanges) {
        NoSlotRanges = noSlotRanges;
    }
    public short getNumber() {
        return number;
    }
    public void setNumber(short number) {
        this.number = number;
    }
    public short getReservedDrive() {
        return reservedDrive;
    }
    public void setReservedDrive(short reservedDrive) {
        this.reservedDrive = reservedDrive;
    }
}
