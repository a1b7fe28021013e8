// Stand-in for the Unix backup server's client library (cai.util): trace output by area, to log4j's debug level.
package cai.util;

import org.apache.log4j.Logger;

public class Debug
{
    private static final Logger logger = Logger.getLogger(Debug.class);

    public static void out(int area, String message)
    {
        logger.debug("[" + Integer.toHexString(area) + "] " + message);
    }
}
