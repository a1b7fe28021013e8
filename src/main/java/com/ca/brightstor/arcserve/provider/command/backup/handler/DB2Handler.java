/*
 * Turns a parsed DB2 backup request into job-script disk entries on a Unix node. execute casts its
 * arguments, and only when the node is a UnixNode does processUnixNode create a DB2 disk. It then
 * copies the instance, credentials, database and tablespaces, prune and multiplexing settings, and
 * the offline flag onto that disk.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIDB2;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.util.jobscript.constants.DatabaseProperty;
import com.ca.brightstor.arcserve.util.jobscript.constants.UnixDB2BackupOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.DiskNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixDB2Disk;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixDB2DiskItem;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixNode;

import java.util.List;

public class DB2Handler extends CLIHandler {
    public ProcessForward execute(JSObject jsElement, Object vo) {
        ProcessForward forward = new ProcessForward();
        DiskNode diskNode = (DiskNode) jsElement;
        CLIDB2 db2 = (CLIDB2) vo;
        // Any other DiskNode gets no DB2 disk, but the empty forward is still returned.
        if (diskNode instanceof UnixNode) {
            UnixNode unixNode = (UnixNode) diskNode;
            processUnixNode(unixNode, db2);
        }
        return forward;
    }

    private void processUnixNode(UnixNode unixNode, CLIDB2 db2) {
        UnixDB2Disk disk = unixNode.createDB2Disk();
        if (db2.getInstance() != null) {
            disk.setDBInstanceName(db2.getInstance());
        }
        disk.setDatabasePropertyON(DatabaseProperty.NEED_SECURITY);
        disk.setDatabaseUser(db2.getDbusername());
        disk.setDatabasePassword(db2.getDbpassword());
        // Unicode support is fixed at 0 here rather than queried, and the same value is used for
        // the disk, the item and every path conversion.
        Integer unicodeSupport = new Integer(0);
        disk.setUnicodeSupport(unicodeSupport);
        // Tablespaces are only recorded as files under a database item, so with no database name
        // any tablespaces are dropped.
        if (db2.getDbname() != null) {
            UnixDB2DiskItem item = disk.createDiskItem();
            item.setUnicodeSupport(unicodeSupport);
            item.setPath(Util.get1252String(db2.getDbname(), unicodeSupport));
            List tablespaces = db2.getTablespaces();
            for (int i = 0; i < tablespaces.size(); i++) {
                String tablespace = (String) tablespaces.get(i);
                item.addFile(Util.get1252String(tablespace, unicodeSupport));
            }

        }

        // The prune option and the day count are set together; without prune days neither is set.
        if (db2.getPrunedays() != null) {
            disk.setOptionON(UnixDB2BackupOption.PRUNE_HISTORY_FILE);
            disk.setPruneDays(db2.getPrunedays());
        }

        if (db2.getMultiplexing() != null) {
            disk.setMultiplexing(db2.getMultiplexing());
        }

        // The flag is a Boolean that may be null, and null is treated the same as false.
        if (db2.getOffline() != null && db2.getOffline().booleanValue()) {
            disk.setOptionON(UnixDB2BackupOption.OFFLINE_SPACES);
        }
    }
}
