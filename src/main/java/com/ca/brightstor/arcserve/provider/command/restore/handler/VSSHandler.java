/*
 * Prepares a restore job for VSS restores on Windows hosts. It first makes sure the job has a
 * destination node, then takes the host type from the Destination value object or, if that is
 * null, from the server OS. For an nt or win host it walks every source node's tapes and rewrites
 * each VSSTape: it records the tape path as a writer item, turns on two options for its tape
 * items, and cuts the stored path down to one component. The returned forward carries action 1
 * whenever execute returns normally.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Destination;
import com.ca.brightstor.arcserve.util.jobscript.constants.TapeItemOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTape;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTapeNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.TapeItem;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.VSSTape;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class VSSHandler extends CLIHandler {

    private static Logger logger = Logger.getLogger(VSSHandler.class);

    @Override
    public ProcessForward execute(JSObject jsElement, Object vo) throws Exception {
        ProcessForward forward = new ProcessForward();

        forward.setAction(1);

        // The caller must pass a RestoreJob and a Destination, or these casts throw
        // ClassCastException.
        RestoreJob job = (RestoreJob) jsElement;
        Destination dest = (Destination) vo;

        //create default FS destination info if destination element not found.
        if (job.listDestNodes() == null || job.listDestNodes().size() == 0) {
            job.createFSRestoreNode();
        }

        String hostType = dest.getHostType();

        if (hostType == null) {
            // if hosttype is not specified, fall back to the ARCserve server OS
            hostType = getHandlerContext().getARCserveOS();
            // Only an exact lowercase "win" is mapped. If the OS lookup gives null, hostType stays
            // null, no branch below runs, and the only change to the job is the default
            // destination.
            if ("win".equals(hostType)) {
                hostType = "nt";
            }

        }

        // Both names are matched in any letter case.
        if ("nt".equalsIgnoreCase(hostType) || "win".equalsIgnoreCase(hostType)) {

            List srcs = job.listSourceNodes();

            // Each source node must be a RestoreTapeNode. Tapes that are not VSSTape are skipped
            // unchanged.
            for (Iterator srcIter = srcs.iterator(); srcIter.hasNext();) {
                RestoreTapeNode tapeNode = (RestoreTapeNode) srcIter.next();

                for (Iterator tapes = tapeNode.listTapes().iterator(); tapes.hasNext();) {
                    RestoreTape tape = (RestoreTape) tapes.next();
                    if (tape instanceof VSSTape) {
                        VSSTape vssTape = (VSSTape) tape;
                        // The writer item gets the full path before the trimming below, so moving
                        // this call after setPath would record the trimmed path instead.
                        vssTape.addWriterItem(tape.getPath());

                        List tapeitems = vssTape.listTapeItems();
                        for (int i = 0; i < tapeitems.size(); i++) {
                            TapeItem item = (TapeItem) tapeitems.get(i);
                            item.setOptionON(TapeItemOption.TRAVERSE_DIR);
                            item.setOptionON(TapeItemOption.VSS_COMPONENT_SELECTABLE);
                        }

                        String path = vssTape.getPath();

                        // keep only the first path component (the share name for UNC paths)
                        if (path != null) {
                            int index = -1;
                            // The literal is two backslashes. For example, "\\srv\share\dir": the
                            // next backslash at or after index 2 ends the server part, leaving
                            // "share\dir", which is then cut to "share". If there is no backslash
                            // after the server, the path stays "\\srv".
                            if (path.startsWith("\\\\")) {
                                index = path.indexOf("\\", 2);
                                if (index != -1) {
                                    path = path.substring(index + 1);
                                    index = path.indexOf("\\");
                                    if (index != -1) {
                                        path = path.substring(0, index);
                                    }
                                }
                            } else {
                                // For example, "C:\Data\file" becomes "C:". A path with no
                                // backslash is kept whole.
                                index = path.indexOf("\\");
                                if (index != -1) {
                                    path = path.substring(0, index);
                                }
                            }
                        }
                        // This runs for a null path too, storing null.
                        vssTape.setPath(path);
                    }

                }
            }

        } else if ("unix".equalsIgnoreCase(hostType)) {

        }
        forward.setAction(1);
        return forward;

    }

}
