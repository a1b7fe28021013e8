/*
 * Translates a parsed Ingres backup request into job-script disk entries for a Windows or Unix
 * node. execute dispatches by node type to one of two process overloads. Both create an Ingres
 * disk and fill it only when an installation id is present, then set the security flag and
 * database credentials in every case. The Windows overload adds a separate item for each data,
 * configuration and journal file, attaches purge and verbose options to individual items, and
 * reports options that had nothing to apply to. The Unix overload instead lists every name as a
 * file under one item rooted at the installation id and sets a single disk-level option.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIIngres;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.util.jobscript.constants.DatabaseProperty;
import com.ca.brightstor.arcserve.util.jobscript.constants.UnixIngresBackupOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.WinIngresBackupOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.DiskNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixIngresDisk;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixIngresDiskItem;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinIngresDisk;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinIngresDiskItem;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinNTNode;

import java.util.ArrayList;

public class IngresHandler extends CLIHandler {

    /**
     * A ClassCastException follows if the element is not a DiskNode or vo is not a CLIIngres. Any
     * other DiskNode type is left untouched, and the new forward is returned as is.
     */
    public ProcessForward execute(JSObject jsElement, Object vo) {
        // Windows and Unix nodes are processed differently
        ProcessForward forward = new ProcessForward();

        DiskNode jobNode = (DiskNode) jsElement;
        CLIIngres ingres = (CLIIngres) vo;
        if (jobNode instanceof WinNTNode) {
            WinNTNode winNode = (WinNTNode) jobNode;
            process(winNode, ingres);
        } else if (jobNode instanceof UnixNode) {
            UnixNode unixNode = (UnixNode) jobNode;
            process(unixNode, ingres);
        }

        return forward;
    }

    private void process(WinNTNode winNode, CLIIngres ingres) {
        // for windows
        WinIngresDisk disk = winNode.createIngresDisk();
        Integer unicodeSupport = new Integer(0);
        disk.setUnicodeSupport(unicodeSupport);

        // Without an installation id, the disk is created with no instance name and no items but
        // still receives the security flag and credentials below.
        if (ingres.getInstallationId() != null) {
            disk.setDBInstanceName(ingres.getInstallationId());
            // Each plain database name produces two items. The first is <name>.DATA, which carries
            // the purge-checkpoint and verbose options when requested; the second is
            // <name>.~CONFIG, with no options. For example, "db1" gives db1.DATA and db1.~CONFIG.
            if (ingres.getDatabase() != null && ingres.getDatabase().size() > 0) {
                // Add database file to ingres
                ArrayList dbnames = ingres.getDatabase();
                for (int i = 0; i < dbnames.size(); i++) {
                    String dbname = (String) dbnames.get(i);
                    // Add .DATA file to ingres
                    WinIngresDiskItem item = disk.createDiskItem();
                    item.setUnicodeSupport(unicodeSupport);
                    item.setPath(Util.get1252String(dbname + ".DATA", unicodeSupport));
                    if (ingres.isPurge_checkpoint()) {
                        item.setOptionON(WinIngresBackupOption.PURGE_CHECK_POINT);
                    }
                    if (ingres.isVerbose_mode()) {
                        item.setOptionON(WinIngresBackupOption.VERBOSE_MODE);
                    }
                    // Add .~CONFIG file to ingres
                    item = disk.createDiskItem();
                    item.setUnicodeSupport(unicodeSupport);
                    item.setPath(Util.get1252String(dbname + ".~CONFIG", unicodeSupport));
                }
            }
            // Names here get the same two items as plain databases, plus a third item, "~JOURNAL
            // OF DATABASE <name>", which alone carries the purge-log option. A name that also
            // appears in the plain database list gets its items added twice.
            if (ingres.getDatabaseandjournals() != null && ingres.getDatabaseandjournals().size() > 0) {
                //Add database and journals file to ingress
                ArrayList dbnames = ingres.getDatabaseandjournals();
                for (int i = 0; i < dbnames.size(); i++) {
                    String dbname = (String) dbnames.get(i);
                    WinIngresDiskItem item = disk.createDiskItem();
                    item.setUnicodeSupport(unicodeSupport);
                    // Add .DATA file to ingres
                    item.setPath(Util.get1252String(dbname + ".DATA", unicodeSupport));
                    if (ingres.isPurge_checkpoint()) {
                        item.setOptionON(WinIngresBackupOption.PURGE_CHECK_POINT);
                    }
                    if (ingres.isVerbose_mode()) {
                        item.setOptionON(WinIngresBackupOption.VERBOSE_MODE);
                    }
                    // Add .~CONFIG file to ingres
                    item = disk.createDiskItem();
                    item.setUnicodeSupport(unicodeSupport);
                    item.setPath(Util.get1252String(dbname + ".~CONFIG", unicodeSupport));
                    item = disk.createDiskItem();
                    item.setUnicodeSupport(unicodeSupport);
                    // Add ~JOURNAL OF DATABASE <DATABASE.id> file to ingres
                    item.setPath(Util.get1252String("~JOURNAL OF DATABASE " + dbname, unicodeSupport));
                    if (ingres.isPurge_log()) {
                        item.setOptionON(WinIngresBackupOption.PURGE_LOG);
                    }
                }
            }
            // Journal-only names produce just the journal item, which again carries purge-log when
            // requested.
            if (ingres.getJournals() != null && ingres.getJournals().size() > 0) {
                //Add journals to ingres
                ArrayList dbnames = ingres.getJournals();
                for (int i = 0; i < dbnames.size(); i++) {
                    String dbname = (String) dbnames.get(i);
                    // Add ~JOURNAL OF DATABASE <DATABASE.id> file to ingres
                    WinIngresDiskItem item = disk.createDiskItem();
                    item.setUnicodeSupport(unicodeSupport);
                    item.setPath(Util.get1252String("~JOURNAL OF DATABASE " + dbname, unicodeSupport));
                    if (ingres.isPurge_log()) {
                        item.setOptionON(WinIngresBackupOption.PURGE_LOG);
                    }
                }
            }
            // dbCount counts every entry that produced a .DATA item, and dbJournals counts every
            // entry that produced a journal item, so each option can be checked against the items
            // it could attach to. For example, database [a], databaseandjournals [b, c] and
            // journals null give dbCount 3 and dbJournals 2, so no warnings are printed.
            int dbCount = 0;
            int dbJournals = 0;
            if (ingres.getDatabase() != null) {
                dbCount += ingres.getDatabase().size();
            }
            if (ingres.getDatabaseandjournals() != null) {
                dbCount += ingres.getDatabaseandjournals().size();
                dbJournals += ingres.getDatabaseandjournals().size();
            }
            if (ingres.getJournals() != null) {
                dbJournals += ingres.getJournals().size();
            }
            // When an option was requested but no item could carry it, a message is written to the
            // client console instead of failing. For example, purge-log with only plain databases
            // listed prints the purge-log-ignored message. These checks run only when an
            // installation id is set.
            if (ingres.isPurge_log() && dbJournals == 0) {
                getHandlerContext().writeToClientConsole(getHandlerContext().getBackupMessages().INGRESHANDLER_PURGELOG_INGORED);
            }
            if (ingres.isVerbose_mode() && dbCount == 0) {
                getHandlerContext().writeToClientConsole(getHandlerContext().getBackupMessages().INGRESHANDLER_VERBOSEMODE_INGRORED);
            }
            if (ingres.isPurge_checkpoint() && dbCount == 0) {
                getHandlerContext().writeToClientConsole(getHandlerContext().getBackupMessages().INGRESHANDLER_PURGECHECKPOINT_INGORED);
            }
        }
        // set database property
        disk.setDatabasePropertyON(DatabaseProperty.NEED_SECURITY);
        disk.setDatabaseUser(ingres.getDbusername());
        disk.setDatabasePassword(ingres.getDbpassword());
    }

    private void process(UnixNode unixNode, CLIIngres ingres) {
        // for unix
        UnixIngresDisk disk = unixNode.createIngresDisk();
        Integer unicodeSupport = new Integer(0);
        disk.setUnicodeSupport(unicodeSupport);

        // Unix uses one disk item for the whole installation, with path "/" followed by the id, so
        // id "inst" gives "/inst". Database and journal names are added to that item as files
        // rather than as separate items.
        if (ingres.getInstallationId() != null) {
            // Create Disk Item
            UnixIngresDiskItem diskItem = disk.createDiskItem();
            diskItem.setUnicodeSupport(unicodeSupport);
            String path = "/" + ingres.getInstallationId();
            diskItem.setPath(Util.get1252String(path, unicodeSupport));
            // Purge-journals is a disk-level option here and is set whether or not any journal
            // files are listed. The Windows purge-checkpoint, purge-log and verbose flags are not
            // read on this path.
            if (ingres.isPurge_journals()) {
                disk.setOptionON(UnixIngresBackupOption.DELETEJOURNAL);
            }
            if (ingres.getDatabase() != null && ingres.getDatabase().size() > 0) {
                // Add database file to ingres
                ArrayList dbnames = ingres.getDatabase();
                for (int i = 0; i < dbnames.size(); i++) {
                    String dbname = (String) dbnames.get(i);
                    diskItem.addFile(Util.get1252String(dbname, unicodeSupport));
                }
            }
            if (ingres.getDatabaseandjournals() != null && ingres.getDatabaseandjournals().size() > 0) {
                //Add database and journals file to ingress
                ArrayList dbnames = ingres.getDatabaseandjournals();
                for (int i = 0; i < dbnames.size(); i++) {
                    String dbname = (String) dbnames.get(i);
                    // Unix journal entries are named "JOURNAL OF DATABASE <name>" without the
                    // leading tilde used on Windows, so "db1" adds the files db1 and "JOURNAL OF
                    // DATABASE db1".
                    diskItem.addFile(Util.get1252String(dbname, unicodeSupport));
                    // Add JOURNAL OF DATABASE <DATABASE.id> file to ingres
                    diskItem.addFile(Util.get1252String("JOURNAL OF DATABASE " + dbname, unicodeSupport));
                }
            }
            if (ingres.getJournals() != null && ingres.getJournals().size() > 0) {
                //Add journals to ingres
                ArrayList dbnames = ingres.getJournals();
                for (int i = 0; i < dbnames.size(); i++) {
                    String dbname = (String) dbnames.get(i);
                    // Add JOURNAL OF DATABASE <DATABASE.id> file to ingres
                    diskItem.addFile(Util.get1252String("JOURNAL OF DATABASE " + dbname, unicodeSupport));
                }
            }
        }
        // set database property
        disk.setDatabasePropertyON(DatabaseProperty.NEED_SECURITY);
        disk.setDatabaseUser(ingres.getDbusername());
        disk.setDatabasePassword(ingres.getDbpassword());
    }
}
