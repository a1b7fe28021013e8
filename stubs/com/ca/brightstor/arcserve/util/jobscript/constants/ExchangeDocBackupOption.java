// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum ExchangeDocBackupOption {
    FULL, DIFFRENTIAL, INCREMENTAL, TIME_BASED, EXSIS_GLOBAL, PURGE_MSG
}
