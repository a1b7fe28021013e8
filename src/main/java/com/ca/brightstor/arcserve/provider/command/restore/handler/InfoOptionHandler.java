package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.NLS;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.command.GetFindFileInfoCommand;
import com.ca.brightstor.arcserve.provider.command.command.GetVersionHistoryExCommand;
import com.ca.brightstor.arcserve.provider.command.command.SelectGroupsCommand;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.provider.command.jjtparser.LiteralFormatChecker;
import com.ca.brightstor.arcserve.provider.command.restore.RestoreMessages;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.InfoOption;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.RestoreOptions;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.services.ObjectName;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Handles the information options of ca_restore, which print what the backup
 * server holds instead of submitting a job: -listgroups, -listtapes,
 * -listsessions (of a tape), -findfile (in the backup database) and -version
 * (the backed up versions of a path). Any other command goes on to the next
 * handler.
 */
public class InfoOptionHandler extends CLIHandler
{
    private static Logger logger = Logger.getLogger(InfoOptionHandler.class);

    @Override
    public ProcessForward execute(JSObject jsElement, Object vo)
    {
        ProcessForward forward = new ProcessForward();
        InfoOption info = ((RestoreOptions)vo).getInfoOption();

        if (!info.isInfoOption())
        {
            forward.setAction(1);
            return forward;
        }
        forward.setAction(0);

        if (isTrue(info.isListgroups()))
        {
            listGroups();
        }
        else if (isTrue(info.isListtapes()))
        {
            printTable(query(HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN, "select all from \"media\""));
        }
        else if (isTrue(info.isListsessions()))
        {
            listSessions(info);
        }
        else if (info.getFindfile() != null)
        {
            findFiles(info);
        }
        else
        {
            listVersions(info);
        }
        return forward;
    }

    private static boolean isTrue(Boolean value)
    {
        return value != null && value.booleanValue();
    }

    private void listGroups()
    {
        DataTable groups = query(HandlerContext.OBJECT_NAME_XMLDEVICEPROVIDERBEAN,
                new SelectGroupsCommand().buildSQL());
        StringBuffer lines = new StringBuffer();
        for (int i = 0; i < groups.getRows().getCount(); i++)
        {
            lines.append(groups.getRows().getItem(i).getItem("Name")).append(Util.NEWLINE);
        }
        getHandlerContext().writeToClientConsole(lines.toString());
    }

    private void listSessions(InfoOption info)
    {
        RestoreMessages msg = getHandlerContext().getRestoreMessages();
        if (ProviderUtil.isEmptyString(info.getTapename()))
        {
            throw new ProcessException(msg.INVALID_TAPE);
        }
        String sql = "select all from \"session\" where tapename=\"" + info.getTapename() + "\"";
        Integer tapeId = null;
        if (info.getTapeid() != null)
        {
            // in hexadecimal, as -listtapes shows it and -tape takes it
            try
            {
                tapeId = Integer.valueOf(info.getTapeid(), 16);
                sql = sql + " and tapeid=" + tapeId;
            }
            catch (NumberFormatException e)
            {
                throw new ProcessException(msg.INVALID_TAPE_ID);
            }
        }
        DataTable sessions = query(HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN, sql);
        // no session: say so unless the tape is known and merely holds none
        DataTable media = query(HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN, "select all from \"media\"");
        boolean known = sessions.getRows().getCount() > 0;
        for (int i = 0; !known && i < media.getRows().getCount(); i++)
        {
            DataRow row = media.getRows().getItem(i);
            known = info.getTapename().equals(row.getItem("Name"))
                    && (tapeId == null || tapeId.intValue() == Integer.parseInt((String)row.getItem("Id"), 16));
        }
        if (!known)
        {
            throw new ProcessException(NLS.format(msg.MEDIA_CANNOT_BE_FOUND,
                    info.getTapeid() == null ? info.getTapename() : info.getTapename() + " " + info.getTapeid()));
        }
        printTable(sessions);
    }

