/*
 * Holds a command string and a raw, untyped parameter list through plain getters and setters.
 * There are no checks or copies, so the list goes in and comes out as the same reference.
 */
package com.ca.brightstor.arcserve.provider.command.data;

import java.util.List;

public class ClientService {

    private String command;

    private List paramList;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public List getParamList() {
        return paramList;
    }

    public void setParamList(List paramList) {
        this.paramList = paramList;
    }

}
