/*
 * Pairs a raw string with a VolumeOption. Both start null and are read and written only through
 * plain getters and setters, with no checks.
 */
package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

public class CLIRawDevice {

    private String raw = null;

    private VolumeOption volumeOption = null;

    public String getRaw() {
        return raw;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public VolumeOption getVolumeOption() {
        return volumeOption;
    }

    public void setVolumeOption(VolumeOption volumeOption) {
        this.volumeOption = volumeOption;
    }

}
