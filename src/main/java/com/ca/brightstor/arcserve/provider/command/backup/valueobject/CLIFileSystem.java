/*
 * Holds the settings for one file-system source of a backup command: a volume name, a full path, a
 * volume option and several lists. None of the lists has a setter, so callers fill them in place
 * through the getters.
 */
package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

import java.util.ArrayList;
import java.util.List;

public class CLIFileSystem implements IFilterable{

    private String volume=null;
    /**
     * This and the other lists are created here and never reassigned, so their getters never
     * return null and callers add entries straight to the returned list.
     */
    private List pathList=new ArrayList();

    private String fullPath=null;
    private List fileList=new ArrayList();
    private List inputFileList=new ArrayList();
    private VolumeOption volumeOption=null;
    private ArrayList filterList=new ArrayList();


    public List getPathList(){
        return pathList;
    }
    
    public List getFileList(){
        return fileList;
    }
    
    public VolumeOption getVolumeOption() {
        return volumeOption;
    }


    public void setVolumeOption(VolumeOption volumeOption) {
        this.volumeOption = volumeOption;
    }

    public List getInputFileList() {
        return inputFileList;
    }

    public String getVolume() {
        return volume;
    }


    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getFullPath() {
        return fullPath;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }


    public List getFilterList() {
        return filterList;
    }

}
