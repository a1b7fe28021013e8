package com.ca.brightstor.arcserve.provider.command.restore.valueobject;

/**
 * Sybase destination of a restore (-sybase [instance]).
 */
public class Sybase {

    private String instance = null;

    public String getInstance() {
        return instance;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }
}
