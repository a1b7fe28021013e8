/*
 * Builds the disk entries of a backup job script for one node from command-line file-system
 * selections. execute takes the DiskNode job-script element and a CLINode. It passes each
 * CLIFileSystem listed directly, and each line parsed from client-side file-list files, through
 * handleFileSystem. It forwards directly listed selections that carry filters to FilterHandler.
 * handleFileSystem resolves the volume, then creates or reuses a disk (system-state and
 * pattern-matched volumes get special disks instead), sets its file system, options and unicode
 * flag, and adds one disk item per path. Unicode support is probed once per node name and cached
 * in two vector fields that persist across calls on the same handler instance.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.BackupMessages;
import com.ca.brightstor.arcserve.provider.command.backup.filelist.jjtparser.BackupFileListGrammar;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIFile;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIFileSystem;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLINode;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.VolumeOption;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.util.jobscript.constants.DiskItemOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.DiskOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.FileSystem;
import com.ca.brightstor.arcserve.util.jobscript.constants.UnixNodeOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.AbstractWinNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.DiskNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.FSDisk;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.FSDiskItem;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.NDSDisk;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.NDSDiskItem;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.NDSNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.NetwareNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixNode;

import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Logger;

public class FSHandler
  extends CLIHandler
{
  /**
   * A volume name equal to this, ignoring case, makes a Windows node create its system-state disk
   * instead of a file-system disk.
   */
  public static final String SYSTEM_STATE="System State";
  /**
   * Regular expression matched against the whole resolved volume name: any run of characters
   * without a slash or backslash, followed by the fixed suffix. A match makes a Windows node call
   * createBABLDDisk instead of adding a file-system disk.
   */
  public static final String BABLD = "[^/\\\\]* for Laptops & Desktops Server";  
  private static Logger       log   = Logger.getLogger( FSHandler.class );
  /**
   * Node names whose unicode probe returned 1. Together with the next field, this caches results
   * so Util.GetUnicodeSupport runs at most once per node name for this handler instance.
   */
  private Vector  DiskNodesUnicodeSupport = new Vector();
  /**
   * Node names whose unicode probe returned any value other than 1.
   */
  private Vector  DiskNodesUnicodeUnsupport  = new Vector();
  
  /**
   * Always returns a forward with action 1. Direct selections are processed first, then file-list
   * files, and each selection adds disks and items to the same diskNode in that order.
   */
  public ProcessForward execute( JSObject jsElement, Object vo )
  {
    ProcessForward forward = new ProcessForward();
    forward.setAction( 1 );
  
    DiskNode diskNode = (DiskNode) jsElement;
    CLINode node = (CLINode) vo;
    
    // For Unix nodes the CHEYENNE option is cleared before any disk is added.
    if ( diskNode instanceof UnixNode )
    {
      UnixNode unixDiskNode = (UnixNode) diskNode;
      // initially turn off the cheyenne node option
      unixDiskNode.setUnixOptionOFF(UnixNodeOption.CHEYENNE);
    }
    
    List fsList = node.getFileSystemList();
    for ( int i = 0; i < fsList.size(); i++ )
    {
      CLIFileSystem fileSystem = (CLIFileSystem) fsList.get( i );
      // The noneconsolidate flag decides whether selections naming the same volume share one disk
      // or each get their own.
      handleFileSystem( diskNode, fileSystem, node.isNoneconsolidate() );
      
      // Only selections from the direct list reach FilterHandler; lines parsed from file-list
      // files are never filtered.
      if(fileSystem.getFilterList().size() > 0)
      {
          //try to do further process to filter
          try
          {
              forward( FilterHandler.class,diskNode,fileSystem);           
          }
          catch(Exception e)
          {
            FSHandler.log.debug( e.getMessage(), e );
            // The wrapped exception carries the caught exception's message and cause, not the
            // caught exception itself.
            throw new ProcessException( e.getMessage(),e.getCause() );   
          }
      }      
    }
    
    List fsFileList = node.getFileSystemFileList();
    for ( int i = 0; i < fsFileList.size(); i++ )
    {
      String fileName = (String) fsFileList.get( i );
      
      try
      {         
        // A null result means the read failed, and an empty list is reported with the file's name.
        // Both errors, like parse errors, are thrown inside this try, so the catch below logs and
        // rewraps them too.
        List lines = getHandlerContext().readFileFromClient( fileName );
        
        if ( lines == null )
          throw new ProcessException( getHandlerContext().getBackupMessages().FSHANDLER_FAILREAD );
        
        if ( lines.isEmpty() )
          throw new ProcessException( BackupMessages.format( getHandlerContext().getBackupMessages().FSHANDLER_FILECONTENTEMPTY, fileName ) );
        
        Iterator lineIter = lines.iterator();
        while ( lineIter.hasNext() )
        {
          String line = (String) lineIter.next();
          
          // Each line is parsed by the grammar as one selection and then handled exactly like a
          // direct selection.
          CLIFileSystem fileSystem = BackupFileListGrammar.parse(line, getHandlerContext());
          handleFileSystem( diskNode, fileSystem, node.isNoneconsolidate() );
        }
      }
      catch ( Exception e )
      {
        FSHandler.log.debug( e.getMessage(), e );
        throw new ProcessException( e.getMessage(),e.getCause() );
      }
    }
    
    // Ends the run of per-path console messages with a newline.
    getHandlerContext().writeToClientConsole( "\n" );
    
    return forward;
  }
  /**
   * Returns the first FSDisk in the list whose name equals volume ignoring case, or null if there
   * is none. For example, volume "data" matches an existing disk named "DATA". Entries that are
   * not FSDisks are skipped. Volume must be non-null, since equalsIgnoreCase is called on it.
   */
  private FSDisk findExistingDisk(List disks, String volume)
  {
	  FSDisk disk=null;
	  Iterator itDisks= disks.iterator();
	  while(itDisks.hasNext())	
	  {
		  Object object=itDisks.next();
		  if(!(object instanceof FSDisk))
			  continue; 
		  FSDisk diskTemp= (FSDisk)object;
		  if(volume.equalsIgnoreCase(diskTemp.getDiskName()))
		  {
			  disk=diskTemp;
			  break; 
		  }
	  }

	  return disk;
  }
  
  private void handleFileSystem( DiskNode diskNode, CLIFileSystem fileSystem, boolean isNoneconsolidate )
  {
    String volume = fileSystem.getVolume();
    // Without an explicit volume, the full path is split by node OS into volume and directory. A
    // non-blank directory is appended to the selection's own path list, which mutates the
    // selection.
    if ( volume == null )
    {
      String fullPath = fileSystem.getFullPath();
      volume = Util.getVolFromPath( diskNode.getNodeOS(), fullPath, getHandlerContext().getLocale() );
      String relativePath = Util.getDirFromPath( diskNode.getNodeOS(), fullPath, getHandlerContext().getLocale() );
      if ( relativePath != null && relativePath.trim().length() > 0 )
      {
          fileSystem.getPathList().add( relativePath );
      }
    }
    else
    {
      // An explicit volume is normalised through the same helper so later name comparisons see the
      // same form.
      volume = Util.getVolFromPath( diskNode.getNodeOS(), volume, getHandlerContext().getLocale() );
    }
      if (FSHandler.SYSTEM_STATE.equalsIgnoreCase( volume ))
	  {
	      // Non-Windows nodes get nothing at all for a system-state selection.
	      if (diskNode instanceof AbstractWinNode){
	      	AbstractWinNode winDiskNode = (AbstractWinNode)diskNode;	   
	        winDiskNode.createSystemStateDisk();
	      }
      }
	  else
      if ((volume != null) && (volume.matches(FSHandler.BABLD)))
        {
  	      if (diskNode instanceof AbstractWinNode){
 	      	AbstractWinNode winDiskNode = (AbstractWinNode)diskNode;	
 	        winDiskNode.createBABLDDisk();
  	      }
        }
      else
      {
        // Ordinary volumes: exactly one of fsDisk and ndsDisk is set, and the other stays null.
        FSDisk fsDisk = null;
        NDSDisk ndsDisk = null;
    
        // NDS nodes always get a new NDS disk with no reuse. Because fsDisk stays null, volume
        // options, the traverse flag and file lists below apply only to FS disks.
        if ( diskNode instanceof NDSNode )
        {
            ndsDisk = ((NDSNode) diskNode).createNDSDisk();
            ndsDisk.setDiskName( volume );
        }
        else
        {
            // When consolidating, an existing disk with the same name is reused. For example,
            // selections on "DATA" and "data" both add items to one disk. With noneconsolidate
            // set, every selection creates its own disk even for a repeated volume.
            if(isNoneconsolidate==false){
                if((fsDisk = findExistingDisk(diskNode.listDisks(),volume))==null)
                {
              	  fsDisk = diskNode.createFSDisk();
              	  fsDisk.setDiskName( volume );
                }
            }
            else{
          	  fsDisk = diskNode.createFSDisk();
          	  fsDisk.setDiskName( volume );
            }		                	        
        }
        // unicode support is checked once per node and cached
        Integer unicodeSupport ;
      	if ( DiskNodesUnicodeSupport.contains( diskNode.getNodeName() ) )
        {
    		unicodeSupport = new Integer(1);
        }
    	else if ( DiskNodesUnicodeUnsupport.contains( diskNode.getNodeName() ) )
        {
    		unicodeSupport = new Integer(0);
        }
    	else {		
    		FSHandler.log.debug( "Check unicode support start, DiskNode : " + diskNode.getNodeName() );
    		// The probe runs against the root path "/" using the node's own user name and
    		// password.
    		unicodeSupport = Util.GetUnicodeSupport( diskNode.getNodeName() , diskNode.getUserName(), diskNode.getUserPassword(),  "/", getHandlerContext() );
    		// Compared with equals, so only the value 1 counts as supported; 0 or any other value
    		// is cached as unsupported.
    		if (unicodeSupport.equals(new Integer(1)))
    			DiskNodesUnicodeSupport.add(diskNode.getNodeName());
    		else
    			DiskNodesUnicodeUnsupport.add(diskNode.getNodeName());
    		
    		log.debug( "Check unicode support end, DiskNode : " + diskNode.getNodeName() );
    	}
      	// NDS disks get the unicode flag on each item instead of on the disk.
      	if ( fsDisk != null )
      		fsDisk.setUnicodeSupport(unicodeSupport );
              
        // Maps the numeric OS value to a file system type: 3 or 4 gives NW4X on whichever disk
        // exists, 5 gives FAT, 6 UNIX, 7 MAC, 8 NTFS, and any other value UNIX.
        switch ( diskNode.getNodeOS().getNumValue() )
        {
          case 3:
          case 4:
            if(fsDisk !=null)
            	fsDisk.setFileSystem( FileSystem.NW4X );
            else {
            	if(ndsDisk !=null)
            		ndsDisk.setFileSystem(FileSystem.NW4X);
            	
            }
            break;
          case 5:
             fsDisk.setFileSystem( FileSystem.FAT );
             break;
          case 6:
            fsDisk.setFileSystem( FileSystem.UNIX );
            break;
          case 7:
            fsDisk.setFileSystem( FileSystem.MAC );
            break;
          case 8:
            fsDisk.setFileSystem( FileSystem.NTFS );
            break;
          default:
            fsDisk.setFileSystem( FileSystem.UNIX );
            break;
        }
        
        // Each true flag turns one DiskOption on; none turns an option off. On a reused disk,
        // options set by an earlier selection therefore remain.
        if ( fileSystem.getVolumeOption() != null && fsDisk != null )
        {
          VolumeOption vo = fileSystem.getVolumeOption();
          if(vo.isVolscan() ==true)
          {
            fsDisk.setOptionON( DiskOption.VERIFY );
          }
          if(vo.isVolcompare() ==true)
          {
            fsDisk.setOptionON( DiskOption.COMPARE );
          }
          if(vo.isVolcompression() ==true)
          {
            fsDisk.setOptionON( DiskOption.COMPRESSION );
          }
          if(vo.isVolgroomdisable() ==true)
          {
            // Groom disable is honoured only on NetWare nodes; elsewhere a message is written and
            // the disk is left unchanged.
            if (diskNode instanceof NetwareNode)
            {
            fsDisk.setOptionON( DiskOption.SNAP_OFF );
            }
            else{
            	//If snapoff is used other than netware
                String mess = this.getHandlerContext().getBackupMessages().FSHANDLER_GROOMDISABLE_IS_NETWARE_ONLY;
				getHandlerContext().writeToClientConsole(mess);
            }
          }
          if(vo.isVolencryption() ==true)
          {
            fsDisk.setOptionON( DiskOption.ENCRYPTION );
          }
          if(vo.getPriority()!=null)
          {
            // The priority string is parsed with new Integer, so non-numeric text throws
            // NumberFormatException.
            fsDisk.setPriority( new Integer(vo.getPriority()) );
          }
          if(vo.getVolsessionpw() !=null)
          {
            fsDisk.setSessionPassword( vo.getVolsessionpw() );
          }
          
        }
        
        // if there is no specified path but has a files list means that
        // this file system is a root path
        if ((fileSystem.getPathList() == null || fileSystem.getPathList().isEmpty())
        	&& (fileSystem.getFileList() != null && !fileSystem.getFileList().isEmpty()))
        {
          // Files given without any path belong to the volume root. The "\\" added here is
          // stripped to an empty path in the loop below.
          fileSystem.getPathList().add( "\\" );
        }
        
        List pathList = fileSystem.getPathList();
        // With no paths, only one message with an empty path is written. The loop below then adds
        // no items, leaving the disk empty.
        if ( pathList == null || pathList.isEmpty() )
        {
          String message = BackupMessages.format( getHandlerContext().getBackupMessages().FSHANDLER_ADDING, new Object[] { volume, "" } );
          getHandlerContext().writeToClientConsole( message );
        }
        
        for ( int pathIdx = 0; pathIdx < pathList.size(); pathIdx++ )
        {
          String path = (String) pathList.get( pathIdx );
          
          // Exactly one leading and one trailing separator are removed. For example, "\\dir\\"
          // becomes "dir", "\\" becomes "", and "//a/" becomes "/a".
          if ( path.startsWith( "/" ) || path.startsWith( "\\" ) )
          {
            path = path.substring( 1 );
          }
          
          if ( path.endsWith( "\\" ) || path.endsWith( "/" ) )
          {
            path = path.substring( 0, path.length() - 1 );
          }
          
          String message = BackupMessages.format( getHandlerContext().getBackupMessages().FSHANDLER_ADDING, new Object[] { volume, path } );
          getHandlerContext().writeToClientConsole( message );
          
          FSDiskItem      diskItem     = null; 
          NDSDiskItem     ndsDiskItem  = null;
          
          if ( ndsDisk != null )
          {
            ndsDiskItem = ndsDisk.createDiskItem();
            ndsDiskItem.setPath( Util.get1252String( path , unicodeSupport ) );
            ndsDiskItem.setUnicodeSupport( unicodeSupport );
          }
          else
          {
            diskItem = fsDisk.createDiskItem();
            // The stored path goes through Util.get1252String with the node's unicode flag, while
            // console messages show the unconverted path.
            diskItem.setPath( Util.get1252String( path , unicodeSupport ) );
            diskItem.setUnicodeSupport( unicodeSupport );
          }
          
          
          
          // Only the item for the last path receives files and the traverse setting. With no files
          // listed, TRAVERSE_DIR is turned on so the whole directory is taken; otherwise it is off
          // and only the named files are added.
          if ( pathIdx == pathList.size() - 1 && diskItem != null )
          {
            List fileList = fileSystem.getFileList();
            if(fileList.size() == 0)
            {
              diskItem.setOptionON( DiskItemOption.TRAVERSE_DIR );
            }
            else
            {
              diskItem.setOptionOFF( DiskItemOption.TRAVERSE_DIR );
            }
            
            for ( int i = 0; i < fileList.size(); i++ )
            {
              CLIFile file = (CLIFile) fileList.get( i );
              
              String name = file.getName();
              // A name already in the item's file list is reported on the console and not added
              // again.
              if (diskItem.listFiles().contains(name))
              {
        		  	String messDuplicateFile = BackupMessages.format( getHandlerContext().getBackupMessages().FSHANDLER_DUPLICATE_FILE_IN_SAME_FOLDER, new Object[] { name, path } );
                 	getHandlerContext().writeToClientConsole( messDuplicateFile );
              }
              else{
            	  	diskItem.addFile( Util.get1252String(name, unicodeSupport) );
              }
            }
            //get file from -inputfile option
            List inputFileList = fileSystem.getInputFileList();
          
            // Each -inputfile is read from the client, and every whitespace-separated token on
            // every line is treated as one file name. Null and empty reads raise the same message.
            for ( int i = 0; i < inputFileList.size(); i++ )
            {
              String inputFileName = (String) inputFileList.get( i );
              
              try
              {         
                List lines = getHandlerContext().readFileFromClient( inputFileName );
                
                if ( lines == null )
                {
                	log.debug("fail to read file from client for -inputfile option");
                	throw new ProcessException( "fail to read file from client for -inputfile option" );
                }
                if ( lines.isEmpty() )
                {
                	log.debug("fail to read file from client for -inputfile option");
                	throw new ProcessException( "fail to read file from client for -inputfile option" );
                }
                
                Iterator lineIter = lines.iterator();
                while ( lineIter.hasNext() )
                {
                  String line = (String) lineIter.next();
                  StringTokenizer tokenizer = new StringTokenizer( line );
                  while ( tokenizer.hasMoreTokens() )
                  {
                    String fileName = tokenizer.nextToken();
                    try{
                        // When the node lacks unicode support, the token's bytes in the platform
                        // default charset are reinterpreted as windows-1252. Any conversion error
                        // is ignored and the token is kept as it was.
                        if (unicodeSupport.intValue() ==0){
                            fileName = new String(fileName.getBytes(),"windows-1252");
                        }
                    }
                    catch(Exception e){}
                    
                    if (diskItem.listFiles().contains(fileName))
                    {
                   	  String messDuplicateFile = BackupMessages.format( getHandlerContext().getBackupMessages().FSHANDLER_DUPLICATE_FILE_IN_SAME_FOLDER, new Object[] { fileName, path } );
                 	  getHandlerContext().writeToClientConsole( messDuplicateFile );  
                    }
                    else{
                      	diskItem.addFile( Util.get1252String(fileName, unicodeSupport) );
                    }
                     
                  }
                  
                }
              }
              catch ( Exception e )
              {
                FSHandler.log.debug( e.getMessage(), e );
                // Every failure here, including the read errors above, reaches the caller as a
                // ProcessException, which stops the handling of this selection.
                throw new ProcessException( e.getMessage(),e.getCause() );
              }
            
          }
          }
          
          // if the diskItem has no path or files defined, we will remove the diskItem
          if ( (fsDisk != null) && (diskItem != null)
              && (diskItem.getPath() == null || diskItem.getPath().trim().length() == 0)
              && (diskItem.hasFiles() == false) )
          {
            // An FS item whose stored path is blank and that has no files selects nothing, so it
            // is removed; its disk stays in the node even if it ends up with no items.
            fsDisk.removeDiskItem( diskItem );
          }
        }
      }
  }
}
