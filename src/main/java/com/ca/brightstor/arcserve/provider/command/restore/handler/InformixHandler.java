/*
 * Builds the Informix part of a restore job script from a parsed Destination, choosing a Windows
 * or Unix Informix restore node by host type. execute resolves the host type, zeroes the session
 * numbers of Windows Informix tapes whose path names only the instance when the job uses the
 * file-system view, then creates the node and passes it to the matching process overload. Each
 * overload maps the restore method, last logical log and point in time onto the node's options.
 * Invalid combinations and unparsable dates raise ProcessException.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Destination;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Informix;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeOS;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeType;
import com.ca.brightstor.arcserve.util.jobscript.constants.RestoreView;
import com.ca.brightstor.arcserve.util.jobscript.constants.UnixInformixRestoreOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.WinInformixRestoreOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTape;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTapeNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixInformixRestoreNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinInformixRestoreNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinInformixTape;

import java.text.ParseException;
import java.util.Date;

import org.apache.log4j.Logger;

public class InformixHandler extends CLIHandler {

    /**
     * Restore method keywords. The Windows overload compares them ignoring case and the Unix
     * overload compares them exactly.
     */
    private final static String INFORMIX_RESTOREMETHOD_PHYSICAL = "physical";

    private final static String INFORMIX_RESTOREMETHOD_LOGICAL = "logical";

    private final static String INFORMIX_RESTOREMETHOD_BOTH = "both";

    private static Logger logger = Logger.getLogger(InformixHandler.class);

    public ProcessForward execute(JSObject jsElement, Object vo) {

        ProcessForward forward = new ProcessForward();
        Destination dest = (Destination) vo;
        RestoreJob job = (RestoreJob) jsElement;

        String hostType = dest.getHostType();

        // With no host type on the destination, the ARCserve server's OS is used, and its value
        // "win" (exact case) becomes "nt" so it takes the Windows branch. Any type other than nt
        // or unix, in any case, creates no node and returns the empty forward.
        if (hostType == null) {
            hostType = getHandlerContext().getARCserveOS();
            if ("win".equals(hostType)) 
                hostType = "nt";
        }

        if ("nt".equalsIgnoreCase(hostType)) {
            // Only the file-system restore view needs this pass. It visits every tape of every
            // source node and touches only Windows Informix tapes.
            if(RestoreView.FILE_SYSTEM.equals(job.getRestoreView())){
                for(int i = 0; i < job.listSourceNodes().size(); i++)
                {
                    RestoreTapeNode node = (RestoreTapeNode) job.getSourceNode(i);
                    for(int j = 0; j < node.listTapes().size(); j++)
                    {
                        RestoreTape tape = node.getTape(j);
                        if(tape instanceof WinInformixTape ){
                            String path = tape.getPath();
                            if(path!=null){
                                // Strips everything up to and including the last "dbaifmx@", the
                                // name after it and any trailing slashes or backslashes. For
                                // example, "srv\dbaifmx@inst\" becomes "" and
                                // "srv\dbaifmx@inst\db1" becomes "db1".
                                path = path.replaceFirst(".*dbaifmx@[^\\\\/]*[\\\\/]*", ""); //$NON-NLS-1$
                                // If nothing is left after the instance prefix, the tape refers to
                                // the whole instance, so both session numbers are set to zero.
                                // Tapes with a remaining path keep their numbers.
                                if(path.trim().length() == 0){
                                    tape.setShortSessionNumber(new Integer(0));
                                    tape.setLongSessionNumber(new Long(0));
                                }
                            }
                        }
                    }
                }
            }
            WinInformixRestoreNode node = job.createWinInformixRestoreNode();
            node.setUnicodeSupport(new Integer(0));
            process(dest, node);
        }
        else if ("unix".equalsIgnoreCase(hostType)) {
            UnixInformixRestoreNode node = job.createUnixInformixRestoreNode();
            node.setUnicodeSupport(new Integer(0));
            process(dest, node);
        }
        return forward;
    }

    /**
     * Fills a Windows Informix node. Restores only to the original location and always copies the
     * database credentials as given, even when null.
     */
    private void process(Destination dest, WinInformixRestoreNode node) {

        Informix informix = dest.getInformix();

        // Rejects the destination before any node field is set, so a failing job leaves the node
        // untouched.
        if (!dest.isOrglocation()) {
            String msg = "Cannot restore informix files to other location."; //$NON-NLS-1$
            logger.debug(msg);
            throw new ProcessException(msg);
        }

        node.setNodeOS(NodeOS.UNKNOWN);
        node.setNodeType(NodeType.MSNET);
        node.setDatabaseUser(dest.getDbusername());
        node.setDatabasePassword(dest.getDbpassword());

        // "both", "logical" or "physical" in any case switches on one option. A null or unknown
        // method switches on none of them.
        if (INFORMIX_RESTOREMETHOD_BOTH.equalsIgnoreCase(informix.getRestoreMethod())) {
            node.setDatabaseOptionON(WinInformixRestoreOption.BOTH_PHY_LOG);
        }
        else if (INFORMIX_RESTOREMETHOD_LOGICAL.equalsIgnoreCase(informix.getRestoreMethod())) {
            node.setDatabaseOptionON(WinInformixRestoreOption.LOGICAL);
        }
        else if (INFORMIX_RESTOREMETHOD_PHYSICAL.equalsIgnoreCase(informix.getRestoreMethod())) {
            node.setDatabaseOptionON(WinInformixRestoreOption.PHYSICAL);
        }
        // A last logical log also switches on LAST_LOGICAL, on top of any method option set above,
        // and the value must parse as an int.
        if (informix.getLastLogicalLog() != null) {
            node.setDatabaseOptionON(WinInformixRestoreOption.LAST_LOGICAL);
            Integer lastLogicalLog = new Integer(informix.getLastLogicalLog());
            node.setLastLogicalLog(lastLogicalLog);
        }
        if (informix.getPointInTime() != null) {
            try {
                String pointInTime = informix.getPointInTime();
                // Util.getDateOrTime parses the text against the handler context. A ParseException
                // is logged and rethrown as ProcessException carrying the same message.
                Date date = Util.getDateOrTime(pointInTime, getHandlerContext());
                node.setDatabaseOptionON(WinInformixRestoreOption.POINT_IN_TIME);
                node.setPointInTime(date);

            }
            catch (ParseException e) {
                logger.debug(e.getMessage());
                throw new ProcessException(e.getMessage());
            }
        }
    }

    /**
     * Fills a Unix Informix node. The instance becomes the disk name, and the restore method
     * limits which of last logical log and point in time may be given.
     */
    private void process(Destination dest, UnixInformixRestoreNode node) {

        Informix informix = dest.getInformix();

        if (informix.getInstance() != null) {
            node.setDiskName(informix.getInstance());
        }

        // Without database credentials on the destination, the node's own user name and password
        // are copied in as the database user and password.
        if (dest.getDbusername() != null) {
            node.setDatabaseUser(dest.getDbusername());
        }
        else {
            node.setDatabaseUser(node.getUserName());
        }

        if (dest.getDbpassword() != null) {
            node.setDatabasePassword(dest.getDbpassword());
        }
        else {
            node.setDatabasePassword(node.getUserPassword());
        }

        // Matching is exact, so "both" throws while "BOTH" or a null method takes the last branch
        // and switches both physical options off.
        if (INFORMIX_RESTOREMETHOD_BOTH.equals(informix.getRestoreMethod())) {
            logger.debug(getHandlerContext().getRestoreMessages().INVALID_INFORMIX_BOTH);
            throw new ProcessException(getHandlerContext().getRestoreMessages().INVALID_INFORMIX_BOTH);
        } else if (INFORMIX_RESTOREMETHOD_LOGICAL.equals(informix.getRestoreMethod())) {
            node.setDatabaseOptionON(UnixInformixRestoreOption.PHYSICAL_OR_LOGICAL);
        } 
        else if (INFORMIX_RESTOREMETHOD_PHYSICAL.equals(informix.getRestoreMethod())) {
            node.setDatabaseOptionON(UnixInformixRestoreOption.PHYSICAL);            
        } 
        else {
            node.setDatabaseOptionOFF(UnixInformixRestoreOption.PHYSICAL);
            node.setDatabaseOptionOFF(UnixInformixRestoreOption.PHYSICAL_OR_LOGICAL);
        }
                        
        // A last logical log is refused when the method is "logical" or "physical". Since "both"
        // already threw, it is accepted only for other or null methods, and a non-numeric value
        // throws.
        if (informix.getLastLogicalLog() != null) {

            if (INFORMIX_RESTOREMETHOD_LOGICAL.equals(informix.getRestoreMethod()) || INFORMIX_RESTOREMETHOD_PHYSICAL.equals(informix.getRestoreMethod())) {
                logger.error(getHandlerContext().getRestoreMessages().INVALID_INFORMIX_LASTLOG);
                throw new ProcessException(getHandlerContext().getRestoreMessages().INVALID_INFORMIX_LASTLOG);
            }

            node.setDatabaseOptionON(UnixInformixRestoreOption.POINT_IN_TIME_OR_LOGICAL);
            try {
                Integer lastLogicalLog = new Integer(informix.getLastLogicalLog());
                node.setLastLogicalLog(lastLogicalLog);
            } catch (NumberFormatException e) {
                logger.error(getHandlerContext().getRestoreMessages().INVALID_INFORMIX_LASTLOG, e);
                throw new ProcessException(getHandlerContext().getRestoreMessages().INVALID_INFORMIX_LASTLOG, e);
            }
                        
        }

        // A point in time is refused only with "logical". With "physical" or no method it switches
        // on POINT_IN_TIME, and an unparsable date throws ProcessException with the parser's
        // message.
        if (informix.getPointInTime() != null) {

            if (INFORMIX_RESTOREMETHOD_LOGICAL.equals(informix.getRestoreMethod())) {
                logger.error(getHandlerContext().getRestoreMessages().INVALID_INFORMIX_POINTOFTIME);
                throw new ProcessException(getHandlerContext().getRestoreMessages().INVALID_INFORMIX_POINTOFTIME);
            }

            node.setDatabaseOptionON(UnixInformixRestoreOption.POINT_IN_TIME);
            try {
                String pointInTime = informix.getPointInTime();
                Date date = Util.getDateOrTime(pointInTime, getHandlerContext());
                node.setPointOfTime(date);

            } catch (ParseException e) {
                logger.error(getHandlerContext().getRestoreMessages().INVALID_INFORMIX_POINTOFTIME_DATE, e);
                throw new ProcessException(e.getMessage());
            }

        }
    }
}
