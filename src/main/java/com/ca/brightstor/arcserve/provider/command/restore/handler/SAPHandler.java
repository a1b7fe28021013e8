package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Destination;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.SAP;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixSAPRestoreNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinSAPRestoreNode;

import org.apache.log4j.Logger;

/**
 * Builds a Windows or Unix SAP restore node from the destination, depending on the host type.
 */
public class SAPHandler extends CLIHandler {

    private static Logger logger = Logger.getLogger(SAPHandler.class);

    @Override
    public ProcessForward execute(JSObject jsElement, Object vo) {
        ProcessForward forward = new ProcessForward();
        Destination dest = (Destination) vo;
        RestoreJob job = (RestoreJob) jsElement;
        // without an explicit host type, fall back to the ARCserve server OS
        String hostType = dest.getHostType();
        if (hostType == null) {
            hostType = this.getHandlerContext().getARCserveOS();
            // Only an exact lowercase "win" from the server OS is renamed to "nt", while the
            // checks below ignore case. A host type that is neither nt nor unix creates no node,
            // and the forward is still returned.
            if ("win".equals(hostType))
                hostType = "nt";
        }
        if ("nt".equalsIgnoreCase(hostType)) {
            WinSAPRestoreNode node = job.createWinSAPRestoreNode();
            // Unicode support is always turned off on new SAP nodes.
            node.setUnicodeSupport(new Integer(0));
            process(dest, node);
        } else if ("unix".equalsIgnoreCase(hostType)) {
            UnixSAPRestoreNode node = job.createUnixSAPRestoreNode();
            node.setUnicodeSupport(new Integer(0));
            process(dest, node);
        }
        return forward;
    }

    /**
     * dest.getSap() must be non-null. The fallback credentials are read back from the new node
     * itself, so they are whatever it holds when created.
     */
    private void process(Destination dest, WinSAPRestoreNode node) {
        SAP sap = dest.getSap();
        node.setDiskName(sap.getInstance());
        if (dest.getDbusername() != null) {
            node.setDatabaseUser(dest.getDbusername());
        } else {
            node.setDatabaseUser(node.getUserName());// if user doesn't set
            // dbUser and dbPassword, we
            // should take the group
            // user as default
        }
        if (dest.getDbpassword() != null) {
            node.setDatabasePassword(dest.getDbpassword());
        } else {
            node.setDatabasePassword(node.getUserPassword());// if user doesn't
            // set dbUser and
            // dbPassword, we
            // should take the
            // group user as
            // default
        }
    }

    /**
     * Same as the Windows version, plus the shared memory key, BID and SID.
     */
    private void process(Destination dest, UnixSAPRestoreNode node) {
        SAP sap = dest.getSap();
        node.setDiskName(sap.getInstance());
        if (dest.getDbusername() != null) {
            node.setDatabaseUser(dest.getDbusername());
        } else {
            node.setDatabaseUser(node.getUserName());// if user doesn't set
            // dbUser and dbPassword, we
            // should take the group
            // user as default
        }
        if (dest.getDbpassword() != null) {
            node.setDatabasePassword(dest.getDbpassword());
        } else {
            node.setDatabasePassword(node.getUserPassword());// if user doesn't
            // set dbUser and
            // dbPassword, we
            // should take the
            // group user as
            // default
        }

        // These optional fields are copied only when set, so the node otherwise keeps its own
        // values.
        if (sap.getShmemkey() != null) {
            node.setShmemkey(sap.getShmemkey());
        }
        if (sap.getBid() != null) {
            node.setBID(sap.getBid());
        }
        if (sap.getSid() != null) {
            node.setSID(sap.getSid());
        }
    }
}
