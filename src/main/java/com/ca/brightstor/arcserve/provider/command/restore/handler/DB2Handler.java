/*
 * Adds DB2 restore settings from a destination to a restore job. execute takes the host type from
 * the destination, falling back to the handler context's OS when it is null. Only a "unix" type
 * (any case) creates a Unix DB2 restore node and passes it to process, which fills in the disk
 * name, credentials, the offline option and the roll-forward target. "nt" and any other type add
 * nothing to the job, and a new ProcessForward is returned in every case.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.DB2;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Destination;
import com.ca.brightstor.arcserve.util.jobscript.constants.UnixDB2RestoreOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixDB2RestoreNode;

import java.util.Date;

import org.apache.log4j.Logger;

public class DB2Handler extends CLIHandler {

    private static Logger logger = Logger.getLogger(DB2Handler.class);

    public DB2Handler() {

    }

    @Override
    public ProcessForward execute(JSObject jsElement, Object vo) {

        ProcessForward processForward = new ProcessForward();
        Destination destination = (Destination) vo;
        RestoreJob restoreJob = (RestoreJob) jsElement;

        String haspType = destination.getHostType();
        if (haspType == null)
            haspType = getHandlerContext().getARCserveOS();

        if ("nt".equalsIgnoreCase(haspType))
        {
        	// NT hosts are not processed here.
        }
        else if ("unix".equalsIgnoreCase(haspType))
        {
	           	// The node is created through the job, so each unix destination adds one DB2 node
	           	// to that job.
	           	UnixDB2RestoreNode unixDB2RestoreNode = restoreJob.createUnixDB2RestoreNode();
	           	unixDB2RestoreNode.setUnicodeSupport(new Integer(0));
           	process(destination, unixDB2RestoreNode);
        }
        return processForward;
    }

    private void process(Destination destination, UnixDB2RestoreNode unixDB2RestoreNode)
    {
        DB2 db2 = destination.getDb2();
        // The disk name is the database name prefixed with "DB2:", so a dbname of SAMPLE gives
        // "DB2:SAMPLE".
        unixDB2RestoreNode.setDiskName("DB2:" + (db2.getDbname()));

        if (destination.getDbusername() != null)
        {
            unixDB2RestoreNode.setDatabaseUser(destination.getDbusername());
        }
        else
        {
            // With no database user given, the node reuses whatever user name it already holds.
            unixDB2RestoreNode.setDatabaseUser(unixDB2RestoreNode.getUserName());
        }

        if (destination.getDbpassword() != null)
        {
            unixDB2RestoreNode.setDatabasePassword(destination.getDbpassword());
        }
        else
        {
            // The password falls back the same way, to the node's own user password.
            unixDB2RestoreNode.setDatabasePassword(unixDB2RestoreNode.getUserPassword());
        }
        // Any non-null offline value switches the option on, whatever its content. Otherwise the
        // option is set off explicitly.
        if (db2.getOffline() != null)
        {
            unixDB2RestoreNode.setDatabaseOptionON(UnixDB2RestoreOption.OFFLINE);
        }
        else
        {
            unixDB2RestoreNode.setDatabaseOptionOFF(UnixDB2RestoreOption.OFFLINE);
        }

        if (db2.getRollforward() != null)
        {
            // The value "endoflogs" (any case) selects roll-forward to the end of the logs. Any
            // other value is parsed as a date or time and becomes the point in time.
            if ("endoflogs".equalsIgnoreCase(db2.getRollforward()))
            {
                unixDB2RestoreNode.setDatabaseOptionON(UnixDB2RestoreOption.END_OF_LOGS);
            }
            else
            {
                try
                {
                    Date date = Util.getDateOrTime(db2.getRollforward(), getHandlerContext());
                    unixDB2RestoreNode.setPointOfTime(date);
                }
                catch (Exception e)
                {
                    // A parse failure is logged and rethrown as a ProcessException with the same
                    // message, which ends execute.
                    DB2Handler.logger.error(e.getMessage(), e);
                    throw new ProcessException(e.getMessage());
                }
            }
        }
    }

}
