/*
 * Records one piece of media as a device sees it: names and ids, format details, usage and error
 * counters, timestamps and robotic slot data. The fields are public and also have getters and
 * setters, so both routes read and write the same state. deviceID with devHandle forms the key,
 * which equals_key and compareTo use alone. equals requires that key and then compares a subset of
 * the other fields. toString lists every declared field by reflection.
 */
package com.ca.brightstor.arcserve.provider.device.data;

import com.ca.brightstor.arcserve.provider.common.ProviderUtil;

import java.lang.reflect.Field;

public class Media {
    /**
     * Together with devHandle this is the key. Because the fields are public, code can change the
     * key directly without going through the setters.
     */
    public int  deviceID;                 // logical device id
    public int  devHandle;                // device handle
    public String   name;                   // media name
    public int  sequence;                 // sequence number in the set
    public String  mediaID;                 // media ID
    public String  writeProtect;            // write protection state
    public String   mediaPool;               // media pool name
    public String   serialNo;                // media serial number
    public String   mediaType;               // media type name
    public String   densityCode;             // density code name
    public String   formatCode;              // format code e.g., LTO
    /**
     * A 0 here means variable block size, and equals compares this value.
     */
    public int blockSize;               // block size, 0 == variable
    public long expirationDate;
    public long firstFormat;              // date of first format (if formatted)
    public long lastFormat;               // date last format started (if formatted)
    public int timesFormatted;
    /**
     * A double, so fractional megabyte figures can be stored and returned.
     */
    public double MBWritten;               // megabytes written to media
    public int writePasses;             // number of write passes
    public String   usageTime;               // HRS:MIN since last purge or erase
    public long lastWrite;                // date writing began
    public long lastAccess;               // date it was read or written to
    public int softRead;                // soft read errors
    public int softWrite;               // soft write errors
    public int mediaError;              // fatal media errors
    public String   devName;                 // device name
    public int localJob;                // What local job is running
    public int randomID;                // random ID embedded in media
    public int  flags;                     // MEDIA_xxxx flags
    public int programNo;               // log program number of current job
    public int slot;                    // for robotic devices
    public int jobHandle;               // for robotic devices
    public int readPasses;
    /**
     * Starts at -1, unlike the other counters, which start at 0. equals compares this field, so a
     * Media left at -1 is not equal to one set to 0.
     */
    public int unrecoverable = -1;
    public String destroyed;
    public String locationStatus;
    
