/*
 * Adds an Ingres restore node to a restore job, choosing the Windows or Unix node by host type.
 * For Unix it copies the journal-overwrite flag and a rollforward point in time from the
 * Destination's Ingres settings.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Destination;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Ingres;
import com.ca.brightstor.arcserve.util.jobscript.constants.UnixIngresRestoreOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixIngresRestoreNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinIngresRestoreNode;

import java.text.ParseException;
import java.util.Date;

import org.apache.log4j.Logger;

public class IngresHandler extends CLIHandler {

    /**
     * Rollforward keyword, matched ignoring case, that means roll forward to the end of the logs;
     * it leaves the point of time unset.
     */
    public static final String ROLLFORWARD_ENDOFLOGS = "endoflogs"; //$NON-NLS-1$

    private static Logger logger = Logger.getLogger(IngresHandler.class);

    public ProcessForward execute(JSObject jsObject, Object vo) {

        ProcessForward forward = new ProcessForward();
        Destination dest = (Destination) vo;
        RestoreJob job = (RestoreJob) jsObject;

        String hostType = dest.getHostType();

        // A missing host type falls back to the ARCserve server's OS. Only "nt" or "unix",
        // ignoring case, creates a node; any other value, including "win", adds none.
        if (hostType == null) {
            hostType = getHandlerContext().getARCserveOS();
        }

        if ("nt".equalsIgnoreCase(hostType)) {
            WinIngresRestoreNode node = job.createWinIngresRestoreNode();
            node.setUnicodeSupport(new Integer(0));
            process(dest, node);
        }
        else if ("unix".equalsIgnoreCase(hostType)) {
            UnixIngresRestoreNode node = job.createUnixIngresRestoreNode();
            node.setUnicodeSupport(new Integer(0));
            process(dest, node);
        }

        return forward;
    }

    private void process(Destination dest, WinIngresRestoreNode node) {
    }

    private void process(Destination dest, UnixIngresRestoreNode node) {
        Ingres ingres = dest.getIngres();

        // The journal-overwrite flag only switches OVERWRITE_LOG on; when it is false the option
        // is left as the new node has it.
        if (ingres.isOverwrite_journal()) {
            node.setDatabaseOptionON(UnixIngresRestoreOption.OVERWRITE_LOG);
        }

        // Any rollforward other than null or "endoflogs" must be a date or time. For example,
        // "ENDOFLOGS" sets nothing, while an unparsable value is logged and thrown as
        // ProcessException.
        if (ingres.getRollforward() != null && !ROLLFORWARD_ENDOFLOGS.equalsIgnoreCase(ingres.getRollforward())) {
            Date date = null;
            try {
                date = Util.getDateOrTime(ingres.getRollforward(), getHandlerContext());
                node.setPointOfTime(date);
            }
            catch (ParseException e) {
                logger.error(e.getMessage());
                throw new ProcessException(e.getMessage());
            }
        }
    }
}
