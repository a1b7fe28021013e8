/*
 * Holds the media settings for one job unit: a rotation mode, a media mode, a media name and a
 * staging switch that defaults to false.
 */
package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

public class CLIJobUnit {
    private String  ratationMode=null;
    private String mediaMode=null;
    private String mediaName=null;
    private boolean staging=false;
    
    public String getMediaMode() {
        return mediaMode;
    }
    public void setMediaMode(String mediaMode) {
        this.mediaMode = mediaMode;
    }
    public String getRatationMode() {
        return ratationMode;
    }
    /**
     * Writes ratationMode, which is the field that getRatationMode returns. The getter and setter
     * differ in spelling, so both must be called as written.
     */
    public void setRotationMode(String rotationMode) {
        this.ratationMode = rotationMode;
    }
    public String getMediaName() {
        return mediaName;
    }
    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }
    public boolean getStaging() {
        return staging;
    }
    public void setStaging(boolean staging) {
        this.staging = staging;
    }
    
    
}
