/*
 * Adds a SAP disk to a job node, choosing the Windows or Unix form by the node's runtime type; any
 * other node type is left unchanged and the forward returns with no action set. The Windows path
 * fills in instance, credentials and one disk item per database name, but only when an instance is
 * given. The Unix path sets the security property, credentials and an optional SID, and wraps any
 * failure in a ProcessException.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLISAP;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.util.jobscript.constants.DatabaseProperty;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.DiskNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixSAPDisk;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinNTNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinSAPDisk;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinSAPDiskItem;

import java.util.Iterator;

public class SAPHandler
        extends CLIHandler
{
    public ProcessForward execute(JSObject jsElement, Object vo)
    {
        ProcessForward forward = new ProcessForward();

        DiskNode jobNode = (DiskNode) jsElement;
        CLISAP sap = (CLISAP) vo;

        if ((jobNode instanceof UnixNode)) {
            UnixNode unixNode = (UnixNode) jobNode;
            process(unixNode, sap);
        } else if ((jobNode instanceof WinNTNode)) {
            process((WinNTNode) jobNode, sap);
        }
        return forward;
    }

    private void process(WinNTNode winNode, CLISAP sap)
    {
        // The disk is created on the node even when no instance is given, in which case it stays
        // without instance, credentials or items.
        WinSAPDisk disk = winNode.createSAPDisk();

        // The same unicode flag of 0 is set on the disk, on each item and passed to get1252String.
        Integer unicodeSupport = new Integer(0);
        disk.setUnicodeSupport(unicodeSupport);
        WinSAPDiskItem diskItem;
        if (sap.getInstance() != null) {
            disk.setDBInstanceName(sap.getInstance());
            disk.setDatabaseUser(sap.getDbusername());
            disk.setDatabasePassword(sap.getDbpassword());

            Iterator dbnames = sap.getDbnames().iterator();
            while (dbnames.hasNext())
            {
                String path = (String) dbnames.next();
                diskItem = disk.createDiskItem();
                diskItem.setUnicodeSupport(unicodeSupport);
                // Quotes are stripped before conversion, so a quoted name becomes a bare path.
                path = Util.removeQuotation(path);
                diskItem.setPath(Util.get1252String(path, unicodeSupport));
            }
        }
    }

    private void process(UnixNode unixNode, CLISAP sap)
    {
        try {
            UnixSAPDisk disk = unixNode.createSAPDisk();
            if (sap.getInstance() != null) {
            }
            Integer unicodeSupport = new Integer(0);
            disk.setUnicodeSupport(unicodeSupport);
            // The Unix disk always gets NEED_SECURITY, whether or not the user and password are
            // null.
            disk.setDatabasePropertyON(DatabaseProperty.NEED_SECURITY);
            disk.setDatabaseUser(sap.getDbusername());
            disk.setDatabasePassword(sap.getDbpassword());
            if (sap.getSid() != null) {
                disk.setSID(sap.getSid());
            }
        }
        catch (Exception e)
        {
            // The original exception and its message are dropped; only this fixed text reaches the
            // caller.
            throw new ProcessException("Fail to process SAP switch\n");
        }
    }
}