    /**
     * Finds the file (or each file of the list) under the path of the host (or
     * of any host) among the sessions of the period asked: within a count of
     * days, months or years, since today, or since a date; by default at any
     * time. The result goes to the output file when one is given.
     */
    private void findFiles(InfoOption info)
    {
        RestoreMessages msg = getHandlerContext().getRestoreMessages();
        long now = System.currentTimeMillis() / 1000;
        long begin = 0;
        Calendar calendar = Calendar.getInstance();
        if (info.getWithin() != null)
        {
            if (!LiteralFormatChecker.isIntBetween(info.getWithin(), new Integer(1), null))
            {
                throw new ProcessException(msg.INVALID_FINDFILE_WITHIN);
            }
            int count = Integer.parseInt(info.getWithin());
            if (InfoOption.YEARS.equalsIgnoreCase(info.getUnit()))
            {
                calendar.add(Calendar.YEAR, -count);
            }
            else if (InfoOption.MONTHS.equalsIgnoreCase(info.getUnit()))
            {
                calendar.add(Calendar.MONTH, -count);
            }
            else
            {
                calendar.add(Calendar.DAY_OF_MONTH, -count);
            }
            begin = calendar.getTimeInMillis() / 1000;
        }
        else if (info.isToday())
        {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            begin = calendar.getTimeInMillis() / 1000;
        }
        else if (info.getDatetime() != null)
        {
            try
            {
                begin = Util.getDateOrTime(info.getDatetime(), getHandlerContext()).getTime() / 1000;
            }
            catch (ParseException e)
            {
                logger.debug("", e);
                throw new ProcessException(msg.INVALID_FINDFILE_DATE);
            }
        }

        String host = info.isAny() || info.getAgentName() == null ? "any" : info.getAgentName();
        boolean ignoreCase = isTrue(info.isIgnorecase());
        boolean includeSubDir = info.isInclsubdir() == null || info.isInclsubdir().booleanValue();

        List names = new ArrayList();
        if (info.isFindMuliFilesFlag())
        {
            names.addAll(info.getFileList());
        }
        else
        {
            names.add(info.getFindfile());
        }

        StringBuffer lines = new StringBuffer();
        for (Iterator it = names.iterator(); it.hasNext();)
        {
            GetFindFileInfoCommand command = new GetFindFileInfoCommand(host, info.getFindfile_Path(),
                    (String)it.next(), ignoreCase, includeSubDir, now, begin);
            appendTable(lines, query(HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN, command.buildSQL()));
        }

        if (ProviderUtil.isEmptyString(info.getOutputFilePath()))
        {
            getHandlerContext().writeToClientConsole(lines.toString());
        }
        else
        {
            List file = new ArrayList();
            file.add(Util.removeQuotation(info.getOutputFilePath()));
            file.add(lines.toString());
            getHandlerContext().writeToFile(file);
        }
    }

    /**
     * Lists the backed up versions of the path of the host (this client's by
     * default), at most the number of versions asked.
     */
    private void listVersions(InfoOption info)
    {
        RestoreMessages msg = getHandlerContext().getRestoreMessages();
        if (ProviderUtil.isEmptyString(info.getVersion_path()))
        {
            throw new ProcessException(NLS.format(msg.INVALID_PATH, info.getVersion_path()));
        }
        String host = info.getHostname() == null ? getHandlerContext().getClientHostName() : info.getHostname();
        int versions = -1;
        if (info.getNumberofversions() != null)
        {
            if (!LiteralFormatChecker.isIntBetween(info.getNumberofversions(), new Integer(1), null))
            {
                throw new ProcessException(msg.INVALID_FINDFILE_NUMBER);
            }
            versions = Integer.parseInt(info.getNumberofversions());
        }
        boolean ignoreCase = isTrue(info.isIgnorecase());

        String sql = null;
        if ("unix".equals(getHandlerContext().getARCserveOS()))
        {
            sql = "execute \"GetVersionHistory\" HostName=" + ProviderUtil.appendQuotation(host)
                    + ", Path=" + ProviderUtil.appendQuotation(info.getVersion_path())
                    + ", isIgnoreCase=" + ignoreCase + ", NumberOfVersions=" + versions;
        }
        else
        {
            GetVersionHistoryExCommand command = new GetVersionHistoryExCommand();
            command.setHostName(host);
            command.setPath(info.getVersion_path());
            command.setIgnorecase(ignoreCase);
            sql = command.buildSQL();
        }
        DataTable table = query(HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN, sql);
        if (table != null && versions > 0)
        {
            while (table.getRows().getCount() > versions)
            {
                table.getRows().Remove(table.getRows().getItem(table.getRows().getCount() - 1));
            }
        }
        printTable(table);
    }

    private DataTable query(ObjectName providerName, String sql)
    {
        logger.debug(sql);
        IXMLManagementProvider provider = getHandlerContext().findProvider(providerName);
        SQLResult result = null;
        try
        {
            result = provider.queryDT(sql);
        }
        catch (Exception e)
        {
            throw new ProcessException(e);
        }
        if (result.getError() != null)
        {
            throw new ProcessException(result.getError());
        }
        return (DataTable)result.getValue();
    }

    private void printTable(DataTable table)
    {
        StringBuffer lines = new StringBuffer();
        appendTable(lines, table);
        getHandlerContext().writeToClientConsole(lines.toString());
    }

    /**
     * Appends the column names, then each row, the values separated by tabs.
     */
    private static void appendTable(StringBuffer lines, DataTable table)
    {
        if (table == null)
        {
            return;
        }
        int columns = table.getColumns().getCount();
        for (int j = 0; j < columns; j++)
        {
            lines.append(table.getColumns().getItem(j).getColumnName());
            lines.append(j < columns - 1 ? Util.TAB : Util.NEWLINE);
        }
        for (int i = 0; i < table.getRows().getCount(); i++)
        {
            DataRow row = table.getRows().getItem(i);
            for (int j = 0; j < columns; j++)
            {
                Object value = row.getItem(j);
                lines.append(value == null ? "" : value.toString());
                lines.append(j < columns - 1 ? Util.TAB : Util.NEWLINE);
            }
        }
    }
}
