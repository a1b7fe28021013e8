/*
 * Holds one schedule exception as three strings: a date, a rotation mode and a media mode. All
 * start null and the setters store any text, so the mode values are not checked against
 * CLISchedule's ROTATION_MODE_* or MEDIA_MODE_* constants.
 */
package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

public class CLIScheduleException {

    private String exceptionRotationMode = null;

    private String exceptionMediaMode = null;

    private String exceptionDate = null;

    public String getExceptionDate() {
        return exceptionDate;
    }

    public void setExceptionDate(String exceptionDate) {
        this.exceptionDate = exceptionDate;
    }

    public String getExceptionMediaMode() {
        return exceptionMediaMode;
    }

    public void setExceptionMediaMode(String exceptionMediaMode) {
        this.exceptionMediaMode = exceptionMediaMode;
    }

    public String getExceptionRotationMode() {
        return exceptionRotationMode;
    }

    public void setExceptionRotationMode(String exceptionRotationMode) {
        this.exceptionRotationMode = exceptionRotationMode;
    }

}
