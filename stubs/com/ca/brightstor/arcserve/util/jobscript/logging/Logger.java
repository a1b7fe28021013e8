// Stand-in for the job script library (util.jobscript): the library's logger, over log4j.
package com.ca.brightstor.arcserve.util.jobscript.logging;

public class Logger {
    private final org.apache.log4j.Logger logger;

    private Logger(org.apache.log4j.Logger logger) {
        this.logger = logger;
    }

    public static Logger getLogger(Class<?> c) {
        return new Logger(org.apache.log4j.Logger.getLogger(c));
    }
}
