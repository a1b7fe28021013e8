/*
 * Handles informational requests: listing device groups with their media, or sending a
 * notification to a job queue. execute chooses the path from the options: any info option value
 * takes the list path, which prints only for "list". Otherwise a true notify flag takes the queue
 * path. Both paths look up a provider in the handler context, send it a query string, report
 * through the client console, and wrap failures in ProcessException.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.IEnumerator;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.provider.device.data.Device;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * <code>InfoOptionHandler</code>
 * Handles the "list" info option, which shows the available
 * groups and media, and agent notification through the
 * queue provider on the NOTIFY option.
 */
public class InfoOptionHandler extends CLIHandler {
    private static Logger logger;

    static
    {
        logger = Logger.getLogger(InfoOptionHandler.class);
    }

    /**
     * Overrides <code>CLIHandler.execute(JSObject, Object)</code>
     * @param jsElement
     * @param vo
     */
    @Override
    public ProcessForward execute(JSObject jsElement, Object vo) {
        ProcessForward forward = new ProcessForward();
        // Action 0 is kept for both the info-option path and the notify path; an info option other
        // than "list" also returns 0 without printing anything.
        forward.setAction(0);

        String infoOptionType = ((BackupOptions) vo).getInfoOption();
        BackupOptions options = (BackupOptions) vo;
        if (infoOptionType != null) {
            if(infoOptionType.equalsIgnoreCase("list"))
            {
                showList();
            }
        }else if (options.isNotify() != null && options.isNotify()){
            agentNotify(options);
        }else{
            // Action 1 is returned only when no info option is given and notify is not true.
            forward.setAction(1);
        }

        return(forward);
    }

    /**
     * Sends the notification to the queue by executing
     * the "NotifyQueue" command.
     *
     * @param opts
     */
    private void agentNotify(BackupOptions opts)
    {
        IXMLManagementProvider provider =
            getHandlerContext().findProvider(
                    HandlerContext.OBJECT_NAME_XMLQUEUEPROVIDERBEAN);

        // issue command to provider
        StringBuffer buf = new StringBuffer();
        // The command is built as one text string. Host and opaque data are wrapped in double
        // quotes, while the job IDs and retry count are appended unquoted.
        buf.append("execute \"NotifyQueue\" Host=\"").append(opts.getArcHost()).append("\", ");
        buf.append("MasterJobID=").append(opts.getMasterjobid()).append(", ");
        buf.append("DummyJobID=").append(opts.getDummyjobid()).append(", ");
        buf.append("OpaqueData=\"").append(opts.getOpaqquedatastring()).append("\", ");
        buf.append("RetryCount=").append(opts.getNotify_retrycount());

        try
        {
            SQLResult result = provider.queryDT(buf.toString());

            // get the result and send to console.
            Integer ret = (Integer) result.getValue();
            // A null result or any nonzero value counts as failure. The failure is only reported
            // to the console, not thrown.
            if (ret == null || ret.intValue() != 0)
            {
                logger.debug("Failed to send notfication to queue.");
                getHandlerContext().writeToClientConsole("Failed to send notfication to queue.");
            }
        } catch (Throwable e) {
            logger.debug(e);
            throw new ProcessException(e);
        }
    }

    private void showList()
    {

        IXMLManagementProvider provider = null;
        provider = getHandlerContext().findProvider(HandlerContext.OBJECT_NAME_XMLDEVICEPROVIDERBEAN);
        String grpSql = "select all from \"groups\" ";
        DataTable tableGrp = null;
        try
        {
            SQLResult resultGrp = provider.queryDT(grpSql);

            // An error carried inside the result is thrown, so the catch below wraps it like any
            // other failure.
            if (resultGrp.getError() != null)
            {
                throw resultGrp.getError();
            }
            tableGrp = (DataTable) resultGrp.getValue();

        }
        catch (Throwable e )
        {
            logger.debug(e);
            throw new ProcessException(e);
        }

        StringBuffer lines = new StringBuffer();

        // Each group adds a "Group name:" label and its name, then a "Media:" label and vendor ID
        // for each device, then a newline. The whole text goes to the console once, after all
        // groups.
        Util.appendLine(lines, "Available group & medias",-1);
        IEnumerator grps = tableGrp.getRows().getEnumerator();
        while( grps.MoveNext())
        {
            DataRow row = (DataRow) grps.getCurrent();
            String grpName = (String) row.getItem("Name");
            Util.appendLine(lines,"\tGroup name:",2);
            Util.appendLine(lines,grpName,-1);
            // The Devices column is cast to a List whose elements are cast to Device; a different
            // type fails with a ClassCastException outside the try.
            Iterator  devs = ((List)row.getItem("Devices")).iterator();
            while( devs.hasNext())
            {
                Device dev = (Device)devs.next();
                String devName = dev.getVendorID();
                Util.appendLine(lines,"\tMedia:",3);
                Util.appendLine(lines,devName,-1);
            }
            Util.appendLine(lines,"\n",0);
        }

        getHandlerContext().writeToClientConsole(lines.toString());
    }
}
