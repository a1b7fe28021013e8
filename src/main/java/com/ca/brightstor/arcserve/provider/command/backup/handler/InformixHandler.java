/*
 * Turns a parsed Informix backup request into job-script entries on a Windows or Unix disk node.
 * execute casts the element and value object, then dispatches by node type to one of two process
 * overloads. Each overload creates an Informix disk, sets the instance name, security flag and
 * database credentials, adds one disk item per database name, and maps the backup level and log
 * flags onto that platform's option constants. Any exception while building the disk is logged at
 * debug level and rethrown as ProcessException.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIInformix;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.util.jobscript.constants.DatabaseProperty;
import com.ca.brightstor.arcserve.util.jobscript.constants.UnixInformixBackupOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.WinInformixBackupOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.DiskNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixInformixDisk;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixInformixDiskItem;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinInformixDisk;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinInformixDiskItem;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinNTNode;

import java.util.List;

import org.apache.log4j.Logger;

public class InformixHandler extends CLIHandler {
    public static final String DISKNAME_PREFIX = "dbaifmx@";
    private static Logger log = Logger.getLogger(InformixHandler.class);

    /**
     * Both casts throw ClassCastException if the element is not a DiskNode or vo is not a
     * CLIInformix. A DiskNode that is neither WinNTNode nor UnixNode gets no Informix disk, yet
     * the forward is still returned with action 1.
     */
    public ProcessForward execute(JSObject jsElement, Object vo) {
        ProcessForward forward = new ProcessForward();
        forward.setAction(1);

        DiskNode diskNode = (DiskNode) jsElement;
        CLIInformix informix = (CLIInformix) vo;
        if (diskNode instanceof WinNTNode) {
            WinNTNode ntNode = (WinNTNode) diskNode;
            process(ntNode, informix);
        } else if (diskNode instanceof UnixNode) {
            UnixNode unixNode = (UnixNode) diskNode;
            process(unixNode, informix);
        }

        return forward;
    }

    private void process(UnixNode unixNode, CLIInformix informix) {
        // for unix informix
        unixNode.setNodeAddress(null);
        try {
            // The node address is cleared before the disk is created. All work from here sits
            // inside the try, so a failure from the node, the disk or the value object reaches the
            // caller as ProcessException.
            UnixInformixDisk disk = unixNode.createInformixDisk();
            // The single flag value 0 is handed to the disk, to every item and to every path
            // conversion through Util.get1252String.
            Integer unicodeSupport = new Integer(0);
            disk.setUnicodeSupport(unicodeSupport);
            disk.setDBInstanceName(informix.getInstance());
            disk.setDatabasePropertyON(DatabaseProperty.NEED_SECURITY);
            disk.setDatabaseUser(informix.getDbusername());
            disk.setDatabasePassword(informix.getDbpassword());

            // A null list throws at size() and is rethrown as ProcessException. An empty list
            // leaves the disk with no items but still sets the options below. Each name becomes
            // its own item, so ["stores", "sales"] yields two items.
            List dbnames = informix.getDbnames();
            for (int i = 0; i < dbnames.size(); i++) {
                UnixInformixDiskItem item = disk.createDiskItem();
                item.setUnicodeSupport(unicodeSupport);
                String dbname = (String) dbnames.get(i);
                item.setPath(Util.get1252String(dbname, unicodeSupport));
            }
            String backupLevel = informix.getBackupLevel();
            // Comparing against the literal means a null level falls to the default branch. Any
            // value other than exactly "1" or "2", such as "0" or " 1", is treated as level 0. On
            // Unix, level 0 is expressed by switching both LEVEL_1 and LEVEL_2 off rather than by
            // a level-0 constant.
            if ("1".equals(backupLevel)) {
                //Backup level is 1
                disk.setOptionON(UnixInformixBackupOption.LEVEL_1);
            } else if ("2".equals(backupLevel)) {
                //Backup level is 2
                disk.setOptionON(UnixInformixBackupOption.LEVEL_2);
            } else {
                //Backup level is default 0
                disk.setOptionOFF(UnixInformixBackupOption.LEVEL_1);
                disk.setOptionOFF(UnixInformixBackupOption.LEVEL_2);
            }
            // A null Boolean counts as false, so a log option is switched on only for an explicit
            // TRUE. The two log options are independent of each other and of the level, and both
            // can be on at once.
            if (informix.getCurrentLogOnly() != null && informix.getCurrentLogOnly().booleanValue()) {
                disk.setOptionON(UnixInformixBackupOption.CURRENT_LOG);
            }
            if (informix.getSalvageLog() != null && informix.getSalvageLog().booleanValue()) {
                disk.setOptionON(UnixInformixBackupOption.SALVAGE_LOG);
            }

        } catch (Exception e) {
            // The original exception is kept as the cause of the ProcessException thrown to the
            // caller.
            log.debug(e.getMessage(), e);
            throw new ProcessException("Fail to process sql switch\n", e);
        }
    }

    private void process(WinNTNode ntNode, CLIInformix informix) {
        // for windows informix
        ntNode.setNodeAddress(null);
        try {
            WinInformixDisk disk = ntNode.createInformixDisk();
            Integer unicodeSupport = new Integer(0);
            disk.setUnicodeSupport(unicodeSupport);
            disk.setDBInstanceName(informix.getInstance());
            disk.setDatabasePropertyON(DatabaseProperty.NEED_SECURITY);
            disk.setDatabaseUser(informix.getDbusername());
            disk.setDatabasePassword(informix.getDbpassword());

            List dbnames = informix.getDbnames();
            for (int i = 0; i < dbnames.size(); i++) {
                WinInformixDiskItem item = disk.createDiskItem();
                item.setUnicodeSupport(unicodeSupport);
                item.setUnicodeSupport(unicodeSupport);
                String dbname = (String) dbnames.get(i);
                item.setPath(Util.get1252String(dbname, unicodeSupport));
            }
            String backupLevel = informix.getBackupLevel();
            // The level mapping matches the Unix overload, except that the default case switches
            // the Windows LEVEL_0 option on instead of turning the other levels off.
            if ("1".equals(backupLevel)) {
                //Backup level is 1
                disk.setOptionON(WinInformixBackupOption.LEVEL_1);
            } else if ("2".equals(backupLevel)) {
                //Backup level is 2
                disk.setOptionON(WinInformixBackupOption.LEVEL_2);
            } else {
                //Backup level is default 0
                disk.setOptionON(WinInformixBackupOption.LEVEL_0);
            }
            if (informix.getCurrentLogOnly() != null && informix.getCurrentLogOnly().booleanValue()) {
                disk.setOptionON(WinInformixBackupOption.CURRENT_LOG);
            }
            if (informix.getSalvageLog() != null && informix.getSalvageLog().booleanValue()) {
                disk.setOptionON(WinInformixBackupOption.SALVAGE_LOG);
            }

        } catch (Exception e) {
            log.debug(e.getMessage(), e);
            throw new ProcessException("Fail to process sql switch\n", e);
        }
    }
}
