// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import java.util.Comparator;
import java.util.List;

public interface RestoreTapeNode extends TapeNode, Filterable {
    ExchangeDBPullTape createExchangeDBPullTape();
    ExchangeDocTape createExchangeDocTape();
    FSTape createFSTape();
    RestoreTape createGenericTape();
    OracleRMANTape createOracleRMANTape(String value);
    SQLPullTape createSQLPullTape();
    SQLTape createSQLTape();
    RestoreTape createSystemStateTape();
    RestoreTape createUnixInformixTape();
    RestoreTape createUnixIngresTape();
    RestoreTape createUnixNotesTape();
    RestoreTape createUnixOracleTape();
    RestoreTape createUnixSAPTape();
    RestoreTape createUnixSybaseTape();
    VSSTape createVSSTape();
    WinInformixTape createWinInformixTape();
    RestoreTape createWinIngresTape();
    WinNotesTape createWinNotesTape();
    WinOracleTape createWinOracleTape();
    RestoreTape createWinSybaseTape();
    RestoreTape getTape(int value);
    Integer getUnicodeSupport();
    List<RestoreTape> listTapes();
    void removeAllTapes();
    void setDataMoverName(String value);
    int sizeTapes();
    void sortTapes(Comparator value);
}
