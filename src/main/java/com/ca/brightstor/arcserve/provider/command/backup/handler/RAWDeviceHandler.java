/*
 * Adds raw-device backup entries to a disk node from the parsed command-line node data. execute
 * turns two node options on for any node, and on a Unix node turns the CHEYENNE Unix option off
 * and creates one raw disk per listed device through handleRawDevice. Other node types get only a
 * logged warning. Each raw disk takes its name and, when present, its volume options.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLINode;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIRawDevice;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.VolumeOption;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.util.jobscript.constants.DiskOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.UnixNodeOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.DiskNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RawDisk;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixNode;

import java.util.List;

import org.apache.log4j.Logger;

public class RAWDeviceHandler extends CLIHandler {
    private static Logger log = Logger.getLogger(RAWDeviceHandler.class);

    public RAWDeviceHandler() {
    }

    /**
     * Unlike the database handlers, this returns a forward with its action set to 1 instead of
     * null, whatever node type it receives.
     */
    public ProcessForward execute(JSObject jsobject, Object value) {
        ProcessForward pf = new ProcessForward();
        pf.setAction(1);
        DiskNode diskNode = (DiskNode) jsobject;
        CLINode cliNode = (CLINode) value;
        // These two options are set before the node type is checked, so a non-Unix node keeps them
        // even though no raw disk is added.
        diskNode.setOptionON(NodeOption.RESET_ACCESS_TIME);
        diskNode.setOptionON(NodeOption.NOT_ACROSS_FS);
        if (diskNode instanceof UnixNode) {
            UnixNode unixNode = (UnixNode) diskNode;
            unixNode.setUnixOptionOFF(UnixNodeOption.CHEYENNE);
            List rawList = cliNode.getRawDeviceList();
            // Devices are added in list order; an empty list adds no disks but still switches the
            // options on.
            for (int i = 0; i < rawList.size(); i++) {
                CLIRawDevice raw = (CLIRawDevice) rawList.get(i);
                handleRawDevice(unixNode, raw);
            }
        } else {
            log.warn("-raw option is only supported by unix agent");
        }
        return pf;
    }

    /**
     * Creates the raw disk on the node and names it; with no volume option attached, the name is
     * its only setting.
     */
    private void handleRawDevice(UnixNode node, CLIRawDevice raw) {
        String rawName = raw.getRaw();
        RawDisk disk = node.createRawDisk();
        disk.setDiskName(rawName);
        if (raw.getVolumeOption() != null) {
            VolumeOption vo = raw.getVolumeOption();
            // Each true flag turns its option on; false leaves the option as the new disk has it
            // and never turns it off.
            if (vo.isVolscan())
                disk.setOptionON(DiskOption.VERIFY);
            if (vo.isVolcompare())
                disk.setOptionON(DiskOption.COMPARE);
            if (vo.isVolcompression())
                disk.setOptionON(DiskOption.COMPRESSION);
            if (vo.isVolgroomdisable())
                ;
            if (vo.isVolencryption())
                disk.setOptionON(DiskOption.ENCRYPTION);
            // Priority arrives as text and is parsed with new Integer(String), so non-numeric text
            // throws NumberFormatException.
            if (vo.getPriority() != null)
                disk.setPriority(new Integer(vo.getPriority()));
            if (vo.getVolsessionpw() != null)
                disk.setSessionPassword(vo.getVolsessionpw());
        }
    }

}
