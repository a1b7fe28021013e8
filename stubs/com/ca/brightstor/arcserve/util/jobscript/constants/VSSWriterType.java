// Stand-in for the job script library (util.jobscript): a constants class, the VSS writers (token: the writer's name).
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum VSSWriterType {
    SYSTEM("System Writer"), REGISTRY("Registry Writer"), WMI("WMI Writer"), COM_PLUS("COM+ REGDB Writer"),
    SQL_SERVER("SqlServerWriter"), EXCHANGE("Microsoft Exchange Writer");

    private final String token;

    VSSWriterType(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
