package com.ca.brightstor.arcserve.provider.db.data;

/**
 * Category: Tape and UBR data Title: Table Tape Entity Description: Entity Class
 * that stores a copy of all the information from the Tape table.
 */
public class Tape
{
    //The ID number of the tape
    private int tapeID;
    //The tape name
    private String name;
    //The tape number
    private String serialNo;
    //The sequence number
    private int SeqNo;
    //The media type of the tape
    private String mediaType;
    //The tape format code
    private String formatCode;
    //The tape location status
    private int locationStatus;
    //The number of times the tape has been formatted
    private int timesFormatted;
    //The time when the tape was first formatted (GMT)
    private int firstFormat;
    //The time when the tape was most recently formatted (GMT)
    private int lastFormat;
    //The time when the tape was first expired, if a single writer will expire a tape (GMT)
    private int expiration;
    //The time of the last time the tape was used
    private int lastAccess;
    //The time when a backup most recently overwrote some data on this tape (GMT)
    private int lastOverwrite;
    //The time when the backup status of the tape was most recently changed to destroyed
    private int destroyed;
    //The total amount of data stored on this tape set
    private double MBWritten;

    /**
     * @return the time when the backup status of the tape was most recently
     *         changed to destroyed
     */
    public int getDestroyed()
    {
        // Every field is copied in and out as given, with no checks or conversion. Unset int
        // fields read as 0, unset String fields as null, and MBWritten as 0.0. A time of 0
        // therefore cannot be told apart from one that was never set.
        return destroyed;
    }

    /**
     * @param destroyed the time when the backup status of the tape was most 
     *                  recently changed to destroyed
     */
    public void setDestroyed(int destroyed)
    {
        this.destroyed = destroyed;
    }

    /**
     * @return the time when the tape was first expired, if a single writer will
     *         expire a tape (GMT)
     */
    public int getExpiration()
    {
        // Like the other time fields, this is an int. The GMT note comes from the field comments,
        // and no unit or conversion is applied here.
        return expiration;
    }

    /**
     * @param expiration the time when the tape was first expired, if a single
     *                   writer will expire a tape (GMT)
     */
    public void setExpiration(int expiration)
    {
        this.expiration = expiration;
    }

    /**
     * @return the time when the tape was first formatted (GMT)
     */
    public int getFirstFormat()
    {
        return firstFormat;
    }

    /**
     * @param firstFormat the time when the tape was first formatted (GMT)
     */
    public void setFirstFormat(int firstFormat)
    {
        this.firstFormat = firstFormat;
    }

    /**
     * @return the tape format code
     */
    public String getFormatCode()
    {
        return formatCode;
    }

    /**
     * @param formatCode the tape format code
     */
    public void setFormatCode(String formatCode)
    {
        this.formatCode = formatCode;
    }

    /**
     * @return the time of the last time the tape was used
     */
    public int getLastAccess()
    {
        return lastAccess;
    }

    /**
     * @param lastAccess the time of the last time the tape was used
     */
    public void setLastAccess(int lastAccess)
    {
        this.lastAccess = lastAccess;
    }

    /**
     * @return the time when the tape was most recently formatted (GMT)
     */
    public int getLastFormat()
    {
        return lastFormat;
    }

    /**
     * @param lastFormat the time when the tape was most recently formatted (GMT)
     */
    public void setLastFormat(int lastFormat)
    {
        this.lastFormat = lastFormat;
    }

    /**
     * @return the time when a backup most recently overwrote some data on this
     *         tape (GMT)
     */
    public int getLastOverwrite()
    {
        return lastOverwrite;
    }

    /**
     * @param lastOverwrite the time when a backup most recently overwrote some
     *                      data on this tape (GMT)
     */
    public void setLastOverwrite(int lastOverwrite)
    {
        this.lastOverwrite = lastOverwrite;
    }

    /**
     * @return the tape location status
     */
    public int getLocationStatus()
    {
        return locationStatus;
    }

    /**
     * @param locationStatus the tape location status
     */
    public void setLocationStatus(int locationStatus)
    {
        this.locationStatus = locationStatus;
    }

    /**
     * @return the total amount of data stored on this tape set
     */
    public double getMBWritten()
    {
        // MBWritten is a double, so it can hold fractional amounts. Totals that are summed from it
        // may carry rounding error.
        return MBWritten;
    }

    /**
     * @param MBWritten the total amount of data stored on this tape set
     */
    public void setMBWritten(double MBWritten)
    {
        this.MBWritten = MBWritten;
    }

    /**
     * @return the media type of the tape
     */
    public String getMediaType()
    {
        return mediaType;
    }

    /**
     * @param mediaType the media type of the tape
     */
    public void setMediaType(String mediaType)
    {
        this.mediaType = mediaType;
    }

    /**
     * @return the tape name
     */
    public String getName()
    {
        return name;
    }

    /**
     * @param name the tape name
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * @return the sequence number
     */
    public int getSeqNo()
    {
        return SeqNo;
    }

    /**
     * @param seqNo the sequence number
     */
    public void setSeqNo(int seqNo)
    {
        // The field SeqNo and the parameter seqNo differ only by case, so this unqualified
        // assignment writes the field. If the two names are made identical, the assignment must
        // use this.
        SeqNo = seqNo;
    }

    /**
     * @return the serial number (tape number) on the physical tape
     */
    public String getSerialNo()
    {
        return serialNo;
    }

    /**
     * @param serialNo the serial number (tape number) on the physical tape
     */
    public void setSerialNo(String serialNo)
    {
        this.serialNo = serialNo;
    }

    /**
     * @return the ID number of the tape
     */
    public int getTapeID()
    {
        // Tape does not override equals or hashCode. Two objects with the same tapeID are
        // therefore unequal, and they count as separate keys in hash-based collections.
        return tapeID;
    }

    /**
     * @param tapeID the ID number of the tape
     */
    public void setTapeID(int tapeID)
    {
        this.tapeID = tapeID;
    }

    /**
     * @return the number of times the tape has been formatted
     */
    public int getTimesFormatted()
    {
        return timesFormatted;
    }

    /**
     * @param timesFormatted the number of times the tape has been formatted
     */
    public void setTimesFormatted(int timesFormatted)
    {
        this.timesFormatted = timesFormatted;
    }
}
