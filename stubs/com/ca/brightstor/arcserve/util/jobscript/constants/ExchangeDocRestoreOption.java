// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum ExchangeDocRestoreOption {
    CREATE_MAIL_BOX, CREATEUSER, OVERWRITE, OVERWRITE_IF_MODIFIED, RESTORE_AS_COPY, RESTORE_AS_COPY_IF_MODIFIED
}
