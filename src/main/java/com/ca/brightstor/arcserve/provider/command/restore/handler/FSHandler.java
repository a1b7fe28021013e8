/*
 * Rewrites the source paths of a restore job's first source node into UNC form using that node's
 * name, then creates a system-state restore node and sets its database options from the
 * destination's file-system settings. Tape paths keep only the drive part, while tape item paths
 * keep their full local path behind the node prefix. Returns a forward whose action is always 1.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.CLIFileSystem;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Destination;
import com.ca.brightstor.arcserve.util.jobscript.constants.SystemStateRestoreOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.FSTape;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTapeNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.SystemStateRestoreNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.TapeItem;

public class FSHandler extends CLIHandler {
	/**
	 * jsElement must be a RestoreJob and vo a Destination, since both are cast without checks;
	 * only source node 0 is read, so any further source nodes keep their paths unchanged.
	 */
	public ProcessForward execute(JSObject jsElement, Object vo) {
		ProcessForward forward = new ProcessForward();
		forward.setAction(1);

		RestoreJob job = (RestoreJob) jsElement;
		Destination dest = (Destination) vo;
		CLIFileSystem fileSystem = dest.getFileSystem();

		// processing restore source, node, path
		RestoreTapeNode tapeNode = (RestoreTapeNode) job.getSourceNode(0);
		for (int i = 0; i < tapeNode.listTapes().size(); i++) {
			FSTape tape = (FSTape) tapeNode.getTape(i);
			String tapePath = tape.getPath();
			// A drive letter followed by a colon marks a local path; the path must be at least two
			// characters or charAt(1) throws. With node "SRV", "C:\data" becomes "\\SRV\C:",
			// because substring(0, 2) keeps only the drive.
			if (tapePath.charAt(1) == ':') {
				// local start
				if (tapeNode.getNodeName() != null) {
					tapePath = "\\\\" + tapeNode.getNodeName() + "\\"
							+ tapePath.substring(0, 2);
					tape.setPath(tapePath);
				}
			} else if (tapePath.startsWith("\\\\")) {
				// remote start
				// parse path to cut off drive id
				int index = tapePath.indexOf(':');
				if (index > 0) {
					tape.setPath(tapePath.substring(0, index + 1));
				}
			}

			for (int j = 0; j < tape.listTapeItems().size(); j++) {
				TapeItem tapeItem = tape.getTapeItem(j);
				String tapeItemPath = tapeItem.getFileOrDir();
				// Items keep their whole path: "C:\dir\f.txt" under node "SRV" becomes
				// "\\SRV\C:\dir\f.txt", while items already in UNC form are not touched.
				if (tapeItemPath.charAt(1) == ':') {
					// local start
					if (tapeNode.getNodeName() != null) {
						tapeItemPath = "\\\\" + tapeNode.getNodeName() + "\\"
								+ tapeItemPath;
						tapeItem.setFileOrDir(tapeItemPath);
					}
				}
			}
		}

		// The system-state node is created even when the destination has no file-system settings,
		// in which case none of its database options are set here.
		SystemStateRestoreNode node = job.createSystemStateRestoreNode();

		// SystemStateRestoreOption
		if (fileSystem != null) {
			if (fileSystem.isAuthoritative()) {
				node
						.setDatabaseOptionON(SystemStateRestoreOption.AUTHORITATIVE);
			} else {
				node.setDatabaseOptionOFF(SystemStateRestoreOption.AUTHORITATIVE);
			}
			if (fileSystem.isAsprimary()) {
				node.setDatabaseOptionON(SystemStateRestoreOption.AS_PRIMARY);
			} else {
				node
						.setDatabaseOptionOFF(SystemStateRestoreOption.AS_PRIMARY);
			}
			if (fileSystem.isMaystopcluster()) {
				node
						.setDatabaseOptionON(SystemStateRestoreOption.MAY_STOP_CLUSTER);
			} else {
				node
						.setDatabaseOptionOFF(SystemStateRestoreOption.MAY_STOP_CLUSTER);
			}
			if (fileSystem.isNotstopwww()) {
				node
						.setDatabaseOptionON(SystemStateRestoreOption.NOT_STOP_WWW);
			} else {
				node
						.setDatabaseOptionOFF(SystemStateRestoreOption.NOT_STOP_WWW);
			}
			// Only the presence of a quorum driver value turns this option on; the value itself is
			// not passed to the node.
			if (fileSystem.getQuorumdriver() != null) {
				node
						.setDatabaseOptionON(SystemStateRestoreOption.QUORUM_DRIVER);
			} else {
				node
						.setDatabaseOptionOFF(SystemStateRestoreOption.QUORUM_DRIVER);
			}
		}
		return forward;
	}
}
