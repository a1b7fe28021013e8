package com.ca.brightstor.arcserve.provider.db.data;

import java.io.Serializable;

/**
 * Category: Tape and UBR data Title: Tape Version History Description:
 * Represents a tape containing a backup of the current backup set (not just
 * replicated data).
 */
public class VersionHistory
    implements Serializable
{
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * changes such as added fields. Changing this value makes those instances fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 2681713436883301118L;
    private int tapeID;
    private String tapeName;
    private int tapeSequence;
    private int tapeSessionNumber_old;
    private long tapeSessionNumber;
    private long backupTimestamp;

    /**
     * @return time at which this tape was last used to store a backup in this
     *         tape's backup set
     */
    public long getBackupTimestamp()
    {
        return backupTimestamp;
    }

    /**
     * @param backupTimestamp time at which this tape was last used to store
     *                        a backup in this tape's backup set
     */
    public void setBackupTimestamp(long backupTimestamp)
    {
        this.backupTimestamp = backupTimestamp;
    }

    /**
     * @return the ID number of the tape
     */
    public int getTapeID()
    {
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
     * @return the name of the tape containing this backup set (via the
     *         sequential sets)
     */
    public String getTapeName()
    {
        return tapeName;
    }

    /**
     * @param tapeName the name of the tape containing this backup set (via the
     *                 sequential sets)
     */
    public void setTapeName(String tapeName)
    {
        this.tapeName = tapeName;
    }

    /**
     * @return tape sequence in this tape's corresponding tape family
     */
    public int getTapeSequence()
    {
        return tapeSequence;
    }

    /**
     * @param tapeSequence tape sequence in this tape's corresponding tape
     *                     family
     */
    public void setTapeSequence(int tapeSequence)
    {
        this.tapeSequence = tapeSequence;
    }

    /**
     * @return session number this tape set uses in its corresponding tape
     *         family
     */
    public int getTapeSessionNumber_old()
    {
        return tapeSessionNumber_old;
    }

    /**
     * @param tapeSessionNumber_old session number this tape set uses in its
     *                              corresponding tape family
     */
    public void setTapeSessionNumber_old(int tapeSessionNumber_old)
    {
        this.tapeSessionNumber_old = tapeSessionNumber_old;
    }
 
    /**
     * Passing 0 switches getTapeSessionNumber back to the int value in tapeSessionNumber_old.
     */
    public void setTapeSessionNumber(long tapeSessionNumber)
    {
        this.tapeSessionNumber = tapeSessionNumber;
    }

    /**
     * @return session number this tape set uses in its corresponding tape family;
     *         falls back to the int session number when no long value is set
     */
    public long getTapeSessionNumber()
    {
	// 0 in the long field is treated as unset, so a real session number of 0 cannot be held there.
	// For example, long 0 with old 7 returns 7, and long 5 with old 7 returns 5. A negative old
	// value widens to the same negative long.
	if (tapeSessionNumber == 0L)
	    return getTapeSessionNumber_old();
	
	return tapeSessionNumber ;
    }
}
