// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum NodeOS {
    UNKNOWN(0), DOS(1), OS2(2), NETWARE_BIND(3), NETWARE_DS(4), WINDOWS(5), UNIX(6), MAC(7), NT(8), MYCOMPUTER(9), PREFER_SHARE(10), PREFER_MACHINE(11), VMS(12), OS400(13), NAS(14);

    private final int numValue;

    NodeOS(int numValue) {
        this.numValue = numValue;
    }

    public int getNumValue() {
        return numValue;
    }

    public String getToken() {
        return name();
    }
}
