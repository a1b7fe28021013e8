// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum NodeType {
    SERVER(0), WS_PC(1), WS_MAC(2), WS_UNIX(3), MSNET(4), WS_RPC(5), WS_NT(6), DOMAIN(7), NW_AGENT(8), NT_AGENT(9), OS2_AGENT(10), WIN95_AGENT(11), WIN_AGENT(12), NDS(13), DOS_AGENT(14), VMS_AGENT(15), AS400_AGENT(16), MAC_OSX_AGENT(17), FTP(20), SYBASE(21), ORACLE(22), INFORMIX(23), TAPE(24), RESTORE(25), SNAPSHOT(26), DB_RESTORE(27), NAS_NODE(28), SYMHOST_NODE(29), NETAPP_NODE(30), PROCOM_NODE(31), EMC_NODE(32), GROUPWISE(33), CELERRA_NODE(34), HP_NODE(35), XCHGSIS(36), DR_NT_AGENT(40), BLUEARC_NODE(41), MSSQL(44), ORACLE_RMAN(46), SHARE_POINT(47), SHARE_POINT_WSS(48), SHARE_POINT_SSO(49), SHARE_POINT_SI(50), SHARE_POINT_DB(51);

    private final int numValue;

    NodeType(int numValue) {
        this.numValue = numValue;
    }

    public int getNumValue() {
        return numValue;
    }
}
