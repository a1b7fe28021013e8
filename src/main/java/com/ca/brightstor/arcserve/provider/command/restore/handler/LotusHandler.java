/*
 * Adds a Lotus Notes restore node to a restore job from a Destination's Lotus settings. A
 * non-original location must name an instance. A Windows node gets credentials, the instance as
 * disk name and recovery options. A Unix agent node gets credentials, the instance, and the BID
 * and shared-memory key.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Destination;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Lotus;
import com.ca.brightstor.arcserve.util.jobscript.constants.WinNotesRestoreOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixNotesRestoreNodeForAgentCLI;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinNotesRestoreNode;

import java.text.ParseException;

import org.apache.log4j.Logger;

public class LotusHandler extends CLIHandler {

    private static Logger logger = Logger.getLogger(LotusHandler.class);

    public ProcessForward execute(JSObject jsElement, Object vo) {

        ProcessForward forward = new ProcessForward();
        Destination dest = (Destination) vo;
        Lotus lotus = dest.getLotus();

        RestoreJob job = (RestoreJob) jsElement;

        // Checked before the host type is resolved, so a blank or all-space instance name fails
        // for every host type when restoring elsewhere.
        if(!dest.isOrglocation() && (lotus.getInstanceName() == null || lotus.getInstanceName().trim().length() <= 0))
            throw new ProcessException(getHandlerContext().getRestoreMessages().INVALID_LOTUS_INSTANCENAME_CANNOT_BE_EMPTY);

        String hostType = dest.getHostType();

        if (hostType == null) {
            hostType = getHandlerContext().getARCserveOS();
        }

        // Unlike the Informix handler, both "nt" and "win", ignoring case, select Windows here.
        // Any type other than those or "unix" adds no node.
        if ("nt".equalsIgnoreCase(hostType)
                || "win".equalsIgnoreCase(hostType)) {
            WinNotesRestoreNode node = job.createWinNotesRestoreNode();
            node.setUnicodeSupport(new Integer(0));
            node.setDatabaseUser(dest.getDbusername());
            node.setDatabasePassword(dest.getDbpassword());

            if (lotus.getInstanceName() != null) {
                node.setDiskName(lotus.getInstanceName());
            }
            // With recovery, POINT_IN_TIME is switched on only when point-in-time is also chosen;
            // without recovery, NO_RECOVERY is switched on and any date is ignored.
            if (lotus.isRecovery()) {
                if (lotus.isPoint_in_time()) {
                    node.setDatabaseOptionON(WinNotesRestoreOption.POINT_IN_TIME);
                    try {
                        // Date and time are joined with a comma before parsing, so for example "d"
                        // and "t" become "d,t". A null part becomes the text "null".
                        String dateString = lotus.getDate() + "," + lotus.getTime(); //$NON-NLS-1$
                        node.setPointOfTime(Util.getDateOrTime(dateString, getHandlerContext()));
                    }
                    catch (ParseException pe) {
                        logger.debug(pe.getMessage());
                        throw new ProcessException(pe.getMessage());
                    }
                }
            }
            else {
                node.setDatabaseOptionON(WinNotesRestoreOption.NO_RECOVERY);
            }
        }
        else if ("unix".equalsIgnoreCase(hostType)) {

            // The Unix node takes the credentials, BID and shared-memory key as given, with no
            // recovery or point-in-time options.
            UnixNotesRestoreNodeForAgentCLI node = job.createUnixNotesRestoreNodeForAgentCLI();
            node.setUnicodeSupport(new Integer(0));

            if (lotus.getInstanceName() != null) {
                node.setDiskName(lotus.getInstanceName());
            }

            node.setDatabaseUser(dest.getDbusername());
            node.setDatabasePassword(dest.getDbpassword());
            node.setBID(lotus.getLotus_bid());
            node.setShmemkey(lotus.getLotus_shmemkey());
        }

        return forward;
    }
}