    public int getDevHandle() {
        return devHandle;
    }
    public void setDevHandle(int devHandle) {
        this.devHandle = devHandle;
    }
    public int getBlockSize() {
        return blockSize;
    }
    public void setBlockSize(int blockSize) {
        this.blockSize = blockSize;
    }
    public String getDensityCode() {
        return densityCode;
    }
    public void setDensityCode(String densityCode) {
        this.densityCode = densityCode;
    }
    public int getDeviceID() {
        return deviceID;
    }
    public void setDeviceID(int deviceID) {
        this.deviceID = deviceID;
    }
    public String getDevName() {
        return devName;
    }
    public void setDevName(String devName) {
        this.devName = devName;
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
    public int getJobHandle() {
        return jobHandle;
    }
    public void setJobHandle(int jobHandle) {
        this.jobHandle = jobHandle;
    }
    public int getLocalJob() {
        return localJob;
    }
    public void setLocalJob(int localJob) {
        this.localJob = localJob;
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
    public int getProgramNo() {
        return programNo;
    }
    public void setProgramNo(int programNo) {
        this.programNo = programNo;
    }
    public int getRandomID() {
        return randomID;
    }
    public void setRandomID(int randomID) {
        this.randomID = randomID;
    }
    public int getSequence() {
        return sequence;
    }
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
    public String getSerialNo() {
        return serialNo;
    }
    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
    public int getSlot() {
        return slot;
    }
    public void setSlot(int slot) {
        this.slot = slot;
    }
    public long getExpirationDate() {
        return expirationDate;
    }
    public void setExpirationDate(long expirationDate) {
        this.expirationDate = expirationDate;
    }
    public long getFirstFormat() {
        return firstFormat;
    }
    public void setFirstFormat(long firstFormat) {
        this.firstFormat = firstFormat;
    }
    public long getLastFormat() {
        return lastFormat;
    }
    public void setLastFormat(long lastFormat) {
        this.lastFormat = lastFormat;
    }
    public double getMBWritten() {
        return MBWritten;
    }
    public void setMBWritten(double mBWritten) {
        MBWritten = mBWritten;
    }
    public int getMediaError() {
        return mediaError;
    }
    public void setMediaError(int mediaError) {
        this.mediaError = mediaError;
    }
    public int getReadPasses() {
        return readPasses;
    }
    public void setReadPasses(int readPasses) {
        this.readPasses = readPasses;
    }
    public int getSoftRead() {
        return softRead;
    }
    public void setSoftRead(int softRead) {
        this.softRead = softRead;
    }
    public int getSoftWrite() {
        return softWrite;
    }
    public void setSoftWrite(int softWrite) {
        this.softWrite = softWrite;
    }
    public int getTimesFormatted() {
        return timesFormatted;
    }
    public void setTimesFormatted(int timesFormatted) {
        this.timesFormatted = timesFormatted;
    }
    public int getUnrecoverable() {
        return unrecoverable;
    }
    public void setUnrecoverable(int unrecoverable) {
        this.unrecoverable = unrecoverable;
    }
    public String getUsageTime() {
        return usageTime;
    }
    public void setUsageTime(String usageTime) {
        this.usageTime = usageTime;
    }
    public int getWritePasses() {
        return writePasses;
    }
    public void setWritePasses(int writePasses) {
        this.writePasses = writePasses;
    }
    public String getMediaID() {
        return mediaID;
    }
    public void setMediaID(String mediaID) {
        this.mediaID = mediaID;
    }
    public long getLastWrite() {
        return lastWrite;
    }
    public void setLastWrite(long lastWrite) {
        this.lastWrite = lastWrite;
    }
    public long getLastAccess() {
        return lastAccess;
    }
    public void setLastAccess(long lastAccess) {
        this.lastAccess = lastAccess;
    }

    public String getMediaPool() {
        return mediaPool;
    }
    public void setMediaPool(String mediaPool) {
        this.mediaPool = mediaPool;
    }
    public String getWriteProtect() {
        return writeProtect;
    }
    public void setWriteProtect(String writeProtect) {
        this.writeProtect = writeProtect;
    }
    
    public String getDestroyed() {
        return destroyed;
    }
    
    public void setDestroyed(String _destroyed) {
        this.destroyed = _destroyed;
    }
    
    public String getLocationStatus() {
        return locationStatus;
    }
    
    public void setLocationStatus(String _locationStatus) {
        this.locationStatus = _locationStatus;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Builds a header line with the media name, which prints as null when unset, followed by
        // one indented [field = value] line per declared field. Unlike Device.toString, it adds no
        // begin or end banners.
        StringBuffer sb = new StringBuffer();

        String delta = "    ";
        sb.append("MEDIA : " + name);
        sb.append("\n");
        
        // Media declares no static fields, so only instance state is listed. The order comes from
        // getDeclaredFields, which the reflection API does not guarantee.
        Field[] fs = this.getClass().getDeclaredFields();
        
        for(int i=0; i<fs.length; i++){
            Field f = fs[i];
            try {
                // Concatenation boxes the primitive values and prints a null reference as null, so
                // unset strings need no special handling.
                sb.append(delta + "[" + f.getName() + " = " + f.get(this) + "]");
                sb.append("\n");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
    /* (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(Object obj) {
        // A null argument raises NullPointerException and a non-Media raises ClassCastException,
        // so neither gets a place in the order.
        if (obj == null) {
            throw new NullPointerException();
        }
        if (!(obj instanceof Media)) {
            throw new ClassCastException();
        }

        Media media = (Media) obj;
        int res = 0;
        // deviceID decides the order first, and devHandle is consulted only on a tie. For example,
        // deviceID 2 with devHandle 8 against deviceID 2 with devHandle 5 gives a positive result.
        res = (new Integer(this.deviceID)).compareTo(new Integer(media.deviceID));
        if (res == 0) {
            res = (new Integer(this.devHandle)).compareTo(new Integer(media.devHandle));
        }
        return res;
    }

    /* (non-Javadoc)
     * @see com.ca.brightstor.arcserve.provider.common.ObjectKeyed#equals_key(java.lang.Object)
     */
    public boolean equals_key(Object obj) {
        // Returns false for null or a non-Media instead of throwing, so any object may be passed
        // in.
        if (obj == null) {
            return false;
        } 
        if (!(obj instanceof Media)) {
            return false;
        }
        Media media = (Media) obj;
        return (this.deviceID == media.deviceID && this.devHandle == media.devHandle);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        // This key check also makes the cast below succeed. By then obj is a non-null Media with
        // the same deviceID and devHandle.
        if (!equals_key(obj)) {
            return false;
        }
        
        Media media = (Media) obj;
        // The && chain stops at the first mismatch. expirationDate, firstFormat, lastFormat,
        // timesFormatted, MBWritten, writePasses, usageTime, lastWrite, lastAccess, destroyed and
        // locationStatus are not compared, so changing only those fields keeps two Media objects
        // equal.
        if (
                ProviderUtil.ObjectEquals(name,         media.name) &&
                this.sequence == media.sequence &&
                ProviderUtil.ObjectEquals(mediaID,      media.mediaID) &&
                ProviderUtil.ObjectEquals(writeProtect, media.writeProtect) &&
                ProviderUtil.ObjectEquals(mediaPool,    media.mediaPool) &&
                ProviderUtil.ObjectEquals(serialNo,     media.serialNo) &&
                ProviderUtil.ObjectEquals(mediaType,    media.mediaType) &&
                ProviderUtil.ObjectEquals(densityCode,  media.densityCode) &&
                ProviderUtil.ObjectEquals(formatCode,   media.formatCode) &&
                this.blockSize == media.blockSize &&
                this.softRead == media.softRead &&
                this.softWrite == media.softWrite &&
                this.mediaError == media.mediaError &&
                ProviderUtil.ObjectEquals(devName, media.devName) &&
                this.localJob == media.localJob &&
                this.randomID == media.randomID &&
                this.flags == media.flags &&
                this.programNo == media.programNo &&
                this.slot == media.slot &&
                this.jobHandle == media.jobHandle &&
                this.readPasses == media.readPasses &&
                this.unrecoverable == media.unrecoverable
        ) {
            return true;
        } else {
            return false;
        }
    }
}
