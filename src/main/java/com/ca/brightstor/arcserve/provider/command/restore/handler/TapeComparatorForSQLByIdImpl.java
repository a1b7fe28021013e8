/*
 * Orders tapes by ascending session ID, comparing the IDs' int values and placing tapes without a
 * session ID first.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.util.jobscript.interfaces.Tape;

import java.util.Comparator;

public class TapeComparatorForSQLByIdImpl implements Comparator
{

    @Override
    public int compare(Object o1, Object o2)
    {

        Tape firstTape = (Tape)o1;
        Tape secondTape = (Tape)o2;
        // The first tape is checked first, so when both IDs are null the result is -1.
        if (firstTape.getSessionID() == null)
        {
            return -1;
        }
        if (secondTape.getSessionID() == null)
        {
            return 1;
        }
        
        int sessionId1 = (firstTape.getSessionID()).intValue();
        int sessionId2 = (secondTape.getSessionID()).intValue();
        
        // Explicit comparisons, instead of subtraction, keep the sign correct for any pair of int
        // values.
        if (sessionId1 == sessionId2)
        {
            return 0;
        }
        else if (sessionId1 < sessionId2)
        {
            return -1;
        }
        else
        {
            return 1;
        }
    }

}
