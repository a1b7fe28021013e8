/*
 * Holds three CLINDS settings for one node: a tree name, a server name and a server address.
 */
package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

public class CLINDS {
    /**
     * All three fields start as empty strings rather than null, so each getter returns an empty
     * string until its setter runs.
     */
    private String	ndsTreeName="";
    private String	ndsServerName="";
    private String	ndsServerAddress="";
    public String getNdsServerAddress() {
        return ndsServerAddress;
    }
    public void setNdsServerAddress(String ndsServerAddress) {
        this.ndsServerAddress = ndsServerAddress;
    }
    public String getNdsServerName() {
        return ndsServerName;
    }
    public void setNdsServerName(String ndsServerName) {
        this.ndsServerName = ndsServerName;
    }
    public String getNdsTreeName() {
        return ndsTreeName;
    }
    public void setNdsTreeName(String ndsTreeName) {
        this.ndsTreeName = ndsTreeName;
    }

}
