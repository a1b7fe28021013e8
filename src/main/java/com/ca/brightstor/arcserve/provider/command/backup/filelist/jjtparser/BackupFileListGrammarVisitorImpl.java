/*
 * Walks a parsed backup file-list syntax tree and copies each node's symbol values into the value
 * objects passed as the visitor's data argument. The start node forwards its data to its children,
 * and a filesystem node hands its CLIFileSystem down to its own children. A volume-options node
 * swaps in a fresh VolumeOption, so the flag nodes beneath it write into that object instead. Each
 * visit casts data to the type its node expects, so callers must pass the matching object for each
 * subtree.
 */
package com.ca.brightstor.arcserve.provider.command.backup.filelist.jjtparser;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIFile;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIFileSystem;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLINode;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIRawDevice;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.VolumeOption;
import com.ca.brightstor.arcserve.provider.command.jjtparser.ISymbol;

import java.util.List;

public class BackupFileListGrammarVisitorImpl implements
		BackupFileListGrammarVisitor {
	/**
	 * Generic nodes contribute nothing, and their children are not visited.
	 */
	public Object visit(SimpleNode node, Object data) {
		return null;
	}

	/**
	 * Passes the same CLIFileSystem to every child, so the volume, path, input-file and file-list
	 * children all fill one object.
	 */
	public Object visit(ASTfilesystem node, Object data) {
		CLIFileSystem fileSystem = (CLIFileSystem) data;
		return node.childrenAccept(this, fileSystem);
	}

	public Object visit(ASTfilesystemvol node, Object data) {
		CLIFileSystem filesystem = (CLIFileSystem) data;
		filesystem.setVolume((String) node.getSymbol().getValue());
		
		return null;
	}

	public Object visit(ASTfilesystempath node, Object data) {
		CLIFileSystem filesystem = (CLIFileSystem) data;
		// Paths are appended rather than replaced, so repeated path nodes accumulate in the order
		// they are visited.
		filesystem.getPathList().add((String) node.getSymbol().getValue());
		
		return null;
	}

	public Object visit(ASTfilesystemfullpath node, Object data) {
		CLIFileSystem filesystem = (CLIFileSystem) data;
		filesystem.setFullPath((String) node.getSymbol().getValue());
		
		return null;
	}

	public Object visit(ASTfsfile node, Object data) {
		// Unlike its siblings, this visit expects a CLINode as data, so it only works where the
		// caller passes a node object rather than a file system.
		CLINode sourceNode = (CLINode) data;
		sourceNode.getFileSystemFileList().add((String) node.getSymbol().getValue());
		
		return null;
	}

	public Object visit(ASTfilelist node, Object data) {
		CLIFileSystem fileSystem = (CLIFileSystem) data;
		List symbols = node.getSymbolList();
		// Each symbol becomes its own CLIFile, named by the symbol's value; an empty symbol list
		// adds nothing.
		for (int i = 0; i < symbols.size(); i++) {
			CLIFile file = new CLIFile();
			ISymbol symbol = (ISymbol) symbols.get(i);
			file.setName((String) symbol.getValue());
			fileSystem.getFileList().add(file);
		}
		
		return data;
	}

	public Object visit(ASTinputfile node, Object data) {
		CLIFileSystem fileSystem = (CLIFileSystem) data;
		fileSystem.getInputFileList().add((String) node.getSymbol().getValue());
		
		return data;
	}

	public Object visit(ASTvolumeoptions node, Object data) {
	    VolumeOption volume = new VolumeOption();
	    // The new option is attached before the children run, so it stays linked even when no flag
	    // nodes follow; for any other data type it is filled but attached nowhere.
	    if(data instanceof CLIFileSystem) {
            ((CLIFileSystem) data).setVolumeOption(volume);
	    } else if(data instanceof CLIRawDevice) {
            ((CLIRawDevice) data).setVolumeOption(volume);
	    }
		// Children receive the VolumeOption, not the original data, which is why the flag visitors
		// below cast their data to VolumeOption.
		return node.childrenAccept(this, volume);
	}

	public Object visit(ASTvolscan node, Object data) {
        VolumeOption vo = (VolumeOption)data;
        vo.setVolscan(true);
		
		return null;
	}

	public Object visit(ASTvolcompare node, Object data) {
        VolumeOption vo = (VolumeOption)data;
        vo.setVolcompare(true);
		
		return null;
	}

	public Object visit(ASTvolgroomdisable node, Object data) {
        VolumeOption vo = (VolumeOption)data;
        vo.setVolgroomdisable(true);
		
		return null;
	}

	public Object visit(ASTvolsessionpw node, Object data) {
        VolumeOption vo = (VolumeOption)data;
        vo.setVolsessionpw((String) node.getSymbol().getValue());
		
		return null;
	}

	public Object visit(ASTvolencryption node, Object data) {
        VolumeOption vo = (VolumeOption)data;
        vo.setVolencryption(true);
        // A null password leaves any session password already set, for example by an earlier
        // volsessionpw node, in place; a non-null one overwrites it.
        String password = (String) node.getSymbol().getValue();
        if(password != null){
            vo.setVolsessionpw(password);
        }
		
		return null;
	}

	public Object visit(ASTvolcompression node, Object data) {
        VolumeOption vo = (VolumeOption)data;
        vo.setVolcompression(true);
		
		return null;
	}

	public Object visit(ASTpriority node, Object data) {
        VolumeOption vo = (VolumeOption)data;
        vo.setPriority((String) node.getSymbol().getValue());
		
		return null;
	}

	public Object visit(ASTStart node, Object data) {
		return node.childrenAccept(this, data);
	}

}
