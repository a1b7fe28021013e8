// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

public interface WinNTNode extends AbstractWinNode {
    ExchangeDBDisk createExchangeDBDisk();
    ExchangeDBPullDisk createExchangeDBPullDisk();
    ExchangeDocDisk createExchangeDocDisk();
    WinInformixDisk createInformixDisk();
    WinIngresDisk createIngresDisk();
    WinNotesDisk createNotesDisk();
    WinOracleDisk createOracleDisk();
    WinSAPDisk createSAPDisk();
    SQLDisk createSQLDisk();
    SQLPullDisk createSQLPullDisk();
    WinSybaseDisk createSybaseDisk();
    VSSDisk createVSSDisk();
}
